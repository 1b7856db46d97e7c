package com.belvivia.useful;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and .rtf files in a file chooser.
 */
public class RtfFileFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		// Folders pass so the user can browse into them. The suffix test ignores case, so ".RTF"
		// passes too.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".rtf");
	}

	@Override
	public String getDescription() {
		return "Rich Text Format (*.rtf)";
	}
}
