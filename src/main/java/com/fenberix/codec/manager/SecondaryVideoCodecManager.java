/*
 * Process-wide holder for one AVCodeerService1 created with the manager. getInstance returns null
 * before init and after release. release frees the codec and drops the instance.
 */
package com.fenberix.codec.manager;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.sdk.actual.logic.codec.AVCodeerService1;

/**
 * 第二路视频编解码器管理类
 */
public class SecondaryVideoCodecManager {
    private static final byte[] lock = new byte[0];
    private static SecondaryVideoCodecManager instance;

    
    private AVCodeerService1 codec = new AVCodeerService1();

    public static SecondaryVideoCodecManager getInstance() {
        return instance;
    }

    public static void init(){
        if(instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new SecondaryVideoCodecManager();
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
