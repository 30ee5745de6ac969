/*
 * Validates the packet count field and recomputes the total from whichever amount field matches
 * activity.priceType. A count above 100, or a count that pushes the total above 9999, loses its
 * last typed character and the user is shown a message. With priceType "1" the total is amount
 * times count; otherwise the amount field already holds the total. Every path except the two
 * rejections ends by refreshing the submit button.
 */
package com.fenberix.yaya.ui.redpacket;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 红包数量输入监听器。
 */
class AddRedPacketCountWatcher implements TextWatcher {
    final AddRedPacketActivity activity;

    AddRedPacketCountWatcher(AddRedPacketActivity addRedPacketActivity) {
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
        try {
            String countString = editable.toString();
            if (TextUtil.isNotBlank(countString)) {
                // count is stored before the checks, so a rejected value stays until the edit runs
                // this watcher again.
                activity.count = Integer.parseInt(countString);
                if (activity.count > 100) {
                    // Deleting from the live Editable runs this watcher again on the shortened
                    // text, so "101" becomes "10".
                    editable.delete(activity.countEdit.getSelectionStart() - 1, activity.countEdit.getSelectionEnd());
                    activity.countEdit.setText(editable);
                    activity.countEdit.setSelection(editable.length());
                    activity.showMessage(R.string.red_packet_max_count);
                    return;
                } else {
                    String priceString;

                    // "1" selects the per-packet amount field; any other value selects the
                    // whole-amount field.
                    if (activity.priceType.equals("1")) {
                        priceString = activity.commonPriceEdit.getText().toString();
                    } else {
                        priceString = activity.randomPriceEdit.getText().toString();
                    }

                    if (TextUtil.isNotBlank(priceString)) {
                        if (activity.priceType.equals("1")) {
                            activity.price = Float.parseFloat(priceString);
                            // Same limit as the amount field: amount 200 with count 50 gives
                            // 1000000, which is over 999900, so the count is rejected.
                            if (activity.price * activity.count * 100 > 999900) {
                                editable.delete(activity.countEdit.getSelectionStart() - 1, activity.countEdit.getSelectionEnd());
                                activity.countEdit.setSelection(editable.length());
                                activity.showMessage(activity.getString(R.string.red_packet_total_limit, "9999"));
                                return;
                            } else {
                                activity.totalPrice = activity.price * activity.count;
                                activity.showTotalPrice(activity.totalPrice);
                            }
                        } else {
                            // In this mode the count does not change the total.
                            activity.price = Float.parseFloat(priceString);
                            activity.totalPrice = activity.price;
                            activity.showTotalPrice(activity.totalPrice);
                        }
                    }
                }
            } else {
                // A blank count becomes 0, and the shown total is left as it was.
                activity.count = 0;
            }
        } catch (NumberFormatException e) {
            // 数字转换异常不处理
        }
        // Also reached when parsing fails; fields assigned before the failure keep their new
        // values.
        activity.updateSubmitButton();
    }
}
