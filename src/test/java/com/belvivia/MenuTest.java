/*
 * Drives the main window's menus through Desk and checks what they set off. The burner and the
 * manual are launched, and each launch shows as a line appended to stubs.log in the install
 * folder. The main window and the About window must also show their logos with the expected
 * opacity.
 */
package com.belvivia;

import static com.belvivia.Desk.INSTALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvivia.forms.MainForm;

import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Test;

/** Jobs 9, 10 and 11: Gravar CD/DVD, the manual and the About window. */
public class MenuTest {

	/**
	 * A log that does not exist reads as empty text, so the first launch still shows as growth.
	 */
	static String log() {
		try {
			return new String(Files.readAllBytes(new File(INSTALL, "stubs.log").toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	@Test(timeout = 60000)
	public void burnerAndManualAreLaunchedFromTheInstallFolder() throws Exception {
		MainForm mf = Desk.start();
		String before = log();
		Desk.menu(mf, "Audiência", "Gravar CD/DVD");
		// Waits for any growth of the log before checking its end, since the launch may be written
		// after the click returns.
		Desk.waitFor(() -> log().length() > before.length());
		assertTrue(log().endsWith("DeepBurner.exe started\n"));
		Desk.menu(mf, "Ajuda", "Manual");
		Desk.waitFor(() -> log().endsWith("rundll32 " + INSTALL + "/manual.pdf\n"));
		mf.dispose();
	}

	static int alpha(Icon icon) {
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		icon.paintIcon(null, image.getGraphics(), 0, 0);
		// Paints the icon onto a transparent ARGB image and returns the alpha of one pixel near
		// the corner, so a faded icon shows its reduced opacity.
		return image.getRGB(1, 1) >>> 24;
	}

	@Test(timeout = 60000)
	public void aboutWindowAndMainWindowShowTheirLogos() throws Exception {
		MainForm mf = Desk.start();
		// Expects 45 percent of a fully opaque pixel: 255 * 45 / 100 = 114 with integer division.
		assertEquals(255 * 45 / 100, alpha(Desk.find(mf.getContentPane(), JLabel.class, l -> l.getIcon() != null).getIcon()));
		Desk.menu(mf, "Ajuda", "Sistema");
		Container about = (Container) Desk.window("Sobre SGA - Systema de Gravação de Audiências");
		assertTrue(Desk.find(about, JLabel.class, l -> "Versão: 1.0.0.4 - ALPHA".equals(l.getText())) != null);
		// The About logo keeps full opacity.
		assertEquals(255, alpha(Desk.find(about, JLabel.class, l -> l.getIcon() != null).getIcon()));
		((Window) about).dispose();
		mf.dispose();
	}
}
