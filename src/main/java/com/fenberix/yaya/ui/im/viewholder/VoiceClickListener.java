/*
 * Plays a voice message when its bubble is tapped. On the first tap of an unread message, it hides
 * the indicator, sets read state 1 on the item and in the chat database, and posts an IntPair of
 * adapter position and 1 through EventBus. It then records the full message text as
 * ChatAdapter.playingPath and plays attachInfo[1].
 */
package com.fenberix.yaya.ui.im.viewholder;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.im.ChatAdapter;
import com.fenberix.yaya.ui.im.viewholder.ChatMessageHolders.VoiceHolder;

import de.greenrobot.event.EventBus;

class VoiceClickListener implements OnClickListener{
	final  VoiceHolder  holder;
	final String[]  attachInfo;
	final MessageItem item;
	
	 VoiceClickListener(VoiceHolder holder, MessageItem item,String[] attachInfo) {
		this.holder = holder;
		this.item = item;
		this.attachInfo = attachInfo;
	}

	@Override
	public void onClick(View view) {
		if (item.getReadState() == 0) {
			holder.readState.setVisibility(View.GONE);
			item.setReadState(1);
			ChatDbUtil.updateMessageReadState(holder.getContext(), item.getFenberixId(), item.getUserId(), 1,item.getIndexId());
			// 同时通知未读消息提示更新
			EventBus.getDefault().post(new IntPair(holder.getAdapterPosition(), 1));
		}
		ChatAdapter.playingPath = item.getText();
		ChatAdapter.playVoice(attachInfo[1], holder.playButton.getBackground(), holder.progress,false);
	}

}
