/*
 * Sends home-page live requests (show list by query type, headline rooms, recommended follows,
 * batch follow, combined search, VIP prompt and detail, anchor dynamic info), each TLV-encoded
 * into a ProxyEsbReq and posted on the default EventBus. Every method except queryShowDynamicInfo
 * registers its uuid with TimeoutManager using an empty response object before building the
 * header; queryShowDynamicInfo instead records the expected response's module id and message code
 * on the envelope and registers no timeout. Several requests are stamped with app id, channel id
 * or OS type from DeviceInfo rather than from parameters. Methods with a uuid parameter use it
 * unchanged; the rest generate one the caller never sees.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.AchieveShowDynamicInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.AchieveShowDynamicInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.GetVipDetailInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.GetVipDetailInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendBuyReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.VipRecommendBuyResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 首页直播相关的服务请求
 */
public class LivePageOfLogic {
	private static final String TAG = LivePageOfLogic.class.getSimpleName();

	/**
	 * 按查询类型查询直播房间列表
	 * 
	 * @param fenberixId
	 *            玩家ID
	 * @param queryType
	 *            查询类型
	 * @param pageIndex
	 *            页的索引
	 * @param pageSize
	 *            每页数目
	 */
	public static void QueryUserShowInfo(Long fenberixId, int queryType, int pageIndex, int pageSize, String uuid) {
		QueryUserShowReq req = new QueryUserShowReq();
		req.setFenberixId(fenberixId);
		req.setQueryType(queryType);
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		// The app id comes from DeviceInfo; the channel id is looked up with the application-wide
		// context from YayaApplication, not with a caller's context.
		req.setAppId(DeviceInfo.getAppId());
		req.setChannelId(DeviceInfo.getChannelId(YayaApplication.getContext()));
		// Logged at info level through the request's toString, before the time is read.
		Log.i(TAG, "QueryUserShowInfo=" + req);
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();

		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		// The caller's uuid keys both the envelope and the timeout entry, so the caller can match
		// the reply to this query.
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The placeholder is built with the same queryType, so it carries the type this request
		// asked for; every other method here passes a response built with no arguments.
		TimeoutManager.onSendTimeout(uuid, new QueryUserShowResp(queryType));

		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 获取头条房间接口
	 */
	public static void queryHeadlineRoomReq(Long fenberixId, String uuid) {
		QueryHeadlineRoomReq req = new QueryHeadlineRoomReq();
		// The OS type is read from DeviceInfo here, whereas queryFirstPageVipInfo takes it from
		// its caller.
		req.setOsType(DeviceInfo.getOsType());
		req.setFenberixId(fenberixId);
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new QueryHeadlineRoomResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 查询直播间推荐关注房间列表
	 * 
	 * @param fenberixId
	 *            玩家ID
	 * @param pageIndex
	 *            页的索引
	 * @param pageSize
	 *            每页数目
	 */
	public static void QueryUserRecommentdShowInfo(Long fenberixId, int pageIndex, int pageSize, String type) {
		RecommendUserFocusReq req = new RecommendUserFocusReq();
		req.setPageIndex(pageIndex);
		req.setFenberixId(fenberixId);
		req.setPageSize(pageSize);
		// App id comes from DeviceInfo, while type is a caller string forwarded without checks.
		req.setAppId(DeviceInfo.getAppId());
		req.setType(type);
		long dnsTime = TimeProvider.getTime();

		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);

		// The uuid is generated after the request is filled and is not returned, so the caller
		// cannot match a reply to this call by uuid.
		String uuid = UuidUtil.generateUuid();
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new RecommendUserFocusResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 关注接口
	 * 
	 * @param fenberixId
	 *            玩家ID
	 * @param focus
	 *            关注类型
	 * @param toFenberixIds
	 *            被关注玩家的ID列表
	 */
	public static void attentionHandle(Long fenberixId, String focus, List<Long> toFenberixIds, String uuid) {
		BatchFocusUserReq req = new BatchFocusUserReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setFocus(focus);
		// The id list and the focus string are handed over as given; an empty or null list is not
		// filtered here.
		req.setToFenberixIds(toFenberixIds);
		// Logged at info level with the full request, including the target id list.
		Log.i(TAG, "attentionHandle=" + req);

		long dnsTime = TimeProvider.getTime();

		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new BatchFocusUserResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 搜索房间和频道(服务请求)
	 * 
	 * @param fenberixId
	 *            玩家id
	 * @param keyword
	 *            搜索关键字
	 * @param searchType
	 *            搜索类型
	 */
	public static void queryLivesRoomsInfo(Long fenberixId, String keyword, int pageIndex, int pageSize, int searchType, String uuid) {
		SearchAllReq req = new SearchAllReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		req.setSearchType(searchType);
		req.setKeyword(keyword);
		// Like QueryUserShowInfo, the search carries the channel id resolved through the
		// application context.
		req.setChannelId(DeviceInfo.getChannelId(YayaApplication.getContext()));
		// Logged under a literal tag instead of TAG, so these lines do not appear under the
		// class's own tag.
		Log.i("serachReq:    ", req.toString());
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();

		esb.setMsgId((long) req.msgCode);
		esb.setModuleid((long) req.moduleId);
		esb.setUuid(uuid);

		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new SearchAllResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 推荐购买的首页VIP提示
	 */
	public static void queryFirstPageVipInfo(Long fenberixId, String osType, String uuid) {
		RecommendBuyReq req = new RecommendBuyReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		// osType comes from the caller, not from DeviceInfo as in queryHeadlineRoomReq.
		req.setOsType(osType);
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();

		esb.setMsgId((long) req.msgCode);
		esb.setModuleid((long) req.moduleId);
		// The caller's uuid keys both the envelope and the timeout entry registered below.
		esb.setUuid(uuid);

		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout placeholder is a VipRecommendBuyResp, the response type this code pairs with
		// RecommendBuyReq.
		TimeoutManager.onSendTimeout(uuid, new VipRecommendBuyResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * vip详细资料
	 * 
	 * @param vipId
	 *            VIP的ID
	 * @param planId
	 *            方案ID
	 */
	public static void queryVipBuyInfoReq(Long vipId, Long planId) {
		// No fenberixId is set on this request, only the app id, the vip id and the plan id.
		GetVipDetailInfoReq req = new GetVipDetailInfoReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setVipId(vipId);
		req.setPlanId(planId);
		// Logged through Logger under the literal tag FirstPageVipAlert, not under TAG.
		Logger.info("FirstPageVipAlert", ": " + req);
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId((long) req.msgCode);
		esb.setModuleid((long) req.moduleId);
		// The uuid is generated here and not returned, so only this method knows the key of its
		// timeout entry.
		String uuid = UuidUtil.generateUuid();
		esb.setUuid(uuid);

		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		TimeoutManager.onSendTimeout(uuid, new GetVipDetailInfoResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 秀场主播动态信息
	 * 
	 * @param transationIds
	 *            ID集合
	 */
	public static void queryShowDynamicInfo(List<String> transationIds) {
		AchieveShowDynamicInfoReq req = new AchieveShowDynamicInfoReq();
		// The id list is forwarded as given; an empty or null list is not checked here.
		req.setTransationIds(transationIds);
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// Logged at debug level through Logger, after the time is read.
		Logger.debug(TAG, "queryShowDynamicInfo: " + req); // 打印请求数据
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		// The uuid is generated inline and not kept, and unlike the other methods here no
		// TimeoutManager entry is registered for it.
		esb.setUuid(UuidUtil.generateUuid());
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 接收esb的协议类型
		esb.setReturnModuleTag(TlvUtil.getModuleId(AchieveShowDynamicInfoResp.class));
		// The expected reply is identified by the module id and message code read from
		// AchieveShowDynamicInfoResp.
		esb.setRetureMsgCode(TlvUtil.getMsgCode(AchieveShowDynamicInfoResp.class));
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		// Posted only after the header is built from the module id and message code set above.
		EventBus.getDefault().post(esb);

	}
}
