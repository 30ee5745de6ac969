/*
 * Handles taps on the text post's picture grid. The entry "addFeedbackPic" stands for the add
 * tile: tapping it opens YayaChooseImageActivity with request code 106 and the number of pictures
 * that still fit under the limit of 6. A delete removes the entry and re-adds the add tile when it
 * is missing and the list has fewer than 6 entries. It then refreshes photoAdapter.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;

import com.fenberix.yaya.ui.adapter.PicGridAdapter;

import java.util.List;

class PostTextPicListListener implements PicGridAdapter.OnPicActionListener {

    final PostTextActivity activity;

    PostTextPicListListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick(List<String> adapterPicList, int index) {
        if (null != adapterPicList) {
            if (null != adapterPicList) {
                String tempPuid = adapterPicList.get(index);
                if (tempPuid.equals("addFeedbackPic")) {
                    Intent intent = new Intent(activity.getActivityContext(), YayaChooseImageActivity.class);
                    // The trailing add tile does not count as a picture. For example, 2 pictures
                    // plus the tile gives a size of 3 and num = 6 - 3 + 1 = 4; 2 pictures alone
                    // give num = 4 as well.
                    if (activity.photoList.size() > 0) {
                        if (activity.photoList.get(activity.photoList.size() - 1).equals("addFeedbackPic")) {
                            intent.putExtra("num", 6 - activity.photoList.size() + 1);
                        } else {
                            intent.putExtra("num", 6 - activity.photoList.size());
                        }
                    } else {
                        intent.putExtra("num", 6 - activity.photoList.size());
                    }
                    activity.startActivityForResult(intent, 106);
                }
            }
        }
    }

    @Override
    public void onPicClick(List<String> adapterPicList, int index) {
        if (null != adapterPicList) {
            activity.showPictures(adapterPicList, index);
        }
    }

    @Override
    public void onDeleteClick(List<String> adapterPicList, int index) {
        if (null != adapterPicList) {
            adapterPicList.remove(index);
            // Deleting one picture from a full grid of 6 leaves 5 pictures. The last entry is then
            // a picture, so the add tile is appended; an emptied list gets the tile alone.
            if (adapterPicList.size() < 6) {
                if (adapterPicList.size() == 0) {
                    adapterPicList.add("addFeedbackPic");
                } else {
                    String tempPuid = adapterPicList.get(adapterPicList.size() - 1);
                    if (!tempPuid.equals("addFeedbackPic")) {
                        adapterPicList.add("addFeedbackPic");
                    }
                }
            }
            activity.photoAdapter.notifyDataSetChanged();
        }
    }

}
