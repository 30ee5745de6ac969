package com.fenberix.live.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.fenberix.audio.AudioRecordService;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.codec.manager.SecondaryVideoCodecManager;
import com.fenberix.jitter.PcmJitterQueue;
import com.fenberix.jitter.SecondaryVideoRecvQueue;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.ReconnectRoomEvent;
import com.fenberix.live.sdk.lib.utils.ExceptionUtil;
import com.fenberix.live.sdk.lib.utils.NetworkUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.logic.Avtran1Logic;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.listener.event.LxChairUserInfo;
import com.fenberix.live.sdk.logic.listener.event.OpenLineMicRespEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomCurrentChairInfoNotifyEvent;
import com.fenberix.network.http.json.ComJsonResp;
import com.fenberix.network.http.json.model.GetRoomPeopleCountResp;
import com.fenberix.network.protocol.packet.access.ImChatUserInfo;
import com.fenberix.network.protocol.packet.avtran1.ResetTypeResp;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlResp;
import com.fenberix.network.protocol.packet.chatroom.RoomAnchorListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoReq;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoResp;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.SpeakUser;
import com.fenberix.network.protocol.packet.chatroom.zline.OpenLineMicResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineP2PInviteMicNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUploadAmrDataReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVoiceDataNotify;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.PwPropLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyStatusNotify;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryPlayGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.XRoomMsg;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.service.YayaService;

import com.common.util.log.core.Logger;
import de.greenrobot.event.EventBus;
import java.util.List;

/**直播相关处理
 */
public class LiveService1 {
	
	/** 房间请求登录状态 */
	public static  boolean isLoinRooming = false;
	
	/** 是否登录了小视屏 */
	public static  boolean isLoginSmallVoice = false;
	
	/**人声通话语音解码播放*/
	public static PcmJitterQueue aacJetterBuffer = null;
	
	private Context context;
	private LiveLogic liveLogic;
	private CodecListener codecListener;
	private String currentRoomKey;
	
	/**录音服务*/
	private AudioRecordService audioRecordService;
	
	private SecondaryVideoRecvQueue queue1;
	
	private Avtran1Logic antran1Logic;
	
	private boolean isSupportVideo;
	
	private boolean isKick;
	
	private Long kickRoomId;
	
	boolean isOpenNoZline;
	
	private boolean isJoinZline;
	
	
	/**发送语音到服务器*/
	public void onZlineUploadAmrDataReqBackgroundThread(ZlineUploadAmrDataReq zlineUploadAmrDataReq){
		write(zlineUploadAmrDataReq);
	}
	
	boolean isZlineVoiceData;
	/**接收服务器语音解码播放*/
	public void onZlineVoiceDataNotifyBackgroundThread(ZlineVoiceDataNotify zlineVoiceDataNotify) {
		// Voice data is handled only while a line mic has been opened successfully or a zline has
		// been joined; at any other time packets are dropped.
		if (isZlineVoiceData || isJoinZline) {
			// Empty payloads are ignored. When the jitter buffer does not exist yet, this packet
			// is not played; it only triggers creation of the buffer, so playback starts with the
			// next packet.
			if(zlineVoiceDataNotify.getData() != null && zlineVoiceDataNotify.getData().length >0 && aacJetterBuffer != null){
				PcmChunk c = new PcmChunk();
				// The Long timestamp is narrowed to int, so values above the int range wrap
				// around.
				c.timestamp = (int)zlineVoiceDataNotify.getTimestamp().longValue();
				c.data = zlineVoiceDataNotify.getData();
				aacJetterBuffer.dispatch(c);
			}else if(aacJetterBuffer == null){
				initJetterBuffer();
			}
		}
	}
	
	public void onZlineP2PInviteMicNotifyAsync(ZlineP2PInviteMicNotify event){
	}
	
