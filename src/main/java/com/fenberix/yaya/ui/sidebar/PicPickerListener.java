/*
 * Handles taps on the feedback picture grid. Its list holds the picked pictures plus an
 * addFeedbackPic marker entry for the add tile. Tapping the add tile opens the image picker,
 * tapping a picture opens the activity's preview, and deleting a picture restores the marker while
 * fewer than three entries remain.
 */
package com.fenberix.yaya.ui.sidebar;

import android.content.Intent;

import com.fenberix.yaya.ui.adapter.PicGridAdapter;
import com.fenberix.yaya.ui.bar.ImgFileListActivity;

import java.util.List;

class PicPickerListener implements PicGridAdapter.OnPicActionListener {

    final FeedbackActivity activity;

    PicPickerListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick(List<String> list, int pos) {
        if (list != null && list != null) {
            if (list.get(pos).equals("addFeedbackPic")) {
                Intent intent = new Intent(activity, ImgFileListActivity.class);
                // The entries minus the marker give the number of pictures already picked. For
                // example, two pictures plus the marker give 2. The picker's result returns under
                // request code 106.
                intent.putExtra("imagenum", activity.photoList.size() - 1);
                intent.putExtra("imagemax", 3);
                activity.startActivityForResult(intent, 106);
            }
        }
    }

    @Override
    public void onPicClick(List<String> list, int pos) {
        if (list != null) {
            activity.showPicPreview(list, pos);
        }
    }

    @Override
    public void onDeleteClick(List<String> list, int pos) {
        if (list != null) {
            list.remove(pos);
            if (list.size() < 3 && !list.get(list.size() - 1).equals("addFeedbackPic")) {
                list.add("addFeedbackPic");
            }
            activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
