/*
 * Handles a pick in SendGiftDialog's count popup. It saves the chosen GiftCount and its count in
 * the dialog and updates the count text. It then recomputes the total as unitPrice times count and
 * closes the popup.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

import java.text.DecimalFormat;

class GiftCountSelectListener implements AdapterView.OnItemClickListener {
	
    GiftCountSelectListener(SendGiftDialog sendGiftDialog)
    {
        super();
        dialog = sendGiftDialog;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    	dialog.selectedGift = (GiftCount)adapterview.getItemAtPosition(i);
        dialog.countText.setText((new StringBuilder()).append("").append(dialog.selectedGift.getCount()).toString());
        dialog.giftCount = dialog.selectedGift.getCount();
        // "#.00" always gives two decimals but drops the leading zero below 1. For example,
        // unitPrice 0.05 times 10 gives 0.5, which formats as ".50". That is why a separate string
        // with a leading 0 is chosen when the result starts with ".".
        DecimalFormat df = new DecimalFormat("#.00");
        double yadouPrice = dialog.unitPrice * dialog.giftCount;
        if(df.format(yadouPrice).startsWith(".")) {
			dialog.yadouText.setText(TextUtil.getFormattedString(R.string.use_0_douya, df.format(yadouPrice)));
		}else {
			dialog.yadouText.setText(TextUtil.getFormattedString(R.string.use_douya, df.format(yadouPrice)));
		}
        dialog.countPopup.dismiss();
        // Cleared because showCountPopup builds a new PopupWindow on every open.
        dialog.countPopup = null;
    }

    final SendGiftDialog dialog;
}
