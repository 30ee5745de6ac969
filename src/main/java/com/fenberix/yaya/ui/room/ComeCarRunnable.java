/*
 * Defers showing a car arrival: the event is captured at construction, and run later passes its
 * inner notice to the activity's loadCarAndShow.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.logic.listener.event.ShowComeCarNotifyEvent;

/**
 * 显示座驾处理任务<br>
 * 
 * 
 */
class ComeCarRunnable implements Runnable {
  /**
   * 所属的Activity对象<br>
   */
  final LiveRoomActivity activity;

  /**
   * 显示座驾事件<br>
   */
  final ShowComeCarNotifyEvent event;

  /**
   * 构造函数<br>
   * 
   * @param activity
   *          Activity对象
   * @param event
   *          显示座驾事件
   */
  ComeCarRunnable(LiveRoomActivity activity, ShowComeCarNotifyEvent event) {
    this.activity = activity;
    this.event = event;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void run() {
    // getComeCarNotify is read when the task runs, not when it is built.
    this.activity.loadCarAndShow(this.event.getComeCarNotify());
  }
}
