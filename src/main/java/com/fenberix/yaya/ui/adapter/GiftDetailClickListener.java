/*
 * Opens a purchase dialog for one gift item when its grid cell is tapped, reading the context, id
 * and name from the owning adapter at click time.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.ui.dialog.BuyCarDialog2;

class GiftDetailClickListener implements View.OnClickListener {

    final GirlGiftGridAdapter adapter;
    final QueryItemInfo item;

    GiftDetailClickListener(GirlGiftGridAdapter adapter, QueryItemInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        BuyCarDialog2 buyCarDialog2 = new BuyCarDialog2(adapter.context, item, adapter.girlId, adapter.girlName);

        buyCarDialog2.show();

    }

}
