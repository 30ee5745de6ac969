/*
 * Runs the small-picture decode loop, in the same way as AVCodeerService but with AVDecoder1,
 * SmallLiveSessionManager, the LiveConstants fields ending in 1 and SmallVideoStateEvent. It still
 * compares against the main audio clock iVoicePlay. The constructor opens the decoder under the
 * class lock and starts the thread. release() stops it, and the thread frees the decoder on exit
 * only if sDecoderOwner still names this instance. Unlike the main loop, an exception ends the
 * loop, and a backlog clear does not wait for a type-1 frame.
 */
package com.fenberix.sdk.actual.logic.codec;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.audio.AudioServiceManager;
import com.fenberix.codec.frame.AudioFrame;
import com.fenberix.jitter.SmallLiveSessionManager;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.SmallVideoStateEvent;

import de.greenrobot.event.EventBus;

public class AVCodeerService1 {

    /**
     * Uses the same log tag as the main service, so entries from both loops look alike.
     */
    private final static String TAG = "AVCodeerService";
   
    public static VedioRingQueue mRingQueue = new VedioRingQueue();
    
    private Thread mDecodeVedioThread;

    private volatile boolean isDecoderVedioThread = false;

    /** The service whose init opened the shared decoder; only its thread frees it. */
    private static AVCodeerService1 sDecoderOwner;


    public AVCodeerService1() {
    	
    	isDecoderVedioThread = true;
		
		 // 清空缓存数据
        if(SmallLiveSessionManager.getInstance() != null){
        	SmallLiveSessionManager.getInstance().getJitterBuffer().clear();
        }
		if(mRingQueue != null){
			mRingQueue.clear();
		}
		
		// Clears a leftover end request; without this, AVDecoder1.StartDecode would refuse every
		// frame.
		LiveConstants.bEndDecode1 = false;
		
		int iRet;
		synchronized (AVCodeerService1.class) {
			sDecoderOwner = this;
			iRet = AVDecoder1.getInstance().Avcodec_Init(
                LiveConstants.iStrWidth1,
                LiveConstants.iStrHeigth1,
                0);
		}
		// Any result other than 1 is a failure. No thread starts, and release() either frees the
		// decoder at once or defers it through bEndDecode1.
		if (iRet != 1) {
			release();
		} else {
			mDecodeVedioThread = new Thread(new AVDecodeVedioRunnable());
			mDecodeVedioThread.setName("AVDecodeVedioRunnable1");
			mDecodeVedioThread.start();
		}
    }

    public void release() {
    	if(mRingQueue != null){
    		mRingQueue.clear();
    	}
    	isDecoderVedioThread = false;
    	// Once the decode thread has started, it frees the decoder itself when its loop ends.
    	// Otherwise, as in the main service: while bDecodeing1 is set, the decoder frees
    	// itself after the current frame.
    	if(mDecodeVedioThread == null){
    		if(!LiveConstants.bDecodeing1){
    			AVDecoder1.getInstance().Avcodec_Free();
    			AVDecoder1.getInstance().Destory();
    		}else{
    			LiveConstants.bEndDecode1 = true;
    		}
    	}
    }

