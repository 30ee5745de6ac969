/*
 * Decodes AAC audio on a maximum-priority thread. decodeAAC3 queues compressed chunks, the thread
 * passes them to the native AacDecoder, and the resulting PCM goes into
 * LiveService1.aacJetterBuffer with its source timestamp. The thread opens the decoder and closes
 * it in its finally block. DECODER_LOCK and sDecoderOwner keep a late-exiting thread from closing
 * a decoder that a newer thread opened.
 */
package com.fenberix.sdk.actual.logic.codec;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.yaya.util.ExceptionUtils;

/**
 * 功能简述 <客户端sdk编码模块jni接口>
 * <p>
 */
public class CodecService {
	
	private final static String TAG = CodecService.class.getSimpleName();
	private Thread mDecodeAACThread;
	private volatile boolean isDecoderAACThread = false;
	private static final Object DECODER_LOCK = new Object();
	private static Object sDecoderOwner;
	
	static {
		Logger.d(TAG, "加载库");
		// Each library is first loaded by name and, failing that, from the lib folder of the app's
		// data directory; a failed fallback is only logged.
		String libraryDirPath = FenberixLive1.context.getApplicationInfo().dataDir + "/lib";
		/* AAC */
		try {
			System.loadLibrary("aac");
		} catch (UnsatisfiedLinkError e) {
			try {
				System.load(libraryDirPath + "/libaac.so");
			} catch (Exception e1) {
				Logger.d(TAG, "load " + libraryDirPath + "/libaac.so:" + ExceptionUtils.getStackTraceString(e1));
			}
		}
		try {
			System.loadLibrary("fenberix_aac");
		} catch (UnsatisfiedLinkError e) {
			try {
				System.load(libraryDirPath + "/libyunva_aac.so");
			} catch (Exception e1) {
				Logger.d(TAG, "load " + libraryDirPath + "/libyunva_aac.so:" + ExceptionUtils.getStackTraceString(e1));
			}
		}
	}

	private RingQueue mRingQueue = new RingQueue();
	
	public CodecService() {
		
		// Closes any decoder still open before the new thread opens its own.
		AacDecoder.closeDecoder();
		
		//初始化AAC抖动缓冲器
		LiveService1.initJetterBuffer();
		
		/* AAC */
		mDecodeAACThread = new Thread(new DecodeAACRunnable());
		mDecodeAACThread.setPriority(Thread.MAX_PRIORITY);
		mDecodeAACThread.setName("DecodeAACThread");
		isDecoderAACThread = true;
		mDecodeAACThread.start();
		
	}
	
	/**
	 * 清空环形缓冲队列数据
	 */
	public void clearAACRingQueueData() {
		mRingQueue.clear();
		// Resetting iVoicePlay to 0 also turns off the video loops' wait-for-audio branch, which
		// needs iVoicePlay > 0.
		LiveConstants.iVoicePlay = 0;//清空视频广播的时间
	}

	
	/**
	 * 解码
	 * @param channel
	 * @param pcm
	 * @param mCodec
	 */
	public void decodeAAC3(int channel,PcmChunk pcm,CodecListener mCodec) {
		if(pcm != null  && pcm.data.length > 0){
			mRingQueue.push_back(pcm);
		}
	}
	

	class DecodeAACRunnable implements Runnable {
		@Override
		public void run() {
			try {
				byte[] inBuff = new byte[1024];
				byte[] outBuff = new byte[1024*8];
				
				//打开解码器
				synchronized (DECODER_LOCK) {
					AacDecoder.openDecoder();
					sDecoderOwner = this;
				}
				// Makes the first chunk with data on this thread go to initDecoder instead of
				// being decoded.
				LiveConstants.isInit = 0;
			
				while(isDecoderAACThread){
					PcmChunk pcm = mRingQueue.get_data(inBuff);
					
					int length = pcm.length;
					if (length > 0) {
						if(LiveConstants.isInit == 0){//第一步:初始化解码器
							if(inBuff != null && inBuff.length >0){
								// The whole 1024-byte buffer is passed, and this chunk is never
								// decoded. A result of 0 means the next chunk retries init.
								int ret = AacDecoder.initDecoder(inBuff, inBuff.length)[0];
								LiveConstants.isInit = ret;
							}
							continue;
						}
						
						int[] re = AacDecoder.decoderAacToPcm(inBuff, length, outBuff);

						//算出解码后，inbuffer被消化掉的字节数
						int decodeoverLen = re[0];
						// If no bytes are consumed, the chunk is dropped. For example, with 600
						// bytes in and 400 consumed, the last 200 go back to the queue front with
						// the same timestamp.
						if(decodeoverLen > 0){
							if (length > decodeoverLen) {//判断是否有未解码成功的数据
								int tempLength = length - decodeoverLen;
								byte[] temp = new byte[tempLength];
								System.arraycopy(inBuff, decodeoverLen, temp, 0, temp.length);
								if(temp != null && temp.length > 0){
									PcmChunk mPcm = new PcmChunk();
									mPcm.timestamp = pcm.timestamp;
									mPcm.data = temp;
									mRingQueue.push_front(mPcm); //未解码完毕的数据，重新回到队列
								}
							}
							
							//算出解码后，pcm的长度
							int pcmlength = re[1];
							if (pcmlength > 0) {
								
								// Copied out because outBuff is reused for the next chunk.
								byte[] outData = new byte[pcmlength];
								System.arraycopy(outBuff, 0, outData, 0, pcmlength);
								if(LiveService1.aacJetterBuffer != null){
									PcmChunk mPcm = new PcmChunk();
									mPcm.timestamp = pcm.timestamp;
									mPcm.data = outData;
									LiveService1.aacJetterBuffer.enqueue(mPcm);
								}
							}
						}
					}else {//length不大于0，直接sleep
						SystemClock.sleep(1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closes the decoder on any exit, normal or by exception, unless a newer thread has reopened it.
				synchronized (DECODER_LOCK) {
					// A null owner also closes, which covers the case where no thread has recorded
					// ownership.
					if (sDecoderOwner == this || sDecoderOwner == null) {
						AacDecoder.closeDecoder();
						sDecoderOwner = null;
					}
				}
			}
		}
	}

	/**
	 * Does not wait for the thread; it stops after its current pass and closes the decoder itself.
	 */
	public void release() {
		isDecoderAACThread = false;
		mRingQueue.clear();
		mDecodeAACThread = null;
	}
	
}
