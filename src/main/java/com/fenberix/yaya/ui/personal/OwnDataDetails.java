/*
 * Shows and edits the logged-in user's profile. onCreate derives hasBoundPhone from the session
 * phone, builds the views and asks the server which third-party accounts are bound. onResume
 * subscribes to EventBus, fills the header and rows from the session's stored QueryUserInfo, then
 * sends a fresh query tagged with a new requestId. Replies come back through the MainThread
 * handlers: a matching query reply is saved into the session and rebinds the rows, while
 * successful avatar, birthday and binding replies lead to another query or bind check. Camera and
 * gallery pictures return through onActivityResult and are compressed and uploaded.
 */
package com.fenberix.yaya.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.UserDataItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.third.tencent.TencentClient;
import com.fenberix.yaya.third.weibo.WeiboClient;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.UserDataAdapter;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyListView;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.SelectPicPopupWindow;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen of the logged-in user. Each row of the list opens its editor
 * (ProfileItemClickListener); the avatar is replaced from the camera or the gallery and uploaded
 * (AvatarUploadListener); the phone row opens BoundPhone or, once bound, RemovedBoundPhone; the QQ
 * and Weibo icons bind those accounts (ThirdPartyLoginHandler). Rows are filled from the stored
 * user info on every resume and refreshed from the server.
 */
public class OwnDataDetails extends BaseActivity implements View.OnClickListener {

	static final String TAG = OwnDataDetails.class.getSimpleName();

	/** Set by BoundPhone after a bind; cleared here after an unbind. */
	public static boolean hasBoundPhone = false;

	/** File id of the uploaded avatar, sent as the new icon. */
	String avatarFileId;
	/**
	 * Built once in initViews and shown along the bottom edge when the avatar is tapped.
	 */
	SelectPicPopupWindow avatarPopup;

