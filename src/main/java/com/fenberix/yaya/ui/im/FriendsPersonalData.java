/*
 * Shows another user's profile page: header details, follow and friend actions, a voice greeting
 * and a paged album list. Setup reads the target user from the launching intent, builds the views,
 * and sends album and user-info queries tagged with fresh request ids. Replies arrive as EventBus
 * events. Each handler is named after its registered prefix plus MainThread, so it runs on the UI
 * thread and updates the shared albums list, the adapter and the header views. Praise and reply
 * replies edit the list entry picked by pendingPraisePosition. onNewIntent repeats the whole setup
 * for a new user, and onResume refreshes the page.
 */
package com.fenberix.yaya.ui.im;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.common.BalanceUtils;
import com.fenberix.yaya.config.AppConfig;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.AlbumData;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioPlayNotifyListener;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.album.BegAddAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.provider.FriendProvider;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.AlbumListAdapter;
import com.fenberix.yaya.ui.girl.FansActivity;
import com.fenberix.yaya.ui.girl.GirlAllGifts;
import com.fenberix.yaya.ui.girl.GirlReceiveGift;
import com.fenberix.yaya.ui.photo.PhotoMActivity;
import com.fenberix.yaya.view.widget.ScrollListView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：好友个人资料
 */
public class FriendsPersonalData extends BaseActivity implements
		OnClickListener {
	/**
	 * Static handle to the live screen, set in onCreate and onNewIntent and cleared in onDestroy;
	 * other code here passes it as the Context for the friend lookup, the adapter and toasts.
	 */
	public static  FriendsPersonalData instance = null;

	private Button backButton, moreButton;

	private RelativeLayout sloganLayout;
	private LinearLayout levelLayout;
	private TextView levelText;
	ImageView voiceImage;
	TextView voiceTimeText;

	private ImageView headImage;
	private TextView nameText;
	private LinearLayout fansLayout, giftLayout;
	private TextView fansCountText, giftCountText;
	private ImageView charmLevelImage, wealthLevelImage;

	private LinearLayout bottomView;

	private LinearLayout allGiftsLayout;// 全部礼物
	private LinearLayout attentionLayout;// 关注
	private ImageView focusImage;// 关注
	private TextView focusText;//关注
	private LinearLayout addBuddyLayout;// 加为好友
	private LinearLayout sendMessageLayout;// 发送信息

	private ScrollListView pictureList; // 相册列表
	private TextView emptyView;
	private AlbumListAdapter adapter;
	/**
	 * Player handed to the album adapter; onPause and onDestroy stop it if it is playing.
	 */
	private AudioAmrFilePlayService audioPlayer;
	/**
	 * Separate player for the profile's voice greeting, so playSlogan can toggle it without
	 * touching album audio.
	 */
	AudioAmrFilePlayService sloganPlayer;
	/**
	 * Id of the latest album query; onQueryAlbumsRespEventMainThread ignores replies whose uuid
	 * differs, so a late reply to an older query cannot overwrite the list.
	 */
	String albumRequestId ;
	/**
	 * Id of the latest user-info query; replies with any other uuid are not applied to the header.
	 */
	String userInfoRequestId;
	/**
	 * Profile owner's id from the USERID extra; stays 0 when the extra is missing.
	 */
	long userId = 0;// 用户ID
	private String nickName = "";// 用户昵称
	private String iconUrl = "";// 用户头像
	private String type = "";// 类型

	/**
	 * Album page offset sent with queries; 0 means the first page, which replaces the list instead
	 * of appending to it.
	 */
	Integer pageOffset = 0;// 记录此刻在第几页
	boolean flag = false;

	private boolean isFriend = false;// 判断是否为好友

	private PullToRefreshScrollView scrollView;
	private int screenWidth = 0;// 屏幕宽度
	private String sloganUrl="";//语音地址
	/**
	 * Set only from user-info replies; the follow button reads it to choose between following and
	 * unfollowing.
	 */
	private String focusState="0";//1:关注 0：未关注
	
	/**
	 * List shared with AlbumListAdapter; each handler edits it in place and then calls
	 * notifyDataSetChanged.
	 */
	List<QueryAlbumInfo> albums = new ArrayList<QueryAlbumInfo>();
	
	
	/**
	 * Single extra entry shown when there are no albums; its first photo URL is set to the string
	 * addView during setup.
	 */
	private QueryAlbumInfo placeholderAlbum = new QueryAlbumInfo();;//占位数据

	/**
	 * Index of the entry whose praise was last sent, or -1; the praise and reply reply handlers
	 * both update the entry at this index.
	 */
	int pendingPraisePosition = -1;// 记录点赞的位置
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_personal_data);
		instance = this;
		YayaApplication.addActivity(this);
		audioPlayer = AudioPlayServiceFactory.getAudioPlayService();
		sloganPlayer = AudioPlayServiceFactory.getAudioPlayService();
		
		// Each prefix pairs with a handler below of the same name plus MainThread, for example
		// onQueryUserInfoRespEvent with onQueryUserInfoRespEventMainThread.
		EventBus.getDefault().register(this, "onQueryUserInfoRespEvent");
		EventBus.getDefault().register(this, "onQueryAlbumsRespEvent");
		EventBus.getDefault().register(this, "onFocusUserRespEvent");
		EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
		EventBus.getDefault().register(this, "onImChatDelFriendResp");
		EventBus.getDefault().register(this, "onPraiseAlbumResp");
		EventBus.getDefault().register(this, "onReplyAlbumRespEvent");
		EventBus.getDefault().register(this, "onAlbumDataChange");
		EventBus.getDefault().register(this, "onBegAddAlbumResp");//申请加入相册
		
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null for a missing extra, so type, nickName and iconUrl can
			// end up null here despite their empty-string defaults.
			type = intent.getStringExtra("TYPE");
			userId = intent.getLongExtra("USERID", 0);
			nickName = intent.getStringExtra("NICKNAME");
			iconUrl = intent.getStringExtra("ICONURL");
		}
		Log.d("FriendsPersonalData","用户ID:"+userId+"昵称："+nickName+"头像："+iconUrl+"类型："+type);
		// 获取屏幕的宽度

		screenWidth = ((WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

		// Views must exist before updateFriendState and the query replies touch them, so this
		// order matters.
		initViews();
		bindListeners();
		updateFriendState();
		// The placeholder is tagged here, before any album reply can insert it into the list.
		placeholderAlbum.setFirstPhotoUrl("addView");
		
		if(!NetworkUtil2.isNetworkConnected(this)){
			ToastUtil.showToast(this, R.string.network_error_promt);
			emptyView.setText(R.string.network_error_promt);
		}
		// On the viewer's own profile the bottom action bar (follow, add friend, send message) is
		// hidden.
		if (application.getUserInfo().getFenberixId() == userId) {

			bottomView.setVisibility(View.GONE);
		}

		if (application.getUserInfo() != null) {
			// First page request: offset 0 with a page size of 8, tagged with a new id so that
			// only its reply is applied.
			albumRequestId = UuidUtil.generateUuid();
			AlbumLogic.queryAlbumsReq(application.getUserInfo().getFenberixId(),
					userId, "1", 0, 8, albumRequestId);
			userInfoRequestId = UuidUtil.generateUuid();
			YayaLogic.queryUserInfoReq(application.getFenberixId(),
					userId, userInfoRequestId);
		}
		// Sent on every open, whether or not the queries above were sent.
		YayaLogic.viewUserInfo(application.getFenberixId(), this.userId);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reuses this activity for a new target user, so every step of onCreate except the
		// EventBus registration runs again here.
		instance = this;
		YayaApplication.addActivity(this);
		audioPlayer = AudioPlayServiceFactory.getAudioPlayService();
		sloganPlayer = AudioPlayServiceFactory.getAudioPlayService();
		if (intent != null) {
			type = intent.getStringExtra("TYPE");
			userId = intent.getLongExtra("USERID", 0);
			nickName = intent.getStringExtra("NICKNAME");
			iconUrl = intent.getStringExtra("ICONURL");
		}

		// Cleared before initViews builds a new adapter, so the previous user's albums are not
		// shown while the new query is in flight.
		albums.clear();
		screenWidth = ((WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		
		initViews();
		bindListeners();
		updateFriendState();
		placeholderAlbum.setFirstPhotoUrl("addView");
		
		if(!NetworkUtil2.isNetworkConnected(this)){
			ToastUtil.showToast(this, R.string.network_error_promt);
			emptyView.setText(R.string.network_error_promt);
		}
		if (application.getUserInfo().getFenberixId() == userId) {
			bottomView.setVisibility(View.GONE);
		}
		if (application.getUserInfo() != null){
			albumRequestId = UuidUtil.generateUuid();
			AlbumLogic.queryAlbumsReq(application.getUserInfo().getFenberixId(),
					userId, "1", 0, 8, albumRequestId);
			userInfoRequestId = UuidUtil.generateUuid();
			YayaLogic.queryUserInfoReq(application.getFenberixId(),
					userId, userInfoRequestId);
		}
		YayaLogic.viewUserInfo(application.getFenberixId(), this.userId);
	}

	/** 是否为好友 */
	private void updateFriendState() {
		// Friendship is looked up in FriendProvider with the viewer's id and userId; the result
		// picks which of the two bottom actions is shown.
		isFriend = FriendProvider.isFriend(
				FriendsPersonalData.instance, application.getUserInfo().getFenberixId(),
				userId);
		Log.d("FriendsPersonalData","是否为好友？"+isFriend);
		// Exactly one of the two actions is visible: Send Message for friends, Add Friend for
		// everyone else.
		if (isFriend) {
			sendMessageLayout.setVisibility(View.VISIBLE);
			addBuddyLayout.setVisibility(View.GONE);
		} else {
			sendMessageLayout.setVisibility(View.GONE);
			addBuddyLayout.setVisibility(View.VISIBLE);
		}
	}

	// 显示 加好友对话框
	private void showAddFriendDialog(final long userid) {
		// Dialog for a friend request with an optional note; Cancel just closes it.
		final Dialog dialog2 = new Dialog(this, R.style.dialog2);
		dialog2.setContentView(R.layout.add_friend_dialog);
		dialog2.setCancelable(true);

		TextView tvTitle = (TextView) dialog2.findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.add_friend));
		final EditText mEditText = (EditText) dialog2
				.findViewById(R.id.dt_input);
		mEditText.setHint(getString(R.string.welcome_note));
		Button cancelButton = (Button) dialog2.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog2.cancel();
			}
		});
		Button sureButton = (Button) dialog2.findViewById(R.id.btn_conform);
		sureButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The typed text goes out as the request note; an empty field still sends the
				// request, with an empty note.
				send(userid, mEditText.getText().toString());
				dialog2.cancel();
			}
		});
		dialog2.show();
	}

	/**
	 * 发送添加申请
	 * 
	 * @param string
	 *            留言
	 * */
	private void send(long userId, String string) {
		// A request to oneself is refused with a toast and no network call; otherwise the loading
		// dialog stays up until onImChatAddFriendRespEventMainThread dismisses it.
		if (userId == application.getUserInfo().getFenberixId()) {
			ToastUtil.showToast(instance,
					getString(R.string.reject_request_to_yourself));
		} else {
			if(loadingDialog != null)loadingDialog.show();
			ImChatUserLogic.addFriendRequest(userId, string);
		}
	}

	private void initViews() {
		
		scrollView =  (PullToRefreshScrollView) findViewById(R.id.scrollView);
		// BOTH lets the scroll view be pulled from the top and from the bottom; the
		// PersonalDataRefreshListener bound below receives those pulls.
		scrollView.setMode(Mode.BOTH);
		
		scrollView.setOnRefreshListener(new PersonalDataRefreshListener(this));

		backButton = (Button) findViewById(R.id.btn_personal_back);
		moreButton = (Button) findViewById(R.id.btn_personal_more);

		sloganLayout = (RelativeLayout) findViewById(R.id.rl_yayagirl);
		levelLayout = (LinearLayout) findViewById(R.id.ll_girelevel);
		levelText = (TextView) findViewById(R.id.tv_yayagirl_level);
		voiceImage = (ImageView) findViewById(R.id.iv_yayagirl_voice);
		voiceTimeText = (TextView) findViewById(R.id.tv_yayagirl_time);
		 
		headImage = (ImageView) findViewById(R.id.iv_personal_head);
		nameText = (TextView) findViewById(R.id.tv_personal_name);
		fansLayout = (LinearLayout) findViewById(R.id.layout_personal_fans);
		giftLayout = (LinearLayout) findViewById(R.id.layout_personal_gift);
		fansCountText = (TextView) findViewById(R.id.tv_personal_fans);
		giftCountText = (TextView) findViewById(R.id.tv_personal_gift);
		charmLevelImage = (ImageView) findViewById(R.id.iv_charm_level);
		wealthLevelImage = (ImageView) findViewById(R.id.iv_wealth_level);

		bottomView = (LinearLayout) findViewById(R.id.view_bottom);

		allGiftsLayout = (LinearLayout) findViewById(R.id.lal_personal_gift);
		attentionLayout = (LinearLayout) findViewById(R.id.ll_personal_attention);
		focusImage = (ImageView) findViewById(R.id.iv_focus_on);
		focusText= (TextView) findViewById(R.id.tv_personal_attention);
		addBuddyLayout = (LinearLayout) findViewById(R.id.ll_add_buddy);
		sendMessageLayout = (LinearLayout) findViewById(R.id.ll_send_message);

		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading));

		pictureList = (ScrollListView) findViewById(R.id.gv_personal_picture);
		pictureList.setEmptyView(emptyView);
		// A new adapter is built on every initViews call, and it wraps the same albums list, so
		// edits to that list show up once notifyDataSetChanged is called.
		adapter = new AlbumListAdapter(FriendsPersonalData.instance, albums,
				userId, nickName, screenWidth,
						application, audioPlayer);
		pictureList.setAdapter(adapter);
		pictureList.setSelector(getResources().getDrawable(
				R.drawable.list_selector_bg2)); 

		pictureList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(FriendsPersonalData.this,
						PhotoMActivity.class);

				Bundle b = new Bundle();
				b.putLong("USERID", userId);
				// PhotoMActivity receives the owner id and the tapped row index; when it sets its
				// needRefresh flag, onResume reloads the first album page.
				b.putInt("position", position);
				 
				intent.putExtras(b);
				startActivity(intent);
			}
		});

		adapter.setOnPraiseClickListener(new AlbumListAdapter.OnPraiseClickListener() {

			@Override
			public void onPraiseClick(int position) {
				if (!NetworkUtil2.isNetworkConnected(
						FriendsPersonalData.instance)) {
					ToastUtil.showToast(FriendsPersonalData.this,
							R.string.network_error_promt);

				} else {
					// Stored before the request goes out, so the praise reply knows which list
					// entry to update.
					pendingPraisePosition = position;
					AlbumLogic
							.praiseAlbum(
									application.getFenberixId(),
									albums.get(position)
											.getAlbumId());
				}
			}
		});

		// Makes the head image focusable in touch mode and requests focus for it.
		headImage.setFocusable(true);
		headImage.setFocusableInTouchMode(true);
		headImage.requestFocus();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		fansLayout.setOnClickListener(this);
		giftLayout.setOnClickListener(this);
		allGiftsLayout.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		addBuddyLayout.setOnClickListener(this);
		sendMessageLayout.setOnClickListener(this);
		headImage.setOnClickListener(this);
		voiceImage.setOnClickListener(this);
		
	}

	/**
	 * 添加好友请求的返回
	 * **/
	public void onImChatAddFriendRespEventMainThread(
			ImChatAddFriendResp imChatAddFriendResp) {
		// The loading dialog was shown in send, so it is dismissed first, whatever the outcome; a
		// success only means the request was sent and now waits for the other user to accept.
		if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
		if (imChatAddFriendResp.getResultCode() == BalanceUtils.SUCCESS) {
			ToastUtil.showToast(FriendsPersonalData.this,
					getString(R.string.request_send_waiting_for_auth));
		} else {
			ToastUtil.showToast(FriendsPersonalData.this,
					imChatAddFriendResp.getResultMsg());
		}
	}

	/******************************* 查询用户资料返回事件响应 ******************************/
	public void onQueryUserInfoRespEventMainThread(
			QueryUserInfoResp queryUserInfoResp) {
		// Handles both the first load and each refresh triggered by onResume or by a follow
		// change.
		Log.d("FriendsPersonalData", "查询用户详细信息:" + queryUserInfoResp);
		if(loadingDialog != null && loadingDialog.isShowing())  loadingDialog.cancel();
		// Two checks apply: the transport-level result code, then the business result together
		// with the request id. A reply that fails only the second check changes nothing and shows
		// no message.
		if (queryUserInfoResp.getResultCode() == BalanceUtils.SUCCESS) {
			if (queryUserInfoResp.getResult() == BalanceUtils.SUCCESS && TextUtil.isEqual((CharSequence)userInfoRequestId, (CharSequence)queryUserInfoResp.getUuid())) {
				Log.d("FriendsPersonalData",
						"query user info success....."
								+ queryUserInfoResp.getQueryUserInfo()
										.getSloganDuration());
				//头像
				ImageLoaderUtils.displayImage(
						queryUserInfoResp.getQueryUserInfo()
								.getIconUrl(), headImage, DisplayOptions.headIconPlainOptions());

				// The level row appears only when auth is "1" and authRank is non-null and
				// non-zero. A rank of 5, for example, shows NO:5. When auth is not "1" the row is
				// hidden.
				if (queryUserInfoResp.getQueryUserInfo().getAuth()!=null && queryUserInfoResp.getQueryUserInfo().getAuth().equals("1")) {
					if (queryUserInfoResp.getQueryUserInfo().getAuthRank()!=null&&queryUserInfoResp.getQueryUserInfo()
							.getAuthRank()!=0) {
						levelLayout.setVisibility(View.VISIBLE);
						levelText.setText("NO:"
								+ queryUserInfoResp.getQueryUserInfo()
										.getAuthRank());
					}
				} else {
					levelLayout.setVisibility(View.GONE);
				}
				// A non-null slogan URL shows the voice row and is stored for playSlogan. A
				// duration of 12, for example, is shown as 12".
				if (queryUserInfoResp.getQueryUserInfo()
						.getSloganUrl() != null) {
					sloganLayout.setVisibility(View.VISIBLE);
					//播放语音
					sloganUrl=queryUserInfoResp.getQueryUserInfo().getSloganUrl();
					voiceImage
							.setImageResource(R.drawable.girl_voice_msg);
					if (queryUserInfoResp.getQueryUserInfo()
							.getSloganDuration() != null) {
						voiceTimeText
								.setText(queryUserInfoResp
										.getQueryUserInfo()
										.getSloganDuration()
										+ "\"");
					}
				} else {
					sloganLayout.setVisibility(View.GONE);
				}
				// With no nickname, the name field shows the user's numeric id.
				if (queryUserInfoResp.getQueryUserInfo()
						.getNickName() == null) {
					nameText.setText(""
							+ queryUserInfoResp.getQueryUserInfo()
									.getFenberixId());
				} else {
					nameText.setText(""
							+ queryUserInfoResp.getQueryUserInfo()
									.getNickName());
				}

				// Charm and wealth icons load from the returned values, and fall back to the
				// bundled default icons when those are null.
				if (queryUserInfoResp.getQueryUserInfo()
						.getCharm() != null) {
					ImageLoaderUtils
							.displayImage(
									queryUserInfoResp.getQueryUserInfo()
											.getCharm(),
									charmLevelImage, DisplayOptions.charmIconOptions());
				} else {
					charmLevelImage
							.setImageResource(R.drawable.default_charm_icon);
				}
				if (queryUserInfoResp.getQueryUserInfo()
						.getWealth() != null) {
					ImageLoaderUtils
							.displayImage(
									queryUserInfoResp.getQueryUserInfo()
											.getWealth(),
									wealthLevelImage, DisplayOptions.walletIconOptions());
				} else {
					wealthLevelImage
							.setImageResource(R.drawable.default_wallet_icon);
				}

				// Missing fan or gift counts are shown as 0.
				if (queryUserInfoResp.getQueryUserInfo()
						.getFansCount() != null) {
					fansCountText
							.setText(""
									+ queryUserInfoResp
											.getQueryUserInfo()
											.getFansCount());
				} else {
					fansCountText.setText("0");
				}
				if (queryUserInfoResp.getQueryUserInfo()
						.getGiftCount() != null) {
					giftCountText.setText(""
							+ queryUserInfoResp.getQueryUserInfo()
									.getGiftCount());
				} else {
					giftCountText.setText("0");
				}
				//是否关注，1为关注，0为不关注
				if(queryUserInfoResp.getQueryUserInfo()
						.getFocus()!=null){
					// This is the only place focusState changes. "1" shows the cancel icon and
					// text; any other value shows the follow icon and text.
					focusState=queryUserInfoResp.getQueryUserInfo().getFocus();
					if(focusState.equals("1")){
						focusImage.setImageResource(R.drawable.user_focus_cancel);
						focusText.setTextColor(Color.parseColor("#ff5392"));
						focusText.setText(TextUtil.getString(R.string.cancel));
					}else{
						focusImage.setImageResource(R.drawable.user_focus);
						focusText.setTextColor(Color.parseColor("#808080"));
						focusText.setText(getString(R.string.attention));
					}
				}
			}
		} else {
			// When the transport fails, its message is shown both as a toast and in the album
			// list's empty view.
			ToastUtil.showToast(FriendsPersonalData.this,
					queryUserInfoResp.getResultMsg());
			emptyView.setText(queryUserInfoResp.getResultMsg());
		}

	}
	
	
	
	/**
	 * 相册的点赞回调
	 * 
	 * @param praiseAlbumInfoResp
	 */
	public void onPraiseAlbumRespMainThread(
			PraiseAlbumResp praiseAlbumInfoResp) {
		// Updates the entry saved in pendingPraisePosition with the server's praise count and a
		// praised state of 1, then refreshes the list.
		Log.d("FriendsPersonalData", "相册点赞...." + praiseAlbumInfoResp);
		if(loadingDialog != null && loadingDialog.isShowing())  loadingDialog.cancel();
		if (praiseAlbumInfoResp.getResultCode() == BalanceUtils.SUCCESS) {
			if (praiseAlbumInfoResp.getResult() == BalanceUtils.SUCCESS) {
				if (praiseAlbumInfoResp.getPraiseCount() != null) {
					try {
						// A reply that arrives when no praise is pending leaves the list
						// untouched.
						if (pendingPraisePosition != -1) {
							ToastUtil.showToast(instance,TextUtil.getString(R.string.click_up_success));
							
							Log.d("FriendsPersonalData",TextUtil.getString(R.string.click_up_success)+"："
									+ praiseAlbumInfoResp.getPraiseCount()
									+ "pos:" + pendingPraisePosition);
							// If the list has changed size since the tap, get can throw; the catch
							// below then resets pendingPraisePosition to -1.
							QueryAlbumInfo albumInfo = albums.get(pendingPraisePosition);
							albumInfo.setPraiseCount(praiseAlbumInfoResp.getPraiseCount());
							albumInfo.setUserPiaiseState(1);
							albums.set(pendingPraisePosition, albumInfo);
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
							adapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						// Clearing the index also stops onReplyAlbumRespEventMainThread from using
						// a position that is no longer valid.
						pendingPraisePosition = -1;
					}
				}
			} else {
				ToastUtil.showToast(FriendsPersonalData.this,
						praiseAlbumInfoResp.getMsg());
			}
		} else {
			ToastUtil.showToast(FriendsPersonalData.this,
					praiseAlbumInfoResp.getResultMsg());
			emptyView.setText(praiseAlbumInfoResp.getResultMsg());
		}
	}
	
	/**
	 * Copies the new reply count into the entry at pendingPraisePosition; it does nothing when
	 * that index is -1 or the count is null.
	 */
	public void onReplyAlbumRespEventMainThread(
			ReplyAlbumResp  replyAlbumInfoResp){
		if (replyAlbumInfoResp.getResult() == BalanceUtils.SUCCESS) {
			if (replyAlbumInfoResp.getReplyCount() != null&&pendingPraisePosition!=-1) {
				try {
					QueryAlbumInfo albumInfo = albums.get(pendingPraisePosition);
					albumInfo.setReplyCount(replyAlbumInfoResp.getReplyCount());
					albums.set(pendingPraisePosition, albumInfo);
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					pendingPraisePosition = -1;
				}
			}
		}
	}
	
	/**
	 * 申请加入相册的回调
	 * 
	 * @param begAddAlbumResp
	 */
	public void onBegAddAlbumRespMainThread(
			BegAddAlbumResp begAddAlbumResp) {
		// Reply to a request to join an album. Success shows a toast; a failed business result
		// shows the result message, and a transport failure also writes it into the empty view.
		if(loadingDialog != null && loadingDialog.isShowing())  loadingDialog.cancel();
		if (begAddAlbumResp.getResultCode() == BalanceUtils.SUCCESS) {
			if (begAddAlbumResp.getResult() == BalanceUtils.SUCCESS) {
				ToastUtil.showToast(instance,getString(R.string.applyfor_success));

			}else{
				ToastUtil.showToast(FriendsPersonalData.this,begAddAlbumResp.getResultMsg());
			}
		}else{
			ToastUtil.showToast(FriendsPersonalData.this,begAddAlbumResp.getResultMsg());
			emptyView.setText(begAddAlbumResp.getResultMsg());
		}
	}

	

	/*************************************** 获得相册信息的回复 **************************/
	public void onQueryAlbumsRespEventMainThread(
			QueryAlbumsResp queryAlbumsResp) {
		Log.d("FriendsPersonalData", "QueryAlbumsResp:"+queryAlbumsResp);
		// Ends the pull-to-refresh spinner before any check, so it stops even when the reply is
		// ignored or failed.
		scrollView.onRefreshComplete();
		if(loadingDialog != null && loadingDialog.isShowing())  loadingDialog.cancel();

		if (queryAlbumsResp.getResultCode() == BalanceUtils.SUCCESS) {
			// Replies from an earlier query carry an older uuid and are dropped here.
			if(queryAlbumsResp.getUuid().equals(albumRequestId)){
				if (queryAlbumsResp.getResult() == BalanceUtils.SUCCESS) {//成功
					if (queryAlbumsResp.getQueryAlbumInfos() != null
							&& queryAlbumsResp.getQueryAlbumInfos().size() > 0) {
						// On page 0 the list is cleared first. For example, 3 albums returned on
						// page 0 replace the list, while 3 returned on a later page are appended.
						if (pageOffset == 0) {
							albums.clear();
						}
						albums.addAll(queryAlbumsResp.getQueryAlbumInfos());
						adapter.notifyDataSetChanged();
					} else {
						// An empty first page, or an empty reply while the list is still empty,
						// leaves only the placeholder in the list.
						if (pageOffset == 0 || albums.size()<=0) {// 数据为空
							albums.clear();
							albums.add(placeholderAlbum);
							adapter.notifyDataSetChanged();
						} else {
							// An empty later page on one's own profile removes the placeholder. On
							// someone else's profile the placeholder is removed and added back,
							// which moves it to the end.
							if(application.getUserInfo().getFenberixId()==userId){
								albums.remove(placeholderAlbum);
								adapter.notifyDataSetChanged();
							}else{
								albums.remove(placeholderAlbum);
								albums.add(placeholderAlbum);
								adapter.notifyDataSetChanged();
							}
							
						}

					}
				} else {
					ToastUtil.showToast(FriendsPersonalData.this,queryAlbumsResp.getResultMsg());
				}
		 } 
		}
	}
	
	
	
	

	/**
	 * 用户关注返回
	 * 
	 * @param focusUserResp
	 */
	public void onFocusUserRespEventMainThread(FocusUserResp focusUserResp) {
		if(loadingDialog != null && loadingDialog.isShowing())  loadingDialog.cancel();
		if (focusUserResp.getResultCode() == BalanceUtils.SUCCESS) {
			if(focusUserResp.getResult()==BalanceUtils.SUCCESS){
				// Follow state is applied from the reply below, and a new user-info query is also
				// sent; focusState itself is only updated when that query's reply arrives.
				userInfoRequestId = UuidUtil.generateUuid();
				YayaLogic
						.queryUserInfoReq(
								application.getFenberixId(),
								userId,
								userInfoRequestId);
			      // The reply's focus value picks the toast and the button look: "1" means now
			      // following.
			      if(focusUserResp.getFocus().equals("1")){
			    	  ToastUtil.showToast(FriendsPersonalData.instance,TextUtil.getString(R.string.add_attention));
						focusImage.setImageResource(R.drawable.user_focus_cancel);
						focusText.setTextColor(Color.parseColor("#ff5392"));
						focusText.setText(TextUtil.getString(R.string.cancel));
			      }else{
			    	  ToastUtil.showToast(FriendsPersonalData.instance,TextUtil.getString(R.string.cancel_attention));
			    	    focusImage.setImageResource(R.drawable.user_focus);
						focusText.setTextColor(Color.parseColor("#808080"));
						focusText.setText(TextUtil.getString(R.string.add_attention));
			      }
			}
		} else {
			ToastUtil.showToast(FriendsPersonalData.this,
					focusUserResp.getResultMsg());
		
		}
	}
	
	
	/**
	 * A successful friend deletion closes this profile screen.
	 */
	public void onImChatDelFriendRespMainThread(
			ImChatDelFriendResp imChatDelFriendResp) {
		if(imChatDelFriendResp.getResultCode() ==BalanceUtils.SUCCESS ){
			finish();
		}
	}
	
	
	/**播放语音*/
	private void playSlogan() {

		// Works as a toggle: a tap while the greeting plays stops it; otherwise it starts
		// playback.
		if (sloganPlayer != null && sloganPlayer.isPlaying()) {
			sloganPlayer.stopAudio();
		} else {

			if (TextUtil.isNotEmpty(sloganUrl)) {
				// 本地没有时下载语音文件
				
				Log.d("FriendsPersonalData", "播放语音地址："+ImageUtil.toAbsoluteUrl(sloganUrl));
				// The relative slogan URL is made absolute, and the md5 of that absolute URL names
				// the cache file, so the same URL always maps to the same .amr file under the
				// voice_imchat_message folder.
				final String url=ImageUtil.toAbsoluteUrl(sloganUrl);
				final String dirPath = AppConfig
						.getInstance().getBaseDir()+ "/data"+ "/voice_imchat_message";
				final String fileName = FileUtils.md5(url)
						+ ".amr";	
				Log.d("FriendsPersonalData","filepath:"+dirPath);
				final File file = new File(dirPath, fileName);
				// A cached file plays at once. The stopped callback restores the idle voice icon
				// that onClick swapped for the pause icon.
				if (file.exists()) {
					
					sloganPlayer.playAudio(file.getAbsolutePath(),
							new AudioPlayNotifyListener() {
								@Override
								public void started() {

									setPlaySloganSate(0);
								}

								@Override
								public void stopped() {
									setPlaySloganSate(1);
								}
							});
					
				} else {
					// With no cached copy, the file is downloaded to the same folder and name;
					// playback then depends on SloganDownloadHandler.
					AsyncHttpClient.download(url, new SloganDownloadHandler(this, dirPath, fileName, file));
				}

			}
		}
	}
	
	/**播放语音状态*/
	private void setPlaySloganSate(int state) {
		// State 1 (stopped) restores the idle voice icon; state 0 (started) keeps the pause icon
		// set in onClick.
		switch (state) {
		case 0:
			
			break;
		case 1:
			voiceImage.setImageResource(R.drawable.girl_voice_msg);
			break;
		}
	}
	@Override
	public void onClick(View v) {
		// Routes taps from every view registered in bindListeners.
		switch (v.getId()) {
		case R.id.btn_personal_back:// 返回
			finish();
			break;
		case R.id.btn_personal_more:// 更多
			// The viewer's id is compared with userId as strings; the own-profile page opens only
			// when they match.
			if (application.getUserInfo()
					.getFenberixId().toString().equals(userId + "")) {
				IntentLauncher.openOwnData(getActivity());
			}
			break;
		case R.id.iv_yayagirl_voice:
			 // The pause icon is set before playback starts; the stopped callback puts the idle
			 // icon back.
			 voiceImage.setImageResource(R.drawable.girl_voice_msg_pause);
			 voiceTimeText.setVisibility(View.VISIBLE);
			 playSlogan();//播放个性签名语音
			 
			
			
			break;
		case R.id.layout_personal_fans:// 粉丝
			Intent fansIntent = new Intent(FriendsPersonalData.this,
					FansActivity.class);
			fansIntent.putExtra("GIRLNAME", nickName);
			fansIntent.putExtra("USERID", userId);
			FriendsPersonalData.this.startActivity(fansIntent);
			break;
		case R.id.layout_personal_gift:// 收到礼物
			Intent giftsIntent = new Intent(FriendsPersonalData.this,
					GirlReceiveGift.class);
			giftsIntent.putExtra("GIRLNAME", nickName);
			giftsIntent.putExtra("USERID", userId);
			FriendsPersonalData.this.startActivity(giftsIntent);
			break;
		case R.id.lal_personal_gift:// 全部礼物
			Intent giftSentIntent = new Intent(FriendsPersonalData.this,
					GirlAllGifts.class);
			giftSentIntent.putExtra("USERID", userId);
			giftSentIntent.putExtra("GIRLNAME", nickName);
			FriendsPersonalData.this.startActivity(giftSentIntent);
			break;
		case R.id.ll_personal_attention:// 关注
			// Sends "1" (follow) unless the user is already followed, in which case it sends "0"
			// (unfollow). The button only changes when the reply arrives.
			if (!focusState.equals("1")) {
				GirlLogic
						.focusUserReq(
								application.getUserInfo().getFenberixId(),
								userId, "1");// 参数1为关注，0为取消关注
			} else {
				GirlLogic
						.focusUserReq(
								application.getUserInfo().getFenberixId(),
								userId, "0");// 参数1为关注，0为取消关注
			}

			break;
		case R.id.ll_add_buddy:// 添加好友
			// Without a network connection the dialog is not shown at all.
			if(!NetworkUtil2.isNetworkConnected(this)){
				ToastUtil.showToast(this	, getString(R.string.network_error_promt));
			}else{
				showAddFriendDialog(userId);
			}
			break;
		case R.id.ll_send_message:// 发信息
			// Opens the chat with this user and marks the source as userpage.
			Intent chatIntent = new Intent(FriendsPersonalData.this,
					UserChatActivity2.class);
			Bundle b = new Bundle();
			b.putLong("USERID", userId);
			b.putString("NICKNAME", nickName);
			b.putString("ICONURL", iconUrl);
			b.putString("TYPE", "userpage");
			chatIntent.putExtras(b);
			startActivity(chatIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering and clearing the static handle stop later replies from reaching this
		// finished screen.
		super.onDestroy();
		Log.d("FriendsPersonalData", "onDestroy");
		YayaApplication.removeActivity(this);
		EventBus.getDefault().unregister(this);
		instance = null;
		
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stopAudio();
		}
		if(sloganPlayer != null && sloganPlayer.isPlaying()){
			sloganPlayer.stopAudio();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("FriendsPersonalData", "onPause");

		// Leaving the screen stops any album or greeting audio that is playing.
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stopAudio();
		}
		if(sloganPlayer != null && sloganPlayer.isPlaying()){
			sloganPlayer.stopAudio();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	
		// The flag is cleared before the request is sent, so each signal from PhotoMActivity
		// reloads the first page only once, with page size 8 and a new request id.
		if(PhotoMActivity.needRefresh){
			PhotoMActivity.needRefresh=false;
			pageOffset = 0;
			albumRequestId = UuidUtil.generateUuid();
			AlbumLogic.queryAlbumsReq(application.getUserInfo().getFenberixId(),
					userId, "1", pageOffset, 8, // 获得第一页 8个照片
					albumRequestId);
		}
		
			// The header is requeried on every resume, including the first one right after
			// onCreate, so the counts and follow state stay current.
			userInfoRequestId = UuidUtil.generateUuid();
			YayaLogic
					.queryUserInfoReq(
							application.getFenberixId(),
							userId, userInfoRequestId);
		

		  
		 // Registers the same handler prefixes again when this activity is not registered with
		 // EventBus.
		 if(!EventBus.getDefault().isRegistered(this)){
			 EventBus.getDefault().register(this, "onQueryUserInfoRespEvent");
				EventBus.getDefault().register(this, "onQueryAlbumsRespEvent");
				EventBus.getDefault().register(this, "onFocusUserRespEvent");
				EventBus.getDefault().register(this, "onImChatAddFriendRespEvent");
				EventBus.getDefault().register(this, "onImChatDelFriendResp");
				EventBus.getDefault().register(this, "onPraiseAlbumResp");
				EventBus.getDefault().register(this, "onReplyAlbumRespEvent");
				EventBus.getDefault().register(this, "onAlbumDataChange");
				EventBus.getDefault().register(this, "onBegAddAlbumResp");
		 }
			
		
	}
	
	/**
	 * Replaces the whole album list with the event's data, but only when both the incoming data
	 * and the current list are non-empty.
	 */
	public void onAlbumDataChangeMainThread(AlbumData albumData) {
		
		if (albumData != null && albumData.getData() != null
				&& albumData.getData().size() > 0&& albums!=null&&albums.size()>0) {
				albums.clear();
				albums.addAll(albumData.getData());
				adapter.notifyDataSetChanged();
			
		}
	}
}
