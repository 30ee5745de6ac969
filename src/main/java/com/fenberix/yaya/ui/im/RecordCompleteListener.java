/*
 * Receives the results of a voice recording on the second chat screen. Reaching the maximum
 * duration hides the recording UI, stops the countdown and clears the recording flag. A completed
 * recording of at least one second becomes a local voice message. That message is added to the
 * list, scrolled into view, posted to EventBus as a SendMessageEvent and saved as the latest
 * session with the target user.
 */
package com.fenberix.yaya.ui.im;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
* 录音完成监听
*
*/
class RecordCompleteListener implements RecordOnCompleteListener{
	final UserChatActivity2 activity;

	RecordCompleteListener(final UserChatActivity2 activity)
	{
		this.activity=activity;
	}

	@Override
	public void onMaxDuration() {
		Log.d("UserChatActivity", "onMaxDuration");
		// 隐藏录音的界面
		activity.hideRecordState();
		// 停止计时
		activity.cancelCountdown();
		activity.recording = false;
        
	}

	@Override
	public void onComplete(byte[] voiceData, long voiceTime, String voiceTicket) {
		
		Log.d("UserChatActivity", "发送语音聊天 ：时间(毫秒)：" + voiceTime);
        Log.d("UserChatActivity", "发送语音聊天 ：voiceTicket：" + voiceTicket);

        // 如果说语音录制的时间太短，则不发送信息
        if(voiceData == null || voiceData.length == 0 || voiceTime < 1000) {
            Log.d("UserChatActivity", "语音聊天数据为空");
        	ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.record_time_to_short));
            return;
        }

        MessageItem msgItem = new MessageItem();
        msgItem.setFenberixId(activity.userManager.getFenberixId());
        msgItem.setUserId(activity.targetUserId);
        msgItem.setTargetId(activity.targetUserId);
        msgItem.setSourceId(activity.userManager.getFenberixId());
        msgItem.setType(1);
        // The text holds the ticket and the whole number of seconds, so 3500 ms becomes
        // "local|<ticket>|3"; since shorter clips were rejected above, the seconds are at least 1.
        msgItem.setText("local|" + voiceTicket + "|" + voiceTime / 1000);
        msgItem.setReadState(1);
        msgItem.setSendState(0);
        msgItem.setTime(System.currentTimeMillis());
        msgItem.setUnique(UuidUtil.generateUuid());
        msgItem.setMsg_type(0);

        //本地显示聊天信息
        activity.addMessage(msgItem);

        // 刷新UI
        activity.chatAdapter.notifyDataSetChanged();

        // The scroll target is the last index of messages, so this step relies on addMessage
        // having already appended the new item.
        activity.recyclerView.scrollToPosition(activity.messages.size()-1);

        // The event is posted only after the item is already shown locally, and it carries the
        // same MessageItem object.
        EventBus.getDefault().post(new SendMessageEvent(msgItem));

        // 保存会话
        ChatDbUtil.saveSession(activity.getApplicationContext(),activity.currentUser.getFenberixId(), activity.targetUserId,
                9, activity.nickname, 0, activity.headIconUrl,
                System.currentTimeMillis(),activity.getResources().getString(R.string.voice), "",0);

	}

}
