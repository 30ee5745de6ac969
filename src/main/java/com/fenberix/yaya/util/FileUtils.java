package com.fenberix.yaya.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
	public static int counter = 0;

	/**
	 * Create a temporary file.  
	 * If the suffix of the file is no provided, will use the default suffix ".tmp"
	 * If the directory where the file create no provided, will use tmpdir as the default directory, and
	 * the tmpdir is define by system properties java.io.tmpdir
	 * After finish this file, you may delete it by calling file.delete()
	 * @param prefix the file name prefix
	 * @param suffix the suffix of temp file. 
	 * @param directory the directory to store this file 
	 * @return the temporary file object
	 * @throws IOException
	 */
	public static File createTempFile(String prefix, String suffix, File directory) throws IOException {
		// Null suffix falls back to ".tmp"; a null prefix would become "null" in the name.
		if (suffix == null) {
			suffix = ".tmp";
		}
		if (directory == null) {
			// Falls back to the current directory when java.io.tmpdir is unset.
			String tmpDirPath = System.getProperty("java.io.tmpdir", ".");
			directory = new File(tmpDirPath);
		}
        File f = new File(directory, prefix + suffix);
        // an existing name is retried with a numbered name
        while (!f.createNewFile()) {
        	f = new File(directory, prefix + (counter++) + suffix);
        }
        return f;
	}

	/**
	 * Delete the specified file if it exists.
	 * @param filePath file path
	 * @return return false if failed to delete it, else return true
	 */
	public static boolean deleteFile(String filePath) {
		// Empty or missing paths count as already deleted; a directory returns false.
		if (filePath == null || filePath.length() == 0) {
			return true;
		}
		File file = new File(filePath);
		if (!file.exists()) {
			return true;
		}
		// ignore directory
		if (file.isFile()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * Delete the file or directory recursively
	 * @param filePath file path
	 * @return return false if can not delete it, else return true.
	 */
	public static boolean deleteRecursively(String filePath) {
		boolean success = false;
		File file = new File(filePath);
		if (!file.exists()) {
			success = true;
		} else if (file.isDirectory()) {
			// listFiles returns null on an I/O error, which would throw here.
			File[] files = file.listFiles();
			int size = files.length;
			if (size == 0) {
				success = file.delete();
			} else {
				for (int i = 0; i < size; i++) {
					// Child results are ignored; failure shows up only as the parent delete
					// failing on a non-empty directory.
					deleteRecursively(files[i].getAbsolutePath());
				}
				success = file.delete();
			}
		} else if (file.isFile()) {
			success = file.delete();
		}
		return success;
	}
	
	/**
	 * Write byte array to file. If file can not be created, or if IO error happened, will return false
	 * @param dir target dirctory which to write
	 * @param fileName target file name
	 * @param data the byte array to write
	 * @return if write success, return true; else, return false. 
	 */
	public static boolean writeFileInDir(String dir, String fileName, byte[] data) {
		// mkdirs failure is not checked; the write then fails and returns false.
		ensureDir(dir);
		String filePath = dir + File.separator + fileName;  
		return writeBytesToFile(filePath, data);
	}

	/**
	 * Write byte array to file. If file can not be created, or if IO error happened, will return false
	 * @param filePath target file path
	 * @param data the byte array to write
	 * @return if write success, return true; else, return false. 
	 */
	public static boolean writeBytesToFile(String filePath, byte[] data) {
		boolean success = false;
		File file = new File(filePath);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			success = writeStream(fos, data);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}
		return success;
	}
	
	/**
	 * Write the data from byte array into file output stream
	 * @param fos file output stream
	 * @param data binary data to write
	 * @return return true for success, otherwise return false
	 */
	private static boolean writeStream(FileOutputStream fos, byte[] data) {
		try {
			fos.write(data);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static void closeQuietly(FileOutputStream fos) {
		if (fos != null) {
			try {
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Make sure the directory is existing
	 * @param dirPath the target directory
	 * @return return the File object of the directory
	 */
	public static File ensureDir(String dirPath) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Get the file name portion of the file path
	 * @param filePath the file path
	 * @return file name
	 */
	public static String getFileName(String filePath) {
		if (filePath == null || filePath.length() == 0) {
			return "";
		}
		// Only '/' is a separator; a path with none, or ending in '/', gives "".
		int index = filePath.lastIndexOf("/");
		if (index == -1) {
			return "";
		}
		if (index + 1 < filePath.length()) {
			return filePath.substring(index + 1);
		} 
		return "";
	}

	/**
	 * Get extension of the file path
	 * @param filePath the file path
	 * @return extension
	 */
	public static String getExtension(String filePath) {
		if (CharSequenceUtil.isEmpty(filePath)) {
			return "";
		}
		// With no '.', index is -1 and the whole path is returned as the extension.
		int index = filePath.lastIndexOf('.');
		return filePath.substring(index + 1);
	}

	/**
	 * MD5 digest of the string, return string representation of the digest.
	 * @param str a string to generate MD5 digest
	 * @return string representation of the digest.
	 */
	public static String md5(String str) {
		if (CharSequenceUtil.isEmpty(str)) {
			return "";
		}
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// Uses the platform default charset, so the digest depends on it for non-ASCII text.
			messageDigest.update(str.getBytes());
			byte[] bytes = messageDigest.digest();
			return toHex(bytes);
		}catch (NoSuchAlgorithmException e) {
			// Falls back to the decimal hashCode, which differs in form from the hex digest.
			return String.valueOf(str.hashCode());
		}
		
	}
	
	/**
	 * binary data convert to hex representation
	 * @param bytes source binary data
	 * @return hex string
	 */
	private static String toHex(byte[] bytes) {
		StringBuilder md5StrBuff = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {  
	         // Pads single-digit bytes so each byte is exactly two hex chars, e.g. 0x0A becomes
	         // "0a".
	         if (Integer.toHexString(0xFF & bytes[i]).length() == 1)
	        	 md5StrBuff.append("0").append(Integer.toHexString(0xFF & bytes[i]));
	         else
	        	 md5StrBuff.append(Integer.toHexString(0xFF & bytes[i]));
	     }
		return md5StrBuff.toString();
	}
	
	/**
	 * 文件是否存在
	 * 
	 * @param filePath
	 * @return 存在返回true，否则返回false。
	 */
	public static boolean fileExists(String filePath) {
		File f = new File(filePath);
		if (f.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
}
