/*
 * Handles touches on the newbie gift overlay and turns a press and release inside the hit area
 * into a click on the anchor. The hit rectangle starts at the anchor's current screen position but
 * takes its size from the tip image. It returns true for every event, so touches never pass
 * through the overlay to the views below.
 */
package com.fenberix.yaya.ui.room;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yaya.util.log.Logger;

/**
 * 阴影区域触摸监听
 */

final class ShadowTouchListener implements View.OnTouchListener {
    final int[] location;
    final ImageView tip;

    ShadowTouchListener(int[] loc, ImageView tipV) {
        location = loc;
        tip = tipV;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        //获取anchor在屏幕上的坐标位置
        NewbieGiftGuide.anchor.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1],
        location[0] + tip.getWidth(), location[1] + tip.getHeight());

        switch (action) {
            case MotionEvent.ACTION_DOWN:
				//触摸区域在弹层上
                if (rect.contains((int)event.getX(), (int)event.getY())) {
                    Logger.d("Newbie", "shadow on touch down");
					NewbieGiftGuide.shadowPressed = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release counts only if the press also landed inside; pressing outside and
                // sliding in does nothing.
                if (NewbieGiftGuide.shadowPressed && rect.contains((int)event.getX(), (int)event.getY())) {
                    Logger.d("Newbie", "shadow on touch up");
                    if (null != NewbieGiftGuide.anchor) {
                        NewbieGiftGuide.anchor.performClick();
                        NewbieGiftGuide.showing = false;
                        // dismiss() clears the target, so showing the guide again needs a new
                        // setTarget call.
                        NewbieGiftGuide.dismiss();
                    }
                    NewbieGiftGuide.shadowPressed = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the flag so the next release is not counted.
                NewbieGiftGuide.shadowPressed = false;
                break;
            default:
				break;
        }
        return true;
    }
}
