/*
 * Drives the session screens of the main window end to end: each test starts its own MainForm
 * through Desk, works menus, fields and buttons by their visible labels, then checks the
 * participant list, the window title and the files under INSTALL. The helpers people and select
 * read and change the list component named peopleList, so assertions compare the texts shown on
 * screen rather than Person objects. Folders are named by the case number, so the first test
 * writes under 301 and the second under 302, and each test disposes its window at the end.
 */
package com.belvivia;

import static com.belvivia.Desk.INSTALL;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvivia.entities.Person;
import com.belvivia.entities.Session;
import com.belvivia.forms.MainForm;
import com.belvivia.useful.DASUtil;

import java.awt.Container;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** Jobs 3 and 4: Audiência > Nova and Re-Gravar. */
public class SessionTest {

	/**
	 * Copies each element's toString into an array in screen order, so an empty list gives a
	 * zero-length array and entries read as type, colon, name.
	 */
	static Object[] people(Container form) {
		JList<?> list = Desk.list(form, "peopleList");
		Object[] texts = new Object[list.getModel().getSize()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = list.getModel().getElementAt(i).toString();
		}
		return texts;
	}

	/**
	 * Selects by position; the remove and edit buttons clicked after this act on the selected
	 * entry.
	 */
	static void select(Container form, int index) {
		Desk.list(form, "peopleList").setSelectedIndex(index);
	}

	@Test(timeout = 60000)
	public void newSessionKeepsItsParticipantsAndAsksBeforeOverwritingAVideo() throws Exception {
		MainForm mf = Desk.start();
		// A one-byte file is placed in folder 301 before the form is filled, so saving under that
		// case number meets an existing video and must ask before replacing it; the byte is
		// checked unchanged afterwards.
		File video = new File(INSTALL, "301/video.mpg");
		video.getParentFile().mkdirs();
		Files.write(video.toPath(), new byte[] { 1 });
		Desk.menu(mf, "Audiência", "Nova");
		Container form = mf.getContentPane();
		Desk.type(Desk.beside(form, "Número do Processo:"), "301");
		JTextComponent name = Desk.beside(form, "Participante: ");
		JComboBox<?> type = Desk.beside(form, "Tipo :              ");

		// Including with an empty name shows an error and adds nothing, as the two-entry list
		// below confirms.
		Desk.click(form, "Incluir Participante");
		assertTrue(Desk.message("Participante Vazio").contains("É necessário informar o nome da pessoa!"));
		name.setText("Maria Silva");
		type.setSelectedItem("Testemunha");
		Desk.click(form, "Incluir Participante");
		name.setText("João Souza");
		type.setSelectedItem("Réu");
		Desk.click(form, "Incluir Participante");
		assertArrayEquals(new Object[] { "Testemunha: Maria Silva", "Réu: João Souza" }, people(form));
		// Removing index 1 drops the second participant and keeps the first.
		select(form, 1);
		Desk.click(form, "Remover Participante");
		assertArrayEquals(new Object[] { "Testemunha: Maria Silva" }, people(form));
		select(form, 0);
		// Editing moves the selected participant back into the name and type fields and takes it
		// off the list, hence the empty list; including it again with a new name gives the single
		// entry saved later.
		Desk.click(form, "Editar Participante");
		assertEquals("Maria Silva", name.getText());
		assertEquals("Testemunha", type.getSelectedItem());
		assertEquals(0, people(form).length);
		name.setText("Maria Souza");
		Desk.click(form, "Incluir Participante");

		// 301 holds a video: closing the question, or "Não", keeps it and the form
		Desk.answer(c -> SwingUtilities.getWindowAncestor(c).dispatchEvent(new WindowEvent(SwingUtilities.getWindowAncestor(c), WindowEvent.WINDOW_CLOSING)));
		// With the question closed the form remains, as the unchanged title shows.
		Desk.click(form, "Salvar dados e Iniciar gravação agora");
		assertEquals("Nova Audiência", mf.getTitle());
		// Answering with option 1 behaves like closing: the form stays and the existing video
		// keeps its single byte.
		Desk.choose(1);
		Desk.click(form, "Salvar dados e Iniciar gravação agora");
		assertEquals("Nova Audiência", mf.getTitle());
		assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(video.toPath()));

