package com.fenberix.yaya.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
	
	final ImageLoaderHelper owner;
	
	BitmapLruCache(ImageLoaderHelper owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}
	
	/**
	 * Measure item size in int values. In this case it is a number of bytes
	 * included in each Bitmap
	 */
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {			
		return bitmapSize(key, bitmap);
	}

	protected int bitmapSize(String key, Bitmap bitmap) {
		// Size is bytes per row times rows, so a 100x100 ARGB_8888 bitmap counts as 400 * 100 =
		// 40000; maxSize must be given in the same unit.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
