/*
 * On click, a room whose requested orientation is exactly LANDSCAPE goes back to portrait. Any
 * other requested value, including sensor-based landscape, exits the room instead.
 */
package com.fenberix.yaya.ui.room;

import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * 方向点击监听<br>
 * 
 * 
 */
class OrientationClickListener implements View.OnClickListener {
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
  OrientationClickListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
    // 如果是横屏则转为竖屏
    // 否则退出房间。
    if (this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      this.activity.exitRoom();
    }
  }
}
