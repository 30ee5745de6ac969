/*
 * Runs the main-picture video decode loop. The constructor clears buffered frames, opens the
 * shared AVDecoder and starts a thread that takes frames from the static ring queue, decodes them,
 * and times them against the audio play clock LiveConstants.iVoicePlay. Whether video is present
 * is posted on EventBus as VideoStateEvent. release() stops the loop, and the thread then frees
 * the decoder in its finally block. It does so only while sDecoderOwner still names this instance.
 */
package com.fenberix.sdk.actual.logic.codec;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.audio.AudioServiceManager;
import com.fenberix.codec.frame.AudioFrame;
import com.fenberix.jitter.LiveSessionManager;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.VideoStateEvent;

import de.greenrobot.event.EventBus;

public class AVCodeerService {

    private final static String TAG = AVCodeerService.class.getSimpleName();
   
    /**
     * Every instance shares this queue. Both the constructor and the thread start clear it, so any
     * frames queued before the thread runs are dropped.
     */
    public static VedioRingQueue mRingQueue = new VedioRingQueue();
    
    private Thread mDecodeVedioThread;

    private volatile boolean isDecoderVedioThread = false;

    /** The service whose init opened the shared decoder; only its thread frees it. */
    private static AVCodeerService sDecoderOwner;

    /**
     * 掉帧标志位
     */
    private boolean isHasLostData = false;

    public AVCodeerService() {
    	
    	isDecoderVedioThread = true;
		
		 // 清空缓存数据
        if(LiveSessionManager.getInstance() != null){
        	LiveSessionManager.getInstance().getJitterBuffer().clear();
        }
		if(mRingQueue != null){
			mRingQueue.clear();
		}
		// Clears an end request left by an earlier release(); while it stays set,
		// AVDecoder.StartDecode returns -1 for every frame.
		LiveConstants.bEndDecode = false;
		
		int iRet;
		synchronized (AVCodeerService.class) {
			sDecoderOwner = this;
			// The bitmap path opens the decoder at a fixed 1920x1440, the same size StartDecode
			// passes to codeYuv in that mode.
			if(AVDecoder.showType == AVDecoder.SHOW_NATIVE_WINDOW){
				iRet = AVDecoder.getInstance().decoderInit(
		                LiveConstants.iStrWidth,
		                LiveConstants.iStrHeigth,
		                0);
			}else{
				// 初始化解码器
				iRet = AVDecoder.getInstance().decoderInit(1920, 1440, 0);
			}
		}
        
		Logger.d(TAG, "AVCodeerService init iRet : " + iRet);
		// Only 1 counts as success. On failure no thread starts, so mDecodeVedioThread stays null
		// and release() takes its direct free-or-defer path.
		if (iRet != 1) {
			release();
		} else {
			mDecodeVedioThread = new Thread(new AVDecodeVedioRunnable());
			mDecodeVedioThread.setName("AVDecodeVedioRunnable");
			mDecodeVedioThread.start();
		}
    }

    public void release() {
    	if(mRingQueue != null){
    		mRingQueue.clear();
    	}
    	isDecoderVedioThread = false;
    	// Once the decode thread has started, it frees the decoder itself when its loop ends.
    	// Otherwise, if a decode is in progress, freeing now would pull the decoder out from under
    	// it, so bEndDecode asks StartDecode to free it once the current frame finishes.
    	if(mDecodeVedioThread == null){
    		if(!LiveConstants.bDecodeing){
    			AVDecoder.getInstance().free();
    			AVDecoder.getInstance().Destory();
    		}else{
    			LiveConstants.bEndDecode = true;
    		}
    	}
    }

