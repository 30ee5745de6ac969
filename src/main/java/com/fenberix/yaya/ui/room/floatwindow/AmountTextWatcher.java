/*
 * Checks the amount field of RedPacketAddDialog's fixed-amount red packet form after each edit and
 * keeps the dialog's unitPrice and totalPrice in step with it. If the input has more than two
 * decimals, or its total would pass the cap, the character just typed is removed. Otherwise the
 * total is recomputed from the count field and the add button state is refreshed.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * 普通红包 - 金额TextView监听器
 *
 */
class AmountTextWatcher implements TextWatcher {
    final RedPacketAddDialog dialog;
    AmountTextWatcher(RedPacketAddDialog dialog){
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
            // The split is on a literal dot, and the part after it may hold at most two digits.
            // "1.234" fails, so the character before the cursor is deleted, giving "1.23" when
            // typing at the end.
            if (s.toString().split("\\.").length>1&&s.toString().split("\\.")[1].length()>2) {
                s.delete(dialog.commonPriceInput.getSelectionStart()-1, dialog.commonPriceInput.getSelectionEnd());
                dialog.commonPriceInput.setText(s);
                dialog.commonPriceInput.setSelection(s.length());
                return;
            }
        }
            try {
                if (TextUtil.isNotBlank(s.toString())) {
                    dialog.unitPrice = Float.parseFloat(s.toString());

                    String countText =  dialog.countInput.getText().toString();
                    int count = 0;
                    if(TextUtil.isNotBlank(countText)){
                        count =  Integer.parseInt(countText);
                    }

                    // 个数为空时按1个计算总额上限
                    if ((count != 0 ? count : 1) * (dialog.unitPrice * 100) > 9999999) {
                        s.delete(dialog.commonPriceInput.getSelectionStart()-1,dialog.commonPriceInput.getSelectionEnd());
                        dialog.commonPriceInput.setText(s);
                        dialog.commonPriceInput.setSelection(s.length());
                        dialog.showToast(dialog.context.getString(R.string.red_packet_total_limit,"99999"));
                        return;
                    }
                    if (count != 0) {
                        dialog.totalPrice = count * dialog.unitPrice;
                        dialog.updateTotalPrice(dialog.totalPrice);
                    }
                } else {
                    dialog.unitPrice = 0;
                    dialog.totalPrice = dialog.unitPrice;
                    dialog.updateTotalPrice(dialog.totalPrice);
                }
            } catch (NumberFormatException e) {
            }
            // This also runs after a parse failure, because the NumberFormatException is
            // swallowed. Only the two early returns above skip it.
            dialog.updateAddButton();

    }
}
