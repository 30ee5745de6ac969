package com.fenberix.network.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.FileUtils;

import java.io.File;

import org.apache.http.entity.FileEntity;

public class FileUploader {
	 private static final String TAG = FileUploader.class.getSimpleName();
	 
	 /**
	 * 上传文件
	 * 
	 * @param query 附加的查询参数
	 * @param file  上传的文件路径
	 * @param callback 回调函数，返回上传成功失败的结果
	 */
	public static void upload(String query, String file, UploadCallback callback) {
		 buildAndUpload(query, file, callback);
	 }
	
	 /**
	 * 构建请求url，并进行上传
	 * @param query 该参数的格式为： "&a=11&b=2&c=3&..."
	 * @param file  上传的文件路径
	 * @param callback 回调函数，返回上传成功失败的结果
	 */
	public static void buildAndUpload(String query, String file, UploadCallback callback) {
		// The resulting URL is like "<server>/table_up?f=<name>&t=<appId>" with query appended
		// raw, so query must begin with "&" and come already encoded.
		String uploadUrl = ConfigManager.getInstance().getServerUrl() + "/table_up?";
		// Neither the file name nor the app id is URL-encoded, so reserved characters in them
		// would change the query string.
		uploadUrl += "f=" + FileUtils.getFileName(file) + "&t=" + DeviceInfo.getAppId() + query;
		Log.d(TAG, "uploadUrl:" + uploadUrl);
		uploadFileTo(uploadUrl, file, callback);
	}
	
	 /**
	 * @param uploadUrl 上传地址
	 * @param path      文件路径
	 * @param callback  结果监听
	 */
	public synchronized static void uploadFileTo(String uploadUrl, String path, 
			UploadCallback callback) {
		// A new client is made for each upload; the static uploadClient in HttpRequester is not
		// used here.
		AsyncHttpClient client = new AsyncHttpClient();
		File file = new File(path);
		FileEntity fileEntity = new FileEntity(file, "application/java-achive");
		client.post(FenberixLive1.context, uploadUrl, fileEntity, "application/java-achive", new UploadResponseHandler(callback));
	}
}
