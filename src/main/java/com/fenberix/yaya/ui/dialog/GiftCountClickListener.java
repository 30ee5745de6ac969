/*
 * Applies a count picked in the gift count popup to the owning GiftSendDialog. It stores the
 * chosen GiftCount, shows its count and the recomputed total price, then closes the popup.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.live.sdk.lib.model.GiftCount;

import java.text.DecimalFormat;

/**
 * 礼物数量点击监听事件
 *
 */
class GiftCountClickListener implements AdapterView.OnItemClickListener {

	final GiftSendDialog dialog;
	
	GiftCountClickListener(GiftSendDialog dialog){
		this.dialog = dialog;
	}
	
		public void onItemClick(AdapterView<?> adapterView, View view, int pos,long id) {
			GiftCount gift = (GiftCount) adapterView.getItemAtPosition(pos);
			dialog.selectedGift = gift;
			dialog.countText.setText(dialog.selectedGift.getCount()+"");

			dialog.selectedCount = dialog.selectedGift.getCount();

			DecimalFormat df = new DecimalFormat("#.00");
			double totalPrice = dialog.unitPrice*dialog.selectedCount;
			// The "#.00" pattern drops the zero before the point, so 0.5 formats as ".50" and is
			// shown as "0.50".
			if(df.format(totalPrice).startsWith(".")){
				dialog.priceText.setText("0"+df.format(totalPrice));
			}else{
				dialog.priceText.setText(df.format(totalPrice));
			}

			dialog.countPopup.dismiss();
			// Cleared so the next tap on the count label builds a fresh popup.
			dialog.countPopup = null;
		}
	}
