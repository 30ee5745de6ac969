/*
 * Opens the floating window on click unless a guard stops it. First the app may redirect to login,
 * then IntentLauncher.canHandle may take over with a LoginDialogListener, which opens the window
 * later only if its option is checked. Either guard returning true ends the click here.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 打开悬浮窗的点击监听<br>
 * <li>两项检查都未拦截时<br>
 * 
 * 直接打开悬浮窗</li>
 * <li>被拦截时<br>
 * 
 * 交由确认框的回调处理</li>
 * 
 * 
 */
class GuardedClickListener implements View.OnClickListener {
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
  GuardedClickListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 打开悬浮窗<br>
   */
  @Override
  public void onClick(View v) {
	if (YayaApplication.redirectToLoginIfNeeded(this.activity.getContext())) {
		return;
	}
	  
	if (IntentLauncher.canHandle(this.activity.userSession, this.activity, new LoginDialogListener(this))) {
		return;
	} 
	 
    this.activity.openFloatWindow();
  }
}
