/*
 * Shows one chat group's profile screen and lets the signed-in user change it through server
 * requests whose replies arrive as EventBus events. onCreate reads the group from the launching
 * intent, overlays the locally cached message, join-verification and alias values from ChatDbUtil,
 * fills the views in initData and asks for the first members for the icon row. Clicks in onClick
 * either open edit dialogs or send requests through GroupLogic, showing progressDialog until the
 * matching MainThread handler dismisses it. That handler then updates the views and groupInfo, and
 * often writes to ChatDbUtil or reposts a GroupSetNotify. Changing the icon chains camera or
 * gallery, crop and HTTP upload through onActivityResult request codes 1, 2 and 0, with
 * cameraFilePath carrying the file between steps. Editing controls appear only for roleId 2 or 3,
 * and only roleId 2 gets the dismiss action in place of quit.
 */
package com.fenberix.yaya.ui.group;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertySetResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.ui.dialog.UserInfoEditDialog;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.ui.task.TaskDetailDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {
	protected static final String logTag = GroupInfoActivity.class.getSimpleName();
	/**
	 * Working copy of the group on screen: replaced whole by a successful group info reply,
	 * changed field by field as set replies arrive, and passed to the member list and invite
	 * screens.
	 */
	private QueryGroupInfo groupInfo;
	/***群的ID***/
	long groupId = 0l;
	private ImageView groupIcon;
	private TextView groupIdText;
	private TextView groupNameText;
	private ImageView moreIcon;
	private TextView groupCardText;
	private RelativeLayout groupCardLayout;
	private RelativeLayout groupNameLayout;
	private RelativeLayout groupMemberLayout;
	private TextView addIconButton;
	private ImageView inviteButton;
	private TextView ownerNameText;
	private ImageView ownerIcon;
	private ImageView memberIcon1;
	private ImageView memberIcon2;
	private ImageView memberIcon3;
	private TextView descriptionText;
	private TextView noticeText;
	private TextView peopleCountText;
	private CheckBox acceptMessageCheckBox;
	private RadioButton verifyRadio;
	private RadioButton allowRadio;
	private RadioButton notAllowRadio;
	private RadioGroup verifyRadioGroup;
	
	private View descriptionView;
	private View noticeView;
	private View belongView;
	private File photoFile;
	/**
	 * A new id is made for each dismiss request and passed to groupDestoryReq.
	 */
	private String destroyUuid;
	/**
	 * Alias shown in the group card row and prefilled in the alias dialog; initData reads it from
	 * groupInfo.
	 */
	private String groupNameCard;
	String iconFileId = null;
	String groupQueryUuid = UuidUtil.generateUuid();
	private Uri photoUri;// 裁剪的图片文件路径
	/**
	 * Width and height in pixels asked of the crop activity, so the uploaded icon is 85 by 85.
	 */
	private final int cropSize = 85;
	/**
	 * File URI the camera writes to and the crop step reads; onCreate rebuilds it from the saved
	 * path after the activity is recreated.
	 */
	private Uri cameraUri;
	
	/**
	 * Made on the first icon menu and reused; its items and listener are reset each time it is
	 * shown.
	 */
	UserMenuDialog actionSheetDialog = null;
	
	/**
	 * First members returned by queryGroupUsers, replaced on each matching reply.
	 */
	private List<QueryUserInfo> groupUsers = new ArrayList<QueryUserInfo>();
	/**
	 * Id of the latest member query; replies with another id are ignored, so an older reply cannot
	 * overwrite newer icons.
	 */
	private String queryUsersUuid;
	
	/**
	 * Static handle to the open screen, set only once a valid group is loaded and cleared in
	 * onDestroy.
	 */
	public static GroupInfoActivity currentInstance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_info_page);
		// The register-by-name form matches subscriber methods that start with the given string;
		// the MainThread suffix on each handler below makes EventBus call it on the UI thread, so
		// handlers can touch views directly.
		EventBus.getDefault().register(this, "onGroupPropertySetResp");
		EventBus.getDefault().register(this, "onGroupQuitResp");
		EventBus.getDefault().register(this, "onGroupDestroyResp");
		EventBus.getDefault().register(this, "onGroupOtherSetResp");
		EventBus.getDefault().register(this, "onGroupKickNotify");
		EventBus.getDefault().register(this, "onQueryGroupUsersResp");
		EventBus.getDefault().register(this, "onSetGroupIconUrlResp");
		EventBus.getDefault().register(this, "onSetGroupNameResp");
		
		EventBus.getDefault().register(this, "onSetGroupNeedApplyResp");
		EventBus.getDefault().register(this, "onSetGroupNoticeResp");
		
		EventBus.getDefault().register(this, "onSetGroupDescriptionResp");
		EventBus.getDefault().register(this, "onGroupSetNotifyResp");
		// The launching screen must pass the group as the serializable extra "groupInfo"; without
		// it the screen closes at once and no view is set up.
		groupInfo = (QueryGroupInfo) getIntent().getSerializableExtra("groupInfo");
		if(groupInfo == null){
			finish();
		}else {
			groupId = groupInfo.getGroupId();
			currentInstance = this;
			
			// Views must be bound before initData, which writes into them.
			initTitle();
			initView();
			
			//群消息和验证设置以本地缓存为准
			
			groupInfo.setVerify(String.valueOf(ChatDbUtil.getGroupVerify(loginSession.getUserId(),groupId)));
			// The local cache wins over the passed-in verify and message settings, since the set
			// replies store their results there; verify is cached as a number and kept here as its
			// string form, so 3 becomes "3".
			groupInfo.setGroupSetMsg(ChatDbUtil.getGroupMsgSet(loginSession.getUserId(),groupId));
			
			// The user's own member row supplies the alias; a null row or blank alias keeps the
			// card passed in.
			GroupUserInfo userinfo=ChatDbUtil.getGroupUserInfo(loginSession.getUserId(), groupId, loginSession.getUserId());
			
			if (userinfo!=null&&TextUtil.isNotBlank(userinfo.getAlias())) {
				groupInfo.setGroupNameCard(userinfo.getAlias());
				
			}
			
			initData();
			
			// Sent after initData; the icon row is filled when the reply reaches
			// onQueryGroupUsersRespMainThread.
			queryGroupUsers();
			
			// Restores the camera file path saved in onSaveInstanceState, so a photo taken while
			// the activity was destroyed can still be cropped in onActivityResult.
			if (null != savedInstanceState&&savedInstanceState.containsKey("camara_file")) {
				cameraFilePath = savedInstanceState.getString("camara_file");
				if (cameraFilePath != null) {
					cameraUri = Uri.fromFile(new File(cameraFilePath));
				}
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Saved under the same key that onCreate reads back; it is null when no photo has been
		// started.
		outState.putString("camara_file", cameraFilePath);
	}
	
	/**
	 * Offers to retry after a failed group info load; GroupInfoDialogListener handles the choice.
	 */
	private void showLoadFailDialog() {
		DoubleButtonDialog loadFailDialog = new DoubleButtonDialog(getActivity(), getString(R.string.load_again_tip), getString(R.string.cancel),
				getString(R.string.confirm), new GroupInfoDialogListener(this));
		loadFailDialog.show();
	}
	
	//重新设置
	public void onQueryGroupInfoRespMainThread(QueryGroupInfoResp resp) {
		// Replaces groupInfo on success and redraws; a checkResult of true, a failing code or a
		// successful reply without a group all end in the retry dialog.
		progressDialog.dismiss();
		if (GuildUtils.checkResult(resp, true, this)) {
			showLoadFailDialog();
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getQueryGroupInfo() != null) {
				// Unlike onCreate, only the message setting is taken from the local cache here;
				// verify and alias come from the server reply.
				groupInfo = resp.getQueryGroupInfo();
				//群消息本地有就用本地
				groupInfo.setGroupSetMsg(ChatDbUtil.getGroupMsgSet(loginSession.getUserId(),groupId));
				
				initData();
				
				// Members are queried again after each reload.
				queryGroupUsers();
			} else {
				showLoadFailDialog();
			}
		} else {
			showLoadFailDialog();

		}
	}


	private void queryGroupUsers() {
		// A new id each time, so only the reply to the newest query is accepted.
		queryUsersUuid = UuidUtil.generateUuid();
		GroupEsbLogic.queryGroupUsersReq(loginSession.getUserId(), groupId, 0, 3, "1", queryUsersUuid);
	}
	
	/**
	 * Verify value in force before the last change request; it is put back into groupInfo and the
	 * radios when the server rejects the change.
	 */
	private String pendingVerify;
	/**
	 * True between sending a verify change and its property-set reply, so failure replies about
	 * other properties leave the radios alone.
	 */
	private boolean awaitingVerifySet = false;
	
	/**
	 * Callers pass the current verify value as verify, not the new one, and the requested setting
	 * as value. Example: with verify "1", tapping the approval radio calls this with "1" and 3, so
	 * a rejection puts the radios back on allow.
	 */
	private void sendVerifySetting(String verify, byte value){
		pendingVerify = verify;
		// Only the verify slot of the property request is filled.
		GroupLogic.groupPropertySetReq(groupId, loginSession.getUserId(), null, null, null, value, null, null, null);
		awaitingVerifySet = true;
		progressDialog.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so the static handle does not outlive the screen.
		currentInstance = null;
	}
	
	private void initTitle() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(R.string.title_group_info);
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setRightText(R.string.set);
		titlebar.setLeftButtonListener(new MyTitlebarView.OnTitleLeftButnOnclickListener() {
			@Override
			public void onClicked(View v) {
				finish();
			}
		});
		// The right title button, labelled with the set string, opens the quit or dismiss dialog.
		titlebar.setRightButtonListener(new MyTitlebarView.OnTitleRightButnOnclickListener() {
			@Override
			public void onClicked(View v) {
				showQuitDialog();
			}
		});
	}
	
	private void initView() {
		groupIcon = (ImageView) findViewById(R.id.iv_group_icon);
		groupIdText = (TextView) findViewById(R.id.tv_group_id);
		groupNameText = (TextView) findViewById(R.id.tv_group_name);
		moreIcon = (ImageView) findViewById(R.id.iv_more);
		groupCardText = (TextView) findViewById(R.id.tv_group_card);
		addIconButton = (TextView) findViewById(R.id.btn_add_icon);
		groupCardLayout = (RelativeLayout) findViewById(R.id.rl_group_card);
		groupNameLayout = (RelativeLayout) findViewById(R.id.rl_group_name);
		groupMemberLayout = (RelativeLayout) findViewById(R.id.rl_group_member);
		inviteButton = (ImageView) findViewById(R.id.iv_group_invite);
		ownerNameText = (TextView) findViewById(R.id.tv_group_owner);
		ownerIcon = (ImageView) findViewById(R.id.iv_group_owner_icon);
		acceptMessageCheckBox = (CheckBox) findViewById(R.id.ckb_group_accept_message);
		verifyRadioGroup = (RadioGroup) findViewById(R.id.rg_group_verify);
		verifyRadio = (RadioButton) findViewById(R.id.rb_group_verify);
		allowRadio = (RadioButton) findViewById(R.id.rb_group_allow);
		notAllowRadio = (RadioButton) findViewById(R.id.rb_group_not_allow);
		memberIcon1 = (ImageView) findViewById(R.id.iv_icon1);
		memberIcon2 = (ImageView) findViewById(R.id.iv_icon2);
		memberIcon3 = (ImageView) findViewById(R.id.iv_icon3);
		descriptionView = findViewById(R.id.view_description);
		noticeView = findViewById(R.id.view_notice);
		descriptionText = (TextView) findViewById(R.id.tv_description);
		noticeText = (TextView) findViewById(R.id.tv_notice);
		belongView = findViewById(R.id.view_belong);
		peopleCountText = (TextView) findViewById(R.id.tv_people);
		
		// All of these go to onClick, which tells them apart by view id.
		addIconButton.setOnClickListener(this);
		groupCardLayout.setOnClickListener(this);
		groupNameLayout.setOnClickListener(this);
		groupMemberLayout.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		acceptMessageCheckBox.setOnClickListener(this);
		allowRadio.setOnClickListener(this);
		verifyRadio.setOnClickListener(this);
		notAllowRadio.setOnClickListener(this);
		
		descriptionView.setOnClickListener(this);
		noticeView.setOnClickListener(this);
		belongView.setOnClickListener(this);
	}

	/**
	 * Writes every shown groupInfo field into the views; each branch sets its view, so a second
	 * call after a reload overwrites all old values.
	 */
	private void initData() {
		if(groupInfo != null) {
			ImageLoaderUtils.displayImage(groupInfo.getGroupIconUrl(), groupIcon, DisplayOptions.groupHeadOptions());
			// Prefixing an empty string turns the numeric id into text for setText.
			groupIdText.setText("" + groupInfo.getGroupId() );
			groupNameText.setText(groupInfo.getGroupName() + " ");
				// roleId 2 or 3 shows the edit arrows and invite button; any other value, or null,
				// hides them.
				if (groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2)) {
					moreIcon.setVisibility(View.VISIBLE);
					findViewById(R.id.iv_more1).setVisibility(View.VISIBLE);
					findViewById(R.id.iv_more2).setVisibility(View.VISIBLE);
					inviteButton.setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.iv_more1).setVisibility(View.GONE);
					findViewById(R.id.iv_more2).setVisibility(View.GONE);
					moreIcon.setVisibility(View.GONE);
					inviteButton.setVisibility(View.GONE);
				}
			groupNameCard = groupInfo.getGroupNameCard();
			if(CharSequenceUtil.isNotEmpty(groupNameCard)) {
				groupCardText.setText(groupNameCard);
			} else {
				// With no alias the card shows the user's nickname.
				groupCardText.setText(loginSession.getNickName() + "");
			}

			if(TextUtil.isNotBlank(groupInfo.getBelongName())) {
				ownerNameText.setText(groupInfo.getBelongName() + " ");
			} else {
				ownerNameText.setText(" ");
			}
			ImageLoaderUtils.displayImage(groupInfo.getBelongIconUrl(), ownerIcon, DisplayOptions.buildOptions(R.drawable.default_head_icon, 100));
			
			// Message setting 4 means notifications off, as setMessageReceive notes; any other
			// value shows the box checked.
			if(groupInfo.getGroupSetMsg()!=4){
				acceptMessageCheckBox.setChecked(true);
			}else{
				acceptMessageCheckBox.setChecked(false);
			}
			
			
			// getVerify must not be null here; "3" selects the approval radio, "4" the closed
			// radio, and any other value, such as "1", the open radio.
			if (groupInfo.getVerify().equals("3")) //需要审批
			{
				allowRadio.setChecked(false);
				verifyRadio.setChecked(true);
				notAllowRadio.setChecked(false);
			} else if (groupInfo.getVerify().equals("4"))  //不允许加群
			{
				allowRadio.setChecked(false);
				verifyRadio.setChecked(false);
				notAllowRadio.setChecked(true);
			} else {   //允许所有人加群
				allowRadio.setChecked(true);
				verifyRadio.setChecked(false);
				notAllowRadio.setChecked(false);
		}
			
			//仅群主和管理员可修改头像和验证方式
			if (groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2)) {
				// The icon button and verify radios follow the same role rule as the arrows above.
				addIconButton.setVisibility(View.VISIBLE);
				verifyRadioGroup.setVisibility(View.VISIBLE);
			} else {
				addIconButton.setVisibility(View.GONE);
				verifyRadioGroup.setVisibility(View.GONE);
			}
			// A blank notice or description shows a placeholder string instead.
			if(TextUtil.isNotBlank(groupInfo.getGroupNotice())) {
				noticeText.setText(groupInfo.getGroupNotice());
			} else {
				noticeText.setText(R.string.group_notice_null);
			}
			if(TextUtil.isNotBlank(groupInfo.getDescription())) {
				descriptionText.setText(groupInfo.getDescription());
			} else {
				descriptionText.setText(R.string.group_description_null);
			}
			
			if (groupInfo.getPeopleCount() != null && groupInfo.getPeopleLimit() != null) {
				// Shown as count/limit, so 12 and 50 give "12/50"; if either is null the field is
				// cleared.
				peopleCountText.setText(groupInfo.getPeopleCount() + "/" + groupInfo.getPeopleLimit());
			} else {
				peopleCountText.setText("");
			}
					
		}
	}

	/**
	 * Quit or dismiss dialog built by showQuitDialog; onClick and the quit and destroy handlers
	 * dismiss it.
	 */
	AlertDialog dialog;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// view_all and tv_cancel are inside the quit dialog and only close it.
		case R.id.view_all:
		case R.id.tv_cancel:
			 if(dialog != null && dialog.isShowing()) {
					dialog.dismiss(); 
			}
			break;
		case R.id.tv_dimiss:
			// roleId 2 dismisses the whole group under a new id, and everyone else just leaves;
			// the dialog stays up until the reply handler closes it.
			if (groupInfo.getRoleId() != null && groupInfo.getRoleId() == 2)
			{
				destroyUuid = UuidUtil.generateUuid();
				GroupLogic.groupDestoryReq(groupId, loginSession.getUserId(), destroyUuid);
				progressDialog.show();
			} else {
				GroupLogic.groupQuitReq(groupId, loginSession.getUserId());
				progressDialog.show();
			}
			break;
		case R.id.btn_add_icon:
			// The icon menu opens only for roleId 2 or 3.
			if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
			{
				showIconMenu();
			}
			break;
		case R.id.rl_group_card:
			showGroupCardDialog();
			break;
		case R.id.rl_group_name:
			// The role check is repeated because the name, notice and description rows stay
			// clickable for every role; initData hides only their arrows.
			if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
			{
				showGroupNameDialog();
			}
			break;
		// The member list and invite screens get the whole groupInfo as a serializable extra,
		// under different keys.
		case R.id.rl_group_member:
			Intent groupMembers = new Intent(this, GroupMemberListActivity1.class);
			groupMembers.putExtra("GROUPINFO", groupInfo);
			startActivity(groupMembers);
			break;
		case R.id.iv_group_invite:
			Intent groupInvite = new Intent(getActivity(), GroupInviteMemberActivity.class);
			groupInvite.putExtra("groupInfo", groupInfo);
			startActivity(groupInvite);
			break;
		case R.id.view_notice:
			// roleId 2 or 3 gets the edit dialog; others see the notice read-only, and nothing at
			// all if it is blank.
			if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
			{
				showNoticeDialog();
			} else {
				if(TextUtil.isNotBlank(groupInfo.getGroupNotice())) {
					TaskDetailDialog dilog = new TaskDetailDialog(getActivity(), groupInfo.getGroupNotice(), getString(R.string.group_notice_01));
					dilog.show();
				}
			}
			break;
		case R.id.view_description:
			if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
			{
				showDescriptionDialog();
			} else {
				if(TextUtil.isNotBlank(groupInfo.getDescription())) {
					TaskDetailDialog dilog = new TaskDetailDialog(getActivity(), groupInfo.getDescription(), getString(R.string.group_description));
					dilog.show();
				}
			}
			break;
		case R.id.ckb_group_accept_message:
			// The request flips the stored setting, not the box state: a stored 4 asks for
			// notifications on (2), any other value asks for 4. The box is then set to the
			// server's answer in onGroupPropertySetRespMainThread.
			if(groupInfo.getGroupSetMsg()==4){
				setMessageReceive(true);
			}else{
				setMessageReceive(false);
			}
			break;
		case R.id.rb_group_allow:
				if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
					{  
					// Each radio sends a request only for roleId 2 or 3 and only when it differs
					// from the current value, so tapping the radio already selected sends nothing.
					if  (!groupInfo.getVerify().equals("1"))
						{
				           sendVerifySetting(groupInfo.getVerify(), Byte.valueOf("1").byteValue());
						}
					  }
			break;
		case R.id.rb_group_verify:
			if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
			
				{
				if (!groupInfo.getVerify().equals("3"))
					{
			          sendVerifySetting(groupInfo.getVerify(), Byte.valueOf("3").byteValue());
					}
				}
			break;
		case R.id.rb_group_not_allow:
			if(groupInfo.getRoleId() != null && (groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2))
				{
			    if   (!groupInfo.getVerify().equals("4"))
			    	{
			    	
			   sendVerifySetting(groupInfo.getVerify(), Byte.valueOf("4").byteValue());
			    	}
				}
			break;
		default:
			break;
		}
		
	}
	
	private void setMessageReceive(boolean value) {
		// 4 - no notification, 2 - notification
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}
		// Maps true to 2 and false to 4 for the message-setting slot of the property request.
		int msgSetting = 4;
		if(value) {
			msgSetting = 2;
		}
		// Only the message-setting slot is filled; the reply is handled by
		// onGroupPropertySetRespMainThread.
		GroupLogic.groupPropertySetReq(groupId, loginSession.getUserId(), null,  null, null, null, (byte)msgSetting, null, null);
	}

	private void showGroupCardDialog() {
		// Edits the user's own alias in this group, prefilled with the current card;
		// GroupInfoPropertyListener receives the result.
		UserInfoEditDialog dialog = new UserInfoEditDialog(this, getString(R.string.modify_group_alias), groupNameCard, 24, 0, new GroupInfoPropertyListener(this));
		dialog.show();
	}
	/**显示退出或解散群的对话框**/
	@SuppressWarnings("deprecation")
	final void showQuitDialog() {
		// show must come before setContentView on the window, because AlertDialog installs its own
		// layout when first shown and would replace one set earlier.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.groupinfo_dialog);
		TextView tv_dimiss = (TextView) dialog.getWindow().findViewById(R.id.tv_dimiss);
		TextView tv_cancel = (TextView) dialog.getWindow().findViewById(R.id.tv_cancel);
		View view_all = dialog.findViewById(R.id.view_all);
		// Only roleId 2 sees the dismiss label; for everyone else the same view id triggers quit
		// in onClick.
		if (groupInfo.getRoleId() != null && groupInfo.getRoleId() == 2)
		{
			tv_dimiss.setText(getString(R.string.group_dismiss));
		} else {
			tv_dimiss.setText(getString(R.string.group_quit));
		}
		// The dialog's buttons report to this activity's onClick.
		tv_dimiss.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		view_all.setOnClickListener(this);
	}
	
	private void showGroupNameDialog() {
		UserInfoEditDialog dialog = new UserInfoEditDialog(this, getString(R.string.group_name), groupInfo.getGroupName(), 
				getString(R.string.group_name_rule), 24, 0, new GroupInfoNameListener(this));
		dialog.show();
	}
	
	/**
	 * Notice and description share the input dialog and its rule text; each result goes to its own
	 * listener.
	 */
	private void showNoticeDialog() {
		GuildInputDialog dialog = new GuildInputDialog(getActivity(), getString(R.string.group_notice_01), getString(R.string.group_decirption_rule), groupInfo.getGroupNotice(),
				new GroupInfoNoticeListener(this), 200);
		dialog.show();
	}
	
	private void showDescriptionDialog() {
		GuildInputDialog dialog = new GuildInputDialog(getActivity(), getString(R.string.group_description), getString(R.string.group_decirption_rule), groupInfo.getDescription(),
				new GroupInfoDescriptionListener(this), 200);
		dialog.show();
	}
	
	private void showIconMenu() {
		if (null == actionSheetDialog) {
			actionSheetDialog = new UserMenuDialog(this);
		}
		// Item ids 0, 1 and 2 go with the camera, album and cancel strings;
		// GroupInfoMenuItemListener gets the same list to resolve the tapped item.
		final List<ActionItem> actionList = new ArrayList<ActionItem>();
		actionList.add(new ActionItem(getString(R.string.open_camera), 0, 0));
		actionList.add(new ActionItem(getString(R.string.open_album), 0, 1));
		actionList.add(new ActionItem(getString(R.string.cancel), 0, 2));
		actionSheetDialog.setItems(actionList);
		actionSheetDialog.setOnItemClickListener(new GroupInfoMenuItemListener(this, actionList));
		actionSheetDialog.show();
	}
	
	/**
	 * 拍照上传
	 */
	final void takePhoto() {
		// The camera writes the full-size photo to the file from createCameraUri; request code 1
		// sends the result on to the crop step.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定调用相机拍照后照片的存储路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraUri());
		startActivityForResult(intent, 1);
	}
	
	/**
	 * Path of the file now in the icon pipeline: first the camera output, then overwritten with
	 * the crop output, which uploadPhoto sends.
	 */
	private String cameraFilePath;

	private Uri createCameraUri() {
		Uri mUri = null;
		// Without mounted external storage no file is made; a toast is shown and null is returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = ConfigManager.getInstance().getStorageDir() + "/Camera/";
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			// Names are timestamped to the second: osc_camera_, then 14 digits, then .jpg.
			String fileName = "osc_camera_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
			cameraFilePath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + fileName;
			photoFile = new File(cameraFilePath);
			mUri = photoUri = Uri.fromFile(photoFile);
			// cameraUri is what onActivityResult hands to cropImage after the camera returns.
			cameraUri = mUri;
		} else {
			ToastUtil.showToast(GroupInfoActivity.this, getString(R.string.save_upload_head_icon_error_sd_card));
		}
		return mUri;
	}
	
	private Uri createCropUri(Uri takeUri) {
		Uri mUri = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = ConfigManager.getInstance().getStorageDir() + "/Camera/";
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			String fileTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			String filePath = ImageUtil.getPathFromFileUri(takeUri);
			// The extension comes from the source file path, falling back to
			// ImageUtil.getDataPathFromActivity when that path is empty, and defaults to jpg; a
			// source ending in .png gives yaya_crop_ plus the time plus .png.
			String ext = FileUtils.getExtension(CharSequenceUtil.isEmpty(filePath) ? ImageUtil.getDataPathFromActivity(this,takeUri) : filePath);
			String fileName = "yaya_crop_" + fileTime + "." + (CharSequenceUtil.isEmpty(ext) ? "jpg" : ext);
			// Overwrites the camera path, so from here on cameraFilePath points at the cropped
			// file that uploadPhoto will send.
			cameraFilePath = ConfigManager.getInstance().getStorageDir() + "/Camera/" + fileName;
			photoFile = new File(cameraFilePath);
			mUri = photoUri = Uri.fromFile(photoFile);
		} else {
			ToastUtil.showToast(GroupInfoActivity.this, getString(R.string.save_upload_head_icon_error_sd_card));
		}
		return mUri;
	}
	
	/** 从本地选择图 */
	final void selectPicture() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// Request code 2 sends the chosen image on to cropImage.
		startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 2);
	}
	
	/** 裁剪图片 */
	private void cropImage(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		// The source is turned into a real file path and back into a file URI for the crop
		// activity's input.
		String filePath = ImageUtil.getRealPathFromUri(this, uri);
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "image/*");
		// createCropUri gets the original URI so it can read the source extension.
		intent.putExtra("output", createCropUri(uri));
		intent.putExtra("crop", "true");
		// 裁剪框的比例，1：1
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX", cropSize);
		intent.putExtra("outputY", cropSize);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		// Request code 0 marks the crop result, which starts the upload.
		startActivityForResult(intent, 0); // 启动裁剪程序

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(logTag, "requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data);
		// The codes form a chain: 1 (camera) and 2 (gallery) both lead to cropImage, whose result
		// comes back as 0 and starts the upload.
		switch (requestCode) {
		case 2:// 选择本地图片后的处理
			if (null != data) {
				cropImage(data.getData());
			}
			break;
		// 拍照上传
		case 1:
			// With EXTRA_OUTPUT set, the camera result may carry no data, so only cancellation is
			// checked and cameraUri supplies the file.
			if (RESULT_CANCELED != resultCode) {
				cropImage(cameraUri);
			}
			break;
		case 0:
			// A null data intent is taken as a cancelled crop, and nothing is uploaded.
			if (null != data) {
				// 上传头像
				uploadPhoto();
				if (!progressDialog.isShowing()) {
					progressDialog.setMessage(getString(R.string.loading));
					progressDialog.show();
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void uploadPhoto() {
		progressDialog.setMessage(getString(R.string.uploading_pic));
		// Uploads the cropped file at cameraFilePath; GroupInfoIconUploadListener handles the HTTP
		// result.
		HttpReqUtil.uploadPic("1", cameraFilePath, new GroupInfoIconUploadListener(this));
	}

	public void onGroupOtherSetRespMainThread(GroupOtherSetResp resp) {
		Log.d(logTag, "other set:" + resp);
	}
	
	
	/**
	 * Handles property-set replies: a failing code or an error text reverts a pending verify
	 * change, while success applies whichever of verify, alias and msg_set the reply carries and
	 * stores each in ChatDbUtil.
	 */
	public void onGroupPropertySetRespMainThread(GroupPropertySetResp resp) {
		Log.d(logTag, resp.toString());
		if(progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
			
			// Reverts only while a verify change is pending; the flag is cleared so a later
			// failure for another property leaves the radios alone.
			if (awaitingVerifySet)
			{
				awaitingVerifySet = false;
				if(pendingVerify != null) {
					groupInfo.setVerify(pendingVerify);
					if (groupInfo.getVerify().equals("3"))
					{
						allowRadio.setChecked(false);
						verifyRadio.setChecked(true);
						notAllowRadio.setChecked(false);
					} else if (groupInfo.getVerify().equals("4"))
					{
						allowRadio.setChecked(false);
						verifyRadio.setChecked(false);
						notAllowRadio.setChecked(true);
					} else {
				       allowRadio.setChecked(true);
					   verifyRadio.setChecked(false);
					   notAllowRadio.setChecked(false);
				    }
				   }
			}
		}else if(TextUtil.isNotBlank(resp.getError())) {
			// A success code that comes with error text is still treated as a failure and reverts
			// the same way.
			showToast(resp.getError());
			if (awaitingVerifySet)
			
			{
				awaitingVerifySet = false;
				if(pendingVerify != null) {
					groupInfo.setVerify(pendingVerify);
					if (groupInfo.getVerify().equals("3"))  //需要审批
					{
						allowRadio.setChecked(false);
						verifyRadio.setChecked(true);
						notAllowRadio.setChecked(false);
					} else if (groupInfo.getVerify().equals("4")) //不允许加群
					{
						allowRadio.setChecked(false);
						verifyRadio.setChecked(false);
						notAllowRadio.setChecked(true);
					} else {   //允许所有人加群
				       allowRadio.setChecked(true);
					   verifyRadio.setChecked(false);
					   notAllowRadio.setChecked(false);
				    }
				   }
			}
		}else {
			// A verify field ends the pending change; it is stored locally first so onCreate
			// restores it next time, then mapped onto the radios as in initData.
			if(resp.getVerify() != null) {
				awaitingVerifySet = false;
				ChatDbUtil.updateGroupVerify(loginSession.getUserId(), groupId, resp.getVerify());
				
              groupInfo.setVerify(String.valueOf(resp.getVerify()));
				
				if (groupInfo.getVerify().equals("3"))
				{
					allowRadio.setChecked(false);
					verifyRadio.setChecked(true);
					notAllowRadio.setChecked(false);
				} else if (groupInfo.getVerify().equals("4"))
				{
					allowRadio.setChecked(false);
					verifyRadio.setChecked(false);
					notAllowRadio.setChecked(true);
				} else
					{
					allowRadio.setChecked(true);
					verifyRadio.setChecked(false);
			       notAllowRadio.setChecked(false);
				   }
			}
			// A non-empty alias updates the card row and the cached member alias that onCreate
			// reads.
			if(CharSequenceUtil.isNotEmpty(resp.getAlias())) {
				groupCardText.setText(resp.getAlias());
				ChatDbUtil.updateGroupUserAlias(loginSession.getUserId(), groupId, resp.getAlias());
			}
			if(resp.getMsg_set() != null) {
				// The box and stored setting follow the server: 4 unchecks, any other value
				// checks.
				if(resp.getMsg_set() == 4)
				{
					acceptMessageCheckBox.setChecked(false);
				}else {
					acceptMessageCheckBox.setChecked(true);
				}
				groupInfo.setGroupSetMsg((int)resp.getMsg_set());
				
				ChatDbUtil.updateGroupMsgSet(loginSession.getUserId(), groupId, resp.getMsg_set());
				
			}
		}
	}

	public void onQueryGroupUsersRespMainThread(QueryGroupUsersResp resp) {
		Log.d(logTag, "QueryGroupUsersResp:" + resp);
		// Accepted only when the id matches the latest query and both result fields are success;
		// otherwise the icon row stays as it was.
		if(resp.getUuid().equals(queryUsersUuid) && resp.getResultCode() == AppConstants.CODE_SUCCESS
				&& resp.getResult() == AppConstants.CODE_SUCCESS && resp.getQueryUserInfos() != null) {
			groupUsers.clear();
			groupUsers.addAll(resp.getQueryUserInfos());
			// All three icons are reset first. Then each of the first three members with an icon
			// URL fills one slot, and a missing member or URL leaves its slot INVISIBLE, which
			// keeps its layout space; with two members, for example, the third slot is left
			// invisible.
			memberIcon1.setVisibility(View.GONE);
			memberIcon2.setVisibility(View.GONE);
			memberIcon3.setVisibility(View.GONE);
			if (resp.getQueryUserInfos().size() > 0 && resp.getQueryUserInfos().get(0)!=null && resp.getQueryUserInfos().get(0).getIconUrl()!=null) {
				ImageLoaderUtils.displayImageWithOptions(resp.getQueryUserInfos().get(0).getIconUrl(), memberIcon1, DisplayOptions.girlVoiceOptions());
				memberIcon1.setVisibility(View.VISIBLE);
			} else {
				memberIcon1.setVisibility(View.INVISIBLE);
			} 
			
			if (resp.getQueryUserInfos().size() > 1 && resp.getQueryUserInfos().get(1)!=null && resp.getQueryUserInfos().get(1).getIconUrl()!=null) {
				ImageLoaderUtils.displayImageWithOptions(resp.getQueryUserInfos().get(1).getIconUrl(), memberIcon2, DisplayOptions.girlVoiceOptions());
				memberIcon2.setVisibility(View.VISIBLE);
			} else {
				memberIcon2.setVisibility(View.INVISIBLE);
			} 
			
			if (resp.getQueryUserInfos().size() > 2 && resp.getQueryUserInfos().get(2)!=null && resp.getQueryUserInfos().get(2).getIconUrl()!=null) {
				ImageLoaderUtils.displayImageWithOptions(resp.getQueryUserInfos().get(2).getIconUrl(), memberIcon3, DisplayOptions.girlVoiceOptions());
				memberIcon3.setVisibility(View.VISIBLE);
			} else {
				memberIcon3.setVisibility(View.INVISIBLE);
			} 
		}
	}

	public void onGroupQuitRespMainThread(GroupQuitResp resp) {
		
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
		progressDialog.dismiss();
		// A failing result only shows a toast; success deletes the cached group, its messages,
		// members and session for this user.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else {
			
			//退群时清除本地的群数据
			ChatDbUtil.deleteGroup(loginSession.getUserId(), groupId);
			ChatDbUtil.deleteGroupMessages(loginSession.getUserId(), groupId);
			ChatDbUtil.deleteGroupUsers(loginSession.getUserId(), groupId);
			ChatDbUtil.deleteSession(loginSession.getUserId(), groupId, 7);
			
			// Flags the group list for reload, then closes this screen and the other open group
			// screens and broadcasts MSG_MY_GROUP_CHANGE.
			MyGroupActivity.needRefresh = true;
			finish();
			if (GroupMainPageActivity.sInstance != null) {
				GroupMainPageActivity.sInstance.finish();
			} 
			if (GroupDatumActivity.instance != null) {
				GroupDatumActivity.instance.finish();
			}
			EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MY_GROUP_CHANGE));
		}
	}

	public void onGroupKickNotifyMainThread(GroupKickNotify resp) {
		// Acts only when the kicked user is the signed-in user in this group; kicks of other
		// members are ignored here.
		if (resp.getgId() == groupId && resp.getKickId() == loginSession.getUserId().longValue()) {
			finish();
			if (GroupMainPageActivity.sInstance != null) {
				GroupMainPageActivity.sInstance.finish();
			} 
			if (GroupDatumActivity.instance != null) {
				GroupDatumActivity.instance.finish();
			}
			EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MY_GROUP_CHANGE));
		}
	}

	public void onGroupDestroyRespMainThread(GroupDestroyResp resp) {
		Log.d(logTag, resp.toString());
		if(dialog.isShowing()) {
			dialog.dismiss();
		}
		progressDialog.dismiss();
		// A failing code or error text only shows a toast and keeps the screen open; a clean reply
		// closes the group screens as quitting does.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if(resp.getError() != null) {
			ToastUtil.showToast(this, resp.getError());
		} else {
			finish();
			if (GroupMainPageActivity.sInstance != null) {
				GroupMainPageActivity.sInstance.finish();
			} 
			if (GroupDatumActivity.instance != null) {
				GroupDatumActivity.instance.finish();
			}
			EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MY_GROUP_CHANGE));
		}
	}
	
	//修改群的头像
	public void onSetGroupIconUrlRespMainThread(SetGroupIconUrlResp resp) {
		Log.d(logTag, "SetGroupIconUrlResp:" + resp);
		progressDialog.dismiss();
		// When checkResult returns true nothing more is done; otherwise a success code shows the
		// new icon and reposts it as a GroupSetNotify carrying only the icon URL.
		if(GuildUtils.checkResult(resp, true, this)) {
			
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			ImageLoaderUtils.displayImage(resp.getIconUrl(), groupIcon, DisplayOptions.groupHeadOptions());
			EventBus.getDefault().post(new GroupSetNotify(groupId, null, resp.getIconUrl(), null, null, null));
		} else {
			showToast(resp.getMsg() + "");
		}
	}
	
	public void onSetGroupNameRespMainThread(SetGroupNameResp resp) {
		Log.d(logTag, "SetGroupNameResp:" + resp);
		progressDialog.dismiss();
		if(GuildUtils.checkResult(resp, true, this)) {
			
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			// An empty name in a successful reply is ignored, so the view, cache and notification
			// stay as they were.
			if (CharSequenceUtil.isNotEmpty(resp.getGroupName())) {
				groupNameText.setText(resp.getGroupName());
				ChatDbUtil.updateGroupName(loginSession.getUserId(), groupId, resp.getGroupName());
				EventBus.getDefault().post(new GroupSetNotify(groupId, resp.getGroupName(), null, null, null, null));
			}
		} else {
			showToast(resp.getMsg() + "");
		}
	}
	
	public void onSetGroupNeedApplyRespMainThread(SetGroupNeedApplyResp resp) {
		Log.d(logTag, "SetGroupNeedApplyResp:" + resp);
		progressDialog.dismiss();
		if(GuildUtils.checkResult(resp, true, this)) {
			
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			
			// Success applies the server's verify value and reposts it; the failure branch below
			// restores pendingVerify and shows a toast.
			if (resp.getNeedApply() != null) {
				groupInfo.setVerify(resp.getNeedApply());
				if (groupInfo.getVerify().equals("3"))
				{
					allowRadio.setChecked(false);
					verifyRadio.setChecked(true);
					notAllowRadio.setChecked(false);
				} else if (groupInfo.getVerify().equals("4"))
				   {
					allowRadio.setChecked(false);
					verifyRadio.setChecked(false);
					notAllowRadio.setChecked(true);
				   } else {
				allowRadio.setChecked(true);
				verifyRadio.setChecked(false);
				notAllowRadio.setChecked(false);
				   }
				
				EventBus.getDefault().post(new GroupSetNotify(groupId, null, null, resp.getNeedApply(), null, null));
			}
		} else {
			
			if (pendingVerify != null) {
				groupInfo.setVerify(pendingVerify);
				if (groupInfo.getVerify().equals("3"))
				{
					allowRadio.setChecked(false);
					verifyRadio.setChecked(true);
					notAllowRadio.setChecked(false);
				} else if (groupInfo.getVerify().equals("4"))
				   {
					allowRadio.setChecked(false);
					verifyRadio.setChecked(false);
					notAllowRadio.setChecked(true);
				   } else {
				allowRadio.setChecked(true);
				verifyRadio.setChecked(false);
				notAllowRadio.setChecked(false);
				   }
			}
			
			showToast(resp.getMsg() + "");
		}
		}
	
	public void onSetGroupDescriptionRespMainThread(SetGroupDescriptionResp resp) {
		Log.d(logTag, "SetGroupDescriptionResp:" + resp);
		progressDialog.dismiss();
		if(GuildUtils.checkResult(resp, true, this)) {
			
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			// Only non-empty text updates the view and groupInfo and is reposted as a
			// GroupSetNotify.
			if (CharSequenceUtil.isNotEmpty(resp.getDescription())) {
				descriptionText.setText(resp.getDescription());
				groupInfo.setDescription(resp.getDescription());
				EventBus.getDefault().post(new GroupSetNotify(groupId, null, null, null, null, resp.getDescription()));
			}
		} else {
			showToast(resp.getMsg());
		}
	}

	public void onSetGroupNoticeRespMainThread(SetGroupNoticeResp resp) {
		Log.d(logTag, "SetGroupDescriptionResp:" + resp);
		progressDialog.dismiss();
		if(GuildUtils.checkResult(resp, true, this)) {
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			// Same pattern as the description reply, for the notice.
			if (CharSequenceUtil.isNotEmpty(resp.getNotice())) {
				groupInfo.setGroupNotice(resp.getNotice());
				noticeText.setText(resp.getNotice());
				EventBus.getDefault().post(new GroupSetNotify(groupId, null, null, null, resp.getNotice(), null));
			}
		} else {
			showToast(resp.getMsg());
		}
	}
	
	public void onGroupSetNotifyRespMainThread(GroupSetNotify resp) {
		Log.d(logTag, "notify:" + resp);
		// This activity also receives the GroupSetNotify events it posts; only those carrying a
		// kick id reload the member icons.
		if(resp != null && resp.getKickId() != null) {
			queryGroupUsers();
		}
	}
	
}
