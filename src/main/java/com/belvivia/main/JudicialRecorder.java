/*
 * Program entry point: main only constructs a MainForm and keeps no reference to it.
 */
package com.belvivia.main;

import com.belvivia.forms.MainForm;

public class JudicialRecorder {


	public static void main(String[] args) {
		new MainForm();
	}

}
