/*
 * Shows a window where the user edits the court and staff details used by the other forms, and
 * writes them to disk. The constructor stacks seven labelled editors, fills them from the settings
 * held by mainFrame, and adds a save button. Saving, from either the button or close(), builds a
 * new SystemSettings from the editor texts and hands it to mainFrame. It then lets mainFrame work
 * out the storage path and serializes the object there. Only after the write succeeds does control
 * return to the main form and the window close.
 */
package com.belvivia.forms;

import com.belvivia.entities.SystemSettings;
import com.belvivia.useful.DASUtil;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

/**
 * 
 * Interface de configuracoes do sistema.
 * 
 * 
 */

public class SystemsSettingsForm extends GenericForm {

	private static final long serialVersionUID = 717075061097775615L;
	private JEditorPane juizEdit;
	private JEditorPane analistaEdit;
	private JEditorPane comarcaEdit;
	private JEditorPane varaEdit;
	private JEditorPane tribunalEdit;
	private JEditorPane cidadeEdit;
	private JEditorPane estadoEdit;
	private JPanel editorPanel;
	private MainForm mainFrame;
	
	/**
	 * Builds nothing: the editors and mainFrame are set only by the other constructor.
	 */
	public SystemsSettingsForm(){}

	public SystemsSettingsForm(MainForm mainFrame) {
		
		this.mainFrame = mainFrame;
		
		//Configura Titulo.
		setTitle("Configurações do Sistema");	
		
		// The editors must exist before makeEdit places them and before loadSystemSettings writes
		// into them.
		juizEdit = new JEditorPane();
		analistaEdit = new JEditorPane();
		comarcaEdit = new JEditorPane();
		varaEdit = new JEditorPane();
		tribunalEdit = new JEditorPane();
		cidadeEdit = new JEditorPane();
		estadoEdit = new JEditorPane();
		
		editorPanel = new JPanel();
		// Zero rows with one column lets GridLayout add as many rows as needed, so each of the
		// seven labelled editors gets its own full-width row of equal height.
		editorPanel.setLayout(new GridLayout(0,1));
		
		editorPanel.add(makeEdit("     Juiz(a):", juizEdit, null));
		editorPanel.add(makeEdit("Analista/Técnico(a):", analistaEdit, null));
		editorPanel.add(makeEdit("     Comarca:", comarcaEdit, null));
		editorPanel.add(makeEdit("     Vara:", varaEdit, null));
		editorPanel.add(makeEdit("Tribunal:", tribunalEdit, null));
		editorPanel.add(makeEdit("  Cidade:", cidadeEdit, null));
		editorPanel.add(makeEdit("  Estado:", estadoEdit, null));
		
		//Adiciona o editorPanel no conteudo da janela.
		super.getContentPanel().add(editorPanel);
		
		//Carrega Configuracoes do sistema.
		loadSystemSettings();
		
		//Salvar e Fechar
		makeButton("Salvar e Fechar", new SaveAndClose(), true);
	}
	
	/**
	 * Closing the window saves instead of discarding, so it goes through the same write, return
	 * and dispose path as the button.
	 */
	@Override
	public void close(){			
		recordSystemSettings();		
	}
	
	public void recordSystemSettings(){
		
		// A fresh object replaces the old one, so nothing from the previous settings survives
		// except the fields set below.
		mainFrame.setSystemSettings(new SystemSettings());		
		mainFrame.getSystemSettings().setJudge(juizEdit.getText());
		mainFrame.getSystemSettings().setAnalyst(analistaEdit.getText());		
		mainFrame.getSystemSettings().setComarca(comarcaEdit.getText());
		mainFrame.getSystemSettings().setVara(varaEdit.getText());		
		mainFrame.getSystemSettings().setTribunal(tribunalEdit.getText());
		mainFrame.getSystemSettings().setCity(cidadeEdit.getText());
		mainFrame.getSystemSettings().setState(estadoEdit.getText());
		
		// The path is configured first so that the stored path and the file location both come
		// from the same getPath() value.
		mainFrame.configurePath();
		
		mainFrame.getSystemSettings().setPath(mainFrame.getPath());
		
		try {
			// The file goes to "<path>/system.dat". A failed write is
			// shown, and the form stays open.
			DASUtil.serializeObjectToFile(mainFrame.getSystemSettings(), mainFrame.getPath()+"/system.dat", "system.dat");
		} catch (IOException e) {
			e.printStackTrace();
			ShowMessage("Erro", "Não foi possível salvar as configurações.", getFrame());
			return;
		}
		
		// Reached only when serialization did not throw.
		mainFrame.backToMainForm(false);
		
		dispose();
	}
	
	public void loadSystemSettings(){
		
		// If loading leaves no settings on mainFrame, the editors keep their empty text.
		mainFrame.loadSystemSettings(false);
		
		if(mainFrame.getSystemSettings()!=null){
			juizEdit.setText(mainFrame.getSystemSettings().getJudge());
			analistaEdit.setText(mainFrame.getSystemSettings().getAnalyst());		
			comarcaEdit.setText(mainFrame.getSystemSettings().getComarca());
			varaEdit.setText(mainFrame.getSystemSettings().getVara());
			tribunalEdit.setText(mainFrame.getSystemSettings().getTribunal());
			cidadeEdit.setText(mainFrame.getSystemSettings().getCity());
			estadoEdit.setText(mainFrame.getSystemSettings().getState());
						
		}
	}
	
	/**
	 * Salvar configuracoes e voltar para o menu principal.
	 * 
	 * 
	 */

	public class SaveAndClose implements ActionListener {
		
		public void actionPerformed(ActionEvent e) { 										
			recordSystemSettings();
				
		}
	}
	
}
