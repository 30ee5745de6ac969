package com.fenberix.live.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.base.log.core.util.Logger;
import com.fenberix.jitter.FrameCodec;
import com.fenberix.jitter.PcmJitterQueue;
import com.fenberix.jitter.VideoRecvQueue;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GetEntityGiftReqEvent;
import com.fenberix.live.sdk.event.GetFunnyInfoReqEvent;
import com.fenberix.live.sdk.event.GetGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetLabaInfoReqEvent;
import com.fenberix.live.sdk.event.GetLuckyInfoReqEvent;
import com.fenberix.live.sdk.event.GetPersonGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetSpecialInfoReqEvent;
import com.fenberix.live.sdk.event.UpdateGiftInfoEvent;
import com.fenberix.live.sdk.lib.gift.GiftCache;
import com.fenberix.live.sdk.lib.model.GetGiftInfoResp;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.logic.listener.event.GetFunnyGiftInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetGiftInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetLabaInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetLuckyInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetPwPsGiftInfosRespEvent;
import com.fenberix.audio.AudioPlaybackService2;
import com.fenberix.audio.AudioRecordService;
import com.fenberix.audio.AudioServiceManager;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.codec.manager.VideoCodecManager;
import com.fenberix.network.http.HttpRequester;
import com.fenberix.network.protocol.packet.access.GetPlayListReq;
import com.fenberix.network.protocol.packet.access.GetPlayListResp;
import com.fenberix.network.protocol.packet.avtran.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran.LoginAvResp;
import com.fenberix.network.protocol.packet.avtran.LogoutAvReq;
import com.fenberix.network.protocol.packet.avtran.LogoutAvResp;
import com.fenberix.network.protocol.packet.avtran.ResetTypeReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAacNotify;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrNotify;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;
import com.fenberix.network.protocol.packet.avtran.codes.AvMessageTypes;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.sdk.actual.logic.codec.AVEncoder;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.util.HeartbeatManager;

import de.greenrobot.event.EventBus;

public class LiveService1 {
	private Context context;
	private AudioRecordService audioRecordService;
	private AudioPlaybackService2 audioPlaybackService;
	private VideoRecvQueue queue;

	/**是否被踢出房间**/
	private boolean isKick;
	private Long kickRoomId;//踢出房间id

	/**最近一次登陆视频的时间**/
	public static long loginAvTime;

	/**是否可以直播**/
	private boolean isSupportVideo = false;
	private boolean isChangeLiveSize = false;
	
	/**视频宽度**/
	private int liveVideoWidth;
	/**视频高度**/
	private int liveVideoHeight;

	/**AVEncoder是否已初始化**/
	private boolean isInitAVEncoder = false;

	private int countTime;
	
	/**接收i直播数据**/
	boolean isZlineVoiceData = false;
	/**是否加入Zline**/
	private boolean isJoinZline = false;

	private CodecListener codecListener;

	public void onLoginAvReqAsync(LoginAvReq req) {
		Logger.log("LiveService1", "onLoginAvReq : " + req);
		// A null or non-positive room id never reaches write(). Instead a LoginRoomResp with
		// result -1 is posted, so listeners waiting on the room login still get an answer.
		if (req.getRoomId() == null || req.getRoomId() <= 0) {
			LoginRoomResp event = new LoginRoomResp();
			event.setResult(-1L);
			event.setMsg(context.getString(R.string.nothingness_room_umber));
			EventBus.getDefault().post(event);
			return;
		}
		// A kicked user is refused only for the room they were kicked from. Logging into any other
		// room falls through to the else branch and sends the request.
		if (isKick && req.getRoomId().equals(kickRoomId)) {
			LoginRoomResp event = new LoginRoomResp();
			event.setResult(-1L);
			event.setMsg(context.getString(R.string.get_out_tip));
			EventBus.getDefault().post(event);
		}
		else {
			FenberixLive1.audioVideoType = req.getSetType();
			write(req);
		}
	}

