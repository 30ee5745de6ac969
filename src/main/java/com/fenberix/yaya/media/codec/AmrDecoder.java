package com.fenberix.yaya.media.codec;

/** 
* 本地AMR解码（语音消息与房间主声道，CodecService.decodeAMR/decodeAMR_0）  
* */  
 public class AmrDecoder {

    public static final int AMRNB_Enc_RECOMMENDED_INBUFFSIZE = 1000;  
    public static final int AMRNB_Enc_RECOMMENDED_OUTBUFFSIZE = 320;  
    /** 
     * 解码输出缓冲区大小 
     */  
    public static final int AMRNE_DECODE_BUFFERSIZE = 640;  

   /**
    * Decodes the AMR frame at the start of input (inputOffset bytes available) into result (Len
    * bytes of room); result1 gets {AMR bytes consumed, PCM bytes written}, both 0 while the frame
    * is incomplete. Returns the PCM bytes written.
    */
   public static native int amr2pcm(int mInit_enHandler[], byte[] input,  
            int inputOffset, byte[] result, int Len, int[] result1);  
      
    /**
     * Opens the decoder of this channel.
     */
    public static native void openEncoder(int[] mInit_enHandler);  
      
    /** 
     * 【关闭释放资源】 
     */  
    public static native void closeEncoder(int[] mInit_enHandler);  
  
   
}