	/**
	 * 开启随机音麦
	 */
	public void onOpenLineMicRespAsync(OpenLineMicResp openLineMicResp){
		Logger.debug("LiveService1", "onOpenLineMicRespAsync : " + openLineMicResp);
		
		// Only a response to a request this client marked as pending is handled, and the flag is
		// cleared first, so a repeated or unsolicited response posts no event and does not start
		// recording again.
		if(FenberixLive1.isOpenLineMicReq){
			FenberixLive1.isOpenLineMicReq = false;
			if (LiveConstants.RESULT_REQ_OK.equals(openLineMicResp.getResult())) {
				
				// 人声通话时不开启单路的语音通话连接
				if (!isOpenNoZline) {
					isZlineVoiceData = true;
				}
				
				// The recorder is created once and then reused, so later successful responses only
				// call startRecording again.
				if(audioRecordService == null){
					audioRecordService = new AudioRecordService(FenberixLive1.context, codecListener);
				}
				audioRecordService.startRecording();
			}else{
				// A failed response clears both voice flags, so incoming voice data stops being
				// played.
				isOpenNoZline = false;
				isZlineVoiceData = false;
			}
			
			OpenLineMicRespEvent event = new OpenLineMicRespEvent();
			event.setResp(openLineMicResp);
			EventBus.getDefault().post(event);
		}
	}
	
	/**
	 * 音麦修改个人信息
	 * @param roomModifyUserInfoReq
	 */
	public void onRoomModifyUserInfoReqAsync(RoomModifyUserInfoReq roomModifyUserInfoReq){
		Logger.debug("LiveService1", "onLoginRoomReq : " + roomModifyUserInfoReq);
		
		boolean isNetworkConnected = NetworkUtil.isNetworkConnected(FenberixLive1.context);
		
		if(!isNetworkConnected){
			RoomModifyUserInfoResp roomModifyUserInfoResp = new RoomModifyUserInfoResp();
			roomModifyUserInfoResp.setResult(-3L);//网络未连接，返回-3错误码
			roomModifyUserInfoResp.setMsg(context.getString(R.string.network_fail));//网络连不通
			EventBus.getDefault().post(roomModifyUserInfoResp);
		}else{
			write(roomModifyUserInfoReq);
		}
	}
	public void onRoomModifyUserInfoRespAsync(RoomModifyUserInfoResp roomModifyUserInfoResp){
		Logger.debug("LiveService1", "onRoomModifyUserInfo : " + roomModifyUserInfoResp);
		if (LiveConstants.RESULT_OK.equals(roomModifyUserInfoResp.getResult())) {
			Logger.debug("LiveService1", "onRoomModifyUserInfo : 同步成功");
		}else{
			Logger.debug("LiveService1", "onRoomModifyUserInfo : " + roomModifyUserInfoResp.getMsg());
		}
	}
	
	
	public void onLoginAv1ReqAsync(com.fenberix.network.protocol.packet.avtran1.LoginAvReq loginAvReq){
		Logger.debug("LiveService1", "onLoginAv1Req : " + loginAvReq);
		// The login is sent only for a positive room id, and never for the room this client was
		// kicked from while isKick is set; otherwise the request is dropped silently.
		if(loginAvReq.getRoomId() != null && loginAvReq.getRoomId() > 0 && !(isKick && loginAvReq.getRoomId().equals(kickRoomId))){
			// The requested audio/video type is recorded before the reply arrives, so it stays set
			// even if the login later fails.
			FenberixLive1.audioVideoType1 = loginAvReq.getAudioVideoType().byteValue();
			write(loginAvReq);
		}
	}
	
	public void onLoginAv1RespAsync(com.fenberix.network.protocol.packet.avtran1.LoginAvResp loginAvResp){
		Logger.debug("LiveService1", "onLoginAv1Resp : " + loginAvResp);
		if (LiveConstants.RESULT_OK.equals(loginAvResp.getResult())) {
			isLoginSmallVoice = true;
			// Any earlier receive queue is drained and stopped before a new one is built, so a
			// repeated successful login never leaves two queues running.
			if (null != queue1) {
				queue1.clear();
				queue1.stop();
				queue1 = null;
			}
			queue1 = new SecondaryVideoRecvQueue(0, 300);
			SecondaryVideoCodecManager.init();
		}else{
			Logger.debug("LiveService1", "onLoginAv1Resp is failed : " + loginAvResp.getMsg());
		}
	}
	
