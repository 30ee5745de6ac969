/*
 * run() sends the request through AsyncHttpClient, with this object as the callback. notify then
 * passes the raw JSON to the page's handler, where MainPageHandler parses it and writes it into
 * the row at pendingPosition. Failure codes, null results and empty results are dropped, so that
 * row keeps its old data.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;

/**
 * Fetches one subject of the main page again; a non-empty success reply reaches the page's handler
 * as message 2.
 */
class SingleSubjectFetcher implements Runnable, UploadResultListener {

	final YayaLineMainPage page;
	final GetSingleSubjectReq request;

	SingleSubjectFetcher(YayaLineMainPage page, GetSingleSubjectReq request) {
		this.page = page;
		this.request = request;
	}

	@Override
	public void run() {
		AsyncHttpClient.querySubjectById(page.getContext(), request, this);
	}

	@Override
	public void notify(int code, String result) {
		// With no handler on the page, the reply is discarded.
		if (page.handler != null && result != null && !result.equals("") && code == AppConstants.CODE_SUCCESS) {
			Message message = Message.obtain();
			message.what = 2;
			message.obj = result;
			page.handler.sendMessage(message);
		}
	}
}
