/*
 * Checks the playback of a recorded hearing. A fixture folder is prepared once with the test clip
 * as the video, audio extracted from it and a subtitle file of two entries. The player is then
 * opened both from the main window and through SGAPlayer. The tests exercise its list, seeking,
 * pausing and entry editing, and convert subtitle times both ways.
 */
package com.belvivia;

import static com.belvivia.Desk.INSTALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvivia.forms.MainForm;
import com.belvivia.forms.VideoPlayerForm;
import com.belvivia.main.SGAPlayer;
import com.belvivia.useful.DASUtil;
import com.belvivia.useful.SrtManager;

import de.humatic.dsj.SwingMovieController;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 8 and 12: the player of a recorded hearing. */
public class PlayerTest {

	/**
	 * Named like a process number under the install folder, as RecordingTest's folders are.
	 */
	static final File FOLDER = new File(INSTALL, "501");

	@BeforeClass
	public static void recordedHearing() throws Exception {
		FOLDER.mkdirs();
		Files.copy(Desk.CLIP.toPath(), new File(FOLDER, "video.mpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
		DASUtil.extractAudioToMp3(Desk.CLIP, new File(FOLDER, "audio.mp3"));
		// Nine lines with one element per subtitle line; the second entry has two text lines, and
		// a " " line closes each entry.
		DASUtil.saveToFile(Arrays.asList("1", "00:00:00,500 --> 00:00:00,900", "Testemunha: Maria Silva", " ",
				"2", "00:00:01,200 --> 00:00:01,800", " - Réu: João Souza : ", " - depoimento", " "), FOLDER + "/video.srt");
	}

	/** The player's clock in milliseconds, as its controller shows it. */
	static int clock(Container form) throws Exception {
		// Gives the controller time to refresh its display before the text is read.
		Thread.sleep(400);
		String time = Desk.find(form, SwingMovieController.class, c -> true).getText().split(" / ")[0];
		// Keeps only the digits, so a time such as 00:00:01,200 gives 1200 as long as the hours
		// and minutes are zero.
		return Integer.parseInt(time.replaceAll("\\D", ""));
	}

	@Test(timeout = 60000)
	public void playerListsTheEntriesSeeksPlaysAndRewritesThem() throws Exception {
		MainForm mf = Desk.start();
		// Answered before the menu click because the chooser that the menu opens is modal; this
		// folder has no recording, so an error message follows.
		Desk.pick(new File(INSTALL, "gravador"));
		Desk.menu(mf, "Audiência", "Reproduzir Audio");
		assertTrue(Desk.message("Arquivo não Criado!").contains("ainda não foi filmado"));

		Container form = mf.getContentPane();
		Desk.pick(FOLDER);
		Desk.click(form, "Abrir Audiência");
		JList<?> list = Desk.list(form, "srtList");
		// Each line of the file becomes one list row, nine in all.
		assertEquals(9, list.getModel().getSize());
		// Index 7 is the second entry's last text line; seeking to it should jump to that entry's
		// start, 1200 ms.
		list.setSelectedIndex(7);
		Desk.click(form, "Assistir assunto selecionado");
		assertEquals(1200, clock(form));
		Desk.click(form, "Iniciar Reprodução");
		Thread.sleep(300);
		Desk.click(form, "Pausar Reprodução");
		int paused = clock(form);
		// After about 300 ms of playing from 1200, the clock must be past 1400.
		assertTrue(paused > 1400);
		// A second reading, taken 400 ms later while paused, must be the same.
		assertEquals(paused, clock(form));

		Desk.list(form, "srtList").setSelectedIndex(7);
		// Answers the input dialog that Editar Assunto opens with the new text of row 7.
		Desk.typeIn(" - depoimento do réu");
		Desk.click(form, "Editar Assunto");
		assertEquals(" - depoimento do réu", DASUtil.readFromFile(FOLDER + "/video.srt").get(7));
		assertEquals(" - depoimento do réu", Desk.list(form, "srtList").getModel().getElementAt(7));
		mf.dispose();
	}

	@Test(timeout = 60000)
	public void sgaPlayerOpensThePlayerAtOnce() throws Exception {
		Desk.start().dispose();
		Desk.pick(FOLDER);
		SGAPlayer.main(new String[0]);
		Container player = (Container) Desk.window("Reprodução de audiências");
		assertEquals(9, Desk.list(player, "srtList").getModel().getSize());
		((Window) player).dispose();
	}

	@Test
	public void subtitleTimesReadBackAsWritten() {
		// 10:20:34,567 is 10*3600000 + 20*60000 + 34*1000 + 567 = 37234567 ms, and parsing the
		// times line must give that number back.
		String time = new SrtManager().getElapsedTimeHoursMinutesSecondsString(37234567);
		assertEquals("10:20:34,567", time);
		assertEquals(37234567, new VideoPlayerForm(true).getPositionFromSRTTime(time + " --> " + time));
	}
}
