/*
 * Sends score-gift requests, either buying a gift with points or querying a page of such gifts,
 * and keeps a static list of score gifts for lookup by id. Each request packet is filled in and
 * wrapped in a ProxyEsbReq whose message and module ids come from the packet. The envelope gets a
 * fresh uuid and a TLV-encoded body, is registered with TimeoutManager under that uuid, and is
 * posted on the default EventBus; replies are not handled here.
 */
package com.fenberix.yaya.logic;

import android.content.Context;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.BuyScoreGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.BuyScoreGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftsResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PwJfLogic {

	public static final String TAG = PwJfLogic.class.getSimpleName();
	
	/**
	 * queryScoreGiftsReq takes its page size as an argument and does not read this constant.
	 */
	public static final int PAGE_SIZE  = 25;
	
	/**
	 * 积分礼物列表
	 */
	public static List<GiftInfo> pwJfGiftInfos = new ArrayList<GiftInfo>();
	
	/**
	 * 按礼物 id 查找积分礼物
	 */
	public static GiftInfo getPwJfInfo(Long giftId) {
		// Linear scan that returns the first entry whose id equals giftId. Null entries are
		// skipped, and an empty list or no match gives null.
		if (pwJfGiftInfos != null && pwJfGiftInfos.size() > 0) {
			for (GiftInfo info : pwJfGiftInfos) {
				if (info != null && info.getId().equals(giftId)) {
					return info;
				}
			}
		}
		return null;
	}

	/**
	 * 积分购买礼物请求
	 */
	public static void buyScoreGiftReq(Context context, Long fenberixId, Long roomid, Long receiver, Long giftId, Integer giftCount,
			Long versionid) {
		BuyScoreGiftReq packet = new BuyScoreGiftReq(context);
		packet.setFenberixId(fenberixId);
		packet.setRoomId(roomid);
		packet.setReceiver(receiver);
		packet.setGiftId(giftId);
		packet.setGiftCount(giftCount);
		packet.setVersionId(versionid);

		// The current time serves as the command number in the header.
		long cmdNo = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) packet.msgCode);
		proxyEsbReq.setModuleid((long) packet.moduleId);
		String uuid = UuidUtil.generateUuid();
		proxyEsbReq.setUuid(uuid);
		// An encoding failure is only printed; the envelope is still posted, without data.
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(packet, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers the uuid with an empty BuyScoreGiftResp before the request goes out.
		TimeoutManager.onSendTimeout(uuid, new BuyScoreGiftResp());
		// The header reads the module id and message code back from the envelope, so both setters
		// above must run first.
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 积分礼物查询请求
	 * 
	 * @param pageSize
	 * @param fenberixId
	 * @param pageNumber
	 */
	public static List<GiftInfo> queryScoreGiftsReq(Long fenberixId, Integer pageNumber, Integer pageSize) {
		QueryScoreGiftsReq packet = new QueryScoreGiftsReq();
		packet.setGiftPage(pageNumber);
		packet.setGiftPageSize(pageSize);
		packet.setFenberixId(fenberixId);
		long cmdNo = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) packet.msgCode);
		proxyEsbReq.setModuleid((long) packet.moduleId);
		String uuid = UuidUtil.generateUuid();
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(packet, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new QueryScoreGiftsResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		// Returns the list as it is now; this method does not add the queried page to it.
		return pwJfGiftInfos;
	}
}
