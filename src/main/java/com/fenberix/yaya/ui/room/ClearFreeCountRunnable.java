/*
 * Resets the shared static free gift count to zero and shows that zero on the bubble view; while
 * the view is null, nothing at all is done, not even the reset.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.FenberixLive1;

/**
 * 清除免费数量的任务<br>
 * 
 * 
 */
class ClearFreeCountRunnable implements Runnable {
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
  ClearFreeCountRunnable(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void run() {
    if (this.activity.paopaoView != null) {
      FenberixLive1.freeCount = 0;
      this.activity.paopaoView.setPaopaoCount(FenberixLive1.freeCount);
    }
  }
}
