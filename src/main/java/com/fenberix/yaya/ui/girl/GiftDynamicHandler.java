/*
 * Runs gift replay for the gift dynamic screen as a chain of handler messages. Code 10 checks that
 * the record's files are on disk and starts a download when the cartoon zip still needs unpacking
 * or the icon won't decode; the download listeners then post 10 again or 17. Code 17 plays either
 * the unpacked cartoon or the icon animation. The screen's retryCount is raised here for each
 * download and lowered by the listeners.
 */
package com.fenberix.yaya.ui.girl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import java.io.File;

/**
 * 礼物动态页的消息处理：网络错误提示、礼物资源下载及回放
 * 
 */
class GiftDynamicHandler extends Handler {
	final GiftDynamic giftDynamic;

	GiftDynamicHandler(GiftDynamic giftDynamic) {
		this.giftDynamic = giftDynamic;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Network error: shows a toast, puts the error text in the empty view and ends the
			// list's refresh state.
			case 0:
				ToastUtil.showToast(GiftDynamic.instance, R.string.network_error_promt);
				giftDynamic.emptyText.setText(R.string.network_error_promt);
				giftDynamic.giftList.onRefreshComplete();
				break;
			case 10:
				// 礼物回放：先确保所需资源已下载
				if (msg.obj != null && msg.obj instanceof GiftRecord) {
					
					final GiftRecord giftRecord = (GiftRecord) msg.obj;
					if (giftRecord == null) {
						ToastUtil.showToast(giftDynamic,
								giftDynamic.getString(R.string.loading_error2));
						return;
					}
					
					// The large cartoon is kept only when both device flags are true; otherwise
					// the record is replayed as a small icon.
					if (!giftDynamic.capableDevice || !giftDynamic.modelSupported) {
						giftRecord.setCartoonUrl("");
					}
					
					final String icon_url = giftRecord.getGiftIconUrl();
					final String cartoon_url = giftRecord.getCartoonUrl();
					
					String giftZipFileName = FileUtil.getNewFileNameByUrl(cartoon_url);
					final String zipPath = ConfigManager.getInstance().getStorageDir()+ "/live/gift1" + File.separator	+ giftZipFileName + ".zip";
					
					Log.d("GiftDynamic", "大礼物地址：" + cartoon_url);
					// The zip branch needs a non-empty cartoon URL, a retryCount of at most 3 and
					// a zip that still needs unpacking; e.g. with retryCount 4 it falls through to
					// the icon path.
					if (cartoon_url != null && cartoon_url.length() > 0 && giftDynamic.retryCount <= 3
							&& GiftUnpacker.needsUnpack(zipPath)) { 
						Log.d("GiftDynamic", "大礼物..");
						giftDynamic.retryCount++;
						
						giftDynamic.loadingDialog.show();
						giftDynamic.loadingDialog.setMessage(giftDynamic.getString(R.string.loading));
						
						// The zip listener unpacks the file, or on failure clears the cartoon URL,
						// and then reposts 10, which rechecks this branch.
						new FileDownloadThread("2", cartoon_url, zipPath, new GiftIconDownloadListener(this, giftRecord), 0).start();
						
					} else { 
						
						Log.d("GiftDynamic", "小礼物..");
						
						String smallPicFileName = FileUtil.getNewFileNameByUrl(icon_url);
						final String filePath = ConfigManager.getInstance().getStorageDir()+ "/live/gift1" + File.separator	+ smallPicFileName;
						
						Log.d("GiftDynamic", "小礼物地址："+icon_url);
						
						// A null icon URL ends here with a toast, before the loading dialog is
						// shown.
						if (icon_url == null) {
							ToastUtil.showToast(giftDynamic,giftDynamic.getString(R.string.url_error));
							return;
						}
						 
						 Bitmap iconBitmap = null;
						 try {
							 giftDynamic.loadingDialog.show();
								giftDynamic.loadingDialog.setMessage(giftDynamic.getString(R.string.loading));
							 // decodeFile returns null for a missing or undecodable file, which
							 // leads to the download below.
							 iconBitmap = BitmapFactory.decodeFile(filePath);
						 } catch (Exception e) {
							 Log.e("GiftDynamic", "iconBitmap"+e.getStackTrace().toString());
						 }
						 Log.d("GiftDynamic", "giftBitmap："+iconBitmap+"filePath:"+filePath);
						 // With no bitmap and retries left, the icon is downloaded and its
						 // listener posts 17. A bitmap goes straight to 17. Otherwise, e.g. when
						 // retryCount is above 3, the dialog is dismissed and nothing plays.
						 if (iconBitmap == null && icon_url != null && icon_url.length() > 0 && giftDynamic.retryCount <= 3) {
							 Log.d("GiftDynamic", "smallPicUrl："+icon_url);
							 giftDynamic.retryCount++;
							 FileDownloadThread downloadThread = new FileDownloadThread("1", icon_url, filePath, new GiftCartoonDownloadListener(this, giftRecord), 0);
							 downloadThread.start();
						 } else if (iconBitmap != null) {
							 Message message = giftDynamic.handler.obtainMessage();
							 message.what = 17;
							 message.obj = giftRecord;
							 giftDynamic.handler.sendMessage(message);
						 } else {
							 giftDynamic.loadingDialog.dismiss();
						 }
					}
				}
				break;
			case 17: { 
				// 展示礼物
				GiftRecord giftRecord = (GiftRecord) msg.obj;
				Log.d("GiftDynamic", "礼物展示..");
				// Reached from code 10 or from the icon download listener; the dialog is closed
				// before any playback.
				giftDynamic.loadingDialog.dismiss();
				
				// This URL may have been cleared by the device check or by a failed zip download.
				String cartoon_url = giftRecord.getCartoonUrl();
				String page_url = giftRecord.getGiftIconUrl();
				String picFileName = FileUtil.getNewFileNameByUrl(page_url);
				String filePath = ConfigManager.getInstance().getStorageDir()+ "/live/gift1" + File.separator + picFileName;
				
				Log.d("GiftDynamic", "礼物地址.." + filePath);
				
				Bitmap coverBitmap = null;
				try {
					if (FileUtil.isFileExist(filePath)) {
						coverBitmap = BitmapFactory.decodeFile(filePath);
					}
				} catch (Exception e) { 
					 Log.e("GiftDynamic", "iconBitmap"+e.getStackTrace().toString());
				}
				Log.d("GiftDynamic", "giftBitmap1:"+coverBitmap);
				
				//礼物卡通效果
				if(cartoon_url != null && cartoon_url.length() > 0){
					String giftZipFileName = FileUtil.getNewFileNameByUrl(cartoon_url);
					String zipPath = ConfigManager.getInstance().getStorageDir()+ "/live/gift1" + File.separator + giftZipFileName+".zip";
					giftDynamic.bigGiftView.play(zipPath);
				} else if(giftDynamic.capableDevice) {
					giftDynamic.playGiftAnimation(giftRecord, coverBitmap);
				}
				
				break;
			}
		}
	}
}
