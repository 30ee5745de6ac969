/*
 * Receives packets for the second video stream on a single drain thread. For each packet, process
 * splits the 32-bit frame header into five fields and skips types 3 and 4. It also drops packets
 * that trail the audio play position by too long. Surviving packets are fed into the VideoFrame
 * held by SmallLiveSessionManager. Each completed frame is pushed, wrapped in an AudioFrame, onto
 * AVCodeerService1's ring queue. The queue, the shared frame builder and several LiveConstants
 * values are shared state, so stop resets the builder before it halts the thread.
 */
package com.fenberix.jitter;

import android.os.SystemClock;

import com.fenberix.codec.frame.AudioFrame;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.network.protocol.packet.avtran1.VideoNotify;
import com.fenberix.sdk.actual.logic.codec.AVCodeerService1;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 第二路视频接收帧队列
 */
public class SecondaryVideoRecvQueue {

    private ExecutorService executor;
    private volatile boolean running = true;
    private final String tag = "VedioRecvQueue1";
    /**
     * The field is static, so all instances share one queue. Each constructor replaces it, and
     * stop on any instance nulls it for all.
     */
    public static ArrayBlockingQueue<VideoNotify> queue;

    /**
     * Header fields of the packet being processed, overwritten on every packet.
     */
    private int frameType;
    private int subType;
    private int seqIndex;
    private int packetTotal;
    private int frameCount = 0;

    /**
     * queueSize bounds the shared queue, and the drain loop starts immediately.
     */
    public SecondaryVideoRecvQueue(int threshold, int queueSize) {
        this.executor = Executors.newSingleThreadExecutor(new SecondaryVideoThreadFactory(this));
        this.queue = new ArrayBlockingQueue<VideoNotify>(queueSize);
        executor.execute(new SecondaryVideoDrainLoop());
    }

    /**
     * 清空队列中视频
     */
    public void clear() {
        if (queue != null) queue.clear();
    }

    /**
     * 停止开启视频队列
     */
    public void stop() {
        // Discards any half-built frame before the loop stops.
        SmallLiveSessionManager.getInstance().getVideoFrame().reset();
        this.running = false;

        if (executor != null) executor.shutdownNow();
        if (queue != null) queue.clear();
        this.queue = null;
        this.executor = null;
    }

    /**
     * 视频帧放入队列中
     * 
     * @param buffer
     */
    public void enqueue(VideoNotify buffer) {
        try {
            if (queue != null) {
                // Blocks the caller while the queue is full.
                queue.put(buffer);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits i into a 4-bit top field, a 4-bit field and three bytes. For example, 0x12345678
     * gives 0x01, 0x02, 0x34, 0x56, 0x78.
     */
    public static byte[] toBytes(int i) {
        byte[] result = new byte[5];
        result[0] = (byte) (i >> 28);
        result[1] = (byte) ((i >> 24) & 0x0F);
        result[2] = (byte) ((i >> 16) & 0xFF);
        result[3] = (byte) ((i >> 8) & 0xFF);
        result[4] = (byte) (i & 0xFF);
        return result;
    }

    /**
     * Runs on the drain thread. Any exception is printed and the packet is dropped without
     * resetting the frame.
     */
    private void process(VideoNotify buffer) {
        try {
            byte[] data = buffer.getData();
            int frame = buffer.getFrame().intValue();
            long timestamp = buffer.getTimestamp();
            if (data != null) {
                byte[] dst = toBytes(frame);
                frameType = dst[0];
                // Types 3 and 4 are ignored before any other header field is stored.
                if (frameType != 0x03 && frameType != 0x04) {
                    subType = dst[1];
                    // The third header byte is published in LiveConstants before the packet is
                    // validated.
                    LiveConstants.iVedioRatio1 = dst[2];
                    seqIndex = dst[3];
                    packetTotal = dst[4];

                    long duration = timestamp - LiveConstants.iVoicePlay;
                    // Once iVoicePlay is positive, a packet trailing it by more than 1200 is
                    // dropped unless its type is 1. For example, with iVoicePlay 5000, timestamp
                    // 3700 is dropped for type 2 but kept for type 1.
                    if (!(duration < 0 && LiveConstants.iVoicePlay > 0 && Math.abs(duration) > 1200 && frameType != 0x01)) {

                        // A ring backlog of 80 or more frames is discarded whole before more are
                        // added.
                        if (AVCodeerService1.mRingQueue != null && AVCodeerService1.mRingQueue.getSize() >= 80) {
                            AVCodeerService1.mRingQueue.clear();
                        }

                        // By addPacket's parameter order, frameType is the sequence, subType the
                        // kind, seqIndex the packet count and packetTotal the packet index.
                        switch (SmallLiveSessionManager.getInstance().getVideoFrame().addPacket(FenberixLive1.audioVideoType1, frameType, subType, seqIndex, packetTotal, data, timestamp)) {
                            case -1:
                            // A rejection discards the whole frame in progress, so the next packet
                            // must start at index 0.
                            case -2: {
                                SmallLiveSessionManager.getInstance().getVideoFrame().reset();
                            }
                                break;
                            case 1: {
                                // The finished frame carries only data and timestamp into the ring
                                // queue. The builder is then reset for the next frame.
                                byte[] videoData = SmallLiveSessionManager.getInstance().getVideoFrame().assemble();
                                AudioFrame audioFrame = new AudioFrame();
                                audioFrame.timestamp = timestamp;
                                audioFrame.data = videoData;
                                AVCodeerService1.mRingQueue.push_back(audioFrame);
                                SmallLiveSessionManager.getInstance().getVideoFrame().reset();
                            }
                                break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sleeps 2 ms when the queue is empty. Otherwise it polls with a 1 ms timeout and processes at
     * most one packet per pass, exiting once stop clears running.
     */
    class SecondaryVideoDrainLoop implements Runnable {
        @Override
        public void run() {
            while (running) {
                try {
                    if (queue != null && queue.size() == 0) {
                        SystemClock.sleep(2);
                        continue;
                    } else {
                        if (queue != null) {
                            VideoNotify buffer = queue.poll(1, TimeUnit.MILLISECONDS);
                            if (buffer != null) {
                                process(buffer);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

}
