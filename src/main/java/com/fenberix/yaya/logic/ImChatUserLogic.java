/*
 * Builds protocol request objects for login, registration, presence, friend management,
 * point-to-point messages and cloud-history queries, and posts each one to the default EventBus.
 * Requests go out in one of two shapes. User-module requests (register, both login overloads,
 * temporary password, third-party login, user-info query) are TLV-encoded with
 * YayaService.tlvStore and placed in the data field of a ProxyEsbReq wrapper. The other requests
 * are posted directly, each with a header and, in most cases, the message code and module tag of
 * its response class. Some methods first register a placeholder response with TimeoutManager,
 * keyed by a uuid or a sequence number. Every header sequence number comes from
 * TimeProvider.getTime().
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.im.BasicInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMsgGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMsgGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatQueryOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatQueryOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.im.TextInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.UserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterResp;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdReq;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Holds no instance state; the only shared state written is YayaApplication.thirdAuthRequest in
 * loginFromThird. The static synchronized methods all lock ImChatUserLogic.class, so any login or
 * loginFromThird call waits for another one in progress.
 */
public class ImChatUserLogic {
	private static final String TAG = "ImChatUserLogic";

	/**
	 * Posts ProxyEsbCheckTokenReq directly rather than wrapping it in ProxyEsbReq, and registers
	 * no timeout. The return code and tag name ProxyEsbCheckTokenResp as the response type to
	 * expect.
	 */
	public static void checkToken(String tokens, Long yunavId) {

		ProxyEsbCheckTokenReq req = new ProxyEsbCheckTokenReq();
		req.setFenberixId(yunavId);
		req.setToken(tokens);
		req.setRetureMsgCode(TlvUtil.getMsgCode(ProxyEsbCheckTokenResp.class));
		req.setReturnModuleTag(TlvUtil.getModuleId(ProxyEsbCheckTokenResp.class));
		long seqNo = TimeProvider.getTime();
		req.setHeader(TlvUtil.buildHeader(seqNo, TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Log.d(TAG, "checkToken ProxyEsbCheckTokenReq : " + req);
		EventBus.getDefault().post(req);
	}

	
	/**
	 * Fills the registration request from DeviceInfo; only the Context-dependent getters need the
	 * context argument. The OS version is converted to a string before sending.
	 */
	public static void register(Context context) {

		RegisterReq esbReq = new RegisterReq();
		esbReq.setImei(DeviceInfo.getImei(context));
		esbReq.setImsi(DeviceInfo.getImsi(context));
		esbReq.setMac(DeviceInfo.getMac(context));
		esbReq.setFactory(DeviceInfo.getFactory());
		esbReq.setModel(DeviceInfo.getModel());
		esbReq.setAppVersion(DeviceInfo.getAppVersion(context));
		esbReq.setAppId(DeviceInfo.getAppId());
		esbReq.setChannelId(DeviceInfo.getChannelId(context));
		esbReq.setOsType(DeviceInfo.getOsType());
		esbReq.setOsVersion(String.valueOf(DeviceInfo.getOsVersion()));
		Log.d(TAG, "register RegisterReq :" + esbReq);

		ProxyEsbReq req = new ProxyEsbReq();
		// The wrapper's msgId and moduleid are copied from the inner request, so the wrapper
		// records which message its encoded data holds.
		req.setMsgId((long) esbReq.msgCode);
		req.setModuleid((long) esbReq.moduleId);
		req.setUuid(UuidUtil.generateUuid());
		req.setRetureMsgCode(TlvUtil.getMsgCode(RegisterResp.class));
		req.setReturnModuleTag(TlvUtil.getModuleId(RegisterResp.class));
		// If TLV encoding throws, the stack trace is printed and the wrapper is still posted
		// without the encoded body.
		try {
			req.setData(TlvUtil.encodeTlvSignalBody(esbReq,YayaService.tlvStore));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The header uses the wrapper's own module id and message code, not those of the inner
		// RegisterReq.
		req.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		Log.d(TAG, "register ProxyEsbReq :"+req);

		EventBus.getDefault().post(req);
	}

	/**
	 * Unlike register, sets no return code or tag on the wrapper. It registers an empty AuthResp
	 * with TimeoutManager under the wrapper's uuid, so the same uuid links the sent request and
	 * its timeout entry. The flag argument is passed through unchanged and may be null.
	 */
	public static synchronized void login(Context context, Long yunavId, String token,Integer flag) {

		AuthReq el = new AuthReq();
		String yvid = String.valueOf(yunavId);
		// An id whose decimal form is 11 digits starting with '1' is sent as a third-party account
		// string instead of a numeric id. String.valueOf never returns null, and a null yunavId
		// gives "null", which takes the fenberixId branch.
		if(yvid != null && yvid.length() == 11 && yvid.charAt(0) == '1'){
			el.setThirdAccount(yvid);
		}else{
			el.setFenberixId(yunavId);
		}
		el.setPassword(token);
		el.setImei(DeviceInfo.getImei(context));
		el.setImsi(DeviceInfo.getImsi(context));
		el.setMac(DeviceInfo.getMac(context));
		el.setAppId(DeviceInfo.getAppId());
		el.setOsType(DeviceInfo.getOsType());
		el.setAppVersion(DeviceInfo.getAppVersion(context));
		// The network type from NetworkUtil2 is sent in string form, for example 1 becomes "1".
		el.setNetworkType(String.valueOf(NetworkUtil2.getNetworkType(context)));
		el.setChannelId(DeviceInfo.getChannelId(context));
		el.setFlag(flag);


		Log.d(TAG, "login AuthReq :" + el + " channelId:" + DeviceInfo.getChannelId(context));

		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq req = new ProxyEsbReq();
		req.setMsgId((long) el.msgCode);
		req.setModuleid((long) el.moduleId);
		req.setUuid(uuid);
		try {
			req.setData(TlvUtil.encodeTlvSignalBody(el,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		long seqNo = TimeProvider.getTime();
		// The timeout is registered before the header is built and the wrapper is posted, so the
		// entry exists before any reply can arrive.
		TimeoutManager.onSendTimeout(uuid, new AuthResp());

		req.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		EventBus.getDefault().post(req);
	}

	/**
	 * Identical to the flag overload except that the flag is always 0. A change to one overload
	 * needs the same change in the other.
	 */
	public static synchronized void login(Context context, Long yunavId, String token) {

		AuthReq el = new AuthReq();
		String yvid = String.valueOf(yunavId);
		// Same rule as the flag overload: an 11-digit id starting with '1', for example
		// 13800000000, goes into thirdAccount; any other id, including null, goes into fenberixId.
		if(yvid != null && yvid.length() == 11 && yvid.charAt(0) == '1'){
			el.setThirdAccount(yvid);
		}else{
			el.setFenberixId(yunavId);
		}
		el.setPassword(token);
		el.setImei(DeviceInfo.getImei(context));
		el.setImsi(DeviceInfo.getImsi(context));
		el.setMac(DeviceInfo.getMac(context));
		el.setAppId(DeviceInfo.getAppId());
		el.setOsType(DeviceInfo.getOsType());
		el.setAppVersion(DeviceInfo.getAppVersion(context));
		el.setNetworkType(String.valueOf(NetworkUtil2.getNetworkType(context)));
		el.setChannelId(DeviceInfo.getChannelId(context));
		el.setFlag(0);


		Log.d(TAG, "login AuthReq :" + el + " channelId:" + DeviceInfo.getChannelId(context));

		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq req = new ProxyEsbReq();
		req.setMsgId((long) el.msgCode);
		req.setModuleid((long) el.moduleId);
		req.setUuid(uuid);
		try {
			req.setData(TlvUtil.encodeTlvSignalBody(el,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		long seqNo = TimeProvider.getTime();
		TimeoutManager.onSendTimeout(uuid, new AuthResp());

		req.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		EventBus.getDefault().post(req);
	}
	
	/**
	 * Unlike login, takes every identity field from the caller instead of DeviceInfo. It sets a
	 * return code and tag for TempPwdResp and registers no timeout.
	 */
	public static void tempPwdReq(String third_account,String appId,String imsi,String imei,String mc,String osType) {
		TempPwdReq req = new TempPwdReq();
		req.setThirdAccount(third_account);
		req.setAppId(appId);
		req.setImsi(imsi);
		req.setImei(imei);
		req.setMac(mc);
		req.setOsType(osType);
		Log.d(TAG, "tempPwdReq"+req);
		
		long seqNo = TimeProvider.getTime();

		ProxyEsbReq esbReq = new ProxyEsbReq();
		esbReq.setMsgId((long) req.msgCode);
		esbReq.setModuleid((long) req.moduleId);
		esbReq.setUuid(UuidUtil.generateUuid());
		try {
			esbReq.setData(TlvUtil.encodeTlvSignalBody(req,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esbReq.setRetureMsgCode(TlvUtil.getMsgCode(TempPwdResp.class));
		esbReq.setReturnModuleTag(TlvUtil.getModuleId(TempPwdResp.class));

		// The sequence number was read before the wrapper was built, so the header time can be a
		// little earlier than the encoding step.
		esbReq.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(esbReq), TlvUtil.getMsgCode(esbReq)));

		EventBus.getDefault().post(esbReq);
	}
	
	/**
	 * Sends the caller's token through setT, with flag 0, wrapped in ProxyEsbReq with
	 * ThirdAuthResp as the expected return type. No timeout is registered.
	 */
	public static synchronized void loginFromThird(Context context, Long yunavId, String token,String third_id,String third_user_name) {

		ThirdAuthReq tr = new ThirdAuthReq();
		tr.setFenberixId(yunavId);
		tr.setT(token);
		tr.setThirdId(third_id);
		tr.setThirdUserName(third_user_name);

		tr.setImei(DeviceInfo.getImei(context));
		tr.setImsi(DeviceInfo.getImsi(context));
		tr.setMac(DeviceInfo.getMac(context));
		tr.setAppId(DeviceInfo.getAppId());
		tr.setOsType(DeviceInfo.getOsType());
		tr.setNetworkType(String.valueOf(NetworkUtil2.getNetworkType(context)));
		tr.setChannelId(DeviceInfo.getChannelId(context));
		tr.setFlag(0);

		Log.d(TAG, "authReq:" + tr);

		long seqNo = TimeProvider.getTime();

		ProxyEsbReq esbReq = new ProxyEsbReq();
		esbReq.setMsgId((long) tr.msgCode);
		esbReq.setModuleid((long) tr.moduleId);
		esbReq.setUuid(UuidUtil.generateUuid());
		try {
			esbReq.setData(TlvUtil.encodeTlvSignalBody(tr,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esbReq.setRetureMsgCode(TlvUtil.getMsgCode(ThirdAuthResp.class));
		esbReq.setReturnModuleTag(TlvUtil.getModuleId(ThirdAuthResp.class));
		
		// Saves the request in the static YayaApplication.thirdAuthRequest before posting. Each
		// call overwrites it, so it holds only the most recent third-party login request.
		YayaApplication.thirdAuthRequest = tr;

		esbReq.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(esbReq), TlvUtil.getMsgCode(esbReq)));
		EventBus.getDefault().post(esbReq);
	}

	
	/**
	 * Same as the other loginFromThird overload, except the caller's flag is sent instead of 0.
	 */
	public static synchronized void loginFromThird(Context context, Long yunavId, String token,String third_id,String third_user_name,Integer flag) {

		ThirdAuthReq tr = new ThirdAuthReq();
		tr.setFenberixId(yunavId);
		tr.setT(token);
		tr.setThirdId(third_id);
		tr.setThirdUserName(third_user_name);

		tr.setImei(DeviceInfo.getImei(context));
		tr.setImsi(DeviceInfo.getImsi(context));
		tr.setMac(DeviceInfo.getMac(context));
		tr.setAppId(DeviceInfo.getAppId());
		tr.setOsType(DeviceInfo.getOsType());
		tr.setNetworkType(String.valueOf(NetworkUtil2.getNetworkType(context)));
		tr.setChannelId(DeviceInfo.getChannelId(context));
		tr.setFlag(flag);

		Log.d(TAG, "authReq:" + tr);

		long seqNo = TimeProvider.getTime();

		ProxyEsbReq esbReq = new ProxyEsbReq();
		esbReq.setMsgId((long) tr.msgCode);
		esbReq.setModuleid((long) tr.moduleId);
		esbReq.setUuid(UuidUtil.generateUuid());
		try {
			esbReq.setData(TlvUtil.encodeTlvSignalBody(tr,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		esbReq.setRetureMsgCode(TlvUtil.getMsgCode(ThirdAuthResp.class));
		esbReq.setReturnModuleTag(TlvUtil.getModuleId(ThirdAuthResp.class));
		
		YayaApplication.thirdAuthRequest = tr;

		esbReq.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(esbReq), TlvUtil.getMsgCode(esbReq)));
		EventBus.getDefault().post(esbReq);
	}
	
	/**
	 * Sends QueryUserInfoReq inside a ProxyEsbReq wrapper. Like login, it sets no return code and
	 * instead registers an empty QueryUserInfoResp under the wrapper's uuid.
	 */
	public static void queryUserInfoReq(Long fenberixId, Long toYunavId) {
		QueryUserInfoReq pr = new QueryUserInfoReq();
		pr.setFenberixId(fenberixId);
		pr.setToFenberixId(toYunavId);

		Log.d(TAG, "\u67e5\u8be2\u7528\u6237\u8be6\u7ec6\u4fe1\u606f:" + pr);

		long seqNo = TimeProvider.getTime();

		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq esbReq = new ProxyEsbReq();
		esbReq.setMsgId((long) pr.msgCode);
		esbReq.setModuleid((long) pr.moduleId);
		esbReq.setUuid(uuid);
		try {
			esbReq.setData(TlvUtil.encodeTlvSignalBody(pr,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered after encoding, so a failed encode still leaves a timeout entry for a wrapper
		// that goes out without data.
		TimeoutManager.onSendTimeout(uuid, new QueryUserInfoResp());

		esbReq.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(esbReq), TlvUtil.getMsgCode(esbReq)));

		EventBus.getDefault().post(esbReq);

	}
	
	/**
	 * One time value serves three purposes: it is the request's seqNo, the header sequence number,
	 * and, in decimal string form, the TimeoutManager key. For example, 12345 is keyed as "12345".
	 */
	public static void heartbearReq() {
		HeartBeatReq req = new HeartBeatReq();
		Long seqNo = TimeProvider.getTime();
		req.setSeqNo(seqNo);

		TimeoutManager.onSendTimeout(String.valueOf(seqNo), new HeartBeatResp());
		req.setHeader(TlvUtil.buildHeader(seqNo,TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));

		EventBus.getDefault().post(req);
	}


	/**
	 * Posts ImChatOnlineReq directly. The version argument fills both version and app_version, and
	 * imsi goes into the field set by setImis. The request is logged under the tag "TEST" rather
	 * than TAG.
	 */
	public static void onlineRequest(Long userId, int version, int appId,  UserInfo userInfo, String token, byte reconnection,
			String imsi, String manufacturer, String mobile,String terminal_ver,int network,String network_card) {
		
		ImChatOnlineReq realInfo = new ImChatOnlineReq();
		realInfo.setUserId(userId);
		realInfo.setVersion(version);
		realInfo.setAppId(appId);
		realInfo.setUserInfo(userInfo);
		realInfo.setToken(token);
		realInfo.setReconnection(reconnection);
		realInfo.setImis(imsi);
		realInfo.setManufacturer(manufacturer);
		realInfo.setMobile(mobile);
		realInfo.setTerminal_ver(terminal_ver);
		realInfo.setNetwork(network);
		realInfo.setNetwork_card(network_card);
		realInfo.setApp_version(version);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatOnlineResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatOnlineResp.class));
		
		Log.d("TEST","im req:"+realInfo);
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * Carries only the user id, plus the return code and tag for ImChatOfflineResp.
	 */
	public static void offlineRequest(Long userId) {

		ImChatOfflineReq realInfo = new ImChatOfflineReq();
		realInfo.setUserId(userId);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatOfflineResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatOfflineResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);

	}

	/**
	 * Only builds and returns the sender block; it sends nothing. Terminal is fixed at 1. sendTime
	 * comes from System.currentTimeMillis, not TimeProvider. The sex value is converted with
	 * String.valueOf. userInfo must not be null.
	 */
	public static BasicInfo setBasicInfo(QueryUserInfo userInfo) {
		BasicInfo info = new BasicInfo();
		info.setUserId(userInfo.getFenberixId());
		info.setNickName(userInfo.getNickName());
		info.setSex(String.valueOf(userInfo.getSex()));
		info.setHeadIco(userInfo.getIconUrl());
		info.setTerminal((byte)1);
		info.setSendTime(System.currentTimeMillis());
		return info;
	}

	/**
	 * Only builds and returns the message; it sends nothing. The type argument is stored as the
	 * property, while nCode is narrowed to a byte and stored as the type. Values outside -128..127
	 * wrap, so 200 becomes -56.
	 */
	public static TextInfo setTextInfo(BasicInfo basicInfo, long targetId,String msg, byte type, int cmd,int nCode) {
		TextInfo info = new TextInfo();
		info.setSource(basicInfo);
		info.setTargetId(targetId);
		info.setText(msg);
		info.setProperty(type);
		info.setCmd(cmd);
		info.setType((byte)nCode);
		return info;
	}

	/**
	 * The caller's uuid serves as both the unique field and the transport uuid. The placeholder
	 * ImChatP2PResp registered under that uuid carries the targetId. No return code or tag is set.
	 */
	public static void sendMsgP2P(Long targetId, int msgType,TextInfo textInfo, String uuid) {
		ImChatP2PReq p2pReq = new ImChatP2PReq();
		p2pReq.setTargetId(targetId);
		p2pReq.setMsgType(msgType);
		p2pReq.setData(textInfo);
		p2pReq.setUnique(uuid);

		p2pReq.setUuid(uuid);
		ImChatP2PResp resp = new ImChatP2PResp();
		resp.setTargetId(targetId);
		TimeoutManager.onSendTimeout(uuid, resp);
		p2pReq.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(p2pReq), TlvUtil.getMsgCode(p2pReq)));
		EventBus.getDefault().post(p2pReq);
	}
	
	/**
	 * Sets only the target on the request, with no data, msgType or uuid. The timeout entry is
	 * registered with a null key and a response holding the targetId.
	 */
	public static void sendOfflineMsgP2P(Long targetId) {
		ImChatP2PReq baseReq = new ImChatP2PReq();
		baseReq.setTargetId(targetId);
		ImChatP2PResp resp = new ImChatP2PResp();
		resp.setTargetId(targetId);
		TimeoutManager.onSendTimeout(null, resp);
		baseReq.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(baseReq), TlvUtil.getMsgCode(baseReq)));
		EventBus.getDefault().post(baseReq);
	}

	/**
	 * Posts ImChatOperFriendReq directly with ImChatOperFriendResp as the expected return. The act
	 * byte is sent unchanged and no timeout is registered.
	 */
	public static void operFriendRequest(Long userId, Long operId, byte act) {

		ImChatOperFriendReq realInfo = new ImChatOperFriendReq();
		realInfo.setUserId(userId);
		realInfo.setOperId(operId);
		realInfo.setAct(act);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatOperFriendResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatOperFriendResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * Sends the requesting user's id together with the id being queried, and expects
	 * ImChatQueryOnlineResp in return.
	 */
	public static void queryOnlineRequest(Long userId, Long queryId) {

		ImChatQueryOnlineReq realInfo = new ImChatQueryOnlineReq();
		realInfo.setUserId(userId);
		realInfo.setQueryId(queryId);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatQueryOnlineResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatQueryOnlineResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * Takes a primitive long, so unlike the Long-taking methods it cannot receive a null id. The
	 * greeting text goes out with the request.
	 */
	public static void addFriendRequest(long opuserid, String greet) {

		ImChatAddFriendReq realInfo = new ImChatAddFriendReq();
		realInfo.setOpuserid(opuserid);
		realInfo.setGreet(greet);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatAddFriendResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatAddFriendResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * The affirm byte and the greeting are sent together with the other user's id. The expected
	 * return type is ImChatAddFriendAffirmResp.
	 */
	public static void addFriendAffirm(Long opuserid, byte affirm, String greet) {

		ImChatAddFriendAffirmReq realInfo = new ImChatAddFriendAffirmReq();
		realInfo.setOpuserid(opuserid);
		realInfo.setAffirm(affirm);
		realInfo.setGreet(greet);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatAddFriendAffirmResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatAddFriendAffirmResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);

	}

	/**
	 * Sends the friend's id and the tag byte, with no timeout. The expected return type is
	 * ImChatDelFriendResp.
	 */
	public static void deleteFriendRequest(Long delfriend, byte tags) {

		ImChatDelFriendReq realInfo = new ImChatDelFriendReq();
		realInfo.setDelFriend(delfriend);
		realInfo.setTag(tags);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatDelFriendResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatDelFriendResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * Wraps the caller's UserInfo object as it is and sends it with ImChatSetUserInfoResp as the
	 * expected return.
	 */
	public static void setUserInfoRequest(UserInfo userInfo) {
		ImChatSetUserInfoReq realInfo = new ImChatSetUserInfoReq();
		realInfo.setUserinfo(userInfo);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatSetUserInfoResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatSetUserInfoResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * The list of user ids is stored as expandId. The byte array and the offline value are passed
	 * through unchanged.
	 */
	public static void imChatPushUserReq(List<Long> userId, byte[] data, int offline) {
		ImChatPushUserReq realInfo = new ImChatPushUserReq();
		realInfo.setExpandId(userId);
		realInfo.setData(data);
		realInfo.setOffline(offline);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatPushUserResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatPushUserResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * Sends the friend id, group and note together in a single request.
	 */
	public static void setFriendInfoRequest(Long friendId, String group, String note) {

		ImChatSetFriendInfoReq realInfo = new ImChatSetFriendInfoReq();
		realInfo.setFriendId(friendId);
		realInfo.setGroup(group);
		realInfo.setNote(note);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatSetFriendInfoResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatSetFriendInfoResp.class));
		
		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		
		EventBus.getDefault().post(realInfo);
	}

	/**
	 * Both session strings go in one ImChatMsgGetReq. The expected return type is
	 * ImChatMsgGetResp.
	 */
	public static void getSession(String msgSession, String pushSession) {

		ImChatMsgGetReq session = new ImChatMsgGetReq();
		session.setMsg_session(msgSession);
		session.setPush_session(pushSession);

		session.setRetureMsgCode(TlvUtil.getMsgCode(ImChatMsgGetResp.class));
		session.setReturnModuleTag(TlvUtil.getModuleId(ImChatMsgGetResp.class));
		
		session.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(session), TlvUtil.getMsgCode(session)));

		EventBus.getDefault().post(session);
	}

	/**
	 * Sends only the app id, with ImChatSecretaryGetResp as the expected return type.
	 */
	public static void getSecretary(Long appID) {

		ImChatSecretaryGetReq secretary = new ImChatSecretaryGetReq();
		secretary.setAppID(appID);

		secretary.setRetureMsgCode(TlvUtil.getMsgCode(ImChatSecretaryGetResp.class));
		secretary.setReturnModuleTag(TlvUtil.getModuleId(ImChatSecretaryGetResp.class));
		
		secretary.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(secretary), TlvUtil.getMsgCode(secretary)));
		
		EventBus.getDefault().post(secretary);
	}
	

	/**
	 * Sends source, dtime, index, limit and session unchanged, and logs the request before the
	 * header is added. The expected return type is ImChatCloudLimitResp.
	 */
	public static void cloudLimitReq(String source, Long dtime, int index, int limit, String session) {
		ImChatCloudLimitReq realInfo = new ImChatCloudLimitReq();
		realInfo.setSource(source);
		realInfo.setDtime(dtime);
		realInfo.setIndex(index);
		realInfo.setLimit(limit);
		realInfo.setSession(session);

		Log.d(TAG,realInfo.toString());

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatCloudLimitResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatCloudLimitResp.class));

		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		EventBus.getDefault().post(realInfo);
	}


	/**
	 * Mirrors cloudLimitReq but identifies the conversation by a group id instead of a source
	 * string, and does not log.
	 */
	public static void groupCloudLimitReq(Long groupId, Long dtime, int index, int limit, String session) {
		ImChatGroupCloudLimitReq realInfo = new ImChatGroupCloudLimitReq();
		realInfo.setGroupId(groupId);
		realInfo.setDtime(dtime);
		realInfo.setIndex(index);
		realInfo.setLimit(limit);
		realInfo.setSession(session);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatGroupCloudLimitResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatGroupCloudLimitResp.class));

		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		EventBus.getDefault().post(realInfo);
	}


	/**
	 * Sends only the source and index, with ImChatCloudMsgReadResp as the expected return type and
	 * no timeout.
	 */
	public static void cloudMsgReadReq(String source,int index) {
		ImChatCloudMsgReadReq realInfo = new ImChatCloudMsgReadReq();
		realInfo.setSource(source);
		realInfo.setIndex(index);

		realInfo.setRetureMsgCode(TlvUtil.getMsgCode(ImChatCloudMsgReadResp.class));
		realInfo.setReturnModuleTag(TlvUtil.getModuleId(ImChatCloudMsgReadResp.class));

		realInfo.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),TlvUtil.getModuleId(realInfo), TlvUtil.getMsgCode(realInfo)));
		EventBus.getDefault().post(realInfo);
	}


}
