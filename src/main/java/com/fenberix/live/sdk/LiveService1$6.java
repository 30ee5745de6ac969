package com.fenberix.live.sdk;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;

class LiveService1$6 implements OnDownloadListener {

	final LiveService1 service;

	LiveService1$6(LiveService1 liveservice1) {
		service = liveservice1;
	}

	@Override
	public void onDownloadProgress(String url, int progress, int current, int total) {
	}

	@Override
	public void onDownloadFinished(int status, String url, String filePath, int type) {
		// Only status 1 and 2 keep the file; any other status deletes whatever was written at
		// filePath.
		if (status != 1 && status != 2)
			FileUtil.deleteDownloadFile(filePath);
	}
}
