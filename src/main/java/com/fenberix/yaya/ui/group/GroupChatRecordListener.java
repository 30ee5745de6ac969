/*
 * Receives the results of voice recording in group chat. Hitting the maximum duration only hides
 * the recording UI and stops the countdown. A finished recording is rejected if it is empty or
 * shorter than a second. Otherwise it becomes a local GroupMessageItem that is shown at once,
 * recorded as the group's latest session entry, and posted on EventBus as a SendGroupMessageEvent.
 */
package com.fenberix.yaya.ui.group;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 语音发送监听
 */
class GroupChatRecordListener implements RecordOnCompleteListener {

    final GroupChatActivity activity;

    GroupChatRecordListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMaxDuration() {
        // Only clears the recording indicator and countdown here; nothing is sent from this
        // method.
        activity.hideRecordState();
        activity.cancelCountdown();
    }

    @Override
    public void onComplete(byte[] data, long duration, String filepath) {
        Log.d(GroupChatActivity.TAG, "发送语音聊天 ：时间(毫秒)：" + duration);
        Log.d(GroupChatActivity.TAG, "发送语音聊天 ：voiceTicket：" + filepath);
        // A null or empty byte array, or any duration under 1000 ms, shows a "too short" toast and
        // returns before any message is built.
        if (data == null || data.length == 0 || duration < 1000) {
            Log.d(GroupChatActivity.TAG, "语音聊天数据为空");
            ToastUtil.showToast(activity.getApplicationContext(),
            		activity.getString(R.string.record_time_to_short));
            return;
        }
        GroupMessageItem item = new GroupMessageItem();
        item.setFenberixId(activity.loginSession.getFenberixId());
        item.setGroupId(activity.groupId);
        item.setSendId(activity.loginSession.getFenberixId());
        item.setIcon(activity.currentUser.getIconUrl());
        // The group nickname is used as the sender name when set; otherwise the user's global
        // nickname is used.
        if (CharSequenceUtil.isEmpty(activity.myGroupNickname)) {
            item.setName(activity.currentUser.getNickName());
        } else {
            item.setName(activity.myGroupNickname);
        }
        item.setType(1);
        // Stores the voice as "local|<path>|<seconds>". Integer division drops the fraction, so a
        // 2500 ms clip is stored as 2.
        item.setText("local|" + filepath + "|" + duration / 1000L);
        item.setRead_state(1);
        item.setSend_state(0);
        item.setTime(System.currentTimeMillis());
        item.setUnique(UuidUtil.generateUuid());
        // The item is added to the visible list before the send event is posted, so it appears
        // immediately with send_state 0.
        activity.messageItems.add(item);
        activity.messageAdapter.notifyDataSetChanged();
        // The session summary always uses the account nickname plus the voice label, even when a
        // group nickname is set.
        ChatDbUtil.saveSession(activity, activity.currentUser.getFenberixId(),
                activity.groupId, 7,
                activity.groupInfo.getName(), 0,
                activity.groupInfo.getIcon(), System.currentTimeMillis(), activity.currentUser.getNickName() + ":"
                        + activity.getString(R.string.msg_type_vioce), "",
                0);
        EventBus.getDefault().post(new SendGroupMessageEvent(item));
    }

}
