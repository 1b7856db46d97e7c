/*
 * Abstract base window for the application's screens: createForm builds a maximized frame whose
 * content pane holds a background panel with a content panel and a titled options panel side by
 * side, plus a toolbar with a close button that calls the subclass's close. Panels are later found
 * by the names given with setName ("contentPanel", "buttonPanel", and the list panel names),
 * through getComponent, which looks only at direct children, so code that adds or swaps panels
 * must keep those names. The remaining methods build labelled combo boxes, editors, menus and
 * buttons, and the inner MakeJList rebuilds a named scrollable list inside a given panel, removing
 * its earlier copy first.
 */
package com.belvivia.forms;

import com.belvivia.constants.JudicialRecorderConstants;
import com.belvivia.useful.DASSwingUtil;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import net.miginfocom.swing.MigLayout;

abstract public class GenericForm extends JFrame {

	private static final long serialVersionUID = 8695884147229506116L;
	private JPanel backgroundPanel, contentPanel, buttonPanel;
	private Container mainBackgroundPane;
	private JToolBar tool;


	/**
	 * createForm runs inside this constructor, before any subclass field initializers, so
	 * subclasses build their own parts in their own constructors after this returns.
	 */
	public GenericForm() {
		createForm();
	}

	public void createForm() {
		setSize(800, 600);
		// 800x600 is the size the frame returns to when un-maximized; passing null to
		// setLocationRelativeTo centres it on screen.
		setExtendedState(MAXIMIZED_BOTH);
		setLocationRelativeTo(null);
		
		
		//Top toolbar
		tool = new JToolBar();
		
		JPanel toolPane = new JPanel(new MigLayout());
		
		JButton closeButton = new JButton("X");
		closeButton.setName("closeButton");
		closeButton.addActionListener(new CloseButton());
		
		toolPane.add(closeButton, "align right");
		
		// The toolbar is built here but is only reachable through getToolBar.
		tool.add(toolPane);
		
		//Configuration of background
		backgroundPanel = new JPanel();
		// One row and any number of columns: each panel added later (setPanel, the people list)
		// becomes another equal-width column.
		backgroundPanel.setLayout(new GridLayout(1, 0));
		backgroundPanel.setName("backgroundPanel");
		backgroundPanel.setSize(getWidth(), getHeight());
		
		this.validate();
		
		contentPanel = new JPanel();
		contentPanel.setLayout(new MigLayout());
		contentPanel.setName("contentPanel");
		contentPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());

