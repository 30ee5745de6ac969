/*
 * Delayed task for type 7 rows that stops the animation, sets the final face from jsbFaces at dice
 * value minus one, and marks the message as played by setting its snap-chat flag to 1.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.live.sdk.lib.model.ChatBean;

class JsbAnimRunnable implements Runnable {

	final ChatAdapter adapter;
	
	final AnimationDrawable drawable;
	
	final ChatAdapter.JsbDiceViewHolder holder;
	
	final ChatBean bean;
	
	final int position;
	
	JsbAnimRunnable(ChatAdapter adapter, AnimationDrawable drawable, ChatAdapter.JsbDiceViewHolder holder, ChatBean bean, int position) {
		this.adapter = adapter;
		this.drawable = drawable;
		this.holder = holder;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void run() {
		drawable.stop();
		holder.diceView.setBackgroundResource(adapter.jsbFaces[bean.getDice() - 1]);
		bean.setSnapChatFlag(1);
		// The check keeps set() within the shared list's bounds; the same updated object is
		// written back.
		if((adapter.messages.size() - 1) >= position && adapter.messages.get(position) != null){
			adapter.messages.set(position, bean);
		}
	}
}
