/*
 * Lists the members of one group in a pull-to-refresh list, fetches them from the server a page at
 * a time, and lets the viewer search members and act on them based on both users' roles. onCreate
 * reads the group from the "GROUPINFO" extra, and only when that extra is present does it
 * subscribe to the EventBus reply and notify events and start the first load. Requests go out
 * through GroupEsbLogic. Replies arrive at the *MainThread handlers, which merge results into the
 * shared members list, refresh the adapter and set the empty view's icon and text. The page
 * counter, keyword, authFlag and selectedPosition are package-visible so the separate listener
 * classes can drive refresh, item taps and menu choices.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessResp;
import com.fenberix.yaya.provider.GroupUserInfoColumns;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupMemberAdapter;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListActivity1 extends BaseActivity implements View.OnClickListener {
	private static final String TAG = GroupMemberListActivity1.class.getSimpleName();
	private EditText searchEditText;
	private Button searchButton;
	/**
	 * Copied from groupInfo in onCreate and sent with every query, search and kick check.
	 */
	long groupId;
	/**
	 * The value 2 requests members with filter "2" and uses the no-girl empty text. Any other
	 * value requests filter "1". The intent default is 1.
	 */
	private int listType = 0;
	/**
	 * Index of the next page to request. A search resets it to 0, and each non-empty successful
	 * reply increments it.
	 */
	int page = 0;
	/**
	 * Used both as the request size and as the threshold handed to updateLoadMore.
	 */
	private int pageSize = 8;
	private PullToRefreshListView listView;
	List<QueryUserInfo> members = new ArrayList<QueryUserInfo>();
	private GroupMemberAdapter memberAdapter;
	private TextView emptyView;
	private View searchLayout;
	/**
	 * Set to true by searchMembers; nothing in this class resets it.
	 */
	boolean searching = false;
	QueryGroupInfo groupInfo;
	/**
	 * -1 means no row is selected. onSetGroupGoddessResp consumes the row and resets this to -1 on
	 * every path that uses it.
	 */
	int selectedPosition = -1;

	private String keyword;

	/**
	 * Each loadMembers call replaces this value, and onQueryGroupUsersRespMainThread ignores
	 * replies carrying any other uuid. A reply to an earlier load that arrives after a newer load
	 * has started is therefore dropped.
	 */
	private String requestUuid;

	/**
	 * onSetGroupGoddessResp compares this with "1" on success, so it must be set before that reply
	 * arrives.
	 */
	String authFlag;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_memberlist_page);
		// Without this extra, no events are registered, no views are set up and nothing loads, so
		// the screen keeps the plain inflated layout.
		groupInfo = (QueryGroupInfo) getIntent().getSerializableExtra("GROUPINFO");
		if (groupInfo != null) {

			listType = getIntent().getIntExtra("type", 1);
			groupId = groupInfo.getGroupId();
			// Handlers are registered by their base name. The delivered methods carry the
			// MainThread suffix, so EventBus calls them on the UI thread, where they can touch the
			// views.
			EventBus.getDefault().register(this, "onGroupSetRoleResp");
			EventBus.getDefault().register(this, "onGroupShiftOwnerResp");
			EventBus.getDefault().register(this, "onGroupKickResp");

			// 族群内消息监听
			EventBus.getDefault().register(this, "onGroupKickNotify");
			EventBus.getDefault().register(this, "onGroupSetRoleNotify");
			EventBus.getDefault().register(this, "onGroupShiftOwnerNotify");

			EventBus.getDefault().register(this, "onQueryGroupUsersResp");
			EventBus.getDefault().register(this, "onSearchGroupUsersResp");

			EventBus.getDefault().register(this, "onSetGroupGoddessResp");

			initViews();
			loadMembers();
		}
	}

	/**
	 * Requests whatever page the page field currently holds, so callers set page first. The
	 * loading icon stays until a reply replaces it.
	 */
	final void loadMembers() {
		requestUuid = UuidUtil.generateUuid();
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);

		if (listType == 2) {
			GroupEsbLogic.queryGroupUsersReq(loginSession.getFenberixId(), groupId, page, pageSize, "2", requestUuid);
		} else {
			GroupEsbLogic.queryGroupUsersReq(loginSession.getFenberixId(), groupId, page, pageSize, "1", requestUuid);
		}
		
	}

	/**
	 * Search requests carry no uuid, so their replies are not filtered against requestUuid the way
	 * member loads are.
	 */
	final void searchMembers() {
		GroupEsbLogic.searchGroupUsersReq(loginSession.getFenberixId(), groupId, keyword, page, pageSize);
		searching = true;
	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(R.string.group_member_title);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new GroupMemberListLeftClickListener(this));
		// A viewer without a role gets only the back action.
		if (groupInfo.getRoleId() == null) {
			return;
		}
		// Only roles 2 and 3 (owner and admin, per the role comments below) get the right-hand
		// action.
		if (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2) {
			titleBar.setRightText(R.string.add_attention);
			titleBar.setOnRightClickListener(new GroupMemberListRightClickListener(this));
		}
	}

	private void initViews() {
		initTitleBar();
		listView = (PullToRefreshListView) findViewById(R.id.listview_group_member);
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		emptyView = (TextView) findViewById(R.id.txt_no_data);

		emptyView.setText(R.string.loading_data);

		searchLayout = findViewById(R.id.search_layout);
		searchEditText = (EditText) findViewById(R.id.et_sreach);
		searchEditText.setHint(getString(R.string.search_mebmer_hint));
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		memberAdapter = new GroupMemberAdapter(this, members);

		listView.setEmptyView(emptyView);

		listView.setAdapter(memberAdapter);
		listView.setOnItemClickListener(new GroupMemberListItemClickListener(this));
		// BOTH lets a pull-down and a pull-up each reach the refresh listener, which handles
		// reload and load-more.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new GroupMemberListRefreshListener(this));
	}

	/**
	 * Created once and reused; each call to showMemberActions replaces its items and listener.
	 */
	UserMenuDialog actionDialog;

	/**
	 * Builds the menu from the viewer's role and the target's role. Action ids are 1 profile, 2
	 * transfer owner, 3 promote to admin, 4 kick, 5 cancel and 6 revoke admin. Example: an owner
	 * viewing an admin gets 1, 2, 4, 6, 5. An admin viewing a member whose role is neither 2 nor 3
	 * gets 1, 4, 5. Any other viewer gets 1, 5.
	 */
	final void showMemberActions(QueryUserInfo userInfo, int position) {
		if (actionDialog == null) {
			actionDialog = new UserMenuDialog(getContext());
		}

		List<ActionItem> actionItems = new ArrayList<ActionItem>();
		actionItems.clear();
		actionItems.add(new ActionItem(getString(R.string.personal_data), 1));
		if (groupInfo.getRoleId() != null) {
			if (groupInfo.getRoleId() == 2) {// 我在群内的绑定身份，2是群主
				if (userInfo.getRoleId() != 2) {// 成员在群内的绑定身份，2是群主
					if (userInfo.getRoleId() == 3) {// 成员在群内的绑定身份，3是管理员

						actionItems.add(new ActionItem(getString(R.string.shift_chair), 2));
						actionItems.add(new ActionItem(getString(R.string.get_out_group), 4));
						actionItems.add(new ActionItem(getString(R.string.recycle_admin), 6));
					} else {

						actionItems.add(new ActionItem(getString(R.string.shift_chair), 2));
						actionItems.add(new ActionItem(getString(R.string.up_admin), 3));
						actionItems.add(new ActionItem(getString(R.string.get_out_group), 4));
					}
				}
			} else if (groupInfo.getRoleId() == 3) {// 我在群内的绑定身份，3是管理员
				if (userInfo.getRoleId() != 2 && userInfo.getRoleId() != 3) {// 成员在群内的绑定身份，2是群主,3是管理员
					actionItems.add(new ActionItem(getString(R.string.get_out_group), 4));
				}
			}
		}

		actionItems.add(new ActionItem(TextUtil.getString2(R.string.cancel), 5));
		actionDialog.setItems(actionItems);
		// The position goes to the menu listener so it can tell which list row the chosen action
		// applies to.
		actionDialog.setOnItemClickListener(new GroupMemberMenuListener(this, userInfo, position));
		// When the dialog is already open, only its items and listener change.
		if (!actionDialog.isShowing()) {
			actionDialog.show();
		}
	}

	/**
	 * Handles paged member loads; replies whose uuid does not match the latest load are skipped
	 * entirely.
	 */
	public void onQueryGroupUsersRespMainThread(QueryGroupUsersResp resp) {
		Log.d(TAG, "QueryGroupUsersResp:" + resp);
		if (resp.getUuid().equals(requestUuid)) {
			listView.onRefreshComplete();
			// A true result from checkResult is treated as a failed reply and shows the
			// network-error icon with the result message.
			if (GuildUtils.checkResult(resp, true, this)) {
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
				emptyView.setText(resp.getResultMsg());
			} else {
				if (GuildUtils.isSuccessCode(resp.getResult())) {
					if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
						// Page 0 replaces the list and later pages append. Example: page 0 returns
						// 8 members and page becomes 1, so the next pull-up requests page 1 and
						// adds its members after the first 8.
						if (page == 0) {
							members.clear();
						}
						members.addAll(resp.getQueryUserInfos());
						memberAdapter.notifyDataSetChanged();
						page++;
					} else {
						// An empty page after earlier data means the end was reached. The empty
						// view's icon and text below only show once the list itself is empty.
						if (page != 0 && members.size() > 0) {
							showToastRes(R.string.data_over);
						}
						emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
						if (listType == 2) {
							emptyView.setText(getResources().getString(R.string.group_no_girl));
						} else {
							emptyView.setText(getString(R.string.can_not_find_group_member));
						}
					}

					// Called for every successful reply, empty or not, so load-more can be updated
					// from the returned count against pageSize.
					listView.updateLoadMore(resp.getQueryUserInfos(), this.pageSize);

				} else {
					emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
					emptyView.setText(resp.getMsg());
					showToast(resp.getMsg());
				}
			}

		}
	}

	/**
	 * The result code is checked first and any failure shows the result message. On success, the
	 * role byte from the reply is written into the matching loaded member.
	 */
	public void onGroupSetRoleRespMainThread(GroupSetRoleResp resp) {
		Log.d(TAG, "onGroupSetRoleRespMainThread:" + resp);
		progressDialog.dismiss();
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			return;
		}

		if (resp == null || resp.getErrorNo() == null) {

			for (QueryUserInfo u : members) {
				// Matches the target by fenberix id and updates only the first hit. If the role
				// update throws, the loop moves on to later members.
				if (u.getFenberixId().equals(resp.getByUserId())) {
					try {
						int n = members.indexOf(u);
						u.setRoleId((int) resp.getRole().byteValue());
						members.set(n, u);
						memberAdapter.notifyDataSetChanged();
						break;
					} catch (Exception e) {
						// ignored, keep looking for the member
					}
				}
			}
		} else {
			ToastUtil.showToast(this, resp.getErrorNo() + ":" + resp.getError());
			return;
		}
	}

	/**
	 * Role-change notices are received but not acted on; the list changes only through the
	 * response handler above.
	 */
	public void onGroupSetRoleNotifyMainThread(GroupSetRoleNotify notify) {
	}

	/**
	 * A successful ownership transfer closes this screen and, if a group main page instance is
	 * open, that page as well.
	 */
	public void onGroupShiftOwnerRespMainThread(GroupShiftOwnerResp resp) {
		Log.d(TAG, "onGroupShiftOwnerRespMainThread:" + resp);
		progressDialog.dismiss();
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			return;
		}

		if (resp == null || resp.getErrorNo() == null) {
			showToastRes(R.string.shift_success);
			finish();
			if (GroupMainPageActivity.sInstance != null)
				GroupMainPageActivity.sInstance.finish();
			return;
		} else {
			ToastUtil.showToast(this, resp.getErrorNo() + ":" + resp.getError());
			return;
		}
	}

	public void onGroupShiftOwnerNotifyMainThread(GroupShiftOwnerNotify notify) {
		Log.d(TAG, notify.toString());
	}

	/**
	 * Closes the screen only when the notice is for this group and the kicked id is the logged-in
	 * user.
	 */
	public void onGroupKickNotifyMainThread(GroupKickNotify notify) {

		if (notify.getgId().longValue() == groupId) {
			if (notify.getKickId() == loginSession.getFenberixId().longValue()) {
				finish();
			}
		}
	}

	/**
	 * On success, announces the change with GroupSetNotify. It then deletes the cached member row,
	 * keyed by the logged-in user, the group and the kicked user, and removes that member from the
	 * loaded list.
	 */
	public void onGroupKickRespMainThread(GroupKickResp resp) {
		Log.d(TAG, "onGroupKickRespMainThread:" + resp);
		progressDialog.dismiss();
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			return;
		}
		if (CharSequenceUtil.isEmpty(resp.getError())) {
			EventBus.getDefault().post(new GroupSetNotify(groupId, resp.getKickId()));

			// 删除族群成员
			getContentResolver().delete(
					GroupUserInfoColumns.CONTENT_URI,
					"yunvaid=? and groupid=? and userid=?",
					new String[] { String.valueOf(loginSession.getFenberixId()), String.valueOf(resp.getgId()),
							String.valueOf(resp.getKickId()) });

			for (QueryUserInfo u : members) {
				if (u.getFenberixId().equals(resp.getKickId())) {
					int index = members.indexOf(u);
					members.remove(index);
					memberAdapter.notifyDataSetChanged();
					// Returning right after remove ends the for-each loop before the changed list
					// could throw ConcurrentModificationException on the next step.
					return;
				}
			}
			ToastUtil.showToast(this, TextUtil.getString2(R.string.let_someone_get_out_success));
		} else {
			ToastUtil.showToast(this, resp.getError());
		}
	}

	/**
	 * Search replies use the same paging rule as member loads: page 0 replaces the list and later
	 * pages append.
	 */
	public void onSearchGroupUsersRespMainThread(SearchGroupUsersResp resp) {
		Log.d(TAG, "SearchGroupUsersResp:" + resp);
		progressDialog.dismiss();
		listView.onRefreshComplete();
		if (GuildUtils.checkResult(resp, true, this)) {
			emptyView.setText(resp.getResultMsg());
		} else {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
					if (page == 0) {
						members.clear();
					}
					members.addAll(resp.getQueryUserInfos());
					memberAdapter.notifyDataSetChanged();
					page++;
				} else {
					// A first search page with no hits clears the list so earlier results do not
					// remain under the no-data message.
					if (page == 0) {
						members.clear();
						memberAdapter.notifyDataSetChanged();
					}

					emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
					emptyView.setText(R.string.search_no_data);
					if (page != 0 && members.size() > 0) {
						showToastRes(R.string.data_over);
					}
				}
				listView.updateLoadMore(resp.getQueryUserInfos(), this.pageSize);

			} else {
				emptyView.setText(resp.getMsg());
				showToast(resp.getMsg());
			}
		}
	}

	/**
	 * On success, authFlag "1" marks the selected member's auth as "1". Any other flag removes the
	 * member when listType is 2, or otherwise sets auth to "0". In each case selectedPosition goes
	 * back to -1.
	 */
	public void onSetGroupGoddessRespMainThread(SetGroupGoddessResp resp) {
		progressDialog.dismiss();
		Log.d(TAG, "resp:" + resp);
		if (GuildUtils.checkResult(resp, true, this)) {
			selectedPosition = -1;
		} else {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if (authFlag.equals("1")) {
					showToast(TextUtil.getString2(R.string.setting_success));
					if (selectedPosition != -1) {
						QueryUserInfo info = members.get(selectedPosition);
						info.setAuth("1");
						members.set(selectedPosition, info);
						selectedPosition = -1;
					}
				} else {
					if (selectedPosition != -1) {
						if (this.listType == 2) {
							// In the type-2 list an unset member no longer belongs, so the row is
							// dropped. The no-girl text shows only if the list is now empty.
							members.remove(selectedPosition);
							selectedPosition = -1;
							memberAdapter.notifyDataSetChanged();
							emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
							emptyView.setText(getResources().getString(R.string.group_no_girl));

						} else {
							QueryUserInfo info = members.get(selectedPosition);
							info.setAuth("0");
							members.set(selectedPosition, info);
							selectedPosition = -1;
						}
					}
					showToast(TextUtil.getString2(R.string.setting_success));
				}

			} else {
				showToast(resp.getMsg());
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			keyword = searchEditText.getText().toString();
			if (TextUtil.isNotBlank(keyword)) {
				// Resetting to page 0 makes the first search reply replace the list instead of
				// appending to it.
				page = 0;
				searchMembers();
				InputUtil.hideSoftInput(searchEditText);
				progressDialog.show();
			} else {
				// A blank or whitespace-only keyword sends no request.
				showToastRes(R.string.keyword_empty);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
