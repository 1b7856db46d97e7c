/*
 * Static helpers for the player: reading Swing components and folder choices, copying files and
 * folder trees, storing string lists as text or serialized objects, a code derived from today's
 * date, AES encryption under a key derived from a secret, a drive's volume serial read through the
 * Windows command shell, and MP3 extraction from video. The class has no fields, so the methods
 * share no state and can be called in any order. A few build on others: getFolder on
 * getFileChooser, readFromFile on read, searializeListToFile on serializeObjectToFile,
 * copyDirectory on copyFile, and both the daily code and the cipher on the SHA-256 helper.
 */
package com.belvivia.useful;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import it.sauronsoftware.jave.AudioAttributes;
import it.sauronsoftware.jave.EncoderException;
import it.sauronsoftware.jave.EncodingAttributes;
import it.sauronsoftware.jave.IgnoreErrorEncoder;
import it.sauronsoftware.jave.InputFormatException;

public class DASUtil 
{
   
	/**
	 * Assumes the scroll pane's first child is its viewport and the viewport's first child is a
	 * JList; any other layout makes the casts throw ClassCastException.
	 */
	public static JList getList(JScrollPane panel)
	{
		JViewport jport = (JViewport)panel.getComponent(0);
		return (JList)jport.getComponent(0);
	}
	
	public static JFileChooser getFileChooser(String message, JFrame frame, String currentDir)
	{
		// A null start directory becomes an empty path so new File is never given null; the
		// chooser accepts folders only.
		if(currentDir == null)
		{
			currentDir = "";
		}
		JFileChooser d = new JFileChooser();
		d.setDialogTitle(message);
		d.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		d.setCurrentDirectory(new File(currentDir));
		// The dialog blocks until it is closed; callers read the selection from the returned
		// chooser, which holds none unless the user approved one.
		if(d.showDialog(frame, null) != JFileChooser.APPROVE_OPTION)
			d.setSelectedFile(null);
		return d;
	}
	
	public static void copyFile(File src, File dst) throws IOException 
	{
	    try (InputStream in = new FileInputStream(src);
	    		OutputStream out = new FileOutputStream(dst))
	    {
		    // A read returning 0 or -1 ends the loop; the streams are closed even if an exception
		    // is thrown.
		    byte[] buf = new byte[1024];
		    int len;
		    while ((len = in.read(buf)) > 0) 
		    {
		        out.write(buf, 0, len);
		    }
	    }
	}
	
	/**
	 * Overwrites the file and ends every line with "\n" whatever the platform, so an empty list
	 * leaves an empty file.
	 */
	public static void saveToFile(List<String> myList, String fileName) throws IOException
	{
		PrintWriter out = new PrintWriter( new BufferedWriter( new FileWriter(fileName) ) );
		for(String line: myList)
		{
			out.print(line + "\n");
		}
		out.close();
		
		
	}

	/**
	 * Each line is read without its line ending and appended with "\n", so the text of a non-empty
	 * file always ends with a newline.
	 */
	public static String read(String fileName) throws IOException
	{
		StringBuffer sb = new StringBuffer();
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		String s; 
		while( (s = in.readLine()) != null)
		{
			sb.append(s);
			sb.append("\n");
		}

		in.close();
		return sb.toString();
	}
	
	public static List<String> readFromFile(String fileName) throws IOException
	{
		// split drops trailing empty strings, so blank lines at the end vanish, and an empty file
		// gives a one-element list holding "". The list from Arrays.asList is fixed-size: add or
		// remove throws UnsupportedOperationException.
		return Arrays.asList( read(fileName).split("\n") );
	}
	
	public static void searializeListToFile(List<String> myList, String fullPath, String fileName) throws IOException
	{
		serializeObjectToFile(myList, fullPath, fileName);
	}

	public static void serializeObjectToFile(Object obj, String fullPath, String fileName) throws IOException
	{
		File f = new File(fullPath);
		// fullPath must contain fileName; the folder is the text before its first occurrence, e.g.
		// "data/list.ser" with "list.ser" gives "data/". If fileName is absent, indexOf returns -1
		// and substring throws StringIndexOutOfBoundsException. mkdir creates only the last
		// missing folder level.
		File dir = new File(fullPath.substring(0, fullPath.indexOf(fileName)));
		if(!dir.exists())
		{
			dir.mkdir();
		}
		try (FileOutputStream out = new FileOutputStream(f);
				ObjectOutputStream objectOut = new ObjectOutputStream(out))
		{
			objectOut.writeObject(obj);
		}
	}
	
	public static Object openSearializedObject(String fileName) throws IOException, ClassNotFoundException
	{
		File f = new File(fileName);
		// A missing file yields null rather than an exception; a file that is not a serialized
		// object stream makes ObjectInputStream throw.
		if(f.exists())
		{
			try (FileInputStream in = new FileInputStream(f);
					ObjectInputStream objectIn = new ObjectInputStream(in))
			{
				return objectIn.readObject();
			}
		}
		return null;
	}
	
