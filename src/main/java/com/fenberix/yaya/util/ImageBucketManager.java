/*
 * Builds the phone's photo albums from the media store. buildThumbnails maps each image id to its
 * thumbnail file. buildBuckets then walks all images, newest modified first, groups them by bucket
 * id and attaches the thumbnail paths. getBucketList runs both steps under the instance lock and
 * hands out a fresh list of the grouped buckets.
 */
package com.fenberix.yaya.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenberix.yaya.logic.model.ImageBucket;
import com.fenberix.yaya.logic.model.serializable.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机相册：按文件夹（bucket）整理媒体库中的图片。
 * init must be called before getBucketList; the list is read once and kept until a refresh is
 * asked for. getBucketList queries the content provider, so call it off the main thread.
 */
public class ImageBucketManager {

	private static ImageBucketManager instance;

	private ContentResolver contentResolver;
	/**
	 * Keyed by the image id as a decimal string, so it matches the _ID strings read in
	 * buildBuckets.
	 */
	private Map<String, String> thumbnails = new LinkedHashMap<String, String>();
	/**
	 * Insertion order is kept, so albums come out in the order of their most recently modified
	 * image.
	 */
	private Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean loaded = false;

	private ImageBucketManager() {
	}

	public static synchronized ImageBucketManager getInstance() {
		if (instance == null) {
			instance = new ImageBucketManager();
		}
		return instance;
	}

	/**
	 * Only the first context is used; later calls with another context change nothing.
	 */
	public void init(Context context) {
		if (contentResolver == null) {
			contentResolver = context.getApplicationContext().getContentResolver();
		}
	}

	/**
	 * 取得相册列表
	 * 
	 * @param refresh true时重新读取媒体库
	 */
	public synchronized List<ImageBucket> getBucketList(boolean refresh) {
		if (refresh || !loaded) {
			// Thumbnails must be read first, because buildBuckets looks them up as it adds each
			// image.
			buildThumbnails();
			buildBuckets();
			loaded = true;
		}
		// A new list is built on every call, so callers may reorder it. The ImageBucket objects
		// inside are the same ones held here.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	private void buildThumbnails() {
		thumbnails.clear();
		String[] projection = { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null,
				null, null);
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			thumbnails.put(String.valueOf(cursor.getInt(0)), cursor.getString(1));
		}
		cursor.close();
	}

	private void buildBuckets() {
		buckets.clear();
		String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			String id = cursor.getString(0);
			String path = cursor.getString(1);
			String bucketId = cursor.getString(2);
			String bucketName = cursor.getString(3);

			ImageBucket bucket = buckets.get(bucketId);
			if (bucket == null) {
				bucket = new ImageBucket();
				bucket.setBucketName(bucketName);
				buckets.put(bucketId, bucket);
			}
			ImageItem item = new ImageItem();
			item.imageId = id;
			item.imagePath = path;
			// This is null when the media store has no thumbnail for this image.
			item.thumbnailPath = thumbnails.get(id);
			bucket.getImageList().add(item);
			// The count rises together with the list, so it equals the number of images added to
			// the bucket.
			bucket.setCount(bucket.getCount() + 1);
		}
		cursor.close();
	}
}
