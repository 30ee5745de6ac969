/*
 * Sends the phone-live room requests. Each method fills a typed request (most also add the app id
 * from DeviceInfo) and TLV-encodes it with YayaService.tlvStore into a ProxyEsbReq carrying the
 * request's module id, message code and a UUID. It then registers that UUID with TimeoutManager,
 * together with an empty instance of the matching response type, sets a timestamped header and
 * posts the wrapper on the default EventBus. No method here sets a return module tag or reply
 * message code on the wrapper. The methods are static and share no state.
 */
package com.fenberix.yaya.logic;

import android.content.Context;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryRoomGuardReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryRoomGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.ChairMicActiveNoticeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.ChairMicActiveNoticeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.AppUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 手机直播间相关消息发送工具类
 */
public class PhoneLiveLogic {

	private static final String TAG = PhoneLiveLogic.class.getSimpleName();

	/**
	 * 领取收益
	 * 
	 * @param chairId
	 *            播放器ID
	 * @param transactionId
	 *            交易ID
	 * @param sceneType
	 *            领取场景类型
	 * @param type
	 *            收益类型
	 * @param uuid
	 *            请求的uuid
	 */
	public static void drawGiftIncomeReq(Long chairId, String transactionId, Integer sceneType, Integer type, String uuid) {
		// The uuid is taken from the caller rather than generated, so the caller chooses the key
		// under which the timeout below is registered. Nothing is logged for this request.
		DrawGiftIncomeReq req = new DrawGiftIncomeReq();
		// The app id comes from DeviceInfo, not from an argument.
		req.setAppId(DeviceInfo.getAppId());
		req.setChairId(chairId);
		req.setTransactionId(transactionId);
		req.setSceneType(sceneType);
		req.setType(type);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			// An encoding failure is printed and swallowed. The timeout below is still registered
			// and the wrapper is still posted.
			e.printStackTrace();
		}
		// The timeout is registered before posting, so it is already in place for this uuid when
		// the request goes out.
		TimeoutManager.onSendTimeout(uuid, new DrawGiftIncomeResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 座机麦克风激活通知
	 * 
	 * @param fenberixId
	 *            用户id
	 * @param roomId
	 *            房间ID
	 */
	public static void chairMicActiveNoticeReq(Long fenberixId, Long roomId) {
		// Only the user and room ids are sent, with no app id.
		ChairMicActiveNoticeReq req = new ChairMicActiveNoticeReq();
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		Logger.log(TAG, "ChairMicActiveNoticeReq:" + req);

		long time = TimeProvider.getTime();
		// The uuid is generated once and reused both on the wrapper and as the timeout key, so the
		// two always match.
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new ChairMicActiveNoticeResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 房间内守护类型查询
	 * 
	 * @param fenberixId
	 *            用户id
	 * @param roomId
	 *            房间ID
	 */
	public static void queryGuardInfosReq(Long fenberixId, Long roomId) {
		QueryGuardInfosReq req = new QueryGuardInfosReq();
		req.setFenberixId(fenberixId);
		// App id and OS type are filled from DeviceInfo, so the caller only supplies the user and
		// room.
		req.setAppId(DeviceInfo.getAppId());
		req.setOsType(DeviceInfo.getOsType());
		req.setRoomId(roomId);
		Logger.log(TAG, "QueryGuardInfosReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new QueryGuardInfosResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 守护采购
	 * 
	 * @param fenberixId
	 *            用户id
	 * @param roomId
	 *            房间ID
	 * @param guardId
	 *            守护类型ID
	 * @param planId
	 *            守护方案ID
	 * @param price
	 *            实际支付价格
	 */
	public static void userBuyGuardReq(Context context, Long fenberixId, Long roomId, Long guardId, Long planId, int price) {
		UserBuyGuardReq req = new UserBuyGuardReq();
		req.setRoomId(roomId);
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		req.setGuardId(guardId);
		req.setPlanId(planId);
		// price is sent exactly as the caller gives it, with no check against the plan or guard
		// type.
		req.setPrice(price);
		// The terminal info is built from the passed Context. This is the only method in this
		// class that takes one.
		req.setTerminalInfo(AppUtil.createTerminalInfo(context));

		Logger.log(TAG, "UserBuyGuardReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new UserBuyGuardResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 直播间守护查询
	 * 
	 * @param page
	 *            页数
	 * @param count
	 *            页大小
	 */
	public static void queryRoomGuardReq(Long roomId, int page, int count) {
		QueryRoomGuardReq req = new QueryRoomGuardReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setRoomId(roomId);
		// page and count are sent unchecked, so zero or negative values reach the server as given.
		req.setPage(page);
		req.setCount(count);
		Logger.log(TAG, "QueryRoomGuardReq:" + req);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);

		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new QueryRoomGuardResp());
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 房间排行榜
	 * 
	 * @param chairId
	 *            主播ID
	 * @param roomId
	 *            房间ID
	 * @param count
	 *            排行数目
	 * @param page
	 *            分页
	 */
	public static void onQueryRoomHotRankReq(Long chairId, Long roomId, int count, int page) {
		// Count and page are set without checks, and no log line is written for this request.
		QueryRoomHotRankReq req = new QueryRoomHotRankReq();
		req.setCount(count);
		req.setPage(page);
		req.setRoomId(roomId);
		req.setAppId(DeviceInfo.getAppId());
		req.setChairId(chairId);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);

		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout is keyed by the same uuid placed on the wrapper and paired with an empty
		// QueryRoomHotRankResp.
		TimeoutManager.onSendTimeout(uuid, new QueryRoomHotRankResp());

		proxyReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 头条的条目信息获取
	 * 
	 * @param roomId
	 *            房间ID
	 * @param chairId
	 *            播放器ID
	 */
	public static void queryRoomHeadlineInfoReq(Long roomId, Long chairId) {
		// Only the room and chair ids are sent. Unlike most methods here, no app id is added, and
		// nothing is logged.
		QueryRoomHeadlineInfoReq req = new QueryRoomHeadlineInfoReq();
		req.setRoomId(roomId);
		req.setChairId(chairId);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Pairs this uuid with an empty QueryRoomHeadlineInfoResp in TimeoutManager before the
		// request is posted.
		TimeoutManager.onSendTimeout(uuid, new QueryRoomHeadlineInfoResp());

		proxyReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		// Posting comes last, so subscribers see the wrapper only after its uuid, data and header
		// are all set.
		EventBus. getDefault().post(proxyReq);
	}
}
