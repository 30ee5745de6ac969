package com.fenberix.yaya.media.codec;

/**
 * Callback that receives encoded AMR bytes along with a length value.
 */
public interface CodecListener {
    /**
     * amr编码完成后返回数据
     * @param buff
     * @param maxlength
     */
    public void onFinishCodec(byte[] buff, long maxlength);
}
