/*
 * Opens SnapChatActivity for the chat message at the stored position. The message text is split on
 * ':' and must yield three parts, the first being "@$#SNAPCHAT"; the second part is the image URL
 * passed to the activity. Any other text shows a data-error toast instead.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.ui.snapchat.SnapChatActivity;
import com.fenberix.yaya.util.ToastUtil;

class SnapChatClickListener implements View.OnClickListener {
    final ChatMessageAdapter owner;
    final int position;

    SnapChatClickListener(ChatMessageAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MessageItem mItem = owner.messages.get(position);
        String text = mItem.getText();
        // For example, "@$#SNAPCHAT:a:b" splits into exactly three parts and is accepted, while
        // text with two or four parts is rejected.
        String[] parts = text.split(":");
        if (parts.length == 3 && parts[0].equals("@$#SNAPCHAT")) {

            // The intent is built with extras and started here.
            Intent mIntent = new Intent(owner.context, SnapChatActivity.class);
            // The message's snapchat flag, its image URL and its list position are passed to the
            // activity as extras.
            mIntent.putExtra("image_flag", owner.messages.get(position).getSnapchat_flag());
            mIntent.putExtra("image_url", parts[1]);
            mIntent.putExtra("position", position);
            owner.context.startActivity(mIntent);
        } else {
            ToastUtil.showToast(owner.context, owner.context.getString(R.string.data_error_try_again_later));
        }
    }
}
