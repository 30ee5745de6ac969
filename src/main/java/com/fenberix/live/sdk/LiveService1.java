/*
 * Runs the live-room client as one shared subscriber on the event bus: request events are checked
 * against local state and written to the TCP connection through write(), while server replies and
 * pushes update shared static state on FenberixLive1, LiveConstants and GiftCache and are then
 * posted again as UI events. Incoming audio goes into a shared AAC jitter buffer or the AMR
 * playback service, and video goes into one of two receive queues. Mic data from
 * AudioRecordService leaves through codecListener, chosen by the zline, live and mix flags. Gift
 * catalogues are fetched over blocking HTTP and cached. initial(Context) must run first, because
 * it sets the context, preferences and codec dispatcher and registers every handler; onDestroy
 * unregisters them and releases the media pipeline.
 */
package com.fenberix.live.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.audio.AudioPlaybackService2;
import com.fenberix.audio.AudioRecordService;
import com.fenberix.audio.AudioServiceManager;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.codec.listener.CodecCallback;
import com.fenberix.codec.listener.CodecDispatcher;
import com.fenberix.codec.manager.SecondaryVideoCodecManager;
import com.fenberix.codec.manager.VideoCodecManager;
import com.fenberix.jitter.FrameCodec;
import com.fenberix.jitter.PcmJitterQueue;
import com.fenberix.jitter.SecondaryVideoRecvQueue;
import com.fenberix.jitter.VideoRecvQueue;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GetCarGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetEntityGiftReqEvent;
import com.fenberix.live.sdk.event.GetFunnyInfoReqEvent;
import com.fenberix.live.sdk.event.GetGameGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetLabaInfoReqEvent;
import com.fenberix.live.sdk.event.GetLuckyInfoReqEvent;
import com.fenberix.live.sdk.event.GetPersonGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetPropertyInfoReqEvent;
import com.fenberix.live.sdk.event.GetSofaInfoReqEvent;
import com.fenberix.live.sdk.event.GetSpecialInfoReqEvent;
import com.fenberix.live.sdk.event.GetTqGiftInfoEvent;
import com.fenberix.live.sdk.event.ReconnectRoomEvent;
import com.fenberix.live.sdk.event.SmallVideoStateEvent;
import com.fenberix.live.sdk.event.UpdateGiftInfoEvent;
import com.fenberix.live.sdk.event.VideoStateEvent;
import com.fenberix.live.sdk.lib.gift.GiftCache;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.gift.GiftInfoList;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.AddUserMoodsMessageNotify;
import com.fenberix.live.sdk.lib.model.AddUserMoodsNotify;
import com.fenberix.live.sdk.lib.model.BubbleHotMsg;
import com.fenberix.live.sdk.lib.model.ChairCharmDifferenceMsg;
import com.fenberix.live.sdk.lib.model.ChairDayRankNotifyMsg;
import com.fenberix.live.sdk.lib.model.DownLoadNoVideoPicEvent;
import com.fenberix.live.sdk.lib.model.FullChannelRollingNotifyMsg;
import com.fenberix.live.sdk.lib.model.GetGiftInfoResp;
import com.fenberix.live.sdk.lib.model.HeadlineCountNotifyMsg;
import com.fenberix.live.sdk.lib.model.HeadlineRoomMsg;
import com.fenberix.live.sdk.lib.model.LittleGamePushMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftMoreNotifyMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.PrivateMessageNotify;
import com.fenberix.live.sdk.lib.model.PropNotify;
import com.fenberix.live.sdk.lib.model.RoomMessageNotify;
import com.fenberix.live.sdk.lib.model.RoomUserDayRankMsg;
import com.fenberix.live.sdk.lib.model.RoomVideoTypePushMsg;
import com.fenberix.live.sdk.lib.model.SendPrivateMessageReq;
import com.fenberix.live.sdk.lib.model.SendPrivateMessageResp;
import com.fenberix.live.sdk.lib.model.SendVoiceMessage;
import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;
import com.fenberix.live.sdk.lib.model.SpecialGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.model.UserGiveScoreNotify;
import com.fenberix.live.sdk.lib.model.UserMsgNotify;
import com.fenberix.live.sdk.lib.model.UserToUserGiftRoomNotify;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.live.sdk.lib.utils.PowerUtils;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.lib.utils.TelephonyUtil;
import com.fenberix.live.sdk.logic.Avtran1Logic;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.MicLogic;
import com.fenberix.live.sdk.logic.ZlineMicLogic;
import com.fenberix.live.sdk.logic.listener.event.AddUserMoodsMessageNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.ChangeRoomModeNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.GetCarGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetFunnyGiftInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetGameGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetGiftInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetLabaInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetLuckyInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetPropertyDataRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetPwPsGiftInfosRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetSofaGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.LabaMessageNotify;
import com.fenberix.live.sdk.logic.listener.event.LxChairUserInfo;
import com.fenberix.live.sdk.logic.listener.event.MineRoleNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.OpenLineMicRespEvent;
import com.fenberix.live.sdk.logic.listener.event.OpenMixRespEvent;
import com.fenberix.live.sdk.logic.listener.event.PsUserGiveGiftNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.QueryUserPropRespEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomCurrentChairInfoNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomGagCancelNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomGagNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomKickNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSofaChangeNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSystemMsgNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSystemPicMsgNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.SmallVedioStateNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.VedioStateNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.WheatListNotifyEvent;
import com.fenberix.live.sdk.logic.msg.SmsUtils;
import com.fenberix.network.http.HttpRequester;
import com.fenberix.network.http.UploadRespInfo;
import com.fenberix.network.http.json.ComJsonResp;
import com.fenberix.network.http.json.HttpReqOBJ;
import com.fenberix.network.http.json.JsonHttpReqUtils;
import com.fenberix.network.http.json.JsonHttpRespEvent;
import com.fenberix.network.http.json.model.GetRoomPeopleCountResp;
import com.fenberix.network.http.json.model.Power;
import com.fenberix.network.http.json.model.XPowerList;
import com.fenberix.network.http.json.model.XRoleList;
import com.fenberix.network.http.json.vest.protocol.GetPowerListResp;
import com.fenberix.network.http.json.vest.protocol.GetRoleListResp;
import com.fenberix.network.http.json.vest.protocol.SetRoleNotify;
import com.fenberix.network.protocol.packet.access.GetPlayListReq;
import com.fenberix.network.protocol.packet.access.GetPlayListResp;
import com.fenberix.network.protocol.packet.access.GetVedioPicReq;
import com.fenberix.network.protocol.packet.access.GetVedioPicResp;
import com.fenberix.network.protocol.packet.access.ImChatUserInfo;
import com.fenberix.network.protocol.packet.access.QueryUserInfoResp1;
import com.fenberix.network.protocol.packet.access.QueryVideoResolutionResp;
import com.fenberix.network.protocol.packet.access.SdkUserGiftReportReq;
import com.fenberix.network.protocol.packet.avtran.ClientUpVideoReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvResp;
import com.fenberix.network.protocol.packet.avtran.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran.LoginAvResp;
import com.fenberix.network.protocol.packet.avtran.LogoutAvReq;
import com.fenberix.network.protocol.packet.avtran.LogoutAvResp;
import com.fenberix.network.protocol.packet.avtran.ResetTypeReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAacNotify;
import com.fenberix.network.protocol.packet.avtran.SpeakAacReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAacResp;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrNotify;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrReq;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;
import com.fenberix.network.protocol.packet.avtran.codes.AvMessageTypes;
import com.fenberix.network.protocol.packet.avtran1.ResetTypeResp;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlResp;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeNotify;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeReq;
import com.fenberix.network.protocol.packet.chatroom.ControlGagReq;
import com.fenberix.network.protocol.packet.chatroom.ControlKickReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.HeartBeatChatroomResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.PushDataNotify;
import com.fenberix.network.protocol.packet.chatroom.RecognitionVoiceObj;
import com.fenberix.network.protocol.packet.chatroom.RoomAnchorListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagCancelNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoReq;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoResp;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLoginNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLogoutNotify;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamResp;
import com.fenberix.network.protocol.packet.chatroom.constant.ByteConstants;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeReq;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeResp;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorResp;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.SpeakUser;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.vo.WheatInfo;
import com.fenberix.network.protocol.packet.chatroom.zline.OpenLineMicResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineP2PInviteMicNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUploadAmrDataReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVoiceDataNotify;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAacNotify;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAmrNotify;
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
import com.fenberix.network.protocol.packet.wealth.Medal;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthResp;
import com.fenberix.sdk.actual.logic.codec.AVEncoder;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LbLogic;
import com.fenberix.yaya.logic.PwJfLogic;
import com.fenberix.yaya.logic.PwPropLogic;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetail;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyStatusNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.DirectCreateSuccessMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.DirectFinishedMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.ObtionPraiseMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.SetRoomInfoMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.seat.OccupiedRoomSeatMsg;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryPlayGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1Resp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RedPacketInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RedPacketInfoNotify;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RoomDetailChangeNotify;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RoomGameChangeNotify;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.room.XRoomMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.UserOwnerFreeGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.UploadVideoData;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.PropInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.provider.circle.UserInfoDao;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.ui.room.live.CameraView;
import com.fenberix.yaya.ui.room.marquee.RedPacketMarqueeItem;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ExceptionUtils;
import com.fenberix.yaya.util.HeartbeatManager;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.log.Logger;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 描述：后台业务处理类
 */
public class LiveService1 {
	
	/**
	 * Set by initial and used for string resources and preferences, so the handlers that build
	 * error replies from resources need initial to have run first.
	 */
	private Context context;
    
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static LiveService1 mInstance; 
    
    private final String TAG = "LiveService1";

	/**
	 * Sends room-level requests: room and AV re-login, text, speaker user info queries, AV type
	 * resets and the no-video picture request.
	 */
	private LiveLogic liveLogic = new LiveLogic();
	
	/**
	 * Logs into the secondary AV channel, whose frames are queued in queue1.
	 */
	private Avtran1Logic antran1Logic = new Avtran1Logic();

	/**
	 * Latest wheat list from the server. Each wheat notify replaces it, and handling the room
	 * logout request clears it to null.
	 */
	public static WheatListNotify wheatListNotify;
	
	/**
	 * Created in initial. The free-gift timer reads the user id from it, and the @-mention check
	 * compares the mentioned id with its fenberix id.
	 */
	AppPreferences preferences;	
	
	/**
	 * onQueryUserPrivilegeRespAsync handles a reply only when the reply's uuid equals this value;
	 * this class reads it but never assigns it.
	 */
	public static String TQ_HAS_UUID;
	/**
	 * A new uuid is generated each time a privilege detail query is sent or a failed detail reply
	 * is built. onQueryItemDetailRespAsync accepts only the reply that carries the current value.
	 */
	public static String TQ_HAS_DETAIL_UUID;

	public static HashMap<String,SdkUserGiftReportReq> sdkUserGiftReportCache = new HashMap<String,SdkUserGiftReportReq>();
	
	/**
	 * Static, so the state is shared by every instance. onVideoStateEventAsync sets it. While it
	 * is set, onGetVedioPicRespAsync posts the picture url as a closed-video state. The room
	 * logout request clears it. isCloseSmallVedio follows the same pattern for the small video.
	 */
	public static boolean isCloseVedio = false; // 关闭视频标识
	public static boolean isCloseSmallVedio = false; // 关闭小视频标识

    /**
     * Read once when the instance is built. When it is false, frames from both video channels are
     * dropped before they reach a queue.
     */
    private boolean isSupportVideo = TelephonyUtil.isSupportVideo();//判断手机是否支持视频
    
    /**
     * Set together with kickRoomId by onRoomKickNotifyAsync. Room, AV and mix logins for
     * kickRoomId are refused locally, and room text and voice are blocked while the current room
     * is kickRoomId. onDestroy and onExitRoomDestroy clear the flag.
     */
    private boolean isKick = false;//是否主动踢人  
    
    /**
     * 被踢房间号
     */
    private Long kickRoomId = 0L; 
    
    /**
     * Set after the room user number request is written; nothing else in this class reads it.
     */
    private boolean isAutoGetUserCount = false;
    
    /**
     * Set when the mix login request is written, before any reply arrives, and cleared on mix
     * logout. onSetRoleNotifyAsync checks it so that it does not send a second mix login.
     */
    public boolean isLoginMix=false;// 是否登陆混频通道
    
    /**
     * Set from the gag flag of the room login reply or by a gag notify for this user. It is
     * cleared by a cancel notify or by onExitRoomDestroy. While it is set, room text and voice
     * messages are not sent.
     */
    public static boolean isGag = false;//是否被禁言 
    
    /**
     * True when this user's id appears anywhere in the latest wheat list. onSetRoleNotifyAsync
     * keeps the mix channel open for such a user even after the mix power is lost.
     */
    private boolean isWheat = false;//是否进入连麦列表
    
    /**
     * Starts true. When it is false, onWheatListNotifyAsync posts the notify without building the
     * user data list.
     */
    private boolean isHasWheatInfoUserData = true;//连麦列表数据是否过期
    
    /**
     * True only when this user is the first entry of the latest wheat list. While it is false
     * inside a room, each wheat notify closes the line mic.
     */
    private boolean isHasWheat = false;//判断是否连上麦
    
    /**
     * Mirrors the control flag of the latest wheat list. When that flag is on, the wheat notify
     * also closes the line mic.
     */
    private boolean isControlWheat = false;//是否主持人
    
    private boolean isDisableWheat = false;//是否禁止连麦，true 为禁止连麦

	public static final byte QUIT_STATUS_TYPE = 0;
	public static final byte JOIN_STATUS_TYPE = 1;
	
	/**
	 * Keyed by fenberix id. The user list and user login notifies fill it, the user logout notify
	 * removes entries, and room login and logout clear it. It supplies the wheat list user data,
	 * the target lookup for private messages and the sender data of private message notifies.
	 */
	private HashMap<Long,UserData> roomUserListMap = new HashMap<Long,UserData>();// 房间用户列表 <userId ,UserData>
	
	public static Long lastSendTime = 0L;

	/**
	 * Message code of the free-gift tick; case 0 in handler matches it.
	 */
	private static final int FREE_GIFT_WHAT = 0;
	/**
	 * Taken once when the class loads. getNoVedioPic sends every request with this number, so
	 * onGetVedioPicRespAsync can recognise a reply to that request by the message id in its
	 * header.
	 */
	private static final long INIT_NO_VIDEO_PIC_SEQNUM = SeqUtil.getSeqNum();
	
	/**
	 * Cleared when a room login request or a room logout request is handled.
	 */
	public static LinkedList<RoomUserInfo> roomUserInfos = new LinkedList<RoomUserInfo>();
	
    /**
     * Replaced on each successful AV login and released on AV logout, room exit and destroy. It
     * decodes the AMR voice frames that arrive in speak notifies.
     */
    private AudioPlaybackService2 audioPlaybackService;
	/**录音服务*/
    private AudioRecordService audioRecordService;
    
    /**
     * Built in onInitialLiveServiceEventAsync and handed to each new AudioRecordService. It sends
     * every encoded mic frame to the path that matches the current mic mode.
     */
    private CodecListener codecListener;
    
    /**
     * Receive queue of the secondary channel. It is built on a successful secondary AV login and
     * nulled on that channel's logout; while it is null, secondary video notifies are dropped.
     */
    private SecondaryVideoRecvQueue queue1;
    /**
     * Receive queue of the main channel. It is rebuilt on each successful AV login and nulled on
     * AV logout, room exit and destroy. Video notifies are queued only while it exists.
     */
    private VideoRecvQueue queue;
	
	// 记录当前登陆 sdk 的房间 key
	private String currentRoomKey;
	
	/**
	 * Uuid of the latest paged game gift query. Replies with a different uuid are ignored, so a
	 * reply to an earlier query cannot join the current paging.
	 */
	private String GIFT_UUID;
	
	/**
	 * Sends mix login and logout, and the mic frames of the live path and the mix path.
	 */
	MicLogic micLogic = new MicLogic();
	/**
	 * Sends the zline open-audio, leave and mic upload requests.
	 */
	ZlineMicLogic zlineMicLogic = new ZlineMicLogic();
	
    
	/** 房间请求登录状态 */
    public static boolean isLoinRooming = false;
    
	/** 是否登录了小视屏 */
    public static boolean isLoginSmallVoice = false;

	/**接收i直播数据**/
	boolean isZlineVoiceData = false;
	
	/**
	 * True while the mix mic is open. codecListener sends mic frames through the mix path when
	 * this flag or isOpenNoZline is set and neither zline voice nor live is active.
	 */
	boolean isOpenMixMic = false;
	
	/**
	 * Set when a zline join request has no line id: the mic is then opened without any zline
	 * connection, and closeLineMic only resets this flag instead of sending a leave request.
	 */
	boolean isOpenNoZline = false;
    
    /**
     * Shared parser for push payloads and the other JSON bodies handled below.
     */
    private Gson mGson = new Gson();

	/**
	 * Page index of the game gift query. While it is above zero a paged query is in progress, and
	 * queryLbInfosReq sends nothing.
	 */
	private int offset = 0;
	
	/**是否加入Zline**/
	private boolean isJoinZline = false;
	
	/**最近一次登陆视频的时间**/
	public static long loginAvTime = 0L;
	
	/**
	 * False until the encoder has been initialised for the current size and frame rate. The video
	 * upload handler runs Init again on the next matching frame whenever this flag is false.
	 */
	private boolean isInitAVEncoder=false;//是否初始化成功
	/**
	 * Set by changeLiveSize. The next camera frame then releases the encoder and resets the frame
	 * rate before the encoder is initialised again.
	 */
	private boolean isChangeLiveSize = false;//是否切换了直播分辨率
	/**
	 * Set when the anchor open reply succeeds, and cleared on anchor close, on the room logout
	 * request and on destroy. While it is set, mic frames go through the live path, closeLineMic
	 * and closeMixReq leave recording running, and camera frames are encoded.
	 */
	boolean isStartLive = false;//是否开始直播
	/**视频宽度**/
	private int liveVideoWidth = 288;
	/**视频高度**/
	private int liveVideoHeight = 512;
	
	/**
	 * Wall-clock time in milliseconds at which the anchor open reply succeeded.
	 */
	public static long startLiveTime = 0L;

	/**
	 * The buffer is static, so all LiveService1 instances share one AAC jitter buffer.
	 * 人声通话语音解码播放
	 */
	public static PcmJitterQueue aacJetterBuffer = null;
	
	// AAC 抖动缓冲的输出回调
	/** 直播音频帧回调 */
	public static FrameCodec aacJetterBufferCallBack = new FrameCodec() {

		// Writes a whole AAC frame to channel 1 of the audio manager; null data or a missing
		// manager drops the frame.
		public void play(byte data[]) {
			if (data == null || AudioServiceManager.getInstance() == null) {
				return;
			} else {
				AudioServiceManager.getInstance().writeAacData(1, data);
				return;
			}
		}

		// Forwards each chunk to mListener, which initial sets to a CodecDispatcher. A chunk that
		// arrives before initial has run finds mListener null.
		@Override
		public void codec(PcmChunk chunk) {
			LiveService1.mListener.onFrame(0, 0, chunk);
		}
	};
	
	/**
	 * Static, so the dispatcher that initial sets is the one every instance and the static jitter
	 * callback use.
	 */
	static CodecCallback mListener;
	
