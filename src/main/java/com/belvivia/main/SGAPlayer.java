/*
 * Entry point: creates the main form and has it build the video player form.
 */
package com.belvivia.main;

import com.belvivia.forms.MainForm;

public class SGAPlayer
{
	
	
	
	public static void main(String[] args) 
	{
		MainForm mainForm=new MainForm();
		mainForm.createVideoPlayerForm(true);	
	}
}
