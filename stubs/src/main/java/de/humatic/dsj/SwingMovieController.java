/*
 * Stand-in for DSJ's movie controller: it shows the graph's time and duration while on screen.
 */
package de.humatic.dsj;

import javax.swing.JLabel;
import javax.swing.Timer;

public class SwingMovieController extends JLabel {

	private static final long serialVersionUID = 1L;

	private final Timer timer;

	public SwingMovieController(final DSFiltergraph graph) {
		timer = new Timer(200, e -> setText(format(graph.getTime()) + " / " + format(graph.getDuration())));
	}

	private static String format(int milliseconds) {
		int seconds = milliseconds / 1000;
		return String.format("%d:%02d.%03d", seconds / 60, seconds % 60, milliseconds % 1000);
	}

	@Override
	public void addNotify() {
		super.addNotify();
		timer.start();
	}

	@Override
	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}
}
