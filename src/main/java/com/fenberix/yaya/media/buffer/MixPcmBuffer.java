/*
 * Holds five bounded frame queues that producers fill through the numbered push methods, and owns
 * a MixLoopBufferThread that drains them. The thread reads the queues through the getters and
 * calls playPcmData with up to one frame per queue. That method mixes the frames into one output
 * frame and passes it to the AudioPlaybackService. The constructor also creates and starts a
 * Decoder, and stop signals the loop to end.
 */
package com.fenberix.yaya.media.buffer;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.media.audio.AudioPlaybackService;
import com.fenberix.yaya.media.audio.Decoder;
import com.fenberix.yaya.media.codec.PcmMixer;

import java.util.concurrent.ArrayBlockingQueue;

public class MixPcmBuffer {
    
    private final String TAG = "MixPcmBuffer";

    private ArrayBlockingQueue<byte[]> pcmBuffer;
    private ArrayBlockingQueue<byte[]> pcmBuffer_1;
    private ArrayBlockingQueue<byte[]> pcmBuffer_2;
    private ArrayBlockingQueue<byte[]> pcmBuffer_3;
    private ArrayBlockingQueue<byte[]> pcmBuffer_4;
    private MixLoopBufferThread thread;
    public AudioPlaybackService audioPlaybackService;
    /**
     * Zero-filled by Java default; the mixer receives it in place of each null frame, so a queue
     * that yielded nothing this pass contributes silence.
     */
    private byte[] pcmData_5 = new byte[160];
    /**
     * Mix output, reused on every call, so the playback service receives the same array each time
     * and the next mix overwrites its contents.
     */
    private byte[] resultPcm = new byte[160];
    private byte[] playData = new byte[320];
    private boolean isBufferFull = false;
    
    private Decoder decoder;

    public MixPcmBuffer(int bufferCapacity, int initSize,
            AudioPlaybackService audioPlaybackService) {
        this.pcmBuffer = new ArrayBlockingQueue<byte[]>(bufferCapacity);
        this.pcmBuffer_1 = new ArrayBlockingQueue<byte[]>(bufferCapacity);
        this.pcmBuffer_2 = new ArrayBlockingQueue<byte[]>(bufferCapacity);
        this.pcmBuffer_3 = new ArrayBlockingQueue<byte[]>(bufferCapacity);
        this.pcmBuffer_4 = new ArrayBlockingQueue<byte[]>(bufferCapacity);
        this.audioPlaybackService = audioPlaybackService;
        // The queues are created first because the thread reads their sizes as soon as it starts.
        this.thread = new MixLoopBufferThread(this, initSize);
        this.thread.setName("mix-buffer-thread");
        this.thread.start();
        
        this.decoder = new Decoder();
        this.decoder.startThread();
    }

    public void pushPcmData(byte[] pcmData) {
        try {
            Logger.debug(TAG, "pushPcmData : " + pcmData);
            // put blocks while the queue holds bufferCapacity frames. Catching Exception here also
            // covers the NullPointerException that put throws for a null frame. The numbered push
            // methods catch only interruption and let that exception reach the caller.
            pcmBuffer.put(pcmData);
        } catch (Exception e) {
            Logger.error(TAG, "pushPcmData:" + pcmData + " failure.exception:"
                    + e.getStackTrace());
        }
    }
    
    public void pushPcmData_1(byte[] pcmData) {
        try {
            pcmBuffer_1.put(pcmData);
        } catch (InterruptedException e) {
            Logger.error(TAG, "pushPcmData_1:" + pcmData + " failure.exception:"
                    + e.getStackTrace());
        }
    }
    
    public void pushPcmData_2(byte[] pcmData) {
        try {
            pcmBuffer_2.put(pcmData);
        } catch (InterruptedException e) {
            Logger.error(TAG, "pushPcmData_2:" + pcmData + " failure.exception:"
                    + e.getStackTrace());
        }
    }
    
    public void pushPcmData_3(byte[] pcmData) {
        try {
            pcmBuffer_3.put(pcmData);
        } catch (InterruptedException e) {
            Logger.error(TAG, "pushPcmData_3:" + pcmData + " failure.exception:"
                    + e.getStackTrace());
        }
    }
    
    public void pushPcmData_4(byte[] pcmData) {
        try {
            pcmBuffer_4.put(pcmData);
        } catch (InterruptedException e) {
            Logger.error(TAG, "pushPcmData_4:" + pcmData + " failure.exception:"
                    + e.getStackTrace());
        }
    }

    public void playPcmData(byte[] pcmData, byte[] pcmData_1, byte[] pcmData_2, 
    		byte[] pcmData_3, byte[] pcmData_4) {
    	Logger.debug(TAG, "playPcmData pcmData:" + pcmData + ", pcmData_1:" + pcmData_1
        		+ ", pcmData_2:" + pcmData_2 + ", pcmData_3:" + pcmData_3
        		+ ", pcmData_4:" + pcmData_4);
    	PcmMixer.pcmMixer(resultPcm, (pcmData == null) ? pcmData_5 : pcmData, 
        		(pcmData_1 == null) ? pcmData_5 : pcmData_1,
        		(pcmData_2 == null) ? pcmData_5 : pcmData_2,
        		(pcmData_3 == null) ? pcmData_5 : pcmData_3,
        		(pcmData_4 == null) ? pcmData_5 : pcmData_4);
        audioPlaybackService.playPcm(resultPcm);
    }
    
	public ArrayBlockingQueue<byte[]> getPcmBuffer() {
		return pcmBuffer;
	}

	public ArrayBlockingQueue<byte[]> getPcmBuffer_1() {
		return pcmBuffer_1;
	}

	public ArrayBlockingQueue<byte[]> getPcmBuffer_2() {
		return pcmBuffer_2;
	}

	public ArrayBlockingQueue<byte[]> getPcmBuffer_3() {
		return pcmBuffer_3;
	}

	public ArrayBlockingQueue<byte[]> getPcmBuffer_4() {
		return pcmBuffer_4;
	}

	/**
	 * Signals the loop and clears queued frames without waiting for the thread to finish.
	 */
	public void stop() {
        if (thread != null) {
            thread.stopThread();
        }
        pcmBuffer.clear();
        pcmBuffer_1.clear();
        pcmBuffer_2.clear();
        pcmBuffer_3.clear();
    }

}
