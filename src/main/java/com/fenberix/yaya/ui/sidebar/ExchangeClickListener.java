/*
 * Handles a tap on the gift list header's exchange button. When the fragment's last queried income
 * is positive, it sends a draw-income request whose fourth argument is 2, where queryIncome passes
 * 1; otherwise it shows a toast saying there is nothing to exchange.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.PhoneLiveLogic;

class ExchangeClickListener implements View.OnClickListener {
    final MyGiftFragment owner;
    ExchangeClickListener(MyGiftFragment fragment) {
        owner = fragment;
    }
    @Override
    public void onClick(View v) {
        if(owner.income>0){
            PhoneLiveLogic.drawGiftIncomeReq(owner.userSession.getFenberixId(),"",
                    3,2,com.fenberix.yaya.util.UuidUtil.generateUuid());
        }else{
            com.fenberix.yaya.util.ToastUtil.showToast(owner.getActivity(),owner.getString(R.string.no_gift_exchange));
        }
    }
}
