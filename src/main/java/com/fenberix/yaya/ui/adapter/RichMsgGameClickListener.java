/*
 * When the game card is tapped, passes the first item's type (as a string), URL and URL type to
 * SkipHandler.handleSkip, with two null arguments.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.util.SkipHandler;

class RichMsgGameClickListener implements View.OnClickListener {
    RichMsgGameClickListener(RichMsgAdapter adapter, RichPush push) {
        this.adapter = adapter;
        this.push = push;
    }

    public void onClick(View view) {
        SkipHandler.handleSkip(adapter.context,
                "" + push.getMsgObject().getItems().get(0).getType(), push
                        .getMsgObject().getItems().get(0).getUrl(), push
                        .getMsgObject().getItems().get(0).getUrlType(), null, null);
    }

    final RichMsgAdapter adapter;
    final RichPush push;
}
