/*
 * Reads PCM bytes from an already started AudioRecord in a loop and passes each chunk to
 * CodecService for AMR encoding, until stopRecording clears the running flag.
 */
package com.fenberix.audio;

import android.media.AudioRecord;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.util.ByteUtils2;
import com.fenberix.yaya.media.codec.CodecService;

/**
 * 音频录制线程
 */
public class AudioRecordThread extends Thread {
	
	private final String tag = "RecordThread";
	
	/**
	 * Volatile so the loop sees the flag that stopRecording sets on another thread.
	 */
	private volatile boolean running = true;
	/***
	 * 缓冲区字节大小
	 */
	private int bufferSize;
	
	private AudioRecord audioRecord;
	
	private byte[] buffer;
	
	private CodecService codecService;
	
	public AudioRecordThread(AudioRecord audioRecord, CodecService codecService, int bufferSize){
		this.bufferSize = bufferSize;
		this.audioRecord = audioRecord;
		this.codecService = codecService;
		buffer = new byte[bufferSize];
	}
	
	@Override
	public void run() {
		Logger.debug(tag, "start record audio...");
    	while (running) {

            int len = audioRecord.read(buffer, 0, this.bufferSize);
            
            if (len > 0) {
                // Copies only the bytes read, so the encoder gets a fresh array sized to the data
                // rather than the reused buffer.
                byte[] data = ByteUtils2.copyOfRange(this.buffer, 0, len);
                if (data != null && data.length > 0) {
                	codecService.encodeAMR(data);
				}
            	
    		}
        }
    	
    	buffer = null;
    }
	
    public void stopRecording() {
        this.running = false;
    }
}
