/*
 * Validates the per-packet amount field of AddRedPacketActivity as the user types, and keeps the
 * activity's price, totalPrice and submit button in step with it. Each edit is checked for more
 * than two decimals and for a total (amount times count) above the 9999 limit. An edit that fails
 * either check has its last typed character removed. Accepted input sets activity.price, sets
 * totalPrice when a count is entered, and then refreshes the submit button.
 */
package com.fenberix.yaya.ui.redpacket;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 普通红包单个金额输入监听器。
 */
class AddRedPacketAmountWatcher implements TextWatcher {

    /**
     * Owning activity; this watcher reads and writes its fields directly.
     */
    final AddRedPacketActivity activity;

    AddRedPacketAmountWatcher(AddRedPacketActivity addRedPacketActivity) {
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
            // Removes the character just before the cursor, so "3.456" becomes "3.45"; "3." splits
            // into one part and is kept.
            editable.delete(activity.commonPriceEdit.getSelectionStart() - 1, activity.commonPriceEdit.getSelectionEnd());
            // Rewriting the text and moving the cursor to the end runs the watchers again on the
            // shortened text.
            activity.commonPriceEdit.setText(editable);
            activity.commonPriceEdit.setSelection(editable.length());
        } else {
            try {
                if (TextUtil.isNotBlank(editable.toString())) {
                    activity.price = Float.parseFloat(editable.toString());

                    String countString = activity.countEdit.getText().toString();
                    int value = 0;
                    if (TextUtil.isNotBlank(countString)) {
                        value = Integer.parseInt(countString);
                    }

                    // 未填写数量时按一个红包校验上限
                    if ((value != 0 ? value : 1) * (activity.price * 100) > 999900) {
                        editable.delete(activity.commonPriceEdit.getSelectionStart() - 1, activity.commonPriceEdit.getSelectionEnd());
                        activity.commonPriceEdit.setText(editable);
                        activity.commonPriceEdit.setSelection(editable.length());
                        activity.showMessage(activity.getString(R.string.red_packet_total_limit, "9999"));
                        return;
                    } else {
                        // With no count entered, totalPrice keeps its previous value.
                        if (value != 0) {
                            activity.totalPrice = activity.price * value;
                            activity.showTotalPrice(activity.totalPrice);
                        }
                    }
                } else {
                    // An empty field resets both the amount and the total to 0.
                    activity.price = 0;
                    activity.totalPrice = activity.price;
                    activity.showTotalPrice(activity.totalPrice);
                }
            } catch (NumberFormatException e) {
                // 数字转换异常不处理
            }
            // Not reached after the over-limit return. An unparseable entry such as "." still
            // reaches it, with price left unchanged.
            activity.updateSubmitButton();
        }
    }
}
