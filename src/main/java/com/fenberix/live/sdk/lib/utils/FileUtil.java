/*
 * Static helpers for local files: turning a URL into a hex file name, reading and writing whole
 * files as bytes or UTF-8 text, deleting, copying and moving single files, and simple path checks.
 * The text read and write methods wrap the byte-array versions. The directory-plus-name overloads
 * create the folder, join the parts with the platform separator and then call the path-only
 * overloads. Failures are logged or printed and returned as false or null rather than thrown. The
 * read and write paths close their stream in a finally block through the matching closeStream
 * overload.
 */
package com.fenberix.live.sdk.lib.utils;

import com.fenberix.yaya.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具
 * 
 */
public class FileUtil {

	private static final String TAG = "FileUtil";

	/**
	 * 根据Url生成文件名
	 * 
	 * @param url
	 *            String*
	 * @return String* 文件名
	 */
	public static String getNewFileNameByUrl(final String url) {
		if (StringUtils.isEmpty(url)) {
			// A null or empty URL gives an empty name and no digest is computed.
			return "";
		}
		String md5Url = "";
		try {
			MessageDigest measureDigest = MessageDigest.getInstance("MD5");
			measureDigest.update(url.getBytes());
			byte[] digestResult = measureDigest.digest();
			// MD5 yields 16 bytes, so the name is 32 lowercase hex characters.
			md5Url = bytesToHexString(digestResult);
		} catch (NoSuchAlgorithmException e) {
			// The fallback name is the decimal hashCode, which can start with '-'.
			md5Url = String.valueOf(url.hashCode());
		}
		return md5Url;
	};

