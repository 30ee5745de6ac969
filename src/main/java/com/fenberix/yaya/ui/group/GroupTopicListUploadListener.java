/*
 * Turns the result of a topic-page request into a handler message. A result of 1 or a null body
 * posts message 0, which the handler reports as a network error. Anything else posts message 1
 * with the body text.
 */
package com.fenberix.yaya.ui.group;

import android.os.Message;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.network.http.UploadResultListener;

class GroupTopicListUploadListener implements UploadResultListener {

	final GroupMainPageActivity activity;

	GroupTopicListUploadListener(GroupMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notify(int result, String resultStr) {
		Logger.log(activity.logTag, "GetTopicSubjectReq result:" + result + ",resultStr:" + resultStr);
		// Any other result with a body, even an empty string, counts as success and is parsed by
		// the handler.
		if (result == 1 || resultStr == null) {
			Message msg = Message.obtain();
			msg.what = 0;
			activity.handler.sendMessage(msg);
			return;
		}
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = resultStr;
		activity.handler.sendMessage(msg);

	}
}
