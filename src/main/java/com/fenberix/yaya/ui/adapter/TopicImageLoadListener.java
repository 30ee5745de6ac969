/*
 * Sets a grid cell's scale type once its bitmap has loaded; the other loading callbacks do
 * nothing.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class TopicImageLoadListener implements ImageLoadingListener {
	final TopicImageAdapter adapter;
	final ImageView imageView;

	TopicImageLoadListener(TopicImageAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// 长图完整显示，其余裁剪填充
		int ratio = bitmap.getHeight() / bitmap.getWidth();
		// The ratio uses integer division: height 900 and width 300 give 3, so the image is shown
		// whole on white; height 500 and width 200 give 2, so it is cropped to fill.
		// TopicImageAdapter.getView clears the white background again on rebinding.
		if (ratio >= 3) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setBackgroundResource(R.color.white);
		} else {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
