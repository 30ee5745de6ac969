/*
 * Declares native calls for PCM-to-AMR encoding and for voice processing, with no Java-side state.
 * pcm2amr, audioProcesingVadRun and audioProcesingRun take the same int array handle that
 * openEncoder and closeEncoder take. audioProcesingStart and audioProcesingClose form a separate
 * pair with no handle argument.
 */
package com.fenberix.yaya.media.codec;

/**
 * 本地AMR编码及语音处理
 */
public class AmrEncoder {

    public final static int AMRNB_Enc_RECOMMENDED_INBUFFSIZE = 320;

    public final static int AMRNB_Enc_RECOMMENDED_OUTBUFFSIZE = 500;

    /**
     * Encodes from input starting at inputOffset into result. It throws UnsatisfiedLinkError if
     * called before its native library is loaded.
     */
    public static native int pcm2amr(int mInit_enHandler[], byte[] input, int inputOffset, byte[] result, int Len);

    public static native int[] openEncoder(int[] mInit_enHandler);

    /**
     * 【关闭释放资源】
     */
    public static native void closeEncoder(int[] mInit_enHandler);
    public static native int echocapture(short[] buf1, short[] buf2);
    public static native int echoplayback(short[] buf1);
    
    public static native int audioProcesingStart( );
    public static native int audioProcesingClose( );
    public static native int audioProcesingVadRun(int mInit_enHandler[], byte[] input, int inputOffset, byte[] result, int Len, int minVoiceCount, int loudRate, int oldValue);
    public static native void  audioProcesingAec(byte[] far_input, byte[] near_input, byte[] result, int pcmSize);
    
    public static native int[] audioProcesingRun(int mInit_enHandler[], byte[] input, int inputOffset, byte[] result, int Len, int minVoiceCount, int loudRate, int oldValue);

}
