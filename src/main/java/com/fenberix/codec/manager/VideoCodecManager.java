/*
 * Process-wide holder for one AVCodeerService created with the manager. getInstance returns null
 * before init and after release, and release frees the codec.
 */
package com.fenberix.codec.manager;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.sdk.actual.logic.codec.AVCodeerService;

/**
 * 视频编解码器管理类
 *
 */
public class VideoCodecManager {
    private static final byte[] lock = new byte[0];
    private static VideoCodecManager instance;

    
    private AVCodeerService codec = new AVCodeerService();

    public static VideoCodecManager getInstance() {
        return instance;
    }

    public static void init(){
        if(instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new VideoCodecManager();
                }
            }
        }
    }

    /**
     * 释放视频资源
     */
    public void release() {
        Logger.info("VedioManager","释放视频资源");
        if(codec != null)
           codec.release();
        // Clearing the instance lets a later init build a new manager with a fresh codec.
        instance = null;
    }
}
