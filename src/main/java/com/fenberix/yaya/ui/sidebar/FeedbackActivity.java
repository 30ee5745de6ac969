/*
 * Collects a feedback text, optional photos and voice dictation, then submits them, with listener
 * and handler objects built around this activity handling input and network results. Photos are
 * kept in photoList as paths, with the literal "addFeedbackPic" entry standing for the add-photo
 * tile of the grid. That list is saved across recreation and rebuilt when the picker or preview
 * screen returns. Sending goes through submitFeedback, which checks the text, strips the
 * placeholder and starts FeedbackPicUploadThread, or posts message 1 to mainHandler when no photos
 * remain. Speech requests arrive as EventBus events handled off the main thread by an HTTP call,
 * and the recognised text comes back as another event that is appended to the edit box.
 */
package com.fenberix.yaya.ui.sidebar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.network.http.json.SpeechDiscernResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.PicGridAdapter;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 意见反馈发送
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener{

	static final String TAG = FeedbackActivity.class.getSimpleName(); 
	EditText 					contentEdit;
	private MyGridView 			photoGrid;
	PicGridAdapter 				photoAdapter;
	private int 				photoSize;
	private ImageView 			speechAnimView;
	TextView 					talkAndPlayView;
	ImageView 					voiceRecordView;
	String 						feedbackType = "";	// 反馈类型
	/**
	 * Kept as text: onCreate converts the long extra to a string and replaces "0" with the user's
	 * own id.
	 */
	String 						feedbackTypeId = "";// 反馈对象 id
	protected boolean 			contentValid = false;
	int 						maxContentLength = 200;
	/**
	 * Null counts as no text: handleBack and onKeyDown treat it as empty, and submitFeedback
	 * rejects it before checking for at least 10 characters.
	 */
	String 						content = null;
	/**
	 * Photo paths, normally ending with the "addFeedbackPic" placeholder for the add tile, so a
	 * size of 1 means no real photo; it is passed to PicGridAdapter and saved in
	 * onSaveInstanceState.
	 */
	ArrayList<String> 			photoList = new ArrayList<String>(); 
	/**
	 * Scratch copy used only while onActivityResult reorders photoList after the picker returns.
	 */
	private ArrayList<String> 	tempPhotoList = new ArrayList<String>(); 
	private String 				currentPhotoPath; 
	private Timer 				voiceTimer = null;
	private TimerTask 			voiceTimerTask = null;
	long 						lastEmptyVoiceToastTime = 0;
	/**
	 * Non-null counts as unsent content when leaving the screen.
	 */
	String 						voiceUri = null;
	AudioAmrFileRecordService 	recordService;
	byte[] 						audioData;
	String 						audioPath;
	long 						roomId,userId;
	boolean 					isUploadingPic;
	ArrayList<String> 			fileList = new ArrayList<String>();
	/**
	 * Cleared whenever a speech recognition response arrives.
	 */
	boolean 					isSpeechBusy = false;
	/**
	 * Receives message 1 from submitFeedback and uploadPics when there is no photo to upload.
	 */
	@SuppressLint("HandlerLeak")
	Handler 					mainHandler = new FeedbackHandler2(this);
	int 						uploadIndex = 0;
	/**
	 * Set by uploadPics to the number of real photos being uploaded, at the same time isUploading
	 * is turned on.
	 */
	int 						picCount = 0;
	boolean 					isUploading = false;
	/**
	 * Frame counter cycled 0 to 3 by updateVoiceAnim and reset to 0 by stopVoiceAnim.
	 */
	private int 				voiceAnimFrame = 0;
	/**
	 * Non-null only while the voice animation runs: startVoiceAnim creates it, stopVoiceAnim drops
	 * it.
	 */
	private Handler 			voiceAnimHandler = null;
	RecordOnCompleteListener 	recordListener = new FeedbackVoiceListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);

		YayaApplication.addActivity(this);  // 添加 activity

		Intent intent = getIntent();
		if (intent != null) {
			feedbackType = intent.getStringExtra("type"); // 反馈类型
			// getLongExtra returns 0 when "typrId" is missing, which gives "0" here and triggers
			// the own-id fallback below.
			feedbackTypeId = intent.getLongExtra("typrId", 0) + ""; // id
			userId = intent.getLongExtra("USER_ID", 0) ;
			roomId = intent.getLongExtra("ROOM_ID", 0) ;
			Log.d(TAG, "typrId:" + feedbackTypeId);
			// A missing or blank type falls back to "feedback".
			if (!TextUtil.isNotBlank(feedbackType)) {
				feedbackType = "feedback"; // 设定反馈类型
			}
			if (feedbackTypeId.equals("0"))
				feedbackTypeId = userManager.getFenberixId() + ""; // 未指定时使用自己的 id

			Log.d(TAG, "type:" + feedbackType + "typrId" + feedbackTypeId);
		}

		photoSize = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 16); // 图片区域宽度
		// After recreation the saved list, placeholder included, is restored; a fresh start holds
		// only the placeholder, so the grid shows just the add tile.
		if (savedInstanceState != null && savedInstanceState.containsKey("feedbackPhotoListKey")) {
			photoList = new ArrayList<String>(savedInstanceState.getStringArrayList("feedbackPhotoListKey"));
		} else {
			photoList.clear();
			photoList.add("addFeedbackPic");
		}

		recordService = new AudioAmrFileRecordService();

		// With the method-name form of EventBus registration, events reach methods named with each
		// prefix plus a thread-mode suffix, here the MainThread and Async methods below.
		EventBus.getDefault().register(this,"onUserFeedbackRespEvent");		 	// 注册反馈事件的订阅
		EventBus.getDefault().register(this,"onSpeechDiscernResp");		 	// 注册语音识别返回结果
		EventBus.getDefault().register(this,"onSpeechDiscernReq");

		initViews();

		setPhotoListener();
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// A copy is saved under the key onCreate reads back, so selected photos survive
		// recreation.
		outState.putStringArrayList("feedbackPhotoListKey", new ArrayList<String>(photoList));
	}

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		initTitleBar();		// 初始化标题栏

		contentEdit = (EditText)findViewById(R.id.edit_content);	// 内容
		contentEdit.addTextChangedListener(new FeedbackTextWatcher2(this)); // 监听文本输入

		speechAnimView = (ImageView)findViewById(R.id.speech_animation);
		talkAndPlayView = (TextView)findViewById(R.id.talk_and_play);
		voiceRecordView = (ImageView)findViewById(R.id.voice_recording);
		voiceRecordView.setOnTouchListener(new RecordTouchListener2(this));

		photoGrid = (MyGridView)findViewById(R.id.gridView);		//图片
		photoGrid.setSelector(R.color.transparent);
		photoGrid.setNumColumns(3);
		// The adapter gets the photoList instance itself; code that later replaces photoList also
		// builds a new adapter so the grid follows the new list.
		photoAdapter = new PicGridAdapter(this, photoList, 	photoSize);
		photoGrid.setAdapter(photoAdapter);
	}

	/**
	 * 标题栏
	 */
	private void initTitleBar()
	{
		MyTitlebarView titleView = (MyTitlebarView)findViewById(R.id.tab_title_view);
		titleView.setTitle(getString(R.string.feedback));
		titleView.setLeftIcon(R.drawable.btn_back_n);		//返回键
		titleView.setRightText(getString(R.string.send));
		titleView.setOnLeftClickListener(new FeedbackTitleBackListener(this));
		titleView.setOnRightClickListener(new FeedbackTitleSubmitListener(this));
	}
	
	private void setPhotoListener() {
		// Also called from onResume, because onActivityResult swaps in a new adapter just before
		// the screen resumes and the new one needs the picker listener too.
		photoAdapter.setListener(new PicPickerListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_content:
			// 如果点击输入框
			InputUtil.hideSoftInput(contentEdit);
			break;
		}
	}

	final void handleBack() {
		InputUtil.hideSoftInput(contentEdit); 				// 隐藏输入键盘
		Log.d(TAG, "str:" + content + "mPhotoList:" + photoList.size() + "voiceUri:" + voiceUri);
		// Nothing entered means no text, no voice and at most the placeholder in photoList;
		// anything else asks for confirmation first.
		if (content == null && voiceUri == null && photoList.size() <= 1) { // 没有内容直接退出
			finish();
		} else {
			ConfirmationDialog dialog = new ConfirmationDialog(getContext()); 		// 退出时候dialog
			dialog.setTitle(getString(R.string.cancel_to_feedback)); 		// 取消反馈
			dialog.setContent(getString(R.string.cancel_to_feedback_tip)); 	// 取消反馈的提示
			dialog.setOnConfirmListener(new FeedbackCancelDialogListener(this));
			dialog.show();
		}
	}

	/**
	 *  提交申请
	 */
	final void submitFeedback() {
		// Example: a 9-character text only shows a toast; 10 or more proceeds to the photo upload
		// or straight to message 1.
		Log.d(TAG, "picList.size" + photoList.size() + "voiceUri:" + voiceUri);
		if (content == null) {
			ToastUtil.showToast(this, getString(R.string.content_is_null));
		}else if( content.length()< 10){
			showToast(R.string.content_not_less_than);
		} else {
			// photoList normally holds at least the placeholder, so this branch is the usual one
			// and uploadPics decides whether real photos remain.
			if (photoList.size() != 0) {
				Log.d(TAG, "voiceUri" + voiceUri);
				Log.d(TAG, "picList" + photoList);
				InputUtil.hideSoftInput(contentEdit);
				if (!progressDialog.isShowing()) {
					progressDialog.setMessage(TextUtil.getString2(R.string.posting));
					progressDialog.show();
				}

				uploadPics(photoList); // 上传照片
			} else
				mainHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * The list passed in is photoList itself, so after the placeholder is stripped photoList holds
	 * only real paths. Example: [a.jpg, addFeedbackPic] becomes [a.jpg] with picCount 1 and one
	 * upload thread started; an empty result sends message 1 instead.
	 */
	private void uploadPics(ArrayList<String> picList) {

		for (int i = 0; i < picList.size(); i++) { 		// 去掉添加图片按钮
			if (picList.get(i).equals("addFeedbackPic")) {
				picList.remove(picList.get(i));
			}
		}
		picCount = picList.size();
		isUploading = true;
		Log.d(TAG, "照片大小：" + picCount);
		if (picList != null && picList.size() >= 1) {

			// Dismissed and shown again so the message switches from posting to uploading.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.setMessage(getString(R.string.uploading_pic));
				progressDialog.show();
			}

			new FeedbackPicUploadThread(this, picList).start();

		} else {
			mainHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * Compresses the picture and uploads the compressed file, giving its path to
	 * UploadPicListener; an empty path only shows a toast.
	 */
	final void uploadPic(String pic) { // 上传一张图片
		if (CharSequenceUtil.isEmpty(pic)) {
			ToastUtil.showToast(this, getString(R.string.no_find_pictrue));
		}
		else {
			String compressedPath = ImageUtil.compressImageForUpload(pic); //压缩图片
			ImageUtil.fixImageOrientation(pic); 	//修复图片方向

			HttpReqUtil.uploadPic("1", compressedPath, 300, new UploadPicListener(this , compressedPath));
		}
	}

	/**
	 * 处理反馈提交的响应
	 * @param feedbackResp 
	 */
	public void onUserFeedbackRespEventMainThread(UserFeedbackResp feedbackResp) {
		// Runs on the main thread through the onUserFeedbackRespEvent registration. Both the outer
		// result code and the inner result must equal CODE_SUCCESS to finish the screen; an inner
		// failure shows getMsg, an outer one getResultMsg.
		Log.d(TAG, "问题反馈响应:"+feedbackResp);
		
		// The wait dialog is closed for every response, success or not.
		if (progressDialog != null && progressDialog.isShowing()) {	// 取消等待状态
			progressDialog.cancel();
		}
		
		if(feedbackResp.getResultCode() == AppConstants.CODE_SUCCESS){
			
			if(feedbackResp != null && feedbackResp.getResult() == AppConstants.CODE_SUCCESS){
				finish();
				ToastUtil.showToast(getContext(), TextUtil.getString2(R.string.post_success));
			}else{
				ToastUtil.showToast(getContext(), feedbackResp.getMsg());
			}
		}else {
			ToastUtil.showToast(this, feedbackResp.getResultMsg());
		}
		
		
	}

	protected void showPicPreview(List<String> picList, int position)
	{
		// Deletion is allowed in the preview, and request code 1444 makes onActivityResult read
		// the edited list back.
		Intent intent = new Intent(this, ShowPicActivity.class);
		intent.putExtra(ShowPicActivity.EXTRA_ITEM , new ShowImageItem(position, picList));
		intent.putExtra(ShowPicActivity.EXTRA_DELETABLE, true);
		startActivityForResult(intent, 1444);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request 106 returns the picked paths under "files"; each is compressed and put at the
		// front of photoList.
		if(requestCode == 106){

			if(data != null){

				Bundle bundle = data.getExtras();
				ArrayList<String> result = bundle.getStringArrayList("files");

				tempPhotoList.clear();  //清除临时照片列表
				if(result.size() != 0){
					for(int i = 0; i < result.size(); i++ ){
						currentPhotoPath = ImageUtil.compressImageForUpload(result.get(i));  // 压缩图片
						photoList.add(0,currentPhotoPath);
					}
					tempPhotoList.addAll(photoList); 		// 复制到 tempPhotoList

					photoList.clear();							// 清除照片列表


					// Rebuilds photoList in reverse order of tempPhotoList, moving the placeholder
					// to the end on the first pass. Example: existing [x, add] plus picks a, b
					// gives [b, a, x, add] above, then [x, a, b, add] here.
					for(int i = 0; i < tempPhotoList.size(); i++ ){ // 重新赋值
						int lastIndex = tempPhotoList.size() - 1;
						if(tempPhotoList.get(lastIndex).equals("addFeedbackPic")){
							tempPhotoList.remove(lastIndex);
							photoList.add("addFeedbackPic");
						}
						photoList.add(0,tempPhotoList.get(i));
					}

					// Only the last entry is dropped, so four entries lose the placeholder and the
					// add tile disappears: [x, a, b, add] becomes [x, a, b].
					if(photoList.size() > 3){
						photoList.remove(photoList.size()-1);
					}
					photoAdapter = new PicGridAdapter(this, photoList, 	photoSize);	// 设置 adapt
					photoGrid.setAdapter(photoAdapter);
					photoAdapter.notifyDataSetChanged();
				}
				Log.d(TAG, "上传照片:"+photoList);
			}
		}
		// The returned item's list replaces photoList, and the placeholder is added back only
		// while fewer than three photos remain.
		if(requestCode == 1444){// 1444 用来获取新的照片详情
			ShowImageItem item = (ShowImageItem)data.getSerializableExtra(ShowPicActivity.EXTRA_ITEM);
			photoList.clear();
			photoList = (ArrayList<String>) item.getData();
			if(photoList.size() < 3)
				photoList.add("addFeedbackPic"); 					// 将添加图片元素加入到队列里
			photoAdapter = new PicGridAdapter(this, photoList, 	photoSize);
			photoGrid.setAdapter(photoAdapter);
		}
	}

	@SuppressLint("HandlerLeak")
	final void startVoiceAnim() {
		// stopVoiceAnim always nulls the handler, so a new FeedbackHandler is always made here and
		// sent message 0.
		stopVoiceAnim();
		if(voiceAnimHandler == null) {
			voiceAnimHandler = new FeedbackHandler(this);
			voiceAnimHandler.sendEmptyMessage(0);
		}
	}

	final void stopVoiceAnim() {
		if(voiceAnimHandler != null) {
			voiceAnimHandler.removeMessages(0);
		}
		voiceAnimHandler = null;
		voiceAnimFrame = 0;
		speechAnimView.setBackgroundResource(R.drawable.sound_wave_0);
	}

	/**
	 * Moves one step per call through a four-step cycle; frame 0 changes no image, frames 1 to 3
	 * each set one, and frame 3 wraps back to 0.
	 */
	final void updateVoiceAnim() {
		switch(voiceAnimFrame) {
		case 0:
			voiceAnimFrame++;
			break;
		case 1:
			speechAnimView.setBackgroundResource(R.drawable.record_voice_icon_n);
			voiceAnimFrame++;
			break;
		case 2:
			speechAnimView.setBackgroundResource(R.drawable.sound_wave_2);
			voiceAnimFrame++;
			break;
		case 3:
			speechAnimView.setBackgroundResource(R.drawable.sound_wave_3);
			voiceAnimFrame=0;
			break;
		}

	}

	/**
	 * The null checks let this run when nothing is scheduled; nulling both lets a later start
	 * create fresh ones.
	 */
	final void cancelVoiceTimer() {
		if(voiceTimer != null) {
			voiceTimer.cancel();
			voiceTimer = null;
		}
		if(voiceTimerTask != null) {
			voiceTimerTask.cancel();
			voiceTimerTask = null;
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		// Undoes all three registrations made in onCreate.
		EventBus.getDefault().unregister(this);
		// Deletes the cached compressed photo files once the screen really finishes; a screen
		// destroyed to be recreated (a rotation) gets the list back from its saved state. The
		// placeholder name is passed too and does not refer to a real file.
		if (isFinishing()) {
			for (int i = 0; i < photoList.size(); i++) {
				FileUtils.deleteRecursively(photoList.get(i));  // 删除照片缓存
			}
		}
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		setPhotoListener();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Handles only the first back key event (repeat count 0) and consumes it, using the same empty
	 * test as handleBack but confirming through FeedbackExitDialogListener; other keys go to the
	 * superclass.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			InputUtil.hideSoftInput(contentEdit);
			if (content == null && voiceUri == null && photoList.size() <= 1) {
				finish();
			}else{
				ConfirmationDialog dialog = new ConfirmationDialog(getContext());
				dialog.setTitle(getString(R.string.cancel_to_feedback));
				dialog.setContent(getString(R.string.cancel_to_feedback_tip));
				dialog.setOnConfirmListener(new FeedbackExitDialogListener(this));
				dialog.show();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Runs on an EventBus background thread via the onSpeechDiscernReq registration, so the HTTP
	 * call stays off the main thread.
	 */
	public void onSpeechDiscernReqAsync(SpeechDiscernReq req) {
		HttpReqUtil.speechDiscernReq(getContext(), req, new SpeechDiscernCallback(this, req));
	}
	
	/** 
	 * 回调语音识别结果
	 * @param resp
	 */
	public void onSpeechDiscernRespMainThread(SpeechDiscernResp resp) {
		Log.d(TAG, "resp:"+resp);
		// Resets the label and busy flag for any result, so a failed recognition also frees the
		// voice button state.
		talkAndPlayView.setText(getString(R.string.hold_down_to_talk));
		isSpeechBusy = false;
		if (resp.getResult().equals( AppConstants.CODE_SUCCESS)) { // 成功
			String strSpeech = resp.getContent();
			// One trailing ASCII or full-width comma is cut before appending, e.g. "hello,"
			// becomes "hello"; a one-character result is kept as is.
			if (CharSequenceUtil.isNotEmpty(strSpeech) && strSpeech.length() > 1
					&& (strSpeech.endsWith(",") || strSpeech.endsWith("，"))) {
				resp.setContent(strSpeech.substring(0, strSpeech.length() - 1));
			}

			String newText = contentEdit.getText().toString() + resp.getContent();
			contentEdit.setText(newText);
			// Puts the cursor after the appended text.
			contentEdit.setSelection(contentEdit.getText().toString().length());
		} else { // 不成功
			showToast(resp.getMsg());
		}
		
	}

}
