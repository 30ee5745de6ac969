/*
 * Builds and sends the client's user, ranking, wallet, withdrawal, room and purchase requests to
 * the server over the event bus, returning before any reply arrives. Each method fills one
 * protocol request object from its arguments, and for several from DeviceInfo, then wraps it in a
 * ProxyEsbReq. The proxy carries the request's message code and module id, a uuid, the body
 * TLV-encoded with the shared YayaService.tlvStore, and a header built from a TimeProvider
 * timestamp, and is then posted on the default EventBus. Methods differ only in how the reply side
 * is prepared: some put the expected response class's message code and module tag on the proxy,
 * most hand the uuid and an empty response object to TimeoutManager, setUserMat does both and
 * logOut does neither. The uuid comes from the caller in methods with a uuid parameter and from
 * UuidUtil otherwise, and the class keeps no state beyond its log tag.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.room.GetRoomUserListReq;
import com.fenberix.yaya.network.tlv2.protocol.room.GetRoomUserListResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ExchangeProductReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ExchangeProductResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCharmBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserScoreBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserScoreBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetLoginAwardReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetLoginAwardResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserHotInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserHotInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageResp;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserFirstLoginPushReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserFirstLoginPushResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserLogoutReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawResp;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateReq;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPPlanInfo;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 个人信息逻辑类 .
 */
public class UserLogic {

	/**
	 * Tag for all Log.d output from this class.
	 */
	private static final String TAG = "UserLogic";

