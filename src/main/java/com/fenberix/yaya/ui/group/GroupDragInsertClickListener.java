/*
 * Pastes the clipboard text into the activity's message box when a popup menu entry is clicked,
 * first closing the popup window passed in at construction.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.PopupWindow;

import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ClipboardUtils;

class GroupDragInsertClickListener implements View.OnClickListener {
    
    private final GroupDragActivity activity;
    private final PopupWindow window;

    GroupDragInsertClickListener(GroupDragActivity cActivity, PopupWindow cWindow) {
        activity = cActivity;
        window = cWindow;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the paste so it is gone even if reading the clipboard
        // fails.
        window.dismiss();
        // An empty box is replaced with the clipboard text; otherwise the text is appended after
        // what was typed, so existing input is kept.
        if (CharSequenceUtil.isEmpty(activity.messageEdit.getText())) {
            activity.messageEdit.setText(ClipboardUtils.getClipboardText(activity));
        } else {
            activity.messageEdit.append(ClipboardUtils.getClipboardText(activity));
        }
    }
}
