/*
 * Limits what can be typed into the recharge list activity's price field. After each edit, it
 * removes the character just typed in two cases: when the text has more than two digits after the
 * decimal point, or when the value goes above 5000. In the second case it also shows a limit
 * toast.
 */
package com.fenberix.yaya.ui.recharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class RechargeAmountWatcher implements TextWatcher {

    final RechargeListActivity activity;

    RechargeAmountWatcher(RechargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // at most two decimal places
        if (s.toString().contains(".") && s.toString().split("\\.").length > 1
                && s.toString().split("\\.")[1].length() > 2) {
            // Deletes the single character before the cursor, which is the one just typed, then
            // writes the text back and moves the cursor to the end. For example, "12.345" with the
            // cursor after the 5 becomes "12.34".
            s.delete(activity.priceEdit.getSelectionStart() - 1, activity.priceEdit.getSelectionEnd());
            activity.priceEdit.setText(s);
            activity.priceEdit.setSelection(s.length());
        } else {
            // Text that Float cannot parse, such as "." alone, throws and is left as typed.
            try {
                if (TextUtil.isNotBlank(s.toString())) {
                    // Compares in hundredths: 5000.01 gives about 500001, which is over the limit
                    // and trimmed, while 5000 gives exactly 500000 and is kept.
                    if (Float.parseFloat(s.toString()) * 100f * 1 > 500000f) {
                        s.delete(activity.priceEdit.getSelectionStart() - 1, activity.priceEdit.getSelectionEnd());
                        activity.priceEdit.setText(s);
                        activity.priceEdit.setSelection(s.length());
                        activity.showToast(activity.getString(R.string.red_packet_total_limit, "5000"));
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
    }

}
