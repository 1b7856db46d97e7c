/*
 * Builds an editable court term, either a signature term or a hearing term, from an HTML template
 * filled with session and settings data, and shows it in a document editor with a toolbar. Each
 * template carries <TAG> placeholders that pass through three steps in order. replaceInfo inserts
 * process, date, time and court data, replacePeople inserts names from the session's people, and
 * replaceClean removes leftover markers. List placeholders are kept at the end of each
 * replacement, so every matching person appends to the list, and the final step strips the
 * trailing marker. getSession reads through mainForm, so setMainForm must be called before
 * createEditor. After the window shows, createEditor swaps the $BRAZAO$ marker in the rendered
 * text for an image.
 */
package com.belvivia.forms;

import com.belvivia.constants.JudicialRecorderConstants;
import com.belvivia.entities.Person;
import com.belvivia.entities.Session;
import com.belvivia.useful.DASSwingUtil;
import com.belvivia.useful.JDocumentEditor;
import com.belvivia.useful.RtfFileFilter;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLEditorKit;

import net.miginfocom.swing.MigLayout;

public class TermForm extends GenericForm{
	
	private static final long serialVersionUID = -5183617670522754897L;
	private MainForm mainForm;
	/**
	 * Shared editor that createEditor fills, the toolbar actions format, and saveFile writes out.
	 */
	JDocumentEditor termEditor = new JDocumentEditor();
	/**
	 * fc is used for saving the term, img for picking an image to insert.
	 */
	JFileChooser fc = new JFileChooser();
	JFileChooser img = new JFileChooser();

	/**
	 * Replaces the inherited content and button panels with a toolbar at the top of the content
	 * pane and a scrolling editor in the background panel, then loads the chosen template.
	 */
	public void createEditor(int termType) {
		
		getBackgroundPanel().remove(getContentPanel());
		getBackgroundPanel().remove(getButtonPanel());		
		createToolbar();

		termEditor.setEditable(true);
		termEditor.setFont(new Font("Arial", Font.PLAIN, 12));
		
		// Only the signature term and the session term insert content. Any other value leaves the
		// editor empty.
		if(termType==JudicialRecorderConstants.SIGNATURE_TERM){
			setTitle("SGA - TERMO DE ASSINATURAS");
			termEditor.insertHTML(getSignatureTerm());
		}else if(termType==JudicialRecorderConstants.SESSION_TERM){
			setTitle("SGA - TERMO DE AUDIÊNCIA");
			termEditor.insertHTML(getSessionTerm());
		}

		JScrollPane scrollPane = new JScrollPane(termEditor);
		
		getBackgroundPanel().add(scrollPane);

		setVisible(true);
		
		// Substitui o marcador $BRAZAO$ pela imagem do brasao.
		int pos = termEditor.getCaretPosition();
		int i = 0;
		for(i=0;i<pos;i++){
			termEditor.setCaretPosition(i);
			termEditor.moveCaretPosition(i+8);
			if(termEditor.getSelectedText().equals("$BRAZAO$")){
				termEditor.insertIcon(DASSwingUtil.getImageIconFromJar("brazao.jpg"));	
				break;
			}
		}

	}
	
	/**
	 * Must run after replacePeople and replaceInfo. cleanText first drops each list's closing
	 * ", <TAG>"; any tag still left (no person of that type) becomes a line break, or is removed
	 * for <WITNESSES> and <REUS>.
	 */
	public String replaceClean(String text){
		
		// Example: witnesses Ana and Bruno leave "Ana, Bruno, <WITNESSES>" after replacePeople,
		// which cleanText turns into "Ana, Bruno".
		String st = cleanText(text);
		
		st = st.replaceAll("<WITNESSES>", "");
		st = st.replaceAll("<WITTNESS_SIGNATURES>", " <br>");
		st = st.replaceAll("<PROMOTORA>", " <br>");
		st = st.replaceAll("<REU>", " <br>");
		st = st.replaceAll("<REUS>", "");
		st = st.replaceAll("<LAWYER_REU>", " <br>");
		st = st.replaceAll("<LAWYER_AUTOR>", " <br>");
		st = st.replaceAll("<PROCESSO>", " <br>");
		st = st.replaceAll("<DATA>", " <br>");
		st = st.replaceAll("<HORA>", " <br>");
		
		return st;
		
	}
	
