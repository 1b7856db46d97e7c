package com.belvivia;

import com.belvivia.entities.SystemSettings;
import com.belvivia.forms.MainForm;
import com.belvivia.main.JudicialRecorder;
import com.belvivia.useful.DASUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Test helper: the tests' install folder (their working folder), the start behind the licence
 * check, and a user's hands on the windows and dialogs.
 */
public class Desk {

	/**
	 * The test JVM's working folder, fixed once when the class loads.
	 */
	public static final File INSTALL = new File("").getAbsoluteFile();
	/**
	 * The project.dir property is required; without it this File constructor throws
	 * NullPointerException.
	 */
	public static final File PROJECT = new File(System.getProperty("project.dir"));
	public static final File CLIP = new File(PROJECT, "stubs/clip.mpg");

	/** Lays out the install folder and starts the recorder; a first start is activated with the day's code. */
	public static MainForm start() throws Exception {
		install(INSTALL);
		// system.dat is written only when missing, so one left by an earlier test is reused.
		if (!new File(INSTALL, "system.dat").exists()) {
			SystemSettings settings = new SystemSettings();
			settings.setJudge("Dra. Ana Lima");
			settings.setAnalyst("Carlos Souza");
			settings.setComarca("Campina Grande");
			settings.setVara("2ª Vara Criminal");
			settings.setTribunal("TJPB");
			settings.setCity("Campina Grande");
			settings.setState("PB");
			settings.setPath(INSTALL.getPath());
			DASUtil.serializeObjectToFile(settings, INSTALL + "/system.dat", "system.dat");
		}
		if (!new File(INSTALL, "sistema.bin").exists()) {
			// The answer is set up before MainForm opens the blocking activation dialog.
			typeIn(DASUtil.getDailyCode());
		}
		return new MainForm();
	}

