/*
 * Builds the client's outgoing live-room requests (room and audio/video login and logout, chat,
 * gifts, wealth and billboard queries, packages, room control, recharge reports) and passes each
 * one to the default EventBus rather than writing to a socket here. The methods follow a few
 * shapes. Some post a TLV packet whose header is built from its own module and message code. Some
 * TLV-encode a business request with YayaService.tlvStore and wrap it in a ProxyEsbReq with a
 * fresh uuid. The rest post a ProxySccReq with an encoded or JSON body, an HttpReqOBJ with a
 * command number, or a plain local event with no header. Session data is read from static fields
 * of FenberixLive1, ServiceEventManager and DeviceInfo, so the logged-in user or guest state must
 * be set up before many of these calls. Several methods validate first and, on failure, post a
 * response object with a negative result instead of the request; gift, package and mini-game calls
 * also register their uuid with TimeoutManager before posting.
 */
package com.fenberix.live.sdk.logic;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.google.gson.Gson;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.constant.ReturnMsgUtils;
import com.fenberix.live.sdk.event.AudioStateRestartEvent;
import com.fenberix.live.sdk.event.AudioStateStopEvent;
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
import com.fenberix.live.sdk.event.VideoStateEvent;
import com.fenberix.live.sdk.lib.model.SendPrivateMessageReq;
import com.fenberix.live.sdk.lib.model.SendVoiceMessage;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.live.sdk.lib.utils.PowerUtils;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.network.http.json.ComJsonReq;
import com.fenberix.network.http.json.HttpReqOBJ;
import com.fenberix.network.http.json.model.GetRoomPeopleCountReq;
import com.fenberix.network.http.json.vest.protocol.GetPowerListReq;
import com.fenberix.network.http.json.vest.protocol.GetRoleListReq;
import com.fenberix.network.protocol.packet.access.GetPlayListReq;
import com.fenberix.network.protocol.packet.access.GetUserBalanceReq;
import com.fenberix.network.protocol.packet.access.GetVedioPicReq;
import com.fenberix.network.protocol.packet.access.QueryUserInfoReq1;
import com.fenberix.network.protocol.packet.access.QueryVideoResolutionReq;
import com.fenberix.network.protocol.packet.avtran.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran.LogoutAvReq;
import com.fenberix.network.protocol.packet.avtran.ResetTypeReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAacReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAacResp;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrReq;
import com.fenberix.network.protocol.packet.avtran.codes.AvMessageTypes;
import com.fenberix.network.protocol.packet.car.LoginRoomNotifyReq;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlReq;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlResp;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeReq;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeResp;
import com.fenberix.network.protocol.packet.chatroom.ControlGagReq;
import com.fenberix.network.protocol.packet.chatroom.ControlKickReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.RecognitionVoiceObj;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoReq;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamResp;
import com.fenberix.network.protocol.packet.chatroom.constant.LongConstants;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.prop.UsePropReq;
import com.fenberix.network.protocol.packet.recharge.msg.QuerySupportPriceListReq;
import com.fenberix.network.protocol.packet.recharge.msg.RechargeByMsgReportServerReq;
import com.fenberix.network.protocol.packet.wealth.AddUserMoodsReq;
import com.fenberix.network.protocol.packet.wealth.GetUserMoodsReq;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthReq;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UserBuyPackageItemReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UserBuyPackageItemResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgReq;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgReq;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatReq;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods can be called without an instance, but instance methods need a LiveLogic, and
 * each instance creates its own Handler when constructed, so it must be constructed on a thread
 * that has a Looper.
 */
public class LiveLogic {

	private final static String TAG = "LiveLogic";

	/**
	 * 查询其他用户的财富
	 * 
	 * @param fenberixId
	 * @param queryFenberixId
	 * @param ext
	 * @param appID
	 */
	public static void queryOtherUserWealth(Long fenberixId, Long queryFenberixId,String ext,String appID) {
		// The queried user goes into the operator field and fenberixId into the target id field,
		// in the order the caller passes them, with ext and appID copied unchanged.
		QueryUserWealthReq req = new QueryUserWealthReq();
		req.setOperator(queryFenberixId);
		req.setFenberixId(fenberixId);
		req.setExt(ext);
		req.setAppId(appID);
		Logger.debug(TAG, "queryUserRankWealth :" + req);
		// Proxy wrapping: the outer ProxyEsbReq copies the inner request's msgCode and moduleId as
		// its message and module ids and gets a new uuid on every call, so two identical queries
		// are still distinct packets.
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			// If TLV encoding throws, the stack trace is printed and the wrapper is still posted,
			// with no data set.
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The header is built from the wrapper's own module and message code, not the inner
		// request's; the sequence number is drawn here, once per packet.
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryUserRankWealth ProxyEsbReq :" + esb);
		// Posting is the only output; the method returns nothing, and any answer has to come back
		// later as a separate event.
		EventBus.getDefault().post(esb);
	}

