/*
 * Runs on the handler's looper. Message 1 from PlayTask shows the view and calls onPlayStart.
 * Message 0 calls onPlayEnd, hides the view and clears playing so a waiting PlayTask can go on.
 */
package com.fenberix.yaya.view.widget.anipng;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayHandler extends Handler {
	final BigGiftView view;
	PlayHandler(BigGiftView view){
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 0){
			if(view.playCallback != null){
				view.playCallback.onPlayEnd();
			}
			view.setVisibility(View.GONE);
			view.playing = false;
		}else if(msg.what == 1){
			view.setVisibility(View.VISIBLE);
			if(view.playCallback != null){
				view.playCallback.onPlayStart();
			}
		}
	}
}
