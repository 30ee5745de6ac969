/*
 * Opens LiveRoomActivity for a room card. The room id is parsed from the second split field and
 * passed as the roomId extra.
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.room.LiveRoomActivity;

class RoomClickListener implements View.OnClickListener{
    final MessageHolders.CardHolder holder;
    final String [] cardTexts;

    RoomClickListener(MessageHolders.CardHolder holder, String [] cardTexts){
        this.holder=holder;
        this.cardTexts=cardTexts;
    }

    @Override
    public void onClick(View v) {
        // A non-numeric id, or an array with fewer than two fields, throws inside the try, so the
        // tap only prints a stack trace.
        try {
            Long roomId=Long.parseLong(cardTexts[1]);
            Intent intent = new Intent(holder.getContext(), LiveRoomActivity.class);
            intent.putExtra("roomId", roomId);
            holder.getContext().startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
