package com.fenberix.live.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.common.lib.util.log.Logger;
import com.google.gson.Gson;
import com.fenberix.audio.AudioPlaybackService2;
import com.fenberix.audio.AudioRecordService;
import com.fenberix.audio.AudioServiceManager;
import com.fenberix.codec.listener.CodecCallback;
import com.fenberix.codec.listener.CodecDispatcher;
import com.fenberix.codec.manager.SecondaryVideoCodecManager;
import com.fenberix.codec.manager.VideoCodecManager;
import com.fenberix.jitter.FrameCodec;
import com.fenberix.jitter.PcmJitterQueue;
import com.fenberix.jitter.SecondaryVideoRecvQueue;
import com.fenberix.jitter.VideoRecvQueue;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.lib.utils.TelephonyUtil;
import com.fenberix.live.sdk.logic.Avtran1Logic;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.MicLogic;
import com.fenberix.live.sdk.logic.ZlineMicLogic;
import com.fenberix.network.protocol.packet.access.QueryVideoResolutionResp;
import com.fenberix.network.protocol.packet.access.SdkUserGiftReportReq;
import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.sdk.actual.logic.codec.AVEncoder;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.util.AppPreferences;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class LiveService1 {
	
	private Context context;
    
    private static LiveService1 mInstance; 
    
    private final String TAG = "LiveService1";

	private LiveLogic liveLogic = new LiveLogic();
	
	private Avtran1Logic antran1Logic = new Avtran1Logic();

	public static WheatListNotify wheatListNotify;
	
	AppPreferences preferences;	
	
	public static String TQ_HAS_UUID;
	public static String TQ_HAS_DETAIL_UUID;

	public static HashMap<String,SdkUserGiftReportReq> sdkUserGiftReportCache = new HashMap<String,SdkUserGiftReportReq>();
	
	public static boolean isCloseVedio = false;
	public static boolean isCloseSmallVedio = false;

    private boolean isSupportVideo = TelephonyUtil.isSupportVideo();//判断手机是否支持视频
    
    private boolean isKick = false;//是否主动踢人  
    
    private Long kickRoomId = 0L; 
    
    private boolean isAutoGetUserCount = false;
    
    public boolean isLoginMix=false;
    
    public static boolean isGag = false;//是否被禁言 
    
    private boolean isWheat = false;//是否进入连麦列表
    
    private boolean isHasWheatInfoUserData = true;//连麦列表数据是否过期
    
    private boolean isHasWheat = false;//判断是否连上麦
    
    private boolean isControlWheat = false;//是否主持人
    
    private boolean isDisableWheat = false;//是否禁止连麦，true 为禁止连麦

	public static final byte QUIT_STATUS_TYPE = 0;
	public static final byte JOIN_STATUS_TYPE = 1;
	
	private HashMap<Long,UserData> roomUserListMap = new HashMap<Long,UserData>();
	
	public static Long lastSendTime = 0L;

	private static final int FREE_GIFT_WHAT = 0;
	private static final long INIT_NO_VIDEO_PIC_SEQNUM = SeqUtil.getSeqNum();
	
	public static LinkedList<RoomUserInfo> roomUserInfos = new LinkedList<RoomUserInfo>();
	
    private AudioPlaybackService2 audioPlaybackService;
    private AudioRecordService audioRecordService;
    
    private CodecListener codecListener;
    
    private SecondaryVideoRecvQueue queue1;
    private VideoRecvQueue queue;
	
	// 记录当前登陆 sdk 的房间 key
	private String currentRoomKey;
	
	private String GIFT_UUID;
	
	MicLogic micLogic = new MicLogic();
	ZlineMicLogic zlineMicLogic = new ZlineMicLogic();
	
    
    public static boolean isLoinRooming = false;
    
    public static boolean isLoginSmallVoice = false;

	boolean isZlineVoiceData = false;
	
	boolean isOpenMixMic = false;
	
	boolean isOpenNoZline = false;
    
    private Gson mGson = new Gson();

	private int offset = 0;
	
	private boolean isJoinZline = false;
	
	public static long loginAvTime = 0L;
	
	private boolean isInitAVEncoder=false;//是否初始化成功
	private boolean isChangeLiveSize = false;//是否切换了直播分辨率
	boolean isStartLive = false;//是否开始直播
	private int liveVideoWidth = 288;
	private int liveVideoHeight = 512;
	
	public static long startLiveTime = 0L;

	public static PcmJitterQueue aacJetterBuffer = null;
	
	// AAC 抖动缓冲的输出回调
	public static FrameCodec aacJetterBufferCallBack = new FrameCodec() {
		@Override
		public void onFrame(byte[] data) {
		}
	};
	
	static CodecCallback mListener;
	
	// 定时发送免费礼物消息
	Runnable freeRun = new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(FREE_GIFT_WHAT);
		}
	};
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	private int countTime = 1;
	
	private List<PlayGiftInfo> firstCachLbInfos = new ArrayList<PlayGiftInfo>();

	public void initial(Context context) {	
		
		this.context = context;
		preferences = new AppPreferences(context);
		
		//针对部分机型采用固定的合屏参数
		if(android.os.Build.MODEL != null &&
				(android.os.Build.MODEL.contains("H60-L") || android.os.Build.MODEL.contains("MT7-TL")
						|| android.os.Build.MODEL.contains("PE-TL"))){
			LiveConstants.iStrWidth1 = 480;
			LiveConstants.iStrHeigth1 = 360;
			LiveConstants.mVideoWidth = 480;
			LiveConstants.mVideoHeight = 360;
		}else{
			LiveConstants.mVideoWidth = 640;	
			LiveConstants.mVideoHeight =  480;
			if(android.os.Build.MODEL != null && android.os.Build.MODEL.contains("HTC D826t")){
				LiveConstants.iStrWidth1 = 640;
				LiveConstants.iStrHeigth1 = 480;
			}else{
				// Default small-picture size is 192x144. Only the model matched above keeps the
				// small picture at 640x480.
				LiveConstants.iStrWidth1 = 192;
				LiveConstants.iStrHeigth1 = 144;	
			}
		}
		
		// The live size is reset to 0 before the file is read, so a missing, empty or malformed
		// videosize.txt leaves it at 0. A zero live size means no live resolution was supplied.
		LiveConstants.liveWidth = 0;
		LiveConstants.liveHeight = 0;
		try {
			// The size file is optional. Any read or JSON parse failure is swallowed by the catch
			// below, and the per-model sizes set above stay in force.
			String videosize = FileUtil.readFileContent(ConfigManager.getInstance().getStorageDir() + "/videosize.txt");
			if (StringUtils.isNotEmpty(videosize)) {
		    	QueryVideoResolutionResp resp = new Gson().fromJson(videosize, QueryVideoResolutionResp.class);
		    	Logger.d(TAG, "QueryVideoResolutionResp : " + resp);
				// Values from the file apply only when the result code matches RESULT_REQ_OK. A
				// width/height pair replaces the current one only when both values are non-null
				// and greater than zero.
				if(resp != null && LiveConstants.RESULT_REQ_OK.equals(resp.getResult()) ){
					if(resp.getBiggerWidth() != null && resp.getBiggerWidth()  > 0
							&& resp.getBiggerHeight() != null && resp.getBiggerHeight()  > 0){
						LiveConstants.mVideoWidth = resp.getBiggerWidth();	
						LiveConstants.mVideoHeight =  resp.getBiggerHeight();
					}
					if(resp.getSmallerWidth() != null && resp.getSmallerWidth()  > 0
							&& resp.getSmallerHeight() != null && resp.getSmallerHeight() > 0){
						LiveConstants.iStrWidth1 = resp.getSmallerWidth();				
						LiveConstants.iStrHeigth1 = resp.getSmallerHeight();
					}
					
					// Only the live width is checked here. Its height is copied as is, so a file
					// giving liveWidth 720 with no liveHeight would set liveHeight to null, which
					// throws on unboxing if the field is primitive; the empty catch would then
					// hide that.
					if(resp.getLiveWidth() != null && resp.getLiveWidth() != 0){
						LiveConstants.liveWidth = resp.getLiveWidth();				
						LiveConstants.liveHeight = resp.getLiveHeight();
					}else{
						LiveConstants.liveWidth = 0;				
						LiveConstants.liveHeight = 0;
					}
				}
			}
		} catch (Exception e) {
		}
		// The dispatcher is created before the async init event, so anything that init path
		// triggers already finds mListener set.
		mListener = new CodecDispatcher();
		onInitialLiveServiceEventAsync();
	}

	public boolean isHasWheatInfoUserData() {
		return isHasWheatInfoUserData;
	}


	public void setHasWheatInfoUserData(boolean isHasWheatInfoUserData) {
		this.isHasWheatInfoUserData = isHasWheatInfoUserData;
	}

	
	/**
	 * Tears down all room media state. The order matters: the line mic is closed first, then
	 * capture, audio queues, video receive queues and their codecs, then playback, and the encoder
	 * last.
	 */
	public void onDestroy(){
		
		isHasWheat = false;//退出房间连麦也设置为不连麦
		isStartLive =false;//直播结束
		FenberixLive1.isOpenLineMicReq = false;//退出房间之后开启连麦也需要重新请求权限
		FenberixLive1.currentRoomType = -1;
		// Unregistering first keeps EventBus events from reaching this instance while its members
		// are being nulled below.
		EventBus.getDefault().unregister(this); 
		
		//这里需要断开视频
		closeLineMic(true);
		
       // prepare() is called here to stop the recording and sending threads before the reference
       // is dropped.
       if(audioRecordService != null){
           //停止录音和发送线程
           audioRecordService.prepare();
       }
       audioRecordService = null;
       
       isKick = false;//是否主动踢人
       
       if(aacJetterBuffer != null){
			aacJetterBuffer.stop();
			aacJetterBuffer = null;
		}
       if(AudioServiceManager.getInstance() != null){
           AudioServiceManager.getInstance().clearAacQueue();
       }

       // isInit is reset before the audio manager is released, so the next initialisation starts
       // from scratch.
       LiveConstants.isInit = 0;
       if(AudioServiceManager.getInstance() != null){
           AudioServiceManager.getInstance().release();
       }
       
       if (queue != null){
           // Each queue is cleared of buffered frames before stop() and then nulled, so a later
           // init builds a fresh queue.
           queue.clear();
           queue.stop();
           queue = null;
       }
       
       if (VideoCodecManager.getInstance() != null){
           VideoCodecManager.getInstance().release();
       }
       
       //将视频页回调状态设为黑屏
       FenberixLive1.audioVideoType = 10;
       LiveConstants.screenAudioVideoType = 10;

       if (queue1 != null){
           queue1.clear();
           queue1.stop();
           queue1 = null;
       }
       
       if (SecondaryVideoCodecManager.getInstance() != null){
           SecondaryVideoCodecManager.getInstance().release();
       }
       
       FenberixLive1.audioVideoType1 = 4;  
       
       // A failing playback release is ignored so teardown can continue; the reference is nulled
       // either way.
       try {
			if(audioPlaybackService != null)
				audioPlaybackService.release();
		} catch (Exception e) {
		}
		audioPlaybackService = null;
		
		if(AVEncoder.getInstant() != null){
			AVEncoder.getInstant().Release();
		}
		
		// The encoder flags and live size go back to their field defaults of 288x512, so the next
		// live session re-initialises the encoder.
		isInitAVEncoder=false;
		isChangeLiveSize = false;
		liveVideoWidth = 288;
		liveVideoHeight = 512;
	}
	
	/**
	 * Same teardown as onDestroy, with these differences: it also clears isGag, but it keeps the
	 * EventBus registration and live state, and it does not release AVEncoder. Because of that,
	 * the encoder and subscriptions survive leaving a room.
	 */
	public void onExitRoomDestroy(){
		isHasWheat = false;//退出房间连麦也设置为不连麦
		FenberixLive1.isOpenLineMicReq = false;//退出房间之后开启连麦也需要重新请求权限
		FenberixLive1.currentRoomType = -1;
		//这里需要断开视频
		closeLineMic(true);
			
	       if(audioRecordService != null){
	           //停止录音和发送线程
	           audioRecordService.prepare();
	       }
	       audioRecordService = null;
	       
	       isKick = false;//是否主动踢人
	       isGag = false;//是否被禁言
	       
	       if(aacJetterBuffer != null){
	    	 	aacJetterBuffer.stop();
	 			aacJetterBuffer = null;
			}
	       if(AudioServiceManager.getInstance() != null){
	           AudioServiceManager.getInstance().clearAacQueue();
	       }

	       LiveConstants.isInit = 0;
	       if(AudioServiceManager.getInstance() != null){
	           AudioServiceManager.getInstance().release();
	       }
	       
	       if (queue != null){
	           queue.clear();
	           queue.stop();
	           queue = null;
	       }
	       
	       if (VideoCodecManager.getInstance() != null){
	           VideoCodecManager.getInstance().release();
	       }
	       
	       //将视频页回调状态设为黑屏
	       FenberixLive1.audioVideoType = 10;
	       LiveConstants.screenAudioVideoType = 10;

	       if (queue1 != null){
	           queue1.clear();
	           queue1.stop();
	           queue1 = null;
	       }
	       
	       if (SecondaryVideoCodecManager.getInstance() != null){
	           SecondaryVideoCodecManager.getInstance().release();
	       }
	       
	       FenberixLive1.audioVideoType1 = 4;  
			
			try {
				if(audioPlaybackService != null)
					audioPlaybackService.release();
			} catch (Exception e) {
			}
			audioPlaybackService = null;
		}

	public LiveService1() {}
	
	/**
	 * Lazy singleton without synchronisation. Two threads calling this at the same moment could
	 * each create an instance, so call it from a single thread.
	 */
	public static LiveService1 getInstance(){
		if (mInstance == null){
			mInstance = new LiveService1();
		}
		return mInstance;
	}

}
