/*
 * Wraps an AudioCaptureThread, built once in the constructor with a CodecService and the 8 kHz
 * rate, in the same start, stop and release calls that AudioRecordService offers. startRecord
 * starts the thread and then takes transient audio focus, muting the music stream on speaker when
 * no echo canceler is available. stopRecord stops the thread, gives focus back and unmutes.
 */
package com.fenberix.yaya.media.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Build;

import com.fenberix.audio.AudioCaptureThread;
import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.media.codec.CodecService;

/**
 * A variant that hands capture to AudioCaptureThread. The recorder, buffer and thread fields here are
 * not used by the shown methods.
 */
public class AudioRecordService1 implements AudioManager.OnAudioFocusChangeListener{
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
	private AudioCaptureThread lanAudioRecord;
	public AudioRecordService1(Context context,CodecListener codecListener) {
		if (context != null) {
			audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
		}
		// Decoder index 1, the same value AudioRecordService passes.
		codecService = new CodecService(codecListener, 1);
		
		// Only the sample rate is passed in. Format and source are decided by AudioCaptureThread.
		lanAudioRecord = new AudioCaptureThread(codecService,mSampleRateInHz);
	}


	public void startRecord() {
		// The capture thread is started before audio focus is requested.
		if(lanAudioRecord != null){
			lanAudioRecord.startThread();
		}
		if (audioManager != null) {
			audioManager.requestAudioFocus(this,
					AudioManager.STREAM_NOTIFICATION,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			if (!audioManager.isWiredHeadsetOn()) {
				// Mutes on speaker when the device is below API 16 or AudioCaptureThread's static
				// echoCanceler is null, as read right after the thread was started.
				if (!chkNewDev() || AudioCaptureThread.echoCanceler == null)
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC,true);
			}
		}
	}
	
	/**
	 * 判断是否新设备
	 */
	private boolean chkNewDev() {
		int deviceApi = Build.VERSION.SDK_INT;
		if (deviceApi < 16) {
			return false;
		}
		return true;
	}
	
	public void stopRecord() {
		Logger.debug(TAG, "停止录制");
		
		// Unlike AudioRecordService, capture stops before focus is given up and the music stream
		// is unmuted.
		if(lanAudioRecord != null){
			lanAudioRecord.stopThread();
		}
		
		if (audioManager != null) {
			audioManager.abandonAudioFocus(this);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false); // 解除静音
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
	}


	/**
	 * Only the capture thread is released; focus and mute are left as they are, so stopRecord must
	 * run first to unmute.
	 */
	public void release() {
		if(lanAudioRecord != null){
			lanAudioRecord.release();
		}
		
	}
}
