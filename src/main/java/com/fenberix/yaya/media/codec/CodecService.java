/*
 * Wraps native AMR speech coding, either encoding or decoding as chosen at construction. Type 1
 * starts the AmrEncoder audio-processing session; any other value opens five separate decoder
 * instances. Encoding methods cut PCM input into 320-byte frames, run each frame through
 * AmrEncoder, collect the AMR output in one shared stream and pass it to the CodecListener.
 * Decoding methods put bytes left from the previous call in front of the new input, decode them
 * with one decoder, and deliver the PCM to the listener (decodeAMR) or as one of five MixPcm
 * events on the default EventBus. release() drops the stored leftovers and closes whatever the
 * constructor opened.
 */
package com.fenberix.yaya.media.codec;

import android.annotation.SuppressLint;
import android.util.Log;

import com.fenberix.yaya.media.codec.event.MixPcm0Event;
import com.fenberix.yaya.media.codec.event.MixPcm1Event;
import com.fenberix.yaya.media.codec.event.MixPcm2Event;
import com.fenberix.yaya.media.codec.event.MixPcm3Event;
import com.fenberix.yaya.media.codec.event.MixPcm4Event;
import com.fenberix.yaya.util.ArrayUtil;
import com.fenberix.yaya.util.ExceptionUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 编解码服务
 * 
 */
@SuppressLint("SdCardPath") 
public class CodecService { 
	private final static String TAG = "CodecService";
	/**
	 * vadCount, vadFlag and procEna are passed unchanged as the last three arguments of every
	 * audioProcesingRun call in this class, and no method here reassigns vadFlag.
	 */
	private final int vadCount = 4000;
	private final int procEna = 1;
	private int vadFlag = 1;
	private final int maxVadCount=100;//最大静默侦测次数
	/**编解码回调接口*/
	private CodecListener listener;
	
	/**
	 * Set once in the constructor and read again by release(), so the native session that is
	 * closed is always the one that was opened.
	 */
	private int type; //编码 1 , 其他为解码
	/**
	 * Every encoder call is cut to this many bytes, and it is also the size of each PCM output
	 * buffer; the decode input buffers are twice this, 640 bytes.
	 */
	private final int PCM_AEC_RECOMMENDED_INBUFFSIZE = 320; 
	public static ArrayList<byte[]> playPcmList = new ArrayList<byte[]>();
	
	//回声消除参考的播放PCM
	public static byte[] mAecPcmPlayBuf;
	/**
	 * Target for the static mAecPcmPlayBuf. encodeAMR2 allocates it on entry, copies up to 320
	 * playback bytes into it before each frame, and sets it back to null on exit.
	 */
	private byte[] mAecPCMBuf;
	//编码用到的数据
	private byte[] mEncodePCMBuf; //编码用pcm数据
	/**
	 * The encoder is given this 500-byte buffer with its length; the frame loops also cap each
	 * write at 500.
	 */
	private byte[] mEncodeAmrBuf; //编码后的数据
	/**
	 * Holds the AMR bytes of every frame in one encode call. It is reset after the listener is
	 * called, so each callback carries only that call's output.
	 */
	private ByteArrayOutputStream mEncodeResultBuf; //编码结果数据
	
	/**
	 * PCM tail shorter than one 320-byte frame, kept by encodeAMR and put in front of the next
	 * call's data.
	 */
	private byte[] tempPcmData;
	
	//解码用到的数据
	private byte[] mDecodePCMBuf;
	/**
	 * Each decoder call reads a window of at most 640 input bytes from here and writes at most 320
	 * PCM bytes to mDecodePCMBuf.
	 */
	private byte[] mDecodeBuf; //用于解码的数据
	/**
	 * Bytes not consumed in the last call. decodeAMR and decodeAMR_0 both use this field, the same
	 * two buffers and AmrDecoder, so the two methods share one stream state.
	 */
	private byte[] tempAmrData;
	
