/*
 * Shared base for the login and registration windows. Each instance adds itself to
 * YayaApplication.loginActivities in onCreate and removes itself in onDestroy. Every subclass
 * shown calls styleWindowAtBottom right after setContentView, and calls returnToLiveRoom when a
 * flow succeeds or its close button is pressed.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.ui.room.RoomEntityGiftDetailWebActivity;

public class LoginWindowBaseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YayaApplication.loginActivities.add(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.loginActivities.remove(this);
	}

	/**
	 * 使窗口在屏幕底部显示
	 */
	public void styleWindowAtBottom() {
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		// The width is set to the full display width in pixels, so the bottom-anchored window
		// spans the screen from edge to edge.
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(wl);
	}

	/**
	 * 回到直播间
	 */
	public void returnToLiveRoom(boolean needJoinRoom) {
		if(RoomEntityGiftDetailWebActivity.instance != null){
			RoomEntityGiftDetailWebActivity.instance.finish();
		}
		if (needJoinRoom
				&& LiveRoomActivity.instance != null) {
			// The room id is read before the old room activity is finished, then handed to the new
			// LiveRoomActivity as the roomId extra.
			Long roomId = FenberixLive1.currentRoomId;
			LiveRoomActivity.instance.finish();
			Intent intent = new Intent(getContext(), LiveRoomActivity.class);
			intent.putExtra("roomId", roomId);
			startActivity(intent);
			

		}
		// Runs whether or not the live room was restarted, so both the close path and the success
		// path end here.
		YayaApplication.finishLoginActivities();
	}

	/**
	 * 查询自己的信息
	 */
	public void queryUserInfo() {
		YayaLogic.queryUserInfoReq(userManager.getUserId());
	}
}
