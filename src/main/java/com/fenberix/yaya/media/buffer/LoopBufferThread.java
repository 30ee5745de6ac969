/*
 * Drains a PcmBuffer queue on its own thread and hands each frame to PcmBuffer.playPcmData. It
 * alternates between buffering and playing. Buffering ends when the queue holds initSize frames,
 * or, after twenty passes below that level, as soon as the queue holds any frame. Playing polls
 * frames until the queue runs dry, then returns to buffering. stopThread ends the loop at its next
 * check.
 */
package com.fenberix.yaya.media.buffer;

import android.os.SystemClock;
import android.util.Log;

import com.fenberix.yaya.util.ExceptionUtils;

import java.util.concurrent.TimeUnit;

public class LoopBufferThread extends Thread {

    private final String TAG = "LoopBufferThread";

    private volatile boolean isRun = false;

    /**
     * Counts buffering passes; every playing pass resets it to 0, so each new buffering phase
     * counts from the start.
     */
    volatile int emptySelects = 0;

    volatile boolean isBuffer = true;

    private PcmBuffer pcmBuffer;

    private int initSize;

    public LoopBufferThread(PcmBuffer pcmBuffer, int initSize) {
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
                    if (size >= initSize) {
                        isBuffer = false;
                        continue;
                    }
                    // 继续缓冲直到空了20次再播放
                    if (emptySelects >= 20) {
                        if (size > 0) {
                            isBuffer = false;
                        } else {
                            // 每空转30次休眠一次
                            if (emptySelects == 30) {
                                // Reached only when the queue is empty. Passes 20 to 29 spin
                                // without sleeping; at 30 the count wraps to 0 (then 1) and the
                                // thread sleeps to pad this pass to 10 ms, e.g. 2 ms elapsed gives
                                // an 8 ms sleep.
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
                    // Waits at most 1 ms; a null result means the queue is empty, which switches
                    // back to buffering instead of playing anything.
                    byte[] nextPlay = pcmBuffer.getPcmBuffer().poll(1,
                            TimeUnit.MILLISECONDS);
                    if (nextPlay == null) {
                        isBuffer = true;
                    } else {
                        playPcmData(nextPlay);
                    }
                }
            } catch (InterruptedException e) {
                // Interruption is only logged; the loop keeps running until stopThread clears
                // isRun.
                Log.d(TAG, "exception:" + ExceptionUtils.getStackTraceString(e));
            }
        }
    }

    /**
     * 播放pcm数据
     * 
     * @param pcmData
     * @throws InterruptedException
     */
    public void playPcmData(byte[] pcmData) throws InterruptedException {
        pcmBuffer.playPcmData(pcmData);
    }

    public void stopThread() {
        isRun = false;
    }
}
