/*
 * Stand-in for DSJ's capture graph (camera and microphone through DirectShow). The stand-in camera
 * and microphone deliver the clip named by the setting -Ddsj.capture=FILE: when a recording stops,
 * the connected sink's file receives that clip.
 */
package de.humatic.dsj;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class DSCapture extends DSFiltergraph {

	private boolean recording;

	/** One video device and one audio device. */
	public static DSFilterInfo[][] queryDevices(int flags) {
		return new DSFilterInfo[][] { { new DSFilterInfo("Câmera") }, { new DSFilterInfo("Microfone") } };
	}

	public DSCapture(int flags, DSFilterInfo video, boolean useVideoDeviceAudio, DSFilterInfo audio,
			PropertyChangeListener listener) {
		super(video + " / " + audio);
	}

	/** Starts the clock at 0; the graph is active until stop. */
	public void record() {
		setTimeValue(0);
		play();
		recording = true;
	}

	@Override
	public void stop() {
		super.stop();
		String clip = System.getProperty("dsj.capture");
		if (recording && sink != null && clip != null) {
			try {
				Files.copy(Paths.get(clip), Paths.get(sink.getFileName()), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		recording = false;
	}
}
