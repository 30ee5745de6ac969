/*
 * Shows the picture only while a finger is down, and only on the first press of an unviewed
 * message. That press starts the countdown and reports the message as viewed. Every release hides
 * the picture again.
 */
package com.fenberix.yaya.ui.snapchat;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.eventbus.event.SnapChatEvent;

import de.greenrobot.event.EventBus;

class SnapTouchListener implements View.OnTouchListener {
	final SnapChatActivity activity;
	  SnapTouchListener(SnapChatActivity act) {
	    activity = act;
	  }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		//按下事件
		case MotionEvent.ACTION_DOWN:
			// Clearing imageFlag first makes later presses skip this branch, so the single timer
			// task is never scheduled twice.
			if (activity.imageFlag == 1) {
				//阅后即焚标识为1，打开阅后即焚效果，阅后标识为0
				activity.imageFlag = 0;
				activity.picImage.setVisibility(View.VISIBLE);
				activity.contentText.setVisibility(View.GONE);
				activity.countdownText.setVisibility(View.VISIBLE);
				activity.countdownText.setText(activity.countdown + "");
				//启动倒计时任务
				activity.timer.schedule(activity.countdownTask, 1000, 1000);
				//发送消息更新界面
				EventBus.getDefault().post(new SnapChatEvent(activity.position, 0));
				Intent intent = activity.getIntent();
				// The result carries the position and the now-zero flag back to the caller.
				intent.putExtra("POSITION", activity.position);
				intent.putExtra("SNAPCHAT_FLAG", activity.imageFlag);
				activity.setResult(SnapChatActivity.RESULT_OK, intent);
			}
			break;
			//离开触摸点
		case MotionEvent.ACTION_UP:
			activity.picImage.setVisibility(View.GONE);
			activity.contentText.setVisibility(View.VISIBLE);
			activity.countdownText.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// Consuming every event is needed to receive the matching ACTION_UP.
		return true;
	}
}
