/*
 * Handles the recorder's callbacks for the group chat screen. Reaching the maximum duration hides
 * the voice indicator and cancels the record timer. A recording with no data or under one second
 * only shows a toast. Any other recording becomes a type-1 group message that is added to the
 * local list and scrolled to. It is then saved as the group's session entry and posted on EventBus
 * as a SendGroupMessageEvent.
 */
package com.fenberix.yaya.ui.group;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 监听到录制声音完毕
 *
 */
class VoiceRecordListener implements RecordOnCompleteListener{
	final GroupDragActivity activity;
	VoiceRecordListener(GroupDragActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onMaxDuration() {
		activity.hideVoiceState();
		activity.cancelRecordTimer();
	}
	
	/**
	 * 发送语音聊天
	 * @param duration 时间(毫秒)
	 * @param voiceTicket 录音地址
	 */
	@Override
	public void onComplete(byte[] data, long duration, String voiceTicket) {
		Log.d(GroupDragActivity.TAG,"发送语音聊天 ：时间(毫秒)："+duration);
		Log.d(GroupDragActivity.TAG,"发送语音聊天 ：voiceTicket："+voiceTicket);
		// Duration is in milliseconds, so 999 is rejected as too short and 1000 is accepted.
		if (data == null || data.length == 0 || duration < 1000){
			Log.d(GroupDragActivity.TAG,"语音聊天数据为空");
			ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.record_time_to_short));//录音时间太短
		}else{
			//设置数据
			GroupMessageItem item = new GroupMessageItem();
			item.setFenberixId(activity.loginSession.getFenberixId());
			item.setGroupId(activity.groupId);
			item.setSendId(activity.loginSession.getFenberixId());
			item.setIcon(activity.userInfo.getIconUrl());
			
			// The group nickname is used when it is not blank; otherwise the user's own nickname
			// is used.
			if(TextUtil.isNotBlank(activity.groupNickName)){
				item.setName(activity.groupNickName);
			}else{
				item.setName(activity.userInfo.getNickName());
			}
			
			item.setType(1);
			// Integer division turns milliseconds into whole seconds, so a 2500 ms recording is
			// stored as "local|ticket|2".
			item.setText("local|"+voiceTicket+"|"+(duration/1000));
			item.setRead_state(1);
			// The new message starts with send state 0, read state 1 and a fresh unique id.
			item.setSend_state(0);
			item.setTime(System.currentTimeMillis());
			item.setUnique(UuidUtil.generateUuid());
			item.setWealth(activity.loginSession.getWealth());
			activity.messageItems.add(item);//用于展示在聊天界面上
			
			//显示在聊天界面上
			activity.scrollToItem(item);

			// After scrolling to the item, the selection is moved to the adapter's count, which is
			// the end of the list.
			activity.messageListView.getRefreshableView().setSelection(activity.messageAdapter.getCount());

			//更新会话
			ChatDbUtil.saveSession(activity, activity.userInfo.getFenberixId(), activity.groupId,7,
					activity.groupData.getName(), 0, activity.groupData.getIcon(), System.currentTimeMillis(), 
					activity.userInfo.getNickName()+":"+activity.getString(R.string.msg_type_vioce),"",0);

			//响应前台发送消息事件
			EventBus.getDefault().post(new SendGroupMessageEvent(item));
		}
	}
}
