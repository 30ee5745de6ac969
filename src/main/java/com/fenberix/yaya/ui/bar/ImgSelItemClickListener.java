/*
 * Handles taps on grid items in the image picker in one of three modes.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.adapter.ImageSelectAdapter2;

class ImgSelItemClickListener implements ImageSelectAdapter2.ItemSelectListener {

    final ImgSelActivity activity;
    
    ImgSelItemClickListener(ImgSelActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(View v, int position, CheckBox selBox) {
        // The tapped position indexes activity.imageItems, so it follows the same order as the
        // adapter's items.
        String filePath = activity.imageItems.get(position).imagePath;
        // A non-zero activitySel sends back the single tapped path under "ImgPath" with result
        // code 106 and closes the picker.
        if (activity.activitySel != 0) {
            Bundle select = new Bundle();
            select.putString("ImgPath", filePath);
            Intent intent = new Intent();
            intent.putExtras(select);
            activity.setResult(106, intent);
            activity.finish();
        } else if(activity.adapter.isHideCheckBox()) { // 选中某一个图片后直接返回
            activity.selectedFiles.clear();
            activity.selectedFiles.add(filePath);
            
            // 返回选中的图片
            Intent barItent = new Intent(activity.getContext(), ImgFileListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("files", activity.selectedFiles);
            barItent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, barItent);
            activity.finish();
        } else {// 自定义图片拾取
            // Multi-select stops at maxImageCount, but only for unchecked boxes: with a maximum of
            // 9 and 9 chosen, tapping a new image shows the toast, while tapping a chosen one
            // still unchecks it and drops the count to 8.
            if (activity.selectedCount >= activity.maxImageCount && !selBox.isChecked()) {
                activity.showToast(activity.getString(R.string.the_max_total_picture, activity.maxImageCount));
                return;
            }
            // 改变选中状态
            if (selBox.isChecked()) {
                selBox.setChecked(false);
                activity.selectedFiles.remove(filePath);
                activity.selectedCount--;
            } else {
                selBox.setChecked(true);
                activity.selectedFiles.add(filePath);
                activity.selectedCount++;
            }
            
            // 更改标题栏显示的张数
            activity.titleBar.setTitleText(activity.getString(R.string.pictures_choose) + "(" + activity.selectedCount + ")"+activity.getString(R.string.a_measure_word_for_picture));
        }
    }
}
