package com.fenberix.yaya.ui.room;

import android.widget.CompoundButton;

import com.fenberix.yaya.util.StatEvents;

/**
 * 视频切换的监听处理<br>
 * 
 * 
 */
class AvVideoToggleListener implements CompoundButton.OnCheckedChangeListener {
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
  AvVideoToggleListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The audio and video flags together choose the AV type passed to resetAvType.
    this.activity.videoEnabled = isChecked;

    StatEvents.logEvent(this.activity.getContext(), StatEvents.eventCode7);

    // Both on gives 10, video only gives 5, audio only gives 1, and both off gives 6, as the
    // audio listener maps them.
    if (this.activity.videoEnabled) {
      if (this.activity.audioEnabled) {
        activity.fenberixLive.resetAvType((byte) 10);
      } else {
        activity.fenberixLive.resetAvType((byte) 5);
      }
    } else {
      if (this.activity.audioEnabled) {
        activity.fenberixLive.resetAvType((byte) 1);
      } else {
           activity.fenberixLive.resetAvType((byte) 6);
      }
    }
  }
}