		// Saving for later serializes the session to 301/session.obj, puts the player jar in the
		// folder and returns to the main title; only the edited participant is stored.
		Desk.click(form, "Salvar dados e Gravar Depois");
		Session saved = (Session) DASUtil.openSearializedObject(INSTALL + "/301/session.obj");
		assertEquals("301", saved.getSessionCode());
		assertEquals("[Testemunha: Maria Souza]", saved.getPeople().toString());
		assertTrue(new File(INSTALL, "301/SGAPlayer.jar").exists());
		assertEquals("SGA - Systema de Gravação de Audiências", mf.getTitle());
		mf.dispose();
	}

	@Test(timeout = 60000)
	public void reRecordLoadsTheSessionOfTheFolder() throws Exception {
		MainForm mf = Desk.start();
		Session session = new Session();
		session.setSessionCode("302");
		session.setFolderName("302");
		session.setTerm("Acareação");
		session.getPeople().add(new Person("Ana Costa", "Autor"));
		// The session file is written before the menu is used, so Re-Gravar has a folder holding
		// session data to find.
		DASUtil.serializeObjectToFile(session, INSTALL + "/302/session.obj", "session.obj");

		// Picking the gravador folder is rejected as holding no session data.
		Desk.pick(new File(INSTALL, "gravador"));
		Desk.menu(mf, "Audiência", "Re-Gravar");
		assertTrue(Desk.message("Pasta Errado!").contains("não contém dados de uma audiência"));

		// 302 highlighted, then cancelled: nothing is loaded
		Desk.answer(c -> {
			((JFileChooser) c).setSelectedFile(new File(INSTALL, "302"));
			((JFileChooser) c).cancelSelection();
		});
		// A chooser cancelled after highlighting 302 ends in the same error, and no session is set
		// on the window.
		Desk.menu(mf, "Audiência", "Re-Gravar");
		assertTrue(Desk.message("Pasta Errado!").contains("não contém dados de uma audiência"));
		assertNull(mf.getSession());

		// Choosing 302 fills the case number, the term and the participant list from the
		// serialized session and makes it the window's session.
		Desk.pick(new File(INSTALL, "302"));
		Desk.menu(mf, "Audiência", "Re-Gravar");
		Container form = mf.getContentPane();
		assertEquals("302", ((JTextComponent) Desk.beside(form, "Número do Processo:")).getText());
		assertEquals("Acareação", ((JComboBox<?>) Desk.beside(form, "Termo de Audiência:")).getSelectedItem());
		assertArrayEquals(new Object[] { "Autor: Ana Costa" }, people(form));
		assertEquals("302", mf.getSession().getSessionCode());

		// leaving a filled form for another module starts no recording
		Desk.menu(mf, "Sistema", "Configurações");
		// The settings title and a null capture form show the switch went through without creating
		// a capture form.
		assertEquals("Configurações do Sistema", mf.getTitle());
		assertNull(mf.getCaptureForm());
		mf.dispose();
	}

	@Test(timeout = 60000)
	public void aListWithoutTitleIsReplacedWhenMadeAgain() throws Exception {
		MainForm mf = Desk.start();
		JPanel panel = new JPanel();
		List<String> names = new ArrayList<>(Arrays.asList("Ana"));
		mf.new MakeJList<String>(names, null, "names", panel, null, null, false);
		mf.new MakeJList<String>(names, "Rui", "names", panel, null, null, false);
		assertEquals(1, panel.getComponentCount());
		mf.dispose();
	}
}
