package com.fenberix.yaya.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yaya.R;

/**
 * Load callback that switches the cell's scale type based on the loaded bitmap's aspect ratio.
 */
class TopicImageLoadListener implements com.c.a.b.f.a_2 {
	final TopicImageAdapter adapter;
	final ImageView imageView;

	TopicImageLoadListener(TopicImageAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String arg0, View arg1, com.c.a.b.a.b arg2) {
	}

	@Override
	public void a(String arg0, View arg1, Bitmap bitmap) {
		// 长图完整显示，其余裁剪填充
		int h = bitmap.getHeight() / bitmap.getWidth();
		// Integer ratio of height to width: 900x300 gives 3 and is shown whole on white, while
		// 800x300 gives 2 and is cropped.
		if (h >= 3) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setBackgroundResource(R.color.white);
		} else {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}

	@Override
	public void b(String arg0, View arg1) {
	}
}
