package com.fenberix.yaya.ui.room;

import android.widget.CompoundButton;

import com.fenberix.yaya.util.StatEvents;

/**
 * 音频切换的监听处理<br>
 * 
 * 
 */
class AvAudioToggleListener implements CompoundButton.OnCheckedChangeListener {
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
  AvAudioToggleListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The same flag pairs as in the video listener are used here: audio only maps to 1 and video
    // only to 5.
    this.activity.audioEnabled = isChecked;

    StatEvents.logEvent(this.activity.getContext(), StatEvents.eventCode6);
    if (this.activity.audioEnabled) {
      if (this.activity.videoEnabled) {
        activity.fenberixLive.resetAvType((byte) 10);
      } else {
        activity.fenberixLive.resetAvType((byte) 1);
      }
    } else {
      if (this.activity.videoEnabled) {
        activity.fenberixLive.resetAvType((byte) 5);
      } else {
          activity.fenberixLive.resetAvType((byte) 6);
      }
    }
  }
}
