/*
 * Builds the application's main window and acts as a switchboard between modules. Menu listeners
 * first call backToMainForm to tear down whatever module fills the window, then an open or create
 * method builds a module form and swaps its content pane into this frame, saving the current pane
 * with setMainBackgroundPane. At startup, makeMainForm resolves the install path, runs the
 * access-code check and loads settings from that path. The path must therefore be set before any
 * file-based method runs.
 */
package com.belvivia.forms;

import com.belvivia.constants.ConstantsLabels;
import com.belvivia.constants.JudicialRecorderConstants;
import com.belvivia.entities.Session;
import com.belvivia.entities.SystemSettings;
import com.belvivia.useful.Cipher;
import com.belvivia.useful.DASSwingUtil;
import com.belvivia.useful.DASUtil;
import com.belvivia.useful.LnkParser;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Holds one reference per module form; a non-null field means that module owns the window content,
 * which backToMainForm checks.
 */
public class MainForm extends GenericForm {

	private static final long serialVersionUID = -1505491254370934041L;

	/**
	 * Non-null while the recording module is on screen; backToMainForm refuses to leave it unless
	 * the caller asks to close the capture.
	 */
	private CaptureVideoForm captureVideoForm;

	private VideoPlayerForm videoPlayerForm;

	private SessionForm sessionForm;

	private SystemsSettingsForm systemSettingsForm;

	private SystemSettings systemSettings;

	private AboutForm aboutForm;
	
	private BurnCdForm burnCdForm;

	/**
	 * Shared with the session and capture modules; when backToMainForm leaves the session form, it
	 * decides whether that form is cleared and recording starts. openBurnCdForm reads its folder
	 * name.
	 */
	private Session session;

	public MainForm() {
		makeMainForm();
	}

	public void makeMainForm() {

		this.getContentPane().setName("mainPane");
		setMainBackgroundPane(this.getContentPane());
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		this.setTitle("SGA - Systema de Gravação de Audiências");

		JMenuBar menuBar = new JMenuBar();
		// Each label list is paired by position with its listener list, so a new menu item needs
		// its listener at the same index.
		List<String> exitMenu = new ArrayList<String>();
		exitMenu.add("Configurações");
		exitMenu.add("Sair");

		List<ActionListener> exitMenuListeners = new ArrayList<ActionListener>();
		exitMenuListeners.add(new OpenSettings());
		exitMenuListeners.add(new ExitProgram());

		List<String> sessionMenu = new ArrayList<String>();
		sessionMenu.add("Nova");
		sessionMenu.add("Re-Gravar");
		sessionMenu.add("Reproduzir Video");
		sessionMenu.add("Reproduzir Audio");
		sessionMenu.add("Gravar CD/DVD");
		
		List<ActionListener> sessionMenuListeners = new ArrayList<ActionListener>();
		sessionMenuListeners.add(new NewSession());
		sessionMenuListeners.add(new OpenSession());
		sessionMenuListeners.add(new PlayVideo());
		sessionMenuListeners.add(new PlayAudio());
		sessionMenuListeners.add(new OpenBurner());

		List<String> aboutMenu = new ArrayList<String>();
		aboutMenu.add("Manual");
		aboutMenu.add("Sistema");

		List<ActionListener> aboutMenuListeners = new ArrayList<ActionListener>();
		aboutMenuListeners.add(new OpenManual());
		aboutMenuListeners.add(new OpenAboutSystem());

		try {
			menuBar.add(makeMenu("Sistema", exitMenu, exitMenuListeners));
			menuBar.add(makeMenu("Audiência", sessionMenu, sessionMenuListeners));
			menuBar.add(makeMenu("Ajuda", aboutMenu, aboutMenuListeners));
		} catch (Exception e) {
		}
		setJMenuBar(menuBar);

		this.getBackgroundPanel().remove(this.getButtonPanel());

		this.getContentPanel().setLayout(new MigLayout("center"));
		this.getContentPanel().add(
				DASSwingUtil.getFilteredPictureFromJar("logo_ampb.png", 45),
				"gaptop 250px, align center, wrap");
		
		JLabel copyright1 = new JLabel("Copyright 2010 - Exemplo Sistemas - www.exemplo-sistemas.example - Todos os direitos reservados");
		JLabel copyright2 = new JLabel("Versão autorizada para ser utilizada somente no estado da Paraíba sobre a licença da ACME, seu uso indevido e/ou não autorizado é considerado pirataria.");
		copyright1.setForeground(new Color(175,175,175));
		copyright2.setForeground(new Color(175,175,175));
		
		this.getContentPanel().add(copyright1, "gaptop 275px, align center, wrap");
		this.getContentPanel().add(copyright2, "align center");
		
		
		// The frame is shown before loading settings because that step can open dialogs over this
		// frame and swap the settings form into it.
		this.setVisible(true);
		loadSystemSettings(true);

	}

