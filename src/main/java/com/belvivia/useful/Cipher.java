package com.belvivia.useful;

import java.io.Serializable;

/**
 * The content of sistema.bin: the access code of the activation day, and the licence text and
 * the disk serial encrypted with it.
 */
public class Cipher implements Serializable {
	/**
	 * Changing this id makes an existing sistema.bin fail to deserialize. Desk.start treats that
	 * file's presence as a finished activation.
	 */
	private static final long serialVersionUID = 4127390845502619731L;

	private String secret;
	private String codedCode;
	private String serial;

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getCodedCode() {
		return codedCode;
	}

	public void setCodedCode(String codedCode) {
		this.codedCode = codedCode;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}
}
