/*
 * Hearing data screen: the user types the process number, picks a term and adds participants with
 * a type, either for a new hearing or, in re-recording mode, after opening a saved hearing folder.
 * All actions share the session field: key releases, the participant list and the editors all
 * write into it. saveSession serializes it to session.obj in a folder named after the process
 * number, under the path from the main form's settings, and copies SGAPlayer.jar there. Control
 * then returns to MainForm, which receives the session. setMainForm must be called before the
 * buttons are used, since most handlers and makePeopleList use mainFrame.
 */
package com.belvivia.forms;

import com.belvivia.constants.ConstantsLabels;
import com.belvivia.constants.JudicialRecorderConstants;
import com.belvivia.entities.Person;
import com.belvivia.entities.Session;
import com.belvivia.useful.DASSwingUtil;
import com.belvivia.useful.DASUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class SessionForm extends GenericForm {

	private static final long serialVersionUID = 717075061097775615L;
	private Session session;
	private JEditorPane sessionCodeEdit, personName;
	private MainForm mainFrame;
	private JComboBox peopleTypes, sessionTerms;
	private JList peopleList;
	/**
	 * Read only while createSessionForm builds the layout, so changing it afterwards alters
	 * nothing on screen.
	 */
	boolean newSession = false;

	public SessionForm(boolean newSession){

		this.newSession = newSession;
		createSessionForm();

	}

	public void setMainForm(MainForm mainForm){
		mainFrame = mainForm;
	}

	public void createSessionForm(){
		
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		// Leaves the button panel as the only column, so the participant list added later becomes
		// the second column; getContentPanel returns null afterwards.
		this.getBackgroundPanel().remove(this.getContentPanel());
		this.setTitle("Nova Audiência");		
		JPanel buttons = new JPanel(new MigLayout());
		
		buttons.setBackground(JudicialRecorderConstants.getBackGroundColor());
		
		// In new-hearing mode the heading shares a row with the Sair button; in re-recording mode
		// it takes its own row, and the open-folder and Sair buttons share the next one.
		buttons.add(new JLabel(( newSession ? "Informe os dados da Audiência:" : "RE-GRAVAÇÃO DE AUDIÊNCIAS:" )), ( newSession ? "" : "wrap" ));
		
		if(!newSession){
			buttons.add(new JLabel("Selecione APENAS A PASTA da audiência e clique em abrir:"), "wrap");
			super.makeButton("Abrir pasta de Audiência", new OpenSession(), buttons, false);
		}
		
		super.makeButton("Sair", new Exit(), buttons, true);
		
		if(!newSession){
			
			buttons.add(DASSwingUtil.getLine(), "wrap");
			buttons.add(new JLabel("OU"), "center, wrap");
			buttons.add(DASSwingUtil.getLine(), "wrap");
			buttons.add(new JLabel("Dados da Audiência:"), "wrap");
			
		}
		
		super.getButtonPanel().add(buttons, "wrap");
		
		// A fresh Session that SessionCodeListener fills as the process number is typed.
		session = new Session();

		super.getButtonPanel().add(makeEdit("Número do Processo:", sessionCodeEdit = new JEditorPane(), new SessionCodeListener()), "wrap");		
		sessionTerms = new JComboBox(Session.getTerms());
		super.makeComboBox("Termo de Audiência:", super.getButtonPanel(), sessionTerms);
		super.getButtonPanel().add(makeEdit("Participante: ", this.personName = new JEditorPane(), null), "wrap");		
		this.peopleTypes = new JComboBox(Person.getPeopleTypes());
		super.makeComboBox("Tipo :              ", super.getButtonPanel(), this.peopleTypes);
		
		super.makeButton("Incluir Participante", new AddPerson(), super.getButtonPanel(), true);
		super.getButtonPanel().add(DASSwingUtil.getLine(), "wrap");
		
		super.makeButton("Salvar dados e Iniciar gravação agora", new BackToRecorder(), super.getButtonPanel(), true);
		super.makeButton("Salvar dados e Gravar Depois", new SaveAndExit(), super.getButtonPanel(), true);
		super.getButtonPanel().add(new JLabel(""));
	}

	/**
	 * The main form keeps the old session object; this form continues with an empty one.
	 */
	public void clearSession(){

		if(mainFrame != null)
			mainFrame.setSession(session);

		session = new Session();

	}

	public Session getSession(){
		return this.session;
	}

	public void setSession(Session session){
		this.session = session;
	}


	/**
	 * Rebuilds the participant column from scratch: a new "listPanel" with the session's people
	 * list (person appended first when non-null) and Remove and Edit buttons replaces any earlier
	 * one in the background panel.
	 */
	public void makePeopleList(Person person){

		peopleList = new JList();
		JPanel panel = new JPanel(new MigLayout());
		
		panel.setName("listPanel");
		
		// The non-null title wraps the scroll pane in the "peopleListJLP" panel, which is the path
		// getSelectedPerson walks.
		GenericForm.MakeJList<Person> mj = new GenericForm.MakeJList<Person>(session.getPeople(), person, "peopleList", panel, "Lista De Pessoas", peopleList, true);

		if(getPanel("listPanel") != null)
			getBackgroundPanel().remove(getPanel("listPanel"));

		JPanel buttonPanel = new JPanel(new MigLayout());

		super.makeButton("Remover Participante", new RemovePerson(), buttonPanel, false);
		super.makeButton("Editar Participante", new EditPerson(), buttonPanel, false);

		mj.mainPanel.add(buttonPanel);

		getBackgroundPanel().add(mj.mainPanel, "wrap");

		mainFrame.validate();
		validate();

	}

	/*
	 * ActionPerformed AddPerson
	 */
	public class AddPerson implements ActionListener {

		public void actionPerformed(ActionEvent e){

			addPerson();
			
		}

	}

	public void addPerson(){

		// An empty name shows a message and leaves the list unchanged.
		if(!personName.getText().isEmpty()){

			Person person;
			
				if(personName.getText() != null)
					person = new Person(personName.getText(), peopleTypes.getSelectedItem().toString());				
				else
					person = null;
				
				// The name editor is cleared and refocused only after the list has been rebuilt
				// with the new person.
				makePeopleList(person);
				personName.setText("");
				personName.grabFocus();
				
		}
		else ShowMessage("Participante Vazio", "É necessário informar o nome da pessoa!", this.getFrame());


	}

	public Person getSelectedPerson(){

		
		// Walks listPanel, then peopleListJLP, then the peopleList scroll pane, then the
		// viewport's first child to reach the displayed JList.
		JPanel listPanel = (JPanel)getComponent("listPanel", getBackgroundPanel());
		JPanel panel = (JPanel)getComponent("peopleListJLP",listPanel);
		JScrollPane scrollPanel = (JScrollPane)getComponent("peopleList", panel);		
		JList list = (JList)scrollPanel.getViewport().getComponent(0);
			

		// With nothing selected an empty Person is returned.
		if(list.getSelectedIndex()>= 0){

			Person person = new Person();
			String personStr = list.getSelectedValue().toString();

			// List entries have the form "type: name"
			person.setType(personStr.substring(0, personStr.indexOf(":")).trim());
			// Splits at the first colon and trims both sides, so "A:  B C" gives type "A" and name
			// "B C"; later colons stay in the name.
			person.setName(personStr.substring(personStr.indexOf(":")+1, personStr.length()).trim());

			return person;

		}

		else return new Person();
	}

	/*
	 * ActionPerformed RemovePerson
	 */
	public class RemovePerson implements ActionListener {

		public void actionPerformed(ActionEvent e){

			removePerson();
			
		}

	}

	public void removePerson(){

		// List.remove matches through equals on a newly built Person, not by identity.
		session.getPeople().remove(getSelectedPerson());
		makePeopleList(null);

	}

	/*
	 * ActionPerformed EditPerson
	 */
	public class EditPerson implements ActionListener {

		public void actionPerformed(ActionEvent e){

			editPerson();

		}

	}

	public void editPerson(){

			// Selection is read before removePerson rebuilds the list, which would lose it;
			// pressing Include afterwards adds the edited person back.
			personName.setText(getSelectedPerson().getName());
			peopleTypes.setSelectedItem(getSelectedPerson().getType());
			removePerson();
		
	}

	public class SaveAndExit implements ActionListener {

		public void actionPerformed(ActionEvent e){

			// Saving without starting the recorder; the main form then gets no session and is
			// shown again with false.
			saveSession(false);

			mainFrame.setSession(null);
			mainFrame.backToMainForm(false);
			
		}

	}

	public class Exit implements ActionListener {

		public void actionPerformed(ActionEvent e){
			
			// Leaves without saving anything typed on this form.
			mainFrame.setSession(null);
			mainFrame.backToMainForm(false);
			
		}

	}
	/**
	 * With startRecorder true an existing video.mpg in the hearing folder must first be confirmed
	 * for overwrite; then the editor values are copied into the session, the session is written
	 * and the player copied, and only after a successful write does recording start.
	 */
	public void saveSession(boolean startRecorder){
		
		if(session != null){
			
			if(startRecorder){

				// The folder name comes from the session, kept current by SessionCodeListener on
				// each key release.
				File f = new File(mainFrame.getSystemSettings().getPath() + "/" + session.getFolderName() + "/" + "video.mpg");
				
				if(f.exists()){
					
					Object[] options = {"<html>Sim, quero substituir video.<p>(Isso vai gravar por cima do vídeo que esta na pasta)</html>",
					"<html>Não, vou mudar o número do processo.<p>(Permanece na tela de nova audiência)</html>"};
					
					// Index 0 is the first option, the one that overwrites the video.
					int n = JOptionPane.showOptionDialog(this.getFrame(), 
							"<html>ATENÇÃO: Nessa audiência já existe um vídeo gravado!<p><p> Se continuar o vídeo existente será PERDIDO. <p>Deseja continuar?</html>",
							"Audiência ja gravado!",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null, 
							options, 
							options[0]);
					
					if(n != 0) //não, ou janela fechada
						return;
					
				}
			
			}
			
			this.session.setSessionCode(this.sessionCodeEdit.getText());
			// Process number and folder name are the same text.
			this.session.setFolderName(sessionCodeEdit.getText());
			this.session.setTerm(sessionTerms.getSelectedItem().toString());

			File src = new File(mainFrame.getSystemSettings().getPath() + "/" + "SGAPlayer.jar");
			File dst = new File(mainFrame.getSystemSettings().getPath() + "/" + this.session.getFolderName() + "/" + "SGAPlayer.jar");

			// Nothing is written unless DASUtil.verifyFolder accepts the folder name.
			if(DASUtil.verifyFolder(this.session.getFolderName())){

				try {

					DASUtil.serializeObjectToFile(session, mainFrame.getSystemSettings().getPath() + "/" + session.getFolderName() + "/" + "session.obj", "session.obj");
					DASUtil.copyFile(src, dst);

				}
				catch (IOException e1) {
					// On failure a message is shown and the recorder is not started.
					e1.printStackTrace();
					super.ShowMessage("Erro", "Não foi possível salvar os dados da audiência.", this.getFrame());
					return;
				}

				if(startRecorder)
					backToMainForm();

			}
			
		}

	}
	/**
	 * Stops and disposes any running capture form, gives the session the main form's settings if
	 * it has none, hands it over and returns with true.
	 */
	public void backToMainForm(){
		
		if(mainFrame.getCaptureForm() != null){
			
			mainFrame.getCaptureForm().stopRecorder();
			mainFrame.getCaptureForm().dispose();
			
		}
		
		if(session.getSystemSettings() == null)
			session.setSystemSettings(mainFrame.getSystemSettings());

		mainFrame.setSession(session);

		mainFrame.backToMainForm(true);
		
	}

	public class BackToRecorder implements ActionListener {

		public void actionPerformed(ActionEvent e){

			saveSession(true);
			
		}

	}

	/**
	 * Empty: this window is closed through DISPOSE_ON_CLOSE or the Sair button.
	 */
	@Override
	public void close(){

	}	
	
	public void openSession(){
	
		try {
		
			// Opening requires DASUtil.getFreeSpace to report more than 300000000; otherwise a
			// disk-space message is shown.
			if(DASUtil.getFreeSpace() > 300000000l){				

				// Only the chosen folder is asked for; "/session.obj" is appended to find the
				// saved data.
				String objFile = DASUtil.getFolder("Selecione APENAS A PASTA da audiência e clique em abrir:", this.getFrame(), mainFrame.getPath()) + "/session.obj";

				this.session = (Session)DASUtil.openSearializedObject(objFile);
				
				if(this.session == null)
					
					super.ShowMessage("Pasta Errado!", "O diretório selecionado não contém dados de uma audiência, favor selecione outra pasta.", this.getFrame());
				
				else{

					// A null person only redraws the participants loaded with the session.
					this.makePeopleList(null);
					this.sessionCodeEdit.setText(session.getSessionCode());
					this.sessionTerms.setSelectedItem(session.getTerm());					
					mainFrame.setSession(session);
				}
			}

			else
				super.ShowMessage("Espaço em Disco Insuficiente", ConstantsLabels.getMessageDiskSpace(DASUtil.getFreeSpace()), this.getFrame());
		
		} catch (Exception e) {
			// Any exception while choosing or reading the folder shows the same wrong-folder
			// message.
			super.ShowMessage("Pasta Errado!", "O diretório selecionado não contém dados de uma audiência, favor selecione outra pasta.", this.getFrame());
		}

	}
	
	public class OpenSession implements ActionListener {

		public void actionPerformed(ActionEvent e){
			
			openSession();	

		}

	}

	/**
	 * Keeps the session's code and folder name in step with the editor, so the existing-video
	 * check in saveSession sees the number as typed.
	 */
	public class SessionCodeListener implements KeyListener {
		
		public void keyTyped(KeyEvent e) {}
		public void keyPressed(KeyEvent e) {}

		// Read once the key has changed the field; keyTyped runs before the character is in it.
		public void keyReleased(KeyEvent e) {
			
			session.setSessionCode(sessionCodeEdit.getText());
			session.setFolderName(sessionCodeEdit.getText());
		}
	
	}
	
	/**
	 * Runs the new-hearing form on its own, without setMainForm.
	 */
	public static void main(String [] args){
		
		SessionForm sessionForm = new SessionForm(true);
		
		sessionForm.setVisible(true);
		
	}
}
