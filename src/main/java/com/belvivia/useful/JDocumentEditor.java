/*
 * Wraps a JTextPane that uses an HTML editor kit and offers one method for each command of the
 * term toolbar. Font family, size, alignment, bold, italic and underline run the matching
 * StyledEditorKit action on this pane. Superscript, subscript and strike-through flip the
 * attribute read at the caret. Spacing and indent set a single paragraph attribute. Tables are
 * built as HTML text and go through insertHTML, and an UndoManager records the edits of the
 * current document.
 */
package com.belvivia.useful;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.undo.UndoManager;

/**
 * A text pane editing HTML, with the formatting commands of the term editor; each acts on the
 * selected text or its paragraphs.
 */
public class JDocumentEditor extends JTextPane {

	private static final long serialVersionUID = 6053261290614627460L;

	/**
	 * Receives edits only after resetUndo registers it as a listener on the document.
	 */
	private UndoManager undo = new UndoManager();

	public JDocumentEditor() {
		setEditorKit(new HTMLEditorKit());
		// Has to come after setEditorKit, because that call gives the pane a new document, and the
		// manager must listen to that one.
		resetUndo();
	}

	/**
	 * Puts the HTML at the caret and leaves the caret after it.
	 */
	public void insertHTML(String html) {
		int pos = getCaretPosition();
		// This is the length before the read, so the growth of the document is the size of the
		// inserted content. For example, with the caret at 10 and the length going from 50 to 62,
		// the caret ends at 22.
		int length = getDocument().getLength();
		try {
			getEditorKit().read(new StringReader(html), getDocument(), pos);
		} catch (IOException | BadLocationException e) {
			e.printStackTrace();
		}
		setCaretPosition(pos + getDocument().getLength() - length);
	}

	private void run(Action action) {
		action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
	}

	private void setCharacter(Object key, Object value) {
		MutableAttributeSet attributes = new SimpleAttributeSet();
		attributes.addAttribute(key, value);
		// Passing false merges this one attribute into the existing set instead of replacing the
		// set, so only this key changes.
		setCharacterAttributes(attributes, false);
	}

	private void setParagraph(Object key, Object value) {
		MutableAttributeSet attributes = new SimpleAttributeSet();
		attributes.addAttribute(key, value);
		setParagraphAttributes(attributes, false);
	}

	public void setTextFontFamily(String family) {
		run(new StyledEditorKit.FontFamilyAction(family, family));
	}

	public void setTextFontSize(int size) {
		run(new StyledEditorKit.FontSizeAction(String.valueOf(size), size));
	}

	public void setTextAlignment(int alignment) {
		run(new StyledEditorKit.AlignmentAction(String.valueOf(alignment), alignment));
	}

	public void setTextBold() {
		run(new StyledEditorKit.BoldAction());
	}

	public void setTextItalic() {
		run(new StyledEditorKit.ItalicAction());
	}

	public void setTextUnderline() {
		run(new StyledEditorKit.UnderlineAction());
	}

	public void setTextSuperscript() {
		// Flips the value read from the attributes at the caret: if they are superscript, the
		// selection becomes plain, and otherwise it becomes superscript.
		setCharacter(StyleConstants.Superscript, !StyleConstants.isSuperscript(getCharacterAttributes()));
	}

	public void setTextSubscript() {
		setCharacter(StyleConstants.Subscript, !StyleConstants.isSubscript(getCharacterAttributes()));
	}

	public void setTextStrikeThrough() {
		setCharacter(StyleConstants.StrikeThrough, !StyleConstants.isStrikeThrough(getCharacterAttributes()));
	}

	public void setTextSpaceAbove(float space) {
		setParagraph(StyleConstants.SpaceAbove, space);
	}

	public void setTextSpaceBelow(float space) {
		setParagraph(StyleConstants.SpaceBelow, space);
	}

	public void setTextIndent(float indent) {
		setParagraph(StyleConstants.FirstLineIndent, indent);
	}

	public void setTextLineSpacing(float spacing) {
		setParagraph(StyleConstants.LineSpacing, spacing);
	}

	public void insertImage(String path) {
		insertIcon(new ImageIcon(path));
	}

	public void insertTable(int rows, int columns) {
		// Each cell gets a non-breaking space as its content. With 2 rows and 3 columns, the
		// result is two tr elements of three td each.
		StringBuilder html = new StringBuilder("<table border='1'>");
		for (int i = 0; i < rows; i++) {
			html.append("<tr>");
			for (int j = 0; j < columns; j++) {
				html.append("<td>&nbsp;</td>");
			}
			html.append("</tr>");
		}
		insertHTML(html.append("</table>").toString());
	}

	/**
	 * Forgets the edits made so far and follows those of the current document.
	 */
	public void resetUndo() {
		// Drops the edits recorded so far, so undo cannot step back past this point.
		undo.discardAllEdits();
		getDocument().addUndoableEditListener(undo);
	}
}