	/**
	 * Install directory with no trailing separator; files are later reached as path plus "/" plus
	 * a file name.
	 */
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void configurePath() {

		// An empty path makes the File resolve to the process working directory, so the first
		// check looks for the jar beside where the program was started.
		setPath("");

		File f = new File(getPath());

		if (new File(f.getAbsolutePath() + "/SGA - Systema de Gravação de Audiências.jar").exists()) {
			
			this.setPath(f.getAbsolutePath());

		}
		else {

			// Otherwise a shortcut with the program's name in the working directory is parsed to
			// find the jar's real location.
			File fi = new File("SGA - Systema de Gravação de Audiências.lnk");

			if (fi.exists()) {

				try {

					LnkParser lk = new LnkParser(fi);

					String temp = lk.getRealFilename();

					// The real target path ends with the jar name; cutting one character before
					// its start also drops the separator, so the stored path has no trailing
					// separator, which every later path concatenation relies on.
					this
							.setPath(temp.substring(0,
							temp.indexOf("SGA - Systema de Gravação de Audiências.jar") - 1));

				}
				catch (Exception e) {
				}
			}
			else {

				ShowMessage("Caminho do Sistema não configurado!",
						"O caminho do sistema não encontre-se configurado, Escolhe onde esta contido o executavel SGA - Systema de Gravação de Audiências.jar (normalmente no C:\\SGA) ",this.getFrame());

				// Since path is still empty here, the chooser starts from the working directory;
				// the selected entry's absolute path is stored as the install path.
				JFileChooser fc = DASUtil.getFileChooser(
						"Escolhe onde esta contido o executavel sga.jar (normalmente no C:\\SGA)",
						this.getFrame(), getPath());

				if (fc.getSelectedFile() != null) {

					this.setPath(fc.getSelectedFile().getAbsolutePath());

				}
				else {

					ShowMessage("Caminho não configurado!",
							"O caminho não foi configurado com sucesso, entre em contato com suporte.",this.getFrame());

				}

			}

		}

	}

	public boolean isAuthenticated() throws IOException, ClassNotFoundException {

		// The access record lives in sistema.bin under the install path; a null result means no
		// record exists yet, which triggers the access-code prompt.
		Cipher cipher = (Cipher) DASUtil.openSearializedObject(this.getPath()
				+ "/sistema.bin");

		if (cipher == null) {

			// Cancelling the dialog yields null, so code.equals throws and the catch turns that
			// into a failed check.
			String code = JOptionPane.showInputDialog("Código de Acesso", "");
			String dailyCode = DASUtil.getDailyCode();

			boolean result = false;
			try {
				result = code.equals(dailyCode);
			}
			catch (Exception e) {
				result = false;
			}

			if (result) {

				// On a correct code the record is written so later starts skip the prompt: the
				// daily code becomes the stored secret, and both a fixed code and the serial of
				// drive C are encrypted with it.
				cipher = new Cipher();

				cipher.setSecret(dailyCode);
				cipher.setCodedCode(DASUtil.encryptSecret(
								"LICENSE_CODE_PLACEHOLDER",
								dailyCode));
				cipher.setSerial(DASUtil.encryptSecret(DASUtil.getHDSerial("C"),
						dailyCode));

				DASUtil.serializeObjectToFile(cipher, this.getPath()
						+ "/sistema.bin", "sistema.bin");

				return true;
			} else {
				return false;
			}

		}

		// With a stored record, access is granted only when the decrypted code equals the fixed
		// value and the decrypted serial equals this machine's drive C serial, tying the record to
		// that disk.
		String code = DASUtil.decrypt(cipher.getCodedCode(), cipher.getSecret());

		String serial = DASUtil.getHDSerial("C");

		if (code
				.equals("LICENSE_CODE_PLACEHOLDER")) {

			if (DASUtil.decrypt(cipher.getSerial(), cipher.getSecret()).equals(
					serial)) {

				return true;

			}
			else {

				return false;

			}

		}
		else {

			return false;

		}

	}

