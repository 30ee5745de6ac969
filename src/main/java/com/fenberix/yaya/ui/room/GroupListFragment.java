/*
 * Shows a paged list of groups, either hot groups or the user's own, chosen by the "type"
 * argument. loadGroups sends a query tagged with a fresh uuid, and onQueryGroupInfosRespMainThread
 * accepts only the reply carrying that uuid, appending it or replacing the list on page 0.
 * GroupPullListener drives paging through pageIndex, and group change notices patch rows in place.
 * In the user list, a confirmed item click leads through GroupInviteClickListener to
 * sendInviteMessage.
 */
package com.fenberix.yaya.ui.room;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.GroupListAdapter;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表 hot 热门列表 user 我的群组列表
 */
public class GroupListFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private String TAG = GroupListFragment.class.getSimpleName();

	private View rootView;

	private AppPreferences userInfo; // 用户信息

	/**
	 * Package-visible so GroupPullListener can change its mode.
	 */
	PullToRefreshListView listView;

	/**
	 * The same list instance is handed to the adapter, so changes here appear after
	 * notifyDataSetChanged.
	 */
	private List<QueryGroupInfo> groupList = new ArrayList<QueryGroupInfo>();
	private GroupListAdapter adapter;
	private TextView emptyView;

	/**
	 * Read from the "type" argument; "user" enables caching and invites, and "hot" picks the other
	 * request code.
	 */
	private String type; //列表类型

	/**
	 * Id of the latest request; responses carrying any other id are ignored, so a reply to an
	 * older request cannot overwrite a newer one.
	 */
	private String uuid; // 请求Uuid;

	/**
	 * Next page to request; GroupPullListener resets it to 0 and each non-empty response adds one.
	 */
	int pageIndex = 0;	//请求分页页码
	private int pageSize = 8; // 每页条数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.group_list_activity, null);
		userInfo = new AppPreferences(getActivity());
		type = getArguments().getString("type");
		// Handlers with the MainThread suffix are delivered on the main thread; registering before
		// loadGroups lets the first reply be received.
		EventBus.getDefault().register(this, "onQueryGroupInfosResp");
		EventBus.getDefault().register(this, "onEventMsg");
		EventBus.getDefault().register(this, "onGroupSetNotify");

		// initViews must run before loadGroups, which writes to emptyView.
		initViews();
		loadGroups();
		return rootView;
	}
	
	final void loadGroups() {
		uuid = UuidUtil.generateUuid();
		// A "hot" list sends "2" and any other type sends "5"; a missing type argument makes this
		// line throw.
		if (type.equals("hot")) {
			GroupEsbLogic.queryGroupInfosReq(userInfo.getFenberixId(), "2", pageIndex,
					pageSize, uuid);
		} else {
			GroupEsbLogic.queryGroupInfosReq(userInfo.getFenberixId(), "5", pageIndex,
					pageSize, uuid);
		}
		emptyView.setText(R.string.loading_data);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.loading_data_icon, 0, 0);
	}

	/**
	 * 初始化UI
	 * 
	 */
	private void initViews() {

		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.listView);
		emptyView = (TextView) rootView.findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading_data));
		adapter = new GroupListAdapter(getActivity(), groupList);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));
		listView.getRefreshableView().setSelector(
				getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.getRefreshableView().setCacheColorHint(0);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new GroupPullListener(this));
	}
	

	/**
	 * 请求群组列表返回
	 * 
	 * @param resp
	 */
	public void onQueryGroupInfosRespMainThread(QueryGroupInfosResp resp) {
		Log.d(TAG, "QueryGroupInfosResp:" + resp);
		if (resp.getUuid() == null || !resp.getUuid().equals(uuid)) {
			return;
		}
		listView.onRefreshComplete();
		// 检查结果
		if (GuildUtils.checkResult(resp, true, getActivity())) {
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.no_network_icon, 0, 0);
			emptyView.setText(resp.getResultMsg());
			return;
		}
		if (GuildUtils.isSuccessCode(resp.getResult())) {

			if (resp.getQueryGroupInfo() != null
					&& resp.getQueryGroupInfo().size() > 0) {
				// Worked example with pageSize 8: a first reply of 8 groups fills the list and
				// sets pageIndex to 1; a pull-up reply of 3 appends them, giving 11 groups and
				// pageIndex 2.
				if (pageIndex == 0) {
					groupList.clear();
				}
				groupList.addAll(resp.getQueryGroupInfo());
				pageIndex++;
				adapter.notifyDataSetChanged();
				cacheGroupsToProvider(resp.getQueryGroupInfo());
			} else {
				if (type.equals("user")) {
					emptyView.setText(R.string.group_no_user);
				} else {
					emptyView.setText(R.string.group_no_hot);
				}
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.no_data_icon, 0, 0);
				// An empty first page empties the list. An empty later page keeps what is shown
				// and leaves pageIndex unchanged, so the next pull-up asks for the same page
				// again.
				if (pageIndex == 0) {
					groupList.clear();
					adapter.notifyDataSetChanged();
				}
				
				if (pageIndex != 0 && groupList.size() > 0) {
					ToastUtil.showToast(getActivity(), getString(R.string.data_over));
				}
			}
			listView.updateLoadMore(resp.getQueryGroupInfo(), pageSize);
		} else {
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.no_network_icon, 0, 0);
			emptyView.setText(resp.getMsg());
		}
	}

	// 缓存群组信息
	private void cacheGroupsToProvider(List<QueryGroupInfo> glist) {
		// 更新群组名字和头像
		if (type.equals("user")) {
			// Only "user" lists are cached, and only the page just received. Each group's icon and
			// name are stored against the signed-in user's id and the group id.
			for (QueryGroupInfo group : glist) {
				ChatDbUtil.updateGroupIcon(userInfo.getFenberixId(),
						group.getGroupId(), group.getGroupIconUrl());
				ChatDbUtil.updateGroupName(userInfo.getFenberixId(),
						group.getGroupId(), group.getGroupName());
			}
		}
	}

	/*** 群组信息变更 */
	public void onEventMsgMainThread(EventMsg msg) {
		// Limiting the mode to pull-from-start makes this programmatic refresh a pull-down, whose
		// listener puts the mode back to BOTH and reloads from page 0.
		if (msg.getType().equals(EventMsg.MSG_MY_GROUP_CHANGE)
				&& type.equals("user")) {
			// 刷新我的群组列表
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			listView.setRefreshing();
		}
	}

	/**
	 * 通知修改群组信息
	 * 
	 * @param notify
	 */
	public void onGroupSetNotifyMainThread(GroupSetNotify notify) {
		Log.d(TAG, "notify:" + notify);
		if (notify != null) {
			if (groupList.size() > 0) {
				// Only the first group with a matching id is changed. Blank text fields and a null
				// role keep the old values, and the edited object is written back at its own
				// index.
				for (QueryGroupInfo group : groupList) {
					if (group.getGroupId().equals(
							notify.getGroupId())) {
						int index = groupList.indexOf(group);
						if (TextUtil.isNotBlank(notify.getIcon())) {
							group.setGroupIconUrl(notify.getIcon());
						}
						if (TextUtil.isNotBlank(notify.getName())) {
							group.setGroupName(notify.getName());
						}
						if (TextUtil.isNotBlank(notify.getDescription())) {
							group.setDescription(notify.getDescription());
						}
						if (notify.getRoleId() != null) {
							group.setRoleId(notify.getRoleId());
						}
						groupList.set(index, group);
						adapter.notifyDataSetChanged();
						break;
					}
				}

			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is one ahead of groupList, so position 1 maps to the first group;
		// only "user" lists then open the invite dialog.
		QueryGroupInfo group = groupList.get(position - 1);
		if (type.equals("user")) {
			// 确认后向群组发送房间邀请
			new DoubleButtonDialog(getActivity(), R.string.invite_room_dialog,
					R.string.cancel, R.string.confirm, new GroupInviteClickListener(this, group))
					.show();
		} 
	}
	
	/**
	 * Builds an invite chat message from the signed-in user's profile and the current room, posts
	 * it as a SendGroupMessageEvent and shows the success toast right after posting.
	 */
	void sendInviteMessage(QueryGroupInfo group) {
		GroupMessageItem messageItem = new GroupMessageItem();
		messageItem.setFenberixId(userInfo.getFenberixId());
		messageItem.setGroupId(group.getGroupId());
		messageItem.setSendId(userInfo.getFenberixId());
		messageItem.setIcon(userInfo.getUserInfo().getIconUrl());
		messageItem.setName(userInfo.getNickname());
		messageItem.setType(16);
		// The text is "03|", the current room id, "|" and the room name, for example
		// "03|1234|name".
		messageItem.setText("03|" + FenberixLive1.currentRoomId + "|"
				+ FenberixLive1.currentRoomName);
		messageItem
				.setRead_state(1);
		messageItem
				.setSend_state(1);
		messageItem.setTime(System.currentTimeMillis());
		messageItem.setUnique(UuidUtil.generateUuid());
		messageItem.setWealth(userInfo.getWealth());
		EventBus.getDefault().post(new SendGroupMessageEvent(messageItem));
		ToastUtil.showToast(getActivity(), getString(R.string.send_success));
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onDestroyView() {
		// Unregistering here stops replies and notices from reaching handlers that use this view's
		// widgets.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
