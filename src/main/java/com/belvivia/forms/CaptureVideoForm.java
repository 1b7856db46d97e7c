package com.belvivia.forms;

import com.belvivia.constants.JudicialRecorderConstants;
import com.belvivia.useful.DASUtil;
import com.belvivia.useful.FileSinks;
import com.belvivia.useful.SrtManager;

import de.humatic.dsj.DSCapture;

import it.sauronsoftware.jave.EncoderException;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class CaptureVideoForm extends GenericForm {

	private static final long serialVersionUID = 5500947805920664783L;

	private FileSinks fs;

	private SrtManager srtManager;

	private JComboBox people;
	private JEditorPane observationEdit;
	
	private JLabel processNumberEdit;
	
	private JLabel judgeEdit;
	
	private JLabel analystEdit;
	
	private MainForm mainFrame;
	
	private TermForm termForm;
	
	private JList srtJList;
	
	private InstructionsForm instructionsForm;

	private JLabel timer = new JLabel("0");

	private Thread timerThread;

	private JLabel processingLabel;

	private Thread messageThread;

	private Thread audioThread;

	private JLabel termEdit;

	/**
	 * Construtor
	 */
	public CaptureVideoForm() {
		makeCaptureVideoForm();
	}

	/**
	 * Construtor
	 * @param mainFrame
	 */
	public CaptureVideoForm(MainForm mainFrame) {
		this.mainFrame = mainFrame;
		makeCaptureVideoForm();
	}
	
	@Override
	public void close() {
		
	}
	
	/**
	 * Formulário de informação sobre a audiência. (Processo, Juiz, Analista)
	 * Formulário para captura do Video, Criação e inclusão de Lista Srt
	 */
	public void makeCaptureVideoForm() {

		getContentPane().setName("captureFormPane");
		getBackgroundPanel().setLayout(new MigLayout());

		srtManager = new SrtManager();

		// Fecha a janela
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		setTitle("Re-gravação de Audiências"); // Titulo da Janela

		// Capture has to be opened before the information edits and Srt objects are built. Those
		// steps read the session, which validData checks here.
		openCaptureDevice();

		// Without a session the form has been disposed and the rest is not built.
		if (!validData())
			return;

		createInformationEdits();

		createSrtObjects();

		createTermButtons();

	}

	/**
	 * Inicia O Capturador de audiência.
	 */
	public void startCaptureDevice() {
		// On the first call a new FileSinks is made. On later calls the existing graph is shown
		// and played again. In both cases capture is then pointed at the session's video file
		// under mainFrame.getPath().
		if (fs == null) {
			fs = new FileSinks();
		} else {
			fs.getGraph().setVisible(true);
			fs.getGraph().redraw();
			fs.getGraph().play();
			repaint();
			this.setSize(800, 600);
			// Maximiza tela
			this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		}
		fs.captureVideo(mainFrame.getPath() + "/" + mainFrame.getSession().getVideo().getVideoFileName(),
				mainFrame.getSession().getSessionCode());
		fs.getFrame().setName("videoFrame");
	}

	/**
	 * Retorna o Formulario de Sessão - Cria, Edita e Finaliza uma sessão de
	 * Audiência.
	 * 
	 * @return SessionForm
	 */
	public SessionForm getSessionForm() {
		return mainFrame.getSessionForm();
	}

	// Metodos para Criacao do Formulario:
	// ----------------------------------------------------
	/**
	 * Cria Botões para gerar os termos e para iniciar e parar gravação
	 * */
	public void createTermButtons() {
		super.makeButton("Gerar Termo de Assinaturas", new GenerateSignatureTerm(), getButtonPanel(), false);
		super.makeButton("Gerar Termo de Audiência", new GenerateTerm(), getButtonPanel(), true);
		

		JButton startButton = new JButton();
		startButton.setText("Iniciar Gravação");
		startButton.setBackground(new Color(0, 255, 0));
		startButton.setForeground(new Color(255, 255, 255));
		startButton.addActionListener(new StartRecording());

		JButton finishButton = new JButton();
		finishButton.setText("Terminar Gravação");
		finishButton.setBackground(new Color(255, 0, 0));
		finishButton.setForeground(new Color(255, 255, 255));
		finishButton.addActionListener(new FinishRecording());

		getButtonPanel().add(startButton);
		getButtonPanel().add(finishButton);
	}

	/**
	 * Plugin para voltar ao formulário principal
	 */
	public class Exit implements ActionListener {

		public void actionPerformed(ActionEvent actionEvent) {
			mainFrame.backToMainForm(true);

		}
	}

	/**
	 * Cria Objetos para inclusão de Participantes, Tempo de fala da pessoa e
	 * Observação/Anotação
	 */
	public void createSrtObjects() {

		boolean add = false;

		// The participant panel is added only the first time. On later calls only the combo box
		// reference is replaced, so the one on screen stays the old instance.
		if (people == null) {
			add = true;
		}

		people = new JComboBox(mainFrame.getSession().getPeople().toArray());

		if (add) {
			JPanel peoplePanel = new JPanel();
			peoplePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			peoplePanel.setSize(200, 20);
			peoplePanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
			people.setSize(200, 20);

			JLabel participantLabel = new JLabel();
			participantLabel.setText("Participante:");
			peoplePanel.add(participantLabel);
			peoplePanel.add(people);
			super.getButtonPanel().add(peoplePanel, "wrap");
		}

		observationEdit = new JEditorPane();
		super.getButtonPanel().add(makeEdit("Assunto: ", observationEdit, null), "wrap");

		super.makeButton("Inicio do Assunto", new StartSpeaking(), getButtonPanel(), false);
		super.makeButton("Fim do Assunto", new StopSpeaking(), getButtonPanel(), true);

	}

	/**
	 * Cria os Objetos de informacao da sessao: Número do Processo, Juiz,
	 * Analista
	 */
	public void createInformationEdits() {
		
		processNumberEdit = new JLabel();
		judgeEdit = new JLabel();
		analystEdit = new JLabel();
		termEdit = new JLabel();
		
		processNumberEdit.setText("Número do Processo:" + mainFrame.getSession().getSessionCode());
		judgeEdit.setText("Juiz(a):" + mainFrame.getSession().getSystemSettings().getJudge());
		analystEdit.setText("Analista/Técnico(a):" + mainFrame.getSession().getSystemSettings().getAnalyst());
		termEdit.setText("Termo de Audiência:" + mainFrame.getSession().getTerm());	
		
		super.makeButton("Instruções", new OpenInstructions(), false);
		
		super.makeButton("Sair", new EndSession(), true);
		getButtonPanel().add(processNumberEdit);
		getButtonPanel().add(judgeEdit,"gapleft 10, wrap");
		getButtonPanel().add(analystEdit);
		getButtonPanel().add(termEdit, "gapleft 10, wrap");
	}

	/**
	 * Método para iniciar Captura do Video da Camera e microfone.
	 */
	public void openCaptureDevice() {
		// Without a session the form is disposed and capture is never opened.
		if (!validData()) {
			ShowMessage("Erro", "É necessario criar uma Sessão antes de gravar..", getFrame());
			this.dispose();
		} else {
			startCaptureDevice();
			getContentPanel().add(fs.getFrame(), "wrap");
			getContentPanel().add(timer, "wrap");
		}
	}
	
	/**
	 * Plugin para abrir as instruções
	 */
	
	public class OpenInstructions implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The instructions form is created once and then reused on every later click.
			if(instructionsForm == null){
				instructionsForm = new InstructionsForm();
			}
			instructionsForm.setVisible(true);
		}

	}

	private boolean validData() {

		if (mainFrame.getSession() == null) {
			return false;
		}
		return true;
	}

	/**
	 * Finaliza a gravação e salva o arquivo srt
	 */
	public void finishRecording() {
		// Faz o processamento e cria o Srt.
		try {
			// The Srt file is saved before the recorder is stopped and the audio is extracted. An
			// IOException is shown to the user, and the processing still goes ahead.
			DASUtil.saveToFile(mainFrame.getSession().getVideo().getVideoSrt(), mainFrame.getPath() + "/"
					+ mainFrame.getSession().getVideo().getSrtFilename());
		} catch (IOException e1) {
			e1.printStackTrace();
			ShowMessage("Erro", "Não foi possível salvar o arquivo de assuntos (Srt).", getFrame());
		}
		
		stopRecorder();
		// Both threads are started straight away. The processing label is added on one thread and
		// removed on the other when extraction ends, once the first thread has added it.
		messageThread = new Thread(new AudioMessageProcessingThread());
		messageThread.start();
		audioThread = new Thread(new AudioProcessingThread());
		audioThread.start();
		
	}

	public class AudioMessageProcessingThread implements Runnable{
		@Override
		public void run() {
			addAudioProcessingMessage();
		}
	}
	
	public class AudioProcessingThread implements Runnable{
		@Override
		public void run() {
			// Extraction reads the video file that the capture wrote. It must run only after
			// stopRecorder has stopped and released the graph.
			extractAudio();
			JButton finishButton = new JButton();
			finishButton.setText("Finalizar Audiência: Gravar/Copiar Mídias");
			finishButton.setBackground(new Color(255, 0, 0));
			finishButton.setForeground(new Color(255, 255, 255));
			finishButton.addActionListener(new EndSession());
			getButtonPanel().add(finishButton, "wrap");
			try {
				messageThread.join();
			} catch (InterruptedException e) {
			}
			getButtonPanel().remove(processingLabel);
			CaptureVideoForm.this.validate();
			mainFrame.validate();
		}
	}
	
	public void addAudioProcessingMessage(){
		processingLabel = new JLabel("Estamos processando o audio, favor aguarde alguns instantes...");
		processingLabel.setBackground(new Color(255, 0, 0));
		getButtonPanel().add(processingLabel);
		mainFrame.validate();
	}

	public void extractAudio() {

		// Extrai o audio do video.
		File source = new File(mainFrame.getPath() + "/" + mainFrame.getSession().getVideo().getVideoFileName());
		File target = new File(mainFrame.getPath() + "/" + mainFrame.getSession().getVideo().getAudioFileName());

		try {
			DASUtil.extractAudioToMp3(source, target);
		} catch (IllegalArgumentException | EncoderException e) {
			// EncoderException also covers InputFormatException.
			e.printStackTrace();
			ShowMessage("Erro", "Não foi possível extrair o audio do vídeo.", getFrame());
		}

	}
	
	public void openTermForm(int termType){
		termForm = new TermForm();
		termForm.setMainForm(mainFrame);
		termForm.createEditor(termType);
	}
	

	/**
	 * Plugin para abrir a sessão com opção de edição
	 * 
	 */
	public class EditSession implements ActionListener {

		public void actionPerformed(ActionEvent actionEvent) {
			mainFrame.createSessionForm(false);
			mainFrame.getSessionForm().setSession(mainFrame.getSession());
			mainFrame.getSessionForm().toFront();
		}
	}
	
	public class GenerateSignatureTerm implements ActionListener {

		public void actionPerformed(ActionEvent actionEvent) {
			openTermForm(JudicialRecorderConstants.SIGNATURE_TERM);
		}

	}
	
	public class GenerateTerm implements ActionListener {

		public void actionPerformed(ActionEvent actionEvent) {
			openTermForm(JudicialRecorderConstants.SESSION_TERM);
		}

	}

	/**
	 * Plugin para Terminar a gravação da audiência
	 * 
	 */
	public class FinishRecording implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			finishRecording();
			// The button is disabled after the first click, so recording can only be finished once
			// per form.
			JButton eventSourceButton = ((JButton) actionEvent.getSource());
			eventSourceButton.setEnabled(false);
		}

	}

	/**
	 * Plugin para Iniciar a gravação da audiência
	 * 
	 */
	public class StartRecording implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			startRecording();
			// The button is disabled so that only one recording and one timer thread are ever
			// started.
			JButton eventSourceButton = ((JButton) actionEvent.getSource());
			eventSourceButton.setEnabled(false);

		}

	}

	/**
	 * Método para iniciar a gravação e o Tempo da gravação
	 */
	public void startRecording() {
		((DSCapture) fs.getGraph()).record();

		timerThread = new Thread(new RecordTimer(), "timer");
		timerThread.setPriority(Thread.MIN_PRIORITY);
		timerThread.start();
	}

	/**
	 * Classe que atualiza o tempo da gravação enquanto o gravador estiver ativo
	 * */
	public class RecordTimer implements Runnable {

		public void run() {
			// This is a busy loop that updates the label for as long as the graph stays active. It
			// ends only when stopRecorder stops the graph, and then it hides the timer.
			while (fs.getGraph().getActive()) {
				resetTimer();
			}
			timer.setVisible(false);
			mainFrame.validate();
		}
	}

	/**
	 * Método para atualizar o contador de tempo
	 */
	public void resetTimer() {
		// A new SrtManager is created on each tick so that the numbering and start/stop state of
		// the shared srtManager are never touched.
		SrtManager srt = new SrtManager();
		String time = srt.getElapsedTimeHoursMinutesSecondsString(fs.getGraph().getTime());

		timer.setText("Tempo de Gravação: " + time);
		mainFrame.validate();
	}

	/**
	 * Classe para adicionar o Tempo de Inicio de fala.
	 * 
	 */
	public class StartSpeaking implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			// While getTime() is zero or less (nothing recorded yet), the click does nothing.
			if (fs.getGraph().getTime() > 0) {
				srtManager.setSrtTimeStart(srtManager.getElapsedTimeHoursMinutesSecondsString(fs.getGraph().getTime()));
			}
		}
	}

	/**
	 * Classe para adicionar o Tempo de Final da fala
	 * 
	 */
	public class StopSpeaking implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			stopSpeaking();
		}

	}

	/**
	 * Para finalizar fala da pessoa, adiciona a informacao no arquivo Srt
	 */
	public void stopSpeaking() {

		if (fs.getGraph().getTime() > 0) {
			// A stop without a matching start is ignored. This stops a subtitle from being written
			// with a missing start time.
			if (srtManager.getSrtTimeStart() == null) {
				return;
			}
			srtManager.setSrtTimeStop(srtManager.getElapsedTimeHoursMinutesSecondsString(fs.getGraph().getTime()));
			String speakerText = people.getSelectedItem().toString();
			if (!observationEdit.getText().isEmpty()) {
				// With an observation the text becomes two lines, for example " - Person : \n -
				// text". The leading dash is what lets editSrtContent recognise it as editable.
				speakerText = " - " + speakerText + " : \n - " + observationEdit.getText();
			}
			srtManager.setText(speakerText);
			mainFrame.getSession().getVideo().getVideoSrt().addAll(srtManager.getLinesSrt());
			updateSrtList();
			// The number goes up only after the lines are added, and both times are then cleared.
			// The next start/stop pair therefore makes a new numbered block.
			srtManager.setSrtNumber(srtManager.getSrtNumber() + 1);
			srtManager.setSrtTimeStart(null);
			srtManager.setSrtTimeStop(null);
			observationEdit.setText("");
			observationEdit.grabFocus();
		}
	}

	/**
	 * Função para Adicionar Instruções e botões de edição dos assuntos ao painel
	 * @param panel
	 * @return
	 */
	public JPanel makeEditSrtObjects(JPanel panel) {

		JPanel instructionsPanel = new JPanel(new MigLayout());

		instructionsPanel.add(new JLabel("Instruções para os Editar/Excluir os Assuntos:"),"wrap");
		instructionsPanel.add(new JLabel("     1) Selecione o assunto ao lado e clique em Editar"),"wrap");
		instructionsPanel.add(new JLabel("     2) ou Selecione o assunto ao lado e clique em Excluir"),"wrap");
		instructionsPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		
		super.makeButton("Editar Assunto", new EditSrtContent(), instructionsPanel, false);
		super.makeButton("Excluir Assunto", new DeleteSrtContent(), instructionsPanel, false);
		panel.add(instructionsPanel, "wrap");

		return panel;

	}

	/**
	 * Método que atualiza a lista de Srt
	 */
	public void updateSrtList() {

		JPanel panel = new JPanel(new MigLayout());
		panel.setName("listPanel");
		panel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		GenericForm.MakeJList<String> srtJListMaker = new MakeJList<String>(mainFrame.getSession().getVideo().getVideoSrt(), null,
				"srtList", panel, "Informações da Audiencia: ", srtJList, false);

		makeEditSrtObjects(panel);
		// The earlier list panel, named "listPanel", is removed before the new one is added, so only
		// one copy is ever shown.
		if (getPanel("listPanel") != null) {
			getBackgroundPanel().remove(getPanel("listPanel"));
		}
		getBackgroundPanel().add(srtJListMaker.mainPanel, "cell 0 1 4 1");
		mainFrame.validate();
		this.validate();

	}
