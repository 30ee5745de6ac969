/*
 * Opens MallActivity with page extra 1 when the cars screen's title bar right button is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.vip.MallActivity;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyCarsRightClickListener implements MyTitlebarView.TitlebarRightClickListener{
    
    final MyCarsActivity activity;
    
    MyCarsRightClickListener(MyCarsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(activity.getActivityContext(), MallActivity.class);
        // If the key or value here changes, MyCarsMallClickListener must change with it, because
        // both open the mall the same way.
        intent.putExtra("page", 1);
        activity.startActivity(intent);
    }

}