	/**
	 * The sets with suffixes _1 to _4 belong to decodeAMR_1 to decodeAMR_4 and to AmrDecoder1 to
	 * AmrDecoder4, so those four streams keep their leftovers separate.
	 */
	private byte[] mDecodePCMBuf_1;
	private byte[] mDecodeBuf_1; //用于解码的数据
	private byte[] tempAmrData_1;
	
	private byte[] mDecodePCMBuf_2;
	private byte[] mDecodeBuf_2; //用于解码的数据
	private byte[] tempAmrData_2;
	
	private byte[] mDecodePCMBuf_3;
	private byte[] mDecodeBuf_3; //用于解码的数据
	private byte[] tempAmrData_3;
	
	private byte[] mDecodePCMBuf_4;
	private byte[] mDecodeBuf_4; //用于解码的数据
	private byte[] tempAmrData_4;


	static {
		Log.d(TAG, "加载库");
		// Loads the library by name first. If linking fails, it loads the file from an absolute
		// path in the app's lib directory instead. UnsatisfiedLinkError is a subclass of
		// LinkageError, so it reaches the first catch and any other linkage failure reaches the
		// second. If the fallback load also fails, the error escapes class initialisation. "yaya1"
		// is loaded before "yaya".
		try {
			System.loadLibrary("yaya1");
		} catch (UnsatisfiedLinkError e) {
			System.load("/data/data/com.fenberix.yaya/lib/libyaya1.so");
		} catch (LinkageError e) {
			System.load("/data/data/com.fenberix.yaya/lib/libyaya1.so");
		}

		
		try {
			System.loadLibrary("yaya");
		} catch (UnsatisfiedLinkError e) {
			System.load("/data/data/com.fenberix.yaya/lib/libyaya.so");
		} catch (LinkageError e) {
			System.load("/data/data/com.fenberix.yaya/lib/libyaya.so");
		}
	}
	
	
	/**
	 * 构造编解码服务
	 * @param listener
	 */
	public CodecService(CodecListener listener, int type){
		this.type = type;
		this.listener = listener;
		
		// All work buffers are allocated once here and reused by every call; only the result
		// streams and carry-over arrays are made per call.
		this.mAecPCMBuf = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		
		this.mEncodePCMBuf = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		this.mEncodeAmrBuf = new byte[500];
		this.mEncodeResultBuf = new ByteArrayOutputStream();
		
		this.mDecodePCMBuf = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		this.mDecodeBuf = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE*2];
		