/**
 * parar o gravador
 */
	public void stopRecorder() {

		for (Component comp : getContentPanel().getComponents()) {
			// This compares with == rather than equals. It matches only because the name comes
			// from the same string literal set in startCaptureDevice.
			if (comp.getName() == "videoFrame") {
				getContentPanel().remove(comp);
				// The graph is stopped and disposed only when the video frame is found in the
				// content panel. If the frame is missing, the recorder is left running.
				fs.getGraph().stop();
				fs.getGraph().dispose();
				mainFrame.validate();
				this.validate();
			}

		}

	}

	/**
	 * Função para editar srt content
	 *
	 */
	public class EditSrtContent implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			editSrtContent(false);
		}

	}

	/**
	 * Função para excluir srt content
	 *
	 */
	public class DeleteSrtContent implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			editSrtContent(true);
		}

	}

	/**
	 * Método que edita ou exclui o assunto selecionado na lista Srt.
	 */
	public void editSrtContent(boolean delete) {
		JPanel listPanel = (JPanel) getComponent("listPanel", getBackgroundPanel());
		JPanel srtListPanel = (JPanel) getComponent("srtListJLP", listPanel);
		listPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		srtListPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		JScrollPane scrollPanel = (JScrollPane) getComponent("srtList", srtListPanel);
		scrollPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		JList list = (JList) scrollPanel.getViewport().getComponent(0);
		String newValue;

		// Nenhum assunto selecionado
		if (list.getSelectedValue() == null) {
			return;
		}

		// Only entries whose first two characters trim to "-" can be edited or deleted, which in
		// practice means the text lines built by stopSpeaking. Index, timing and blank lines are
		// left unchanged, so the numbering and timestamps stay intact.
		String selected = list.getSelectedValue().toString();
		if (selected.substring(0, Math.min(2, selected.length())).trim().equals("-")) {
			
			if(delete){
				// Deleting swaps the text for " - " rather than dropping the entry. The subtitle
				// block therefore keeps the same number of lines, and because it still starts with
				// "-" it can be edited again later.
				newValue = " - ";
			}else{
				newValue = JOptionPane.showInputDialog("Assunto", list.getSelectedValue());
				// If the dialog is cancelled (null) or left blank, the old text is written back
				// unchanged, so the entry is never emptied by accident.
				if(newValue == null || newValue.trim().equals("")){
					newValue = list.getSelectedValue().toString();
				}
				
			}
			
			
			// The remove and re-insert both use the index of the current selection, so the new
			// value takes the old entry's place. This works only while the JList and the video's
			// Srt list are in the same order, which holds because updateSrtList builds the list
			// straight from that collection.
			mainFrame.getSession().getVideo().getVideoSrt().remove(list.getSelectedIndex());
			mainFrame.getSession().getVideo().getVideoSrt().add(list.getSelectedIndex(),newValue);
			updateSrtList();
		}

	}


	public class OpenSession implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			mainFrame.createSessionForm(false);
		}
	}
	
	
	public class EndSession implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			burnCd();
		}
	}
	
	public void burnCd(){
		mainFrame.openBurnCdForm(true);
	}
	
}
