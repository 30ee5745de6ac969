/*
 * Shows one group's profile (icon, name, ID, description, today's sign-in count and whether the
 * user has signed in) and lets the user sign in or open the member list, the group topic board,
 * the photo album, the group settings and the sign-in list. It first shows any group info passed
 * in the intent, then always asks the server again; the reply comes back over EventBus and is
 * accepted only if it carries the latest requestUuid. The member, board and settings entries need
 * the user's role id. If that is missing, the click sets a pending flag, sends a query and shows a
 * loading dialog, and the reply handler opens the screen and clears the flag. Group destroy or
 * quit replies, and a kick notice aimed at the current user, close the screen.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.bar.TopicSubjectBar;
import com.fenberix.yaya.ui.photo.PhotoMActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 群资料
 */
public class GroupDatumActivity extends BaseActivity implements View.OnClickListener {
	
	public static GroupDatumActivity instance;
	private final String tag = GroupDatumActivity.class.getSimpleName();
	/**
	 * Cached group data. It is null until the intent supplies it or a query succeeds. Each
	 * successful reply replaces it whole, and a successful sign-in changes its sign-in fields in
	 * place.
	 */
	private QueryGroupInfo groupInfo;
	/**
	 * Read from "group_id" with -1 as the default, but replaced by the passed group info's own id
	 * when that extra is present.
	 */
	private Long groupId;
	
	/**
	 * Pending-navigation flags. onClick sets one when role data is missing, the query reply opens
	 * the screen and clears it, and any failed reply clears all three.
	 */
	private boolean openMemberList = false, openBbs = false, openSetting = false;
	
