package com.fenberix.live.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.fenberix.audio.AudioRecordService;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.jitter.PcmJitterQueue;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.GiftCache;
import com.fenberix.live.sdk.lib.model.PrivateMessageNotify;
import com.fenberix.live.sdk.lib.model.SendPrivateMessageReq;
import com.fenberix.live.sdk.lib.model.SendPrivateMessageResp;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.ZlineMicLogic;
import com.fenberix.live.sdk.logic.listener.event.OpenMixRespEvent;
import com.fenberix.live.sdk.logic.listener.event.QueryUserPropRespEvent;
import com.fenberix.live.sdk.logic.msg.SmsUtils;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvResp;
import com.fenberix.network.protocol.packet.avtran.SpeakAacReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAacResp;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrReq;
import com.fenberix.network.protocol.packet.chatroom.HeartBeatChatroomResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamResp;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatReq;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.zline.OpenLineMicResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioResp;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAmrReq;
import com.fenberix.network.protocol.packet.mix.AudioSpeakChannelFullNotify;
import com.fenberix.network.protocol.packet.mix.HeartBeatMixResp;
import com.fenberix.network.protocol.packet.mix.LoginMixReq;
import com.fenberix.network.protocol.packet.mix.LoginMixResp;
import com.fenberix.network.protocol.packet.mix.LogoutMixReq;
import com.fenberix.network.protocol.packet.mix.LogoutMixResp;
import com.fenberix.network.protocol.packet.mix.MixSpeakAacNotify;
import com.fenberix.network.protocol.packet.mix.OpenMixReq;
import com.fenberix.network.protocol.packet.mix.OpenMixResp;
import com.fenberix.network.protocol.packet.mix.ResetMixReq;
import com.fenberix.network.protocol.packet.mix.ResetMixResp;
import com.fenberix.network.protocol.packet.prop.UsePropResp;
import com.fenberix.network.protocol.packet.recharge.msg.PriceStructInfo;
import com.fenberix.network.protocol.packet.recharge.msg.QuerySupportPriceListResp;
import com.fenberix.network.protocol.packet.recharge.msg.RechargeByMsgReportServerResp;
import com.fenberix.network.protocol.packet.wealth.AddUserMoodsResp;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.PropInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropResp;

import com.applog.android.util.log.Logger;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Packet handlers of the live service: audio, mix, chatroom and zline messages,
// plus the heartbeat and recharge replies.
public class LiveService1 {
	
	//<--混响变量-->
	public static PcmJitterQueue aacJetterBuffer = null;
	public  static long loginAvTime = 0L;
	boolean isStartLive = false;
	
	private CodecListener codecListener;
	private AudioRecordService audioRecordService;
	private LiveLogic liveLogic;
	ZlineMicLogic zlineMicLogic;
	private HashMap<Long, UserData> roomUserListMap;
	boolean isOpenMixMic = false;
	boolean isZlineVoiceData = false;
	private boolean isKick = false;
	private Long kickRoomId;
	private Context context;
	public boolean isLoginMix = false;
	private boolean isJoinZline;
	boolean isOpenNoZline = false;

	public void onAudioSpeakAmrReqBackgroundThread(AudioSpeakAmrReq audioSpeakAmrReq) {
		write(audioSpeakAmrReq);
	}
	
	public void onAudioSpeakChannelFullNotifyAsync(AudioSpeakChannelFullNotify notify) {
		Logger.debug("LiveService1","onAudioSpeakChannelFullNotifyAsync : " + notify);
	}
	

	/**
	 * Mix/mix/LoginMixReq
	 */
	public void onLoginMixReqAsync(LoginMixReq loginMixReq) {
		Logger.debug("LiveService1","onLoginMixReqAsync : " + loginMixReq);
		if(loginMixReq.getRoomId() != null && loginMixReq.getRoomId() > 0){
			// A room this client was kicked from is refused locally with a failed LoginRoomResp.
			// No login request is sent, and isLoginMix stays unchanged.
			if(isKick && loginMixReq.getRoomId().equals(kickRoomId)){
				LoginRoomResp loginRoomResp = new LoginRoomResp();
				loginRoomResp.setResult(-1L);
				loginRoomResp.setMsg(context.getString(R.string.get_out_tip));
				EventBus.getDefault().post(loginRoomResp);
			} else {
				// The flag is set as soon as the request is sent, before the server answers, so it
				// stays true even if LoginMixResp later reports failure.
				isLoginMix = true;
				write(loginMixReq);
			}
		}else{
			LoginRoomResp loginRoomResp = new LoginRoomResp();
			loginRoomResp.setResult(-1L);
			loginRoomResp.setMsg(context.getString(R.string.nothingness_room_umber));
			EventBus.getDefault().post(loginRoomResp);
		}
	}
	
