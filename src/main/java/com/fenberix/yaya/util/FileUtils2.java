/*
 * Static file helpers: a background account backup plus small write, create, delete and existence
 * checks on plain paths.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.model.UserBaseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FileUtils2 {
	public static void backupAccounts(List<UserBaseInfo> list) {
		// Each call starts a new thread and returns at once; the file is written later.
		new Thread(new AccountBackupTask(list)).start();
	}

	/**
	 * 将内容写入文件
	 */
	public static void writeFile(String path, String content) throws IOException {
		File newFile = new File(path);
		// FileOutputStream truncates an existing file, so content replaces it; bytes use the
		// platform default charset.
		FileOutputStream out = new FileOutputStream(newFile);
		out.write(content.getBytes());
		out.close();
	}

	/**
	 * 新建文件
	 * 
	 * @param fileDirPath
	 *            文件目录路径
	 * @param fileName
	 *            文件名称
	 */
	public static void createFile(String fileDirPath, String fileName) {
		File fileDir = new File(fileDirPath);
		if (!fileDir.exists()) {
			// Creates every missing parent directory first, then an empty file only if none exists
			// yet.
			fileDir.mkdirs();
		}
		File dir = new File(fileDirPath + "/" + fileName);
		try {
			if (!dir.exists()) {
				dir.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除账户备份文件
	 */
	public static void deleteAccountBackup() {
		// Same path that AccountBackupTask writes.
		deleteFile(ConfigManager.getInstance().getStorageDir() + "/account/" + "account.txt");
	}

	/**
	 * 删除文件
	 */
	public static void deleteFile(String path) {
		File file = new File(path);
		// The boolean from delete is discarded; a missing file leaves nothing to do.
		file.delete();
	}

	/**
	 * 判断文件是否存在
	 */
	public static boolean fileExists(String path) {
		File file = new File(path);
		return file.exists();
	}
}
