/*
 * Holds the data for one recorded session: participants, media file paths, date, session code,
 * chosen term and settings. It implements Serializable, so any non-transient field object reached
 * during serialization must be serializable too. setFolderName is the one setter with side
 * effects: it derives the audio, video and subtitle paths of the embedded SessionVideo from the
 * folder. getTerms exposes a fixed list of term labels for picking the term.
 */
package com.belvivia.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Session implements Serializable {
	private static final long serialVersionUID = -6319178034408891370L;

	/**
	 * Starts as an empty list, and the video starts as an empty object, so getters never return
	 * null for these unless a setter passes null.
	 */
	private List<Person> people = new ArrayList<Person>();
	private SessionVideo video = new SessionVideo();
	private String folderName;
	private Date date = new Date();
	private String sessionCode = "";
	
	private String term;
	private SystemSettings systemSettings;
	

	// instrucao, instrucao e julgamento, conciliacao, acareacao, outro
	private static final String[] terms = { "Instrução", "Instrução e Julgamento",			"Conciliação , Instrução e Julgamento", "Acareação", "Outro" };

	@Override
	public String toString() {
		// The participants are printed through List.toString, so they appear in brackets, each
		// rendered by its Person's toString.
		return "Número do Audiência : " + sessionCode + "\n " + "Participantes" + ": " + "\n"
				+ people;
	}
	
	
	public List<Person> getPeople() {
		return people;
	}

	public void setPeople(List<Person> people) {
		this.people = people;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	public SessionVideo getVideo() {
		return video;
	}

	public void setVideo(SessionVideo video) {
		this.video = video;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}


	public String getSessionCode() {
		return sessionCode;
	}


	public void setSessionCode(String sessionCode) {
		this.sessionCode = sessionCode;
	}


	public String getFolderName() {
		return folderName;
	}


	/**
	 * Example: "/rec/A1" gives "/rec/A1/audio.mp3", "/rec/A1/video.mpg" and "/rec/A1/video.srt".
	 * The paths go into whatever SessionVideo is current, so calling setVideo afterwards drops
	 * them; a null folder yields paths starting with "null/".
	 */
	public void setFolderName(String folderName) {
		this.video.setAudioFileName(folderName + "/audio.mp3");
		this.video.setVideoFileName(folderName + "/video.mpg");
		this.video.setSrtFilename(folderName + "/video.srt");	
		this.folderName = folderName;
	}


	public SystemSettings getSystemSettings() {
		return systemSettings;
	}


	public void setSystemSettings(SystemSettings mySystemSettings) {
		this.systemSettings = mySystemSettings;
	}


	/**
	 * Returns the static array itself, not a copy, so a caller that changes an element changes it
	 * for every Session.
	 */
	public static String[] getTerms() {
		return terms;
	}

	
	
	
}