	/**
	 * Removes the ", <TAG>" suffix that replacePeople leaves after the last name of each list. A
	 * list with no people still has its bare tag, without a comma, which this does not match.
	 * replaceClean then handles it. <WITTNESS_SIGNATURES> has no comma before it, so it is removed
	 * outright.
	 */
	public String cleanText(String text){
		
		String st = text;
		
		st = st.replaceAll(", <WITNESSES>", "" );
		st = st.replaceAll(", <REUS>", "" );
		st = st.replaceAll("<WITTNESS_SIGNATURES>", "" );
		st = st.replaceAll(", <LAWYER_REU>", "" );
		st = st.replaceAll(", <LAWYER_AUTOR>", "" );		
		st = st.replaceAll(", <PROMOTORA>", "" );
		
		return st;
		
	}
	
	/**
	 * Judge and analyst come from the system settings. Each person is then matched by exact type
	 * string, and people of any other type are skipped. List tags are replaced by "name, TAG", so
	 * the tag survives for the next person of that type, and names appear in session order. Each
	 * witness also adds a centred signature line placed before the signature marker. <REU> takes
	 * only the first defendant's name, because the tag is gone after that replacement.
	 */
	public String replacePeople(String text){
		
		String st = text;
		
		st = st.replaceAll("<JUIZ>", getSession().getSystemSettings().getJudge());
		st = st.replaceAll("<ESTAGIARIO_MP>", getSession().getSystemSettings().getAnalyst());
		
		for(Person person : getSession().getPeople()){
			if(person.getType().equals("Testemunha")){
				st = st.replaceAll("<WITNESSES>", person.getName()+ ", " +"<WITNESSES>");
				st = st.replaceAll("<WITTNESS_SIGNATURES>", "<br>" +
						"<center>__________________________________________________________________________________</center>" +
								"<center>Testemunha: "+person.getName()+"</center><br>"+"<WITTNESS_SIGNATURES>");
				
			}else if(person.getType().equals("Promotor(a)")){
				
				st = st.replaceAll("<PROMOTORA>", person.getName() + ", " + "<PROMOTORA>");
			
			}else if(person.getType().equals("Réu")){
				
				st = st.replaceAll("<REU>", person.getName());
				st = st.replaceAll("<REUS>", person.getName() + ", " + "<REUS>");
				
			}else if(person.getType().equals("Advogado(a) Réu")){
				
				st = st.replaceAll("<LAWYER_REU>", person.getName() + ", " + "<LAWYER_REU>");
				
			}else if(person.getType().equals("Advogado(a) Autor")){
				
				st = st.replaceAll("<LAWYER_AUTOR>", person.getName() + ", " +"<LAWYER_AUTOR>");
				
			}
			
		}
		
		return st;
		
	}
	
