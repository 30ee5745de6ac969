/*
 * Handles one free gift: it shows the shared free count on the bubble view and plays the heart
 * animation over the room layout. It then sends a consume request with the room, the session's id
 * and nickname, the chair, the anchor's nickname, the gift's name and URL, and the id from the
 * event's notice.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.logic.listener.event.UserGiveGiftNotifyEvent;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.ui.room.view.AnimUtil;

/**
 * 免费礼物处理任务<br>
 * 
 * 
 */
class FreeGiftRunnable implements Runnable {
  /**
   * 所属的Activity对象<br>
   */
  final LiveRoomActivity activity;

  /**
   * 免费礼物事件<br>
   */
  final UserGiveGiftNotifyEvent event;

  /**
   * 构造函数<br>
   * 
   * @param activity
   *          Activity对象
   * @param event
   *          免费礼物事件
   */
  FreeGiftRunnable(LiveRoomActivity activity, UserGiveGiftNotifyEvent event) {
    this.activity = activity;
    this.event = event;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void run() {
    // 刷新免费礼物数量
    this.activity.paopaoView.setPaopaoCount(FenberixLive1.freeCount);
    // paopaoView and the static freeGiftInfo are used without null checks, so both must be set
    // before this runs. anchorInfo alone may be null, and then the request carries a null
    // nickname. The keyboard state and last layout bottom place the animation against the current
    // layout.
    AnimUtil.startHeartAnim(this.activity.getContext(), this.activity.roomLayout, FenberixLive1.freeGiftInfo.getColorType(), 
    		this.activity.consoleView.getHot_progress(),this.activity.keyboardShown, this.activity.lastLayoutBottom);

    // 调用消耗免费礼物接口
    YayaLogic.consumeFreeGiftReq(this.activity.roomId, this.activity.userSession.getFenberixId(), this.activity.userSession.getNickname(), this.activity.chairId,
        this.activity.anchorInfo != null ? this.activity.anchorInfo.getNickName() : null, FenberixLive1.freeGiftInfo.getGoodsName(),
        FenberixLive1.freeGiftInfo.getGoodsUrl(), this.event.getNotify().getFenberixId());
  }
}