	private static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns the signed byte into 0-255, e.g. -1 becomes 255 and then "ff".
			String hex = Integer.toHexString(0xFF & bytes[i]);
			// Single-digit values are padded, e.g. 10 gives "a" and then "0a", so every byte takes
			// two characters.
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}

	/**
	 * 删除文件
	 * 
	 * @param filePath
	 *            String 文件路径
	 */
	public static boolean deleteFile(String filePath) {

		// A null or empty path counts as success and nothing is deleted.
		boolean isSuccess = true;
		if (filePath != null && filePath.length() > 0) {

			File file = new File(filePath);
			isSuccess = false;
			if (!file.exists()) {
				// A file that is already absent also counts as success.
				return true;
			}
			// Directories are not deleted and return false.
			if (file.isFile()) {
				isSuccess = file.delete();
			}
		}
		return isSuccess;
	}

	public static File createFolder(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 数据写文件
	 * 
	 * @param dirpath
	 * @param fileName
	 * @param filedata
	 *            需要写的数据
	 */
	public static boolean writeFile(String dirpath, String fileName, String filedata) {
		boolean retflag = false;
		try {
			// Null data returns false without touching the disk.
			if (null == filedata) {
				return retflag;

			}
			// Encoded as UTF-8, matching the decoding in readFileContent.
			byte[] filedataBytes = filedata.getBytes("UTF-8");
			retflag = writeFile(dirpath, fileName, filedataBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retflag;
	}

	/**
	 * 读文件内容
	 * 
	 * @param filePath
	 */
	public static String readFileContent(String filePath) {
		String filecontent = null;

		byte[] filedataBytes = FileUtil.readFile(filePath);
		try {
			if (filedataBytes != null) {
				// Null bytes, from a missing file or a failed read, give null rather than an empty
				// string.
				filecontent = new String(filedataBytes, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return filecontent;
	}

	/**
	 * 读数据返回byte数组
	 * 
	 * @param dirpath
	 *            文件路径
	 * @param fileName
	 *            文件名
	 */
	public static byte[] readFile(String dirpath, String fileName) {
		// Only joins the parts; unlike the write overloads, no folder is created.
		return readFile(dirpath + File.separator  + fileName);
	}
	public static byte[] readFile(String filePath) {
		byte[] buffer = null;
		File targetFile = new File(filePath);
		FileInputStream fis = null;
		try {
			// A missing file returns null without raising an exception.
			if (targetFile.exists()) {
				fis = new FileInputStream(targetFile);
				buffer = readFileStream( fis );
			}
		} catch (Exception e) {
			Logger.log(TAG, "readFilePathEx:" + e.toString());
		} finally {
			closeStream(fis);
		}
		return buffer;
	}

	public static byte[] readFileStream(FileInputStream in){
		byte[] buffer = null;
		try{
			// The buffer is sized from available() and filled by a single read call.
			buffer = new byte[in.available()];
			in.read(buffer);
		} catch (Exception e) {
			Logger.log(TAG, "readFileStream:" + e.toString());
		}
		return buffer;
	}

	public static void closeStream(FileInputStream fis) {
		if( fis != null )
			try {
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * 将byte数组的byte 写入文件
	 * 
	 * @param dirpath
	 * @param fileName
	 * @param filedata
	 */
	public static boolean writeFile(String dirpath, String fileName, byte[] filedata) {
		// The folder is created first so that FileOutputStream can open the file inside it.
		createFolder(dirpath);
		String filePath = dirpath + File.separator  + fileName;
		return writeFile(filePath, filedata);
	}
	public static boolean writeFile(String filePath, byte[] filedata) {
		boolean retflag = false;
		File targetFile = new File(filePath);
		FileOutputStream fos = null;

		try {
			// Without the append flag, an existing file is truncated before writing.
			fos = new FileOutputStream(targetFile);
			retflag = writeFileStream( fos, filedata);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			closeStream(fos);	
		}
		return retflag;
	}

	/**
	 * 写数据文件，可选追加写入
	 * 
	 * @param dirpath
	 * @param filedata
	 *            : 需要写的数据
	 * @return 写入成功返回true
	 */
	public static boolean writeFile(String dirpath, String fileName,
			byte[] filedata, boolean append) {
		createFolder(dirpath);
		String filepath = dirpath + File.separator + fileName;
		return writeFile(filepath, filedata, append);
	}
	public static boolean writeFile(String filePath,byte[] filedata, boolean append) {
		boolean retflag = false;

		File targetFile = new File(filePath);
		FileOutputStream fos = null;

		try {
			// With append false this behaves like the two-argument overload and truncates the
			// file.
			fos = new FileOutputStream(targetFile, append);
			retflag = writeFileStream(fos, filedata);
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			closeStream( fos);
		}
		return retflag;
	}
	private static boolean writeFileStream( FileOutputStream fos, byte[] filedata) {
		boolean retflag = false;
		try{
			// Returns true once write and flush finish; errors from the caller's close do not
			// change the result.
			fos.write(filedata);
			fos.flush();
			retflag = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return retflag;
	}
	public static void closeStream(FileOutputStream fos) {
		if( fos != null )
			try {
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * 删除文件
	 * 
	 * @param filePath
	 *            String 文件路径
	 */
	public static boolean deleteDownloadFile(String filePath) {
		boolean isSuccess = true;
		if (filePath != null && filePath.length() > 0) {
			File file = new File(filePath);
			isSuccess = false;

			if (!file.exists()) {
				return true;
			}
			if (file.isFile()) {
				isSuccess = file.delete();
			}
		}
		return isSuccess;
	}

	public static boolean cutFile( String filePath,String targetDirPath, String newName) {
		boolean isSuccess = false;
		// A plain string-prefix test: "/sdcard/a/x.txt" with target "/sdcard/a" is refused, so a
		// file cannot be moved into its own folder or a subfolder.
		if (filePath.startsWith(targetDirPath) || targetDirPath.startsWith(filePath) ){
			Logger.log(TAG,"is on the same targetDirPath");
			return false;
		}
		File srcFile = new File(filePath);
		if( !srcFile.exists() ){
			Logger.log(TAG,"srcFile is not exists");
			return false;
		}
		if( srcFile.isDirectory() ){
			Logger.log(TAG,"is directory");
			return false;
		}else if(srcFile.isFile()){
			File targetDir = new File(targetDirPath);
			// The move is a copy followed by deleting the source only after a successful copy; the
			// result of the delete is not part of the return value.
			isSuccess = copyFile( srcFile , targetDir , newName);
			if( isSuccess ){
				srcFile.delete();
			}
			return isSuccess;
		}else{
			Logger.log(TAG,"is not file");
			return false;
		}
	}

	public static boolean copyFile( File srcFile,File destDir, String newName) {
		boolean isSuccess = false;
		String srcFilePath = srcFile.getAbsolutePath();
		String destDirPath = destDir.getAbsolutePath();
		// The same prefix rule applied to absolute paths, so relative and absolute forms of one
		// path compare alike.
		if( srcFilePath.startsWith(destDirPath) || destDirPath.startsWith(srcFilePath) ){
			Logger.log(TAG,"is on the same destDir");
			return isSuccess;
		}
		if( !srcFile.exists() ){
			Logger.log(TAG,"srcFile is not exists");
			return isSuccess;
		}
		if( srcFile.isDirectory() ){
			Logger.log(TAG,"is not file");
			return isSuccess;
		}
		if(!destDir.exists())
			destDir.mkdirs();

		FileInputStream inpu;
		try {
			inpu = new FileInputStream(srcFile);
			FileChannel in = inpu.getChannel();
			// A null or empty newName keeps the source file's name.
			File outFile = new File(destDir,StringUtils.isEmpty(newName)?srcFile.getName():newName);
			FileOutputStream outpu = new FileOutputStream(outFile);
			FileChannel out = outpu.getChannel();
			in.transferTo(0, in.size(), out);
			in.close();
			out.close();
			isSuccess = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	/**
	 * 根据文件路径得到文件名
	 * 
	 * @param filePath
	 *            String 文件路径
	 * @return String 文件名
	 */
	public static String getFileName(String filePath) {
		String fileName = "";
		if (filePath != null && filePath.length() > 0) {
			int pos = filePath.lastIndexOf("/");
			// Only '/' is recognised: "a/b.txt" gives "b.txt", while "b.txt" or "a/" gives "".
			if (pos != -1 && pos + 1 < filePath.length()) {
				fileName = filePath.substring(pos + 1);
			}
		}
		return fileName;
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param fileByName
	 *            String 文件名字
	 * @return boolean true:存在，false:不存在
	 */
	public static boolean isFileExist(String fileByName) {
		// Whitespace-only names are treated as nonexistent.
		if (fileByName != null && fileByName.trim().length() != 0) {
			File file = new File(fileByName);
			return file.exists();
		}
		return false;
	}
}