	// 定时发送免费礼物消息
	Runnable freeRun = new Runnable() {
		@Override
		public void run() {
			// Each run only posts the tick message, so the free-gift logic itself runs on the
			// handler's thread.
			handler.sendEmptyMessage(FREE_GIFT_WHAT);
		}
	};
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that constructs
	 * LiveService1, so that thread must have a Looper. This handler runs the once-a-second
	 * free-gift tick.
	 */
	Handler handler = new Handler() {

		final LiveService1 service = LiveService1.this;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Free-gift tick. It stops rescheduling when there is no gift info or when the daily
			// sum has reached the daily limit. While freeCount is below the max count,
			// freeProgress counts ticks and a gift is requested once the count reaches freezeTime.
			// With freezeTime 3, four ticks read progress as 0, 1, 2 and 3, so a gift is requested
			// every fourth second and progress returns to 0.
			switch (msg.what) {
			case 0:
				if (null == FenberixLive1.freeGiftInfo) {
					return;
				}
				if (FenberixLive1.freeGiftInfo.getDailySum() >= FenberixLive1.freeGiftInfo
						.getDailyLimit()) {
					return;
				}
				if (FenberixLive1.freeCount < FenberixLive1.freeGiftInfo.getMaxCount()) {
					// Post-increment: the value before the increment is compared, which is why a
					// gift takes freezeTime plus one ticks.
					if ((FenberixLive1.freeProgress++) >= FenberixLive1.freeGiftInfo
							.getFreezeTime()) {
						FenberixLive1.freeCount++;
						FenberixLive1.freeProgress = 0;
						// The reply to this request, onGiveUserFreeGiftRespAsync, replaces
						// freeGiftInfo and sets freeCount to the server's count.
						YayaLogic.giveUserFreeGiftReq(service.preferences.getUserId());
					}
				}

				// The tick reschedules itself even after freeCount reaches the max. It keeps
				// running until gift info is missing, the daily limit is reached, or room logout
				// removes the callback.
				service.handler.postDelayed(service.freeRun, (long) 1000);

				break;

			default:
				break;
			}

		}
	};
	
	/**
	 * Reset to 1 on each successful AV login. onVideoStateEventAsync counts it down, which limits
	 * the speaker info query on reopening the video to one per login.
	 */
	private int countTime = 1;
	
	/**
	 * Collects the pages of the game gift query until the last page arrives; they are then copied
	 * into PwPropLogic.lbGiftInfos.
	 */
	private List<PlayGiftInfo> firstCachLbInfos = new ArrayList<PlayGiftInfo>();

	/**
	 * Must be called before any handler runs. It sets context and preferences, loads the native
	 * libraries, chooses the video sizes and registers the handlers. Sizes start from fixed
	 * per-model values and are then overridden by the cached resolution file when that file is
	 * present and valid.
	 */
	public void initial(Context context) {	
		
		this.context = context;
		preferences = new AppPreferences(context);
		loadLibrary(context);
		
		//针对部分机型采用固定的合屏参数
		if(android.os.Build.MODEL != null &&
				(android.os.Build.MODEL.contains("H60-L") || android.os.Build.MODEL.contains("MT7-TL")
						|| android.os.Build.MODEL.contains("PE-TL"))){
			// These models use 480x360 for both the small and the big video size.
			LiveConstants.iStrWidth1 = 480;
			LiveConstants.iStrHeigth1 = 360;
			LiveConstants.mVideoWidth = 480;
			LiveConstants.mVideoHeight = 360;
		}else{
			// All other models use 640x480 for the big video. The small size is 640x480 on one
			// model and 192x144 on the rest.
			LiveConstants.mVideoWidth = 640;	
			LiveConstants.mVideoHeight =  480;
			if(android.os.Build.MODEL != null && android.os.Build.MODEL.contains("HTC D826t")){
				LiveConstants.iStrWidth1 = 640;
				LiveConstants.iStrHeigth1 = 480;
			}else{
				LiveConstants.iStrWidth1 = 192;
				LiveConstants.iStrHeigth1 = 144;	
			}
		}
		
		// The live size starts at 0 and only a cached resolution reply can change it.
		LiveConstants.liveWidth = 0;
		LiveConstants.liveHeight = 0;
		// Any failure while reading or parsing the cache is swallowed and leaves the model
		// defaults in place.
		try {
			// The file holds the JSON that onQueryVideoResolutionRespAsync wrote after a
			// successful query.
			String videosize = FileUtil.readFileContent(ConfigManager.getInstance().getStorageDir() + "/videosize.txt");
			if (StringUtils.isNotEmpty(videosize)) {
		    	QueryVideoResolutionResp resp = new Gson().fromJson(videosize, QueryVideoResolutionResp.class);
		    	Logger.d(TAG, "QueryVideoResolutionResp : " + resp);
				// The cache is applied only when its result is the success code. Each width and
				// height pair is used only when both values are present and positive, so a bigger
				// size of 0x720 keeps the default big size.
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
					
					// The live size is taken whenever its width is nonzero, and the height is
					// copied without a check. A zero or missing width sets both back to 0.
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
		// Set before the handlers are registered, so the jitter buffer's output has a dispatcher
		// as soon as audio can arrive.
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
	 * Full teardown. It does what onExitRoomDestroy does except clear isGag, and it also
	 * unregisters from the event bus, ends the live session, releases the encoder and resets the
	 * live size. After it runs, no handler is called until the subscriber is registered again.
	 */
	public void onDestroy(){
		
		isHasWheat = false;//退出房间连麦也设置为不连麦
		isStartLive =false;//直播结束
		FenberixLive1.isOpenLineMicReq = false;//退出房间之后开启连麦也需要重新请求权限
		FenberixLive1.currentRoomType = -1;
		// Unregistered first, so the teardown below runs with no bus handlers left on this
		// instance.
		EventBus.getDefault().unregister(this); 
		
		//这里需要断开视频
		closeLineMic(true);
		
       if(audioRecordService != null){
           //停止录音和发送线程
           audioRecordService.prepare();
       }
       audioRecordService = null;
       
       isKick = false;//是否主动踢人
       
       // The buffer feeds the audio manager through aacJetterBufferCallBack, so it is stopped and
       // dropped before the manager's AAC queue is cleared and the manager is released.
       if(aacJetterBuffer != null){
			aacJetterBuffer.stop();
			aacJetterBuffer = null;
		}
       if(AudioServiceManager.getInstance() != null){
           AudioServiceManager.getInstance().clearAacQueue();
       }

       // Reset together with the audio manager release, the same way AV login and AV logout reset
       // it.
       LiveConstants.isInit = 0;
       if(AudioServiceManager.getInstance() != null){
           AudioServiceManager.getInstance().release();
       }
       
       // The queue is cleared, stopped and set to null; a null queue is what makes later video
       // notifies drop their frames.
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
       
       // Same value that onLogoutAv1ReqAsync sets for the secondary channel.
       FenberixLive1.audioVideoType1 = 4;  
       
       // Release failures are swallowed so the rest of the teardown still runs.
       try {
			if(audioPlaybackService != null)
				audioPlaybackService.release();
		} catch (Exception e) {
		}
		audioPlaybackService = null;
		
		if(AVEncoder.getInstant() != null){
			AVEncoder.getInstant().Release();
		}
		
		// Encoder state and size return to the field defaults of 288x512, so the next live session
		// initialises the encoder again.
		isInitAVEncoder=false;
		isChangeLiveSize = false;
		liveVideoWidth = 288;
		liveVideoHeight = 512;
	}
	
	/**
	 * Room-exit teardown, called by onLogoutRoomRespAsync. It closes the line mic, releases the
	 * recorder, the audio buffers, both video queues and playback, and clears isKick and isGag.
	 * The bus registration and the encoder are kept.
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
	 * Lazy singleton: the first call creates the instance and later calls return the same one.
	 */
	public static LiveService1 getInstance(){
		if (mInstance == null){
			mInstance = new LiveService1();
		}
		return mInstance;
	}


    /**
     * 初始化接口：注册事件订阅并创建编解码回调。
     */
    public void onInitialLiveServiceEventAsync() {
        // The guard prevents the same subscriber from being registered twice. onDestroy
        // unregisters, so calling this again afterwards registers the handlers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Handlers are registered by name. Each string is matched against the method names
            // below, and a method's suffix (Async, BackgroundThread or MainThread) selects the
            // thread it is delivered on. Renaming a handler or changing its suffix therefore
            // changes whether and where it runs.
            EventBus.getDefault().register(this, "onLoginRoomReq");
            EventBus.getDefault().register(this, "onLoginRoomResp");
            EventBus.getDefault().register(this, "onLogoutRoomReq");
            EventBus.getDefault().register(this, "onLogoutRoomResp");
            EventBus.getDefault().register(this, "onSendTextReq");
            EventBus.getDefault().register(this, "onRoomTextNotify");
            EventBus.getDefault().register(this, "onPushDataNotify");
            EventBus.getDefault().register(this, "onGetRoomUserNumberReq");

            EventBus.getDefault().register(this, "onLoginAvReq");
            EventBus.getDefault().register(this, "onLoginAvResp");
            EventBus.getDefault().register(this, "onLogoutAvReq");
            EventBus.getDefault().register(this, "onLogoutAvResp");
            EventBus.getDefault().register(this, "onResetTypeReq");
            EventBus.getDefault().register(this, "onSpeakAacNotify");
            EventBus.getDefault().register(this, "onSpeakAmrNotify");
            EventBus.getDefault().register(this, "onVideoNotify");
            EventBus.getDefault().register(this, "onSendVoiceMessage");

            EventBus.getDefault().register(this, "onGetPlayListReq");
            EventBus.getDefault().register(this, "onGetPlayListResp");
            EventBus.getDefault().register(this, "onProxyStatusNotify");
            EventBus.getDefault().register(this, "onQueryItemCartoonUrlResp");

            EventBus.getDefault().register(this, "onReconnectRoomEvent");

            EventBus.getDefault().register(this, "onGetLabaInfoReqEvent");
            EventBus.getDefault().register(this, "onGetGiftInfoReqEvent");
            EventBus.getDefault().register(this, "onGetLuckyInfoReqEvent");
            EventBus.getDefault().register(this, "onGetPersonGiftInfoReqEvent");
            EventBus.getDefault().register(this, "onGetVedioPicReq");
            EventBus.getDefault().register(this, "onGetVedioPicResp");
            EventBus.getDefault().register(this, "onVideoStateEvent");
            EventBus.getDefault().register(this, "onSmallVideoStateEvent");
            EventBus.getDefault().register(this, "onRoomKickNotify");
            EventBus.getDefault().register(this, "onRoomGagNotify");
            EventBus.getDefault().register(this, "onRoomGagCancelNotify");
            EventBus.getDefault().register(this, "onQueryUserInfo1Resp");

            EventBus.getDefault().register(this, "onQueryUserInfoResp");
            EventBus.getDefault().register(this, "onGetCarGiftInfoReqEvent");

            EventBus.getDefault().register(this, "onQueryUserMatResp");
            EventBus.getDefault().register(this, "onQueryUserCurrencyResp");

            EventBus.getDefault().register(this, "onHttpReqOBJ");
            EventBus.getDefault().register(this, "onJsonHttpRespEvent");
            EventBus.getDefault().register(this, "onSetRoleNotify");
            EventBus.getDefault().register(this, "onChangeRoomModeReq");
            EventBus.getDefault().register(this, "onControlGagReq");
            EventBus.getDefault().register(this, "onControlKickReq");

            EventBus.getDefault().register(this, "onChangeRoomModeNotify");
            EventBus.getDefault().register(this, "onRoomUserListNotify");
            EventBus.getDefault().register(this, "onRoomUserLoginNotify");
            EventBus.getDefault().register(this, "onRoomUserLogoutNotify");
            EventBus.getDefault().register(this, "onImChatMessagePush");

            EventBus.getDefault().register(this, "onAddWheatTimeReq");
            EventBus.getDefault().register(this, "onAddWheatTimeResp");
            EventBus.getDefault().register(this, "onClearWheatReq");
            EventBus.getDefault().register(this, "onClearWheatResp");
            EventBus.getDefault().register(this, "onControlWheatReq");
            EventBus.getDefault().register(this, "onControlWheatResp");
            EventBus.getDefault().register(this, "onDelWheatReq");
            EventBus.getDefault().register(this, "onDisableWheatReq");
            EventBus.getDefault().register(this, "onDisableWheatResp");
            EventBus.getDefault().register(this, "onPutWheatReq");
            EventBus.getDefault().register(this, "onRobWheatReq");
            EventBus.getDefault().register(this, "onRobWheatResp");
            EventBus.getDefault().register(this, "onWheatListNotify");

            EventBus.getDefault().register(this, "onAudioSpeakAacNotify");
            EventBus.getDefault().register(this, "onAudioSpeakAmrNotify");
            EventBus.getDefault().register(this, "onAudioSpeakAmrReq");
            EventBus.getDefault().register(this, "onAudioSpeakChannelFullNotify");

            EventBus.getDefault().register(this, "onLoginMixReq");
            EventBus.getDefault().register(this, "onLoginMixResp");

            EventBus.getDefault().register(this, "onLogoutMixReq");
            EventBus.getDefault().register(this, "onLogoutMixResp");

            EventBus.getDefault().register(this, "onOpenMixReq");
            EventBus.getDefault().register(this, "onOpenMixResp");

            EventBus.getDefault().register(this, "onResetMixReq");
            EventBus.getDefault().register(this, "onResetMixResp");
            EventBus.getDefault().register(this, "onSetTopWheatReq");
            EventBus.getDefault().register(this, "onMixSpeakAacNotify");

            EventBus.getDefault().register(this, "onAddUserMoodsResp");

            EventBus.getDefault().register(this, "onGetPropertyInfoReqEvent");
            EventBus.getDefault().register(this, "onQueryUserPropResp");
            EventBus.getDefault().register(this, "onUsePropResp");
            EventBus.getDefault().register(this, "onHeartBeatChatroomResp");
            EventBus.getDefault().register(this, "onHeartBeatAvReq");
            EventBus.getDefault().register(this, "onHeartBeatAvResp");
            EventBus.getDefault().register(this, "onHeartBeatMixResp");

            EventBus.getDefault().register(this, "onQuerySupportPriceListResp");
            EventBus.getDefault().register(this, "onRechargeByMsgReportServerResp");

            EventBus.getDefault().register(this, "onSpeakAacReq");
            EventBus.getDefault().register(this, "onSpeakAacResp");
            EventBus.getDefault().register(this, "onSpeakAmrReq");

            EventBus.getDefault().register(this, "onSetRoomParamReq");
            EventBus.getDefault().register(this, "onSetRoomParamResp");

            EventBus.getDefault().register(this, "onSendPrivateMessageReq");
            EventBus.getDefault().register(this, "onSendPrivateMessageResp");
            EventBus.getDefault().register(this, "onPrivateMessageNotify");

            EventBus.getDefault().register(this, "onZlineJoinReq");
            EventBus.getDefault().register(this, "onZlineJoinResp");

            EventBus.getDefault().register(this, "onZlineLeaveReq");
            EventBus.getDefault().register(this, "onZlineLeaveResp");

            EventBus.getDefault().register(this, "onZlineOpenAudioReq");
            EventBus.getDefault().register(this, "onZlineOpenAudioResp");

            EventBus.getDefault().register(this, "onZlineUploadAmrDataReq");
            EventBus.getDefault().register(this, "onZlineVoiceDataNotify");
            EventBus.getDefault().register(this, "onZlineP2PInviteMicNotify");
            EventBus.getDefault().register(this, "onOpenLineMicResp");
            EventBus.getDefault().register(this, "onGetSofaInfoReqEvent");

            EventBus.getDefault().register(this, "onRoomModifyUserInfoReq");
            EventBus.getDefault().register(this, "onRoomModifyUserInfoResp");

            EventBus.getDefault().register(this, "onLoginAv1Req");
            EventBus.getDefault().register(this, "onLoginAv1Resp");
            EventBus.getDefault().register(this, "onLogoutAv1Req");
            EventBus.getDefault().register(this, "onLogoutAv1Resp");
            EventBus.getDefault().register(this, "onResetType1Req");
            EventBus.getDefault().register(this, "onResetType1Resp");
            EventBus.getDefault().register(this, "onVideo1Notify");
            EventBus.getDefault().register(this, "onHeartBeatAv1Resp");
            EventBus.getDefault().register(this, "onQueryPlayGiftsResp");
            EventBus.getDefault().register(this, "onRoomAnchorListNotify");
            EventBus.getDefault().register(this, "onQueryRoomDetail1Resp");
            EventBus.getDefault().register(this, "onRoomHistoryMsgResp");
            EventBus.getDefault().register(this, "onProxySccResp");
            EventBus.getDefault().register(this, "onResetTypeResp");

            EventBus.getDefault().register(this, "onQueryGameGiftsResp");
            EventBus.getDefault().register(this, "onQueryScoreGiftsResp");
            EventBus.getDefault().register(this, "onQueryUserTaskMedalResp");
            EventBus.getDefault().register(this, "onGetGameGiftInfoReqEvent");
            EventBus.getDefault().register(this, "onQueryVideoResolutionResp");

            EventBus.getDefault().register(this, "onDownLoadNoVideoPicEvent");
            EventBus.getDefault().register(this, "onGetTqGiftInfoEvent");
            EventBus.getDefault().register(this, "onVoiceBean");

            EventBus.getDefault().register(this, "onQueryUserPrivilegeResp");
            EventBus.getDefault().register(this, "onQueryUserWealthResp");
            EventBus.getDefault().register(this, "onQueryItemDetailResp");
            EventBus.getDefault().register(this, "onUploadVideoData");
            EventBus.getDefault().register(this, "onOpenAnchorReq");
            EventBus.getDefault().register(this, "onOpenAnchorResp");
            EventBus.getDefault().register(this, "onCloseAnchorReq");
            EventBus.getDefault().register(this, "onQueryUserShowDetailResp");

            EventBus.getDefault().register(this, "onSetUserInOutRoomResp");

            EventBus.getDefault().register(this, "onQueryUserFreeGiftResp");
            EventBus.getDefault().register(this, "onGiveUserFreeGiftResp");
            EventBus.getDefault().register(this, "onSetFreeGiftToZeroResp");
            EventBus.getDefault().register(this, "onConsumeFreeGiftResp");
            EventBus.getDefault().register(this, "onGetSpecialInfoReqEvent");
            EventBus.getDefault().register(this, "onGetFunnyInfoReqEvent");
            EventBus.getDefault().register(this, "onGetGetEntityGiftReqEvent");

        }

        // Built on every call, after registration. A later call replaces the listener that new
        // AudioRecordService instances receive; recorders created earlier keep the old one.
        codecListener = new CodecListener() {

            final LiveService1 service = LiveService1.this;

            /** 麦克回调函数 */
            @Override
            public void onFinishCodec(byte[] data, long len) {
                // Priority order: zline upload first, then the anchor live path, then the mix or
                // no-zline path. With none of those flags set, the frame is dropped.
                if (data != null && data.length > 0) {
                    if (service.isZlineVoiceData) {
                        service.zlineMicLogic.zlineUploadAmrDataReq(data);
                    } else if (service.isStartLive) {
                        service.micLogic.speakAmrReq2(data);
                    } else if (service.isOpenMixMic || service.isOpenNoZline) {
                        service.micLogic.speakAmrReq(data);
                    }
                }
            }
        };
    }

    /**
     * Only logs the reply to the in/out-room report.
     */
    public void onSetUserInOutRoomResp(SetUserInOutRoomResp resp) {
        Log.e("jinchu",resp.toString());
    }

    /**
     * 登录聊天室请求
     */
    public void onLoginRoomReqAsync(LoginRoomReq loginRoomReq) {
        // The user caches are cleared before any check, so even a refused login empties them. The
        // checks run in order: network, room id, kick. Each failure posts a LoginRoomResp (-3
        // without network, -1 otherwise) instead of writing the request. The password is kept as
        // currentRoomKey so that the reconnect paths can log in again.
        roomUserListMap.clear();
        roomUserInfos.clear();
        Logger.log("LiveService1","onLoginRoomReq : " + loginRoomReq);
        if (!NetworkUtil2.isNetworkConnected(FenberixLive1.context)) {
            LoginRoomResp loginRoomResp = new LoginRoomResp();
            loginRoomResp.setResult(-3L);
            loginRoomResp.setMsg(context.getString(R.string.network_fail));
            EventBus.getDefault().post(loginRoomResp);
            return;
        }

        if (loginRoomReq.getRoomId() == null || loginRoomReq.getRoomId() <= 0) {
            LoginRoomResp loginRoomResp = new LoginRoomResp();
            loginRoomResp.setResult(-1L);
            loginRoomResp.setMsg(context.getString(R.string.nothingness_room_umber));
            EventBus.getDefault().post(loginRoomResp);
            return;
        }
        if (isKick && loginRoomReq.getRoomId().equals(kickRoomId)) {
            LoginRoomResp loginRoomResp = new LoginRoomResp();
            loginRoomResp.setResult(-1L);
            loginRoomResp.setMsg(context.getString(R.string.get_out_tip));
            EventBus.getDefault().post(loginRoomResp);
            return;
        }
        currentRoomKey = loginRoomReq.getPassword();
        write(loginRoomReq);
    }

    /**
     * 登录聊天室请求的结果
     */
    public void onLoginRoomRespAsync(LoginRoomResp loginRoomResp) {

        // On success it records role, room id and mode, marks the room as logged in, and applies
        // the gag flag; a gag value other than 1 leaves isGag unchanged. A failed result leaves
        // every field as it was.
        if (LiveConstants.RESULT_OK.equals(loginRoomResp.getResult())) {
            AppPreferences mSP = new AppPreferences(context);
            FenberixLive1.role = loginRoomResp.getRole();
            FenberixLive1.currentRoomId = loginRoomResp.getRoomId();

            // Allows onProxyStatusNotifyAsync to run its re-login branches.
            isLoinRooming = true;

            FenberixLive1.currentRoomMode = (long) loginRoomResp.getRoomMode();
            FenberixLive1.getInstance(context).setUsourceType((byte) 0x00);
            if (loginRoomResp.getGag() == 1) {
                isGag = true;
            }
            // The room login notice, the local user cache and the enter-room report all depend on
            // FenberixLive1.userInfo being loaded. The local cache save also needs honourInfo.
            if (FenberixLive1.userInfo != null) {
                // The login notice, the cached profile and the in-room report are all skipped
                // while the local user info is not yet loaded.
                liveLogic.loginRoomNotify();
                if (FenberixLive1.honourInfo != null) {
                    UserInfoDao.saveUserInfo(
                        FenberixLive1.userInfo.getFenberixId(),
                        FenberixLive1.userInfo.getNickName(),
                        FenberixLive1.userInfo.getIconUrl(),
                        FenberixLive1.honourInfo.getVipLevel(),
                        FenberixLive1.honourInfo.getVipIconUrl(),
                        FenberixLive1.honourInfo.getWealthLevel(),
                        FenberixLive1.honourInfo.getWealthIconUrl(),
                        (int) FenberixLive1.role,
                        System.currentTimeMillis(),
                        TelephonyUtil.getAppId(),
                        YayaApplication.needLogin ? 0 : 1,
                        Long.valueOf(FenberixLive1.userInfo.getSex().byteValue()),
                        FenberixLive1.honourInfo.getChairCharmLevel(),
                        FenberixLive1.honourInfo.getCharmIconUrl(),
                        FenberixLive1.userInfo.getPersonalMedalIcon());
                }
                //登录时记录
                Log.e("登录：", DeviceInfo.getDeviceId() + "||" + mSP.getFenberixId() + "||" + loginRoomResp.getRoomId()
                    + "");
                // Reports entering the room with status 1; onLogoutRoomRespAsync reports leaving
                // with status 0.
                UserLogic.setUserInOutRoom(DeviceInfo.getDeviceId(), mSP.getFenberixId(), loginRoomResp.getRoomId(),
                    1, mSP.getQueryUserInfo().getIconUrl(), "1");
            }
            // Only a logged-in user queries free gifts. The reply, handled by
            // onQueryUserFreeGiftRespAsync, resets the progress and sets the count.
            if(!YayaApplication.needLogin){
                YayaLogic.queryUserFreeGiftReq(mSP.getFenberixId());
            }
        }
    }

    /**
     * 消耗免费礼物信息
     */
    public void onConsumeFreeGiftRespAsync(final ConsumeFreeGiftResp consumeFreeGiftResp) {
        // On success the server's gift info replaces the local copy; freeCount and freeProgress
        // stay as they are.
        Logger.log("LiveService1",consumeFreeGiftResp.toString());
        if (consumeFreeGiftResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            FenberixLive1.freeGiftInfo = consumeFreeGiftResp.getInfo();
        }
    }

    /**
     * 赠送免费礼物
     */
    public void onGiveUserFreeGiftRespAsync(GiveUserFreeGiftResp giveUserFreeGiftResp) {
        // On success both the info and freeCount follow the server, so local counting continues
        // from the server's current count.
        Logger.log("LiveService1",giveUserFreeGiftResp.toString());
        if (giveUserFreeGiftResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            FenberixLive1.freeGiftInfo = giveUserFreeGiftResp.getInfo();
            FenberixLive1.freeCount = giveUserFreeGiftResp.getInfo().getCurrentCount();
        }
    }

    /**
     * 查询用户免费礼物
     */
    public void onQueryUserFreeGiftRespAsync(QueryUserFreeGiftResp queryUserFreeGiftResp) {

        // Full reset from the server: gift info, count, and progress back to 0.
        Logger.log("LiveService1",queryUserFreeGiftResp.toString());
        if (queryUserFreeGiftResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            FenberixLive1.freeGiftInfo = queryUserFreeGiftResp.getInfo();
            FenberixLive1.freeProgress = 0;
            FenberixLive1.freeCount = queryUserFreeGiftResp.getInfo().getCurrentCount();
        }
    }

    /**
     * 免费礼物清零
     */
    public void onSetFreeGiftToZeroRespAsync(SetFreeGiftToZeroResp setFreeGiftToZeroResp) {
        // No result check: any reply that carries gift info replaces the local copy.
        Logger.log("LiveService1",setFreeGiftToZeroResp.toString());
        if (setFreeGiftToZeroResp.getFreeGiftInfo() != null) {
            FenberixLive1.freeGiftInfo = setFreeGiftToZeroResp.getFreeGiftInfo();
        }
    }

    /**
     * 查询房间详情1
     */
    public void onQueryRoomDetail1RespAsync(final QueryRoomDetail1Resp queryRoomDetail1Resp) {
        // The room detail's type string is parsed into currentRoomType. Types 3 and 6 also log
        // into the secondary AV channel for the current room.
        Logger.log("LiveService1","onQueryRoomDetail1RespMainThread" + queryRoomDetail1Resp.toString());
        if (LiveConstants.RESULT_OK.equals(queryRoomDetail1Resp.getResult())) {
            FenberixLive1.currentRoomType = Byte.parseByte(queryRoomDetail1Resp.getQueryRoomDetail().getType());
            // 开启音视频通道
            if (FenberixLive1.currentRoomType == (byte) 0x03 || FenberixLive1.currentRoomType == (byte) 6) {
                antran1Logic.loginAv(FenberixLive1.currentRoomId);
            }
        }
    }

    /**
     * 退出聊天室请求
     */
    public void onLogoutRoomReqAsync(LogoutRoomReq logoutRoomReq) {
        // Mic, video and user state are reset before the request is written, so they are cleared
        // whether or not a reply arrives.
        FenberixLive1.isOpenLineMicReq = false;
        isHasWheat = false;
        closeLineMic(true);
        FenberixLive1.currentRoomType = -1;
        isCloseVedio = false;
        isCloseSmallVedio = false;
        isLoinRooming = false;
        Logger.log("LiveService1","onLogoutRoomReq : " + logoutRoomReq);
        roomUserListMap.clear();
        roomUserInfos.clear();
        wheatListNotify = null;

        isStartLive = false;

        write(logoutRoomReq);
    }

    /**
     * 退出聊天室请求的结果
     */
    public void onLogoutRoomRespAsync(LogoutRoomResp logoutRoomResp) {
        // Clears the current room id, resets the free-gift progress and stops its tick, then
        // reports leaving with status 0. It then runs onExitRoomDestroy, deletes the cached user
        // infos, and replaces the gift info with an empty UserOwnerFreeGiftInfo.
        Logger.log("LiveService1","onLogoutRoomResp : " + logoutRoomResp);
        FenberixLive1.currentRoomId = null;
        //退出房间，清空免费礼物进度。
        FenberixLive1.freeProgress = 0;
        FenberixLive1.freeCount=0;
        handler.removeCallbacks(freeRun);

        AppPreferences mSP = new AppPreferences(context);
        UserLogic.setUserInOutRoom(DeviceInfo.getDeviceId(), mSP.getFenberixId(), logoutRoomResp.getRoomId(),
            0, mSP.getQueryUserInfo().getIconUrl(), "1");
        onExitRoomDestroy();

        UserInfoDao.deleteAllUserInfo();
        FenberixLive1.freeGiftInfo = new UserOwnerFreeGiftInfo();
    }

    /**
     * 文本消息请求，被踢出当前房间或被禁言时不发送
     */
    public void onSendTextReqAsync(SendTextReq sendTextReq) {
        // The kick blocks sending only while the current room is the one the user was kicked from;
        // the gag blocks sending in any room.
        Logger.log("LiveService1","onSendTextReq : " + sendTextReq);
        if ((isKick && kickRoomId.equals(FenberixLive1.currentRoomId)) || isGag) {
            return;
        }
        write(sendTextReq);
    }

	/**
	 * 接收房间通知
	 */
	public void onRoomTextNotifyAsync(RoomTextNotify roomTextNotify) {
		// Act 2 is a private message and becomes a PrivateMessageNotify; any other act becomes a
		// RoomMessageNotify. For room messages, the data is decoded as UTF-8 and its prefix picks
		// the message type: voice, picture, @-mention or plain text. Without data, nothing is
		// posted.
		Logger.debug("LiveService1", "onRoomTextNotify : " + roomTextNotify);
		if (roomTextNotify.getAct() != null && 2 == roomTextNotify.getAct().byteValue()) {
			PrivateMessageNotify privateMessageNotify = new PrivateMessageNotify();
			privateMessageNotify.setFenberixId(roomTextNotify.getFenberixId());
			privateMessageNotify.setNickname(roomTextNotify.getNickname());
			privateMessageNotify.setToFenberixId(roomTextNotify.getToFenberixId());
			privateMessageNotify.setToNickname(roomTextNotify.getToNickname());
			// In the private branch, data and ext2 are decoded only when present. A decoding error
			// leaves that field unset, but the notify is still posted.
			if (roomTextNotify.getData() != null && roomTextNotify.getData().length > 0) {
				try {
					privateMessageNotify.setData(new String(roomTextNotify
							.getData(), "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (roomTextNotify.getExt2() != null && roomTextNotify.getExt2().length > 0) {
				try {
					privateMessageNotify.setExt2(new String(roomTextNotify
							.getExt2(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			EventBus.getDefault().post(privateMessageNotify);
		} else if (roomTextNotify != null) {

			RoomMessageNotify roomMessageNotify = new RoomMessageNotify();
			roomMessageNotify.setFenberixId(roomTextNotify.getFenberixId());
			roomMessageNotify.setNickname(roomTextNotify.getNickname());
			roomMessageNotify.setToFenberixId(roomTextNotify.getToFenberixId());
			roomMessageNotify.setToNickname(roomTextNotify.getToNickname());
			roomMessageNotify.setAct(roomTextNotify.getAct());
			// The notify's sequence number becomes the index. onRoomHistoryMsgRespAsync sets it
			// from the stored index before reposting history messages here.
			roomMessageNotify.setIndex(roomTextNotify.getSeqNo());
			if (roomTextNotify.getExt() != null) {
				roomMessageNotify.setPersonalMedalIcon(roomTextNotify.getExt()
						.getBadgeUrl());
				roomMessageNotify.setMedalIconUrl(roomTextNotify.getExt()
						.getMedalIconUrl());
				roomMessageNotify.setMsgContentColor(roomTextNotify
						.getExt().getMsgContentColor());
				roomMessageNotify.setRole(roomTextNotify.getExt()
						.getRole());
				roomMessageNotify.setSex(roomTextNotify.getExt().getSex());
				roomMessageNotify.setHeadIcon(roomTextNotify.getExt()
						.getHeadUrl());
				roomMessageNotify.setVipLevel(roomTextNotify.getExt()
						.getVipLevel());
				roomMessageNotify
						.setVipTxtColor(roomTextNotify.getExt().getVipTxtColor());
				roomMessageNotify.setUserTq(roomTextNotify.getExt()
						.getUserTq());
				roomMessageNotify.setUserXz(roomTextNotify.getExt()
						.getUserXz());
				roomMessageNotify
						.setTqTxtColor(roomTextNotify.getExt().getTqTxtColor());
				roomMessageNotify.setUserXz1(roomTextNotify.getExt()
						.getUserXz2());
				roomMessageNotify.setMedalValue(roomTextNotify.getExt()
						.getMedalValue());
				roomMessageNotify.setCharmLevel(roomTextNotify.getExt()
						.getCharmLevel());
				roomMessageNotify.setCharmIconUrl(roomTextNotify
						.getExt().getCharmIconUrl());
				roomMessageNotify.setVipIconUrl(roomTextNotify.getExt().getVipIconUrl());
			}
			if (roomTextNotify.getExt2() != null) {
				try {
					roomMessageNotify.setExt2((new String(roomTextNotify
							.getExt2(), "UTF-8")));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
			String message = null;
			if (roomTextNotify.getData() != null) {
				Logger.debug("LiveService1", "roomTextNotify.getData");
				try {

					message = new String(roomTextNotify.getData(), "UTF-8");

				} catch (UnsupportedEncodingException e) {
					Logger.debug("LiveService1", "UnsupportedEncodingException:"
							+ e.getMessage());
					e.printStackTrace();
				}
				try {
					Logger.debug("LiveService1", "meesage:" + message);
					if (message != null) {
						// Voice message in the form onSendVoiceMessageAsync sends:
						// @$#:fileId:duration, split on ':'. For @$#:abc:5" the pieces are @$#,
						// abc and 5", giving the rich url downloadServer plus abc and the duration
						// 5".
						if (message.startsWith("@$#:")) {
							roomMessageNotify.setMessageType(1);
							String[] array = message.split(":");
							if (array != null) {
								if (array.length > 1) {
									ConfigManager.getInstance()
											.getApiRootUrl();
									roomMessageNotify
											.setRichUrl(FenberixLive1.getInstance()
													.getDownloadServer() + array[1]);
								}
								if (array.length > 2) {
									roomMessageNotify.setVoiceDuration(array[2]);
								}
							}
						} else if (message.startsWith("@$#PIC:")) {
							// Picture message. The part after the first colon is appended to the
							// API root url; anything after a second colon is dropped.
							roomMessageNotify.setMessageType(2);
							String[] array = message.split(":");
							if (array != null && array.length > 1) {
								String url = ConfigManager.getInstance()
										.getApiRootUrl();
								url += array[1];
								roomMessageNotify.setRichUrl(url);
							}
						} else if (message.startsWith("@$#AT:")) {
							// A message sent by this user is also marked as an @-message, in
							// addition to one that names this user.
							if (roomMessageNotify.getFenberixId().equals(preferences.getFenberixId())){
								roomMessageNotify.setIsAtMsg(true);
							}
							roomMessageNotify.setMessageType(0);
							// 格式: 被@用户的yunvaId|消息内容
							String temp = message
									.substring("@$#AT:".length());
							// Format id|text: for @$#AT:123|hello the id is 123 and the shown
							// message is hello. Without a '|', the substring call throws, the
							// outer catch logs the error, and nothing is posted.
							if (temp != null && temp.length() > 0) {
								String fenberixId = temp.substring(0,
										temp.indexOf("|"));
								message = temp
										.substring(temp.indexOf("|") + 1);
								if (fenberixId.trim().equals(
										String.valueOf(preferences.getFenberixId()))) {
									roomMessageNotify.setIsAtMsg(true);
								}
								Logger.debug("LiveService1", message);
								roomMessageNotify.setMessage(message);
							}
						} else {
							roomMessageNotify.setMessageType(0);
							// CRLF pairs are removed from plain text.
							roomMessageNotify.setMessage(message.replace("\r\n", ""));

							// A recognised voice object turns the plain message into type 4 with
							// the voice url and duration; the text is kept.
							RecognitionVoiceObj obj = roomTextNotify.getRecognitionVoiceObj();
							if (obj != null) {
								roomMessageNotify.setMessageType(4);
								roomMessageNotify.setVoiceDuration(obj.getVoiceDuration()+"");
								roomMessageNotify.setRichUrl(obj.getVoiceUrl());
							}
						}
						EventBus.getDefault().post(roomMessageNotify);
					}
				} catch (Exception e) {
					Logger.error("TEST", e.getMessage());
				}
			}

		}

	}

	/**
	 * 接收系统消息
	 */
	public void onPushDataNotifyAsync(PushDataNotify rsp) {
		// The payload is type|data in UTF-8; for 2|{...} the type is 2 and rawData is the JSON.
		// Without a '|', the type stays 0 and rawData stays null, so the push is posted as a
		// system text with no message. A non-numeric type or malformed JSON throws, and the outer
		// catch drops the whole push.
		Logger.debug("PushDataNotify", "onPushDataNotify : " + rsp);
		try {
			if (rsp.getData() != null) {
				String pushData = new String(rsp.getData(), "UTF-8");
				Logger.debug("LiveService1", "系统push数据 : " + pushData);
				if (pushData != null) {
					// 格式: 推送类型|数据
					int separatorIndex = pushData.indexOf("|");
					int type = 0;
					String rawData = null;
					if (separatorIndex != -1) {
						type = Integer.valueOf(pushData.substring(0,
								separatorIndex));
						rawData = pushData.substring(separatorIndex + 1);
					}
					// Each known type is parsed with Gson into its model and posted on the bus;
					// unlisted types are ignored.
					switch (type) {
					case 0:
						// 系统文本消息
						RoomSystemMsgNotifyEvent event = new RoomSystemMsgNotifyEvent();
						event.setMsg(rawData);
						EventBus.getDefault().post(event);
						break;
					case 1:
						// 系统图片消息
						RoomSystemPicMsgNotifyEvent roomSystemPicMsgNotifyEvent = new RoomSystemPicMsgNotifyEvent();
						roomSystemPicMsgNotifyEvent.setPicUrl(rawData);
						EventBus.getDefault().post(roomSystemPicMsgNotifyEvent);
						break;
					case 2:
						// 礼物消息
						try {
							UserGiveGiftNotify userGiveGiftNotify = mGson
									.fromJson(rawData, UserGiveGiftNotify.class);
							if (userGiveGiftNotify != null)
								EventBus.getDefault().post(userGiveGiftNotify);
						} catch (Exception e) {
							e.printStackTrace();
						}

						break;
					case 3:
						try {
							// The user-to-user gift is wrapped in an event instead of being posted
							// directly.
							PsUserGiveGiftNotifyEvent psUserGiveGiftNotifyEvent = new PsUserGiveGiftNotifyEvent();
							UserToUserGiftRoomNotify userGiveGiftNotify = mGson
									.fromJson(rawData,
											UserToUserGiftRoomNotify.class);

							if (userGiveGiftNotify != null) {
								psUserGiveGiftNotifyEvent
										.setUserGiveGiftNotify(userGiveGiftNotify);
								EventBus.getDefault().post(
										psUserGiveGiftNotifyEvent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						break;
					case 5:
						// Car notices are parsed only when the data is non-empty.
						if (StringUtils.isNotEmpty(rawData)) {
							Gson gson = new Gson();
							ShowComeCarNotify mInComeCarNotify = gson.fromJson(
									rawData, ShowComeCarNotify.class);
							if (mInComeCarNotify != null) {
								EventBus.getDefault().post(mInComeCarNotify);
							}
						}
						break;
					case 6:
						// 用户动态通知
						Gson gson = new Gson();
						AddUserMoodsNotify addUserMoodsNotify = gson.fromJson(
								rawData, AddUserMoodsNotify.class);
						if (addUserMoodsNotify != null) {
							AddUserMoodsMessageNotify addUserMoodsMessageNotify = new AddUserMoodsMessageNotify();
							addUserMoodsMessageNotify
									.setFenberixId(addUserMoodsNotify.getFenberixId());
							addUserMoodsMessageNotify.setRoomId(addUserMoodsNotify.getRoomId());
							addUserMoodsMessageNotify.setReceiveFenberixId(addUserMoodsNotify.getReceiveFenberixId());
							addUserMoodsMessageNotify.setMoods(addUserMoodsNotify.getMoods());
							// The ext field is itself a JSON string and is parsed a second time
							// into MessageExt.
							if(StringUtils.isNotEmpty(addUserMoodsNotify.getExt())){
								MessageExt messageExt = gson.fromJson(addUserMoodsNotify.getExt(), MessageExt.class);
								addUserMoodsMessageNotify.setExt(messageExt);
							}
							AddUserMoodsMessageNotifyEvent event2 = new AddUserMoodsMessageNotifyEvent();
							event2.setAddUserMoodsMessageNotify(addUserMoodsMessageNotify);
							EventBus.getDefault().post(event2);
						}
						break;
					case 8:
						// 道具消息: 只解析, 不做处理
						Gson gson2 = new Gson();
						if(rawData != null){
							PropNotify propNotify = gson2.fromJson(rawData, PropNotify.class);
							if(propNotify!=null){
							}
						}
						break;
					case 10:
						// 沙发变更通知
						RoomSofaChangeNotifyEvent event3 = new RoomSofaChangeNotifyEvent();
						EventBus.getDefault().post(event3);
						break;
					case 11:
						// Only logged.
						Logger.info("LiveService1", "收到露脸推送通知" + rawData);
						break;
					case 12:
						Logger.info("LiveService1", "收到房间游戏变更通知" + rawData);
						// Types 12 to 14 always post their wrapper; a null payload gives a wrapper
						// with null content.
						RoomGameChangeNotify changeNotify = new RoomGameChangeNotify();
						if(rawData != null){
							changeNotify.setmGameInfo(mGson.fromJson(rawData, QueryGameInfo.class));
						}else{
							changeNotify.setmGameInfo(null);
						}
						EventBus.getDefault().post(changeNotify);
						break;
					case 13:
						Logger.info("LiveService1", "房间发红包通知" + rawData);
						RedPacketInfoNotify redPacketInfoNotify = new RedPacketInfoNotify();
						if(rawData != null){
							redPacketInfoNotify.setRedPacketInfo(mGson.fromJson(rawData, RedPacketInfo.class));
						}else{
							redPacketInfoNotify.setRedPacketInfo(null);
						}
						EventBus.getDefault().post(redPacketInfoNotify);
						break;
						case 14:
							Logger.info("LiveService1", "房间详情改变通知" + rawData);
							RoomDetailChangeNotify roomDetailChangeNotify = new RoomDetailChangeNotify();
							if(rawData != null){
								roomDetailChangeNotify.setQueryRoomDetail(mGson.fromJson(rawData, QueryRoomDetail1.class));
							}else{
								roomDetailChangeNotify.setQueryRoomDetail(null);
							}
							EventBus.getDefault().post(roomDetailChangeNotify);
						break;
					case 15:
						UserGiveScoreNotify giveScoreNotify = mGson.fromJson(
								rawData, UserGiveScoreNotify.class);
						if (giveScoreNotify != null)
							EventBus.getDefault().post(giveScoreNotify);
						break;
					case 16:
						Logger.info("LiveService1", "跑马灯显示通知！");
						TqGiveGiftNotify tqGiveGiftNotify = mGson.fromJson(
								rawData, TqGiveGiftNotify.class);
						if (tqGiveGiftNotify != null)
							EventBus.getDefault().post(tqGiveGiftNotify);
						break;
					case 17:
						Logger.info("LiveService1", "房间点赞");
						if (TextUtil.isNotBlank(rawData)){
							ObtionPraiseMsg obtionPraiseMsg = mGson.fromJson(rawData,
									ObtionPraiseMsg.class);
							EventBus.getDefault().post(obtionPraiseMsg);
						}
						break;
					case 18:
						Logger.info("LiveService1", "全房间红包跑马灯通知！");
						if (TextUtil.isNotBlank(rawData)){
							RedPacketMarqueeItem redPacketMarqueeItem = mGson.fromJson(rawData,
									RedPacketMarqueeItem.class);
							if (redPacketMarqueeItem!=null){
								EventBus.getDefault().post(redPacketMarqueeItem);
							}
						}
						break;
					case 19:
						Logger.info("LiveService1", "主播创建直播推送");
						if (TextUtil.isNotBlank(rawData)){
							DirectCreateSuccessMsg directCreateSuccessMsg = mGson.fromJson(rawData,DirectCreateSuccessMsg.class);
							EventBus.getDefault().post(directCreateSuccessMsg);
						}
						break;
					case 21:
						Logger.info("LiveService1", "直播结束推送");
						if (TextUtil.isNotBlank(rawData)){
							DirectFinishedMsg directFinishedMsg = mGson.fromJson(rawData,DirectFinishedMsg.class);
							EventBus.getDefault().post(directFinishedMsg);
						}
						break;
					case 23:
						if (TextUtil.isNotBlank(rawData)){
							SetRoomInfoMsg setRoomInfoMsg = mGson.fromJson(rawData,SetRoomInfoMsg.class);
							EventBus.getDefault().post(setRoomInfoMsg);
						}
						break;
					case 24:
						if (TextUtil.isNotBlank(rawData)){
							LabaMessageNotify labaMessageNotify = mGson.fromJson(rawData,LabaMessageNotify.class);
							EventBus.getDefault().post(labaMessageNotify);
						}
						break;
						case 25:
							if (TextUtil.isNotBlank(rawData)){
								OccupiedRoomSeatMsg occupiedRoomSeatMsg = mGson.fromJson(rawData,OccupiedRoomSeatMsg.class);
								EventBus.getDefault().post(occupiedRoomSeatMsg);
							}
							break;
					case 30:
						if (TextUtil.isNotBlank(rawData)){
							LuckyGiftNotifyMsg luckyGiftNotifyMsg = mGson.fromJson(rawData,LuckyGiftNotifyMsg.class);
							EventBus.getDefault().post(luckyGiftNotifyMsg);
						}
						break;
					case 31:
						if (TextUtil.isNotBlank(rawData)){
							LuckyGiftMoreNotifyMsg luckyGiftMoreNotifyMsg = mGson.fromJson(rawData,LuckyGiftMoreNotifyMsg.class);
							EventBus.getDefault().post(luckyGiftMoreNotifyMsg);
						}
						break;
					case 33:
						if (TextUtil.isNotBlank(rawData)){
							LittleGamePushMsg littleGamePushMsg = mGson.fromJson(rawData,LittleGamePushMsg.class);
							EventBus.getDefault().post(littleGamePushMsg);
						}
						break;
						case 34:
							if (TextUtil.isNotBlank(rawData)){
								FullChannelRollingNotifyMsg fullChannelRollingNotifyMsg = mGson.fromJson(rawData,FullChannelRollingNotifyMsg.class);
								EventBus.getDefault().post(fullChannelRollingNotifyMsg);
							}
							break;
					case 35:
						if (TextUtil.isNotBlank(rawData)) {
							BubbleHotMsg bubbleHotMsg = mGson.fromJson(rawData,BubbleHotMsg.class);
							EventBus.getDefault().post(bubbleHotMsg);
						}
						break;
							case 36:
								if (TextUtil.isNotBlank(rawData)) {
									HeadlineRoomMsg headlineRoomMsg = mGson.fromJson(rawData, HeadlineRoomMsg.class);
									if (headlineRoomMsg != null) {
										EventBus.getDefault().post(headlineRoomMsg);
									}
								}
								break;
					case 37:
						if (TextUtil.isNotBlank(rawData)) {
							ChairDayRankNotifyMsg chairDayRankNotifyMsg = mGson.fromJson(rawData,ChairDayRankNotifyMsg.class);
							EventBus.getDefault().post(chairDayRankNotifyMsg);
						}
						break;
					case 38:
						if (TextUtil.isNotBlank(rawData)) {
							ChairCharmDifferenceMsg chairCharmDifferenceMsg = mGson.fromJson(rawData,ChairCharmDifferenceMsg.class);
							EventBus.getDefault().post(chairCharmDifferenceMsg);
						}
						break;
					// Types 39 and 40 share one model; pushType records which of the two the
					// message came from.
					case 39:
					case 40:
						if (TextUtil.isNotBlank(rawData)) {
							RoomUserDayRankMsg roomUserDayRankMsg = mGson.fromJson(rawData,RoomUserDayRankMsg.class);
							if (roomUserDayRankMsg != null) {
								roomUserDayRankMsg.setPushType(type);
								EventBus.getDefault().post(roomUserDayRankMsg);
							}
						}
						break;
					case 41:
						if (TextUtil.isNotBlank(rawData)) {
							HeadlineCountNotifyMsg headlineCountNotifyMsg = mGson.fromJson(rawData, HeadlineCountNotifyMsg.class);
							if (headlineCountNotifyMsg != null) {
								EventBus.getDefault().post(headlineCountNotifyMsg);
							}
						}
						break;
					case 42:
						if (TextUtil.isNotBlank(rawData)) {
							SpecialGiftNotifyMsg specialGiftNotifyMsg = mGson.fromJson(rawData, SpecialGiftNotifyMsg.class);
							if (specialGiftNotifyMsg != null) {
								EventBus.getDefault().post(specialGiftNotifyMsg);
							}
						}
						break;
					case 43:
						if (TextUtil.isNotBlank(rawData)) {
							RoomVideoTypePushMsg roomVideoTypePushMsg = mGson.fromJson(rawData, RoomVideoTypePushMsg.class);
							if (roomVideoTypePushMsg != null) {
								EventBus.getDefault().post(roomVideoTypePushMsg);
							}
						}
						break;
					default:
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送获取房间在线人数请求
	 */
	public void onGetRoomUserNumberReqAsync(GetRoomUserNumberReq getRoomUserNumberReq) {
		Logger.debug("LiveService1", "onGetRoomUserNumberReq : " + getRoomUserNumberReq);

		write(getRoomUserNumberReq);

		isAutoGetUserCount = true;

	}

	/**
	 * An invalid or kicked room id is answered with a failed LoginRoomResp, the same reply type
	 * room login uses. Otherwise the requested AV type is stored on FenberixLive1 before the
	 * request is written, so the UI state follows the request rather than waiting for the reply.
	 */
	public void onLoginAvReqAsync(LoginAvReq req) {
		Logger.log("LiveService1", "onLoginAvReq : " + req);
		if (req.getRoomId() == null || req.getRoomId() <= 0) {
			LoginRoomResp event = new LoginRoomResp();
			event.setResult(-1L);
			event.setMsg(context.getString(R.string.nothingness_room_umber));
			EventBus.getDefault().post(event);
			return;
		}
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

	/**
	 * A failed reply is only logged. On success the AV pipeline is rebuilt in this order: new
	 * jitter buffer, cleared AAC queue, audio manager released and initialised again, recorder
	 * created if missing, video queue and codec manager rebuilt, playback service replaced. Last,
	 * the login time is stored and the heartbeat started.
	 */
	public void onLoginAvRespAsync(LoginAvResp resp) {
		countTime = 1;
		Logger.log("LiveService1", "onLoginAvResp : " + resp);
		if (!LiveConstants.RESULT_OK.equals(resp.getResult())) {
			Logger.log("LiveService1", "onLoginAvResp is failed : " + resp.getMsg());
			return;
		}
		// initJetterBuffer always builds a fresh buffer, so audio queued during a previous login
		// cannot play into this one.
		initJetterBuffer();
		
		
		if (aacJetterBuffer != null) {
			aacJetterBuffer.flush();
		}
		
		if (AudioServiceManager.getInstance() != null) {
			AudioServiceManager.getInstance().clearAacQueue();
		}
		LiveConstants.isInit=0;
		
		
		// 回收资源
		if (AudioServiceManager.getInstance() != null) {
			AudioServiceManager.getInstance().release();
		}

		// The recorder is kept across logins; a new one is created only when none exists.
		if (audioRecordService == null) {
			audioRecordService = new AudioRecordService(FenberixLive1.context, codecListener);
		}

		AudioServiceManager.init();
		
		
		
		if (queue != null) {
			queue.clear();
			queue.stop();
			queue = null;
		}
		// The new queue is created only after the old one has been cleared and stopped, so only
		// one main queue receives frames at a time.
		queue = new VideoRecvQueue(0, 300);
		VideoCodecManager.init();
		
		try {
			if (audioPlaybackService != null) {
				audioPlaybackService.release();
			}
		}
		catch (Exception e) {
		}
		audioPlaybackService = null;
		
	
		audioPlaybackService = new AudioPlaybackService2(FenberixLive1.context, true);
	
		
		// Stored with the same modulus used for heartbeat sequence numbers, so
		// onHeartBeatAvRespAsync can ignore replies to heartbeats sent before this login.
		loginAvTime = System.currentTimeMillis() % 2592000000L;
		// Heartbeats start only after a successful login; logout stops them before writing its
		// request.
		HeartbeatManager.start();
	}

	public void onLogoutAvReqAsync(LogoutAvReq req) {
		Logger.log("LiveService1", "onLogoutAvReq : " + req);
		// Heartbeats stop and loginAvTime is zeroed before the request is written. The audio,
		// video and encoder state is then released without waiting for the reply.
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
	 * Voice kind AvMessageTypes.kindFifty goes to the AMR decoder. A null kind, or one below
	 * kindHundredOne, is AAC and goes to the jitter buffer unless zline voice is active; higher
	 * kinds are ignored. When the buffer is missing, the chunk is dropped and a new buffer is
	 * created for the next one.
	 */
	public void onSpeakAacNotifyBackgroundThread(SpeakAacNotify notify) {
		if (notify.getVoice() != null && notify.getVoice() == AvMessageTypes.kindFifty) {
			if(notify.getData() != null && notify.getData().length > 0 && audioPlaybackService!=null)
			{
				audioPlaybackService.decodeAmr(notify.getData(), notify.getTimestamp());
			}
		}
		else if (notify.getVoice() == null || notify.getVoice().byteValue() < AvMessageTypes.kindHundredOne.byteValue()) {
			if(!isZlineVoiceData && !isJoinZline){
				if(notify.getData() != null && notify.getData().length > 0 && aacJetterBuffer != null)
				{
					PcmChunk pcmChunk = new PcmChunk();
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



	/**
	 * AMR frames are decoded only while zline voice is off and a playback service exists.
	 */
	public void onSpeakAmrNotifyBackgroundThread(SpeakAmrNotify notify) {
		if(!isZlineVoiceData){
			if(notify.getData() != null && notify.getData().length > 0 && audioPlaybackService!=null)
			{
				audioPlaybackService.decodeAmr(notify.getData(), notify.getTimestamp());
			}
		}

	}
	
	/**
	 * Plays the decoded chunks that the jitter buffer posts: the timestamp is written to iVoicePlay
	 * and the data goes to AAC channel 1.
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
	 * Static, so the audio handlers can recreate the buffer without an instance. Any existing
	 * buffer is stopped first, so only one buffer delivers to aacJetterBufferCallBack.
	 */
	public static void initJetterBuffer() {
		if (aacJetterBuffer != null) {
			aacJetterBuffer.stop();
			aacJetterBuffer = null;
		}
		aacJetterBuffer = new PcmJitterQueue(5, 300, aacJetterBufferCallBack,2 );
	}

	/**
	 * When isYk() holds, the speaker id is updated only for a positive fenberixId. Frames are queued
	 * only when isSupportVideo is set and a queue exists, that is, between login and logout.
	 */
	public void onVideoNotifyBackgroundThread(VideoNotify notify) {
		// ykSpeakId is the id that onQueryUserInfoRespAsync matches and that
		// onVideoStateEventAsync queries when the video is reopened.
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
	 * As an Async handler it runs off the posting thread, so the blocking HTTP call does not hold
	 * up the sender. The url is the gift info url plus appId and an itemType: the event's bar type
	 * when given, 5 otherwise. The raw body is stored on FenberixLive1 before parsing. Only result
	 * 200 with a list posts the event and replaces GiftCache.LabaInfoList; the replace happens
	 * after the post.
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
	 * Same fetch with a default itemType of 21, but it only refreshes GiftCache.specialInfoList:
	 * nothing is posted and failures are not logged.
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
		// Posts the list first, then replaces GiftCache.funnyGiftInfoList.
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
	 * itemType is always 23 and the event's fields are not read. A successful list replaces
	 * GiftCache.entityGiftList, and nothing is posted.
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
	 * Default itemType 19. It posts the list event, replaces GiftCache.LuckyInfoList, and then
	 * posts UpdateGiftInfoEvent, so listeners of that second event already see the new cache.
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
	 * Default itemType 1. Like the lucky fetch, it posts the list, replaces
	 * GiftCache.giftInfoList, and then posts UpdateGiftInfoEvent.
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
	 * itemType is fixed at 10, and the bar type becomes a separate barType parameter. In the laba,
	 * gift and lucky fetches, the bar type replaces itemType instead. A null body is neither
	 * parsed nor logged.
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

	/**
	 * 获取游戏房间礼物信息事件
	 * 
	 * @param event
	 */
	public void onGetGameGiftInfoReqEventAsync(GetGameGiftInfoReqEvent event) {
	    // itemType 13 with an optional barType parameter. A successful list is posted and then
	    // stored in GiftCache.gRoomGiftInfoList.
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=13";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.gameRoomGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.gameRoomGiftInfoListData != null) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.gameRoomGiftInfoListData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult() == 200) {
				if (resp.getGiftInfoList() != null) {
					GetGameGiftInfoRespEvent e = new GetGameGiftInfoRespEvent();
					e.setGiftInfos(resp.getGiftInfoList());
					EventBus.getDefault().post(e);
					GiftCache.gRoomGiftInfoList.clear();
					GiftCache.gRoomGiftInfoList.addAll(resp.getGiftInfoList());
				}
			} else if (resp != null) {
				Logger.log("LiveService1", "获取游戏房间礼物信息失败 : " + resp.getMsg());
			} else
				Logger.log("LiveService1", "获取游戏房间礼物信息失败 : 连接失败");
		}
	}

	/**
	 * 获取特权信息
	 * 
	 * @param event
	 */
	public void onGetTqGiftInfoEventAsync(GetTqGiftInfoEvent event) {
	    // itemType 12 with an optional barType parameter. Only GiftCache.tqGiftInfoList is
	    // refreshed; nothing is posted.
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=12";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}

		FenberixLive1.tqGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.tqGiftInfoListData != null) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.tqGiftInfoListData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult() == 200) {
				if (resp.getGiftInfoList() != null) {
					GiftCache.tqGiftInfoList.clear();
					GiftCache.tqGiftInfoList.addAll(resp.getGiftInfoList());
				}
			} else if (resp != null) {
				Logger.log("LiveService1", "获取特权信息失败 : " + resp.getMsg());
			} else
				Logger.log("LiveService1", "获取特权信息失败 : 连接失败");
		}
	}

	/**
	 * 获取沙发价格信息
	 *
	 */
	public void onGetSofaInfoReqEventAsync(GetSofaInfoReqEvent event) {
	    // itemType 9. An empty body counts as a failure. The cache is replaced before the event is
	    // posted, the reverse of the order used by most fetches above.
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=9";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.sofaInfoData = HttpRequester.getRequest(url);
		if (FenberixLive1.sofaInfoData != null && FenberixLive1.sofaInfoData.length() > 0) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.sofaInfoData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult().equals(200)) {
				Logger.log("LiveService1", "获取座驾礼物信息成功");
				if (resp.getGiftInfoList() != null) {
					GiftCache.sofaInfoList.clear();
					GiftCache.sofaInfoList.addAll(resp.getGiftInfoList());
					GetSofaGiftInfoRespEvent e = new GetSofaGiftInfoRespEvent();
					e.setSofaInfos(resp.getGiftInfoList());
					EventBus.getDefault().post(e);
				}
			} else if (resp != null) {
				Logger.log("LiveService1", "获取沙发价格信息失败 : " + resp.getMsg());
			} else
				Logger.log("LiveService1", "获取沙发价格信息失败 : 连接失败");
		} else {
			Logger.log("LiveService1", "获取沙发价格信息失败 : 连接失败");
		}
	}

	/**
	 * 获取座驾价格信息
	 * 
	 * @param event
	 */
	public void onGetCarGiftInfoReqEventAsync(GetCarGiftInfoReqEvent event) {
	    // itemType 4; the cache is replaced before posting. A missing or empty body, or a non-200
	    // result, posts an event with a null list. A 200 reply without a list posts nothing.
	    String url =  ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=4";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.carGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.carGiftInfoListData != null && FenberixLive1.carGiftInfoListData.length() > 0) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.carGiftInfoListData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult().equals(200)) {
				Logger.log("LiveService1", "获取座驾礼物信息成功");
				if (resp.getGiftInfoList() != null) {
					GiftCache.carGiftInfoList.clear();
					GiftCache.carGiftInfoList.addAll(resp.getGiftInfoList());
					GetCarGiftInfoRespEvent e = new GetCarGiftInfoRespEvent();
					e.setCarInfos(resp.getGiftInfoList());
					EventBus.getDefault().post(e);
				}
			} else {
				GetCarGiftInfoRespEvent e = new GetCarGiftInfoRespEvent();
				e.setCarInfos(null);
				EventBus.getDefault().post(e);
				Logger.log("LiveService1", "获取座驾礼物信息失败 : 连接失败");
			}
		} else {
			GetCarGiftInfoRespEvent e = new GetCarGiftInfoRespEvent();
			e.setCarInfos(null);
			EventBus.getDefault().post(e);
			Logger.log("LiveService1", "获取座驾礼物信息失败 : 连接失败");
		}
	}

	/**
	 * 获取道具信息
	 * 
	 * @param event
	 */
	public void onGetPropertyInfoReqEventAsync(GetPropertyInfoReqEvent event) {
	    // itemType 6, parsed as GiftInfoList rather than GetGiftInfoResp, with no result check.
	    // The cache is cleared even when the list is null, and the event is posted with whatever
	    // list came back, null included. Parse errors are caught and printed.
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=6";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.propertyInfoData = HttpRequester.getRequest(url);
		try {
			if (FenberixLive1.propertyInfoData != null) {
				GiftInfoList list = new Gson().fromJson(FenberixLive1.propertyInfoData, GiftInfoList.class);
				if (list != null) {
					List<GiftInfo> giftInfos = list.getGiftInfoList();
					GiftCache.propertyInfoList.clear();
					if (giftInfos != null) {
						GiftCache.propertyInfoList.addAll(giftInfos);
					}
					GetPropertyDataRespEvent e = new GetPropertyDataRespEvent();
					e.setPropertyInfos(giftInfos);
					EventBus.getDefault().post(e);
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 获取报告目录下的文件名列表，目录不存在时返回null
	 */
	private String[] getCrashReportFiles() {
		String directoryPath = ConfigManager.getInstance().getGiftReportDir();
		File directory = new File(directoryPath);
		if (directory.exists() && directory.isDirectory()) {
			// Only ".report" files are listed. File.list can still return null if the directory
			// cannot be read.
			return directory.list(new FilenameFilter() {

				@Override
				public boolean accept(File dir, String filename) {
					return filename.endsWith(".report");
				}
			});
		}
		return null;
	}

	/**
	 * 发送语音信息事件
	 * 
	 * @param message
	 */
	public void onSendVoiceMessageAsync(SendVoiceMessage message) {
		// Blocked while kicked from the current room or gagged. The AMR file is POSTed to
		// serverUrl/table_up with f set to a fresh uuid plus .amr and t set to the appId followed
		// by 9. The returned file id is sent as the text @$#:fileId:duration, which
		// onRoomTextNotifyAsync reads as voice: a 5300 ms clip with file id abc gives @$#:abc:5".
		// Any failure is swallowed and no reply is posted.
		Logger.log("LiveService1", "onSendVoiceMessageAsync : " + message);
		if (isKick && kickRoomId.equals(FenberixLive1.currentRoomId)
				|| isGag)
			return; // 如被踢或被禁言，则不能发送语音信息
		if (message == null) {
			return;
		}

		try {
		    String url = ConfigManager.getInstance().getServerUrl() + "/table_up?";
			String imgId = UuidUtil.generateUuid();
			String fileName = imgId + ".amr";
			String postUrl = url + "f=" + fileName + "&t=" + TelephonyUtil.getAppId() + "9";
			String txtResult = HttpRequester.postRequest(postUrl, FileUtil.readFile(message.getFilePath()));
			if (StringUtils.isNotEmpty(txtResult)) {
				UploadRespInfo info = new Gson().fromJson(txtResult, UploadRespInfo.class);
				if (info != null && StringUtils.isNotEmpty(info.getFileId())) {

					String voiceIdDuration = "@$#:" + info.getFileId() + ":"
							+ getVoiceDurationString((int) message.getVoiceDuration());
					liveLogic.sendText(message.getToFenberixId(), voiceIdDuration.getBytes("utf-8"), message
							.getAct(), message.getExt1(), message.getExt2(), null, (byte) 0);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获取无视频的图片
	 */
	public void getNoVedioPic() {
		// The request always carries INIT_NO_VIDEO_PIC_SEQNUM, so its reply takes the
		// first-picture path in onGetVedioPicRespAsync.
		if(FenberixLive1.isYk()){
			liveLogic.getVedioPic(FenberixLive1.context, INIT_NO_VIDEO_PIC_SEQNUM);
		}else{
			liveLogic.getVedioPic(FenberixLive1.context, INIT_NO_VIDEO_PIC_SEQNUM);
		}
	}

	/**
	 * 获取无视频通知事件
	 * 
	 * @param event
	 */
	public void onGetVedioPicReqAsync(GetVedioPicReq event) {
		if (event.getRequestId() == 0L) {
			SeqUtil.getSeqNum();
		}
	}

	/**
	 * 获取无视频图片事件
	 * 
	 * @param resp
	 */
	public void onGetVedioPicRespAsync(GetVedioPicResp resp) {
		// Requires a success result and a non-empty url. While the video is closed, the url is
		// stored and posted as a closed state with result 0. Otherwise, for the reply to the
		// initial request, the url is stored and the picture is cached under storage/live/gift1;
		// the download runs only when the local file cannot be decoded, and nothing is posted on
		// that path.
		Logger.log("LiveService1", "onGetVedioPicRespAsync : " + resp);
		if (LiveConstants.RESULT_OK.equals(resp.getResult()) && StringUtils.isNotEmpty(resp.getPicUrl())) {
			if (isCloseVedio) {
				Logger.log("LiveService1", "关闭图片获取通知！" + resp.getPicUrl());
				VedioStateNotifyEvent vedioStateNotifyEvent = new VedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(0);
				vedioStateNotifyEvent.setMsg(resp.getPicUrl());
				FenberixLive1.NO_VIDEO_PIC_URL = resp.getPicUrl();
				EventBus.getDefault().post(vedioStateNotifyEvent);
			} else if (resp.getHeader().getMessageId().equals(INIT_NO_VIDEO_PIC_SEQNUM)) {
				Logger.log("LiveService1", "第一次获取图片通知！" + resp.getPicUrl());
				//本地没有图片时下载图片 保存到本地文件中
				String url = resp.getPicUrl();
				if (StringUtils.isNotEmpty(url)) {
					FenberixLive1.NO_VIDEO_PIC_URL = url;
					Logger.log("LiveService1", "无视频初始化下载地址为:" + url);
					Bitmap bitmap = null;
					String localImgUrl = ConfigManager.getInstance().getStorageDir() + "/live/gift1"
							+ File.separator + FileUtil.getNewFileNameByUrl(url);
					try {
						bitmap = BitmapFactory.decodeFile(localImgUrl);
					} catch (Exception e) {

					}
					if (bitmap == null) {
						try {
							new FileDownloadThread("", url, localImgUrl, new OnDownloadListener() {

								@Override
								public void onDownloadProgress(String url, int progress, int current, int total) {
								}

								@Override
								public void onDownloadFinished(int status, String url, String filePath, int type) {
									// Statuses other than 1 and 2 delete the file at filePath, so
									// only downloads that end with status 1 or 2 keep their file.
									if (status != 1 && status != 2)
										FileUtil.deleteDownloadFile(filePath);
								}
							}, 0).start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}

	public void onDownLoadNoVideoPicEventAsync(DownLoadNoVideoPicEvent event) {
		// Stores the absolute url as NO_VIDEO_PIC_URL_NEW even when it is empty;
		// onVideoStateEventAsync sends this value when the video is closed. The picture is cached
		// the same way as the first no-video picture.
		String url = ImageUtil.toAbsoluteUrl(event.getUrl());
		FenberixLive1.NO_VIDEO_PIC_URL_NEW = url;
		if (StringUtils.isNotEmpty(url)) {
			Bitmap bitmap = null;
			String localImgUrl = ConfigManager.getInstance().getStorageDir() + "/live/gift1"
					+ File.separator + FileUtil.getNewFileNameByUrl(url);
			try {
				bitmap = BitmapFactory.decodeFile(localImgUrl);
			} catch (Exception e) {
			}
			if (bitmap == null) {
				try {
					new FileDownloadThread("", url, localImgUrl, new OnDownloadListener() {

						@Override
						public void onDownloadProgress(String url, int progress, int current, int total) {
							
						}

						@Override
						public void onDownloadFinished(int status, String url, String filePath, int type) {
							
							if (status != 1 && status != 2){
								FileUtil.deleteDownloadFile(filePath);
							}
						}

					}, 0).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void setCloseVedio(boolean closeVedio) {
		isCloseVedio = true;
	}

	/**
	 * 设置关闭小视频
	 * 
	 * @param closeVedio
	 */
	public void setCloseSmallVedio(boolean closeVedio) {
		isCloseSmallVedio = true;
	}

	/**
	 * 视频操作事件，关闭或打开
	 * 
	 * @param event
	 */
	public void onVideoStateEventAsync(VideoStateEvent event) {
		// Closing posts result 0 with NO_VIDEO_PIC_URL_NEW, but only when the video was open.
		// Opening posts result 1 only if the video was closed. When FenberixLive1.isYk() holds,
		// reopening also queries the speaker's info, at most once per AV login because countTime
		// starts at 1. Opening always leaves isCloseVedio false.
		if (event.isClose()) {
			if (!isCloseVedio) {
				isCloseVedio = true;
				VedioStateNotifyEvent vedioStateNotifyEvent = new VedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(0);
				vedioStateNotifyEvent.setMsg(FenberixLive1.NO_VIDEO_PIC_URL_NEW);
				EventBus.getDefault().post(vedioStateNotifyEvent);
			}
		} else {
			if (isCloseVedio) {
				VedioStateNotifyEvent vedioStateNotifyEvent = new VedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(1);
				EventBus.getDefault().post(vedioStateNotifyEvent);

				if (FenberixLive1.isYk() && countTime > 0) {
					countTime--;
					YayaLogic.queryUserInfoReq(FenberixLive1.ykFenberixId,FenberixLive1.ykSpeakId, UuidUtil.generateUuid());
				}
			}
			isCloseVedio = false;
		}

	}

	/**
	 * 小视频操作事件，关闭或打开
	 * 
	 * @param event
	 */
	public void onSmallVideoStateEventAsync(SmallVideoStateEvent event) {
		// Same pattern for the small video. Closing posts result 0 once, with the chair icon as
		// the message when one is known. Opening posts result 1 only after a close.
		Logger.log("LiveService1", "onSmallVideoStateEventAsync : " + event);
		if (event.isClose()) {
			if (!isCloseSmallVedio) {
				isCloseSmallVedio = true;
				SmallVedioStateNotifyEvent vedioStateNotifyEvent = new SmallVedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(0);
				if (FenberixLive1.chairInfo != null && StringUtils.isNotEmpty(FenberixLive1.chairInfo.getIconUrl()))
					vedioStateNotifyEvent.setMsg(FenberixLive1.chairInfo.getIconUrl());
				EventBus.getDefault().post(vedioStateNotifyEvent);
			}
		} else {
			if (isCloseSmallVedio) {
				SmallVedioStateNotifyEvent vedioStateNotifyEvent = new SmallVedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(1);
				EventBus.getDefault().post(vedioStateNotifyEvent);
			}
			isCloseSmallVedio = false;
		}

	}

	/**
	 * 踢出房间通知回调
	 * 
	 * @param event
	 */
	public void onRoomKickNotifyAsync(RoomKickNotify event) {
		// The kicked room is recorded before logging out, so the login guards can refuse it later;
		// the kick event is posted after the logout call.
		Logger.log("LiveService1", "onRoomKickNotify : " + event);
		isKick = true;
		kickRoomId = FenberixLive1.currentRoomId;
		if (FenberixLive1.getInstance() != null)
			FenberixLive1.getInstance().logoutRoom();
		RoomKickNotifyEvent e = new RoomKickNotifyEvent();
		e.setKickReason(event.getReason());
		e.setNickName(event.getByNickname());
		e.setKickTime(event.getTick());
		EventBus.getDefault().post(e);
	}

	/**
	 * 房间禁言
	 * 
	 * @param event
	 */
	public void onRoomGagNotifyAsync(RoomGagNotify event) {
		// Notices for other users are ignored, and so are all notices that arrive before the local
		// user info is loaded.
		Logger.log("LiveService1", "onRoomGagNotifyAsync : " + event);
		if (event.getUserId() == null || FenberixLive1.userInfo == null
				|| !event.getUserId().equals(FenberixLive1.userInfo.getFenberixId())) {
			return;
		}
		isGag = true;
		RoomGagNotifyEvent e = new RoomGagNotifyEvent();
		e.setReason(event.getReason());
		e.setGagTime(event.getGagtime());
		e.setNickName(event.getByNickname());
		EventBus.getDefault().post(e);
	}

	/**
	 * 取消禁言
	 * 
	 * @param event
	 */
	public void onRoomGagCancelNotifyAsync(RoomGagCancelNotify event) {
		Logger.log("LiveService1", "onRoomGagCancelNotifyAsync : " + event);
		if (event.getUserId() == null || FenberixLive1.userInfo == null
				|| !event.getUserId().equals(FenberixLive1.userInfo.getFenberixId())) {
			return;
		}
		isGag = false;
		RoomGagCancelNotifyEvent e = new RoomGagCancelNotifyEvent();
		EventBus.getDefault().post(e);
	}

	/**
	 * SDK 逻辑处理
	 */
    /**
     * 查询用户信息响应
     */
    public void onQueryUserInfo1RespAsync(QueryUserInfoResp1 rsp) {
    	// Accepts only a successful reply for the current speaker. A reply for anyone else, or one
    	// that arrives while no speaker is set, is dropped.
    	Logger.info("LiveService1", "onQueryUserInfoRespAsync : " + rsp);
    	if(!LiveConstants.RESULT_OK.equals(rsp.getResult())){
    		return ;
    	}
    	
    	if(FenberixLive1.speakerId == null ){
    		return ;
    	}
    	
    	if(!FenberixLive1.speakerId.equals(rsp.getFenberixId()))return;
    	
    	ImChatUserInfo info = new ImChatUserInfo();
		info.setFenberixId(rsp.getFenberixId());
		info.setPhone(rsp.getPhone());
		info.setNickName(rsp.getNickName());
		info.setSex(rsp.getSex());
		info.setBirthday(rsp.getBirthday());
		info.setEmail(rsp.getEmail());
		info.setAccountType(rsp.getAccountType());
		info.setIconUrl(rsp.getIconUrl());
		info.setSignature(rsp.getSignature());
		info.setCurrentProvince(rsp.getCurrentProvince());
		info.setCurrentCity(rsp.getCurrentCity());
		info.setBirthProvince(rsp.getBirthProvince());
		info.setBirthProvince(rsp.getBirthCity());
		info.setSchool(rsp.getSchool());
		info.setIndustry(rsp.getIndustry());
		info.setIntro(rsp.getIntro());
		info.setStar(rsp.getStar());
		info.setHobby(rsp.getHobby());
		info.setQq(rsp.getQq());
		info.setWeixin(rsp.getWeixin());
		info.setWeibo(rsp.getWeibo());
		// The chair info is stored before the event is posted, so subscribers can read it from
		// FenberixLive1.chairInfo as well as from the event.
		FenberixLive1.chairInfo = info;
		try{
			final RoomCurrentChairInfoNotifyEvent notify = new RoomCurrentChairInfoNotifyEvent();
			notify.setUserInfo(info);
			notify.setIsNeedQueryUserInfo(true);
			EventBus.getDefault().post(notify);
		}catch(Exception e){}
	}
    
    
    // 获取当前的时长
    private String getVoiceDurationString(int milliseconds) {
        // Formats whole seconds with ' and " marks. Under 60 s it gives, for example, 45", exactly
        // 60 s gives 60", and over 60 s gives minutes'seconds", so 75000 ms is 1'15". Milliseconds
        // are truncated, so 59999 ms gives 59".
        String res = "";
        int allSeconds = milliseconds / 1000;
        if (allSeconds > 60)// 超过60秒,则只显示一分以上的
        {
            int minutes = allSeconds / 60 % 60;
            int secondes = allSeconds % 60;
            res = minutes + "'" + secondes + "\"";

        } else if (allSeconds == 60) {
            res = "60\"";
        } else if (allSeconds / 3600 == 0 && allSeconds / 60 % 60 == 0) {
            res = allSeconds % 60 + "\"";
        }
        return res;
    }

    /**
     * 查询用户素材响应，缓存到礼物素材列表
     * 
     * @param rsp
     */
    public void onQueryUserMatRespAsync(QueryUserMatResp rsp) {
        // On success the whole reply is kept as JSON in matInfoListData, and GiftCache.matInfoList
        // is cleared and refilled; a null list leaves it empty.
        Logger.debug("LiveService1", "onQueryChairCharmBillboardRespAsync : " + rsp);
        String json = new Gson().toJson(rsp);
        if (LiveConstants.RESULT_OK.equals(rsp.getResult())) {
            FenberixLive1.matInfoListData = json;
            GiftCache.matInfoList.clear();
            if (rsp.getMatInfos() != null) {
                GiftCache.matInfoList.addAll(rsp.getMatInfos());
            }
        }
    }

    public void onQueryUserCurrencyRespAsync(QueryUserCurrencyResp rsp) {
    	
    }
    
    /**
     * 修改房间模式请求
     * 
     * @param req
     */
    public void onChangeRoomModeReqAsync(ChangeRoomModeReq req) {
        // Room mode, gag and kick requests are logged and written unchanged.
        Logger.info("LiveService1", "onChangeRoomModeReqAsync : " + req);
        write(req);
    }

    /**
     * 禁言
     * 
     * @param req
     */
    public void onControlGagReqAsync(ControlGagReq req) {
        Logger.info("LiveService1", req.toString());
        write(req);
    }

    /**
     * 踢人
     * 
     * @param req
     */
    public void onControlKickReqAsync(ControlKickReq req) {
        Logger.info("LiveService1", req.toString());
        write(req);
    }

    /**
     * 房间模式改变通知
     * 
     * @param notify
     */
    public void onChangeRoomModeNotifyAsync(ChangeRoomModeNotify notify) {
        // Stores the new mode, closes the line mic with a leave request, then posts the notify
        // wrapped in an event.
        Logger.info("LiveService1", "onChangeRoomModeNotifyAsync : " + notify);
        Logger.debug("LiveService1", "RoomMode\u6539\u53d8\u901a\u77e5\uff1a" + notify);
        FenberixLive1.currentRoomMode = notify.getRoomMode();
        closeLineMic(true);
        final ChangeRoomModeNotifyEvent n = new ChangeRoomModeNotifyEvent();
        n.setNotify(notify);
        EventBus.getDefault().post(n);
    }

    /**
     * 房间用户列表通知
     * 
     * @param notify
     */
    public void onRoomUserListNotifyAsync(RoomUserListNotify notify) {
        // Each user is saved to the user DB and to roomUserListMap. An entry that fails, such as
        // one without user data, is skipped without stopping the others.
        Logger.info("RoomUserListNotify", notify.toString());
        if (notify == null || notify.getUserList() == null || notify.getUserList().size() <= 0) {
            return;
        }
        for (RoomUserInfo userInfo : notify.getUserList()) {
            try {
                UserInfoDao.saveUserInfo(
                        // fenberixId
                        userInfo.getFenberixId(),
                        // nickname
                        userInfo.getNickname(),
                        // HeadUrl
                        userInfo.getUserData().getHeadUrl(),
                        // vipLevel
                        userInfo.getUserData().getVipGrade(),
                        // vipIconUrl
                        userInfo.getUserData().getVipIconUrl(),
                        // medalGrade
                        userInfo.getUserData().getWealth(),
                        // medalIconUrl
                        userInfo.getUserData().getWealthUrl(),
                        // role
                        (int)userInfo.getRole().byteValue(),
                        // registerTime
                        System.currentTimeMillis(),
                        // cp_appid
                        userInfo.getUserData().getCpAppid(),
                        // getIsGuest
                        userInfo.getUserData().getIsGuest(), userInfo.getUserData().getSex(),
                        // getCharm
                        userInfo.getUserData().getCharm(),
                        // getCharmIconUrl
                        userInfo.getUserData().getCharmIconUrl(),
                        // personalMedalIcon
                        userInfo.getUserData().getPersonalMedalIcon());
                roomUserListMap.put(userInfo.getFenberixId(), userInfo.getUserData());
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }

    }

    /**
     * 用户进入房间通知
     * 
     * @param notify
     */
    public void onRoomUserLoginNotifyAsync(RoomUserLoginNotify notify) {
        // Saves one user's entry; the map is updated only after the DB save succeeds.
        Logger.info("RoomUserLoginNotify", notify.toString());
        if (notify == null || notify.getFenberixId() == null) {
            return;
        }
        try {
            UserInfoDao.saveUserInfo(
                    // fenberixId
                    notify.getFenberixId(),
                    // nickname
                    notify.getNickname(),
                    // HeadUrl
                    notify.getUserData().getHeadUrl(),
                    // vipLevel
                    notify.getUserData().getVipGrade(),
                    // vipIconUrl
                    notify.getUserData().getVipIconUrl(),
                    // medalGrade
                    notify.getUserData().getWealth(),
                    // medalIconUrl
                    notify.getUserData().getWealthUrl(),
                    // role
                    (int)notify.getRole().byteValue(),
                    // registerTime
                    System.currentTimeMillis(),
                    // cp_appid
                    notify.getUserData().getCpAppid(),
                    // getIsGuest
                    notify.getUserData().getIsGuest(),
                    // getSex
                    notify.getUserData().getSex(),
                    // getCharm
                    notify.getUserData().getCharm(),
                    // getCharmIconUrl
                    notify.getUserData().getCharmIconUrl(),
                    // personalMedalIcon
                    notify.getUserData().getPersonalMedalIcon());
            roomUserListMap.put(notify.getFenberixId(), notify.getUserData());
        } catch (Exception e) {
        	e.printStackTrace();
        }

    }

    /**
     * 用户离开房间通知
     * 
     * @param notify
     */
    public void onRoomUserLogoutNotifyAsync(RoomUserLogoutNotify notify) {
        // Removed from the map first, then from the DB.
        Logger.info("RoomUserLogoutNotify", notify.toString());
        try {
            roomUserListMap.remove(notify.getFenberixId());
            UserInfoDao.deleteUserInfo(notify.getFenberixId());
        } catch (Exception e) {
        	  e.printStackTrace();
        }
    }

    /**
     * 公屏消息回调
     * 
     * @param rsp
     */
    public void onImChatMessagePushAsync(ImChatMessagePush rsp) {
        // The payload is type|json, and only type 9 is used: for 9|{...} the JSON after the bar is
        // parsed as UserMsgNotify and posted. Any error drops the message silently.
        if (rsp != null) {
            try {
                String msg = new String(rsp.getData(), "UTF-8");
                int typelen = 0;
                String type = null;
                String value = null;
                int index = msg.indexOf("|");
                if (index != -1) {
                    type = msg.substring(typelen, index);
                    value = msg.substring(index + 1);
                }
                if (type != null && Integer.valueOf(type) == 9 && rsp != null) {
                    // 用户公屏消息
                    UserMsgNotify msgNotify = new Gson().fromJson(value, UserMsgNotify.class);
                    if (msgNotify != null) {
                        EventBus.getDefault().post(msgNotify);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void onHttpReqOBJAsync(HttpReqOBJ obj) {
        JsonHttpReqUtils.htttpPostReq(ConfigManager.getInstance().getDownloadUrl(), obj);
    }

    /**
     * HTTP回调
     * 
     * @param rsp
     */
    public void onJsonHttpRespEventAsync(JsonHttpRespEvent rsp) {
        // Only successful replies are read. Command 31008 fills the power list and 31012 fills the
        // role list. Each raw string is kept on FenberixLive1, and the parsed list replaces the
        // old one only when it is non-empty.
        try {
            if (rsp == null) {
                return;
            }
            if (!LiveConstants.RESULT_OK.equals(rsp.getResult())) {
                return;
            }
            switch (rsp.getCmd()) {
                case 31008:// 权限列表
                    if (rsp.getObj() != null && rsp.getObj() instanceof String) {
                        FenberixLive1.powerListData = (String) rsp.getObj();
                        if (FenberixLive1.powerListData != null && FenberixLive1.powerListData.length() > 0) {
                            final Gson gson = new Gson();
                            GetPowerListResp rep = gson.fromJson(FenberixLive1.powerListData, GetPowerListResp.class);
                            if (rep != null && rep.getOBJ() != null) {
                                String power = rep.getOBJ().getPower();
                                if (power != null && power.length() > 0) {
                                    // The power field holds a bare JSON array, so it is wrapped as
                                    // {'power':[...]} to parse into XPowerList. Gson's fromJson
                                    // parses leniently, which accepts the single quotes.
                                    XPowerList powers = gson.fromJson("{'power':" + power + "}", XPowerList.class);
                                    if (powers != null ) {
                                    	ArrayList<Power> powerList = powers.getPower();
                                    	if(powerList != null && powerList.size() > 0){
                                    		 FenberixLive1.powerLists.clear();
                                             FenberixLive1.powerLists.addAll(powerList);
                                    	}
                                    }
                                }
                            } else {
                                Logger.warn("LiveService1", "\u83b7\u53d6\u6743\u9650\u5217\u8868\u4fe1\u606f\u5931\u8d25 :\u7f51\u7edc\u9519\u8bef ");
                            }
                        } else {
                            Logger.warn("LiveService1", "\u83b7\u53d6\u6743\u9650\u5217\u8868\u4fe1\u606f\u5931\u8d25 :\u8fde\u63a5\u5931\u8d25 ");
                        }
                    }
                    break;
                case 31012:// 角色列表
                    if (rsp.getObj() != null && rsp.getObj() instanceof String) {
                        FenberixLive1.roleListsData = (String) rsp.getObj();
                        if (FenberixLive1.roleListsData != null && FenberixLive1.roleListsData.length() > 0) {
                            final Gson gson = new Gson();
                            GetRoleListResp rep = gson.fromJson(FenberixLive1.roleListsData, GetRoleListResp.class);
                            if (rep != null && rep.getOBJ() != null) {
                                XRoleList roles = rep.getOBJ();
                                if (roles != null && roles.getxRole() != null && roles.getxRole().size() > 0) {
                                    FenberixLive1.roleLists.clear();
                                    FenberixLive1.roleLists.addAll(roles.getxRole());
                                }
                            } else {
                                Logger.warn("LiveService1", "\u83b7\u53d6\u89d2\u8272\u5217\u8868\u4fe1\u606f\u5931\u8d25 :\u7f51\u7edc\u9519\u8bef ");
                            }
                        } else {
                            Logger.info("LiveService1", "\u83b7\u53d6\u89d2\u8272\u5217\u8868\u4fe1\u606f\u5931\u8d25 : \u8fde\u63a5\u5931\u8d25");
                        }
                    }
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * 角色改变回调
     * 
     * @param rsp
     */
    public void onSetRoleNotifyAsync(SetRoleNotify rsp) {
        // Reacts only when the changed user is this user: the role is stored and posted as an
        // event. In a room, powers 14 and 19 of the new role then decide the mix channel. It logs
        // in when either power is 1 and the channel is not yet open, and logs out when neither is
        // 1 and the user is not on the wheat list. The DB role is updated for every user.
        Logger.debug("LiveService1", "SetRoleNotify : " + rsp);
        if (rsp != null) {
            byte role = rsp.getRole();
            if (rsp.getOp_userId().equals(FenberixLive1.userInfo.getFenberixId())) {
                FenberixLive1.role = role;
                MineRoleNotifyEvent roleEvent = new MineRoleNotifyEvent();
                roleEvent.setRole(role);
                EventBus.getDefault().post(roleEvent);
                if (FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0) {
                    if (PowerUtils.getPowerValue(FenberixLive1.powerLists, FenberixLive1.role, 14) == 1
                            || PowerUtils.getPowerValue(FenberixLive1.powerLists, FenberixLive1.role, 19) == 1) {
                        // 有权限时登陆混频通道
                        if (!isLoginMix) {
                            micLogic.loginMixReq(FenberixLive1.currentRoomId);
                        }
                    } else if (isLoginMix && !isWheat) {
                        // 退出混频通道
                        micLogic.logoutMixReq(FenberixLive1.currentRoomId);
                    }
                }

            }
            UserInfoDao.updateRole(rsp.getOp_userId(), rsp.getRole());

        }
    }

    /**
     * 增加等待时间请求
     *
     * @param req
     */
    public void onAddWheatTimeReqAsync(AddWheatTimeReq req) {
        // Wheat requests are logged and written unchanged, and their responses are only logged;
        // the resulting state arrives through onWheatListNotifyAsync.
        Logger.info("LiveService1", "onAddWheatTimeReqAsync : " + req);
        write(req);
    }

    /**
     * 增加等待时间响应
     * 
     * @param rsp
     */
    public void onAddWheatTimeRespAsync(AddWheatTimeResp rsp) {
        Logger.info("LiveService1", "onAddWheatTimeRespAsync : " + rsp);
    }

    /**
     * 清麦请求
     * 
     * @param req
     */
    public void onClearWheatReqAsync(ClearWheatReq req) {
        Logger.info("LiveService1", "onClearWheatReqAsync : " + req);
        write(req);
    }

    /**
     * 清麦响应
     * 
     * @param rsp
     */
    public void onClearWheatRespAsync(ClearWheatResp rsp) {
        Logger.info("LiveService1", "onClearWheatRespAsync : " + rsp);

    }

    /**
     * 控麦请求
     * 
     * @param req
     */
    public void onControlWheatReqAsync(ControlWheatReq req) {
        Logger.info("LiveService1", "onControlWheatReqAsync : " + req);
        write(req);
    }

    /**
     * 控麦响应
     * 
     * @param rsp
     */
    public void onControlWheatRespAsync(ControlWheatResp rsp) {
        Logger.info("LiveService1", "onControlWheatRespAsync : " + rsp);
    }

    /**
     * 删除并且退到等待请求
     * 
     * @param req
     */
    public void onDelWheatReqAsync(DelWheatReq req) {
        Logger.info("LiveService1", "onDelWheatReqAsync : " + req);
        write(req);
    }

    /**
     * 禁麦请求
     * 
     * @param req
     */
    public void onDisableWheatReqAsync(DisableWheatReq req) {
        Logger.info("LiveService1", "onDisableWheatReqAsync : " + req);
        write(req);
    }

    /**
     * 禁麦响应
     * 
     * @param rsp
     */
    public void onDisableWheatRespAsync(DisableWheatResp rsp) {
        Logger.info("LiveService1", "onDisableWheatRespAsync : " + rsp);
    }

    /**
     * 上下麦请求
     * 
     * @param req
     */
    public void onPutWheatReqAsync(PutWheatReq req) {
        Logger.info("LiveService1", "onPutWheatReqAsync : " + req);
        write(req);
    }

    /**
     * 抢麦请求
     *
     * @param req
     */
    public void onRobWheatReqAsync(RobWheatReq req) {
        Logger.info("LiveService1", "onRobWheatReqAsync : " + req);
        write(req);
    }

    /**
     * 抢麦响应
     * 
     * @param rsp
     */
    public void onRobWheatRespAsync(RobWheatResp rsp) {
        Logger.info("LiveService1", "onRobWheatRespAsync : " + rsp);
    }

    /**
     * 麦列表通知
     * 
     * @param wheatListNotify1
     */
    public void onWheatListNotifyAsync(WheatListNotify wheatListNotify1) {
        // Both mic flags are reset on every notify and recomputed from the list. The user counts
        // as on the mic only as the list's first entry, and as on the list anywhere in it.
        Logger.info("LiveService1", "onWheatListNotifyAsync : " + wheatListNotify1);
        wheatListNotify = wheatListNotify1;
        isWheat = false;
        isHasWheat = false;
        List<UserData> userDataLis = new ArrayList<UserData>();
        if (wheatListNotify1 == null || wheatListNotify1.getWheatInfoList() == null
                || wheatListNotify1.getWheatInfoList().size() <= 0) {
            // 麦序为空
        } else {
            // 判断自己是否在麦上
            if (FenberixLive1.userInfo != null && FenberixLive1.userInfo.getFenberixId() != null
                    && FenberixLive1.userInfo.getFenberixId() > 0) {
                Long fenberixId = FenberixLive1.userInfo.getFenberixId();
                // Only the first entry of the wheat list counts as the head of the mic; isHasWheat
                // is set only when that entry's user id matches the local fenberixId.
                if (wheatListNotify1.getWheatInfoList().get(0) != null && fenberixId.equals(wheatListNotify1.getWheatInfoList().get(0).getUserId())) {
                    isHasWheat = true;
                }
                for (WheatInfo w : wheatListNotify1.getWheatInfoList()) {
                    if (fenberixId.equals(w.getUserId())) {
                        isWheat = true;
                        break;
                    }
                }
            }
            // User data is assembled only when isHasWheatInfoUserData is set; it starts true and
            // FenberixLive1.setHasWheatInfoUserData can turn it off, and then the notify is posted
            // without a user data list attached.
            if (isHasWheatInfoUserData) {
                // 组装用户数据
                for (WheatInfo info : wheatListNotify1.getWheatInfoList()) {
                    try {
                        // User data comes from roomUserListMap. When this user is missing from the
                        // map, the entry is filled from the profile on FenberixLive1. Other
                        // missing users are skipped, so the data list can be shorter than the
                        // wheat list.
                        if (info.getUserId() != null && roomUserListMap.containsKey(info.getUserId())) {
                            userDataLis.add(roomUserListMap.get(info.getUserId()));
                        } else {
                            // 麦上信息补充自己的信息
                            if (info.getUserId() != null && info.getUserId().equals(FenberixLive1.userInfo.getFenberixId())) {
                                final UserData u = new UserData();

                                u.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
                                u.setSignature(FenberixLive1.userInfo.getSignature());
                                u.setSex(FenberixLive1.userInfo.getSex().longValue());
                                u.setStar(FenberixLive1.userInfo.getStar());
                                u.setWealthName(FenberixLive1.medalName);
                                u.setWealth(FenberixLive1.medalGrade);
                                u.setWealthBkColor(FenberixLive1.msgContentColor);
                                u.setWealthUrl(FenberixLive1.medalIconUrl);
                                u.setVipGrade(FenberixLive1.vipLevel);
                                u.setCpExt1(FenberixLive1.cp_ext1);
                                u.setCpId(FenberixLive1.cp_id);
                                u.setCpAppid(FenberixLive1.appId);
                                u.setPersonalMedalIcon(FenberixLive1.userInfo.getPersonalMedalIcon());
                                userDataLis.add(u);
                            }
                        }
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                }
                wheatListNotify1.setUserDataList(new ArrayList<UserData>(userDataLis));
            }

        }
        // In a room, every notify where this user is not in the head slot closes the line mic.
        if (FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0 && !isHasWheat) {
            // 不在麦首时关闭连麦
            closeLineMic(true);
        }
        // 控麦
        if (ByteConstants.controlWheatOn.equals(wheatListNotify1.getControlWheat())) {
            // Host control also closes the line mic, even for the head user.
            isControlWheat = true;
            closeLineMic(true);
        } else {
            isControlWheat = false;
        }
        // 禁麦
        if (ByteConstants.disableWheatOn.equals(wheatListNotify1.getDisableWheat())) {
            isDisableWheat = true;
        } else {
            isDisableWheat = false;
        }
        final WheatListNotifyEvent n = new WheatListNotifyEvent();
        n.setNotify(wheatListNotify1);
        EventBus.getDefault().post(n);
        // The local list is cleared after posting. The notify carries its own copy, so a
        // subscriber that reads the user data list later, off the posting thread, still sees the
        // entries.
        userDataLis.clear();

    }

    /**
     * AAC 音频数据通知，数据送入缓冲区
     */
    public void onAudioSpeakAacNotifyBackgroundThread(AudioSpeakAacNotify ac) {
        // Queues the chunk in the jitter buffer without a zline check. When no buffer exists, the
        // chunk is dropped and a buffer is created for the next one.
        if (ac.getData() != null && ac.getData().length > 0 && null != aacJetterBuffer) {
            final PcmChunk chunk = new PcmChunk();
            chunk.timestamp = ac.getTimestamp().intValue();
            chunk.data = ac.getData();
            aacJetterBuffer.dispatch(chunk);
        } else {
            if (aacJetterBuffer == null) {
                LiveService1.initJetterBuffer();
            }
        }
    }

    public void onAudioSpeakAmrNotifyBackgroundThread(AudioSpeakAmrNotify amrNotify) {
        Logger.info("LiveService1", "onAudioSpeakAmrNotifyBackgroundThread : " + amrNotify);
    }

	// Packet handlers of the live service: audio, mix, chatroom and zline messages,
	// plus the heartbeat and recharge replies.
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
		// A valid, non-kicked room id sets isLoginMix before the request is written. Refusals
		// reply with a LoginRoomResp, as room login does.
		Logger.debug("LiveService1","onLoginMixReqAsync : " + loginMixReq);
		if(loginMixReq.getRoomId() != null && loginMixReq.getRoomId() > 0){
			if(isKick && loginMixReq.getRoomId().equals(kickRoomId)){
				LoginRoomResp loginRoomResp = new LoginRoomResp();
				loginRoomResp.setResult(-1L);
				loginRoomResp.setMsg(context.getString(R.string.get_out_tip));
				EventBus.getDefault().post(loginRoomResp);
			} else {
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
		// On success, inside a room, the AV type is reset to 5; the mix logout reply resets it to
		// 10.
		Logger.debug("LiveService1","onLoginMixRespAsync : " + loginMixResp);
		if(LiveConstants.RESULT_OK.equals(loginMixResp.getResult())) {
			if(FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0) {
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
		// The mix mic is closed and the login flag cleared before the logout request is written.
		Logger.debug("LiveService1","onLogoutMixReqAsync : " + logoutMixReq);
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
		// Nothing is written to the server. A local OpenMixResp with result 0 and the request's
		// master and room id is posted instead, and it reaches onOpenMixRespAsync.
		Logger.debug("LiveService1","onOpenMixReqAsync : " + openMixReq);
		OpenMixResp openMixResp = new OpenMixResp();
		openMixResp.setResult(0L);
		openMixResp.setMaster(openMixReq.getMaster());
		openMixResp.setRoomId(openMixReq.getRoomId());
		EventBus.getDefault().post(openMixResp);
	}

	/**
	 * Mix/mix/OpenMixResp返回
	 */
	public void onOpenMixRespAsync(OpenMixResp openMixResp) {
		// Success opens the mix mic and starts recording, creating the recorder if needed. Any
		// other result clears the mix flag. The wrapper event is posted in both cases.
		Logger.debug("LiveService1","onOpenMixRespAsync : " + openMixResp);
		if(openMixResp != null && LiveConstants.RESULT_OK.equals(openMixResp.getResult())){
			isOpenMixMic = true;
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
		// Recording keeps running while live, because codecListener still sends mic frames through
		// the live path.
		isOpenMixMic = false;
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
		// The prop cache is replaced only when the reply has a list; the reply itself is always
		// posted to the page.
		Logger.verbose("LiveService1","onQueryUserPropRespAsync : " + queryUserPropResp);
		Gson gson = new Gson();
		gson.toJson(queryUserPropResp);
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
		// A successful use triggers a fresh prop query, whose reply refreshes GiftCache.propInfos.
		Logger.verbose("LiveService1","onUsePropRespAsync : " + usePropResp);
		Gson gson = new Gson();
		gson.toJson(usePropResp);
		if(LiveConstants.RESULT_REQ_OK.equals(usePropResp.getResult())){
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
		// Same buffering as the other AAC notifies, with no zline check.
		Logger.debug("LiveService1","onMixSpeakAacNotify : " + mixSpeakAacNotify);
		if(mixSpeakAacNotify.getData() != null && mixSpeakAacNotify.getData().length>0
				&& aacJetterBuffer != null 
				){
			PcmChunk pcmChunk = new PcmChunk();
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
		// Every heartbeat gets a new header with a fresh sequence number, while its own sequence
		// carries the send time.
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		write(req);
	}
	
	/**
	 * Av/chatroom/HeartBeatAvResp
	 */
	public void onHeartBeatAvRespAsync(HeartBeatAvResp resp) {
		// Replies whose sequence is not after loginAvTime belong to an earlier login and are
		// ignored. The delay is the current time minus the send time, both taken with the same
		// modulus: sent at 1,000,000 and answered at 1,000,120 gives 120 ms.
		Logger.debug("LiveService1","onHeartBeatAvRespAsync : " + resp);
		if(resp.getSeqNo()!= null && resp.getSeqNo() > LiveService1.loginAvTime) {
			long timeDelay = System.currentTimeMillis()%2592000000L -resp.getSeqNo();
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
		// On success the price list is cleared, then refilled only when the reply has entries.
		if(resp != null &&LiveConstants.RESULT_REQ_OK.equals(resp.getResult())){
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

		// A found user gets a text request with act 2, which onRoomTextNotifyAsync turns into a
		// private message; the sender's profile goes into ext1. When no user is found, a -1 reply
		// is posted and nothing is written.
		if(toyavid != null && toyavid > 0){
			SendTextReq sendTextReq = new SendTextReq();
			sendTextReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
			sendTextReq.setToFenberixId(toyavid);
			sendTextReq.setData(req.getData());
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
				userData.setWealth(FenberixLive1.medalGrade);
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
		// Three cases. With no line id, the mic is opened without zline and a local success is
		// posted. If not yet joined, the join request is written and its reply opens audio. If
		// already joined, audio is opened directly for a logged-in user; otherwise a -1 reply asks
		// the user to log in.
		Logger.debug("LiveService1","onZlineJoinReqAsync : " + req);
		if(StringUtils.isEmpty(req.getLineId())) {
			isOpenNoZline = true;
			OpenLineMicResp openLineMicResp = new OpenLineMicResp();
			openLineMicResp.setResult(0L);
			openLineMicResp.setMsg("");
			EventBus.getDefault().post(openLineMicResp);
		} else {
			isOpenNoZline = false;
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
		// On a successful join, audio is opened for a logged-in user. A failure clears the joined
		// flag and forwards the result as an OpenLineMicResp.
		Logger.debug("LiveService1","onZlineJoinRespAsync : " + resp);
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
		// Forwarded as an OpenLineMicResp, so onOpenLineMicRespAsync handles it.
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
		// Clears the mix, zline voice and request flags, and stops recording unless live. With
		// isLeaveReq true the joined flag is cleared, so a leave request is sent for a logged-in
		// user. The exception is a mic opened without zline, where only that flag is reset. Every
		// call in this class passes true.
		isOpenMixMic = false;
		FenberixLive1.isOpenLineMicReq = false;
		if(audioRecordService != null && !this.isStartLive){
			audioRecordService.stopRecording();
		}

		isZlineVoiceData = false;
		if(isLeaveReq) {
			isJoinZline = false;
		}
		if(isOpenNoZline) {
			isOpenNoZline = false;
		} else {
			if(FenberixLive1.userInfo != null && !isJoinZline){
				zlineMicLogic.zlineLeaveReq(FenberixLive1.userInfo.getFenberixId());
			}
		}
	}

	/**直播相关处理
	 */
	/**发送语音到服务器*/
	public void onZlineUploadAmrDataReqBackgroundThread(ZlineUploadAmrDataReq zlineUploadAmrDataReq){
		write(zlineUploadAmrDataReq);
	}
	/**接收服务器语音解码播放*/
	public void onZlineVoiceDataNotifyBackgroundThread(ZlineVoiceDataNotify zlineVoiceDataNotify) {
		// Plays zline audio through the same jitter buffer as room audio.
		// onSpeakAacNotifyBackgroundThread stops feeding that buffer while zline is active, so the
		// two sources are not mixed.
		if (isZlineVoiceData || isJoinZline) {
			if(zlineVoiceDataNotify.getData() != null && zlineVoiceDataNotify.getData().length >0 && aacJetterBuffer != null){
				PcmChunk c = new PcmChunk();
				c.timestamp = (int)zlineVoiceDataNotify.getTimeStamp().longValue();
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
		// Acts only while FenberixLive1.isOpenLineMicReq is set, and clears it first, so one
		// request produces one result and later duplicates are ignored. Success starts recording
		// and turns on zline upload unless the mic was opened without zline. Failure clears both
		// flags. The event is posted in both cases.
		Logger.debug("LiveService1", "onOpenLineMicRespAsync : " + openLineMicResp);
		
		if(FenberixLive1.isOpenLineMicReq){
			FenberixLive1.isOpenLineMicReq = false;
			if (LiveConstants.RESULT_REQ_OK.equals(openLineMicResp.getResult())) {
				
				// 人声通话时不开启单路的语音通话连接
				if (!isOpenNoZline) {
					isZlineVoiceData = true;
				}
				
				if(audioRecordService == null){
					audioRecordService = new AudioRecordService(FenberixLive1.context, codecListener);
				}
				audioRecordService.startRecording();
			}else{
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
		// Offline requests get -3 at once; otherwise the request is written.
		Logger.debug("LiveService1", "onLoginRoomReq : " + roomModifyUserInfoReq);
		
		boolean isNetworkConnected = NetworkUtil2.isNetworkConnected(FenberixLive1.context);
		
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
		// Unlike the main AV login, an invalid or kicked request is dropped with no reply.
		if(loginAvReq.getRoomId() != null && loginAvReq.getRoomId() > 0 && !(isKick && loginAvReq.getRoomId().equals(kickRoomId))){
			FenberixLive1.audioVideoType1 = loginAvReq.getSetType().byteValue();
			write(loginAvReq);
		}
	}
	
	public void onLoginAv1RespAsync(com.fenberix.network.protocol.packet.avtran1.LoginAvResp loginAvResp){
		Logger.debug("LiveService1", "onLoginAv1Resp : " + loginAvResp);
		// On success, queue1 and the secondary codec manager are rebuilt.
		if (LiveConstants.RESULT_OK.equals(loginAvResp.getResult())) {
			isLoginSmallVoice = true;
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
		// The flag is cleared and the request written before queue1 and the secondary codec
		// manager are released.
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
			// The set type is stored only on success. This handler writes the secondary channel's
			// type and onResetTypeRespAsync writes the main one, so the two are kept apart.
			FenberixLive1.audioVideoType1 = resetTypeResp.getSetType().byteValue();
		}else{
			Logger.debug("LiveService1", "onResetType1Resp is failed : " + resetTypeResp.getMsg());
		}
		
	}
	
	
	public void onResetTypeRespAsync(com.fenberix.network.protocol.packet.avtran.ResetTypeResp resetTypeResp){
		Logger.debug("LiveService1", "onResetType1Resp : " + resetTypeResp);
		if (LiveConstants.RESULT_OK.equals(resetTypeResp.getResult())) {
			FenberixLive1.audioVideoType = resetTypeResp.getSetType().byteValue();
		}else{
			Logger.debug("LiveService1", "onResetType1Resp is failed : " + resetTypeResp.getMsg());
		}
		
	}
	
	public void onVideo1NotifyBackgroundThread(com.fenberix.network.protocol.packet.avtran1.VideoNotify videoNotify) {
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
			// Acts only while logged into a room, for a notice with join 0 and a known room.
			// Server type 1 logs into the room again with the stored password, 2 logs into the AV
			// channel, 21 logs into the secondary channel when the room type is 3, and 7 closes
			// the line mic. Exceptions, such as a missing join value, are printed and dropped.
			if (isLoinRooming) {
				if (0 == statusNotify.getJoin().byteValue() && null != FenberixLive1.currentRoomId
						&& 0 < FenberixLive1.currentRoomId && null != statusNotify.getSvrtype()) {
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
		// Closes the line mic, then logs into the current room again with the stored password.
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
		// As a MainThread handler, it replaces the play gift list on the main thread.
		if (null != resp && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			List<PlayGiftInfo> infos = resp.getPlayGiftInfos();
			if (null != infos) {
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
		// The first speaker in the list holds the mic. A changed line id closes the line mic
		// before the switch. The speaker id and line id are then stored and the speaker's info
		// queried; onQueryUserInfo1RespAsync accepts the reply only for this speaker. An empty
		// list, or a null first entry, clears both ids and posts a chair event with fenberix id 0.
		if (null != mRoomAnchorListNotify.getSpeakUserList() && 0 < mRoomAnchorListNotify.getSpeakUserList().size()) {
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
		// JSON packets handle only command 31001. The OBJ is serialised again and parsed into a
		// GetRoomPeopleCountResp, or an empty one is used, and CODE and ERROR become its result
		// and msg, so that command always posts a reply. TLV packets are always decoded as
		// RoomHistoryMsgResp. Failed calls are ignored.
		if (AppConstants.CODE_SUCCESS.equals(httpResp.getResult())) {
			
			if (httpResp.getUuid().startsWith("-")) {//json协议
				if (httpResp.getPacket() == null || httpResp.getPacket().length <= 0) {
					return;
				}
				try {
					byte[] rsp = httpResp.getPacket();
					
					String content = new String(rsp, "UTF-8");//rsp是json格式
					Logger.debug("LiveService1", "onProxySccRespAsync : content = " + content);
					
					ComJsonResp comJsonResp = new Gson().fromJson(content, ComJsonResp.class);
					Logger.debug("LiveService1", "ComJsonResp : " + comJsonResp);
					
				switch (comJsonResp.getCMD()) {
					case 31001:/*获取房间人数*/
						
						GetRoomPeopleCountResp getRoomPeopleCountResp = null;
						
						if (null != comJsonResp.getOBJ() && StringUtils.isNotEmpty(comJsonResp.getOBJ().toString())) {
							Logger.debug("LiveService1", "comJsonResp.getOBJ().toString() : " + comJsonResp.getOBJ().toString());
							
							String jsonStr = new Gson().toJson(comJsonResp.getOBJ());
							Logger.debug("LiveService1", "CreateTeamResp jsonStr : " + jsonStr);
							
							getRoomPeopleCountResp = new Gson().fromJson(jsonStr, GetRoomPeopleCountResp.class);
						}
						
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
					TlvSignal roomHistoryMsgResp = TlvCodecUtil.decodeTlvSignal(httpResp.getPacket(), RoomHistoryMsgResp.class, 
							YayaService.tlvStore.getTlvFieldMeta(RoomHistoryMsgResp.class),YayaService.tlvStore);
					EventBus.getDefault().post(roomHistoryMsgResp);
				} catch (Exception e) {
					Logger.error("LiveService1", "onProxyEsbResp decodeTlvSignal is error : " + ExceptionUtils.getStackTraceString(e));
				}
			}
			
		}else{//调用失败
			if (httpResp.getUuid().startsWith("-")) {//json协议
			}
		}
	}	
	
	// 获取房间历史消息返回值
	public void onRoomHistoryMsgRespAsync(RoomHistoryMsgResp roomHistoryMsgResp) {
			// Messages are replayed from the last list entry to the first, each posted as a
			// RoomTextNotify with its index as the sequence. historyMsgIndex ends at the last
			// replayed index, plus one when count is at least 1. For entries with indexes 30, 29
			// and 28, they are posted as 28, 29, 30 and the index becomes 31.
			Logger.debug("LiveService1", "获取房间历史消息返回:" + roomHistoryMsgResp);
		try {
			if (roomHistoryMsgResp != null) {
				//房间消息
				List<XRoomMsg> xRoomMsgList = roomHistoryMsgResp.getxRoomMsg();
				if(null != xRoomMsgList) {
					for (int i = (xRoomMsgList.size() - 1); i >= 0; i--) {
						XRoomMsg xRoomMsg = xRoomMsgList.get(i);
						if(null != xRoomMsg){
							RoomTextNotify roomTextNotify = xRoomMsg.getData();
							Long msgIndex = xRoomMsg.getIndex();
							roomTextNotify.setSeqNo(msgIndex);
							FenberixLive1.historyMsgIndex = msgIndex;
							Logger.debug("LiveService1","获取房间历史消息返回:" + FenberixLive1.historyMsgIndex);
							if (null != roomTextNotify) {
								EventBus.getDefault().post(roomTextNotify);
							}
						}
					}
					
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
	    	// Only a successful reply for the current ykSpeakId becomes the chair info, which is
	    	// then posted as LxChairUserInfo.
	    	if (null != response && AppConstants.CODE_SUCCESS.equals(response.getResult())) {
	    		
	    		QueryUserInfo queryUserInfo = response.getQueryUserInfo();
	    		
	    		if(null != FenberixLive1.ykSpeakId && FenberixLive1.ykSpeakId.equals(queryUserInfo.getFenberixId())){
	    			
	    			ImChatUserInfo chairUserInfo = new ImChatUserInfo();
	    			chairUserInfo.setFenberixId(queryUserInfo.getFenberixId());
	    			chairUserInfo.setPhone(queryUserInfo.getPhone());
	    			chairUserInfo.setNickName(queryUserInfo.getNickName());
	    			chairUserInfo.setSex(queryUserInfo.getSex());
	    			chairUserInfo.setBirthday(queryUserInfo.getBirthday());
	    			chairUserInfo.setIconUrl(queryUserInfo.getIconUrl());
	    			chairUserInfo.setSignature(queryUserInfo.getSignature());
	    			chairUserInfo.setBirthProvince(queryUserInfo.getBirthday());
	    			chairUserInfo.setIntro(queryUserInfo.getComment());
	    			chairUserInfo.setStar(queryUserInfo.getStar());
	    			chairUserInfo.setHobby(queryUserInfo.getHobby());
	    			chairUserInfo.setWeixin(queryUserInfo.getWeixinName());
	    			
	    			FenberixLive1.chairInfo = chairUserInfo;
	    			
	    				try {
	    					//房间当前麦序用户信息变
	    					LxChairUserInfo lxChairUserInfo = new LxChairUserInfo();
	    					lxChairUserInfo.setUserInfo(chairUserInfo);
	    					EventBus.getDefault().post(lxChairUserInfo);
	    				} catch (Exception e) {
	    					
	    				}	    			
	    		}
	    		
	    	}
	    	
	    }

	public void queryLbInfosReq() {

		// Starts paging only when no paging is in progress. It clears the page cache, takes a
		// fresh uuid and asks for offset 0 with the count of 2 that onQueryGameGiftsRespAsync
		// treats as a full page.
		if (offset <= 0) {

			firstCachLbInfos.clear();

			GIFT_UUID = UuidUtil.generateUuid();

			if (FenberixLive1.userInfo != null) {
				LbLogic.queryGameGift(FenberixLive1.userInfo.getFenberixId(), FenberixLive1.currentRoomId, offset, 2, "2", "1", GIFT_UUID);
			}

		}
	}

	/**
	 * 乐播礼物信息异步返回
	 * 
	 * @param resp
	 */
	public void onQueryGameGiftsRespAsync(QueryGameGiftsResp resp) {

		// Pages hold 2 items. A full page increments offset and requests the next page with a new
		// uuid. A page with one item ends paging and publishes all cached items. An empty page or
		// an error publishes the cache only if earlier pages exist, then resets. For 5 gifts the
		// replies hold 2, 2 and 1 items and lbGiftInfos ends with 5; for 4 gifts the last reply is
		// empty and the 4 cached items are published.
		if (resp.getResultCode().equals(AppConstants.CODE_SUCCESS) && GIFT_UUID.equals(resp.getUuid())) {

			if (resp != null && (AppConstants.CODE_SUCCESS.equals(resp.getResult()))) {

				List<QueryGiftInfo> queryGiftInfos = resp.getQueryGiftInfos();

				if (queryGiftInfos != null) {

					if (queryGiftInfos.size() > 0 && queryGiftInfos.size() < 2) {

						List<PlayGiftInfo> pwLbGiftInfos = changeLbToPw(queryGiftInfos);

						firstCachLbInfos.addAll(pwLbGiftInfos);
						PwPropLogic.lbGiftInfos.clear();
						PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
						firstCachLbInfos.clear();

						offset = 0;

					} else if (queryGiftInfos.size() == 2) {

						offset++;

						List<PlayGiftInfo> pwLbGiftInfos = changeLbToPw(queryGiftInfos);

						firstCachLbInfos.addAll(pwLbGiftInfos);

						if (FenberixLive1.userInfo != null) {

							GIFT_UUID = UuidUtil.generateUuid();

							LbLogic.queryGameGift(FenberixLive1.userInfo.getFenberixId(), FenberixLive1.currentRoomId, offset, 2, "2", "1", GIFT_UUID);
							return;
						}

					} else { // 其余情况 则插入缓存列表的数据，把缓存的数据加入到主要的列表中去
						if (offset > 0) {
							PwPropLogic.lbGiftInfos.clear();
							PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
						}
						firstCachLbInfos.clear();
						offset = 0;
						return;
					}

				} else {
					// queryGiftInfos 为null
					if (offset > 0) {
						PwPropLogic.lbGiftInfos.clear();
						PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
					}
					firstCachLbInfos.clear();
					offset = 0;
					return;
				}

			} else { // 查询信息出错 则插入缓存列表的数据，把缓存的数据加入到主要的列表中去
				if (offset > 0) {
					PwPropLogic.lbGiftInfos.clear();
					PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
				}
				firstCachLbInfos.clear();
				offset = 0;
				return;
			}
		}

	}

	/**
	 * 把乐播礼物转换为PlayGiftInfo
	 * 
	 * @param list
	 */
	private List<PlayGiftInfo> changeLbToPw(List<QueryGiftInfo> list) {

		// Maps each game gift to a PlayGiftInfo of type 110, taking the icon from the nested game
		// info when present.
		List<PlayGiftInfo> pwTypeGiftInfos = new ArrayList<PlayGiftInfo>();

		for (QueryGiftInfo giftInfo : list) {

			QueryGameInfo gameInfo = giftInfo.getQueryGameInfo();

			String iconUrl = null;

			if (gameInfo != null) {
				iconUrl = gameInfo.getIconUrl();
			}

			String giftName = giftInfo.getGiftName();
			Integer price = giftInfo.getPrice();
			Long giftId = giftInfo.getGiftCollectId();
			String payType = giftInfo.getCurrencyType();

			PlayGiftInfo playPwGiftInfo = new PlayGiftInfo();
			playPwGiftInfo.setGiftId(giftId);
			playPwGiftInfo.setGiftName(giftName);
			playPwGiftInfo.setPrice(price);
			playPwGiftInfo.setGiftUrl(iconUrl);
			playPwGiftInfo.setGiftType("110");
			playPwGiftInfo.setCurrencyType(payType);
			pwTypeGiftInfos.add(playPwGiftInfo);
		}

		return pwTypeGiftInfos;
	}

	/**
	 * 积分商城礼物信息异步返回
	 * 
	 * @param resp
	 */
	public void onQueryScoreGiftsRespAsync(QueryScoreGiftsResp resp) {

		// A successful reply replaces PwJfLogic.pwJfGiftInfos with the converted gifts.
		if (resp.getResultCode().equals(AppConstants.CODE_SUCCESS) && resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			List<GiftInfo> giftInfoList = changeJfToGiftinfo(resp.getJfGiftInfos());
			PwJfLogic.pwJfGiftInfos.clear();
			PwJfLogic.pwJfGiftInfos.addAll(giftInfoList);
		}
	}

	/**
	 * 把积分礼物转换为GiftInfo
	 * 
	 * @param jfList
	 */
	private List<GiftInfo> changeJfToGiftinfo(List<QueryScoreGiftInfo> jfList) {

		// Currency types 1, 2, 27 and 31 get the localized names from the douya, coin, gift_card
		// and jifen strings; any other type gets a null name. Every converted gift gets type 138.
		List<GiftInfo> giftPwTypeInfos = new ArrayList<GiftInfo>();

		for (QueryScoreGiftInfo queryScoreGiftInfo : jfList) {

			GiftInfo pwGiftInfo = new GiftInfo();
			String currencyName = null;

			String currencyType = queryScoreGiftInfo.getCurrencyType();
			if (currencyType != null && currencyType.equals("1")) {
				currencyName = context.getString(R.string.douya);
			} else if (currencyType != null && currencyType.equals("2")) {
				currencyName = context.getString(R.string.coin);
			} else if (currencyType != null && currencyType.equals("27")) {
				currencyName = context.getString(R.string.gift_card);
			} else if (currencyType != null && currencyType.equals("31")) {
				currencyName = context.getString(R.string.jifen);
			}

			String ext = queryScoreGiftInfo.getExt();
			Long giftId = queryScoreGiftInfo.getGiftId();
			String giftName = queryScoreGiftInfo.getGiftName();
			queryScoreGiftInfo.getHot();
			String iconUrl = queryScoreGiftInfo.getIconUrl();
			Integer price = queryScoreGiftInfo.getPrice();
			queryScoreGiftInfo.getShow();
			Long version = queryScoreGiftInfo.getVersionId();

			pwGiftInfo.setCurrencyType(currencyType);
			pwGiftInfo.setExt(ext);
			pwGiftInfo.setId(giftId);
			pwGiftInfo.setName(giftName);
			pwGiftInfo.setIconUrl(iconUrl);
			pwGiftInfo.setPrice(price);
			pwGiftInfo.setVersionId(version);
			pwGiftInfo.setCurrencyName(currencyName);
			pwGiftInfo.setType("138");

			giftPwTypeInfos.add(pwGiftInfo);
		}
		return giftPwTypeInfos;
	}

	/**
	 * 查询用户称号列表返回
	 * 
	 * @param resp
	 */
	public void onQueryUserTaskMedalRespAsync(QueryUserTaskMedalResp resp) {

		// The first two icon urls fill xzIconUrl1 and xzIconUrl2; a missing url sets its field to
		// null.
		if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {

			List<String> lstIconUrls = resp.getIconUrls();

			if (lstIconUrls != null && lstIconUrls.size() > 0) {
				FenberixLive1.xzIconUrl1 = lstIconUrls.get(0);
			} else {
				FenberixLive1.xzIconUrl1 = null;
			}

			if (lstIconUrls != null && lstIconUrls.size() > 1) {
				FenberixLive1.xzIconUrl2 = lstIconUrls.get(1);
			} else {
				FenberixLive1.xzIconUrl2 = null;
			}

		}

	}

	/**
	 * 查询视频分辨率返回
	 * 
	 * @param resp
	 */
	public void onQueryVideoResolutionRespAsync(QueryVideoResolutionResp resp) {
		// 清晰度
		Logger.i("LiveService1", "onQueryVideoResolutionRespAsync : " + resp);
		// Sizes are applied at once only outside a room, so a room that is running keeps its
		// sizes. On success the reply is always saved to videosize.txt, which initial applies on
		// the next start.
		boolean succeeded = LiveConstants.RESULT_REQ_OK.equals(resp.getResult());
		try {
			if (succeeded) {

				if (FenberixLive1.currentRoomId == null || FenberixLive1.currentRoomId <= 0) {
					if (resp.getBiggerWidth() != null && resp.getBiggerWidth() > 0 && resp.getBiggerHeight() != null && resp.getBiggerHeight() > 0) {
						LiveConstants.mVideoWidth = resp.getBiggerWidth();
						LiveConstants.mVideoHeight = resp.getBiggerHeight();
					}

					if (resp.getSmallerWidth() != null && resp.getSmallerWidth() > 0 && resp.getSmallerHeight() != null && resp.getSmallerHeight() > 0) {
						LiveConstants.iStrWidth1 = resp.getSmallerWidth();
						LiveConstants.iStrHeigth1 = resp.getSmallerHeight();
					}

					if (resp.getLiveWidth() != null && resp.getLiveWidth() != 0) {
						LiveConstants.liveWidth = resp.getLiveWidth();
						LiveConstants.liveHeight = resp.getLiveHeight();
					} else {
						LiveConstants.liveWidth = 0;
						LiveConstants.liveHeight = 0;
					}
				}

				Gson gson = new Gson();
				String respInfo = gson.toJson(resp);

				FileUtil.writeFile(ConfigManager.getInstance().getStorageDir(), "videosize.txt", respInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查询用户的特权是否过期
	 * 
	 * @param resp
	 */
	public void onQueryUserPrivilegeRespAsync(QueryUserPrivilegeResp resp) {

		// 用户特权是否过期
		if (TQ_HAS_UUID.equals(resp.getUuid())) {
			// Only the reply matching TQ_HAS_UUID is handled. A failed result code or result posts
			// a failed QueryItemDetailResp with a fresh detail uuid. Success with a stored user id
			// and a positive privilege id sends the detail query, with the expiry time passed as
			// text.
			if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
				// 查询失败需要返回的消息
				QueryItemDetailResp mAppQueryItemDetailResp = new QueryItemDetailResp();
				mAppQueryItemDetailResp.setResult(-1L);
				mAppQueryItemDetailResp.setMsg(YayaApplication.getContext().getString(R.string.query_detail_fail));

				TQ_HAS_DETAIL_UUID = UuidUtil.generateUuid();
				mAppQueryItemDetailResp.setUuid(TQ_HAS_DETAIL_UUID);
				EventBus.getDefault().post(mAppQueryItemDetailResp);
				return;
			}

			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				Integer privilegeId = resp.getPrivilegeId();
				Long expireDate = resp.getExpireTime();
				// The detail query is only sent for a stored fenberix id > 0 and a positive privilege
				// id; otherwise nothing is posted.
				if (new AppPreferences(context).getFenberixId() > 0 && privilegeId != null && privilegeId > 0) {

					TQ_HAS_DETAIL_UUID = UuidUtil.generateUuid();
					TqLogic.queryTqDetailReq(new AppPreferences(context).getFenberixId(), privilegeId, null, 0, 4, TQ_HAS_DETAIL_UUID, "" + expireDate);
				}

			} else {
				QueryItemDetailResp mAppQueryItemDetailResp = new QueryItemDetailResp();
				TQ_HAS_DETAIL_UUID = UuidUtil.generateUuid();
				mAppQueryItemDetailResp.setUuid(TQ_HAS_DETAIL_UUID);
				mAppQueryItemDetailResp.setResult(-1L);
				mAppQueryItemDetailResp.setMsg(YayaApplication.getContext().getString(R.string.query_detail_fail));
				mAppQueryItemDetailResp.setUuid(TQ_HAS_DETAIL_UUID);
				EventBus.getDefault().post(mAppQueryItemDetailResp);
				return;
			}
		}

	}

	/**
	 * 用户拥有特权返回
	 * 
	 * @param resp
	 */
	public void onQueryItemDetailRespAsync(QueryItemDetailResp resp) {

		// Only the matching detail reply sets the privilege fields. ext is parsed into tqLevel
		// first, so a non-numeric ext throws and leaves tqIconUrl and tqTxtColor unchanged.
		Logger.i("LiveService1", "用户拥有特权返回:" + resp);

		if (TQ_HAS_DETAIL_UUID.equals(resp.getUuid()) && resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {

			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {

				QueryItemDetail queryItemDetail = resp.getQueryItemDetail();

				if (queryItemDetail != null) {

					try {
						if (queryItemDetail.getExt() != null) {
							FenberixLive1.tqLevel = Integer.valueOf(queryItemDetail.getExt());
						}
						FenberixLive1.tqIconUrl = queryItemDetail.getExtFive();
						FenberixLive1.tqTxtColor = queryItemDetail.getExtOne();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * 用户财富查询返回
	 * 
	 * @param resp
	 */
	public void onQueryUserWealthRespAsync(QueryUserWealthResp resp) {
		// Only a WEALTH medal updates the medal fields that outgoing message ext and user data
		// read.
		Logger.d("LiveService1", "onQueryUserWealthRespAsync : " + resp);
		if (resp != null) {
			Medal medal = resp.getMedal();
			if (medal != null && "WEALTH".equals(medal.getType())) {
				FenberixLive1.msgContentColor = medal.getGradeName();
				FenberixLive1.medalIconUrl = medal.getMedalIconUrl();
				FenberixLive1.medalGrade = medal.getGrade();
				FenberixLive1.medalName = medal.getName();
			}
		}
	}

	/**
	 * 视频数据回调
	 * 
	 * @param videoData
	 */
	public void onUploadVideoDataBackgroundThread(UploadVideoData videoData) {
		// Frames are dropped until live. Before each initialisation, a pending size change resets
		// the frame rate to 12 and releases the encoder, dropping that frame. Frames whose rate
		// differs from the camera's are dropped, and the first matching frame initialises the
		// encoder. A PushData result of -1 forces a new Init, and -2 steps the rate from 12 to 10
		// to 8 and releases the encoder. At 12 fps a -2 sets 10, and frames are then dropped until
		// they arrive at 10 fps.
		Logger.i("LiveService1", "onUploadVideoDataBackgroundThread : " + videoData);
		if (videoData.data == null || !isStartLive) {

			return;
		}

		if (!isInitAVEncoder && AVEncoder.getInstant() != null) {// 第一次进入
																	// 可以重新初始化音视频

			if (isChangeLiveSize) {
				isChangeLiveSize = false;
				CameraView.setFrameRate(12);// 重新初始化为12帧/秒
				if (AVEncoder.getInstant() != null) {
					AVEncoder.getInstant().Release();
				}
				return;
			}

			// 帧率不一样，退出。
			if (CameraView.getFrameRate() != videoData.frameRate) {

				return;
			}
			isInitAVEncoder = true;

			Logger.d("LiveService1", "av capture exit init");
			AVEncoder.getInstant().Init(liveVideoWidth, liveVideoHeight, videoData.frameRate);

		}

		if (AVEncoder.getInstant() != null) {
			// Camera id 0 uses type 3 and other cameras use 1; on the V9180 model, camera 0 also
			// uses 1.
			int avtype = videoData.currentCameraId == 0 ? 3 : 1;
			// 旋转
			if (videoData.currentCameraId == 0 && Build.MODEL != null && "V9180".equals(Build.MODEL)) {
				avtype = 1;
			}
			int result = AVEncoder.getInstant().PushData(videoData.data, videoData.data.length, videoData.width, videoData.height, 2, avtype, videoData.timestamp);

			if (result == -1) {// 需要重新初始化
				isInitAVEncoder = false;
			} else if (result == -2) {// 要降帧率
				int mCurrentFrameRate = CameraView.getFrameRate();

				if (mCurrentFrameRate == 12) {// 重降frameRate=10
					CameraView.setFrameRate(10);
					if (AVEncoder.getInstant() != null) {
						AVEncoder.getInstant().Release();
					}
					isInitAVEncoder = false;
				} else if (mCurrentFrameRate == 10) {// 重降frameRate=8
					CameraView.setFrameRate(8);
					if (AVEncoder.getInstant() != null) {
						AVEncoder.getInstant().Release();
					}
					isInitAVEncoder = false;
				}

			}
		}
	}

	/**
	 * The new size takes effect when the encoder is initialised again at the next frame.
	 */
	public void changeLiveSize(int width, int height) {
		this.liveVideoWidth = width;
		this.liveVideoHeight = height;
		isChangeLiveSize = true;
		isInitAVEncoder = false;// 使重新调用初始化函数
	}

	public int getLiveVideoWidth() {
		return this.liveVideoWidth;
	}

	/**
	 * 上传视频
	 * 
	 * @param videoDataInfo
	 */
	public static void onClientUpVideoReqBackgroundThread(ClientUpVideoReq videoDataInfo) {

		// Static, so video upload needs no instance.
		write(videoDataInfo);

	}

	/**
	 * 上麦请求
	 * 
	 * @param openAnchorReq
	 */
	public void onOpenAnchorReqAsync(OpenAnchorReq openAnchorReq) {

		Logger.i("LiveService1", "onOpenAnchorReqAsync : " + openAnchorReq);

		write(openAnchorReq);
	}

	public void onOpenAnchorRespAsync(OpenAnchorResp openAnchorResp) {

		Logger.i("LiveService1", "onOpenAnchorRespAsync : " + openAnchorResp);

		// Success creates the recorder and encoder if missing, marks the live session, records its
		// start time and starts recording; codecListener then sends mic frames through the live
		// path.
		if (openAnchorResp.getResult().equals(AppConstants.CODE_SUCCESS)) {

			if (this.audioRecordService == null) {
				this.audioRecordService = new AudioRecordService(FenberixLive1.context, codecListener);
			}
			// The camera frames' encoder (onUploadVideoDataBackgroundThread) is made once too.
			if (AVEncoder.getInstant() == null) {
				new AVEncoder();
			}
			isStartLive = true;
			startLiveTime = System.currentTimeMillis();
			this.audioRecordService.startRecording();

		}
	}

	/**
	 * 下麦请求
	 * 
	 * @param closeAnchorReq
	 */
	public void onCloseAnchorReqAsync(CloseAnchorReq closeAnchorReq) {

		Logger.i("LiveService1", "onCloseAnchorReqAsync : " + closeAnchorReq);

		// Live ends and recording stops before the close request is written.
		isStartLive = false;

		if (this.audioRecordService != null) {
			this.audioRecordService.stopRecording();
		}
		write(closeAnchorReq);
	}

	/**
	 * Every outgoing signal goes through ServiceEventManager.tcpConnection. Exceptions are printed
	 * and swallowed, so no caller learns that a send failed.
	 */
	private static void write(TlvSignal s) {

		try {
			ServiceEventManager.tcpConnection.write(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 加载so库
	 * 
	 * @param context
	 */
	private void loadLibrary(Context context) {
		// Each library is first loaded by name; if that fails, it is loaded by full path from the
		// lib directory under the app's data directory.
		if (context == null) {
			Logger.e("LiveService1", "loadLibrary context is null");
			return;
		}
		String dir = context.getApplicationInfo().dataDir + "/lib";
		Logger.i("LiveService1", "加载视频库");
		try {
			System.loadLibrary("yaya_av");
		} catch (UnsatisfiedLinkError ule) {
			try {
				System.load(dir + "/libyaya_av.so");
			} catch (Exception e) {
				Logger.i("LiveService1", "load " + dir + "/libyaya_av.so:" + ExceptionUtils.getStackTraceString(e));
			}
		}

		try {
			System.loadLibrary("YvVideoMgr");
		} catch (UnsatisfiedLinkError ule) {
			try {
				System.load(dir + "/libYvVideoMgr.so");
			} catch (Exception e) {
				Logger.i("LiveService1", "load " + dir + "/libYvVideoMgr.so:" + ExceptionUtils.getStackTraceString(e));
			}
		}

		try {
			System.loadLibrary("yaya_video");
		} catch (UnsatisfiedLinkError ule) {
			try {
				System.load(dir + "/libyaya_video.so");
			} catch (Exception e) {
				Logger.i("LiveService1", "load " + dir + "/libyaya_video.so:" + ExceptionUtils.getStackTraceString(e));
			}
		}

	}

	public void onQueryUserShowDetailRespAsync(QueryUserShowDetailResp resp) {

		Logger.i("LiveService1", resp.toString());

		// On success the chair base info is stored, along with the room name and speaker name when
		// present.
		if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {

			// 主播信息
			FenberixLive1.chairBaseInfo = resp.getChairBaseInfo();
			if (resp.getRoomBaseInfo() != null) {
				FenberixLive1.currentRoomName = resp.getRoomBaseInfo().getRoomName();
			}
			if (resp.getChairBaseInfo() != null) {
				FenberixLive1.speakerName = resp.getChairBaseInfo().getNickName();
			}
		}
	}

	/**
	 * Orders users by their user data level, highest first: for levels 3 and 7 the result is 4,
	 * which places the level-7 user first.
	 */
	private class NodeComparator implements Comparator<RoomUserInfo> {
		@Override
		public int compare(RoomUserInfo lhs, RoomUserInfo rhs) {
			return rhs.getUserData().getLevel() - lhs.getUserData().getLevel();
		}
	}

}
