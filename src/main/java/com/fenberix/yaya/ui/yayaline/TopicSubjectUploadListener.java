/*
 * Forwards an HTTP upload result to the subject page's refresh handler. The state goes in the
 * Message's what and the response text in its obj.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class TopicSubjectUploadListener implements UploadResultListener {

	final YayaLineUserSubjectPage page;

	TopicSubjectUploadListener(YayaLineUserSubjectPage page) {
		this.page = page;
	}

	@Override
	public void notify(int state, String response) {
		Log.d(page.tag, "upLoadTopicSubjectReq:" + state + "::::" + response);
		// If the page has no handler, the result is only logged and then dropped.
		if (page.refreshHandler != null) {
			// Message.obtain takes a message from the platform pool rather than allocating a new
			// one.
			Message msg = Message.obtain();
			msg.what = state;
			msg.obj = response;
			page.refreshHandler.sendMessage(msg);
		}
	}

}
