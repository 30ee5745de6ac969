/*
 * Handles taps on the inner list of a multi-article message. It takes the article at the tapped
 * position from the stored RichPush. It passes that article's type (as a string), URL and URL type
 * to SkipHandler.handleSkip, with two null arguments.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.util.SkipHandler;

class RichMsgMultiItemClickListener implements AdapterView.OnItemClickListener {
    RichMsgMultiItemClickListener(RichMsgAdapter adapter, RichPush push) {
        this.adapter = adapter;
        this.push = push;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        // The tapped position indexes the item list directly, because the nested adapter shows
        // that same list with no extra rows.
        SkipHandler.handleSkip(adapter.context,
                "" + push.getMsgObject().getItems().get(position).getType(),
                push.getMsgObject().getItems().get(position).getUrl(), push
                        .getMsgObject().getItems().get(position).getUrlType(),
                null, null);
    }

    final RichMsgAdapter adapter;
    final RichPush push;
}
