/*
 * Turns image paths from the server or from local storage into URLs that can be loaded, and
 * prepares local photos for upload. compressImageForUpload subsamples the decode until both sides
 * are at most 1280 px. It then passes the bitmap to saveCompressedImage, which lowers JPEG quality
 * to fit 512 KB and writes a new file under the storage dir's data/compress folder. If any step
 * fails, the caller gets the original path back. fixImageOrientation instead rewrites the source
 * file in place; BitmapFactory ignores EXIF, so running it before compressing keeps the uploaded
 * picture upright. getRealPathFromUri reads file Uris directly and sends all other Uris to a
 * MediaStore query.
 */
package com.fenberix.yaya.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenberix.yaya.config.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片工具：服务器图片地址、上传前的压缩和方向修正、Uri转路径
 */
public class ImageUtil {

	/** 上传图片的最长边（px） */
	private static final int UPLOAD_MAX_SIDE = 1280;
	/** 上传图片的大小上限（KB） */
	private static final int UPLOAD_MAX_KB = 512;

	/**
	 * 图片地址补全为图片加载可用的完整地址：带协议的（http://、file://等）和空串原样返回，
	 * 本地绝对路径加file://，其余是服务器返回的相对地址，前面加服务器地址
	 */
	public static String toAbsoluteUrl(String url) {
		// A scheme separator means the string is already a full URL, so it passes through
		// unchanged.
		if (CharSequenceUtil.isEmpty(url) || url.contains("://")) {
			return url;
		}
		if (url.startsWith("/")) {
			return "file://" + url;
		}
		// The two parts are joined by plain concatenation with no slash added, so img/1.jpg
		// becomes the server URL directly followed by img/1.jpg.
		return ConfigManager.getInstance().getServerUrl() + url;
	}

	/**
	 * 完整地址并对其中的中文、空格等编码（分享用）
	 */
	public static String toEncodedAbsoluteUrl(String url) {
		// The allowed set keeps the URL structure and any existing %XX escapes intact, while
		// spaces become %20 and Chinese characters become UTF-8 escapes.
		return Uri.encode(toAbsoluteUrl(url), ":/?&=#%@+,;~");
	}

	/**
	 * 图片宽高比（宽/高），读不到时为1
	 */
	public static float getAspectRatio(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This decode reads only the header; on failure the sizes are set to -1, which leads to
		// the fallback ratio of 1.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return 1.0f;
		}
		return (float) options.outWidth / (float) options.outHeight;
	}

	/**
	 * 按目标宽高缩小采样解码，图片不会小于目标宽高
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
			int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
			int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
			// For example, 4000x3000 with a 1000x1000 target gives ratios 4 and 3, so 3 is used;
			// the decoder rounds that down to 2, giving 2000x1500.
			inSampleSize = Math.min(widthRatio, heightRatio);
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 压缩图片用于上传：最长边不超过1280，JPEG不超过512KB，写到存储目录的data/compress下
	 * 
	 * @return 压缩后图片的路径，失败时为原路径
	 */
	public static String compressImageForUpload(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// Doubling keeps the sample size a power of two: 4000x3000 needs 4 and decodes at
		// 1000x750. Unreadable sizes of -1 skip the loop entirely.
		while (options.outWidth / inSampleSize > UPLOAD_MAX_SIDE
				|| options.outHeight / inSampleSize > UPLOAD_MAX_SIDE) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return path;
		}
		String compressedPath = saveCompressedImage(bitmap, UPLOAD_MAX_KB);
		bitmap.recycle();
		// An empty result means saving failed, so the original file is uploaded instead.
		return TextUtil.isNotBlank(compressedPath) ? compressedPath : path;
	}

	/**
	 * 把图片存成不超过maxKb的JPEG（逐步降低质量），写到存储目录的data/compress下
	 * 
	 * @return 文件路径，失败时为""
	 */
	public static String saveCompressedImage(Bitmap bitmap, int maxKb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Sizes are compared in whole KB. With maxKb 512, results of 900 KB at 100, 700 at 90 and
		// 500 at 80 stop at quality 80; at quality 10 the loop stops even if the data is still too
		// large.
		while (out.size() / 1024 > maxKb && quality > 10) {
			quality -= 10;
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		try {
			File dir = FileUtils.ensureDir(ConfigManager.getInstance().getStorageDir() + "/data/compress");
			File file = FileUtils.createTempFile("compress_" + System.currentTimeMillis(), ".jpg", dir);
			if (FileUtils.writeBytesToFile(file.getPath(), out.toByteArray())) {
				return file.getPath();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 按照EXIF中的方向把图片转正并写回原文件（拍照的图片常带旋转）
	 */
	public static void fixImageOrientation(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Mirrored and transposed orientations leave degree at 0, so the file is left
			// untouched.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if (degree == 0) {
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The re-encoded file carries no EXIF orientation, so a second call finds nothing to
		// rotate.
		rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
		FileUtils.writeBytesToFile(path, out.toByteArray());
		// createBitmap may return the source bitmap itself; this check avoids recycling it twice.
		if (rotated != bitmap) {
			rotated.recycle();
		}
		bitmap.recycle();
	}

	/**
	 * file:// 的Uri取路径，其他Uri为null
	 */
	public static String getPathFromFileUri(Uri uri) {
		if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/**
	 * content:// 的Uri在媒体库中查出文件路径
	 */
	public static String getDataPathFromActivity(Activity activity, Uri uri) {
		return queryDataPath(activity, uri);
	}

	/**
	 * Uri转文件路径：file:// 直接取，content:// 查媒体库
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		// A file Uri already holds its path, so only other Uris go to the MediaStore query.
		String path = getPathFromFileUri(uri);
		if (path == null) {
			path = queryDataPath(context, uri);
		}
		return path;
	}

	/**
	 * Returns the DATA column of the first row, or null when there is no cursor, no row or no such
	 * column.
	 */
	private static String queryDataPath(Context context, Uri uri) {
		String path = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (index >= 0) {
					path = cursor.getString(index);
				}
			}
			cursor.close();
		}
		return path;
	}
}
