/*
 * Reads a whole file into a buffer sized by File.length() and returns its contents as Base64 text
 * through Base64Encoder.encode.
 */
package com.fenberix.yaya.util;

import java.io.File;
import java.io.FileInputStream;

public class FileBase64Util {

	public static String readFileAsBase64(String path) throws Exception {
		File file = new File(path);
		FileInputStream fis = new FileInputStream(path);
		byte[] buffer = new byte[(int) file.length()];
		fis.read(buffer);
		fis.close();
		return com.fenberix.yaya.util.Base64Encoder.encode(buffer);
	}

}
