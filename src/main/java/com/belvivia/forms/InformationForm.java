/*
 * Shows a message in a 550-pixel-wide Swing window as centered labels, followed by an OK button
 * that disposes the window. createForm sets the size and builds the MigLayout panel; the message
 * constructor then fills the panel, adds it and shows the frame.
 */
package com.belvivia.forms;

import com.belvivia.useful.DASSwingUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Esta classe configura um form base para outras informação
 * 
 */
public class InformationForm extends JFrame {
	private static final long serialVersionUID = -6690287218789195550L;
	private JPanel informationPanel;
	private int height= 150;
	public InformationForm() {
		createForm();
	}

	public InformationForm(String message, int maxSizeMessage) {
		// Runs createForm first so informationPanel exists before addMessage uses it.
		this();
		addMessage(message, maxSizeMessage);
		add(informationPanel);
		this.setVisible(true);
	}

	public void addMessage(String message, int maxSizeMessage) {
		String temp = "";
		if (message.length() > maxSizeMessage) {
			int counter = 0;
			for (int i = 0; i < message.length();) {
				counter++;
				// Slices fixed-size chunks; the last one is clipped to the message length.
				temp = message.substring(i,(i + maxSizeMessage) > message.length() ? message.length() : i+
				maxSizeMessage);
				informationPanel.add(new JLabel(temp), "center, wrap");
				i += maxSizeMessage;
				// Height grows by 20 only from the fourth chunk on.
				if (counter > 3) {
					height = height + 20;
					this.setSize(this.getWidth(),height);
				}
			}
		} else {
			JLabel messageLabel1 = new JLabel(message);
			informationPanel.add(messageLabel1, "center");
		}
		informationPanel.add(new JLabel(), "center, wrap 5px");
		informationPanel.add(DASSwingUtil.getButton("OK", new FormOK(), null,
				null, true), "center, wrap");
	}

	public class FormOK implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			dispose();
		}
	}
	
	public void createForm() {
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Here "this" is the anonymous adapter, so only threads waiting on the adapter
				// wake; the monitor must be held to call notify.
				synchronized (this) {
					notify();
				}
				dispose();
			}
		});
		this.setSize(550, height);

		informationPanel = new JPanel();
		informationPanel.setLayout(new MigLayout("center"));
	} 

	public static void main(String[] args) {
		// A 160-character text at 75 gives three labels (75, 75, 10), so the height stays 150.
		InformationForm informationForm = new InformationForm("1234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890",75);
		informationForm.createForm();
		informationForm.setVisible(true);
	}
}
