/*
 * Applies network replies to YayaLineMainPage's shared state: the subjects list, the maxId paging
 * cursor, pendingPosition, the adapter and the empty view. For case 0, a null maxId replaces the
 * list with the page, otherwise the page is appended; maxId then moves to the last subject's id so
 * the next load continues after it. For case 2, the row at pendingPosition is replaced and
 * pendingPosition is reset to -1.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserCircleSubjectsResp;

/**
 * Main page results on the UI thread: 0 = a page of subjects (JSON), 2 = one re-fetched subject,
 * anything else = the load failed.
 */
class MainPageHandler extends Handler {

	final YayaLineMainPage page;

	MainPageHandler(YayaLineMainPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Stopped before parsing so the spinner ends even when the reply is bad.
			page.pullToRefresh.onRefreshComplete();
			try {
				GetUserCircleSubjectsResp resp = new Gson().fromJson((String) msg.obj, GetUserCircleSubjectsResp.class);
				if (resp == null) {
					break;
				}
				if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
					if (resp.getSubjects() == null || resp.getSubjects().size() <= 0) {
						// An empty page after earlier ones means the end was reached.
						if (page.maxId != null && page.subjects.size() > 0) {
							page.showToastRes(R.string.data_over);
						}
					} else {
						// A null maxId means a first load or a pull-down reset, so the old rows
						// are dropped.
						if (page.maxId == null) {
							page.subjects.clear();
						}
						page.subjects.addAll(resp.getSubjects());
						// For example, a page with ids 90 down to 81 leaves maxId at 81.
						page.maxId = resp.getSubjects().get(resp.getSubjects().size() - 1).getId();
						page.adapter.updateSubjects(page.subjects);
					}
					page.emptyView.setText(R.string.yayaline_no_data);
					page.emptyView.setOnClickListener(null);
				} else {
					page.emptyView.setText(R.string.loading_error_refresh);
					// The page handles the tap on the empty view, which retries the load.
					page.emptyView.setOnClickListener(page);
					page.showToast("" + resp.getMsg());
				}
				page.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
			} catch (JsonSyntaxException e) {
				// Unreadable reply: the empty view keeps its loading text.
			}
			break;
		case 2:
			GetSingleSubjectResp response = null;
			try {
				response = new Gson().fromJson((String) msg.obj, GetSingleSubjectResp.class);
			} catch (JsonSyntaxException e) {
				response = null;
			}
			// -1 means no row is waiting. The size check covers a list that shrank after a
			// refresh.
			if (response != null && response.getSubject() != null && page.pendingPosition != -1
					&& page.pendingPosition < page.subjects.size()) {
				page.subjects.set(page.pendingPosition, response.getSubject());
				page.adapter.notifyDataSetChanged();
				page.pendingPosition = -1;
			}
			break;
		default:
			page.pullToRefresh.onRefreshComplete();
			page.emptyView.setText(R.string.loading_error_refresh);
			page.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
			page.emptyView.setOnClickListener(page);
			page.showToastRes(R.string.network_error_promt);
			break;
		}
	}
}