	/**
	 * 用户获取自己当前正在使用的汽车
	 * 
	 * @param appId
	 * @param operator
	 * @param fenberixId
	 */
	public void queryUserMatReq(String appId, Long operator, Long fenberixId) {
		// Unlike the billboard queries, appId, operator and target id all come from the caller
		// rather than from DeviceInfo or FenberixLive1; the packet is then wrapped and posted the
		// same way as in queryOtherUserWealth.
		QueryUserMatReq req = new QueryUserMatReq();
		req.setAppId(appId);
		req.setOperator(operator);
		req.setFenberixId(fenberixId);
		Logger.debug(TAG, "QueryUserUsingCarReq :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "QueryUserUsingCarReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 设置用户的汽车
	 * 
	 * @param appId
	 * @param itemId
	 * @param fenberixId
	 */
	public void setUserMatReq(String appId, String itemId, Long fenberixId) {
		// The caller's itemId is stored as the mat id; no operator is set, only the app id and the
		// owner's id.
		SetUserMatReq req = new SetUserMatReq();
		req.setAppId(appId);
		req.setMatId(itemId);
		req.setFenberixId(fenberixId);
		Logger.debug(TAG, "setUsingCarReq :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "setUsingCarReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}


	/**
	 * 查询用户的财富排行榜
	 * 
	 * @param fenberixId
	 * @param type
	 * @param pageIndex
	 */
	public void queryUserWealthBillboard(Long fenberixId, String type, Long pageIndex) {
		// type is copied unchanged and appId is always read from DeviceInfo; the request carries
		// no paging value.
		QueryUserWealthBillboardReq req = new QueryUserWealthBillboardReq();
		req.setFenberixId(fenberixId);
		req.setType(type);
		req.setAppId(DeviceInfo.getAppId());
		Logger.debug(TAG, "queryUserRankWealth :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryUserRankWealth ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 获取用户的所有任务和勋章
	 * 
	 * @param fenberixId
	 * @param roomId
	 */
	public void queryUserTaskMedalReq(Long fenberixId, Long roomId) {
		// Only the user id and room id are set, with no app id, and only the wrapper is logged,
		// not the inner request.
		QueryUserTaskMedalReq req = new QueryUserTaskMedalReq();
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "QueryUserTaskMedalReq  :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 查询用户的魅力排行榜
	 * 
	 * @param fenberixId
	 * @param type
	 * @param pageIndex
	 */
	public void queryChairCharmBillboard(Long fenberixId, String type, Long pageIndex ) {
		// Built exactly like queryUserWealthBillboard except for the request class, so the same
		// type string and DeviceInfo app id are sent.
		QueryChairCharmBillboardReq req = new QueryChairCharmBillboardReq();
		req.setFenberixId(fenberixId);
		req.setType(type);
		req.setAppId(DeviceInfo.getAppId());
		Logger.debug(TAG, "queryChairCharmBillboard :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryChairCharmBillboard ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 登录房间
	 * 
	 * @param roomId
	 * @param roomPwd
	 */
	public void loginRoom(Long roomId, String roomPwd) {
		// A direct TLV packet, not proxy-wrapped; its header at the end is built from this
		// request's own codes.
		LoginRoomReq req = new LoginRoomReq();
		// Guest mode sends ykFenberixId; otherwise userInfo must be non-null here, since it is
		// dereferenced without a check.
		if (FenberixLive1.isYk()) {
			req.setFenberixId(FenberixLive1.ykFenberixId);
		} else {
			req.setFenberixId(FenberixLive1.userInfo
					.getFenberixId());
		}
		// The ticket is whatever token ServiceEventManager last stored, and the nickname comes
		// from FenberixLive1.getThirdUserName rather than from userInfo.
		req.setRoomId(roomId);
		req.setTicket(ServiceEventManager.lastToken);
		req.setNickname(FenberixLive1.getThirdUserName());
		UserData data = new UserData();
		// Profile fields are filled only for a non-guest with userInfo loaded; a null sex falls
		// back to 1, otherwise the Byte is widened, so sex 0 gives 0L.
		if (!FenberixLive1.isYk() && FenberixLive1.userInfo != null) {
			data.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
			data.setSignature(FenberixLive1.userInfo.getSignature());
			data.setSex(FenberixLive1.userInfo.getSex() != null ? Long
					.valueOf(FenberixLive1.userInfo.getSex().byteValue()) : 1l);
			data.setStar(FenberixLive1.userInfo.getStar());

		}
		// honourInfo is re-read from preferences on every login and written back into
		// FenberixLive1.honourInfo, so sendText afterwards uses this copy; when preferences hold
		// none, the wealth, VIP and charm fields stay unset.
		data.setWealthName(FenberixLive1.medalName);
		AppPreferences appPreferences = new AppPreferences(YayaApplication
				.getContext());
		FenberixLive1.honourInfo = appPreferences
				.getUserHonourInfo();
		if (FenberixLive1.honourInfo != null) {
			// Both wealth level and charm level are unboxed with intValue, so a stored honour
			// record must have them non-null.
			data.setWealth(FenberixLive1.honourInfo.getWealthLevel().intValue());
			data.setWealthUrl(FenberixLive1.honourInfo.getWealthIconUrl());
			data.setVipGrade(FenberixLive1.honourInfo.getVipLevel());
			data.setCharmIconUrl(FenberixLive1.honourInfo.getChairCharmIconUrl());
			data.setCharm(FenberixLive1.honourInfo.getChairCharmLevel()
					.intValue());// 魅力等级
			data.setVipIconUrl(FenberixLive1.honourInfo.getVipIconUrl());
		}
		data.setWealthBkColor(FenberixLive1.msgContentColor);
		data.setCpAppid(FenberixLive1.appId);
		// Medal icon and new-user flag come from userInfo whenever it is loaded, on the guest
		// path too.
		if (FenberixLive1.userInfo != null) {
			data.setPersonalMedalIcon(FenberixLive1.userInfo
					.getPersonalMedalIcon());
			data.setNewUser(FenberixLive1.userInfo.getIsNewUser());
		}
		data.setTqIconUrl(FenberixLive1.tqIconUrl);
		data.setTqLevel(FenberixLive1.tqLevel);

		// isGuest is 0 when YayaApplication.needLogin is true and 1 otherwise; this does not look
		// at FenberixLive1.isYk.
		if (YayaApplication.needLogin) {
			data.setIsGuest(0);
		} else {
			data.setIsGuest(1);
		}
		req.setUserData(data);
		// Protocol version 1100 and terminal 1 are fixed for every login.
		req.setVersion(1100);
		req.setTerminal((byte) 1);
		req.setUsource(FenberixLive1.usourceType);
		// appId is parsed from the DeviceInfo string; a non-numeric value such as "abc" throws
		// NumberFormatException, which is swallowed, and the request then goes out with no app id
		// set.
		Long appId = null;
		try {
			appId = Long.parseLong(DeviceInfo.getAppId());
		} catch (Exception e) {
		}
		if (appId != null) {
			req.setAppId(appId);
		}
		req.setPassword(roomPwd);
		// The MAC address is read through FenberixLive1.context, not a caller-supplied context.
		req.setMacAddress(DeviceInfo.getMacAddress(FenberixLive1.context));
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "loginRoom LoginRoomReq : " + req);
		EventBus.getDefault().post(req);
	}

	/**
	 * 登出房间
	 * 
	 * @param roomId
	 */
	public void logoutRoom(Long roomId) {
		// Guests log out under ykFenberixId; a logged-in user needs userInfo, and without it the
		// method returns without posting anything.
		LogoutRoomReq req = new LogoutRoomReq();
		if (FenberixLive1.isYk()) {
			req.setFenberixId(FenberixLive1.ykFenberixId);
		} else {
			if (FenberixLive1.userInfo == null) {
				return;
			}
			req.setFenberixId(FenberixLive1.userInfo
					.getFenberixId());
			// Before the logout packet, a new uuid is stored in the static
			// LiveService1.TQ_HAS_UUID and a TQ-ownership query is issued with the user's id as
			// both arguments; guests skip this query.
			LiveService1.TQ_HAS_UUID = UuidUtil.generateUuid();
			TqLogic.queryUserHasTq(FenberixLive1.userInfo.getFenberixId(), 
					FenberixLive1.userInfo.getFenberixId(), LiveService1.TQ_HAS_UUID);
		}
		req.setRoomId(roomId);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "logoutRoom LogoutRoomReq : " + req);
		EventBus.getDefault().post(req);
	}

	

	/**
	 * 发送文字消息
	 * 
	 * @param toFenberixId
	 */
	public void sendText(Long toFenberixId, byte[] data, byte act, byte[] ext1,
			byte[] ext2, RecognitionVoiceObj recognitionVoiceObj,
			Byte sendSensitiveTxt) {
		// userInfo, its sex and FenberixLive1.honourInfo are all dereferenced without checks, so a
		// logged-in user and a loaded honour record (loginRoom loads it) are preconditions.
		SendTextReq req = new SendTextReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setToFenberixId(toFenberixId);
		req.setData(data);
		req.setAct(act);

		// The ext1 carried by the packet is this MessageExt object built from session state; the
		// message's display styling (colour, role, VIP, TQ, two xz icons, charm, badge) is taken
		// from FenberixLive1 at send time.
		MessageExt messageExt = new MessageExt();
		messageExt.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
		messageExt.setMsgContentColor(FenberixLive1.msgContentColor);
		// The medal icon and level come from honourInfo's wealth fields here, while
		// addUserMoodsReq takes its medal icon from FenberixLive1.medalIconUrl.
		messageExt.setMedalIconUrl(FenberixLive1.honourInfo.getWealthIconUrl());
		messageExt.setRole(FenberixLive1.role);
		messageExt.setSex(FenberixLive1.userInfo.getSex().byteValue());
		messageExt.setMedalValue(FenberixLive1.honourInfo.getWealthLevel());
		messageExt.setVipLevel(FenberixLive1.honourInfo.getVipLevel());
		messageExt.setVipIconUrl(FenberixLive1.honourInfo.getVipIconUrl());
		messageExt.setVipTxtColor(FenberixLive1.vipTxtColor);

		messageExt.setUserTq(FenberixLive1.tqIconUrl);
		messageExt.setUserXz(FenberixLive1.xzIconUrl1);
		messageExt.setTqTxtColor(FenberixLive1.tqTxtColor);
		messageExt.setUserXz2(FenberixLive1.xzIconUrl2);
		messageExt.setCharmIconUrl(FenberixLive1.honourInfo.getChairCharmIconUrl());
		// Charm level is unboxed, so honourInfo must hold a non-null chair charm level.
		messageExt.setCharmLevel(FenberixLive1.honourInfo.getChairCharmLevel()
				.intValue());
		messageExt.setBadgeUrl(FenberixLive1.userInfo
				.getPersonalMedalIcon());
		req.setExt1(messageExt);
		req.setExt2(ext2);
		req.setRecognitionVoiceObj(recognitionVoiceObj);
		req.setSendSensitiveTxt(sendSensitiveTxt);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "sendText SendTextReq : " + req);
		EventBus.getDefault().post(req);
	}

	/**
	 * 获取房间用户数量
	 * */
	public void getRoomUserNumber(Long roomId) {
		// Only the room id is set; no user id is needed for this count request.
		GetRoomUserNumberReq req = new GetRoomUserNumberReq();
		req.setRoomId(roomId);

		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "getRoomUserNumber GetRoomUserNumberReq : " + req);
		EventBus.getDefault().post(req);
	}

	/**
	 * 登录音视频房间
	 * 
	 * @param roomId
	 */
	public void loginAv(Long roomId) {
		// The user id follows the same guest/non-guest choice as loginRoom, again dereferencing
		// userInfo for non-guests.
		LoginAvReq req = new LoginAvReq();
		if (!FenberixLive1.isYk()) {
			req.setFenberixId(FenberixLive1.userInfo
					.getFenberixId());
		} else {
			req.setFenberixId(FenberixLive1.ykFenberixId);
		}
		req.setRoomId(roomId);

		// The audio/video set type depends on the network type returned here and on two stored
		// settings, FenberixLive1.audioVideoType and LiveConstants.screenAudioVideoType.
		int netWorkType = NetworkUtil2
				.getNetworkType(FenberixLive1.context);
		// With network type 3, an audioVideoType of 10 forces set type 1; otherwise the screen
		// setting wins unless it is 10. Example: network 3, audioVideoType 4, screen 10 gives set
		// type 4. The toast and a VideoStateEvent(true) are posted in either case.
		if (netWorkType == 3) {
			if (FenberixLive1.audioVideoType == 10) {
				req.setSetType((byte) 1);
			} else {
				if (LiveConstants.screenAudioVideoType != 10) {
					req.setSetType((byte) LiveConstants.screenAudioVideoType);
				} else {
					req.setSetType((byte) FenberixLive1.audioVideoType);
				}
			}
			// The toast goes through the handler so it is shown on the handler's Looper thread
			// even if loginAv is called from another thread.
			handler.sendEmptyMessage(0);
			EventBus.getDefault().post(new VideoStateEvent(true));

		} else if (LiveConstants.screenAudioVideoType != 10) {
			req.setSetType((byte) LiveConstants.screenAudioVideoType);
		} else {
			req.setSetType((byte) FenberixLive1.audioVideoType);
		}
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "loginAv LoginAvReq : " + req);
		EventBus.getDefault().post(req);

	}

	/**
	 * 登出音视频房间
	 * 
	 * @param roomId
	 */
	public void logoutAv(Long roomId) {
		// Nothing is posted when userInfo is null, even for a guest who would otherwise be
		// identified by ykFenberixId.
		LogoutAvReq req = new LogoutAvReq();
		if (FenberixLive1.userInfo != null) {
			if (!FenberixLive1.isYk()) {
				req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
			} else {
				req.setFenberixId(FenberixLive1.ykFenberixId);
			}
			req.setRoomId(roomId);
			req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
					TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
			Logger.info(TAG, "logoutAv LogoutAvReq : " + req);
			EventBus.getDefault().post(req);
		}
	}

	/** 当前网络不支持视频时弹出提示 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The message code is ignored; every message shows the same short toast, text chosen
			// by ReturnMsgUtils for Chinese or not, and nothing is shown if FenberixLive1.context
			// is null.
			if (FenberixLive1.context != null) {
				Toast.makeText(
						FenberixLive1.context,
						ReturnMsgUtils
								.getMsg(
										ReturnMsgUtils.NOT_SUPPORT_VIDEO_CURRENT_NETWORK_TYPE,
										FenberixLive1.isLanguageOfZh()), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	/**
	 * 重置音视频类型
	 */
	public void resetAvType(Long roomId, byte type) {
		// With network type 3 the requested type is remapped before sending: any type above 6
		// becomes 1, types 4 and 5 become 6, each with a toast; example: 7 becomes 1, 5 becomes 6,
		// 3 stays 3 with no toast. Other network types send the type unchanged.
		int netWorkType = NetworkUtil2
				.getNetworkType(FenberixLive1.context);
		if (netWorkType == 3) {
			if (type > 6) {
				type = 1;
				handler.sendEmptyMessage(0);
			} else {
				if (type == 5 || type == 4) {
					type = 6;
					handler.sendEmptyMessage(0);
				}
			}
		}
		ResetTypeReq req = new ResetTypeReq();
		// Uses userInfo directly, so this call has no guest path and needs a logged-in user.
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setRoomId(roomId);
		req.setSetType(type);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "resetAvType ResetTypeReq : " + req);
		EventBus.getDefault().post(req);

	}
	
	
	/**
	 * 停止音频播放
	 */
	public void SetAudioStateStopEvent(){
		// Only a local event is posted; no packet is built, and whichever subscriber handles it
		// stops playback.
		AudioStateStopEvent event = new AudioStateStopEvent();
		EventBus.getDefault().post(event);
	}
	/**
	 * 恢复音频播放
	 */
	public void SetAudioStateRestartEvent(){
		// Counterpart of SetAudioStateStopEvent, again a local event with no packet.
		AudioStateRestartEvent event = new AudioStateRestartEvent();
		EventBus.getDefault().post(event);
	}

	/**
	 * 获取当前的礼品数据
	 * @param  barType
	 * */
	public void getGiftInfoListData(String barType) {
		// The gift-bar requests below are local events carrying the caller's barType unchanged;
		// none of them builds a network packet here.
		GetGiftInfoReqEvent event = new GetGiftInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}

	/**
	 * 获取趣味礼品
	 */
	public void getFunnyInfoListData() {
		// No bar type is attached, unlike the barType variants.
		GetFunnyInfoReqEvent event = new GetFunnyInfoReqEvent();
		EventBus.getDefault().post(event);
	}
	/**
	 * 获取实物礼品
	 */
	public void getEntityGiftData() {
		// Posted with no parameters, like getFunnyInfoListData.
		GetEntityGiftReqEvent event = new GetEntityGiftReqEvent();
		EventBus.getDefault().post(event);
	}

	/**
	 * 获取特殊礼品数据
	 * 
	 * **/
	public void getSpecialInfoListData() {
		// Posted with no parameters.
		GetSpecialInfoReqEvent event = new GetSpecialInfoReqEvent();
		EventBus.getDefault().post(event);
	}

	/**
	 * 获取幸运礼物的数据
	 */
	public void getLuckyInfoListData(String barType) {
		// Same shape as getGiftInfoListData with its own event type.
		GetLuckyInfoReqEvent event = new GetLuckyInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	
	/**
	 * 获取个人礼物的数据
	 */
	public void getPersonGiftInfoListData(String barType) {
		// Same shape, carrying barType.
		GetPersonGiftInfoReqEvent event = new GetPersonGiftInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	
	/**
	 * 获取游戏礼物的数据
	 */
	public void getGameGiftInfoListData(String barType) {
		// Same shape, carrying barType.
		GetGameGiftInfoReqEvent event = new GetGameGiftInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	/**
	 * 获取TQ礼物的数据
	 */
	public void getTqGiftInfoListData(String barType) {
		// Same shape, carrying barType.
		GetTqGiftInfoEvent event = new GetTqGiftInfoEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	/**
	 * 获取沙发礼物的数据
	 */
	public void getSofaInfoListData(String barType) {
		// Same shape, carrying barType.
		GetSofaInfoReqEvent event = new GetSofaInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	
	/**
	 * 获取汽车礼物的数据
	 */
	public void getCarGifInfoListData(String barType) {
		// Same shape, carrying barType.
		GetCarGiftInfoReqEvent event = new GetCarGiftInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	/**
	 * 创建道具信息请求事件，未发送
	 */
	public void getPropertyInfoReqEvent(String barType) {
		new GetPropertyInfoReqEvent().setBarType(barType);
	}
	
	/** 
	 * 用户通过支付密码送礼物
	 * @param context 上下文
	 * @param fenberixId 送礼人id
	 * @param nickname 送礼人昵称名字
	 * @param recevierFenberixId 收礼人id
	 * @param recevierNickname 收礼人昵称
	 * @param goodsId 商品Id
	 * @param goodsName 商品名称
	 * @param goodsVersion 商品版本
	 * @param goodsType 商品类型
	 * @param goodsPrice 商品价格
	 * @param goodsItems 商品个数
	 * @param goodsSign 签名
	 * @param remark 备注
	 * @param sourceId 业务来源ID
	 * @param payPassword 支付密码
	 * @param roomId 房间ID
	 * @param chatMsg 飞屏内容
	 * @param cartoonType 动漫类型
	 * @param cartoonUrl 动漫路径
	 * @param voiceUrl 送礼语音路径
	 * @param iconUrl 用户头像URL
	 * @param sex 用户性别
	 * @param star 用户星座
	 * @param giftPicUrl 礼物的图片url地址
	 * @param giftCurrencyType 送礼券种类
	 * @param currenty 消费货币种类
	 * @param noticeType 公告类型
	 * @param day 天数
	 * @param times 次数
	 * @param charmValue 礼物的魅力值
	 * @param charmValueSwitch 魅力值开关
	 * @param requestType 请求类型
	 */
	public void userGiveGift(Context context, Long fenberixId, String nickname, Long recevierFenberixId,
			String recevierNickname, String goodsId, String goodsName,
			String goodsVersion, String goodsType, Integer goodsPrice,
			Integer goodsItems, String goodsSign, String remark,
			String sourceId, String payPassword,Long roomId,
			String chatMsg,String chatPicUrl ,
			String cartoonType,String cartoonUrl ,String voiceUrl,
			String iconUrl,Byte sex,String star, String giftPicUrl, 
			String giftCurrencyType, String currenty, String noticeType,
			Integer day,Integer times,Integer charmValue,String charmValueSwitch, String requestType,String ext,
			String yayaExt, String buyCondition,String extOne) {
		// Only a positive sender id proceeds; a null, zero or negative fenberixId returns without
		// posting anything, including no failure response.
		if (fenberixId != null && fenberixId > 0) {
			// A receiver id of zero or below is turned into null so the field is left out; for
			// example 0 or -5 become null, while 12 is kept.
			if (recevierFenberixId != null && 
					recevierFenberixId <= 0) {
				recevierFenberixId = null;
			}
			// Device fields (channel, app name and version, IMSI, IMEI, MAC, factory, model, OS
			// type) are collected here from the caller's context; wishType and giftAllNotice are
			// always null from this entry point, and charmValue moves ahead of noticeType in the
			// parameter order.
			userGiveGift(fenberixId, nickname, recevierFenberixId, recevierNickname, goodsId,
					goodsName, goodsVersion, goodsType, goodsPrice, goodsItems,
					goodsSign, remark, DeviceInfo.getChannelId(context),
					sourceId, DeviceInfo.getAppId(),
					DeviceInfo.getAppName(context),
					DeviceInfo.getAppVersion(context),
					DeviceInfo.getImsi(context), DeviceInfo.getImei(context),
					DeviceInfo.getMacAddress(context), payPassword,
					DeviceInfo.getFactory(), DeviceInfo.getModel(), roomId, 
					chatMsg,chatPicUrl,cartoonType,cartoonUrl,
					voiceUrl,DeviceInfo.getOsType(),iconUrl,sex,star, giftPicUrl, 
					giftCurrencyType, currenty, charmValue, noticeType, null, null, day, times, 
					charmValueSwitch, requestType, ext, yayaExt, buyCondition, extOne);
		}
	}

	/**
	 * 组装送礼请求并通过代理发送，appId 参数不使用，总是取当前应用的 appId
	 */
	private void userGiveGift(Long fenberixId, String nickname, Long recevierFenberixId,
			String recevierNickname, String goodsId, String goodsName,
			String goodsVersion, String goodsType, Integer goodsPrice,
			Integer goodsItems, String goodsSign, String remark,
			String channelId, String sourceId, String appId,
			String appName, String appVersion, String imsi, String imei,
			String mac, String payPassword, String factory, String model,
			Long roomId, String chatMsg,String chatPicUrl, 
			String cartoonType, String cartoonUrl,String voiceUrl,String osType,
			String iconUrl,Byte sex,String star, String giftPicUrl ,
			String giftCurrencyType, String currenty, Integer charmValue, String noticeType, 
			String wishType, String giftAllNotice, Integer day,Integer times,
			String charmValueSwitch, String requestType, String ext, String yayaExt,
			String buyCondition,String extOne) {
		// Every argument is copied into public fields of the request; the two exceptions are the
		// receiver fields and roomId, handled below.
		UserGiveGiftReq req = new UserGiveGiftReq();
		req.fenberixId = fenberixId;
		req.nickname = nickname;
		// For goods types "4" and "5" the receiver id and nickname are not copied, so such
		// requests carry no receiver even if one was passed.
		if (!"4".equals(goodsType) && !"5".equals(goodsType)) {
			req.recevierFenberixId = recevierFenberixId;
			req.recevierNickname = recevierNickname;
		}
		req.goodsId = goodsId;
		req.goodsName = goodsName;
		req.goodsVersion = goodsVersion;
		req.goodsType = goodsType;
		req.goodsPrice = goodsPrice;
		req.goodsItems = goodsItems;
		req.goodsSign = goodsSign;
		req.remark = remark;
		req.channelId = channelId;
		req.sourceId = sourceId;
		req.appId = DeviceInfo.getAppId();
		req.appName = appName;
		req.appVersion = appVersion;
		req.imsi = imsi;
		req.imei = imei;
		req.mac = mac;
		req.payPassword = payPassword;
		req.factory = factory;
		req.model = model;
		req.roomId = roomId;
		// A room id of zero or below is sent as null, as the receiver id is in the public
		// overload.
		if (roomId != null && roomId <= 0) {
			req.roomId = null;
		}
		req.chatMsg = chatMsg;
		req.chatPicUrl = chatPicUrl;
		req.cartoonType = cartoonType;
		req.cartoonUrl = cartoonUrl;
		req.voiceUrl = voiceUrl;
		req.osType = osType;
		req.iconUrl = iconUrl;
		req.sex = sex;
		req.star = star;
		req.giftPicUrl = giftPicUrl;
		req.giftCurrencyType = giftCurrencyType;
		req.currenty = currenty;
		req.charmValue = charmValue;
		req.noticeType = noticeType;
		req.wishType = wishType;
		req.giftAllNotice = giftAllNotice;
		req.day = day;
		req.times = times;
		req.charmValueSwitch = charmValueSwitch;
		req.requestType = requestType;
		req.ext = ext;
		req.yayaExt = yayaExt;
		req.buyCondition = buyCondition;
		req.extOne = extOne;
		Logger.info(TAG, "userGiveGift UserGiveGiftReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		// The uuid is kept in a local so the same value can be given both to the wrapper and to
		// TimeoutManager.
		String uuid = UuidUtil.generateUuid();
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The uuid is registered with a new empty UserGiveGiftResp after encoding and before the
		// header is built and the wrapper posted, so the registration is in place before the
		// request leaves.
		TimeoutManager.onSendTimeout(uuid, new UserGiveGiftResp());
		
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "userGiveGift ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * Queries the logged-in user's balance through the proxy wrapper; userInfo is dereferenced, so
	 * it must be loaded.
	 */
	public void getUserBalance() {
		GetUserBalanceReq req = new GetUserBalanceReq();
		req.fenberixId = FenberixLive1.userInfo.getFenberixId();
		Logger.info(TAG, "getUserBalance GetUserBalanceReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "getUserBalance ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	};

	/**
	 * 登录后第三方验证token
	 */
	public static void checkToken() {
		// Sends only when userInfo exists, pairing the user's id with
		// ServiceEventManager.lastToken in a direct TLV packet rather than the proxy wrapper.
		if (FenberixLive1.userInfo != null) {
			ProxyEsbCheckTokenReq req = new ProxyEsbCheckTokenReq();
			req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
			req.setToken(ServiceEventManager.lastToken);
			req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
					.getModuleId(req), TlvUtil.getMsgCode(req)));
			Logger.info(TAG, "checkToken ProxyEsbCheckTokenReq : " + req);
			EventBus.getDefault().post(req);
		}
	}

	/** 发送音频消息 */
	public void sendVoiceMessage(Long toFenberixId, String filePath, // 文件的路径
			long voiceDuration, byte act, byte[] ext1, byte[] ext2,
			String fileTimeOut) {
		// Carries a file path and duration rather than audio bytes, and is posted without a TLV
		// header; userInfo must be loaded because its id is read unchecked.
		SendVoiceMessage sendVoiceMessage = new SendVoiceMessage();
		sendVoiceMessage.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		sendVoiceMessage.setToFenberixId(toFenberixId);
		sendVoiceMessage.setFilePath(filePath);
		sendVoiceMessage.setVoiceDuration(voiceDuration);
		sendVoiceMessage.setAct(act);
		sendVoiceMessage.setExt1(ext1);
		sendVoiceMessage.setExt2(ext2);
		sendVoiceMessage.setFileTimeOut(fileTimeOut);
		Logger.info(TAG, "sendVoiceMessage SendVoiceMessage : "
				+ sendVoiceMessage);
		EventBus.getDefault().post(sendVoiceMessage);
	}

	/***
	 * 获取主播列表
	 */
	public void getAnchorListInfo(Context context, String sdkAppId) {
		// The request keeps the caller's context; the caller's sdkAppId becomes the app id, while
		// the SDK app id and SDK version fields are fixed literals.
		GetPlayListReq playReq = new GetPlayListReq();
		playReq.setContext(context);
		playReq.setAppId(sdkAppId);
		playReq.setImei(DeviceInfo.getImei(context));
		playReq.setImsi(DeviceInfo.getImsi(context));
		playReq.setMac(DeviceInfo.getMacAddress(context));
		playReq.setOsType(DeviceInfo.getOsType());
		// OS version is turned into a string by concatenating with "".
		playReq.setOsVersion(DeviceInfo.getOsVersion() + "");
		playReq.setSdkAppId("YOUR_SDK_APP_ID");
		playReq.setSdkAppVersion("152");
		playReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		Logger.info(TAG, "getAnchorListInfo getAnchorListInfo : " + playReq);
		EventBus.getDefault().post(playReq);
	}

	/***
	 * 获取视频截图
	 */
	public void getVedioPic(final Context context, final long requestId) {
		// requestId is passed through unchanged; the user id follows the usual guest/non-guest
		// choice.
		GetVedioPicReq picReq = new GetVedioPicReq();
		picReq.setRequestId(requestId);
		if(!FenberixLive1.isYk()){
			picReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		} else 
		{
			picReq.setFenberixId(FenberixLive1.ykFenberixId);
		}
		picReq.setAppId(DeviceInfo.getAppId());
		picReq.setSdkAppId("YOUR_SDK_APP_ID");
		picReq.setSdkAppVersion("152");
		picReq.setImei(DeviceInfo.getImei(context));
		picReq.setImsi(DeviceInfo.getImsi(context));
		picReq.setMac(DeviceInfo.getMacAddress(context));
		picReq.setOsType(DeviceInfo.getOsType());
		picReq.setOsVersion(DeviceInfo.getOsVersion() + "");
		// The room comes from FenberixLive1.currentRoomId, not from a parameter.
		picReq.setRoomId(FenberixLive1.currentRoomId);
		Logger.info(TAG, "getVedioPic GetVedioPicReq : " + picReq);
		EventBus.getDefault().post(picReq);
	}

	/**
	 * 查询用户信息
	 * 
	 * @param fenberixId
	 * **/
	public void queryUserInfo(Long fenberixId) {
		// Only the target user id is set before the usual proxy wrapping.
		QueryUserInfoReq1 req = new QueryUserInfoReq1();
		req.setFenberixId(fenberixId);
		Logger.info(TAG, "queryUserInfo QueryUserInfoReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryUserInfo ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/****
	 * 登录房间通知
	 */
	public void loginRoomNotify() {
		// Needs a logged-in user; the room id is sent as a string built by concatenation, so
		// currentRoomId 1234 becomes "1234" and a null room becomes "null", and the platform field
		// is given the user's icon URL.
		LoginRoomNotifyReq req = new LoginRoomNotifyReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setAppId(DeviceInfo.getAppId());
		req.setRoomId(FenberixLive1.currentRoomId+"");
		req.setNickname(FenberixLive1.getThirdUserName());
		req.setPlatform(FenberixLive1.userInfo.getIconUrl());
		Logger.info(TAG, "queryNextChairInfo QueryNextChairInfoReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		// This request type exposes subType and typeCode, which take the places of msgCode and
		// moduleId in the wrapper; queryItemCartoonUrlReq does the same.
		esb.setMsgId(new Long(req.subType));
		esb.setModuleid(new Long(req.typeCode));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryUserInfo ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 获取当前的小喇叭的数据
	 * @param barType
	 * */
	public void getLabaInfoListData(String barType) {
		// Local event carrying barType, like the gift-bar requests.
		GetLabaInfoReqEvent event = new GetLabaInfoReqEvent();
		event.setBarType(barType);
		EventBus.getDefault().post(event);
	}
	
	/**
	 * 获取用户角色列表
	 * @param r_userid 用户id
	 * */
	public void getRoleListData(Long r_userid) {
	    // Goes out as an HttpReqOBJ with command 30012 and no token attached, unlike
	    // getPowerListsData.
	    GetRoleListReq req = new GetRoleListReq();
        req.setUserId(r_userid);
        HttpReqOBJ reqobj = new HttpReqOBJ();
        reqobj.setCmd(30012);
        reqobj.setObj(req);
        Logger.info(TAG, "请求用户角色列表："+reqobj);
        EventBus.getDefault().post(reqobj);
	    
	}
	
	/**
	 * 查询一类或者多类当前的货币和对应货币种类的资产
	 * @param type 货币类型 list
	 * */
	public void queryUserCurrency(List<String> type) {
		// The currency type list is passed through as given, and the user id is read from userInfo
		// without a check.
		QueryUserCurrencyReq req = new QueryUserCurrencyReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setType(type);
		Logger.info(TAG, "queryUserCurrency QueryUserCurrencyReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryUserCurrency ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 获取权限列表，无token时不请求
	 * @param r_userid  用户id
	 * */
	public void getPowerListsData(Long r_userid) {
		GetPowerListReq req = new GetPowerListReq();
		// The request object is created either way, but it is populated and posted as command
		// 30008 only when a token exists; otherwise the call does nothing.
		if (ServiceEventManager.lastToken != null) {
			req.setToken(ServiceEventManager.lastToken);
			req.setUserid(r_userid);
			HttpReqOBJ reqobj = new HttpReqOBJ();
			reqobj.setCmd(30008);
			reqobj.setObj(req);
			EventBus.getDefault().post(reqobj);
		}
	}
	
	/**
	 * 更改房间模式
	 * @param roomMode 房间模式
	 * */
	public void changeRoomModeReq(Long roomMode) {
		// Validation order is mode and permission first, then login, then room; each failure posts
		// a ChangeRoomModeResp with its own negative result and returns. A null mode gives -1.
		if(roomMode == null){
			ChangeRoomModeResp respo = new ChangeRoomModeResp();
			respo.setResult(-1l);
			respo.setMsg(YayaApplication.getContext().getString(R.string.nothingness_room_type));
			EventBus.getDefault().post(respo);
			return;
		} else if(roomMode.equals(LongConstants.modeTwo)){
			int result = PowerUtils.getPowerValue(FenberixLive1.powerLists, FenberixLive1.role, 9);
			if(result == 0){
				ChangeRoomModeResp respo = new ChangeRoomModeResp();
				respo.setResult(-4l);
				respo.setMsg(YayaApplication.getContext().getString(R.string.on_permission_setting_chair_mode));
				EventBus.getDefault().post(respo);
				return;
			}
		} else if(roomMode.equals(LongConstants.modeOne)){
			int result = PowerUtils.getPowerValue(FenberixLive1.powerLists, FenberixLive1.role, 10);
			if(result == 0){
				ChangeRoomModeResp respo = new ChangeRoomModeResp();
				respo.setResult(-5l);
				respo.setMsg(YayaApplication.getContext().getString(R.string.on_permission_setting_speak_mode));
				EventBus.getDefault().post(respo);
				return;
			}
		} else if(roomMode.equals(LongConstants.modeFour)){
			int result = PowerUtils.getPowerValue(FenberixLive1.powerLists, FenberixLive1.role, 30);
			if(result == 0){
				ChangeRoomModeResp respo = new ChangeRoomModeResp();
				respo.setResult(-6l);
				respo.setMsg(YayaApplication.getContext().getString(R.string.on_permission_setting_speak_order_mode));
				EventBus.getDefault().post(respo);
				return;
			}
			
		} else {
			ChangeRoomModeResp respo = new ChangeRoomModeResp();
			respo.setResult(-1l);
			respo.setMsg(YayaApplication.getContext().getString(R.string.nothingness_room_type));
			EventBus.getDefault().post(respo);
			return;
		}
		// Only after the mode passes is login checked: a missing user, null id or id of zero or
		// below gives -2.
		if (FenberixLive1.userInfo == null
				|| FenberixLive1.userInfo.getFenberixId() == null
				|| FenberixLive1.userInfo.getFenberixId() <= 0) {
			ChangeRoomModeResp respo = new ChangeRoomModeResp();
			respo.setResult(-2l);
			respo.setMsg(YayaApplication.getContext().getString(R.string.not_login_tip2));
			EventBus.getDefault().post(respo);
			return;
		}
		// A missing or non-positive current room gives -3; the room id is checked here but not put
		// into the request.
		if (FenberixLive1.currentRoomId == null
				|| FenberixLive1.currentRoomId <= 0) {
			ChangeRoomModeResp respo = new ChangeRoomModeResp();
			respo.setResult(-3l);
			respo.setMsg(YayaApplication.getContext().getString(R.string.login_room_tip));
			EventBus.getDefault().post(respo);
			return;
		}
		
		// The packet carries only the user id and the new mode.
		ChangeRoomModeReq req = new ChangeRoomModeReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setRoomMode(roomMode);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "changeRoomModeReq ChangeRoomModeReq : " + req);
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 房管设置禁言时间
	 * @param opearatorId  操作人id
	 * @param fenberixId 被操作的用户id
	 * @param gagtime 禁言时间
	 * */
	public static void controlGagReq(Long opearatorId,Long fenberixId,Long gagtime) {
		// The operator id becomes the user id and the target becomes toUserId; there is no
		// validation or logging, and the packet is posted directly.
		ControlGagReq req = new ControlGagReq();
		req.setUserId(opearatorId);
		req.setToUserId(fenberixId);
		req.setGagtime(gagtime);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 房间踢人
	 * @param fenberixId 要被踢人id
	 * @param minute 被踢的时间
	 * @param ext 踢人说明
	 * */
	public static void controlKickReq(Long fenberixId,Long minute,String ext) {
		// Only the target, the duration (as tick) and the reason are set; no operator id is
		// included.
		ControlKickReq req = new ControlKickReq();
		req.setToUserId(fenberixId);
		req.setTick(minute);
		req.setReason(ext);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
                TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 查询用户的表情
	 * @param fenberixId 用户id
	 * */
	public static void getUserMoodsReq(Long fenberixId) {
		// Static and session-free apart from the DeviceInfo app id.
		GetUserMoodsReq req = new GetUserMoodsReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		Logger.debug(TAG, "getUserMoodsReq :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "getUserMoodsReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 新增表情 
	 * @param receiveFenberixId 接收者id
	 * @param roomId 房间id
	 * @param moods 表情
	 * */
	public void addUserMoodsReq(Long receiveFenberixId,Long roomId,Integer moods) {
		// userInfo and its sex are dereferenced without checks, so a logged-in user is required.
		AddUserMoodsReq req = new AddUserMoodsReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setReceiveFenberixId(receiveFenberixId);
		
		// The room id is narrowed with intValue; a null room leaves the field unset, and a value
		// past the int range wraps, e.g. 5000000000 becomes 705032704.
		if(roomId != null){
			req.setRoomId(roomId.intValue());
		}
		req.setMoods(moods);
		// Sender display details go into a MessageExt that is serialized to a JSON string with
		// Gson, unlike sendText, which attaches the object itself.
		MessageExt messageExt = new MessageExt();
		messageExt.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
		messageExt.setMsgContentColor(FenberixLive1.msgContentColor);
		messageExt.setMedalIconUrl(FenberixLive1.medalIconUrl);
		messageExt.setRole(FenberixLive1.role);
		messageExt.setSex(FenberixLive1.userInfo.getSex().byteValue());
		messageExt.setNickname(FenberixLive1.userInfo.getNickName());
		messageExt.setBadgeUrl(FenberixLive1.userInfo.getPersonalMedalIcon());
		req.setExt(new Gson().toJson(messageExt));
		req.setAppId(DeviceInfo.getAppId());
		Logger.debug(TAG, "addUserMoodsReq :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "addUserMoodsReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**查询用户道具数量
	 * @param fenberixId id
	 * */
	public void queryUserPropReq(Long fenberixId) {
		// Takes the user id from the caller and the app id from DeviceInfo, then uses the usual
		// proxy wrapping.
		QueryUserPropReq req = new QueryUserPropReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		
		Logger.info(TAG, "bindCpUserInfoReq BindCpUserInfoReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "bindCpUserInfoReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**使用道具
	 * @param count 使用的数量
	 * @param propId 道具id
	 * @param fenberixId 道具使用者id
	 * @param operatorId 操作者id
	 * @param roomId 房间id
	 * @param time 使用的时间
	 * @param onLiveTxt 飞屏消息
	 * */
	public void usePropReq(Integer count,String propId,Long fenberixId,Long operatorId,Long roomId,Integer time, String onLiveTxt) {
		// Every field comes from the caller, including operator and room, so no session state is
		// read.
		UsePropReq req = new UsePropReq();
		req.setCount(count);
		req.setPropId(propId);
		req.setFenberixId(fenberixId);
		req.setOperatorId(operatorId);
		req.setRoomId(roomId);
		req.setTime(time);
		req.setOnLiveTxt(onLiveTxt);
		Logger.info(TAG, "bindCpUserInfoReq BindCpUserInfoReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId(new Long(req.msgCode));
		esb.setModuleid(new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "bindCpUserInfoReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 查询充值价格列表
	 * */
	public void querySupportPriceListReq() {
		// Works without login: when userInfo is null the user id is simply left out.
		QuerySupportPriceListReq req = new QuerySupportPriceListReq();
		req.setAppId(DeviceInfo.getAppId());
		if (FenberixLive1.userInfo != null) {
			req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		}
		Logger.info(TAG, "querySupportPriceListReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "querySupportPriceListReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 上传用户充值成功的信息到服务器
	 */
	public void rechargeByMsgReportServerReq(Integer code, String msg, String payer,
											 Integer price, String serialNum, String extra) {
		// Like the price list query, the user id is included only when userInfo exists; the
		// remaining fields are copied from the caller.
		RechargeByMsgReportServerReq req = new RechargeByMsgReportServerReq();
		if (FenberixLive1.userInfo != null) {
			req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		}
		req.setAppId(DeviceInfo.getAppId());
		req.setCode(code);
		req.setMsg(msg);
		req.setPayer(payer);
		req.setPrice(price);
		req.setSerialNum(serialNum);
		req.setExtra(extra);
		Logger.info(TAG, "rechargeByMsgReportServerReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "rechargeByMsgReportServerReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 上传用户充值成功的信息到服务器
	 */
	public void rechargeByMsgReportServerReq(Integer code, String msg, String payer,
			 Integer price, String serialNum, String extra, String ext, String remark,
			 String channel, String orderNo, String sign, String notifyUrl,
			 String goodsName, String goodsDesc, String extend) {
		// Same request type and wrapping as the six-argument overload, with the extra order,
		// channel, signature, notify and goods fields also copied.
		RechargeByMsgReportServerReq req = new RechargeByMsgReportServerReq();
		if (FenberixLive1.userInfo != null) {
			req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		}
		req.setAppId(DeviceInfo.getAppId());
		req.setCode(code);
		req.setMsg(msg);
		req.setPayer(payer);
		req.setPrice(price);
		req.setSerialNum(serialNum);
		req.setExtra(extra);
		req.setExt(ext);
		req.setRemark(remark);
		req.setChannel(channel);
		req.setOrderNo(orderNo);
		req.setSign(sign);
		req.setNotifyUrl(notifyUrl);
		req.setGoodsName(goodsName);
		req.setGoodsDesc(goodsDesc);
		req.setExtend(extend);
		Logger.info(TAG, "rechargeByMsgReportServerReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "rechargeByMsgReportServerReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 说话 aac格式
	 * @param data 语音数据
	 * @param voice1 语音类型
	 * */
	public void speakAacReq(byte[] data, Byte voice1) {
		// Checks run in a fixed order and each posts a SpeakAacResp and stops: -1 not logged in,
		// -2 null or empty data, -3 voice below AvMessageTypes.minVoiceType, -4 current room type
		// not 0.
		if (FenberixLive1.userInfo == null
			|| FenberixLive1.userInfo.getFenberixId() == null
			|| FenberixLive1.userInfo.getFenberixId() <= 0) {
			SpeakAacResp resp = new SpeakAacResp();
			resp.setResult(-1l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.please_login_tip));
			EventBus.getDefault().post(resp);
			return;
		}
		
		if (data == null || data.length <= 0) {
			SpeakAacResp resp = new SpeakAacResp();
			resp.setResult(-2l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.can_not_empty_voice_data));
			EventBus.getDefault().post(resp);
			return;
		}

		// voice1 is unboxed, so it must be non-null.
		if (voice1.byteValue() < AvMessageTypes.minVoiceType.byteValue()) {
			SpeakAacResp resp = new SpeakAacResp();
			resp.setResult(-3l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.voice_argument_fail));
			EventBus.getDefault().post(resp);
			return;
		}
		if (FenberixLive1.currentRoomType != 0) {
			SpeakAacResp resp = new SpeakAacResp();
			resp.setResult(-4l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.not_support_upload_voice));
			EventBus.getDefault().post(resp);
			return;
		}

		// Sent as a direct TLV packet with the caller's bytes and voice type.
		SpeakAacReq req = new SpeakAacReq();
		if (FenberixLive1.userInfo != null) {
			req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		}
		req.setData(data);
		req.setVoice(voice1);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "speakAacReq SpeakAacReq : " + req);
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 说话 amr格式
	 * @param data 语音数据
	 * */
	public void speakAmrReq(byte[] data) {
		// No validation: empty or null data is sent as given, and the user id is added only if
		// userInfo exists.
		SpeakAmrReq req = new SpeakAmrReq();
		if (FenberixLive1.userInfo != null) {
			req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		}
		req.setData(data);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "speakAmrReq SpeakAmrReq : " + req);
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 设置房间参数
	 * @param sequenceTime 发言时长   5<=sequenceTime<=3600
	 * */
	public void setRoomParamReq(Long sequenceTime) {
		// Permission index 30 is checked first and gives -1 if missing; then login gives -2, then
		// the current room gives -3.
		if(PowerUtils.getPowerValue(FenberixLive1.powerLists, FenberixLive1.role, 30) == 0){
			SetRoomParamResp resp = new SetRoomParamResp();
			resp.setResult(-1l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.not_permission));
			EventBus.getDefault().post(resp);
			return;
		}
		if (FenberixLive1.userInfo == null
				|| FenberixLive1.userInfo.getFenberixId() == null
				|| FenberixLive1.userInfo.getFenberixId() <= 0) {
			SetRoomParamResp resp = new SetRoomParamResp();
			resp.setResult(-2l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.not_login_tip2));
			EventBus.getDefault().post(resp);
			return;
		}
		
		if (FenberixLive1.currentRoomId == null
				|| FenberixLive1.currentRoomId <= 0) {
			SetRoomParamResp resp = new SetRoomParamResp();
			resp.setResult(-3l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.not_login_room));
			EventBus.getDefault().post(resp);
			return;
		}
		
		// sequenceTime is unboxed, so null is not allowed; the accepted range is 5 to 3600
		// inclusive, so 4 or 3601 are rejected with -3, the same code as the room check, while 5
		// and 3600 pass.
		if (sequenceTime < 5l || sequenceTime > 3600l) {
			SetRoomParamResp resp = new SetRoomParamResp();
			resp.setResult(-3l);
			resp.setMsg(YayaApplication.getContext().getString(R.string.speak_time_tip));
			EventBus.getDefault().post(resp);
			return;
		}
		
		// Only the user id and the speaking time are sent; the checked room id is not included.
		SetRoomParamReq req = new SetRoomParamReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setSequenceTime(sequenceTime);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "setRoomParamReq SetRoomParamReq : " + req);
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 发送私人消息
	 * @param cpId 用户ID
	 * @param data 聊天内容
	 * @param ext2 扩展对象
	 * */
	public void sendPrivateMessageReq(String cpId,byte[] data, byte[] ext2) {
		// Posted without a TLV header or logging, carrying the caller's id string and byte arrays.
		SendPrivateMessageReq req= new SendPrivateMessageReq();
		req.setCp_id(cpId);
		req.setData(data);
		req.setExt2(ext2);
		EventBus.getDefault().post(req);
	}
	/**
	 * 房间更新用户资料
	 * */
	public void roomAsyncModifyUserInfoReq(String nickName) {
		RoomModifyUserInfoReq req = new RoomModifyUserInfoReq();
		// A null nickname falls back to the third-party user name; an empty string is kept as is.
		if (nickName == null) {
			req.setNickName(FenberixLive1.getThirdUserName());
		} else {
			req.setNickName(nickName);
		}
		// Wealth, medal and VIP fields come from FenberixLive1's medal fields rather than from
		// honourInfo as in loginRoom; userInfo and its sex must be non-null.
		UserData data = new UserData();
		data.setHeadUrl(FenberixLive1.userInfo.getIconUrl());
		data.setSignature(FenberixLive1.userInfo.getSignature());
		data.setSex(Long.valueOf(FenberixLive1.userInfo.getSex().byteValue()));
		data.setStar(FenberixLive1.userInfo.getStar());
		data.setWealthName(FenberixLive1.medalName);
		data.setWealth(FenberixLive1.medalGrade);
		data.setWealthBkColor(FenberixLive1.msgContentColor);
		data.setWealthUrl(FenberixLive1.medalIconUrl);
		data.setVipGrade(FenberixLive1.vipLevel);
		data.setPersonalMedalIcon(FenberixLive1.userInfo.getPersonalMedalIcon());
		data.setCpAppid(FenberixLive1.appId);
		req.setUserData(data);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(req), TlvUtil.getMsgCode(req)));
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 发送获取礼物动画地址请求
	 */
	public void queryItemCartoonUrlReq(int itemId) {
		// Connectivity is checked before login, so an offline call posts -3 even when not logged
		// in; both failure responses carry the itemId so they can be matched to the request.
		if(!NetworkUtil2.isNetworkConnected(FenberixLive1.context)) {
			QueryItemCartoonUrlResp resp = new QueryItemCartoonUrlResp();
			resp.setItemId(itemId);
			resp.setResult(-3l);   
			resp.setMsg(YayaApplication.getContext().getString(R.string.network_fail));
			EventBus.getDefault().post(resp);
			return;
		}
		// A missing or non-positive user id gives -2.
		if (FenberixLive1.userInfo == null
				|| FenberixLive1.userInfo.getFenberixId() == null
				|| FenberixLive1.userInfo.getFenberixId() <= 0) {
			QueryItemCartoonUrlResp resp = new QueryItemCartoonUrlResp();
			resp.setItemId(itemId);
			resp.setResult(-2l);   
			resp.setMsg(YayaApplication.getContext().getString(R.string.please_login_tip));
			EventBus.getDefault().post(resp);
			return;
		}
		// The request carries user id, app id, OS type and item id, and is wrapped using subType
		// and typeCode like loginRoomNotify.
		QueryItemCartoonUrlReq req = new QueryItemCartoonUrlReq();
		req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
		req.setAppId(DeviceInfo.getAppId());
		req.setOsType(DeviceInfo.getOsType());
		req.setItemId(itemId);
		Logger.info(TAG, "queryItemCartoonUrlReq QueryItemCartoonUrlReq :" + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.subType));
		esb.setModuleid( new Long(req.typeCode));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryItemCartoonUrlReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 获取历史消息
	 * @param index 请求消息的下标
	 * @param querySize 请求的消息条数
	 * @param roomId 房间号
	 * */
	public static void getChatChannelLastHistory(Long index, Long querySize, Long roomId) {
		Logger.info(TAG, "每隔8秒获取历史记录：index="+index+"querySize="+querySize+" roomId="+roomId);
		// A ProxySccReq addressed by module "QA" and a command string; the uuid is prefixed with
		// "+", while getRoomPeoPleCount uses "-".
		ProxySccReq req = new ProxySccReq();
		req.setMoudle("QA");
		req.setCmdstr("ROOM_MSG_BY_INDEX");
		req.setUuid("+" + UuidUtil.generateUuid());
		
		// index, count and room are copied unchanged into the inner request, which is TLV-encoded
		// into the packet; an encoding failure leaves the packet unset but the request is still
		// posted.
		RoomHistoryMsgReq subReq = new RoomHistoryMsgReq();
		subReq.setCount(querySize);
		subReq.setIndex(index);
		subReq.setRoomid(roomId);
		try {
			req.setPacket(TlvUtil.encodeTlvSignalBody(subReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The expected reply's message code and module tag are taken from the ProxySccResp class.
		req.setRetureMsgCode(TlvUtil.getMsgCode(ProxySccResp.class));
		req.setReturnModuleTag(TlvUtil.getModuleId(ProxySccResp.class));
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), 
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "getChatChannelLastHistory  : " + req);
		EventBus.getDefault().post(req);
	}
	
	

	/**
	 * 获取房间在线人数
	 * @param roomId 房间号
	 */
	public static void getRoomPeoPleCount(Long roomId) {
		// The single room id is wrapped in a one-element list and the token is set to null
		// explicitly.
		GetRoomPeopleCountReq noticeObj = new GetRoomPeopleCountReq();
		ArrayList<Long> roomIds = new ArrayList<Long>();
		roomIds.add(roomId);
		noticeObj.setRoomId(roomIds);
		noticeObj.setToken(null);
		
		// The inner request goes out as JSON: a ComJsonReq with command 30001 is serialized by
		// Gson and sent as UTF-8 bytes. Every Java platform must support UTF-8, so the charset
		// lookup itself does not throw.
		ComJsonReq comJsonReq = new ComJsonReq();
		comJsonReq.setCmd(30001);
		comJsonReq.setObj(noticeObj);
		ProxySccReq req = new ProxySccReq();
		// Routed by module "LB" and command "SESSION"; no reply code is set here, unlike
		// getChatChannelLastHistory.
		req.setMoudle("LB");
		req.setCmdstr("SESSION");
		req.setUuid("-" + UuidUtil.generateUuid());

		String body = new Gson().toJson(comJsonReq);
		try {
			req.setPacket(body.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(),
				TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
        EventBus.getDefault().post(req);
	
	}


	/**
	 * 查询视频分辨率配置
	 * @param fenberixId
	 */
	public static void queryVideoResolutionReq(Long fenberixId) {
		// The phone model comes from Build.MODEL, so the server sees the device model as reported
		// by Android.
		QueryVideoResolutionReq req = new QueryVideoResolutionReq();
		req.setFenberixId(fenberixId);
		req.setPhoneModel(Build.MODEL);
		Logger.info(TAG, "queryVideoResolutionReq : " + req);
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esb.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "queryVideoResolutionReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}


	/**
	 * 打开主播
	 */
	public void openAnchorReq(Long roomId,Long userId) {
		// A direct TLV packet with room and user ids from the caller; no session checks.
		OpenAnchorReq req = new OpenAnchorReq();
		req.setRoomId(roomId);
		req.setUserId(userId);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "openAnchorReq OpenAnchorReq : " + req);
		EventBus.getDefault().post(req);
	}

	/**
	 * 关闭主播
	 */
	public void closeAnchorReq(Long roomId,Long userId) {
		// Mirror of openAnchorReq with the close request type.
		CloseAnchorReq req = new CloseAnchorReq();
		req.setRoomId(roomId);
		req.setUserId(userId);
		req.setHeader(TlvUtil.buildHeader(SeqUtil.getSeqNum(), TlvUtil
				.getModuleId(req), TlvUtil.getMsgCode(req)));
		Logger.info(TAG, "closeAnchorReq CloseAnchorReq : " + req);
		EventBus.getDefault().post(req);
	}

	/**
	 * 查询用户背包
	 * 
	 * @param fenberixId
	 * @param itemType
	 * @param page
	 * @param count
	 */
	public static void queryUserPackageInfoReq(Long fenberixId, String itemType, int page, int count) {
		// page and count are sent as given, and the app id comes from DeviceInfo.
		QueryUserPackageInfoReq req = new QueryUserPackageInfoReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setItemType(itemType);
		req.setPage(page);
		req.setCount(count);
		Logger.debug(TAG, "queryUserPackageInfoReq :" + req);
		// The uuid is generated before the wrapper so the same value goes into it and into
		// TimeoutManager.
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The sequence number is drawn before the TimeoutManager registration and used for the
		// header afterwards; the registration uses a new empty QueryUserPackageInfoResp.
		long seq = SeqUtil.getSeqNum();
		TimeoutManager.onSendTimeout(uuid, new QueryUserPackageInfoResp());
		esb.setHeader(TlvUtil.buildHeader(seq, TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "getUserMoodsReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * 使用背包物品
	 * 
	 * @param fenberixId
	 * @param itemType
	 * @param roomId
	 * @param itemId
	 * @param itemQuantity
	 * @param nickname
	 * @param recevierNickname
	 * @param recevierFenberixId
	 * @param packageId
	 * @param ownerQuantity
	 * @param itemPrice
	 */
	public static void usePackageItemReq(Long fenberixId, String itemType, 
			Long roomId, Long itemId, int itemQuantity, String nickname, 
			String recevierNickname, Long recevierFenberixId, Long packageId,
			int ownerQuantity, int itemPrice){
		// Every field comes from the caller except app id and OS type, which come from DeviceInfo.
		UsePackageItemReq req = new UsePackageItemReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setItemType(itemType);
		req.setRoomId(roomId);
		req.setItemId(itemId);
		req.setItemQuantity(itemQuantity);
		req.setNickname(nickname);
		req.setRecevierNickname(recevierNickname);
		req.setRecevierFenberixId(recevierFenberixId);
		req.setPackageId(packageId);
		req.setOwnerQuantity(ownerQuantity);
		req.setItemPrice(itemPrice);
		req.setOsType(DeviceInfo.getOsType());
		Logger.debug(TAG, "UsePackageItemReq :" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		long seq = SeqUtil.getSeqNum();
		// Registers the uuid with a new UsePackageItemResp before posting, as the package query
		// does.
		TimeoutManager.onSendTimeout(uuid, new UsePackageItemResp());
		esb.setHeader(TlvUtil.buildHeader(seq, TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "getUserMoodsReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}
	
	/**
	 * 购买背包物品
	 */
	public static void userBuyPackageItemReq(Long fenberixId, String itemType, 
			Long roomId, Long itemId, int itemQuantity, String nickname, 
			String recevierNickname, Long recevierFenberixId, Long packageId,
			int ownerQuantity, int itemPrice){
		// Same fields and flow as usePackageItemReq; only the request and the registered response
		// type differ.
		UserBuyPackageItemReq req = new UserBuyPackageItemReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setItemType(itemType);
		req.setRoomId(roomId);
		req.setItemId(itemId);
		req.setItemQuantity(itemQuantity);
		req.setNickname(nickname);
		req.setRecevierNickname(recevierNickname);
		req.setRecevierFenberixId(recevierFenberixId);
		req.setPackageId(packageId);
		req.setOwnerQuantity(ownerQuantity);
		req.setItemPrice(itemPrice);
		req.setOsType(DeviceInfo.getOsType());
		Logger.debug(TAG, "UsePackageItemReq :" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		long seq = SeqUtil.getSeqNum();
		// The TimeoutManager entry here uses a UserBuyPackageItemResp.
		TimeoutManager.onSendTimeout(uuid, new UserBuyPackageItemResp());
		esb.setHeader(TlvUtil.buildHeader(seq, TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		Logger.info(TAG, "getUserMoodsReq ProxyEsbReq :" + esb);
		EventBus.getDefault().post(esb);
	}

	/**
	 * Sends a mini-game push for a room, carrying the sender's display details as given by the
	 * caller, through the proxy wrapper with a TimeoutManager registration.
	 */
	public static void littleGamePushMsgReq(Long fenberixId,String nickname,String iconUrl,Integer gameType
			,Long roomId,Integer charmLevel,String charmUrl,Integer vipLevel,String vipUrl,Integer roleId
			,Byte sex,Integer wealthLevel,String wealthUrl) {
		// Every field, including charm, VIP, role, sex and wealth, comes from the caller; nothing
		// is read from FenberixLive1, and nothing is logged before posting.
		LittleGamePushMsgReq req = new LittleGamePushMsgReq();
		req.setFenberixId(fenberixId);
		req.setNickname(nickname);
		req.setIconUrl(iconUrl);
		req.setGameType(gameType);
		req.setRoomId(roomId);
		req.setCharmLevel(charmLevel);
		req.setCharmUrl(charmUrl);
		req.setVipLevel(vipLevel);
		req.setVipUrl(vipUrl);
		req.setRoleId(roleId);
		req.setSex(sex);
		req.setWealthLevel(wealthLevel);
		req.setWealthUrl(wealthUrl);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId( new Long(req.msgCode));
		esb.setModuleid( new Long(req.moduleId));
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		long seq = SeqUtil.getSeqNum();
		TimeoutManager.onSendTimeout(uuid, new LittleGamePushMsgResp());
		esb.setHeader(TlvUtil.buildHeader(seq, TlvUtil
				.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);
	}

}
