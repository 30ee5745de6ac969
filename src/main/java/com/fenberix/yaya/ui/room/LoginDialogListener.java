/*
 * Receives the dialog click from the guarded floating-window flow. It opens the floating window
 * through the parent's activity only when smallSizeChecked is true, and does nothing otherwise.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

/**
 * 确认框点击处理<br>
 * <p>
 * <li>选中时打开悬浮窗</li>
 * <li>否则不处理</li>
 * </p>
 * 
 * 
 */
class LoginDialogListener implements OnViewToggleClickListener {
  /**
   * 外层的点击监听<br>
   */
  final GuardedClickListener parent;

  /**
   * 构造函数<br>
   * 
   * @param parent
   *          外层的点击监听
   */
  LoginDialogListener(GuardedClickListener parent) {
    this.parent = parent;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v, boolean smallSizeChecked) {
    if (smallSizeChecked) {
      this.parent.activity.openFloatWindow();
    }
  }
}
