/*
 * Captures 8 kHz mono 16-bit microphone audio with an AudioRecord and hands it, through a
 * RecordThread, to a CodecService. On API 16 and up the recorder uses source 7, and initAEC
 * attaches echo cancelling, noise suppression and gain control to its session. The session id and
 * canceler go into static fields that AudioPlaybackService reads, so the recorder must exist
 * before the playback track is built for the two to share a session. startRecord takes transient
 * audio focus and may mute the music stream; stopRecord gives both back and stops capture but
 * keeps the recorder, and release frees the recorder and the effects.
 */
package com.fenberix.yaya.media.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;
import android.util.Log;

import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.media.codec.CodecService;

public class AudioRecordService implements AudioManager.OnAudioFocusChangeListener{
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
	/**
	 * Static, so AudioPlaybackService can open its track on this session; stays -1 until initAEC
	 * runs and is not reset by release().
	 */
	public  static int audioSession    = -1;
	/**
	 * Shared across instances: while it is non-null, initAEC skips all effect setup.
	 */
	public  static AcousticEchoCanceler echoCanceler;
	private NoiseSuppressor noiseSuppressor;
	private AutomaticGainControl automaticGainControl;
	/**
	 * Static result that startRecord reads to decide whether to mute.
	 */
	public  static boolean isEchoAvailable = false;
	@SuppressLint("InlinedApi")
	public AudioRecordService(Context context,CodecListener codecListener) {
		if (context != null) {
			audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
		}
		codecService = new CodecService(codecListener, 1);
		// Always true for a new instance, since the field starts null.
		if (mRecorder == null) {
			mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz,
					mChannelConfig, mAudioFormat);
			// API 16 and up use source 7 and try to attach effects; older devices get a plain MIC
			// recorder without echo cancelling.
			if (chkNewDev()) {
				// 7: voice communication source
				mRecorder = new AudioRecord(7,
						mSampleRateInHz, mChannelConfig, mAudioFormat,
						mBufferSizeInBytes);
				isEchoAvailable = initAEC();
			} else {
				mRecorder = new AudioRecord(mAudioSource, mSampleRateInHz,mChannelConfig, mAudioFormat,mBufferSizeInBytes);
				isEchoAvailable = false;
			}
		}
	}

	/**
	 * 判断是否支持回音消除
	 */
	@SuppressLint("NewApi")
	private boolean initAEC() {
		// The session id is published before the early return below, so it always holds the latest
		// recorder that reached this method.
		audioSession = mRecorder.getAudioSessionId();
		Log.e(TAG, "AudioRecordService audioSession : " + audioSession);
		boolean isEchoAvailable = false;

		// If an earlier instance already created the canceler, nothing is attached and false is
		// returned, so isEchoAvailable is false for this instance.
		if (echoCanceler != null) {
			return isEchoAvailable;
		}

		// These three results are discarded.
		AcousticEchoCanceler.isAvailable();
		NoiseSuppressor.isAvailable();
		AutomaticGainControl.isAvailable();

		Log.e(TAG, "AudioRecordService isAvailable : "	+ AcousticEchoCanceler.isAvailable());
		if (AcousticEchoCanceler.isAvailable()) {
			echoCanceler = AcousticEchoCanceler.create(audioSession);

			// create can still return null when the effect is reported available; the result is
			// then false and no other effect is attached.
			if (echoCanceler == null) {
				Log.e(TAG, "AudioRecordService echoCanceler is null.");
				return isEchoAvailable;
			}

			echoCanceler.setEnabled(true);
			// Noise suppression and gain control are optional: a null from create leaves that
			// effect off without changing the result.
			noiseSuppressor = NoiseSuppressor.create(audioSession);
			if (noiseSuppressor != null) {
				noiseSuppressor.setEnabled(true);
			}
			automaticGainControl = AutomaticGainControl.create(audioSession);
			if (automaticGainControl != null) {
				automaticGainControl.setEnabled(true);
			}
			// True only when enabling the canceler actually took effect.
			isEchoAvailable = echoCanceler.getEnabled();
		} else {
			// With no echo canceler, mRecorder is replaced by a MIC-source recorder, while
			// audioSession still holds the id of the recorder built before it.
			mRecorder = new AudioRecord(mAudioSource, mSampleRateInHz,mChannelConfig, mAudioFormat,	mBufferSizeInBytes);
		}
		return isEchoAvailable;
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

	/**
	 * A running recording is stopped first. The recorder is rebuilt only if release() has cleared
	 * it; focus and mute are applied on every start, as stopRecord gives them up on every stop.
	 */
	public void startRecord() {
		if (mRecorder != null
				&& mRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
			stopRecord();
		}

		if (mRecorder == null) {
			mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz,
					mChannelConfig, mAudioFormat);
			if (chkNewDev()) {
				mRecorder = new AudioRecord(7,
						mSampleRateInHz, mChannelConfig, mAudioFormat,
						mBufferSizeInBytes);
				isEchoAvailable = initAEC();
			} else {
				mRecorder = new AudioRecord(mAudioSource, mSampleRateInHz,
						mChannelConfig, mAudioFormat, mBufferSizeInBytes);
				isEchoAvailable = false;
			}
		}
		if (audioManager != null) {
			audioManager.requestAudioFocus(this,
					AudioManager.STREAM_NOTIFICATION,
					AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			// On speaker with no echo cancelling, STREAM_MUSIC, the stream AudioPlaybackService
			// plays on, stays muted for the whole recording until stopRecord unmutes it.
			if (!audioManager.isWiredHeadsetOn()) {
				if (!isEchoAvailable) {
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC,
							true);
				}
			}
		}
		try {
			if (mRecorder != null) {
				mRecorder.startRecording();
				recordThread = new RecordThread(mRecorder, codecService,
						mBufferSizeInBytes);
				recordThread.setName("record-thread");
				recordThread.start();
			}
		} catch (Exception ex) {
			// On a start failure the recorder is stopped and released, and the finally block nulls
			// it, so the next startRecord rebuilds it.
			if (ex != null) {
				Log.e(TAG, ex.getMessage());
			}
			try {
				if (mRecorder != null) {
					mRecorder.stop();
					mRecorder.release();
				}
			} catch (Exception ex2) {
				ex2.printStackTrace();
			} finally {
				mRecorder = null;
			}
		}
	}

	public void stopRecord() {
		Log.d(TAG, "停止录制");
		if (audioManager != null) {
			// Unmutes unconditionally, even when startRecord never muted.
			audioManager.abandonAudioFocus(this);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false); // 解除静音
		}

		try {
			// The thread is stopped before the recorder; a failure in either step is ignored.
			if (recordThread != null) {
				recordThread.stopThread();
				recordThread = null;
			}
		} catch (Exception ex) {
		}

		try {
			if (mRecorder != null) {
				// The recorder is only stopped, not released, so the next startRecord can restart
				// it.
				mRecorder.stop();
			}
		} catch (Exception ex) {
		}
	}

	@SuppressLint("NewApi")
	public void release() {
		try {
			if (mRecorder != null) {
				mRecorder.stop();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (mRecorder != null) {
				mRecorder.release();
			}
			mRecorder = null;
		}

		isEchoAvailable = false;
		if (echoCanceler != null) {
			echoCanceler.setEnabled(false);
			echoCanceler.release();
			echoCanceler = null;
		}
		if (noiseSuppressor != null) {
			noiseSuppressor.setEnabled(false);
			noiseSuppressor.release();
			noiseSuppressor = null;
		}
		if (automaticGainControl != null) {
			automaticGainControl.setEnabled(false);
			automaticGainControl.release();
			automaticGainControl = null;
		}
	}

	/**
	 * Focus changes are ignored.
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
	}
}