	public void onLoginAvRespAsync(LoginAvResp resp) {
		// countTime is reset to 1 before the result check, so it is reset even when the login
		// fails.
		countTime = 1;
		Logger.log("LiveService1", "onLoginAvResp : " + resp);
		if (!LiveConstants.RESULT_OK.equals(resp.getResult())) {
			Logger.log("LiveService1", "onLoginAvResp is failed : " + resp.getMsg());
			return;
		}
		// The jitter buffer is rebuilt on every successful login. The flush that follows runs on
		// the new, empty buffer, not on the old one.
		initJetterBuffer();
		
		
		if (aacJetterBuffer != null) {
			aacJetterBuffer.flush();
		}
		
		if (AudioServiceManager.getInstance() != null) {
			AudioServiceManager.getInstance().clearAacQueue();
		}
		// The queued AAC data is cleared and isInit is zeroed before the audio manager is released
		// and re-created. This keeps the new session from playing audio left over from the last
		// one.
		LiveConstants.isInit=0;
		
		
		// 回收资源
		if (AudioServiceManager.getInstance() != null) {
			AudioServiceManager.getInstance().release();
		}

		if (audioRecordService == null) {
			audioRecordService = new AudioRecordService(FenberixLive1.context, codecListener);
		}

		AudioServiceManager.init();
		
		
		
		// The old video queue is stopped and dropped before a new one is made, so only one
		// VideoRecvQueue instance is kept by this class.
		if (queue != null) {
			queue.clear();
			queue.stop();
			queue = null;
		}
		queue = new VideoRecvQueue(0, 300);
		VideoCodecManager.init();
		
		// An exception from releasing the old playback service is swallowed on purpose. The
		// reference is nulled and a new service is built either way.
		try {
			if (audioPlaybackService != null) {
				audioPlaybackService.release();
			}
		}
		catch (Exception e) {
		}
		audioPlaybackService = null;
		
	
		audioPlaybackService = new AudioPlaybackService2(FenberixLive1.context, true);
	
		
		// Login time is kept as milliseconds modulo 2592000000 (30 days), so it stays well inside
		// 32 bits' worth of range. For example, 2592000005 stores as 5. Logout resets it to 0.
		loginAvTime = System.currentTimeMillis() % 2592000000L;
		HeartbeatManager.start();
	}

	public void onLogoutAvReqAsync(LogoutAvReq req) {
		Logger.log("LiveService1", "onLogoutAvReq : " + req);
		// The heartbeat is stopped and loginAvTime is zeroed before the logout request is written.
		// Teardown then runs at once, without waiting for LogoutAvResp.
		HeartbeatManager.stop();
		loginAvTime = 0;
		write(req);
		

		if (aacJetterBuffer != null) {
			aacJetterBuffer.stop();
			aacJetterBuffer = null;
		}
		if (AudioServiceManager.getInstance() != null) {
			AudioServiceManager.getInstance().clearAacQueue();
		}
		LiveConstants.isInit=0;
		
		if (AudioServiceManager.getInstance() != null) {
			AudioServiceManager.getInstance().release();
		}
		if (queue != null) {
			queue.clear();
			queue.stop();
			queue = null;
		}
		if (VideoCodecManager.getInstance() != null) {
			VideoCodecManager.getInstance().release();
		}
		// Both audio/video type fields go back to 10 on logout. Login overwrites
		// FenberixLive1.audioVideoType with the type from the request.
		FenberixLive1.audioVideoType = 10;
		LiveConstants.screenAudioVideoType = 10;
		
		try {
			if (audioPlaybackService != null) {
				audioPlaybackService.release();
			}
		}
		catch (Exception e) {
		}
		audioPlaybackService = null;
		
		if (AVEncoder.getInstant() != null) {
			AVEncoder.getInstant().Release();
		}
		
		isInitAVEncoder = false;
		isChangeLiveSize = false;
		// The live size is reset to 288x512 here. isChangeLiveSize and isInitAVEncoder are
		// cleared, so the next session starts from these values.
		liveVideoWidth = 288;
		liveVideoHeight = 512;
	}

	public void onLogoutAvRespAsync(LogoutAvResp resp) {
		Logger.log("LiveService1", "onLogoutAvResp : " + resp);
	}
	
	public void onResetTypeReqAsync(ResetTypeReq req) {
		Logger.log("LiveService1", "onResetTypeReq : " + req);
		write(req);
	}

