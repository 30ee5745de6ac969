/*
 * Keeps a single-picture selection on ChoosePhotos: each tapped path replaces the previous one in
 * selectedPaths, and size and the title count are updated to match.
 */
package com.fenberix.yaya.ui.photo;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnStringClickListener;

class ChoosePhotosSelectListener implements OnStringClickListener {
	final ChoosePhotos photos;

	ChoosePhotosSelectListener(ChoosePhotos photos) {
		this.photos = photos;
	}

	@Override
	public void onClick(String str) {
		// 更新选中图片
		photos.clickedPath = str;
		// An empty path, or a repeat tap on the current picKey, leaves the selection as is; e.g.
		// picKey "a" followed by a tap on "b" gives selectedPaths [b] and size 1.
		if (!photos.clickedPath.equals("")) {
			if (!photos.clickedPath.equals(photos.picKey)) {
				photos.selectedPaths.clear();
				photos.size = 0;
				photos.picKey = photos.clickedPath;
				photos.selectedPaths.add(photos.clickedPath);
				photos.size++;

			}
		}
		Log.d("ChoosePhotos", "上传照片地址：" + photos.selectedPaths);
		photos.titleBar.setTitleText(photos.getString(R.string.pictures_choose) + "(" + photos.size + ")" + photos.getString(R.string.a_total_of_some));
	}
}
