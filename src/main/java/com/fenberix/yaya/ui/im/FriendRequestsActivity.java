/*
 * Shows another user's profile for a pending friend request or group apply/invite system message,
 * and sends the viewer's accept, reject or blacklist answer. The intent extras USERID, TYPE, GREET
 * and, for group cases, GROUPID and CONTENT pick the target user and decide which title, buttons
 * and requests apply. onCreate registers EventBus handlers and fires the profile, game-list and
 * level queries. The *RespMainThread methods fill the views as the answers arrive. After a button
 * press, the matching affirm response updates the local system-message and contact tables through
 * the content resolver and usually closes the screen. Fields such as nickName, iconUrl and the two
 * group state bytes carry data from earlier callbacks and clicks into later response handlers.
 */
package com.fenberix.yaya.ui.im;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.provider.SystemMsgColumns;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GameIconAdapter;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.HorizontalListView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/***
 * 好友请求 和系统消息
 * */
public class FriendRequestsActivity extends BaseActivity implements View.OnClickListener{
	
	private String TAG = "FriendRequestsActivity";
	
	//头像
	private ImageView iconView;
	private TextView nicknameView;
	private TextView greetView;//问候语
	private TextView signView;//个性签名
	private TextView sexView;//性别
	private TextView birthdayView;//生日
	private TextView hobbyView;//兴趣爱好
	private TextView levelView;//等级
	private LinearLayout levelLayout;//头像下的等级显示
	//游戏
	private HorizontalListView gameList;
	private GameIconAdapter gameAdapter;
	
	private Button agreeButton;//同意好友请求
	private Button rejectButton;//拒绝好友请求
	private Button addBlackButton;//加入黑名单
	/**
	 * The last accept (1) or reject (0) choice sent for a group apply or invite, kept so the
	 * response handler can store system-message state 1 for accept or 3 for reject; they start at
	 * 1 until a button is pressed.
	 */
	private byte groupApplyState = 1;
	private byte groupInviteState = 1;
	private String nickName;
	private String iconUrl;
	private String type = "";//系统消息请求类型
	private String greet;//问候语
	
