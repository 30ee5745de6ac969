/*
 * Jitter buffer for PCM chunks. Producers enqueue into a bounded queue. One background thread
 * holds output back until threshold chunks are queued, then posts each chunk to the default
 * EventBus, and returns to buffering when the queue stays empty. flush empties the queue and
 * restarts buffering. stop ends the loop and nulls the queue, after which enqueue does nothing.
 * dispatch is a separate path that hands a chunk straight to the FrameCodec.
 */
package com.fenberix.jitter;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.codec.frame.PcmChunk;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PcmJitterQueue {

    private final String tag = "PCMQueue" ;
    private volatile boolean running = true;
    private ExecutorService executor;
    private FrameCodec codec;
    private ArrayBlockingQueue<PcmChunk> queue;
    /**
     * Starts true, so nothing is posted until the first threshold is reached.
     */
    private volatile boolean buffering = true;
    /**
     * Holds the constructor's threshold, not the queue capacity.
     */
    private int bufferSize;

    /**
     * 
     * @param:queueSize:队列缓冲大小
     * @param:codec 编解码
     * @Description: 构造
     */

    public PcmJitterQueue(int threshold, int queueSize, FrameCodec codec, int delay) {
        // A single worker thread means chunks are posted in the order they were queued.
        this.executor = Executors.newSingleThreadExecutor(new PcmThreadFactory(this));
        this.codec = codec;
        this.bufferSize = threshold;
        this.queue = new ArrayBlockingQueue<PcmChunk>(queueSize);
        executor.execute(new PcmDrainLoop());
    }

    /**
     * Output resumes only after threshold new chunks arrive.
     */
    public void flush() {
        if (queue != null) {
            queue.clear();
        }
        buffering = true;
    }

    /**
     * shutdownNow interrupts the worker, and running false ends its loop. With the queue nulled,
     * later enqueue calls do nothing.
     */
    public void stop() {
    	this.running = false;
    	this.buffering = true;
        if (executor != null) {
            executor.shutdownNow();
        }
        if (queue != null) {
            queue.clear();
        }
        this.queue = null;
        this.executor = null;
    }

	/**
	 * 解码
	 * 
	 */
    public void dispatch(PcmChunk buffer) {
        this.codec.codec(buffer);
    }

	/**
	 * 放入队列中
	 * 
	 */
	public void enqueue(PcmChunk buffer) {
        try {
        	if (queue != null) {
                // Blocks the calling thread while the queue is full.
                queue.put(buffer);          
            }
		} catch (InterruptedException e) {
			 Logger.error(tag, "InterruptedException e");
			e.printStackTrace();
		}
	}



    /**
     * Five empty passes in a row while playing switch back to buffering; an empty pass sleeps
     * 1 ms, like the buffering wait.
     */
    class PcmDrainLoop implements Runnable {
        volatile int emptyPolls = 0;

        @Override
        public void run() {
            while (running) {
                try {
                    if (!buffering) {
                        if (queue != null && queue.size() == 0) {
                            emptyPolls++;
                            if (emptyPolls >= 5) {
                                buffering = true;
                                emptyPolls = 0;
                            }
                            SystemClock.sleep(1);
                            continue;
                        } else {
                            if (queue != null) {
                                // A poll that times out leaves emptyPolls unchanged, so only the
                                // size check above counts toward buffering again.
                                PcmChunk buffer = queue.poll(1, TimeUnit.MILLISECONDS);
                                if (buffer != null) {
                                    // Chunks leave as EventBus events rather than through codec;
                                    // subscribers for PcmChunk events receive them.
                                    EventBus.getDefault().post(buffer);
                                    emptyPolls = 0;
                                }
                            }
                        }
                    } else {
                        // 缓冲中
                        if (queue != null && queue.size() >= bufferSize) {
                            buffering = false;
                            emptyPolls = 0;
                        } else {
                            SystemClock.sleep(1);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed and the loop goes on. This includes an interrupted
                    // poll after shutdownNow.
                    e.printStackTrace();
                }

            }
        }

    }

}
