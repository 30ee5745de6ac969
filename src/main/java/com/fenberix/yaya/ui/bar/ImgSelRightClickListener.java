/*
 * Title-bar right button handler for the image picker; it passes the tap to the activity's
 * confirmSelection, which ends the selection.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ImgSelRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

    final ImgSelActivity activity;
    
    ImgSelRightClickListener(ImgSelActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRightClick(View v) {
        activity.confirmSelection();
    }
}
