/*
 * Logs the tapped text row under the tag CHAT as position:N--text, for example position:3--hello.
 * Both the position and the shown text are read at tap time.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;

import com.fenberix.yaya.util.log.Logger;

class TextLogListener implements View.OnClickListener {
    final MessageHolders.TextHolder holder;

    TextLogListener(MessageHolders.TextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.log("CHAT", "position:"+holder.getAdapterPosition()+"--"+holder.text.getText().toString());
    }
}
