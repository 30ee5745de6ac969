/*
 * Passes a tapped row of the option popup to its listener as the entry of RechargeConfig.cardTypes
 * at that position, the same list the popup's adapter shows, then closes the popup.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;
import android.widget.AdapterView;

class OptionClickListener implements AdapterView.OnItemClickListener {
    final RechargeOptionPopup popup;

    OptionClickListener(RechargeOptionPopup popup) {
        this.popup = popup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.listener != null) {
            popup.listener.onCarInfoSelect(RechargeConfig.cardTypes.get(position));
        }
        popup.dismiss();
    }
}
