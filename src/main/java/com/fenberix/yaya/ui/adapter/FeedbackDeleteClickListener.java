/*
 * Forwards a tap on a feedback image's delete button to the adapter's listener. It passes the
 * adapter's path list and the row index captured when the row was bound.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

/**
 * 反馈图片删除按钮点击事件
 */
class FeedbackDeleteClickListener implements View.OnClickListener {
    FeedbackDeleteClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (adapter.imageListener != null) {
            // Nothing is removed here; deletion is left to the listener.
            adapter.imageListener.onImageDelete(adapter.imagePaths, position);
        }
    }

    final FeedbackImageAdapter adapter;
    final int position;
}
