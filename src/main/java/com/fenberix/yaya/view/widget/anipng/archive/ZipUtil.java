/*
 * Extracts a zip under saveDir and renames its top folder to rootName. It stops with an
 * IOException on any entry whose canonical path falls outside saveDir. unzipFile wraps extractZip
 * and turns its exceptions into false.
 */
package com.fenberix.yaya.view.widget.anipng.archive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtil {

	/**
	 * 解压文件
	 * 
	 * @param zipPath
	 * @param saveDir
	 * @param rootName
	 * @return true-解压成功 false-解压失败
	 */
	public static boolean unzipFile(String zipPath, String saveDir, String rootName) {
		boolean success = false;
		// A null or empty zipPath or saveDir returns false before any file is touched. A missing
		// zip, or a directory, also returns false below.
		if (zipPath == null || zipPath.length() == 0) {
			return false;
		}
		if (saveDir == null || saveDir.length() == 0) {
			return false;
		}
		File file = new File(zipPath);
		if (file.exists() && !file.isDirectory()) {
			try {
				extractZip(file, saveDir, rootName);
				success = true;
			} catch (ZipException e) {
				e.printStackTrace();
				success = false;
			} catch (IOException e) {
				e.printStackTrace();
				success = false;
			}
		}
		return success;
	}

	/**
	 * 解压zip
	 * 
	 * @param file
	 * @param saveDir
	 * @return
	 * @throws ZipException
	 * @throws IOException
	 */
	public static int extractZip(File file, String saveDir, String rootName)
			throws ZipException, IOException {
		int result = 0;
		// Both get a trailing slash so plain concatenation forms paths, e.g. "/d" and "gift" give
		// "/d/gift/...".
		if (!saveDir.endsWith("/")) {
			saveDir = saveDir + "/";
		}
		if(!rootName.endsWith("/")){
			rootName = rootName +"/";
		}
		ZipFile zipFile = new ZipFile(file);
		Enumeration<? extends ZipEntry> entries = zipFile.entries();
		byte[] buffer = new byte[1024];
		String rootPath = "";
		// Starts at -1 so the first entry has count 0, the only one that sets rootPath.
		int count = -1;
		while (entries.hasMoreElements()) {
			++count;
			ZipEntry entry = (ZipEntry) entries.nextElement();
			File saveFile = null;
			if (entry.isDirectory()) {
				// the first directory entry is the archive's root, replaced by rootName
				if (count == 0) {
					rootPath = entry.getName();
				}
				String dir = saveDir
						+ (rootPath.length() == 0 ? rootName + entry.getName() : entry.getName().replace(rootPath, rootName));
				String result_dir = new String(dir.getBytes("UTF-8"), "UTF-8");
				File createFile = new File(result_dir);
				// A failed check throws IOException, which unzipFile turns into false; entries
				// already written stay on disk.
				checkInsideDir(saveDir, createFile);
				createFile.mkdirs();
			} else {
				if (count == 0) {
					// no root directory entry first: the root is the first file's top folder, if any;
					// a flat archive has none and its entries go under rootName
					rootPath = entry.getName().substring(0, entry.getName().indexOf('/') + 1);
				}
				String entryName = rootPath.length() == 0 ? rootName + entry.getName() : entry.getName().replace(rootPath, rootName);
				// Checked before buildEntryFile creates parent folders, and again on the file it
				// returns.
				checkInsideDir(saveDir, new File(saveDir, entryName));
				saveFile = buildEntryFile(saveDir, entryName);
				checkInsideDir(saveDir, saveFile);
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(saveFile));
				BufferedInputStream bis = new BufferedInputStream(
						zipFile.getInputStream(entry));
				// Copies in 1024-byte chunks until read returns -1 at the end of the entry.
				while (true) {
					int size = bis.read(buffer, 0, 1024);
					if (size == -1) {
						break;
					}
					bos.write(buffer, 0, size);
				}
				bis.close();
				bos.close();
			}
		}
		zipFile.close();
		// Always 0; callers learn of failure only through exceptions.
		return result;
	}
	
	/**
	 * Canonical paths resolve ".." and symbolic links. The separator is appended so "/d/gift2" is
	 * not taken as inside "/d/gift".
	 */
	private static void checkInsideDir(String saveDir, File target) throws IOException {
		String basePath = new File(saveDir).getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (!targetPath.equals(basePath)
				&& !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
			throw new IOException("Entry is outside of the target dir: " + target.getPath());
		}
	}

	/**
	 * Splits on "/" and rebuilds the path under saveDir, creating the parent folders.
	 * "gift/img/a.png" yields saveDir/gift/img/a.png after making saveDir/gift/img.
	 */
	private static File buildEntryFile(String saveDir, String entryName){
		String[] names = entryName.split("/");
		File saveFile = new File(saveDir);
		if(names.length > 1){
			for(int i = 0 ; i < names.length - 1 ; i++){
				String name = names[i];
				try {
					name = new String(name.getBytes("UTF-8"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				saveFile = new File(saveFile, name);
			}
			if(!saveFile.exists()){
				saveFile.mkdirs();
			}
			String leafName = names[names.length -1];
			try {
				leafName = new String(leafName.getBytes("UTF-8"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			saveFile = new File(saveFile, leafName);
		}
		return saveFile;
	}
}
