package com.belvivia.forms;

import com.belvivia.constants.JudicialRecorderConstants;
import com.belvivia.useful.DASSwingUtil;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class AboutForm extends JFrame {
	private static final long serialVersionUID = -1556695780040206101L;
	private JPanel contentPanel;

	public AboutForm() {
		createForm();
	}

	public void createForm() {
		// The size is fixed at 500 by 650 pixels and pack is not called, so the layout has to fit
		// this space.
		setSize(500, 650); 
		getContentPane().setName("aboutFormPane");

		setTitle("Sobre SGA - Systema de Gravação de Audiências");

		contentPanel = new JPanel();
		// The "center" layout constraint centres the whole grid inside the panel.
		contentPanel.setLayout(new MigLayout("center"));
		
		contentPanel.setBorder(BorderFactory.createTitledBorder("Sobre"));
		// "center, wrap" centres the item in its cell and ends the row, so each item gets a row to
		// itself.
		contentPanel.add(DASSwingUtil.getPictureFromJar("logo_ampb.png"), "center, wrap");		
		contentPanel.add(new JLabel("XYZ: Entidade Exemplo"), "center, wrap");
		// "wrap 25px" ends the row and leaves a 25 pixel gap before the next group.
		contentPanel.add(new JLabel("www.entity.example "), "center, wrap 25px");

		contentPanel.add(new JLabel("Créditos:"), "center, wrap");
		contentPanel.add(new JLabel("Dr. Fulano Exemplo"), "center, wrap");
		contentPanel.add(new JLabel("Dr. Beltrano Exemplo"), "center, wrap 25px");


		contentPanel.add(new JLabel("Desenvolvimento: "), "center, wrap");
		contentPanel.add(DASSwingUtil.getPictureFromJar("logo_ok_media.jpg"), "center, wrap");
		contentPanel.add(new JLabel("Acme Software "), "center, wrap");
		contentPanel.add(new JLabel("www.developer.example"), "center, wrap 25px");
		
		// The notice is split over several labels because a plain JLabel shows a single line.
		contentPanel.add(new JLabel("Atenção: Este programa é protegido por leis de direitos autorais"), "center, wrap");
		contentPanel.add(new JLabel("e tratados comerciais. A reprodução ou a distribuição de"), "center, wrap");
		contentPanel.add(new JLabel("qualquer parte do mesmo sem prévia autorização, pode resultar"), "center, wrap");
		contentPanel.add(new JLabel("em penalidades civis e criminais severas, e será processada"), "center, wrap");
		contentPanel.add(new JLabel("ate a extensão máxima permitida por lei."), "center, wrap 25px");

		

		contentPanel.add(new JLabel("Versão: 1.0.0.4 - ALPHA"), "center, wrap");

		getContentPane().add(contentPanel);

		// Sets the panel colour to the shared background from JudicialRecorderConstants.
		contentPanel.setBackground(JudicialRecorderConstants
				.getBackGroundColor());

	}

	public static void main(String[] args) {
		AboutForm aboutForm = new AboutForm();

		aboutForm.setVisible(true);
	}

}
