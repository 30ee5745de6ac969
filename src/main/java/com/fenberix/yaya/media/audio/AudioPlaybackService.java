/*
 * Plays decoded voice through one streaming AudioTrack fixed at 8 kHz mono 16-bit PCM and, when
 * built with isDeviceFilte, also feeds mixed PCM into a MixPcmBuffer. The constructor registers
 * the EventBus handlers, creates a CodecService, and builds and starts the track. The playAmr
 * methods hand AMR frames to that codec service under decoder indices 0 to 4, while playPcm writes
 * ready PCM straight to the track. Telephony events toggle a pause flag that playPcm checks, and
 * the five mix handlers cut each event's PCM into 160-byte pieces for their own buffer channel.
 * release() undoes all of this and leaves the track null.
 */
package com.fenberix.yaya.media.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import com.fenberix.live.sdk.event.TelephonyStateEvent;
import com.fenberix.yaya.constant.CallState;
import com.fenberix.yaya.media.buffer.MixPcmBuffer;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.media.codec.CodecService;
import com.fenberix.yaya.media.codec.event.MixPcm0Event;
import com.fenberix.yaya.media.codec.event.MixPcm1Event;
import com.fenberix.yaya.media.codec.event.MixPcm2Event;
import com.fenberix.yaya.media.codec.event.MixPcm3Event;
import com.fenberix.yaya.media.codec.event.MixPcm4Event;
import com.fenberix.yaya.util.ArrayUtil;

import de.greenrobot.event.EventBus;

public class AudioPlaybackService implements CodecListener {
	private static final String TAG = "AudioPlaybackService";
	private int mBufferSizeInBytes = 0;
	/**
	 * Together with the next two fields this fixes the track format at 8000 Hz mono 16-bit, so one
	 * second of audio is 8000 samples of 2 bytes, or 16000 bytes.
	 */
	private final int mSampleRateInHz = 8000;
	private final int mChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
	private final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
	/**
	 * Static and never assigned in this class; release() stops its thread only when other code has
	 * set it.
	 */
	public  static EchoCancellation         m_ec = null;
	private AudioTrack audioTrack;
	public  MixPcmBuffer                    mixPcmBuffer;
	private CodecService codecService;
	/**
	 * Set from telephony events; while true, playPcm(byte[]) drops its input.
	 */
	private boolean     isPausePlay = false;
	public AudioPlaybackService(boolean isDeviceFilte) {
		// Subscriptions are made by method name, and each handler's suffix (Async,
		// BackgroundThread) picks the thread EventBus delivers on, so the handlers run off the
		// posting thread.
		EventBus.getDefault().register(this, "onTelephonyStateEvent");
		EventBus.getDefault().register(this, "onMixPcm0Event");
		EventBus.getDefault().register(this, "onMixPcm1Event");
		EventBus.getDefault().register(this, "onMixPcm2Event");
		EventBus.getDefault().register(this, "onMixPcm3Event");
		EventBus.getDefault().register(this, "onMixPcm4Event");
		codecService = new CodecService(this, 2);
		initial();
		// Without this flag mixPcmBuffer stays null and all five mix handlers return at once.
		if(isDeviceFilte){
			mixPcmBuffer = new MixPcmBuffer(100,5,this);
		}
	}

