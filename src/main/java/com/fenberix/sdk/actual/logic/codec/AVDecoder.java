/*
 * Wraps the native main-picture H.264 decoder in a lazily created singleton. StartDecode sets
 * LiveConstants.bDecodeing around each native decode and checks bEndDecode, so a release() that
 * arrives mid-frame is completed here by free() and Destory() once the frame ends. showType
 * chooses between native surface display and a bitmap path that decodes at 1920x1440 and posts
 * PlayRgbVideo. screenshotData() arms a one-shot capture that turns the next frame into a
 * compressed BMP, posted as AVDecoderData.
 */
package com.fenberix.sdk.actual.logic.codec;

import android.view.Surface;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.yaya.util.BmpUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

/**
 * 功能简述 <视频解码jni接口>
 * <p>
 * @Discription: 使用注意:
 *               1.在使用之前必须 decoderInit初始化，该函数只执行一次。
 *               2.在不使用解码器的时候，必须 free解码器内存，该函数只执行一次。
 */
public class AVDecoder {
	private static byte[] mSynlock = new byte[0];
	public static AVDecoder mInstance;
	public static final int SHOW_NATIVE_WINDOW = 0;//使用android原生窗体
	public static final int SHOW_BITMAP = 1;//转成Bitmap显示
	public static int showType = SHOW_NATIVE_WINDOW;//显示窗体类型
	public static int BUFFSIZE = 1000*1000;
	public static AVDecoder getInstance() {
		synchronized (mSynlock) {
			if (mInstance == null) {
				mInstance = new AVDecoder();
			}
			return mInstance;
		}
	}
	
	/**
	 * Only drops the Java singleton reference; the next getInstance() builds a new wrapper.
	 */
	public void Destory(){
		mInstance = null;
	}

	private boolean isCaptureRgb32 = false;
	
	/**
	 * h264解码
	 */
	public int StartDecode(byte[] pData, int Length, int in_width, int in_height, int display_width, int display_height) {
		
		// Once an end is requested, frames are refused with -1 until the AVCodeerService
		// constructor resets the flag.
		if(LiveConstants.bEndDecode){
			return -1;
		}
		LiveConstants.bDecodeing = true;
		
		int ret = -1;
		// The flag is cleared before converting, so one screenshotData() call yields at most one
		// image.
		if(isCaptureRgb32){
			isCaptureRgb32 = false;
			byte[] rgbData = codeYuvToRgb32(pData, Length, in_width, in_height, LiveConstants.iStrWidth, LiveConstants.iStrHeigth);
			if(rgbData != null){
				// The BMP is a 14-byte file header, a 40-byte info header, then width×height×4
				// pixel bytes. For 640x480 that is 1,228,800 pixel bytes in a 1,228,854-byte file.
				int len = LiveConstants.iStrWidth * LiveConstants.iStrHeigth * 4;
				byte[] header = BmpUtils.createBmpFileHeader(len + 54);
				byte[] info = BmpUtils.createBmpInfoHeader(LiveConstants.iStrWidth, LiveConstants.iStrHeigth, 0);
				byte[] bData = new byte[len+54];
				System.arraycopy(header, 0, bData, 0, 14);
				System.arraycopy(info, 0, bData, 14, 40);
				byte[] rgbData1 = Arrays.copyOf(rgbData, len);
				System.arraycopy(rgbData1, 0, bData, 54, len);
				byte[] tData = BmpUtils.compressBitmap(0, 80, bData);
				EventBus.getDefault().post(new AVDecoderData(tData));
			}else{
				Logger.e("test", "rgbData is null");
			}
		}
		
		if(showType == SHOW_NATIVE_WINDOW){
			//能直接在native调用显示
			ret = code(pData, Length, in_width, in_height, display_width, display_height);
		}else{
			// On this path ret stays -1 whether or not codeYuv succeeds; a result of 0 only posts
			// PlayRgbVideo.
			int check = codeYuv(pData, Length, in_width, in_height, 1920, 1440);
			try{
				if(check == 0){
					ret = -1;
					PlayRgbVideo playRgbVideo = new PlayRgbVideo();
					EventBus.getDefault().post(playRgbVideo);
				}else{
					Logger.e("test", "codeYuv is faild code : "+ check);
				}
			}catch(Exception e){
				e.printStackTrace();
			}catch(Error e){
				e.printStackTrace();
			}
		}
		
		LiveConstants.bDecodeing = false;
		// A release() that came in during this frame is finished here, after bDecodeing has been
		// cleared.
		if(LiveConstants.bEndDecode){
			getInstance().free();
			getInstance().Destory();
		}
		return ret;
	}
	

	/**
	 * 刷新view
	 * 
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 */
	public native void Draw(int left, int top, int width, int height);

	/**
	 * 处理view的左边，高度，宽度
	 * 
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 * @param screenOrientation
	 */
	public native void ChangedGl(int left, int top, int width, int height,
			char screenOrientation);
	public native void freePart();
	public native void free();
	
	public native int decoderInit(int in_width, int in_height,int decoder_type);
	public native byte[] codeYuvToRgb32(byte[] pData, int Length, int in_width, int in_height, int display_width, int display_height);
	public native int code(byte[] pData, int Length, int in_width, int in_height, int display_width, int display_height);
	public native int codeYuv(byte[] pData, int length, int inWidth, int inHeight, int display_width, int display_height);
	
	/**
	 * rgb 转换成 yuv420
	 */
	public native int Rgb2Yuv420(byte[] pKeyFrmRgb, int nFrmWidth,int nFrmHeight);

	/**
	 * 设置window
	 * 
	 * @param surface
	 * @param in_width
	 * @param in_height
	 * @param decoder_type
	 */
	public native void setNativeSurface(Surface surface, int in_width,int in_height, int decoder_type);

	public native int InitGl(int in_width, int in_height, int display_width,
			int decoder_type);

	public native void OnDestroyGl();

	public void screenshotData() {
		isCaptureRgb32 = true;
	}
}
