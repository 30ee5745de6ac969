/*
 * Background thread that sends a topic request through AsyncHttpClient with the activity's
 * context. It gives a GroupTopicUploadResultListener a reference to itself, so the reply reaches
 * the activity's handler as message 2.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;

class GroupTopicUploadThread extends Thread {

	final GroupMainPageActivity activity;
	final GetTopicSubjectReq request;

	GroupTopicUploadThread(GroupMainPageActivity activity, GetTopicSubjectReq request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void run() {
		AsyncHttpClient.upLoadTopicSubjectReq(activity.getContext(), request, new GroupTopicUploadResultListener(this));

	}
}
