/*
 * Feedback screen where the user types text, can dictate it by voice, and attaches up to three
 * photos before sending. photoList feeds the grid adapter and holds the "addFeedbackPic" marker as
 * the add-photo cell. Photo picking inserts before that marker, and uploadPicList strips it before
 * PicUploadThread2 uploads the photos through uploadPic. Speech-to-text and publish requests
 * arrive as EventBus events handled by the ...Async and ...MainThread methods. Backing out while
 * text, a recording or a photo is present asks for confirmation first.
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
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.network.http.json.SpeechDiscernResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.PicGridAdapter;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 侧边栏反馈界面
 */
public class YayaFeedbackActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = YayaFeedbackActivity.class.getSimpleName();

	/** 内容编辑框 */
	EditText editContent;
	/** 添加照片网格列表框架类*/
	private MyGridView gridView;
	/** 添加照片网格列表框架适配器 */
	PicGridAdapter adapter;
	/** 图片宽度 */	
	private int imageWidth;
	/**
	 * Path of the most recently compressed photo picked in onActivityResult.
	 */
	private String picUri;

	/** 录音数据 */
	byte[] recordBytes;
	/** 是否正在上传照片 */
	boolean isUploadingPic;
	/** 录音服务*/
	AudioAmrFileRecordService recordService;
	/** 语音录入图片动画*/
	private ImageView speechAnimView;
	/** 录音按钮*/
	ImageView voiceRecordButton;
	/** 录音提示文本 */
	TextView talkAndPlayText;
	/** 等待退出标记 */
	protected boolean pendingExit = false;
	/** 反馈内容最多可输入字数 */
	int maxContentLength = 200;
	/** 反馈内容*/
	String content = null;
	/** 反馈图片列表 */
	ArrayList<String> photoList = new ArrayList<String>();
	/** 语音录入图片动画计划任务定时器*/
	private Timer animTimer = null;
	/** 语音录入图片动画计划任务*/
	private TimerTask animTask = null;
	/** 开始录音计时*/
	long recordStartTime = 0;
	/** 本地录音路径*/
	String voiceUri = null;
	/** 已上传的照片*/
	ArrayList<String> uploadedList = new ArrayList<String>();
	/** 当前是否正在调用语音转文字接口 */
	boolean isDiscerning = false;
	/** 界面消息处理器 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new PublishResultHandler(this);
	/** 下一张待上传照片的索引 */
	int uploadIndex = 0;
	/** 待上传照片数量 */
	int uploadCount = 0;
	/**
	 * Set by uploadPicList once the number of photos to upload is known.
	 */
	boolean isUploadStarted = false;
	/** 录音动画桢*/
	private int animFrame = 0;
	/** 语音录入图片动画工作任务*/
	private Handler animHandler = null;
	/** 录音完成监听器*/
	RecordOnCompleteListener recordListener = new VoiceRecordCompleteListener(this);
	/**
	 * @see com.fenberix.yaya.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		YayaApplication.addActivity(this);
		// Each register call gives a method-name prefix; EventBus 2 binds the matching methods
		// here, and the suffix (MainThread, Async) picks the thread they run on. onDestroy
		// unregisters them all.
		EventBus.getDefault().register(this,"onSpeechDiscernResp");
		EventBus.getDefault().register(this, "onSpeechDiscernReq");
		EventBus.getDefault().register(this, "onPublishSubjectReq");
		// Grid width is the screen width minus 16dp; PicGridAdapter uses it to size the cells.
		imageWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 16.0F); 
		
		// Restores photos saved by onSaveInstanceState. A fresh start holds only the add-photo
		// marker, so a size of 1 means no photo has been chosen.
		if(savedInstanceState!= null&&savedInstanceState.containsKey("feedbackPhotoListKey")){
			photoList = new ArrayList<String>(savedInstanceState.getStringArrayList("feedbackPhotoListKey"));
		}else{
			photoList.clear();
			photoList.add("addFeedbackPic");
		}

		recordService = new AudioAmrFileRecordService();
		initViews();
		bindAdapterListener();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("feedbackPhotoListKey", new ArrayList<String>(this.photoList));
	}
	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		initTitleBar();
		editContent = (EditText) findViewById(R.id.edit_content);
		editContent.addTextChangedListener(new FeedbackTextWatcher(this));
		speechAnimView =(ImageView) findViewById(R.id.speech_animation);
		talkAndPlayText = (TextView) findViewById(R.id.talk_and_play);
		voiceRecordButton = (ImageView) findViewById(R.id.voice_recording);
		voiceRecordButton.setOnTouchListener(new RecordTouchListener(this));
		gridView = (MyGridView)findViewById(R.id.gridView);
		gridView.setSelector(R.color.transparent);
		// Three columns match the limit of three entries in photoList.
		gridView.setNumColumns(3);
		adapter = new PicGridAdapter(this, photoList, imageWidth);
		gridView.setAdapter(adapter);
	}
	/**
	 * 初始化标题栏视图控件，并绑定标题栏视图控件点击事件监听器
	 */
	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(getString(R.string.feedback));
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setRightText(getString(R.string.send));
		titlebar.setOnLeftClickListener(new FeedbackLeftClickListener(this));
		titlebar.setOnRightClickListener(new FeedbackRightClickListener(this));
	}
	/** 绑定列表适配器点击接口监听器,响应添加照片点击事件*/
	private void bindAdapterListener(){
		adapter.setListener(new PicSelectListener(this));
	}
	/**
	 * 视图点击事件回调方法
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_content:
			InputUtil.hideSoftInput(editContent);
			break;
		default:
			break;
		}
	}
	/**
	 * 确认退出反馈界面
	 */
	final void confirmExit() {
		InputUtil.hideSoftInput(editContent);
		Log.d(TAG, "str:" + content + "mPhotoList:" + photoList.size() + "voiceUri:" + voiceUri);
		// A size of at most 1 means only the marker is left. With no text and no recording there
		// is nothing to lose, so the screen closes without asking.
		if ((content == null) && (voiceUri == null) && photoList.size() <= 1) {
			finish();
		} else {
				ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivity());
				confirmDialog.setTitle(getString(R.string.cancel_to_feedback));
				confirmDialog.setContent(getString(R.string.cancel_to_feedback_tip));
				confirmDialog.setOnConfirmListener(new ExitDialogListener(this));
				confirmDialog.show();
		}
	}
	/**
	 * 提交反馈
	 */
	final void submitFeedback(){
		Log.d(TAG, "picList.size" + photoList.size() + "voiceUri:" + voiceUri);
		// The checks run in order: no text, then text under 10 characters (for example "hello"
		// gives a toast), then cases with nothing left to upload, which send message 1 straight to
		// uiHandler.
		if (content == null) {
			ToastUtil.showToast(this, getString(R.string.content_is_null));
		} else if(content.length() < 10){
			showToast(R.string.content_not_less_than);
		} else if(photoList.size() == uploadedList.size()){
			uiHandler.sendEmptyMessage(1);
		} else if (photoList.size() == 0) {
			uiHandler.sendEmptyMessage(1);
		} else {
			Log.d(TAG, "voiceUri" + voiceUri);
			Log.d(TAG, "picList" + photoList);
			InputUtil.hideSoftInput(editContent);
			// progressDialog comes from BaseActivity and is shown only if not already visible.
			if(!progressDialog.isShowing()){
				progressDialog.setMessage(getString(R.string.tip_load_message) );
				progressDialog.show();
			} 
			uploadPicList(photoList);
		}
	}
	/**
	 * 批量上传图片列表
	 * @param picList
	 */
	private void uploadPicList(ArrayList<String> picList) {
		// Strips the add-photo marker so that only real paths are counted and uploaded. The list
		// passed in is photoList itself, so the grid's list is changed too.
		for (int i = 0; i < picList.size(); i++) {
			if (picList.get(i).equals("addFeedbackPic")) {
				picList.remove(picList.get(i));
			}
		}
		uploadCount = picList.size();
		isUploadStarted = true;
		Log.d(YayaFeedbackActivity.TAG,"照片大小：" + uploadCount);
		if (picList != null && picList.size() >= 1) {
			// The open dialog is dismissed and shown again so that its message switches to the
			// uploading text.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.setMessage(getString(R.string.uploading_pic));
				progressDialog.show();
			}
			// PicUploadThread2 takes over the list and uploads the entries one by one.
			new PicUploadThread2(this,picList).start();
		} else {
			// With no photo to upload, message 1 is sent to post the feedback directly.
			uiHandler.sendEmptyMessage(1);
		} 
	}
	/**
	 * 上传单张图片
	 * @param mPath
	 */
	final void uploadPic(String mPath) {
		// An empty path posts PictureNotFoundRunnable to the UI thread, and no upload starts.
		if(CharSequenceUtil.isEmpty(mPath)){
			runOnUiThread(new PictureNotFoundRunnable(this));
			return;
		}
		// Compresses first, then fixes orientation on the original file. The compressed path is
		// what gets uploaded, and UploadResultCallback receives that same path.
		String path = ImageUtil.compressImageForUpload(mPath);
		ImageUtil.fixImageOrientation(mPath);
		HttpReqUtil.uploadPic("1", path, 300,new UploadResultCallback(this,path));
	}
	protected void showPicPreview(List<String> paths,int position) {
		Intent intent =new Intent(YayaFeedbackActivity.this, ShowPicActivity.class);
		intent.putExtra(ShowPicActivity.EXTRA_ITEM, new ShowImageItem(position,paths));
		intent.putExtra(ShowPicActivity.EXTRA_DELETABLE, true);
		// Request code 1444 brings the edited list back to the matching branch in
		// onActivityResult.
		startActivityForResult(intent, 1444);
	}

	@SuppressWarnings({ "unchecked"})
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 106 delivers picked paths under "files". For example, with [a, marker]: begin=1
		// and count=2, so up to two files go in at index 1 and 2, giving [a, x, y, marker]. The
		// trim then drops the marker, so the add cell disappears at three photos.
		if(requestCode == 106 && data != null){
			Bundle bundle = data.getExtras();
			 ArrayList<String> fileList = bundle.getStringArrayList("files");  
			Log.d(TAG, String.format("fileList=%s, PhotoList=%s", fileList,this.photoList));
			if(fileList.size() > 0){
				//最多只能选择三张照片
				int begin = this.photoList.indexOf("addFeedbackPic");
				int put = begin;
				if(begin < 3){
					int count = 3 - begin;
					for(int i = 0; i < fileList.size() && count > 0; i++){
						String path = fileList.get(i);
						this.picUri =ImageUtil.compressImageForUpload(path);
						this.photoList.add(put, picUri);
						count--;
						put++;
					}
				}
				// Caps the list at three entries by removing from the end; this is how the marker
				// leaves a full list.
				while(this.photoList.size() > 3){
					int size = this.photoList.size();
					this.photoList.remove(size-1);
				}
				// A fresh adapter carries no PicSelectListener; onResume, which runs after this
				// result, binds it again.
				adapter = new PicGridAdapter(this, photoList,imageWidth);
				gridView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			Log.d(TAG, "上传照片:" + this.photoList);
		}
		// The preview screen returns the list left after deletions. It replaces photoList, and the
		// marker is added back while there are fewer than three photos.
		if(requestCode == 1444){
			ShowImageItem item = (ShowImageItem)data.getSerializableExtra(ShowPicActivity.EXTRA_ITEM);
			this.photoList.clear();
			this.photoList = (ArrayList<String>)item.getData();
			if(this.photoList.size()<3){
				photoList.add("addFeedbackPic");
			}
			adapter = new PicGridAdapter(this, photoList,imageWidth);
			gridView.setAdapter(adapter);
		}
	}

	/**
	 * 启动录音动画
	 */
	@SuppressLint("HandlerLeak")
	final void startVoiceAnim(){
		// Calling stopVoiceAnim first leaves animHandler null, so each start creates a new
		// FeedbackRefreshHandler and begins with message 0.
		stopVoiceAnim();
		if (animHandler == null){
			animHandler = new FeedbackRefreshHandler(this);
			animHandler.sendEmptyMessage(0);
		}
	}
	/**
	 * 停止录音动画
	 */
	final void stopVoiceAnim(){
		// Removing pending message 0 stops further frames; the frame index and the image return to
		// sound_wave_0.
		if (animHandler != null) animHandler.removeMessages(0);
		animHandler = null;
		animFrame = 0;
		speechAnimView.setBackgroundResource(R.drawable.sound_wave_0);
	}
	/**
	 * 下一桢录音动画效果
	 */
	final void nextVoiceFrame(){
		// Frames cycle 0→1→2→3→0. Frame 0 only advances and keeps the current image, so each cycle
		// shows sound_wave_0 or the previous wave for one extra step.
		switch(animFrame){
		case 0:
			animFrame ++;
			break;
		case 1:
			speechAnimView.setBackgroundResource(R.drawable.record_voice_icon_n);
			animFrame++;
			break;
		case 2:
			speechAnimView.setBackgroundResource(R.drawable.sound_wave_2);
			animFrame++;
			break;
		case 3:
			speechAnimView.setBackgroundResource(R.drawable.sound_wave_3);
			animFrame = 0;
			break;
		}
	}
	/**
	 * 取消计划任务。
	 */
	final void cancelTimers() {
		// The null checks let this run when either object was never made or has already been
		// cancelled.
		if(animTimer != null) {
			animTimer.cancel();
			animTimer = null;
		}
		if(animTask != null) {
			animTask.cancel();
			animTask = null;
		}
	}

	/**
	 * 销毁界面注销YayaApplication，反注册事件监听器
	 * @see com.fenberix.yaya.ui.BaseActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		EventBus.getDefault().unregister(this);
	}
	/**
	 * 重新加载界面调用
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume(){
		super.onResume();
		// Rebinds the picker listener on every resume, because onActivityResult may have replaced
		// the adapter with one that has none.
		bindAdapterListener();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * 按下回退键确认退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event (repeat count 0) is handled, and it returns true to
		// consume the key. The check matches confirmExit, but this path uses FeedbackExitCallback.
		boolean res = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			InputUtil.hideSoftInput(editContent);
			if ((content == null) && (voiceUri == null)&&photoList.size()<=1) {
				finish();
			} else {
					ConfirmationDialog confirmDialog = new ConfirmationDialog(getActivity());
					confirmDialog.setTitle(getString(R.string.cancel_to_feedback));
					confirmDialog.setContent(getString(R.string.cancel_to_feedback_tip));
					confirmDialog.setOnConfirmListener(new FeedbackExitCallback(this));
					confirmDialog.show();
				
			}
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
	/**
	 * 语音转文字请求异步处理
	 * @param req
	 */
	public void onSpeechDiscernReqAsync(SpeechDiscernReq req){
		// Runs on an EventBus background thread; the listener receives the request along with the
		// HTTP result.
		HttpReqUtil.speechDiscernReq(getActivity(), req, new SpeechDiscernUploadListener(this,req));
	}
	/**
	 * 语音转文字处理返回结果同步处理
	 * @param resp
	 */
	public void onSpeechDiscernRespMainThread(SpeechDiscernResp resp){
		Log.d(TAG,"resp:"+resp);
		// Clears the in-progress flag and restores the hold-to-talk prompt whether or not
		// recognition succeeded.
		isDiscerning = false;
		talkAndPlayText.setText(getString(R.string.hold_down_to_talk));
		if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){
			String discernContent = resp.getContent();
			// Drops one trailing ASCII or full-width comma, so "你好，" becomes "你好". A lone "," is
			// kept because the length must exceed 1.
			if(CharSequenceUtil.isNotEmpty(discernContent)
					&&discernContent.length()>1
					&&(discernContent.endsWith(",")||discernContent.endsWith("，")))
				resp.setContent(discernContent.substring(0,discernContent.length()-1));
			// The recognized text is appended to what is already typed, and the caret moves to the
			// end.
			discernContent = editContent.getText().toString() + resp.getContent();
			editContent.setText(discernContent);
			editContent.setSelection(editContent.getText().toString().length());
			
		}
		else {
			showToast(resp.getMsg());
		}
		
	}
	/**
	 * 发表反馈信息异步处理调用方法
	 * @param publishSubjectReq
	 */
	public void onPublishSubjectReqAsync(PublishSubjectReq publishSubjectReq){
		// Sends the post built from the feedback; UploadMessageListener handles the reply.
		AsyncHttpClient.uploadPublishSubjectReq(this.getActivity(), publishSubjectReq, new UploadMessageListener(this));
	}
}
