/*
 * Price popup row handler. It dismisses the popup, stores the tapped index and entry on the
 * fragment, and shows that entry's valid time. Because the index is stored, a later car change
 * through updateDayText keeps the same position while that car has enough prices.
 */
package com.fenberix.yaya.ui.vip;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;

import java.util.List;

class PriceSelectListener implements AdapterView.OnItemClickListener {

    final CarMallFragment fragment;
    final PopupWindow popup;
    final List gifts;

    PriceSelectListener(CarMallFragment carMallFragment, PopupWindow popupWindow, List list) {
        fragment = carMallFragment;
        popup = popupWindow;
        gifts = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
        fragment.selectedPriceIndex = position;
        fragment.selectedPriceGift = (GiftInfo) gifts.get(position);
        fragment.dayText.setText(fragment.getString(R.string.mall_vip_day, fragment.selectedPriceGift.getValidTime()));
    }
}
