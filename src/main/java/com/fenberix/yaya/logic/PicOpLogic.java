/*
 * Creates timestamped image files under the storage directory's Camera folder for a camera shot or
 * a cropped picture, remembers the chosen path in the static protraitPath, and later uploads that
 * file. getCameraTempFile, getUploadTempFile or setUploadPicPath must run before uploadNewPhoto,
 * which reads that shared path, shows a progress dialog, sends the file and handles the reply in a
 * listener. On a failed reply the local file is deleted; on success the returned picture URL is
 * shown in the given view. All of this state is static, so only one pending picture is tracked at
 * a time.
 */
package com.fenberix.yaya.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.json.model.UploadPicResp;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PicOpLogic {
	protected static final String TAG = "PicOpLogic";
	/**
	 * Set by getCameraTempFile to the same URI as cropUri. getUploadTempFile leaves it unchanged,
	 * because its parameter of the same name hides this field.
	 */
	public static Uri origUri;
	private static Uri cropUri;
	/**
	 * Path that uploadNewPhoto sends. Each temp-file call and setUploadPicPath overwrite it, and
	 * some upload replies set it to null.
	 */
	static String protraitPath;

	private static File protraitFile;
	/**
	 * True from the moment an upload starts until its listener is notified.
	 */
	static boolean isUploadHeadPic = false;

	// 生成带时间戳的拍照临时文件地址
	public static Uri getCameraTempFile(Context context) {
		// Without mounted external storage no file is prepared: a toast is shown and null is
		// returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The timestamp only goes down to seconds, so two calls within the same second produce
			// the same file name.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String uname = sdf.format(new Date());
			String name = "osc_camera_" + uname + ".jpg";

			protraitPath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + name;
			protraitFile = new File(protraitPath);

			cropUri = Uri.fromFile(protraitFile);
			// Both fields point at the one camera file.
			origUri = cropUri;

			return cropUri;
		} else {
			ToastUtil.showToast(context, context.getString(R.string.save_upload_head_icon_error_sd_card));
		}
		return null;
	}

	// 取得裁剪过后的图片存在的地址
	@SuppressLint("SimpleDateFormat")
	public static Uri getUploadTempFile(Context context, Uri origUri) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String uname = sdf.format(new Date());

			// When the URI yields no plain file path, it is resolved through the Activity instead,
			// so in that case context must be an Activity or the cast fails.
			String filePath = ImageUtil.getPathFromFileUri(origUri);
			if(CharSequenceUtil.isEmpty(filePath)){
				Activity activity = (Activity) context;
				filePath = ImageUtil.getDataPathFromActivity(activity, origUri);		
			}
			
			// The crop file keeps the source extension, e.g. a source "pic.png" gives
			// "yaya_crop_<timestamp>.png". If the source has no extension, "jpg" is used.
			String extension = FileUtils.getExtension(filePath);
			if(CharSequenceUtil.isEmpty(extension)){
				extension = "jpg";
			}
			
			String name = "yaya_crop_" + uname + "." + extension;

			protraitPath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + name;
			protraitFile = new File(protraitPath);

			cropUri = Uri.fromFile(protraitFile);
			return cropUri;
		} else {
			ToastUtil.showToast(context, context.getString(R.string.save_upload_head_icon_error_sd_card));
		}
		return null;
	}

	/**
	 * Lets a caller point the upload at an existing file instead of a generated one.
	 */
	public static void setUploadPicPath(String tempUri) {
		protraitPath = tempUri;
	}

	/**
	 * 上传头像
	 */
	public static void uploadNewPhoto(final Context context, final ImageLoader imageLoader, final ImageView userIconIv, final boolean flag, final long channelId, final long fenberixId) {
		// No file was prepared, so no request is made.
		if (CharSequenceUtil.isEmpty(protraitPath)) {
			ToastUtil.showToast(context, context.getString(R.string.upload_pic_error));
			return;
		}

		// 判断是否已经登录
		if (channelId == 0) {
			ToastUtil.showToast(context, context.getString(R.string.already_logout));
			FileUtils.deleteFile(protraitPath);
			return;
		}

		String fileType = FileUtils.getExtension(protraitPath);

		isUploadHeadPic = true;

		// 上传图片
		final ProgressDialog waitUploadImageDialog = ProgressDialog.show(context, "", context.getString(R.string.uploading_pic));
		AsyncHttpClient.uploadPic(fileType, protraitPath, fenberixId, "0", new UploadResultListener() {

			@Override
			public void notify(int rtnCode, String rtnStr) {
				isUploadHeadPic = false;
				waitUploadImageDialog.dismiss();

				// Any non-zero code is a failure. Unlike the two failure branches below, this one
				// does not return, so protraitPath is still cleared.
				if (rtnCode != 0) {
					FileUtils.deleteFile(protraitPath);
					ToastUtil.showToast(context, context.getString(R.string.upload_pic_error));
				} else {

					Log.d(TAG, "resultStr:" + rtnStr);
					if (CharSequenceUtil.isEmpty(rtnStr)) {
						FileUtils.deleteFile(protraitPath);
						ToastUtil.showToast(context, context.getString(R.string.upload_pic_error));
						return;
					} else {
						UploadPicResp uploadResult = null;
						// A parse error is swallowed and leaves uploadResult null, which the next
						// check treats as failure.
						try {
							uploadResult = new Gson().fromJson(rtnStr, UploadPicResp.class);
						} catch (Exception e) {
						}

						if (uploadResult == null || !AppConstants.CODE_SUCCESS.equals(uploadResult.getResult())) {
							FileUtils.deleteFile(protraitPath);
							ToastUtil.showToast(context, context.getString(R.string.upload_pic_error));
							return;
						} else {
							String userPhoto = uploadResult.getPicUrl();
							
							Log.d(TAG, "picPath:" + userPhoto + ",flag:" + flag);
							
							// The loader and the view are optional; without either one, the upload
							// still completes but nothing is displayed.
							if(imageLoader != null && userIconIv != null)
								imageLoader.displayImage(userPhoto, userIconIv, DisplayOptions.groupIconOptions());
						}
					}
				}

				// Reached after a non-zero code or a success. The empty-reply and bad-result
				// branches return early and keep the path.
				protraitPath = null;
			}
		});

	}

}
