/*
 * Caches downloaded pictures in files named by the MD5 of their address, writes pictures into the
 * system gallery, and converts, rotates and scales bitmaps. saveBitmap and loadBitmap both get the
 * cache path from cacheFile. A picture saved for an address can therefore only be read back with
 * the very same address string.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import com.fenberix.yaya.config.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片的保存、读取和变换：按地址缓存图片（开屏广告）、保存到相册、旋转和缩放
 */
public class BitmapSaver {

	/**
	 * 按图片地址缓存的文件：存储目录/data/image_cache/地址的MD5
	 */
	private static File cacheFile(String url) {
		// The directory is ensured on every call. Equal addresses map to the same file, so a
		// second save overwrites the first.
		File dir = FileUtils.ensureDir(ConfigManager.getInstance().getStorageDir() + "/data/image_cache");
		return new File(dir, FileUtils.md5(url));
	}

	/**
	 * 把下载好的图片按地址存到本地
	 */
	public static boolean saveBitmap(String url, Bitmap bitmap) {
		if (CharSequenceUtil.isEmpty(url) || bitmap == null) {
			return false;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect and every pixel is kept.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return FileUtils.writeBytesToFile(cacheFile(url).getPath(), out.toByteArray());
	}

	/**
	 * 读取按地址存下的图片，没有时为null
	 */
	public static Bitmap loadBitmap(String url) {
		if (CharSequenceUtil.isEmpty(url)) {
			return null;
		}
		File file = cacheFile(url);
		if (!file.exists()) {
			return null;
		}
		// This is also null when the file exists but cannot be decoded.
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * 保存到系统相册
	 * 
	 * @return 是否成功
	 */
	public static boolean saveToAlbum(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		String title = "yaya_" + System.currentTimeMillis();
		String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
		return uri != null;
	}

	/**
	 * Drawable转Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		// A BitmapDrawable hands back its own bitmap, so changing the result changes what the
		// drawable shows.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no size, such as colours, report -1. Clamping to 1 gives them a 1x1
		// bitmap instead of an invalid size.
		int width = Math.max(drawable.getIntrinsicWidth(), 1);
		int height = Math.max(drawable.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 旋转图片
	 * 
	 * @param degrees 顺时针角度
	 */
	public static Bitmap transform(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Rotating by 90 or 270 swaps the sides, so a 400x300 picture comes back as 300x400. The
		// true flag filters the result.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 缩放到指定宽高
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
