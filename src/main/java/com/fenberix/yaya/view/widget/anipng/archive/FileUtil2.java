/*
 * Static helpers that delete plain files and one-level folders, and take the last segment of a
 * slash-separated path.
 */
package com.fenberix.yaya.view.widget.anipng.archive;

import java.io.File;

public class FileUtil2 {
	


	
	/**
	 * delete file
	 */
	public static boolean deleteFile(String fileName){
		// Null or empty names count as success; an existing directory is left in place and gives
		// false.
		if(fileName == null || fileName.length() <= 0){
			return true;
		}
		boolean success = false;
		File file = new File(fileName);
		
		if(!file.exists()){
			success = true;
		}else{
			if(file.isFile()){
				success = file.delete();
			}
		}
		return success;
	}
	

	/**
	 * get the file name
	 * @param path
	 * @return
	 */
	public static String getFileName(String path){
		String filename = "";
		if(path != null && path.length() > 0){
			// "/d/gift.zip" gives "gift.zip"; a path with no slash, or with a trailing slash,
			// gives "".
			int last = path.lastIndexOf("/");
			if(last != -1 && (last+1) < path.length()){
				filename = path.substring(last+1);
			}
		}
		return filename;
	}
	
	
	/**
	 * 删除目录
	 * @param dir
	 * @return
	 */
	public static boolean deleteDir(String dir){
		boolean success = false;
		File file = new File(dir);
		if(!file.exists()){
			success = true;
		}
		if(file.isDirectory()){
			File[] files = file.listFiles();
			int len = files.length;
			if(len == 0){
				success = file.delete();
			}else{
				// deleteFile removes only plain files, so a subfolder stays and the folder's own
				// delete then returns false.
				for(int i = 0 ; i < len ; i++){
					deleteFile(files[i].getAbsolutePath());
				}
				success = file.delete();
			}
		}else if(file.isFile()){
			success = file.delete();
		}
		return success;
	}
}
