/*
 * A toggle click listener for the room floating window. It opens the recharge list only when the
 * view is switched on; a click that switches it off does nothing.
 */
package com.fenberix.yaya.ui.room.floatwindow;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

/**
 * 选中时跳转充值
 *
 */
class FloatWindowToggleClickListener implements OnViewToggleClickListener {
    final RoomFloatWindow window;

    FloatWindowToggleClickListener(RoomFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v, boolean isToggle) {
        if (isToggle) {
            RechargeNavigator.startRechargeList(window, true);
        }
    }
}
