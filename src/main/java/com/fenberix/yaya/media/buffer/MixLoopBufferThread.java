/*
 * Runs the same buffer-then-play loop as LoopBufferThread, but over the five queues of a
 * MixPcmBuffer. Buffering ends when the fullest queue reaches initSize, or, after twenty passes,
 * as soon as any queue holds a frame. Each playing pass takes at most one frame from every queue
 * and passes all five results, some possibly null, to MixPcmBuffer.playPcmData for mixing. It goes
 * back to buffering only when all five queues come up empty in the same pass.
 */
package com.fenberix.yaya.media.buffer;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;

import java.util.concurrent.TimeUnit;

public class MixLoopBufferThread extends Thread {
    
    private final String TAG = "MixLoopBufferThread";

    private volatile boolean isRun = false;

    volatile int emptySelects = 0;

    volatile boolean isBuffer = true;

    private MixPcmBuffer pcmBuffer;

    private int initSize;

    public MixLoopBufferThread(MixPcmBuffer pcmBuffer, int initSize) {
        this.pcmBuffer = pcmBuffer;
        this.initSize = initSize;
        isRun = true;
    }

    @Override
    public void run() {
        while (isRun) {
            try {
                long start = System.currentTimeMillis();
                if (isBuffer) {
                    int size = pcmBuffer.getPcmBuffer().size();
                    int size_1 = pcmBuffer.getPcmBuffer_1().size();
                    int size_2 = pcmBuffer.getPcmBuffer_2().size();
                    int size_3 = pcmBuffer.getPcmBuffer_3().size();
                    int size_4 = pcmBuffer.getPcmBuffer_4().size();
                    // All five queues are measured here, so frames waiting in any queue can
                    // end buffering.
                    int maxSize = Math.max(Math.max(Math.max(Math.max(size, size_1), size_2), size_3), size_4);
                    if (maxSize >= initSize) {
                        isBuffer = false;
                        continue;
                    }
                    // 继续缓冲直到空了20次再播放
                    if (emptySelects >= 20) {
                        if (maxSize > 0) {
                            isBuffer = false;
                        } else {
                            // 每空转30次休眠一次
                            if (emptySelects == 30) {
                                // Reached only with every queue empty: the count wraps from 30 to
                                // 0 (then 1), and the pass is padded to 10 ms, e.g. 3 ms elapsed
                                // gives a 7 ms sleep.
                                emptySelects = 0;
                                long now = System.currentTimeMillis() - start;
                                if (now < 10) {
                                    SystemClock.sleep(10 - now);
                                }
                            }
                            emptySelects++;
                        }
                    } else {
                        emptySelects++;
                    }
                } else {
                    emptySelects = 0;
                    // Each poll waits up to 1 ms, one queue after another, so a pass where all
                    // five are empty takes roughly 5 ms before falling back to buffering.
                    byte[] pcmBytes = pcmBuffer.getPcmBuffer().poll(1, TimeUnit.MILLISECONDS);
                    byte[] pcmBytes_1 = pcmBuffer.getPcmBuffer_1().poll(1, TimeUnit.MILLISECONDS);
                    byte[] pcmBytes_2 = pcmBuffer.getPcmBuffer_2().poll(1, TimeUnit.MILLISECONDS);
                    byte[] pcmBytes_3 = pcmBuffer.getPcmBuffer_3().poll(1, TimeUnit.MILLISECONDS);
                    byte[] pcmBytes_4 = pcmBuffer.getPcmBuffer_4().poll(1, TimeUnit.MILLISECONDS);
                    if (pcmBytes == null && pcmBytes_1 == null && pcmBytes_2 == null && pcmBytes_3 == null && pcmBytes_4 == null) {
                        isBuffer = true;
                    } else {
                        // Failures in mixing or playback are logged here and the frames already
                        // taken are dropped; the loop then carries on with the next pass.
                        try {
                        	playPcmData(pcmBytes == null ? null : pcmBytes, 
                        			pcmBytes_1 == null ? null : pcmBytes_1, 
                        			pcmBytes_2 == null ? null : pcmBytes_2, 
                        			pcmBytes_3 == null ? null : pcmBytes_3, 
                        			pcmBytes_4 == null ? null : pcmBytes_4);
                        } catch (Exception e) {
                            Logger.debug(TAG, "Exception:" + e.getStackTrace());
                        }
                    }
                }
            } catch (Exception e) {
                // Catching Exception also absorbs InterruptedException, so interrupting this
                // thread does not end it; only stopThread does.
                Logger.debug(TAG, "exception:" + e.getStackTrace());
            }
        }
    }

    /**
     * 播放pcm数据
     * 
     * @param pcmData
     * @throws InterruptedException
     */
    public void playPcmData(byte[] pcmData, byte[] pcmData_1, byte[] pcmData_2, 
    		byte[] pcmData_3, byte[] pcmData_4) throws InterruptedException {
        pcmBuffer.playPcmData(pcmData, pcmData_1, pcmData_2, pcmData_3, pcmData_4);
    }

    /**
     * Only clears the flag; the thread is not joined, so a pass already under way may still mix
     * and play its frames.
     */
    public void stopThread() {
        isRun = false;
    }
}
