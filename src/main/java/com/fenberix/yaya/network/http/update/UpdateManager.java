/*
 * Starts fetching an update package and records in a static field whether the update is forced.
 * Below API 11 it hands the URL to a viewer activity; otherwise it clears any old file at the
 * target public directory and queues the URL with DownloadManager, returning the download id. If
 * anything throws, it falls back to opening the URL in a browser, and on both viewer paths a force
 * value of 1 exits the app.
 */
package com.fenberix.yaya.network.http.update;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ImageUtil;

import java.io.File;

/**
 * 更新管理类
 */
public class UpdateManager {

	/**
	 * Shared static written by each downloadApk call and read by DownloadCompleteReceiver; being a
	 * boxed Long, a null argument stores null, which String.valueOf turns into "null" and so
	 * counts as not forced.
	 */
	public static Long force = 0L;
	private final String TAG = "UpdateManager";

	@TargetApi(11)
	public long downloadApk(Context context, String url, String dirType, String saveName, String title, String desc, Long force) {
        long downloadId = -1;
        try{
            UpdateManager.force = force;
            url = ImageUtil.toAbsoluteUrl(url);
            // Below API 11 the download queue is skipped entirely and -1 is returned, since no
            // download id exists.
            if (Build.VERSION.SDK_INT < 11) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
				if("1".equals(String.valueOf(UpdateManager.force))){
					YayaApplication.exitApp();
				}
                return downloadId;
            }else {
                String state = Environment.getExternalStorageState();
                // When external storage is not mounted no destination is set, so DownloadManager
                // falls back to its default location.
                boolean SDCardExist = state.equals(Environment.MEDIA_MOUNTED);
                File path = Environment.getExternalStoragePublicDirectory(dirType);
                if (!path.exists() || !path.isDirectory()) {
                    path.mkdirs();
                }
                // The old file is removed first so the new download lands on the same name, e.g.
                // dirType Download and saveName app.apk give Download/app.apk, instead of beside a
                // leftover copy.
                File apkFile = Environment.getExternalStoragePublicDirectory(dirType + File.separator + saveName);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                // 获取下载管理器
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                // 设置下载地址
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // 指定下载到SD卡的公共目录下
                if (SDCardExist) {
                    request.setDestinationInExternalPublicDir(dirType, saveName);
                }
                // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
                request.allowScanningByMediaScanner();
                // 设置通知栏的标题
                request.setTitle(title);
                // 设置通知栏的描述
                request.setDescription(desc);
                // The request's MIME type replaces the one reported by the server for this
                // download entry.
                request.setMimeType("application/com.fenberix.yaya.update.file");
                // 将下载请求加入下载队列，返回该任务的id
                downloadId = dm.enqueue(request);

            }
        }catch (Exception e)
        {
            // On any failure, e.g. a null context or an unparsable URL, downloadId is still -1,
            // because enqueue is the last step that can assign it.
            e.printStackTrace();
            //打开浏览器
            if (CharSequenceUtil.isNotEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Prefers the stock browser component; if that activity cannot be resolved,
                // clearing the component lets the system pick any handler for the URL.
                intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    intent.setComponent(null);
                }
                context.startActivity(intent);
                // The app exits only when force is exactly 1, e.g. 1L gives "1"; 0L, 2L or null
                // keep it running.
                if("1".equals(String.valueOf(UpdateManager.force))){
                    YayaApplication.exitApp();
                }
                
            }
        }
		return downloadId;
    }
}
