/*
 * Builds gift requests (a game's gift list, one gift's detail, a purchase, the user's own gifts, a
 * keyword search), wraps each in a ProxyEsbReq envelope and posts it on the default EventBus; no
 * reply is read here. Every method follows one order: fill the request, read TimeProvider time,
 * copy the request's moduleId and msgCode into the envelope, TLV-encode the body with
 * YayaService.tlvStore, register the uuid with TimeoutManager alongside an empty response of the
 * matching type, then build the header and post. Only queryGameGift returns a value, and it reads
 * it from state held by PwPropLogic.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.news.BuyGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.news.BuyGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryUserGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryUserGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.SearchGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.news.SearchGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LbLogic {

	/**
	 * 礼包从缓存拿数据
	 */
	public static final long SEQNUM_BY_CACHE = 31456;
	/**
	 * 礼包不从缓存拿数据
	 */
	public static final long SEQNUM_BY_NOCACHE = 31457;

	/**
	 * Returns whatever list PwPropLogic.lbGiftInfos holds when this method returns; nothing here
	 * waits for the reply to the request just posted, so the list may come from an earlier query.
	 */
	public static List<PlayGiftInfo> queryGameGift(long fenberixId, long gameId, int giftPage, int giftPageSize, String belongType, String giftState, String uuid) {
		QueryGameGiftsReq req = new QueryGameGiftsReq();
		req.setFenberixId(fenberixId);
		req.setBelongType(belongType);
		// gameId travels in the request's belongId field.
		req.setBelongId(gameId);
		req.setGiftPage(giftPage);
		req.setGiftPageSize(giftPageSize);
		req.setGiftState(giftState);
		// queryType is set to null explicitly instead of being left at the request class's
		// default.
		req.setQueryType(null);
		// The time is read before encoding and later passed to buildHeader, so the header carries
		// this earlier moment, not the moment of posting.
		long dnsTime = TimeProvider.getTime();

		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId((long) req.msgCode);
		esb.setModuleid((long) req.moduleId);
		esb.setUuid(uuid);
		try {
			// If encoding throws, only the stack trace is printed; the envelope is still
			// registered with TimeoutManager and posted without data set by this call.
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered before the post, keyed by the caller's uuid, so the entry already exists when
		// the request goes out.
		TimeoutManager.onSendTimeout(uuid, new QueryGameGiftsResp());
		// buildHeader reads the module id and message code back from the envelope, so setModuleid
		// and setMsgId must run before this line.
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);
		return PwPropLogic.lbGiftInfos;
	}

	public static void QueryGiftDetail(long fenberixId, long giftCollectId) {
		QueryGiftDetailReq req = new QueryGiftDetailReq();
		req.setFenberixId(fenberixId);
		req.setGiftCollectId(giftCollectId);
		long dnsTime = TimeProvider.getTime();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setMsgId((long) req.msgCode);
		esb.setModuleid((long) req.moduleId);
		// The uuid is generated here and neither returned nor stored, so the caller cannot tie a
		// reply to this call by uuid.
		String uuid = UuidUtil.generateUuid();
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new QueryGiftDetailResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);
	}

	public static void buyLbGift(long fenberixId, Long belongId, long giftCollectId, Context context, String belongType, Integer giftCount,String uuid) {
		// BuyGiftReq alone among these requests is built with the Android Context.
		BuyGiftReq req = new BuyGiftReq(context);
		req.setFenberixId(fenberixId);
		// belongId and giftCount are boxed and are passed through as given, with no null check.
		req.setBelongId(belongId);
		req.setGiftCollectId(giftCollectId);
		req.setBelongType(belongType);
		req.setGiftCount(giftCount);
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
		TimeoutManager.onSendTimeout(uuid, new BuyGiftResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);
	}

	public static void queryUserGifts(long fenberixId, int giftPage, int pageSize) {
		QueryUserGiftsReq req = new QueryUserGiftsReq();
		req.setFenberixId(fenberixId);
		req.setGiftPage(giftPage);
		req.setGiftPageSize(pageSize);
		Log.d(TAG, "queryUserGifts:" + req);
		// A fresh uuid per call, not taken from the caller as in queryGameGift and buyLbGift.
		String uuid = UuidUtil.generateUuid();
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
		TimeoutManager.onSendTimeout(uuid, new QueryUserGiftsResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}
	
	/**
	 * 搜索礼包接口
	 * 
	 * @param fenberixId
	 *            玩家ID
	 * @param keyword
	 *            关键词
	 */
	public static void searchGiftsReq(Long fenberixId, Long belongId, String belongType, int giftPage, int giftPageSize, String keyword) {
		SearchGiftsReq req = new SearchGiftsReq();
		req.setFenberixId(fenberixId);
		req.setBelongId(belongId);
		req.setBelongType(belongType);
		req.setKeyWord(keyword);
		req.setGiftPage(giftPage);
		req.setGiftPageSize(giftPageSize);
		// The gift state is always set to "1" for a search; unlike queryGameGift, the caller
		// cannot choose it.
		req.setGiftState("1");
		// The OS type comes from DeviceInfo, not from a parameter.
		req.setOsType(DeviceInfo.getOsType());
		Log.d(TAG, "SearchGiftsReq:" + req);

		String uuid = UuidUtil.generateUuid();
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
		TimeoutManager.onSendTimeout(uuid, new SearchGiftsResp());
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);
	}

	/**
	 * Declared after the methods that log with it; as a static field it is initialized when the
	 * class loads, before any of them can run.
	 */
	private static final String TAG = LbLogic.class.getSimpleName();

}
