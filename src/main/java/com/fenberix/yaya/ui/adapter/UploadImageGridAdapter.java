/*
 * Fills a grid with square thumbnails loaded from a list of image paths, each cell one sixth of
 * the given width on a side.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

/**
 * 上传图片GridView适配器
 */
public class UploadImageGridAdapter extends BaseAdapter {

    Context context;
	/**
	 * Shared by every cell; for a width of 720, each cell is 120 by 120 pixels.
	 */
	LinearLayout.LayoutParams layoutParams;
	int width;
	List<String>imagePaths;

	public UploadImageGridAdapter(Context context,List<String>imagePaths, int width) {
		this.imagePaths = imagePaths;
		this.context = context;
		this.width = width;
		// layoutParams is still null while the constructor runs, so the square params are built
		// once per adapter.
		if (layoutParams == null) {
			layoutParams = new LinearLayout.LayoutParams(width / 6, width / 6);
		}
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The view is inflated only when needed. The image for the current position is loaded
		// every time, so a recycled convertView shows the current path.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.topic_image, null);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
			// Padding and size are set only on a newly inflated view; recycled views keep the
			// values they already have.
			imageView.setPadding(5, 5, 5, 5);
			imageView.setLayoutParams(layoutParams);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
		try {
			ImageLoaderUtils.displayImageWithOptions(imagePaths.get(position), imageView, DisplayOptions.picLoadingOptions());
		} catch (Exception e) {
			Log.v("UploadImageGridAdapter", "image error");
		}
		return convertView;
	}
}
