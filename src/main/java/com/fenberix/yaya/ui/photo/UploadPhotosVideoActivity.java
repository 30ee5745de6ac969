/*
 * Screen where a caption is written for one picked photo, optionally with a recorded voice clip,
 * and then published to an album. Release runs a chain: submit shows the progress dialog;
 * uploadVoice uploads the clip if its file exists, and VoiceUploadResultListener then calls
 * uploadPhoto; uploadPhoto uploads a compressed copy; PicUploadResultListener sends the album-add
 * request, and the EventBus reply lands in onAddAlbumRespEventMainThread. The listeners share
 * package-private fields such as contentEdit, voiceFileId and progressDialog. Leaving by the back
 * key or the back button goes through a confirmation dialog.
 */
package com.fenberix.yaya.ui.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UploadPhotosVideoActivity extends BaseActivity implements OnClickListener {

	EditText contentEdit;
	private String photoPath;
	private String voicePath;
	int voiceDuration;
	/**
	 * Server id of the uploaded clip; VoiceUploadResultListener fills it in before it calls
	 * uploadPhoto.
	 */
	String voiceFileId;
	String content;
	TextView sizeText;
	protected boolean contentValid = false;
	/**
	 * maxByteLength is the limit that ContentTextWatcher checks against TextUtil.getStringWidth;
	 * maxLength is only used for the remaining-characters display.
	 */
	int maxByteLength = 100;
	int maxLength = 50;
	private ImageView photoView;
	private ImageView playView;

	private Button backButton;
	private Button releaseButton;

	private InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_upload_photosvideo);
		// With greenrobot EventBus this registers methods whose names start with
		// onAddAlbumRespEvent; the MainThread suffix makes AddAlbumResp events arrive on the UI
		// thread.
		EventBus.getDefault().register(this, "onAddAlbumRespEvent");

		photoPath = getIntent().getStringExtra("photoPath");
		voicePath = getIntent().getStringExtra("voicePath");
		voiceDuration = getIntent().getIntExtra("voiceDuration", 0);
		Log.d("UploadPhotosVideoActivity", "photoPath:" + photoPath + "   voicePath:" + voicePath + " :voiceDuration:" + voiceDuration);
		initViews();

		contentEdit.requestFocus();
		contentEdit.setFocusable(true);
		// 立刻弹出输入法
		imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInputFromInputMethod(contentEdit.getWindowToken(), 0);

	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		releaseButton = (Button) findViewById(R.id.btn_release);
		sizeText = (TextView) findViewById(R.id.tv_size);

		contentEdit = (EditText) findViewById(R.id.edit_content);
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));

		photoView = (ImageView) findViewById(R.id.tv_photo);
		playView = (ImageView) findViewById(R.id.iv_play);
		if (CharSequenceUtil.isNotEmpty(photoPath)) {
			// The preview is decoded at a sampled 80x80 size rather than full resolution; without
			// a photo path the view is left empty.
			Bitmap bitmap = ImageUtil.decodeSampledBitmap(photoPath, 80, 80);
			photoView.setImageBitmap(bitmap);
		}
		if (CharSequenceUtil.isEmpty(voicePath)) {
			playView.setVisibility(View.GONE);
		}
		

		backButton.setOnClickListener(this);
		releaseButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回键
			case R.id.btn_back:
				InputUtil.hideSoftInput(contentEdit); // 隐藏输入法
				// 返回
				ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivity());
				confirmDialog.setTitle(getString(R.string.cancel_upload));
				confirmDialog.setContent(getString(R.string.confirm_cancel_upload_album));
				confirmDialog.setOnConfirmListener(new CancelUploadDialogListener(this));
				confirmDialog.show();
				break;
			case R.id.btn_release:
				InputUtil.hideSoftInput(contentEdit); // 隐藏输入法
				submit();
				break;
		}
	}

	private void submit() {
		// The dialog is shown only if it is not already up, and it stays up across the whole
		// upload chain until a listener or the album response dismisses it.
		if (!progressDialog.isShowing()) {
			progressDialog.setMessage(getString(R.string.uploading_pic));
			progressDialog.show();
		}
		uploadVoice();

	}

	private void uploadVoice() {
		// The voice clip is optional: with no path, or a path whose file is missing (the latter
		// with a toast), the photo upload starts directly.
		if (CharSequenceUtil.isEmpty(voicePath)) {
			uploadPhoto();
		} else {
			Log.d("UploadPhotosVideoActivity", "voicePath:" + voicePath);
			boolean isExist = FileUtils.fileExists(voicePath);
			if (!isExist) {
				uploadPhoto();
				ToastUtil.showToast(this, getString(R.string.voice_file_not_exist));
			} else {
				// 上传文件
				HttpReqUtil.uploadVoice("1", voicePath, new VoiceUploadResultListener(this));

			}
		}
	}

	/**
	 * 上传图片
	 */
	final void uploadPhoto() {
		if (CharSequenceUtil.isEmpty(photoPath)) {
			ToastUtil.showToast(this, getString(R.string.no_find_pictrue));
		} else {
			// The upload uses a compressed copy, which PicUploadResultListener deletes once the
			// upload returns; the orientation fix is applied to the original photoPath afterwards.
			String path = ImageUtil.compressImageForUpload(photoPath);

			ImageUtil.fixImageOrientation(photoPath);

			// 上传文件
			HttpReqUtil.uploadPic("1", path, 300, new PicUploadResultListener(this, path));

		}
	}

	// EventBus回调
	public void onAddAlbumRespEventMainThread(final AddAlbumResp e) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Two result levels are checked: getResultCode for the request itself, then
		// GuildUtils.checkResult, which may end handling, and finally getResult for the album add.
		if (e.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, e.getResultMsg());
		} else {
			if (GuildUtils.checkResult(e, true, this)) {
				return;
			}
			if (e.getResult() == AppConstants.CODE_SUCCESS) {
				showToast(TextUtil.getString2(R.string.upload_success));
				// On success the album list is flagged for refresh and the earlier picker screens
				// are finished along with this one; the voice file is deleted after finish, since
				// finish does not end this method.
				PhotoMActivity.needRefresh = true;
				if (PhotoFileListActivity.current != null) {
					PhotoFileListActivity.current.finish();
				}
				if (PhotoSelActivity.instance != null) {
					PhotoSelActivity.instance.finish();
				}

				finish();
				FileUtils.deleteRecursively(voicePath);

			} else {
				showToast(e.getMsg());
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			InputUtil.hideSoftInput(contentEdit); // 隐藏输入法
			ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivity());
			confirmDialog.setTitle(getString(R.string.cancel_upload));
			confirmDialog.setContent(getString(R.string.confirm_cancel_upload_album));
			confirmDialog.setOnConfirmListener(new BackKeyCancelDialogListener(this));
			confirmDialog.show();
			// The back key is not passed to super, so leaving only happens through the dialog's
			// confirm button.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
