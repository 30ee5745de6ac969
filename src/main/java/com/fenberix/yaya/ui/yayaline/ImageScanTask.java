/*
 * Scans external storage for JPEG and PNG images, newest first, and fills the chooser activity's
 * shared state. Each path goes into allImages, and each new parent folder becomes an ImageFloder
 * with its image count. Paths under the app's own pic and Camera folders are skipped. The folder
 * with the most images becomes currentDir, and an "all" entry is put first when any image was
 * found. At the end dirSet is set to null and message 272 is posted to scanHandler, whose code
 * shows the results.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.model.ImageFloder;

import java.io.File;

	class ImageScanTask implements Runnable {
		ImageScanTask(YayaChooseImageActivity activity){
			this.activity = activity;
		}
		final YayaChooseImageActivity activity;
		@Override
		public void run() {
			Uri mImageUri = Media.EXTERNAL_CONTENT_URI;
			ContentResolver mContentResolver = activity.getContentResolver();
			// 只查询jpeg和png的图片
			Cursor cursor = mContentResolver.query(mImageUri, null,
					Media.MIME_TYPE + "=? or " + Media.MIME_TYPE + "=?",
					new String[] { "image/jpeg", "image/png" }, Media.DATE_MODIFIED + " desc");
			// This logs the row count, or 0 when the query returned no cursor.
			Log.e("TAG", (cursor == null ? 0 : cursor.getCount()) + "");
			// Only allImages is reset here; folders, totalImageCount and maxFolderImageCount add
			// onto whatever the activity already holds.
			activity.allImages.clear();
			String firstImage = null;
			while (cursor != null && cursor.moveToNext()) {
				// 获取图片的路径
				String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
				if (path.contains(ConfigManager.getInstance().getAppFolder() + "/pic")
						|| path.contains(ConfigManager.getInstance().getAppFolder() + "/Camera")) {
					continue;
				}
				activity.allImages.add(path);
				if (firstImage == null) {
					firstImage = path;
				}
				File parentFile = new File(path).getParentFile();
				if (parentFile == null) {
					continue;
				}
				String dirPath = parentFile.getAbsolutePath();
				// dirSet makes each folder count once, though many images share it; with three
				// images in one folder, only the first creates an entry.
				if (activity.dirSet.contains(dirPath)) {
					continue;
				} else {
					activity.dirSet.add(dirPath);
					ImageFloder imageFloder = new ImageFloder();
					imageFloder.setDir(dirPath);
					imageFloder.setFirstImagePath(path);
					int picSize = 0;
					try {
						// Counts the folder's files that pass ImageFileFilter; if the listing
						// throws, or returns null and the length call throws, picSize stays 0.
						picSize = parentFile.list(new ImageFileFilter(this)).length;
					} catch (Exception e) {
						// 无法列出时计为0
					}
					activity.totalImageCount += picSize;
					imageFloder.setCount(picSize);
					// currentDir ends up as the folder with the most images.
					if (picSize > activity.maxFolderImageCount) {
						activity.maxFolderImageCount = picSize;
						activity.currentDir = parentFile;
					}
					activity.folders.add(imageFloder);
				}
			}
			if (cursor != null) {
				cursor.close();
			}
			if (activity.allImages.size() > 0) {
				ImageFloder imageFloder = new ImageFloder();
				imageFloder.setCount(activity.allImages.size());
				imageFloder.setName(activity.getString(R.string.all_photos));
				imageFloder.setFirstImagePath(activity.allImages.get(0));
				imageFloder.setDir("all");
				imageFloder.setIsSelete("1");
				activity.folders.add(0, imageFloder);
			}
			
			activity.dirSet = null;
			activity.scanHandler.sendEmptyMessage(272);
		}
	}