		buttonPanel = new JPanel(new MigLayout());
		buttonPanel.setBorder(BorderFactory.createTitledBorder("Opções"));
		buttonPanel.setSize(getWidth(), 200);
		buttonPanel.setName("buttonPanel");
		buttonPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());

		// contentPanel is added first so it takes the left column and buttonPanel the right.
		backgroundPanel.add(contentPanel);
		backgroundPanel.add(buttonPanel, "wrap");
		backgroundPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		getContentPane().add(backgroundPanel);
		
	}
	public JToolBar getToolBar(){
		return this.tool;
	}
	public abstract void close();
	public class CloseButton implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			close();
		}
	}

	public void setMainBackgroundPane(Container pane){

		// Only a container named "mainPane" is stored; any other leaves the previous value in
		// place, and on success this frame's own content pane is renamed "notMainPane".
		if(pane.getName().equals("mainPane")){
			mainBackgroundPane = pane;
			this.getContentPane().setName("notMainPane");
		}

	}

	public Container getMainBackgroundPane(){
		return mainBackgroundPane; 
	}

	public JFrame getFrame(){
		return this;
	}

	/*************************** 
	 ** MAKE JLP 
	 **************************/
	public class MakeJList<E> {

		/**
		 * Set to the panel passed to the last addList call, so callers can add more components
		 * beside the list they just built.
		 */
		JPanel mainPanel;
		
		public MakeJList() {
		}

		public MakeJList(List <E> myList, E obj, String listName, JPanel panel, String title, JList myJList, boolean wrap) {
			addList(myList, obj, listName, panel, title, myJList, wrap);
		}

		/**
		 * Rebuilds the whole list each time: appends obj to the caller's list, removes the old
		 * copy from panel by name, then adds a new JList over myList's current contents.
		 */
		public void addList(List <E> myList, E obj, String listName, JPanel panel, String title, JList myJList, boolean wrap) {

			String wrapText = "";

			if(wrap)
				wrapText = ", wrap";
			
			// A null obj just redraws the existing entries; a non-null one mutates the caller's
			// list.
			if (obj != null)
				myList.add(obj);

			// Without a title the scroll pane itself, named listName, is what was added to the panel.
			String oldName = (title != null) ? listName + "JLP" : listName;
			if(getComponent(oldName, panel) != null)
				panel.remove(getComponent(oldName, panel));

			JPanel pn = new JPanel();
			pn.setLayout(new GridLayout(0, 1, 0, 0));
			pn.setName(listName + "JLP");

			// Reassigning the parameter does not change the caller's variable, so the list shown
			// is reachable only through the component tree, by the name listName + "JL".
			myJList = new JList(myList.toArray());
			myJList.setName(listName + "JL");
			JScrollPane scrollPane = new JScrollPane(myJList);
			// getWidth here is the enclosing frame's width, so the list is 150 pixels narrower
			// than the window.
			scrollPane.setPreferredSize(new Dimension(getWidth()-150, 300));
			scrollPane.setName(listName);

			// Allows 20 units per entry, so 5 entries give a maximum of 100; setting the value to
			// the maximum scrolls to the end, where the newest entry was appended.
			scrollPane.getVerticalScrollBar().setMaximum(20*myList.size());
			scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());

			// A non-null title only chooses whether the scroll pane is wrapped in the listName +
			// "JLP" panel; its text is not displayed.
			if(title != null){	
				
				pn.add(scrollPane);
				panel.add(pn, wrapText);
				
			}
			else
				panel.add(scrollPane, wrapText);			
				
			this.mainPanel = panel;
			this.mainPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());
			validate();
			
		}

	}

	public Component getPanel(String name){
		return getComponent(name, this.getBackgroundPanel());
	}

	/**
	 * Linear scan of the direct children only, returning the first whose name matches; unnamed
	 * children are skipped and null means no match, so nested panels need one call per level.
	 */
	public Component getComponent(String name, JPanel ownerPanel){

		for(int i = 0;i< ownerPanel.getComponentCount();i++){
			if( ownerPanel.getComponent(i).getName() != null && 
					ownerPanel.getComponent(i).getName().equals(name))
				return ownerPanel.getComponent(i);
		}
		//none found
		return null;
	}
	/**
	 * A scroll pane's direct children are its viewport and scroll bars, not the view inside it.
	 */
	public Component getComponent(String name, JScrollPane ownerPanel){

		for(int i = 0;i< ownerPanel.getComponentCount();i++){
			if( ownerPanel.getComponent(i).getName() != null && 
					ownerPanel.getComponent(i).getName().equals(name))
				return ownerPanel.getComponent(i);
		}
		//none found
		return null;
	}	
	
	public void setBackgroundPanel(JPanel backgroundPanel) {
		this.backgroundPanel = backgroundPanel;
	}

	/**
	 * Both paths return the object held in backgroundPanel, since the loop only matches that same
	 * object.
	 */
	public JPanel getBackgroundPanel() {

		for(int i = 0; i<this.getContentPane().getComponentCount(); i++){

			if(this.getContentPane().getComponent(i).equals(backgroundPanel))
				return (JPanel) this.getContentPane().getComponent(i);

		}

		return backgroundPanel;

	}

	/************************************
	 *  Force panels
	 ***********************************/

	public void setPanel(JPanel panel){

		// Adds the panel as one more column of the background panel's grid.
		this.getBackgroundPanel().add(panel);
		validate();
	}

	public JPanel getContentPanel(){

		return (JPanel) getPanel("contentPanel");

	}

	public JPanel getButtonPanel(){

		return (JPanel) getPanel("buttonPanel");

	}

	/***********************************
	 * Create a Button 
	 ************************************/
	public JPanel makeButton(String nameButton, Object object, boolean wrap) { 

		// All makeButton overloads end in DASSwingUtil.getButton, defaulting the container to the
		// button panel and the button to null when not given.
		return makeButton(nameButton, object, getButtonPanel(), wrap);

	}

	public JPanel makeButton(String nameButton, Object object, JButton button, boolean wrap) { 

		return makeButton(nameButton, object, getButtonPanel(), button, wrap);

	}

	public JPanel makeButton(String nameButton, Object object, JPanel container, JButton button, boolean wrap) { 

		return DASSwingUtil.getButton(nameButton, object, container, button, wrap);

	}

	public JPanel makeButton(String nameButton, Object object, JPanel container, boolean wrap) { 

		return makeButton(nameButton, object, container, null, wrap);

	}

	/**************** 
	 ** MAKE COMBO BOX ** 
	 ***************/
	public JPanel makeComboBox(String labelText, JPanel panel, JComboBox list){

		// Label and combo box share a left-aligned row panel that is added with "wrap" so the next
		// component in panel starts a new row.
		list.setSize(200, 20);
		JPanel listPanel = new JPanel();
		listPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		listPanel.setBackground(JudicialRecorderConstants.getBackGroundColor());

		JLabel jl = new JLabel();

		jl.setText(labelText);
		listPanel.add(jl);
		listPanel.add(list);

		panel.add(listPanel, "wrap");

		return listPanel;

	}

	public JMenu makeMenu(String menuName, List <String> itemName, List <ActionListener> actionListener) throws Exception{ 

		// Names and listeners are paired by index, so item i gets listener i; lists of different
		// lengths throw before any item is built.
		if(itemName.size() != actionListener.size())
			throw new Exception("DIFFERENT SIZES");

		JMenu menu = new JMenu(menuName); 
		JMenuItem menuItem;

		for(int i = 0; i < itemName.size(); i++){ 

			menuItem = new JMenuItem(itemName.get(i));
			menuItem.addActionListener(actionListener.get(i));
			menu.add(menuItem); 

		} 

		return menu;

	}

	/*****
	 * Edit Box
	 *****/
	public JPanel makeEdit(String labelStr, JEditorPane edit, Object keyListener) {

		// When edit is null the new editor is reachable only through the returned panel.
		if(edit == null)
			edit = new JEditorPane();

		// Tab moves the focus instead of being typed into the editor
		HashSet conj=new HashSet(edit.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		// Tab joins the forward traversal keys already set on the editor rather than replacing
		// them.
		conj.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
		edit.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, conj);

		// keyListener is typed Object, so anything other than a KeyListener throws
		// ClassCastException here.
		if(keyListener != null)
			edit.addKeyListener((KeyListener)keyListener);

		JLabel jl = new JLabel();
		jl.setText(labelStr);
		edit.setSize(200, 20);
		// Traversal keys must be enabled for the Tab set above to move focus.
		edit.setFocusTraversalKeysEnabled(true);
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		panel.add(jl);
		panel.add(edit);

		return panel;

	}

	/**
	 * The title is set on the InformationForm after it is built with the message and 75.
	 */
	public void ShowMessage(String title, String message, JFrame frame){
		InformationForm infoForm = new InformationForm(message, 75);
		infoForm.setTitle(title);
	}



}
