/*
 * Loads the room background image off the main thread and then sets it on the live view:
 * doInBackground waits four seconds and fetches a bitmap from the room info's background URL, and
 * onPostExecute applies it on the UI thread.
 */
package com.fenberix.yaya.ui.room;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * 加载房间背景的异步后台任务<br>
 * 
 * 
 */
class BackgroundLoadTask extends AsyncTask<Void, Void, Bitmap> {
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
  BackgroundLoadTask(LiveRoomActivity activity) {
    this.activity = activity;
  }

  /**
   * 实现父类抽象方法<br>
   * {@inheritDoc}
   */
  @Override
  protected Bitmap doInBackground(Void... params) {
    return this.loadBackground(params);
  }

  /**
   * 实现父类供子类覆盖的方法<br>
   * 
   * @param result
   *          背景图片
   */
  @Override
  protected void onPostExecute(Bitmap result) {
    this.applyBackground(result);
  }

  /**
   * 加载背景图片<br>
   * 
   * @param params
   *          不定个数{@linkplain Void}
   * @return 背景图片
   */
  protected Bitmap loadBackground(Void... params) {
    // 延迟4秒后再加载。
    try {
      // An interrupt cuts the wait short; it is only printed, and the load still goes on.
      Thread.sleep(4000);
    } catch (final InterruptedException ex) {
      ex.printStackTrace();
    }

    // 没有房间信息
    // 则返回空。
    return (this.activity.roomBaseInfo == null) ? null : ImageLoaderUtils.loadBitmap(this.activity.roomBaseInfo.getRoomBackgroundUrl());
  }

  /**
   * 设置房间背景<br>
   * 
   * @param roomBg
   *          房间背景
   */
  protected void applyBackground(Bitmap roomBg) {
    super.onPostExecute(roomBg);

    // 背景有效时才设置。
    if (roomBg != null) {
      // A null bitmap, as when roomBaseInfo was null, leaves the current background unchanged.
      this.activity.liveView.setBitmapBackground(roomBg);
    }
  }
}
