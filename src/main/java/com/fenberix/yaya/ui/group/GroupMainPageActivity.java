/*
 * Shows one group's home page: it reads the group id from the launching intent, asks the server
 * for the group's info, and loads the group's topic feed over HTTP. Server replies and group
 * notifications arrive through EventBus handlers, which fill the header and switch between join
 * and sign-in controls by the user's role. They also keep the latest-message panel and the stored
 * groupInfo model current. Clicks either open other group screens with the group id, or send join,
 * quit and sign-in requests while progressDialog is shown until the reply arrives. Public static
 * flags, settable by other screens, tell onResume which part of the topic list to reload.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.AvatarGridAdapter;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.ui.bar.TopicSubjectHeadView;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.ui.photo.PhotoMActivity;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupMainPageActivity extends BaseActivity implements View.OnClickListener {
	String logTag = GroupMainPageActivity.class.getName();
	
	private View emptyContainer;
	private TextView emptyTextView;
	private View msgView;
	private TextView titleView;
	private TextView msgTitleView;
	private TextView msgContentView;
	PullToRefreshScrollView refreshScrollView;
	ImageView groupIconView;
	
	private TextView groupNameView;
	private TextView groupDescView;
	private TextView groupRankView;
	private View hasPlayView;
	private TextView signCountView;
	private Button signButton;
	private Button joinButton;
	private Button quitButton;
	private View gameView;
	private View giftView;
	private View memberView;
	private View picView;
	private View settingView;
	private View girlView;
	private View signInListView;

	private GridView gridView;
	private TextView emptyGridView;
	private AvatarGridAdapter memberAdapter;
	
	
	/**
	 * Null until a successful group info reply is stored; notification handlers change this object
	 * in place, so later clicks such as join read the updated verify value.
	 */
	private QueryGroupInfo groupInfo;
	/**
	 * Falls back to -1 when the intent carries no "groupId" extra; every request and every
	 * notification filter on this page uses this id.
	 */
	long groupId;
	/**
	 * Request id of the latest sign-in users query; replies carrying any other id are ignored.
	 */
	private String signInUuid;
	
	/**
	 * Passed to memberAdapter at creation; the sign-in users handler refills this list and then
	 * calls notifyDataSetChanged.
	 */
	private List<QueryUserInfo> memberList = new ArrayList<QueryUserInfo>();
	
	private ImageView bbsIcon;
    UserMenuDialog bbsPopup;
	private ListView topicListView;
	private TopicSubjectHeadView topicHeadView;
	GuildTopicListAdapter topicAdapter;
	/**
	 * Topic entries shown by topicAdapter; onResume removes the entry at selectedIndex from here
	 * and hands the list back through setSubjects.
	 */
	List<QuerySubject> subjects = new ArrayList<QuerySubject>();
	private boolean topicLoading = false;
    private boolean topicHasMore = true;
	
	/**
	 * -1 means no topic is selected; onResume uses the index to delete or reload a single topic.
	 */
	int selectedIndex = -1;
	
	/**
	 * Paging cursor sent as maxId; null asks for the newest page, and a list refresh resets it to
	 * null.
	 */
	Long maxTopicId = null;
	private Long topicPageCount = 5L;
	/**
	 * These flags are static, so they outlive any single page instance; onCreate clears them, and
	 * onResume consumes each one and resets it.
	 */
	public static boolean needDeleteRefresh = false;// 是否删除发言条目
	public static boolean needItemRefresh = false; // 更新发言条目
	public static boolean needListRefresh = false; // 更新发言列表
	public static boolean needHeadRefresh = false; // 更新头部视图
	
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only while a page exists.
	 */
	public static GroupMainPageActivity sInstance;// 当前页面实例
	
	/**
	 * Built from "groupId" and the id, and used as the topic key by both the head view and every
	 * topic request.
	 */
	String topicKey;

	Handler handler = new GroupMainPageHandler(this);

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_main_page_activity);
		groupId = this.getIntent().getLongExtra("groupId", -1L);
		// A missing id gets a toast and a finish() request.
		if (groupId == -1L) {
			showToast(getString(R.string.lack_of_data));
			finish();
		}
		sInstance = this;
		needDeleteRefresh = false;
		needItemRefresh = false;
		needListRefresh = false;
		needHeadRefresh = false;
		topicKey = AppConstants.buildKey("groupId", groupId);
		// In this EventBus version each registered name is a method prefix, and the handlers below
		// end in MainThread, so the bus delivers them on the UI thread where they can touch views.
		EventBus.getDefault().register(this, "onQueryGroupInfoResp");
		EventBus.getDefault().register(this, "onGroupApplyResp");
		EventBus.getDefault().register(this, "onGroupSignInResp");
		EventBus.getDefault().register(this, "onQueryGroupSignInUsersResp");
		EventBus.getDefault().register(this, "onGroupQuitResp");
		EventBus.getDefault().register(this, "onGroupSetRoleNotify");
		EventBus.getDefault().register(this, "onGroupMsgNotify");
		EventBus.getDefault().register(this, "onSendGroupMessageEvent");
		EventBus.getDefault().register(this, "onSetGroupNeedApplyResp");
		EventBus.getDefault().register(this, "onGroupSetNotify");
		initViews();
		requestGroupInfo();
		loadTopicPage(maxTopicId);
		this.getIntent().getBooleanExtra("ShowRoomBindPhoneDialog", false);
	}
	
	/**
	 * The query carries the phone's id; the loading text replaces any retry prompt, and removing
	 * the click listener stops retries until a failed reply attaches it again.
	 */
	private void requestGroupInfo() {
		GroupEsbLogic.queryGroupInfoReq(userManager.getFenberixId(), groupId, UuidUtil.getPhoneUuid());
		emptyTextView.setText(R.string.loading_data);
		emptyTextView.setOnClickListener(null);
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		emptyContainer = findViewById(R.id.view_empty);
		emptyTextView = (TextView) findViewById(R.id.tv_emptyView);
		msgView = findViewById(R.id.view_msg);
		titleView = (TextView) findViewById(R.id.tv_title);
		msgTitleView = (TextView) findViewById(R.id.tv_msg_title);
		msgContentView = (TextView) findViewById(R.id.tv_msg_content);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
		// BOTH enables pulling from the top and from the bottom; GroupMainScrollRefreshListener
		// receives either gesture.
		refreshScrollView.setMode(Mode.BOTH);
		refreshScrollView.setOnRefreshListener(new GroupMainScrollRefreshListener(this));
		groupIconView = (ImageView) findViewById(R.id.iv_group_icon);
		groupNameView = (TextView) findViewById(R.id.tv_group_name);
		groupDescView = (TextView) findViewById(R.id.tv_group_description);
		groupRankView = (TextView) findViewById(R.id.tv_group_rank);
		hasPlayView = findViewById(R.id.view_has_play);
		hasPlayView.setOnClickListener(this);
		signCountView = (TextView) findViewById(R.id.tv_sign_count);
		signButton = (Button) findViewById(R.id.btn_sign);
		joinButton = (Button) findViewById(R.id.btn_join);
		quitButton = (Button) findViewById(R.id.btn_quit);
		signButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
		gameView = findViewById(R.id.view_game);
		giftView = findViewById(R.id.view_gift);
		memberView = findViewById(R.id.view_member);
		picView = findViewById(R.id.view_pic);
		settingView = findViewById(R.id.view_setting);
		girlView = findViewById(R.id.view_girl);
		signInListView = findViewById(R.id.view_signin_list);
		
		// The grid takes 80% of the screen width, and each avatar cell is 44dp wide; the column
		// count truncates, e.g. 864 px over 132 px cells is 6.54, giving 6 columns.
		int mTotalWidth = (int) (DensityUtil.getScreenWidth(this)*0.80);
		int paddingWidth = DensityUtil.dip2px(this, 44);
		int columnNum = mTotalWidth / paddingWidth;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mTotalWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		
		emptyGridView = (TextView) findViewById(R.id.emptyView_grid);
		// The adapter gets the same cell width and column count as the grid, so its cells line up
		// with the columns set below.
		memberAdapter = new AvatarGridAdapter(this, memberList, paddingWidth, columnNum);
		
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setLayoutParams(params);
		gridView.setNumColumns(columnNum);
		gridView.setEmptyView(emptyGridView);
		gridView.setSelector(R.color.transparent);
		gridView.setAdapter(memberAdapter);
		
		bbsIcon = (ImageView) findViewById(R.id.iv_bbs);
		bbsIcon.setOnClickListener(this);
		// The popup offers two actions with ids 1 and 2; GroupMainPageActionClickListener receives
		// the same list to map a tapped item back to its action.
		this.bbsPopup = new UserMenuDialog(this);
        List<ActionItem> actionItems = new ArrayList<ActionItem>();
        actionItems.add(new ActionItem(this.getString(R.string.text_subject), 1));
        actionItems.add(new ActionItem(this.getString(R.string.voice_subject), 2));
        this.bbsPopup.setItems(actionItems);
        this.bbsPopup.setOnItemClickListener(new GroupMainPageActionClickListener(this,actionItems));
		topicListView = (ListView) findViewById(R.id.listView);
		// A transparent divider 4dp tall acts only as spacing between topics.
		topicListView.setDivider(this.getResources().getDrawable(R.color.transparent));
		int paddingPx = DensityUtil.dip2px(this, 4);
		topicListView.setDividerHeight(paddingPx);
		topicHeadView = new TopicSubjectHeadView(this, topicKey, userManager, false);
		// The head view is added as a non-selectable header before setAdapter; older Android
		// versions reject addHeaderView after the adapter is set.
		topicListView.addHeaderView(topicHeadView, null, false);
		topicAdapter = new GuildTopicListAdapter(this, subjects, this, userManager, null);
		// GroupMainPageSubjectClickListener handles image taps inside topics, and
		// GroupMainPageSubjectItemClickListener handles whole-item taps.
		topicAdapter.setOnAddImageListener(new GroupMainPageSubjectClickListener(this));
		topicListView.setAdapter(topicAdapter);
		topicListView.setOnItemClickListener(new GroupMainPageSubjectItemClickListener(this));
	}
	
	/**
	 * Does nothing while groupInfo is null; otherwise it fills each field, uses fixed fallback
	 * texts for blank values, then picks the controls by role.
	 */
	private void bindGroupInfo() {
		if (null != groupInfo) {
			gameView.setOnClickListener(this);
			giftView.setOnClickListener(this);
			memberView.setOnClickListener(this);
			picView.setOnClickListener(this);
			settingView.setOnClickListener(this);
			girlView.setOnClickListener(this);
			signInListView.setOnClickListener(this);
			// Hides the loading or retry view and shows the notice panel.
			emptyContainer.setVisibility(View.GONE);
			msgView.setVisibility(View.VISIBLE);
			if (topicHeadView != null) {
				// isAdminRole is safe to call here because groupInfo was checked above.
				topicHeadView.setManagerMode(isAdminRole());
			}
			if (TextUtil.isNotBlank(groupInfo.getGroupName())) {
				titleView.setText(groupInfo.getGroupName());
				groupNameView.setText(groupInfo.getGroupName());
			} else {
				titleView.setText("");
				groupNameView.setText("");
			}
			msgTitleView.setText(getString(R.string.group_notice));
			if (TextUtil.isNotBlank(groupInfo.getGroupNotice())) {
				msgContentView.setText(groupInfo.getGroupNotice());
			} else {
				msgContentView.setText(R.string.group_notice_null);
			}
			ImageLoaderUtils.displayImage(groupInfo.getGroupIconUrl(), groupIconView,
					DisplayOptions.groupIconOptions());
			if (TextUtil.isNotBlank(groupInfo.getDescription())) {
				groupDescView.setText(groupInfo.getDescription());
			} else {
				groupDescView.setText(R.string.group_description_null);
			}
			// A missing rank shows as the rank label followed by "0"; likewise a missing sign-in
			// count shows as 0.
			if (null != groupInfo.getExpRank()) {
				groupRankView.setText(getString(R.string.group_rank) + groupInfo.getExpRank());
			} else {
				groupRankView.setText(getString(R.string.group_rank) + "0");
			}
			if (null != groupInfo.getTodaySignInCount()) {
				signCountView.setText(getString(R.string.already_signed_someone, groupInfo.getTodaySignInCount()));
			} else {
				signCountView.setText(getString(R.string.already_signed_someone, 0));
			}
			// A missing role is handled like role 10: join is shown, sign-in and the topic icon
			// are hidden, and settings becomes INVISIBLE, so it keeps its layout space. The quit
			// button ends up GONE in every branch.
			if (null != groupInfo.getRoleId()) {
				// 10 为游客身份
				if (groupInfo.getRoleId().intValue() != 10) {
					joinButton.setVisibility(View.GONE);
					quitButton.setVisibility(View.GONE);
					signButton.setVisibility(View.VISIBLE);
					// Only an isSignIn of "1" disables the button; any other value leaves it as
					// the layout set it.
					if (null != groupInfo.getIsSignIn() && groupInfo.getIsSignIn().equals("1")) {
						signButton.setClickable(false);
						signButton.setEnabled(false);
						signButton.setText(getString(R.string.signed));
					}
					bbsIcon.setVisibility(View.VISIBLE);
				} else {
					settingView.setVisibility(View.INVISIBLE);
					joinButton.setVisibility(View.VISIBLE);
					quitButton.setVisibility(View.GONE);
					signButton.setVisibility(View.GONE);
					bbsIcon.setVisibility(View.GONE);
				}
			} else {
				settingView.setVisibility(View.INVISIBLE);
				joinButton.setVisibility(View.VISIBLE);
				quitButton.setVisibility(View.GONE);
				signButton.setVisibility(View.GONE);
				bbsIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the group's icon in the given view, once the group info is known.
	 */
	void showGroupIcon(ImageView iconView) {
		if (null != groupInfo) {
			ImageLoaderUtils.displayImage(groupInfo.getGroupIconUrl(), iconView,
					DisplayOptions.groupIconOptions());
		}
	}
	
	/**
	 * When GuildUtils.checkResult returns true, the reply is not used and the empty view becomes a
	 * tap-to-retry prompt. A success code with info binds it, a success code without info closes
	 * the page, and any other code shows the server message and the retry prompt.
	 */
	public void onQueryGroupInfoRespMainThread(QueryGroupInfoResp resp) {
		Logger.log(logTag, "QueryGroupInfoResp:"+resp);
		if (GuildUtils.checkResult(resp, true, this)) {
			emptyTextView.setText(getString(R.string.load_click_try_again));
			emptyTextView.setOnClickListener(this);
			return;
		}
		if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (null != resp.getQueryGroupInfo()) {
				groupInfo = resp.getQueryGroupInfo();
				bindGroupInfo();
			} else {
				showToast(R.string.group_null);
				finish();
			}
		} else {
			showToast(resp.getMsg() + "");
			emptyTextView.setText(getString(R.string.load_click_try_again));
			emptyTextView.setOnClickListener(this);
		}
	}

	/**
	 * The reply is checked in three steps: a failed result code shows its message, then an error
	 * number shows as "number:error". Otherwise, with verify "1" the page relaunches itself for
	 * the same id and finishes, so the fresh load reflects the new membership; with any other
	 * verify value it shows the request-sent tip.
	 */
	public void onGroupApplyRespMainThread(GroupApplyResp resp) {
		Logger.log(logTag, "onGroupApplyRespMainThread :"+resp);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(GroupMainPageActivity.this, resp.getResultMsg());
		} else {
			if (resp.getErrorNo() != null) {
				ToastUtil.showToast(GroupMainPageActivity.this, resp.getErrorNo()+":"+resp.getError());
			} else {
				if (groupInfo.getVerify().equals("1")) {
					Intent intent = new Intent(getContext(), GroupMainPageActivity.class);
					intent.putExtra("groupId", groupId);
					startActivity(intent);
					finish();
				} else {
					ToastUtil.showToast(GroupMainPageActivity.this, getString(R.string.request_already_send_tip));
				}
			}
		}
	}

	public void onQueryGroupSignInUsersRespMainThread(QueryGroupSignInUsersResp resp) {
		// A null or empty user list leaves the current grid unchanged instead of clearing it.
		if (signInUuid != null && signInUuid.equals(resp.getUuid())) {
			if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
				memberList.clear();
				memberList.addAll(resp.getQueryUserInfos());
				memberAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * On success a fresh uuid is stored before the sign-in users query, so only that query's reply
	 * updates the grid; the button is then locked in its signed state.
	 */
	public void onGroupSignInRespMainThread(GroupSignInResp resp) {
		progressDialog.dismiss();
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(GroupMainPageActivity.this, resp.getResultMsg());
		} else {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				showToast(R.string.signin_success);
				signInUuid = UuidUtil.generateUuid();
				GroupEsbLogic.queryGroupSignInUsersReq(userManager.getFenberixId(), groupId, 0, 8, signInUuid);
				signButton.setEnabled(false);
				signButton.setClickable(false);
				signButton.setText(getString(R.string.signed));
			} else {
				showToast(resp.getMsg());
			}
		}
	}

	/**
	 * On success this user's local records for the group are deleted: the group, its messages, its
	 * users and its session. Then the page closes.
	 */
	public void onGroupQuitRespMainThread(GroupQuitResp resp) {
		
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(GroupMainPageActivity.this, resp.getResultMsg());
		} else {
			ChatDbUtil
					.deleteGroup(userManager.getFenberixId(), groupId);
			ChatDbUtil.deleteGroupMessages(userManager.getFenberixId(), groupId);
			ChatDbUtil.deleteGroupUsers(userManager.getFenberixId(), groupId);
			ChatDbUtil.deleteSession(userManager.getFenberixId(), groupId,
					7);
			finish();
		}
	
	}
	
	
	/**
	 * Cancel only dismisses the dialog; confirm hands the typed text, the group info and the
	 * dialog to GroupApplyClickListener.
	 */
	private void showJoinDialog(final QueryGroupInfo info) {
		final Dialog dialog = new Dialog(this, R.style.dialog2);
		dialog.setContentView(R.layout.add_friend_dialog);
		dialog.setCancelable(true);
		TextView title = (TextView) dialog.findViewById(R.id.tv_title);
		title.setText(getString(R.string.group_join));
		final EditText input = (EditText) dialog.findViewById(R.id.dt_input);
		input.setHint(getString(R.string.please_input_auth_msg));
		
		Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
		Button confirm = (Button) dialog.findViewById(R.id.btn_conform);
		confirm.setOnClickListener(new GroupApplyClickListener(this, input, info,
				dialog));
		dialog.show();
	}
	/**
	 * The role byte is widened to int; only the stored model changes here, and the visible
	 * controls are not rebuilt.
	 */
	public void onGroupSetRoleNotifyMainThread(GroupSetRoleNotify notify) {
		if (null != notify && null != notify.getByUserId() && null != groupInfo
				&& notify.getByUserId().equals(userManager.getFenberixId())) {
			// Applies the new role only when the notification names the current user and groupInfo
			// has already been loaded.
			groupInfo.setRoleId((int) notify.getRole().byteValue());
		}
	}
	public void onGroupMsgNotifyMainThread(GroupMsgNotify notify) {
		// Notifications for other groups, and those without data, are ignored.
		if (null != notify && notify.getgId().equals(groupId) && notify.getData() != null) {
			String sendText = notify.getData().getSendText();
			String message = "";
			// split takes a regex, so the pipe is escaped. "00|x" shows the image label, "01|x"
			// shows the voice label, and "hello" splits to one part and is shown as is. A text
			// made only of separators, such as "|", splits to an empty array and leaves the
			// message empty.
			String[] pp = sendText.split("\\|");
			if ((pp.length>0)) {
				if (pp[0].equals("00") && pp.length >= 2) {
					  message = getString(R.string.msg_type_image);
				}else if(pp[0].equals("01") && pp.length >= 2){
					message = getString(R.string.msg_type_vioce);
				}else{
					message = notify.getData().getSendText();
				}
			}
			if (null != msgContentView && null != msgTitleView) {
				msgTitleView.setText(R.string.group_message);
				msgContentView.setText(notify.getData().getNickname() + ": " + message);
				// In message mode the panel becomes clickable; onClick sends view_msg through to
				// the same screen as view_has_play.
				msgView.setOnClickListener(this);
			}
		}
	}
	public void onSendGroupMessageEventMainThread(SendGroupMessageEvent event) {
		if (null != event && null != event.getItem()) {
			GroupMessageItem item = event.getItem();
			// Type 0 shows the image label, 1 the voice label, and 2 the item's text; any other
			// type shows an empty message after the name.
			if (item.getGroupId().equals(groupId)) {
				String message = "";
			       switch(item.getType())
			       {
			           case 0:
			        	   message = getString(R.string.msg_type_image);
			               break;
			           case 1:
			        	   message = getString(R.string.msg_type_vioce);
			               break;
			           case 2:
			        	   message = item.getText();
			               break;
			           default:
			               break;
			      }
				if (null != msgContentView && null != msgTitleView) {
					msgTitleView.setText(R.string.group_message);
					msgContentView.setText(item.getName() + ": " + message);
					msgView.setOnClickListener(this);
				}
			}
		}
	}
	
	/**
	 * Only the stored verify value changes, which decides the next join attempt's path.
	 */
	public void onSetGroupNeedApplyRespMainThread(SetGroupNeedApplyResp resp) {
		if (null != resp && resp.getGroupId().equals(groupId)
				&& null != resp.getNeedApply()) {
			groupInfo.setVerify(resp.getNeedApply());
		}
	}
	/**
	 * Each non-blank field replaces both the model value and its view; a notice switches the panel
	 * back to notice mode and removes its click listener, so tapping it no longer opens the drag
	 * screen.
	 */
	public void onGroupSetNotifyMainThread(GroupSetNotify notify) {
		Logger.log(logTag, "notify:"+notify);
		if (notify.getGroupId().equals(groupId)) {
			if (null != notify.getVerify()) {
				groupInfo.setVerify(String.valueOf(notify.getVerify()));
			}
			if (TextUtil.isNotBlank(notify.getName())) {
				groupInfo.setGroupName(notify.getName());
				titleView.setText(notify.getName());
				groupNameView.setText(notify.getName());
			}
			if (TextUtil.isNotBlank(notify.getIcon())) {
				groupInfo.setGroupIconUrl(notify.getIcon());
				ImageLoaderUtils.displayImage(groupInfo.getGroupIconUrl(), groupIconView,
						DisplayOptions.groupIconOptions());
			}
			if (TextUtil.isNotBlank(notify.getDescription())) {
				groupInfo.setDescription(notify.getDescription());
				groupDescView.setText(notify.getDescription());
			}
			if (TextUtil.isNotBlank(notify.getNotice())) {
				groupInfo.setGroupNotice(notify.getNotice());
				msgTitleView.setText(R.string.group_notice);
				msgContentView.setText(notify.getNotice());
				msgView.setOnClickListener(null);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each target screen reads its own extra key, which is why the keys differ ("groupid",
		// "Groupid", "GROUPINFO", "groupInfo"); each key has to match what the receiving screen
		// reads.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.view_msg:
		case R.id.view_has_play://群组拖拽对战
			Intent dt = new Intent(getContext(),GroupDragActivity.class);
			dt.putExtra(GroupDragActivity.groupIdKey, groupId);
			startActivity(dt);
			break;
		case R.id.view_game: //进入游戏房间中 
			Intent gidt = new Intent(getContext(),GroupGameActivity.class);
			gidt.putExtra("groupid", groupInfo.getGroupId());
			startActivity(gidt);
			break;
		case R.id.view_member: //群成员;
			Intent intent = new Intent(getContext(),GroupMemberListActivity1.class);
			intent.putExtra("GROUPINFO", groupInfo);
			startActivity(intent);
			break;
		case R.id.view_pic: //群相册
			Intent picIntent = new Intent(getContext(), PhotoMActivity.class);
			picIntent.putExtra("type", "4");
			picIntent.putExtra("belongId", groupId);
			startActivity(picIntent);
			break;
		case R.id.view_gift: //群礼包
			Intent sintent = new Intent(getContext(), GroupGiftActivity.class);
			sintent.putExtra("Groupid", groupInfo.getGroupId());
			startActivity(sintent);
			
			break;
		case R.id.view_setting: //群信息
			Intent setting = new Intent(getContext(),GroupInfoActivity.class);
			setting.putExtra("groupInfo", groupInfo);
			startActivity(setting);
			break;

		
		case R.id.btn_join:
			// Verify "1" sends the apply request directly with a null message; "3" opens the
			// dialog to collect one; any other value shows the cannot-join toast; a null verify
			// does nothing.
			if (groupInfo.getVerify() != null) {
				if (groupInfo.getVerify().equals("1")) {
					GroupLogic.groupApplyReq(groupInfo.getGroupId(),
							userManager.getFenberixId(), null,userManager.getNickname(),userManager.getUserInfo().getIconUrl());
					progressDialog.show();
				} else if (groupInfo.getVerify().equals("3")) {
					showJoinDialog(groupInfo);
				} else {
					showToast(getString(R.string.group_can_not_join));
				}
			}	
			break;
		case R.id.btn_quit:
			GroupLogic.groupQuitReq(groupId,
					userManager.getFenberixId());
			progressDialog.show();
			break;
		case R.id.iv_bbs:
			this.bbsPopup.show();
			break;
		// Reachable only after a failed reply has attached this listener to the empty view.
		case R.id.tv_emptyView:
			requestGroupInfo();
			break;
		case R.id.btn_sign:
			// The progress dialog stays up until onGroupSignInRespMainThread dismisses it.
			GroupEsbLogic.groupSignInReq(userManager.getFenberixId(), groupId);
			progressDialog.show();
			break;
		case R.id.view_signin_list:
			Intent signin = new Intent(getContext(),GroupSignInMemberListActivity.class);
			signin.putExtra("Groupid",groupId);
			startActivity(signin);
			break;
		case R.id.view_girl:
			Intent girl = new Intent(getContext(),GroupGirlActivity.class);
			girl.putExtra("Groupid",groupId);
			startActivity(girl);
			
			break;
		default:
			break;
		}
	}

	

	/**
	 * Asks for up to topicPageCount topics below maxId, with no sinceId; a null maxId gets the
	 * newest page. GroupTopicListUploadListener receives the reply.
	 */
	void loadTopicPage(Long maxId) {
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setToken("pc");
		req.setTopic(this.topicKey);
		req.setSinceId(null);
		req.setMaxId(maxId);
		req.setCount(this.topicPageCount);
		
		AsyncHttpClient.queryGeneralSubject(this, req, new GroupTopicListUploadListener(this));
	}
	
	// 重新查询指定帖子的最新内容
	private void loadNewerTopics(long topicId) {
		GetTopicSubjectReq req = new GetTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setToken("pc");
		req.setTopic(this.topicKey);
		// For topic 120 the request uses sinceId 119 and count 1; id 0 is sent as 0 instead of -1.
		// This request runs on GroupTopicUploadThread, not through AsyncHttpClient.
		if (topicId != 0) {
			req.setSinceId(topicId-1);
		} else {
			req.setSinceId(topicId);
		}
		req.setMaxId(null);
		req.setCount(1L);
		GroupTopicUploadThread thread = new GroupTopicUploadThread(this, req);
		thread.start();
	}

	/**
	 * True only for role 2 or 3; it dereferences groupInfo, and its one caller, bindGroupInfo,
	 * checks that first.
	 */
	final boolean isAdminRole() {
		return this.groupInfo.getRoleId() != null && (this.groupInfo.getRoleId().intValue() == 3 || this.groupInfo.getRoleId().intValue() == 2);
	} 
	@Override
	protected void onResume() {
		// The header refresh is independent, but at most one of delete, list and item refresh runs
		// per resume, in that priority.
		super.onResume();
		if (needHeadRefresh) {
			needHeadRefresh = false;
			if (topicHeadView != null) {
				topicHeadView.refresh();
			}
		}
		if (needDeleteRefresh) {
			Logger.d(logTag, "IS_DELETE");
			needDeleteRefresh = false;
			// Removes by position, so selectedIndex must still point at the deleted topic in
			// subjects.
			subjects.remove(selectedIndex);
			if (topicAdapter != null) {
				topicAdapter.setSubjects(subjects);
			}
		} else if (needListRefresh) {
			maxTopicId = null;
			needListRefresh = false;
			// An empty list loads the first page directly. Otherwise the mode is briefly narrowed
			// to PULL_FROM_START, so setRefreshing runs the top refresh through the scroll
			// listener, and BOTH is restored afterwards.
			if (subjects.size() == 0) {
				maxTopicId = null;
				loadTopicPage(maxTopicId);
			} else {
				refreshScrollView.setMode(Mode.PULL_FROM_START);
				refreshScrollView.setRefreshing();
				refreshScrollView.setMode(Mode.BOTH);
			}
		} else if (needItemRefresh) {
			// The item flag stays set while no topic is selected, so a later resume can still act
			// on it.
			if (selectedIndex != -1) {
				needItemRefresh = false;
				loadNewerTopics(subjects.get(selectedIndex).getId());
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sInstance = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != topicAdapter) {
			// Stops any playback the topic adapter started, so it does not keep playing while the
			// page is in the background.
			topicAdapter.stopPlayback();
		}
	}
}
