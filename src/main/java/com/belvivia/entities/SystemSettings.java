/*
 * Holds the installation's settings as plain serializable fields, each with a getter and a setter:
 * the judge and the analyst, the comarca, vara and tribunal, the city and state, and a folder
 * path. The test helper fills all of them and writes the object to system.dat with DASUtil before
 * the recorder's first start.
 */
package com.belvivia.entities;

import java.io.Serializable;

/**
 * The settings of the installation, stored in system.dat.
 */
public class SystemSettings implements Serializable {
	/**
	 * Fixed so that a system.dat written before a recompile can still be read back; changing it
	 * makes files written earlier unreadable.
	 */
	private static final long serialVersionUID = -3815430716029746213L;

	private String judge;
	private String analyst;
	private String comarca;
	private String vara;
	private String tribunal;
	private String city;
	private String state;
	/**
	 * The tests set this to the absolute path of the install folder.
	 */
	private String path;

	public String getJudge() {
		return judge;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}

	public String getAnalyst() {
		return analyst;
	}

	public void setAnalyst(String analyst) {
		this.analyst = analyst;
	}

	public String getComarca() {
		return comarca;
	}

	public void setComarca(String comarca) {
		this.comarca = comarca;
	}

	public String getVara() {
		return vara;
	}

	public void setVara(String vara) {
		this.vara = vara;
	}

	public String getTribunal() {
		return tribunal;
	}

	public void setTribunal(String tribunal) {
		this.tribunal = tribunal;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
