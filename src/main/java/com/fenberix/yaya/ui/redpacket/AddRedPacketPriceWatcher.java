/*
 * Validates the whole-amount field, which is used when the amount is not split per packet: at most
 * two decimals and no more than 9999. The typed amount becomes both activity.price and
 * activity.totalPrice regardless of the count, is logged, and the submit button is refreshed. A
 * rejected character is removed from just before the cursor.
 */
package com.fenberix.yaya.ui.redpacket;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 红包金额输入监听器。
 */
class AddRedPacketPriceWatcher implements TextWatcher {
    final AddRedPacketActivity activity;

    AddRedPacketPriceWatcher(AddRedPacketActivity addRedPacketActivity) {
        this.activity = addRedPacketActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 小数点后超过两位时删除刚输入的字符
        if (editable.toString().contains(".")
                && editable.toString().split("\\.").length > 1
                && editable.toString().split("\\.")[1].length() > 2) {
            // For example "8.123" becomes "8.12"; rewriting the text runs this watcher again on
            // the result.
            editable.delete(activity.randomPriceEdit.getSelectionStart() - 1, activity.randomPriceEdit.getSelectionEnd());
            activity.randomPriceEdit.setText(editable);
            activity.randomPriceEdit.setSelection(editable.length());
        } else {

            try {
                if (TextUtil.isNotBlank(editable.toString())) {
                    activity.price = Float.parseFloat(editable.toString());
                    // The amount is scaled by 100 and compared with 999900: 9999 passes, while
                    // 10000 gives 1000000 and is rejected with the limit message.
                    if (activity.price * 100 > 999900) {
                        editable.delete(activity.randomPriceEdit.getSelectionStart() - 1, activity.randomPriceEdit.getSelectionEnd());
                        activity.randomPriceEdit.setText(editable);
                        activity.randomPriceEdit.setSelection(editable.length());
                        activity.showMessage(activity.getString(R.string.red_packet_total_limit, "9999"));
                        return;
                    } else {
                        activity.totalPrice = activity.price;
                        activity.showTotalPrice(activity.totalPrice);
                        Log.d(activity.tag, "price:" + activity.price);
                    }
                } else {
                    // An empty field resets both values to 0 and shows that total.
                    activity.price = 0;
                    activity.totalPrice = activity.price;
                    activity.showTotalPrice(activity.totalPrice);
                    Log.d(activity.tag, "price:" + activity.price);
                }
            } catch (NumberFormatException e) {
                // 数字转换异常不管
            }
            // Skipped by the over-limit return. Reached when parsing fails, for example on ".",
            // with price left unchanged.
            activity.updateSubmitButton();
        }
    }
}
