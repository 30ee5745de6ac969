/*
 * Handles the insert button of the paste popup on the first chat screen. It dismisses the popup,
 * then puts the clipboard text into inputEdit.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;
import android.widget.PopupWindow;

import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ClipboardUtils;

/**
 * 粘贴弹出窗口的插入按钮监听器
 *
 */
class UserChatInsertClickListener implements View.OnClickListener {
    final UserChatActivity activity;
    final PopupWindow popupWindow;

    UserChatInsertClickListener(final UserChatActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // 消失弹出窗口
        popupWindow.dismiss();

        // An empty field has its text replaced outright. A non-empty field keeps its content, and
        // the clipboard text is appended at the end, not at the cursor.
        if(CharSequenceUtil.isEmpty(activity.inputEdit.getText())){
            // 当输入框无值时，直接赋值
            activity.inputEdit.setText(ClipboardUtils.getClipboardText(activity));
        }else{
            // 当输入框有值时，追加插入
            activity.inputEdit.append(ClipboardUtils.getClipboardText(activity));
        }
    }
}
