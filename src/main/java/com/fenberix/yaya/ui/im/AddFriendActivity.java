/*
 * Searches users by keyword and lets the current user send a friend request to someone in the
 * results. A click on the search button checks the network and the keyword, resets pageIndex to 0
 * and calls UserLogic.searchUsersReq. The reply arrives through EventBus at
 * onSearchUsersRespMainThread, which fills userInfos, the list that UserAdapter renders in the
 * pull-to-refresh list. keyword, pageIndex and userInfos are package-visible, and they hold the
 * current query from one page to the next. Friend-request replies come back as ImChatAddFriendResp
 * and are shown as toasts. EventBus registration follows the visible lifecycle: it is added in
 * onCreate and onResume and removed in onPause and onDestroy.
 */
package com.fenberix.yaya.ui.im;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友界面. 用户可以通过搜索.
 * 
 */
public class AddFriendActivity extends BaseActivity implements OnClickListener {
	
	private final String tag = AddFriendActivity.class.getSimpleName();
	/**
	 * Not read in the code shown; the search request goes through the static
	 * UserLogic.searchUsersReq.
	 */
	private UserLogic userLogic = new UserLogic();
	private PullToRefreshListView listView;
	private InputMethodManager inputMethodManager;
	private Button searchButton;
	EditText searchInput;
	/** 搜索返回结果显式的list */
	List<QueryUserInfo> userInfos;
	/** 对搜索返回结果进行适配的adapter */
	private UserAdapter adapter;
	/** 关键字 */
	String keyword;
	/** 页索引 */
	int pageIndex = 0;
	/** 每页数据条目数 */
	private int pageSize = 6;
	/** 正在进行搜索 */
	boolean searching = false;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_friend);
		// With the greenrobot EventBus method-name form, the name given here is a prefix, and the
		// MainThread suffix on the handlers makes their events arrive on the UI thread, so they
		// can change views directly.
		EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
		EventBus.getDefault().register(this, "onSearchUsersResp");
		initViews();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		userInfos = new ArrayList<QueryUserInfo>();
		searchButton.setOnClickListener(this);
		adapter = new UserAdapter();
		// Set before the adapter is attached, so the empty text shows as soon as the list has no
		// rows.
		listView.getRefreshableView().setEmptyView(emptyView);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		// BOTH enables pull-down and pull-up gestures; the attached listener decides what each one
		// loads.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new AddFriendRefreshListener(this));
		listView.getRefreshableView().setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	private void initViews() {
		initTitleBar();
		searchButton = (Button) findViewById(R.id.btn_search);
		searchInput = (EditText) findViewById(R.id.et_sreach);
		searchInput.setHint(getString(R.string.search_friend_edit_hint));
		emptyView = (TextView) this.findViewById(R.id.empty_layout);
	}

	private void initTitleBar() {
		MyTitlebarView myTitlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		myTitlebarView.setLeftIcon(R.drawable.btn_back_n);
		myTitlebarView.setTitle(this.getString(R.string.add_friends));
		myTitlebarView.setLeftClickListener(new AddFriendBackListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_search:
			// Guards against a missing view or null text, so keyword is never null when the
			// emptiness check runs below.
			if (searchInput != null && searchInput.getText() != null) {
				keyword = searchInput.getText().toString();
			} else {
				keyword = "";
			}
			// The keyboard is hidden before validation, so it also closes when the search is
			// rejected.
			InputUtil.hideSoftInput(searchInput);

			if (!NetworkUtil2.isNetworkAvailable(this)) {
				ToastUtil.showToast(this, getString(R.string.network_error_promt));
				return;
			}
			if (CharSequenceUtil.isEmpty(keyword)) {
				ToastUtil.showToast(this, getString(R.string.input_con_not_empty));
				return;
			}
			searching = true;
			if (userInfos != null) {
				// Old results are dropped at once, but the list only redraws when the reply calls
				// notifyDataSetChanged.
				userInfos.clear();
			}
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			pageIndex = 0;
			// The request is asynchronous: with pageIndex 0 and pageSize 6 it asks for the first
			// six matches, and the progress dialog stays up until the reply handler dismisses it.
			UserLogic.searchUsersReq(userManager.getFenberixId(), keyword, pageIndex, pageSize);
			break;
		}
	}

	/**
	 * Runs for every SearchUsersResp delivered while this activity is registered. It first closes
	 * the progress dialog and any running refresh animation, so the UI never stays stuck, whatever
	 * the outcome.
	 */
	public void onSearchUsersRespMainThread(SearchUsersResp response) {
		Log.d(tag, response.toString());
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		// There are two levels of status: getResultCode/getResultMsg report the request itself,
		// and getResult/getMsg report the search outcome inside a successful reply.
		if (response.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, response.getResultMsg());
		} else {
			if (response.getResult() == AppConstants.CODE_SUCCESS) {
				// Page 0 replaces the list, so a new search or a pull-down refresh never keeps
				// stale rows; later pages only append.
				if (pageIndex == 0) {
					if (response.getQueryUserInfos() == null) {
						ToastUtil.showToast(this, getString(R.string.user_not_exist));
					}
					userInfos.clear();
				} else {
					if (response.getQueryUserInfos() == null) {
						ToastUtil.showToast(this, getString(R.string.no_more_data));
					}
				}
				// A null result list adds nothing, and the toast chosen above tells the user why.
				if (response.getQueryUserInfos() != null) {
					userInfos.addAll(response.getQueryUserInfos());
				}
				adapter.notifyDataSetChanged();
				listView.setHasMoreData(TextUtil.isSizeAtLeast(response.getQueryUserInfos(), pageSize));// 根据是否有多余数据,设置是否可以继续滚动加载
			} else {
				ToastUtil.showToast(this, response.getMsg());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guarded because onPause has normally unregistered already, and unregistering twice is
		// avoided.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The isRegistered check stops a second registration on the first resume, which follows
		// onCreate's registration. Events posted while the activity is paused are not delivered
		// here.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
			EventBus.getDefault().register(this, "onSearchUsersResp");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Builds a cancelable request dialog for one user id. The confirm listener receives the
	 * greeting field, the id and the dialog so it can send the request and close the dialog, while
	 * cancel only dismisses it.
	 */
	void showAddFriendDialog(final long userid) {
		final Dialog dialog = new Dialog(this, R.style.dialog2);
		dialog.setContentView(R.layout.add_friend_dialog);
		dialog.setCancelable(true);
		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		title.setText(getString(R.string.add_friend));
		final EditText inputText = (EditText) dialog.findViewById(R.id.dt_input);
		inputText.setHint(getString(R.string.welcome_note) + getString(R.string.writing_limit));
		Button canceButton = (Button) dialog.findViewById(R.id.btn_cancel);
		canceButton.setOnClickListener(new DismissDialogListener(this, dialog));
		Button confirmButton = (Button) dialog.findViewById(R.id.btn_conform);
		confirmButton.setOnClickListener(new AddFriendConfirmListener(this, inputText, userid, dialog));
		dialog.show();
	}

	/**
	 * Shows either the server's error message or a note that the request is waiting for approval;
	 * progressDialog is null-checked here, unlike in the search handler.
	 */
	public void onImChatAddFriendRespEventMainThread(ImChatAddFriendResp response) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (response.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, response.getResultMsg());
		} else {
			ToastUtil.showToast(this, getString(R.string.request_send_waiting_for_auth));
		}
	}

	/**
	 * Reads userInfos directly, so any change to that list must be followed by
	 * notifyDataSetChanged on the UI thread.
	 */
	class UserAdapter extends BaseAdapter {
		final AddFriendActivity activity = AddFriendActivity.this;

		private UserAdapter() {
		}

		@Override
		public int getCount() {
			return userInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return userInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so ids change when the list is cleared or
			// refilled.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Each row view is inflated once and its child views are cached in a ViewHolder tag;
			// recycled rows reuse the cached lookups.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(AddFriendActivity.this).inflate(R.layout.contact_fragment_item, null);
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);// 头像
				viewHolder.charm = (ImageView) convertView.findViewById(R.id.iv_charm);// 魅力
				viewHolder.rich = (ImageView) convertView.findViewById(R.id.iv_rich);// 财富
				viewHolder.sex = (ImageView) convertView.findViewById(R.id.iv_sex);// 性别
				viewHolder.nickname = (TextView) convertView.findViewById(R.id.nickname);// 昵称
				viewHolder.level = (TextView) convertView.findViewById(R.id.tv_group_level);// 用户等级
				viewHolder.state = (TextView) convertView.findViewById(R.id.tv_state);// [在线]
				viewHolder.signature = (TextView) convertView.findViewById(R.id.tv_signature);// 个性签名
				viewHolder.userId = (TextView) convertView.findViewById(R.id.userid);// 用户id
				viewHolder.addButton = (Button) convertView.findViewById(R.id.btn_add);// 添加好友按钮
				viewHolder.vip = (ImageView) convertView.findViewById(R.id.iv_vip);// vip等级
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			QueryUserInfo queryUserInfo = userInfos.get(position);
			// Charm, wealth and VIP icons are only touched when honour data is present.
			if (queryUserInfo.getHonourInfo() != null) {
				QueryUserHonourInfo queryUserHonourInfo = queryUserInfo
						.getHonourInfo();
				// A null charm level or one of 0 or less hides the charm icon; for example, level
				// 3 shows the icon and level 0 hides it.
				if (queryUserHonourInfo.getCharmLevel() != null
						&& queryUserHonourInfo.getCharmLevel() > 0) {
					viewHolder.charm.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImage(queryUserHonourInfo.getChairCharmIconUrl(),
							viewHolder.charm, DisplayOptions.headRoundedCircleOptions());// 设置魅力值
				} else {
					viewHolder.charm.setVisibility(View.GONE);
				}
				ImageLoaderUtils.displayImage(queryUserHonourInfo.getWealthIconUrl(),
						viewHolder.rich, DisplayOptions.walletIconOptions());// 设置财富值
				if (TextUtil.isNotBlank(queryUserHonourInfo.getVipIconUrl())) {
					viewHolder.vip.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImage(queryUserHonourInfo.getVipIconUrl(),
							viewHolder.vip,
							DisplayOptions.buildOptions(R.color.transparent, 0));// 设置vip
				} else {
					viewHolder.vip.setVisibility(View.GONE);
				}
			}

			ImageLoaderUtils.displayImage(queryUserInfo.getIconUrl(), viewHolder.icon, DisplayOptions.headRoundedCircleOptions());
			if (queryUserInfo.getSex() != null) {
				// Sex byte 1 gives the female icon and any other non-null value the male icon.
				if (queryUserInfo.getSex() == ((byte) 1)) {
					viewHolder.sex.setImageResource(R.drawable.female_icon);// 女
				} else {
					viewHolder.sex.setImageResource(R.drawable.male_icon);// 男
				}
			}
			if (StringUtils.isNotEmpty(queryUserInfo.getNickName())) {
				viewHolder.nickname.setText(queryUserInfo.getNickName());
			} else {
				viewHolder.nickname.setText("");
			}
			// For example, id 12345 shows as "(ID:12345)".
			viewHolder.userId.setText("(ID:" + queryUserInfo.getFenberixId() + ")");
			viewHolder.level.setText("LV" + queryUserInfo.getLevel());
			GuildUtils.setLevelBackground(queryUserInfo.getLevel(), viewHolder.level);
			// Online is compared with the string "1"; a null value is shown as offline.
			if ("1".equals(queryUserInfo.getOnline())) {// 在线
				viewHolder.state.setText("[" + AddFriendActivity.this.getString(R.string.online) + "]");
			} else {
				viewHolder.state.setText("[" + AddFriendActivity.this.getString(R.string.offline) + "]");
			}
			if (StringUtils.isNotEmpty(queryUserInfo.getSignature())) {
				viewHolder.signature.setText(queryUserInfo.getSignature());
			} else {
				viewHolder.signature.setText(AddFriendActivity.this.getString(R.string.empty_sign));
			}
			// Calls equals on the result's id, so each search result needs a non-null FenberixId.
			if (queryUserInfo.getFenberixId().equals(userManager.getFenberixId())) {// 自己的id不显示添加好友的图标.
				viewHolder.addButton.setVisibility(View.GONE);
			} else {
				viewHolder.addButton.setVisibility(View.VISIBLE);
			}
			// A new listener is attached on every bind, because a recycled view would otherwise
			// still point at the previous row's user.
			viewHolder.addButton.setOnClickListener(new AddFriendItemClickListener(this, queryUserInfo));
			return convertView;
		}

		private class ViewHolder {
			ImageView icon;
			TextView nickname;
			TextView level;
			TextView state;
			TextView signature;
			TextView userId;
			Button addButton;
			ImageView charm;
			ImageView rich;
			ImageView sex;
			ImageView vip;
		}
	}
}