	/**
	 * Voice kind KIND_FIFTY is decoded as AMR through the playback service. Any kind below
	 * KIND_HUNDRED_ONE, or no kind at all, goes to the AAC jitter buffer. Higher kinds are
	 * dropped.
	 */
	public void onSpeakAacNotifyBackgroundThread(SpeakAacNotify notify) {
		if (notify.getVoice() != null && notify.getVoice() == AvMessageTypes.KIND_FIFTY) {
			if(notify.getData() != null && notify.getData().length > 0 && audioPlaybackService!=null)
			{
				audioPlaybackService.decodeAmr(notify.getData(), notify.getTimestamp());
			}
		}
		else if (notify.getVoice() == null || notify.getVoice().byteValue() < AvMessageTypes.KIND_HUNDRED_ONE.byteValue()) {
			// AAC is only buffered when neither Zline flag is set.
			if(!isZlineVoiceData && !isJoinZline){
				if(notify.getData() != null && notify.getData().length > 0 && aacJetterBuffer != null)
				{
					PcmChunk pcmChunk = new PcmChunk();
					// The Long timestamp is cut to an int for PcmChunk.
					pcmChunk.timestamp = notify.getTimestamp().intValue(); 
					pcmChunk.data = notify.getData();
					aacJetterBuffer.dispatch(pcmChunk);
				}
				else if(aacJetterBuffer == null)
				{
					initJetterBuffer();
				}
			}
		}
	}



	public void onSpeakAmrNotifyBackgroundThread(SpeakAmrNotify notify) {
		// AMR notifies are ignored while Zline voice data is being received.
		if(!isZlineVoiceData){
			if(notify.getData() != null && notify.getData().length > 0 && audioPlaybackService!=null)
			{
				audioPlaybackService.decodeAmr(notify.getData(), notify.getTimestamp());
			}
		}

	}
	
	/**
	 * This does the same as aacJetterBufferCallBack.handleFrame, but for chunks that are handed in
	 * directly rather than through the jitter buffer.
	 */
	public void onVoiceBeanBackgroundThread(PcmChunk pcmChunk){
		if(pcmChunk.data != null){
			LiveConstants.iVoicePlay = pcmChunk.timestamp;
			if(AudioServiceManager.getInstance() != null)
			{
				AudioServiceManager.getInstance().writeAacData(1, pcmChunk.data);
			}
		}
	}

	/**
	 * The buffer is static, so all LiveService1 instances share one AAC jitter buffer.
	 */
	public static PcmJitterQueue aacJetterBuffer = null;
	
	/**
	 * Any existing buffer is stopped before it is replaced, so two buffers never feed the audio
	 * manager at the same time.
	 */
	public static void initJetterBuffer() {
		if (aacJetterBuffer != null) {
			aacJetterBuffer.stop();
			aacJetterBuffer = null;
		}
		aacJetterBuffer = new PcmJitterQueue(5, 300, aacJetterBufferCallBack,2 );
	}
	
	/**
	 * The jitter buffer sends its frames here. The timestamp is written to iVoicePlay and the data
	 * goes to AAC channel 1. Chunks with null data are skipped.
	 */
	public static FrameCodec aacJetterBufferCallBack =new FrameCodec() {
		
		@Override
		public void handleFrame(PcmChunk pane) {
			if(pane.data != null)
			{
				LiveConstants.iVoicePlay=pane.timestamp;
				if(AudioServiceManager.getInstance() != null)
				{
					AudioServiceManager.getInstance().writeAacData(1,pane.data);
				}
			}
		}
	};

	/**
	 * When isYk() holds, the speaker id is updated only for a positive fenberixId. Frames are queued
	 * only when isSupportVideo is set and a queue exists, that is, between login and logout.
	 */
	public void onVideoNotifyBackgroundThread(VideoNotify notify) {
		if(FenberixLive1.isYk()) {
			Long fenberixId = notify.getFenberixId(); 
			if(fenberixId != null && fenberixId > 0) {
				FenberixLive1.ykSpeakId = fenberixId;
			}
		}
		
		if(queue != null)
		{
			if(isSupportVideo){
				queue.enqueue(notify);
			}
		}
		
	}

	public void onGetPlayListReqAsync(GetPlayListReq event) {
		SeqUtil.getSeqNum();
		event.getContext();
	}

	public void onGetPlayListRespAsync(GetPlayListResp event) {
	}
	