	public void onLogoutAv1ReqAsync(com.fenberix.network.protocol.packet.avtran1.LogoutAvReq logoutAvReq){
		Logger.debug("LiveService1", "onLogoutAv1Req : " + logoutAvReq);
		// The logged-in flag is cleared and the request is sent before local teardown, so video
		// packets arriving meanwhile find queue1 null and are dropped.
		isLoginSmallVoice = false;
		write(logoutAvReq);
		if (null != queue1) {
			queue1.clear();
			queue1.stop();
			queue1 = null;
		}
		if (null != SecondaryVideoCodecManager.getInstance()) {
			SecondaryVideoCodecManager.getInstance().release();
		}
		// Resets the secondary audio/video type to 4 after logout.
		FenberixLive1.audioVideoType1 = 4;
	}
	
	public void onLogoutAv1RespAsync(com.fenberix.network.protocol.packet.avtran1.LogoutAvResp logoutAvResp){
		Logger.debug("LiveService1", "onLogoutAv1Resp : " + logoutAvResp);
	}
	
	public void onResetType1ReqAsync(com.fenberix.network.protocol.packet.avtran1.ResetTypeReq resetTypeReq){
		Logger.debug("LiveService1", "onResetType1Req : " + resetTypeReq);
		write(resetTypeReq);
	}
	
	public void onResetType1RespAsync(ResetTypeResp resetTypeResp){
		Logger.debug("LiveService1", "onResetType1Resp : " + resetTypeResp);
		if (LiveConstants.RESULT_OK.equals(resetTypeResp.getResult())) {
			FenberixLive1.audioVideoType1 = resetTypeResp.getAudioVideoType().byteValue();
		}else{
			Logger.debug("LiveService1", "onResetType1Resp is failed : " + resetTypeResp.getMsg());
		}
		
	}
	
	
	public void onResetTypeRespAsync(com.fenberix.network.protocol.packet.avtran.ResetTypeResp resetTypeResp){
		Logger.debug("LiveService1", "onResetType1Resp : " + resetTypeResp);
		if (LiveConstants.RESULT_OK.equals(resetTypeResp.getResult())) {
			FenberixLive1.audioVideoType = resetTypeResp.getAudioVideoType().byteValue();
		}else{
			Logger.debug("LiveService1", "onResetType1Resp is failed : " + resetTypeResp.getMsg());
		}
		
	}
	
	public void onVideo1NotifyBackgroundThread(com.fenberix.network.protocol.packet.avtran1.VideoNotify videoNotify) {
		// Video packets are queued only after a successful login has created the queue and while
		// video is supported; all others are discarded.
		if (null != queue1 && isSupportVideo) {
			queue1.enqueue(videoNotify);
		}
	}
	
	public void onHeartBeatAv1RespAsync(com.fenberix.network.protocol.packet.avtran1.HeartBeatAvResp heartBeatAvResp) {
		Logger.debug("LiveService1", "onHeartBeatAv1RespAsync : " + heartBeatAvResp);
	}
	
	
	