	/**
	 * <DATA> comes from the session date as dd/MM/yyyy. <HORA> is the clock time when this runs,
	 * for example 14:05:09, not a time stored in the session. The term name is upper-cased for the
	 * heading, and comarca, city and vara come from the session's system settings.
	 */
	public String replaceInfo(String text){
		
		String st = text;
		
		DateFormat dft = new SimpleDateFormat("HH:mm:ss");
		DateFormat dfd = new SimpleDateFormat("dd/MM/yyyy");
		
		st = st.replaceAll("<PROCESSO>", getSession().getSessionCode());
		st = st.replaceAll("<DATA>", dfd.format(getSession().getDate()));
		st = st.replaceAll("<HORA>", dft.format(new Date().getTime()));
		st = st.replaceAll("<SESSION_TERM_TAG>", getSession().getTerm().toUpperCase());
		st = st.replaceAll("<COMARCA>", getSession().getSystemSettings().getComarca());
		st = st.replaceAll("<CIDADE>",getSession().getSystemSettings().getCity());		
		st = st.replaceAll("<VARA>", getSession().getSystemSettings().getVara());
		
		return st;
		
	}
	
	
	/**
	 * Template for the attendance and signature sheet. The spaces and tabs inside the HTML
	 * collapse when rendered, so only the tags shape the layout. $BRAZAO$ is left untouched here
	 * for createEditor to replace.
	 */
	public String getSignatureTerm(){
				
		String st = " "+
				"<html><body>" +

				"<div style='margin-left:100px'>" +

				"<center><b><u>TERMO DE ASSINATURAS</u></b></center>" +
				"<br><br>                                                   " +
				"<br><center>$BRAZAO$</center>" + 
				"<br> <b>Processo:</b>  <PROCESSO> <br>" +
				"                     <b>Data e horário:</b>  <DATA>, <HORA><br>" +
				"            <b> Presentes:</b> <br>"+
				"                                \t<blockquote><p>Juiz(a) de Direito: <JUIZ> </p></blockquote><br>" +				
				"               \t<blockquote><p>Promotor(a) de Justiça: <PROMOTORA> </p></blockquote><br>" +
				"    \t<blockquote><p>Analista/Técnico/Estagiário: <ESTAGIARIO_MP> </p></blockquote><br>" +
				"     \t<blockquote><p>Advogado(a) do Réu: <LAWYER_REU> </p></blockquote><br>" +
				"       \t<blockquote><p>Advogado(a) do Autor: <LAWYER_AUTOR> </p></blockquote><br>" +
				
				"                                                                <b>Testemunhas:</b> <br> " +				
				"                                <WITTNESS_SIGNATURES>  <br> " + 				
				"                            <table width='500' border='0' align='center'> " +
				"       <tr align='center'>" +
				"                                  <td width='50%'>_________________________<br />" +
				"    <JUIZ> </td>" +
				"                               <td width='50%'>_________________________<br />" +
				"    <PROMOTORA> </td>" + 				
				"                         <td width='50%'>_________________________<br />" +
				"    <LAWYER_REU></td>" +				
				"                       </tr>" +
				"                                              <tr align='center'>" +
				"                                  <td>Juiz(a) </td>" +
				"                                     <td>Promotor(a)</td>" +
				"                                  <td>Advogado(a) constituído</td>" +
				"                                </tr>" +
				"                                            </table>" +
				"                                            <br> <br> <br>"+
				"<table width='500' border='0' align='center'> " +
				"       <tr align='center'>" +
				"                                  <td width='50%'>_________________________<br />" +
				"    <ESTAGIARIO_MP> </td>" +
				"  </tr>" +
				"                                              <tr align='center'>" +
				"                                  <td> Acadêmico – Analista </td> " +
				"  " +
				"                                </tr>" +
				"                                            </table>" +
				"                                           <br>" +




				" </body></div></html>" +
				" "+
				""+
				"               ";
		
		// replaceClean must run last, because it strips the trailing list markers that
		// replacePeople appends to.
		st = replaceInfo(st);		
		st = replacePeople(st);
		st = replaceClean(st);
		
		return st;
		
	}
	
