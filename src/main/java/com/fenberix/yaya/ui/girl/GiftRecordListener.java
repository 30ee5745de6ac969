/*
 * Starts a gift replay from a list row: the tapped record is stored as the screen's replayRecord
 * and posted to the handler as code 10. Avatar taps do nothing.
 */
package com.fenberix.yaya.ui.girl;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.ui.adapter.GiftDynamicAdapter;

/**
 * 回放监听器
 * 
 */
class GiftRecordListener implements GiftDynamicAdapter.OnGiftActionListener{

final	GiftDynamic giftDynamic;

	GiftRecordListener(GiftDynamic giftDynamic) {
		this.giftDynamic = giftDynamic;
	}
	
	@Override
	public void onPlayClick(final GiftRecord record, int position) {
		
		// Null records are ignored, so no replay starts.
		if (record != null) {
			giftDynamic.replayRecord = record;
			Log.d("GiftDynamic", "礼物回放："+giftDynamic.replayRecord);
			Message message = giftDynamic.handler.obtainMessage();
			message.what = 10;
			message.obj = giftDynamic.replayRecord;
			giftDynamic.handler.sendMessage(message);
		}
	}

	@Override
	public void onAvatarClick(GiftRecord record, int position) {
		
	}

}
