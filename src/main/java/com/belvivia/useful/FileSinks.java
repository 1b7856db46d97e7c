/*
 * Opens a capture of the first video and first audio device through dsj, shows it in an internal
 * frame with a movie controller, and connects a file sink that encodes with a profile file and an
 * ASF multiplexer. captureVideo must run first: it creates the frame, graph, sink and controller
 * that the getters return, and each call replaces them. propertyChange reads dsj events, printing
 * progress and setting exportDone on certain event types.
 */
package com.belvivia.useful;

import de.humatic.dsj.DSCapture;
import de.humatic.dsj.DSFilterInfo;
import de.humatic.dsj.DSFiltergraph;
import de.humatic.dsj.DSJUtils;
import de.humatic.dsj.SwingMovieController;
import de.humatic.dsj.sink.FileSink;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JInternalFrame;
import javax.swing.WindowConstants;

public class FileSinks implements PropertyChangeListener {

	private JInternalFrame f;
	private DSFiltergraph graph;
	private FileSink fileSink;
	private SwingMovieController smc;
	private boolean exportDone = false;
	
	public FileSinks(){
	}
	
	public boolean captureVideo(String fileName, String title){
		int i = 0;
		int j = 0;
		// Query available capture devices for video and audio
		DSFilterInfo[][] dsi = DSCapture.queryDevices(1);
		// Start capture from: video = device 0; audio = device 0
		graph = new DSCapture(2, dsi[0][i], false, dsi[1][j], null);

		
		f = new JInternalFrame(title);
		f.getContentPane().add("Center", graph.asComponent());
		
		f.pack();
		f.setVisible(true);
							
		f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		
		fileSink = null;
		
		fileSink = new FileSink(fileName);
		fileSink.setVideoEncoder(DSFilterInfo.filterInfoForProfile(new File("/media/JudicialRecorderProfile2.prx")));
		fileSink.setMultiplexer(DSFilterInfo.filterInfoForName("WM ASF Writer"));
		fileSink.setFileWriter(null);
		fileSink.setFlags(1);
		graph.connectSink(fileSink);

		smc = new SwingMovieController(graph);
		f.getContentPane().add("South", smc);	
		// Packed again so the frame grows to take in the controller added to the south.
		f.pack();
		
		return true;
	}
	
	public void propertyChange(PropertyChangeEvent pe) {
		
		// Type 7 carries a percentage; the carriage return makes each update overwrite the same
		// console line.
		if(DSJUtils.getEventType(pe) == 7) {
			System.out.print(DSJUtils.getEventValue_int(pe)+"% done\r");
		}
		
		// Any one of these three event types marks the export as done.
		if(DSJUtils.getEventType(pe) == 9 
				|| DSJUtils.getEventType(pe) == 105
				|| DSJUtils.getEventType(pe) == 107) {
			exportDone = true;
		}
	}
	
	/**
	 * Like the other getters, returns null until captureVideo has run.
	 */
	public JInternalFrame getFrame() {
		return f;
	}
	
	public DSFiltergraph getGraph() {
		return graph;
	}
	
	public FileSink getFileSink(){
		return fileSink;
	}
	
	public SwingMovieController getSMC(){
		return smc;
	}
}
