/*
 * Handles a tap on a feedback image cell. The add cell triggers onAddImageClick. Any other cell
 * first removes "addReportPic" entries from the adapter's list and then triggers onImageClick with
 * that list.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

/**
 * 反馈图片点击事件
 */
class FeedbackImageClickListener implements View.OnClickListener {
    FeedbackImageClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Nothing happens when the list is null or empty.
        if(adapter.imagePaths != null && adapter.imagePaths.size() > 0){
            if(adapter.imagePaths.get(position).equals("addReportPic")){
                if (adapter.imageListener != null) {
                    adapter.imageListener.onAddImageClick(adapter.imagePaths, position);
                }
            } else {
                // Removes by index from the adapter's own list, so the adapter's getCount drops as
                // well.
                for (int i = 0; i < adapter.imagePaths.size(); i++) {
                    if(adapter.imagePaths.get(i).equals("addReportPic")){
                        adapter.imagePaths.remove(i);
                    }
                }
                if (adapter.imageListener != null) {
                    adapter.imageListener.onImageClick(adapter.imagePaths, position);
                }
            }
        }
    }

    final FeedbackImageAdapter adapter;
    final int position;
}
