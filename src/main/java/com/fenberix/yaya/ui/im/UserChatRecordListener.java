/*
 * Handles the end of a voice recording in a user chat. Reaching the maximum duration resets the
 * activity's recording display and timer. A finished recording that is non-empty and at least one
 * second long becomes a local voice message: it is shown in the list, posted as a SendMessageEvent
 * and recorded in the conversation's session entry. Anything shorter or empty only produces a
 * too-short toast.
 */
package com.fenberix.yaya.ui.im;

import android.util.Log;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 语音录制监听
 */
class UserChatRecordListener implements RecordOnCompleteListener {

    final UserChatActivity activity;

    UserChatRecordListener(UserChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMaxDuration() {
        Log.d("UserChatActivity", "onMaxDuration");
        activity.hideRecordingState();
        activity.cancelRecordTimer();
        activity.isRecordCancelled = false;
    }

    @Override
    public void onComplete(byte[] voice, long time, String voiceKey) {
        Log.d("UserChatActivity", "发送语音聊天 ：时间(毫秒)：" + time);
        Log.d("UserChatActivity", "发送语音聊天 ：voiceTicket：" + voiceKey);
        // Accepts only non-empty audio lasting at least 1000 ms; 950 ms, for example, is rejected
        // with the too-short toast.
        if (null != voice && voice.length != 0 && time >= 1000) {
            MessageItem message = new MessageItem();
            message.setFenberixId(activity.preferences.getFenberixId());
            // Both user and target are the chat partner; the source is the current account.
            message.setUserId(activity.targetUserId);
            message.setTargetId(activity.targetUserId);
            message.setSourceId(activity.preferences.getFenberixId());
            message.setType(1);

            // Seconds are truncated by integer division: 3450 ms gives local|<voiceKey>|3.
            String voiceName = "local|" + voiceKey + "|" + (time / 1000);
            message.setText(voiceName);
            message.setReadState(1);
            message.setSendState(0);
            message.setTime(System.currentTimeMillis());
            message.setUnique(UuidUtil.generateUuid());
            message.setMsg_type(0);
            // The message is added to the visible list before it is sent, so it appears at once;
            // the list then jumps to its last row.
            activity.messages.add(message);
            activity.scrollToItem(message);
            ((ListView)activity.messageListView.getRefreshableView()).setSelection(activity.chatAdapter.getCount());
            // This listener only posts the event; sending is left to whichever subscriber handles
            // SendMessageEvent.
            EventBus.getDefault().post(new SendMessageEvent(message));
            // Updates the conversation's session entry, using the voice string resource as its
            // preview text and the current time.
            ChatDbUtil.saveSession(activity.getApplicationContext(), activity.currentUser.getFenberixId(),
            		activity.targetUserId, 9, activity.nickname,
                    0, activity.iconUrl, System.currentTimeMillis(),
                    activity.getResources().getString(R.string.voice), "", 0);
        } else { // 语音长度不够
            Log.d("UserChatActivity", "语音聊天数据为空");
            ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.record_time_to_short));
        }
    }

}
