/*
 * Handles the end of a car icon download for one arrival notice. Both outcomes decrement the
 * activity's carRetryCount. Success posts an EventMessage holding what 106 and the notice to the
 * default EventBus, and any other status deletes the file at filePath.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;
import com.fenberix.live.sdk.lib.utils.FileUtil;

import de.greenrobot.event.EventBus;

/**
 * 座驾图标下载监听<br>
 * <p>
 * 下载座驾图标时<br>
 * <li>下载成功，不但更新重试次数，并发送消息到事件总线</li>
 * <li>下载失败，不但更新重试次数，并删除下载的文件</li>
 * </p>
 * 
 * 
 */
class CarIconDownloadListener implements OnDownloadListener {
  /**
   * 所属的Activity对象<br>
   */
  final LiveRoomActivity activity;
  /**
   * 座驾提醒事件，用于发送到事件总线<br>
   */
  final ShowComeCarNotify notify;

  /**
   * 构造函数<br>
   * 
   * @param activity
   *          上下文环境
   * @param notify
   *          座驾提醒事件
   */
  CarIconDownloadListener(LiveRoomActivity activity, ShowComeCarNotify notify) {
    this.activity = activity;
    this.notify = notify;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  public void onDownloadFinished(int status, String url, String filePath, int downloadId) {
    // Only status 1 counts as success; every other value takes the failure path.
    switch (status) {
      case 1:
        Logger.log(LiveRoomActivity.TAG, "座驾icon下载成功：" + filePath);

        // 减少座驾重试次数。
        this.activity.carRetryCount--;

        // 封装消息
        final EventMessage msg = new EventMessage();
        msg.setWhat(106);
        // The notice rides in obj as the same object this listener was built with, so a receiver
        // can show the car for it.
        msg.setObj(this.notify);

        // 发送到事件总线
        EventBus.getDefault().post(msg);
        break;
      default:
        this.activity.carRetryCount--;
        // 下载座驾图标失败时记录日志
         Logger.log(LiveRoomActivity.TAG, "座驾icon下载失败：" + filePath);

        // 删除文件
        FileUtil.deleteDownloadFile(filePath);
        break;
    }
  }
}
