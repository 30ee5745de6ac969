/*
 * Records 8 kHz mono 16-bit audio from the plain MIC source into a CodecService through a
 * RecordThread, building a new AudioRecord on every start and releasing it on every stop. No audio
 * effects are attached, and whether start takes focus and mutes depends on a global application
 * tag.
 */
package com.fenberix.yaya.media.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.util.Log;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.media.codec.CodecService;

public class AudioRecordService2 implements AudioManager.OnAudioFocusChangeListener{
	private final String TAG = "AudioRecordService";
	public AudioRecord mRecorder;// 录音器
	private int mAudioSource = AudioSource.MIC;
	private int mSampleRateInHz = 8000;
	private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
	private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private int mBufferSizeInBytes;
	private AudioManager audioManager;
	private CodecService codecService;
	private RecordThread recordThread;
	public AudioRecordService2(Context context,CodecListener codecListener) {
		if (context != null) {
			audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
		}
		codecService = new CodecService(codecListener, 1);
	}


	public void startRecord() {
		// Any existing recorder is stopped and released first, so each start works on a new one.
		if (mRecorder != null) {
			stopRecord();
		}

		// When YayaApplication.tag equals "3", focus and mute are skipped, yet stopRecord still
		// abandons focus and unmutes.
		if (audioManager != null && !"3".equals(YayaApplication.tag)) {
			audioManager.requestAudioFocus(this,
					AudioManager.STREAM_NOTIFICATION,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC,true);
		}
		
		
		
		mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz,mChannelConfig, mAudioFormat);
		// Plain MIC source without effects, whatever the API level.
		mRecorder = new AudioRecord(mAudioSource, mSampleRateInHz,mChannelConfig, mAudioFormat, mBufferSizeInBytes);
		try {
			if (mRecorder != null) {
				mRecorder.startRecording();
				recordThread = new RecordThread(mRecorder, codecService,mBufferSizeInBytes);
				recordThread.setName("record-thread");
				recordThread.start();
			}
		} catch (Exception ex) {
			// On failure the recorder stays set, and the next startRecord or stopRecord stops and
			// releases it.
			if (ex != null) {
				Log.e(TAG, ex.getMessage());
			}
		}
	}

	public void stopRecord() {
		Log.d(TAG, "停止录制");
		if (audioManager != null) {
			audioManager.abandonAudioFocus(this);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false); // 解除静音
		}

		try {
			if (recordThread != null) {
				recordThread.stopThread();
				recordThread = null;
			}
		} catch (Exception ex) {
		}

		try {
			// Stop, release and nulling happen in one try, so a failing stop leaves the field set
			// for a later call.
			if (mRecorder != null) {
				mRecorder.stop();
				mRecorder.release();
				mRecorder = null;
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
	}
}
