/*
 * Runs on the UI side to apply the result of a subject query to the user subject page. A what of 0
 * carries the JSON response, and any other what is handled as a network failure. On success the
 * first page replaces the list and later pages append; maxId advances to the last subject
 * received. The empty view switches between a no-data message and a tap-to-retry message wired to
 * the page.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;
import com.fenberix.yaya.util.TimeUtil2;

class SubjectResponseHandler extends Handler {

	final YayaLineUserSubjectPage page;

	SubjectResponseHandler(YayaLineUserSubjectPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 成功处理
			// The refresh indicator is stopped before parsing, so it ends even if parsing fails.
			page.refreshLayout.onRefreshComplete();
			String obj = (String) msg.obj;
			try {
				GetTopicSubjectResp getTopicSubjectResp = new Gson().fromJson(obj, GetTopicSubjectResp.class);
				if (getTopicSubjectResp != null) {
					if (getTopicSubjectResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
						if(getTopicSubjectResp.getSubjects() != null && getTopicSubjectResp.getSubjects().size() > 0){
							// A null maxId marks a first page or a pull-down refresh, so the old
							// subjects and date keys are dropped.
							if(page.maxId == null){
								page.subjects.clear();
								page.dateKeys.clear();
								// When viewing one's own subjects, a viewType "2" row keyed to
								// today's date is put at the top; the item click listener ignores
								// rows of this type.
								if(page.userManager.getFenberixId().equals(page.userId)){
									String key = TimeUtil2.formatSlashDate(System.currentTimeMillis());
									page.dateKeys.add(key);
									QuerySubject subject = new QuerySubject();
									subject.setViewType("2");
									page.subjects.add(0,subject);
								}
							}
							// markDateHeaders turns the raw page into the rows to append; all
							// later paging still uses the raw list's last id.
							page.subjects.addAll(page.markDateHeaders(getTopicSubjectResp.getSubjects()));
							page.subjectAdapter.notifyDataSetChanged();
							// maxId is still null here only on a first page, so focus moves to
							// giftLayout just once per reload.
							if(page.maxId == null){
								page.focusView(page.giftLayout);
							}
							// The last subject's id becomes the cursor; for example, a page of 20
							// subjects sets maxId to the id at index 19 for the next pull-up.
							page.maxId = getTopicSubjectResp.getSubjects().get(getTopicSubjectResp.getSubjects().size() - 1).getId();
							page.emptyView.setText(R.string.yayaline_no_data);
							page.emptyView.setOnClickListener(null);
						}else{
							page.emptyView.setText(R.string.yayaline_no_data);
							page.emptyView.setOnClickListener(null);
							// The "data over" toast appears only when an empty page comes back
							// while paging through a non-empty list, not on an empty first load.
							if(page.maxId != null && page.subjects.size() > 0){
								page.showToast(R.string.data_over);
							}
						}
						page.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
					} else {
						page.emptyView.setText(R.string.loading_error_refresh);
						// A failed result makes the empty view clickable with the page as its
						// listener, so tapping it can retry.
						page.emptyView.setOnClickListener(page);
						page.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
						page.showToast(getTopicSubjectResp.getMsg() + "");
					}
				}
			} catch (Exception e) {
			}
			break;
		default:
			// Any nonzero what lands here; the retry text and listener are set just as for a
			// failed result, plus a network-error toast.
			page.refreshLayout.onRefreshComplete();
			page.emptyView.setText(page.getString(R.string.loading_error_refresh));
			page.emptyView.setOnClickListener(page);
			page.emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
			page.showToast(R.string.network_error_promt);
		}
	}

}
