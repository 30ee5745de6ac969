/*
 * Shows the profile card of the user seated on a room chair (chairId) as a full-width dialog
 * anchored to the bottom of the screen. onCreate registers this dialog with EventBus and sends two
 * requests: the tabloid info query and the grow-up query. Their responses arrive in the matching
 * ...MainThread handlers, which cache the data and fill the views. The follow button flips
 * focusState through batchFocusUserReq, and the button is restyled only from the server's reply.
 * The report button opens ChatLiveReportActivity. dismiss unregisters from EventBus, so no handler
 * runs after the card closes.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHarvestInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserStateInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.UserGrowUpInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.ui.room.ChatLiveReportActivity;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ChairInfoDialog
 * @Description: 麦上用户信息
 * 
 */
public class ChairInfoDialog extends Dialog implements View.OnClickListener {

	private static final String TAG 				= ChairInfoDialog.class.toString();
	private Window window 							= null;

	private Context context;

	private ImageView headIcon,wealthsIcon,privilegeIcon,sexIcon;
	private TextView userName,userId,reportView,signature,scoreView;
	/**
	 * These hold the latest non-null parts of the tabloid response. A part is replaced only when a
	 * later response carries it, and refreshViews reads all of them.
	 */
	private QueryUserBaseInfo userBaseInfo;
	private QueryUserHarvestInfo userHarvestInfo;
	private QueryUserStateInfo userStateInfo;
	private QueryUserHonourInfo userHonourInfo;
	private UserGrowUpInfo growUpInfo;
	private ImageView currentWealthIcon,nextWealthIcon;
	private DoubleButtonDialog tipDialog;
	private ProgressBar progressBar;

	private Button ownButton;
	/**
	 * focusState stays "0" until state info or a focus reply replaces it. "0" shows the attention
	 * label and makes the next tap send "1"; any other value shows the cancel label and makes the
	 * next tap send "0".
	 */
	private String roomId,focusState = "0";
	/**
	 * chairId is the id of the user shown on the card. It is also the single target of follow
	 * requests and the fallback display name.
	 */
	private Long chairId;
	public LoadingDialog loadingDialog;
	public AppPreferences userInfoHelper;
	
	public ChairInfoDialog(Context context, Long chairId, String roomId) {
		super(context, R.style.dialog);
		this.context = context;
		this.chairId = chairId;
		this.roomId = roomId;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.live_chair_show_dialog);

		setCanceledOnTouchOutside(true);
		this.setCancelable(true);

