/*
 * Handles taps on PhotoSelActivity's image grid. With checkboxes hidden, a tap picks that image
 * and opens SpeechOrwriting with it as "filePath". Otherwise the tap toggles the checkbox,
 * selectedPaths and uploadedSize together, allows at most one picked image, and refreshes the
 * title count.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.adapter.ImageSelectAdapter2;
import com.fenberix.yaya.util.ToastUtil;

class PhotoSelItemClickListener implements ImageSelectAdapter2.ItemSelectListener {
	final PhotoSelActivity activity;

	PhotoSelItemClickListener(PhotoSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(View view, int position, CheckBox cb) {
		String path = activity.imageItems.get(position).imagePath;
		Log.d("PhotoSelActivity", "Position:" + position + "checkBox:" + cb.isChecked() + "filepath:" + path + "imageNum:" + activity.uploadedSize);
		
		// 隐藏复选框时直接打开SpeechOrwriting
		if (activity.imageAdapter !=null && activity.imageAdapter.isHideCheckBox()) {
			activity.selectedPaths.clear();
			activity.selectedPaths.add(path);
			Intent intent =new Intent(activity.getActivity(),SpeechOrwriting.class);
			Bundle bundle =new Bundle();
			bundle.putString("filePath", activity.selectedPaths.get(0));
			intent.putExtras(bundle);
			activity.startActivity(intent);
			return;
		}	
		
		// 从checkBox的选中情况判断照片是否是选中状态
		if (cb.isChecked()) {
			cb.setChecked(false);
			activity.selectedPaths.remove(path);
			activity.uploadedSize--;
		} else {
			// uploadedSize < 1 caps the selection at one; e.g. with one image picked, tapping
			// another shows the limit toast and returns before the title update, leaving
			// everything unchanged.
			if (activity.uploadedSize < 1) {
				cb.setChecked(true);
				// 把选择图片地址放入临时列表
				activity.selectedPaths.add(path);
				activity.uploadedSize++;
			} else {
				ToastUtil.showToast(PhotoSelActivity.instance, activity.getString(R.string.the_selected_picture_count_is_limit_one));
				return;
			}
		}
		Log.d("PhotoSelActivity", "选中照片张数：" + activity.selectedPaths.size());
		// 更新标题栏
		activity.titleBar.setTitleText(activity.getString(R.string.pictures_choose) + "(" + activity.uploadedSize + ")" + activity.getString(R.string.a_total_of_some));
	}
}
