/*
 * Turns a tap in the price popup into a callback carrying the price at that position in the
 * popup's prices list, then closes the popup whether or not a listener is set.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;
import android.widget.AdapterView;

class PriceClickListener implements AdapterView.OnItemClickListener {
    final PriceListPopup popup;

    PriceClickListener(PriceListPopup popup) {
        this.popup = popup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(popup.listener != null) {
            popup.listener.onCarPriceSelect(popup.prices.get(position));
        }
        popup.dismiss();
    }
}