	/**
	 * Mix/mix/LoginMixResp
	 */
	public void onLoginMixRespAsync(LoginMixResp loginMixResp) {
		Logger.debug("LiveService1","onLoginMixRespAsync : " + loginMixResp);
		if(LiveConstants.RESULT_OK.equals(loginMixResp.getResult())) {
			if(FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0) {
				// Only a successful mix login switches the room's av type to 5. Logout success
				// switches it to 10.
				this.liveLogic.resetAvType(FenberixLive1.currentRoomId, (byte) 5);
			}
		} else {
			Logger.debug("LiveService1","onLoginMixRespAsync is failed : " + loginMixResp.getMsg());
		}
	}

	/**
	 * Mix/mix/LogoutMixReq
	 */
	public void onLogoutMixReqAsync(LogoutMixReq logoutMixReq) {
		Logger.debug("LiveService1","onLogoutMixReqAsync : " + logoutMixReq);
		// Recording is stopped and the flag cleared before the logout packet goes out, so no mix
		// audio is captured after the request is sent.
		closeMixReq();
		isLoginMix = false;
		write(logoutMixReq);
		
	}

	/**
	 * Mix/mix/LogoutMixResp
	 */
	public void onLogoutMixRespAsync(LogoutMixResp logoutMixResp) {
		Logger.debug("LiveService1","onLogoutMixRespAsync : " + logoutMixResp);
		if(LiveConstants.RESULT_OK.equals(logoutMixResp.getResult())) {
			if(FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0) {
			this.liveLogic.resetAvType(FenberixLive1.currentRoomId, (byte) 10);
			}
		}
	}

	/**
	 * Mix/mix/OpenMixReq请求
	 */
	public void onOpenMixReqAsync(OpenMixReq openMixReq) {
		Logger.debug("LiveService1","onOpenMixReqAsync : " + openMixReq);
		OpenMixResp openMixResp = new OpenMixResp();
		// The open-mix request is answered locally with result 0 and nothing is written to the
		// network. The reply is posted so that onOpenMixRespAsync handles it like a server reply.
		openMixResp.setResult(0L);
		openMixResp.setMaster(openMixReq.getMaster());
		openMixResp.setRoomId(openMixReq.getRoomId());
		EventBus.getDefault().post(openMixResp);
	}

	/**
	 * Mix/mix/OpenMixResp返回
	 */
	public void onOpenMixRespAsync(OpenMixResp openMixResp) {
		Logger.debug("LiveService1","onOpenMixRespAsync : " + openMixResp);
		if(openMixResp != null && LiveConstants.RESULT_OK.equals(openMixResp.getResult())){
			isOpenMixMic = true;
			// The recorder is created once and then reused by later opens. closeMixReq and
			// closeLineMic only stop it and never discard it.
			if(audioRecordService == null){
				audioRecordService = new AudioRecordService(FenberixLive1.context,codecListener);
			}
			audioRecordService.startRecording();
		}else{
			isOpenMixMic = false;
		}

		//连麦信息设置返回
		OpenMixRespEvent event = new OpenMixRespEvent();
		event.setResp(openMixResp);
		EventBus.getDefault().post(event);
	}


	/**	
	 * 关闭混音请求
	 */
	public void closeMixReq(){
		isOpenMixMic = false;
		// While isStartLive is true the recorder keeps running after mix close, because live
		// streaming uses the same recorder.
		if(audioRecordService != null && !this.isStartLive){
			audioRecordService.stopRecording();
		}
	}

	/**
	 * Mix/mix/ResetMixReq
	 */
	public void onResetMixReqAsync(ResetMixReq resetMixReq) {
		Logger.debug("LiveService1","onResetMixReqAsync : " + resetMixReq);
		write(resetMixReq);
	}

