/*
 * Shows the room rank popup when the console leaves full screen while the keyboard is hidden, and
 * dismisses it on entering full screen. The popup is created once and kept in the activity's
 * roomEffectHelper for reuse.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.ui.room.popup.RoomRankPopup;
import com.fenberix.yaya.ui.room.view.LiveConsoleView;

/**
 * 屏幕全屏退出全屏的监听<br>
 * 
 * 
 */
class ScreenChangeListener implements LiveConsoleView.OnHideOrShowListener {
  /**
   * 所属的Activity对象<br>
   */
  final LiveRoomActivity activity;

  /**
   * 构造函数<br>
   * 
   * @param activity
   *          Activity对象
   */
  ScreenChangeListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onScreenChange(boolean isFullScreen) {
    if (!isFullScreen) {
      // 非全屏时显示。
      // 如果键盘没有显示
      // 则显示气泡。
      if (!this.activity.keyboardShown) {
        // Built on first need with the session's user id and the room id at that moment, then
        // reused as is.
        if (this.activity.roomEffectHelper == null) {
          this.activity.roomEffectHelper = new RoomRankPopup(this.activity.getContext(), this.activity.userSession.getFenberixId(), this.activity.roomId);
        }
        // The isShowing check avoids calling showAt again on a popup that is already visible.
        if (!this.activity.roomEffectHelper.isShowing()) {
          this.activity.roomEffectHelper.showAt(this.activity.roomLayout);
        }
      }
    } else if (this.activity.roomEffectHelper != null && this.activity.roomEffectHelper.isShowing()) {
      // 如果房间气泡不为空
      // 并且气泡已经显示。
      // 则隐藏气泡。
      this.activity.roomEffectHelper.dismiss();
    }
  }
}
