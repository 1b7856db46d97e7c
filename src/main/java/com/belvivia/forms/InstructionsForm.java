/*
 * Help window showing fixed Portuguese instructions for recording a hearing and suggestions for
 * recording and storing it. createForm, called from the constructor, sets a 500x550 size and a
 * title and fills a titled MigLayout panel with labels, one per row, split into two sections by
 * dashed lines. main opens it on its own.
 */
package com.belvivia.forms;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class InstructionsForm extends JFrame{

    private static final long serialVersionUID = -1556695780040206101L;
    private JPanel contentPanel;

	public InstructionsForm(){

		this.createForm();
	}
	
	public void createForm(){		

		this.setSize(500, 550);
		this.setTitle("Instruções de Gravação");
		contentPanel = new JPanel();
		contentPanel.setLayout(new MigLayout("center"));
		contentPanel.setBorder(BorderFactory.createTitledBorder("Ajuda"));

		// The "wrap" in each constraint ends the row, giving one label per line, centred for
		// headings and left-aligned for steps.
		contentPanel.add(new JLabel("-----------------------------------------------------------------"), "center, wrap");
		contentPanel.add(new JLabel("Instruções de Gravação: "), "center, wrap");
		contentPanel.add(new JLabel("-----------------------------------------------------------------"), "center, wrap");

		contentPanel.add(new JLabel("1 - Clique no botão vermelho ao lado para iniciar a gravação; "), "left, wrap");
		contentPanel.add(new JLabel("2 - Selecione o Participante que vai falar; "), "left, wrap");
		contentPanel.add(new JLabel("3 - Informe o assunto a ser falado(Opcional); "), "left, wrap");
		contentPanel.add(new JLabel("4 - Clique em Inicio para registrar o momento de sua fala; "), "left, wrap");
		contentPanel.add(new JLabel("5 - Ao concluir a fala clique em fim. "), "left, wrap");
		contentPanel.add(new JLabel("**Repita os passos 2 a 5 para registrar quem fala e o assunto"), "left, wrap");
		contentPanel.add(new JLabel("6 - Clique em terminar a gravação"), "left, wrap");
		// The 25-pixel gap after the last step separates the instructions from the suggestions
		// section.
		contentPanel.add(new JLabel("7 - Grave a audiência em CD/DVD"), "left, wrap 25px");

		contentPanel.add(new JLabel("-----------------------------------------------------------------"), "center, wrap");
		contentPanel.add(new JLabel("Sugestões de Gravação e Armazenamento"), "center, wrap");
		contentPanel.add(new JLabel("-----------------------------------------------------------------"), "center, wrap");

		contentPanel.add(new JLabel("1 - No inicio da gravação falar o numero do processo"), "left, wrap");
		contentPanel.add(new JLabel("      o nome das partes e confirmar o nome;"), "left, wrap");
		contentPanel.add(new JLabel("2 - Solicitar que falem alto e em bom som;"), "left, wrap");
		contentPanel.add(new JLabel("3 - Não conversar em paralelo durante um depoimento;"), "left, wrap");
		contentPanel.add(new JLabel("4 - Distribuir apenas áudio para o advogado(a);"), "left, wrap");
		contentPanel.add(new JLabel("5 - Se for policial/oficial/menor não gravar o rosto;"), "left, wrap");


		getContentPane().add(contentPanel);

	}

	/**
	 * Opens the window on its own; the constructor has already built the panel before createForm
	 * is called here.
	 */
	public static void main(String[] args){

		InstructionsForm instructionsForm = new InstructionsForm ();

		instructionsForm.createForm();
		instructionsForm.setVisible(true);

	}
}
