package com.fenberix.sdk.actual.logic.codec;

import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.network.protocol.packet.avtran.ClientUpVideoReq;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.util.PackUtil;

/**
 * 说明：AVEncoder功能类    功能：视频编码
 */
public class AVEncoder {
	
	public native int Init(int width,int height,int format);
	public native int PushData(byte[] pData,int length,int widthInc,int heightInc,int uLengthInc,int vLengthInc,int type);
	public native void Release();
	
	private static AVEncoder mInstant = null;
	private long stampTime;
	
	public static AVEncoder getInstant(){
		return mInstant;
	}
	
	public AVEncoder(){
		mInstant = this;
	}
	
	/**
	 * 打包视频数据，放入发送缓存
	 * @param data 码流数据
	 * @param length 数据长度
	 * @param iFrame 是否关键帧
	 * @param streamId 标志位
	 * @param width 视频宽
	 * @param height 视频高
	 * @param type 短视频类型
	 * @param encode_time 视频编码时间戳
	 */
	public void VideoRecordCallBack(byte[] data,int length,byte iFrame,byte streamId,
			byte width,byte height,byte type,int encode_time){
		// Without user info the encoded frame is dropped.
		if(FenberixLive1.userInfo == null)
		{
			return;
		}
		
		ClientUpVideoReq packet = new ClientUpVideoReq();
		packet.setTimestamp(FenberixLive1.userInfo.getFenberixId());
		packet.setData(data);
	
		// Key-frame flag, width, stream id, height and type are packed into one value sent in the
		// roomId field; the user id is sent in the timestamp field and encode_time in fenberixId.
		long roomID = PackUtil.packFields(iFrame, width, streamId, height, type);
		packet.setRoomId(roomID);
		packet.setFenberixId((long)encode_time);
		TlvAccessHeader header = TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil.getModuleId(packet), TlvUtil.getMsgCode(packet));
		packet.setHeader(header);
		
		LiveService1.onClientUpVideoReqBackgroundThread(packet);
	}

}
