/*
 * Applies HTTP replies for subject pages to the activity on the main thread. msg.what carries the
 * response code from UploadResultCallback: 0 means a body to parse as GetTopicSubjectResp JSON,
 * and any other code is treated as a network failure. It updates subjects, seenDates, maxId and
 * the empty view's text and click handler, and each path first ends the pull refresh.
 */
package com.fenberix.yaya.ui.chat;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;

class SubjectsHandler extends Handler {

	final ChatUserInfoActivity activity;

	SubjectsHandler(ChatUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.refreshLayout.onRefreshComplete();
			String responseResultJson = (String) msg.obj;
			// Anything thrown while parsing or applying the reply is caught below; the refresh
			// indicator was already stopped above.
			try {
				GetTopicSubjectResp getTopicSubjectResp = new Gson().fromJson(responseResultJson, GetTopicSubjectResp.class);
				if (getTopicSubjectResp != null) {
					// A success with subjects appends them, after clearing on a first page, then
					// moves maxId to the last subject's id; for example, if a page ends with id
					// 23, the next pull-up sends maxId 23.
					if (getTopicSubjectResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
						if (getTopicSubjectResp.getSubjects() != null && getTopicSubjectResp.getSubjects().size() > 0) {
							if (activity.maxId == null) {
								activity.subjects.clear();
								activity.seenDates.clear();
							}
							activity.subjects.addAll(activity.markDateHeaders(getTopicSubjectResp.getSubjects()));
							activity.adapter.notifyDataSetChanged();
							if (activity.maxId == null) {
							}
							activity.maxId = getTopicSubjectResp.getSubjects().get(getTopicSubjectResp.getSubjects().size() - 1).getId();

							activity.emptyView.setText(R.string.yayaline_no_data);
							activity.emptyView.setOnClickListener(null);
						} else {
							activity.emptyView.setText(R.string.yayaline_no_data);
							activity.emptyView.setOnClickListener(null);
							// An empty page after earlier pages shows the data_over toast; an
							// empty first page only shows the no-data text.
							if (activity.maxId != null && activity.subjects.size() > 0) {
								activity.showToastRes(R.string.data_over);
							}
						}
					} else {
						activity.emptyView.setText(R.string.loading_error_refresh);
						// On a server error the activity becomes the empty view's listener, so
						// tapping it runs the emptyView case in onClick and reloads the first
						// page.
						activity.emptyView.setOnClickListener(activity);
						activity.showToast("" + getTopicSubjectResp.getMsg());
					}
				}
			} catch (Exception e) {
				// 解析失败时忽略
			}
			break;
		default:

			// Any non-zero code gives a network error toast and a tap-to-retry empty view.
			activity.refreshLayout.onRefreshComplete();
			activity.emptyView.setText(activity.getString(R.string.loading_error_refresh));
			activity.emptyView.setOnClickListener(activity);
			activity.showToastRes(R.string.network_error_promt);
			break;
		}
	}

}
