/*
 * Resends a chat message when the toggle view reports toggled. It resets the message's send state
 * to 0, marks it as a retry and posts a SendGroupMessageEvent. It then refreshes the adapter so
 * the row redraws in its new state.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

import de.greenrobot.event.EventBus;

class ResendClickListener2 implements OnViewToggleClickListener {
    final GroupChatAdapter.ResendClickListener holder;

    ResendClickListener2(GroupChatAdapter.ResendClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v, boolean toggled) {
        // An untoggled click does nothing.
        if (toggled) {
            Log.d("GroupChatAdapter", holder.message.toString());
            holder.message.setSend_state(0);
            holder.message.setRetry(true);
            EventBus.getDefault().post(new SendGroupMessageEvent(holder.message));
            // The refresh runs after posting so the list redraws with send state 0 and the retry
            // flag set.
            holder.adapter.notifyDataSetChanged();
        }
    }
}
