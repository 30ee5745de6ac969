/*
 * When the newcomer dialog is confirmed, sends the login reward package request for the session's
 * user id; this listener only handles confirmation.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.ui.dialog.NewcomerDialog;

/**
 * 确认后请求登录奖励礼包的监听操作<br>
 * 
 * 
 */
class RewardLoginListener implements NewcomerDialog.OnConfirmListener {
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
  RewardLoginListener(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 调用登录奖励礼包请求<br>
   */
  @Override
  public void onConfirm() {
    UserLogic.userRewardLoginPackageReq(this.activity.userSession.getFenberixId());
  }
}
