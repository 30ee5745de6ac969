/*
 * Routes audio and video notifications from the default EventBus into playback queues. Audio
 * packets enter the static PCMQueue, whose callback sends PCM to AudioManager or VoiceBeans to the
 * listener, and video enters a VedioRecvQueue. initial must run first, since it creates the
 * listener and publishes the instance. startVideoService then rebuilds both queues and restarts
 * AudioManager and VedioManager, closeVideoService tears them down, and release also unregisters.
 */
package com.prinodor.rtmp.live.service;

import android.content.Context;

import com.prinodor.rtmp.live.constant.YYConstants;
import com.prinodor.rtmp.live.media.audio.AudioManager;
import com.prinodor.rtmp.live.media.jitterbuffer.PCMListener;
import com.prinodor.rtmp.live.media.jitterbuffer.PCMQueue;
import com.prinodor.rtmp.live.media.jitterbuffer.VedioRecvQueue;
import com.prinodor.rtmp.live.media.listener.CloudvaListener;
import com.prinodor.rtmp.live.media.listener.CloudvaListenerImpl;
import com.prinodor.rtmp.live.media.video.VedioManager;
import com.prinodor.rtmp.live.model.SpeakAacNotify;
import com.prinodor.rtmp.live.model.VideoNotify;
import com.prinodor.rtmp.live.model.VoiceBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播播放服务类
 *
 */
public class YayaLiveService {
	private static final String TAG = "YayaLiveService";
	static CloudvaListener mListener;
	private Context mContext;
  /*ringBuffer*/
	private VedioRecvQueue queue;	
	//下行
	public static PCMQueue aacJetterBuffer = null;

	/**
	 * 下行解码后
	 */
	public static PCMListener aacJetterBufferCallBack = new PCMListener() {

		@Override
		public void play(byte[] pcmData) {
			if(pcmData != null) {
				if(AudioManager.getInstance() != null) {
					AudioManager.getInstance().startMusicPlayback(1, pcmData);
				}				
			}
		}

		@Override
		public void codec(VoiceBean data) {
			// mListener stays null until initial runs, so this callback needs initial to have been
			// called first.
			mListener.onReceivedAudioAACMessage(0, 0, data);
		}

	};
	private static YayaLiveService mInstance;

	public static YayaLiveService getInstance(){
		return mInstance;
	}
	
	public void initial(Context ctx){
		mContext = ctx;
		mListener = new CloudvaListenerImpl();

		EventBus.getDefault(). register(this);
		mInstance = this;
	}
	
	/**
	 * 启动视频的服务
	 */
	public void startVideoService(){
		// initial already registers this instance, and EventBus refuses to register the same
		// subscriber twice, so registration happens only if it is missing.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		
    	//jetterbuffer初始化下行播放线程
		initJetterBuffer();
		if(aacJetterBuffer != null) {
			aacJetterBuffer.clear();
		}
		if(AudioManager.getInstance() != null) {
			AudioManager.getInstance().clearAACRingQueueData();
		}
		YYConstants.isInit = 0;
		if(AudioManager.getInstance() != null) {
			AudioManager.getInstance().release();
		}
		
		AudioManager.startService();

    	// A queue left from an earlier start is cleared and destroyed before a new one replaces
    	// it.
    	if(queue != null){
    		queue.clear();
    		queue.destroy();
    		queue = null;
    	}
    	queue = new VedioRecvQueue(0, 300);

		VedioManager.startService();
	}
	
	/**
	 * 关掉视频服务
	 */
	public void closeVideoService() {
		if(aacJetterBuffer != null) {
			aacJetterBuffer.destroy();
			aacJetterBuffer = null;
		}
		
		if(AudioManager.getInstance() != null) {
			AudioManager.getInstance().clearAACRingQueueData();
		}
		YYConstants.isInit = 0;
		if(AudioManager.getInstance() != null) {
			AudioManager.getInstance().release();
		}
		
		if(queue != null){
    		queue.clear();
    		queue.destroy();
    		queue = null;
    	}
		if(VedioManager.getInstance() != null){
			VedioManager.getInstance().release();
		}
	}

	/**
	 * Clears the singleton and stops EventBus delivery to this instance, then tears down the audio
	 * and video pipelines.
	 */
	public void release(){
		mInstance = null;
		EventBus.getDefault().unregister(this);
		closeVideoService();
	}

	/**
	 * 初始化下行
	 */
	public static void initJetterBuffer() {
		if(aacJetterBuffer != null) { 
			aacJetterBuffer.destroy();
			aacJetterBuffer = null;
		}
		
    	aacJetterBuffer = new PCMQueue(30,300, aacJetterBufferCallBack);
	}

	/**
	 * 下发语音消息
	 * @param speakAacNotify
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onSpeakAacNotify(SpeakAacNotify speakAacNotify){
		// Runs on an EventBus background thread. A non-empty packet is queued only when the buffer
		// exists. Otherwise the packet is dropped, and a missing buffer is rebuilt for later
		// packets.
		if(speakAacNotify.getData() != null && speakAacNotify.getData().length > 0 && aacJetterBuffer != null) {
			VoiceBean data = new VoiceBean();
			// intValue narrows the Long, so values past Integer.MAX_VALUE wrap negative; for
			// example, 2^31 becomes -2^31.
			data.timestampe = speakAacNotify.getTimestamp().intValue();
			data.message = speakAacNotify.getData();
			aacJetterBuffer.pushJetterData(data);
		} else {
			if(aacJetterBuffer == null) {
				initJetterBuffer();
			}

		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onVideoNotify(VideoNotify video){
		// Video is dropped when no queue exists, that is, before startVideoService or after
		// closeVideoService.
		if(queue != null){
			queue.pushVedioJetterData(video);
		}
	}
}
