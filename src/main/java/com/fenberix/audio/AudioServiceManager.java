/*
 * Holds one process-wide pair: an AAC playback service and a CodecService for AAC decoding. init
 * creates the instance once under a lock. getInstance returns null before init and after release.
 * release frees both parts, so a later init builds new ones.
 */
package com.fenberix.audio;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.sdk.actual.logic.codec.CodecListener;
import com.fenberix.sdk.actual.logic.codec.CodecService;

public class AudioServiceManager {
    private static AudioServiceManager instance = null;
    private static byte[] lock = new byte[0];

    private AudioAacPlaybackService aacService = null;
    private CodecService          codecService = null;


    public static AudioServiceManager getInstance() {
        return instance;
    }

    public static void init() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                	instance = new AudioServiceManager();
                }
            }
        }
    }

    public AudioServiceManager() {
        // Creating the playback service registers it on EventBus and starts its track.
        aacService = new AudioAacPlaybackService();
        
        codecService = new CodecService();
    }

    public void writeAacData(int frameSize, byte[] voiceFrame) {
        // Empty frames are dropped here before they reach the track.
        if (voiceFrame != null && voiceFrame.length > 0) {
            aacService.writeAudio(frameSize, voiceFrame);
        }
    }
    
    public void decodeAac(int frameSize, PcmChunk pcmChunk,CodecListener codecListener){
    	if(pcmChunk != null){
    		codecService.decodeAAC3(frameSize,pcmChunk, codecListener);
    	}
    }
    
    public void clearAacQueue(){
    	if(codecService != null){
    		codecService.clearAACRingQueueData();
    	}
    }

    public void release() {
        Logger.info("AudioManager", "释放音频资源");
        if (aacService != null) {
        	aacService.release();
        }
        if (codecService != null) {
            codecService.release();
        }
        // Lets the next init build a fresh instance.
        instance = null;
    }


}