	public static void install(File dir) throws Exception {
		// REPLACE_EXISTING lets install run again on a folder it has already laid out. The jars
		// are created empty.
		new File(dir, "gravador").mkdirs();
		new File(dir, "SGA - Systema de Gravação de Audiências.jar").createNewFile();
		new File(dir, "SGAPlayer.jar").createNewFile();
		Files.copy(new File(PROJECT, "src/main/install/manual.pdf").toPath(), new File(dir, "manual.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Files.copy(new File(PROJECT, "stubs/gravador/DeepBurner.exe").toPath(), new File(dir, "gravador/DeepBurner.exe").toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
	}

	/** Answers the next modal dialog (a JOptionPane or a JFileChooser) from another thread, as a user would. */
	public static void answer(Consumer<JComponent> hand) {
		Thread thread = new Thread(() -> {
			try {
				// Polls every 100 ms, 300 times, about 30 s. If no dialog shows, the thread ends
				// without doing anything.
				for (int i = 0; i < 300; i++) {
					for (Window w : Window.getWindows()) {
						// Only a showing JDialog counts, and within it the first JOptionPane or
						// JFileChooser found.
						JComponent c = w instanceof JDialog && w.isShowing() ? find(w, JComponent.class, x -> x instanceof JOptionPane || x instanceof JFileChooser) : null;
						if (c != null) {
							// The hand runs on the event thread, where Swing components must be
							// touched. The modal dialog's own loop keeps that thread serving
							// events.
							EventQueue.invokeAndWait(() -> hand.accept(c));
							return;
						}
					}
					Thread.sleep(100);
				}
			} catch (Exception e) {
				// The exception ends only this thread; the test itself sees just a dialog left
				// open.
				throw new IllegalStateException(e);
			}
		});
		// As a daemon, a thread still waiting does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	/** Types the text into an input dialog and confirms it; null cancels it. */
	public static void typeIn(String text) {
		answer(c -> {
			JOptionPane pane = (JOptionPane) c;
			if (text != null) {
				pane.setInputValue(text);
			}
			// Setting the value closes the dialog, so the input value must be set before it.
			pane.setValue(text != null ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION);
		});
	}

	public static void choose(int option) {
		// option is an index into the pane's own options. It fits only dialogs built with an
		// explicit options array.
		answer(c -> ((JOptionPane) c).setValue(((JOptionPane) c).getOptions()[option]));
	}

	public static void pick(File file) {
		answer(c -> {
			((JFileChooser) c).setSelectedFile(file);
			((JFileChooser) c).approveSelection();
		});
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		// Searches depth first in component order. A container is tested before its children.
		// Returns null when nothing matches.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test((T) c)) {
				return (T) c;
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The list that GenericForm.MakeJList made under that name (peopleList, srtList). */
	public static JList<?> list(Container root, String name) {
		// The name "srtList" matches the list named "srtListJL".
		return find(root, JList.class, l -> (name + "JL").equals(l.getName()));
	}

	public static void click(Container root, String text) {
		AbstractButton button = find(root, AbstractButton.class, b -> text.equals(b.getText()));
		if (button == null) {
			throw new AssertionError("no button " + text);
		}
		// doClick(0) runs the button's listeners at once on the calling thread.
		button.doClick(0);
	}

	public static void menu(Frame frame, String menu, String item) {
		JMenuBar bar = ((JFrame) frame).getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			// The menu's title check sits in the loop condition, so other menus are skipped. Only
			// top-level items are searched, never submenus.
			for (int j = 0; menu.equals(m.getText()) && j < m.getItemCount(); j++) {
				if (item.equals(m.getItem(j).getText())) {
					m.getItem(j).doClick(0);
					return;
				}
			}
		}
		throw new AssertionError("no menu " + menu + " > " + item);
	}

	/** The component placed beside the label (the forms' edits and combo boxes). */
	@SuppressWarnings("unchecked")
	public static <T extends Component> T beside(Container root, String label) {
		JLabel l = find(root, JLabel.class, x -> label.equals(x.getText()));
		// Expects the label and its field to share a parent, with the field as that parent's
		// second child. A missing label throws NullPointerException.
		return (T) l.getParent().getComponent(1);
	}

	/** Types the text key by key into the field. */
	public static void type(JTextComponent field, String text) throws Exception {
		for (char ch : text.toCharArray()) {
			// KEY_TYPED carries VK_UNDEFINED, as KeyEvent requires. The three events of one
			// character go out together on the event thread.
			int code = KeyEvent.getExtendedKeyCodeForChar(ch);
			EventQueue.invokeAndWait(() -> {
				long now = System.currentTimeMillis();
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, now, 0, code, ch));
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, ch));
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, now, 0, code, ch));
			});
		}
	}

	/** The showing window with that title, waited for. */
	public static Window window(String title) throws Exception {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// If several windows match, the last in Window.getWindows order wins.
				if (w.isShowing() && w instanceof Frame && title.equals(((Frame) w).getTitle())) {
					found[0] = w;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The text of the message window with that title, which is then closed. */
	public static String message(String title) throws Exception {
		Window w = window(title);
		StringBuilder text = new StringBuilder();
		collect(w, text);
		w.dispose();
		return text.toString();
	}

	private static void collect(Container root, StringBuilder text) {
		for (Component c : root.getComponents()) {
			// Label texts are joined without a separator. Components inside a label are not
			// searched.
			if (c instanceof JLabel) {
				text.append(((JLabel) c).getText());
			} else if (c instanceof Container) {
				collect((Container) c, text);
			}
		}
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 300 checks 100 ms apart, about 30 s. The final check lets a success on the last
		// round still pass.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("waited 30 s in vain");
		}
	}

	/** Starts the recorder in a JVM of its own in that folder (see main): 0 when it ended itself, 3 when it started. */
	public static int startIn(File dir, String... args) throws Exception {
		install(dir);
		// The child runs the same java and classpath. project.dir is passed on because Desk needs
		// it when it loads.
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Dproject.dir=" + PROJECT, Desk.class.getName()));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).directory(dir).inheritIO().start();
		// A child still running after 60 s is killed and the test fails.
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError("still running");
		}
		return p.exitValue();
	}

	/** Types the code (args[0]) into the first start's dialog and starts the recorder, then chooses Sistema > args[1] if given; exits 3 when the start returns. */
	public static void main(String[] args) throws Exception {
		// The answer is armed before main, which may block on the activation dialog.
		typeIn(args[0]);
		JudicialRecorder.main(args);
		if (args.length > 1) {
			menu((Frame) window("SGA - Systema de Gravação de Audiências"), "Sistema", args[1]);
		}
		// 3 marks that the start returned. A process that ended itself earlier reports its own
		// code.
		System.exit(3);
	}
}