	/**
	 * Mix/mix/ResetMixResp
	 */
	public void onResetMixRespAsync(ResetMixResp resetMixResp) {
		Logger.debug("LiveService1","onResetMixRespAsync : " + resetMixResp);
	}

	public void onAddUserMoodsRespAsync(AddUserMoodsResp addUserMoodsResp){
		Logger.debug("LiveService1","onAddUserMoodsRespAsync : " + addUserMoodsResp);
	}
	
	/**
	 * 查询用户道具响应
	 * @param queryUserPropResp
	 */
	public void onQueryUserPropRespAsync(QueryUserPropResp queryUserPropResp){
		Logger.verbose("LiveService1","onQueryUserPropRespAsync : " + queryUserPropResp);
		Gson gson = new Gson();
		gson.toJson(queryUserPropResp);
		// A null prop list leaves the cached props untouched. A non-null list, even an empty one,
		// replaces the whole cache.
		if(queryUserPropResp.getPropInfos()!=null){
			GiftCache.propInfos.clear();
			List<PropInfo> propInfos=queryUserPropResp.getPropInfos();
			GiftCache.propInfos.addAll(propInfos);
		}
		
		//返回对象到页面
		QueryUserPropRespEvent event = new QueryUserPropRespEvent();
		event.setQueryUserPropResp(queryUserPropResp);
		EventBus.getDefault().post(event);
	}
	
	/**
	 * 设置道具响应
	 * @param usePropResp
	 */
	public void onUsePropRespAsync(UsePropResp usePropResp){
		Logger.verbose("LiveService1","onUsePropRespAsync : " + usePropResp);
		Gson gson = new Gson();
		gson.toJson(usePropResp);
		if(LiveConstants.RESULT_REQ_OK.equals(usePropResp.getResult())){
			// After a prop is used successfully, the prop list is queried again so that GiftCache
			// reflects the change.
			FenberixLive1.getInstance().queryUserPropReq(true);
		}
	}

	public void onSetTopWheatReqAsync(SetTopWheatReq setTopWheatReq) {
		Logger.debug("LiveService1","onSetTopWheatReqAsync : " + setTopWheatReq);
		write(setTopWheatReq);
	}

	/**
	 * av/MixSpeakAacNotify
	 */
	public void onMixSpeakAacNotifyBackgroundThread(MixSpeakAacNotify mixSpeakAacNotify) {
		Logger.debug("LiveService1","onMixSpeakAacNotify : " + mixSpeakAacNotify);
		if(mixSpeakAacNotify.getData() != null && mixSpeakAacNotify.getData().length>0
				&& aacJetterBuffer != null 
				){
			PcmChunk pcmChunk = new PcmChunk();
			// The long timestamp is narrowed to int, so values past Integer.MAX_VALUE wrap and
			// show up negative in the jitter queue.
			pcmChunk.timestamp = (int) mixSpeakAacNotify.getTimestamp().longValue();
			pcmChunk.data = mixSpeakAacNotify.getData();
			aacJetterBuffer.dispatch(pcmChunk);
		}else{
			if(aacJetterBuffer == null){
				initJetterBuffer();
			}
		}
	}
	
	public void onHeartBeatChatroomRespAsync(HeartBeatChatroomResp heartBeatChatroomResp) {
		Logger.debug("LiveService1","onHeartBeatChatroomRespAsync : " + heartBeatChatroomResp);
	}
	
	/**
	 * Av/chatroom/HeartBeatAvReq
	 */
	public void onHeartBeatAvReqAsync(HeartBeatAvReq req) {
		// current time in milliseconds, modulo 30 days
		req.setSeqNo(System.currentTimeMillis()%2592000000L);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		write(req);
	}
	
