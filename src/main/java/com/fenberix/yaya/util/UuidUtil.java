/*
 * Provides a device id that is generated once as a dashless random UUID, then saved to a file
 * under the configured storage directory so later calls read the same value back. The file helpers
 * create the directory on demand and print IO errors instead of throwing them.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.config.ConfigManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class UuidUtil {

	/**
	 * 获取手机唯一标识
	 * @return 手机唯一标识
	 */
	public static String getPhoneUuid() {
		// The id is stored in the uuinfo folder of the storage directory, in phone_uuid.tmp.
		String fileString=ConfigManager.getInstance().getStorageDir()+"/uuinfo";
		String uuid = readFile(fileString , "phone_uuid.tmp");
		// readFile returns "" for a missing file, and readLine yields null for an empty one, so
		// both cases generate and write a new id. If that write fails, the id is still returned,
		// but a different one is made on the next call.
		if (uuid == null || uuid.length() == 0) {
			uuid = UUID.randomUUID().toString().replaceAll("-", "").trim();
			writeFile(fileString, uuid , "phone_uuid.tmp");
		}
		
		return uuid;
	}
	
	/**
	 * 随机生成手机唯一标识
	 * @return 手机唯一标识
	 */
	public static String generateUuid() {
		// Returns 32 hex characters and, unlike getPhoneUuid, stores nothing.
		return UUID.randomUUID().toString().replaceAll("-", "").trim();
	}

	private static void writeFile(String fileDir, String fileValue, String fileName) {
		BufferedWriter bw  = null;
		try {
			File dir = new File(fileDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// FileWriter replaces any earlier content of the file.
			bw = new BufferedWriter(new FileWriter(fileDir + File.separator + fileName));
			bw.write(fileValue);
			bw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static String readFile(String fileDir, String fileName) {
		String fileValue = "";
		BufferedReader br = null;

		try {
			File file = new File(fileDir + File.separator + fileName);
			if (!file.exists()) {
				return fileValue;
			}
			br = new BufferedReader(new FileReader(file));
			// Only the first line is read back.
			fileValue = br.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return fileValue;
	}
}
