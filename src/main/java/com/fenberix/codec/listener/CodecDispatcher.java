/*
 * Sends each received chunk to AudioServiceManager.decodeAac when that manager exists, always on
 * channel 0 whatever channelId arrived. The inner CodecListenerImpl writes successful results back
 * through writeAacData; an err of 1 marks success.
 */
package com.fenberix.codec.listener;

import com.fenberix.audio.AudioServiceManager;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.sdk.actual.logic.codec.CodecListener;

/**
 * 接收到码流的编解码监听类
 * 
 */
public class CodecDispatcher implements CodecCallback {

    /**
     * One listener is shared by every decode request from this dispatcher.
     */
    private CodecListener listener = new CodecListenerImpl() ;
    
    @Override
    public void onFrame(int channelId, int engineId, PcmChunk pcmChunk) {
        if (AudioServiceManager.getInstance() != null) {
            AudioServiceManager.getInstance().decodeAac(0, pcmChunk, listener);
        }
    }

    class CodecListenerImpl implements CodecListener{

        @Override
        public void onFinishCodecExt(int channelId, PcmChunk buffer, int err) {
            try {
                if (err == 1) {
                    if (AudioServiceManager.getInstance() != null) {
                        AudioServiceManager.getInstance().writeAacData(channelId, buffer.data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinishCodec(int channelId, byte[] buffer, int err) {
            if (err == 1) {
                // 如果解码成功，把数据返回给引擎
                try {
                    AudioServiceManager.getInstance().writeAacData(channelId, buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
    }
    
   
}
