/*
 * Drain thread for PcmBuffer that switches between two states. While filling, it waits for the
 * queue to reach a threshold. While playing, it polls chunks and forwards them to the buffer's
 * sink. An empty poll drops it back to filling, so every gap in input is followed by a new wait.
 * shutdown clears the flag that is checked at the top of each pass.
 */
package com.fenberix.codec.buffer;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.yaya.util.ExceptionUtils;

import java.util.concurrent.TimeUnit;

public class PcmLoopThread extends Thread{
	private final String tag = "LoopBufferThread";
	private PcmBuffer buffer;
    private volatile boolean running = false;
    /**
     * Counts consecutive filling passes. From 20 on, any nonzero queue ends filling; at 30 the
     * loop pauses about 10 ms and the count restarts at 1.
     */
    volatile int idleCount = 0;
    volatile boolean filling = true;
    /**
     * A queue this large ends filling at once.
     */
    private int threshold;
    public PcmLoopThread(PcmBuffer buf, int th) {
        buffer = buf;
        threshold = th;
        running = true;
    }


    @Override
    public void run() {
        while (running) {
            try {

                long time = System.currentTimeMillis();
                if (filling) {
                    int qsize = buffer.getQueue().size();
                    if (qsize >= threshold) {
                        filling = false;
                        continue;
                    } else if (idleCount >= 20) {
                        if (qsize > 0) {
                            filling = false;
                            continue;
                        }
                        // ct is measured from the start of this same pass, so it is near zero and
                        // the sleep is close to 10 ms. The passes between sleeps run without
                        // pausing.
                        if (idleCount == 30) {
                            idleCount = 0;
                            long ct = System.currentTimeMillis() - time;
                            if (ct < 10) {
                                SystemClock.sleep(10 - ct);
                            }
                        }
                        idleCount++;
                        continue;
                    }
                    idleCount++;
                    continue;
                }
                idleCount = 0;
                // The 1 ms timeout keeps the running flag checked often.
                PcmChunk buff = (PcmChunk) buffer.getQueue().poll(1, TimeUnit.MILLISECONDS);
                if (buff != null && buff.data !=null) {
                    try {
                        write(buff.data, buff.timestamp);
                    } catch (InterruptedException e1) {
                    	Logger.info(tag, "InterruptedException:"+ExceptionUtils.getStackTraceString(e1));
                    }
                } else {
                    // An empty poll, or a chunk with null data (which is discarded), returns the
                    // loop to filling.
                    filling = true;
                }
            } catch (Exception e) {
            	Logger.info(tag, "exception:"+ExceptionUtils.getStackTraceString(e));
            }
        }
    }
    
    public void write(byte[] data,long timestamp) throws InterruptedException{
    	buffer.forward(data,timestamp);
    }

   /**
    * Does not interrupt the thread; the current pass finishes first, so one more chunk may still
    * be forwarded.
    */
   public  void shutdown(){
	   running = false;
   }

}
