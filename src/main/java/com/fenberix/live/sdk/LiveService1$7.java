package com.fenberix.live.sdk;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;

class LiveService1$7 implements OnDownloadListener {

	final LiveService1 service;

	LiveService1$7(LiveService1 liveservice1) {
		service = liveservice1;
	}

	@Override
	public void onDownloadProgress(String url, int progress, int current, int total) {
		
	}

	@Override
	public void onDownloadFinished(int status, String url, String filePath, int type) {
		
		// Same rule as the other download listener: a status other than 1 or 2 discards the
		// downloaded file.
		if (status != 1 && status != 2){
			FileUtil.deleteDownloadFile(filePath);
		}
	}

}
