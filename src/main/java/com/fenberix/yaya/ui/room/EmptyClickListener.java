/*
 * Does nothing on click; setting it on a view still makes that view clickable, so taps stop there
 * with no action.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

/**
 * 空的点击监听<br>
 * 
 * 
 */
class EmptyClickListener implements View.OnClickListener {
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
  EmptyClickListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
  }
}
