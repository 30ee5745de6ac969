/*
 * Checks the group description typed into the input dialog before storing it on the creation
 * screen.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.util.TextUtil;

/**
 * 群描述确认输入
 */
class GroupCreateDescriptionListener implements GuildInputDialog.InputConfirmListener {

    final GroupCreateActivity activity;

    GroupCreateDescriptionListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view, String content, Dialog dialog) {
    	 // Length is measured with TextUtil.getStringWidth, not String.length(), and 400 is the
    	 // upper limit on that width.
    	 int length = TextUtil.getStringWidth(content);
         // On an empty or too-long value, a toast is shown and the dialog stays open for
         // correction.
         if (length == 0) {
             activity.showToast(R.string.description_no_null);
         } else if (length > 400) {
             activity.showToast(R.string.description_max);
         } else {
                 // Only a valid value is saved to the activity, shown in descriptionText, and
                 // closes the dialog.
                 activity.description = content;
                 activity.descriptionText.setText(activity.description);
                 dialog.dismiss();
         }

    }
}
