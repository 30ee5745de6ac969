package com.fenberix.live.sdk;

import com.google.gson.Gson;
import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.jitter.PcmJitterQueue;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.GiftCache;
import com.fenberix.live.sdk.lib.model.UserMsgNotify;
import com.fenberix.live.sdk.lib.utils.PowerUtils;
import com.fenberix.live.sdk.logic.MicLogic;
import com.fenberix.live.sdk.logic.listener.event.ChangeRoomModeNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.MineRoleNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomCurrentChairInfoNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.WheatListNotifyEvent;
import com.fenberix.network.http.json.HttpReqOBJ;
import com.fenberix.network.http.json.JsonHttpReqUtils;
import com.fenberix.network.http.json.JsonHttpRespEvent;
import com.fenberix.network.http.json.model.Power;
import com.fenberix.network.http.json.model.XPowerList;
import com.fenberix.network.http.json.model.XRoleList;
import com.fenberix.network.http.json.vest.protocol.GetPowerListResp;
import com.fenberix.network.http.json.vest.protocol.GetRoleListResp;
import com.fenberix.network.http.json.vest.protocol.SetRoleNotify;
import com.fenberix.network.protocol.packet.access.ImChatUserInfo;
import com.fenberix.network.protocol.packet.access.QueryUserInfoResp1;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeNotify;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeReq;
import com.fenberix.network.protocol.packet.chatroom.ControlGagReq;
import com.fenberix.network.protocol.packet.chatroom.ControlKickReq;
import com.fenberix.network.protocol.packet.chatroom.RoomUserListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLoginNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLogoutNotify;
import com.fenberix.network.protocol.packet.chatroom.constant.ByteConstants;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeReq;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeResp;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.vo.WheatInfo;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAacNotify;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAmrNotify;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatResp;
import com.fenberix.yaya.provider.circle.UserInfoDao;

import com.common.util.log.core.Logger;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SDK 逻辑处理
 */
public class LiveService1 {

    private HashMap<Long, UserData> roomUserListMap;// 房间用户列表 <userId ,UserData>

    public static WheatListNotify wheatListNotify;// 房间中麦上用户信息

    public boolean isLoginMix = false;// 是否登陆混频通道

    private boolean isWheat = false;// 我是否在麦上

    private boolean isHasWheat = false;// 我是否在麦首

    private boolean isHasWheatInfoUserData = false;// 麦上信息是否存在用户信息

    private boolean isControlWheat = false;// 是否控麦

    private boolean isDisableWheat = false;// 是否禁麦

    MicLogic micLogic;

