/*
 * Drives a line-mic session: joining with a connection code, opening audio, leaving, and uploading
 * audio data. Each method builds a packet with a SeqUtil header and posts it to the default
 * EventBus. Join is the only method that checks login first. When userInfo is missing, or its id
 * is null or not positive, it posts a failed OpenLineMicResp instead of a request, so listeners
 * for that response see the failure. zlineOpenAudioReq reads userInfo with no guard.
 */
package com.fenberix.live.sdk.logic;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.live.sdk.lib.utils.TelephonyUtil;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.zline.OpenLineMicResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUploadAmrDataReq;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.TlvUtil;

import de.greenrobot.event.EventBus;

public class ZlineMicLogic {
	private static final String TAG = ZlineMicLogic.class.getSimpleName();

	/**
	 * 加入线路麦，未登录时发送失败结果
	 * 
	 * @param lineId
	 *            连接码
	 */
	public void zlineJoinReq(String lineId) {
		// An id of 0 or -5 fails this check just as null does, while an id of 12345 passes and the
		// join goes ahead.
		if (FenberixLive1.userInfo == null || FenberixLive1.userInfo.getFenberixId() == null
				|| FenberixLive1.userInfo.getFenberixId() <= 0) {
			OpenLineMicResp openLineMicResp = new OpenLineMicResp();
			// Result -1 marks the failure, and the message is a localized login prompt read
			// through the application context.
			openLineMicResp.setResult(-1L);
			openLineMicResp.setMsg(YayaApplication.getContext().getString(R.string.please_login_tip));
			EventBus.getDefault().post(openLineMicResp);
			return;
		}
		ZlineJoinReq zlineJoinReq = new ZlineJoinReq();
		zlineJoinReq.setLineId(lineId);
		zlineJoinReq.setNickName(FenberixLive1.userInfo.getNickName());
		// The OS byte comes from TelephonyUtil, and the version id is always 1100.
		zlineJoinReq.setOs(TelephonyUtil.getOsTypeByte());
		zlineJoinReq.setVersionId(1100L);
		zlineJoinReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		UserData userData = new UserData();
		userData.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
		userData.setSignature(FenberixLive1.userInfo.getSignature());
		// The sex value is widened to a long to match the UserData field.
		userData.setSex((long) FenberixLive1.userInfo.getSex());
		userData.setStar(FenberixLive1.userInfo.getStar());
		// Wealth, VIP and app fields come from static FenberixLive1 state and are sent exactly as
		// they are at call time.
		userData.setWealthName(FenberixLive1.medalName);
		userData.setWealth(FenberixLive1.medalGrade);
		userData.setWealthBkColor(FenberixLive1.msgContentColor);
		userData.setWealthUrl(FenberixLive1.medalIconUrl);
		userData.setVipGrade(FenberixLive1.vipLevel);
		userData.setCpAppid(FenberixLive1.appId);
		zlineJoinReq.setUserData(userData);
		zlineJoinReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(zlineJoinReq), TlvUtil.getMsgCode(zlineJoinReq)));
		Logger.info(TAG, "zlineJoinReq  : " + zlineJoinReq);
		EventBus.getDefault().post(zlineJoinReq);

	}

	/**
	 * 发起人打开音频
	 */
	public void zlineOpenAudioReq() {
		ZlineOpenAudioReq zlineOpenAudioReq = new ZlineOpenAudioReq();
		// userInfo is read with no null check, so this throws if no user is signed in.
		zlineOpenAudioReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		zlineOpenAudioReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(zlineOpenAudioReq), TlvUtil.getMsgCode(zlineOpenAudioReq)));
		Logger.info(TAG, "zlineOpenAudioReq  : " + zlineOpenAudioReq);
		EventBus.getDefault().post(zlineOpenAudioReq);
	}

	/**
	 * 停止此次会话
	 */
	public void zlineLeaveReq(Long fenberixId) {
		Logger.debug(TAG,"一次会话，");
		ZlineLeaveReq zlineLeaveReq = new ZlineLeaveReq();
		// The id comes from the caller rather than from userInfo, so leaving does not depend on a
		// signed-in user.
		zlineLeaveReq.setFenberixId(fenberixId);
		zlineLeaveReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil.getModuleId(zlineLeaveReq), TlvUtil.getMsgCode(zlineLeaveReq)));
		Logger.info(TAG, "zlineLeaveReq  : " + zlineLeaveReq);
		EventBus.getDefault().post(zlineLeaveReq);
	}

	/**
	 * 上传语音信息
	 */
	public void zlineUploadAmrDataReq(byte[] datas) {
		ZlineUploadAmrDataReq zlineUploadAmrDataReq = new ZlineUploadAmrDataReq();
		zlineUploadAmrDataReq.setDatas(datas);
		// The flag is always 0x64 and no sender id is set. Unlike the other three methods, the
		// upload is not logged.
		zlineUploadAmrDataReq.setFlag((byte) 0x64);
		zlineUploadAmrDataReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(zlineUploadAmrDataReq), TlvUtil.getMsgCode(zlineUploadAmrDataReq)));
		EventBus.getDefault().post(zlineUploadAmrDataReq);
	}

}
