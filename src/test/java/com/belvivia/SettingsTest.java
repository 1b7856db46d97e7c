/*
 * Covers the settings screen: a start without system.dat reports an error and leaves the settings
 * form open, whose seven labelled fields are filled, saved to system.dat and shown again on the
 * next visit. The second test copies the licence and settings into a temporary folder and checks
 * that choosing Sair there makes Desk.startIn return 0.
 */
package com.belvivia;

import static com.belvivia.Desk.INSTALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvivia.forms.MainForm;

import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import org.junit.Test;

/** Job 2: Sistema > Configurações. */
public class SettingsTest {

	/**
	 * Kept with the leading spaces the labels carry, since Desk.beside is given this text to find
	 * each field; each field receives "valor de" plus the trimmed label.
	 */
	static final String[] LABELS = { "     Juiz(a):", "Analista/Técnico(a):", "     Comarca:", "     Vara:", "Tribunal:", "  Cidade:", "  Estado:" };

	@Test(timeout = 60000)
	public void settingsAreSavedAndShownAgain() throws Exception {
		// One normal start first, so a licence exists and the later MainForm fails only on the
		// deleted system.dat.
		Desk.start().dispose();
		File settings = new File(INSTALL, "system.dat");
		settings.delete();
		// without settings the start opens their screen
		MainForm mf = new MainForm();
		assertTrue(Desk.message("Erro").contains("Configurar o Sistema"));
		for (String label : LABELS) {
			((JTextComponent) Desk.beside(mf.getContentPane(), label)).setText("valor de" + label.trim());
		}
		Desk.click(mf.getContentPane(), "Salvar e Fechar");
		assertTrue(settings.exists());
		assertEquals("SGA - Systema de Gravação de Audiências", mf.getTitle());

		Desk.menu(mf, "Sistema", "Configurações");
		for (String label : LABELS) {
			assertEquals("valor de" + label.trim(), ((JTextComponent) Desk.beside(mf.getContentPane(), label)).getText());
		}
		// The settings keep the install folder as their path.
		assertEquals(INSTALL.getPath(), mf.getSystemSettings().getPath());
		Desk.click(mf.getContentPane(), "Salvar e Fechar");
		mf.dispose();
	}

	@Test(timeout = 90000)
	public void sairEndsTheProgram() throws Exception {
		Desk.start().dispose();
		// Both files are copied so the start in the new folder passes the licence and settings
		// checks and reaches the menu.
		File dir = Files.createTempDirectory(INSTALL.toPath(), "sair").toFile();
		for (String name : new String[] { "sistema.bin", "system.dat" }) {
			Files.copy(new File(INSTALL, name).toPath(), new File(dir, name).toPath());
		}
		assertEquals(0, Desk.startIn(dir, "-", "Sair"));
	}
}
