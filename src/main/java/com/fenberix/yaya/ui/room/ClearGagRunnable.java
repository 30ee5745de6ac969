/*
 * Lifts the chat mute by clearing the static LiveService1.isGag flag, which is shared by every
 * user of that class rather than held per activity.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.LiveService1;

/**
 * 解除禁言处理任务<br>
 * 
 * 
 */
class ClearGagRunnable implements Runnable {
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
  ClearGagRunnable(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void run() {
    LiveService1.isGag = false;
  }
}
