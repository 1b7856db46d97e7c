/*
 * Stand-in for DSJ's movie player (a media file through DirectShow): it opens the file, whose real
 * length JAVE reads; play and pause move its clock and setTimeValue seeks. Nothing is rendered.
 */
package de.humatic.dsj;

import it.sauronsoftware.jave.Encoder;
import it.sauronsoftware.jave.EncoderException;

import java.beans.PropertyChangeListener;
import java.io.File;

public class DSMovie extends DSFiltergraph {

	private int duration;

	public DSMovie(String fileName, int flags, PropertyChangeListener listener) {
		super(new File(fileName).getName());
		try {
			duration = (int) new Encoder().getInfo(new File(fileName)).getDuration();
		} catch (EncoderException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getDuration() {
		return duration;
	}
}
