/*
 * Click listener for one price-point row. It reaches the list activity through the adapter and
 * asks it to create a pay order from this point's real money, converted with intValue, and its
 * point id.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;

import com.fenberix.network.http.ipay.IAppPaypointInfo;

class RechargePointClickListener implements View.OnClickListener {
	
	final RechargeListActivity.PricePointAdapter holder;
	final IAppPaypointInfo info;
	
	RechargePointClickListener(RechargeListActivity.PricePointAdapter holder,IAppPaypointInfo info){
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		holder.activity.createPayOrder(info.getRealMoney().intValue(), info.getPointId());
	}

}
