/*
 * Shows a group's details and lets the user apply to join it, with every server reply arriving
 * through EventBus handlers. The header is filled at once from the group passed in the intent. A
 * group-info query then supplies the belong id, which starts a user-info query whose reply fills
 * the boss card; if that query fails, the loading view becomes a tap-to-retry control. Tapping
 * join first fetches the group's verify setting, then either submits an application directly, asks
 * for an auth message in a dialog, or refuses. Request ids held in fields tie each reply to the
 * request this screen sent.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.json.group.NginxGetGroupResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupAuthNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import com.fenberix.yaya.util.log.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:申请入会
 */
public class GroupJoinActivity extends BaseActivity implements View.OnClickListener{
    
    private TextView loadingView;
    private View bossInfoView;
    private ImageView groupIconView;
    private TextView idView;
    private TextView rankView;
    private TextView descriptionView;
    
    private ImageView bossIconView;
    private TextView nameView;
    private TextView bossIdView;
    private TextView stateView;
    private ImageView richView;
    private ImageView charmView;
    private TextView signatureView;
    private ImageView sexView;
    private TextView levelView;
    private TextView roleView;
    private ImageView vipView;
    private View joinView;
    
    /**
     * Comes from the intent extra and is changed in place later: its belong id is set from the
     * group-info reply, and its role id is set on approval before it is passed on.
     */
    private QueryGroupInfo groupInfo ; 
    private QueryUserInfo bossInfo ;
    
    /**
     * Each is regenerated per request, and a reply is handled only when its uuid matches. So after
     * a retry, a late reply to an earlier boss query is ignored.
     */
    private String groupQueryUuid ;
    private String bossQueryUuid ;
    
    private String tag = GroupJoinActivity.class.getSimpleName();
    
