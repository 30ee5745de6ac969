/*
 * Wraps the `ImageLoader` singleton with static helpers that first pass every URI through
 * `ImageUtil.toAbsoluteUrl` and then delegate to the loader.
 */
package com.fenberix.yaya.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class ImageLoaderUtils {

	/**
	 * Captured once when the class is initialised, so every helper uses the same loader instance.
	 */
	private static ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 图片缓存加载
	 * 
	 * @param options
	 *            封装图片缓存相关等别装配属性
	 */
	public static void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options) {
		imageLoader.displayImage(ImageUtil.toAbsoluteUrl(uri), imageView, options);
	}

	/**
	 * 按指定属性加载图片
	 */
	public static void displayImageWithOptions(String uri,
			ImageView imageView, DisplayImageOptions options) {
		imageLoader.displayImage(ImageUtil.toAbsoluteUrl(uri), imageView, options);
	}

	/**
	 *  采用默认加载属性进行图片加载
	 */
	public static void displayImage(String uri, ImageView imageView) {
		// No options are passed, so the loader's own default display options apply.
		imageLoader.displayImage(ImageUtil.toAbsoluteUrl(uri), imageView);
	}

	/**
	 * 加载图片设置加载监听
	 */
	public static void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options, ImageLoadingListener listener) {
		imageLoader.displayImage(ImageUtil.toAbsoluteUrl(uri), imageView, options, listener);
	}

	/**
	 * 加载图片返回Bitmap
	 */
	public static Bitmap loadBitmap(String uri) {
		// Loads synchronously, so the calling thread blocks until the image is decoded or the load
		// fails.
		return imageLoader.loadImageSync(ImageUtil.toAbsoluteUrl(uri));
	}
	
	/**
	 * 判断图片是否已在磁盘缓存中
	 */
	public static boolean isCached(String uri) {
	    // Returns false for an empty URI without touching the cache. Otherwise it is true only
	    // when the disk cache returns a file for the absolute URL and that file exists, so an
	    // image held only in the memory cache counts as not cached.
	    boolean flag = false;
	    
	    if (!CharSequenceUtil.isEmpty(uri)) {
    	    File file = imageLoader.getDiskCache().get(ImageUtil.toAbsoluteUrl(uri));
    	    
    	    if (file != null && file.exists()) {
    	        flag = true;
    	    }
	    }
	    
	    return flag;
	}

}
