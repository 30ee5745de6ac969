/*
 * Grid tap handler for CarMallFragment. Position indexes carGifts, the adapter's own list.
 * updateDayText re-derives the price entry, and notifyDataSetChanged redraws the highlight.
 */
package com.fenberix.yaya.ui.vip;

import android.view.View;
import android.widget.AdapterView;

class GiftSelectListener implements AdapterView.OnItemClickListener {

    final CarMallFragment fragment;

    GiftSelectListener(CarMallFragment carMallFragment) {
        fragment = carMallFragment;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.selectedCar = fragment.carGifts.get(position);
        fragment.updateDayText();
        fragment.carAdapter.notifyDataSetChanged();
    }
}
