/*
 * Delayed task posted by ChatAdapter for type 8 rows; it stops the dice animation and replaces it
 * with the final face from diceFaces at dice value minus one, so a value of 3 shows diceFaces[2].
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.live.sdk.lib.model.ChatBean;

class DiceAnimRunnable implements Runnable {

	final ChatAdapter adapter;
	
	final AnimationDrawable drawable;
	
	final ChatAdapter.DiceViewHolder holder;
	
	final ChatBean bean;
	
	DiceAnimRunnable(ChatAdapter adapter, AnimationDrawable drawable, ChatAdapter.DiceViewHolder holder, ChatBean bean) {
		this.adapter = adapter;
		this.drawable = drawable;
		this.holder = holder;
		this.bean = bean;
	}

	@Override
	public void run() {
		drawable.stop();
		holder.diceView.setBackgroundResource(adapter.diceFaces[bean.getDice() - 1]);
	}
	
}
