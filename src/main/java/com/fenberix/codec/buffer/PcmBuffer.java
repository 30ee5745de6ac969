/*
 * Bounded queue of timestamped PCM chunks with its own PcmLoopThread, started in the constructor,
 * which drains the queue and calls forward to hand each chunk to the AudioPlaybackService2 sink.
 * Producers call push, and clear stops the loop.
 */
package com.fenberix.codec.buffer;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.audio.AudioPlaybackService2;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.yaya.util.ExceptionUtils;

import java.util.concurrent.ArrayBlockingQueue;

public class PcmBuffer {
	private PcmLoopThread loopThread;
	public AudioPlaybackService2 sink;
	private ArrayBlockingQueue<PcmChunk> queue;
	private final String tag = "PcmBuffer";

	/**
	 * bufferSize caps the queue; thresholdSize is how many queued chunks the loop waits for before
	 * it forwards any.
	 */
	public PcmBuffer(int bufferSize, int thresholdSize, AudioPlaybackService2 callback) {
		queue = new ArrayBlockingQueue<PcmChunk>(bufferSize);
		sink = callback;
		loopThread = new PcmLoopThread(this,thresholdSize);
		loopThread.setName("buffer-thread");
		loopThread.start();
	}

	/**
	 * put blocks while the queue is full; if the wait is interrupted, the chunk is dropped and
	 * logged.
	 */
	public synchronized void push(byte[] data,long timestamp){
		PcmChunk buffer = new PcmChunk();
    	buffer.data = data;
    	buffer.timestamp = timestamp;
		try {
			queue.put(buffer);
		} catch (InterruptedException e) {
			Logger.error(tag, "pushPcmData:"+data+" failure.exception:"+ExceptionUtils.getStackTraceString(e));
		}
	}

	public synchronized void forward(byte[] data,long timestamp) {
		sink.writeAudio(data,timestamp);
	}

	public ArrayBlockingQueue<PcmChunk> getQueue() {
		return queue;
	}

	public void clear() {
		if (loopThread != null) {
			loopThread.shutdown();
		}
		queue.clear();
	}

}
