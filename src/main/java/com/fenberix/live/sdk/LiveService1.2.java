package com.fenberix.live.sdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import com.applog.log.core.util.Logger;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.utils.NetworkUtil;
import com.fenberix.live.sdk.lib.utils.TelephonyUtil;
import com.fenberix.live.sdk.logic.Avtran1Logic;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1Resp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.UserOwnerFreeGiftInfo;
import com.fenberix.yaya.provider.circle.UserInfoDao;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 描述：后台业务处理类
 */
public class LiveService1 {

    private LiveLogic liveLogic;

    boolean isStartLive;
    private CodecListener codecListener;
    private Avtran1Logic antran1Logic;
    private Context context;
    private HashMap<Long, UserData> roomUserListMap;
    /**
     * These static video flags are reset to false on logout so that a new room starts with video
     * enabled.
     */
    public static boolean isCloseVedio = false;
    public static boolean isCloseSmallVedio = false;
    /**
     * 是否有被禁言
     */
    public static boolean isGag = false;
    private boolean isKick;
    /**
     * 被踢房间号
     */
    private Long kickRoomId;

    /**
     * This list is static, so it is shared by every instance and outlives any one room. Login and
     * logout both clear it.
     */
    public static LinkedList<RoomUserInfo> roomUserInfos = new LinkedList<RoomUserInfo>();
    /**
     * 在房间房间
     */
    public static boolean isLoinRooming = false;

    /**
     * 当前房间秘钥
     */
    private String currentRoomKey;

    private boolean isHasWheat;

    public static WheatListNotify wheatListNotify;

    Runnable freeRun;

    Handler handler;

    /**
     * 初始化接口：注册事件订阅并创建编解码回调。
     */
    public void onInitialLiveServiceEventAsync() {
        // The whole registration block is skipped if this object is already registered, so calling
        // this method again does not register any handler twice. The codec listener below is still
        // created again on every call.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Each register call names a handler-method prefix. The matching handlers follow the
            // naming pattern seen in this class, such as onLoginRoomReqAsync, and take the event
            // type as their argument.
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

        codecListener = new CodecListener() {
        };
    }

    public void onSetUserInOutRoomResp(SetUserInOutRoomResp resp) {
        Log.e("jinchu",resp.toString());
    }

    /**
     * 登录聊天室请求
     */
    public void onLoginRoomReqAsync(LoginRoomReq loginRoomReq) {
        // The member map and the shared static member list are emptied before any check runs. A
        // login rejected for no network, a bad room id or a kick still leaves both lists empty.
        roomUserListMap.clear();
        roomUserInfos.clear();
        Logger.log("LiveService1","onLoginRoomReq : " + loginRoomReq);
        // With no network, a LoginRoomResp with result -3 is posted straight onto the EventBus
        // instead of sending a request. Subscribers handle it the same way as a server reply.
        if (!NetworkUtil.isNetworkConnected(FenberixLive1.context)) {
            LoginRoomResp loginRoomResp = new LoginRoomResp();
            loginRoomResp.setResult(-3L);
            loginRoomResp.setMsg(context.getString(R.string.network_fail));
            EventBus.getDefault().post(loginRoomResp);
            return;
        }

        // A null room id, zero or a negative room id all count as invalid. The null test comes
        // first so that the unboxing in the comparison cannot throw.
        if (loginRoomReq.getRoomId() == null || loginRoomReq.getRoomId() <= 0) {
            LoginRoomResp loginRoomResp = new LoginRoomResp();
            loginRoomResp.setResult(-1L);
            loginRoomResp.setMsg(context.getString(R.string.nothingness_room_umber));
            EventBus.getDefault().post(loginRoomResp);
            return;
        }
        // Login is refused with result -1 only when a kick is recorded and the requested room is
        // the same one that kicked the user. A kick from another room does not block this login.
        if (isKick && loginRoomReq.getRoomId().equals(kickRoomId)) {
            LoginRoomResp loginRoomResp = new LoginRoomResp();
            loginRoomResp.setResult(-1L);
            loginRoomResp.setMsg(context.getString(R.string.get_out_tip));
            EventBus.getDefault().post(loginRoomResp);
            return;
        }
        // The room password is stored as the current room key before the request is written. This
        // happens only after all three checks pass, so a rejected login leaves the previous key in
        // place.
        currentRoomKey = loginRoomReq.getPassword();
        // write sends the request on to the server. Its reply arrives later through
        // onLoginRoomRespAsync.
        write(loginRoomReq);
    }

