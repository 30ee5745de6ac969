/*
 * Handles the give button on one row of BuyCarDialog2's gift list. When the network is available
 * it sends a give-gift request through GirlLogic, built from the dialog's item, target user and
 * sender, device details and this row's quantity, then closes the dialog; otherwise it closes the
 * dialog and shows a network error toast. All dialog state is read through adapter.owner at click
 * time.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

class GiveGiftClickListener implements View.OnClickListener {
    final BuyCarDialog2.GiftCountAdapter2 adapter;
    final GiftCount gift;

    GiveGiftClickListener(BuyCarDialog2.GiftCountAdapter2 adapter, GiftCount gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil2.isNetworkAvailable(adapter.owner.context)){
            // Sends the item's unit price and the row's quantity separately, not the formatted
            // total shown in the row; itemInfo, its id and version id, and currentUser must be
            // non-null or this call throws NullPointerException.
            GirlLogic.userGiveGiftReq(adapter.owner.currentUser.getFenberixId(), adapter.owner.targetUserId,
                    adapter.owner.itemInfo.getId().toString(), adapter.owner.itemInfo.getName()
                    , adapter.owner.itemInfo.getVersionId().toString(), adapter.owner.itemInfo.getType(),
                    adapter.owner.itemInfo.getPrice(),
                    gift.getCount(), adapter.owner.itemInfo.getCheckCode(), adapter.owner.itemInfo.getDescribe(),
                    DeviceInfo.getChannelId(adapter.owner.context), null, DeviceInfo.getAppId(),
                    adapter.owner.context.getString(R.string.app_name), DeviceInfo.getAppVersion(adapter.owner.context),
                    DeviceInfo.getImsi(adapter.owner.context), DeviceInfo.getImei(adapter.owner.context),
                    DeviceInfo.getMac(adapter.owner.context),  null,  DeviceInfo.getFactory(),
                    DeviceInfo.getModel(), null, adapter.owner.itemInfo.getChatMsg(), adapter.owner.itemInfo.getChatPicUrl(), null, 
                    adapter.owner.itemInfo.getCartoonUrl(), adapter.owner.itemInfo.getVoiceUrl(), DeviceInfo.getOsType(), adapter.owner.currentUser.getNickName(), 
                    adapter.owner.targetNickName, adapter.owner.currentUser.getIconUrl(), adapter.owner.currentUser.getSex(), 
                    adapter.owner.currentUser.getStar(), adapter.owner.itemInfo.getIconUrl(), adapter.owner.itemInfo.getCurrencyType(),
                    adapter.owner.itemInfo.getCurrencyType(), adapter.owner.itemInfo.getCharmValue(), adapter.owner.itemInfo.getNoticeType(), 
                    adapter.owner.itemInfo.getWishType(), null, null, null , adapter.owner.itemInfo.getCharmValueSwitch(), null, 
                    adapter.owner.itemInfo.getExt(), null, adapter.owner.itemInfo.getBuyRequest(),null);
            // The dialog closes right after the request is issued; the outcome is not awaited
            // here.
            adapter.owner.dismiss();
        }else{
            // Without a network the dialog still closes, and only the toast tells the user that
            // nothing was sent.
            adapter.owner.dismiss();
            ToastUtil.showToast(adapter.owner.context, R.string.network_error_promt);
        }
    }
}