		setupWindow();
		userInfoHelper = new AppPreferences(context);
		// The guard skips all three registrations if this object is already subscribed, so
		// handlers are not added twice. Each name matches a handler below that has the MainThread
		// suffix.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onQueryUserTabloidInfoResp");
			EventBus.getDefault().register(this, "onBatchFocusUserResp");
			EventBus.getDefault().register(this, "onQueryUserGrowUpInfoResp");
		}

		Log.d(TAG, userInfoHelper.getFenberixId() + " chairId:" + chairId);

		// The current user's id and the device id go with the chair user's id. The reply fills the
		// base, harvest, state and honour parts.
		YayaLogic.queryUserTabloidInfoReq(userInfoHelper.getFenberixId(), chairId, DeviceInfo.getDeviceId());
		YayaLogic.queryUserGrowUpInfoReq(chairId, "0001");

		bindViews();
		// This is created last because it is only needed once the follow button is tapped.
		loadingDialog = new LoadingDialog(context);
	}

	@Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after the dialog closes stops late responses from touching views of a
        // closed card.
        EventBus.getDefault().unregister(this);
    }

	public void setupWindow() {
		window = getWindow();
		window.setWindowAnimations(R.style.anim_popup_dir);
		window.setBackgroundDrawableResource(R.color.transparent);

		WindowManager.LayoutParams wl = window.getAttributes();
		// With this gravity and the display width, the card spans the screen along its bottom
		// edge.
		wl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		Display display = window.getWindowManager().getDefaultDisplay();
		wl.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		wl.width = display.getWidth();

		window.setAttributes(wl);
	}

	private void bindViews() {

		userName = (TextView)findViewById(R.id.tv_userName);
		userId = (TextView)findViewById(R.id.tv_userId);
		sexIcon = (ImageView)findViewById(R.id.iv_sex);
		signature = (TextView)findViewById(R.id.tv_signature);
		headIcon = (ImageView)findViewById(R.id.iv_headIcon);
		wealthsIcon = (ImageView)findViewById(R.id.iv_wealths);
		privilegeIcon = (ImageView)findViewById(R.id.iv_privilege);

		reportView = (TextView)findViewById(R.id.btn_report);
		reportView.setOnClickListener(this);

		nextWealthIcon = (ImageView)findViewById(R.id.iv_next_wealth);
		currentWealthIcon = (ImageView)findViewById(R.id.iv_crrent_wealth);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);

		scoreView = (TextView)findViewById(R.id.tv_score);

		ownButton = (Button) findViewById(R.id.btn_own);
		ownButton.setOnClickListener(this);

		findViewById(R.id.iv_dialog_close).setOnClickListener(this);

	}

	/**
	 * 用户信息控制
	 * @param msg
	 */
	public void onQueryUserTabloidInfoRespMainThread(QueryUserTabloidInfoResp msg) {

		Log.d(TAG, msg.toString());
		
		// resultCode is checked first, and failure closes the card and any open tip dialog. Only
		// when both resultCode and result report success is the data used; otherwise the message
		// is shown and the card closes.
		if (!msg.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			dismiss();
			if(tipDialog != null && tipDialog.isShowing()){
				tipDialog.dismiss();
				tipDialog = null;
			}
			ToastUtil.showToast(context, msg.getResultMsg());
		} else if (msg != null&&msg.getResult().equals(AppConstants.CODE_SUCCESS)) {		
		
			// Each part is copied only if present, so a reply missing a part keeps the earlier
			// value.
			if(msg.getUserHonourInfo() != null){
				userHonourInfo = msg.getUserHonourInfo();
			}
			if(msg.getUserBaseInfo() != null){
				userBaseInfo = msg.getUserBaseInfo();
			}
			if(msg.getUserHarvestInfo() != null){
				userHarvestInfo = msg.getUserHarvestInfo();
			}
			if(msg.getUserStateInfo() != null){
				userStateInfo = msg.getUserStateInfo();
			}
			refreshViews();
		}else {
			ToastUtil.showToast(context, msg.getMsg());
			dismiss();
		}
	}


	private void refreshViews(){

		/**
		 * 基本信息插件
		 */
		if(userBaseInfo != null){
			String nick = userBaseInfo.getNickName();
			// A blank nickname falls back to the id. For example, an empty name with chairId 12345
			// shows "12345".
			userName.setText(!TextUtil.isNotBlank(nick)?String.valueOf(chairId):nick);
			// Only a sex value of 1 picks the female icon; every other value, including 0, shows
			// the male icon.
			if(userBaseInfo.getSex().intValue()==1){
				sexIcon.setBackgroundResource(R.drawable.female_icon);
			}else{
				sexIcon.setBackgroundResource(R.drawable.male_icon);
			}
			userId.setText("ID:"+chairId);
			ImageLoaderUtils.displayImageWithOptions(userBaseInfo.getHeadUrl(),headIcon,DisplayOptions.girlVoiceOptions());

			if(TextUtil.isNotBlank(userBaseInfo.getIntroduction())){
				signature.setText(userBaseInfo.getIntroduction());
			}else{
				signature.setText(TextUtil.getString2(R.string.empty_sign));
			}

		}

		/**
		 *关注插件
		 */
		if(userStateInfo != null){
			// The same label, colour and background pairs are used again when the focus reply
			// arrives.
			focusState = userStateInfo.getOnFocus();
			if (focusState.equals("0")) {
				ownButton.setText(context.getString(R.string.attention));
				ownButton.setTextColor(Color.parseColor("#ffffff"));
				ownButton.setBackgroundResource(R.drawable.btn_attention_bg);
			} else {
				ownButton.setText(context.getString(R.string.cancel_attention));
				ownButton.setTextColor(Color.parseColor("#999999"));
				ownButton.setBackgroundResource(R.drawable.btn_own_nomal);
			}
		}
		
		/**
		 * 荣誉信息
		 */
		if(userHonourInfo != null){
			// wealthsIcon is hidden in both branches. Honour info only controls whether
			// privilegeIcon is loaded with the chair charm icon or hidden.
			wealthsIcon.setVisibility(View.GONE);
			ImageLoaderUtils.displayImageWithOptions(userHonourInfo.getChairCharmIconUrl(),privilegeIcon,DisplayOptions.headRoundedCircleOptions());
		}else{
			privilegeIcon.setVisibility(View.GONE);
			wealthsIcon.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_dialog_close:
			this.dismiss();
			break;
		case R.id.btn_report:
			// Reporting is ignored until the user is logged in and the base info has loaded,
			// because the report screen needs the user's fenberixId and nickname.
			if (YayaApplication.redirectToLoginIfNeeded(context)) {

			}else if (userBaseInfo==null) {

			} else {
				Intent caseIntent = new Intent(context, ChatLiveReportActivity.class);
				caseIntent.putExtra("USER_ID", userBaseInfo.getFenberixId());
				caseIntent.putExtra("NICKNAME", userBaseInfo.getNickName());
				caseIntent.putExtra("REPORT_TYPE", "1");
				context.startActivity(caseIntent);
				this.dismiss();
			}
			break;
		case R.id.btn_own:
			if(YayaApplication.redirectToLoginIfNeeded(context)){

			}else{
				// The loading dialog stays up until onBatchFocusUserRespMainThread hides it.
				loadingDialog.show();
				List<Long> focusUsers = new ArrayList<Long>();
				focusUsers.add(chairId);
				// A new uuid is made for every tap and stored on LiveRoomActivity's static field
				// before it is sent with the request.
				LiveRoomActivity.focusRequestUuid = UuidUtil.generateUuid();
				// The request carries the opposite of the current state, so each tap toggles
				// following for the one-element list holding chairId.
				if(focusState.equals("0")){
					YayaLogic.batchFocusUserReq(userInfoHelper.getFenberixId(), "1", focusUsers, 2, roomId, LiveRoomActivity.focusRequestUuid);
				}else {
					YayaLogic.batchFocusUserReq(userInfoHelper.getFenberixId(), "0", focusUsers, 2, roomId, LiveRoomActivity.focusRequestUuid);
				}
			}

			break;
		default:
			break;
		}
	}

	public void onBatchFocusUserRespMainThread(BatchFocusUserResp msg) {

		if(loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		// A resultCode failure always shows the timeout text rather than the server message. A
		// result failure shows the server message.
		if(!msg.getResultCode().equals(AppConstants.CODE_SUCCESS)){
			ToastUtil.showToast(context, context.getString(R.string.timeout_try_again));
		}else if (msg.getResult().equals(AppConstants.CODE_SUCCESS)) {
			// The button follows the focus value the server returns, not the value that was
			// requested.
			focusState = msg.getFocus();
			if (focusState.equals("0")) {
				ownButton.setText(context.getString(R.string.attention));
				ownButton.setTextColor(Color.parseColor("#ffffff"));
				ownButton.setBackgroundResource(R.drawable.btn_attention_bg);
			} else {
				ownButton.setText(context.getString(R.string.cancel_attention));
				ownButton.setTextColor(Color.parseColor("#999999"));
				ownButton.setBackgroundResource(R.drawable.btn_own_nomal);
			}
		} else {
			ToastUtil.showToast(context, msg.getMsg());
		}

	}


	/**
	 * 成长信息
	 * @param msg
	 */
	public void onQueryUserGrowUpInfoRespMainThread(QueryUserGrowUpInfoResp msg){
		Log.d(TAG, msg.toString());
		if(msg.getResult().equals(AppConstants.CODE_SUCCESS)){
			// An empty list leaves the level views as laid out. Only the first entry is used.
			if(msg.getUserGrowUpInfos().size() > 0){

				growUpInfo = msg.getUserGrowUpInfos().get(0);

				ImageLoaderUtils.displayImageWithOptions(growUpInfo.getCurrentUrl(),currentWealthIcon, DisplayOptions.headRoundedCircleOptions());
				ImageLoaderUtils.displayImageWithOptions(growUpInfo.getNextUrl(),nextWealthIcon,DisplayOptions.headRoundedCircleOptions());
				// The score text is the points still needed, and the bar runs from the level's
				// start score to the next score. For example, a level start of 100, current 160
				// and next 200 give text 40, max 100 and progress 60.
				scoreView.setText(""+(growUpInfo.getNextScore()-growUpInfo.getCurrentScore()));
				progressBar.setMax(growUpInfo.getNextScore()-growUpInfo.getCurrentLevelScore());
				progressBar.setProgress(growUpInfo.getCurrentScore()-growUpInfo.getCurrentLevelScore());

			}
		}
	}

	/**
	 * 处理举报结果控制
	 *
	 * @param UserFeedbackResp
	 */
	public void onUserFeedbackRespEventMainThread(UserFeedbackResp UserFeedbackResp) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// The card and loading dialog close before any toast, whatever the outcome.
		ChairInfoDialog.this.dismiss();

		if (UserFeedbackResp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(context, UserFeedbackResp.getResultMsg());
			return;
		}

		if (UserFeedbackResp != null && UserFeedbackResp.getResult() == AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(getContext(), TextUtil.getString2(R.string.report_success));
		}else {
			ToastUtil.showToast(this.getContext(), UserFeedbackResp.getMsg());
		}
	}
}