	/**
	 * Av/chatroom/HeartBeatAvResp
	 */
	public void onHeartBeatAvRespAsync(HeartBeatAvResp resp) {
		Logger.debug("LiveService1","onHeartBeatAvRespAsync : " + resp);
		// Heartbeat replies whose sequence number is not above loginAvTime are skipped, so replies
		// stamped before the last av login don't produce a delay figure.
		if(resp.getSeqNo()!= null && resp.getSeqNo() > LiveService1.loginAvTime) {
			// Round-trip delay, computed on the same 30-day modulus the request used. If the reply
			// crosses a wrap, the value goes negative. Example: sent at 2591999900, received after
			// wrap at 100, giving 100 - 2591999900.
			long timeDelay = System.currentTimeMillis()%2592000000L -resp.getSeqNo().longValue();
			Logger.info("LiveService1","av timeDelay : "+timeDelay);
		}
	}

	/**
	 * Mix/mix/HeartBeatMixResp
	 */
	public void onHeartBeatMixRespAsync(HeartBeatMixResp heartBeatMixResp) {
		Logger.debug("LiveService1","onHeartBeatMixRespAsync : " + heartBeatMixResp);
	}
	
	
	public void onQuerySupportPriceListRespAsync(QuerySupportPriceListResp resp){
		if(resp != null &&LiveConstants.RESULT_REQ_OK.equals(resp.getResult())){
			// The price list is cleared on every successful reply, so an empty or null list from
			// the server leaves the list empty.
			SmsUtils.supportPriceList.clear();
			List<PriceStructInfo> structInfoList = resp.getPriceStructInfos();
			if(structInfoList != null && structInfoList.size() > 0 && SmsUtils.supportPriceList != null){
				SmsUtils.supportPriceList.addAll(structInfoList);
			}
		}
	}
	
	public void onRechargeByMsgReportServerRespAsync(RechargeByMsgReportServerResp resp){
		if(resp != null &&LiveConstants.RESULT_REQ_OK.equals(resp.getResult())){
			Logger.debug("LiveService1", "上报成功！");
		}
	}

	/**
	 * av/SpeakAacReq
	 */
	public void onSpeakAacReqBackgroundThread(SpeakAacReq speakAacReq) {
		write(speakAacReq);
	}

	/**
	 * av/SpeakAacResp
	 */
	public void onSpeakAacRespAsync(SpeakAacResp speakAacResp) {
		Logger.debug("LiveService1","onSpeakAacRespAsync : " + speakAacResp);
	}
	
	/**
	 * av/SpeakAmrReq
	 */
	public void onSpeakAmrReqBackgroundThread(SpeakAmrReq speakAmrReq) {
		write(speakAmrReq);
	}

	/**
	 * chatroom/chatroom/SetRoomParamReq
	 */
	public void onSetRoomParamReqAsync(SetRoomParamReq setRoomParamReq){
		Logger.debug("LiveService1","onSetRoomParamReqAsync : " + setRoomParamReq);
		write(setRoomParamReq);
	}

	

	/**
	 * chatroom/chatroom/SetRoomParamResp
	 */
	public void onSetRoomParamRespAsync(SetRoomParamResp setRoomParamResp){
		Logger.debug("LiveService1","onSetRoomParamRespAsync : " + setRoomParamResp);
	}
	
	/**
	 * chatroom/chatroom/SendPrivateMessageReq
	 */
	public void onSendPrivateMessageReqAsync(SendPrivateMessageReq req){
		Logger.debug("LiveService1","onSendPrivateMessageReqAsync : " + req);
		Long toyavid = null;
		// The target's fenberix id is found by a linear scan of the room user list, matching cp id.
		// If several users share a cp id, the first match in hash order wins.
		if(roomUserListMap != null && !roomUserListMap.isEmpty() && StringUtils.isNotEmpty(req.getCp_id())){
			Iterator<Map.Entry<Long, UserData>> it = roomUserListMap.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<Long, UserData> entry = it.next();
				Long key = entry.getKey();
				UserData userData = entry.getValue();
				Logger.debug("LiveService1", "userData val : " + userData);
				Logger.debug("LiveService1", "map key : " + key);
				if(req.getCp_id().equals(userData.getCpId())){
					toyavid = key;
					break;
				}
			}
		}

