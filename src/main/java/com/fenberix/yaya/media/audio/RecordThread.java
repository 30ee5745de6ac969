/*
 * Reads PCM audio from a recorder that is passed in already set up, and hands each chunk to the
 * codec service for AMR encoding, all on this thread. The loop runs until another thread calls
 * stopThread to clear the volatile flag. The buffer is released once the loop ends.
 */
package com.fenberix.yaya.media.audio;

import android.media.AudioRecord;
import android.util.Log;

import com.fenberix.yaya.media.codec.CodecService;
import com.fenberix.yaya.util.ByteUtils2;

/**
 * 录制语音数据,并交给编码器编码为amr
 * 
 */
public class RecordThread extends Thread {
	private final String TAG = "RecordThread";
	//录音对象
	private AudioRecord mRecorder;
	//循环识别标志位
	private volatile boolean isRecording = true;
	private byte[] mAudioDataBuffer;
	private int mBufferSizeInBytes;
	//语音编码对象
	private CodecService codecService;

	public RecordThread(AudioRecord mRecorder, CodecService codecService,
			int bufferSizeInBytes) {
		mBufferSizeInBytes = bufferSizeInBytes;
		this.mRecorder = mRecorder;
		this.codecService = codecService;
		mAudioDataBuffer = new byte[mBufferSizeInBytes];
	}

	@Override
	public void run() {
		Log.d(TAG, "start record audio...");
		while (isRecording) {
			int bufferReadResult = mRecorder.read(mAudioDataBuffer, 0,
					mBufferSizeInBytes);
			// A result of zero or below (an error code) is skipped, and the loop simply reads
			// again.
			if (bufferReadResult > 0) {
				byte[] pcmdata = ByteUtils2.copyOfRange(mAudioDataBuffer, 0,
						bufferReadResult);
				if(pcmdata!=null&&pcmdata.length>0){
					codecService.encodeAMR(pcmdata);
				}
			}
		}
		mAudioDataBuffer = null;
	}
	/**
	 * 录音停止标志位变更 结束录音
	 */
	public void stopThread() {
		// Takes effect at the next loop check, so a read already in progress finishes and is
		// encoded first.
		isRecording = false;
	}

}
