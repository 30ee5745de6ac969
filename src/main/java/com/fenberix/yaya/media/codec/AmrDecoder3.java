/*
 * Declares native AMR-to-PCM decoding calls and buffer-size constants. The same int array handle
 * is the first argument of openEncoder, amr2pcm and closeEncoder.
 */
package com.fenberix.yaya.media.codec;

/** 
* 本地AMR解码  
* */  
 public class AmrDecoder3 {

    public static final int AMRNB_Enc_RECOMMENDED_INBUFFSIZE = 1000;  
    public static final int AMRNB_Enc_RECOMMENDED_OUTBUFFSIZE = 320;  
    /** 
     * 解码输出缓冲区大小 
     */  
    public static final int AMRNE_DECODE_BUFFERSIZE = 640;  

   /**
    * Decodes from input starting at inputOffset into result. Like every native method here, it
    * throws UnsatisfiedLinkError if called before its native library is loaded.
    */
   public static native int amr2pcm(int mInit_enHandler[], byte[] input,  
            int inputOffset, byte[] result, int Len, int[] result1);  
      
    public static native void openEncoder(int[] mInit_enHandler);  
      
    /** 
     * 【关闭释放资源】 
     */  
    public static native void closeEncoder(int[] mInit_enHandler);  
  
   
}
