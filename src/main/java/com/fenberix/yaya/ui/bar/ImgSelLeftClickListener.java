/*
 * Title-bar back handler for the image picker; tapping the left button finishes the activity
 * without returning a selection.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ImgSelLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {

    final ImgSelActivity activity;
    
    ImgSelLeftClickListener(ImgSelActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
