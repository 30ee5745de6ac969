/*
 * Wraps the native small-picture decoder in a lazily created singleton. Its StartDecode refuses
 * frames once LiveConstants.bEndDecode1 is set and sets bDecodeing1 around each native decode. If
 * an end was requested during the frame, it frees and discards the decoder afterwards.
 */
package com.fenberix.sdk.actual.logic.codec;

import android.view.Surface;

import com.fenberix.live.sdk.constant.LiveConstants;

/**
 * 功能简述 <视频解码jni接口>
 * <p>
 * @Discription: 使用注意:
 *               1.在使用之前必须 Avcodec_Init初始化，该函数只执行一次。
 *               2.在不使用解码器的时候，必须 Avcodec_Free解码器内存，该函数只执行一次。
 */
public class AVDecoder1 {
	private static byte[] mSynlock = new byte[0];
	public static AVDecoder1 mInstance;
	public static int BUFFSIZE = 1000*1000;
	public static AVDecoder1 getInstance() {
		synchronized (mSynlock) {
			if (mInstance == null) {
				mInstance = new AVDecoder1();
			}
			return mInstance;
		}
	}
	
	/**
	 * Clears only the singleton reference; getInstance() then creates a fresh wrapper.
	 */
	public void Destory(){
		mInstance = null;
	}
	
	/**
	 * h264解码
	 */
	public int StartDecode(byte[] pData, int Length, int in_width, int in_height, int display_width, int display_height) {
		
		if(LiveConstants.bEndDecode1){
			return -1;
		}
		LiveConstants.bDecodeing1 = true;
		
		
		//能直接在native调用显示
		int ret = AvCodec_code(pData, Length, in_width, in_height, display_width, display_height);
		
		LiveConstants.bDecodeing1 = false;
		// Completes a release() that AVCodeerService1 deferred because this decode was still
		// running.
		if(LiveConstants.bEndDecode1){
			getInstance().Avcodec_Free();
			getInstance().Destory();
		}
	
		return ret;
	}
	

	public native void Avcodec_FreePart();
	public native void Avcodec_Free();
	
	public native int Avcodec_Init(int in_width, int in_height,int decoder_type);
	
	public native int AvCodec_code(byte[] pData, int Length, int in_width, int in_height, int display_width, int display_height);
	

	/**
	 * 设置window
	 * 
	 * @param surface
	 * @param in_width
	 * @param in_height
	 * @param decoder_type
	 */
	public native void setNativeSurface(Surface surface, int in_width,int in_height, int decoder_type);

}