	/**
	 * Returns the absolute path of the chosen folder, or "" when the dialog was cancelled or
	 * closed.
	 */
	public static String getFolder(String message, JFrame frame, String currentDir)
	{
		JFileChooser d = getFileChooser(message, frame, currentDir);
		if(d.getSelectedFile() != null)
		{
			return d.getSelectedFile().getAbsolutePath();
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * Returns true for any existing path, even a plain file; otherwise it tries to create the
	 * folder, which succeeds only when its parent already exists.
	 */
	public static boolean verifyFolder(String folderName)
	{
		File file1 = new File(folderName);
		if (file1.exists())
		{
			return true;
		}
		else
		{
			return new File(folderName).mkdir();
		}
	}
	
	/**
	 * Counts the unallocated bytes on the partition that holds the working directory.
	 */
	public static Long getFreeSpace()
	{
		File f = new File(".");
		return f.getFreeSpace();
	}
	
	public static String formatSize(Long freeSpace)
	{
		String size = "";
		if (freeSpace <= 999)
		{
			size = freeSpace + " Bytes";
		}
		else if (freeSpace > 999 && freeSpace <= 999999)
		{
			size = freeSpace.toString().substring(1, 3) + "KB";
		}
		else if (freeSpace > 999999 && freeSpace <= 999999999)
		{
			size = freeSpace.toString().substring(4, 7) + "MB";
		}
		else if (freeSpace > 999999999 && freeSpace <= 999999999999L)
		{
			size = freeSpace.toString().substring(4, 7) + "GB";
		}
		else if (freeSpace > 999999999999L && freeSpace <= 999999999999999L)
		{
			size = freeSpace.toString().substring(4, 7) + "TB";
		}
		return freeSpace.toString();
	}
	
	/**
	 * Recursively mirrors a folder tree: folders are created as needed and each file is copied
	 * with copyFile, overwriting any file already at the target.
	 */
	public static void copyDirectory(File sourceLocation , File targetLocation) throws IOException 
	{

	    if (sourceLocation.isDirectory()) 
	    {
	        if (!targetLocation.exists()) 
	        {
	            targetLocation.mkdir();
	        }

	        String[] children = sourceLocation.list();
	        for (int i=0; i<children.length; i++) 
	        {
	            copyDirectory(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
	        }
	    } 
	    
	    else 
	    {

	        copyFile(sourceLocation, targetLocation);
	    }
	}
    

	/**
	 * The access code of the day, asked on the first start: a number derived from today's date,
	 * the same all day and another the next day.
	 */
	public static String getDailyCode()
	{
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// BigInteger with sign 1 reads the 32-byte digest as a non-negative number, so the
		// remainder lies in 0..999999 and %06d pads it to six digits, e.g. 4217 becomes "004217".
		return String.format("%06d", new BigInteger(1, sha256(day)).mod(BigInteger.valueOf(1000000)));
	}

	private static byte[] sha256(String text)
	{
		try
		{
			// Every Java platform must provide SHA-256, so the checked exception is only rethrown
			// as an unchecked one.
			return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static javax.crypto.Cipher getCipher(int mode, String secret) throws GeneralSecurityException
	{
		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key is the first 16 bytes of the secret's SHA-256 digest, which gives AES-128 from a
		// secret of any length; encryptSecret and decrypt agree only when they are passed the same
		// secret.
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(sha256(secret), 16), "AES"));
		return cipher;
	}

	/**
	 * Encrypts the text with a key made from the secret, as Base64 text; "" when it cannot.
	 */
	public static String encryptSecret(String text, String secret)
	{
		try
		{
			return Base64.getEncoder().encodeToString(getCipher(javax.crypto.Cipher.ENCRYPT_MODE, secret).doFinal(text.getBytes(StandardCharsets.UTF_8)));
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * Gives back the text of encryptSecret; "" when the secret is another or the text is no such
	 * text.
	 */
	public static String decrypt(String coded, String secret)
	{
		try
		{
			return new String(getCipher(javax.crypto.Cipher.DECRYPT_MODE, secret).doFinal(Base64.getDecoder().decode(coded)), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * The serial number of the drive's volume: the last word that "cmd /c vol C:" prints; "" when
	 * it cannot be read.
	 */
	public static String getHDSerial(String drive)
	{
		try
		{
			Process process = new ProcessBuilder("cmd", "/c", "vol", drive + ":").start();
			// readAllBytes waits until the command closes its output, which is decoded with the
			// platform's default charset; empty output splits into one empty word, so "" comes
			// back.
			String[] words = new String(process.getInputStream().readAllBytes()).trim().split("\\s+");
			return words[words.length - 1];
		}
		catch (IOException e)
		{
			return "";
		}
	}

	/**
	 * Writes the sound of the video as an MP3 file.
	 */
	public static void extractAudioToMp3(File source, File target) throws IllegalArgumentException, InputFormatException, EncoderException
	{
		AudioAttributes audio = new AudioAttributes();
		audio.setCodec("libmp3lame");
		EncodingAttributes attributes = new EncodingAttributes();
		attributes.setFormat("mp3");
		attributes.setAudioAttributes(audio);
		// No video attributes are set, so only the audio stream is encoded into the mp3 target.
		new IgnoreErrorEncoder().encode(source, target, attributes);
	}
}
