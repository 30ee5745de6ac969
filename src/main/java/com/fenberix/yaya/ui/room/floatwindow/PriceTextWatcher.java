/*
 * Checks the per-packet price field of RedPacketAddDialog's random-count red packet form. More
 * than two decimals, or a price over the cap, removes the character just typed. Otherwise the
 * price is copied into both unitPrice and totalPrice. The count field plays no part here, so the
 * total always equals the entered price.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 随机个数 - 单个价格TextView监听器
 *
 */
class PriceTextWatcher implements TextWatcher {
    final RedPacketAddDialog dialog;
    PriceTextWatcher(RedPacketAddDialog dialog){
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
        if(s.toString().contains(".")){
            // "12.345" splits into "12" and "345". Three fraction digits fail the check, so the
            // character before the cursor is deleted.
            if (s.toString().split("\\.").length>1&&s.toString().split("\\.")[1].length()>2) {
                s.delete(dialog.randomPriceInput.getSelectionStart()-1, dialog.randomPriceInput.getSelectionEnd());
                dialog.randomPriceInput.setText(s);
                dialog.randomPriceInput.setSelection(s.length());
                return;
            }
        }
            try {
                if (TextUtil.isNotBlank(s.toString())) {
                    dialog.unitPrice = Float.parseFloat(s.toString());
                    // The check is in hundredths. 100000.00 becomes 10,000,000, which is over
                    // 9,999,999, so the edit is undone and a toast names the 99999 limit.
                    if (dialog.unitPrice * 100 > 9999999) {
                        s.delete(dialog.randomPriceInput.getSelectionStart()-1,dialog.randomPriceInput.getSelectionEnd());
                        dialog.randomPriceInput.setText(s);
                        dialog.randomPriceInput.setSelection(s.length());
                        dialog.showToast(dialog.context.getString(R.string.red_packet_total_limit,"99999"));
                        return;
                    }
                    dialog.totalPrice = dialog.unitPrice;
                    dialog.updateTotalPrice(dialog.totalPrice);
                    Log.d(dialog.TAG, "price:" + dialog.unitPrice);
                } else {
                    // An empty field resets the price and total to zero, so the shown total does
                    // not keep its previous value.
                    dialog.unitPrice = 0;
                    dialog.totalPrice = dialog.unitPrice;
                    dialog.updateTotalPrice(dialog.totalPrice);
                    Log.d(dialog.TAG, "price:" + dialog.unitPrice);
                }
            } catch (NumberFormatException e) {
            }
            dialog.updateAddButton();

    }
}
