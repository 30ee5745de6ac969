/*
 * Saves lists of TempGift objects with Java serialization, one file per numeric type under the app
 * storage directory. Every method builds the same path from getPath and getFileName, so saving,
 * reading and deleting for one type all use the same file.
 */
package com.fenberix.live.sdk.lib.gift;

import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.config.ConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CacheData {
	private static final String TAG = "CacheData";
	/**
	 * Passed as the type argument, this value gives the file name cachedata_1.dat.
	 */
	public final static byte TYPE_TEMP_GIFT = 0x01;
	private static final String cacheDataPath = "/data/cache";
	
	/**
	 * 获取文件名
	 * @param type
	 * @return
	 */
	public static String getFileName(int type){
		return "cachedata_"+type+".dat";
	}
	
	/**
	 * 删除对应的记录
	 * @param type
	 */
	public static void deleteData(int type){
		String path = getPath() + File.separator + getFileName(type);
		FileUtil.deleteDownloadFile(path);  
	}
	
	private static String getPath() {
		return ConfigManager.getInstance().getStorageDir()+cacheDataPath;
	}
	
	/**
	 * Every exception is swallowed, so a missing or unreadable file gives an empty list rather
	 * than an error. Null entries in the stored list are skipped.
	 */
	public static ArrayList<TempGift> queryTempGiftList(int type){
		ArrayList<TempGift> result = new ArrayList<TempGift>();
		String path = getPath() + File.separator + getFileName(type);
		try {
			ObjectInputStream inputStream = new ObjectInputStream(
					new FileInputStream(path));
			ArrayList<TempGift> list = (ArrayList<TempGift>) inputStream.readObject();
			for (TempGift temp : list) {
				if (temp != null) {
					result.add(temp);
				}
			}
			inputStream.close();
		} catch (Exception e) {
			// 读取失败时返回已读到的内容
		}
		return result;
	}
	
	/**
	 * Replaces the whole file for this type. IO errors are only printed, so a caller cannot tell
	 * whether the save worked.
	 */
	public static void saveTempGiftList(int type,List<TempGift> list){
		String path = getPath() + File.separator + getFileName(type);
		File f = new File(getPath());
		if (!f.exists()) {
			f.mkdirs();
		}
		File file = new File(path);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			ObjectOutputStream outputStream = new ObjectOutputStream(
					new FileOutputStream(path));
			outputStream.writeObject(list);
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
