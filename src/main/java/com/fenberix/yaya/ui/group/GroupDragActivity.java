/*
 * Runs the chat screen for one group: it loads past messages from the local database a page at a
 * time, appends the messages the user sends (text, gallery pictures, camera photos, red packets)
 * and handles the notice banner, sign-in and red packet flows. The group id comes from the
 * launching intent, and onCreate asks the server for the group's details under requestUuid; the
 * matching response refreshes the title and notice and opens any screen waiting on that data.
 * Server replies and pushes arrive through EventBus handlers registered in onCreate, and many of
 * them check the group id or a request uuid before acting. Outgoing items enter messageItems with
 * a fresh unique id, which the send-result handler later uses to mark each one sent or failed.
 * Voice input is a press-and-hold flow that ties the record service, a one-second timer and the
 * recording overlay together.
 */
package com.fenberix.yaya.ui.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserJoinNotify;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailNotify;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.RedPacketState;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupChatAdapter;
import com.fenberix.yaya.ui.bar.ImgFileListActivity;
import com.fenberix.yaya.ui.bar.TopicSubjectBar;
import com.fenberix.yaya.ui.redpacket.AddRedPacketActivity;
import com.fenberix.yaya.ui.redpacket.RedPacketDetailActivity;
import com.fenberix.yaya.ui.redpacket.RedPacketDialog;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to its own button clicks, to touches on the hold-to-talk button and to the list's scroll
 * state; the static instance and isActive fields follow this activity's lifecycle.
 */
