/*
 * Stand-in for DSJ's file sink (DirectShow's encoder and file writer): it names the file that a
 * capture graph writes when its recording stops; encoder, multiplexer, writer and flags have no
 * effect here.
 */
package de.humatic.dsj.sink;

import de.humatic.dsj.DSFilterInfo;

public class FileSink {

	private final String fileName;

	public FileSink(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setVideoEncoder(DSFilterInfo videoEncoder) {
	}

	public void setMultiplexer(DSFilterInfo multiplexer) {
	}

	public void setFileWriter(DSFilterInfo fileWriter) {
	}

	public void setFlags(int flags) {
	}
}
