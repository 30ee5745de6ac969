/*
 * Title-bar back handler for the image folder list; tapping the left button just finishes the
 * activity.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ImgFileListLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {

    final ImgFileListActivity activity;
    
    ImgFileListLeftClickListener(ImgFileListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
