/*
 * Click handler for the paste popup. It closes the popup, then puts the clipboard text into the
 * chat input box.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.PopupWindow;

import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ClipboardUtils;

/**
 * 复制粘贴布局点击事件
 */
class GroupChatPopupClickListener implements View.OnClickListener {

    final GroupChatActivity activity;
    final PopupWindow window;

    GroupChatPopupClickListener(GroupChatActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first, whatever happens to the text.
        window.dismiss();
        // An empty field is replaced with the clipboard text. Otherwise the clipboard text is
        // appended at the end of the existing text, not at the cursor.
        if (CharSequenceUtil.isEmpty(activity.messageEdit.getText())) {
            activity.messageEdit.setText(ClipboardUtils
                    .getClipboardText(activity));
        } else {
            activity.messageEdit.append(ClipboardUtils
                    .getClipboardText(activity));
        }
    }
}
