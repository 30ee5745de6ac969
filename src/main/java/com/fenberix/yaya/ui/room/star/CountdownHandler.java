/*
 * Animates the gift count text for the totals 30, 66, 188, 520 and 1314. msg.what holds the total
 * and msg.obj the remaining amount. Each message shows the total minus the remaining amount, then
 * reposts the same what to activity.giftHandler with the remaining amount lowered by a fixed step
 * after a short delay. When the remaining amount reaches zero or below, the full total is shown
 * and the loop stops. Other what values are ignored. obj must be an Integer for the five handled
 * ones.
 */
package com.fenberix.yaya.ui.room.star;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;

class CountdownHandler extends Handler {
    final LiveStarRoomActivity1 activity;

    CountdownHandler(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int i;
        switch (msg.what) {
            case 30:
                i = (Integer) msg.obj;
                // For example, obj 30 shows 0, then 28 shows 2, and so on until obj 2 shows 28.
                // Then obj 0 shows 30 and stops. An odd start such as 29 ends at -1, which is also
                // caught here.
                if (i <= 0) {
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{30}));
                    break;
                } else {
                    Message message30 = this.activity.giftHandler.obtainMessage(30);
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{30 - i}));
                    message30.obj = i - 2;
                    // With a step of 2 every 50 ms, counting from 30 takes 15 steps, about 750 ms.
                    this.activity.giftHandler.sendMessageDelayed(message30, 50);
                    break;
                }
            case 66:
                i = (Integer) msg.obj;
                if (i <= 0) {
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{66}));
                    break;
                } else {
                    Message message66 = this.activity.giftHandler.obtainMessage(66);
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{66 - i}));
                    message66.obj = i - 2;
                    this.activity.giftHandler.sendMessageDelayed(message66, 30);
                    break;
                }
            case 188:
                i = (Integer) msg.obj;
                if (i <= 0) {
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{188}));
                    break;
                } else {
                    Message giftMessage188 = this.activity.giftHandler.obtainMessage(188);
                    // Unlike the other cases, 188 shows the number followed by R.string.count
                    // instead of the total_of_some format.
                    this.activity.giftCountView.setText((188 - i) + this.activity.getContext().getString(R.string.count));
                    // With a step of 4 every 10 ms, counting from 188 takes 47 steps, about 470
                    // ms.
                    giftMessage188.obj = i - 4;
                    this.activity.giftHandler.sendMessageDelayed(giftMessage188, 10);
                    break;
                }
            case 520:
                i = (Integer) msg.obj;
                if (i <= 0) {
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{520}));
                    break;
                } else {
                    Message giftMessage520 = this.activity.giftHandler.obtainMessage(520);
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{520 - i}));
                    giftMessage520.obj = i - 10;
                    this.activity.giftHandler.sendMessageDelayed(giftMessage520, 6);
                    break;
                }
            case 1314:
                i = (Integer) msg.obj;
                if (i <= 0) {
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{1314}));
                    break;
                } else {
                    Message gift1314Message = this.activity.giftHandler.obtainMessage(1314);
                    this.activity.giftCountView.setText(this.activity.getContext().getString(R.string.total_of_some, new Object[]{1314 - i}));
                    // 1314 is not a multiple of 21, so the remaining amount runs 1314, 1293, and
                    // so on down to 12, then -9. That ends the count at the full 1314.
                    gift1314Message.obj = i - 21;
                    this.activity.giftHandler.sendMessageDelayed(gift1314Message, 6);
                    break;
                }
        }
        super.handleMessage(msg);
    }
}