    /**
     * 登录聊天室请求的结果
     */
    public void onLoginRoomRespAsync(LoginRoomResp loginRoomResp) {

        // Only a reply equal to RESULT_OK changes state. Any failed login reply is ignored here
        // and leaves the current room id, role and the isLoinRooming flag as they were.
        if (LiveConstants.RESULT_OK.equals(loginRoomResp.getResult())) {
            AppPreferences mSP = new AppPreferences(context);
            FenberixLive1.role = loginRoomResp.getRole();
            FenberixLive1.currentRoomId = loginRoomResp.getRoomId();

            isLoinRooming = true;

            FenberixLive1.currentRoomMode = (long) loginRoomResp.getRoomMode();
            FenberixLive1.getInstance(context).setUsourceType((byte) 0x00);
            // isGag is only ever set to true here, never back to false. A gag carried over from an
            // earlier login stays in effect until some other code clears it.
            if (loginRoomResp.getGag() == 1) {
                isGag = true;
            }
            // The room login notice, the local user cache and the enter-room report all depend on
            // FenberixLive1.userInfo being loaded. The local cache save also needs honourInfo.
            if (FenberixLive1.userInfo != null) {
                liveLogic.loginRoomNotify();
                if (FenberixLive1.honourInfo != null) {
                    UserInfoDao.save(
                        FenberixLive1.userInfo.getFenberixId(),
                        FenberixLive1.userInfo.getNickName(),
                        FenberixLive1.userInfo.getIconUrl(),
                        FenberixLive1.honourInfo.getVipLevel(),
                        FenberixLive1.honourInfo.getVipIconUrl(),
                        FenberixLive1.honourInfo.getWealthLevel(),
                        FenberixLive1.honourInfo.getWealthIconUrl(),
                        FenberixLive1.role,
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
                // The fourth argument, 1, marks this as entering the room. The logout handler
                // sends 0 for leaving with otherwise matching arguments.
                UserLogic.setUserInOutRoom(DeviceInfo.getDeviceId(), mSP.getFenberixId(), loginRoomResp.getRoomId(),
                    1, mSP.getQueryUserInfo().getIconUrl(), "1");
            }
            // The free gift count is queried only when login is not needed. Guests keep whatever
            // free gift info they had.
            if(!YayaApplication.needLogin){
                YayaLogic.queryUserFreeGiftReq(mSP.getFenberixId());
            }
        }
    }

    /**
     * 消耗免费礼物信息
     */
    public void onConsumeFreeGiftRespAsync(final ConsumeFreeGiftResp consumeFreeGiftResp) {
        Logger.log("LiveService1",consumeFreeGiftResp.toString());
        // The stored info is replaced only on success. On failure the previous free gift info is
        // kept.
        if (consumeFreeGiftResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            FenberixLive1.freeGiftInfo = consumeFreeGiftResp.getInfo();
        }
    }

    /**
     * 赠送免费礼物
     */
    public void onGiveUserFreeGiftRespAsync(GiveUserFreeGiftResp giveUserFreeGiftResp) {
        Logger.log("LiveService1",giveUserFreeGiftResp.toString());
        if (giveUserFreeGiftResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            FenberixLive1.freeGiftInfo = giveUserFreeGiftResp.getInfo();
            // The current count is copied out of the gift info in the reply. A success reply with
            // no info would throw here.
            FenberixLive1.freeCount = giveUserFreeGiftResp.getInfo().getCurrentCount();
        }
    }

    /**
     * 查询用户免费礼物
     */
    public void onQueryUserFreeGiftRespAsync(QueryUserFreeGiftResp queryUserFreeGiftResp) {

        Logger.log("LiveService1",queryUserFreeGiftResp.toString());
        if (queryUserFreeGiftResp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            FenberixLive1.freeGiftInfo = queryUserFreeGiftResp.getInfo();
            // A fresh query resets the local free gift progress to 0, while the count is taken
            // from the server.
            FenberixLive1.freeProgress = 0;
            FenberixLive1.freeCount = queryUserFreeGiftResp.getInfo().getCurrentCount();
        }
    }

    /**
     * 免费礼物清零
     */
    public void onSetFreeGiftToZeroRespAsync(SetFreeGiftToZeroResp setFreeGiftToZeroResp) {
        Logger.log("LiveService1",setFreeGiftToZeroResp.toString());
        // This handler checks for a non-null gift info instead of checking the result code, so any
        // reply that carries info replaces the stored value.
        if (setFreeGiftToZeroResp.getFreeGiftInfo() != null) {
            FenberixLive1.freeGiftInfo = setFreeGiftToZeroResp.getFreeGiftInfo();
        }
    }

    /**
     * 查询房间详情1
     */
    public void onQueryRoomDetail1RespAsync(final QueryRoomDetail1Resp queryRoomDetail1Resp) {
        Logger.log("LiveService1","onQueryRoomDetail1RespMainThread" + queryRoomDetail1Resp.toString());
        if (LiveConstants.RESULT_OK.equals(queryRoomDetail1Resp.getResult())) {
            // The room type is saved even when it does not open the audio/video channel. The
            // channel login happens only for types 0x03 and 6, and it uses the room id that the
            // login reply set earlier.
            FenberixLive1.currentRoomType = queryRoomDetail1Resp.getQueryRoomDetail().getType();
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
        // Logout resets all local state before the request is written and does not wait for the
        // reply. This covers the mic, the room type, the video flags, the member lists and the mic
        // list. If the reply never arrives, the local state still reads as out of the room.
        FenberixLive1.isOpenLineMicReq = false;
        isHasWheat = false;
        closeLineMic(true);
        // A room type of -1 means no room type is known. A later QueryRoomDetail1 reply sets it
        // again.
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
        Logger.log("LiveService1","onLogoutRoomResp : " + logoutRoomResp);
        // The free gift progress and count are reset only when the logout reply arrives, not when
        // the request is sent. The pending freeRun callback is removed at the same time so it
        // cannot run after leaving the room.
        FenberixLive1.currentRoomId = null;
        //退出房间，清空免费礼物进度。
        FenberixLive1.freeProgress = 0;
        FenberixLive1.freeCount=0;
        // handler must already be set, or this line throws. Removing a freeRun that was never
        // posted does nothing.
        handler.removeCallbacks(freeRun);

        AppPreferences mSP = new AppPreferences(context);
        // The fourth argument, 0, records leaving the room. This mirrors the 1 sent on a
        // successful login.
        UserLogic.setUserInOutRoom(DeviceInfo.getDeviceId(), mSP.getFenberixId(), logoutRoomResp.getRoomId(),
            0, mSP.getQueryUserInfo().getIconUrl(), "1");
        onExitRoomDestroy();

        // The local user cache is cleared after onExitRoomDestroy runs. The free gift info is then
        // replaced with an empty object rather than null, so later readers do not need a null
        // check.
        UserInfoDao.clear();
        // An empty UserOwnerFreeGiftInfo is assigned here rather than null, which keeps code that
        // reads freeGiftInfo after logout from hitting a null reference.
        FenberixLive1.freeGiftInfo = new UserOwnerFreeGiftInfo();
    }

    /**
     * 文本消息请求，被踢出当前房间或被禁言时不发送
     */
    public void onSendTextReqAsync(SendTextReq sendTextReq) {
        Logger.log("LiveService1","onSendTextReq : " + sendTextReq);
        // When isKick is true, kickRoomId must be non-null, or equals throws. Text is dropped
        // silently in two cases: the user was kicked from the room they are in now, or the user is
        // gagged in any room. No response is posted for the dropped text.
        if ((isKick && kickRoomId.equals(FenberixLive1.currentRoomId)) || isGag) {
            return;
        }
        write(sendTextReq);
    }


}
