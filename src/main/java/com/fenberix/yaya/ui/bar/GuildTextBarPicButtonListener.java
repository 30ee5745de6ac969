/*
 * Add-picture button: hides the keyboard and the emoji panel, then opens the image picker unless
 * six pictures are already attached.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * The picture button opens the album picker while fewer than 6 pictures are attached.
 */
class GuildTextBarPicButtonListener implements View.OnClickListener {
    final GuildTextBarActivity activity;

    GuildTextBarPicButtonListener(GuildTextBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputUtil.hideSoftInput(activity.contentEdit);
        activity.faceLayout.setVisibility(View.GONE);
        // With six or more attached it shows the limit toast and returns without opening the
        // picker.
        if (activity.photoList.size() >= 6) {
            ToastUtil.showToast(activity, activity.getString(R.string.the_selected_picture_count_is_limit_six));
            return;
        }
        activity.openImagePicker();
    }
}
