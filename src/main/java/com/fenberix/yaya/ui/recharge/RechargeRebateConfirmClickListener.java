/*
 * Confirm button of the rebate screen's input dialog. It checks the text in the activity's shared
 * input field and posts a message whose what equals the dialog type to the activity's handler. The
 * handler then copies that text into the matching field.
 */
package com.fenberix.yaya.ui.recharge;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class RechargeRebateConfirmClickListener implements View.OnClickListener {

    final RechargeRebateActivity activity;
    final int type;
    final Dialog dialog;

    RechargeRebateConfirmClickListener(RechargeRebateActivity activity, int type, Dialog dialog) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Input longer than 18 characters sends nothing and leaves the dialog open. Any shorter
        // input closes the dialog whether or not a message was sent.
        if (activity.douyaInput.getText().toString().length() <= 18) {
            Message m = new Message();
            // Types other than 2 to 7 send nothing.
            switch (type) {
                case 2:
                    m.what = 2;
                    activity.handler.sendMessage(m);
                    break;
                case 3:
                    m.what = 3;
                    activity.handler.sendMessage(m);
                    break;
                case 4:
                    m.what = 4;
                    activity.handler.sendMessage(m);
                    break;
                case 5:
                    // Type 5, the amount, is the only validated case. Empty text shows a toast and
                    // clears the field. Text that parses to a value from 100 to 99999999 is sent.
                    // For example, "50" or "abc" (parsed as -1) sends nothing, yet the dialog
                    // still closes.
                    if (TextUtils.isEmpty(activity.douyaInput.getText().toString())) {
                        ToastUtil.showToast(activity, activity.getString(R.string.content_is_null));
                        activity.douyaInput.setText(null);
                    } else if (parseAmount(activity.douyaInput.getText().toString()) >= 100
                            && parseAmount(activity.douyaInput.getText().toString()) <= 99999999) {
                        m.what = 5;
                        activity.handler.sendMessage(m);
                    }
                    break;
                case 6:
                    m.what = 6;
                    activity.handler.sendMessage(m);
                    break;
                case 7:
                    m.what = 7;
                    activity.handler.sendMessage(m);
                    break;
            }
            dialog.dismiss();
        }
    }

    /**
     * Returns -1 for text that Long cannot parse; -1 always fails the lower bound of 100.
     */
    private static long parseAmount(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

}
