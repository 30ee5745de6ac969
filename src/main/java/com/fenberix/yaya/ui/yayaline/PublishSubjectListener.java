/*
 * Turns the publish request's HTTP result into messages for the voice post screen's sendHandler,
 * reached through the handler's activity. The body is parsed before the code is checked, and a
 * syntax error leaves resp null. Success sends 200 with that response, which may be null; any
 * other code sends 300.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;

	class PublishSubjectListener implements UploadResultListener {
		PublishSubjectListener(PostSubjectHandler handler){
			this.handler = handler;
		}
		final PostSubjectHandler handler;
		@Override
		public void notify(int resultCode, String result) {
			PublishSubjectResp resp = null;
			try {
				resp = new Gson().fromJson(result, PublishSubjectResp.class);
			} catch (JsonSyntaxException ex) {
			}
			if (resultCode == AppConstants.CODE_SUCCESS) {
				Message msg = Message.obtain();
				msg.what = 200;
				msg.obj = resp;
				handler.activity.sendHandler.sendMessage(msg);
			} else{
				handler.activity.sendHandler.sendEmptyMessage(300);
			}
		}
	}
