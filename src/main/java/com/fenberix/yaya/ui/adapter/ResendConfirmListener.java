/*
 * Handles the user's answer in the resend confirmation. When isResend is true, the owning
 * ResendClickListener's message is reset to send state 0, marked as a retry, posted as a
 * SendMessageEvent on the EventBus, and the adapter is refreshed so the row shows its new state. A
 * false answer does nothing.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

import de.greenrobot.event.EventBus;

class ResendConfirmListener implements OnViewToggleClickListener {
    final ChatMessageAdapter.ResendClickListener owner;

    ResendConfirmListener(ChatMessageAdapter.ResendClickListener resendClickListener) {
        this.owner = resendClickListener;
    }

    @Override
    public void onClick(View view, boolean isResend) {
        if (isResend) {
            Log.d("ChatAdapter", owner.message.toString());
            owner.message.setSendState(0);
            owner.message.setRetry(true);
            EventBus.getDefault().post(new SendMessageEvent(owner.message));
            owner.adapter.notifyDataSetChanged();
        }
    }
}
