/*
 * Opens the image viewer for the profile avatar with a one-item list. The list holds the big icon
 * url when that is not blank, and the current icon url otherwise.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.ui.bar.ShowImageActivity;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

class UserInfoAvatarClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoAvatarClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        List<String> dataList = new ArrayList<>();
        // A blank big icon url, e.g. "  ", falls back to currentIconUrl, which is added without
        // any check of its own.
        if (TextUtil.isNotBlank(this.fragment.bigIconUrl)) {
            dataList.add(this.fragment.bigIconUrl);
        } else {
            dataList.add(this.fragment.currentIconUrl);
        }
        Intent intent = new Intent(this.fragment.getActivity(), ShowImageActivity.class);
        intent.putExtra(ShowImageActivity.EXTRA_INFO, new ShowImageItem(0, dataList));
        // The viewer is started from the fragment, so the fragment receives any result the viewer
        // returns.
        this.fragment.startActivity(intent);
    }
}