	/**
	 * 初始化播放队列
	 */
	private void initial() {
		Log.d(TAG, "当前播放码率：" + mSampleRateInHz);
		// The track is built with four times this minimum size.
		mBufferSizeInBytes = AudioTrack.getMinBufferSize(mSampleRateInHz,
				mChannelConfig, mAudioFormat);
		if (mBufferSizeInBytes == AudioTrack.ERROR_BAD_VALUE) {
			Log.d(TAG, "AudioTrack获取缓存失败");
		}
		// On API 16 and up, once AudioRecordService has created its echo canceler, the track is
		// opened on the recorder's audio session id; this needs the recorder to be built before
		// this service.
		if (chkNewDev() && AudioRecordService.echoCanceler != null) {
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					mSampleRateInHz, mChannelConfig, mAudioFormat,
					mBufferSizeInBytes*4, AudioTrack.MODE_STREAM,
					AudioRecordService.audioSession);
		} else {
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					mSampleRateInHz, mChannelConfig, mAudioFormat,
					mBufferSizeInBytes*4 , AudioTrack.MODE_STREAM);
		}
		
		// Started at once, so writes in MODE_STREAM are played as they arrive.
		audioTrack.play();
	}
	
	/**
	 * 判断是否是新设备
	 */
	public  boolean chkNewDev() {
		int deviceApi = Build.VERSION.SDK_INT;
		// True from API 16 (JELLY_BEAN) up.
		if(deviceApi < Build.VERSION_CODES.JELLY_BEAN){
			return false;
		}
		return true;
	}
	
	/**
	 * 播放PCM解码后的数据
	 */
	public void playPcm(byte[] audioData) {
		if(isPausePlay){
			return;
		}
		// After release() the track is null and the call does nothing; a failing write is printed
		// and that chunk is lost.
		if (audioTrack != null && audioData != null) {
			try{
				audioTrack.write(audioData, 0, audioData.length);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	public void playPcm(short[] rawData){
		try{
			// Unlike the byte[] overload, the pause flag blocks a write only while the track
			// reports PLAYSTATE_PLAYING; if the track is stopped or paused the write still goes
			// through.
			if(!isPausePlay || audioTrack == null || audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING){
				if (audioTrack != null && rawData != null) {
					audioTrack.write(rawData, 0, rawData.length);
			    }
			}
		}catch(Exception ex){
			Log.d("Decoder","===== playpcm is exception : " + ex.getMessage());
		}
	}

	/**
	 * 播放AMR解码后的数据
	 */
	public void playAmr(byte[] audioData) {
		// Hands the frame to CodecService with decoder index 0; the playAmr_N variants below do
		// the same with indices 1 to 4.
		codecService.decodeAMR_0(audioData,0);
	}
	
	/**
	 * 播放AMR解码后的数据
	 */
	public void playAmr_1(byte[] audioData) {
		codecService.decodeAMR_1(audioData,1);
	}
	
	/**
	 * 播放AMR解码后的数据
	 */
	public void playAmr_2(byte[] audioData) {
		codecService.decodeAMR_2(audioData,2);
	}
	
	/**
	 * 播放AMR解码后的数据
	 */
	public void playAmr_3(byte[] audioData) {
		codecService.decodeAMR_3(audioData,3);
	}
	
	/**
	 * 播放AMR解码后的数据
	 */
	public void playAmr_4(byte[] audioData) {
		codecService.decodeAMR_4(audioData,4);
	}

	public void stop() {
		try{
			// Any failure, including a null track after release(), is swallowed.
			audioTrack.stop();
		}catch(Exception ex){}
	}
	
	public void release(){
		// Unregistering first keeps new PCM events from reaching the buffer while it is being torn
		// down.
		EventBus.getDefault().unregister(this);
		try{
			if(mixPcmBuffer != null){
				mixPcmBuffer.stop();
			}	
		}catch(Exception ex){}
		try{
			codecService.release();
		}catch(Exception ex){}
		try{
			// If stop() or release() throws, the rest of this block is skipped, but the field is
			// still cleared below.
			stop();
			audioTrack.release();
		}catch(Exception ex){}
		
		audioTrack   = null;
		isPausePlay = false;
		// m_ec is static, so this stops a thread shared by every instance.
		if(m_ec != null){
			m_ec.stopThread();
		}
		
		
	}

	/**
	 * The CodecListener callback is a no-op here.
	 */
	@Override
	public void onFinishCodec(byte[] bao, long duration) {
	}
	
	public void onTelephonyStateEventAsync(TelephonyStateEvent telephonyStateEvent){
		// Every state other than RINGOFF pauses byte-array playback; only RINGOFF resumes it.
		if(telephonyStateEvent.getTelephonyStateEnum() == CallState.RINGOFF){
			isPausePlay = false;
		}else{
			isPausePlay = true;
		}
	}
	
	public void onMixPcm0EventBackgroundThread(MixPcm0Event mixPcmEvent){
		Log.d(TAG, "onMixPcm0EventBackgroundThread : " + mixPcmEvent);
		// Null when the service was built without the device filter flag.
		if(mixPcmBuffer == null){
			Log.d(TAG, "mixPcmBuffer is null.");
			return;
		}
        //已设置20毫秒
		int record_sample_rate = 8000 * 20/1000;
		
		byte[] pcmData = mixPcmEvent.getPcmData();
		// The chunk size is 8000 * 20 / 1000 = 160 and the count rounds down: 500 bytes gives 3
		// chunks (0-160, 160-320, 320-480) and the last 20 bytes are dropped, while fewer than 160
		// bytes pushes nothing.
		int mixSize =pcmData.length / record_sample_rate;
		
		for(int i = 0;i <mixSize; i++){
			mixPcmBuffer.pushPcmData(ArrayUtil.copyOfRange(pcmData,i*record_sample_rate, (i+1)*record_sample_rate));//20ms长 每次
		}
	}
	
	/**
	 * Same splitting as channel 0, but into pushPcmData_1 and without logging; the handlers for
	 * channels 2 to 4 follow the same pattern with their own push methods.
	 */
	public void onMixPcm1EventBackgroundThread(MixPcm1Event mixPcmEvent){
		if(mixPcmBuffer == null){
			return;
		}
		int record_sample_rate = 8000 * 20/1000;
		
		byte[] pcmData = mixPcmEvent.getPcmData();
		
		int mixSize =pcmData.length / record_sample_rate;
		for(int i = 0;i <mixSize; i++){
			mixPcmBuffer.pushPcmData_1(ArrayUtil.copyOfRange(pcmData,i*record_sample_rate, (i+1)*record_sample_rate));//20ms长 每次
		}
	}
	
	public void onMixPcm2EventBackgroundThread(MixPcm2Event mixPcmEvent){
		if(mixPcmBuffer == null){
			return;
		}
		int record_sample_rate = 8000 * 20/1000;
		byte[] pcmData = mixPcmEvent.getPcmData();
		int mixSize =pcmData.length / record_sample_rate;
		for(int i = 0;i <mixSize; i++){
			mixPcmBuffer.pushPcmData_2(ArrayUtil.copyOfRange(pcmData,i*record_sample_rate, (i+1)*record_sample_rate));//20ms长 每次
		}
	}
	
	public void onMixPcm3EventBackgroundThread(MixPcm3Event mixPcmEvent){
		if(mixPcmBuffer == null){
			return;
		}
		int record_sample_rate = 8000 * 20/1000;
		byte[] pcmData = mixPcmEvent.getPcmData();
		int mixSize =pcmData.length / record_sample_rate;
		for(int i = 0;i <mixSize; i++){
			mixPcmBuffer.pushPcmData_3(ArrayUtil.copyOfRange(pcmData,i*record_sample_rate, (i+1)*record_sample_rate));//20ms长 每次
		}
	}
	
	public void onMixPcm4EventBackgroundThread(MixPcm4Event mixPcmEvent){
		if(mixPcmBuffer == null){
			return;
		}
		int record_sample_rate = 8000 * 20/1000;
		byte[] pcmData = mixPcmEvent.getPcmData();
		int mixSize = pcmData.length / record_sample_rate;
		for(int i = 0;i <mixSize; i++){
			mixPcmBuffer.pushPcmData_4(ArrayUtil.copyOfRange(pcmData,i*record_sample_rate, (i+1)*record_sample_rate));//20ms长 每次
		}
	}
}
