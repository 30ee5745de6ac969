package com.fenberix.sdk.actual.logic.codec;

/**
 * 功能简述 <AAC解码jni接口>
 * <p>
 * @Discription: 房间语音（SpeakAacNotify）的AAC解码，库由CodecService加载（aac、fenberix_aac）。
 *               使用注意: openDecoder 后先用第一段数据 initDecoder，返回值[0]为1表示可解码；
 *               用完 closeDecoder。
 */
public class AacDecoder {

	public static native void openDecoder();

	/**
	 * Reads the stream configuration from the first data; [0] is 1 when the decoder is ready, 0
	 * when not.
	 */
	public static native int[] initDecoder(byte[] data, int length);

	/**
	 * Decodes one frame from the first length bytes of in into out; [0] is the bytes consumed and
	 * [1] the PCM bytes written (16-bit), both 0 on a decoding error.
	 */
	public static native int[] decoderAacToPcm(byte[] in, int length, byte[] out);

	public static native void closeDecoder();
}
