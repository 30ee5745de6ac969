package com.fenberix.sdk.actual.logic.codec;

import com.fenberix.codec.frame.PcmChunk;

/**
 * Called back with the result of encoding; onFinishCodecExt passes the PcmChunk itself along with
 * its length.
 */
public interface CodecListener {
	/**
	 * 编码完成
	 * 
	 * @param returnCode
	 *            编码结果码
	 * @param data
	 *            编码后的流数据
	 * @param dataLen
	 *            编码后流数据长度
	 */
	public void onFinishCodec(int returnCode, byte[] data, int dataLen);
	
	public void onFinishCodecExt(int ret,PcmChunk pcm,int dataLen);

}
