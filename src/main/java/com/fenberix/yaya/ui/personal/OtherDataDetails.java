/*
 * Shows another user's profile screen, built from the user id, nickname and icon URL passed in the
 * launching intent. It sends network queries for the profile, third-party account bindings and
 * pictures, and fills the views when the answers arrive as EventBus events. Lookups in the local
 * chat database decide whether the user is a friend, blacklisted or neither, and those flags
 * choose the entries of the popup action menu. Follow state is kept in the string focusState ("1"
 * means followed) and shown on the attention button. Handlers are registered in onCreate, removed
 * in onPause and registered again in onResume, so responses that arrive while the screen is paused
 * are not delivered here.
 */
package com.fenberix.yaya.ui.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.OtherDataItem;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicPicturesReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.OtherDataAdapter;
import com.fenberix.yaya.ui.adapter.PicGridAdapter2;
import com.fenberix.yaya.ui.girl.GirlAllGifts;
import com.fenberix.yaya.ui.yayaline.YayaLineUserSubjectPage;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyListView;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.ScrollHorizontalScrollView;
import com.fenberix.yaya.view.widget.ScrollLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OtherDataDetails extends BaseActivity implements View.OnClickListener {

	static final String logTag = OtherDataDetails.class.getSimpleName();
	/**
	 * Set in onCreate to the newest screen; also used as the Context for the dp conversions in
	 * onCreate and for two error toasts.
	 */
	public static OtherDataDetails instance = null;
	/**
	 * Taken from AudioPlayServiceFactory and shared with the info-list adapter, which plays the
	 * voice introduction; onPause and onDestroy stop it if it is playing.
	 */
	private AudioAmrFilePlayService audioPlayer;

	// ------------------------------ fields -----------------------------
	/* content */
	private View focusView;
	/**
	 * Hidden when the target id is 10000, in both the friend check and the blacklist check.
	 */
	private Button operationButton;
	/**
	 * Replaced by a new popup on every buildActionMenu call, so it always reflects the flags as
	 * they were at the last call.
	 */
	com.fenberix.yaya.view.widget.SendMessagePopupWindow actionMenu;
	/**
	 * Contacts group of the target user in the local database, or null if there is none;
	 * checkBlacklistStatus compares it with the blacklist title.
	 */
	String groupInfo;
	/* user information */

	private ImageView userIcon, charmLevelIcon, wealthLevelIcon;
	private TextView levelText, nicknameText, signatureText, idText;
	private TextView tencentQqCountText, sinaWeiboCountText;
	/* user's info list */
	private MyListView userListView;
	private OtherDataAdapter userInfoAdapter;

	/**
	 * Menu flags. The status checks only ever set them to true and only onDestroy sets them back
	 * to false, so a later recheck can add menu entries but never remove them.
	 */
	private boolean isFriend = false, isBlacklisted = false,
			showDeleteFriend = false, showAddFriend = false;
	boolean showAddBlacklist = false;
	/**
	 * This same list object is handed to userInfoAdapter, so bindUserInfo clears and refills it in
	 * place and then notifies the adapter, instead of replacing it.
	 */
	private List<OtherDataItem> items = new ArrayList<OtherDataItem>();

	/**
	 * Stays 0 when the intent has no USERID extra.
	 */
	Long userId = 0l;
	String nickname = "";
	private String iconUrl = "";
	private String sloganUrl = "";

	/**
	 * Null until a QueryUserInfoResp whose uuid matches arrives; until then bindUserInfo does
	 * nothing.
	 */
	QueryUserInfo userInfo; // 查询到的用户信息

	/* 已玩游戏 */
	private TextView playedGameText;
	private GridView gameGridView;
	private com.fenberix.yaya.ui.adapter.GameIconAdapter gameAdapter;
	/**
	 * Shared in place with gameAdapter; the game response clears and refills it.
	 */
	private List<QueryGameInfo> games = new ArrayList<QueryGameInfo>();

	private TextView giftText, voiceText, attentionText;

	com.fenberix.yaya.view.widget.PopupDialog popupDialog;

	// 可看的照片
	private Long pictureCount = 3l;
	private ScrollLayout scrollLayout;
	private ScrollHorizontalScrollView horizontalScrollView;

	// 我的照片
	private int galleryWidth;
	private RelativeLayout galleryLayout;
	private MyGridView pictureGrid;
	private View myView;
	private FrameLayout.LayoutParams galleryLayoutParams;
	PicGridAdapter2 pictureAdapter;
	/**
	 * Handed to pictureAdapter as its backing list.
	 */
	List<String> pictures = new ArrayList<String>();

	/**
	 * Starts as "0", so onResume asks for the profile again until a follow is confirmed;
	 * bindUserInfo replaces it with the server's value.
	 */
	private String focusState = "0"; // 是否已经添加为关注 1已经添加为关注

	private int screenWidth = 0;
	/**
	 * UUID of the newest profile query. A QueryUserInfoResp carrying another uuid is ignored, so
	 * only the newest request updates the screen.
	 */
	private String requestId;

	@SuppressLint("HandlerLeak")
	Handler handler = new OtherDataPicturesHandler(this);

	// ------------------------------life circle -----------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_data_details);
		instance = this;
		// The factory object is not kept; the player comes from the factory's static accessor.
		new AudioPlayServiceFactory();
		audioPlayer = AudioPlayServiceFactory.getAudioPlayService();

		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, so nickname and iconUrl can become null
		// even though they start as empty strings.
		if (intent != null) {
			userId = intent.getLongExtra("USERID", 0);
			nickname = intent.getStringExtra("NICKNAME");
			iconUrl = intent.getStringExtra("ICONURL");
		}

		// Gallery size: width = screen minus 110dp, height = a third of that width plus 8dp. For
		// example, a 1080px screen at density 3 gives 1080 - 330 = 750px wide and 750/3 + 24 =
		// 274px high.
		screenWidth = DensityUtil.getScreenWidth(OtherDataDetails.this);
		int i = DensityUtil.dip2px(instance, 110);
		galleryWidth = screenWidth - i;
		int k = DensityUtil
				.dip2px(instance, 8.0F);
		int j = galleryWidth / 3 + k;
		galleryLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, j);

		// With this EventBus, the string is a method name prefix. Events go to the methods below
		// whose names add the "MainThread" suffix, and they run on the main thread.
		EventBus.getDefault().register(this,
				"onQueryUserInfoRespEvent");
		EventBus.getDefault().register(this,
				"onGetIsThirdUserInfoResp");
		EventBus.getDefault()
				.register(this, "onQueryUserGameResp");
		EventBus.getDefault()
				.register(this, "onImChatDelFriendResp");
		EventBus.getDefault().register(this,
				"onImChatOperFriendResp");
		EventBus.getDefault().register(this,
				"onImChatAddFriendRespEvent");
		EventBus.getDefault().register(this,
				"onFocusUserRespEvent");

		// initViews must run first because the later calls use the views it finds. bindUserInfo
		// does nothing yet because userInfo is still null. buildActionMenu runs again here even
		// though the status checks have already built the menu once.
		initViews();
		setClickListeners();
		bindUserInfo();
		requestRootFocus();
		checkFriendStatus();
		buildActionMenu();

		// 没有登录不用请求没用的数据
		if (userSession.getUser() != null) {
			SsoLogic.getIsThirdUserInfoReq(this, userId);

			queryUserInfo();
			UserLogic.queryFenberixBindInfo(userId);

		}

		// 获取图片集合
		loadUserPictures();
	}

	/**
	 * 获取个人信息
	 */
	private void queryUserInfo() {
		// A fresh UUID is made on every call and overwrites requestId, so the answer to an older
		// query still in flight is dropped. For example, if onCreate queries and then onResume
		// queries again (focusState is still "0"), only the second answer is applied.
		requestId = UuidUtil.generateUuid();
		YayaLogic.queryUserInfoReq(userSession.getFenberixId(), userId, requestId);
	}

	/**
	 * 加载用户图片集合
	 */
	private void loadUserPictures() {
		// Asks for up to pictureCount (3) pictures, with the topic key built from "fenberixId" and
		// the target id. The result goes to OtherDataPictureResultListener, which is given this
		// screen.
		GetTopicPicturesReq req = new GetTopicPicturesReq();
		req.setFenberixId(userSession.getFenberixId());
		req.setAppId(DeviceInfo.getAppId());
		req.setToken("pc");
		String key = AppConstants.buildKey("fenberixId", userId);
		req.setTopic(key);
		req.setSinceId(null);
		req.setMaxId(null);
		req.setCount(pictureCount);

		AsyncHttpClient.getUserPic(getContext(), req,
				new OtherDataPictureResultListener(this));
	}

	private void checkFriendStatus() {
		// Friendship is read from the contact groups in the local database, not from the server.
		isFriend = ChatDbUtil.hasUserInfoInGroups(OtherDataDetails.this,
				userSession.getFenberixId(), userId);
		Log.d(logTag, "是否为好友？" + isFriend);
		if (isFriend) {
			// userId is a Long compared with an int literal, so it is unboxed and compared by
			// value. For id 10000 the button is hidden and no menu flag is set.
			if (userId == 10000) {
				operationButton.setVisibility(View.GONE);
			} else {
				showDeleteFriend = true;
				showAddBlacklist = true;
				buildActionMenu();
			}
		} else {
			checkBlacklistStatus();
		}
	}

	private void checkBlacklistStatus() {
		groupInfo = ChatDbUtil.getUserGroups(userSession.getFenberixId(), userId);
		Log.d(logTag, "查询联系人组信息？" + groupInfo);
		// Three outcomes: the group equals the blacklist title, so the user is marked blacklisted
		// (except id 10000); there is no group at all, so "add friend" is offered; any other group
		// name sets no flag.
		if (CharSequenceUtil.equals(groupInfo, UiStrings.BLACK_LIST_TITLE)) {
			Log.d(logTag, "不是好友但在黑名单");
			if (userId != 10000)
				isBlacklisted = true;
			else
				operationButton.setVisibility(View.GONE);
		} else if (groupInfo == null && !isFriend) {
			Log.d(logTag, "既不是好友也不在黑名单");
			showAddFriend = true;
		}
		// Rebuilds the menu whichever outcome occurred; with no flags set, the menu has no items.
		buildActionMenu();
	}

	private void buildActionMenu() {
		actionMenu = new com.fenberix.yaya.view.widget.SendMessagePopupWindow(
				this, screenWidth);
		// Item codes are 0 delete friend, 1 remove from blacklist, 2 add to blacklist and 3 add
		// friend, added in that order. For a friend the list is [delete(0), add to blacklist(2)].
		// The click listener receives the same list, so a clicked position can be matched to its
		// code.
		List<ActionItem> actionItems = new ArrayList<ActionItem>();
		if (showDeleteFriend) {
			ActionItem item = new ActionItem(
					getString(R.string.delete_friend),
					0);
			actionItems.add(item);
		}

		if (isBlacklisted) {
			ActionItem item = new ActionItem(
					getString(R.string.remove_black_list),
					1);
			actionItems.add(item);
		}

		if (showAddBlacklist) {
			ActionItem item = new ActionItem(
					getString(R.string.add_to_black_list),
					2);
			actionItems.add(item);
		}

		if (showAddFriend) {
			ActionItem item = new ActionItem(
					getString(R.string.add_friend_item),
					3);
			actionItems.add(item);
		}
		actionMenu.setItems(actionItems);
		OtherDataFriendItemListener listener = new OtherDataFriendItemListener(
				this, actionItems);
		actionMenu.setOnItemClickListener(listener);
	}

	/**
	 * The userId parameter shadows the field. Cancel only dismisses the dialog; confirm passes the
	 * input box, the id and the dialog to AddFriendClickListener.
	 */
	final void showAddFriendDialog(final long userId, String dialogTitle) {
		final Dialog dialog = new Dialog(this, R.style.dialog2);
		dialog.setContentView(R.layout.add_friend_dialog);
		dialog.setCancelable(true);
		((TextView) dialog.findViewById(R.id.tv_title)).setText(dialogTitle);
		final EditText dtInputEt = (EditText) dialog.findViewById(R.id.dt_input);
		dtInputEt.setHint(getString(R.string.test_msg));
		((Button) dialog.findViewById(R.id.btn_cancel))
				.setOnClickListener(new DismissDialogClickListener(this, dialog));
		((Button) dialog.findViewById(R.id.btn_conform))
				.setOnClickListener(new AddFriendClickListener(this, dtInputEt,
						userId, dialog));
		dialog.show();
	}

	private void requestRootFocus() {
		// Makes this plain view focusable in touch mode and gives it focus, so no other widget in
		// the layout receives focus when the screen opens.
		focusView.setFocusable(true);
		focusView.setFocusableInTouchMode(true);
		focusView.requestFocus();
	}

	private void bindUserInfo() {
		// Needs the profile response first; the call in onCreate falls through this check without
		// doing anything.
		if (userInfo != null) {
			items.clear();
			// A null or zero voice duration shows the "not uploaded" text. Otherwise the seconds
			// are formatted, and an empty formatted result also falls back to that text.
			if (userInfo.getSloganDuration() != null
					&& !userInfo.getSloganDuration().equals("")
					&& userInfo.getSloganDuration() != 0) {
				String duration = TimeUtil2.formatAudioSeconds(userInfo
						.getSloganDuration());
				items.add(new OtherDataItem(
						2,
						CharSequenceUtil.defaultIfEmpty(duration,
								getString(R.string.have_not_upload_voice_introduction))));
			} else {
				items.add(new OtherDataItem(
						2,
						CharSequenceUtil
								.defaultIfEmpty(
										null,
										getString(R.string.have_not_upload_voice_introduction))));
			}
			// Rows of type 4 (birthday) and type 5 (hobby) show the "not filled" text when the
			// value is empty.
			items.add(new OtherDataItem(4,
					CharSequenceUtil.defaultIfEmpty(userInfo.getBirthday(),
							getString(R.string.not_filled))));
			items.add(new OtherDataItem(5,
					CharSequenceUtil.defaultIfEmpty(userInfo.getHobby(),
							getString(R.string.not_filled))));
			userInfoAdapter.notifyDataSetChanged();

			// The gallery area's click listener is attached only once the profile has arrived.
			myView.setOnClickListener(new ShareClickListener(this));

			focusState = userInfo.getFocus();
			updateAttentionButton();

		}

	}

	// 更新添加和取消关注按钮的状态
	private void updateAttentionButton() {
		// "1" shows the unfollow icon with "cancel" in red; any other value shows the follow icon
		// and "attention". onFocusUserRespEventMainThread repeats these same settings inline.
		if (focusState.equals("1")) {
			attentionText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.user_unfocus, 0, 0);
			attentionText.setText(getString(R.string.cancel));
			attentionText.setTextColor(getResources().getColor(R.color.red2));
		} else {
			attentionText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.user_focus, 0, 0);
			attentionText.setText(getString(R.string.attention));
			attentionText.setTextColor(getResources().getColor(
					R.color.play_with));
		}
	}

	private void initViews() {
		initTitleBar();

		focusView = findViewById(R.id.view);
		operationButton = (Button) findViewById(R.id.btn_operation);
		userIcon = (ImageView) findViewById(R.id.iv_user_icon);
		charmLevelIcon = (ImageView) findViewById(R.id.iv_charm_level);
		wealthLevelIcon = (ImageView) findViewById(R.id.iv_wealth_level);
		levelText = (TextView) findViewById(R.id.tv_user_level);
		GuildUtils.setLevelBackground(1, levelText);
		nicknameText = (TextView) findViewById(R.id.tv_nickname);
		signatureText = (TextView) findViewById(R.id.tv_signature);
		idText = (TextView) findViewById(R.id.tv_id);

		userListView = (MyListView) findViewById(R.id.list_user);
		userInfoAdapter = new OtherDataAdapter(OtherDataDetails.this, items,
				false, audioPlayer);
		userListView.setAdapter(userInfoAdapter);

		giftText = (TextView) findViewById(R.id.tv_m_gift);
		voiceText = (TextView) findViewById(R.id.tv_voice);
		attentionText = (TextView) findViewById(R.id.tv_attention);

		// 绑定账号
		tencentQqCountText = (TextView) findViewById(R.id.tv_tencent_qq_count);
		sinaWeiboCountText = (TextView) findViewById(R.id.tv_sina_weibo_count);

		// 已玩游戏
		playedGameText = (TextView) findViewById(R.id.tv_played_game);
		gameGridView = (GridView) findViewById(R.id.gridview_play_games);
		horizontalScrollView = (ScrollHorizontalScrollView) findViewById(R.id.horizontal_scrollview);
		horizontalScrollView.setScrollLayout(scrollLayout);
		gameAdapter = new com.fenberix.yaya.ui.adapter.GameIconAdapter(this,
				games);
		gameGridView.setAdapter(gameAdapter);

		// 我的照片
		myView = findViewById(R.id.my_view);
		pictureGrid = (MyGridView) findViewById(R.id.other_picture);
		galleryLayout = (RelativeLayout) findViewById(R.id.rl_gallery);
		// The gallery layout and the view over it share one LayoutParams object, sized from the
		// numbers worked out in onCreate.
		galleryLayout.setLayoutParams(galleryLayoutParams); // 设置相册区域的宽度和高度
		myView.setLayoutParams(galleryLayoutParams); // 设置相册区域的宽度和高度
		// The adapter receives galleryWidth so its cells can be sized to the gallery area.
		pictureAdapter = new PicGridAdapter2(this, pictures, galleryWidth);
		pictureGrid.setAdapter(pictureAdapter);
	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.personal_information));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new OtherDataFinishListener(this));
		titleBar.setRightIcon(R.drawable.btn_add_bg);
		titleBar.setOnRightClickListener(new ShowPopupRightClickListener(this));
	}

	private void setClickListeners() {
		operationButton.setOnClickListener(this);
		giftText.setOnClickListener(this);
		voiceText.setOnClickListener(this);
		attentionText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_voice:
			// Opening the chat needs a network; it uses the id, icon and nickname that came from
			// the intent.
			if (!NetworkUtil2.isNetworkAvailable(getContext())) {
				ToastUtil.showToast(getContext(),
						getString(R.string.network_error_promt));
				return;
			} else {
				IntentLauncher.openUserChat(getContext(), userId, iconUrl, nickname);
			}
			break;
		case R.id.tv_m_gift:
			Intent toAllGifts = new Intent(getContext(), GirlAllGifts.class);
			toAllGifts.putExtra("USERID", userId);
			toAllGifts.putExtra("GIRLNAME", nickname);
			startActivity(toAllGifts);
			break;
		case R.id.tv_attention:
			// Only sends the request; focusState and the button change when
			// onFocusUserRespEventMainThread receives the reply.
			if (!focusState.equals("1")) {
				// 1代表添加关注
				GirlLogic.focusUserReq(userSession.getFenberixId(), userId, "1");
			} else {
				// 0代表取消关注
				GirlLogic.focusUserReq(userSession.getFenberixId(), userId, "0");
			}
			break;
		}
	}

	// ------------------------------- net listener ----------------------------

	public void onQueryUserInfoRespEventMainThread(QueryUserInfoResp resp) {
		Log.d(logTag, "QueryUserInfoResp");
		if ((progressDialog != null && progressDialog.isShowing())) {
			progressDialog.cancel();
		}

		// Two levels of result: the transport result code is checked first, then the uuid must
		// match requestId, then the result field must be success.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(OtherDataDetails.this, resp.getResultMsg());
			return;
		}
		if (CharSequenceUtil.equals(requestId, resp.getUuid())) {
			if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {

				// The voice URL is given to the adapter before bindUserInfo rebuilds the rows, so
				// the new voice row can use it.
				sloganUrl = resp.getQueryUserInfo().getSloganUrl();
				userInfoAdapter.setVoiceUrl(sloganUrl);
				userInfoAdapter.notifyDataSetChanged();

				userInfo = resp.getQueryUserInfo();
				bindUserInfo();
				// The id is shown as text by appending an empty string to it.
				idText.setText(resp.getQueryUserInfo().getFenberixId() + "");
				ImageLoaderUtils.displayImageWithOptions(resp
						.getQueryUserInfo().getIconUrl(), userIcon,
						DisplayOptions.headCornerOptions());
				ImageLoaderUtils.displayImageWithOptions(resp
						.getQueryUserInfo().getCharm(), charmLevelIcon,
						DisplayOptions.headRoundedCircleOptions());
				ImageLoaderUtils.displayImageWithOptions(resp
						.getQueryUserInfo().getWealth(), wealthLevelIcon,
						DisplayOptions.walletIconOptions());
				levelText.setText("Lv:" + resp.getQueryUserInfo().getLevel());
				GuildUtils.setLevelBackground(resp.getQueryUserInfo()
						.getLevel(), levelText);

				// A blank nickname or signature falls back to the fenberix id or to the
				// empty-signature text.
				if (TextUtil.isNotBlank(resp.getQueryUserInfo().getNickName())) {
					nicknameText.setText(resp.getQueryUserInfo().getNickName());
				} else {
					nicknameText.setText(resp.getQueryUserInfo().getFenberixId()
							+ "");
				}

				// Null sex shows no icon, 1 shows the female icon and any other value the male
				// icon. setCompoundDrawables uses the drawable's current bounds, so the bounds are
				// set to the minimum size first.
				if (resp.getQueryUserInfo().getSex() == null) {
					// 如果性别为空，那么就什么也不显示
				} else if (resp.getQueryUserInfo().getSex() == 1) {
					Drawable drawable = getResources().getDrawable(
							R.drawable.female_icon);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					nicknameText.setCompoundDrawables(null, null, drawable,
							null);
				} else {
					Drawable drawable = getResources().getDrawable(
							R.drawable.male_icon);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					nicknameText.setCompoundDrawables(null, null, drawable,
							null);
				}

				if (TextUtil.isNotBlank(resp.getQueryUserInfo().getSignature())) {
					signatureText
							.setText(resp.getQueryUserInfo().getSignature());
				} else {
					signatureText.setText(getResources().getString(
							R.string.empty_sign));
				}

			} else {
				ToastUtil.showToast(OtherDataDetails.instance, resp.getMsg());
			}
		}
	}

	public void onGetIsThirdUserInfoRespMainThread(GetIsThirdUserInfoResp resp) {
		if ((progressDialog != null && progressDialog.isShowing())) {
			progressDialog.cancel();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(OtherDataDetails.this, resp.getResultMsg());
		} else if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			Integer isTencent = resp.getTencentIdBind();
			Integer isSina = resp.getWeiboIdBind();
			// A null or 0 binding flag shows "not bound"; otherwise the bound account's user name
			// is shown.
			if (isTencent == null || isTencent.equals(0)) {
				tencentQqCountText.setText(R.string.not_binding);
			} else {
				tencentQqCountText.setText(resp.getTencentUserName());
			}

			if (isSina == null || isSina.equals(0)) {
				sinaWeiboCountText.setText(R.string.not_binding);
			} else {
				sinaWeiboCountText.setText(resp.getWeiboUserName());
			}
		}
	}

	public void onQueryUserGameRespMainThread(QueryUserGameResp resp) {
		if ((progressDialog != null && progressDialog.isShowing())) {
			progressDialog.cancel();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(OtherDataDetails.this, resp.getResultMsg());
		} else if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			// When games are present, the shared list is refilled and the grid is resized before
			// the adapter is notified. In both branches the scroll view and the label are hidden.
			if (resp.getQueryGameInfos() != null
					&& resp.getQueryGameInfos().size() > 0) {
				horizontalScrollView.setVisibility(View.GONE);
				playedGameText.setVisibility(View.GONE);
				games.clear();
				games.addAll(resp.getQueryGameInfos());
				adjustGameGridWidth();
				gameAdapter.notifyDataSetChanged();
			} else {
				horizontalScrollView.setVisibility(View.GONE);
				playedGameText.setVisibility(View.GONE);
			}

		} else {
			ToastUtil.showToast(OtherDataDetails.instance, resp.getMsg());
		}
	}

	// 删除好友
	public void onImChatDelFriendRespMainThread(ImChatDelFriendResp resp) {
		Log.d(logTag, "删除好友：" + resp);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(OtherDataDetails.this, resp.getResultMsg());
			return;
		}
		// After a deletion, friend status is checked again and then both this screen and
		// YayaLineUserSubjectPage's instance are closed.
		ToastUtil.showToast(OtherDataDetails.this,
				getString(R.string.delete_friend_for_the_list, resp.getDelFriend()));
		checkFriendStatus();
		finish();
		YayaLineUserSubjectPage.instance.finish();
	}

	// 加入或移出黑名单
	public void onImChatOperFriendRespMainThread(ImChatOperFriendResp resp) {
		Log.d(logTag, "加入黑名单：" + resp);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(OtherDataDetails.this, resp.getResultMsg());
			return;
		} else {
			// act 3 means the user was added to the blacklist and act 4 that they were removed;
			// both paths then check status again and close the screens.
			if (resp.getAct() == 3) {
				ToastUtil.showToast(OtherDataDetails.this,
						getString(R.string.add_someone_to_the_black_list, resp.getOperId()));
				ChatDbUtil.saveContact(this, userSession.getFenberixId(), userId,
						11, nickname,
						3, iconUrl,
						System.currentTimeMillis(), nickname + getString(R.string.already_add_black_list),
						getString(R.string.already_add_black_list),
						4, 1);

				// Writes the contact row with the blacklist title as its group, which is the value
				// checkBlacklistStatus later compares getUserGroups with. The row is updated if
				// one exists for this account and target, otherwise inserted.
				ContentValues values = new ContentValues();
				values.put("yunvaid", userSession.getFenberixId()); // 用户云帆号
				values.put("userid", userId); // 联系人ID
				values.put("nickname",
						String.valueOf(nickname));
				values.put("groups",
						UiStrings.BLACK_LIST_TITLE);
				if (ChatDbUtil.hasUserInfo(this, userSession.getFenberixId(),
						userId)) {
					getContentResolver().update(
							ContactsColumns.CONTENT_URI,
							values,
							"yunvaid=? and userid=?",
							new String[] {
									String.valueOf(userSession.getFenberixId()),
									String.valueOf(userId) });
				} else {
					getContentResolver().insert(ContactsColumns.CONTENT_URI,
							values);
				}

			} else if (resp.getAct() == 4) {
				ToastUtil.showToast(this, getString(R.string.delete_someone_for_the_black_list, resp.getOperId()));
			}
			checkFriendStatus();
			finish();
			YayaLineUserSubjectPage.instance.finish();
		}
	}

	public void onImChatAddFriendRespEventMainThread(ImChatAddFriendResp resp) {

		if ((progressDialog != null && progressDialog.isShowing())) {
			progressDialog.dismiss();

		}
		// A failed request checks friend status again. A successful one only reports that it is
		// waiting for approval and leaves the friend flags unchanged.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			checkFriendStatus();
		} else {
			ToastUtil.showToast(this, getString(R.string.request_send_waiting_for_auth));
		}
	}

	public void onFocusUserRespEventMainThread(FocusUserResp resp) {
		Log.d(logTag, "添加或者取消关注:" + resp);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			return;
		}

		if (resp.getResult() == AppConstants.CODE_SUCCESS) {
			// Queries the profile again to refresh it, while the button is updated right away from
			// the reply's focus value instead of waiting for that query.
			queryUserInfo();
			if (resp.getFocus().equals("1")) {
				// 关注之后
				focusState = "1";
				ToastUtil.showToast(getContext(),
						TextUtil.getString2(R.string.added_attention));
				attentionText.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.user_unfocus, 0, 0);
				attentionText.setText(getString(R.string.cancel));
				attentionText.setTextColor(getResources().getColor(
						R.color.red2));

			} else {
				// 取消关注
				focusState = "0";
				ToastUtil.showToast(getContext(),
						TextUtil.getString2(R.string.canceled_attention));
				attentionText.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.user_focus, 0, 0);
				attentionText.setText(getString(R.string.attention));
				attentionText.setTextColor(getResources().getColor(
						R.color.play_with));

			}

		} else {
			ToastUtil.showToast(getContext(), resp.getMsg());
		}
	}

	// ------------------------------------------内部处理函数----------------------------------------------------------------------------------------------------------
	/**
	 * 根据游戏数量设置gridview宽度
	 */
	private void adjustGameGridWidth() {

		// Gives each game icon a 56dp column in a single row. For example, 4 games at density 2
		// give a grid 4*56*2 = 448px wide with 112px columns, and the horizontal scroll view shows
		// whatever does not fit.
		int num = games.size();
		// Calculate width
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// This local variable shadows the screenWidth field; it holds the grid width, not the
		// screen width.
		int screenWidth = (int) (num * 56 * dm.density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		gameGridView.setLayoutParams(params);
		// Calculate item width
		int itemWidth = (int) (56 * dm.density);
		gameGridView.setColumnWidth(itemWidth);
		gameGridView.setHorizontalSpacing(0);
		gameGridView.setStretchMode(GridView.NO_STRETCH);
		gameGridView.setNumColumns(num);
	}

	// -------------------------------------系统函数-------------------------------------

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isSuc = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The first back press closes the screen and reports the key as handled; auto-repeated
			// presses go to the default handling.
			if (event.getRepeatCount() == 0) {
				finish();
			} else {
				isSuc = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			isSuc = super.onKeyDown(keyCode, event);
			break;
		}

		return isSuc;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Once unregistered, a paused screen receives no responses; onResume registers again.
		EventBus.getDefault().unregister(this);
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stopAudio();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped on the first resume after onCreate, because onCreate has already registered.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this,
					"onQueryUserInfoRespEvent");
			EventBus.getDefault()
					.register(this, "onGetIsThirdUserInfoResp");
			EventBus.getDefault()
					.register(this, "onQueryUserGameResp");
			EventBus.getDefault().register(this,
					"onImChatDelFriendResp");
			EventBus.getDefault().register(this,
					"onImChatOperFriendResp");
			EventBus.getDefault().register(this,
					"onImChatAddFriendRespEvent");
			EventBus.getDefault().register(this,
					"onFocusUserRespEvent");
		}
		// While not followed, every resume sends a new profile query with a fresh requestId.
		if (focusState.equals("0")) {
			queryUserInfo();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the menu flags, which no other code sets back to false.
		showAddFriend = false;
		isBlacklisted = false;
		showDeleteFriend = false;
		showAddBlacklist = false;
		EventBus.getDefault().unregister(this);
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stopAudio();
		}
	}
}
