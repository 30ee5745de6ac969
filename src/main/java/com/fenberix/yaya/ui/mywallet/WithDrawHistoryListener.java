/*
 * Opens WithDrawHistoryActivity, with no extras, when the right side of WithDrawActivityStepone's
 * title bar is clicked.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * WithDrawActivityStepone 的监听器，标题栏右侧点击时打开提现记录。
 */
class WithDrawHistoryListener implements MyTitlebarView.TitlebarRightClickListener {

    final WithDrawActivityStepone activity;

    WithDrawHistoryListener(WithDrawActivityStepone activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(this.activity, WithDrawHistoryActivity.class);
        this.activity.startActivity(intent);
    }
}