	/**
	 * Id of the newest info query. Each queryGroupInfo call overwrites it, so replies to older
	 * queries are dropped.
	 */
	private String requestUuid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_datum_activity);
		instance = null;
		
		groupInfo = (QueryGroupInfo) getIntent().getSerializableExtra("group_info");
        groupId = getIntent().getLongExtra("group_id", -1);
        // When both extras are present, the id inside the group info wins over "group_id".
        if(groupInfo != null) groupId = groupInfo.getGroupId();
        initTitleBar();
		initViews(); 
		registerEvents();
		// Cached data is shown at once, and the query below refreshes it and fills in fields such
		// as the role id.
		if(groupInfo != null) updateGroupView();//设置界面数据
		queryGroupInfo();
	}
	
	 private ImageView iconView;
    private TextView nameText;
    private TextView idText;
    private TextView descriptionText;
    private TextView countText;
    private TextView signInText;
    private ImageView signInButton;
    private View signListView;
	private View memberView,bbsView,picView,settingView;
	 private void initViews(){
		 	memberView = findViewById(R.id.view_member);
		 	bbsView = findViewById(R.id.view_bbs);
		 	settingView = findViewById(R.id.view_setting);
		 	picView = findViewById(R.id.view_pic);
	        memberView.setOnClickListener(this);
	        bbsView.setOnClickListener(this);
	        settingView.setOnClickListener(this);
	        picView.setOnClickListener(this);
	        iconView = (ImageView)findViewById(R.id.iv_icon);
	        nameText = (TextView)findViewById(R.id.tv_name);
	        idText = (TextView)findViewById(R.id.tv_id);
	        descriptionText = (TextView)findViewById(R.id.tv_description);
	        countText = (TextView)findViewById(R.id.tv_count);
	        signInText = (TextView)findViewById(R.id.tv_signin);
	        signInButton = (ImageView)findViewById(R.id.iv_signin);
	        signInButton.setOnClickListener(this);
	        signListView = findViewById(R.id.view_sign_list);
	        signListView.setOnClickListener(this);
	    }
	 
	 /**
	  * Each field is set only when it is non-null, so a partial reply leaves the earlier text in
	  * place. Any non-blank isSignIn value counts as signed in: for example "1", set after a
	  * successful sign-in, shows the signed text and disables the button.
	  */
	 private void updateGroupView(){
		 if(groupInfo != null){
			 ImageLoaderUtils.displayImageWithOptions(groupInfo.getGroupIconUrl(), iconView, DisplayOptions.groupIconOptions());
	            if(groupInfo.getGroupName() != null){
	            	nameText.setText(groupInfo.getGroupName());
	            }
	            
	            if(groupInfo.getGroupId() != null){
	            	idText.setText("ID: "+groupInfo.getGroupId());
	            }
	            if(groupInfo.getDescription() != null){
	            	descriptionText.setText(groupInfo.getDescription());
	            }
	            if(groupInfo.getTodaySignInCount() != null){
	            	countText.setText(""+groupInfo.getTodaySignInCount());
	            }
	            if(TextUtil.isNotBlank(groupInfo.getIsSignIn())){
	            	signInText.setText(R.string.signed);
	            	signInButton.setEnabled(false);
	            } else {
	            	signInText.setText(R.string.daily_check);
	            	signInButton.setEnabled(true);
	            }
		 }
	 }
	 
	 private void queryGroupInfo(){
		 // A fresh id per call lets the reply handler ignore replies to earlier queries.
		 requestUuid = UuidUtil.generateUuid();
	     GroupEsbLogic.queryGroupInfoReq(loginSession.getUserId(),groupId,requestUuid);
	 }
	 
	 
	private void registerEvents() {
		// The guard stops a second registration. Each name is a method prefix, and the handlers
		// below carry the MainThread suffix, so EventBus calls them on the UI thread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryGroupInfoResp");
			EventBus.getDefault().register(this, "onGroupSignInResp");//群签到推送信息
			EventBus.getDefault().register(this, "onGroupKickNotify");//群剔除成员notify
			EventBus.getDefault().register(this, "onGroupDestroyResp");
			EventBus.getDefault().register(this, "onGroupQuitResp");
		}
	}
	/**
	 * requestUuid is set in onCreate before any query goes out, so it is non-null here. When
	 * checkResult returns true, the reply is not used, and a message is shown only if the user was
	 * waiting to navigate.
	 */
	public void onQueryGroupInfoRespMainThread(QueryGroupInfoResp resp){
		Log.d(tag, "QueryGroupInfoResp:"+resp);
		if(!requestUuid.equals(resp.getUuid())){
			return;
		}
		loadingDialog.dismiss();
		if(GuildUtils.checkResult(resp, false, getContext())){
			if(openMemberList||openBbs||openSetting){
				openMemberList = openBbs = openSetting = false;
				showToast(resp.getResultMsg()) ;
			}
			return;
		}
		// Only a non-null group info replaces the cache. Each pending flag then starts its screen,
		// so if more than one were set, more than one screen would open.
		if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){
			if(resp.getQueryGroupInfo()!=null){
				groupInfo = resp.getQueryGroupInfo();
				updateGroupView();
				if(openMemberList){
					openMemberList = false;
					Intent intent = new Intent(getContext(), GroupMemberListActivity1.class);
					intent.putExtra("GROUPINFO", groupInfo);
					startActivity(intent);
				}
				if(openBbs){
					openBbs = false;
					Intent intent = new Intent(getContext(), TopicSubjectBar.class);
					intent.putExtra("manager", isManager());
					// Here the board title is the group name, while a direct click in onClick
					// passes a fixed title instead.
					intent.putExtra("name", groupInfo.getGroupName());
					intent.putExtra("topic", AppConstants.buildKey("groupId", groupId));
					startActivity(intent);
				}
				if(openSetting){
					openSetting = false;
					Intent intent = new Intent(getContext(), GroupInfoActivity.class);
					intent.putExtra("groupInfo", groupInfo);
					startActivity(intent);
				}
			}
		}else{
			// A failed background refresh stays silent. The message is shown only when a click was
			// waiting on this reply.
			if(openMemberList||openBbs||openSetting){
				openMemberList = openBbs = openSetting = false;
				showToast(resp.getMsg()) ;
			}
		}
	}
	
	/**
	 * Replies are not filtered by request id. The transport result code is checked first, then the
	 * business result.
	 */
	public void onGroupSignInRespMainThread(GroupSignInResp resp) {
		Log.d(tag, "resp:"+resp);
		loadingDialog.dismiss();
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(GroupDatumActivity.this, resp.getResultMsg());
			return;
		}
		if(GuildUtils.isSuccessCode(resp.getResult())){
			showToast(R.string.signin_success);
			if(groupInfo != null){
				// Setting "1" keeps later updateGroupView calls showing the signed state, and the
				// count is replaced with the server's count.
				groupInfo.setIsSignIn("1");
				groupInfo.setTodaySignInCount(resp.getSigninCount());
				if(groupInfo.getTodaySignInCount() != null){
	            	countText.setText(""+groupInfo.getTodaySignInCount());
				}
			}
            // The button and label switch to signed even when no group info is cached yet.
            signInText.setText(R.string.signed);
            signInButton.setEnabled(false);
		}else{
			showToast(resp.getMsg()) ;
		}
	}
	
	private boolean isManager(){
		// Role ids 2 and 3 count as manager. A missing group info or role id gives false.
		return groupInfo!=null&&groupInfo.getRoleId()!=null&&(groupInfo.getRoleId() == 3 || groupInfo.getRoleId() == 2);
	}

	private void initTitleBar(){
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitle(R.string.title_group_info);
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		// The listener objects get this activity so they can act on it.
		titlebarView.setOnLeftClickListener(new GroupDatumLeftClickListener(this));
		titlebarView.setOnRightClickListener(new GroupDatumRightClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_member:	
			// The member list, board and settings wait for a role id. Settings also waits for a
			// non-blank belongIconUrl. Otherwise the click is deferred until the query reply
			// arrives.
			if(groupInfo==null||groupInfo.getRoleId() == null){
				openMemberList = true;
				queryGroupInfo();
				loadingDialog.show();
				return;
			}
			Intent intent = new Intent(getContext(), GroupMemberListActivity1.class);
			intent.putExtra("GROUPINFO", groupInfo);
			startActivity(intent);
			break;	
		case R.id.view_bbs:
			if(groupInfo==null||groupInfo.getRoleId() == null){
				openBbs = true;
				queryGroupInfo();
				loadingDialog.show();
				return;
			}
			Intent intentbbs = new Intent(getContext(), TopicSubjectBar.class);
			intentbbs.putExtra("manager", isManager());
			intentbbs.putExtra("name", "群动态");
			intentbbs.putExtra("topic", AppConstants.buildKey("groupId", groupId));
			startActivity(intentbbs);
			break;
		case R.id.view_pic:
				// The album opens at once and passes a null role when no group info is cached yet.
				Intent intent2 = new Intent(getContext(),PhotoMActivity.class);
				intent2.putExtra("type", "4");
				intent2.putExtra("belongId", groupId);
				intent2.putExtra("roldId", groupInfo != null ? groupInfo.getRoleId() : null);
				startActivity(intent2);
			break;	
		case R.id.view_setting:
			if(groupInfo==null||groupInfo.getRoleId() == null||!TextUtil.isNotBlank(groupInfo.getBelongIconUrl())){
				openSetting = true;
				queryGroupInfo();
				loadingDialog.show();
				return;
			}
			Intent intent1 = new Intent(getContext(), GroupInfoActivity.class);
			intent1.putExtra("groupInfo", groupInfo);
			startActivity(intent1);
			break;	
		case R.id.view_sign_list:
			Intent intent3 = new Intent(getContext(), GroupSignInMemberListActivity.class);
			intent3.putExtra("Groupid", groupId);
			startActivity(intent3);
			break;
		case R.id.iv_signin:
			 // The loading dialog is dismissed in onGroupSignInRespMainThread on both success and
			 // failure.
			 GroupEsbLogic.groupSignInReq(loginSession.getUserId(),groupId);
		     loadingDialog.show();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	/**
	 * Closes on any destroy reply, without checking its group or result.
	 */
	public void onGroupDestroyRespMainThread(GroupDestroyResp resp){
		finish();
	}
	
	/**
	 * Closes on any quit reply, without checking its group or result.
	 */
	public void onGroupQuitRespMainThread(GroupQuitResp resp){
		finish();
	}
	
	public void onGroupKickNotifyMainThread(GroupKickNotify notify){
		// Acts only when the notice names this group and the kicked id is the logged-in user's id.
		if(notify.getgId().equals(groupId)&&notify.getKickId()==loginSession.getUserId().longValue()){
			ToastUtil.showToast(GroupDatumActivity.this,getString(R.string.has_been_get_out_group));
			finish();
		}
	}
	
}
