/*
 * Background job that decodes an image at its ImageView's size, puts it in the owner's memory
 * cache, and posts a LoadResult to the owner's handler so it is shown on that handler's thread.
 */
package com.fenberix.yaya.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
	
	final ImageLoaderHelper owner;
	final ImageView imageView;
	final String url;
	
	ImageLoadTask(ImageLoaderHelper owner, ImageView imageView, String url) {
		this.owner = owner;
		this.imageView = imageView;
		this.url = url;
	}
	
	@Override
	public void run() {	
		ImageLoaderHelper.ImageSize is = owner.getImageViewSize(imageView);
		int width = is.width;
		int height = is.height;
		
		Bitmap bmp = owner.decodeSampledBitmap(url, width, height);
		owner.cacheBitmap(url, bmp);
		// Send bitmap to handler
		// Prepare bitmap and ImageView 
		ImageLoaderHelper.LoadResult lr = owner.new LoadResult();					
		lr.bitmap = owner.getBitmapFromMemCache(url);	
		lr.imageView = imageView;
		lr.url = url;
		// Send wrapper object
		Message msg = Message.obtain();
		msg.obj = lr;
		
		Handler handler = owner.handler;
		// After the send, the semaphore permit is released for the next task; an exception in an
		// earlier step skips that release.
		handler.sendMessage(msg);
	
		// Done	
		owner.semaphore.release();
	}
}