		// An unknown cp id, or an empty room list, is answered locally with a failed
		// SendPrivateMessageResp. No packet is sent in that case.
		if(toyavid != null && toyavid > 0){
			SendTextReq sendTextReq = new SendTextReq();
			sendTextReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
			sendTextReq.setToFenberixId(toyavid);
			sendTextReq.setData(req.getData());
			// Act 2 is what this handler uses for private text; the same SendTextReq carries the
			// sender's display extras in ext1.
			sendTextReq.setAct(Byte.valueOf((byte) 2));
			MessageExt messageExt = new MessageExt();
			messageExt.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
			messageExt.setMsgContentColor(FenberixLive1.msgContentColor);
			messageExt.setMedalIconUrl(FenberixLive1.medalIconUrl);
			messageExt.setRole(FenberixLive1.role);
			messageExt.setSex(FenberixLive1.userInfo.getSex().byteValue());
			messageExt.setMedalValue(FenberixLive1.medalGrade);
			messageExt.setVipLevel(FenberixLive1.vipLevel);
			messageExt.setVipTxtColor(FenberixLive1.vipTxtColor);
			sendTextReq.setExt1(messageExt);
			sendTextReq.setExt2(req.getExt2());
		    // A fresh sequence number and header are built here because this request is assembled
		    // locally, not received already built.
		    sendTextReq.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil.getModuleId(sendTextReq), TlvUtil.getMsgCode(sendTextReq)));
			write(sendTextReq);
		}else{
			SendPrivateMessageResp resp = new SendPrivateMessageResp();
			resp.setResult(-1L);
			resp.setMsg(YayaApplication.getContext().getString(R.string.user_not_in_room_or_not_exist));
			EventBus.getDefault().post(resp);
		}
	}

	/**
	 * chatroom/chatroom/SendPrivateMessageResp
	 */
	public void onSendPrivateMessageRespAsync(SendPrivateMessageResp resp) {
		Logger.debug("LiveService1","onSendPrivateMessageRespAsync : " + resp);
	}

	/**
	 * chatroom/chatroom/PrivateMessageNotify
	 */
	public void onPrivateMessageNotifyAsync(PrivateMessageNotify notify){
		// The notify is filled in place with the sender's room data, looked up by fenberix id, and
		// with the local user's own data as recipient. Any exception, for example missing user
		// info, is swallowed and leaves the notify partly filled.
		try {
			if(roomUserListMap != null && !roomUserListMap.isEmpty()){
				notify.setUserData(roomUserListMap.get(notify.getFenberixId()));

				UserData userData = new UserData();
				userData.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
				userData.setSignature(FenberixLive1.userInfo.getSignature());
				userData.setSex(Long.valueOf(FenberixLive1.userInfo.getSex().byteValue()));
				userData.setStar(FenberixLive1.userInfo.getStar());
				userData.setWealthName(FenberixLive1.medalName);
				userData.setWealth(FenberixLive1.medalGrade.intValue());
				userData.setWealthBkColor(FenberixLive1.msgContentColor);
				userData.setWealthUrl(FenberixLive1.medalIconUrl);
				userData.setVipGrade(FenberixLive1.vipLevel);
				userData.setCpExt1(FenberixLive1.cp_ext1);
				userData.setCpId(FenberixLive1.cp_id);
				userData.setCpAppid(FenberixLive1.appId);
				userData.setPersonalMedalIcon(FenberixLive1.userInfo.getPersonalMedalIcon());
				notify.setToUserData(userData);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * zline/zline/ZlineJoinReq
	 */
	public void onZlineJoinReqAsync(ZlineJoinReq req) {
		Logger.debug("LiveService1","onZlineJoinReqAsync : " + req);
		// An empty line id means opening the mic without a zline. This succeeds at once, and
		// isOpenNoZline tells closeLineMic to skip the leave request.
		if(StringUtils.isEmpty(req.getLineId())) {
			isOpenNoZline = true;
			OpenLineMicResp openLineMicResp = new OpenLineMicResp();
			openLineMicResp.setResult(0L);
			openLineMicResp.setMsg("");
			EventBus.getDefault().post(openLineMicResp);
		} else {
			isOpenNoZline = false;
			// The join request is sent only once per membership. Once joined, later opens go
			// straight to the open-audio request, after checking that a user is logged in.
			if(!this.isJoinZline) {
				write(req);
			} else {
				if(FenberixLive1.userInfo == null || FenberixLive1.userInfo.getFenberixId() == null || FenberixLive1.userInfo.getFenberixId() <= 0){
					OpenLineMicResp openLineMicResp = new OpenLineMicResp();
					openLineMicResp.setResult(-1L);
					openLineMicResp.setMsg(YayaApplication.getContext().getString(R.string.please_login_account));
					EventBus.getDefault().post(openLineMicResp);
				} else {
					zlineMicLogic.zlineOpenAudioReq();
				}
			}
		}
	}

	/**
	 * zline/zline/ZlineJoinResp
	 */
	public void onZlineJoinRespAsync(ZlineJoinResp resp) {
		Logger.debug("LiveService1","onZlineJoinRespAsync : " + resp);
		// Success marks the line as joined before opening audio. If the user is not logged in, the
		// join still stands and only the audio open is refused.
		if(LiveConstants.RESULT_REQ_OK.equals(resp.getResult())) {
			this.isJoinZline = true;
			if(FenberixLive1.userInfo == null || FenberixLive1.userInfo.getFenberixId() == null || FenberixLive1.userInfo.getFenberixId() <= 0){
				OpenLineMicResp openLineMicResp = new OpenLineMicResp();
				openLineMicResp.setResult(-1L);
				openLineMicResp.setMsg(YayaApplication.getContext().getString(R.string.please_login_account));
				EventBus.getDefault().post(openLineMicResp);
			} else {
				zlineMicLogic.zlineOpenAudioReq();
			}
		} else {
			// On a failed join the server's result and message are passed through unchanged to the
			// page.
			this.isJoinZline = false;
			OpenLineMicResp openLineMicResp = new OpenLineMicResp();
			openLineMicResp.setResult(resp.getResult());
			openLineMicResp.setMsg(resp.getMsg());
			EventBus.getDefault().post(openLineMicResp);
		}
	}

	/**
	 * zline/zline/ZlineOpenAudioReq
	 */
	public void onZlineOpenAudioReqAsync(ZlineOpenAudioReq zlineOpenAudioReq) {
		Logger.debug("LiveService1","onZlineOpenAudioReqAsync : " + zlineOpenAudioReq);
		write(zlineOpenAudioReq);
	}

	/**
	 * zline/zline/ZlineOpenAudioResp
	 */
	public void onZlineOpenAudioRespAsync(ZlineOpenAudioResp resp) {
		OpenLineMicResp openLineMicResp = new OpenLineMicResp();
		openLineMicResp.setResult(resp.getResult());
		openLineMicResp.setMsg(resp.getMsg());
		EventBus.getDefault().post(openLineMicResp);
	}

	/**
	 * zline/zline/ZlineLeaveReq
	 */
	public void onZlineLeaveReqAsync(ZlineLeaveReq req) {
		Logger.debug("LiveService1","onZlineLeaveReqAsync : " + req);
		write(req);
	}

	/**
	 * zline/zline/ZlineLeaveResp
	 */
	public void onZlineLeaveRespAsync(ZlineLeaveResp resp) {
		Logger.debug("LiveService1","onZlineLeaveRespAsync : " + resp);
		if(resp != null && LiveConstants.RESULT_REQ_OK.equals(resp.getResult())) {
		}
	}
	
	/**
	 * 关闭连麦
	 * @param isLeaveReq 是否发退出连麦请求
	 */
	public void closeLineMic(boolean isLeaveReq){
		// Mic state is cleared before any leave request is sent. This keeps the flags reset even
		// if no request goes out.
		isOpenMixMic = false;
		FenberixLive1.isOpenLineMicReq = false;
		if(audioRecordService != null && !this.isStartLive){
			audioRecordService.stopRecording();
		}

		isZlineVoiceData = false;
		// isJoinZline is cleared only when a leave is requested. Otherwise the membership is kept,
		// and the next open skips the join.
		if(isLeaveReq) {
			isJoinZline = false;
		}
		// A mic opened without a zline has nothing to leave, so this branch only resets the flag.
		if(isOpenNoZline) {
			isOpenNoZline = false;
		} else {
			// A leave request is sent only when isJoinZline is false, meaning isLeaveReq was true
			// or the line was never joined.
			if(FenberixLive1.userInfo != null && !isJoinZline){
				zlineMicLogic.zlineLeaveReq(FenberixLive1.userInfo.getFenberixId());
			}
		}
	}
}
