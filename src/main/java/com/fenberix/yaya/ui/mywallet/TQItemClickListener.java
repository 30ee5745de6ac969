/*
 * Handles taps on MyTQActivity's item list. It records the chosen position and item in the
 * activity, redraws the list, and fills the original-price and discounted-price labels. The
 * currencyType string picks both how the price is scaled and which unit string is appended.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.QuerySonItemInfo;
import com.fenberix.yaya.util.TextUtil;

class TQItemClickListener implements AdapterView.OnItemClickListener{
    
    final MyTQActivity activity;
    
    TQItemClickListener(MyTQActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
        int position, long id) {
        // The adapter presumably reads selectedIndex when it redraws, so this must be set before
        // the notifyDataSetChanged call below.
        activity.selectedIndex  = position;
        activity.selectedItem = (QuerySonItemInfo) parent.getItemAtPosition(activity.selectedIndex);
        activity.adapter.notifyDataSetChanged();

        // If the adapter returns null for the position, the selection is still recorded but the
        // price labels are left as they were.
        if (activity.selectedItem != null) {
            Integer price = activity.selectedItem
                .getPrice();

            // When discount or price is zero or less, the labels keep their previous text.
            if (activity.discount > 0 && price > 0) {
                activity.tvOriginPrice.setText(price + "");
                // This plain text is overwritten by every branch below, because the chain ends in
                // an unconditional else.
                activity.tvRealPrice.setText(price * activity.discount
                    + "");
                if (activity.currencyType != null && activity.currencyType.equals("1")) {
                    // Type "1" divides by 100 and rounds up. A price of 250 shows as 3.0, because
                    // Math.ceil(2.5) is 3.0 and the double keeps its ".0".
                    activity.tvOriginPrice.setText(Math.ceil(price / 100.0) + TextUtil.getString2(R.string.douya));
                    activity.tvRealPrice.setText(Math.ceil((price * activity.discount) / 100.0) + TextUtil.getString2(R.string.douya));
                } else if (activity.currencyType != null && activity.currencyType.equals("2")) {
                    // Types "2", "27" and "31" round up without scaling, and differ only in the
                    // unit string.
                    activity.tvOriginPrice.setText(Math.ceil(price) + TextUtil.getString2(R.string.coin));
                    activity.tvRealPrice.setText(Math.ceil(price * activity.discount) + TextUtil.getString2(R.string.coin));
                } else if (activity.currencyType != null && activity.currencyType.equals("27")) {
                    activity.tvOriginPrice.setText(Math.ceil(price) + TextUtil.getString2(R.string.gift_card));
                    activity.tvRealPrice.setText(Math.ceil((price * activity.discount)) + TextUtil.getString2(R.string.gift_card));
                } else if (activity.currencyType != null && activity.currencyType.equals("31")) {
                    activity.tvOriginPrice.setText(Math.ceil(price) + TextUtil.getString2(R.string.jifen));
                    activity.tvRealPrice.setText(Math.ceil((price * activity.discount)) + TextUtil.getString2(R.string.jifen));
                } else {
                    // A null or unknown currencyType falls back to the same coin display as type
                    // "2".
                    activity.tvOriginPrice.setText(Math.ceil(price) + TextUtil.getString2(R.string.coin));
                    activity.tvRealPrice.setText(Math.ceil(price * activity.discount) + TextUtil.getString2(R.string.coin));
                }
            }
        }
    }
}