    private List<QueryUserInfo> userList = new ArrayList<QueryUserInfo>() ;
    private int unusedCount = 0 ;
    private int unusedLimit = 6 ;
    /**
     * Holds the verify value from the last successful group fetch and is read only by
     * handleVerify.
     */
    private int verifyType = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_join_page);
        
        // When the extra is missing, the activity finishes before any handler is registered, so no
        // reply is ever delivered to it.
        groupInfo =(QueryGroupInfo) getIntent().getSerializableExtra("groupinfo");
        Logger.log(tag,"onCreate" + groupInfo);
        if(groupInfo == null){
            finish();
            return ;
        }
        // EventBus 2 matches methods starting with each name; the MainThread or Async suffix
        // chooses the delivery thread. Registration comes before queryGroupInfo so the handler
        // exists before the request goes out.
        EventBus.getDefault().register(this, "onGroupApplyResp");
        EventBus.getDefault().register(this, "onQueryUserInfoResp");
        EventBus.getDefault().register(this, "onGroupAuthNotify");
        EventBus.getDefault().register(this, "onQueryGroupInfoResp");
        EventBus.getDefault().register(this, "onNginxGetGroupResp");
        setupTitleBar();
        bindViews();
        queryGroupInfo();
    }
    
    /**
     * A fresh uuid is stored before sending, so onQueryGroupInfoRespMainThread accepts only the
     * reply to this request.
     */
    private void queryGroupInfo(){
        groupQueryUuid= UuidUtil.generateUuid();
        GroupEsbLogic.queryGroupInfoReq(userSession.getFenberixId(), groupInfo.getGroupId(), groupQueryUuid);
    }
    
    /**
     * Does not apply yet: it only fetches the group's verify setting, and
     * onNginxGetGroupRespMainThread decides what follows and dismisses this progress dialog.
     */
    private void joinGroup(){
        GroupLogic.nginxGetGroupReq(userSession.getFenberixId(), groupInfo.getGroupId(), ServiceEventManager.token);
        progressDialog.show();
    }

    private void setupTitleBar() {
        MyTitlebarView title = (MyTitlebarView) findViewById(R.id.tab_title_view);
        // A null group name becomes an empty title rather than being passed to setTitle.
        String titleStr = groupInfo.getGroupName() == null ? "" : groupInfo.getGroupName();
        title.setTitle(titleStr);
        title.setLeftIcon(R.drawable.btn_back_n);
        title.setLeftClickListener(new GroupJoinLeftClickListener(this));
    }
    
    private void bindViews(){
        loadingView = (TextView) findViewById(R.id.view_loading_boss);
        bossInfoView = findViewById(R.id.view_boss_info) ;
        groupIconView = (ImageView) findViewById(R.id.iv_icon) ;
        idView = (TextView) findViewById(R.id.tv_id) ;
        rankView = (TextView) findViewById(R.id.tv_rank) ;
        descriptionView = (TextView) findViewById(R.id.tv_description) ;
        
        bossIconView = (ImageView) findViewById(R.id.iv_boss_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
        bossIdView = (TextView) findViewById(R.id.tv_boss_id);
        stateView = (TextView) findViewById(R.id.tv_state);
        richView = (ImageView) findViewById(R.id.iv_rich);
        charmView = (ImageView) findViewById(R.id.iv_charm);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        sexView = (ImageView) findViewById(R.id.iv_sex);
        levelView = (TextView)findViewById(R.id.tv_level);
        roleView = (TextView)findViewById(R.id.tv_role);
        vipView = (ImageView) findViewById(R.id.iv_vip) ;
        ImageLoaderUtils.displayImage(groupInfo.getGroupIconUrl(), groupIconView, DisplayOptions.buildOptions(R.color.transparent, 100));
        
        if(groupInfo.getGroupId() != null){
            idView.setText("ID:" + groupInfo.getGroupId());
        }
        // A missing rank is shown as 0, so the rank label always reads "<label>:<number>".
        if(groupInfo.getExpRank() != null){
            rankView.setText(getString(R.string.group_rank_02) + ":" + groupInfo.getExpRank());
        }else{
            rankView.setText(getString(R.string.group_rank_02) + ":" + 0);
        }
        // A blank description shows the placeholder string, so the view is never left empty.
        if(TextUtil.isNotBlank(groupInfo.getDescription())){
            descriptionView.setText(groupInfo.getDescription());
        }else{
            descriptionView.setText(R.string.group_description_null);
        }
        
        joinView = findViewById(R.id.view_join);
        // The join area is shown as soon as the intent data is bound, before any query returns.
        joinView.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_join).setOnClickListener(this);
    }
    
    /**
     * Does nothing when bossInfo is null. Each optional value gets a fallback; for example, a null
     * level is shown as LV1 with the level-1 background.
     */
    private void fillBossInfo(){
        
        if(bossInfo != null){
            ImageLoaderUtils.displayImage(bossInfo.getIconUrl(), bossIconView, DisplayOptions.headRoundedCircleOptions());
            nameView.setText(""+bossInfo.getNickName());
            bossIdView.setText("(ID: "+bossInfo.getFenberixId()+")");
            // Only sex 1 picks the female icon; null and every other value show the male icon.
            if(bossInfo.getSex()!=null&&bossInfo.getSex()==1){
                sexView.setImageResource(R.drawable.female_icon);
            }else{
                sexView.setImageResource(R.drawable.male_icon);
            }
            // Online state is compared as the string "1"; null or any other value shows offline.
            if(bossInfo.getOnline()!=null&&bossInfo.getOnline().equals("1")){
                stateView.setText(R.string.is_online);
            }else{
                stateView.setText(R.string.is_outline);
            }
            if(TextUtil.isNotBlank(bossInfo.getSignature())){
                signatureView.setText(""+bossInfo.getSignature());
            }else{
                signatureView.setText(R.string.guy_lazy_no_say_anything);
            }
            if(bossInfo.getLevel()!=null){
                levelView.setText("LV"+(bossInfo.getLevel()));
                GuildUtils.setLevelBackground((bossInfo.getLevel()), levelView);
            }else{
                levelView.setText("LV1");
                GuildUtils.setLevelBackground(1, levelView);
            }
            // Role 2 shows the owner badge in pink and role 3 the admin badge in yellow. Any other
            // role hides the badge, and a null role id leaves the view as it was.
            if(bossInfo.getRoleId()!=null){
                if(bossInfo.getRoleId().intValue() == 2){
                	roleView.setText(R.string.group_owner_01);
                	roleView.setBackgroundResource(R.drawable.group_owenr_bg);
                	roleView.setVisibility(View.VISIBLE);
                	roleView.setTextColor(getContext().getResources().getColor(R.color.pink));
                }else if(bossInfo.getRoleId().intValue() == 3){
                	roleView.setText(R.string.group_admin);
                	roleView.setBackgroundResource(R.drawable.group_manager_bg);
                	roleView.setVisibility(View.VISIBLE);
                	roleView.setTextColor(getContext().getResources().getColor(R.color.yellow_03));
                }else{
                	roleView.setVisibility(View.GONE);
                }
            }
            // The VIP icon is visible only when there is a non-blank icon URL; otherwise it is
            // hidden.
            if (bossInfo.getHonourInfo() != null && TextUtil.isNotBlank(bossInfo.getHonourInfo().getVipIconUrl())) {
                vipView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImageWithOptions(bossInfo.getHonourInfo().getVipIconUrl(),
                        vipView, DisplayOptions.buildOptions(R.color.transparent, 0));
            } else {
                vipView.setVisibility(View.GONE);
            }
            if(bossInfo.getHonourInfo() != null){
                ImageLoaderUtils.displayImageWithOptions(bossInfo.getHonourInfo().getWealthIconUrl(), richView, DisplayOptions.walletIconOptions());
            }
            // The charm icon is loaded only for a charm level above 0; a null or zero level hides
            // the view.
            if(bossInfo.getHonourInfo() != null && bossInfo.getHonourInfo().getChairCharmLevel() != null &&bossInfo.getHonourInfo().getChairCharmLevel()>0){
                ImageLoaderUtils.displayImageWithOptions(bossInfo.getHonourInfo().getChairCharmIconUrl(), charmView, DisplayOptions.walletIconOptions());
            }else{
                charmView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Without a belong id, no request is sent and the loading view keeps its current text. Each
     * call stores a new uuid, which makes earlier replies stale.
     */
    private void queryBossInfo(){
        if(groupInfo.getBelongId() != null){
            bossQueryUuid = UuidUtil.generateUuid();
            YayaLogic.queryUserInfoReq(userSession.getFenberixId(), groupInfo.getBelongId(), bossQueryUuid);
            loadingView.setText(getString(R.string.loading));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The loading view gets this listener only after a failed boss query, so tapping it here
        // acts as a retry.
        case R.id.view_loading_boss:
            queryBossInfo();
            break;
        case R.id.view_boss_info:
            // The boss card becomes clickable only after bossInfo is set, so this check guards
            // against a click arriving without data.
            if(bossInfo != null){
                IntentLauncher.openChatUserInfo(getContext(), bossInfo.getFenberixId(),bossInfo.getNickName(),bossInfo.getIconUrl(), userSession);
            }
            break;
        case R.id.btn_join:
            joinGroup();
            break;
        }
    }
    
	//申请入会
	private void showJoinDialog(final QueryGroupInfo queryGroupInfo) {
		final Dialog dialog = new Dialog(this, R.style.dialog2);
		dialog.setContentView(R.layout.add_friend_dialog);
		dialog.setCancelable(true);
		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
		tv_title.setText(getString(R.string.group_join));
		// The auth message is capped at 24 characters. Both buttons get listener objects that hold
		// the dialog, so either one can close it.
		InputFilter[] filters = { new InputFilter.LengthFilter(24) };
		final EditText et_input = (EditText) dialog.findViewById(R.id.dt_input);
		et_input.setHint(getString(R.string.please_input_auth_msg));
		et_input.setFilters(filters);
		Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new GroupJoinDismissListener(this,dialog));
		Button btn_conform = (Button) dialog.findViewById(R.id.btn_conform);
		btn_conform.setText(R.string.confirm);
		// The apply listener receives the input field itself and not its text, so it reads
		// whatever is typed when confirm is pressed.
		btn_conform.setOnClickListener(new GroupJoinApplyListener(this,et_input,queryGroupInfo,dialog));
		dialog.show();
	}
    
    /**
     * 申请结果
     */
    public void onGroupApplyRespMainThread(GroupApplyResp groupApplyResp) {
        Logger.log(tag, "onGroupApplyRespMainThread :" + groupApplyResp);
        // The progress dialog may have been opened by handleVerify for a direct application, so it
        // is closed only when showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A non-success result code shows the server message. A success code that still carries an
        // error number shows "errorNo:error", and only a success with no error number shows the
        // request-sent tip.
        if (!groupApplyResp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, groupApplyResp.getResultMsg());
        } else {
            if (groupApplyResp.getErrorNo() != null) {
                ToastUtil.showToast(this, groupApplyResp.getErrorNo() + ":" + groupApplyResp.getError());
            } else {
                ToastUtil.showToast(this, getString(R.string.request_already_send_tip));
            }
        }
    }
    
    public void onQueryUserInfoRespMainThread( QueryUserInfoResp queryUserInfoResp) {
        Logger.log(tag, "resp:" + queryUserInfoResp);
        // Replies to other screens' user queries share this event type and are dropped by the uuid
        // match.
        if(queryUserInfoResp.getUuid().equals(bossQueryUuid)){
            // When checkResult returns true, the retry prompt is shown and the listener is
            // attached so a tap calls queryBossInfo again.
            if(GuildUtils.checkResult(queryUserInfoResp, false, this)){
                loadingView.setText(TextUtil.getString2(R.string.query_message_fail_click_to_try_again));
                loadingView.setOnClickListener(this);
                return ;
            }
            if (GuildUtils.isSuccessCode(queryUserInfoResp.getResult())){
                if(queryUserInfoResp.getQueryUserInfo() != null){
                    bossInfo = queryUserInfoResp.getQueryUserInfo();
                    // On success the loading view is hidden and its listener removed, and the boss
                    // card is shown and made clickable before it is filled.
                    loadingView.setVisibility(View.GONE);
                    loadingView.setOnClickListener(null);
                    bossInfoView.setVisibility(View.VISIBLE);
                    bossInfoView.setOnClickListener(this);
                    fillBossInfo();
                }else{
                    loadingView.setText(TextUtil.getString2(R.string.query_message_fail_click_to_try_again));
                    loadingView.setOnClickListener(this);
                }
            }else{
                loadingView.setText(TextUtil.getString2(R.string.query_message_fail_click_to_try_again));
                loadingView.setOnClickListener(this);
            }
        }
    }
    
    public void onQueryGroupInfoRespMainThread( QueryGroupInfoResp queryGroupInfoResponse) {
        // Only this screen's reply with group data counts. Without a belong id in the reply, no
        // boss query is made and the loading view keeps its text.
        if (groupQueryUuid.equals(queryGroupInfoResponse.getUuid()) && queryGroupInfoResponse.getQueryGroupInfo() != null) {
        	if (queryGroupInfoResponse.getQueryGroupInfo().getBelongId() != null) {
        		 groupInfo.setBelongId(queryGroupInfoResponse.getQueryGroupInfo().getBelongId());
            	queryBossInfo();
        	}
        }
    }
    
    /**
     * Delivered off the UI thread, yet this starts an activity and finishes. Only a notify for
     * this screen's group with agree equal to 1 acts. Any other is ignored.
     */
    public void onGroupAuthNotifyAsync(GroupAuthNotify groupAuthNotify) { 
        Logger.log(tag, "GroupAuthNotify:" + groupAuthNotify);
        // Compares this screen's group id against the notice, so approvals for other groups pass
        // through without effect.
        if(groupAuthNotify != null && groupAuthNotify.getAgree() == 1 && groupInfo.getGroupId().equals(groupAuthNotify.getgId())){
            //申请通过，roleId设为4，进入群页面
        	groupInfo.setRoleId(4);
        	Intent createIntent = new Intent(getContext(), GroupDragActivity.class);
        	createIntent.putExtra(GroupDragActivity.groupIdKey, groupInfo.getGroupId());
        	// The extras carry both the id and the group object with its updated role id.
        	createIntent.putExtra(GroupDragActivity.groupInfoKey, groupInfo);
            createIntent.putExtra("ShowMsg", 1);//判断是否显示入群消息
        	startActivity(createIntent);
        	finish();
        }
    }
    
    public void onNginxGetGroupRespMainThread(
    		NginxGetGroupResp nginxGetGroupResp) {
    	Logger.log(tag, "resp:" + nginxGetGroupResp.getVerify() );
    	// The progress dialog opened by joinGroup is closed first, whatever the outcome.
    	progressDialog.dismiss();
    	// A reply counts as valid only when it has a group name; otherwise a network error message
    	// is shown and nothing is sent.
    	if(nginxGetGroupResp != null && nginxGetGroupResp.getGroupName() != null){
    		verifyType = nginxGetGroupResp.getVerify();
    		handleVerify();
    	}else{
    	    showMessage(R.string.network_error_promt);
    	    
    	}
	}
    
    private void handleVerify(){
    	//判断回参前台显示逻辑,申请直接提交申请
    	if(verifyType==Integer.valueOf("1")){
    		GroupLogic.groupApplyReq(groupInfo.getGroupId(), userSession.getFenberixId(), null, userSession.getNickName(),userSession.getUserInfo().getIconUrl());
    		progressDialog.show();
    	}else if (verifyType==Integer.valueOf("3")){
    		//显示验证信息输入框
    		showJoinDialog(groupInfo);
    	}else{//其它情况禁止加入
    		showMessage(getString(R.string.group_can_not_join));
    	}

    }
}