public class GroupDragActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
		AbsListView.OnScrollListener {

	/**
	 * Set to the activity in onCreate and cleared in onDestroy; being static, it holds the most
	 * recently created instance.
	 */
	public static GroupDragActivity instance;

	static String tag = "GroupDragActivity";

	/**
	 * True after onCreate and onResume, false after onPause and onDestroy.
	 */
	public static boolean isActive = false;

	/**
	 * Intent extra keys; of these four, only groupIdKey and groupInfoKey are read by this class.
	 */
	public static String groupIdKey = "groupId";

	public static String groupInfoKey = "groupInfo";

	public static String groupIconKey = "groupIcon";

	public static String groupNameKey = "groupName";

	/**
	 * Row count of the first history page, loaded from offset 0 in initMessageList.
	 */
	static int pageSize = 10;

	/**
	 * True from ACTION_DOWN on the voice button until its release, cancel or outside event;
	 * static, so it is shared by all instances.
	 */
	public static boolean isRecording = false;

	InputMethodManager inputMethodManager;

	private Button voiceButton;

	private Button keyboardButton;

	private Button openButton;

	private Button closeButton;

	EditText messageEdit;

	private Button sendVoiceButton;

	private Button sendMessageButton;

	private LinearLayout footerBottomLayout;

	private LinearLayout footerMenuLayout;

	private Button faceButton;

	private Button pictureButton;

	private Button cameraButton;

	private Button redPacketButton;

	private Button giftButton;

	private FaceRelativeLayout faceLayout;

	private ImageView recordIcon;

	private AnimationDrawable voiceAnimation;

	private LinearLayout recordStateLayout;

	private TextView recordTimeText;

	private Timer recordTimer;

	private TimerTask recordTimerTask;

	private AudioAmrFileRecordService recordService;

	private View msgView;

	private TextView msgContentText;

	private View closeNotifyView;

	/**
	 * Uuid of the latest group info request; onQueryGroupInfoRespMainThread ignores responses
	 * carrying any other uuid.
	 */
	private String requestUuid;

	private RedPacketDialog redPacketDialog;

	/**
	 * Read by onReceiveRedPacketResp together with receiveUuid; a receive response is ignored
	 * unless its uuid equals receiveUuid.
	 */
	QueryRedPacketDetail redPacketDetail;

	String receiveUuid;

	private MyTitlebarView titleBar;

	/**
	 * Set by createCameraFile and read when the camera returns under request code 1.
	 */
	String currentPhotoPath;

	QueryUserInfo userInfo;

	QueryGroupInfo queryGroupInfo;

	/**
	 * Loaded in onResume; its name and icon go into every saveSession call made by the send
	 * methods.
	 */
	GroupInfo groupData;

	/**
	 * The current user's alias in this group; when non-blank it replaces the account nickname as
	 * the sender name of outgoing items.
	 */
	String groupNickName;

	private ImageButton userInfoButton;

	PullToRefreshListView messageListView;

	/**
	 * Backing list of messageAdapter: history pages are inserted at the front, new and sent items
	 * are appended at the end.
	 */
	LinkedList<GroupMessageItem> messageItems;

	GroupChatAdapter messageAdapter;

	/**
	 * Stays 0 if the intent carries neither extra; a QueryGroupInfo extra overrides the long
	 * extra.
	 */
	Long groupId = 0L;

	int index = 0;

	/**
	 * Makes sendTextMessage add its extra type 3 item only before the first text sent from this
	 * activity instance.
	 */
	boolean isFirstSend = true;

	/**
	 * Mirrors the transcript mode last set on the list, so onScrollStateChanged only changes the
	 * mode when the state flips.
	 */
	private boolean autoScroll = true;

	/**
	 * When true, onTouch returns false for the voice button and no recording is started.
	 */
	private boolean voiceDisabled = false;

	/**
	 * When true, releasing the button or running out of time skips stopRecord; both paths reset it
	 * to false.
	 */
	private boolean recordCancelled = false;

	private AudioAmrFilePlayService playService = new AudioAmrFilePlayService();

	/**
	 * Each pending flag asks the next matching group info response to open one screen; success and
	 * failure both clear it.
	 */
	private boolean pendingMemberList = false;

	private boolean pendingTopic = false;

	private boolean pendingGroupInfo = false;
	
	/**
	 * Set to 60 whenever the record timer starts.
	 */
	int recordSeconds = 0;

	Handler mainHandler = new GroupDragCountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_activity);
		isActive = true;
		instance = this;
		userInfo = loginSession.getUserInfo();
		// Without a logged-in user nothing below is set up; the screen shows a toast and closes.
		if (userInfo == null) {
			showToast(getString(R.string.login_try_again));
			finish();
		} else {

			// With greenrobot EventBus method-name registration each string is a name prefix, and
			// the suffix of the matching handler below (Async or MainThread) decides the thread it
			// is called on.
			EventBus.getDefault().register(this, "onGroupMsgNotify");
			EventBus.getDefault().register(this, "onImChatGroupResp");
			EventBus.getDefault().register(this, "onGroupDestroyResp");
			EventBus.getDefault().register(this, "onGroupQuitResp");
			EventBus.getDefault().register(this, "onGroupKickNotify");
			EventBus.getDefault().register(this, "onGroupMessageItem");
			EventBus.getDefault().register(this, "onQueryGroupInfoResp");
			EventBus.getDefault().register(this, "onGroupSetNotify");
			EventBus.getDefault().register(this, "onAddRedPacketNotify");
			EventBus.getDefault().register(this, "onQueryRedPacketDetailNotify");
			EventBus.getDefault().register(this, "onReceiveRedPacketResp");
			EventBus.getDefault().register(this, "onQueryRedPacketDetailResp");
			EventBus.getDefault().register(this, "onGroupSignInResp");
			EventBus.getDefault().register(this, "onGroupUserJoinNotify");
			EventBus.getDefault().register(this, "onQueryUserInfoResp");

			Intent intent = getIntent();
			if (intent != null) {
				groupId = intent.getLongExtra(groupIdKey, 0L);
				queryGroupInfo = (QueryGroupInfo) intent.getSerializableExtra(groupInfoKey);
			}
			// The serialized group info wins over groupIdKey, so groupId agrees with
			// queryGroupInfo whenever that extra is present.
			if (queryGroupInfo != null) {
				groupId = queryGroupInfo.getGroupId();
			}
			// -1 is the default for a missing extra, so any ShowMsg value that was actually passed
			// shows the join-success toast.
			int result = getIntent().getIntExtra("ShowMsg", -1);
			if (result != -1) {
				showToast(TextUtil.getString2(R.string.join_group_success));
			}
			// Sent before the views exist; the response is handled on the main thread, which
			// cannot run until onCreate returns, so the views are in place by then.
			requestGroupInfo();

			// Order matters: initViews must run before refreshNotice, which uses msgView and
			// msgContentText.
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			recordService = new AudioAmrFileRecordService();
			initViews();

			// Uses the intent's group info if one was passed; otherwise the banner stays as laid
			// out until the server response calls this again.
			refreshNotice();
			initMessageList();

		}
	}

	/**
	 * A fresh uuid per request lets the response handler discard answers to older or unrelated
	 * queries.
	 */
	private void requestGroupInfo() {
		requestUuid = UuidUtil.generateUuid();
		GroupEsbLogic.queryGroupInfoReq(loginSession.getFenberixId(), groupId, requestUuid);
	}

	/**
	 * Does nothing while no group info is known; otherwise shows the banner only for a non-blank
	 * notice, hides it for a blank one, and re-attaches the click listener on every call.
	 */
	private void refreshNotice() {
		if (queryGroupInfo != null) {
			if (TextUtil.isNotBlank(queryGroupInfo.getGroupNotice())) {
				msgView.setVisibility(View.VISIBLE);
				msgContentText.setText(queryGroupInfo.getGroupNotice());
			} else {
				msgView.setVisibility(View.GONE);
			}
			msgContentText.setOnClickListener(new GroupDragNoticeClickListener(this));
		}
	}

	/**
	 * Stops voice playback and clears the stored unread count for this group, passing the value 7
	 * that the saveSession calls here also pass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isActive = false;
		if (playService.isPlaying()) {
			playService.stopAudio();
		}
		ChatDbUtil.clearUnreadCount(userInfo.getFenberixId(), groupId, 7);
	}

	/**
	 * Releases the player created with the field initializer; after this, playService must not be
	 * used.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
		instance = null;
		playService.release();
	}

	/**
	 * Reloaded on every resume, so the send methods use the current stored group name, icon and
	 * the user's alias.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		groupData = ChatDbUtil.getGroupInfo(userInfo.getFenberixId(), groupId);
		groupNickName = ChatDbUtil.getGroupUserAlias(loginSession.getFenberixId(), groupId, loginSession.getFenberixId());
		isActive = true;
	}

	/**
	 * Switches the footer between text and voice input and between the collapsed bar, the menu and
	 * the emoji panel; several cases repeat the same collapse of the open footer.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Voice mode hides the text field and send button, shows the hold-to-talk button,
		// collapses an open footer and hides the soft keyboard.
		case R.id.btn_voice:
			messageEdit.setVisibility(View.GONE);
			sendMessageButton.setVisibility(View.GONE);
			sendVoiceButton.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
			keyboardButton.setVisibility(View.VISIBLE);
			if (footerBottomLayout.getVisibility() == View.VISIBLE) {
				footerBottomLayout.setVisibility(View.GONE);
				footerMenuLayout.setVisibility(View.GONE);
				faceLayout.setVisibility(View.GONE);
				openButton.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.GONE);
			}
			inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
			break;
		case R.id.btn_keyboard:
			messageEdit.setVisibility(View.VISIBLE);
			sendMessageButton.setVisibility(View.VISIBLE);
			sendVoiceButton.setVisibility(View.GONE);
			voiceButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
			break;
		// Tapping the text field collapses the footer panel if it is open.
		case R.id.edit_message:
			if (footerBottomLayout.getVisibility() == View.VISIBLE) {
				footerBottomLayout.setVisibility(View.GONE);
				footerMenuLayout.setVisibility(View.GONE);
				faceLayout.setVisibility(View.GONE);
				openButton.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.GONE);
			}
			break;
		// Opening the footer shows the menu rather than the emoji panel and switches back to text
		// input if voice mode was on.
		case R.id.btn_open:
			footerBottomLayout.setVisibility(View.VISIBLE);
			footerMenuLayout.setVisibility(View.VISIBLE);
			faceLayout.setVisibility(View.GONE);
			openButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
			if (sendVoiceButton.getVisibility() == View.VISIBLE) {
				messageEdit.setVisibility(View.VISIBLE);
				sendMessageButton.setVisibility(View.VISIBLE);
				sendVoiceButton.setVisibility(View.GONE);
				voiceButton.setVisibility(View.VISIBLE);
				keyboardButton.setVisibility(View.GONE);
			}
			inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
			break;
		case R.id.btn_close:
			footerBottomLayout.setVisibility(View.GONE);
			footerMenuLayout.setVisibility(View.GONE);
			faceLayout.setVisibility(View.GONE);
			openButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
			break;
		case R.id.btn_send_message:
			sendTextMessage(messageEdit.getText().toString().trim());
			break;
		// The emoji panel takes the menu's place inside the already open footer.
		case R.id.btn_face:
			footerMenuLayout.setVisibility(View.GONE);
			faceLayout.setVisibility(View.VISIBLE);
			break;
		// The picker gets the imagenum value from this screen's own intent (0 if absent) and a cap
		// of 6; its result returns under request code 106.
		case R.id.btn_picture:
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Intent imgIntent = new Intent(this, ImgFileListActivity.class);
				int num = getIntent().getIntExtra("imagenum", 0);
				imgIntent.putExtra("imagenum", num);
				Bundle imgBundle = new Bundle();
				imgBundle.putInt("imagemax", 6);
				imgIntent.putExtras(imgBundle);
				startActivityForResult(imgIntent, 106);
			} else {
				ToastUtil.showToast(this, getString(R.string.sdcard_error));
			}
			break;
		case R.id.btn_camera:
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				openCamera();
			} else {
				ToastUtil.showToast(this, getString(R.string.sdcard_error));
			}
			break;
		// belongType "2" is the same value onAddRedPacketNotifyMainThread checks to pick out red
		// packets for this group.
		case R.id.btn_redpacket:
			Intent intent = new Intent(getContext(), AddRedPacketActivity.class);
			intent.putExtra("belongId", groupId);
			intent.putExtra("belongType", "2");
			startActivity(intent);
			break;
		case R.id.view_close_notify:
			msgView.setVisibility(View.GONE);
			break;
		case R.id.view_sign_list:
			Intent i = new Intent(getContext(), GroupSignInMemberListActivity.class);
			i.putExtra("Groupid", groupId);
			startActivity(i);
			break;
		// The progress dialog shown here is left open by onGroupSignInRespMainThread.
		case R.id.tv_signin:
			GroupEsbLogic.groupSignInReq(loginSession.getFenberixId(), groupId);
			progressDialog.show();
			break;
		default:
			break;
		}

	}

	/**
	 * Only the voice button is handled, yet true is returned for every other view as well; a
	 * disabled voice button returns false so the touch is not consumed. Every release, cancel or
	 * outside event hides the overlay, stops the timer and clears recordCancelled and isRecording,
	 * while stopRecord is skipped when the recording was cancelled.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.btn_send_voice:
			if (voiceDisabled) {
				return false;
			}
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				startVoiceRecord();

				isRecording = true;

				if (playService.isPlaying()) {
					playService.stopAudio();
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE: {
				hideVoiceState();
				cancelRecordTimer();
				if (!recordCancelled) {
					recordService.stopRecord();
				}
				recordCancelled = false;
				isRecording = false;
				break;
			}
			}
			break;
		}
		return true;
	}

	/**
	 * Looks up every footer, banner and recording view and wires click and touch listeners; the
	 * voice button alone gets a touch listener instead of a click listener.
	 */
	private void initViews() {
		initTitleBar();
		msgView = findViewById(R.id.view_msg);
		msgContentText = (TextView) findViewById(R.id.tv_msg_content);
		closeNotifyView = findViewById(R.id.view_close_notify);
		closeNotifyView.setOnClickListener(this);
		userInfoButton = (ImageButton) findViewById(R.id.btn_userinfo);
		userInfoButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
		userInfoButton.setOnClickListener(this);
		voiceButton = (Button) findViewById(R.id.btn_voice);
		keyboardButton = (Button) findViewById(R.id.btn_keyboard);
		openButton = (Button) findViewById(R.id.btn_open);
		closeButton = (Button) findViewById(R.id.btn_close);
		messageEdit = (EditText) findViewById(R.id.edit_message);
		sendVoiceButton = (Button) findViewById(R.id.btn_send_voice);
		sendMessageButton = (Button) findViewById(R.id.btn_send_message);
		footerBottomLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_bottom);
		footerMenuLayout = (LinearLayout) findViewById(R.id.layout_chat_room_footer_menu);
		faceButton = (Button) findViewById(R.id.btn_face);
		pictureButton = (Button) findViewById(R.id.btn_picture);
		cameraButton = (Button) findViewById(R.id.btn_camera);
		redPacketButton = (Button) findViewById(R.id.btn_redpacket);
		giftButton = (Button) findViewById(R.id.btn_gift);
		// The gift and red packet buttons start hidden and this class never makes them visible
		// again.
		giftButton.setVisibility(View.GONE);
		redPacketButton.setVisibility(View.GONE);
		faceLayout = (FaceRelativeLayout) findViewById(R.id.faceRelativeLayout);
		faceLayout.setOnCorpusSelectedListener(new EmojiSelectListener(this));
		voiceButton.setOnClickListener(this);
		keyboardButton.setOnClickListener(this);
		openButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		messageEdit.setOnClickListener(this);
		sendMessageButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		pictureButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		sendVoiceButton.setOnTouchListener(this);
		redPacketButton.setOnClickListener(this);
		recordIcon = (ImageView) findViewById(R.id.iv_talk_single_state);
		// The recording icon's background must be an AnimationDrawable, or this cast throws.
		voiceAnimation = (AnimationDrawable) recordIcon.getBackground();
		recordStateLayout = (LinearLayout) findViewById(R.id.layout_record_voice_state);
		recordTimeText = (TextView) findViewById(R.id.txt_record_time);

		messageEdit.setOnLongClickListener(new MessageLongClickListener(this));
	}

	/**
	 * Also called after each successful group info response; the title is only replaced when the
	 * known group name is non-blank.
	 */
	private void initTitleBar() {
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setRightIcon(R.drawable.group_datum_icon);
		titleBar.setLeftClickListener(new GroupDragLeftClickListener(this));
		titleBar.setRightClickListener(new TitlebarRightClickListener(this));
		if (queryGroupInfo != null && TextUtil.isNotBlank(queryGroupInfo.getGroupName())) {
			titleBar.setTitle(queryGroupInfo.getGroupName());
		}
	}

	/**
	 * True only for role ids 3 and 2; a missing group info or role id counts as false. The result
	 * is passed to the topic screen as the manager extra.
	 */
	private boolean isManager() {
		if (queryGroupInfo != null && queryGroupInfo.getRoleId() != null) {
			return queryGroupInfo.getRoleId() == 3 || queryGroupInfo.getRoleId() == 2;
		}
		return false;
	}

	/**
	 * Shows a paste popup centred horizontally over the given view and sitting just above it.
	 */
	void showPastePopup(View view) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View popupView = layoutInflater.inflate(R.layout.paste_popwindow, null);
		PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		Button pasteButton = (Button) popupView.findViewById(R.id.btn_paste);
		pasteButton.setOnClickListener(new GroupDragInsertClickListener(this, popupWindow));
		// measure(0, 0) passes unspecified size specs, so the wrap-content popup reports its
		// natural size before it is shown.
		popupView.measure(0, 0);
		int poplayoutWidth = popupView.getMeasuredWidth();
		int poplayoutHeight = popupView.getMeasuredHeight();
		int[] locations = new int[2];
		view.getLocationOnScreen(locations);
		int x = locations[0];
		int y = locations[1];
		// Example: a view at screen x 100, y 500 and 200 wide, with an 80 by 40 popup, gives
		// anchorX 100 + 100 - 40 = 160 and anchorY 500 - 40 = 460.
		int anchorX = x + view.getWidth() / 2 - poplayoutWidth / 2;
		int anchorY = y - poplayoutHeight;
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, anchorX, anchorY);
	}

	/**
	 * Builds the adapter over messageItems with the same play service that onPause and onTouch
	 * stop, then starts the first history load.
	 */
	private void initMessageList() {
		messageListView = (PullToRefreshListView) findViewById(R.id.mListview);
		messageListView.setOnScrollListener(this);

		// Only a pull from the top of the list fires the refresh listener set below.
		messageListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		messageItems = new LinkedList<GroupMessageItem>();
		messageAdapter = new GroupChatAdapter(this, messageListView, messageItems, playService);
		messageListView.setAdapter(messageAdapter);
		loadHistory(pageSize, 0);

		messageListView.setOnRefreshListener(new GroupDragRefreshListener(this));

		messageListView.getRefreshableView().setOnTouchListener(new GroupDragTouchListener(this));

	}

	private void showVoiceState() {
		recordStateLayout.setVisibility(View.VISIBLE);
		voiceAnimation.start();
	}

	/**
	 * Counterpart of showVoiceState; hides the overlay and stops the icon animation.
	 */
	final void hideVoiceState() {
		recordStateLayout.setVisibility(View.GONE);
		voiceAnimation.stop();
	}

	/**
	 * Both fields are nulled after cancelling, so repeated calls do nothing and the next
	 * startRecordTimer builds a new Timer, since a cancelled Timer cannot take new tasks.
	 */
	final void cancelRecordTimer() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		if (recordTimerTask != null) {
			recordTimerTask.cancel();
			recordTimerTask = null;
		}
	}

	/**
	 * recordSeconds is reset to 60 and the task runs with no delay and a 1000 ms period, so the
	 * first tick comes at once.
	 */
	private void startRecordTimer() {
		cancelRecordTimer();
		recordSeconds = 60;
		if (recordTimer == null) {
			recordTimer = new Timer();
		}
		if (recordTimerTask == null) {
			recordTimerTask = new GroupDragPollTask(this);
		}
		recordTimer.schedule(recordTimerTask, 0, 1000);
	}

	/**
	 * Shows the count followed by the localized unit, for example 5 and the unit string; at zero
	 * or below it ends the recording as a button release does.
	 */
	void updateRecordTime(int seconds) {
		recordTimeText.setText(seconds + getResources().getString(R.string.second));
		if (seconds <= 0) {
			hideVoiceState();
			cancelRecordTimer();
			if (!recordCancelled) {
				recordService.stopRecord();
			}
			recordCancelled = false;
			recordStateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * indexOf yields -1 for an item not in the list; the position is widened to long and handed to
	 * the adapter to refresh that row.
	 */
	void scrollToItem(GroupMessageItem item) {
		Long index = (long) messageItems.indexOf(item);
		ListView listView = messageListView.getRefreshableView();
		messageAdapter.refreshItemView(listView, index);
	}

	private LoadHistoryTask loadTask = null;

	/**
	 * Reads one page of stored messages off the UI thread and prepends them to the list; count is
	 * the page size and startIndex the offset into stored rows.
	 */
	private class LoadHistoryTask extends AsyncTask<Void, Void, List<GroupMessageItem>> {

		private int count;

		private int startIndex;

		public LoadHistoryTask(int startIndex, int count) {
			this.count = count;
			this.startIndex = startIndex;
		}

		@Override
		protected List<GroupMessageItem> doInBackground(Void... params) {
			List<GroupMessageItem> items = new ArrayList<GroupMessageItem>();
			// The ArrayList created above is replaced by the database result, which the code after
			// it expects to be non-null.
			items = ChatDbUtil.getGroupMessages(GroupDragActivity.this, loginSession.getFenberixId(), groupId, count, startIndex);
			Log.d(tag, "items:" + items);
			return items;
		}

		@Override
		protected void onPostExecute(List<GroupMessageItem> result) {
			// Ends the pull-to-refresh spinner even when the page turns out empty.
			if (messageListView.isRefreshing()) {
				messageListView.onRefreshComplete();
			}
			// Each row goes to the front in turn, so rows r1, r2, r3 become r3, r2, r1 ahead of
			// the old items; selecting position result.size() keeps the former first item in view
			// instead of jumping to the top.
			if (result.size() > 0) {
				for (GroupMessageItem item : result) {
					messageItems.addFirst(item);
				}
				messageAdapter.notifyDataSetChanged();
				messageListView.getRefreshableView().setSelection(result.size());

			}

		}
	}

	/**
	 * A running load turns this call into a no-op, so a second pull during a load is dropped; a
	 * pending task is cancelled and replaced, and a finished one is simply replaced.
	 */
	void loadHistory(int count, int startIndex) {
		if (loadTask != null) {
			switch (loadTask.getStatus()) {
			case RUNNING:
				return;
			case PENDING:
				loadTask.cancel(false);
			}
		}
		loadTask = new LoadHistoryTask(startIndex, count);
		loadTask.execute();
	}

	/**
	 * Back first collapses an open footer and consumes the key; with the footer closed it finishes
	 * the activity and still passes the key to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (footerBottomLayout.getVisibility() == View.VISIBLE) {
				footerBottomLayout.setVisibility(View.GONE);
				footerMenuLayout.setVisibility(View.GONE);
				faceLayout.setVisibility(View.GONE);
				openButton.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.GONE);
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	/**
	 * When scrolling stops on the last row, transcript mode is switched to always-scroll so new
	 * items keep the view at the bottom; stopping elsewhere disables it so reading older messages
	 * is not interrupted. Example: with 50 rows, a last visible position of 49 enables it and 45
	 * disables it. The keyboard is hidden each time scrolling stops.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {

		case SCROLL_STATE_IDLE: {
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				if (!autoScroll) {
					messageListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
					autoScroll = true;
				}
			} else {
				if (autoScroll) {
					messageListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
					autoScroll = false;
				}
			}
			inputMethodManager.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
		}
		}

	}

	/**
	 * Returns null when external storage is not mounted, since path then stays empty. Otherwise it
	 * creates the Camera folder under the configured storage dir if needed and names the file
	 * yaya_ plus a 14-digit local timestamp and .jpg, storing the full path in currentPhotoPath.
	 */
	@SuppressLint("SimpleDateFormat")
	private File createCameraFile() throws IOException {
		File file = null;
		String path = "";
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			path = ConfigManager.getInstance().getStorageDir() + "/Camera/";
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		if (CharSequenceUtil.isEmpty(path)) {
			return file;
		}
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
		String imageFileName = "yaya_" + timeStamp + ".jpg";
		currentPhotoPath = path + imageFileName;
		file = new File(path, imageFileName);
		return file;
	}

	/**
	 * Does nothing when no app handles image capture. The "output" extra is the key
	 * MediaStore.EXTRA_OUTPUT stands for, so the camera writes to the file chosen here; request
	 * code 1 brings the result back to onActivityResult.
	 */
	private void openCamera() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createCameraFile();
			} catch (IOException ex) {
				ex.printStackTrace();
				ToastUtil.showToast(this, getString(R.string.sdcard_error));
			}
			if (photoFile != null) {
				takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
				startActivityForResult(takePictureIntent, 1);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v(tag, "requestCode = " + requestCode + ":::"
                + " resultCode=" + resultCode + ":::" + " data = " + data);
		// A picker result with null data is ignored; the camera branch never reads data and relies
		// on currentPhotoPath instead.
		if (requestCode == 106 && data != null) {
			handleImageResult(requestCode, resultCode, data);
		} else if (requestCode == 1) {
			// Any result other than RESULT_CANCELED sends the photo saved at currentPhotoPath.
			if (resultCode != RESULT_CANCELED) {
				Log.d(tag, "mCurrentPhotoPath:" + currentPhotoPath);
				sendImageMessage(currentPhotoPath);
			}
		}
	}

	/**
	 * Sends each path from the picker's files list as its own image message, in list order; an
	 * empty list sends nothing.
	 */
	private void handleImageResult(int requestCode, int resultCode, Intent data) {
		Bundle imgBundle = data.getExtras();
		List<String> files = imgBundle.getStringArrayList("files");
		Log.d(tag, "files = " + files.toString());
		for (String file : files) {
			sendImageMessage(file);
		}
	}

	/**
	 * Builds a preview line for pushed group messages that belong to a group other than the one on
	 * screen.
	 */
	public void onGroupMsgNotifyAsync(GroupMsgNotify event) {
		// Async handlers can run on several background threads at once; the lock makes these
		// notices run one at a time.
		synchronized (GroupDragActivity.this) {
			try {
				// A stored message setting of 4 for this group skips the notice entirely.
				if (ChatDbUtil.getGroupMsgSet(loginSession.getFenberixId(), groupId) != 4) {
					// The send text is split on the pipe character, for example "00|path|1.5"
					// gives ["00", "path", "1.5"]; a first field of 02, 00 or 01 with at least two
					// fields selects the red packet, image or voice placeholder, otherwise the raw
					// text is used.
					String[] contents = event.getData().getSendText().split("\\|");
					String content = "";
					if (event.getData() != null && event.getData().getType() != null
							&& event.getData().getType().equals("02")) {
						if (contents[0].equals("02") && contents.length >= 2) {
							content = getString(R.string.red_packet_message);
						} else {
							content = event.getData().getSendText();
						}
					} else if (contents[0].equals("00") && contents.length >= 2) {
						content = getString(R.string.msg_type_image);
					} else if (contents[0].equals("01") && contents.length >= 2) {
						content = getString(R.string.msg_type_vioce);
					} else {
						content = event.getData().getSendText();
					}
					// Messages for the open group produce nothing here; for other groups the
					// session row is updated with nickname and preview, and a MessageNotifyEvent
					// carries the same preview with the nickname in brackets.
					if (!event.getgId().equals(groupId)) {
						GroupInfo info = ChatDbUtil.getGroupInfo(
								loginSession.getFenberixId(), event.getgId());
						ChatDbUtil
								.saveSession(this, loginSession.getFenberixId(),
										event.getgId(), 7, info.getName(),
										0, info.getIcon(), System
												.currentTimeMillis(), event
												.getData().getNickname()
												+ ":" + content, "", 1);
						MessageNotifyEvent messageNotifyEvent = new MessageNotifyEvent();
						messageNotifyEvent.setFenberixId(event.getgId());
						messageNotifyEvent.setType(7);
						if (event.getData() != null
								&& event.getData().getType() != null
								&& event.getData().getType().equals("02")) {
							messageNotifyEvent.setMsgContent("["
									+ event.getData().getNickname()
									+ "]:"
									+ getString(R.string.red_packet_message));
						} else if (contents[0].equals("00")
								&& contents.length >= 2) {
							messageNotifyEvent.setMsgContent("["
									+ event.getData().getNickname() + "]:"
									+ getString(R.string.msg_type_image));
						} else if (contents[0].equals("01")
								&& contents.length >= 2) {
							messageNotifyEvent.setMsgContent("["
									+ event.getData().getNickname() + "]:"
									+ getString(R.string.msg_type_vioce));
						} else {
							messageNotifyEvent.setMsgContent("["
									+ event.getData().getNickname() + "]:"
									+ event.getData().getSendText());
						}

						EventBus.getDefault().post(messageNotifyEvent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Items for other groups are ignored; this group's items go to messageHandler as what 1 with
	 * the item as obj, because this handler runs on an EventBus background thread.
	 */
	public void onGroupMessageItemAsync(GroupMessageItem event) {
		if (event.getGroupId().equals(groupId)) {
			Message msg = messageHandler.obtainMessage();
			msg.obj = event;
			msg.what = 1;
			msg.sendToTarget();
		}
	}

	/**
	 * A join in this group triggers a user info request tagged with joinUuid; only the latest
	 * join's uuid is kept, so only the answer to that request is shown.
	 */
	public void onGroupUserJoinNotifyAsync(GroupUserJoinNotify event) {
		if (event.getgId().equals(groupId)) {
			joinUuid = UuidUtil.generateUuid();
			YayaLogic.queryUserInfoReq(loginSession.getFenberixId(), event.getUser()
					.getUserId(), joinUuid);
		}
	}

	/**
	 * On success for the latest join, appends a type 12 row carrying the joined user's icon and
	 * nickname and moves the selection to the end; the owner and sender ids are the current
	 * user's.
	 */
	public void onQueryUserInfoRespMainThread(QueryUserInfoResp event) {
		Log.d(tag, "resp:" + event);
		if (event.getResult().equals(AppConstants.CODE_SUCCESS)) {
			if (joinUuid.equals(event.getUuid())) {
				GroupMessageItem item = new GroupMessageItem();
				item.setFenberixId(userInfo.getFenberixId());
				item.setGroupId(groupId);
				item.setSendId(userInfo.getFenberixId());
				item.setIcon(event.getQueryUserInfo().getIconUrl());
				item.setName(event.getQueryUserInfo().getNickName());
				item.setType(12);
				item.setTime(System.currentTimeMillis());
				messageItems.add(item);
				scrollToItem(item);
				messageListView.getRefreshableView().setSelection(messageItems.size());
			}
		}
	}

	private Handler messageHandler = new GroupDragMessageHandler(this);

	/**
	 * Null until the first join notice for this group arrives.
	 */
	private String joinUuid = null;;

	/**
	 * Finds outgoing items by the unique id set when they were sent and sets send_state to 2 on a
	 * failure code or 1 on success, then redraws the list once.
	 */
	public void onImChatGroupRespMainThread(ImChatGroupResp event) {
		Log.d(tag, event.toString() + event.getUuid());
		if (!event.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			String unique = event.getUnique();
			for (GroupMessageItem item : messageItems) {
				if (CharSequenceUtil.equals(unique, item.getUnique())) {
					int location = messageItems.indexOf(item);
					GroupMessageItem tempItem = messageItems.get(location);
					tempItem.setSend_state(2);
					messageItems.set(location, tempItem);
				}
			}
		} else {
			String unique = event.getUnique();
			for (GroupMessageItem item : messageItems) {
				if (CharSequenceUtil.equals(unique, item.getUnique())) {
					int location = messageItems.indexOf(item);
					GroupMessageItem tempItem = messageItems.get(location);
					tempItem.setSend_state(1);
					messageItems.set(location, tempItem);
					Log.d(tag, tempItem.toString());
				}
			}
		}
		messageAdapter.notifyDataSetChanged();
	}

	/**
	 * Closes the screen on any destroy response, without checking its group or result.
	 */
	public void onGroupDestroyRespMainThread(GroupDestroyResp event) {
		finish();
	}

	public void onGroupQuitRespMainThread(GroupQuitResp event) {
		finish();
	}

	/**
	 * Leaves only when the kick is for this group and the kicked id is the current user.
	 */
	public void onGroupKickNotifyMainThread(GroupKickNotify event) {
		if (event.getgId().equals(groupId) && event.getKickId() == loginSession.getFenberixId().longValue()) {
			ToastUtil.showToast(this, getString(R.string.has_been_get_out_group));
			finish();
		}
	}

	/**
	 * Answers with another uuid are ignored. The stored group icon is updated whenever info is
	 * present, even before the result is checked. On success the title and notice are refreshed
	 * and each pending screen opens with the new info; on either failure branch any pending
	 * request is dropped with the server's message.
	 */
	public void onQueryGroupInfoRespMainThread(QueryGroupInfoResp event) {
		Log.d(tag, "QueryGroupInfoResp:" + event);
		if (requestUuid.equals(event.getUuid())) {
			if (event.getQueryGroupInfo() != null) {
				ChatDbUtil.updateUserIconUrl(loginSession.getFenberixId(), groupId, event.getQueryGroupInfo().getGroupIconUrl());
			}
			progressDialog.dismiss();
			if (!GuildUtils.checkResult(event, false, getContext())) {
				if (event.getResult().equals(AppConstants.CODE_SUCCESS)) {
					if (event.getQueryGroupInfo() != null) {
						queryGroupInfo = event.getQueryGroupInfo();
						initTitleBar();
						refreshNotice();
						if (pendingMemberList) {
							pendingMemberList = false;
							Intent intent = new Intent(getContext(), GroupMemberListActivity1.class);
							intent.putExtra("GROUPINFO", queryGroupInfo);
							startActivity(intent);
						}
						if (pendingTopic) {
							pendingTopic = false;
							Intent intent = new Intent(getContext(), TopicSubjectBar.class);
							intent.putExtra("manager", isManager());
							intent.putExtra("name", queryGroupInfo.getGroupName());
							intent.putExtra("topic",
									AppConstants.buildKey("groupId", groupId));
							startActivity(intent);
						}
						if (pendingGroupInfo) {
							pendingGroupInfo = false;
							Intent intent = new Intent(getContext(), GroupInfoActivity.class);
							intent.putExtra("groupInfo", queryGroupInfo);
							startActivity(intent);
						}
					}
				} else {
					if (pendingMemberList || pendingTopic || pendingGroupInfo) {
						pendingMemberList = false;
						pendingTopic = false;
						pendingGroupInfo = false;
						showToast(event.getMsg());
					}
				}
			} else {
				if (pendingTopic || pendingMemberList || pendingGroupInfo) {
					pendingTopic = false;
					pendingMemberList = false;
					pendingGroupInfo = false;
					showToast(event.getResultMsg());
				}
			}
		}
	}

	/**
	 * On success marks the cached group info as signed in with "1" and stores the returned sign-in
	 * count.
	 */
	public void onGroupSignInRespMainThread(GroupSignInResp event) {
		if (GuildUtils.isSuccessCode(event.getResult())) {
			if (queryGroupInfo != null) {
				queryGroupInfo.setIsSignIn("1");
				queryGroupInfo.setTodaySignInCount(event.getSigninCount());
			}
		}
	}

	/**
	 * Applies only fields that are present or non-blank to the cached info; a new name updates the
	 * title, a new icon is loaded into the user info button, and a new notice is shown in the
	 * banner even if it was closed.
	 */
	public void onGroupSetNotifyMainThread(GroupSetNotify event) {
		Log.d(tag, "notify:" + event);
		if (event.getGroupId().equals(groupId)) {
			if (event.getVerify() != null) {
				if (queryGroupInfo != null) {
					queryGroupInfo.setVerify(String.valueOf(event.getVerify()));
				}
			}
			if (queryGroupInfo != null) {
				if (TextUtil.isNotBlank(event.getName())) {
					queryGroupInfo.setGroupName(event.getName());
					titleBar.setTitle(event.getName());
				}
				if (TextUtil.isNotBlank(event.getIcon())) {
					queryGroupInfo.setGroupIconUrl(event.getIcon());
					ImageLoaderUtils
							.displayImageWithOptions(queryGroupInfo.getGroupIconUrl(), userInfoButton, DisplayOptions
									.buildOptions(R.drawable.default_group_squ,
											100));
				}
				if (TextUtil.isNotBlank(event.getDescription())) {
					queryGroupInfo.setDescription(event.getDescription());
				}
				if (TextUtil.isNotBlank(event.getNotice())) {
					queryGroupInfo.setGroupNotice(event.getNotice());
					msgContentText.setText(event.getNotice());
					msgView.setVisibility(View.VISIBLE);
				}
			}

		}
	}

	/**
	 * Only red packets with belongType "2" and this group's id are turned into an outgoing red
	 * packet message.
	 */
	public void onAddRedPacketNotifyMainThread(AddRedPacketNotify event) {
		Log.d(tag, "AddRedPacketNotify:" + event);
		if (event != null) {
			if (event.getBelongType().equals("2")) {
				if (event.getBelongId().equals(groupId)) {
					sendRedPacketMessage(event.getPacketId(), event.getContent());
				}
			}
		}
	}

	/**
	 * A notice of type "1" with a packet id requests the full detail and shows the progress dialog
	 * until the response arrives.
	 */
	public void onQueryRedPacketDetailNotifyMainThread(QueryRedPacketDetailNotify event) {
		Log.d(tag, "QueryRedPacketDetailNotify:" + event);
		if (event != null && event.getPacketId() != null && event.getType().equals("1")) {
			RedPacketLogic.queryRedPacketDetailReq(loginSession.getFenberixId(), event.getPacketId());
			progressDialog.show();
		}
	}

	/**
	 * A packet already in STATE_AFTER opens the detail screen; any other state opens the red
	 * packet dialog whose click listener can go on to receive it.
	 */
	public void onQueryRedPacketDetailRespMainThread(QueryRedPacketDetailResp event) {
		Log.d(tag, "QueryRedPacketDetailResp:" + event);
		progressDialog.dismiss();
		if (!GuildUtils.checkResult(event, true, GroupDragActivity.this)) {
			if (GuildUtils.isSuccessCode(event.getResult())) {
				if (event.getQueryRedPacketDetail() != null) {
					if (event.getQueryRedPacketDetail().getState().equals(RedPacketState.STATE_AFTER)) {
						Intent intent = new Intent(getContext(), RedPacketDetailActivity.class);
						intent.putExtra("detail", event.getQueryRedPacketDetail());
						startActivity(intent);
					} else {
						redPacketDialog = new RedPacketDialog(getContext(), event.getQueryRedPacketDetail(),
								new GroupRedPacketClickListener(this));
						redPacketDialog.show();
					}
				}
			} else {
				showToast(event.getMsg());
			}
		}
	}

	/**
	 * Only the response whose uuid equals receiveUuid is handled. A non-zero price is written into
	 * redPacketDetail with STATE_AFTER and shown on the detail screen; a null or zero price, or
	 * result TYPE_20029, marks the packet over, either in the open dialog or in a new dialog
	 * without a listener.
	 */
	public void onReceiveRedPacketRespMainThread(ReceiveRedPacketResp event) {
		Log.d(tag, "ReceiveRedPacketResp:" + event);
		if (event.getUuid().equals(receiveUuid)) {
			progressDialog.dismiss();
			if (!GuildUtils.checkResult(event, true, GroupDragActivity.this)) {
				if (GuildUtils.isSuccessCode(event.getResult())) {
					if (event.getPrice() != null && event.getPrice() != 0) {
						if (redPacketDialog != null) {
							redPacketDialog.dismiss();
						}
						redPacketDetail.setUserPrice(event.getPrice());
						redPacketDetail.setState(RedPacketState.STATE_AFTER);
						Intent intent = new Intent(getContext(), RedPacketDetailActivity.class);
						intent.putExtra("detail", redPacketDetail);
						startActivity(intent);
					} else {
						if (redPacketDialog != null && redPacketDialog.isShowing()) {
							redPacketDialog.setState(RedPacketState.STATE_OVER);
						} else {
							if (redPacketDetail != null) {
								redPacketDetail.setState(RedPacketState.STATE_OVER);
								redPacketDialog = new RedPacketDialog(getContext(), redPacketDetail, null);
								redPacketDialog.show();
							}
						}
					}
				} else if (event.getResult().equals(AppConstants.TYPE_20029)) {
					if (redPacketDialog != null && redPacketDialog.isShowing()) {
						redPacketDialog.setState(RedPacketState.STATE_OVER);
					} else {
						if (redPacketDetail != null) {
							redPacketDetail.setState(RedPacketState.STATE_OVER);
							redPacketDialog = new RedPacketDialog(getContext(), redPacketDetail, null);
							redPacketDialog.show();
						}
					}
				} else {
					showToast("" + event.getMsg());
				}
			}
		}
	}

	/**
	 * An empty or all-space message only shows a toast, and a zero user id sends nothing at all.
	 * The session row is saved first with the account nickname even when a group alias exists; the
	 * message item then goes out with send_state 0 and a fresh unique id that
	 * onImChatGroupRespMainThread later matches.
	 */
	private void sendTextMessage(String messageContent) {
		if (CharSequenceUtil.isEmpty(messageContent)) {
			ToastUtil.showToast(this, getString(R.string.content_is_null));
		} else {
			if (loginSession.getFenberixId() == 0) {
			} else {
				messageEdit.setText("");
				ChatDbUtil.saveSession(this, userInfo.getFenberixId(),
						groupId, 7, groupData.getName(),
						0, groupData.getIcon(), System.currentTimeMillis(),
						userInfo.getNickName() + ":" + messageContent, "", 0);
				if (isFirstSend) {
					isFirstSend = false;
					GroupMessageItem item = new GroupMessageItem();
					item.setFenberixId(userInfo.getFenberixId());
					item.setGroupId(groupId);
					item.setSendId(userInfo.getFenberixId());
					item.setIcon(userInfo.getIconUrl());
					item.setName(userInfo.getNickName());
					item.setType(3);
					item.setTime(System.currentTimeMillis());
					messageItems.add(item);
					scrollToItem(item);
				}
				GroupMessageItem item = new GroupMessageItem();
				item.setFenberixId(userInfo.getFenberixId());
				item.setGroupId(groupId);
				item.setSendId(userInfo.getFenberixId());
				item.setIcon(userInfo.getIconUrl());
				if (TextUtil.isNotBlank(groupNickName)) {
					item.setName(groupNickName);
				} else {
					item.setName(userInfo.getNickName());
				}
				item.setType(2);
				item.setText(messageContent);
				item.setRead_state(1);
				item.setSend_state(0);
				item.setTime(System.currentTimeMillis());
				item.setUnique(UuidUtil.generateUuid());
				item.setWealth(loginSession.getWealth());
				messageItems.add(item);
				scrollToItem(item);
				Log.d(tag, "size:" + messageAdapter.getCount());
				messageListView.getRefreshableView().setSelection(messageAdapter.getCount());
				Log.d(tag, "size2:" + messageAdapter.getCount());
				// Posting the item as a SendGroupMessageEvent is the only send step here; its
				// send_state stays 0 until a send response arrives.
				EventBus.getDefault().post(new SendGroupMessageEvent(item));
			}
		}
	}

	/**
	 * Same flow as a text message without the first-send row; the item text has the form
	 * local|path|ratio, for example local|/sdcard/a.jpg|1.5.
	 */
	private void sendImageMessage(String imageMessage) {
		ChatDbUtil.saveSession(this, userInfo.getFenberixId(),
				groupId, 7, groupData.getName(),
				0, groupData.getIcon(),
				System.currentTimeMillis(), userInfo.getNickName()
						+ ":" + getString(R.string.msg_type_image),
				"", 0);
		// Aspect ratio of the local image, stored in the item text as the third field.
		float aspectRatio = ImageUtil.getAspectRatio(imageMessage);

		GroupMessageItem item = new GroupMessageItem();
		item.setFenberixId(loginSession.getFenberixId());
		item.setGroupId(groupId);
		item.setSendId(loginSession.getFenberixId());
		item.setIcon(userInfo.getIconUrl());
		if (TextUtil.isNotBlank(groupNickName)) {
			item.setName(groupNickName);
		} else {
			item.setName(userInfo.getNickName());
		}
		item.setType(0);
		item.setText("local|" + imageMessage + "|" + aspectRatio);
		item.setRead_state(1);
		item.setSend_state(0);
		item.setTime(System.currentTimeMillis());
		item.setUnique(UuidUtil.generateUuid());
		item.setWealth(loginSession.getWealth());
		messageItems.add(item);
		scrollToItem(item);
		messageListView.getRefreshableView().setSelection(messageAdapter.getCount());
		EventBus.getDefault().post(new SendGroupMessageEvent(item));
	}

	/**
	 * Adds the red packet item to the list and writes it straight into the database; unlike text
	 * and images, no SendGroupMessageEvent is posted.
	 */
	private void sendRedPacketMessage(Long packetId, String content) {
		GroupMessageItem item = new GroupMessageItem();
		item.setFenberixId(loginSession.getFenberixId());
		item.setGroupId(groupId);
		item.setSendId(loginSession.getFenberixId());
		item.setIcon(userInfo.getIconUrl());

		if (TextUtil.isNotBlank(groupNickName)) {
			item.setName(groupNickName);
		} else {
			item.setName(userInfo.getNickName());
		}

		item.setType(8);
		// Example: packet 42 with content hello gives "02|42|hello", the same 02 prefix
		// onGroupMsgNotifyAsync checks for red packets.
		item.setText("02" + "|" + packetId + "|" + content);
		item.setRead_state(1);
		item.setSend_state(0);
		item.setTime(System.currentTimeMillis());
		item.setUnique(UuidUtil.generateUuid());
		item.setWealth(loginSession.getWealth());
		messageItems.add(item);
		scrollToItem(item);
		messageListView.getRefreshableView().setSelection(messageAdapter.getCount());
		ChatDbUtil.insertGroupMessage(getContext(), item);
		ChatDbUtil.saveSession(this, userInfo.getFenberixId(),
				groupId, 7, groupData.getName(),
				0, groupData.getIcon(),
				System.currentTimeMillis(), userInfo.getNickName()
						+ ":" + getString(R.string.red_packet_message), "", 0);
	}

	/**
	 * stopRecord runs first so any recording still open ends before a new one starts; the overlay
	 * and the 60-second countdown begin before recording does, and playback is stopped so it is
	 * not picked up.
	 */
	private void startVoiceRecord() {
		Log.d(tag, "按下录音");
		recordService.stopRecord();
		showVoiceState();
		startRecordTimer();
		if (playService.isPlaying()) {
			playService.stopAudio();
		}
		recordService.startRecord(new VoiceRecordListener(this), 1, 1000, 60 * 1000);
	}

}
