/*
 * Keeps one codec service in a lazily created singleton: startService creates it under a lock,
 * getInstance returns it or null, and release frees the codec and clears the instance for a later
 * restart.
 */
package com.prinodor.rtmp.live.media.video;

import com.fenberix.sdk.actual.logic.codec.AVCodeerService;
import android.util.Log;

public class VedioManager{

	private static final String TAG = "VedioManager";
	private AVCodeerService mCodec = new AVCodeerService();
	private static VedioManager mInstance;
	private static byte[] mLock = new byte[0];


	public static VedioManager getInstance(){
		return mInstance;
	}

	public static void startService(){

		if(mInstance == null){
			synchronized(mLock){
				if(mInstance == null){
					mInstance = new VedioManager();
				}
			}
		}
	}

	public void release(){
		Log.d(TAG, "");
		if(mCodec != null)
			mCodec.release();

		mInstance = null;
	}

}
