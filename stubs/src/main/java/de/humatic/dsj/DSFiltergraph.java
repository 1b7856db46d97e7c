/*
 * Stand-in for DSJ (de.humatic.dsj, DirectShow for Java), which no registry serves and which drives
 * Windows' DirectShow. A filter graph here is a plain panel naming its source, with a clock that
 * play, pause, stop and setTimeValue move; nothing is rendered.
 */
package de.humatic.dsj;

import de.humatic.dsj.sink.FileSink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DSFiltergraph {

	private final JPanel component = new JPanel(new BorderLayout());
	/** When the clock runs: the moment that is time 0; else -1. */
	private long start = -1;
	private long time;
	private boolean loop;
	protected FileSink sink;

	protected DSFiltergraph(String source) {
		JLabel label = new JLabel(source, SwingConstants.CENTER);
		label.setForeground(Color.WHITE);
		component.setBackground(Color.BLACK);
		component.setPreferredSize(new Dimension(320, 240));
		component.add(label);
	}

	public Component asComponent() {
		return component;
	}

	public void setVisible(boolean visible) {
		component.setVisible(visible);
	}

	public void redraw() {
		component.repaint();
	}

	public void setPreferredSize(Dimension size) {
		component.setPreferredSize(size);
	}

	public void play() {
		if (start < 0) {
			start = System.currentTimeMillis() - time;
		}
	}

	public void pause() {
		time = getTime();
		start = -1;
	}

	public void stop() {
		pause();
	}

	public void dispose() {
		stop();
	}

	public boolean getActive() {
		return start >= 0;
	}

	/** The clock in milliseconds; a file's clock stops at its end, or starts again when looping. */
	public int getTime() {
		long t = start < 0 ? time : System.currentTimeMillis() - start;
		int duration = getDuration();
		if (duration > 0 && t > duration) {
			t = loop ? t % duration : duration;
		}
		return (int) t;
	}

	public int getDuration() {
		return 0;
	}

	public void setTimeValue(int milliseconds) {
		time = milliseconds;
		if (start >= 0) {
			start = System.currentTimeMillis() - milliseconds;
		}
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public void connectSink(FileSink sink) {
		this.sink = sink;
	}
}
