/*
 * Holds the paths of a session's audio, video and subtitle files, plus the subtitle text lines.
 * Session.setFolderName fills the three paths from the session folder.
 */
package com.belvivia.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionVideo implements Serializable {
	private static final long serialVersionUID = 5493292641642818483L;

	/**
	 * Subtitle lines start empty; setVideoSrt replaces the list reference rather than copying
	 * entries.
	 */
	private List<String> videoSrt = new ArrayList<String >();
	private String videoFileName = "";
	private String audioFileName = "";
	/**
	 * Unlike the two paths above, which start as empty strings, this stays null until set.
	 */
	private String srtFileName;
	
	
	public SessionVideo( ) {
		
	}

	
	public String getVideoFileName() {
		return videoFileName;
	}
	public void setVideoFileName(String videoFileName) {
		this.videoFileName = videoFileName;
	}

	public String getAudioFileName() {
		return audioFileName;
	}
	public void setAudioFileName(String audioFilename) {
		this.audioFileName = audioFilename;
	}
	

	public String getSrtFilename() {
		return srtFileName;
	}
	public void setSrtFilename(String srtFileName) {
		this.srtFileName = srtFileName;
	}
	
	public List<String> getVideoSrt() {
		return videoSrt;
	}
	public void setVideoSrt(List<String> videoSrt) {
		this.videoSrt = videoSrt;
	}
}
