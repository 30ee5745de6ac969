/*
 * Changes the current live room's audio/video type while the screen is off. On screen-off it saves
 * the SDK's current type and resets the room to type 6; on screen-on it resets the room back to
 * the saved type.
 */
package com.fenberix.yaya.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.logic.LiveLogic;

/**
 * 屏幕广播监听接收器
 */
public class FenberixScreenReceiver extends BroadcastReceiver {

	private final String tag = "FenberixScreenReceiverImpl";

	/**
	 * Starts at 10, so a screen-on handled by this instance with no earlier screen-off restores
	 * 10.
	 */
	private int audioVideoType = 10;

	private LiveLogic liveLogic = new LiveLogic();

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log(tag, "context:" + context + ",intent:" + intent);
		Logger.log(tag, "action : " + intent.getAction());
		// If the feature is off, there is no user, or the room id is not positive, nothing is
		// switched and the shared screen type goes back to 10.
		if (!FenberixLive1.isScreenOffCloseAudioVideo || FenberixLive1.userInfo == null || FenberixLive1.currentRoomId == null || FenberixLive1.currentRoomId <= 0) {
			LiveConstants.screenAudioVideoType = 10;
			return;
		}
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {// 锁屏
			audioVideoType = FenberixLive1.audioVideoType;
			LiveConstants.screenAudioVideoType = FenberixLive1.audioVideoType;
			liveLogic.resetAvType(FenberixLive1.currentRoomId, (byte) 6);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {// 亮屏
			liveLogic.resetAvType(FenberixLive1.currentRoomId, (byte) audioVideoType);
		}
	}

}
