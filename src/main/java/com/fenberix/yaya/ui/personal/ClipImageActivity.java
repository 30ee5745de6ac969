/*
 * Lets the user crop the image named by the "image_path" intent extra, upload the crop and make it
 * the user's icon. On confirm, the clipped bitmap from the clip layout replaces the cropper on
 * screen, is compressed to a file, and is sent with HttpReqUtil.uploadPic. UploadHandler treats a
 * what-0 message as the upload's JSON reply and parses it into uploadFile. When that reply has
 * both a file id and a thumbnail, it asks GirlLogic to set the icon. The server's answer arrives
 * through EventBus in onSetUserInfoGirlRespMainThread, which reads the same uploadFile to update
 * the cached profile. Failures dismiss the progress dialog and open a two-button dialog.
 */
package com.fenberix.yaya.ui.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.clip.ClipImageLayout;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = ClipImageActivity.class.getSimpleName();
	
	private ImageView imageView; //用于显示图片
	private ClipImageLayout clipLayout; //自定义的布局，用于截图
	private View bottomView; //截图完成后底部显示的view
	private View confirmButton; 
	private View cancelButton;
	/**
	 * Set on each confirm click; later read by uploadImage.
	 */
	private Bitmap bitmap; //截取后的bitmap
	private String imagePath; //图片地址

	/**
	 * Set in uploadImage to the file returned by ImageUtil.saveCompressedImage.
	 */
	String compressedPath; //压缩图片路径
	/**
	 * Written by UploadHandler and read by the icon-update reply, so it links the two asynchronous
	 * steps.
	 */
	UploadFileRespInfo uploadFile; //上传文件返回的信息
	/**
	 * Its pending messages are removed in onDestroy.
	 */
	UploadHandler uploadHandler = new UploadHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clip_image_activity);
		
		initViews();
		registerEventBus();
		
		// A blank or missing path finishes the activity at once, so the click handlers can assume
		// clipLayout was given an image.
		imagePath = getIntent().getStringExtra("image_path");
		if(TextUtil.isNotBlank(imagePath)) {
			clipLayout.setImagePath(imagePath);
		} else {
			showToast("\u56fe\u7247\u5730\u5740\u4e3a\u7a7a");
			finish();
		}
	}
	
	/**
	 * 注册事件监听
	 */
	private void registerEventBus() {
		if(!EventBus.getDefault().isRegistered(this)) {
			// Registers under the "onSetUserInfoGirlResp" name; the handler below adds the
			// MainThread suffix, so EventBus calls it on the UI thread.
			EventBus.getDefault().register(this, "onSetUserInfoGirlResp");
		}
	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		imageView = (ImageView) findViewById(R.id.iv_image);
		clipLayout = (ClipImageLayout) findViewById(R.id.clip_view);
		bottomView = findViewById(R.id.view_bottom);
		confirmButton = findViewById(R.id.btn_confirm);
		cancelButton = findViewById(R.id.btn_cancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_confirm: //完成截图
			// A null crop leaves the cropper and buttons visible and starts nothing, so the user
			// can confirm again.
			bitmap = clipLayout.getClippedBitmap();
			if(bitmap != null) {
				bottomView.setVisibility(View.GONE);
				clipLayout.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(bitmap);

				uploadImage();
			}
			break;
		case R.id.btn_cancel: //取消截图
			finish();
			break;
		}
	}
	
	/**
	 * 提交裁剪后的图片
	 */
	private void uploadImage() {
		if(bitmap != null) {
			// The bitmap goes to ImageUtil with the argument 512. A blank returned path counts as
			// a failure: a toast is shown and no upload starts.
			compressedPath = ImageUtil.saveCompressedImage(bitmap, 512);
			if(TextUtil.isNotBlank(compressedPath)) {
				// The dialog stays up until UploadHandler or the icon-update reply dismisses it.
				progressDialog.show();
				HttpReqUtil.uploadPic("0", compressedPath, 120, new ClipImageUploadListener(this));
			} else {
				showToast("\u56fe\u7247\u538b\u7f29\u53d1\u751f\u9519\u8bef");
			}
		}
	}
	
	/**
	 * 修改用户资料返回，更新头像后的回调
	 * @param resp
	 */
	public void onSetUserInfoGirlRespMainThread(SetUserInfoGirlResp resp) {
		progressDialog.dismiss();
		//校验结果
		if(GuildUtils.checkResult(resp, true, this)){
			showModifyIconErrorDialog();
		}else{
			if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){ //成功
				// Without uploadFile the activity still finishes, but the cached profile and
				// listeners are not updated.
				if(uploadFile != null) {
					QueryUserInfo info = userManager.getUserInfo();
					info.setIconUrl(uploadFile.getThumbnail()); //头像url
					info.setBigIcon(uploadFile.getFile_id()); //文件id
					info.setHonourInfo(userManager.getUserHonourInfo());
					userManager.saveUserInfo(info);
					
					// A successful QueryUserInfoResp is built locally and posted, so subscribers
					// to profile queries get the new icon without another request.
					QueryUserInfoResp resp1 = new QueryUserInfoResp();
					resp1.setResult(AppConstants.CODE_SUCCESS);
					resp1.setQueryUserInfo(info);
					//发出会员信息更新事件
					EventBus.getDefault().post(resp1);
				}
				finish();
			}else{ //失败
				showToast(resp.getMsg());
				showModifyIconErrorDialog();
			}
		}
	}
	
	/**
	 * 修改头像错误弹出框
	 */
	private void showModifyIconErrorDialog() {
		new DoubleButtonDialog(this, R.string.motify_icon_error, 
				R.string.cancel, R.string.confirm, new ClipImageDoneListener(this)).show();
	}
	
	/**
	 * 上传图片错误弹出框
	 */
	final void showUploadAgainDialog() {
		new DoubleButtonDialog(this, R.string.upload_icon_again, 
				R.string.cancel, R.string.confirm, new ClipImageUploadListener2(this)).show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//取消上传图片回调中的所有消息事件，防止activity的内存泄露
		uploadHandler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * 上传图片结果处理，防止内存泄露
	 */
	class UploadHandler extends Handler {
		/**
		 * A weak reference lets the handler check whether the activity is still reachable.
		 */
		WeakReference<ClipImageActivity> activityRef;

		public UploadHandler(ClipImageActivity activity) {
			activityRef = new WeakReference<ClipImageActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages that arrive after the activity has been collected are ignored.
			if(activityRef.get() != null) {
				switch(msg.what) {
				case 0:
					// The what-0 branch parses msg.obj as the JSON reply. Any other what value
					// shows the retry dialog.
					String responseStr = (String) msg.obj;
					uploadFile = new Gson()
						.fromJson(responseStr, UploadFileRespInfo.class);
					if(uploadFile != null) {
						// Both fields must be non-blank. For example, a reply with a file id but
						// an empty thumbnail goes to the retry dialog and does not call GirlLogic.
						if(TextUtil.isNotBlank(uploadFile.getFile_id()) && TextUtil.isNotBlank(uploadFile.getThumbnail()))
							GirlLogic.setUserIcon(userManager.getFenberixId(), uploadFile.getThumbnail(), uploadFile.getFile_id());
						else {
							progressDialog.dismiss();
							showUploadAgainDialog();
						}
					} else {
						progressDialog.dismiss();
						showUploadAgainDialog();
					}
					break;
				default:
					progressDialog.dismiss();
					showUploadAgainDialog();
					break;
				}
			}
		}
	}
}
