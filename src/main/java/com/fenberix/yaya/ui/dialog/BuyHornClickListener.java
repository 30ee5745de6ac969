/*
 * Handles the send button of HornBuyDialog. If the message field is empty it does nothing.
 * Otherwise it sends the buy-horn request with the dialog's horn info, the user's id and nickname,
 * the current room id and the text, then shows the dialog's progress spinner.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.util.CharSequenceUtil;

class BuyHornClickListener implements View.OnClickListener {
	
    BuyHornClickListener(HornBuyDialog hornBuyDialog)
    {
        super();
        dialog = hornBuyDialog;
    }

    @Override
    public void onClick(View v)
    {
        if(CharSequenceUtil.isNotEmpty(dialog.contentEdit.getText().toString()))
        {
            UserLogic.buyHornReq(dialog.getContext(), dialog.hornInfo, dialog.userInfo.getFenberixId(), FenberixLive1.currentRoomId, dialog.userInfo.getNickName(), dialog.contentEdit.getText().toString());
            // The spinner is dismissed in HornBuyDialog.onBuyHornRespMainThread when the response
            // event arrives.
            dialog.progressDialog.show();
        }
    }

    final HornBuyDialog dialog;
}