	/**
	 * The URL is the gift-info base URL plus appId, then &itemType. The bar type from the event is
	 * used if given, otherwise 5. A result of 200 with a non-null list posts the list and replaces
	 * GiftCache.LabaInfoList.
	 */
	public void onGetLabaInfoReqEventAsync(GetLabaInfoReqEvent event) {
		String labaUrl = ConfigManager.getInstance().getGiftInfoUrl()
				+ FenberixLive1.appId;
		if (StringUtils.isNotEmpty(event.getBarType())) {
			labaUrl += "&itemType=" + event.getBarType();
		}
		else {
			labaUrl += "&itemType=5";
		}
		FenberixLive1.labaInfoListData = HttpRequester.getRequest(labaUrl);
		if (FenberixLive1.labaInfoListData != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(FenberixLive1.labaInfoListData,
					GetGiftInfoResp.class);
			// On failure the existing cache is kept as it is. Only a successful response with a
			// list replaces its contents.
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GetLabaInfosRespEvent respEvent = new GetLabaInfosRespEvent();
					respEvent.setGiftInfos(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(respEvent);
					GiftCache.LabaInfoList.clear();
					GiftCache.LabaInfoList.addAll(giftInfo.getGiftInfoList());
					Logger.log("LiveService1", "gift info:"
							+ giftInfo.getGiftInfoList());
				}
			}
			else {
				if (giftInfo != null) {
					Logger.log("LiveService1", "获取礼物信息失败 : "
							+ giftInfo.getMsg());
				}
				else {
					Logger.log("LiveService1", "获取礼物信息失败 : 连接失败");
				}
			}
		}
		else {
			Logger.log("LiveService1", "获取礼物信息失败 : null");
		}
	}
	
	/**
	 * The default itemType is 21. The result fills GiftCache.specialInfoList only, and no response
	 * event is posted.
	 */
	public void onGetSpecialInfoReqEventAsync(GetSpecialInfoReqEvent event) {
		String specialUrl = ConfigManager.getInstance().getGiftInfoUrl()
				+ FenberixLive1.appId;
		if (StringUtils.isNotEmpty(event.getBarType())) {
			specialUrl += "&itemType=" + event.getBarType();
		}
		else {
			specialUrl += "&itemType=21";
		}
		FenberixLive1.specialInfoListData = HttpRequester.getRequest(specialUrl);
		if (FenberixLive1.specialInfoListData != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(FenberixLive1.specialInfoListData,
					GetGiftInfoResp.class);
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GiftCache.specialInfoList.clear();
					GiftCache.specialInfoList.addAll(giftInfo.getGiftInfoList());
					Logger.log("LiveService1", "special gift info:"
							+ giftInfo.getGiftInfoList());
				}
			}
		}
	}
	

	/**
	 * The default itemType is 22. The raw response is kept in a local variable, not stored on
	 * FenberixLive1.
	 */
	public void onGetFunnyInfoReqEventAsync(GetFunnyInfoReqEvent event) {
		String labaUrl = ConfigManager.getInstance().getGiftInfoUrl()
				+ FenberixLive1.appId;
		if (StringUtils.isNotEmpty(event.getBarType())) {
			labaUrl += "&itemType=" + event.getBarType();
		}
		else {
			labaUrl += "&itemType=22";
		}
		String data = HttpRequester.getRequest(labaUrl);
		if (data != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(data,
					GetGiftInfoResp.class);
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GetFunnyGiftInfosRespEvent respEvent = new GetFunnyGiftInfosRespEvent();
					respEvent.setGiftInfos(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(respEvent);
					GiftCache.funnyGiftInfoList.clear();
					GiftCache.funnyGiftInfoList.addAll(giftInfo.getGiftInfoList());
				}
			}
			else {
				if (giftInfo != null) {
					Logger.log("LiveService1", "获取礼物信息失败 : "
							+ giftInfo.getMsg());
				}
				else {
					Logger.log("LiveService1", "获取礼物信息失败 : 连接失败");
				}
			}
		}
		else {
			Logger.log("LiveService1", "获取礼物信息失败 : null");
		}
	}
	
	/**
	 * itemType is always 23 here, and the bar type from the event is ignored.
	 */
	public void onGetGetEntityGiftReqEventAsync(GetEntityGiftReqEvent event) {
		String url = ConfigManager.getInstance().getGiftInfoUrl()
				+ FenberixLive1.appId;
		url += "&itemType=23";
		FenberixLive1.entityGiftListData = HttpRequester.getRequest(url);
		Logger.log("LiveService1", "data:" + FenberixLive1.entityGiftListData);
		if (FenberixLive1.entityGiftListData != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(FenberixLive1.entityGiftListData,
					GetGiftInfoResp.class);
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GiftCache.entityGiftList.clear();
					GiftCache.entityGiftList.addAll(giftInfo.getGiftInfoList());
				}
			}
		}
	}

	/**
	 * The default itemType is 19. After the lucky cache is replaced, an UpdateGiftInfoEvent is
	 * posted as well.
	 */
	public void onGetLuckyInfoReqEventAsync(GetLuckyInfoReqEvent event) {
		String labaUrl = ConfigManager.getInstance().getGiftInfoUrl()
				+ FenberixLive1.appId;
		if (StringUtils.isNotEmpty(event.getBarType())) {
			labaUrl += "&itemType=" + event.getBarType();
		}
		else {
			labaUrl += "&itemType=19";
		}
		FenberixLive1.luckInfoListData = HttpRequester.getRequest(labaUrl);
		if (FenberixLive1.luckInfoListData != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(FenberixLive1.luckInfoListData,
					GetGiftInfoResp.class);
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GetLuckyInfosRespEvent respEvent = new GetLuckyInfosRespEvent();
					respEvent.setGiftInfos(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(respEvent);
					GiftCache.LuckyInfoList.clear();
					GiftCache.LuckyInfoList.addAll(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(new UpdateGiftInfoEvent());
					Logger.log("LiveService1", "gift info:"
							+ giftInfo.getGiftInfoList());
				}
			}
			else {
				if (giftInfo != null) {
					Logger.log("LiveService1", "获取礼物信息失败 : "
							+ giftInfo.getMsg());
				}
				else {
					Logger.log("LiveService1", "获取礼物信息失败 : 连接失败");
				}
			}
		}
		else {
			Logger.log("LiveService1", "获取礼物信息失败 : null");
		}
	}
	

	/**
	 * The default itemType is 1. Like the lucky list, a success also posts an UpdateGiftInfoEvent.
	 */
	public void onGetGiftInfoReqEventAsync(GetGiftInfoReqEvent event) {
		
		String giftUrl = ConfigManager.getInstance().getGiftInfoUrl()
				+ FenberixLive1.appId;
		if (StringUtils.isNotEmpty(event.getBarType())) {
			giftUrl += "&itemType=" + event.getBarType();
		}
		else {
			giftUrl += "&itemType=1";
		}
		Logger.log("TEST", "gift url:" + giftUrl);
		FenberixLive1.giftInfoListData = HttpRequester.getRequest(giftUrl);
		if (FenberixLive1.giftInfoListData != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(FenberixLive1.giftInfoListData,
					GetGiftInfoResp.class);
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GetGiftInfosRespEvent respEvent = new GetGiftInfosRespEvent();
					respEvent.setGiftInfos(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(respEvent);
					GiftCache.giftInfoList.clear();
					GiftCache.giftInfoList.addAll(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(new UpdateGiftInfoEvent());
					Logger.log("LiveService1", "gift info:"
							+ giftInfo.getGiftInfoList());
				}
			}
			else {
				if (giftInfo != null) {
					Logger.log("LiveService1", "获取礼物信息失败 : "
							+ giftInfo.getMsg());
				}
				else {
					Logger.log("LiveService1", "获取礼物信息失败 : 连接失败");
				}
			}
		}
		else {
			Logger.log("LiveService1", "获取礼物信息失败 : null");
		}
		
	}
	
	/**
	 * itemType is fixed at 10, and the event's bar type is added as a separate &barType parameter.
	 * A null response is not logged.
	 */
	public void onGetPersonGiftInfoReqEventAsync(GetPersonGiftInfoReqEvent event) {
		String url = ConfigManager.getInstance().getGiftInfoUrl() + 
		FenberixLive1.appId
		  + "&itemType=10";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.perSonGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.perSonGiftInfoListData != null) {
			Gson gson = new Gson();
			GetGiftInfoResp giftInfo = gson.fromJson(FenberixLive1.perSonGiftInfoListData,
					GetGiftInfoResp.class);
			if (giftInfo != null && giftInfo.getResult() == 200) {
				if (giftInfo.getGiftInfoList() != null) {
					GetPwPsGiftInfosRespEvent respEvent = new GetPwPsGiftInfosRespEvent();
					respEvent.setGiftInfos(giftInfo.getGiftInfoList());
					EventBus.getDefault().post(respEvent);
					GiftCache.personGiftInfoList.clear();
					GiftCache.personGiftInfoList.addAll(giftInfo.getGiftInfoList());
				
				}
			}
			else {
				if (giftInfo != null) {
					Logger.log("LiveService1", "获取礼物信息失败 : "
							+ giftInfo.getMsg());
				}
				else {
					Logger.log("LiveService1", "获取礼物信息失败 : 连接失败");
				}
			}
		}
	}
	
	
}