	/**
	 * Template for the hearing record. It adds the comarca, vara and term-name header, and the
	 * narrative paragraph where <WITNESSES> and <REUS> become comma-separated name lists.
	 */
	public String getSessionTerm(){
		
		String st = " "+
				"<html><body>" +

				"<div style='margin-left:200px; margin-right: 200px'>" +

				"<center><font size=5>PODER JUDICIÁRIO </font></center> " +
				"<br>  <center>Comarca De <COMARCA> </center> " +
				"<br><center>$BRAZAO$</center>" +
				"<br> <center><VARA> </center> " +
				"       <br>  <br><font size=5> <center><b><u><SESSION_TERM_TAG></u></b></center></font> " +
				"<br> Processo: <PROCESSO> <br> " +
				"Data e horário: <DATA>, <HORA><br> " +
				"Presentes:<br> " +
				"\tJuiz de Direito: <JUIZ><br> " +
				"\tPromotora de Justiça: <PROMOTORA><br> " +
				"\tRéus: <REUS> <br>" +
				"                      \tAdvogado Reu: <LAWYER_REU><br>" +
				"              \tAdvogado Autor: <LAWYER_AUTOR><br>" +
				"              \tAs testemunhas arroladas pelas partes e acatadas pelo juízo.<br>" +
				" <br><div align='justified'>" +
				"<p align='justify'><font size=5><b>OCORRÊNCIA:</b> Aberta a audiência, deu-se início à oitiva das " +
				"declarantes/testemunhas" +
				" que foram arroladas, <WITNESSES> bem como as testemunhas arroladas pelo réu: <REUS> conforme assinaturas " +
				"em documento anexo. As demais testemunhas foram dispensadas. <br> <b>OBSERVAÇÃO:</b> Todas as testemunhas ouvidas foram " +
				"devidamente compromissadas (Os depoimentos foram prestados por meio de recurso audiovisual, após autorização de " +
				"gravação de voz e imagem, tudo conforme DVD em anexo). NADA MAIS havendo, foi encerrado o termo.</p></font></div><br><br><br>" +
				"<table width='500' border='0' align='center'> " +
				"       <tr align='center'>" +
				"                                  <td width='50%'>_________________________<br />" +
				"    <JUIZ> </td>" +
				"                               <td width='50%'>_________________________<br />" +
				"    <PROMOTORA> </td>" + 
				"                       </tr>" +
				"                                              <tr align='center'>" +
				"                                  <td>Juiz(a) </td>" +
				"                                     <td>Promotor(a) de Justiça</td>" +			
				"                                </tr>" +
				"                                            </table>" +
				"                                            <br><br>" +
				"                                                        ___________________________________<br> Advogado(a) Reu: <LAWYER_REU> " +
				"<br>  " +
				"<br><br><br>" +
				"                                                       ___________________________________<br> Advogado(a) Autor: <LAWYER_AUTOR> " +
				
				
				"<br><br>" +

				"" +
				"" +


				" </body></div></html>" +
				" "+
				""+
				"               ";
		
		// Same order as in the signature term: fill data, then people, then remove the markers
		// left over.
		st = replaceInfo(st);
		st = replacePeople(st);
		st = replaceClean(st);
		
		return st;
		
		
	}
	
	/**
	 * Every template step goes through this, so mainForm must have been set first.
	 */
	public Session getSession(){
		
		return mainForm.getSession();
		
	}
	
	/**
	 * Lays out the ten buttons in a MigLayout panel inside a toolbar, at the top of the content
	 * pane.
	 */
	private void createToolbar() {

		JToolBar tool = new JToolBar();


		int counter = 0;
		String addTag = "";
		String[] buttonName = {
				"Salvar",
				"Tamanho",				
				"Esquerda",
				"Centralizar",
				"Direita",
				"Negrito",
				"Italico",
				"Sublinhar",
				"Inserir Imagen",
				"Imprimir"
		};
		
		JButton temp = null;
		
		JPanel p = new JPanel();
		
		p.setLayout(new MigLayout());
		
		for (int i = 0; i < buttonName.length; i++) {
			
			// The wrap constraint goes only on the sixteenth button. With ten names, all buttons
			// share one row.
			if (counter == 15) {
				addTag = "wrap";
			} else {
				addTag = "";
			}
			
			temp = new JButton(buttonName[i]);
			
			// A button's action command defaults to its label, so these names must match the
			// strings tested in ButtonActions.
			temp.addActionListener(new ButtonActions());
			
			p.add(temp, addTag);
			
			counter++;
		
		}

		tool.add(p);

		getContentPane().add(tool, BorderLayout.NORTH);

	}
	
	/**
	 * Nao faz nada ao fechar.
	 */

	@Override
	public void close() {
		
		
		
	}
	
