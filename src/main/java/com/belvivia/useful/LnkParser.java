package com.belvivia.useful;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a Windows shortcut (.lnk) and gives the path of the file it points to, taken from the
 * local base path and the common path suffix of its LinkInfo block.
 */
public class LnkParser {

	private String realFilename;

	public LnkParser(File lnk) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(lnk.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		// The link flags sit at offset 0x14. Bit 1 marks an item id list, bit 2 a LinkInfo block.
		int flags = b.getInt(0x14);
		// The LinkInfo block follows the 76-byte header and the optional item id list.
		int pos = 0x4C;
		if ((flags & 1) != 0) {
			// The id list starts with its own 2-byte size, read unsigned.
			pos += 2 + (b.getShort(pos) & 0xFFFF);
		}
		if ((flags & 2) != 0) {
			// Offsets 16 and 24 of LinkInfo are relative to the block's start. The parts join as
			// "C:\dir\" + "file.txt". Without bit 2, realFilename stays null.
			realFilename = readString(b, pos + b.getInt(pos + 16)) + readString(b, pos + b.getInt(pos + 24));
		}
	}

	private static String readString(ByteBuffer b, int start) {
		int end = start;
		while (b.get(end) != 0) {
			end++;
		}
		// ISO-8859-1 turns each byte into exactly one char.
		return new String(b.array(), start, end - start, StandardCharsets.ISO_8859_1);
	}

	public String getRealFilename() {
		return realFilename;
	}
}
