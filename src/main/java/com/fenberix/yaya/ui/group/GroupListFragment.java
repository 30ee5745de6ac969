/*
 * Shows a pageable list of groups of one kind, chosen by the "type" argument ("hot" or "user"),
 * and keeps it in step with server events. loadGroups sends a query tagged with a fresh UUID, and
 * the EventBus delivers the reply to onQueryGroupInfosRespMainThread. That handler ignores replies
 * with another UUID, then replaces or appends rows and advances page. GroupListRefreshListener
 * resets page to 0 on pull-down and reuses it on pull-up. Group-change events trigger a refresh,
 * and group-set notices patch single rows in place. Tapping a row opens the group page or the join
 * screen, depending on list type and role.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.GroupListAdapter;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道 热门频道，我的频道
 */
public class GroupListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	private String tag = GroupListFragment.class.getSimpleName();

	private AppPreferences userInfo;

	private View rootView;

	private TextView emptyView;

	PullToRefreshListView listView;

	private GroupListAdapter adapter;

	private String type; // 类型. user:用户频道 hot:热门频道

	/**
	 * Backing list shared with the adapter; it is cleared and appended in place and followed by
	 * notifyDataSetChanged, so it must not be replaced with a new list object.
	 */
	private List<QueryGroupInfo> groups = new ArrayList<QueryGroupInfo>();
	/** 查询数据：页码 */
	int page = 0;
	/** 查询数据：每页数据 */
	private int pageSize = 8;

	/**
	 * UUID of the latest query; replies carrying any other UUID, including those of superseded
	 * requests, are dropped.
	 */
	private String requestUuid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.group_list_activity, null);

		userInfo = new AppPreferences(getActivity());
		// The fragment must be created with arguments holding a "type" string, because type.equals
		// is called later without a null check.
		type = getArguments().getString("type");

		// Each handler name is registered separately; onDestroyView unregisters all of them at once.
		EventBus.getDefault().register(this, "onQueryGroupInfosResp");
		EventBus.getDefault().register(this, "onEventMsg");
		EventBus.getDefault().register(this, "onGroupSetNotify");
		// initViews must run before loadGroups, because loadGroups writes to emptyView.
		initViews();
		loadGroups();
		return rootView;
	}

	final void loadGroups() {
		// A new UUID per call means only the last request's reply is applied; for example, a
		// pull-down sent while a pull-up is pending makes the pull-up's reply be ignored.
		requestUuid = UuidUtil.generateUuid();
		// Only "hot" selects query code "2"; any other type, including "user", uses "5".
		if (type.equals("hot")) {
			GroupEsbLogic.queryGroupInfosReq(userInfo.getFenberixId(), "2", page, pageSize, requestUuid);
		} else {
			// 我的频道：查询自己加入的频道
			GroupEsbLogic.queryGroupInfosReq(userInfo.getFenberixId(), "5", page, pageSize, requestUuid);
		}
		// The loading text and icon stay until a matching reply replaces them.
		emptyView.setText(R.string.loading_data);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
	}

	private void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
		emptyView = (TextView) rootView.findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading_data));

		adapter = new GroupListAdapter(getActivity(), groups);

		listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		// A cache color hint of 0 makes the list use a transparent hint while scrolling.
		listView.getRefreshableView().setCacheColorHint(0);

		listView.setMode(Mode.BOTH); // 允许 上拉 和 下拉
		listView.setEmptyView(emptyView);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new GroupListRefreshListener(this));

	}

	/**
	 * 查询数据
	 */
	public void onQueryGroupInfosRespMainThread(QueryGroupInfosResp resp) {
		Log.d(tag, "QueryGroupInfosResp:" + resp);
		// A null UUID never matches, so untagged replies are ignored too, and the refresh
		// indicator keeps spinning for them.
		if (resp.getUuid() == null || !resp.getUuid().equals(requestUuid)) {
			return;
		}
		listView.onRefreshComplete();
		// When GuildUtils.checkResult reports true, the reply's result message is shown in the
		// empty view with the no-network icon, and the list is left unchanged.
		if (GuildUtils.checkResult(resp, true, getActivity())) {
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
			emptyView.setText(resp.getResultMsg());
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (null != resp.getQueryGroupInfo() && resp.getQueryGroupInfo().size() > 0) {
				// page 0 means a fresh load, so old rows are cleared before appending; later pages
				// only append.
				if (page == 0) {
					groups.clear();
				}
				groups.addAll(resp.getQueryGroupInfo());
				// Example: with pageSize 8, a first reply of 8 rows fills the list and sets page
				// to 1, so the next pull-up asks for page 1.
				page = page + 1;
				adapter.notifyDataSetChanged();
				// Only the "user" list writes these rows to the chat database; see cacheGroups.
				cacheGroups(resp.getQueryGroupInfo());
			} else {
				if (type.equals("user")) {
					emptyView.setText(R.string.group_no_user);
				} else {
					emptyView.setText(R.string.group_no_hot);
				}
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
				// An empty first page clears any old rows so the empty view with the "no data"
				// text becomes visible.
				if (page == 0) { // 清除掉之前的记录
					groups.clear();
					adapter.notifyDataSetChanged();
				}

				// An empty later page while rows are shown means the end was reached, which is
				// reported by toast.
				if (page != 0 && groups.size() > 0) {
					// 没有更多数据了
					ToastUtil.showToast(getActivity(), getString(R.string.data_over));
				}
			}
			// Runs for both empty and non-empty successful replies, passing the rows and page size
			// so the list view can update its load-more state.
			listView.updateLoadMore(resp.getQueryGroupInfo(), pageSize);
		} else {
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
			// Other result codes show the reply's msg text with the no-network icon.
			emptyView.setText(resp.getMsg());
		}
	}

	/**
	 * 缓存我的频道信息
	 *
	 * @param list
	 */
	private void cacheGroups(List<QueryGroupInfo> list) {
		// Only the "user" list caches icon and name per group id in the chat database, keyed by
		// the current user's id.
		if (type.equals("user")) {
			for (QueryGroupInfo info : list) {
				ChatDbUtil.updateGroupIcon(userInfo.getFenberixId(), info.getGroupId(), info.getGroupIconUrl()); // 缓存频道头像
				ChatDbUtil.updateGroupName(userInfo.getFenberixId(), info.getGroupId(), info.getGroupName()); // 缓存频道名称
			}
		}
	}

	public void onEventMsgMainThread(EventMsg msg) {
		if (msg.getType().equals(EventMsg.MSG_MY_GROUP_CHANGE)) {
			// 频道更改通知
			if (type.equals("user")) { // 只有当前是 我的频道 时 更新列表
				// Mode is narrowed to pull-from-start before setRefreshing;
				// GroupListRefreshListener's pull-down handler then sets Mode.BOTH again and
				// resets page to 0.
				listView.setMode(Mode.PULL_FROM_START);
				listView.setRefreshing(); // 刷新当前列表
			}
		}
	}

	/**
	 * 频道更改通知 修改相关频道信息 <br>
	 */
	public void onGroupSetNotifyMainThread(GroupSetNotify notify) {
		Log.d(tag, "notify:" + notify);
		// No rows are loaded yet, so there is nothing to patch.
		if (null == notify || groups.size() <= 0)
			return;

		for (QueryGroupInfo info : groups) {
			if (info.getGroupId().equals(notify.getGroupId())) {
				int index = groups.indexOf(info);
				// Blank fields in the notice keep the current value, so a notice can update any
				// subset of icon, name and description.
				if (TextUtil.isNotBlank(notify.getIcon())) { // 头像
					info.setGroupIconUrl(notify.getIcon());
				}
				if (TextUtil.isNotBlank(notify.getName())) { // 频道名称
					info.setGroupName(notify.getName());
				}
				if (TextUtil.isNotBlank(notify.getDescription())) { // 简介
					info.setDescription(notify.getDescription());
				}
				// A null role id keeps the current role.
				if (notify.getRoleId() != null) { // 当前角色
					info.setRoleId(notify.getRoleId());
				}
				// The same object is stored back, so the field edits above are already in the
				// list; notifyDataSetChanged redraws the row.
				groups.set(index, info);
				adapter.notifyDataSetChanged();
				// Only the first row with that group id is updated.
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is offset by one because the list has a header; tapping the first group row
		// (position 1) reads groups[0].
		QueryGroupInfo info = groups.get(position - 1); // 第一个是 header
		Intent intent;
		// In the "user" list every row opens the group page, whatever the role.
		if (type.equals("user")) {
			intent = new Intent(getActivity(), GroupDragActivity.class);
			intent.putExtra(GroupDragActivity.groupInfoKey, info);
		} else {
			// Members (roles 2, 3 and 4) open the channel directly; other roles go to the join screen.
			if (info.getRoleId() != null && (info.getRoleId() == 3 || info.getRoleId() == 4 || info.getRoleId() == 2)) {
				// 我的频道
				intent = new Intent(getActivity(), GroupDragActivity.class);
				intent.putExtra(GroupDragActivity.groupInfoKey, info);
			} else {
				intent = new Intent(getActivity(), GroupJoinActivity.class);
				// The join screen reads the group under the "groupinfo" key, not
				// GroupDragActivity.groupInfoKey.
				intent.putExtra("groupinfo", info);

				StatEvents.logEvent(getActivity(), StatEvents.eventCode58);
			}
		}
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		// Unregistering here pairs with the registration in onCreateView, so the handlers stop
		// receiving events once the views are gone.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
