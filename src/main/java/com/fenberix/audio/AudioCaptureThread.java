/*
 * Captures microphone audio in 160-sample frames on its own thread and hands each frame to an
 * AudioFrameBuffer for conversion to bytes. Converted frames then go to CodecService for AMR
 * encoding. startThread launches the loop and stopThread ends it after the current read. release
 * also waits for the loop and frees the recorder and echo canceler. The static session id and echo
 * canceler are set here and read by the playback services, so their tracks share the capture
 * session.
 */
package com.fenberix.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Build;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.media.codec.CodecService;

public class AudioCaptureThread extends Thread {

    /**
     * Set true when the loop starts and false when it ends.
     */
    public static boolean isRecording = false;

    private AudioFrameBuffer frameBuffer;

    protected boolean stopped;
    private volatile Thread thread;

    protected int frameSize, frameCount, frameIntervalMs;
    protected AudioRecord audioRecord;


    private int writePos,readPos;

    /**
     * Stays -1 until a capture thread is constructed.
     */
    public static int audioSessionId = -1;

    /**
     * Shared across instances: created only when none exists, and cleared only by release.
     */
    public static AcousticEchoCanceler echoCanceler;

    public static boolean aecEnabled = false;

    private CodecService codecService;

    /**
     * Records 16-bit mono PCM at the given rate in frames of 160 samples. On API 16 and up the
     * recorder's session gets the echo canceler that the playback services join.
     */
    public AudioCaptureThread(CodecService codecService, int sampleRateInHz) {
        this.codecService = codecService;
        frameSize = 160;
        // At 8000 Hz this is 160 * 1000 / 8000 = 20 ms per frame; integer division truncates for
        // rates that do not divide evenly.
        frameIntervalMs = frameSize * 1000 / sampleRateInHz;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Frames needed to cover the minimum buffer, plus one. For example, a 640-byte minimum
        // gives 640 / 320 = 2, so 3 frames, and a recorder buffer of max(640, 960) = 960 bytes.
        frameCount = Math.max(minBufferSize / (frameSize * 2), 1) + 1;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRateInHz,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, frameSize * 2 * frameCount));
        audioSessionId = audioRecord.getAudioSessionId();
        if (Build.VERSION.SDK_INT >= 16 && echoCanceler == null && AcousticEchoCanceler.isAvailable()) {
            echoCanceler = AcousticEchoCanceler.create(audioSessionId);
            if (echoCanceler != null) {
                echoCanceler.setEnabled(true);
                aecEnabled = true;
            }
        }
    }

    /**
     * 开始录音（录音线程未运行时）
     */
    public synchronized void startThread() {
        if (thread == null) {
            stopped = false;
            writePos = 0;
            readPos = 0;
            // Runs this object's run on a fresh thread; the Thread that this class extends is not
            // started itself.
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * 停止录音：录音线程在当前帧读完后退出
     */
    public synchronized void stopThread() {
        stopped = true;
        // Clearing the field is what ends the loop, since run continues only while its thread is
        // the one stored here.
        thread = null;
    }

    /**
     * 停止录音并释放录音器和回声消除器
     */
    public void release() {
        // Kept before stopThread clears the field, so it can still be joined.
        Thread running = thread;
        stopThread();
        if (running != null) {
            try {
                // Waits at most one second for the loop to finish its current frame.
                running.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        audioRecord.release();
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
            aecEnabled = false;
        }
    }


    @Override
    public void run() {
        // Ring of frameCount + 1 frames; with 3 frames it holds 640 shorts and readPos cycles 0,
        // 160, 320, 480, 0.
        short[] sampleBuffer = new short[frameSize*(frameCount+1)]; // 1 extra frame to avoid underrun

        byte[] tmpBuffer = new byte[0+frameSize]; // temp
        frameBuffer = new AudioFrameBuffer();
        frameBuffer.start();
        audioRecord.startRecording();
        isRecording = true;

        while (Thread.currentThread() == thread) {
                throttle(); // sleep once per recorded frame
                int readCount = audioRecord.read(sampleBuffer, readPos, frameSize);
                if (readCount > 0) {
                    // Advances only on a successful read, so a failed read retries the same slot.
                    readPos = (readPos+frameSize) % (frameSize*(frameCount+1));

                    // A frame is handed over only when the worker has finished the previous one;
                    // otherwise writePos stays put and no frame is pushed this time.
                    if(frameBuffer.isIdle()){
                        frameBuffer.pushSamples(System.currentTimeMillis(),sampleBuffer, writePos, frameSize);
                        writePos = (writePos+frameSize) % (frameSize*(frameCount+1));
                    }

                    if(!stopped){
                        try {
                            if(frameBuffer.hasFrames()) {
                                // At most one converted frame is encoded per recorded frame.
                                tmpBuffer = frameBuffer.pollFrame();

                                if (codecService != null && tmpBuffer != null && tmpBuffer.length > 0) {
                                    Logger.debug("Encoder", "==== record temp size : " + tmpBuffer.length);
                                    codecService.encodeAMR(tmpBuffer);
                                }
                            }
                        } catch (Exception e) {
                        	e.printStackTrace();
                        }

                    }
                }
            }

        isRecording = false;
        releaseRecord();
    }

    long lastTime,sleepMs,now;
    int lagMs;
    void throttle() {
        if(frameSize<480) {
            now = System.currentTimeMillis();
            // Time left in this frame's interval: with a 20 ms interval and 5 ms since the last
            // call, this sleeps 15 ms.
            sleepMs = frameIntervalMs - (now - lastTime);
            lastTime = now;
            if (sleepMs > 0) {
                try {
                    sleep(sleepMs);
                } catch (InterruptedException e) {
                	e.printStackTrace();
                }
                // Moves lastTime to the expected wake time, so the next interval is measured from
                // there rather than from before the sleep.
                lastTime += (sleepMs - lagMs);
            }
        }
    }

    /**
     * Stops the recorder and the frame buffer's worker; the capture thread calls this once its
     * loop exits.
     */
    private void releaseRecord() {
        audioRecord.stop();
        frameBuffer.stop();
    }

}