	private ImageView avatarImage, qqBindIcon, weiboBindIcon;
	private TextView nicknameText, idText, phoneText;
	private UserDataAdapter dataAdapter;
	private List<UserDataItem> items = new ArrayList<UserDataItem>();
	/**
	 * Target file of the last camera capture. startCamera sets it and request code 1 reads it
	 * back, because the camera writes to this file instead of returning the picture in the Intent.
	 */
	private String cameraPath;
	/**
	 * Uuid of the latest user-info query. Replies carrying any other uuid are ignored, so only the
	 * newest query rebinds the rows.
	 */
	private String requestId;
	/**
	 * Bind states from the last successful GetIsThirdUserInfoResp. Both stay false until that
	 * reply arrives, so a tap on an icon before then starts a login.
	 */
	boolean qqBound = false;
	boolean weiboBound = false;
	/**
	 * Both clients get the same login handler, and onActivityResult forwards every result to both.
	 */
	WeiboClient weiboClient;
	TencentClient tencentClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_data_details);
		// Taken from the session only here. After this, only the phone screens change it, so
		// onResume does not recompute it.
		hasBoundPhone = TextUtil.isNotBlank(userSession.getPhone());
		initViews();
		// The bind state is asked for here and again after a successful binding, not on every
		// resume.
		SsoLogic.getIsThirdUserInfoReq(this, userSession.getFenberixId());
	}

	/**
	 * Registered only while this screen is in front, so replies meant for the editor screens it
	 * opens are not handled here too.
	 */
	private void registerEvents() {
		// EventBus rejects a second registration of the same subscriber, so a repeated onResume
		// must not register again.
		if (EventBus.getDefault().isRegistered(this)) {
			return;
		}
		// Each name is a method prefix. The matching handlers below end in MainThread, which
		// EventBus delivers on the UI thread, where the views can be touched.
		EventBus.getDefault().register(this, "onQueryUserInfoRespEvent");
		EventBus.getDefault().register(this, "onSetUserInfoGirlRespEvent");
		EventBus.getDefault().register(this, "onModifyUserInfoResp");
		EventBus.getDefault().register(this, "onGetIsThirdUserInfoResp");
		EventBus.getDefault().register(this, "onGetUserBindingResp");
	}

	private void initViews() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(getString(R.string.personal_information));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new OwnDataFinishListener(this));

		avatarImage = (ImageView) findViewById(R.id.iv_user_icon);
		avatarImage.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.tv_nickname);
		idText = (TextView) findViewById(R.id.tv_id);
		phoneText = (TextView) findViewById(R.id.tv_bound_phone);
		findViewById(R.id.rl_bound_phone).setOnClickListener(this);
		qqBindIcon = (ImageView) findViewById(R.id.iv_qq_bind);
		qqBindIcon.setOnClickListener(this);
		weiboBindIcon = (ImageView) findViewById(R.id.iv_weibo_bind);
		weiboBindIcon.setOnClickListener(this);

		MyListView listView = (MyListView) findViewById(R.id.list_user);
		// The adapter holds the same items list that bindUserInfo clears and refills, so
		// notifyDataSetChanged is enough to redraw the rows.
		dataAdapter = new UserDataAdapter(this, items, true, userSession, AudioPlayServiceFactory.getAudioPlayService());
		listView.setAdapter(dataAdapter);
		listView.setOnItemClickListener(new ProfileItemClickListener(this));

		avatarPopup = new SelectPicPopupWindow(this, new AvatarDialogClickListener(this));
		ThirdPartyLoginHandler loginHandler = new ThirdPartyLoginHandler(this);
		weiboClient = new WeiboClient(this, loginHandler);
		tencentClient = new TencentClient(this, loginHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerEvents();
		// The stored info is shown first so the screen is filled before the network reply.
		// queryUserInfo then refreshes it, for instance after an editor screen saved a change.
		bindUserInfo(userSession.getQueryUserInfo());
		queryUserInfo();
	}

	private void queryUserInfo() {
		// Each query gets a new uuid, so late replies to earlier queries fail the uuid check in
		// onQueryUserInfoRespEventMainThread.
		requestId = UuidUtil.generateUuid();
		// Queries the user's own info: the session's id is passed as both the querying id and the
		// queried id.
		YayaLogic.queryUserInfoReq(userSession.getFenberixId(), userSession.getFenberixId(), requestId);
	}

	/**
	 * Rows by UserDataItem type: 0 nickname, 1 signature, 2 voice introduction, 3 password, 4 sex,
	 * 5 birthday and star, 6 hobby.
	 */
	private void bindUserInfo(QueryUserInfo info) {
		// With nothing stored, the views keep what they already show until a query reply binds
		// them.
		if (info == null) {
			return;
		}
		ImageLoaderUtils.displayImage(info.getIconUrl(), avatarImage, DisplayOptions.headCornerOptions());
		nicknameText.setText(info.getNickName());
		idText.setText(String.valueOf(info.getFenberixId()));

		// Rows are rebuilt from scratch on each bind, so items always holds exactly the seven
		// types in order.
		items.clear();
		items.add(new UserDataItem(0, CharSequenceUtil.defaultIfEmpty(info.getNickName(), getString(R.string.not_filled))));
		items.add(new UserDataItem(1, CharSequenceUtil.defaultIfEmpty(info.getSignature(), getString(R.string.not_filled))));
		// A null or zero duration means there is no voice introduction, so the row invites an
		// upload instead of showing a length.
		if (info.getSloganDuration() != null && info.getSloganDuration() != 0) {
			items.add(new UserDataItem(2, TimeUtil2.formatAudioSeconds(info.getSloganDuration())));
		} else {
			items.add(new UserDataItem(2, getString(R.string.go_to_upload_voice_introduction)));
		}
		// A fixed mask stands for the password; the info object is not read for this row.
		items.add(new UserDataItem(3, "********"));
		String sex = null;
		if (info.getSex() != null) {
			// Sex code 1 shows female and any other non-null code shows male. A null code falls
			// through to not filled.
			sex = getString(info.getSex() == 1 ? R.string.female : R.string.male);
		}
		items.add(new UserDataItem(4, CharSequenceUtil.defaultIfEmpty(sex, getString(R.string.not_filled))));
		String birthday = info.getBirthday();
		// The star is appended only when both parts are present: birthday B and star S give "B S".
		// A star without a birthday shows not filled.
		if (TextUtil.isNotBlank(birthday) && TextUtil.isNotBlank(info.getStar())) {
			birthday = birthday + " " + info.getStar();
		}
		items.add(new UserDataItem(5, CharSequenceUtil.defaultIfEmpty(birthday, getString(R.string.not_filled))));
		items.add(new UserDataItem(6, CharSequenceUtil.defaultIfEmpty(info.getHobby(), getString(R.string.not_filled))));
		dataAdapter.notifyDataSetChanged();

		// The number is shown only while hasBoundPhone says bound, so a phone still held in the
		// stored info after an unbind is not displayed.
		phoneText.setText(hasBoundPhone ? info.getPhone() : getString(R.string.not_binding));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_user_icon:
			avatarPopup.showAtLocation(avatarImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.rl_bound_phone:
			if (hasBoundPhone) {
				startActivity(new Intent(this, RemovedBoundPhone.class));
			} else {
				Intent intent = new Intent(this, BoundPhone.class);
				// BoundPhone reads "isReplace" from its extras; anything but "replace" is a first bind.
				intent.putExtra("isReplace", "bind");
				startActivity(intent);
			}
			break;
		case R.id.iv_qq_bind:
			// A bound account is not logged in again; the toast relies on the state from the last
			// bind check.
			if (qqBound) {
				ToastUtil.showToast(this, getString(R.string.this_qq_already_bind));
			} else {
				tencentClient.login();
			}
			break;
		case R.id.iv_weibo_bind:
			if (weiboBound) {
				ToastUtil.showToast(this, getString(R.string.this_weibo_already_bind));
			} else {
				weiboClient.anthorize();
			}
			break;
		}
	}

	/**
	 * 拍照: the photo is written to the Camera folder of the app's storage and comes back under
	 * request code 1.
	 */
	final void startCamera() {
		// The capture is saved to external storage, so without mounted media the method stops
		// before building a path.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			ToastUtil.showToast(this, getString(R.string.save_upload_head_icon_error_sd_card));
			return;
		}
		File photoDir = new File(ConfigManager.getInstance().getStorageDir() + "/Camera/");
		if (!photoDir.exists()) {
			photoDir.mkdirs();
		}
		// The millisecond timestamp gives each capture its own file name.
		cameraPath = new File(photoDir, "avatar_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT set, the result Intent may carry no data, which is why request code 1
		// reads cameraPath and not data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
		startActivityForResult(intent, 1);
	}

	/**
	 * 从相册选择: the picked image comes back under request code 2.
	 */
	final void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result reaches both clients before the checks below, whatever its request or
		// result code, so their own requests, including canceled ones, are not lost.
		weiboClient.onDataResult(requestCode, resultCode, data);
		tencentClient.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			uploadAvatar(cameraPath);
		} else if (requestCode == 2 && data != null && data.getData() != null) {
			uploadAvatar(ImageUtil.getRealPathFromUri(this, data.getData()));
		}
	}

	/**
	 * Uploads a compressed copy of the picture; AvatarUploadListener then sets it as the icon and
	 * deletes the copy.
	 */
	private void uploadAvatar(String path) {
		// Covers a camera result whose file was never written and a gallery Uri that resolved to
		// no path.
		if (CharSequenceUtil.isEmpty(path) || !new File(path).exists()) {
			ToastUtil.showToast(this, getString(R.string.no_find_pictrue));
			return;
		}
		String compressedPath = ImageUtil.compressImageForUpload(path);
		// Orientation is fixed on the compressed file, since that file is the one uploaded.
		ImageUtil.fixImageOrientation(compressedPath);
		// The dialog stays up until the SetUserInfoGirl reply handler dismisses it.
		progressDialog.show();
		HttpReqUtil.uploadPic("0", compressedPath, 120, new AvatarUploadListener(this, compressedPath));
	}

	// ------------------------------- net listener ----------------------------

	public void onQueryUserInfoRespEventMainThread(QueryUserInfoResp resp) {
		// Transport failures and replies to other queries, such as those sent by other screens
		// with their own uuid, are dropped.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS || !CharSequenceUtil.equals(requestId, resp.getUuid())) {
			return;
		}
		// Only a successful reply that carries info replaces the session copy, so a failed query
		// leaves the stored data on screen.
		if (AppConstants.CODE_SUCCESS.equals(resp.getResult()) && resp.getQueryUserInfo() != null) {
			userSession.saveUserInfo(resp.getQueryUserInfo());
			bindUserInfo(resp.getQueryUserInfo());
		}
	}

	/** Reply to the avatar change sent by AvatarUploadListener. */
	public void onSetUserInfoGirlRespEventMainThread(SetUserInfoGirlResp resp) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			ToastUtil.showToast(this, getString(R.string.update_info_success));
			// Queries again so the new avatar reaches both the session and the header.
			queryUserInfo();
		} else {
			ToastUtil.showToast(this, resp.getMsg());
		}
	}

	/** Reply to the birthday change sent by BirthdayStarCallback. */
	public void onModifyUserInfoRespMainThread(ModifyUserInfoResp resp) {
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			ToastUtil.showToast(this, getString(R.string.update_info_success));
			// Queries again so the birthday row shows the saved value.
			queryUserInfo();
		} else {
			ToastUtil.showToast(this, resp.getMsg());
		}
	}

	public void onGetIsThirdUserInfoRespMainThread(GetIsThirdUserInfoResp resp) {
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS || !AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			return;
		}
		// A null or 0 id means not bound; any other value counts as bound.
		qqBound = resp.getTencentIdBind() != null && !resp.getTencentIdBind().equals(0);
		weiboBound = resp.getWeiboIdBind() != null && !resp.getWeiboIdBind().equals(0);
		qqBindIcon.setImageResource(qqBound ? R.drawable.qq_state_isbind : R.drawable.qq_state_unbind);
		weiboBindIcon.setImageResource(weiboBound ? R.drawable.weibo_state_isbind : R.drawable.weibo_state_unbind);
	}

	/** Reply to the binding sent by ThirdPartyLoginHandler: request type 2 is QQ, 3 is Weibo. */
	public void onGetUserBindingRespMainThread(GetUserBindingResp resp) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			ToastUtil.showToast(this, getString(R.string.bind_success));
			// The bind state is checked again so the icon switches to its bound picture.
			SsoLogic.getIsThirdUserInfoReq(this, userSession.getFenberixId());
		} else {
			ToastUtil.showToast(this, resp.getMsg());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