	private List<QueryGameInfo> gameInfos = new ArrayList<QueryGameInfo>();
	/**
	 * Target user id from the USERID extra, 0 if absent; every query and affirm request in this
	 * screen is keyed by it.
	 */
	private Long userId = 0l;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_requests);
		
		// Extras must be read before initViews, because the title and the blacklist button's
		// visibility depend on type.
		userId = getIntent().getLongExtra("USERID", 0l);
		type = getIntent().getStringExtra("TYPE");
		greet = getIntent().getStringExtra("GREET");
		Log.d(TAG, "onCreate type:" + type);
		
		// The greenrobot EventBus register(Object, String) form matches handler methods by this
		// name prefix, so each string here pairs with a public method of the same prefix plus a
		// MainThread suffix below, which receives the event on the UI thread.
		EventBus.getDefault().register(this, "onQueryUserInfoResp");
		EventBus.getDefault().register(this, "onQueryUserGameResp");
		EventBus.getDefault().register(this, "onAddFriendAffirmResp");
		EventBus.getDefault().register(this, "onOperFriendResp");
		EventBus.getDefault().register(this, "onQueryUserInfosResp");
		EventBus.getDefault().register(this, "onGroupApplyAffirmResp");
		EventBus.getDefault().register(this, "onGroupInviteAffirmResp");
		
		initViews();
		
		agreeButton.setOnClickListener(this);
		rejectButton.setOnClickListener(this);
		addBlackButton.setOnClickListener(this);
		
		// The loading dialog stays up until the basic-profile response arrives, where
		// onQueryUserInfoRespMainThread dismisses it.
		loadingDialog.show();
		//查询基本资料
		YayaLogic.queryUserInfoReq(userId);
		// Game and level queries need a logged-in user, because the level request is keyed by the
		// current fenberix id. Without one, only the basic profile is requested.
		if(userConfig.getUserInfo() != null){
			//load game data
			UserLogic.getUserGameList(this, UuidUtil.generateUuid(), userId, 0, 12, "0");
			// The level query takes a list of ids, but only the target is sent, which is why its
			// response handler reads just element 0.
			List<Long> ids = new ArrayList<Long>();
			ids.add(userId);
			//追加等级数据
			UserLogic.queryUserInfosReq(userConfig.getFenberixId(), ids);
		}
		
		//show game
		gameAdapter = new GameIconAdapter(this, gameInfos);
		// The adapter is handed gameInfos itself, so the game response refills that list in place
		// and then calls notifyDataSetChanged.
		gameList.attachAdapter(gameAdapter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing a still-showing dialog here stops Android from reporting a leaked window when
		// the activity dies while a request is pending.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	private void initTitleBar(){
		MyTitlebarView tabTitleView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		// Only the three group-related types set a title; friend and any other type keep the
		// layout's default title.
		if(type != null && type.equals("guild")){
			tabTitleView.setTitle(getString(R.string.join_group_detail));
		}else if(type != null && type.equals("invite_affirm_group")){
			tabTitleView.setTitle(getString(R.string.join_group_detail_confirm));
		}else if(type != null && type.equals("apply_affirm_group")){
			tabTitleView.setTitle(getString(R.string.confirm_group_invite));
		}
		tabTitleView.setLeftIcon(R.drawable.btn_back_n);
		tabTitleView.setLeftClickListener(new FriendRequestsBackListener(this));
	}
	
	private void initViews(){

		initTitleBar();
		
		iconView = (ImageView) findViewById(R.id.iv_icon);
		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		greetView = (TextView) findViewById(R.id.tv_greet);
		signView = (TextView) findViewById(R.id.tv_sign);
		sexView = (TextView) findViewById(R.id.tv_sex);
		birthdayView = (TextView) findViewById(R.id.tv_birthbay);
		hobbyView = (TextView) findViewById(R.id.tv_hobby);
		levelView = (TextView) findViewById(R.id.tv_level);
		GuildUtils.setLevelBackground(1, levelView);//默认
		gameList = (HorizontalListView) findViewById(R.id.hlv_game);
		
		agreeButton = (Button) findViewById(R.id.btn_agree);
		rejectButton = (Button) findViewById(R.id.btn_reject);
		addBlackButton = (Button) findViewById(R.id.btn_add_black);
		
		// Only the friend type shows the blacklist button; group and guild requests hide it.
		if(type != null && type.equals("friend")){
			addBlackButton.setVisibility(View.VISIBLE);
		}else{
			addBlackButton.setVisibility(View.GONE);
		}
		levelLayout = (LinearLayout)findViewById(R.id.level_view);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
			
		case R.id.btn_agree://同意好友请求
			// The agree and reject branches match on type in the same order. Apply and invite
			// confirmations go to the group helpers, and every other type, including null, is
			// treated as a friend request: 2 is sent to accept and 0 to reject.
			loadingDialog.show();
			if(type != null && type.equals("apply_affirm_group")){//请求加入群
				sendGroupApplyAffirm((byte)1);
			}
			else if(type != null && type.equals("invite_affirm_group")){//让我加入群
				sendGroupInviteAffirm((byte)1);
			}
			else{
				//添加好友
				ImChatUserLogic.addFriendAffirm(userId, (byte)2, "");//同意接受好友请求
			}
			break;
		case R.id.btn_reject://拒绝好友请求
			loadingDialog.show();
			if(type != null && type.equals("apply_affirm_group")){//请求加入群
				sendGroupApplyAffirm((byte)0);
			}
			else if(type != null && type.equals("invite_affirm_group")){//让我加入群
				sendGroupInviteAffirm((byte)0);
			}
			else{

				// Rejecting a friend sends affirm 0, which the response handler treats as the
				// not-added branch and marks with state 3.
				ImChatUserLogic.addFriendAffirm(userId, (byte)0, "");//拒绝好友请求
			}
			break;
		case R.id.btn_add_black:
			loadingDialog.show();
			// For guild or family types no request is sent from this branch; for other types the
			// blacklist call (act 3) needs a logged-in user for the viewer id.
			if((type != null && type.equals("guild")) || (type != null && type.equals("family"))){//公会
			}else{
				//加入到黑名单
				if(userConfig.getUserInfo() != null){
					ImChatUserLogic.operFriendRequest(userConfig.getFenberixId(), userId, (byte)3);//加入到黑名单
				}
			}
			break;
		}
	}
	
	private void sendGroupInviteAffirm(byte state){
		// The group id comes from the GROUPID extra, defaulting to 0. The invite reply carries the
		// inviter's id and the nickname cached from the profile response, so nickName is still
		// null if that response has not arrived yet.
		Long gId = getIntent().getLongExtra("GROUPID", 0l);
		groupInviteState = state;
		GroupLogic.groupInviteAffirmReq(gId, userId, nickName, "", userConfig.getFenberixId(), userConfig.getNickName(), state);
	}
	
	private void sendGroupApplyAffirm(byte state){
		Long gId = getIntent().getLongExtra("GROUPID", 0l);
		// Stored before sending so onGroupApplyAffirmRespMainThread can tell accept from reject.
		groupApplyState = state;
		//拿到群信息
		GroupInfo groupInfo = ChatDbUtil.getGroupInfo(userConfig.getFenberixId(), gId);
		// The group's name and icon come from the local chat database when the group is known
		// there. Otherwise the viewer's own nickname and an empty icon fill those two arguments.
		if(groupInfo != null){
			GroupLogic.groupApplyAffirmReq(gId, userConfig.getFenberixId(), groupInfo.getName(), groupInfo.getIcon(), 
					userId, "", "", state);
		}else{
			GroupLogic.groupApplyAffirmReq(gId, userConfig.getFenberixId(), userConfig.getNickName(), 
					"", userId, "", "", state);
		}
	}
	
	private void fillUserInfo(QueryUserInfoResp result) {
		// A single try covers every field, so an exception, such as a null TYPE extra reaching
		// type.equals, stops the remaining fields from being set but leaves those already filled.
		try {
			ImageLoaderUtils.displayImageWithOptions(result.getQueryUserInfo().getIconUrl(), 
					iconView, DisplayOptions.headCornerOptions());
			
			if(!"".equals(result.getQueryUserInfo().getSignature())){
				signView.setText(result.getQueryUserInfo().getSignature());
			}
			
			// A sex value of 2 shows male; any other value, 0 included, shows female.
			if(result.getQueryUserInfo().getSex().byteValue() == 2){
				sexView.setText(TextUtil.getString2(R.string.male));
			}else{
				sexView.setText(TextUtil.getString2(R.string.female));
			}
			
			if(!"".equals(result.getQueryUserInfo().getBirthday())){
				birthdayView.setText(result.getQueryUserInfo().getBirthday());//生日
			}
			
			if(!"".equals(result.getQueryUserInfo().getHobby())){
				hobbyView.setText(result.getQueryUserInfo().getHobby());//爱好
			}
			
			if(!"".equals(result.getQueryUserInfo().getNickName())){
				nicknameView.setText(result.getQueryUserInfo().getNickName());//昵称
			}
			
			//问候语
			if(TextUtil.isNotBlank(greet)){
				greetView.setText(greet);
			}
			
			// For the three group/guild types, the greeting set just above is replaced: guild
			// shows the CONTENT extra, and the two group types prefix the sender's nickname to a
			// fixed phrase.
			if(type.equals("guild")){//公会
				greetView.setText(getIntent().getStringExtra("CONTENT"));
			}else if(type.equals("invite_affirm_group")){
				greetView.setText(result.getQueryUserInfo().getNickName() + getString(R.string.invite_you_to_join_group));
			}else if(type.equals("apply_affirm_group")){
				greetView.setText(result.getQueryUserInfo().getNickName() + getString(R.string.apply_for_join_group));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 等级
	 * */
	public void onQueryUserInfosRespMainThread(QueryUserInfosResp result){
		// Only a successful level response updates the views: the first entry gives the LV text,
		// the badge background and the icon row, and any exception there, such as an empty list,
		// is swallowed.
		if(result != null && result.getResult() == AppConstants.CODE_SUCCESS){
				try {
					levelView.setText("LV" +  result.getQueryUserInfos().get(0).getLevel());
					GuildUtils.setLevelBackground(result.getQueryUserInfos().get(0).getLevel(), levelView);
					showLevel(result.getQueryUserInfos().get(0).getLevel(),levelLayout,this);
				} catch (Exception e) {
				}
		}else{
			Log.d(TAG, result.getMsg());
		}
	}
	
	/**
	 * 用户基本信息返回
	 * */
	public void onQueryUserInfoRespMainThread(QueryUserInfoResp result){
		Log.d(TAG, "onQueryUserInfoRespMainThread:" + result);
		// The response is handled, and the loading dialog dismissed, only when
		// GuildUtils.checkResult returns false. On success, the nickname and icon URL are cached
		// for the group-invite request and the blacklist contact row.
		if(!GuildUtils.checkResult(result, true, this)){
			if(result != null && result.getResult() == AppConstants.CODE_SUCCESS){
				nickName = result.getQueryUserInfo().getNickName();
				iconUrl = result.getQueryUserInfo().getIconUrl();
				fillUserInfo(result);
			}else if(result.getResult() == AppConstants.CODE_DATA_TIMEOUT){
				ToastUtil.showToast(this, result.getMsg());
			}else{
				ToastUtil.showToast(this, result.getMsg());
			}
			loadingDialog.dismiss();
		}
		
	}
	
	/**
	 * 用户游戏列表返回
	 * @param result
	 */
	public void onQueryUserGameRespMainThread(QueryUserGameResp result){
		Log.d(TAG, "onQueryUserGameRespMainThread:" + result);
		if(result != null && result.getResult() == AppConstants.CODE_SUCCESS){
			// Clearing and refilling the same list the adapter holds, rather than replacing it,
			// keeps the adapter showing current data.
			gameInfos.clear();
			gameInfos.addAll(result.getQueryGameInfos());
			gameAdapter.notifyDataSetChanged();
		}else{
			ToastUtil.showToast(this, result.getMsg());
		}
	}
	
	/**
	 * 同意添加好友返回
	 * */
	public void onAddFriendAffirmRespMainThread(ImChatAddFriendAffirmResp result){
		Log.d(TAG, "onAddFriendAffirmRespMainThread:" + result);
		loadingDialog.dismiss();
		// Affirm 1 or 2 counts as now being friends. The type-11 system-message row from this user
		// is set to state 1, and a contact row is added to the friends group if none exists. That
		// row stores the user id as a placeholder nickname and is followed by a fresh profile
		// request.
		if(result.getAffirm() == 1 || result.getAffirm() == 2){//同意接受,已经成为好友
			ToastUtil.showToast(this, TextUtil.getFormattedString(R.string.agree_someone_become_friend,result.getOpuserid()));
			
			ContentValues vs = new ContentValues();
			vs.put("state", 1);
			//更新系统消息状态为已同意好友请求
			getContentResolver().update(SystemMsgColumns.uri, vs, "yunvaid=? and userid=? and type=?"
					, new String[]{String.valueOf(userConfig.getFenberixId()),String.valueOf(result.getOpuserid()),
							String.valueOf(11)});
			
			if(!ChatDbUtil.hasUserInfo(this, userConfig.getFenberixId(), result.getOpuserid())){ //不存在则加入
				
				ContentValues contactValues = new ContentValues();
				contactValues.put("yunvaid", userConfig.getFenberixId());
				contactValues.put("userid", result.getOpuserid());
				contactValues.put("nickname", result.getOpuserid());
				contactValues.put("groups", UiStrings.MY_FRIENDS_TITLE);
				getContentResolver().insert(ContactsColumns.CONTENT_URI, contactValues);
				YayaLogic.queryUserInfoReq(result.getOpuserid());
			}
		}else{//无法添加
			// Any other affirm value marks the same system-message row with state 3.
			ContentValues vs = new ContentValues();
			vs.put("state", 3);
			getContentResolver().update(SystemMsgColumns.uri, vs, "yunvaid=? and userid=? and type=?"
					, new String[]{String.valueOf(userConfig.getFenberixId()),String.valueOf(result.getOpuserid()),
							String.valueOf(11)});
			
		}
		//finish
		if(result != null){
			// The screen closes after either branch once a response has been handled.
			finish();
		}
	}
	
	/**
	 * 将某人加入到黑名单返回
	 * */
	public void onOperFriendRespMainThread(ImChatOperFriendResp result){
		Log.d(TAG, "onOperFriendRespMainThread:" + result);
		loadingDialog.dismiss();
		// Only act 3, the blacklist action sent from onClick, is acted on; other act values leave
		// the screen open.
		if(result != null && result.getAct() == (byte)3){//加入到黑名单
			//保存到本地联系人
			ChatDbUtil.saveContact(this, userConfig.getFenberixId(), userId, 11,
					nickName, 3, iconUrl,
					System.currentTimeMillis(), nickName + getString(R.string.already_add_black_list), 
					getString(R.string.already_add_black_list), 4, 1);
			
			// The contact row is upserted into the blacklist group: updated when the viewer
			// already has this user stored, inserted otherwise, so no duplicate row is made.
			ContentValues vv4 = new ContentValues();
			vv4.put("yunvaid", userConfig.getFenberixId());
			vv4.put("userid", userId);
			vv4.put("nickname", String.valueOf(nickName));
			vv4.put("groups", UiStrings.BLACK_LIST_TITLE);
			if(ChatDbUtil.hasUserInfo(this, userConfig.getFenberixId(), userId)){ //存在则更新，否则插入
				getContentResolver().update(ContactsColumns.CONTENT_URI, vv4, "yunvaid=? and userid=?",
						new String[]{String.valueOf(userConfig.getFenberixId()),String.valueOf(userId)});
			}else{
				getContentResolver().insert(ContactsColumns.CONTENT_URI, vv4);
			}
			
			//从服务器查询新的
			ImChatUserLogic.queryUserInfoReq(userConfig.getFenberixId(), userId);
			// A new profile query for the blocked user is sent before closing.
			finish();
		}
		
	}
	
	/**
	 * 显示用户等级
	 * @param level 等级
	 * @param levelView LinearLayout等级显示层
	 * @param context
	 */
	public void showLevel(Integer level, LinearLayout levelView, Context context){
		// Null, zero or a missing layout leaves the existing icons untouched.
		if(level == null || level == 0 || levelView == null){
			return;
		}
		// The level is split like a mixed-radix number: a crown is 16 levels, a diamond 4 and a
		// heart 1. For level 37: 37/16 gives 2 crowns, (37%16)/4 = 5/4 gives 1 diamond, and 37%4
		// gives 1 heart.
		int crown = level/16;//求出皇冠的数量
		int diamond = (level%16)/4;//求出钻石的数量
		int heart = level%4;//求出心的数量
		// Old icons are cleared first so that a repeated level response does not append a second
		// row.
		levelView.removeAllViews();//删除历史数据
		for (int i = 0; i < crown; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			imageView.setPadding(1, 0, 1, 0);
			imageView.setImageResource(R.drawable.level_crown);//设置皇冠的图片
			levelView.addView(imageView);
		}
		for (int j = 0; j < diamond; j++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			imageView.setPadding(1, 0, 1, 0);
			imageView.setImageResource(R.drawable.level_diamond);//设置钻石的图片
			levelView.addView(imageView);
		}
		for (int h=0;h<heart;h++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			imageView.setPadding(1, 0, 1, 0);
			imageView.setImageResource(R.drawable.level_heart);//设置心的图片
			levelView.addView(imageView);
		}
	}
	
	/**
	 * 邀请人入群请求
	 */
	public void onGroupInviteAffirmRespMainThread(GroupInviteAffirmResp result){
		// Dismissed only if showing, since this response can arrive after the dialog has already
		// closed.
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		if(result.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, result.getResultMsg());
		}else{
			// A success code with a non-empty error string only shows that error, and no row is
			// updated. A clean success writes state 1 or 3, taken from the stored invite choice,
			// into the type-45 system-message row matched by viewer, group and inviter; this
			// handler leaves the screen open.
			if(CharSequenceUtil.isEmpty(result.getError())){
				ContentValues vs = new ContentValues();
				if(groupInviteState == 1){
					vs.put("state", 1);
					ToastUtil.showToast(this, getString(R.string.confirm_group_invite_request));
				}
				else{
					vs.put("state", 3);
					ToastUtil.showToast(this, getString(R.string.reject_group_invite_request));
				} 
				//更新系统消息状态
				getContentResolver().update(SystemMsgColumns.uri, vs, "yunvaid=? and groupid =? and userid=? and type=?"
						, new String[]{String.valueOf(userConfig.getFenberixId()),String.valueOf(result.getgId()),String.valueOf(result.getInviteId()),
						String.valueOf(45)});
			}else{
				ToastUtil.showToast(this, result.getError());
			}
			
		}
	}
	
	/**
	 * 请求入群请求
	 */
	public void onGroupApplyAffirmRespMainThread(GroupApplyAffirmResp result){
		Log.d(TAG, result.toString());
		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		// A failure code only shows its message. A non-empty reason is shown and the screen stays
		// open. Otherwise the type-44 system-message row for the applicant gets state 1 or 3 from
		// groupApplyState, or the error is shown, and in both cases the activity then finishes.
		if(result.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, result.getResultMsg());
		}else{
			if(CharSequenceUtil.isNotEmpty(result.getReason())){
				ToastUtil.showToast(this, result.getReason());
			}else{
				if(CharSequenceUtil.isEmpty(result.getError())){
					// Always true here, because a non-empty reason was already handled in the
					// outer branch.
					if(CharSequenceUtil.isEmpty(result.getReason())){
						ContentValues vs = new ContentValues();
						if(groupApplyState == 1){
							vs.put("state", 1);
							ToastUtil.showToast(this, getString(R.string.confirm_group_invite_request));
						}
						else{
							vs.put("state", 3);
							ToastUtil.showToast(this,  getString(R.string.reject_group_invite_request));
						} 
						//更新系统消息状态
						getContentResolver().update(SystemMsgColumns.uri, vs, "yunvaid=? and groupid =? and userid=? and type=?"
								, new String[]{String.valueOf(userConfig.getFenberixId()),String.valueOf(result.getgId()),String.valueOf(result.getApplyId()),
								String.valueOf(44)});
					}else{
						ToastUtil.showToast(this, result.getReason());
					}
				}else{
					ToastUtil.showToast(this, result.getError());
				}
				//finish
				finish();
			}
		}
	}
}
