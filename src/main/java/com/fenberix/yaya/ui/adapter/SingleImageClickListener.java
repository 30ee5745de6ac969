/*
 * Opens the image preview at index 0 of a subject's picture list when its single large image is
 * tapped, through the adapter's openImagePreview.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;

/**
 * 单张图片点击监听器
 */
class SingleImageClickListener implements View.OnClickListener {
    SubjectListAdapter adapter;
    QuerySubject subject;
    public SingleImageClickListener(SubjectListAdapter adapter,QuerySubject subject) {
        this.adapter=adapter;
        this.subject = subject;
    }
    @Override
    public void onClick(View v) {
        adapter.openImagePreview(subject.getPics(), 0);

    }
}