    class AVDecodeVedioRunnable implements Runnable {
        @Override
		public void run() {
			try {
				int waitVideoTime = 0; // 等待视频时间
				
				 // 清空缓存数据
		        if(LiveSessionManager.getInstance() != null){
		        	LiveSessionManager.getInstance().getJitterBuffer().clear();
		        }
				if(mRingQueue != null){
					mRingQueue.clear();
				}
				
				// Set whenever the queue is empty or the wait times out, so the next real frame
				// posts VideoStateEvent(false) once.
				boolean isHasData = true;
				while (isDecoderVedioThread) {

					//先获取帧的消息及数据
					try {
						AudioFrame frame = mRingQueue.get_first_data();
            				// After a forced queue clear, frames are thrown away without any pause
            				// until one of type 1 arrives; that frame clears the flag and is
            				// decoded.
            				if(isHasLostData && frame != null){
            					// 缺包 又 是关键帧  则 解码数据
            					if(frame.type == 1){
    								isHasLostData = false;
    							}else{
    								continue;
    							}
            				}
            				
							//该处写死
							if(waitVideoTime > 500){
								waitVideoTime = 0;
								EventBus.getDefault().post(new VideoStateEvent(true));
								isHasData = true;
								continue;//如果等待5秒钟依然没视频返回，则跳过后面的正常解码显示的处理。
							}
							
							if(frame == null || frame.data == null || frame.data.length == 0 || frame.data.length <= 3){
								waitVideoTime++;
								isHasData = true;
								SystemClock.sleep(10);
								continue;
							}else{
								waitVideoTime = 0;
								// While LiveService1.isCloseVedio is set, the event is posted for
								// every frame, not only for the first one after a gap.
								if(isHasData || LiveService1.isCloseVedio){
									isHasData = false;
									EventBus.getDefault().post(new VideoStateEvent(isHasData));
								}
								
								//本次解码的时间戳
					                long timestamp = frame.timestamp;
					              //视频时间戳和上次播放音频的时间 差
					                long iVideoPlay = timestamp - LiveConstants.iVoicePlay;
					                final int audiosvideocodetype =  FenberixLive1.audioVideoType;
					                
					                long starttime = System.currentTimeMillis();
					                
					                // Audio sync applies only when audioVideoType is above 6;
					                // other types go straight to fixed-rate pacing. With
					                // iVoicePlay 10000, a timestamp of 9300 gives -700 (video
					                // late) and 11200 gives 1200 (video early).
					                if(audiosvideocodetype > 6){
										if (iVideoPlay < 0 && Math.abs(iVideoPlay) > 500) {
											// 直接显示该帧
											AVDecoder.getInstance().StartDecode(frame.data, frame.data.length,
													LiveConstants.iOrdWidth,
													LiveConstants.iOrdHeigth,
													LiveConstants.iStrWidth,
													LiveConstants.iStrHeigth);

											// 主动疏通队列，直接清空队列
											if (Math.abs(iVideoPlay) > 4000 && AVCodeerService.mRingQueue.getSize() > 30) {
												AVCodeerService.mRingQueue.clear();
												isHasLostData = true;
											}
											SystemClock.sleep(10);
											
											continue;//解码跳过后面代码
										} else if (iVideoPlay > 500 && (audiosvideocodetype > 6 ||audiosvideocodetype == 5 || audiosvideocodetype == 4) && LiveConstants.iVoicePlay > 0 && iVideoPlay > 150) {
											AVDecoder.getInstance().StartDecode(frame.data, frame.data.length, LiveConstants.iOrdWidth,LiveConstants.iOrdHeigth,LiveConstants.iStrWidth, LiveConstants.iStrHeigth);

											// Gaps of 3500 ms or more are not waited out; the
											// audio buffers are flushed instead.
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

									// The loop sleeps for the rest of one frame period. With
									// iVedioRatio 25 and a 15 ms decode, Math.abs(40 - 15) gives
									// 25 ms. A ratio of 0 uses 100 ms for 192-wide input and 90 ms
									// otherwise.
									AVDecoder.getInstance().StartDecode(frame.data, frame.data.length, 
											LiveConstants.iOrdWidth,
											LiveConstants.iOrdHeigth, LiveConstants.iStrWidth, LiveConstants.iStrHeigth);
									if(LiveConstants.iOrdWidth == 192){
										if(LiveConstants.iVedioRatio == 0){
											SystemClock.sleep(100);
										}else{
											long endTime = System.currentTimeMillis() - starttime;
											SystemClock.sleep(Math.abs(1000/LiveConstants.iVedioRatio - (int)endTime));
										}
									}else{
										if(LiveConstants.iVedioRatio == 0){
											SystemClock.sleep(90);
										}else{
											long endTime = System.currentTimeMillis() - starttime;
											SystemClock.sleep(Math.abs(1000/LiveConstants.iVedioRatio - (int)endTime));
										}
									}
								}
					}catch(Error e){
						e.printStackTrace();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// A newer service may already have opened the decoder again; that one is left open.
				synchronized (AVCodeerService.class) {
					if (sDecoderOwner == AVCodeerService.this) {
						AVDecoder.getInstance().free();
						AVDecoder.getInstance().Destory();
					}
				}
				Logger.d(TAG,"end run DecodeVedioRunnable  :  " + isDecoderVedioThread);
			}
		}
				

    }
	
}
