package com.fenberix.live.sdk;

class LiveService1$2 implements Runnable {

	final LiveService1 service;

	LiveService1$2(LiveService1 liveservice1) {
		service = liveservice1;
	}

	@Override
	public void run() {
		// Each run only posts message 0, so the tick logic itself always runs on the handler's
		// thread.
		service.handler.sendEmptyMessage(0);
	}
}
