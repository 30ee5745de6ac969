package com.fenberix.live.sdk;

import com.fenberix.yaya.media.codec.CodecListener;

/** 麦克回调函数 */
class LiveService1$1 implements CodecListener {

	final LiveService1 service;

	LiveService1$1(LiveService1 liveservice1){
		service = liveservice1;
	}

	@Override
	public void onFinishCodec(byte[] data, long len) {
		// Empty or null frames are dropped; when several flags are set, the first match wins in
		// this order: zline upload, live speaking, then mixed or non-zline mic.
		if (data != null && data.length > 0) {
			if (service.isZlineVoiceData) {
				service.zlineMicLogic.zlineUploadAmrDataReq(data);
			} else if (service.isStartLive) {
				service.micLogic.speakAmrReq2(data);
			} else if (service.isOpenMixMic || service.isOpenNoZline) {
				service.micLogic.speakAmrReq(data);
			}
		}
	}
}
