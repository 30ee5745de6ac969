/*
 * Shows one photo, whose path arrives in the "filePath" extra, and lets the user record and replay
 * a voice note for it before submitting. The record label starts and stops recording, with the
 * record animation's running state serving as the recording flag, and the play button starts and
 * stops playback of voicePath. One Handler drives a count-up timer while recording and a countdown
 * while playing. Submitting passes the photo path, voice path and duration to
 * UploadPhotosVideoActivity and finishes this page along with any open ChoosePhotos,
 * PhotoSelActivity and PhotoFileListActivity.
 */
package com.fenberix.yaya.ui.photo;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

public class SpeechOrwriting extends BaseActivity implements View.OnClickListener {

    static final String logTag = SpeechOrwriting.class.getSimpleName();
    private String photoPath;

    private TextView recordHint;
    private ImageView recordAnimView;
    AnimationDrawable recordFrames;
    private PhotoView photoView;
    TextView timeText;
    ImageButton playButton;
    RelativeLayout recordLayout;

    AudioAmrFileRecordService recorder;
    /**
     * Created with the page; onResume and onDestroy both stop anything it is still playing.
     */
    private AudioAmrFilePlayService player = new AudioAmrFilePlayService();
    Handler handler = new Handler();
    /**
     * Posted one second after a recording starts; refreshTimeText removes it.
     */
    Runnable recordTick = new RecordCountUpTask(this);
    /**
     * Seconds of recorded voice; zeroed when a recording starts and copied into playSeconds when
     * playback starts.
     */
    int voiceDuration;
    String voicePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speech_writing_layout);
        initTitleBar();

        photoPath = getIntent().getStringExtra("filePath");
        Log.d(logTag, "filePath:" + photoPath);

        recorder = new AudioAmrFileRecordService();

        recordHint = (TextView) findViewById(R.id.tv_record);
        photoView = (PhotoView) findViewById(R.id.iv_photo);
        timeText = (TextView) findViewById(R.id.tv_time);
        playButton = (ImageButton) findViewById(R.id.btn_play_record);
        recordLayout = (RelativeLayout) findViewById(R.id.layout);

        if (CharSequenceUtil.isNotEmpty(photoPath)) {
            // 设置图片
            ImageLoader.getInstance().displayImage("file://" + photoPath, photoView);
        }
        recordAnimView = (ImageView) findViewById(R.id.record_animation);
        // The view's background must be an AnimationDrawable, or this cast fails.
        recordFrames = (AnimationDrawable) recordAnimView.getBackground();

        recordHint.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    private void initTitleBar() {

        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);

        titleBar.setTitle(this.getString(R.string.released));

        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setOnLeftClickListener(new SpeechLeftClickListener(this));
        titleBar.setRightTextRes(R.string.submit);
        titleBar.setOnRightClickListener(new SpeechRightClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player.isPlaying()) {
            player.stopAudio();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player.isPlaying()) {
            player.stopAudio();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_play_record:
            if (player.isPlaying()) {
                stopPlayback();
                playButton.setImageResource(R.drawable.btn_record_paly);
            } else {
                playButton.setImageResource(R.drawable.btn_paly_record);
                playVoice();
            }
            break;
        case R.id.tv_record:
            recordLayout.setVisibility(View.VISIBLE);
            // A running animation means a recording is in progress, so this click stops it and
            // shows the idle state with the play button.
            if (recordFrames.isRunning()) {
                recordFrames.stop();
                showRecordIdle();
                recorder.stopRecord();
            } else {
                recordFrames.start();
                showRecordActive();
                startRecording();
            }
            break;
            
        default:
            break;
        }
    }
    
    /** 提交 */
    final void submitAndOpenUpload(){
    	// Any ongoing recording is stopped before voicePath and voiceDuration are read for the
    	// upload page.
    	recorder.stopRecord();
    	// 跳到详情UI      	
        Intent photoFile = new Intent(this, UploadPhotosVideoActivity.class);
        photoFile.putExtra("photoPath", photoPath);
        photoFile.putExtra("voicePath", voicePath);
        photoFile.putExtra("voiceDuration", voiceDuration);
        startActivity(photoFile);
        // 关闭页面
        if (ChoosePhotos.current != null) {
            ChoosePhotos.current.finish();
        }
        if (PhotoSelActivity.instance != null) {
            PhotoSelActivity.instance.finish();
        }
        if (PhotoFileListActivity.current != null) {
            PhotoFileListActivity.current.finish();
        }
        finish();
    }

    final void showRecordIdle() {
        recordHint.setText(getString(R.string.click_record));
        Drawable drawable = this.getResources().getDrawable(R.drawable.btn_record_press);
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum size
        // before it is placed above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        recordHint.setCompoundDrawables(null, drawable, null, null);
        recordAnimView.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }

    private void showRecordActive() {
        recordHint.setText(getString(R.string.click_record_stop));
        Drawable drawable = this.getResources().getDrawable(R.drawable.btn_record_stop);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        recordHint.setCompoundDrawables(null, drawable, null, null);
        recordAnimView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    private void startRecordTimer() {
        voiceDuration = 0;
        handler.postDelayed(recordTick, 1000);
    }

    final void refreshTimeText() {
        // Stops the count-up, then shows the seconds with a double-quote mark, e.g. a
        // voiceDuration of 12 shows as 12".
        handler.removeCallbacks(recordTick);
        timeText.setText(voiceDuration + "\"");
    }

    int playSeconds = 0;
    Runnable playTick = new RecordCountDownTask(this);

    private void startPlayTimer() {
        // Playback counts down from the recorded length, e.g. 12 seconds of voice starts the
        // countdown at 12.
        playSeconds = voiceDuration;
        handler.postDelayed(playTick, 1000);
    }

    final void stopPlayTimer() {
        handler.removeCallbacks(playTick);
    }

    private void playVoice() {
        // Stops recording and both timers first, so only the countdown runs during playback, and
        // stopAudio clears any earlier playback before the new one starts.
        recorder.stopRecord();
        refreshTimeText();
        stopPlayTimer();
        startPlayTimer();
        player.stopAudio();
        player.playAudio(voicePath, new VoicePlayCompletionHandler(this));
    }

    private void stopPlayback() {
        player.stopAudio();
        stopPlayTimer();
    }

    private void startRecording() {
        // Playback is stopped and both timers are cleared before the count-up restarts from 0, so
        // a new recording never overlaps playback.
        if (player.isPlaying()) {
            player.stopAudio();
        }
        refreshTimeText();
        stopPlayTimer();
        startRecordTimer();
        timeText.setText("0\"");

        recorder.startRecord(new RecordCompleteHandler(this), 2, 1000, 60000);
    }
}
