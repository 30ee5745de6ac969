/*
 * Receives packets for the main video stream on a single drain thread. process decodes the 32-bit
 * header and tracks gaps in timestamps to detect lost video. It feeds accepted packets into the
 * VideoFrame held by LiveSessionManager. Each completed frame is pushed onto AVCodeerService's
 * ring queue as an AudioFrame tagged with its type. Once a gap is detected, every packet is
 * discarded until a type 1 packet arrives, so a broken frame is never assembled. The static queue
 * and the shared frame builder are reset by stop.
 */
package com.fenberix.jitter;

import android.os.SystemClock;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.codec.frame.AudioFrame;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;
import com.fenberix.sdk.actual.logic.codec.AVCodeerService;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VideoRecvQueue{
	
	private ExecutorService executor;
    private volatile boolean running = true;
    private final String tag = "VedioRecvQueue";
    /**
     * The field is static, so all instances share one queue. Each constructor replaces it, and
     * stop on any instance nulls it for all.
     */
    public static ArrayBlockingQueue<VideoNotify> queue;
    /**
     * Timestamp of the last packet of a type other than 3 or 4, used to measure gaps. It starts at
     * 0.
     */
    private long lastTimestamp;
    
    private int frameCount = 0;
    
    /**
     * Set by a gap of 500 or more before a non-type-1 packet, and cleared only by a type 1 packet.
     */
    private boolean videoLost = false;

    /**
     * queueSize bounds the shared queue, and the drain loop starts immediately.
     */
    public VideoRecvQueue(int threshold, int queueSize) {
        this.executor = Executors.newSingleThreadExecutor(new VideoThreadFactory(this));
        this.queue = new ArrayBlockingQueue<VideoNotify>(queueSize);
        executor.execute(new VideoDrainLoop());
    }
    
        
    public void clear() {
        if (queue != null) {
            queue.clear();
        }
    }
    
    public void stop() {
        // Discards any half-built frame before the loop stops.
        LiveSessionManager.getInstance().getVideoFrame().reset();
    	this.running = false;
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
	 * 视频帧放入队列中
	 * 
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
	public  static byte[] toBytes(int i) {
        byte[] result = new byte[5];
        result[0] = (byte) (i >> 28);
        result[1] = (byte) ((i >> 24) & 0x0F);
        result[2] = (byte) ((i >> 16) & 0xFF);
        result[3] = (byte) ((i >> 8) & 0xFF);
        result[4] = (byte) (i & 0xFF);
        return result;
    }	
	
	
    /**
     * Synchronized, so header state, loss tracking and frame building see one packet at a time.
     * Any exception resets the frame.
     */
    private  synchronized  void process(VideoNotify buffer) {
    	try {
            buffer.getFenberixId();
            byte[] data = buffer.getData();
            int frame = buffer.getFrame().intValue();
            long timestamp = buffer.getTimestamp();
            if (data != null) {
                byte[] dst = toBytes(frame);
                int frameType = dst[0];
                int subType = dst[1];
                // The third header byte is stored for every packet, including types 3 and 4.
                if (LiveConstants.iVedioRatio != dst[2]) {                   
                    LiveConstants.iVedioRatio = dst[2];
                }
                int seqIndex = dst[3];
                int packetTotal = dst[4];

                // Types 3 and 4 skip loss tracking and frame building entirely.
                if (frameType != 0x03 && frameType != 0x04) {
                    if (frameType != 0x01) {
                        long duration = timestamp - lastTimestamp;
                        // For example, after a packet at 1000, a type 2 packet at 1600 leaves a
                        // gap of 600 and marks video lost. Because lastTimestamp starts at 0, a
                        // first non-type-1 packet at 500 or later does the same.
                        if (videoLost == false && duration >= 500) {
                            videoLost = true;
                        }
                    } else {
                        videoLost = false;
                    }
                    
                    // Updated even for discarded packets, so a gap is measured against the latest
                    // packet seen, not the latest one accepted.
                    lastTimestamp = timestamp;
                    // While lost, each packet clears the builder, so assembly restarts only from a
                    // type 1 packet.
                    if (videoLost == true) {
                        Logger.warn(tag, "onReceiveVedioMessage video is lose");
                        LiveSessionManager.getInstance().getVideoFrame().reset();
                    } else {
                        // By addPacket's parameter order, frameType is the sequence, subType the
                        // kind, seqIndex the packet count and packetTotal the packet index.
                        switch (LiveSessionManager.getInstance().getVideoFrame().addPacket(FenberixLive1.audioVideoType, frameType, subType, seqIndex,
                                packetTotal, data, timestamp)) {
                            case -1:
                            case -2: {
                                // A rejection discards the whole frame in progress, so the next
                                // packet must start at index 0.
                                LiveSessionManager.getInstance().getVideoFrame().reset();
                            }
                                break;
                            case 1: {
                                // The finished frame keeps its type, unlike the second stream's,
                                // before it goes onto the ring queue. The builder is then reset.
                                byte[] videoData = LiveSessionManager.getInstance().getVideoFrame().assemble();
                                AudioFrame audioFrame = new AudioFrame();
                                audioFrame.timestamp = timestamp;
                                audioFrame.data = videoData;
                                audioFrame.type = frameType;
                                AVCodeerService.mRingQueue.push_back(audioFrame);
                                LiveSessionManager.getInstance().getVideoFrame().reset();
                            }
                                break;
                        }
                    }
                }
                
            }
        } catch (Exception e) {
            e.printStackTrace();
            LiveSessionManager.getInstance().getVideoFrame().reset();
        }
    }


    /**
     * Sleeps 2 ms when the queue is empty. Otherwise it polls with a 1 ms timeout and processes at
     * most one packet per pass, exiting once stop clears running.
     */
    class VideoDrainLoop implements Runnable {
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
