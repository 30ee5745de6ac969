/*
 * Decompresses a complete gzip byte array in memory and returns the inflated bytes. Input without
 * a valid gzip header makes GZIPInputStream throw, and the exception reaches the caller.
 */
package com.fenberix.yaya.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
	public static byte[] gunzip(byte[] contentBody) throws Exception {
		 
		ByteArrayInputStream bais = new ByteArrayInputStream(contentBody);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
 
		copyGunzipped(bais, baos);
 
		byte[] contents = baos.toByteArray();
		baos.flush();
		baos.close();
		bais.close();
		return contents;
	}
 
	private static void copyGunzipped(InputStream in, OutputStream out) throws Exception {
		GZIPInputStream gzipIn = new GZIPInputStream(in);
		byte[] buffer = new byte[1024];
		int length;
 
		// Reads 1 KB chunks until read returns -1, writing only length bytes so that a short final
		// chunk adds no stale data.
		while ((length = gzipIn.read(buffer, 0, buffer.length)) != -1) {
			out.write(buffer, 0, length);
		}
 
		gzipIn.close();
	}
}
