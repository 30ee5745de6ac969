/*
 * Click handler for the action button that opens the subject screen's action menu through the
 * activity's showActionMenu.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener {

    final YayaLineSubjectInfoActivity activity;

    ActionButtonClickListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showActionMenu();
    }
}
