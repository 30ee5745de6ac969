/*
 * Shows bitmaps decoded by ImageLoadTask on the thread this handler was created on, because the
 * no-argument Handler constructor binds to that thread's Looper; a view whose tag now holds
 * another url keeps its current image.
 */
package com.fenberix.yaya.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadHandler extends Handler {
	
	final ImageLoaderHelper owner;
	
	ImageLoadHandler(ImageLoaderHelper owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Shows the bitmap if the ImageView is still tagged with its url
	 */
	@Override
	public void handleMessage(Message msg) {	
		ImageLoaderHelper.LoadResult lr = (ImageLoaderHelper.LoadResult)msg.obj;
		ImageView imageView = lr.imageView;			
		Bitmap bmp = lr.bitmap;
		String url = lr.url;	
		
		if(imageView.getTag().toString().equals(url)) {
			imageView.setImageBitmap(bmp);	
		}
	}
}
