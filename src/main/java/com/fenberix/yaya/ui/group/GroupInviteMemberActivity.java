/*
 * Lets a group member pick a contact to invite into the group. onCreate requires a QueryGroupInfo
 * extra. It then loads the account's contacts from the local contacts provider into the shared
 * members list and removes anyone already stored as a group user before display. A followed-users
 * reply can also merge pages into that list. The add button sends an invitation for the first
 * selected user. The invite reply cancels the pending timeout task and, on success, marks the row
 * at invitingPosition as invited.
 */
package com.fenberix.yaya.ui.group;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.MemberListAdapter;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteMemberActivity extends BaseActivity implements
		View.OnClickListener {
	private String TAG = GroupInviteMemberActivity.class.getSimpleName();

	private TextView noDataView;
	private PullToRefreshListView listView;
	private MemberListAdapter adapter;
	QueryGroupInfo groupInfo;
	private String requestUuid;
	List<QueryUserInfo> members = new ArrayList<QueryUserInfo>();
	int page = 0;
	private int pageSize = 8;
	/**
	 * 正在邀请的用户在列表中的位置
	 */
	int invitingPosition = -1;

	Handler handler = new Handler();
	/**
	 * onGroupInviteRespMainThread removes this task from handler, so it cannot run after a reply
	 * has arrived.
	 */
	Runnable timeoutTask = new GroupInviteTimeoutTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_manager_activity);
		groupInfo = (QueryGroupInfo) getIntent().getSerializableExtra(
				"groupInfo");
		// refreshMembers and the add button both read groupInfo, so without it the screen closes
		// before registering or loading anything.
		if (groupInfo == null) {
			finish();
		} else {
			EventBus.getDefault().register(this, "onQueryFocusUsersRespEvent");
			EventBus.getDefault().register(this, "onGroupInviteResp");
			initViews();
			loadContacts();
		}
	}

	private void initTitleBar() {
		final MyTitlebarView titleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleView.setTitleText(R.string.invite_member);
        titleView.setLeftIcon(R.drawable.btn_back_n);
        titleView.setOnLeftClickListener(new GroupInviteMemberLeftClickListener(this));
	}

	private void initViews() {
		initTitleBar();
		noDataView = (TextView) findViewById(R.id.txt_no_data);
		noDataView.setText(R.string.no_friend_data_promt);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.getRefreshableView().setDivider(getResources().getDrawable(
				R.drawable.line_1));
		listView.getRefreshableView().setSelector(getResources().getDrawable(
				R.drawable.list_selector_bg2));
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setEmptyView(noDataView);
		adapter = new MemberListAdapter(this, members);
		listView.setAdapter(adapter);
		adapter.setListener(new GroupInviteSelectListener(this));
		listView.setOnItemClickListener(new GroupInviteMemberItemClickListener(this));
		listView.setOnRefreshListener(new GroupInviteMemberPullListener(this));
	}

	final void loadContacts() {
		// Only contacts stored for the logged-in account are read.
		Cursor cursor = getContentResolver().query(ContactsColumns.CONTENT_URI,
				new String[] { "yunvaid", "userid", "nickname", "sex",
						"iconurl", "online", "lasttime", "level", "charm",
						"rich", "signature", "vip" }, "yunvaid=?",
				new String[] { String.valueOf(loginSession.getFenberixId()) }, null);
		// With no rows, refreshMembers is not called, so the adapter keeps its empty starting list
		// and the no-friends text shows.
		if (cursor.moveToFirst()) {
			do {
				// userid and lasttime are read as int and widened to long when stored on the user.
				int userid = cursor.getInt(cursor.getColumnIndex("userid"));
				String nickname = cursor.getString(cursor
						.getColumnIndex("nickname"));
				int sex = cursor.getInt(cursor.getColumnIndex("sex"));
				String iconurl = cursor.getString(cursor
						.getColumnIndex("iconurl"));
				int online = cursor.getInt(cursor.getColumnIndex("online"));
				int lasttime = cursor.getInt(cursor.getColumnIndex("lasttime"));
				int level = cursor.getInt(cursor.getColumnIndex("level"));
				String rich = cursor.getString(cursor.getColumnIndex("rich"));
				String charm = cursor.getString(cursor.getColumnIndex("charm"));
				String signature = cursor.getString(cursor
				        .getColumnIndex("signature"));
				String vip = cursor.getString(cursor.getColumnIndex("vip"));
				QueryUserInfo user = new QueryUserInfo();
				user.setFenberixId((long) userid);
				user.setNickName(nickname);
				user.setSex((byte) sex);
				user.setIconUrl(iconurl);
				// online is stored as its decimal string, for example 1 becomes "1".
				user.setOnline(online + "");
				user.setTime((long) lasttime);
				user.setLevel(level);
				user.setSignature(signature);
				user.setVip(vip);
				user.setWealth(rich);
				user.setCharm(charm);
				members.add(user);
			} while (cursor.moveToNext());
			refreshMembers();
		}
		cursor.close();
	}

	private void refreshMembers(){
		// Ids from the locally stored member list of this group are removed from the invitable
		// users.
		List<Long> userIds = ChatDbUtil.getGroupUserIds(loginSession.getFenberixId(), groupInfo.getGroupId(), -1);
		if(userIds != null && userIds.size()>0 && members.size()>0){
			// walk backwards so removals do not skip the following entry
			for(int i=members.size()-1;i>=0;i--){
				QueryUserInfo info = members.get(i);
				for(Long userId : userIds){
					if(info.getFenberixId().equals(userId)){
						// For example, contacts with ids 1, 2 and 3 and stored group ids [2] leave
						// 1 and 3.
						members.remove(info);
					}
				}
			}
		}
		adapter.setUsers(members);
		loadingDialog.dismiss();
	}

	public void onQueryFocusUsersRespEventMainThread(QueryFocusUsersResp resp) {
		// A reply whose UUID differs from requestUuid is ignored entirely, including the
		// refresh-complete call.
		if (resp.getUuid().equals(requestUuid)) {
			listView.onRefreshComplete();
			if (GuildUtils.checkResult(resp, true, this)) {
				noDataView.setText(resp.getMsg());
			} else {
				if (GuildUtils.isSuccessCode(resp.getResult())) {
					if (resp.getQueryUserInfos() != null
							&& resp.getQueryUserInfos().size() > 0) {
						// Page 0 replaces the contact-based list with the reply's users, and later
						// pages append. Each merge filters out existing group users again through
						// refreshMembers.
						if (page == 0) {
							members.clear();
						}
						members.addAll(resp.getQueryUserInfos());
						refreshMembers();
						page++;
					} else {
						noDataView
								.setText(R.string.you_have_not_attention_everyone);
					}
					// The reply list and page size go to updateLoadMore even when the reply was
					// empty.
					listView.updateLoadMore(resp.getQueryUserInfos(), pageSize);
				} else {
					showToast(resp.getMsg());
				}
			}
		}
	}

	public void onGroupInviteRespMainThread(GroupInviteResp resp) {
		Log.d(TAG, resp.toString());
		// 取消定时器
		handler.removeCallbacks(timeoutTask);
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Any failed result code is reported as a timeout message, not the server's text.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(GroupInviteMemberActivity.this, getResources()
					.getString(R.string.request_data_timeout));
		} else {
			if (CharSequenceUtil.isEmpty(resp.getError())) {
				ToastUtil.showToast(GroupInviteMemberActivity.this,
						getResources().getString(R.string.invite_success));
				// invitingPosition is reset to -1 after use, so a later reply cannot mark the same
				// row again.
				if(invitingPosition != -1){
					// 设置正在邀请的用户的邀请状态为已邀请
					QueryUserInfo user = members.get(invitingPosition);
					user.setIsInvite("1");
					members.set(invitingPosition, user);
					invitingPosition = -1;
					adapter.setUsers(members);
				}
				
			} else {
				ToastUtil.showToast(GroupInviteMemberActivity.this,
						resp.getError());
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_add:
			// Only the first selected id is invited, even when several are selected. The
			// invitation text joins the inviter's nickname with the group name.
			List<Long> fenberixIds = adapter.getSelectedFenberixIds();
			if (fenberixIds.size() < 1) {
				showToast(R.string.no_check_member);
				return;
			}
			Long inviteId = fenberixIds.get(0);
			GroupLogic.groupInviteReq(groupInfo.getGroupId(),
					loginSession.getFenberixId(), loginSession.getNickName(),
					groupInfo.getGroupName(), inviteId, loginSession.getNickName()
							+ getString(R.string.ask_group_request, groupInfo.getGroupName()));
			loadingDialog.show();
			break;
		}
	}

}
