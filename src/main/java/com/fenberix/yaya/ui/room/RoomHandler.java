/*
 * Turns online count messages into the room's shown audience figure. For what 7, it recomputes
 * roomPeopleCount through RoomUtil.getRoomPeople, writes it into tab 1's title, and posts an
 * OnlineEvent with the split counts. Other messages are ignored.
 */
package com.fenberix.yaya.ui.room;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.eventbus.event.OnlineEvent;
import com.fenberix.yaya.ui.room.view.RoomUtil;

import de.greenrobot.event.EventBus;

/**
 * 房间处理事件的Handler<br>
 * 
 * 
 */
class RoomHandler extends Handler {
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
  RoomHandler(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类方法<br>
   * {@inheritDoc}
   */
  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    switch (msg.what) {
      case 7:
        // The sender must put an OnlineEvent in obj for what 7, or this cast throws
        // ClassCastException.
        OnlineEvent event = (OnlineEvent) msg.obj;
        long sumCount = event.getSumCount();
        // 如果房间信息有值(空指针时默认计算用的用户数为0)
        if (activity.anchorInfo != null && activity.roomBaseInfo != null) {
          Logger.log(LiveRoomActivity.TAG, "charmLevel:" + activity.anchorInfo.getCharmLevel() + ", peopleCardinal: " + activity.roomBaseInfo.getPeopleCardinal()
              + ", eventCount:" + sumCount);
          // 重新计算房间显示的用户数
          activity.roomPeopleCount = RoomUtil.getRoomPeople(activity.roomBaseInfo.getPeopleCardinal(), activity.anchorInfo.getCharmLevel(), sumCount);
          Logger.log(LiveRoomActivity.TAG, "sumCount: " + activity.roomPeopleCount);
        } else {
          // 如果房间信息为空则按基数和等级为0计算显示用户数
          activity.roomPeopleCount = RoomUtil.getRoomPeople(0, 0, sumCount);
        }

        // The title is the online label with the count in parentheses. The posted OnlineEvent then
        // carries the shown total minus the event's user count, the total, and the user count; a
        // total of 120 and a user count of 20 give 100, 120 and 20. The casts to int wrap totals
        // beyond the int range.
        activity.tabStrip.setTabTitle(
            1,
            activity.getString(R.string.live_title_online) + "(" + activity.roomPeopleCount + ")");

        // 在线人数，观众人数
        EventBus.getDefault().post(new OnlineEvent((int) (activity.roomPeopleCount - event.getUserCount()), (int) activity.roomPeopleCount, event.getUserCount()));
      default:break;
    }
  }
}
