/*
 * Shows another user's profile page: a UserInfoFragment for the header, friend and chat buttons,
 * and a paged list of that user's subjects. Subject pages are fetched over HTTP by loadSubjects,
 * and each reply flows through UploadResultCallback into SubjectsHandler, which changes subjects,
 * seenDates and maxId on this activity; a null maxId means the next reply replaces the list,
 * otherwise it appends. Friend, blacklist and delete requests go out through ImChatUserLogic, and
 * their replies come back as EventBus events handled by the MainThread methods, which dismiss
 * loadingDialog and refresh the buttons. The listener classes in this package read and write the
 * package-private fields here directly.
 */
package com.fenberix.yaya.ui.chat;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.YayaSecretary;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.UserInfoFragment;
import com.fenberix.yaya.ui.adapter.SubjectAdapter2;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.ui.girl.GirlAllGifts;
import com.fenberix.yaya.ui.im.UserChatActivity2;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.PopupDialog;
import com.fenberix.yaya.view.widget.ScrollListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChatUserInfoActivity extends BaseActivity implements View.OnClickListener, MyTitlebarView.OnLeftClickListener {

	static final String TAG = ChatUserInfoActivity.class.getSimpleName();
	private ScrollListView listView;
	PullToRefreshScrollView refreshLayout;
	TextView emptyView;
	/**
	 * Target user id from the USER_ID extra; -1 marks a missing extra and makes onCreate finish at
	 * once.
	 */
	long userId = -1;
	String nickName;
	private String iconUrl;
	SubjectAdapter2 adapter;
	PopupDialog menuPopup;
	private Button addFriendButton;
	private Button giftButton;
	private Button sendMessageButton;
	private View backButton;
	private View menuButton;
	/**
	 * Set by refreshFriendState and passed to the menu popup, so it reflects the last local
	 * database check rather than a live value.
	 */
	private boolean isFriend;
	/**
	 * Sent as the request count, so each page asks for at most 8 subjects.
	 */
	private Long pageSize = 8l;
	/**
	 * Paging cursor: null requests the first page and tells SubjectsHandler to clear the list;
	 * otherwise it holds the id of the last subject received, which the next request sends as its
	 * maxId.
	 */
	Long maxId = null;
	/**
	 * Backing list given to the adapter and read by SubjectItemClickListener; SubjectsHandler
	 * clears it or appends to it and then notifies the adapter.
	 */
	List<QuerySubject> subjects = new ArrayList<QuerySubject>();
	/**
	 * Formatted dates that already have a header row; kept across pages so a date continuing onto
	 * the next page is not headed twice, and cleared together with subjects on a first-page load.
	 */
	HashSet<String> seenDates = new HashSet<String>();

	/**
	 * Created during construction on the main thread, so the delayed first load and the HTTP
	 * replies posted to it are handled there.
	 */
	Handler handler = new SubjectsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_user_info);
		registerEventBus();

		userId = getIntent().getLongExtra("USER_ID", -1);
		nickName = getIntent().getStringExtra("NICKNAME");
		iconUrl = getIntent().getStringExtra("HEAD_ICON_URL");

		// The -1 default of getLongExtra is the only check; without the extra the page closes
		// after a toast and no views are set up.
		if (userId == -1) {
			ToastUtil.showToast(this, "数据错误！");
			finish();
		} else {
			// initViews must run first because refreshFriendState and loadSubjects use the buttons
			// and emptyView it looks up.
			initViews();
			refreshFriendState();
			queryUserInfo();

			// The first subject page is requested one second later through the handler rather than
			// immediately.
			handler.postDelayed(new SubjectLoadRunnable(this), 1000);

		}
	}

	private void registerEventBus() {
		// The check avoids registering twice, since onResume calls this again right after
		// onCreate. Each call subscribes methods whose names start with the given prefix; in
		// greenrobot EventBus the MainThread suffix on the methods below makes them run on the
		// main thread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
			EventBus.getDefault().register(this, "onImChatOperFriendResp");
			EventBus.getDefault().register(this, "onImChatDelFriendResp");
		}
	}

	/**
	 * 获取用户信息
	 */
	final void queryUserInfo() {
		// Each request carries a freshly generated UUID; a pull-down refresh sends this query
		// again.
		YayaLogic.queryUserInfoReq(userManager.getFenberixId(), userId, UuidUtil.generateUuid());
	}

	/**
	 * 添加好友请求回调
	 */
	public void onImChatAddFriendRespEventMainThread(ImChatAddFriendResp resp) {
		// Dismisses the spinner that AddFriendDialogListener showed, if it is still visible.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (resp.getResultCode() == AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, getString(R.string.request_send_waiting_for_auth));
		} else {
			ToastUtil.showToast(this, resp.getResultMsg());
			// On failure the buttons are redrawn from the local friend database.
			refreshFriendState();
		}
	}

	/**
	 * Requests one page of subjects for the topic AppConstants.buildKey makes from "fenberixId"
	 * and userId, starting from maxId, with token "pc" and count pageSize; the reply goes to
	 * UploadResultCallback and then SubjectsHandler. Clearing the empty view's click listener
	 * while loading keeps taps from starting a second load; SubjectsHandler sets it back on
	 * failure.
	 */
	final void loadSubjects() {
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setFenberixId(userManager.getFenberixId());
		req.setAppId(DeviceInfo.getAppId());
		req.setToken("pc");
		req.setCount(pageSize);
		req.setMaxId(maxId);
		req.setSinceId(null);
		req.setTopic(AppConstants.buildKey("fenberixId", userId));
		emptyView.setText(R.string.loading_data);
		emptyView.setOnClickListener(null);
		AsyncHttpClient.upLoadTopicSubjectReq(getContext(), req, new UploadResultCallback(this));

	}

	/**
	 * 每个日期的第一条标记为日期头（"1"），其余为普通项（"0"）
	 */
	List<QuerySubject> markDateHeaders(List<QuerySubject> list) {
		// Updates the view type of the given objects in place and returns them in a new list in
		// the same order. Example over two calls: dates A, A, B give types 1, 0, 1; a next page
		// with B, C then gives 0, 1, because B is already in seenDates. Two times on the same
		// formatted day share one header.
		List<QuerySubject> subs = new ArrayList<QuerySubject>();
		for (QuerySubject sub : list) {
			String date = TimeUtil2.formatSlashDate(sub.getCreateTime());
			if (seenDates.contains(date)) {
				sub.setViewType("0");
				subs.add(sub);
			} else {
				seenDates.add(date);
				sub.setViewType("1");
				subs.add(sub);
			}
		}
		return subs;
	}

	private void initViews() {
		UserInfoFragment infoFragment = new UserInfoFragment();
		Bundle args = new Bundle();
		args.putLong("FenberixID", userId);
		args.putString("icon", iconUrl);
		args.putString("name", nickName);

		infoFragment.setArguments(args);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.view_fragment, infoFragment);
		transaction.commit();

		backButton = findViewById(R.id.btn_back);
		menuButton = findViewById(R.id.btn_menu);
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		YayaSecretary yayaSecretary = new YayaSecretary();
		// The menu button is hidden only when the target user's id equals the id a new
		// YayaSecretary reports.
		if (yayaSecretary.getFenberixId().equals(userId)) {
			menuButton.setVisibility(View.GONE);
		}

		addFriendButton = (Button) findViewById(R.id.btn_add_friend);
		giftButton = (Button) findViewById(R.id.btn_gift);
		sendMessageButton = (Button) findViewById(R.id.btn_send_message);
		addFriendButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		sendMessageButton.setOnClickListener(this);

		listView = (ScrollListView) findViewById(R.id.listView);
		emptyView = (TextView) findViewById(R.id.emptyView);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		// Only pulling from the end is enabled, so the gesture triggers the listener's
		// onPullUpToRefresh, which loads the next page.
		refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));

		emptyView.setText(R.string.loading_data);
		// The list shows emptyView whenever it has no rows, so its text serves as loading, no-data
		// and error status.
		listView.setEmptyView(emptyView);
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setDividerHeight(DensityUtil.dip2px(this, 4.0F));

		listView.setOnItemClickListener(new SubjectItemClickListener(this));

		// The adapter and the item click listener both work on the subjects list that
		// SubjectsHandler fills.
		adapter = new SubjectAdapter2(this, subjects);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerEventBus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any audio the adapter is playing stops when the page leaves the foreground.
		if (adapter != null) {
			adapter.stopAudio();
		}
		// Events are no longer received once the page is paused; onResume registers again.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLeftClick(View view) {
		finish();
	}

	final boolean isGuestUser() {
		// A current id of 0 marks a guest; the login screen then opens as a side effect, and
		// callers skip their own action when this returns true.
		boolean isGuest = userManager.getFenberixId() == 0;
		if (isGuest) {
			IntentLauncher.openLoginPlain(this);
		}
		return isGuest;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.emptyView:
			// Resetting maxId makes this a first-page reload that replaces the list; the case is
			// reached only after SubjectsHandler sets the activity as the empty view's listener on
			// failure.
			maxId = null;
			loadSubjects();
			break;
		case R.id.btn_send_message:
			if (!isGuestUser()) {
				// Blacklisted users get the warning dialog instead of the chat, and confirming it
				// sends the act 4 request.
				if (isInBlacklist()) {
					showBlacklistDialog();
					return;
				}
				StatEvents.logEvent(this, StatEvents.eventCode63);
				Intent chatIntent = new Intent(getContext(), UserChatActivity2.class);
				chatIntent.putExtra("USERID", userId);
				chatIntent.putExtra("NICKNAME", nickName);
				chatIntent.putExtra("ICONURL", iconUrl);
				startActivity(chatIntent);
				// This page is closed after the chat opens, so going back from the chat skips it.
				finish();
			}
			break;
		case R.id.btn_gift:
			if (!isGuestUser()) {
				Intent giftIntent = new Intent(getContext(), GirlAllGifts.class);
				giftIntent.putExtra("USERID", userId);
				giftIntent.putExtra("GIRLNAME", nickName);
				startActivity(giftIntent);
			}
			break;
		case R.id.btn_menu:
			showMenuPopup();
			break;
		case R.id.btn_add_friend:
			// Blacklist is checked before the add-friend dialog is shown.
			if (isInBlacklist()) {
				showBlacklistDialog();
				return;
			}
			StatEvents.logEvent(this, StatEvents.eventCode64);
			showAddFriendDialog(userId);
			break;
		default:
			break;

		}
	}

	private void showBlacklistDialog() {
		// Only the dialog's confirm button leads to a request, through BlacklistDialogListener.
		new DoubleButtonDialog(getContext(), getString(R.string.black_list_warnming), getString(R.string.cancel), getString(R.string.confirm), new BlacklistDialogListener(this)).show();
	}

	private void showAddFriendDialog(long userId) {
		new GuildInputDialog(getContext(), getString(R.string.add_friend), getString(R.string.test_msg), null, new AddFriendDialogListener(this, userId), 24).show();
	}

	private void refreshFriendState() {
		// Friendship is read from the local database by whether the target appears in the current
		// user's groups; friends see the send-message button and others the add-friend button,
		// never both.
		isFriend = ChatDbUtil.hasUserInfoInGroups(getContext(), userManager.getFenberixId(), userId);
		if (isFriend) {
			addFriendButton.setVisibility(View.GONE);
			sendMessageButton.setVisibility(View.VISIBLE);
		} else {
			addFriendButton.setVisibility(View.VISIBLE);
			sendMessageButton.setVisibility(View.GONE);
		}
	}

	private boolean isInBlacklist() {
		// A null group, meaning no stored contact, counts as not blacklisted; only an exact match
		// with BLACK_LIST_TITLE counts.
		String myGroups = ChatDbUtil.getUserGroups(userManager.getFenberixId(), userId);
		return myGroups != null && myGroups.equals(UiStrings.BLACK_LIST_TITLE);
	}

	private void showMenuPopup() {
		// A new popup is built on every tap with the current blacklist and friend flags, and kept
		// in menuPopup so MenuActionListener can dismiss it; it drops below the menu button with
		// an x offset of 150.
		menuPopup = new PopupDialog(this, new MenuActionListener(this), isInBlacklist(), isFriend);
		menuPopup.showAsDropDown(findViewById(R.id.btn_menu), 150, 0);
	}

	/**
	 * 操作好友请求回调
	 */
	public void onImChatOperFriendRespMainThread(ImChatOperFriendResp resp) {
		Log.d(TAG, "加入黑名单：" + resp);
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (resp.getResultCode() == AppConstants.CODE_SUCCESS) {
			// Act 3 records the contact locally under the blacklist group, removes the stored
			// messages and session for this user, closes any open chat, then refreshes the
			// buttons.
			if (resp.getAct() == (byte) 0x03) {
				ToastUtil.showToast(this, getString(R.string.add_someone_to_the_black_list, resp.getOperId()));
				ChatDbUtil.saveContact(this, userManager.getFenberixId(), userId, 11, nickName, 3, iconUrl, System.currentTimeMillis(), nickName
						+ getString(R.string.already_add_black_list), getString(R.string.already_add_black_list), 4, 0x01);

				ContentValues cv = new ContentValues();
				cv.put("yunvaid", userManager.getFenberixId());
				cv.put("userid", userId);
				cv.put("nickname", String.valueOf(nickName));
				cv.put("iconurl", iconUrl);
				cv.put("groups", UiStrings.BLACK_LIST_TITLE);

				// The contact row is updated if one exists for this pair of ids and inserted
				// otherwise, so the group column is set whether or not the user was already
				// stored.
				if (ChatDbUtil.hasUserInfo(this, userManager.getFenberixId(), userId)) {
					getContentResolver().update(ContactsColumns.CONTENT_URI, cv, "yunvaid=? and userid=?", new String[] { String.valueOf(userManager.getFenberixId()), String.valueOf(userId) });
				} else {
					getContentResolver().insert(ContactsColumns.CONTENT_URI, cv);
				}

				ChatDbUtil.deleteMessagesByType(userManager.getFenberixId(), userId, 0);

				ChatDbUtil.deleteSession(userManager.getFenberixId(), userId, 9);
				// closeChat runs only when a chat screen is reported as open.
				if (!IntentLauncher.isChatClosed()) {
					IntentLauncher.closeChat();
				}

				refreshFriendState();
			} else if (resp.getAct() == (byte) 0x04) {
				ToastUtil.showToast(this, getString(R.string.delete_someone_for_the_black_list, resp.getOperId()));
				refreshFriendState();

			}
		} else {
			ToastUtil.showToast(this, resp.getResultMsg());

		}
	}

	/** 删除好友回调 **/
	public void onImChatDelFriendRespMainThread(ImChatDelFriendResp resp) {
		Log.d(TAG, "删除好友：" + resp);
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// A successful delete only redraws the buttons from the local database; the toast names
		// resp.getDelFriend().
		if (resp.getResultCode() == AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, getString(R.string.delete_friend_for_the_list, resp.getDelFriend()));
			refreshFriendState();
		} else {
			ToastUtil.showToast(this, resp.getResultMsg());
		}
	}
}
