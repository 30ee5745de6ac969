/*
 * Restarts the gift icon's frame animation and reposts itself on the activity's handler every 6000
 * ms, so once posted it repeats until it is removed from the handler.
 */
package com.fenberix.yaya.ui.room;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;

class GiftIconAnimTask implements Runnable {
    final LiveRoomActivity activity;

    GiftIconAnimTask(LiveRoomActivity liveroomactivity) {
      activity = liveroomactivity;
    }

    public void run() {
        // The previous AnimationDrawable is stopped before the image resource is replaced and a
        // new one is taken from it.
        if (activity.frameAnimation != null)
        	activity.frameAnimation.stop();
        activity.chatGiftImage.setImageResource(R.drawable.gift_icon_anim);
        activity.frameAnimation = (AnimationDrawable) activity.chatGiftImage.getDrawable();
        activity.frameAnimation.start();
        activity.handler.postDelayed(this, 6000L);
    }
}
