/*
 * Window shown after a session has been recorded. It offers three actions: copy the session folder
 * to a chosen directory, open a CD/DVD burner, or end the session. It reuses the GenericForm
 * frame, drops its content panel and fills only the button panel. Copying, the burner and exit all
 * go through the MainForm given to setMainForm, so that must be set before any button is clicked.
 * The copy reads its source from the session and its destination from the file tree's display
 * text.
 */
package com.belvivia.forms;

import com.belvivia.useful.DASSwingUtil;
import com.belvivia.useful.DASUtil;
import com.belvivia.useful.FileTree;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class BurnCdForm extends GenericForm {
	private static final long serialVersionUID = 6508843343696954988L;

	private MainForm mainForm;
	private FileTree fileTree;

	public BurnCdForm(String sessionFile) {

		// Removes the inherited content panel so that only the button panel shows below the
		// background.
		getBackgroundPanel().remove(getContentPanel());

		setTitle("Gravação de Audiência em CD, DVD ou Pendrive.");

		JLabel msg1 = new JLabel(
				"A audiência ja foi gravada e seus arquivos de audio e video estão em");
		// The folder path passed in is shown on its own line, in red like the other two messages.
		JLabel msg2 = new JLabel(sessionFile);
		JLabel msg3 = new JLabel(
				"Caso deseje fazer uma outra cópia, selecione as opções abaixo:");

		msg1.setForeground(new Color(255, 0, 0));
		msg2.setForeground(new Color(255, 0, 0));
		msg3.setForeground(new Color(255, 0, 0));

		getButtonPanel().add(msg1, "center, wrap");
		getButtonPanel().add(msg2, "center, wrap");
		getButtonPanel().add(msg3, "center, wrap");

		// copy to a folder..
		getButtonPanel()
				.add(
						new JLabel(
								"Para gravar em Mídia Removível ou em outro diretório, selecione o local abaixo e clique no botão COPIAR AUDIÊNCIA"),
						"wrap");

		fileTree = new FileTree();
		fileTree.setPreferredSize(new Dimension(getButtonPanel().getSize()));

		getButtonPanel().add(fileTree, "wrap");

		// The CopyFile listener links this button to copyFile.
		super.makeButton("COPIAR AUDIÊNCIA", new CopyFile(),
				getButtonPanel(), true);

		super.getButtonPanel().add(DASSwingUtil.getLine(), "wrap");

		// burn to cd/dvd
		JPanel panel1 = new JPanel();
		panel1.setLayout(new MigLayout());

		panel1.add(new JLabel("Desejo gravar em CD/DVD:"));

		JButton button = new JButton();
		button.addActionListener(new OpenBurner());
		button.setText("Sistema para gravar Audiência em Cd/DVD");

		panel1.add(button, "wrap");
		super.getButtonPanel().add(panel1, "wrap");

		JButton button2 = new JButton();
		button2.setText("Encerrar Audiência / Sair");
		button2.setBackground(new Color(255, 0, 0));
		button2.setForeground(new Color(255, 255, 255));
		button2.addActionListener(new Exit());
		getButtonPanel().add(button2);

	}

	public void setMainForm(MainForm mainForm) {
		this.mainForm = mainForm;
		// Revalidates the main form's layout as soon as it is attached.
		this.mainForm.validate();
	}

	/**
	 * Copies the whole session folder into a subfolder named after the session code, under the
	 * path shown in the file tree. Example: folder "/rec/A1", tree path "/media/usb", code "A1"
	 * gives the target "/media/usb/A1".
	 */
	public void copyFile() {
		// A null folder name makes the File constructor throw NullPointerException, which is not
		// caught here.
		File origin = new File(mainForm.getSession().getFolderName());
		File target = new File(fileTree.getMDisplay().getText() + "/"
				+ mainForm.getSession().getSessionCode());

		try {
			DASUtil.copyDirectory(origin, target);
		} catch (IOException e) {
			ShowMessage("Erro!", "Erro na copia: " + e.getMessage(), this
					.getFrame());
			return;
		}

		ShowMessage("Audiência Copiado", "Audiência copiada com sucesso!",
				this.getFrame());
	}

	/**
	 * These listeners are inner, not static, classes, so each one calls methods of the form that
	 * created it.
	 */
	public class CopyFile implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			copyFile();
		}

	}

	public class OpenBurner implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			mainForm.openBurner();
		}
	}

	public class Exit implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			close();
		}

	}

	/**
	 * Hands control back to the main form, passing false to backToMainForm.
	 */
	public void close() {
		mainForm.backToMainForm(false);
	}

	/**
	 * Shows the form on its own with "test" as the displayed folder path and no MainForm attached.
	 */
	public static void main(String[] args) {
		BurnCdForm burnCdForm = new BurnCdForm("test");
		burnCdForm.setVisible(true);

	}

}
