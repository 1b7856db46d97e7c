/*
 * Lets the user choose a recorded hearing folder, plays the media file found there in an embedded
 * DSJ movie frame, and lists the folder's video.srt lines so that a chosen topic can be jumped to,
 * edited or blanked. The "Abrir Audiência" button runs playVideo, which stops any current movie.
 * Then startVideoPlayer loads session.obj into the main form, builds the player through
 * MoviePlayer, reads video.srt into srtFile and rebuilds the list panel with updateSrtList. The
 * movie field is shared by every playback method and is null between players. Edits replace one
 * entry in a copy of srtFile, write the whole file back and rebuild the list.
 */
package com.belvivia.forms;

import com.belvivia.entities.Session;
import com.belvivia.useful.DASUtil;

import de.humatic.dsj.DSFiltergraph;
import de.humatic.dsj.DSMovie;
import de.humatic.dsj.SwingMovieController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class VideoPlayerForm extends GenericForm{

	private static final long serialVersionUID = 8103612049966168897L;
	/**
	 * Set by MoviePlayer.createMoviePlayerPanel and reset to null by stopPlayer; startVideo,
	 * pauseVideo and goToPosition dereference it directly, so they need an open player.
	 */
	private DSFiltergraph movie;
	private JInternalFrame videoPlayerFrame;
	private JButton gotoButton;
	private JButton playButton;
	private JButton pauseButton;
	private JList videoSrt;
	private MainForm mainForm;
	/**
	 * One string per video.srt line; list indices equal positions here, which editSrtContent
	 * relies on when it replaces an entry.
	 */
	private List<String> srtFile;
	private JFileChooser fileChooser;
	/**
	 * Name of the media file looked up in the chosen folder: "video.mpg" when the constructor gets
	 * true, otherwise "audio.mp3".
	 */
	private String fileName;
	

	public VideoPlayerForm(boolean video) {
		this.fileName = (video)?"video.mpg":"audio.mp3";
		this.makeVideoPlayerForm();
	}

	public void setMainForm(final MainForm mainForm) {
		this.mainForm = mainForm;
	}

	public void makeVideoPlayerForm(){
		super.setTitle("Reprodução de audiências");
		super.getContentPanel().add(new JLabel("Selecione APENAS A PASTA da audiência e clique em abrir:"), "wrap");
		super.makeButton("Abrir Audiência", new PlayVideo(), super.getContentPanel(), false);
		super.makeButton("Sair", new Exit(), super.getContentPanel(), true);
	}
	
	public void close(){
		mainForm.backToMainForm(false);
	}
	
	/**
	 * setMainForm must have been called first, because mainForm supplies the starting path and
	 * receives the session. A missing selection and a missing media file both end with the same
	 * message and removePlayer.
	 */
	public void startVideoPlayer() {

		fileChooser = DASUtil.getFileChooser("Selecione APENAS A PASTA da audiência e clique em abrir:",
				super.getFrame(), mainForm.getPath());

		if (fileChooser.getSelectedFile() != null) {

			if ((new File(fileChooser.getSelectedFile().getAbsolutePath()
					+ "/" + this.fileName)).exists()) {

				// If session.obj cannot be read, the error is dropped, the main form keeps its
				// previous session and playback still opens.
				try {
					mainForm.setSession((Session) DASUtil
							.openSearializedObject(fileChooser
									.getSelectedFile().getAbsolutePath()
									+ "/session.obj"));
				} catch (IOException | ClassNotFoundException e) {
				}

				videoPlayerFrame = new MoviePlayer() 
						.createMoviePlayerPanel(fileChooser.getSelectedFile()
								.getAbsolutePath()
								+ "/"
								+ this.fileName);
				videoPlayerFrame.setVisible(true);
				videoPlayerFrame.setName("videoPlayer");

				super.getContentPanel().add(videoPlayerFrame, "wrap");

				// The goto button is built only on the first opening, so reopening a folder does
				// not register a second handler.
				if (gotoButton == null) {
					gotoButton = new JButton();
					super.makeButton("Assistir assunto selecionado",
							new GoToPosition(), gotoButton, true);
				}

				videoSrt = new JList();

				try {
					srtFile = DASUtil.readFromFile(fileChooser.getSelectedFile()
							.getAbsolutePath() + "/video.srt");
					this.updateSrtList();
				} catch (IOException e) {
					super.ShowMessage("Arquivo não Criado!",
							"O diretório selecionado não contém uma audiência gravada, favor selecione outra pasta", super.getFrame());
					// A folder with the media file but no readable video.srt is torn down again
					// and no list is shown.
					this.stopPlayer();
					return;
				}

				super.setSize(800, 600);
				super.setExtendedState(JFrame.MAXIMIZED_BOTH);
				// Seeks to the value getDuration returns, so the player starts positioned at the
				// end of the recording.
				this.goToPosition(movie.getDuration());
				super.validate();
				mainForm.validate();

			} else {
				super.ShowMessage("Arquivo não Criado!",
						"A Audiencia escolhida ainda não foi filmado, escolhe outro video para assistir.", super.getFrame());
				this.removePlayer();
			}
		} else {
			super.ShowMessage("Arquivo não Criado!",
					"A Audiencia escolhida ainda não foi filmado, escolhe outro video para assistir.", super.getFrame());
			this.removePlayer();
		}

	}

	public class MoviePlayer implements PropertyChangeListener {

		public void propertyChange(PropertyChangeEvent evt) {

		}

		public JInternalFrame createMoviePlayerPanel(
				String fileName) {

			// This MoviePlayer is passed as the property listener, but its propertyChange ignores
			// every event.
			movie = new DSMovie(fileName, 2, this);
			movie.setLoop(false);
			movie.setPreferredSize(new java.awt.Dimension(500, 500));

			JInternalFrame panel = new JInternalFrame();
			panel.add("Center", movie.asComponent());
			SwingMovieController smc = new SwingMovieController(movie);
			panel.add("South", smc);
			panel.setName("videoPlayer");

			return panel;

		}

	}

	/**
	 * Does nothing when no movie is open; after it runs, movie is null, so a second call is a
	 * no-op.
	 */
	public void stopPlayer() {
		if (movie != null){
			movie.stop();
			movie.dispose();
			getContentPanel().remove(videoPlayerFrame);
			if(this.getComponent("srtList", getButtonPanel()) != null)
			getButtonPanel().remove(this.getComponent("srtList", getButtonPanel()));
			movie = null;
		}

	}

	public class PlayVideo implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			playVideo();
		}
	}

	public void playVideo() {
		if (movie != null) {
			stopPlayer();
		}

		startVideoPlayer();
	}

	public class StartVideo implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			startVideo();
		}
	}

	public class PauseVideo implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			pauseVideo();
		}
	}

	public void startVideo() {
		// Any position under 500 ms is moved up to 500 ms before playing. For example, a time of
		// 120 ms jumps to 500 ms, while 3000 ms is left alone.
		if (movie.getTime() < 500) {
			this.goToPosition(500);
		}
		movie.play();
		mainForm.validate();
	}

	public void pauseVideo() {
		movie.pause();
		mainForm.validate();
	}

	public class Exit implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			close();
		}
	}

	public class BurnCd implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			mainForm.openBurnCdForm(false);
		}
	}

	public class GoToPosition implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			goToPosition(getSelectedPosition());
		}
	}

	/**
	 * The milliseconds value is passed straight to the player with no range check.
	 */
	public void goToPosition(final int milliSeconds) {
		movie.setTimeValue(milliSeconds);
	}

	// Moves the selection around the chosen entry until it lands on an SRT timing line (29 chars)
	// and returns that line's start time in milliseconds.
	public int getSelectedPosition() {
		// Indices below 4 snap to 1, the timing line of the first block. The probes then move +1,
		// -4, +1, +1, +1 looking for a 29-character "hh:mm:ss,mmm --> hh:mm:ss,mmm" line. In
		// blocks of number, timing, text and blank, selecting text at 6 visits 7, 3, 4 and stops
		// at the timing line at 5.
		JList list = getSrtList();
		if(list.getSelectedIndex() < 4){
			list.setSelectedIndex(1);
		}
		String line = list.getSelectedValue().toString();

		if (line.length() != 29) {
			list.setSelectedIndex(list.getSelectedIndex() + 1);
			line = list.getSelectedValue().toString();
			if (line.length() != 29) {
				list.setSelectedIndex(list.getSelectedIndex() - 4);
				line = list.getSelectedValue().toString();
				if (line.length() != 29) {
					list.setSelectedIndex(list.getSelectedIndex() + 1);
					line = list.getSelectedValue().toString();
					if (line.length() != 29) {
						list.setSelectedIndex(list.getSelectedIndex() + 1);
						line = list.getSelectedValue().toString();
						if (line.length()!= 29){
							list.setSelectedIndex(list.getSelectedIndex() + 1);
							line = list.getSelectedValue().toString();
						}
					}
				}
			}
		}

		// If the probes end on a 29-character line without an arrow, the selection moves down one
		// line and 100 ms is returned as the position.
		if (line.substring(13, 16).equals("-->")) {
			return getPositionFromSRTTime(line);
		}else{
			list.setSelectedIndex(list.getSelectedIndex() + 1);
			return 100;
		}
		
		
	}
	

	public int getPositionFromSRTTime(String time) {

		// Reads the start time from fixed offsets. "00:01:02,345 --> ..." gives 345 + 2*1000 +
		// 1*60*1000 = 62345 ms.
		int timeHours = new Integer(time.substring(0, 2));
		int timeMinutes = new Integer(time.substring(3, 5));
		int timeSeconds = new Integer(time.substring(6, 8));
		int milliseconds = new Integer(time.substring(9, 12));
		int result = milliseconds + timeSeconds * 1000 + timeMinutes * 60
				* 1000 + timeHours * 60 * 60 * 1000;
		return result;
	}
	
	/**
	 * Writes to the folder currently selected in fileChooser, so it assumes startVideoPlayer has
	 * already run.
	 */
	public void saveSrtContent(){
		try {
			DASUtil.saveToFile(this.srtFile,fileChooser.getSelectedFile()
					.getAbsolutePath() + "/video.srt");
		} catch (IOException e) {
			super.ShowMessage("Erro", "Não foi possível salvar o arquivo video.srt.", super.getFrame());
		}
	}
	public class EditSrtContent implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			editSrtContent(false);
		}
	}
	public class DeleteSrtContent implements ActionListener {
		public void actionPerformed(final ActionEvent e) {
			editSrtContent(true);
		}
	}
	
	/**
	 * Walks the components named by updateSrtList and MakeJList: listPanel, then srtListJLP, then
	 * the srtList scroll pane, then the first child of its viewport.
	 */
	public JList getSrtList(){
		JPanel listPanel = (JPanel) getComponent("listPanel", getButtonPanel());
		JPanel panel = (JPanel) getComponent("srtListJLP", listPanel);
		JScrollPane scrollPanel = (JScrollPane) getComponent("srtList",
				panel);
		JList list = (JList) scrollPanel.getViewport()
				.getComponent(0);
		return list;
	}
	
	public void editSrtContent(boolean delete){
		
		JList list = getSrtList();
		if (list.getSelectedValue() == null)
			return;
		String selected = list.getSelectedValue().toString();
		// Only entries whose first two characters trim to "-" are editable, so both "- Topic" and
		// the placeholder " - " qualify. Delete writes " - " instead of removing the line, which
		// keeps line count and indices unchanged.
		if(selected.substring(0, Math.min(2, selected.length())).trim().equals("-")){
			String newValue = "";
			if(delete){
				newValue = " - ";
			}else{
				newValue = JOptionPane.showInputDialog(
						"Assunto",
						list.getSelectedValue());
				// A cancelled or blank input keeps the old text, but the file is still rewritten
				// and the list rebuilt.
				if (newValue == null || newValue.trim().equals("")) {
					newValue = list.getSelectedValue()
							.toString();
				}
			}
			List<String> temp = new ArrayList<String>();
			temp.addAll(srtFile);
			// Removing and then inserting at the same index replaces the line in place inside the
			// copy.
			temp.remove(list.getSelectedIndex());
			temp.add(list.getSelectedIndex(), newValue);
			srtFile = temp;
			this.saveSrtContent();
			this.updateSrtList();
		}
	}
	
	/**
	 * Stops the movie without disposing it or clearing the field, so a later stopPlayer still
	 * releases it.
	 */
	public void removePlayer(){
		if(movie != null)
			movie.stop();
		if(this.getComponent("listPanel", getButtonPanel()) != null)
			getButtonPanel().remove(this.getComponent("listPanel", getButtonPanel()));
		mainForm.validate();
	}
	
	@SuppressWarnings("rawtypes")
	public void updateSrtList() {
		MakeJList mj;

		JPanel panel = new JPanel(new MigLayout());
		panel.setName("listPanel");
		mj = new MakeJList(srtFile, null, "srtList", panel,
				"Informações da Audiencia: ", videoSrt, false);

		makeEditSrtObjects(panel);

		// Removes the previous list panel so only one is ever shown. Because it also stops the
		// movie, every edit halts playback.
		this.removePlayer();
		
		// MigLayout cell constraint: column 0, row 1, spanning 4 columns and 1 row.
		getButtonPanel().add(mj.mainPanel, "cell 0 1 4 1");
		mainForm.validate();
		validate();
	}
	
	public JPanel makeEditSrtObjects(JPanel panel){
		JPanel instructionsPanel = new JPanel(new MigLayout());
		instructionsPanel.add(new JLabel("Instruções para os Editar/Excluir os Assuntos:"), "wrap");
		instructionsPanel.add(new JLabel("     1) Selecione o assunto ao lado e clique em Editar"), "wrap");
		instructionsPanel.add(new JLabel("     2) ou Selecione o assunto ao lado e clique em Excluir"), "wrap");
		panel.add(instructionsPanel, "wrap");
		
		JPanel buttonPanel = new JPanel(new MigLayout());
		super.makeButton("Editar Assunto",	new EditSrtContent(), buttonPanel, false);
		super.makeButton("Excluir Assunto",	new DeleteSrtContent(), buttonPanel, true);
		
		// The play and pause buttons are recreated on each rebuild, so the fields always point to
		// those in the newest panel.
		playButton = new JButton();
		playButton.setText("Iniciar Reprodução");
		playButton.setBackground(new java.awt.Color(0, 255, 0));
		playButton.setForeground(new java.awt.Color(255, 255, 255));
		playButton.addActionListener(new StartVideo());
		pauseButton = new JButton();
		pauseButton.setText("Pausar Reprodução");
		pauseButton.setBackground(new java.awt.Color(255, 0, 0));
		pauseButton.setForeground(new java.awt.Color(255, 255, 255));
		pauseButton.addActionListener(new PauseVideo());
		buttonPanel.add(playButton);
		buttonPanel.add(pauseButton, "wrap");
		
		panel.add(buttonPanel);
		
		return panel;
	}
	
}