    /**
     * 查询用户信息响应
     */
    public void onQueryUserInfo1RespAsync(QueryUserInfoResp1 rsp) {
    	Logger.info("LiveService1", "onQueryUserInfoRespAsync : " + rsp);
    	// Any result other than RESULT_OK is dropped without posting an event.
    	if(!LiveConstants.RESULT_OK.equals(rsp.getResult())){
    		return ;
    	}
    	
    	// Only the profile of the current speakerId is used; responses for other users, or any
    	// response while no speaker is set, are ignored.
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
		// The birth city is written through setBirthProvince, so it overwrites the birth province
		// set on the line above.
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
        String res = "";
        int allSeconds = milliseconds / 1000;
        // Durations over 60 seconds show minutes and seconds, e.g. 125000 ms gives 2'5". The
        // minutes wrap at 60, so 3725000 ms gives 2'5".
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
        Logger.debug("LiveService1", "onQueryChairCharmBillboardRespAsync : " + rsp);
        String json = new Gson().toJson(rsp);
        // The JSON is built before the result check but stored only on RESULT_OK. The gift cache
        // is cleared first, so a null material list leaves it empty.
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
        Logger.info("LiveService1", "onChangeRoomModeNotifyAsync : " + notify);
        Logger.debug("LiveService1", "RoomMode\u6539\u53d8\u901a\u77e5\uff1a" + notify);
        FenberixLive1.currentRoomMode = notify.getRoomMode();
        // Every room mode change closes line mic before the event goes out.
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
        Logger.info("RoomUserListNotify", notify.toString());
        // The null check comes after notify.toString() above, so a null notify throws before it is
        // reached.
        if (notify == null || notify.getUserList() == null || notify.getUserList().size() <= 0) {
            return;
        }
        // Each user is saved on its own; a user with null user data or role throws, is caught and
        // skipped, and the rest are still saved.
        for (RoomUserInfo userInfo : notify.getUserList()) {
            try {
                // registerTime is the local clock at the moment of saving, not a time sent by the
                // server.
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
        Logger.info("RoomUserLoginNotify", notify.toString());
        // This null check is only reached after notify.toString() above, so a null notify has
        // already thrown.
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
        Logger.info("RoomUserLogoutNotify", notify.toString());
        try {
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
        if (rsp != null) {
            try {
                // The message is the type number, a "|" and a JSON body, split at the first "|".
                // Only type 9 is parsed as a user message; text without "|" is ignored.
                String msg = new String(rsp.getData(), "UTF-8");
                int typelen = 0;
                String type = null;
                String value = null;
                int index = msg.indexOf("|");
                if (index != -1) {
                    type = msg.substring(typelen, index);
                    value = msg.substring(index + 1);
                }
                // A type that is not a number throws NumberFormatException, and the message is
                // dropped without a trace by the empty catch.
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
        JsonHttpReqUtils.htttpPostReq(ConfigManager.getInstance().getDownloadDir(), obj);
    }

    /**
     * HTTP回调
     * 
     * @param rsp
     */
    public void onJsonHttpRespEventAsync(JsonHttpRespEvent rsp) {
        try {
            if (rsp == null) {
                return;
            }
            if (!LiveConstants.RESULT_OK.equals(rsp.getResult())) {
                return;
            }
            // Only the power list (31008) and the role list (31012) are handled; other commands
            // are ignored.
            switch (rsp.getCmd()) {
                case 31008:// 权限列表
                    if (rsp.getObj() != null && rsp.getObj() instanceof String) {
                        // The raw JSON is stored even if parsing it fails later.
                        FenberixLive1.powerListData = (String) rsp.getObj();
                        if (FenberixLive1.powerListData != null && FenberixLive1.powerListData.length() > 0) {
                            final Gson gson = new Gson();
                            GetPowerListResp rep = gson.fromJson(FenberixLive1.powerListData, GetPowerListResp.class);
                            if (rep != null && rep.getOBJ() != null) {
                                String power = rep.getOBJ().getPower();
                                if (power != null && power.length() > 0) {
                                    // The power field is itself a JSON array in a string; it is
                                    // wrapped in a power object so Gson can read it, e.g. [..]
                                    // becomes {'power':[..]}.
                                    XPowerList powers = gson.fromJson("{'power':" + power + "}", XPowerList.class);
                                    if (powers != null ) {
                                    	ArrayList<Power> powerList = powers.getPower();
                                    	// The cached power list is replaced only by a non-empty
                                    	// list, so an empty answer keeps the previous powers.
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
                                // The cached role list, likewise, is replaced only by a non-empty
                                // list.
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
        Logger.debug("LiveService1", "SetRoleNotify : " + rsp);
        if (rsp != null) {
            byte role = rsp.getRole();
            // The local role, the role event and the mix channel are only touched when the change
            // is about this client; the user role in the DAO is updated for everyone.
            if (rsp.getOp_userId().equals(FenberixLive1.userInfo.getFenberixId())) {
                FenberixLive1.role = role;
                MineRoleNotifyEvent roleEvent = new MineRoleNotifyEvent();
                roleEvent.setRole(role);
                EventBus.getDefault().post(roleEvent);
                if (FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0) {
                    // Holding power 14 or power 19 for the new role is enough to log in to the
                    // mixed channel.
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
        // Replaces the shared static notify and resets isWheat and isHasWheat before recomputing,
        // so an empty or null list always leaves this client off the mic and not at its head.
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
            // User data is assembled only when isHasWheatInfoUserData is set; it starts false
            // here, so otherwise the notify is posted without a user data list attached.
            if (isHasWheatInfoUserData) {
                // 组装用户数据
                for (WheatInfo info : wheatListNotify1.getWheatInfoList()) {
                    try {
                        // Users found in roomUserListMap are added in wheat-list order; an entry
                        // for another user not in the map is skipped, so the user data list can be
                        // shorter than the wheat list.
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
                                u.setWealth(FenberixLive1.medalGrade.intValue());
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
                wheatListNotify1.setUserDataList(userDataLis);
            }

        }
        // Any wheat list that does not put this client at the head closes line mic, and so does an
        // empty list, provided a room id above zero is set.
        if (FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId > 0 && !isHasWheat) {
            // 不在麦首时关闭连麦
            closeLineMic(true);
        }
        // 控麦
        if (ByteConstants.byteOne.equals(wheatListNotify1.getControlWheat())) {
            // Control mode closes line mic even when this client is at the head of the mic.
            isControlWheat = true;
            closeLineMic(true);
        } else {
            isControlWheat = false;
        }
        // 禁麦
        if (ByteConstants.byteTwo.equals(wheatListNotify1.getDisableWheat())) {
            isDisableWheat = true;
        } else {
            isDisableWheat = false;
        }
        final WheatListNotifyEvent n = new WheatListNotifyEvent();
        n.setNotify(wheatListNotify1);
        EventBus.getDefault().post(n);
        // The list is cleared after posting, and it is the same list set on the notify, so a
        // subscriber that reads the user data list later, off the posting thread, can see it
        // empty.
        userDataLis.clear();

    }

    public static PcmJitterQueue aacJetterBuffer = null;

    /**
     * AAC 音频数据通知，数据送入缓冲区
     */
    public void onAudioSpeakAacNotifyBackgroundThread(AudioSpeakAacNotify ac) {
        // Only non-empty data is queued, and only once the jitter buffer exists. Otherwise the
        // chunk is dropped, and the buffer is created if missing, so the first chunk after start
        // is lost.
        if (ac.getData() != null && ac.getData().length > 0 && null != aacJetterBuffer) {
            final PcmChunk chunk = new PcmChunk();
            // The timestamp is narrowed to int, so values beyond the int range wrap.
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

}
