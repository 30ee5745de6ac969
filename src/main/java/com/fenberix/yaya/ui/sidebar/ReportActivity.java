/*
 * Collects a feedback report made of a required voice clip, optional text and photos, then uploads
 * it. The photo grid shows photoList, whose "addReportPic" entry stands for the add-photo tile
 * rather than a file, so several size checks count it. Sending starts in uploadVoice; uploadPhotos
 * strips the tile and hands the remaining paths to PicUploadThread, helper listener and handler
 * classes carry results back, and the final UserFeedbackResp arrives through EventBus. Recording
 * is driven by a touch listener plus a one-second Timer countdown, while a Handler steps the
 * sound-wave frames.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.FeedbackImageAdapter;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReportActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	static final String TAG = ReportActivity.class.getSimpleName();
	protected boolean posting = false;

	int maxPhotoSize = 100;

	private ImageView backButton;
	private Button sendButton;
	EditText contentEdit;
	private MyGridView gridView;
	FeedbackImageAdapter adapter;
	/**
	 * Screen width less 16dp, set in onCreate and passed to every FeedbackImageAdapter this class
	 * builds.
	 */
	private int gridItemWidth;

	private String currentPhotoPath;
	String feedbackText = null;
	long userId;
	long roomId;
	private ImageView speechAnimation;
	ImageView playButton;
	boolean recordStopped;
	ImageView deleteButton;
	TextView recordingTime;
	TextView talkAndPlay;
	TextView recordingTimeMost;
	/**
	 * Backing list of the grid: photo paths followed by the "addReportPic" tile while there is
	 * room, so a size of 1 means no photos were picked.
	 */
	ArrayList<String> photoList = new ArrayList<String>();

	/**
	 * Scratch copy used only to reorder picked photos in onActivityResult.
	 */
	private ArrayList<String> tempPhotoList = new ArrayList<String>();

	/**
	 * Both are recreated by startRecordTimer and nulled by cancelTimers, because a cancelled Timer
	 * or TimerTask cannot be scheduled again.
	 */
	private Timer recordTimer = null;
	private TimerTask recordTask = null;
	int recordSeconds = 0;

	boolean isUploadingPic;
	long startTime = 0L;
	/**
	 * Path of the recorded clip; null means no clip, which blocks sending and counts as nothing to
	 * lose on exit.
	 */
	String voiceUri = null;
	String voiceFileId;
	/**
	 * Must be non-empty for uploadVoice to send the clip.
	 */
	byte[] voiceData;
	AudioAmrFileRecordService recordService;

	List<String> pendingPhotos = new ArrayList<String>();
	AudioAmrFilePlayService playService = new AudioAmrFilePlayService();
	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new ReportHandler(this);

	int photoIndex = 0;
	int photoSize = 0;
	ImageView recordButton;
	long timeStamp;
	/**
	 * Set once uploadPhotos begins.
	 */
	boolean uploadRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_activity);
		YayaApplication.addActivity(this);
		// Both extras default to 0 when absent.
		userId = getIntent().getLongExtra("USER_ID", 0L);
		roomId = getIntent().getLongExtra("ROOM_ID", 0L);
		gridItemWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 16.0F);
		photoList.clear();
		// Start with only the add tile.
		photoList.add("addReportPic");
		recordService = new AudioAmrFileRecordService();
		// EventBus 2 subscribes methods whose names start with this prefix; the MainThread suffix
		// on the handler below makes delivery happen on the UI thread.
		EventBus.getDefault().register(this,
				"onUserFeedbackRespEvent");
		bindViews();
		bindClickListeners();
		setAdapterListener();
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 隐藏键盘

	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		sendButton = (Button) findViewById(R.id.btn_send);
		contentEdit = (EditText) findViewById(R.id.edit_content);
		contentEdit.addTextChangedListener(new ReportTextWatcher(this));
		speechAnimation = (ImageView) findViewById(R.id.speech_animation);
		playButton = (ImageView) findViewById(R.id.feedback_click_play);
		deleteButton = (ImageView) findViewById(R.id.feedback_delete);
		recordingTime = (TextView) findViewById(R.id.recording_time);
		talkAndPlay = (TextView) findViewById(R.id.talk_and_play);
		recordingTimeMost = (TextView) findViewById(R.id.recording_time_most);
		recordButton = (ImageView) findViewById(R.id.voice_recording);
		recordButton.setOnTouchListener(new ReportVoiceTouchListener(this));

		gridView = (MyGridView) findViewById(R.id.gridView);
		gridView.setSelector(R.color.transparent);
		gridView.setNumColumns(3);
		adapter = new FeedbackImageAdapter(this, photoList, gridItemWidth);
		gridView.setAdapter(adapter);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	private void setAdapterListener() {
		adapter.setImageListener(new ReportPicListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_back:
			InputUtil.hideSoftInput(contentEdit);
			Log.d(TAG, "str:" + feedbackText + "mPhotoList:"
					+ photoList.size() + "voiceUri:" + voiceUri);
			// Exits straight away only when there is no text, no clip and nothing but the add
			// tile; otherwise a confirmation dialog guards the unsaved report.
			if (feedbackText == null && voiceUri == null
					&& photoList.size() <= 1) {
				finish();
			} else {
				ConfirmationDialog dialog = new ConfirmationDialog(getContext());
				dialog.setTitle(TextUtil
						.getString2(R.string.cancel_to_feedback));
				dialog.setContent(TextUtil
						.getString2(R.string.cancel_to_feedback_tip));
				dialog.setOnConfirmListener(new ReportExitListener(this));
				dialog.show();
			}

			break;

		case R.id.btn_send:
			submitFeedback();

			break;
		case R.id.edit_content:
			InputUtil.hideSoftInput(contentEdit);
			break;
		case R.id.feedback_click_play:
			// The same button both stops and starts playback, swapping its icon and label to
			// match.
			if (playService.isPlaying()) {
				stopPlayback();
				playButton.setImageResource(R.drawable.feedback_click_play);
				recordingTimeMost.setVisibility(View.GONE);
				talkAndPlay.setText(getString(R.string.click_play));
			} else {
				togglePlayback();
				playButton.setImageResource(R.drawable.feedback_click_pause);
				recordingTimeMost.setVisibility(View.GONE);
				talkAndPlay.setText(getString(R.string.click_record_stop));
			}
			break;

		case R.id.feedback_delete:
			// The UI returns to the record state only if the file is really deleted; on failure
			// voiceUri is kept so the clip can still be sent.
			if (voiceUri != null) {
				playService.stopAudio();
				if (FileUtils.deleteFile(voiceUri)) {
					deleteButton.setVisibility(View.GONE);
					playButton.setVisibility(View.GONE);
					recordButton.setVisibility(View.VISIBLE);
					recordingTimeMost.setVisibility(View.VISIBLE);
					talkAndPlay
							.setText(getString(R.string.hold_down_to_talk));
					recordingTime.setText("");
					voiceUri = null;
				} else {
					ToastUtil.showToast(this,
							getString(R.string.delete_fail));
				}
			}
			break;

		}
	}

	private void submitFeedback() {
		// A voice clip is mandatory, so nothing is posted without one.
		if (voiceUri == null) {
			ToastUtil.showToast(this,
					getString(R.string.voice_can_not_empty));
		} else {
			InputUtil.hideSoftInput(contentEdit);
			// Showing the dialog only when hidden avoids stacking it on repeated taps.
			if (!progressDialog.isShowing()) {
				progressDialog.setMessage(TextUtil
						.getString2(R.string.posting));
				progressDialog.show();
			}
			uploadVoice();

		}
	}

	private void uploadVoice() {
		// An empty path skips straight to the photo stage.
		if (CharSequenceUtil.isEmpty(voiceUri)) {
			uploadPhotos(photoList);
		} else {
			Log.d(TAG, "voiceUri:" + voiceUri);
			if (FileUtils.fileExists(voiceUri)) {// 判断录音文件是否存在

				// The clip is sent only when the file exists and recorded bytes are present;
				// otherwise the dialog is dismissed and the user is told nothing was recorded.
				if (voiceData != null && voiceData.length > 0
						&& voiceUri != null) {
					HttpReqUtil.uploadVoice("1",
							voiceUri, new VoiceUploadListener(
									this));
				} else {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					ToastUtil.showToast(this,
							getString(R.string.have_not_record));
				}
			} else {
				// A missing clip file does not stop the photos from being sent.
				uploadPhotos(photoList);
				ToastUtil.showToast(this,
						getString(R.string.voice_file_not_exist));
			}
		}
	}

	void uploadPhotos(ArrayList<String> photoUris) {
		// Removes the add tile in place, so the list passed in, photoList from uploadVoice, loses
		// its tile as well.
		for (int i = 0; i < photoUris.size(); i++) {

			if (photoUris.get(i).equals("addReportPic")) {
				photoUris.remove(photoUris.get(i));
			}
		}
		photoSize = photoUris.size();
		uploadRunning = true;
		Log.d(TAG, "照片大小：" + photoSize);
		// With no photos, uploadHandler gets message 1 straight away instead of starting a thread.
		if (photoUris == null || photoUris.size() < 1) {
			uploadHandler.sendEmptyMessage(1);
		} else {
			// Dismissing and re-showing is how the dialog message switches to the picture-upload
			// text.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.setMessage(getString(R.string.uploading_pic));
				progressDialog.show();
			}
			PicUploadThread picUploadThread = new PicUploadThread(this,
					photoUris);
			picUploadThread.start();
		}
	}

	final void uploadPhoto(String photoPath) {
		if (CharSequenceUtil.isEmpty(photoPath)) {
			ToastUtil.showToast(this, getString(R.string.no_find_pictrue));
		} else {
			// The compressed copy is what gets uploaded, and PicUploadListener is given that
			// copy's path; orientation is fixed on the original path.
			String imageFile = ImageUtil
					.compressImageForUpload(photoPath);
			ImageUtil.fixImageOrientation(photoPath);
			HttpReqUtil.uploadPic("1", imageFile,
					300, new PicUploadListener(this,
							imageFile));
		}
	}

	public void onUserFeedbackRespEventMainThread(UserFeedbackResp event) {
		Log.d(TAG, "问题反馈响应:" + event);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}

		// The transport result code is checked first and its message shown on failure; only then
		// does the inner result decide between closing with a success toast and showing the server
		// message.
		if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, event.getResultMsg());
		} else if (event != null
				&& event.getResult() == AppConstants.CODE_SUCCESS) {
			finish();
			ToastUtil.showToast(getContext(),
					TextUtil.getString2(R.string.post_success));
		} else {
			ToastUtil.showToast(getContext(), event.getMsg());
		}
	}

	protected void openPreview(List<String> imageList, int position) {
		Intent intent = new Intent(this, ShowPicActivity.class);
		intent.putExtra(ShowPicActivity.EXTRA_ITEM, new ShowImageItem(
				position, imageList));
		intent.putExtra(ShowPicActivity.EXTRA_DELETABLE, true);
		// Request code 1444 is matched in onActivityResult to take back the edited list.
		startActivityForResult(intent, 1444);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 106 returns picked image paths under "files".
		if (requestCode == 106 && data != null) {
			Bundle extras = data.getExtras();
			ArrayList<String> files = extras.getStringArrayList("files");
			tempPhotoList.clear();
			if (files.size() != 0) {
				for (int i = 0; i < files.size(); i++) {
					currentPhotoPath = ImageUtil
							.compressImageForUpload(files.get(i));
					// Each compressed copy is inserted at the front, so picking a then b gives
					// [b', a', addReportPic].
					photoList.add(0, currentPhotoPath);

				}
				tempPhotoList.addAll(photoList);
				photoList.clear();
				// Reverses temp back into photoList and moves the tile to the end: from [b', a',
				// tile], step 0 strips the tile, gives [tile] and then [b', tile]; step 1 gives
				// [a', b', tile].
				for (int j = 0; j < tempPhotoList.size(); j++) {
					int count = tempPhotoList.size() - 1;
					if (tempPhotoList.get(count).equals("addReportPic")) {
						tempPhotoList.remove(count);
						photoList.add("addReportPic");
					}
					photoList.add(0, tempPhotoList.get(j));
				}
				// 限制图片个数
				if (photoList.size() > 3) {

					// Drops a single trailing entry, e.g. three photos plus the tile (size 4) lose
					// the tile and leave the three photos.
					photoList.remove(photoList.size() - 1);
				}
				// A new adapter is built because the list contents were rebuilt.
				adapter = new FeedbackImageAdapter(this, photoList,
						gridItemWidth);
				gridView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			Log.d(TAG, "上传照片:" + photoList);
		}

		if (requestCode == 1444) {
			ShowImageItem item = (ShowImageItem) data
					.getSerializableExtra(ShowPicActivity.EXTRA_ITEM);

			photoList.clear();
			// The reference is replaced by the list ShowPicActivity returns, so the adapter must
			// be rebuilt to point at it; the add tile is restored only while there are fewer than
			// three entries.
			photoList = (ArrayList<String>) item.getData();
			if (photoList.size() < 3) {
				photoList.add("addReportPic");
			}
			adapter = new FeedbackImageAdapter(this, photoList, gridItemWidth);
			gridView.setAdapter(adapter);
		}
	}

	private void togglePlayback() {
		// When nothing is playing, any recording in progress is stopped before playback starts.
		if (CharSequenceUtil.isNotEmpty(voiceUri) && playService.isPlaying()) {
			playService.stopAudio();
		} else {
			recordService.stopRecord();
			playService.playAudio(voiceUri, new ReportVoiceCompletionListener(
					this));
		}
	}

	private void stopPlayback() {
		playService.stopAudio();
		stopWaveAnimation();
		cancelTimers();
	}

	/**
	 * Current frame, 0 to 3, of the wave animation stepped by advanceWaveFrame.
	 */
	private int waveFrame = 0;
	private Handler waveHandler = null;

	@SuppressLint("HandlerLeak")
	final void startWaveAnimation() {
		// stopWaveAnimation nulls waveHandler, so a fresh handler is always created and sent
		// message 0.
		stopWaveAnimation();
		if (waveHandler == null) {
			waveHandler = new ReportTimerHandler(this);
			waveHandler.sendEmptyMessage(0);
		}
	}

	final void stopWaveAnimation() {
		if (waveHandler != null)
			waveHandler.removeMessages(0);
		waveHandler = null;
		waveFrame = 0;
		speechAnimation.setBackgroundResource(R.drawable.sound_wave_0);
	}

	/**
	 * Cycles through four frames, showing frame 0's image and then p2, p3, p4 before wrapping back
	 * to 0.
	 */
	final void advanceWaveFrame() {
		switch (waveFrame) {
		case 0:
			speechAnimation.setBackgroundResource(R.drawable.sound_wave_0);
			waveFrame++;
			break;
		case 1:
			speechAnimation
					.setBackgroundResource(R.drawable.feedback_recording_p2);
			waveFrame++;
			break;
		case 2:
			speechAnimation
					.setBackgroundResource(R.drawable.feedback_recording_p3);
			waveFrame++;
			break;
		case 3:
			speechAnimation
					.setBackgroundResource(R.drawable.feedback_recording_p4);
			waveFrame = 0;
			break;
		}

	}

	RecordOnCompleteListener recordListener = new ReportRecordListener(
			this);

	@SuppressLint("HandlerLeak")
	Handler recordHandler = new ReportCountdownHandler(this);

	/**
	 * A negative count ends the countdown: the timers stop and recording is stopped unless it
	 * already was, then the flag resets for the next take.
	 */
	void onRecordCountdown(int count) {
		Log.d(TAG, "count:" + count);
		if (count < 0) {
			cancelTimers();
			if (!recordStopped) {
				recordService.stopRecord();
			}
			recordStopped = false;
			recordingTime.setText("");
		}
	}

	final void startRecordTimer() {
		cancelTimers();
		// The countdown starts from 29 seconds.
		recordSeconds = 29;
		if (recordTimer == null)
			recordTimer = new Timer();

		if (recordTask == null)
			recordTask = new ReportCountdownTask(this);
		// Runs the task at once, then every 1000 ms.
		recordTimer.schedule(recordTask, 0, 1000);
	}

	final void cancelTimers() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
		if (recordTask != null) {
			recordTask.cancel();
			recordTask = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YayaApplication.removeActivity(this);
		EventBus.getDefault().unregister(this);
		if (playService.isPlaying()) {
			playService.stopAudio();
		}
		// Deletes the file behind each photoList entry, which after picking are the compressed
		// copies.
		for (int i = 0; i < photoList.size(); i++) {
			FileUtils.deleteRecursively(photoList.get(i));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setAdapterListener();
		if (playService.isPlaying()) {
			playService.stopAudio();
		}
		// Re-registers only when onPause had unregistered.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this,
					"onUserFeedbackRespEvent");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stays registered while the progress dialog shows, so a feedback response that comes in
		// during posting is still delivered.
		if (progressDialog == null || !progressDialog.isShowing()) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Applies the same unsaved-report check as the on-screen back button and consumes the key
		// either way.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			InputUtil.hideSoftInput(contentEdit);
			if (feedbackText == null && voiceUri == null
					&& photoList.size() <= 1) {
				finish();
			} else {
				ConfirmationDialog dialog = new ConfirmationDialog(getContext());
				dialog.setTitle(getString(R.string.cancel_to_feedback));
				dialog.setContent(getString(R.string.cancel_to_feedback_tip));
				dialog.setOnConfirmListener(new ReportDialogConfirmListener(
						this));
				dialog.show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
