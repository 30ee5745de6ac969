/*
 * Refreshes the chat adapter on any message, so download listeners can trigger the redraw on the
 * handler's thread.
 */
package com.fenberix.yaya.ui.room.star.adapter;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final StarChatMsgAdapter adapter;
    
    RefreshHandler(StarChatMsgAdapter adapter){
        this.adapter = adapter;
    }
    
    @Override
    public void handleMessage(Message msg) {
        adapter.notifyDataSetChanged();
    }
}
