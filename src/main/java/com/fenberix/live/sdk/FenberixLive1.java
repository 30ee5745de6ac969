/*
 * Entry point that app code calls for live-room features: joining and leaving rooms, chat, gifts,
 * mic queues, stream mixing, wealth queries and recharge reports. Session state is kept in public
 * static fields, so any class can read the current user, room, speaker and cached JSON while the
 * instance mainly forwards requests to LiveLogic, MicLogic, Avtran1Logic and ZlineMicLogic after
 * checking that a user is loaded. getInstance(Context) must run first, because the private
 * constructor registers the EventBus handlers and loads the user from AppPreferences. Incoming
 * gift and car notifications get animation URLs from GiftCache and are posted at once or queued in
 * the gift queues that loginRoom creates; logoutRoom and onDestroy reset this state.
 */
package com.fenberix.live.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.audio.AudioAacPlaybackService;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GetGiftInfoEvent;
import com.fenberix.live.sdk.event.MineGiftComeEvent;
import com.fenberix.live.sdk.event.MineTqGiftComeEvent;
import com.fenberix.live.sdk.event.UpdateGiftInfoEvent;
import com.fenberix.live.sdk.lib.gift.CacheData;
import com.fenberix.live.sdk.lib.gift.GiftCache;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.gift.MqGiftQueue;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.live.sdk.lib.gift.TempGift;
import com.fenberix.live.sdk.lib.model.ChatMessage;
import com.fenberix.live.sdk.lib.model.SendPrivateMessageResp;
import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.model.UserToUserGiftRoomNotify;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.live.sdk.lib.utils.PowerUtils;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.lib.utils.TelephonyUtil;
import com.fenberix.live.sdk.lib.utils.TimeUtil;
import com.fenberix.live.sdk.logic.Avtran1Logic;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.MicLogic;
import com.fenberix.live.sdk.logic.ZlineMicLogic;
import com.fenberix.live.sdk.logic.listener.event.PsUserGiveGiftNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.ShowComeCarNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.TqMarqueueNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.UserGiveGiftNotifyEvent;
import com.fenberix.network.http.json.model.Power;
import com.fenberix.network.http.json.model.Role;
import com.fenberix.network.protocol.packet.access.GetPlayListResp;
import com.fenberix.network.protocol.packet.access.ImChatUserInfo;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlResp;
import com.fenberix.network.protocol.packet.chatroom.RecognitionVoiceObj;
import com.fenberix.network.protocol.packet.mix.OpenMixResp;
import com.fenberix.sdk.actual.logic.codec.AVDecoder;
import com.fenberix.sdk.actual.logic.codec.AVDecoder1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.PwPropLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.free.UserOwnerFreeGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.PropInfo;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FenberixLive1 {
	/**
	 * Loaded from AppPreferences by the private constructor, by each getInstance() call and by
	 * onUserGiveGiftNotifyAsync; a null value is treated as "not logged in" by nearly every
	 * request method below.
	 */
	public static QueryUserInfo userInfo = null;
	private LiveService1 liveService = LiveService1.getInstance();
	private LiveLogic liveLogic = new LiveLogic();
	private MicLogic micLogic = new MicLogic();
	
	private final String TAG = "FenberixLiveSdk";
	
	public static Context context;
	
	/**
	 * Set only by the private constructor and cleared by onDestroy, so getInstance() returns null
	 * until getInstance(Context) has run again.
	 */
	private static FenberixLive1 mInstance;
	public static String appId;

	public static boolean IS_LIVEING = false;

	public static String NO_VIDEO_PIC_URL;
	public static String NO_VIDEO_PIC_URL_NEW;
	
	private static AppPreferences preferencesUtil;
	
	private Avtran1Logic antran1Logic = new Avtran1Logic();//小视频
	
	public static QueryUserBaseInfo chairBaseInfo;
	public static ImChatUserInfo chairInfo;

	
	//单条消息最大长度
	private int messageSize = 25;
	//上次发送消息的时间（毫秒）
	private long lastSendMessageTime = 0;
	
	//查询游客积分
	public static final int QUERY_YK_MSG_INTRAL_TIME = 8*1000;
	
	/**当前用户信息*/
	public QueryUserInfo getUserInfo() {
		return userInfo;
	}
	
	public static String proxySecretKey;
	
	/**用户头衔信息*/
	public static QueryUserHonourInfo honourInfo = null;
	/**控制msg内容颜色*/
	public static String msgContentColor = null;
	
	/**勋章icon*/
	public static String medalIconUrl = null;
	/**勋章名*/
	public static String medalName;
	/**主播等级*/
	public static Integer medalGrade = 0;
	/**土豪等级*/
	public static Integer tqLevel = -1;
	/**默认音视频类型*/
	public static int audioVideoType = 10;
	
	//小视频
	public static int audioVideoType1 = 4;
	
	public static String entityGiftListData = null; //实物礼物
	public static String giftInfoListData = null; //礼物
	public static String luckInfoListData = null; //幸运礼物
	public static String specialInfoListData = null; //赛季礼物
	public static String perSonGiftInfoListData = null; //个人礼物
	public static String gameRoomGiftInfoListData = null; //游戏礼物
	public static String tqGiftInfoListData = null; //土豪礼物
	public static String carGiftInfoListData = null; //座驾礼物
	public static String labaInfoListData = null; //喇叭礼物
	public static String matInfoListData = null;
	
	public static String xzIconUrl1 ;
	public static String xzIconUrl2 ;
	public static String tqIconUrl ;
	public static String tqTxtColor ;
	public static String vipTxtColor ;
	public static Integer vipLevel;
	
	
	public static String roleListsData = null;//主播权限身份Json串
	public static String powerListData = null;//等级权限Json串
	public static List<Role> roleLists = new ArrayList<Role>();//角色详细
	public static List<Power> powerLists = new ArrayList<Power>();//权限详细
	
	public static String vipInfoData = null;//VIP用户信息
	public static String propertyInfoData = null;
	public static String hasPropInfoData = null;
	public static String specialGift = null;
	public static String sofaInfoData = null;
	/** 当前用户角色 */
	public static  byte role =-1;
	
	//主播id
	public static Long speakerId = null;
	//主播name
	public static String speakerName = "";
	//房间id
	public static Long currentRoomId = 0l;
	//锁屏时是否关闭音视频
	public static  boolean isScreenOffCloseAudioVideo = false;
	
	public static  boolean isOpenLineMicReq = false;
	
	
	public static String currentRoomName;
	
	public static String cp_ext1, cp_id;
	/** 用户来源类型 */
	public static  byte usourceType = 0;

	public static Long ykSpeakId;
	
	public static LinkedList<ChatMessage> msgListTemp = new LinkedList<ChatMessage>();
	
	public static boolean isDefaultCloseVideo = false;
	
	public static byte currentRoomType = -1;
	public static Long currentRoomMode = -1l;
	
	//历史消息查询位置与数量
	public static Long historyMsgIndex = 0l;
	public static Long historyMsgCount = 10l;
	
	//免费礼物
	public static int freeProgress = 0;
	public static int freeCount = 0;
	public static UserOwnerFreeGiftInfo freeGiftInfo = null;
	
	/**
	 * Builds only the logic helpers; unlike the private constructor it registers no event
	 * handlers, loads no user and leaves mInstance untouched.
	 */
	public FenberixLive1() {
	}
	
	private FenberixLive1(Context context) {
		//房间事件
		EventBus.getDefault().register(this, "onMineGiftComeEvent");
		// Each register call takes a method-name prefix, and EventBus binds the handlers below
		// whose names start with it; the suffix (Async, BackgroundThread) picks the thread the
		// handler runs on.
		EventBus.getDefault().register(this, "onMineTqGiftComeEvent");
		//礼物
		EventBus.getDefault().register(this, "onUserGiveGiftNotify");
		//土豪
		EventBus.getDefault().register(this, "onTqGiveGiftNotify");
		//密聊
		EventBus.getDefault().register(this, "onPsUserGiveGiftNotifyEvent");

		
		// Binds onTempGiftBackgroundThread, which receives the TempGift posted by
		// onGetGiftInfoEventAsync, so a gift lookup flows on into use counting.
		EventBus.getDefault().register(this, "onTempGift");
		EventBus.getDefault().register(this, "onGetGiftInfoEvent");
		EventBus.getDefault().register(this, "onUpdateGiftInfoEvent");
		
		EventBus.getDefault().register(this, "onShowComeCarNotify");
		EventBus.getDefault().register(this, "onQueryItemCartoonUrlResp");
		

		// The context argument is not read; the application context is taken instead, so the
		// instance cannot hold on to an Activity.
		FenberixLive1.context = YayaApplication.getContext();
		
		appId = DeviceInfo.getAppId();
		
		preferencesUtil = new AppPreferences(FenberixLive1.context);
		// The user and honour info stored by an earlier session become the current ones here,
		// before any request method checks userInfo.
		userInfo = preferencesUtil.getQueryUserInfo();
		honourInfo = preferencesUtil.getUserHonourInfo();
		// mInstance is set last, after registration and preference loading, so getInstance() never
		// hands out a half-built object from this constructor.
		mInstance = this;
		
	}

	/** 
     * 设置用户昵称 
     * @param userName 为要设置的昵称
     * @return true 成功 false 失败 
     */  
    public boolean setThirdUserName(String userName) {
        boolean result = false;
        // Accepts a name of 1 to 30 characters and only while a user is loaded; for example a
        // 31-character name returns false and changes nothing.
        if(userInfo != null && StringUtils.isNotEmpty(userName) && userName.length() <= 30) {
        	userInfo.setNickName(userName);
        	preferencesUtil.saveUserInfo(userInfo);
        	result = true;
        }
   		return result;
    } 
    
	/**功能描述
	 * 增加syncFlag处理
	 */
	public boolean setThirdUserName(String userName, boolean syncFlag) {
	 	boolean result = false;
	 	
	 	if(userInfo != null && StringUtils.isNotEmpty(userName) && userName.length() <= 30) {
	 		// An unchanged name skips both the save and the server calls but still returns true.
	 		if(!userName.equals(userInfo.getNickName())) {

	 			userInfo.setNickName(userName);
	 			preferencesUtil.saveUserInfo(userInfo);
				// The server is told of the new name only while a room is joined (id above 0);
				// with currentRoomId null or 0 only the local copy changes.
				if(FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0){
					liveLogic.roomAsyncModifyUserInfoReq(userName);
				}
		 		
	 			// With syncFlag the room is joined again with the same id, which also recreates
	 			// the gift queues through loginRoom.
	 			if(syncFlag && FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0){
		 			loginRoom(FenberixLive1.currentRoomId);
	 			}
	 		}

	 		result = true;
	 	}
	 	return result;
	}
    /** 
     * 获取用户昵称 
     * @return userName 用户昵称 
     */  
    public static String getThirdUserName() {
    	String userName = null;
    	if(userInfo != null) {
    		userName = userInfo.getNickName() != null && userInfo.getNickName().length() > 0? userInfo.getNickName(): userInfo.getNickName();
    	}
    	return userName;
    }
	//获取实例对象
	public static FenberixLive1 getInstance() {
		// Each call builds a new AppPreferences from the static context and reloads userInfo and
		// honourInfo, so callers see changes saved elsewhere.
		preferencesUtil = new AppPreferences(context);
		if(preferencesUtil != null){
			userInfo = preferencesUtil.getQueryUserInfo();
			honourInfo = preferencesUtil.getUserHonourInfo();
		}
		return mInstance;
	}
	
	/**
	 * A null or zero fenberixId counts as a guest. Any Exception or Error while reading preferences
	 * also counts as a guest, for example when preferencesUtil is not yet created.
	 */
	public static Boolean isYk() {
		Boolean isYk = false;
		try {
			Long fenberixId = preferencesUtil.getFenberixId();
			if(fenberixId!=null&&!fenberixId.equals(0l)){
				isYk = false;
			}else{
				isYk = true;
			}
		} catch (Exception e) {
			isYk = true;
		}catch (Error e) {
			isYk = true;
		}
		return isYk;
	}

	//获取实例对象
	public static FenberixLive1 getInstance(Context context) {
		  // Creates the instance only once; later calls return the same object and ignore the
		  // argument.
		  if(mInstance == null)
		  return new FenberixLive1(context);
		  return mInstance;
	}
	
	/**销毁实例并清理状态*/
	public  void onDestroy() {
		// Leaves the room through LiveService1 first, then clears the shared statics back to their
		// start values, so a later getInstance(Context) starts from a clean state.
		currentRoomType =-1;
		liveService.onExitRoomDestroy();
		currentRoomId = null;
		speakerId = null;
		speakerName = null;
		
		giftInfoListData = null;
		labaInfoListData = null;
		luckInfoListData = null;
		appId = null;
		proxySecretKey = null;
		mInstance = null;
		userInfo = null;
		honourInfo = null;
		
		vipInfoData = null;
		propertyInfoData = null;
		hasPropInfoData = null;
		
		lineId = null;
		
		speakerId = null;
		speakerName = null;
		NO_VIDEO_PIC_URL = null;
		
		role = -1;
		audioVideoType = 10;
		LiveConstants.screenAudioVideoType = 10;
		audioVideoType1 = 4;
		cp_ext1 = null;
		cp_id = null;
		// Source type is reset to 1 here, while its field starts at 0.
		usourceType =1;
		channelId =null;
		
		context = null;
		
		
		// Unregistering last stops every handler of this instance; after this the object should
		// not be reused.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * 获取视频宽
	 * @return
	 */
	public int getVideoWidth() {
		return LiveConstants.iStrWidth;
	}
	
	/**
	 * 获取视频高
	 * @return
	 */
	public int getVideoHeight() {
		return LiveConstants.iStrHeigth;
	}
	
	/**
	 * 登录房间接口
	 * @param currentRoomId 房间号
	 */
	public void loginRoom(Long currentRoomId) {
		// The receive queues are fetched with capacity LiveConstants.CACHE_GIFT_COUNT before
		// joining, so gift notifications that arrive right after login have a queue to go into.
		revGifQueue = RevGifQueue.getInstance(LiveConstants.CACHE_GIFT_COUNT);
		mqGiftQueue = MqGiftQueue.getInstance(LiveConstants.CACHE_GIFT_COUNT);
		FenberixLive1.currentRoomId = currentRoomId;
		liveLogic.loginRoom(currentRoomId, null);
	}
	/**
	 * 登录房间接口
	 * @param currentRoomId 房间号
	 * @param password 房间密码
	 */
	public void loginRoom(Long currentRoomId, String password) {
		// This overload also updates currentRoomId, like the single-argument loginRoom.
		revGifQueue = RevGifQueue.getInstance(LiveConstants.CACHE_GIFT_COUNT);
		mqGiftQueue = MqGiftQueue.getInstance(LiveConstants.CACHE_GIFT_COUNT);
		FenberixLive1.currentRoomId = currentRoomId;
		liveLogic.loginRoom(currentRoomId, password);
	}
	/**
	 * 登出房间接口
	 */
	public void logoutRoom() {
		// The room id is copied before the fields are cleared, because every logout request below
		// needs it.
		Long roomId = currentRoomId;
		// The mix logout is sent only while LiveService1 reports an active mix login.
		if(liveService != null && liveService.isLoginMix && micLogic != null) {
			micLogic.logoutMixReq(roomId);
		}
		
		// Closes the main video stream (and clears ykSpeakId) before the small-video stream and
		// the room itself are left.
		logoutAv(roomId);
		
		if(antran1Logic != null) {
			antran1Logic.logoutAv(roomId);
		}
		if(liveLogic != null) {
			liveLogic.logoutRoom(roomId);
		}

		currentRoomType =-1;
		currentRoomId = null;
		speakerId = null;
		speakerName = null;
		
		ykSpeakId = null;
		historyMsgIndex = 0l;
		
		// Own wealth is queried again after leaving, using the user id and appId, which are not
		// cleared here.
		queryMineWealth("WEALTH");
		
		// Destroying and nulling the receive queue means room gift notifications arriving after
		// logout are dropped, since the gift handlers only push when the queue is not null.
		if(revGifQueue != null) {
			revGifQueue.onDestroy();
			revGifQueue = null;
		}
		
		NO_VIDEO_PIC_URL_NEW = null;

		chairInfo = null;
		medalGrade = null;
		medalIconUrl = null;
		medalName = null;
	}

	
	/**
	 * 发送文字消息/普通表情
	 * @param roomId 房间号
	 * @param mCharSequence 文字消息/普通表情
	 * @param chatType 消息类型
	 */
	public void sendText(Long roomId, String mCharSequence, byte chatType,String gsType) {
		try {
			// A null message or gsType is sent as a null byte array; text is encoded as UTF-8, and
			// any exception, including an encoding failure, is swallowed silently.
			byte[] mbyte = null;
			if(userInfo != null) {
				if(mCharSequence != null) {
					mbyte = mCharSequence.getBytes("UTF-8");
				}
				byte[] gsTypeBuf = null;
				if(gsType != null) {
					gsTypeBuf = gsType.getBytes("UTF-8");
				}
				// The send time is stamped before the request, and it feeds getSendMsgLastTime;
				// sendTextAndVoice does not update it.
				lastSendMessageTime = System.currentTimeMillis();
				liveLogic.sendText(roomId, mbyte, chatType, null, gsTypeBuf, null, (byte)0);
			} else {
				Logger.error(TAG, "is not login");
			}
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 发送文字消息/普通表情
	 * @param roomId 房间号
	 * @param mCharSequence 文字消息/普通表情
	 * @param chatType 消息类型
	 */
	public void sendTextAndVoice(Long roomId, String mCharSequence, byte chatType,String gsType, RecognitionVoiceObj voiceMsg, Byte sessionFlag) {
		try {
			byte[] mbyte = null;
			if(userInfo != null) {
				if(mCharSequence != null) {
					mbyte = mCharSequence.getBytes("UTF-8");
				}
				byte[] gsTypeBuf = null;
				if(gsType != null) {
					gsTypeBuf = gsType.getBytes("UTF-8");
				}
				liveLogic.sendText(roomId, mbyte, chatType, null, gsTypeBuf, voiceMsg, sessionFlag);
			} else {
				Logger.error(TAG, "is not login");
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 私密聊发送
	 * @param chatId 要发送到的id
	 * @param content 消息内容
	 * @param spareTime
	 */
	public void sendPrivateMessageReq(String chatId, byte[] content, byte[] spareTime){
		if(userInfo != null) {
			// The limit is in bytes, three times messageSize: with the default 25, content over 75
			// bytes is refused.
			if(content != null &&  content.length > messageSize*3) {
				// A refusal is reported as a SendPrivateMessageResp with result -2 on the
				// EventBus, the same channel a server reply would use, instead of a return value.
				SendPrivateMessageResp sendPrivateMessageResp = new SendPrivateMessageResp();
				sendPrivateMessageResp.setResult(-2l);
				sendPrivateMessageResp.setMsg(context.getString(R.string.message_content_too_long_tip));
				EventBus.getDefault().post(sendPrivateMessageResp);
			} else {
				liveLogic.sendPrivateMessageReq(chatId, content, spareTime);
			}
		} else {
			SendPrivateMessageResp sendPrivateMessageResp = new SendPrivateMessageResp();
			sendPrivateMessageResp.setResult(-2l);
			sendPrivateMessageResp.setMsg(context.getString(R.string.login_tip));
			EventBus.getDefault().post(sendPrivateMessageResp);
		}
	}
	
	
	
	/**
	 * 距离可再次发送消息的剩余毫秒数
	 */
	public long getSendMsgLastTime(){
		// Gives the milliseconds left before sending is allowed again; for example
		// minSendMessageTime 5000 and a last send 2000 ms ago gives 3000, and any negative value
		// means sending is already allowed.
		return minSendMessageTime - (System.currentTimeMillis() - lastSendMessageTime);
	}
	
	/**
	 * 获取房间人数
	 */
	public void getRoomUserNumber() {
		// Needs both a loaded user and a joined room (id above 0); otherwise only an error is
		// logged.
		if(userInfo != null && currentRoomId != null && currentRoomId > 0) {
			liveLogic.getRoomUserNumber(currentRoomId);
		} else {
			Logger.error(TAG, "is not login");
		}
	}
	
	
	//大视频
	/**
	 * 重设置音视频
	 * @param type 音视频类型
	 */
	public void resetAvType(byte type) {
		if(userInfo != null) {
			liveLogic.resetAvType(currentRoomId, type);
		} else {
			Logger.error(TAG, "is not login");
		}
	}
	//小视频
	/**
	 * 重设置音视频
	 * @param type 音视频类型
	 */
	public void resetSmallAvType(byte type) {
		if(userInfo != null) {
			// Same as resetAvType, but aimed at the small-video channel through Avtran1Logic.
			antran1Logic.resetAvType(currentRoomId, type);
		} else {
			Logger.error(TAG, "is not login");
		}
	}
	
	
	/**
	 * 播放或停止播放语音与视频
	 */
	public void SetPlayAudioState(boolean isAudioStop)
	{
		// true stops audio playback and false restarts it.
		if(isAudioStop)
		{
			liveLogic.SetAudioStateStopEvent();
		}
		else
		{
			liveLogic.SetAudioStateRestartEvent();
		}
	}
	
	/**
	 * 设置视频显示的Surface，宽高取视频实际尺寸
	 * @param surface
	 */
	public void setNativeSurface(Surface surface, int width, int height, int type) {
		Logger.debug("FenberixLiveSdk","setNativeSurface start");
		// The width and height arguments are not passed on; the decoder gets the stream size
		// stored in LiveConstants.
		AVDecoder.getInstance().setNativeSurface(surface, LiveConstants.iStrWidth, LiveConstants.iStrHeigth, type);
		Logger.debug("FenberixLiveSdk","setNativeSurface end");

	}
	//小视频
	public void setNativeSurface1(Surface surface, int width, int height, int type) {
		// The small-video surface goes to AVDecoder1 with the second set of stream dimensions.
		AVDecoder1.getInstance().setNativeSurface(surface, LiveConstants.iStrWidth1, LiveConstants.iStrHeigth1, type);
	}
	
	/**
	 * Remembers the bar type of the last forced or first gift-list request, so
	 * onTempGiftBackgroundThread can reload the same list after the daily reset.
	 */
	private String mBarType;//界面Bar 类型 声优礼物，赛季礼物
	/**
	 * 获取礼物信息
	 * @return
	 */
	public List<GiftInfo> getGiftInfoList(boolean flag) {
		// The request is sent only when the cache is empty or flag forces it; either way the
		// shared GiftCache list itself is returned, not a copy.
		if(GiftCache.giftInfoList.size() == 0 || flag) {
			liveLogic.getGiftInfoListData(null);
		}
		return GiftCache.giftInfoList;
	}
	
	/**
	 * 获取喇叭信息
	 * @return
	 */
	public List<GiftInfo> getLabaInfoList(boolean flag) {
		if(GiftCache.LabaInfoList.size() == 0 || flag) {
			liveLogic.getLabaInfoListData(null);
		}
		return GiftCache.LabaInfoList;
	}
	
	public GiftInfo getLabaInfo(){
		GiftInfo labaInfo = null;
		// Returns the first speaker entry, or null while that cache is empty.
		if(GiftCache.LabaInfoList.size()>0){
			labaInfo = GiftCache.LabaInfoList.get(0);
		}
		return labaInfo;
	}
	
	/**
	 * 获取礼物信息
	 * @return
	 */
	public List<GiftInfo> getGiftInfoList(boolean flag, String barType) {
		if(GiftCache.giftInfoList.size() == 0 || flag) {
			// The bar type is stored only when a request is actually sent.
			mBarType = barType;
			liveLogic.getGiftInfoListData(barType);
		}
		return GiftCache.giftInfoList;
	}
	
	/**
	 * 获取其他礼物信息
	 * @return
	 */
	public List<GiftInfo> getFunnyInfoListData(boolean flag) {
		if(GiftCache.funnyGiftInfoList.size() == 0 || flag) {
			liveLogic.getFunnyInfoListData();
		}
		return GiftCache.funnyGiftInfoList;
	}
	
	/**
	 * 获取礼物信息
	 * @return
	 */
	public List<GiftInfo> getLuckyInfoList(boolean flag, String barType) {
		if(GiftCache.LuckyInfoList.size() == 0 || flag) {
			mBarType = barType;
			liveLogic.getLuckyInfoListData( barType);
		}
		return GiftCache.LuckyInfoList;
	}
	
	/**
	 * 获取特殊礼物信息
	 * @return
	 */
	public List<GiftInfo> getSpecialInfoList(boolean flag) {
		if(GiftCache.specialInfoList.size() == 0 || flag) {
			liveLogic.getSpecialInfoListData();
		}
		return GiftCache.specialInfoList;
	}
	
	/**
	 * 获取实物礼物信息
	 * @return
	 */
	public List<GiftInfo> getEntityInfoList(boolean flag) {
		if(GiftCache.entityGiftList.size() == 0 || flag) {
			liveLogic.getEntityGiftData();
		}
		return  GiftCache.entityGiftList;
		
	}
	/**
	 * 获取个人礼物信息
	 * @return
	 */
	public List<GiftInfo> getPersonGiftInfoList(boolean flag, String barType) {
		if(GiftCache.personGiftInfoList.size() == 0 || flag) {
			mBarType = barType;
			liveLogic.getPersonGiftInfoListData(barType);
		}
		return GiftCache.personGiftInfoList;
	}
	/**
	 * 获取官方游戏室礼物
	 * @return
	 */
	public List<GiftInfo> getGameRoomGiftInfoList(boolean flag, String barType) {
		if(GiftCache.gRoomGiftInfoList.size() == 0 || flag) {
			mBarType = barType;
			liveLogic.getGameGiftInfoListData(barType);
		}
		return GiftCache.gRoomGiftInfoList;
	}
	/**
	 * 土豪礼物
	 * @return
	 */
	public List<GiftInfo> getTqGiftInfoList(boolean flag, String barType) {
		if(GiftCache.tqGiftInfoList.size() == 0 || flag) {
			mBarType = barType;
			liveLogic.getTqGiftInfoListData(barType);
		}
		return GiftCache.tqGiftInfoList;
	}
	
	
	/**
	 * 获取沙发信息
	 * @return
	 */
	public List<GiftInfo> getSofaInfoListData(boolean flag, String barType) {
		if(GiftCache.sofaInfoList.size() == 0 || flag) {
			liveLogic.getSofaInfoListData(barType);
		}
		return GiftCache.sofaInfoList;
	}
	
	
	/**
	 * 座驾礼物信息
	 * @param flag
	 * @return
	 */
	public List<GiftInfo> getCarGiftInfoList(boolean flag) {
		
		if(GiftCache.carGiftInfoList.size() == 0 || flag) {
			liveLogic.getCarGifInfoListData(null);
		}
		
		return GiftCache.carGiftInfoList;
		
	}
	
	/**
	 * 座驾礼物信息
	 * @param flag
	 * @return
	 */
	public List<GiftInfo> getCarGiftInfoList(boolean flag, String barType) {
		if(GiftCache.carGiftInfoList.size() == 0 || flag) {
			liveLogic.getCarGifInfoListData(barType);
		}
		return GiftCache.carGiftInfoList;
	}
	
	
	/**
	 * 获取皮肤列表
	 * @param flag
	 * @return
	 */
	public List<MatInfo> getMatInfoList(boolean flag) {
		if((GiftCache.matInfoList.size() == 0 || flag)
				&& userInfo != null && appId != null) {
			// Needs both a user and appId; the user's own id is passed as both the querying and
			// the queried user.
			liveLogic.queryUserMatReq(appId, userInfo.getFenberixId(), userInfo.getFenberixId());
		}
		return GiftCache.matInfoList;
		
	}
	
	/**
	 * 获取物品信息
	 * @return
	 */
	public List<GiftInfo> getPropertyInfoReq(boolean flag, String barType) {
		// The liveLogic check lets this getter still return the cached list even without a logic
		// helper.
		if((GiftCache.propertyInfoList.size() == 0 || flag) && liveLogic != null) {
			liveLogic.getPropertyInfoReqEvent(barType);
		}
		return GiftCache.propertyInfoList;
	}
	
	/**
	 * 用户赠送礼物接口
	 */
	public void userGiveGift(
			Context context,
			String giftId, 
			String giftName, 
			String versionId, 
			String type, 
			Integer price, 
			String checkCode, 
			String chatMsg, 
			String chatPicUrl, 
			String cartoonType, 
			String cartoonUrl, 
			String voiceUrl, 
			String imageUrl, 
			String platformCurrencyType, 
			String businessCurrencyType, 
			Integer isSpecial, 
			String actionName, 
			String actionInfo, 
			String actionResult, 
			String noticeType,
			Integer validTime,
			Integer useTimes,
			Integer charmValue,
			String charmValueSwitch,
			String extraValue,
			String sourceType,
			String ext,
			String buyRequest,
			String extOne,
			//密聊时的目的id
			Long purposeId,
			String purposeNickname) {
		if(userInfo != null) {
			// Sender id, nickname, icon, sex and star come from the loaded user, and the room is
			// always currentRoomId, whatever the caller is showing.
			liveLogic.userGiveGift(context, userInfo.getFenberixId(), getThirdUserName(), purposeId, purposeNickname, giftId, giftName, versionId, type, price, isSpecial, checkCode, actionName, actionInfo, actionResult,
					currentRoomId, chatMsg, chatPicUrl, cartoonType, cartoonUrl, voiceUrl, userInfo.getIconUrl(), userInfo.getSex(),
					userInfo.getStar(), imageUrl, platformCurrencyType, businessCurrencyType, noticeType, validTime, useTimes, charmValue, charmValueSwitch, extraValue, sourceType, ext, buyRequest, extOne);
		} else {
			Logger.error(TAG, "is not login");
		}
	}
	
	public void getNoVedioPic() {
		if(liveService != null){
			liveService.getNoVedioPic();
		}
	}
	
	public void setCloseVedio(boolean flag) {
		if(liveService != null){
			liveService.setCloseVedio(flag);
		}
	
	}
	//小视频
	public void setCloseSmallVedio(boolean flag) {
		if(liveService != null){
			liveService.setCloseSmallVedio(flag);
		}
	
	}
	/**
	 * 获取用户可支配金额
	 */
	public void getUserBalance() {
	
	}
	
	/**
	 * 获取播放列表
	 */
	public void getPlayListReq() {
		
		// When NetworkUtil2 reports type 5 the request is not sent; a GetPlayListResp with result
		// -1 and a network error text is posted instead.
		if(NetworkUtil2.getNetworkType(context) == 5){
			GetPlayListResp chatRoomPlayListResp = new GetPlayListResp();
			chatRoomPlayListResp.setResult(-1l);
			chatRoomPlayListResp.setMsg(context.getString(R.string.network_type_fail));
			EventBus.getDefault().post(chatRoomPlayListResp);
			return;
		}
		if(userInfo != null) {
			liveLogic.getAnchorListInfo(context, appId);
		}  else {
			Logger.error(TAG, "is not login");
		}
	}
	
	
	
	/**
	 * 发送语音消息
	 */
	public void sendVoiceMessage(Long roomId, String srcNickName, long voiceLength, byte type, byte[]voiceData, String gsType) {
		if(userInfo != null) {
			liveLogic.sendVoiceMessage(roomId, srcNickName, voiceLength, type, null, voiceData, gsType);
		}
	}
	
	/**
	 * 获取当前主播id
	 * @return
	 */
	public Long getCurrentChairId() {
		// A missing speaker is reported as 0 rather than null.
		return speakerId == null ? 0 : speakerId;
	}
	
	/**
	 * 锁屏时是否关闭音视频
	 * @param isScreenOffCloseAudioVideo
	 */
	public void setScreenOffCloseAudioVideo(boolean isScreenOffCloseAudioVideo) {
		FenberixLive1.isScreenOffCloseAudioVideo = isScreenOffCloseAudioVideo;
	}
	
	/**
	 * 是否其他软件正在播放
	 * @param hasOtherAudioPlaying
	 */
	public void setHasOtherAudioPlaying(boolean hasOtherAudioPlaying) {
		AudioAacPlaybackService.paused = hasOtherAudioPlaying;
	}
	
	/**
	 * 获取服务器地址
	 * @return
	 */
	public String getDownloadServer(){
	       return ConfigManager.getInstance().getApiRootUrl();
	}
	
	public  void setMessageMaxSize(int messageSize) {
		// Only sizes from 1 to 250 are accepted; others are ignored and the old size stays.
		if(messageSize > 0 && messageSize <= 250) {
			this.messageSize = messageSize;
		}
	}
	
	public static long minSendMessageTime = 5*1000;//最低发消息时间
	public static int serverMinSendTime = 5;//服务器配置最小5秒
	
	/**
	 * 设置最低发消息频率时间
	 * @param minSendMessageTime
	 */
	public  void setMinSendMessageFrequencyTime(long minSendMessageTime) {
		// The value is accepted only if its whole seconds reach serverMinSendTime: with 5, 5000 ms
		// passes and 4999 ms (4 seconds after integer division) is ignored.
		if(minSendMessageTime >= 0 && minSendMessageTime / 1000 >= serverMinSendTime) {
			this.minSendMessageTime = minSendMessageTime;
		}
	}
	
	/**
	 * 查询用户财富榜单
	 * @param type
	 * @param limit
	 */
	public void queryUserWealthBillboard(String type, Long limit)
	{
		if(userInfo != null && liveLogic != null) {
			liveLogic.queryUserWealthBillboard(userInfo.getFenberixId(), type, limit);
		}
	}
	
	/**
	 * 查询用户魅力榜单
	 * @param type
	 * @param limit
	 */
	public void queryChairCharmBillboard(String type, Long limit)
	{
		if(userInfo != null && liveLogic != null) {
			liveLogic.queryChairCharmBillboard(userInfo.getFenberixId(), type, limit);
		}
	}
	
	
	/**
	 * 查询其他人财富
	 * @param otherFenberixId
	 * @param type
	 */
	public void queryOtherUserWealth(Long otherFenberixId, String type)
	{
		if(userInfo != null && this.liveLogic != null && appId != null) {
			LiveLogic.queryOtherUserWealth(otherFenberixId, userInfo.getFenberixId(), type, appId);
		}
	}
	
	
	/**
	 * 查询自己财富
	 * @param type
	 */
	public void queryMineWealth(String type)
	{
		if(userInfo != null && this.liveLogic != null && appId != null) {
			LiveLogic.queryOtherUserWealth(userInfo.getFenberixId(), userInfo.getFenberixId(), type, appId);
		}
	}
	
	/**
	 * 登录时查询财富
	 * @param otherFenberixId
	 * @param mineFenberixId
	 * @param type
	 */
	public static void queryOtherUserWealthByLogin(Long otherFenberixId, Long mineFenberixId, String type)
	{
		LiveLogic.queryOtherUserWealth(otherFenberixId, mineFenberixId, type, DeviceInfo.getAppId());
	}
	
	
	/**
	 * 获取当前主播信息
	 */
	public void getChairInfo() {
		if(speakerId != null && speakerId > 0){
			liveLogic.queryUserInfo(speakerId);
		}
	}
	
	/**
	 * 设置用户皮肤
	 * @param id
	 */
	public void setUserMatReq(String id) {
		if(userInfo != null) {
			liveLogic.setUserMatReq(appId, id, userInfo.getFenberixId());
		
		}
	}
	
	/**
	 * 设置音视频状态
	 * @param isDefaultCloseVideo
	 */
	public void setVideoDefaultState(boolean isDefaultCloseVideo) {
		FenberixLive1.isDefaultCloseVideo = isDefaultCloseVideo;
		// Closing video by default selects type 1; otherwise the default type 10 is restored.
		if(isDefaultCloseVideo) {
			audioVideoType = 1;
		} else{
			audioVideoType = 10;
		}
	}
	
	
	/**
	 * 查询用户货币
	 * @param currencys
	 */
	public void queryUserCurrency(List<String> currencys) {
		// An empty or null currency list sends nothing.
		if(userInfo != null && currencys != null && currencys.size() > 0) {
			liveLogic.queryUserCurrency(currencys);
		}
	}
	
	
	/**
	 * 获取角色列表
	 */
	public  String getRoleListData(boolean force) {
		// Asks the server only when the cached JSON is missing, empty or forced and the user id is
		// positive; the current string, possibly null, is returned at once.
		if((roleListsData == null|| roleListsData.length() == 0 || force) && userInfo != null && userInfo.getFenberixId() > 0) {
			liveLogic.getRoleListData(userInfo.getFenberixId());
		}
		return roleListsData;
	}
	
	
	/**
	 * 获取权限列表
	 */
	public  String getPowerListsData(boolean force) {
		if((powerListData == null || powerListData.length() == 0 || force) && userInfo != null && userInfo.getFenberixId() > 0) {
			liveLogic.getPowerListsData(userInfo.getFenberixId());
		}
		return powerListData;
	}
	
	/**
	 * 改变房间模式
	 */
	public void changeRoomModeReq(Long roomMode) {
		liveLogic.changeRoomModeReq(roomMode);
	}
	
	//抢麦
	public void robWheatReq() {
		// Every mic-queue method below requires a loaded user with a positive id and otherwise
		// does nothing.
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.robWheatReq();
		}
	}
	
	//上麦
	public void putWheatReq() {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.putWheatReq();
		}
	}
	//增加麦时
	public void addWheatTimeReq(Long addTime) {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.addWheatTimeReq(addTime);
		}
	}
	
	//清空队列
	public void clearWheatReq() {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.clearWheatReq();
		}
	}
	
	// 允许/禁用观众抢麦
	public void controlWheatReq(Byte flag) {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.controlWheatReq(flag);
		}
	}
	
	// 下麦
	public void delWheatReq(Long targetId) {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.delWheatReq(targetId);
		}
	}
	
	
	/**
	 * 禁用/启用麦次打赏
	 */
	public void disableWheatReq(Byte flag) {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.disableWheatReq(flag);
		}
	}
	
	
	/**
	 * 开启融流
	 */
	public void openMixReq() {
		// Stream mixing needs a logged-in user and a joined room.
		if(userInfo != null && userInfo.getFenberixId() > 0 && currentRoomId != null && currentRoomId > 0) {
			micLogic.openMixReq(currentRoomId);
		}  else {
			// The failure is reported as an OpenMixResp with result -1 on the EventBus, like a
			// server reply.
			OpenMixResp openMixResp = new OpenMixResp();
			openMixResp.setResult(-1l);
			openMixResp.setMsg(context.getString(R.string.login_room_tip));
			EventBus.getDefault().post(openMixResp);
		}
	}
	
	/**
	 * 关闭融流
	 */
	public void closeMixReq() {
		liveService.closeMixReq();
	}

	
	/**
	 * 重置融流
	 */
	public void resetMixReq(Byte mixRoomType) {
		if(userInfo != null && userInfo.getFenberixId() > 0 && currentRoomId != null && currentRoomId > 0) {
			micLogic.resetMixReq(currentRoomId, mixRoomType);
			
		}
	}
	
	
	/**
	 * 获取当前房间的主播积分
	 */
	public void getUserMoodsReq() {
		if(userInfo != null) {
			LiveLogic.getUserMoodsReq(speakerId);
		}
	}
	
	/**
	 * 加分
	 */
	public void addUserMoodsReq() {
		if(userInfo != null) {
			liveLogic.addUserMoodsReq(speakerId, currentRoomId, 1);
		
		}
	}
	
	/**
	 * 设置置顶用户
	 * @param targetId
	 */
	public void setTopWheatReq(Long targetId) {
		if(userInfo != null && userInfo.getFenberixId() > 0) {
			micLogic.setTopWheatReq(targetId);
		}
	}
	
	/**
	 * 获取角色路径
	 */
	public String getRoleUrl(byte roleName, byte roleStar) {
		// The role, color, name and power lookups all read the lists parsed into roleLists and
		// powerLists; while those lists are empty the result comes from PowerUtils' handling of an
		// empty list.
		return PowerUtils.getRoleUrl(roleLists, roleName, roleStar);
	}
	/**
	 * 获取用户道具
	 */
	public List<PropInfo> queryUserPropReq(boolean flag) {
		// Requested only for a user with a positive id; the shared GiftCache prop list is returned
		// whether or not a request was sent.
		if((GiftCache.propInfos.size() == 0 || flag)
				&& liveLogic != null 
				&& userInfo != null && userInfo.getFenberixId() > 0) {
			liveLogic.queryUserPropReq(userInfo.getFenberixId());
		}
		return GiftCache.propInfos;
	}
	
	public void usePropReq(Integer propId, 
			String propKey, 
			Long targetId, 
			Long roomId, 
			Integer key, 
			String id) {
		if(liveLogic != null 
				&& userInfo != null && userInfo.getFenberixId() > 0) {
			liveLogic.usePropReq(propId, propKey, userInfo.getFenberixId(), targetId, roomId, key, id);
		}
	}
	
	/**
	 * 获取昵称标准色
	 * @param roleName
	 */
	public String getColorByRoleId(byte  roleName) {
		return PowerUtils.getColorByRoleId(roleLists, roleName);
	}
	
	/**
	 * 获取角色名称
	 * @param roleId
	 */
	public String getRoleName(byte  roleId) {
		return PowerUtils.getRoleName(roleLists, roleId);
	}
	
	/**
	 * 获取权限值
	 * @return
	 */
	public int getPowerValue(int roleName, int powerType){
		return PowerUtils.getPowerValue(powerLists, roleName, powerType);
	}
	
	
	public int getPowerValue(int roleName, int powerType, int subPowerType){
		// Logs the whole power list on every call before the lookup.
		Logger.debug("FenberixLiveSdk",powerLists.toString());
		return PowerUtils.getPowerValue(powerLists, roleName, powerType, subPowerType);
	}
	
	/**
	 * 查询IAP价格表
	 */
	public void querySupportPriceListReq(){
		if(liveLogic != null) {
			liveLogic.querySupportPriceListReq();
		}
	}
	
	/**
	 * 将充值信息通知服务器上报中心
	 * @param amount 充值金额
	 * @param outTradeNo 交易号
	 * @param payReqId Iap productId
	 * @param status 支付状态
	 * @param payAccount 支付账户
	 */
	public void rechargeByMsgReportServerReq(Integer amount, String outTradeNo, String payReqId, Integer status, String payAccount, String ownerId){
		if(liveLogic != null) {
			liveLogic.rechargeByMsgReportServerReq(amount, outTradeNo, payReqId, status, payAccount, ownerId);
		}
	}
	
	public void rechargeByMsgReportServerReq(Integer amount, String outTradeNo, String payReqId, Integer status, String payAccount, String ownerId, 
			String asPartnerName,   String asRequest) {
		String imsi = null;
		String imei = null;
		Integer appVer = null;
		Byte nettype = null;
		// Device values are read only when a context exists; without one imsi, imei, appVer and
		// nettype stay null.
		if(context != null){
			imsi = TelephonyUtil.getImsi(context);
			imei = TelephonyUtil.getImei(context);
			appVer = TelephonyUtil.getAppVersionCode(context);
			nettype = (byte) NetworkUtil2.getNetworkType(context);
		}
		String brandStr=TelephonyUtil.getManufacturer();
		String modelStr=TelephonyUtil.getTelephonyModel();
		String osverStr=TelephonyUtil.getOsType();
		if(liveLogic != null) {
			// appVer and nettype are turned into strings by concatenation, so a null value is sent
			// as the text "null".
			liveLogic.rechargeByMsgReportServerReq(amount, outTradeNo, payReqId, status, payAccount, ownerId,
					asPartnerName,  asRequest,imsi,imei,
					brandStr, modelStr, osverStr, appVer+"", nettype+"");
		}
	}
	
	/**
	 * 设置来源
	 */
	public void setUsourceType(byte usourceType) {
		// These setters write static fields through the instance, so the values are shared by all
		// users of the class.
		this.usourceType = usourceType;
	}
	/**
	 * 设置cp_ext1
	 */
	public void setCpExt1(String cp_ext11) {
		this.cp_ext1 = cp_ext11;
	}
	/**
	 * 设置cp_id
	 */
	public void setCpId(String cp_id) {
		this.cp_id = cp_id;
	}

	
	public void speakAacReq(byte[] voiceByte, Byte sessionFlag) {
		 liveLogic.speakAacReq(voiceByte, sessionFlag);
	}
	
	
	/** 设置房内是否有麦序列表的标识 */
	
	public void setHasWheatInfoUserData(boolean hasWheatInfo) {
		if(liveService != null){
			liveService.setHasWheatInfoUserData(hasWheatInfo);
		}
	}
	
	public byte getRole() {
		return role;
	}
	
	
	/**
	 * 设置房间参数
	 */
	public void setRoomParamReq(Long lockType) {
		liveLogic.setRoomParamReq(lockType);
	}
	
	
	public void openLineMicReq() {
		// The flag is raised before the join request, using the lineId currently stored.
		isOpenLineMicReq = true;
		zlineMicLogic.zlineJoinReq(lineId);
	}
	
	
	private ZlineMicLogic zlineMicLogic = new ZlineMicLogic();
	
	public void closeLineMicReq() {
		liveService.closeLineMic(false);
	}

	public byte getCurrentRoomType() {
		return currentRoomType;
	}
	
	/**专区id*/
	public static String channelId ;
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	
	public void queryItemCartoonUrlReq(int itemId) {
		liveLogic.queryItemCartoonUrlReq(itemId);
	}
	
	
	/**
	 * 是否为中文语言
	 */
	public static boolean isLanguageOfZh(){
		boolean isZh = true;
		// Without a context the language is assumed to be Chinese.
		if(context != null){
			String language = context.getResources().getConfiguration().locale.getLanguage();
			if (language != null) {
				language.toLowerCase();
			}
			// Uses the locale language code as returned: "zh" gives true and "en" gives false.
			isZh = language.endsWith("zh");
		}
		return isZh;
	}
	

	
	public void onUserGiveGiftNotifyAsync(UserGiveGiftNotify data) {
		Logger.debug(TAG, data.toString());
		try{
			// A notification without goods items is ignored entirely.
			if(data.getGoodsItems()==null){
				return;
			}
			//礼物在礼物信息集合中查找增值连接地址
			if(StringUtils.isNotEmpty(data.getGoodsId()) && GiftCache.giftInfoList != null && GiftCache.giftInfoList.size()>0){
				boolean find = false;
				for(GiftInfo giftInfo:GiftCache.giftInfoList){
					// A matching cache entry replaces the URL only when its own URL is not empty;
					// otherwise the URL that came with the notification is kept.
					if(data.getGoodsId().equals(""+giftInfo.getId())){
						if(StringUtils.isNotEmpty(giftInfo.getCartoonUrl())){
							data.setCartoonUrl(giftInfo.getCartoonUrl());
						}
						find = true;
						break;
					}else {
						if(giftInfo.getSonGiftInfoList() !=null && giftInfo.getSonGiftInfoList().size()>0){
							for(GiftInfo sonGiftInfo:giftInfo.getSonGiftInfoList()){
								if(data.getGoodsId().equals(""+sonGiftInfo.getId())){
									if(StringUtils.isNotEmpty(sonGiftInfo.getCartoonUrl())){
										data.setCartoonUrl(sonGiftInfo.getCartoonUrl());
									}
									find = true;
									break;
								}
							}
						}
						if(find){
							break;
						}
					}
				}
			}
			// The user is reloaded from preferences so that the sender check uses the latest saved
			// id.
			userInfo = preferencesUtil.getQueryUserInfo();
			// Own gifts take the MineGiftComeEvent path, which waits for the running animation and
			// then plays; everyone else's gifts go through the receive queue.
			if(userInfo != null && userInfo.getFenberixId().equals(data.getFenberixId())) {
				MineGiftComeEvent event = new MineGiftComeEvent();
				event.setUserGiveGiftNotify(data);
				EventBus.getDefault().post(event);
			} else {
				// Without a queue, that is before loginRoom or after logoutRoom, gifts from others
				// are dropped.
				if(revGifQueue != null) {
					Logger.info(TAG, "收到礼物通知！" + data);
					revGifQueue.pushGifNotify(data);
				}
			}	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Queue for TQ gift notifications, created by loginRoom with the same capacity as the receive
	 * queue.
	 */
	private  MqGiftQueue mqGiftQueue;
	/**
	 * Queue for ordinary gift notifications; nulled on logout, which makes the gift handlers drop
	 * incoming notices.
	 */
	private RevGifQueue revGifQueue;
	
	/***
	 * 是否自己土豪动画与土豪播放不等待
	 */
	private Boolean isMineTqGiftWaiting = false;
	
 	/**
 	 * An own TQ gift normally closes the queue and plays at once. While onMineTqGiftComeEventAsync
 	 * is waiting for a running animation, isMineTqGiftWaiting is true and own gifts are queued
 	 * like anyone else's.
 	 */
 	public void onTqGiveGiftNotifyAsync(TqGiveGiftNotify tqGiveGiftNotify) {
		Logger.info("TQMESSAGE","tqGiveGiftNotify: "+tqGiveGiftNotify);
		if(userInfo!=null&&userInfo.getFenberixId().equals(tqGiveGiftNotify.getFenberixId())){
			if(!isMineTqGiftWaiting){
				Logger.debug("TQMESSAGE","(!isMineTqGiftNotWait): "+tqGiveGiftNotify);
				//关闭队列
				MqGiftQueue.isOpenQueue = false;
				//直接播放
				MineTqGiftComeEvent event = new MineTqGiftComeEvent();
				event.setNotify(tqGiveGiftNotify);
				EventBus.getDefault().post(event);
			}else{
				Logger.debug("TQMESSAGE","mine----in "+tqGiveGiftNotify);
				if(mqGiftQueue!= null) {
					mqGiftQueue.pushGifNotify(tqGiveGiftNotify);
				}
			}
		}else{
			// Other users' TQ gifts are always queued when the queue exists, whatever the
			// animation state.
			Logger.debug("TQMESSAGE","----in "+tqGiveGiftNotify);
			if(mqGiftQueue!= null) {
				if(!LiveConstants.IS_TQ_ANIM_ISRUNNING) {
				}
				mqGiftQueue.pushGifNotify(tqGiveGiftNotify);
			}
		}
		
	}
	
	/**
	 * 密聊礼物通知，转换为普通礼物通知处理
	 * @param event
	 */
	public void onPsUserGiveGiftNotifyEventAsync(PsUserGiveGiftNotifyEvent event) {
		Logger.debug(TAG, event.toString());
		try{
			// A private-chat gift is copied field by field into a room gift notification, so it
			// can follow the same display path. Only non-null fields are copied, and the fenberixId
			// is always copied.
			UserToUserGiftRoomNotify userGiveGiftNotify = event.getUserGiveGiftNotify();
			UserGiveGiftNotify data = new UserGiveGiftNotify();
			if(userGiveGiftNotify.getAppId() != null) {
				data.setAppId(userGiveGiftNotify.getAppId());
			}
			if(userGiveGiftNotify.getCharmValue() != null) {
				data.setChairCharm(userGiveGiftNotify.getCharmValue());
			}
			if(userGiveGiftNotify.getGiftPicUrl() != null) {
				data.setChatPicUrl(userGiveGiftNotify.getGiftPicUrl());
			}
			if(userGiveGiftNotify.getGoodsId() != null) {
				data.setGoodsId(userGiveGiftNotify.getGoodsId());
			}
			if(userGiveGiftNotify.getGoodsItems() != null) {
				data.setGoodsItems(userGiveGiftNotify.getGoodsItems());
			}
			if(userGiveGiftNotify.getGoodsName() != null) {
				data.setGoodsName(userGiveGiftNotify.getGoodsName());
			}
			if(userGiveGiftNotify.getGoodsType() != null) {
				data.setGoodsType(userGiveGiftNotify.getGoodsType());
			}
			if(userGiveGiftNotify.getIconUrl() != null) {
				data.setIconUrl(userGiveGiftNotify.getIconUrl());
			}
			if(userGiveGiftNotify.getNickname() != null) {
				data.setNickname(userGiveGiftNotify.getNickname());
			}
			if(userGiveGiftNotify.getRecevierFenberixId() != null) {
				data.setRecevierFenberixId(userGiveGiftNotify.getRecevierFenberixId());
			}
			if(userGiveGiftNotify.getRecharge() != null) {
				data.setRecharge(userGiveGiftNotify.getRecharge());
			}
			if(userGiveGiftNotify.getRecevierNickname() != null) {
				data.setRecevierNickname(userGiveGiftNotify.getRecevierNickname());
			}
			data.setFenberixId(userGiveGiftNotify.getFenberixId());
			// As with room gifts, a notice without goods items is dropped, after the copy has been
			// built.
			if(data.getGoodsItems()==null){
				return;
			}
			// The URL is cleared first, so a private-chat gift shows an animation only if the
			// personal gift cache holds a non-empty URL for it.
			data.setCartoonUrl(null);
			//在个人礼物信息集合中查找增值连接地址
			if(StringUtils.isNotEmpty(data.getGoodsId()) && GiftCache.personGiftInfoList != null && GiftCache.personGiftInfoList.size()>0){
				boolean find = false;
				for(GiftInfo giftInfo:GiftCache.personGiftInfoList){
					if(data.getGoodsId().equals(""+giftInfo.getId())){
						if(StringUtils.isNotEmpty(giftInfo.getCartoonUrl())){
							data.setCartoonUrl(giftInfo.getCartoonUrl());
						}
						find = true;
						break;
					}else {
						if(giftInfo.getSonGiftInfoList() !=null && giftInfo.getSonGiftInfoList().size()>0){
							for(GiftInfo sonGiftInfo:giftInfo.getSonGiftInfoList()){
								if(data.getGoodsId().equals(""+sonGiftInfo.getId())){
									if(StringUtils.isNotEmpty(sonGiftInfo.getCartoonUrl())){
										data.setCartoonUrl(sonGiftInfo.getCartoonUrl());
									}
									find = true;
									break;
								}
							}
						}
						if(find){
							break;
						}
					}
				}
			}
			// Unlike the room gift path, userInfo is not reloaded here; the sender check uses the
			// user already held in memory.
			if(userInfo != null && userInfo.getFenberixId().equals(data.getFenberixId())) {
				MineGiftComeEvent mineGiftComeEvent = new MineGiftComeEvent();
				mineGiftComeEvent.setUserGiveGiftNotify(data);
				EventBus.getDefault().post(mineGiftComeEvent);
			} else {
				if(revGifQueue != null) {
					Logger.info(TAG, "收到礼物通知！" + data);
					revGifQueue.pushGifNotify(data);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 大间自己土豪动画事件
	 * @param event
	 */
	public void onMineTqGiftComeEventAsync(MineTqGiftComeEvent event) {
		// Runs on its own thread, polling every 5 ms while a TQ animation plays; the waiting flag
		// makes further own TQ gifts go into the queue meanwhile.
		while(LiveConstants.IS_TQ_ANIM_ISRUNNING) {
			isMineTqGiftWaiting = true;
			SystemClock.sleep(5);
		}
		
		// Cleared only after the running animation has ended, just before this gift's marquee
		// event is posted.
		isMineTqGiftWaiting = false;
		
		TqMarqueueNotifyEvent tqMarqueueNotifyEvent = new TqMarqueueNotifyEvent();
		tqMarqueueNotifyEvent.setNotify(event.getNotify());
		EventBus.getDefault().post(tqMarqueueNotifyEvent);
	}
	public void onMineGiftComeEventAsync(MineGiftComeEvent event) {
		// Polls every 2 ms until the current gift animation ends, so an own gift is not shown over
		// one already on screen.
		while(LiveConstants.IS_GIFT_ANIM_ISRUNNING) {
			SystemClock.sleep(2);
		}
		UserGiveGiftNotifyEvent userGiveGiftNotifyEvent = new UserGiveGiftNotifyEvent();
		userGiveGiftNotifyEvent.setNotify(event.getUserGiveGiftNotify());
		EventBus.getDefault().post(userGiveGiftNotifyEvent);
	}
	
	
	/**
	 * 统一集成接口
	 * @param context
	 * @param gift 礼物信息
	 * @param isSpecial
	 * @param actionName
	 * @param actionInfo
	 * @param actionResult
	 * @param extra
	 * @param purposeId 密聊时的目的id
	 * @param purposeNickname
	 */
	public void userGiveGift(
			Context context, 
			GiftInfo gift, 
			Integer isSpecial, 
			String actionName, 
			String actionInfo, 
			String actionResult,
			String extra,
			Long purposeId,
			String purposeNickname) {
		// A null gift sends nothing.
		if(gift != null) { 
			// The gift's one currency type fills both the platform and business currency slots,
			// extraValue is sent as null, and extra goes in the sourceType slot.
			userGiveGift(context, 
				String.valueOf(gift.getId()), 
				gift.getName(), 
				String.valueOf(gift.getVersionId()), 
				gift.getType(), 
				gift.getPrice(), 
				gift.getCheckCode(), 
				gift.getChatMsg(), 
				gift.getChatPicUrl(), 
				gift.getCartoonType(), 
				gift.getCartoonUrl(), 
				gift.getVoiceUrl(), 
				gift.getIconUrl(), 
				gift.getCurrencyType(), 
				gift.getCurrencyType(), 
				isSpecial, 
				actionName, 
				actionInfo, 
				actionResult, 
				gift.getNoticeType(),
				gift.getValidTime(),
				gift.getUseTimes(),
				gift.getCharmValue(),
				gift.getCharmValueSwitch(),
				null,
				extra,
				gift.getExt(),
			    gift.getBuyRequest(),
			    gift.getExtOne(),
			    //密聊时的目的id
			    purposeId,
			    purposeNickname);
			                                                       
		}
	}
	
	
	
	public void onUpdateGiftInfoEventAsync(UpdateGiftInfoEvent event) {
		try {
			// Temp-gift records are stored under key 1; each holds a gift id, the time of first
			// use, the allowed use count and the count used so far.
			List<TempGift> tempGiftList = CacheData.queryTempGiftList(1);
			//如果有数据
			if(tempGiftList.size() > 0) {
				//12点后清除数据
				if(!TimeUtil.isToday(tempGiftList.get(0).getTime())) {
					tempGiftList.clear();
					CacheData.deleteData(1);
				} else {
					for(TempGift t:tempGiftList) {
						//已超过次数的删除
						if(t.getUsedTimes() >= t.getUseTimes()) {
							for(GiftInfo g :GiftCache.giftInfoList) {
								if(t.getId().equals(g.getId())) {
									GiftCache.giftInfoList.remove(g);
									break;
								}
							}
						}
					}
				}
			}  
		 } catch (Exception e) {
			 
		 }
	 }
	
	public void onTempGiftBackgroundThread(TempGift g) {
		try {
			// Counts one use of a limited gift: resets stale data, merges with the stored record
			// for the same id, saves, then prunes gifts that hit their limit.
			List<TempGift> tempGiftList = CacheData.queryTempGiftList(1);
			//如果有数据
			if(tempGiftList.size() > 0) {
				//12点后清除数据
				if(!TimeUtil.isToday(tempGiftList.get(0).getTime())) {
					tempGiftList.clear();
					CacheData.deleteData(1);
					// After a daily reset the gift list is fetched again with the last bar type,
					// so gifts pruned yesterday come back.
					getGiftInfoList(true, mBarType);
				}
				// Gifts without a use limit are not counted or stored.
				if(g.getUseTimes() == null) {
					return ; 
				}
				
				// An existing record's count is carried over to the new one and the old record is
				// dropped, so each id is stored once; the loop stops right after the removal.
				for(TempGift t:tempGiftList) {
					if(t.getId().equals(g.getId())) {
						g.setUsedTimes(t.getUsedTimes());
						tempGiftList.remove(t);
						break;
					}
				}
			} else {
				if(g.getUseTimes() == null) {
					return ; 
				}
			}
			
			//先清除 再加
			CacheData.deleteData(1);
			// Example: a stored count of 1 with useTimes 2 becomes 2 here, which reaches the limit
			// and removes the gift from the cache in the loop below.
			g.setUsedTimes(g.getUsedTimes() + 1);
			tempGiftList.add(g);
			CacheData.saveTempGiftList(1, tempGiftList);
			
			for(TempGift t:tempGiftList) {
				//已超过次数的删除
				if(t.getUsedTimes() >= t.getUseTimes()) {
					for(GiftInfo gf :GiftCache.giftInfoList) {
						if(t.getId().equals(gf.getId())) {
							GiftCache.giftInfoList.remove(gf);
							break;
						}
					}
				}
			}
		 } catch (Exception e) {
			 
		 }
	 }
	
	 public void onGetGiftInfoEventAsync(GetGiftInfoEvent event) {
		 Long tempId = null;
		 try {
			 // A non-numeric id leaves tempId null, and the event is then ignored.
			 tempId = Long.parseLong(event.getId());
		 }catch (Exception e) {
			 
		 }
		 if(tempId != null) {
			 
			 try {
				 // The first cached gift with this id is turned into a TempGift stamped with the
				 // current time and posted, which onTempGiftBackgroundThread then counts.
				 for(GiftInfo giftInfo:GiftCache.giftInfoList) {
					 if(tempId.equals(giftInfo.getId())) {
						 TempGift tempGift = new TempGift();
						 tempGift.setId(tempId);
						 tempGift.setTime(System.currentTimeMillis());
						 tempGift.setUseTimes(giftInfo.getUseTimes());
						 EventBus.getDefault().post(tempGift);
						 break;
					 }
					 
				 }
			 }catch (Exception e) {
				 
			 }
			 }
		 
		 
	 }
	

	 
		/**
		 * Car arrival notices waiting for a server reply with their animation URL; an entry is
		 * added by onShowComeCarNotifyAsync and removed when its reply arrives or the query cannot
		 * be built.
		 */
		private List<ShowComeCarNotify> listCarNotify = new ArrayList<ShowComeCarNotify>();
		
		/**
		 * 查到动画地址后展示座驾动画
		 * @param resp
		 */
		public void onQueryItemCartoonUrlRespAsync(QueryItemCartoonUrlResp resp) {
		// Replies without an item id are ignored.
		if(resp == null || resp.getItemId() == null) {
			return ;
		}
		
		// The index counts alongside the loop so the matched entry can be removed by position; the
		// method returns right after, so the loop does not go on over the changed list.
		int i = 0;
			for(ShowComeCarNotify notify:listCarNotify) {
				if(notify.getGoodsId() != null && notify.getGoodsId().equals(""+resp.getItemId())) {
					// Only the first pending notice for this item is released; the URL from the
					// reply is set even if it is empty, and the notice is then shown.
					listCarNotify.remove(i);
					notify.setCartoonUrl(resp.getCartoonUrl());
					ShowComeCarNotifyEvent event = new ShowComeCarNotifyEvent();
					event.setComeCarNotify(notify);
					 EventBus.getDefault().post(event);
					 return;
				}
				i++;
			}
		}
		
		public void onShowComeCarNotifyAsync(ShowComeCarNotify showComeCarNotify) {
			// A null notice or one without goods id skips the lookup and is posted as it is.
			if(showComeCarNotify != null && StringUtils.isNotEmpty(showComeCarNotify.getGoodsId())){
				if(StringUtils.isNotEmpty(showComeCarNotify.getGoodsId())) {
					// The incoming URL is discarded; only the car gift cache or a server query can
					// supply one.
					showComeCarNotify.setCartoonUrl(null);
					if(GiftCache.carGiftInfoList != null && GiftCache.carGiftInfoList.size()>0){
						boolean find = false;
						for(GiftInfo giftInfo:GiftCache.carGiftInfoList){
							if(showComeCarNotify.getGoodsId().equals(""+giftInfo.getId())){
								if(StringUtils.isNotEmpty(giftInfo.getCartoonUrl())){
									showComeCarNotify.setCartoonUrl(giftInfo.getCartoonUrl());
								}
								break;
							}else {
								if(giftInfo.getSonGiftInfoList() !=null && giftInfo.getSonGiftInfoList().size()>0){
									for(GiftInfo sonGiftInfo:giftInfo.getSonGiftInfoList()){
										if(showComeCarNotify.getGoodsId().equals(""+sonGiftInfo.getId())){
											if(StringUtils.isNotEmpty(sonGiftInfo.getCartoonUrl())){
												showComeCarNotify.setCartoonUrl(sonGiftInfo.getCartoonUrl());
											}
											find = true;
											break;
										}
									}
								}
								if(find){
									break;
								}
							}
						}
					}
						
					//本地没有动画地址时向服务器查询，查到后再展示
					if(StringUtils.isEmpty(showComeCarNotify.getCartoonUrl())) {
						try {
							// The notice is parked before the query is sent, so the reply handler
							// can find it; the method returns without showing anything yet.
							listCarNotify.add(showComeCarNotify);
							queryItemCartoonUrlReq(Integer.parseInt(showComeCarNotify.getGoodsId()));
							return;
						} catch (Exception e) {
							// If the goods id is not an integer the query is never sent, so the
							// parked notice is taken back out and shown at once without an
							// animation URL.
							listCarNotify.remove(showComeCarNotify);
						}
					}
				}
			}
			ShowComeCarNotifyEvent event = new ShowComeCarNotifyEvent();
			event.setComeCarNotify(showComeCarNotify);
			 EventBus.getDefault().post(event);
			
	 }
	 
	 /**
	  * 登录小视频
	  * 
	  * @param channelId
	  */
	public void loginAv(Long channelId) {
		if (liveLogic != null) {
			liveLogic.loginAv(channelId);
		}
	}
	
	
	/**
	 * 登出小视频
	 * @param channelId
	 */
	 public void logoutAv(Long channelId) {
			// The guest speaker id is cleared even when no logic helper exists.
			ykSpeakId = null;
			if (liveLogic != null) {
				liveLogic.logoutAv(channelId);
			}
			
	 }
	 
	 //标记区id
	 public static String lineId = null;
	
	 //游客id
	 public static final Long ykFenberixId = 10l;
	 
	 /**
	  * 查询喇叭礼物列表
	  */
	public List<PlayGiftInfo> queryLbInfosReq() {
		if (liveService == null) {
			return null;
		}
		liveService.queryLbInfosReq();
		// Returns the speaker list currently held by PwPropLogic, which may not yet reflect the
		// request just sent; null only when there is no LiveService1.
		return PwPropLogic.lbGiftInfos;
	}
	
	/**
	 * 查询勋章信息
	 * 
	 * @param fenberixId
	 * @param channelId
	 */
	public void queryUserXz(Long fenberixId, Long channelId) {
		if (liveLogic != null) {
			liveLogic.queryUserTaskMedalReq(fenberixId, channelId);
		}
	}
	
	/**
	 * 开启主播
	 * 
	 * @param fenberixId
	 * @param channelId
	 */
	public void openAnchorReq(Long fenberixId, Long channelId) {
		if (liveLogic != null) {
			// The logic helper takes the channel id first, so the arguments are passed in reverse
			// order of this method's parameters.
			liveLogic.openAnchorReq(channelId, fenberixId);
		}
	}
	
	/**
	 * 关闭主播
	 * 
	 * @param fenberixId
	 * @param channelId
	 */
	public void closeAnchorReq(Long fenberixId, Long channelId) {
		if (liveLogic != null) {
			liveLogic.closeAnchorReq(channelId, fenberixId);
		}
	}
	
}