	/**
	 * Dispatches on the clicked button's label and applies the matching formatting, save, image or
	 * print action to termEditor.
	 */
	public class ButtonActions implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent ae) {
			
			String com1 = ae.getActionCommand();

			if (com1.equals("Font")) {
				termEditor.setTextFontFamily(JOptionPane.showInputDialog(this,
						"Enter Font Name"));
			} else if (com1.equals("Tamanho")) {
				// A cancelled dialog or non-numeric input leaves the size as it was.
				try {
					// The dialog opens with 12 pre-filled.
					termEditor.setTextFontSize(Integer.parseInt(JOptionPane
							.showInputDialog("Tamanho do Fonte", 12)));
				} catch (NumberFormatException exc) {
				}
			} else if (com1.equals("Esquerda")) {
				termEditor.setTextAlignment(StyleConstants.ALIGN_LEFT);
			} else if (com1.equals("Centralizar")) {
				termEditor.setTextAlignment(StyleConstants.ALIGN_CENTER);
			} else if (com1.equals("Direita")) {
				termEditor.setTextAlignment(StyleConstants.ALIGN_RIGHT);
			} else if (com1.equals("Above")) {
				termEditor.setTextSpaceAbove(Float.parseFloat(JOptionPane
						.showInputDialog(this, "Enter space above")));
			} else if (com1.equals("Below")) {
				termEditor.setTextSpaceBelow(Float.parseFloat(JOptionPane
						.showInputDialog(this, "Enter space below")));
			} else if (com1.equals("Indent")) {
				termEditor.setTextIndent(Float.parseFloat(JOptionPane
						.showInputDialog(this, "Enter first line indent")));
			} else if (com1.equals("Line Space")) {
				termEditor.setTextLineSpacing(Float.parseFloat(JOptionPane
						.showInputDialog(this, "Enter line spacing")));
			} else if (com1.equals("Negrito")) {
				termEditor.setTextBold();
			} else if (com1.equals("Italico")) {
				termEditor.setTextItalic();
			} else if (com1.equals("Sublinhar")) {
				termEditor.setTextUnderline();
			} else if (com1.equals("Superscript")) {
				termEditor.setTextSuperscript();
			} else if (com1.equals("Subscript")) {
				termEditor.setTextSubscript();
			} else if (com1.equals("Strike")) {
				termEditor.setTextStrikeThrough();
			} else if (com1.equals("New")) {
				termEditor.setDocument(((HTMLEditorKit) termEditor
						.getEditorKit()).createDefaultDocument());
				termEditor.resetUndo();
			} else if (com1.equals("Salvar")) {
				 saveFile();
			} else if (com1.equals("Inserir Imagen")) {
				// The image is inserted by the absolute path of the chosen file, and nothing
				// happens if the dialog is cancelled.
				if (img.showOpenDialog(getFrame()) == 
						JFileChooser.APPROVE_OPTION) {
					termEditor.insertImage(img.getSelectedFile()
							.getAbsolutePath());
				}
			} else if (com1.equals("Table")) {
				termEditor.insertTable(Integer.parseInt(JOptionPane
						.showInputDialog(this, "Enter rows")), Integer
						.parseInt(JOptionPane.showInputDialog(this,
								"Enter columns")));
			} else if (com1.equals("Imprimir")) {
				// Any exception from printing is caught, and no message is shown.
				try {
					termEditor.print();
				} catch (Exception exc) {
				}
			}

			// Runs after every command, so the caret goes back to the document after a dialog or a
			// button click.
			termEditor.requestFocus();

		}

	}
	
	/**
	 * Writes the editor's current content through a FileWriter. Any failure while opening or
	 * writing is shown as a dialog with the exception text.
	 */
	private void saveFile() {
		// The filters are reset before the Rtf filter is added, so it is listed once.
		fc.resetChoosableFileFilters();
		fc.addChoosableFileFilter(new RtfFileFilter());
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;

		// ".rtf" is appended unless the name already ends with it.
		String name = fc.getSelectedFile().getAbsolutePath();
		File f = new File(name.endsWith(".rtf") ? name : name + ".rtf");
		try {
			FileWriter fw = new FileWriter(f);

			termEditor.write(fw);

			fw.close();

		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.toString());
		}

	}

	/**
	 * Must be called before createEditor, since getSession reads the session through this
	 * reference.
	 */
	public void setMainForm(MainForm mainForm) {
		
		this.mainForm = mainForm;
		
	}
	
	/**
	 * Abre o editor com o termo de audiencia.
	 */

	public static void main(String[] args) {
		
		TermForm termForm = new TermForm();
		termForm.createEditor(JudicialRecorderConstants.SESSION_TERM);
		
	}	

}
