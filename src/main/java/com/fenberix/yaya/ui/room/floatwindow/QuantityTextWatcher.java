/*
 * Checks the packet count field in RedPacketAddDialog and recomputes the total from it. A count
 * above 100 is rejected. For packet type "1" the total is count times the amount-field price,
 * capped as in the amount watcher. For any other type the total stays equal to the random-count
 * price. The add button is refreshed unless an edit was rejected with an early return.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 红包个数TextView监听器
 *
 */
class QuantityTextWatcher implements TextWatcher {
    final RedPacketAddDialog dialog;
    QuantityTextWatcher(RedPacketAddDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            if (TextUtil.isNotBlank(text)) {
                dialog.count = Integer.parseInt(text);
                // A value like 101 is over the limit, so the character before the cursor is
                // removed. Typing at the end, "101" becomes "10".
                if(dialog.count > 100){
                    s.delete(dialog.countInput.getSelectionStart() - 1, dialog.countInput.getSelectionEnd());
                    dialog.countInput.setText(s);
                    dialog.countInput.setSelection(s.length());
                    dialog.showToast(dialog.context.getResources().getString(R.string.red_packet_max_count));
                    return;
                } else {

                    String priceText;//价格
                    // Type "1" reads the amount field, and any other type reads the random-count
                    // price field.
                    if (dialog.redPacketType.equals("1")) {
                        priceText = dialog.commonPriceInput.getText().toString();
                    }else {
                        priceText = dialog.randomPriceInput.getText().toString();
                    }

                    if (TextUtil.isNotBlank(priceText)) {
                        if (dialog.redPacketType.equals("1")) {

                            dialog.unitPrice = Float.parseFloat(priceText);
                            // For example, a price of 20000.00 with a count of 5 gives 20000 × 5 ×
                            // 100 = 10,000,000, which is over 9,999,999, so the new count digit is
                            // dropped.
                            if (dialog.unitPrice * dialog.count*100>9999999) {
                                s.delete(dialog.countInput.getSelectionStart()-1,dialog.countInput.getSelectionEnd());
                                dialog.countInput.setSelection(s.length());
                                dialog.showToast(dialog.context.getString(R.string.red_packet_total_limit,"99999"));
                                return;
                            }
                            dialog.totalPrice = dialog.unitPrice * dialog.count;
                            dialog.updateTotalPrice(dialog.totalPrice);
                        } else {
                            //随机个数 totalPrice无变化
                            dialog.unitPrice = Float.parseFloat(priceText);
                            dialog.totalPrice = dialog.unitPrice;
                            dialog.updateTotalPrice(dialog.totalPrice);
                        }
                    }
                }
            } else {
                // Clearing the field sets count to zero but leaves totalPrice unchanged. Only the
                // add button is refreshed.
                dialog.count = 0;
            }
        } catch (NumberFormatException e) {
        }
        dialog.updateAddButton();
    }
}
