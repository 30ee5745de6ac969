/*
 * A toggle click listener that ignores every click. It stores a RoomFloatWindow reference, but the
 * shown code never reads it.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

/**
 * 无操作的点击监听
 *
 */
class FloatWindowNoOpClickListener implements OnViewToggleClickListener {
    final RoomFloatWindow window;

    FloatWindowNoOpClickListener(RoomFloatWindow window){
        this.window = window;
    }
    @Override
    public void onClick(View v, boolean isToggle) {
    }
}
