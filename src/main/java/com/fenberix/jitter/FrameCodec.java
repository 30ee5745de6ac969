/*
 * Single hook that receives a PCM chunk to encode or decode.
 */
package com.fenberix.jitter;

import com.fenberix.codec.frame.PcmChunk;

public interface FrameCodec {

	/**
	 * 编解码
	 * 
	 */
	void codec(PcmChunk data);

}
