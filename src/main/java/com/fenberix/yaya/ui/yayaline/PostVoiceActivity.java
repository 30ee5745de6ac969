/*
 * Builds a post from chosen pictures and one recorded voice clip, then sends it. picPaths holds
 * the pictures followed by the "addFeedbackPic" marker for the add tile, so a size of 1 means no
 * pictures; the grid adapter is rebuilt from it whenever it changes. In sendVoice, existing
 * pictures go to uploadPictures on a PicUploadThread, otherwise the voice file goes to
 * uploadVoice, and with neither an empty message 1 goes to sendHandler. Playback, the sound-wave
 * animation and the 30-second countdown share playService, waveHandler and the Timer fields, and
 * stopPlayback stops all three together.
 */
package com.fenberix.yaya.ui.yayaline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.PicGridAdapter;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.ui.sidebar.ShowPicActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PostVoiceActivity extends BaseActivity implements View.OnClickListener{
	
	
	static final String TAG = PostVoiceActivity.class.getSimpleName();
	
	/** 返回按钮 **/
	private ImageView backButton;
	/** 发送按钮 **/
	private Button sendButton;
	
	/** 反馈图片 **/
	private MyGridView picGridView;
	/** 图片适配器 **/
	PicGridAdapter picAdapter;
	/** 图片单元格Item的宽度 **/
	private int picItemWidth;
	
	
	/** 上传中标志 **/
	boolean uploadingFlag;
	/** 录音开始标志,将其记为上一次录音的起始时间 **/
	long recordingDuration;
	/** 是否录音中 **/
	boolean recordingFlag;
	/** 录音字节码形式 **/
	byte[] voiceData;
	/** 原始录音文件名 **/
	String voiceFileName;
	/** 录音 **/
	AudioAmrFileRecordService recordService;
	/**  播放中声波动画 **/
	private ImageView speechAnimation;

	/** 当前是否正在播放 **/
	protected boolean playing = false;
	
	/** 点击播放按钮 **/
	ImageView playButton;
	/** 录音按钮 **/
	ImageView recordButton;
	/** 删除按钮 **/
	ImageView deleteButton;
	/** 底部录音时间 **/
	TextView recordingTimeText;
	/** 等待录音 **/
	TextView talkAndPlayText;
	/** 底部录音时长提示 **/
	TextView recordingTimeMostText;
	
	/** 所有图片 **/
	ArrayList<String> picPaths=new ArrayList<String>();
	/** 已经上传的图片 **/
	ArrayList<String> uploadedPicPaths=new ArrayList<String>();
	/* 播放语音 */
	AudioAmrFilePlayService playService=new AudioAmrFilePlayService();
	/* 录音是否完成  */
	boolean recordFinished = false;
	/* 定时器  */
	private Timer countdownTimer = null;
	/* 读秒任务  */
	private TimerTask countdownTask = null;
	/* 从30到0  */
	int countdownSeconds = 0;
	/* 收集录音毫秒数  */
	long recordedMillis = 0;
	/* 录音文件路径 */
	String voiceUri = null;
	/** 点击发送按钮的时间 **/
	private long lastSendClickTime = 0;
	
	/** 发送帖子  */
	@SuppressLint("HandlerLeak")
	Handler sendHandler = new PostSubjectHandler(PostVoiceActivity.this);
	/* 已上传图片数 */
	int uploadedCount = 0;
	/* 上传图片总数  */
	int uploadTotal = 0;
	/** 是否正在上传图片 **/
	boolean uploadInProgress = false;
	/** 录音播放动画当前动画帧序号 **/
	private int waveFrame = 0;
	/* 声波 */
	private Handler waveHandler = null;
	
	
	/**
	 *  录音监听
	 */
	RecordOnCompleteListener recordListener = new PostVoiceRecordListener(this);
	/** 播放监听 **/
	@SuppressLint("HandlerLeak")
	Handler playHandler = new PostVoiceCountdownHandler(this);
	
	



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_voice_activity);
		YayaApplication.addActivity(PostVoiceActivity.this);
		// Width handed to the grid adapter: screen width less 16dp in pixels, e.g. 1080 px minus
		// 48 px (16dp at density 3) gives 1032.
		picItemWidth=DensityUtil.getScreenWidth(this)-DensityUtil.dip2px(this, 16.0F); 	//图片宽等于屏幕宽减16
		picPaths.clear();
		// The list starts with only the add-tile marker; the later checks treat size 1 as no
		// pictures chosen.
		picPaths.add("addFeedbackPic"); 		//添加反馈长图标
		recordService=new AudioAmrFileRecordService();
		initViews();
		bindClicks();
		setPicItemListener();
		//发布语音点击取消监听
		progressDialog.setOnCancelListener(new PostVoiceCancelListener(this));
	}
	
	
	   /**
     * 初始化视图
     */
    private void initViews() {
    	backButton = (ImageView) findViewById(R.id.iv_back);
    	sendButton = (Button) findViewById(R.id.btn_send);
    	
    	picGridView = (MyGridView) findViewById(R.id.gridView);
    	picGridView.setSelector(R.color.transparent);
    	picGridView.setNumColumns(3); 	//强制性为3列
    	picAdapter=new PicGridAdapter(PostVoiceActivity.this, picPaths, picItemWidth);
        picGridView.setAdapter(picAdapter);
        
        speechAnimation = (ImageView) findViewById(R.id.speech_animation);
        playButton = (ImageView) findViewById(R.id.feedback_click_play);
        deleteButton = (ImageView) findViewById(R.id.feedback_delete);
        recordingTimeText = (TextView) findViewById(R.id.recording_time);
        talkAndPlayText = (TextView) findViewById(R.id.talk_and_play);
        recordingTimeMostText = (TextView) findViewById(R.id.recording_time_most);
        recordingTimeMostText.setText(TextUtil.getString2(R.string.recording_limit_tip));
        recordButton = (ImageView) findViewById(R.id.voice_recording);
        // Recording is driven by press and release through this touch listener rather than through
        // onClick.
        recordButton.setOnTouchListener(new PostVoiceRecordTouchListener(this));
    }
    
    /**
     * 绑定点击事件
     */
    private void bindClicks() {
    	backButton.setOnClickListener(this);
    	sendButton.setOnClickListener(this);
    	playButton.setOnClickListener(this);
    	deleteButton.setOnClickListener(this);
    }
    /**
     * 图片列表中的子项点击事件
     */
    private void setPicItemListener() {
    	picAdapter.setListener(new PostVoicePicListListener(this));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send: 
			sendVoice();
			break;
		case R.id.feedback_click_play: 	//开始播放 - 结束播放
			//停止播放
			if(playService.isPlaying()){
				stopPlayback();
				playButton.setImageResource(R.drawable.feedback_click_play); 	//切换播放按钮
				recordingTimeMostText.setVisibility(View.GONE);
				talkAndPlayText.setText(getString(R.string.click_play));
			}else{
				//开始播放
				playVoice(); 	//播放
				playButton.setImageResource(R.drawable.feedback_click_pause); 	//切换播放按钮
				recordingTimeMostText.setVisibility(View.GONE);
				talkAndPlayText.setText(getString(R.string.click_record_stop));
			}
			break;
		case R.id.feedback_delete: //删除录音
			// Nothing happens without a recorded file. The UI returns to record mode and voiceUri
			// is cleared only when the file is really deleted; on failure voiceUri stays set, so
			// the clip still counts as content for sending and leaving.
			if( voiceUri != null){
				playService.stopAudio();
				boolean b=FileUtils.deleteFile(voiceUri);
				if(b){
					deleteButton.setVisibility(View.GONE);
					
					playButton.setVisibility(View.GONE);
					recordButton.setVisibility(View.VISIBLE);
					recordingTimeMostText.setVisibility(View.VISIBLE);
					talkAndPlayText.setText(TextUtil.getString2(R.string.hold_down_to_talk));
					recordingTimeText.setText("");
					recordingTimeMostText.setText(TextUtil.getString2(R.string.recording_limit_tip));
					voiceUri=null;
				}else{
					ToastUtil.showToast(getContext(),
							TextUtil.getString2(R.string.delete_fail));
				}
			}
			break;
		case R.id.iv_back: //返回按钮
			// Any entry beyond the marker, or a recorded clip, counts as unsent content, so
			// leaving needs confirmation; with nothing chosen the page closes at once.
			if( picPaths.size()> 1 || voiceUri !=null){ //有反馈图片则显示提示信息
				ConfirmationDialog dialog = new ConfirmationDialog(getContext());
				dialog.setTitle(TextUtil.getString2(R.string.cancel_send));
				dialog.setContent(TextUtil.getString2(R.string.subject_cancel_tip));
				dialog.setOnConfirmListener(new PostVoiceDialogClickListener(this));
				dialog.show();
			}else{
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	//发布
	private void sendVoice(){
		// Taps less than 1000 ms after the last accepted tap are refused; e.g. taps at 0 ms and
		// 600 ms send once, while a third at 1200 ms is accepted because only accepted taps move
		// lastSendClickTime.
		if (System.currentTimeMillis() - lastSendClickTime > 1000) {
			lastSendClickTime = System.currentTimeMillis();
		}else{
			showToast(getString(R.string.click_too_fast));
			return;
		}
		
		// 既没有图片也没有录音
		if(picPaths.size() == 1  && voiceUri == null){
			showToast(getString(R.string.must_have_some_thing_then_can_send));
			return;
		}
		
		// When pictures exist the voice branch is not taken here, and uploadedPicPaths is emptied
		// before the new batch starts.
		if(picPaths.size() > 1){
			// 清空已上传图片
			uploadedPicPaths.clear();
			uploadPictures(picPaths);
		}else{
			// 直接上传录音
		 if(voiceUri != null ){ 
				uploadVoice();
		 }else{
			// Neither upload is needed, so the work goes straight to sendHandler, the send-post
			// handler, as message 1.
			this.sendHandler.sendEmptyMessage(1);
		 }
	   }
	}
	
	   /**
     * 上传反馈对应的语音文件
     */
   final void uploadVoice() {
        // An empty voiceUri, or a path whose file no longer exists, falls back to uploadPictures,
        // which with no real pictures ends in sendHandler message 1.
        if (CharSequenceUtil.isEmpty(this.voiceUri)) {
        	uploadPictures(picPaths);
        } else {
            Log.d(TAG, "voiceUri:" + voiceUri);
                if (!FileUtils.fileExists(this.voiceUri)) {
                	uploadPictures(picPaths);
                	ToastUtil.showToast(PostVoiceActivity.this, getString(R.string.voice_file_not_exist));	
                } else {
                    // The file alone is not enough: voiceData must also hold recorded bytes, else
                    // a toast is shown and nothing is sent.
                    if (this.voiceData == null || this.voiceData.length <= 0 || this.voiceUri == null) {
                        ToastUtil.showToast(getContext(),
                        		TextUtil.getString2(R.string.have_not_record));
                        return;
                    }else {
						HttpReqUtil.uploadVoice("1", this.voiceUri, new VoiceUploadListener(this));
					}
                }
        }
    }
	   /**
     * 多图片上传
     * @param filePaths
     */
   private void uploadPictures(ArrayList<String> filePaths) {
		// Works on a copy so the marker can be stripped without changing picPaths, which the grid
		// still displays.
		List<String> paths = new ArrayList<String>();
		paths.addAll(filePaths);
		for (int i = 0; i < paths.size(); i++) {
			if (paths.get(i).equals("addFeedbackPic")) {
				paths.remove(paths.get(i));
			}
		}
		// 上传图片个数
		uploadedCount = 0;
		uploadTotal = paths.size();
		uploadInProgress = true;
		Log.d(TAG, "照片大小："+uploadTotal);
		if (paths != null && paths.size() >= 1) {
			// A dialog already showing is dismissed first so it can be shown again with the
			// uploading message.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.setMessage(getString(R.string.uploading_pic));
				progressDialog.show();
			}
			// Uploads run off the main thread; the thread gets this activity and the stripped path
			// list.
			PicUploadThread t = new PicUploadThread( this, paths);
			t.start();
		} else {
			this.sendHandler.sendEmptyMessage(1);
		}
	}
   
   final void uploadPicture(String path) {
		if (CharSequenceUtil.isEmpty(path)) {
			ToastUtil.showToast(this, getString(R.string.no_find_pictrue));
		} else {
			// The compressed copy, not the original path, is what is uploaded and what
			// PicUploadListener receives.
			String srcImgPath = ImageUtil.compressImageForUpload(path);
			ImageUtil.fixImageOrientation(path);
			// 开始上传图片
			HttpReqUtil.uploadPic("1", srcImgPath, 300, new PicUploadListener(this, srcImgPath));
		}
	}
    /**
     * 显示反馈图片
     * @param paths    图片路径
     * @param index     图片点击位置
     */
    protected void showPictures(List<String> paths, int index) {
    	 Intent intent = new Intent(PostVoiceActivity.this, ShowPicActivity.class);
         intent.putExtra(ShowPicActivity.EXTRA_ITEM, new ShowImageItem(index, paths));
         intent.putExtra(ShowPicActivity.EXTRA_DELETABLE, true);
         // Request code 1444 brings the viewer's possibly edited list back to onActivityResult.
         startActivityForResult(intent, 1444);
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results under request code 106 carry the picked paths in the "files" extra.
		if(requestCode == 106 && data != null){
			Bundle bd = data.getExtras();
			ArrayList<String> files = bd.getStringArrayList("files");
			// New paths go in before the last entry so the marker stays at the end; e.g. [a, b,
			// marker] plus [c] becomes [a, b, c, marker].
			if(picPaths.size() != 0){
				 picPaths.addAll(picPaths.size()-1, files);
			}else{
				 picPaths.addAll(files);
			}
			 // Past six entries the last one, the marker, is dropped, which hides the add tile;
			 // e.g. four pictures, the marker and two new ones make seven, leaving six pictures.
			 if(picPaths.size() > 6){
					picPaths.remove(picPaths.size()-1);
				}
			 picAdapter=new PicGridAdapter( PostVoiceActivity.this,picPaths,picItemWidth);
		     picGridView.setAdapter(picAdapter);
		     picAdapter.notifyDataSetChanged();
		     Log.d(TAG, "上传照片:"+picPaths);
		}
		// 显示当前图片是否被删除
		if (requestCode == 1444) {
			// The viewer may have deleted pictures, so its returned list replaces picPaths as a
			// whole and a new adapter shows it.
			ShowImageItem showImageItem = (ShowImageItem) data.getSerializableExtra(ShowPicActivity.EXTRA_ITEM);
			picPaths.clear();
			picPaths = (ArrayList<String>) showImageItem.getData();
			// The marker is added back only when fewer than 6 pictures remain.
			if(picPaths.size() < 6){
				picPaths.add("addFeedbackPic");
	        }
			picAdapter = new PicGridAdapter(PostVoiceActivity.this, picPaths,picItemWidth);
			picGridView.setAdapter(picAdapter);
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		EventBus.getDefault().unregister(this);
		if(playService.isPlaying()){
			playService.stopAudio();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume and may have replaced picAdapter, so the item
		// listener is attached again to the current one; any playback is stopped as well.
		if(playService.isPlaying()){
			playService.stopAudio();
		}
		setPicItemListener();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, and returning true keeps the default
        // finish from running; the confirmation rule matches the back button in onClick.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	if(picPaths.size() > 1 || voiceUri != null){
        		 ConfirmationDialog dialog = new ConfirmationDialog(getContext());
                 dialog.setTitle(getString(R.string.cancel_send));
                 dialog.setContent(getString(R.string.subject_cancel_tip));
                 dialog.setOnConfirmListener(new ExitConfirmListener(this));
                 dialog.show();
        	}else{
        		finish();
        	}
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	
	
	
	/**
     * 播放音频文件
     */
   private void playVoice() {
        // If a clip is playing this stops it; otherwise recording is stopped first so it does not
        // run during playback, then voiceUri is played with a completion listener.
        if (CharSequenceUtil.isNotEmpty(voiceUri) && playService.isPlaying()) {
            playService.stopAudio();
        } else {
            recordService.stopRecord();
            playService.playAudio(voiceUri, new PostVoicePlayCompletionListener(PostVoiceActivity.this));
        }
    }
    /**
     * 结束播放
     */
   private void stopPlayback()
   {
	   playService.stopAudio();
       stopWave();
       stopCountdown();
   }

   @SuppressLint("HandlerLeak")
   final void startWave()
   {
       // stopWave nulls waveHandler, so the null check always passes and each start gets a fresh
       // handler primed with message 0.
       stopWave();
       if(null == waveHandler)
       {
           waveHandler = new PostVoiceTickHandler(this);
           waveHandler.sendEmptyMessage(0);
       }
   }

   final void stopWave()
   {
       if(null != waveHandler)
       {
           // Pending message 0 is removed so a queued tick cannot redraw the wave after it is
           // reset to the first frame.
           waveHandler.removeMessages(0);
       }
       waveHandler = null;
       waveFrame = 0;
       speechAnimation.setBackgroundResource(R.drawable.sound_wave_0);
   }

   final void advanceWaveFrame()
   {
       // Cycles four frames, 0 to 1 to 2 to 3 and back to 0, each call showing the image for the
       // current frame and moving to the next.
       switch(waveFrame)
       {
        case 0:
        	speechAnimation.setBackgroundResource(R.drawable.sound_wave_0);
            waveFrame++;
            break;

        case 1:
        	speechAnimation.setBackgroundResource(R.drawable.feedback_recording_p2);
            waveFrame++;
            break;

        case 2:
        	speechAnimation.setBackgroundResource(R.drawable.feedback_recording_p3);
            waveFrame++;
            break;

        case 3:
        	speechAnimation.setBackgroundResource(R.drawable.feedback_recording_p4);
            waveFrame = 0;
            break;
        }
   }

   /**
    * 录音秒表更新
    * @param count
    */
   void updateCountdown(final int count)
   {
       Log.d(TAG,"count:"+count);
       // count is shown through the up_recording format; once it drops below zero the wave and
       // countdown stop, the timer text is cleared and the limit text is made invisible.
       recordingTimeMostText.setText(String.format(getResources().getString(R.string.up_recording), count));
       if(count < 0)
       {
           stopWave();
           stopCountdown();
           recordingFlag = true;
           if(recordingFlag)
           {
               // 表示录音完成
           }
           else
           {
               recordService.stopRecord();
           }
            
           recordingFlag = false;
           recordingTimeText.setText("");
           recordingTimeMostText.setVisibility(View.INVISIBLE);
       }
   }

   final void startCountdown()
   {
       // A cancelled java.util.Timer cannot be reused and a TimerTask can be scheduled only once,
       // so stopCountdown nulls both and fresh ones are created here on each start.
       stopCountdown();

       countdownSeconds = 30;
       if(null == countdownTimer)
       {
           countdownTimer = new Timer();
       }

       if(null == countdownTask)
       {
           countdownTask = new PostVoiceTimerTask(this);
       }

       // Zero delay and a 1000 ms period: the first tick runs at once, then one per second on the
       // Timer's own thread.
       countdownTimer.schedule(countdownTask, 0, 1000);
   }

   final void stopCountdown()
   {
       if(null != countdownTimer)
       {
           // Both are nulled after cancel, which is what lets startCountdown build new ones.
           countdownTimer.cancel();
           countdownTimer = null;
       }

       if(null != countdownTask)
       {
           countdownTask.cancel();
           countdownTask = null;
       }
   }
	

}
