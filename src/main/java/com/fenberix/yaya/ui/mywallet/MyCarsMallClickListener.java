/*
 * Opens MallActivity from the cars screen's button, passing page 1 as an extra.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.vip.MallActivity;

class MyCarsMallClickListener implements View.OnClickListener{
    
    final MyCarsActivity activity;
    
    MyCarsMallClickListener(MyCarsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getActivityContext(), MallActivity.class);
        // Uses the same "page" value of 1 as MyCarsRightClickListener, so both entry points open
        // the mall on the same page.
        intent.putExtra("page", 1);
        activity.startActivity(intent);
    }
}
