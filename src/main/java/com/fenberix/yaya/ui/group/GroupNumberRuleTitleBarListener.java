/*
 * The title bar's left button closes the group number rule screen.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupNumberRuleTitleBarListener implements MyTitlebarView.OnLeftClickListener {

    final GroupNumberRuleActivity activity;

    GroupNumberRuleTitleBarListener(GroupNumberRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
