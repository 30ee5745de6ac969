/*
 * Handles taps on the voice post's picture grid, in the same way as the text-post version but
 * using picPaths and picAdapter. The "addFeedbackPic" entry is the add tile: tapping it opens the
 * chooser with request code 106 and the remaining room under the limit of 6. A delete removes the
 * entry and re-adds the tile when it is missing and fewer than 6 entries remain.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;

import com.fenberix.yaya.ui.adapter.PicGridAdapter;

import java.util.List;

class PostVoicePicListListener implements PicGridAdapter.OnPicActionListener {
    final PostVoiceActivity activity;

    PostVoicePicListListener(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick(List<String> adapterPicList, int index) {
        if (null != adapterPicList) {
            if (null != adapterPicList) {
                String tempPuid = adapterPicList.get(index);
                if (tempPuid.equals("addFeedbackPic")) {
                    Intent intent = new Intent(activity.getActivityContext(), YayaChooseImageActivity.class);
                    // The add tile is not counted. For example, 5 pictures plus the tile gives a
                    // size of 6 and num = 6 - 6 + 1 = 1, while 5 pictures without the tile also
                    // give num = 1.
                    if (activity.picPaths.size() > 0) {
                        if (activity.picPaths.get(activity.picPaths.size() - 1).equals("addFeedbackPic")) {
                            intent.putExtra("num", 6 - activity.picPaths.size() + 1);
                        } else {
                            intent.putExtra("num", 6 - activity.picPaths.size());
                        }
                    } else {
                        intent.putExtra("num", 6 - activity.picPaths.size());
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
            // Removing from a list of 6 pictures leaves 5 and appends the tile. If the last entry
            // is already the tile, nothing is added, so the tile never appears twice.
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
            activity.picAdapter.notifyDataSetChanged();
        }
    }
}