	/**
	 * 查询热门主播信息
	 * 
	 * @param fenberixId
	 * @param userPage
	 *            3
	 * @param userPageSize
	 *            12
	 * @param uuid
	 */
	public static void queryHotUsersReq(Long fenberixId, Integer userPage, Integer userPageSize, String uuid) {

		// Arguments are copied into the request unchanged; nothing is clamped or null-checked
		// here, so a null page or page size goes into the request as null.
		QueryHotUsersReq req = new QueryHotUsersReq();
		req.setFenberixId(fenberixId);// 用户唯一标示
		req.setUserPage(userPage);// 分页用户列表课程当前页
		req.setUserPageSize(userPageSize);// users:主播列表;1-12

		// The timestamp is taken before encoding and used later for the header, so the header time
		// marks when the request was assembled rather than when it is posted.
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		// Message code and module id come from the request object itself and are converted to long
		// for the proxy; the header further down is built from TlvUtil.getModuleId and getMsgCode
		// of the proxy, after these are set.
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		// The caller's uuid is used as given and is also the key passed to TimeoutManager below,
		// so the caller decides which id this request goes out under.
		proxyReq.setUuid(uuid);
		try {
			// The body is TLV-encoded with the shared YayaService.tlvStore. If encoding throws,
			// the stack trace is printed and the method carries on, so the proxy still gets a
			// header and is posted without data from this call.
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers the uuid with TimeoutManager together with an empty QueryHotUsersResp, before
		// posting; in this variant no expected response code is put on the proxy.
		TimeoutManager.onSendTimeout(uuid, new QueryHotUsersResp());
		// The header is built last, once the proxy's ids and data are in place.
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		// Posting hands the proxy to whichever EventBus subscriber takes ProxyEsbReq; the method
		// returns at once and no reply is returned here.
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 个人主页退出登录
	 * 
	 * @param fenberixId
	 */
	public void logOut(Long fenberixId) {
		// Unlike most senders here this is an instance method, so a UserLogic object is needed to
		// call it. It neither sets return codes on the proxy nor registers with TimeoutManager, so
		// nothing here prepares for a reply.
		UserLogoutReq req = new UserLogoutReq();
		req.setFenberixId(fenberixId);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		// A fresh uuid from UuidUtil is used and is neither stored nor returned.
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 虚拟物品兑换产品
	 * 
	 * @param fenberixId
	 * @param productId
	 *            商品Id
	 * @param count
	 *            数量
	 * @param telephone
	 */
	public static void exchangeProduct(Long fenberixId, Integer productId, Integer count, String telephone) {
		// Count and telephone are forwarded without checks; a zero or negative count goes out as
		// given.
		ExchangeProductReq req = new ExchangeProductReq();
		req.setFenberixId(fenberixId);// 用户Id
		req.setProductId(productId);// 产品Id
		req.setCount(count);// 数量
		req.setTelephone(telephone);// 电话号码

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Instead of a timeout registration, this variant stamps the proxy with the message code
		// and module id of ExchangeProductResp, read from the class through TlvUtil, so the
		// expected reply type is named on the outgoing proxy.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(ExchangeProductResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(ExchangeProductResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询积分兑换的方式的说明
	 * 
	 * @param type
	 *            score 查询积分
	 */
	public static void getScoreIntroduction(String type) {
		// Only the type string is sent; no user id is set on this request.
		GetScoreIntroductionReq req = new GetScoreIntroductionReq();
		req.setType(type);// score 查询积分

		// The whole request is logged through its string form before encoding.
		Log.d(TAG, "getScoreIntroduction:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(GetScoreIntroductionResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(GetScoreIntroductionResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询用户是否绑定定手机号信息
	 * 
	 * @param fenberixId
	 */
	public static void queryFenberixBindInfo(Long fenberixId) {
		// Sends only the user id; the expected reply is named by QueryFenberixBindInfoResp's codes
		// on the proxy, and no timeout is registered.
		QueryFenberixBindInfoReq req = new QueryFenberixBindInfoReq();
		req.setFenberixId(fenberixId);// 平台Id

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryFenberixBindInfoResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryFenberixBindInfoResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询用户特定货币余额
	 * 
	 * @param fenberixId
	 * @param type
	 *            G币:wallet
	 */
	public static void queryUserCurrency(Long fenberixId, List<String> type) {
		// An empty or null list of currency types is not rejected here and goes into the request
		// as passed.
		QueryUserCurrencyReq req = new QueryUserCurrencyReq();
		req.setFenberixId(fenberixId);// 平台Id
		req.setType(type);// G币:wallet

		Log.d(TAG, "queryUserCurrency:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Expected reply is marked with QueryUserCurrencyResp's message code and module tag rather
		// than a TimeoutManager entry.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserCurrencyResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserCurrencyResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询VIP信息
	 * 
	 * @param fenberixId
	 * @param appId
	 *            APP标识
	 */
	public static void queryUserVip(Long fenberixId, String appId) {

		// Besides the two arguments, the query type is fixed below, so every call asks for the
		// same kind of VIP data.
		QueryUserVipReq req = new QueryUserVipReq();
		req.setFenberixId(fenberixId);// 用户的运维ID
		req.setAppId(appId);// APP标识
		// 1-获取VIP图标 获取信息列表
		req.setQueryType("1");

		long time = TimeProvider.getTime();
		// The uuid is generated locally but kept in a variable because it is needed twice, for the
		// proxy and as the TimeoutManager key.
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reply handling uses a TimeoutManager entry with an empty QueryUserVipResp, not return
		// codes on the proxy.
		TimeoutManager.onSendTimeout(uuid, new QueryUserVipResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 用户商品列表
	 * 
	 * @param fenberixId
	 * @param operator
	 *            0:查询可用的商品列表(context不为0) 1:查询所有商品列表 2:查询激活的商品列表
	 * @param appId
	 *            APP标识
	 */
	public static void queryUserMat(Long fenberixId, Long operator, String appId) {

		// operator selects the list kind as documented above and is not checked, so a value
		// outside 0 to 2 is sent unchanged.
		QueryUserMatReq req = new QueryUserMatReq();
		req.setFenberixId(fenberixId);// 用户的云吖ID
		req.setOperator(operator);// 0:查询可用的商品列表(context不为0);1:查询所有商品列表;2:查询激活的商品列表
		req.setAppId(appId);// APP标识

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Expected reply is marked with QueryUserMatResp's codes; a fresh uuid is used and no
		// timeout is registered.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserMatResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserMatResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 设置用户商品信息
	 * 
	 * @param fenberixId
	 * @param appId
	 *            APP标识
	 * @param matId
	 *            商品Id
	 * 
	 */
	public static void setUserMat(Long fenberixId, String appId, String matId) {
		// matId is a string and appId comes from the caller; neither is checked for null or empty.
		SetUserMatReq req = new SetUserMatReq();
		req.setFenberixId(fenberixId); // 用户唯一标示
		req.setAppId(appId);// 应用标识
		req.setMatId(matId);// 商品Id

		long time = TimeProvider.getTime();
		// Kept in a variable because it serves both the proxy and the TimeoutManager call below.
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The only sender in this class that does both: it marks the proxy with SetUserMatResp's
		// message code and module tag and also registers the same uuid with TimeoutManager before
		// posting.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(SetUserMatResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(SetUserMatResp.class));
		TimeoutManager.onSendTimeout(uuid, new SetUserMatResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 用户背包道具列表
	 * 
	 * @param fenberixId
	 * @param appId
	 *            APP标识
	 */
	public void queryUserProp(Long fenberixId, String appId) {

		// Follows the return-code variant with QueryUserPropResp and a fresh uuid; like logOut it
		// is an instance method.
		QueryUserPropReq req = new QueryUserPropReq();
		req.setFenberixId(fenberixId);// 用户的运维ID
		req.setAppId(appId);// APP标识

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserPropResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserPropResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 查询用户的财富榜单
	 * 
	 * @param fenberixId
	 * @param type
	 *            1:日榜; 2:周榜; 3:月榜; 4:周星榜
	 * @param page
	 *            2
	 * @param count
	 *            2
	 * @param appId
	 *            APP标识
	 * @param extra
	 *            未使用
	 * @param uuid
	 */
	public static void queryUserWealthBillboard(Long fenberixId, String type, Integer page, Integer count, String appId,
			String extra, String uuid) {

		// page and count are not checked, so zero or negative values are sent as given; the
		// Javadoc's 2 and 2 are only example values.
		QueryUserWealthBillboardReq req = new QueryUserWealthBillboardReq();
		req.setFenberixId(fenberixId);// 用户的云吖ID
		req.setType(type);// 1:日榜;2:周榜;3:月榜;4:周星榜;
		req.setPage(page);// 当前页数
		req.setCount(count);// 每页显示的数量
		req.setAppId(appId);// APP标识;

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller's uuid keys the TimeoutManager entry with an empty
		// QueryUserWealthBillboardResp, so the caller's id is the one tied to this request.
		TimeoutManager.onSendTimeout(uuid, new QueryUserWealthBillboardResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询气泡热度排行榜
	 * 
	 * @param fenberixId
	 * @param type
	 *            1-日榜,2-周榜
	 * @param page
	 *            2
	 * @param count
	 *            2
	 * @param uuid
	 * */

	public static void queryBubbleHotRankReq(Long fenberixId, String type, Integer page, Integer count, String uuid) {

		// appId is not a parameter here; it is read from DeviceInfo.getAppId at call time, whereas
		// queryChairCharmBillboard takes it from the caller.
		QueryBubbleHotRankReq req = new QueryBubbleHotRankReq();
		req.setType(type);
		req.setPage(page);
		req.setFenberixId(fenberixId);
		req.setCount(count);
		req.setAppId(DeviceInfo.getAppId());

		// Logs the filled request before encoding, so the logged fields are exactly what is handed
		// to the encoder.
		Log.d(TAG, "QueryBubbleHotRankReq:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same reply handling as the wealth board: the caller's uuid with an empty
		// QueryBubbleHotRankResp in TimeoutManager.
		TimeoutManager.onSendTimeout(uuid, new QueryBubbleHotRankResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	};

	/**
	 * 按雅币查询麦上用户排行
	 * 
	 * @param fenberixId
	 * @param type
	 *            1-日榜,2-周榜
	 * @param page
	 *            2
	 * @param count
	 *            2
	 * @param appId
	 *            APP标识
	 * @param extra
	 *            未使用
	 * @param uuid
	 * */
	public static void queryChairCharmBillboard(Long fenberixId, String type, Integer page, Integer count, String appId,
			String extra, String uuid) {

		// Same shape as queryUserWealthBillboard: caller uuid, paging from the arguments without
		// checks, and the request is logged before encoding.
		QueryChairCharmBillboardReq req = new QueryChairCharmBillboardReq();
		req.setFenberixId(fenberixId);
		req.setType(type);
		req.setPage(page);
		req.setCount(count);
		req.setAppId(appId);// APP标识;

		Log.d(TAG, "queryChairCharmBillboard:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty QueryChairCharmBillboardResp under the caller's uuid; no return codes
		// are set on the proxy.
		TimeoutManager.onSendTimeout(uuid, new QueryChairCharmBillboardResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	};

	/**
	 * 查询用户魅力排行oneRankList
	 * 
	 * @param fenberixId
	 * @param type
	 *            1-日榜,2-周榜
	 * @param page
	 *            2
	 * @param count
	 *            2
	 * @param appId
	 *            APP标识
	 * @param uuid
	 * */
	public static void queryUserCharmBillboardReq(Long fenberixId, String type, Integer page, Integer count, String appId, String uuid) {

		// Although it takes a caller uuid, this one does not register with TimeoutManager; the
		// uuid only becomes the proxy's id.
		QueryUserCharmBillboardReq req = new QueryUserCharmBillboardReq();
		req.setFenberixId(fenberixId);// 用户的云吖ID
		req.setType(type);// 1:日榜;2:周榜;
		req.setPage(page);// 当前页数
		req.setCount(count);// 每页显示的数量
		req.setAppId(appId);// APP标识;

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The expected reply is named through QueryUserCharmBillboardResp's message code and
		// module tag instead.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserCharmBillboardResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserCharmBillboardResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询用户的积分榜单
	 * 
	 * @param fenberixId
	 * @param type
	 *            score：个人积分;domon：麦上积分.
	 * @param page
	 *            当前页数
	 * @param pageSize
	 *            每页个数
	 * @param appId
	 *            APP标识
	 */
	public static void queryUserScoreBillboardReq(Long fenberixId, String type, Integer page, Integer pageSize, String appId) {

		// type picks the board as listed in the Javadoc, and the page length goes in through
		// setPageSize rather than setCount as in the other boards.
		QueryUserScoreBillboardReq req = new QueryUserScoreBillboardReq();
		req.setFenberixId(fenberixId);// 用户的云吖ID
		req.setType(type);// 个人积分
		req.setPage(page);// 当前页数
		req.setPageSize(pageSize);// 每页显示的数量
		req.setAppId(appId);// APP标识;

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		// A fresh uuid is used here, unlike the other board queries, which take one from the
		// caller.
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserScoreBillboardResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserCharmBillboardResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 修改用户的基本资料
	 * 
	 * @param context
	 * @param modifyUserInfoReq
	 *            修改资料请求
	 */

	public static void modifyUserInfo(Context context, ModifyUserInfoReq modifyUserInfoReq) {

		// The request arrives already built by the caller, so this method only logs, wraps and
		// sends it; its contents are whatever the caller set.
		Log.d(TAG, "modifyUserInfoReq:" + modifyUserInfoReq);

		ModifyUserInfoResp resp = new ModifyUserInfoResp();
		resp.setResult(AppConstants.CODE_DATA_TIMEOUT);
		resp.setMsg(AppConstants.getErrorMessage(AppConstants.CODE_DATA_TIMEOUT));

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		// Ids are read from the caller's request object, so its msgCode and moduleId decide where
		// the proxy is routed.
		proxyReq.setMsgId((long) modifyUserInfoReq.msgCode);
		proxyReq.setModuleid((long) modifyUserInfoReq.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(modifyUserInfoReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Expected reply is marked with ModifyUserInfoResp's codes; no TimeoutManager entry is
		// made.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(ModifyUserInfoResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(ModifyUserInfoResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询用户基本信息
	 * 
	 * @param fenberixId
	 * @param fenberixIds
	 */

	public static void queryUserInfosReq(Long fenberixId, List<Long> fenberixIds) {

		QueryUserInfosReq req = new QueryUserInfosReq();
		req.setFenberixId(fenberixId);
		// fenberixId identifies the asking user and fenberixIds lists the users looked up. An empty list
		// is sent as is.
		req.setFenberixIds(fenberixIds);

		// Logs the request, including the full id list, before encoding.
		Log.d(TAG, "queryUserInfosReq:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reply is marked with QueryUserInfosResp's codes under a fresh uuid.
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserInfosResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserInfosResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询用户的游戏信息
	 * 
	 * @param fenberixId
	 * @param containGossip
	 *            0表示不装载照片信息，1表示装载照片信息
	 */
	public static void getUserGameList(Context context, String uuid, Long fenberixId, Integer gamePage, Integer gamePageSize, String containGossip) {
		// Fixed log line marking the start of the game-list request; the request itself is logged
		// after encoding.
		Log.d(TAG, "我的游戏请求........");

		QueryUserGameReq req = new QueryUserGameReq();
		req.setFenberixId(fenberixId); // 用户唯一标识
		req.setOtherFenberixId(fenberixId);// 对方的云吖平台用户ID
		req.setGamePage(gamePage); // 游戏列表当前页
		// Negative page sizes are clamped to 0, for example -5 is sent as 0 while 12 stays 12. A
		// null gamePageSize throws NullPointerException while unboxing for the comparison, before
		// anything is posted.
		req.setGamePageSize(gamePageSize < 0 ? 0 : gamePageSize); // 游戏列表个数
		req.setContainGossip(containGossip); // 装载照片信息

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		// The caller's uuid becomes the proxy id, but this method registers no timeout; the reply
		// is marked through QueryUserGameResp's codes below.
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after encoding, so the request is logged even when encoding failed.
		Log.d(TAG, "queryGameTroopsReq:" + req);

		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserGameResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserGameResp.class));
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 修改用户的密码
	 * 
	 * @param context
	 * @param oldPassword
	 *            未使用
	 * @param newPassword
	 * @param fenberixId
	 *            为空时不设置
	 */
	public static void modifyUserPwd(Context context, String oldPassword, String newPassword, Long fenberixId) {

		ModifyPwdReq req = new ModifyPwdReq();

		// When fenberixId is null the field is left unset rather than set to null.
		if (fenberixId != null) {
			req.setFenberixId(fenberixId);
		}

		// Only the new password is placed in the request.
		req.setNewPassword(newPassword);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty ModifyPwdResp under the locally generated uuid before the proxy is
		// posted.
		TimeoutManager.onSendTimeout(uuid, new ModifyPwdResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 我关注的用户列表
	 * 
	 * @param fenberixId
	 * @param userPage
	 * @param userPageSize
	 * @param uuid
	 */
	public static void queryFocusUsers(Long fenberixId, Integer userPage, Integer userPageSize, String uuid) {
		// userPage and userPageSize are passed through as given.
		QueryFocusUsersReq req = new QueryFocusUsersReq();
		req.setFenberixId(fenberixId); // 用户唯一标识
		req.setUserPage(userPage); // 好友列表当前页
		req.setUserPageSize(userPageSize); // 好友列表个数

		// Fixed log line; the request contents are not logged here.
		Log.d(TAG, "我关注的用户列表........");

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller's uuid is the TimeoutManager key, paired with an empty QueryFocusUsersResp.
		TimeoutManager.onSendTimeout(uuid, new QueryFocusUsersResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 呀币兑换
	 * 
	 * @param fenberixId
	 * @param toType
	 *            G币:wallet
	 * @param type
	 *            0
	 * @param value
	 *            1
	 */
	public static void exchangeCurrencyReq(Long fenberixId, String toType, String type, Long value) {
		// toType, type and value pass through unchecked, so a zero or negative value is sent as
		// given.
		ExchangeCurrencyReq req = new ExchangeCurrencyReq();
		req.setFenberixId(fenberixId); // 用户唯一标识
		req.setToType(toType); // 兑换成wallet
		req.setType(type);
		req.setValue(value); // 成交金额

		Log.d(TAG, "呀币兑换........");

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		// The uuid is generated here, after the ids are set; it only has to exist before setUuid
		// and the TimeoutManager call.
		String uuid = UuidUtil.generateUuid();
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new ExchangeCurrencyResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询用户信息列表
	 * 
	 * @param fenberixId
	 * @param keyword
	 * @param userPage
	 * @param userPageSize
	 */
	public static void searchUsersReq(Long fenberixId, String keyword, Integer userPage, Integer userPageSize) {
		// keyword is forwarded unchanged; an empty or null keyword is not filtered here.
		SearchUsersReq req = new SearchUsersReq();
		req.setFenberixId(fenberixId); // 用户唯一标识
		req.setKeyword(keyword); // 搜索关键字
		req.setUserPage(userPage); // 搜索用户列表当前页
		req.setUserPageSize(userPageSize); // 搜索用户列表个数

		// There is no time variable in this method; the header time is read when the header
		// is built.
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty SearchUsersResp under the fresh uuid before the header is built and
		// the proxy posted.
		TimeoutManager.onSendTimeout(uuid, new SearchUsersResp());
		proxyReq.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 签到金币请求信息logAward Integer 金币数 continueDays Integer 连续签到天数 signList list 签到数组
	 * 
	 * @param fenberixId
	 */
	public static void getLoginAwardReq(Context context, Long fenberixId) {

		// The only request here built with the context passed to its constructor; every other
		// request type uses a no-argument constructor. Only the user id is set afterwards.
		GetLoginAwardReq req = new GetLoginAwardReq(context);
		req.setFenberixId(fenberixId);

		Log.d(TAG, "签到:" + req);

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(GetLoginAwardResp.class));
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(GetLoginAwardResp.class));
		// As in searchUsersReq, time is read while building the header, and the reply is marked
		// with GetLoginAwardResp's codes rather than a timeout entry.
		proxyReq.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * queryRoomVipListReq贵宾查询
	 * 
	 * @param fenberixId
	 * @param roomId
	 * @param page
	 * @param pageSize
	 */
	public static void queryRoomVipListReq(Long fenberixId, Long roomId, Integer page, Integer pageSize) {
		// Sends a room-consumers query with queryType fixed to "all" and paging from the
		// arguments, which are not checked.
		QueryRoomConsumersReq req = new QueryRoomConsumersReq();
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		req.setPage(page);
		req.setPageSize(pageSize);
		req.setQueryType("all");

		Log.d(TAG, "QueryRoomConsumersReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty QueryRoomConsumersResp under a fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new QueryRoomConsumersResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 用户反馈
	 */
	public static void userFeedbackReq(Long fenberixId, String content, String sloganUrl, Integer sloganDuration, List<String> iconUrls, String type,
			String ext, long chairId, long roomId) {
		// chairId and roomId are primitive longs, so they cannot be null, while the boxed and list
		// arguments can. The content argument goes in through setContect, and appId comes from
		// DeviceInfo.
		UserFeedbackReq req = new UserFeedbackReq();
		req.setFenberixId(fenberixId);
		req.setContect(content);
		req.setSloganUrl(sloganUrl);
		req.setSloganDuration(sloganDuration);
		req.setIconUrls(iconUrls);
		req.setType(type);
		req.setExt(ext);
		req.setChairId(chairId);
		req.setRoomId(roomId);
		req.setAppId(DeviceInfo.getAppId());

		// Logs the whole feedback request, icon URL list included, before encoding.
		Log.d(TAG, "userFeedbackReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty UserFeedbackResp under the fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new UserFeedbackResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 查询手机是否绑定
	 * 
	 * @param phone
	 * @param area
	 */
	public static void queryPhoneBindInfoReq(String phone, String area) {

		// Takes no user id; only phone and area are sent, both as given.
		QueryPhoneBindInfoReq req = new QueryPhoneBindInfoReq();
		req.setPhone(phone);
		req.setArea(area);

		Log.d(TAG, "queryPhoneBindInfoReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty QueryPhoneBindInfoResp under a locally generated uuid.
		TimeoutManager.onSendTimeout(uuid, new QueryPhoneBindInfoResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * Asks for the withdrawal amount list for one user, with appId read from DeviceInfo. The
	 * caller's uuid is both the proxy id and the TimeoutManager key, paired with an empty
	 * GetWithdrawMoneyListResp.
	 */
	public static void queryGetWithdrawMoneyListAction(Long fenberixId, String uuid) {

		GetWithdrawMoneyListReq req = new GetWithdrawMoneyListReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());

		Log.d(TAG, "GetWithdrawMoneyListReq:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new GetWithdrawMoneyListResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * Sends a UserWithdrawReq with type "1" and only the amount, without account, phone or SMS
	 * code; userWithdrawAction sends the same request type with type "2" and those details.
	 * applyMoney is a string and is neither parsed nor range-checked here.
	 */
	public static void userWithdrawAuthAction(Long fenberixId, String uuid, String applyMoney) {
		UserWithdrawReq req = new UserWithdrawReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setApplyMoney(applyMoney);
		req.setType("1");

		Log.d(TAG, "GetWithdrawMoneyListReq:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses the same response type, UserWithdrawResp, as userWithdrawAction, keyed by the
		// caller's uuid.
		TimeoutManager.onSendTimeout(uuid, new UserWithdrawResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * Full withdrawal request with type "2", account type and area fixed in the body, plus the
	 * caller's account name, account, phone and SMS code. The caller's uuid keys an empty
	 * UserWithdrawResp in TimeoutManager.
	 */
	public static void userWithdrawAction(Long fenberixId, String uuid, String applyMoney, String accountName, String account, String phone, String smsCode) {
		UserWithdrawReq req = new UserWithdrawReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setApplyMoney(applyMoney);
		req.setType("2");
		// 0-微信,1-支付宝

		req.setAccountType("1");
		req.setAccountName(accountName);
		req.setAccount(account);
		// Area is fixed rather than taken from the caller, so every withdrawal is sent with the
		// same area value.
		req.setArea("86");
		req.setPhone(phone);
		req.setSmsCode(smsCode);

		// 请求中含账号与短信验证码，不写入日志
		Log.d(TAG, "GetWithdrawMoneyListReq");

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new UserWithdrawResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 获取验证码
	 * 
	 * @param fenberixId
	 * @param phone
	 * @param uuid
	 */
	public static void getCodeAction(Long fenberixId, String phone, String uuid) {

		// Requests an SMS code for a phone, with the area fixed and appId from DeviceInfo.
		GetPhoneAuthCodeReq req = new GetPhoneAuthCodeReq();

		req.setFenberixId(fenberixId);
		req.setPhone(phone);
		req.setArea("86");
		req.setAppId(DeviceInfo.getAppId());

		Log.d(TAG, "GetPhoneAuthCodeReq=" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty GetPhoneAuthCodeResp under the caller's uuid.
		TimeoutManager.onSendTimeout(uuid, new GetPhoneAuthCodeResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 获取提现历史记录
	 * 
	 * @param fenberixId
	 * @param uuid
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void userWithdrawHistoryAction(Long fenberixId, String uuid, int pageIndex, int pageSize) {

		// pageIndex and pageSize are primitive ints, so zero and negative values are possible but
		// null is not; both are sent unchanged.
		QueryUserWithdrawHistoryReq req = new QueryUserWithdrawHistoryReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);

		Log.d(TAG, "GetWithdrawMoneyHistory:" + req);

		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty QueryUserWithdrawHistoryResp under the caller's uuid.
		TimeoutManager.onSendTimeout(uuid, new QueryUserWithdrawHistoryResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询自己粉丝数和主播粉丝数
	 * 
	 * @param chairId
	 */
	public static void queryUserHotInfoReq(Long chairId) {

		// Identified by chair id only, with no user id; appId comes from DeviceInfo.
		QueryUserHotInfoReq req = new QueryUserHotInfoReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setChairId(chairId);

		Log.d(TAG, "queryUserHotInfoReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty QueryUserHotInfoResp under a fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new QueryUserHotInfoResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 查询房间用户列表
	 * 
	 * @param appId
	 * @param roomId
	 * @param pageIndex
	 * @param pageSize
	 * @param queryType
	 */
	public static void queryRoomUserInfo(String appId, Long roomId, Integer pageIndex, Integer pageSize, Integer queryType) {

		// All five fields come from the caller, appId included; queryType is an Integer here,
		// whereas queryRoomVipListReq sends a string query type.
		GetRoomUserListReq req = new GetRoomUserListReq();

		req.setAppId(appId);
		req.setRoomId(roomId);
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		req.setQueryType(queryType);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registers an empty GetRoomUserListResp under a fresh uuid before posting.
		TimeoutManager.onSendTimeout(uuid, new GetRoomUserListResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);

	}

	/**
	 * 房间进出
	 * 
	 * @param appId
	 *            APP标识
	 * @param fenberixId
	 *            用户的平台ID
	 * @param roomId
	 *            房间号
	 * @param inout
	 *            0-退出，1-进入
	 * @param userIcon
	 *            用户的头像
	 * @param type
	 */
	public static void setUserInOutRoom(String appId, Long fenberixId, Long roomId, Integer inout, String userIcon, String type) {
		// One call serves both entering and leaving, chosen by inout, which is not validated, so a
		// value other than 0 or 1 is sent as given.
		SetUserInOutRoomReq req = new SetUserInOutRoomReq();
		req.setAppId(appId);
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		req.setInout(inout);
		req.setUserIcon(userIcon);
		req.setType(type);

		long time = TimeProvider.getTime();

		// Logs the full request before the uuid is made and the body is encoded.
		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new SetUserInOutRoomResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 用户行为验证请求
	 * 
	 * @param fenberixId
	 * @param actionType
	 */
	public static void verifyActionStateReq(Long fenberixId, String actionType) {
		// actionType is passed through as given, and appId is read from DeviceInfo.
		VerifyActionStateReq req = new VerifyActionStateReq();
		req.setFenberixId(fenberixId);
		req.setActionType(actionType);
		req.setAppId(DeviceInfo.getAppId());

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty VerifyActionStateResp under the fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new VerifyActionStateResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 首次登陆推动礼包
	 * 
	 * @param fenberixId
	 */
	public static void userFirstLoginPushReq(Long fenberixId) {
		// Sends the user id with DeviceInfo's appId and registers an empty UserFirstLoginPushResp
		// under a fresh uuid.
		UserFirstLoginPushReq req = new UserFirstLoginPushReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new UserFirstLoginPushResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 领取指定的礼包
	 * 
	 * @param fenberixId
	 */
	public static void userRewardLoginPackageReq(Long fenberixId) {
		// Sends only the user id, with no appId, unlike userFirstLoginPushReq, which also sets
		// DeviceInfo's appId.
		RewardLoginPackageReq req = new RewardLoginPackageReq();
		req.setFenberixId(fenberixId);

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new RewardLoginPackageResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 用户买喇叭请求
	 * 
	 * @param context
	 * @param info
	 *            商品信息
	 * @param nickname
	 *            昵称
	 * @param message
	 *            喇叭消息内容
	 */
	public static void buyHornReq(Context context, GiftInfo info, Long fenberixId, Long roomId, String nickname, String message) {
		// info is read directly, so a null GiftInfo throws NullPointerException while the request
		// is filled, before any proxy is built or posted.
		BuyHornReq req = new BuyHornReq();

		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		req.setNickname(nickname);
		// Goods id and version are turned into strings with String.valueOf, for example an id of
		// 42 becomes "42". Name, type, price and currency type are copied as they are.
		req.setGoodsId(String.valueOf(info.getId()));
		req.setGoodsName(info.getName());
		req.setGoodsType(info.getType());
		req.setGoodsVersion(String.valueOf(info.getVersionId()));
		req.setGoodsPrice(info.getPrice());
		req.setCurrencyType(info.getCurrencyType());
		req.setMessage(message);

		// Device details are read from DeviceInfo on every call, most of them through the passed
		// context.
		req.setOsType(DeviceInfo.getOsType());
		req.setModel(DeviceInfo.getModel());
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty BuyHornResp under a fresh uuid before posting.
		TimeoutManager.onSendTimeout(uuid, new BuyHornResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 头像买气泡
	 * 
	 * @param context
	 * @param info
	 *            商品信息
	 */
	public static void buyMatReq(Context context, GiftInfo info, Long fenberixId, String nickName, String headUrl) {
		// Unlike buyHornReq there is no room or message; the sender's icon URL and the gift's
		// validTime are added instead.
		BuyMatReq req = new BuyMatReq();
		req.setFenberixId(fenberixId);
		req.setNickname(nickName);
		req.setIconUrl(headUrl);

		req.setValidTime(info.getValidTime());

		req.setGoodsId(String.valueOf(info.getId()));
		req.setGoodsName(info.getName());
		req.setGoodsType(info.getType());
		req.setGoodsVersion(String.valueOf(info.getVersionId()));
		req.setGoodsPrice(info.getPrice());
		req.setCurrencyType(info.getCurrencyType());

		// Same device fields as the horn purchase, read through the passed context where
		// DeviceInfo needs one.
		req.setOsType(DeviceInfo.getOsType());
		req.setModel(DeviceInfo.getModel());
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new BuyMatResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 买贵宾VIP
	 * 
	 * @param context
	 * @param info
	 *            VIP套餐信息
	 */
	public static void buyVipReq(Context context, Long vipId, QueryVIPPlanInfo info, String operateType, String nickName, Long fenberixId) {
		// vipId comes separately from the plan info. Plan id, price taken from getPlanPrice, and
		// check code are copied from the QueryVIPPlanInfo, so a null info throws before anything
		// is sent.
		BuyVipReq req = new BuyVipReq();
		req.setFenberixId(fenberixId);
		req.setNickName(nickName);
		req.setOperateType(operateType);

		req.setVipId(vipId);
		req.setPlanId(info.getPlanId());
		req.setPrice(info.getPlanPrice());
		req.setCheckCode(info.getCheckCode());

		req.setOsType(DeviceInfo.getOsType());
		req.setModel(DeviceInfo.getModel());
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty BuyVipResp under a fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new BuyVipResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 买礼品
	 * 
	 * @param context
	 * @param info
	 *            商品信息
	 * @param nickname
	 *            昵称
	 * @param iconUrl
	 *            头像地址
	 */
	public static void buyGiftItemReq(Context context, GiftInfo info, Long roomId, Long fenberixId, String nickname, String iconUrl, Long recevierFenberixId,
			String recevierNickname, Integer goodsItems, Integer buyType) {
		// Sends a GiveItemReq that carries both sender and receiver, with goodsItems and buyType
		// passed through unchecked.
		GiveItemReq req = new GiveItemReq();
		req.setFenberixId(fenberixId);
		req.setNickname(nickname);
		req.setIconUrl(iconUrl);

		req.setRecevierNickname(recevierNickname);
		req.setRecevierFenberixId(recevierFenberixId);

		req.setGoodsItems(goodsItems);
		req.setRoomId(roomId);

		req.setGoodsId(String.valueOf(info.getId()));
		req.setGoodsName(info.getName());
		req.setGoodsType(info.getType());
		req.setGoodsVersion(String.valueOf(info.getVersionId()));
		req.setGoodsPrice(info.getPrice());
		req.setCurrencyType(info.getCurrencyType());
		// chatPicUrl is filled from the gift's own icon URL, not from the iconUrl argument, which
		// is the sender's icon.
		req.setChatPicUrl(info.getIconUrl());

		req.setOsType(DeviceInfo.getOsType());
		req.setModel(DeviceInfo.getModel());
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));

		req.setBuyType(buyType);

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty GiveItemResp under a fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new GiveItemResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 用户触发道具请求
	 * 
	 * @param context
	 * @param info
	 *            背包道具信息
	 * @param nickname
	 *            昵称
	 * @param headUrl
	 *            头像地址
	 */
	public static void userPackageItemReq(Context context, PackageUserInfo info, Long roomId, Long fenberixId, String nickname, String headUrl, Long recevierFenberixId,
			String recevierNickname, Integer itemQuantity) {
		// Uses an item from the backpack entry in info, sent to the given receiver in the given
		// room.
		UsePackageItemReq req = new UsePackageItemReq();
		req.setFenberixId(fenberixId);
		req.setNickname(nickname);
		req.setHeadUrl(headUrl);

		req.setRecevierFenberixId(recevierFenberixId);
		req.setRecevierNickname(recevierNickname);
		req.setRoomId(roomId);

		req.setItemId(info.getItemId());
		req.setItemType(info.getItemType());
		// itemQuantity here is the argument, the amount to use, not the count stored in info.
		req.setItemQuantity(itemQuantity);

		req.setPackageId(info.getPackageId());
		req.setItemPrice(info.getItemPrice());

		// ownerQuantity carries info's itemQuantity. For example, using 3 from an entry whose
		// getItemQuantity is 10 sends itemQuantity 3 and ownerQuantity 10.
		req.setOwnerQuantity(info.getItemQuantity());

		req.setOsType(DeviceInfo.getOsType());
		req.setModel(DeviceInfo.getModel());
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));

		long time = TimeProvider.getTime();

		Log.d(TAG, "req:" + req);
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers an empty UsePackageItemResp under a fresh uuid before posting.
		TimeoutManager.onSendTimeout(uuid, new UsePackageItemResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}
}
