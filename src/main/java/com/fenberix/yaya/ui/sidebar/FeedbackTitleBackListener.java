/*
 * Passes taps on the title bar's left button straight to the activity's handleBack method, which
 * decides what leaving the screen does.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

// 顶部工具栏按钮的点击事件
class FeedbackTitleBackListener implements MyTitlebarView.TitlebarLeftClickListener {

    final FeedbackActivity activity;

    FeedbackTitleBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.handleBack();
    }
}