	public void onProxyStatusNotifyAsync(ProxyStatusNotify statusNotify) {
		Logger.info("LiveService1", "视频：onProxyStatusNotify : " + statusNotify);
		try {
			// Reconnect handling runs only while a room login is in progress, a notification has
			// join equal to 0, and a positive current room id is known.
			if (isLoinRooming) {
				if (0 == statusNotify.getJoin().byteValue() && null != FenberixLive1.currentRoomId
						&& 0 < FenberixLive1.currentRoomId && null != statusNotify.getSvrtype()) {
					// The service type decides what is redone: 1 logs into the room again, 2 logs
					// into video again, 21 logs into the small video again only in room type 3,
					// and 7 closes the line mic.
					if (1 == statusNotify.getSvrtype().byteValue()) {
						Logger.info("LiveService1", "视频：onProxyStatusNotify : 重新登录房间");
						liveLogic.loginRoom(FenberixLive1.currentRoomId, currentRoomKey);
					}else if (2 == statusNotify.getSvrtype().byteValue()) {
						Logger.info("LiveService1", "视频：onProxyStatusNotify : 重新登录视频");
						liveLogic.loginAv(FenberixLive1.currentRoomId);
					}else if (4 == statusNotify.getSvrtype().byteValue() 
								|| 3 == statusNotify.getSvrtype().byteValue()
							) {
						// 这两种服务类型不需要重新登录
					}else if ( 21 == statusNotify.getSvrtype().byteValue()) {
						if (3 == FenberixLive1.currentRoomType) {
							Logger.info("LiveService1", "视频：onProxyStatusNotify : 重新登录小视屏");
							antran1Logic.loginAv(FenberixLive1.currentRoomId);
						}
					}else if (7 == statusNotify.getSvrtype().byteValue()) {
						closeLineMic(true);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void onReconnectRoomEventAsync(ReconnectRoomEvent event){
		
		Logger.info("LiveService1", "视频掉线重连：onReconnectRoomEventAsync");
		// The line mic is closed before logging in again, so no decoding from the old session
		// carries over.
		closeLineMic(true);
		if(null != FenberixLive1.currentRoomId && 0 < FenberixLive1.currentRoomId){
			liveLogic.loginRoom(FenberixLive1.currentRoomId, currentRoomKey);
		}
	}
	
	
	public void onQueryItemCartoonUrlRespAsync(QueryItemCartoonUrlResp urlResp){
		Logger.debug("LiveService1",  "onQueryItemCartoonUrlRespAsync : " + urlResp);
	}
	
	//查询
	public void onQueryPlayGiftsRespMainThread(QueryPlayGiftsResp resp) {
		if (null != resp && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			List<PlayGiftInfo> infos = resp.getPlayGiftInfos();
			if (null != infos) {
				// The shared gift list is replaced as a whole, and only when the response holds a
				// list; a null list keeps the previous contents.
				PwPropLogic.playGiftInfos.clear();
				PwPropLogic.playGiftInfos.addAll(infos);
			}
		}
	}
	
	/**
	 *    获取房间当前上麦人
	 * @param mRoomAnchorListNotify
	 */
	public void onRoomAnchorListNotifyAsync(RoomAnchorListNotify mRoomAnchorListNotify){
		Logger.debug("LiveService1", "onRoomAnchorListNotify : " + mRoomAnchorListNotify);
		if (null != mRoomAnchorListNotify.getSpeakUserList() && 0 < mRoomAnchorListNotify.getSpeakUserList().size()) {
			// Only the first speaker in the list is used. A null first entry is treated as nobody
			// on the mic.
			if (null != mRoomAnchorListNotify.getSpeakUserList().get(0)) {//上麦
				//如果音锁ID不同之前的，就需要把之前的解码close掉
				if (!StringUtils.equals(FenberixLive1.lineId, ((SpeakUser) mRoomAnchorListNotify.getSpeakUserList().get(0)).getLineId())) {
					closeLineMic(true);
				}
				FenberixLive1.speakerId = ((SpeakUser) mRoomAnchorListNotify.getSpeakUserList().get(0)).getFenberixId();
				FenberixLive1.lineId = ((SpeakUser) mRoomAnchorListNotify.getSpeakUserList().get(0)).getLineId();
				liveLogic.queryUserInfo(FenberixLive1.speakerId);
			}else{//没人在麦上
				FenberixLive1.speakerId = null;
				FenberixLive1.lineId = null;
				
				RoomCurrentChairInfoNotifyEvent event = new RoomCurrentChairInfoNotifyEvent();
				// Only this no-speaker branch asks listeners to query user info; the empty-list
				// branch below leaves that flag unset.
				event.setIsNeedQueryUserInfo(true);
				
				ImChatUserInfo userInfo = new ImChatUserInfo();
				// A fenberix id of 0 marks an empty chair for listeners.
				userInfo.setFenberixId(0L);
				event.setUserInfo(userInfo);
				EventBus.getDefault().post(event);
				
				closeLineMic(true);//mic off
			}
		}else{//没人在麦上
			FenberixLive1.speakerId = null;
			FenberixLive1.lineId = null;
			
			RoomCurrentChairInfoNotifyEvent event = new RoomCurrentChairInfoNotifyEvent();
			ImChatUserInfo userInfo = new ImChatUserInfo();
			userInfo.setFenberixId(0L);
			event.setUserInfo(userInfo);
			EventBus.getDefault().post(event);
			
			closeLineMic(true);//mic off
			
			
		}
	}
	
	/**
	 * 用于协议包解析
	 * 注意，此处ProxySccResp是外层的封装类，没有具体业务相关内容。真正内容由uuid来区分：
	 * uuid以-开头为json协议，以+开头为tlv协议。
	 * @param httpResp
	 */
	public void onProxySccRespAsync(final ProxySccResp httpResp) {
		Logger.debug("LiveService1", "onProxySccRespAsync : " + httpResp);
		if (AppConstants.CODE_SUCCESS.equals(httpResp.getResult())) {
			
			// The first character of the uuid selects the payload format: "-" means JSON and "+"
			// means TLV. Any other prefix is ignored.
			if (httpResp.getUuid().startsWith("-")) {//json协议
				if (httpResp.getPacket() == null || httpResp.getPacket().length <= 0) {
					return;
				}
				try {
					byte[] rsp = httpResp.getPacket();
					
					String content = new String(rsp, "UTF-8");//rsp是json格式
					Logger.debug("LiveService1", "onProxySccRespAsync : content = " + content);
					
					// Only command 31001 (room people count) is handled; other commands are parsed
					// and then dropped.
					ComJsonResp comJsonResp = new Gson().fromJson(content, ComJsonResp.class);
					Logger.debug("LiveService1", "ComJsonResp : " + comJsonResp);
					
				switch (comJsonResp.getCMD()) {
					case 31001:/*获取房间人数*/
						
						GetRoomPeopleCountResp getRoomPeopleCountResp = null;
						
						if (null != comJsonResp.getOBJ() && StringUtils.isNotEmpty(comJsonResp.getOBJ().toString())) {
							Logger.debug("LiveService1", "comJsonResp.getOBJ().toString() : " + comJsonResp.getOBJ().toString());
							
							// OBJ is serialised back to JSON and then parsed again so the generic
							// object becomes a typed response.
							String jsonStr = new Gson().toJson(comJsonResp.getOBJ());
							Logger.debug("LiveService1", "CreateTeamResp jsonStr : " + jsonStr);
							
							getRoomPeopleCountResp = new Gson().fromJson(jsonStr, GetRoomPeopleCountResp.class);
						}
						
						// An empty or missing OBJ still yields a response object, so listeners
						// always get the code and error message from the outer JSON.
						if (null == getRoomPeopleCountResp) {
							getRoomPeopleCountResp = new GetRoomPeopleCountResp();
						}
						
						getRoomPeopleCountResp.setResult(comJsonResp.getCODE());
						getRoomPeopleCountResp.setMsg(comJsonResp.getERROR());
						Logger.debug("LiveService1", "CreateTeamResp : " + getRoomPeopleCountResp);
						
						EventBus.getDefault().post(getRoomPeopleCountResp);
					break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}else if (httpResp.getUuid().startsWith("+")) {//tlv协议
				try {
					// Every TLV payload is decoded as a room history response, whatever it
					// contains.
					TlvSignal roomHistoryMsgResp = TlvCodecUtil.decodeTlvSignal(httpResp.getPacket(), RoomHistoryMsgResp.class, 
							YayaService.tlvStore.getTlvFieldMeta(RoomHistoryMsgResp.class),YayaService.tlvStore);
					EventBus.getDefault().post((TlvSignal)roomHistoryMsgResp);
				} catch (Exception e) {
					Logger.error("LiveService1", "onProxyEsbResp decodeTlvSignal is error : " + ExceptionUtil.getStackTrace(e));
				}
			}
			
		}else{//调用失败
			if (httpResp.getUuid().startsWith("-")) {//json协议
			}
		}
	}	
	
	// 获取房间历史消息返回值
	public void onRoomHistoryMsgRespAsync(RoomHistoryMsgResp roomHistoryMsgResp) {
			Logger.debug("LiveService1", "获取房间历史消息返回:" + roomHistoryMsgResp);
		try {
			if (roomHistoryMsgResp != null) {
				//房间消息
				List<XRoomMsg> xRoomMsgList = roomHistoryMsgResp.getxRoomMsg();
				if(null != xRoomMsgList) {
					// Walks the list from the last entry to the first, so messages are posted in
					// reverse list order and historyMsgIndex ends up holding the index of the
					// first entry in the list.
					for (int i = (xRoomMsgList.size() - 1); i >= 0; i--) {
						XRoomMsg xRoomMsg = xRoomMsgList.get(i);
						if(null != xRoomMsg){
							RoomTextNotify roomTextNotify = xRoomMsg.getData();
							Long msgIndex = xRoomMsg.getIndex();
							roomTextNotify.setSeqNo(msgIndex);
							FenberixLive1.historyMsgIndex = msgIndex;
							Logger.debug("LiveService1","获取房间历史消息返回:" + FenberixLive1.historyMsgIndex);
							if (null != roomTextNotify) {
								EventBus.getDefault().post((RoomTextNotify)roomTextNotify);
							}
						}
					}
					
					// When the response reports at least one message, the stored index is moved
					// one past the last value set by the loop; for example, entries indexed 40..49
					// leave historyMsgIndex at 41, because entry 40 is handled last.
					if(roomHistoryMsgResp != null && roomHistoryMsgResp.getCount() >= 1){
						FenberixLive1.historyMsgIndex++;
						Logger.error("LiveService1","获取房间历史消息返回:" + FenberixLive1.historyMsgIndex);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	  public void onQueryUserInfoRespAsync(QueryUserInfoResp response) {
	    	Logger.debug("LiveService1", "离线查询用户信息：" + response.toString());
	    	if (null != response && AppConstants.CODE_SUCCESS.equals(response.getResult())) {
	    		
	    		QueryUserInfo queryUserInfo = response.getQueryUserInfo();
	    		
	    		// The chair info is updated only when the returned user is the current ykSpeakId;
	    		// replies for any other user are ignored.
	    		if(null != FenberixLive1.ykSpeakId && FenberixLive1.ykSpeakId.equals(queryUserInfo.getFenberixId())){
	    			
	    			ImChatUserInfo ImChatUserInfo = new ImChatUserInfo();
	    			ImChatUserInfo.setFenberixId(queryUserInfo.getFenberixId());
	    			ImChatUserInfo.setPhone(queryUserInfo.getPhone());
	    			ImChatUserInfo.setNickName(queryUserInfo.getNickName());
	    			ImChatUserInfo.setSex(queryUserInfo.getSex());
	    			ImChatUserInfo.setBirthday(queryUserInfo.getBirthday());
	    			ImChatUserInfo.setIconUrl(queryUserInfo.getIconUrl());
	    			ImChatUserInfo.setSignature(queryUserInfo.getSignature());
	    			ImChatUserInfo.setBirthProvince(queryUserInfo.getBirthday());
	    			ImChatUserInfo.setIntro(queryUserInfo.getComment());
	    			ImChatUserInfo.setStar(queryUserInfo.getStar());
	    			ImChatUserInfo.setHobby(queryUserInfo.getHobby());
	    			ImChatUserInfo.setWeixin(queryUserInfo.getWeixinName());
	    			
	    			// The shared chair info is stored before listeners are notified, so they can
	    			// read it when the event arrives.
	    			FenberixLive1.chairInfo = ImChatUserInfo;
	    			
	    				try {
	    					//房间当前麦序用户信息变
	    					LxChairUserInfo lxChairUserInfo = new LxChairUserInfo();
	    					lxChairUserInfo.setUserInfo(ImChatUserInfo);
	    					EventBus.getDefault().post(lxChairUserInfo);
	    				} catch (Exception e) {
	    					
	    				}	    			
	    		}
	    		
	    	}
	    	
	    }



	
}