	/**
	 * Only the startup call (true) resolves the path, runs the access check and reacts to missing
	 * settings; other callers just reload system.dat from the known path.
	 */
	public void loadSystemSettings(boolean senderMainForm) {
		try {

			if (senderMainForm) {

				configurePath();

				if (!isAuthenticated()) {
					// A failed access check ends the program before any settings are loaded.
					System.exit(0);
				}

			}

			systemSettings = (SystemSettings) DASUtil
					.openSearializedObject(this.getPath() + "/system.dat");

			// With no saved settings at startup, the settings form is swapped into this frame at
			// once so the user configures the system first.
			if (systemSettings == null && senderMainForm) {

				ShowMessage("Erro", "Configurar o Sistema antes de Utilizar-lo",this.getFrame());
				this.openSettingsForm();
				this.systemSettingsForm.toBack();

			}

		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	public SystemSettings getSystemSettings() {
		return systemSettings;
	}

	public void setSystemSettings(SystemSettings systemSettings) {
		this.systemSettings = systemSettings;
	}

	public void openCaptureForm() {

		// Recording starts only when free space is strictly greater than MIN_DISK_SPACE; an equal
		// amount shows the disk-space message instead.
		if (DASUtil.getFreeSpace() > JudicialRecorderConstants.MIN_DISK_SPACE) {

			if (captureVideoForm != null) {

				captureVideoForm.dispose();
				captureVideoForm = null;

			}

			// Because the capture field was just cleared, backToMainForm(false) cannot refuse here
			// and tears down the open session form.
			if (sessionForm != null) {

				this.backToMainForm(false);

			}

			captureVideoForm = new CaptureVideoForm(this);
			// The current pane is saved before the swap so backToMainForm can restore it later.
			setMainBackgroundPane(this.getContentPane());
			this.setContentPane(captureVideoForm.getContentPane());
			this.setTitle(captureVideoForm.getTitle());

		}
		else {

			super.ShowMessage("Espaço em Disco Insuficiente", ConstantsLabels
					.getMessageDiskSpace(DASUtil.getFreeSpace()),this.getFrame());

		}

	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public SessionForm getSessionForm() {
		return sessionForm;
	}

	public CaptureVideoForm getCaptureForm() {
		return captureVideoForm;
	}

	public class CaptureVideo implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			openCaptureForm();

		}

	}

	public class ExitProgram implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			System.exit(0);

		}

	}

	/**
	 * Only drops the reference; callers are responsible for restoring the main pane.
	 */
	public void closeSessionForm() {

		this.sessionForm = null;

	}

	/**
	 * Does not close other modules itself, so callers run backToMainForm first or call it at
	 * startup when nothing else is open.
	 */
	public void openSettingsForm() {
		systemSettingsForm = new SystemsSettingsForm(this);
		this.setTitle(systemSettingsForm.getTitle());
		this.setMainBackgroundPane(getContentPane());
		this.setContentPane(systemSettingsForm.getContentPane());
	}

	public class OpenSettings implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			if (backToMainForm(false)) {

				openSettingsForm();

			}

		}

	}

	public class PlayVideo implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			if (backToMainForm(false)) {

				createVideoPlayerForm(true);

			}

		}

	}

	public class PlayAudio implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			if (backToMainForm(false)) {

				createVideoPlayerForm(false);

			}

		}

	}

	/**
	 * Returns false only when a capture is running and the caller did not ask to close it; every
	 * other path restores the main background pane and returns true. Only one open module is torn
	 * down per call, checked in the order player, settings, capture, session. The session form
	 * passes true when it asks for the recording to start.
	 */
	public boolean backToMainForm(boolean closeCaptureVideo) {

		if (captureVideoForm != null && !closeCaptureVideo) {

			this
					.ShowMessage("Gravação em progresso",
							"Gravação em progresso, termine antes de abrir outro modulo.",this.getFrame());

			return false;

		}
		else {
			this.setTitle("SGA - Systema de Gravação de Audiências");
		}

		// Each branch hands the displayed pane back to the module form before dropping its
		// reference, then the saved main pane is restored below.
		if (videoPlayerForm != null) {

			videoPlayerForm.setContentPane(getContentPane());
			videoPlayerForm.stopPlayer();
			videoPlayerForm = null;

		}
		else if (systemSettingsForm != null) {

			systemSettingsForm.setContentPane(getContentPane());
			systemSettingsForm = null;

		}
		else if (captureVideoForm != null) {
			captureVideoForm.setContentPane(getContentPane());
			// Stopping a capture also drops the session form, since the recording continues that
			// session.
			captureVideoForm.stopRecorder();
			closeSessionForm();
			captureVideoForm = null;

		}
		else if (sessionForm != null) {
			sessionForm.setContentPane(getContentPane());

			if (session != null) {

				sessionForm.clearSession();

			}

			closeSessionForm();

			this.setContentPane(getMainBackgroundPane());

			// A session that was filled in goes on to recording when the session form asks for it;
			// any other caller just returns to the main screen.
			if (session != null && closeCaptureVideo) {

				openCaptureForm();

			}

			return true;

		}

		this.setContentPane(getMainBackgroundPane());

		return true;

	}

	/**
	 * The flag selects video (true) or audio-only (false) playback; validate and repaint lay out
	 * the player's pane before playback starts.
	 */
	public void createVideoPlayerForm(boolean video) {
		videoPlayerForm = new VideoPlayerForm(video);
		setMainBackgroundPane(this.getContentPane());
		this.setContentPane(videoPlayerForm.getContentPane());
		videoPlayerForm.setMainForm(this);
		this.setTitle(videoPlayerForm.getTitle());
		validate();
		repaint();
		videoPlayerForm.playVideo();
	}

	@Override
	public void close() {
		backToMainForm(false);
	}

	public void createSessionForm(boolean newSession) {

		// Uses the same strict free-space rule as openCaptureForm; on too little space no session
		// form is created and sessionForm stays unchanged.
		if (DASUtil.getFreeSpace() > JudicialRecorderConstants.MIN_DISK_SPACE) {

			sessionForm = new SessionForm(newSession);
			setMainBackgroundPane(this.getContentPane());
			this.setContentPane(sessionForm.getContentPane());
			sessionForm.setMainForm(this);
			this.setTitle(sessionForm.getTitle());

		}
		else {

			super.ShowMessage("Espaço em Disco Insuficiente", ConstantsLabels
					.getMessageDiskSpace(DASUtil.getFreeSpace()),this.getFrame());

		}

	}

	public class NewSession implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			// A second "Nova" click while a session form is open is ignored.
			if (sessionForm == null) {

				if (backToMainForm(false)) {

					createSessionForm(true);

				}

			}

		}

	}

	public class OpenSession implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			if (backToMainForm(false)) {

				// Checking space here matters because createSessionForm silently skips creation
				// when space is low, and openSession would then run on no form.
				if (DASUtil.getFreeSpace() > JudicialRecorderConstants.MIN_DISK_SPACE) {

					createSessionForm(false);
					sessionForm.openSession();

				}
				else {

					ShowMessage("Espaço em Disco Insuficiente", ConstantsLabels
							.getMessageDiskSpace(DASUtil.getFreeSpace()),getFrame());

				}

			}

		}

	}

	public class OpenManual implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				// Uses a Windows shell command to open manual.pdf with its default handler; the
				// process is started and not waited on.
				Runtime.getRuntime().exec(
						"rundll32 url.dll,FileProtocolHandler " + getPath()
								+ "/manual.pdf");
			}
			catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	public class OpenAboutSystem implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			// The about window is created once and reused on later clicks.
			if (aboutForm == null) {

				aboutForm = new AboutForm();

			}

			aboutForm.setVisible(true);

		}

	}
	

	public class OpenBurner implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {

			openBurner();
			
		}

	}

	public void openBurner() {
			
		try {
			// The burner executable is looked up under the path stored in the system settings, not
			// under the install path.
			File dir = new File(getSystemSettings().getPath()
					+ "/gravador/DeepBurner.exe");
			Runtime.getRuntime().exec(dir.getAbsolutePath());
		}
		catch (IOException e1) {
			e1.printStackTrace();
		}		
		
	}

	public void openBurnCdForm(boolean gravacao) {

		// The flag is forwarded so a caller can end a running capture before burning; session must
		// be set, since its folder name under the install path becomes the burn source.
		if (this.backToMainForm(gravacao)) {
			this.burnCdForm = new BurnCdForm(this.getPath() + "/"
					+ session.getFolderName());
			this.burnCdForm.setMainForm(this);
			this.setMainBackgroundPane(this.getContentPane());
			this.setContentPane(this.burnCdForm.getContentPane());
			this.setTitle(this.burnCdForm.getTitle());
			this.validate();
		}
		
		
	}

}
