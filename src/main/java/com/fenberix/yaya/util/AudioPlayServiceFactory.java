/*
 * Lazily creates one AudioAmrFilePlayService on first request and returns that same instance on
 * later calls, keeping it in a public static field.
 */
package com.fenberix.yaya.util;

import android.util.Log;

import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;

/**
 *  语音文件播放工厂类
 */
public class AudioPlayServiceFactory {
	
	private static String logTag = "AudioPlayServiceFactory";
	
	// 实例
	public static AudioAmrFilePlayService audioPlayService;
	
	/**
	 *  获取实例
	 */
	public static AudioAmrFilePlayService getAudioPlayService(){
		if(audioPlayService == null){
			Log.v(logTag, "GET SERVICE");
			audioPlayService = new AudioAmrFilePlayService();
		}
		return audioPlayService;
	}

	
}
