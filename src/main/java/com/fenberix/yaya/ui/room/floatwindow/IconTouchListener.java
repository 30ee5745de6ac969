/*
 * Turns touches on the floating room icon into a tap. On press it records the raw screen position.
 * On lift, if the finger is still close to that position, it closes the icon and asks the room
 * floating window to open at the icon's location. Lifts farther away are not treated as taps.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.view.widget.standout.StandOutTouchListener;
import com.fenberix.yaya.view.widget.standout.ui.WindowPosition;

/**
 * 悬浮icon 触摸事件监听
 *
 */
class IconTouchListener implements StandOutTouchListener {

    final RoomFloatWindowIcon icon;

    IconTouchListener(RoomFloatWindowIcon icon) {
        this.icon = icon;
    }


    @Override
    public void onTouch(int id, WindowPosition windowPosition, View window, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are screen-based, so the press and lift positions stay
                // comparable even if the icon window moves in between.
                icon.touchX = event.getRawX();
                icon.touchY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP:
                // 手指抬起时与按下位置的距离均小于20像素，视为单击
                if (Math.abs(event.getRawX() - icon.touchX) < 20 && Math.abs(event.getRawY() - icon.touchY) < 20) {
                    RoomFloatWindowIcon.postCloseEvent();
                    // getLocationOnScreen fills index 0 with x and index 1 with y. The pair is
                    // passed on so the window can be placed where the icon was.
                    int[] location = new int[2];
                    icon.iconView.getLocationOnScreen(location);
                    RoomFloatWindow.postShowEvent(RoomFloatWindowIcon.roomId,
                            RoomFloatWindowIcon.roomType,
                            location);
                }
                break;
            default:
                break;
        }

    }
}
