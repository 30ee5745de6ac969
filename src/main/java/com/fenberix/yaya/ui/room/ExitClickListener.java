/*
 * Closes the room screen on click. When the room code is 51, it first sends an offline request for
 * the session's id, logs that user out, and opens the login screen.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 退出点击监听<br>
 * 
 * 
 */
class ExitClickListener implements View.OnClickListener {
  /**
   * 所属的Activity对象<br>
   */
  final LiveRoomActivity activity;
  /**
   * 房间号码<br>
   */
  final Long roomCode;

  /**
   * 构造函数<br>
   * 
   * @param activity
   *          Activity对象
   * @param roomCode
   *          房间号码
   */
  ExitClickListener(LiveRoomActivity activity, Long roomCode) {
    this.activity = activity;
    this.roomCode=roomCode;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
		// 房间号为51时下线并注销, 然后打开登录页
		if (roomCode != null && roomCode.equals(51L)) {
			// roomCode is a boxed Long, so it is null-checked first and compared with 51L; an int
			// literal would box to Integer and never match.
			ImChatUserLogic.offlineRequest(activity.userSession.getFenberixId());
			new UserLogic().logOut(activity.userSession.getFenberixId());
			IntentLauncher.openLoginPlain(activity);
		}
    this.activity.finish();
  }
}
