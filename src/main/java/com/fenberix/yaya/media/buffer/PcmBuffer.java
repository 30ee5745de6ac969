/*
 * Producers add frames with pushPcmData, and a LoopBufferThread started in the constructor drains
 * the queue and calls playPcmData. playPcmData forwards each frame unchanged to the
 * AudioPlaybackService. stop signals that thread and clears the queue.
 */
package com.fenberix.yaya.media.buffer;

import android.util.Log;

import com.fenberix.yaya.media.audio.AudioPlaybackService;
import com.fenberix.yaya.util.ExceptionUtils;

import java.util.concurrent.ArrayBlockingQueue;

public class PcmBuffer {

	private final String TAG = "PcmBuffer";
	
	private ArrayBlockingQueue<byte[]> pcmBuffer;

	private LoopBufferThread thread;

	public AudioPlaybackService audioPlaybackService;

	public PcmBuffer(int bufferCapacity, int initSize,
			AudioPlaybackService audioPlaybackService) {
		this.pcmBuffer = new ArrayBlockingQueue<byte[]>(bufferCapacity);
		this.audioPlaybackService = audioPlaybackService;
		this.thread = new LoopBufferThread(this, initSize);
		this.thread.setName("buffer-thread");
		this.thread.start();
	}

	/**
	 * Both synchronized methods share this instance's monitor. put blocks while the queue holds
	 * bufferCapacity frames, and an interrupted put logs and drops the frame.
	 */
	public synchronized void pushPcmData(byte[] pcmData) {
		try {
			Log.d(TAG, "pushPcmData:" + pcmData);
			pcmBuffer.put(pcmData);
		} catch (InterruptedException e) {
			Log.e(TAG, "pushPcmData:" + pcmData + " failure.exception:"
					+ ExceptionUtils.getStackTraceString(e));
		}
	}

	public synchronized void playPcmData(byte[] pcmData) {
		Log.d(TAG, "playPcmData:" + pcmData);
		audioPlaybackService.playPcm(pcmData);
	}

	public ArrayBlockingQueue<byte[]> getPcmBuffer() {
		return pcmBuffer;
	}

	public void stop() {
		if (thread != null) {
			thread.stopThread();
		}
		pcmBuffer.clear();
	}

}
