/*
 * Checks the licence handling at start-up and how the install folder is found. A start stores
 * sistema.bin in INSTALL, and a later MainForm there is authenticated without asking; a cancelled
 * code stores nothing. Desk.startIn runs the program in another folder and returns its end value:
 * 0 for a wrong code or a licence copied to another disk, 3 for a licence copied to a folder on
 * the same disk. configurePath is shown to follow a shortcut when the jar is missing, and the
 * DASUtil secret functions are checked directly.
 */
package com.belvivia;

import static com.belvivia.Desk.INSTALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvivia.forms.MainForm;
import com.belvivia.useful.DASUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

/** Job 1: the start, the licence check and the install folder. */
public class StartTest {

	/**
	 * The shortcut test deletes this jar from INSTALL so the path must come from the link, then
	 * recreates it empty.
	 */
	static final String JAR = "SGA - Systema de Gravação de Audiências.jar";

	@Test(timeout = 60000)
	public void firstStartStoresTheLicenceAndTheNextPassesWithoutAsking() throws Exception {
		// Deleting the licence first makes Desk.start go through the code question, after which
		// the file must exist.
		new File(INSTALL, "sistema.bin").delete();
		MainForm first = Desk.start();
		assertTrue(new File(INSTALL, "sistema.bin").exists());
		assertEquals(INSTALL.getPath(), first.getPath());
		// no answer now: a second question would block until the time-out
		MainForm next = new MainForm();
		assertTrue(next.isAuthenticated());
		first.dispose();
		next.dispose();
	}

	@Test(timeout = 60000)
	public void cancelledCodeStoresNothing() throws Exception {
		MainForm mf = Desk.start();
		File licence = new File(INSTALL, "sistema.bin");
		byte[] saved = Files.readAllBytes(licence.toPath());
		licence.delete();
		try {
			// The code question is answered with null while the licence is removed; the saved
			// bytes are written back in finally so later tests still start.
			Desk.typeIn(null);
			assertFalse(mf.isAuthenticated());
			assertFalse(licence.exists());
		} finally {
			Files.write(licence.toPath(), saved);
			mf.dispose();
		}
	}

	@Test(timeout = 150000)
	public void wrongCodeOrAnotherDiskEndsTheProgram() throws Exception {
		Desk.start().dispose();
		File fresh = Files.createTempDirectory(INSTALL.toPath(), "fresh").toFile();
		// A code differing from the daily one ends the run with 0 and leaves no licence in the
		// fresh folder.
		assertEquals(0, Desk.startIn(fresh, "x" + DASUtil.getDailyCode()));
		assertFalse(new File(fresh, "sistema.bin").exists());

		// the licence of this disk, on a disk of another serial (tmpfs)
		File otherDisk = Files.createTempDirectory(new File("/dev/shm").toPath(), "sga").toFile();
		Files.copy(new File(INSTALL, "sistema.bin").toPath(), new File(otherDisk, "sistema.bin").toPath());
		// The licence is refused on the other disk; the folder is then deleted deepest path first
		// so each directory is empty when removed.
		assertEquals(0, Desk.startIn(otherDisk, "-"));
		Files.walk(otherDisk.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		Files.copy(new File(INSTALL, "sistema.bin").toPath(), new File(fresh, "sistema.bin").toPath());
		// Copied into a folder on the install disk the licence passes, and the run ends with 3
		// instead.
		assertEquals(3, Desk.startIn(fresh, "-"));
	}

	@Test(timeout = 60000)
	public void startFromTheShortcutFindsTheInstallFolder() throws Exception {
		MainForm mf = Desk.start();
		File target = new File(INSTALL, "C/SGA");
		target.mkdirs();
		File jar = new File(INSTALL, JAR);
		File lnk = new File(INSTALL, "SGA - Systema de Gravação de Audiências.lnk");
		// Builds a minimal Windows shell link in little-endian order: a header whose flags
		// announce an ID list and link info, a four-byte empty ID list, then link info whose local
		// path is target plus the jar name, closed by two zero bytes; only the bytes written are
		// saved.
		ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(0x4C).position(0x14);
		b.putInt(3).position(0x4C); // an item id list, then the link info
		b.putShort((short) 4).putInt(0);
		byte[] path = (target + "/" + JAR).getBytes(StandardCharsets.ISO_8859_1);
		b.putInt(30 + path.length).putInt(28).putInt(1).putInt(0).putInt(28).putInt(0).putInt(29 + path.length);
		b.put(path).put((byte) 0).put((byte) 0);
		Files.write(lnk.toPath(), Arrays.copyOf(b.array(), b.position()));
		// With the jar gone from INSTALL, configurePath must follow the shortcut to target;
		// finally removes the link and restores an empty jar.
		jar.delete();
		try {
			mf.configurePath();
			assertEquals(target.getPath(), mf.getPath());
		} finally {
			lnk.delete();
			jar.createNewFile();
			mf.dispose();
		}
	}

	@Test
	public void licenceTextOpensOnlyWithItsSecret() {
		// A text encrypted with a secret decrypts only with that secret; a wrong secret or input
		// that is not Base64 gives an empty result rather than an exception, and two calls for the
		// daily code agree.
		String coded = DASUtil.encryptSecret("1234-ABCD", "secret");
		assertEquals("1234-ABCD", DASUtil.decrypt(coded, "secret"));
		assertEquals("", DASUtil.decrypt(coded, "other"));
		assertEquals("", DASUtil.decrypt("not base64!", "secret"));
		assertEquals(DASUtil.getDailyCode(), DASUtil.getDailyCode());
	}
}
