/*
 * Flips the activity between landscape and portrait each time the toggle changes, after logging a
 * stat event. The toggle's checked state is ignored, and only the current requested orientation
 * decides the direction.
 */
package com.fenberix.yaya.ui.room;

import android.content.pm.ActivityInfo;
import android.widget.CompoundButton;

import com.fenberix.yaya.util.StatEvents;

/**
 * 方向切换时的监听<br>
 * <li>屏幕旋转前的值<br>
 * 
 * SCREEN_ORIENTATION_PORTRAIT
 * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE</li> <li>屏幕旋转后的值<br>
 * 
 * SCREEN_ORIENTATION_LANDSCAPE ActivityInfo.SCREEN_ORIENTATION_PORTRAIT</li>
 * 
 * 
 */
class OrientationToggleListener implements CompoundButton.OnCheckedChangeListener {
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
  OrientationToggleListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    StatEvents.logEvent(this.activity.getContext(), StatEvents.eventCode16);
    // Any requested value other than exactly LANDSCAPE, such as UNSPECIFIED or a sensor value,
    // switches to landscape, and only LANDSCAPE goes back to portrait. So if the orientation is
    // set elsewhere, the toggle's checked state and the screen can disagree.
    if (this.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }
}
