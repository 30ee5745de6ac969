package com.fenberix.yaya.ui;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.fenberix.yaya.util.log.Logger;
import com.iapppay.sdk.main.IAppPay;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.fenberix.live.sdk.logic.listener.event.RoomFloatWindowEvent;
import com.fenberix.network.http.ipay.IAppPayConstans;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.observer.UnreadCountObserver;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.ErrorCodes;
import com.fenberix.yaya.eventbus.event.ClearActivityEvent;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.model.CustomEventType;
import com.fenberix.yaya.network.http.json.GetDownInfoResp;
import com.fenberix.yaya.network.http.update.DownloadChangeObserver;
import com.fenberix.yaya.network.http.update.DownloadCompleteEvent;
import com.fenberix.yaya.network.http.update.JsonUpdateInfoRespObj;
import com.fenberix.yaya.network.http.update.UpdateDownReturnInfo;
import com.fenberix.yaya.network.http.update.UpdateInfoResp;
import com.fenberix.yaya.network.http.update.UpdateService;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOtherPlacesLoginNotify;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicMsg;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageResp;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.third.tencent.TencentConstant;
import com.fenberix.yaya.ui.dialog.DownloadProgressDialog;
import com.fenberix.yaya.ui.dialog.NewcomerDialog;
import com.fenberix.yaya.ui.dialog.UpdateVersionDialog;
import com.fenberix.yaya.ui.firstpage.MainTabLiveRoomActivity;
import com.fenberix.yaya.ui.list.RankingListActivity;
import com.fenberix.yaya.ui.room.NewbieGiftGuide;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class MainTabActivity extends TabActivity implements View.OnClickListener {

	public static String circleNickname = null;
	public static String circleIconUrl = null;
	public static MainTabActivity instance;
	
	private static final Long updateSeqNum = 2014823L;

	 
	// 界面底部的radio
	private RadioButton tab1Button, tab2Button, tab3Button, tab4Button;
	// 未读消息数量
	TextView friendMessageCount;

	private TabHost tabHost;
	
	DownloadProgressDialog updateDialog;
	
	private UnreadCountObserver dataObserver;
	
	DownloadChangeObserver downloadObserver;
	private ImageView circleNotifyIcon;

	private ProgressDialog loadingDialog;

	AppPreferences userSession;

	DownloadManager downloadManager;
	
	long downloadId;

	@SuppressLint("HandlerLeak")
	Handler handler = new MainTabHandler(this);

	View.OnClickListener extraClickListener = new MainUpdateClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_activity);
		instance = this;
		YayaApplication.addActivity(this);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_data));
		loadingDialog.setCanceledOnTouchOutside(false);
		userSession = new AppPreferences(this);
		downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		// 注册事件
		EventBus.getDefault().register(this, "onGetDownInfoResp");
		EventBus.getDefault().register(this, "onDownloadCompleteEvent");
		EventBus.getDefault().register(this, "onEventMsg");
		EventBus.getDefault().register(this, "onCircleDynamicMsg");
		EventBus.getDefault().register(this, "onImChatOtherPlacesLoginNotify");
		EventBus.getDefault().register(this, "onRoomFloatWindowEvent");
		EventBus.getDefault().register(this, "onNewComerGiftEvent");
		EventBus.getDefault().register(this, "onGetNewComerGiftEvent");
		initTabs();
		
		//更新版本
		Logger.log("MainTabActivity", "step0:"+System.currentTimeMillis());
		UpdateService.getInstance().getUpdateInfo(this, updateSeqNum);
		
		dataObserver = new UnreadCountObserver(MainTabActivity.this, handler);
		getContentResolver().registerContentObserver(MessageListColumns.CONTENT_URI,true, dataObserver);
		dataObserver.onChange(true);
		
		Logger.log("MainTabActivity", "step1:"+System.currentTimeMillis());
		try {
			WeiboShareSDK.createWeiboAPI(MainTabActivity.this, "YOUR_WEIBO_APP_KEY");
			
			WXAPIFactory.createWXAPI(this, null);
			
			Tencent.createInstance(TencentConstant.APP_ID, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.log("MainTabActivity", "step2:"+System.currentTimeMillis());
		initPayment();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	
	private void initPayment() {
		IAppPay.init(this, 1, IAppPayConstans.APP_ID);
	}
	
	public void onEventMsgMainThread(EventMsg event) {
		if (event.getType().equals(EventMsg.MSG_QUIT_USER)) {
			if(dataObserver != null){
				dataObserver.onChange(true);
			}
		}
		if(event.getType().intValue() == EventMsg.MSG_USER_AUTH) {
		}
		if (event.getType().equals(EventMsg.MSG_MAIN_TAB_MOVE_TO_FIRST)) {
			tabHost.setCurrentTabByTag("tab1");
			tab1Button.setChecked(true);
			tab2Button.setChecked(false);
			tab3Button.setChecked(false);
			tab4Button.setChecked(false);
		}
	}

	public void onCircleDynamicMsgMainThread(CircleDynamicMsg circleDynamicMsg) {
		if (circleDynamicMsg != null) {
			if (userSession.getFenberixId() == 0) {
				circleNotifyIcon.setVisibility(View.INVISIBLE);
			} else {
				if (circleDynamicMsg.getFenberixId() != null
						&& circleDynamicMsg.getIconUrl() != null) {
					circleIconUrl = circleDynamicMsg.getIconUrl();
					circleNickname = circleDynamicMsg.getNickname();
					circleNotifyIcon.setVisibility(View.VISIBLE);
				} else {
					circleNotifyIcon.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	public void onImChatOtherPlacesLoginNotifyMainThread(ImChatOtherPlacesLoginNotify imChatOtherPlacesLoginNotify) {

		Logger.log("MainTabActivity", imChatOtherPlacesLoginNotify.toString());
		if (imChatOtherPlacesLoginNotify != null) {

			RoomFloatWindow.postHideEvent(0L);
			RoomFloatWindowIcon.postCloseEvent();
			
			EventBus.getDefault().post(new ClearActivityEvent());
			userSession.setActivityJumpTag(-1);
			ImChatUserLogic.offlineRequest(userSession.getFenberixId());
			new UserLogic().logOut(userSession.getFenberixId());
			handler.postDelayed(new MainImOtherLoginRunnable(this), 1000);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataObserver.onChange(true);
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		YayaApplication.removeActivity(this);
		instance = null;
		EventBus.getDefault().unregister(this);
		if(downloadObserver != null) {
			this.getContentResolver().unregisterContentObserver(downloadObserver);
		}
		getContentResolver().unregisterContentObserver(dataObserver);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String currentTab = intent.getStringExtra("tab");
		if (!CharSequenceUtil.isEmpty(currentTab)) {
			if (currentTab.equals("tab1")) {
				tabHost.setCurrentTabByTag("tab1");
				tab1Button.setChecked(true);
				tab2Button.setChecked(false);
				tab3Button.setChecked(false);
				tab4Button.setChecked(false);
			} else if (currentTab.equals("tab2")) {
				tabHost.setCurrentTabByTag("tab2");
				tab1Button.setChecked(false);
				tab2Button.setChecked(true);
				tab3Button.setChecked(false);
				tab4Button.setChecked(false);
			}  else if (currentTab.equals("tab3")) {
				tabHost.setCurrentTabByTag("tab3");
				tab1Button.setChecked(false);
				tab2Button.setChecked(false);
				tab3Button.setChecked(true);
				tab4Button.setChecked(false);
			}  else if (currentTab.equals("tab4")) {
				tabHost.setCurrentTabByTag("tab4");
				tab1Button.setChecked(false);
				tab2Button.setChecked(false);
				tab3Button.setChecked(false);
				tab4Button.setChecked(true);
			}  else if (currentTab.equals("tab5")) {
				tabHost.setCurrentTabByTag("tab5");
				tab1Button.setChecked(false);
				tab2Button.setChecked(false);
				tab3Button.setChecked(false);
				tab4Button.setChecked(true);
			}
		}
	}

	private void initTabs() {
		friendMessageCount = (TextView) findViewById(R.id.txt_friend_message_count);
		circleNotifyIcon = (ImageView) findViewById(R.id.tv_circle_notify);
		circleNotifyIcon.setVisibility(View.INVISIBLE);

		tab1Button = (RadioButton) findViewById(R.id.main_footbar_tab1);
		tab2Button = (RadioButton) findViewById(R.id.main_footbar_tab2);
		tab3Button = (RadioButton) findViewById(R.id.main_footbar_tab3);
		tab4Button = (RadioButton) findViewById(R.id.main_footbar_tab4);

		tab1Button.setOnClickListener(MainTabActivity.this);
		tab2Button.setOnClickListener(MainTabActivity.this);
		tab3Button.setOnClickListener(MainTabActivity.this);
		tab4Button.setOnClickListener(MainTabActivity.this);

		tabHost = this.getTabHost();
		Intent item1 = new Intent()
				.setClass(this, MainTabLiveRoomActivity.class);
		TabHost.TabSpec spec1 = tabHost.newTabSpec("tab1").setIndicator("tab1")
				.setContent(item1);
		tabHost.addTab(spec1);
		Intent item2 = new Intent()
				.setClass(this, RankingListActivity.class);
		TabHost.TabSpec spec2 = tabHost.newTabSpec("tab2").setIndicator("tab2")
				.setContent(item2);
		tabHost.addTab(spec2);
		Intent item3 = new Intent()
				.setClass(this, DiscoverActivity.class);
		TabHost.TabSpec spec3 = tabHost.newTabSpec("tab3").setIndicator("tab3")
				.setContent(item3);
		tabHost.addTab(spec3);
		Intent item4 = new Intent(this, MyHomeActivity2.class);
		TabHost.TabSpec spec4 = tabHost.newTabSpec("tab4").setIndicator("tab4")
				.setContent(item4);
		tabHost.addTab(spec4);
		tabHost.setCurrentTabByTag("tab1");
		tab1Button.setChecked(true);
		tab2Button.setChecked(false);
		tab3Button.setChecked(false);
		tab4Button.setChecked(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_footbar_tab1:
			tabHost
					.setCurrentTabByTag("tab1");
			tab1Button.setChecked(true);
			tab2Button.setChecked(false);
			tab3Button.setChecked(false);
			tab4Button.setChecked(false);
			StatEvents.logEvent(this, StatEvents.eventCode1);
			break;
		case R.id.main_footbar_tab2:
			tabHost
					.setCurrentTabByTag("tab2");
			tab1Button.setChecked(false);
			tab2Button.setChecked(true);
			tab3Button.setChecked(false);
			tab4Button.setChecked(false);
			break;
		case R.id.main_footbar_tab3:
			tabHost
					.setCurrentTabByTag("tab3");
			tab1Button.setChecked(false);
			tab2Button.setChecked(false);
			tab3Button.setChecked(true);
			tab4Button.setChecked(false);
			StatEvents.logEvent(this, StatEvents.eventCode39);
			break;
		case R.id.main_footbar_tab4:
			if(YayaApplication.redirectToLoginIfNeeded(this)){
				tab4Button.setChecked(false);
			}else{
				tabHost
						.setCurrentTabByTag("tab4");
				tab1Button.setChecked(false);
				tab2Button.setChecked(false);
				tab3Button.setChecked(false);
				tab4Button.setChecked(true);
				StatEvents.logEvent(this, StatEvents.eventCode52);
			}
			break;
		}
	}
	
	public void onGetDownInfoRespMainThread(GetDownInfoResp event) {
		if(updateSeqNum.equals(event.getSeqNum())){
			Logger.log("MainTabActivity", "GetDownInfoResp : "+event);
			if (ErrorCodes.CODE_OK.equals(event.getResult())) {
				JsonUpdateInfoRespObj jsonUpdateInfoRespObj = event
						.getJsonUpdateInfoRespObj();
				if (jsonUpdateInfoRespObj != null) {
					UpdateInfoResp updateInfoResp = jsonUpdateInfoRespObj
							.getOBJ();
					if (updateInfoResp != null) {
						UpdateDownReturnInfo updateDown = updateInfoResp.getxUpdateDown();
						if (updateDown != null
								&& CharSequenceUtil.isNotEmpty(updateDown
										.getFile_url() )) {
							UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(
									MainTabActivity.this, updateDown.getRemark(), (long) updateDown.getForce().intValue(), 
									new MainUpdateConfirmListener(this, updateDown));
							updateVersionDialog.show();
						}
					}
				}
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
			Logger.log("KEY", "main back");
			moveTaskToBack(false);
			return super.dispatchKeyEvent(event);
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	public void onDownloadCompleteEventMainThread(DownloadCompleteEvent event) {
		if(updateDialog != null && updateDialog.isShowing()) {
			updateDialog.dismiss();
		}
		updateDialog = null;
		
		if ("1".equals(event.getForce())) {
		
			stopService(new Intent(getApplicationContext(), YayaService.class));
		} 
	}

	@SuppressLint("InlinedApi")
    public void onRoomFloatWindowEventMainThread(RoomFloatWindowEvent event){
        switch (event.getRoomInfo()){
            case 1:
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_HOME);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
	   
    public void onNewComerGiftEventMainThread(CustomEventType cet){
        if(cet.getType().equals("1") 
                && cet.getUserRewardLoginPackageMsg().getState()!=null
                && cet.getUserRewardLoginPackageMsg().getState()==1 ){
	        	if(YayaApplication.isSpecialAccount(getApplicationContext())){
	        		NewbieGiftGuide.model = cet;
	        		NewbieGiftGuide.showing = true;
	        	}else{
	            	NewcomerDialog newcomerDialog = new NewcomerDialog(instance, R.style.firstload_dialog_style_set,
	    					cet.getUserRewardLoginPackageMsg().getPackageDetails());
	    			newcomerDialog.setConfirmListener(new MainRewardCallback(this));
	    			newcomerDialog.show();
	        	}
        }
    }
	   
    public void onGetNewComerGiftEventMainThread(RewardLoginPackageResp resp){
        if(resp.getResult()==AppConstants.CODE_SUCCESS){
            if(resp.getState()!=null && 2 == resp.getState()){
            	ToastUtil.showToast(this, resp.getMsg());
            }
        }else{
        	ToastUtil.showToast(this, resp.getMsg());
        }
    }
}
