/*
 * Applies topic-list results to GroupMainPageActivity on the handler's thread. Message 0 is a
 * failed page load from GroupTopicListUploadListener, and message 1 carries a page of topics as
 * JSON from the same listener. Message 2 carries one refreshed topic from
 * GroupTopicUploadResultListener. A null maxTopicId marks a first load: the list is replaced
 * instead of appended, and afterwards maxTopicId holds the last topic's id so the next pull-up
 * continues from it.
 */
package com.fenberix.yaya.ui.group;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;

class GroupMainPageHandler extends Handler {
	final GroupMainPageActivity activity;

	GroupMainPageHandler(GroupMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
			case 0:
				{
					activity.showMessage(activity.getString(R.string.network_exception));
					activity.loadingDialog.dismiss();
					activity.refreshScrollView.onRefreshComplete();
				}
				
				break;
			case 1:
				{
					activity.loadingDialog.dismiss();
					activity.refreshScrollView.onRefreshComplete();
					
					String resultStr = (String) msg.obj;
					GetTopicSubjectResp data = null;
					Gson gson = new Gson();
					// Malformed JSON leaves data null, which is then handled like an empty page.
					try {
						data = gson.fromJson(resultStr, GetTopicSubjectResp.class);
					} catch (JsonSyntaxException ex) {
					}
					// On an empty first load (maxTopicId null) the existing list is kept and no
					// message is shown.
					if (data == null || data.getSubjects() == null || data.getSubjects().size() <= 0) {
						if(activity.maxTopicId != null) // 说明当前点击的是底部的那一条记录
							activity.showMessage(activity.getString(R.string.scroll_to_bottom_then_no_more));
					} else {
						if(activity.maxTopicId == null){ // 第一次加载数据
							activity.subjects.clear(); // 清空以前的记录
							activity.refreshScrollView.setMode(Mode.BOTH);
						}
						
						activity.subjects.addAll(data.getSubjects());
						activity.topicAdapter.setSubjects(activity.subjects);
						if(activity.maxTopicId == null) {
							activity.showGroupIcon(activity.groupIconView);
						}
						
						// 记录当前的 maxTopicId
						activity.maxTopicId = activity.subjects.get(activity.subjects.size() - 1).getId();
						
					}
				}
				break;
			case 2:
				{
	
					String resultStr = (String) msg.obj;
					GetTopicSubjectResp data = null;
					Gson gson = new Gson();
					try {
							data = gson.fromJson(resultStr, GetTopicSubjectResp.class);
					} catch (JsonSyntaxException ex) {
					}
					// A selectedIndex of -1 means no topic was opened, so the reply is ignored.
					if (data != null && data.getSubjects() != null
							&& data.getSubjects().size() > 0 && activity.selectedIndex != -1) {
						QuerySubject upStatus = data.getSubjects().get(0);
						// A topic pinned locally ("1") stays pinned even if the reply drops the
						// flag.
						if (activity.subjects.get(activity.selectedIndex).getTop() != null
								&& activity.subjects.get(activity.selectedIndex).getTop().equals("1")) {
							upStatus.setTop("1");
						}
						
						// Only the slot of the opened topic is replaced, using the first subject
						// in the reply.
						activity.subjects.set(activity.selectedIndex, data.getSubjects().get(0));
						
						if (activity.topicAdapter != null)
							activity.topicAdapter.setSubjects(activity.subjects);
					}
				}
				break;
		}
	}
}
