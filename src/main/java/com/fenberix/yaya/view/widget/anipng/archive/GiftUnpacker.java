/*
 * Unpacks a gift zip into a folder beside it, reports whether that folder already exists, and
 * finds the package name inside it.
 */
package com.fenberix.yaya.view.widget.anipng.archive;

import android.util.Log;

import java.io.File;

/**
 * 打开礼物包
 *
 */
public class GiftUnpacker {
	private static final String TAG = GiftUnpacker.class.getSimpleName();
	
	
	
	

	
	
	/**
	 * 解压大礼物特效包
	 * @param path
	 */
	public static void unpack(String path){
		
		
		
		// For "/d/gift.zip": filename is "gift.zip", folderPath "/d/", upZipPath "/d/gift" and
		// unZipFileName "gift", so the contents land in /d/gift.
		String filename = FileUtil2.getFileName(path);
		Log.d(TAG, "filename:"+filename);
		String folderPath = path.replace(filename, "");
		Log.d(TAG, "folderpath"+folderPath);
		String upZipPath = path.replace(".zip", "");
		Log.d(TAG, "upZipPath:"+upZipPath);
		String unZipFileName = filename.replace(".zip", "");
		Log.d(TAG, "zipFileName:"+unZipFileName);
		
		
		boolean unzip = ZipUtil.unzipFile(path, folderPath, unZipFileName);
		//删除压缩包
		FileUtil2.deleteFile(path);
		// The zip is already deleted at this point, even when extraction failed; a failed
		// extraction also removes its partial folder.
		if(!unzip){
			FileUtil2.deleteDir(upZipPath);
		}
	}
	
	/**
	 * Returns the name of the first .list file that File.list reports, without its extension.
	 * Returns null when the folder is missing or holds no such file.
	 */
	public static String findPackageName(String upZipPath){
		String packageName = null;
		File folder = new File(upZipPath);
		if(folder.exists() && folder.isDirectory()){
			String[] pkgnames = folder.list(new ListFileFilter());
			if(pkgnames != null && pkgnames.length > 0){
				packageName = pkgnames[0].replace(".list", "");
			}
		}
		return packageName;
	}
	
	
	/**
	 * 检查是否已经解压
	 * @param path
	 * @return true-需要解压 false-无需解压
	 */
	public static boolean needsUnpack(String path){
		
		String filename = FileUtil2.getFileName(path);
		String folderPath = path.replace(filename, "");
		String unzipFileName = filename.replace(".zip", "");
		File unzipFile = new File(folderPath+unzipFileName);
		// True unless a directory named after the zip, minus ".zip", sits beside it.
		return !(unzipFile.exists() && unzipFile.isDirectory());
	}
}