		this.mDecodePCMBuf_1 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		this.mDecodeBuf_1 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE*2];
		
		this.mDecodePCMBuf_2 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		this.mDecodeBuf_2 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE*2];
		
		this.mDecodePCMBuf_3 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		this.mDecodeBuf_3 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE*2];
		
		this.mDecodePCMBuf_4 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		this.mDecodeBuf_4 = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE*2];

		
		// A decoding instance opens all five decoders, whichever decode methods are called later,
		// and release() closes the same five.
		if(type == 1){
			//开启编码
			AmrEncoder.audioProcesingStart();
		}else{
			//开启解码
			AmrDecoder.openEncoder(null); 
			AmrDecoder1.openEncoder(null); 
			AmrDecoder2.openEncoder(null); 
			AmrDecoder3.openEncoder(null); 
			AmrDecoder4.openEncoder(null);
		}
	}
	
	/**
	 * 解码
	 * @param amr
	 */
	public void decodeAMR(byte[] amr,long callId){
		// Null input is ignored, with no callback and no change to the stored leftover.
		if(amr != null){
			//拼接上次剩余的数据
			byte[] amrDataLocal = ArrayUtil.concat(tempAmrData, amr);
			// Cleared before decoding. If the loop throws, both the old leftover and this input
			// are dropped, because only the normal path stores a new tail.
			tempAmrData = null;
		
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			
			// As the loop reads it, element 0 is the number of AMR bytes the decoder consumed and
			// element 1 is the number of PCM bytes it produced.
			int[] iGeneratedPCMBufSize = new int[2];
			int offset = 0;
			int left=0;
			
			int len = amrDataLocal.length;
			//出现异常时不回调
			boolean flag = true;
			
			try {
				while(len > 0){
					// Example: with 700 bytes, suppose the decoder reports 32 consumed and 320
					// produced. Then offset becomes 32 and len 668, and the next pass copies 640
					// bytes starting at offset 32.
					System.arraycopy(amrDataLocal, offset, mDecodeBuf, 0, Math.min(len, mDecodeBuf.length));
					AmrDecoder.amr2pcm(null, mDecodeBuf, Math.min(len, mDecodeBuf.length), mDecodePCMBuf, mDecodePCMBuf.length, iGeneratedPCMBufSize);
					// A pass that consumes or produces nothing ends the loop, and the unread bytes
					// are kept as the tail for the next call.
					if(iGeneratedPCMBufSize[0] == 0 || iGeneratedPCMBufSize[1] == 0){
						break;
					}
					offset = offset + iGeneratedPCMBufSize[0];
					len -= iGeneratedPCMBufSize[0];
					out.write(mDecodePCMBuf, 0, iGeneratedPCMBufSize[1]);
				}
				//长度余数
				if(len > 0){
					left = len;
					tempAmrData = new byte[left];
					// offset plus len always equals amrDataLocal.length, so this copies exactly
					// the bytes the loop did not consume.
					System.arraycopy(amrDataLocal, amrDataLocal.length-left, tempAmrData, 0, left);
				}else{
					tempAmrData = null;
				}
			}catch(IndexOutOfBoundsException e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}catch(Exception e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}
			
			// The callback runs only if no exception occurred. The array can be empty when every
			// byte was kept as the tail.
			if(flag){
				byte[] data = out.toByteArray();
				// callId is passed through unchanged to mark which call the PCM belongs to.
				listener.onFinishCodec(data, callId);
				try {
					out.reset();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				} finally{
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
	}
	
	/**
	 * 解码
	 * @param amr
	 */
	public void decodeAMR_0(byte[] amr,int seq){
		// Same loop as decodeAMR, with the same decoder, buffers and tempAmrData. The PCM goes out
		// as a MixPcm0Event instead of a listener callback, and seq is not passed on.
		if(amr != null){
			Log.d(TAG, "decodeAMR...");
			//拼接上次剩余的数据
			byte[] amrDataLocal = ArrayUtil.concat(tempAmrData, amr);
			tempAmrData = null;
		
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			
			int[] iGeneratedPCMBufSize = new int[2];
			int offset = 0;
			int left=0;
			
			int len = amrDataLocal.length;
			//出现异常时不回调
			boolean flag = true;
			
			try {
				while(len > 0){
					System.arraycopy(amrDataLocal, offset, mDecodeBuf, 0, Math.min(len, mDecodeBuf.length));
					AmrDecoder.amr2pcm(null, mDecodeBuf, Math.min(len, mDecodeBuf.length), mDecodePCMBuf, mDecodePCMBuf.length, iGeneratedPCMBufSize);
					if(iGeneratedPCMBufSize[0] == 0 || iGeneratedPCMBufSize[1] == 0){
						break;
					}
					offset = offset + iGeneratedPCMBufSize[0];
					len -= iGeneratedPCMBufSize[0];
					out.write(mDecodePCMBuf, 0, iGeneratedPCMBufSize[1]);
					
				}
				
				//长度余数
				if(len > 0){
					left = len;
					tempAmrData = new byte[left];
					System.arraycopy(amrDataLocal, amrDataLocal.length-left, tempAmrData, 0, left);
				}else{
					tempAmrData = null;
				}
			}catch(IndexOutOfBoundsException e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}catch(Exception e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}
			
			if(flag){
				// Posted on the default EventBus only when decoding finished without an exception.
				byte[] data = out.toByteArray();
					//回调用户数据到应用层
					MixPcm0Event event=new MixPcm0Event();
					event.setPcmData(data);
					EventBus.getDefault().post(event);
					try {
						out.reset();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			}
		}
	}
	
	/**
	 * 解码
	 * @param amr
	 */
	public void decodeAMR_1(byte[] amr,int seq){
		// Same loop as decodeAMR_0, but it uses AmrDecoder1, the _1 buffers and tempAmrData_1, and
		// it posts a MixPcm1Event.
		if(amr != null){
			Log.d(TAG, "decodeAMR...");
			//拼接上次剩余的数据
			byte[] amrDataLocal = ArrayUtil.concat(tempAmrData_1, amr);
			tempAmrData_1 = null;
		
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			
			int[] iGeneratedPCMBufSize = new int[2];
			int offset = 0;
			int left=0;
			
			int len = amrDataLocal.length;
			//出现异常时不回调
			boolean flag = true;
			
			try {
				while(len > 0){
					System.arraycopy(amrDataLocal, offset, mDecodeBuf_1, 0, Math.min(len, mDecodeBuf_1.length));
					AmrDecoder1.amr2pcm(null, mDecodeBuf_1, Math.min(len, mDecodeBuf_1.length), mDecodePCMBuf_1, mDecodePCMBuf_1.length, iGeneratedPCMBufSize);
					if(iGeneratedPCMBufSize[0] == 0 || iGeneratedPCMBufSize[1] == 0){
						break;
					}
					offset = offset + iGeneratedPCMBufSize[0];
					len -= iGeneratedPCMBufSize[0];
					out.write(mDecodePCMBuf_1, 0, iGeneratedPCMBufSize[1]);
					
				}
				
				//长度余数
				if(len > 0){
					left = len;
					tempAmrData_1 = new byte[left];
					System.arraycopy(amrDataLocal, amrDataLocal.length-left, tempAmrData_1, 0, left);
				}else{
					tempAmrData_1 = null;
				}
			}catch(IndexOutOfBoundsException e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}catch(Exception e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}
			
			if(flag){
				byte[] data = out.toByteArray();
					//回调用户数据到应用层
					MixPcm1Event event=new MixPcm1Event();
					event.setPcmData(data);
					EventBus.getDefault().post(event);
					try {
						out.reset();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			}
		}
	}
	
	/**
	 * 解码
	 * @param amr
	 */
	public void decodeAMR_2(byte[] amr,int seq){
		// Same loop with AmrDecoder2, the _2 buffers and tempAmrData_2; the result is posted as a
		// MixPcm2Event.
		if(amr != null){
			Log.d(TAG, "decodeAMR...");
			//拼接上次剩余的数据
			byte[] amrDataLocal = ArrayUtil.concat(tempAmrData_2, amr);
			tempAmrData_2 = null;
		
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			
			int[] iGeneratedPCMBufSize = new int[2];
			int offset = 0;
			int left=0;
			
			int len = amrDataLocal.length;
			//出现异常时不回调
			boolean flag = true;
			
			try {
				while(len > 0){
					System.arraycopy(amrDataLocal, offset, mDecodeBuf_2, 0, Math.min(len, mDecodeBuf_2.length));
					AmrDecoder2.amr2pcm(null, mDecodeBuf_2, Math.min(len, mDecodeBuf_2.length), mDecodePCMBuf_2, mDecodePCMBuf_2.length, iGeneratedPCMBufSize);
					if(iGeneratedPCMBufSize[0] == 0 || iGeneratedPCMBufSize[1] == 0){
						break;
					}
					offset = offset + iGeneratedPCMBufSize[0];
					len -= iGeneratedPCMBufSize[0];
					out.write(mDecodePCMBuf_2, 0, iGeneratedPCMBufSize[1]);
					
				}
				
				//长度余数
				if(len > 0){
					left = len;
					tempAmrData_2 = new byte[left];
					System.arraycopy(amrDataLocal, amrDataLocal.length-left, tempAmrData_2, 0, left);
				}else{
					tempAmrData_2 = null;
				}
			}catch(IndexOutOfBoundsException e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}catch(Exception e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}
			
			if(flag){
				byte[] data = out.toByteArray();
					//回调用户数据到应用层
					MixPcm2Event event=new MixPcm2Event();
					event.setPcmData(data);
					EventBus.getDefault().post(event);
					try {
						out.reset();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			}
		}
	}
	
	/**
	 * 解码
	 * @param amr
	 */
	public void decodeAMR_3(byte[] amr,int seq){
		// Same loop with AmrDecoder3, the _3 buffers and tempAmrData_3; the result is posted as a
		// MixPcm3Event.
		if(amr != null){
			Log.d(TAG, "decodeAMR...");
			//拼接上次剩余的数据
			byte[] amrDataLocal = ArrayUtil.concat(tempAmrData_3, amr);
			tempAmrData_3 = null;
		
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			
			int[] iGeneratedPCMBufSize = new int[2];
			int offset = 0;
			int left=0;
			
			int len = amrDataLocal.length;
			//出现异常时不回调
			boolean flag = true;
			
			try {
				while(len > 0){
					System.arraycopy(amrDataLocal, offset, mDecodeBuf_3, 0, Math.min(len, mDecodeBuf_3.length));
					AmrDecoder3.amr2pcm(null, mDecodeBuf_3, Math.min(len, mDecodeBuf_3.length), mDecodePCMBuf_3, mDecodePCMBuf_3.length, iGeneratedPCMBufSize);
					if(iGeneratedPCMBufSize[0] == 0 || iGeneratedPCMBufSize[1] == 0){
						break;
					}
					offset = offset + iGeneratedPCMBufSize[0];
					len -= iGeneratedPCMBufSize[0];
					out.write(mDecodePCMBuf_3, 0, iGeneratedPCMBufSize[1]);
					
				}
				
				//长度余数
				if(len > 0){
					left = len;
					tempAmrData_3 = new byte[left];
					System.arraycopy(amrDataLocal, amrDataLocal.length-left, tempAmrData_3, 0, left);
				}else{
					tempAmrData_3 = null;
				}
			}catch(IndexOutOfBoundsException e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}catch(Exception e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}
			
			if(flag){
				byte[] data = out.toByteArray();
					//回调用户数据到应用层
					MixPcm3Event event=new MixPcm3Event();
					event.setPcmData(data);
					EventBus.getDefault().post(event);
					try {
						out.reset();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			}
		}
	}
	
	/**
	 * 解码
	 * @param amr
	 */
	public void decodeAMR_4(byte[] amr,int seq){
		// Same loop with AmrDecoder4, the _4 buffers and tempAmrData_4; the result is posted as a
		// MixPcm4Event.
		if(amr != null){
			Log.d(TAG, "decodeAMR...");
			//拼接上次剩余的数据
			byte[] amrDataLocal = ArrayUtil.concat(tempAmrData_4, amr);
			tempAmrData_4 = null;
		
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			
			int[] iGeneratedPCMBufSize = new int[2];
			int offset = 0;
			int left=0;
			
			int len = amrDataLocal.length;
			//出现异常时不回调
			boolean flag = true;
			
			try {
				while(len > 0){
					System.arraycopy(amrDataLocal, offset, mDecodeBuf_4, 0, Math.min(len, mDecodeBuf_4.length));
					AmrDecoder4.amr2pcm(null, mDecodeBuf_4, Math.min(len, mDecodeBuf_4.length), mDecodePCMBuf_4, mDecodePCMBuf_4.length, iGeneratedPCMBufSize);
					if(iGeneratedPCMBufSize[0] == 0 || iGeneratedPCMBufSize[1] == 0){
						break;
					}
					offset = offset + iGeneratedPCMBufSize[0];
					len -= iGeneratedPCMBufSize[0];
					out.write(mDecodePCMBuf_4, 0, iGeneratedPCMBufSize[1]);
					
				}
				
				//长度余数
				if(len > 0){
					left = len;
					tempAmrData_4 = new byte[left];
					System.arraycopy(amrDataLocal, amrDataLocal.length-left, tempAmrData_4, 0, left);
				}else{
					tempAmrData_4 = null;
				}
			}catch(IndexOutOfBoundsException e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}catch(Exception e){
				flag = false;
				Log.d(TAG, "exception:"+ExceptionUtils.getStackTraceString(e));
			}
			
			if(flag){
				byte[] data = out.toByteArray();
					//回调用户数据到应用层
					MixPcm4Event event=new MixPcm4Event();
					event.setPcmData(data);
					EventBus.getDefault().post(event);
					try {
						out.reset();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}finally{
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
			}
		}
	}
	
	/**
	 * 编码AMR
	 * @param data
	 */
	public void encodeAMR2(byte[] data){
		// A fresh 320-byte buffer is needed on every call because this method ends by setting the
		// field to null. Without it, the playback copies below would use a null target.
		mAecPCMBuf = new byte[PCM_AEC_RECOMMENDED_INBUFFSIZE];
		// Input of 320 bytes or fewer is encoded in one call. For example, 200 bytes give one
		// audioProcesingRun call with length 200.
		if (data.length <= PCM_AEC_RECOMMENDED_INBUFFSIZE) {
			int[] iGeneratedAMRSize;
			
			// Only the first data.length bytes are new. The rest of mEncodePCMBuf still holds
			// earlier samples, and the length argument limits how many the encoder is told about.
			System.arraycopy(data, 0, mEncodePCMBuf, 0, data.length);
			// The static reference is read once into a local, so the null check and the copy use
			// the same array.
			byte[] pcmPlay = CodecService.mAecPcmPlayBuf;
			if(pcmPlay!=null && pcmPlay.length>0){
			    System.arraycopy(pcmPlay, 0, mAecPCMBuf, 0, Math.min(pcmPlay.length, PCM_AEC_RECOMMENDED_INBUFFSIZE));
			    
			}
			
			// Element 0 of the result is the AMR byte count written to mEncodeAmrBuf; element 1 is
			// only logged.
			iGeneratedAMRSize = AmrEncoder.audioProcesingRun(null, mEncodePCMBuf,
					data.length, mEncodeAmrBuf, mEncodeAmrBuf.length, vadCount, vadFlag,
					procEna);
			
			int mGeneratedAMRSize = iGeneratedAMRSize[0];
			Log.d(TAG,"1 vadFlag : " + iGeneratedAMRSize[1] +", mGeneratedAMRSize : " + mGeneratedAMRSize);
			// This write uses the returned size as is, while the frame loop caps it at the
			// 500-byte buffer length.
			mEncodeResultBuf.write(mEncodeAmrBuf, 0, mGeneratedAMRSize);


			listener.onFinishCodec(
					mEncodeResultBuf.toByteArray(), 0);
			mEncodeResultBuf.reset();
 
			this.mAecPCMBuf = null;

		} else {

			int[] iGeneratedAMRSize;

			// Example: 700 bytes give m=2 and left=60. Full frames start at offsets 0 and 320, and
			// the 60-byte tail at offset 640 is encoded with length 60.
			int m = data.length / PCM_AEC_RECOMMENDED_INBUFFSIZE;
			int left = data.length % PCM_AEC_RECOMMENDED_INBUFFSIZE;
			for (int j = 0; j < m; j++) {
				System.arraycopy(data, j * PCM_AEC_RECOMMENDED_INBUFFSIZE,
						mEncodePCMBuf, 0, PCM_AEC_RECOMMENDED_INBUFFSIZE);//PCM数据
				// The playback copy is repeated before each frame, so a new mAecPcmPlayBuf
				// assigned during the loop is picked up by the next frame.
				byte[] pcmPlay = CodecService.mAecPcmPlayBuf;
				if(pcmPlay!=null && pcmPlay.length>0){
				    System.arraycopy(pcmPlay, 0, mAecPCMBuf, 0, Math.min(pcmPlay.length, PCM_AEC_RECOMMENDED_INBUFFSIZE));
				    //PCM数据
				    
				}

				iGeneratedAMRSize = 
						AmrEncoder.audioProcesingRun(null, mEncodePCMBuf,
								mEncodePCMBuf.length, mEncodeAmrBuf,
								mEncodeAmrBuf.length, vadCount, vadFlag, procEna);
				int  mGeneratedAMRSize = iGeneratedAMRSize[0];
				Log.d(TAG,"2 vadFlag : " + iGeneratedAMRSize[1] +", mGeneratedAMRSize : " + mGeneratedAMRSize);
				mEncodeResultBuf.write(mEncodeAmrBuf, 0,Math.min(mEncodeAmrBuf.length, mGeneratedAMRSize));
			}

			// Unlike encodeAMR, the short tail is encoded right away and not kept for the next
			// call.
			if(left > 0){
				System.arraycopy(data, m * PCM_AEC_RECOMMENDED_INBUFFSIZE,
						mEncodePCMBuf, 0, left);
				byte[] pcmPlay = CodecService.mAecPcmPlayBuf;
				if(pcmPlay!=null && pcmPlay.length>0){
				    System.arraycopy(pcmPlay, 0, mAecPCMBuf, 0, Math.min(pcmPlay.length, PCM_AEC_RECOMMENDED_INBUFFSIZE));
				    
				}
				
				iGeneratedAMRSize =
						AmrEncoder.audioProcesingRun(null, mEncodePCMBuf,
								(data.length - m * PCM_AEC_RECOMMENDED_INBUFFSIZE),
								mEncodeAmrBuf, mEncodeAmrBuf.length, vadCount,
								vadFlag, procEna);
				int mGeneratedAMRSize = iGeneratedAMRSize[0];
				Log.d(TAG,"3 vadFlag : " + iGeneratedAMRSize[1] +", mGeneratedAMRSize : " + mGeneratedAMRSize);
				mEncodeResultBuf.write(mEncodeAmrBuf, 0, mGeneratedAMRSize);
			}

			// One callback per call, with every frame's output joined together and callId 0.
			listener.onFinishCodec(mEncodeResultBuf.toByteArray(), 
					0);
			mEncodeResultBuf.reset();
			this.mAecPCMBuf = null;
		}
	}
	
	/**
	 * Same frame cutting as encodeAMR2 but with no playback copy. The test is strict, so exactly
	 * 320 bytes take the loop path with m=1 and left=0, which still makes one call of length 320.
	 */
	public void encodeAMR3(byte[] data) {
		if (data.length < PCM_AEC_RECOMMENDED_INBUFFSIZE) {
			int[] iGeneratedAMRSize;

			System.arraycopy(data, 0, mEncodePCMBuf, 0, data.length);
			iGeneratedAMRSize = AmrEncoder.audioProcesingRun(null, mEncodePCMBuf,
					data.length, mEncodeAmrBuf, mEncodeAmrBuf.length, vadCount, vadFlag,
					procEna);
			
			int mGeneratedAMRSize = iGeneratedAMRSize[0];
			Log.d(TAG,"vadFlag : " + iGeneratedAMRSize[1]);
			mEncodeResultBuf.write(mEncodeAmrBuf, 0, mGeneratedAMRSize);


			listener.onFinishCodec(
					mEncodeResultBuf.toByteArray(),
					0);
			mEncodeResultBuf.reset();

		} else {

			int[] iGeneratedAMRSize;

			int m = data.length / PCM_AEC_RECOMMENDED_INBUFFSIZE;
			int left = data.length % PCM_AEC_RECOMMENDED_INBUFFSIZE;
			for (int j = 0; j < m; j++) {
				System.arraycopy(data, j * PCM_AEC_RECOMMENDED_INBUFFSIZE,
						mEncodePCMBuf, 0, PCM_AEC_RECOMMENDED_INBUFFSIZE);
				iGeneratedAMRSize = 
						AmrEncoder.audioProcesingRun(null, mEncodePCMBuf,
								mEncodePCMBuf.length, mEncodeAmrBuf,
								mEncodeAmrBuf.length, vadCount, vadFlag, procEna);
				int  mGeneratedAMRSize = iGeneratedAMRSize[0];
				Log.d(TAG,"vadFlag : " + iGeneratedAMRSize[1]);
				mEncodeResultBuf.write(mEncodeAmrBuf, 0,
						Math.min(mEncodeAmrBuf.length, mGeneratedAMRSize));
			}

			if(left > 0){
				System.arraycopy(data, m * PCM_AEC_RECOMMENDED_INBUFFSIZE,
						mEncodePCMBuf, 0, left);
				iGeneratedAMRSize =
						AmrEncoder.audioProcesingRun(null, mEncodePCMBuf,
								(data.length - m * PCM_AEC_RECOMMENDED_INBUFFSIZE),
								mEncodeAmrBuf, mEncodeAmrBuf.length, vadCount,
								vadFlag, procEna);
				int mGeneratedAMRSize = iGeneratedAMRSize[0];
				Log.d(TAG,"vadFlag : " + iGeneratedAMRSize[1]);
				mEncodeResultBuf.write(mEncodeAmrBuf, 0, mGeneratedAMRSize);
			}

			listener.onFinishCodec(mEncodeResultBuf.toByteArray(), 
					0);
			mEncodeResultBuf.reset(); 
		}
	}
	
	/**
	 * 编码AMR
	 * @param data
	 */
	public void encodeAMR(byte[] data){
		// The tail kept from the previous call goes in front, so frame edges follow the total
		// stream and not each separate input.
		if(tempPcmData != null && tempPcmData.length > 0){
			data = ArrayUtil.concat(tempPcmData, data);
		}
		// Example: 700 bytes give m=2 and left=60, so two frames are encoded and 60 bytes are
		// kept. A following 300-byte call then has 360 bytes, which gives one frame and a 40-byte
		// tail.
		int m = data.length / PCM_AEC_RECOMMENDED_INBUFFSIZE;
		int left = data.length % PCM_AEC_RECOMMENDED_INBUFFSIZE;
		int mGeneratedAMRSize = 0;
		for (int j = 0; j < m; j++) {
			System.arraycopy(data, j * PCM_AEC_RECOMMENDED_INBUFFSIZE, mEncodePCMBuf, 0, PCM_AEC_RECOMMENDED_INBUFFSIZE);
			// Only element 0, the AMR byte count, is used. The write below caps it at the 500-byte
			// buffer.
			mGeneratedAMRSize= AmrEncoder.audioProcesingRun(null, mEncodePCMBuf, mEncodePCMBuf.length, mEncodeAmrBuf, mEncodeAmrBuf.length, vadCount, vadFlag, procEna)[0];
				mEncodeResultBuf.write(mEncodeAmrBuf, 0,Math.min(mEncodeAmrBuf.length, mGeneratedAMRSize));
		}
		
		//编码余数
		if(left > 0){
			tempPcmData = new byte[left];
			System.arraycopy(data, m * PCM_AEC_RECOMMENDED_INBUFFSIZE, tempPcmData, 0, left);
		}else{
			// With no remainder the tail is cleared, so nothing is carried into the next call.
			tempPcmData = null;
		}


		// The listener is called even when no full frame was available. For example, 100 bytes
		// with no tail give m=0, an empty array, and 100 bytes kept.
		listener.onFinishCodec(mEncodeResultBuf.toByteArray(), 0);
		mEncodeResultBuf.reset();
	}

	
	/**
	 * 释放资源
	 */
	public void release(){
		// Drops the leftovers of all five decode streams. The encodeAMR tail in tempPcmData is not
		// touched here.
		tempAmrData = null;
		tempAmrData_1 = null;
		tempAmrData_2 = null;
		tempAmrData_3 = null;
		tempAmrData_4 = null;
		// Uses the same type test as the constructor, so only the session that was opened is
		// closed.
		if(type == 1){
			AmrEncoder.audioProcesingClose();
		}else{
			AmrDecoder.closeEncoder(null);
			AmrDecoder1.closeEncoder(null);
			AmrDecoder2.closeEncoder(null);
			AmrDecoder3.closeEncoder(null);
			AmrDecoder4.closeEncoder(null);
		}
	}
}
