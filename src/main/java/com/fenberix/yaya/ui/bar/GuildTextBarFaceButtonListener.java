package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;

/**
 * The face button hides the keyboard and opens or closes the emoji panel.
 */
class GuildTextBarFaceButtonListener implements View.OnClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarFaceButtonListener(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputUtil.hideSoftInput(activity.contentEdit);
        if (activity.faceLayout.getVisibility() == View.VISIBLE) {
            activity.faceLayout.setVisibility(View.GONE);
        } else {
            activity.showFaceLayout();
        }
    }
}
