/*
 * Static helpers that build Swing pieces: a coloured separator, labels and icons loaded from a
 * file path or from the context class loader's resources, a label whose image goes through an
 * AlphaFilter at a given level, and a button wrapped in its own MigLayout panel. The file-path
 * helpers share one reader that returns null when reading fails, and the label overload turns that
 * null into a label without an icon. No state is kept between calls.
 */
package com.belvivia.useful;

import com.belvivia.constants.JudicialRecorderConstants;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import net.miginfocom.swing.MigLayout;

public class DASSwingUtil {


	public static JSeparator getLine(){
		
		JSeparator js = new JSeparator();
		js.setPreferredSize(new Dimension(350, 4));
		js.setForeground(new Color(0, 128, 255));
		js.setBackground(new Color(0,64,128));
		return js;
	}
	
	/**
	 * ImageIO.read gives null without throwing when no reader supports the file's format; on
	 * IOException the trace is printed and null is returned as well.
	 */
	public static BufferedImage getPicture(String path, String test){
		BufferedImage myPicture = null;
		
		try {
			myPicture = ImageIO.read(new File(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return myPicture;
	}
	
	/**
	 * If the file cannot be read, the other overload gives null and the label has no icon.
	 */
	public static JLabel getPicture(String path){
		BufferedImage picture = getPicture(path, "");
		return new JLabel( picture == null ? null : new ImageIcon(picture));
		
	}
	public static JLabel getPictureFromJar(String filename) {
		  // The name is looked up on the thread's context class loader, so it is a classpath
		  // resource path, not a file-system path.
		  URL imageURL = Thread.currentThread().getContextClassLoader().getResource(filename);
	      Image myImage = Toolkit.getDefaultToolkit().getImage(imageURL);
	      return new JLabel(new ImageIcon(myImage));
	}
	public static ImageIcon getImageIconFromJar(String filename) {
		  URL imageURL = Thread.currentThread().getContextClassLoader().getResource(filename);
	      return new ImageIcon(imageURL);
	}
	public static JLabel getFilteredPictureFromJar(String filename, int level) {
		URL imageURL = Thread.currentThread().getContextClassLoader().getResource(filename);
	    Image myImage = Toolkit.getDefaultToolkit().getImage(imageURL);
	    // The new Canvas serves only as a Component that turns the filtered image producer into an
	    // Image; the filter gets its level before the FilteredImageSource is built from it.
	    Canvas c = new Canvas();
	    AlphaFilter f = new AlphaFilter();
	    f.setLevel(level);
	    FilteredImageSource fis = new FilteredImageSource(myImage.getSource(), f);
	    myImage = c.createImage(fis);
	    return new JLabel(new ImageIcon(myImage));
	}
	
	/**
	 * listener must be an ActionListener, or the cast throws ClassCastException; a button passed
	 * in is reused and relabelled, otherwise a new one is made.
	 */
	public static JPanel getButton(String label, Object listener, JPanel container, JButton button, boolean wrap){
		JPanel panel = new JPanel();
		// With wrap true, the "wrap" constraint ends the MigLayout row both inside the new panel
		// and in container; an empty string leaves the row open.
		String wrapText = wrap?"wrap":"";
		panel.setLayout(new MigLayout());
		if(button == null)
			button = new JButton(label);
		
		button.setText(label);
		button.setSize(30, 20);
		button.addActionListener((ActionListener)listener);
		panel.setName(label);
		panel.add(button,wrapText);
		panel.setBackground(JudicialRecorderConstants.getBackGroundColor());
		// With a null container the panel is only returned, not added anywhere.
		if(container != null)
			container.add(panel, wrapText);
		
		return panel;
		
	}
	


}
