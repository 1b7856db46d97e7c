package com.belvivia.useful;

import java.awt.image.RGBImageFilter;

/**
 * Draws a picture transparent: level is the opacity in percent that each pixel keeps.
 */
public class AlphaFilter extends RGBImageFilter {

	private int level = 100;

	public AlphaFilter() {
		canFilterIndexColorModel = true;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public int filterRGB(int x, int y, int rgb) {
		// Only the top byte is scaled; the colour bits pass unchanged. >>> keeps alpha in 0..255.
		// Integer division rounds down: alpha 255 at level 45 gives 255 * 45 / 100 = 114.
		int alpha = (rgb >>> 24) * level / 100;
		return (alpha << 24) | (rgb & 0xFFFFFF);
	}
}
