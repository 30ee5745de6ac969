/*
 * Records 8 kHz mono 16-bit audio from the microphone and streams it through an AudioRecordThread
 * to a CodecService for AMR encoding. startRecording first tears down any previous session, takes
 * transient audio focus and mutes music unless a wired headset is plugged in. stopRecording
 * reverses each of these steps. The service also subscribes on EventBus, so audio posted as an
 * AudioDataEvent is encoded on a background thread.
 */
package com.fenberix.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.media.codec.CodecService;

import de.greenrobot.event.EventBus;

/**
 * AudioRecord来录制语音
 */
public class AudioRecordService implements AudioManager.OnAudioFocusChangeListener {
	
	private final String logTag = "AudioRecordService";
	/***
	 * 音频源：音频输入-麦克风
	 */
	private int audioSource = MediaRecorder.AudioSource.MIC;
	/***
	 * 采样率
	 */
	private int sampleRate = 8000;
	/***
	 * 设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
	 */
	private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	/***
	 * 音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
	 */
	private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	/***
	 * 实例AudioRecord
	 */
	public AudioRecord audioRecord;
	/***
	 * 缓冲区字节大小
	 */
	private int bufferSize;
	
	private AudioRecordThread recordThread;
	
	private CodecService codecService;
	
	private AudioManager audioManager;
	
	public AudioRecordService(Context context, CodecListener codecListener) {
		if(context != null){
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		codecService = new CodecService(codecListener, 1);
	}
	
	/**
	 * 开始录音
	 */
	public void startRecording() {
		if (audioRecord != null) {
			// A restart always stops the previous recorder and thread first, so only one records
			// at a time.
			stopRecording();
		}
		if(audioManager != null){
			audioManager.requestAudioFocus(this, AudioManager.STREAM_NOTIFICATION,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			if(!audioManager.isWiredHeadsetOn()){
				// Muting music keeps speaker playback out of the microphone; with a wired headset
				// music stays on.
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}
		bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		// The buffer is the minimum size, and AudioRecordThread reads up to this many bytes per
		// call.
		audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
		try {
			if (audioRecord != null) {
				if (EventBus.getDefault().isRegistered(this)) {
		            EventBus.getDefault().unregister(this);
		        }
				// Unregistering just before keeps one subscription per start.
				EventBus.getDefault().register(this, "onRecordAudioData");
				audioRecord.startRecording();
				
				recordThread = new AudioRecordThread(audioRecord, codecService, bufferSize);
				recordThread.setPriority(Thread.MAX_PRIORITY);
				recordThread.setName("record-thread");
				recordThread.start();
				
			}

		} catch (Exception e) {
			if (e != null) {
				Logger.info(logTag, e.getMessage());
			}
		}
	}

	public void prepare() {
	}
	
	/**
	 * 停止录音
	 */
	public void stopRecording() {
		Logger.debug(logTag, "停止录制");
		if(audioManager != null){
			audioManager.abandonAudioFocus(this);
			// Unmutes music even when startRecording left it on because of a headset.
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		}
		try {
			if(recordThread != null){
				// Only signals the loop to end after its current read.
				recordThread.stopRecording();
				recordThread = null;
			}
		} catch (Exception e) {
			
		}
		try {
			
			if (audioRecord != null) {
				audioRecord.stop();
				audioRecord.release();
				audioRecord = null;
			}
			
		} catch (Exception e) {
		}
		if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
		
	}
	
	@Override
	public void onAudioFocusChange(int focusChange) {
	}
	
	
	/**
	 * The BackgroundThread suffix on the registered prefix has EventBus deliver this off the main
	 * thread.
	 */
	public void onRecordAudioDataBackgroundThread(AudioDataEvent audioDataEvent){
		if(codecService != null){
			codecService.encodeAMR(audioDataEvent.getData());
		}
		
	}
	
}
