/*
 * OK handler for the gift-count dialog: it parses the typed count, passes it to the listener and
 * then dismisses. Empty text counts as 0. Text that is not a valid int, such as "abc" or
 * "99999999999", returns early and leaves the dialog open with nothing reported.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.yaya.util.CharSequenceUtil;

class OkClickListener implements View.OnClickListener {

    final SelectGiftCountDialog dialog;

    OkClickListener(SelectGiftCountDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String countText = dialog.countEdit.getText().toString();
        int count = 0;
        if(CharSequenceUtil.isNotEmpty(countText)) {
            try {
                count =  Integer.parseInt(countText);
            } catch (NumberFormatException e) {
                return;
            }
        }
        if (this.dialog.listener != null) {
            this.dialog.listener.onClick(view, count);
        }
        this.dialog.dismiss();
    }
}