    class AVDecodeVedioRunnable implements Runnable {
        @Override
		public void run() {
			try {
				 // 清空缓存数据
		        if(SmallLiveSessionManager.getInstance() != null){
		        	SmallLiveSessionManager.getInstance().getJitterBuffer().clear();
		        }
				if(mRingQueue != null){
					mRingQueue.clear();
				}

				boolean isHasData = true;
				int waitVideoTime=0;  //等待视频消息时间
				while (isDecoderVedioThread) {

					//先获取帧的消息及数据
					AudioFrame frame = mRingQueue.get_first_data();
					//该处写死
					if(waitVideoTime > 500){
						EventBus.getDefault().post(new SmallVideoStateEvent(true));//小画面显示无视频
						isHasData = true;
						waitVideoTime = 0;
						continue;//如果等待5秒钟依然没视频返回，则跳过后面的正常解码显示的处理。
					}
					
					if(frame == null || frame.data == null || frame.data.length == 0 || frame.data.length <= 3){
						waitVideoTime++;
						isHasData = true;
						SystemClock.sleep(10);
						continue;
					}else{
						waitVideoTime = 0;
						// The video-present event is posted on the first frame after a gap, and on
						// every frame while isCloseSmallVedio is set.
						if(isHasData || LiveService1.isCloseSmallVedio){
							isHasData = false;
							EventBus.getDefault().post(new SmallVideoStateEvent(isHasData));//小画面显示视频画面
						}
						
							//本次解码的时间戳
							long timestamp = frame.timestamp;
							// Uses the same audio clock as the main picture. With iVoicePlay
							// 10000, a timestamp of 9400 gives -600, which is more than 500 ms
							// behind.
							long iVideoPlay = timestamp - LiveConstants.iVoicePlay;
							final int audiosvideocodetype =  FenberixLive1.audioVideoType1;
							
							if(audiosvideocodetype > 6){
								// Late frames are decoded with a 20 ms pause. A backlog of over 30
								// frames more than 4000 ms behind is cleared, and decoding resumes
								// with the next frame of any type.
								if (iVideoPlay < 0 && Math.abs(iVideoPlay) > 500) {
									// 直接显示该帧
									AVDecoder1.getInstance().StartDecode(frame.data, frame.data.length,
											LiveConstants.iOrdWidth1,
											LiveConstants.iOrdHeigth1,
											LiveConstants.iStrWidth1,
											LiveConstants.iStrHeigth1);

									// 主动疏通队列，直接清空队列
									if (Math.abs(iVideoPlay) > 4000 && AVCodeerService1.mRingQueue.getSize() > 30) {
										AVCodeerService1.mRingQueue.clear();
									}
									SystemClock.sleep(20);
									continue;//解码跳过后面代码
								} else if (iVideoPlay > 500 && (audiosvideocodetype > 6 ||audiosvideocodetype == 5 || audiosvideocodetype == 4) && LiveConstants.iVoicePlay > 0 && iVideoPlay > 150) {
									AVDecoder1.getInstance().StartDecode(frame.data, frame.data.length, LiveConstants.iOrdWidth1,LiveConstants.iOrdHeigth1,LiveConstants.iStrWidth1, LiveConstants.iStrHeigth1);

									if (iVideoPlay < 3500) {
										SystemClock.sleep(iVideoPlay);
										continue;//解码跳过后面代码
									} else {
										// 异常处理,清空音频队列
										if(LiveService1.aacJetterBuffer != null){
											LiveService1.aacJetterBuffer.flush();
										}
										if (AudioServiceManager.getInstance() != null) {
											AudioServiceManager.getInstance().clearAacQueue();
										}
										SystemClock.sleep(100);
										continue;//解码跳过后面代码
									}
								}
							}
							
							// Only the StartDecode call is timed. With iVedioRatio1 15, the 66 ms
							// period minus a 20 ms decode leaves a 46 ms pause, and a 70 ms decode
							// leaves none.
							long decodeStart = SystemClock.uptimeMillis();
							AVDecoder1.getInstance().StartDecode(frame.data, frame.data.length, LiveConstants.iOrdWidth1,LiveConstants.iOrdHeigth1,LiveConstants.iStrWidth1, LiveConstants.iStrHeigth1);
							long decodeCost = SystemClock.uptimeMillis() - decodeStart;
							
							// The measured decode time is taken off the frame period; the pause
							// never goes below zero.
							if(LiveConstants.iOrdWidth1 == 192){
								// When no frame rate is known, 192-wide input pauses 200 ms and
								// wider input pauses 90 ms.
								if(LiveConstants.iVedioRatio1 == 0){
									SystemClock.sleep(200);
								}else{
									SystemClock.sleep(Math.max(0, 1000/LiveConstants.iVedioRatio1 - decodeCost));
								}
							}else{
								if(LiveConstants.iVedioRatio1 == 0){
									SystemClock.sleep(90);
								}else{
									SystemClock.sleep(Math.max(0, 1000/LiveConstants.iVedioRatio1 - decodeCost));
								}
							}
					
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// A newer service may already have opened the decoder again; that one is left open.
				synchronized (AVCodeerService1.class) {
					if (sDecoderOwner == AVCodeerService1.this) {
						AVDecoder1.getInstance().Avcodec_Free();
						AVDecoder1.getInstance().Destory();
					}
				}
				Logger.d(TAG,"end run DecodeVedioRunnable  :  " + isDecoderVedioThread);
			}
		}
    }
	
}
