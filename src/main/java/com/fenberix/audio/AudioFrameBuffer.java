/*
 * Converts 160-sample PCM frames to byte arrays on a worker thread and queues them for a consumer.
 * pushSamples copies one frame into a shared input buffer and wakes the worker. The worker
 * converts the frame, appends it to frameQueue and marks itself idle again. The producer must
 * check isIdle before pushing, since a new push overwrites the input buffer. hasFrames and
 * pollFrame drain the queue, and every buffer and queue access takes lock.
 */
package com.fenberix.audio;

import android.os.Process;

import java.util.LinkedList;

public class AudioFrameBuffer implements Runnable {

    private final Object lock = new Object();

    protected LinkedList<byte[]> frameQueue = new LinkedList<byte[]>();

    private long timestamp ;
    /**
     * 帧采样率
     */
    private int frameSize = 160;

    /**
     * 等待编码的
     */
    private volatile int pendingSamples = 0;
    private int bufferOffset = 0;
    private int headerOffset = 0;

    private byte[] encodedBuffer = new byte[frameSize*2];

    private short[] inputBuffer = new short[frameSize];
    private short[] workBuffer = new short[frameSize];

    private volatile Thread workerThread;

    public static int activeCount = 0;


    public AudioFrameBuffer() {

    }

    public void start() {
        resetState();

        // Only one worker is started; a repeated start leaves the running one in place.
        if (workerThread == null) {
            workerThread = new Thread(this);
            workerThread.start();
        }
    }


    public void stop() {
        if (workerThread != null) {
            Thread p = workerThread;
            // Cleared before the interrupt, so the worker's loop check fails even when it is not
            // waiting.
            workerThread = null;
            p.interrupt();
        }

        resetState();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        while (Thread.currentThread() == workerThread) {
            synchronized (lock) {
                // sleep at the beginning to handle continue statements below

                while (isIdle()) {
                    try {
                        // Waiting inside a loop on isIdle absorbs spurious wakeups; the notify in
                        // pushSamples ends the wait.
                        lock.wait();
                    } catch (InterruptedException e) {
                    	// An interrupt from stop ends the worker here.
                    	e.printStackTrace();
                    	resetState();
                    	return;
                    }
                }
            }

            synchronized (lock){

                // Aliases the input buffer rather than copying it; this works because conversion
                // runs under the same lock that pushSamples takes.
                workBuffer = inputBuffer;

                if (workBuffer == null ){
                    continue;
                }

                // convert samples to bytes and enqueue
                if (workBuffer != null) {
                    encodedBuffer = ShortBytes.toLittleEndianBytes(workBuffer);

                    int len = encodedBuffer.length;
                    // With headerOffset at 0 this is a plain copy of the converted bytes into a
                    // fresh array, so queued frames share no storage.
                    byte[] buffer = new byte[len + headerOffset];
                    System.arraycopy(encodedBuffer, headerOffset, buffer, headerOffset, len);
                    frameQueue.add(buffer);
                    // Setting pendingSamples back to 0 makes isIdle true, which lets the capture
                    // loop push the next frame.
                    markConsumed();
                }
            }
        }
        resetState();
    }


    /**
     * 采样进行压栈
     * @param sampleBufferTime
     * @param buffer
     * @param offset
     * @param length
     */
    public void pushSamples(long sampleBufferTime,short[] buffer, int offset, int length) {
        synchronized (lock) {
            timestamp = sampleBufferTime;

            // length must not exceed the 160-element input buffer, or arraycopy throws.
            System.arraycopy(buffer, offset, inputBuffer, 0, length);

            pendingSamples = length;
            // Wakes the worker waiting in run.
            lock.notify();
        }
    }



	/**
	 * Throws if the queue is empty; callers check hasFrames first, and frameQueue is
	 * guarded by lock against the worker.
	 */
	public byte[] pollFrame(){
        synchronized (lock) {
	        byte[] bufferTemp = frameQueue.get(0);
            frameQueue.remove(0);
            return bufferTemp;
        }
    }

    public boolean hasFrames(){
        synchronized (lock) {
            return frameQueue.size() != 0;
        }
    }

    public boolean isIdle() {
        return pendingSamples == 0;
    }

    public void markConsumed() {
        pendingSamples = 0;
    }

    private void resetState() {
        // Only zeroes the static counter; the queue and the pending count are left as they are.
        activeCount = 0;
    }
}
