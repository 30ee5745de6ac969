/*
 * Shows the system settings screen: four on/off switches backed by AppPreferences, a version
 * check, sign-out and an app-exit action. onCreate registers with EventBus, builds the loading
 * dialog and calls initViews, which paints each switch from stored preferences and then routes
 * every button to onClick. A version check sends an update request tagged with SEQ_NUM. The
 * matching GetDownInfoResp comes back through onGetDownInfoRespMainThread, which either opens an
 * UpdateVersionDialog or shows a toast. Sign-out tears down the live SDK, the server session, the
 * saved user data and several static fields before opening the login screen.
 */
package com.fenberix.yaya.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.ErrorCodes;
import com.fenberix.yaya.eventbus.event.LogoutEvent;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.http.json.GetDownInfoResp;
import com.fenberix.yaya.network.http.update.JsonUpdateInfoRespObj;
import com.fenberix.yaya.network.http.update.UpdateDownReturnInfo;
import com.fenberix.yaya.network.http.update.UpdateInfoResp;
import com.fenberix.yaya.network.http.update.UpdateService;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicMsg;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.third.weibo.WeiBoAccessTokenKeeper;
import com.fenberix.yaya.ui.dialog.UpdateVersionDialog;
import com.fenberix.yaya.ui.personal.ChangePassword;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;
import com.fenberix.yaya.util.log.Logger;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private final String tag = "SettingActivity";
	private Button receivePhotoButton;
	private Button suspensionWindowButton;
	private Button pushWarningButton;
	private Button pushShakeButton;
	private Button checkVersionButton;
	private Button exitAccountButton;
	private Button exitAppButton;

	private UserLogic userLogic = new UserLogic();
	/**
	 * Settings store read by initViews and flipped by onClick; each switch icon is derived from
	 * its flag here.
	 */
	private AppPreferences userSettings;

	/**
	 * Sequence number sent with every update request from this screen. onGetDownInfoRespMainThread
	 * drops any GetDownInfoResp whose seq number differs, so replies to other requesters of the
	 * same event type are skipped.
	 */
	private static final Long SEQ_NUM = 2014822L;

	/**
	 * Cancelable loading dialog that cannot be closed by tapping outside; it is dismissed when an
	 * update response arrives, if it is showing.
	 */
	public ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		// EventBus 2 name-based registration: methods whose names start with onGetDownInfoResp
		// become subscribers, and the MainThread suffix makes onGetDownInfoRespMainThread run on
		// the UI thread so it can touch views. Registration is dropped in onDestroy.
		EventBus.getDefault().register(this, "onGetDownInfoResp");

		userSettings = new AppPreferences(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		// initViews must come after userSettings is created, because it reads the stored switch
		// values.
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRegistered check skips unregister when this screen is not subscribed.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	private void initViews() {
		initTitleBar();
		exitAppButton = (Button) findViewById(R.id.btn_exit_app);
		receivePhotoButton = (Button) findViewById(R.id.btn_receive_photo);
		suspensionWindowButton = (Button) findViewById(R.id.btn_open_suspension_window);
		checkVersionButton = (Button) findViewById(R.id.btn_check_version);
		exitAccountButton = (Button) findViewById(R.id.btn_exit_account);
		// The sign-out button is hidden, but setListeners still gives it a click listener.
		exitAccountButton.setVisibility(View.GONE);
		pushWarningButton = (Button) findViewById(R.id.btn_open_push_msg_warning);
		pushShakeButton = (Button) findViewById(R.id.btn_open_push_msg_mobile_shake);

		// Each switch shows is_select when its stored flag is true and is_no_select when it is
		// false, drawn at the right end of the button.
		if (userSettings.isReceiveImage()) {
			receivePhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
		} else {
			receivePhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
		}
		if (userSettings.isOpenFloat()) {
			suspensionWindowButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
		} else {
			suspensionWindowButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
		}
		if (userSettings.isShake()) {
			pushShakeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
		} else {
			pushShakeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
		}
		if (userSettings.isTones()) {
			pushWarningButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
		} else {
			pushWarningButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
		}
		setListeners();
	}

	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.system_settings));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		// The title bar back icon is handled by SettingBackListener, not by onClick.
		titleBar.setOnLeftClickListener(new SettingBackListener(this));
	}

	private void setListeners() {
		exitAppButton.setOnClickListener(this);
		receivePhotoButton.setOnClickListener(this);
		suspensionWindowButton.setOnClickListener(this);
		checkVersionButton.setOnClickListener(this);
		exitAccountButton.setOnClickListener(this);
		pushWarningButton.setOnClickListener(this);
		pushShakeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_receive_photo:
			// Flip the stored flag, then read it back to choose the icon, so the icon follows the
			// stored value. For example, true is saved as false and the button switches to
			// is_no_select. The other three switches use the same pattern.
			if (userSettings.isReceiveImage()) {
				userSettings.setReceiveImage(false);
			} else {
				userSettings.setReceiveImage(true);
			}
			if (userSettings.isReceiveImage()) {
				receivePhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
			} else {
				receivePhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
			}
			break;
		case R.id.btn_open_suspension_window:
			if (userSettings.isOpenFloat()) {
				userSettings.setOpenFloat(false);
			} else {
				userSettings.setOpenFloat(true);
			}
			if (userSettings.isOpenFloat()) {
				suspensionWindowButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
			} else {
				suspensionWindowButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
			}
			break;
		case R.id.btn_open_push_msg_mobile_shake:
			if (userSettings.isShake()) {
				userSettings.setShake(false);
			} else {
				userSettings.setShake(true);
			}
			if (userSettings.isShake()) {
				pushShakeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
			} else {
				pushShakeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
			}
			break;
		case R.id.btn_open_push_msg_warning:
			if (userSettings.isTones()) {
				userSettings.setTones(false);
			} else {
				userSettings.setTones(true);
			}
			if (userSettings.isTones()) {
				pushWarningButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_select, 0);
			} else {
				pushWarningButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.is_no_select, 0);
			}
			break;
		case R.id.btn_motify_pwd:
			Intent intent = new Intent(SettingActivity.this, ChangePassword.class);
			startActivity(intent);
			StatEvents.logEvent(this,StatEvents.eventCode81);
			break;
		case R.id.btn_check_version:
			// The update info comes back asynchronously as a GetDownInfoResp carrying SEQ_NUM and
			// is handled in onGetDownInfoRespMainThread.
			UpdateService.getInstance().getUpdateInfo(this, SEQ_NUM);
			break;
		case R.id.btn_exit_account:
			// The preference writes happen before logout, which opens the login screen; finish
			// then closes this screen.
			userSettings.setActivityJumpTag(3);
			userSettings.setOutTradeNo("0");
			logout();
			StatEvents.logEvent(this,StatEvents.eventCode82);
			finish();
			break;
		case R.id.btn_exit_app:
			// Records -1 as the jump tag and stops YayaService; this screen itself stays open.
			userSettings.setActivityJumpTag(-1);
			stopService(new Intent(getApplicationContext(), YayaService.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Signs the user out in a fixed order. It first releases the live SDK and posts LogoutEvent,
	 * then signs out on the server while the id is still stored. Next it clears the saved user,
	 * marks the app as needing login and opens the login screen. Last it resets static caches and
	 * the Sina Weibo authorization, then posts MSG_QUIT_USER.
	 */
	private void logout() {
		// The null check lets a second logout pass without touching the SDK, and nulling the
		// static field stops later code from reusing the destroyed instance.
		if (YayaApplication.liveSdk != null) {
			YayaApplication.liveSdk.onDestroy();
			YayaApplication.liveSdk = null;
		}
		EventBus.getDefault().post(new LogoutEvent());
		// Server sign-out runs only when a Fenberix id is stored, and it runs before the saved
		// user info is replaced with null below.
		if (userSettings.getFenberixId() != null) {
			ImChatUserLogic.offlineRequest(userSettings.getFenberixId());// 呼叫关闭服务连接
			userLogic.logOut(userSettings.getFenberixId());
		}
		EventBus.getDefault().post(new CircleDynamicMsg(null, null, null));

		userSettings.saveUserInfo(null);
		YayaApplication.needLogin = true;
		// 返回登录界面
		IntentLauncher.openLoginPlain(this);
		// These static fields hold values from the signed-in session; they are reset here so they
		// are not carried into the next login.
		MainTabActivity.circleIconUrl = null;
		FenberixLive1.tqLevel = null;
		FenberixLive1.tqIconUrl = null;
		FenberixLive1.tqTxtColor = null;
		// 清除新浪授权
		WeiBoAccessTokenKeeper.clear();
		EventBus.getDefault().post(new EventMsg(EventMsg.MSG_QUIT_USER));
	}

	/**
	 * Runs on the UI thread for every GetDownInfoResp posted. It dismisses the loading dialog
	 * first, even for replies with another seq number, and then acts only on SEQ_NUM. On CODE_OK
	 * it walks the JSON object, its OBJ and xUpdateDown. A non-empty file URL opens the update
	 * dialog, while a missing xUpdateDown or an empty URL shows the already-newest toast. If the
	 * JSON object or OBJ is null, nothing is shown. A result other than CODE_OK shows the server
	 * message.
	 */
	public void onGetDownInfoRespMainThread(GetDownInfoResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (SEQ_NUM.equals(resp.getSeqNum())) {
			Logger.debug(tag, "GetDownInfoResp : " + resp);

			if (ErrorCodes.CODE_OK.equals(resp.getResult())) {
				JsonUpdateInfoRespObj jsonObj = resp.getJsonUpdateInfoRespObj();
				if (jsonObj != null) {
					UpdateInfoResp obj = jsonObj.getOBJ();
					if (obj != null) {
						UpdateDownReturnInfo object = obj.getxUpdateDown();
						if (object != null && !CharSequenceUtil.isEmpty(object.getFile_url())) {
							// A reply that arrives while the dialog is showing is ignored, so
							// repeated checks do not stack dialogs.
							if (updateDialog == null || !updateDialog.isShowing()) {
								// The force flag is read as an int and widened to long for the
								// dialog constructor.
								updateDialog = new UpdateVersionDialog(this, object.getRemark(),
										(long) object.getForce().intValue(), new SettingUpdateListener(SettingActivity.this,
												object));
								updateDialog.show();
							}
						} else {
							ToastUtil.showToast(this, getString(R.string.current_already_the_newest_version));
						}
					}
				}
			} else {
				ToastUtil.showToast(this, resp.getMsg());
			}
		}
	}

	/**
	 * Holds the last update dialog opened, so its isShowing state can be checked before another is
	 * created.
	 */
	private UpdateVersionDialog updateDialog;
}
