/*
 * Records one hearing end to end, with the test methods run in name order. The main form and its
 * content pane are shared in static fields. The class setup fills a new session with a process
 * number and four participants and starts recording. Test a records two entries and checks the
 * files left in the process folder, b generates and edits the terms, c copies the hearing and
 * leaves, and d checks the error shown without a session. Each of b and c relies on the state that
 * the earlier tests leave.
 */
package com.belvivia;

import static com.belvivia.Desk.INSTALL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvivia.forms.MainForm;
import com.belvivia.useful.DASUtil;

import it.sauronsoftware.jave.Encoder;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyledDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 5, 6 and 7: one hearing recorded, its terms, and its copy. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RecordingTest {

	/**
	 * A process number that differs from run to run: 4 followed by the clock modulo 100000. A time
	 * ending in 71234 gives 471234; leading zeros of the remainder drop, so the length can vary.
	 */
	static final String CODE = "4" + System.currentTimeMillis() % 100000;
	static final String FINISH = "Finalizar Audiência: Gravar/Copiar Mídias";
	/**
	 * Set once in newHearing and then shared by the ordered tests.
	 */
	static MainForm mf;
	static Container form;

	@BeforeClass
	public static void newHearing() throws Exception {
		mf = Desk.start();
		Desk.menu(mf, "Audiência", "Nova");
		Container sessionForm = mf.getContentPane();
		// Typed key by key into the field, as a user would.
		Desk.type(Desk.beside(sessionForm, "Número do Processo:"), CODE);
		((JComboBox<?>) Desk.beside(sessionForm, "Termo de Audiência:")).setSelectedItem("Instrução e Julgamento");
		String[][] people = { { "Maria Silva", "Testemunha" }, { "João Souza", "Réu" }, { "Paula Reis", "Promotor(a)" }, { "Pedro Alves", "Advogado(a) Réu" } };
		// Each participant is added with its type chosen beside the Tipo label; the labels are
		// matched with their exact trailing spaces.
		for (String[] person : people) {
			((JTextComponent) Desk.beside(sessionForm, "Participante: ")).setText(person[0]);
			((JComboBox<?>) Desk.beside(sessionForm, "Tipo :              ")).setSelectedItem(person[1]);
			Desk.click(sessionForm, "Incluir Participante");
		}
		Desk.click(sessionForm, "Salvar dados e Iniciar gravação agora");
		// Taken after the save click, when the recording screen is the one shown.
		form = mf.getContentPane();
	}

	@Test(timeout = 90000)
	public void a_recordingMakesNumberedEntriesAndLeavesVideoSubtitlesAndAudio() throws Exception {
		assertEquals("Re-gravação de Audiências", mf.getTitle());
		Desk.click(form, "Iniciar Gravação");
		// Makes the first entry start after at least 300 ms of recording, which the check on the
		// times relies on.
		Thread.sleep(300);
		Desk.click(form, "Inicio do Assunto");
		Thread.sleep(200);
		Desk.click(form, "Fim do Assunto");
		((JComboBox<?>) Desk.beside(form, "Participante:")).setSelectedIndex(1);
		((JTextComponent) Desk.beside(form, "Assunto: ")).setText("depoimento");
		Desk.click(form, "Inicio do Assunto");
		Thread.sleep(200);
		Desk.click(form, "Fim do Assunto");
		JList<?> list = Desk.list(form, "srtList");
		// Two entries of four rows each: number, times, text and a blank line.
		assertEquals(8, list.getModel().getSize());
		assertEquals("1", list.getModel().getElementAt(0));
		String times = list.getModel().getElementAt(1).toString();
		assertTrue(times.matches("\\d\\d:\\d\\d:\\d\\d,\\d{3} --> \\d\\d:\\d\\d:\\d\\d,\\d{3}"));
		// The start must be at least 00:00:00,300. The end, read from offset 17 (12 characters of
		// start plus " --> "), must sort after the whole line, which holds only when the end is
		// later than the start.
		assertTrue(times.compareTo("00:00:00,300") >= 0 && times.substring(17).compareTo(times) > 0);
		assertEquals("Testemunha: Maria Silva", list.getModel().getElementAt(2));
		assertEquals("2", list.getModel().getElementAt(4));
		// The second entry's participant line and subject are joined by a newline within one row.
		assertEquals(" - Réu: João Souza : \n - depoimento", list.getModel().getElementAt(6));
		list.setSelectedIndex(6);
		Desk.click(form, "Excluir Assunto");
		// Deleting the subject leaves only the " - " marker in that row.
		assertEquals(" - ", Desk.list(form, "srtList").getModel().getElementAt(6));

		Desk.click(form, "Instruções");
		Desk.window("Instruções de Gravação").dispose();

		Desk.click(form, "Terminar Gravação");
		// Waits for the finish button, which appears once stopping has ended.
		Desk.waitFor(() -> Desk.find(form, JButton.class, b -> FINISH.equals(b.getText())) != null);
		File folder = new File(INSTALL, CODE);
		List<String> srt = DASUtil.readFromFile(folder + "/video.srt");
		assertEquals("2", srt.get(4));
		assertEquals(" - ", srt.get(6));
		// The saved video must be exactly as long as the clip.
		assertEquals(Desk.CLIP.length(), new File(folder, "video.mpg").length());
		long clip = new Encoder().getInfo(Desk.CLIP).getDuration();
		// The extracted audio must last as long as the clip, within 200 ms.
		assertEquals(clip, new Encoder().getInfo(new File(folder, "audio.mp3")).getDuration(), 200);
	}

	@Test(timeout = 60000)
	public void b_termsAreFilledFromTheSessionAndEditedByTheToolbar() throws Exception {
		Desk.click(form, "Gerar Termo de Assinaturas");
		String signatures = text(editor(Desk.window("SGA - TERMO DE ASSINATURAS")));
		assertTrue(signatures.contains("Testemunha: Maria Silva"));
		// The analyst's name comes from the settings that Desk.start wrote.
		assertTrue(signatures.contains("Analista/Técnico/Estagiário: " + mf.getSystemSettings().getAnalyst()));

		Desk.click(form, "Gerar Termo de Audiência");
		Container window = Desk.window("SGA - TERMO DE AUDIÊNCIA");
		JTextPane editor = editor(window);
		String term = text(editor);
		assertTrue(term.contains("INSTRUÇÃO E JULGAMENTO"));
		assertTrue(term.contains("Processo: " + CODE));
		assertTrue(term.contains("Juiz de Direito: " + mf.getSystemSettings().getJudge()));
		assertTrue(term.contains("Promotora de Justiça: Paula Reis"));
		assertTrue(term.contains("Advogado Reu: Pedro Alves"));
		// The witness and the defendant given in the session fill this sentence of the term.
		assertTrue(term.contains("arroladas, Maria Silva bem como as testemunhas arroladas pelo réu: João Souza conforme"));
		// No placeholder and no HTML markup may remain in the document's plain text.
		assertFalse(term.contains("$BRAZAO$") || term.contains("<"));
		// Counts the embedded images over all elements; the term starts with exactly one.
		assertEquals(1, icons(editor.getDocument().getDefaultRootElement()));

		int start = term.indexOf("Paula Reis");
		editor.select(start, start + 10);
		Desk.click(window, "Negrito");
		// Prepares the answer to the size dialog that Tamanho opens.
		Desk.typeIn("18");
		Desk.click(window, "Tamanho");
		Desk.click(window, "Centralizar");
		StyledDocument doc = (StyledDocument) editor.getDocument();
		// Reads the element at start + 1, inside the selection and away from its boundary.
		assertTrue(StyleConstants.isBold(doc.getCharacterElement(start + 1).getAttributes()));
		assertEquals(18, StyleConstants.getFontSize(doc.getCharacterElement(start + 1).getAttributes()));
		assertEquals(StyleConstants.ALIGN_CENTER, StyleConstants.getAlignment(doc.getParagraphElement(start).getAttributes()));

		// The chooser opened by Inserir Imagen is given an image from the project's resources.
		Desk.pick(new File(Desk.PROJECT, "src/main/resources/brazao.jpg"));
		Desk.click(window, "Inserir Imagen");
		assertEquals(2, icons(editor.getDocument().getDefaultRootElement()));

		File saved = new File(INSTALL, CODE + "/termo");
		Desk.pick(saved);
		Desk.click(window, "Salvar");
		// Saving under the chosen name must produce that name with .rtf appended.
		assertTrue(new String(Files.readAllBytes(new File(saved + ".rtf").toPath()), "UTF-8").contains("Paula Reis"));
	}

	static JTextPane editor(Container window) {
		return Desk.find(window, JTextPane.class, p -> true);
	}

	static String text(JTextPane editor) throws Exception {
		return editor.getDocument().getText(0, editor.getDocument().getLength());
	}

	static int icons(Element e) {
		// Counts an element when its attributes carry an icon, then adds the counts of all its
		// children.
		int count = StyleConstants.getIcon(e.getAttributes()) != null ? 1 : 0;
		for (int i = 0; i < e.getElementCount(); i++) {
			count += icons(e.getElement(i));
		}
		return count;
	}

	@Test(timeout = 60000)
	public void c_finishingCopiesTheHearingAndLaunchesTheBurner() throws Exception {
		Desk.click(form, FINISH);
		assertEquals("Gravação de Audiência em CD, DVD ou Pendrive.", mf.getTitle());
		Container burn = mf.getContentPane();
		File copies = new File(INSTALL, "copias");
		copies.mkdirs();
		JTree tree = Desk.find(burn, JTree.class, t -> true);
		TreePath path = tree.getPathForRow(0);
		// Walks the names of the copies folder's path from row 0 down. Each node is expanded so
		// that its children are read, and the path is extended by the child with the same name.
		for (Path name : copies.toPath()) {
			tree.expandPath(path);
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			for (int i = 0; i < node.getChildCount(); i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
				if (((File) child.getUserObject()).getName().equals(name.toString())) {
					path = path.pathByAddingChild(child);
				}
			}
		}
		// The selected folder is where the copy goes, as the checks below show.
		tree.setSelectionPath(path);
		Desk.click(burn, "COPIAR AUDIÊNCIA");
		assertTrue(Desk.message("Audiência Copiado").contains("sucesso"));
		// All four files of the hearing must arrive under copias/<process number>.
		for (String name : new String[] { "session.obj", "video.srt", "video.mpg", "audio.mp3" }) {
			assertTrue(name, new File(copies, CODE + "/" + name).exists());
		}

		File log = new File(INSTALL, "stubs.log");
		long before = log.length();
		Desk.click(burn, "Sistema para gravar Audiência em Cd/DVD");
		// The burner's launch shows as growth of stubs.log.
		Desk.waitFor(() -> log.length() > before);
		Desk.click(burn, "Encerrar Audiência / Sair");
		assertEquals("SGA - Systema de Gravação de Audiências", mf.getTitle());
		assertNotNull(Desk.find(mf.getContentPane(), JLabel.class, l -> l.getText() != null && l.getText().startsWith("Copyright")));
	}

	@Test(timeout = 60000)
	public void d_withoutASessionTheRecordingScreenIsNotBuilt() throws Exception {
		MainForm alone = Desk.start();
		// A fresh main form has no session, so opening the capture form shows an error instead.
		alone.openCaptureForm();
		assertTrue(Desk.message("Erro").contains("criar uma Sessão antes de gravar"));
		alone.dispose();
	}
}
