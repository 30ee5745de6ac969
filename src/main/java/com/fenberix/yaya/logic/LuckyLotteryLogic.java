/*
 * Builds and sends each lucky-lottery request. A typed request is filled from the arguments,
 * logged, TLV-encoded with the shared YayaService.tlvStore and wrapped in a ProxyEsbReq. The
 * wrapper carries the inner request's module id and message code, a UUID, the module id and
 * message code of the expected reply type, and a header stamped with a time read before wrapping.
 * The finished wrapper is posted on the default EventBus, so every method returns nothing and
 * hands the send to whatever subscribes to ProxyEsbReq. Apart from the TAG constant the class
 * holds no state, and every method is static and independent, so they can be called in any order.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.model.ClientInfo;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryFreeCountReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryFreeCountResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryRecordReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryStatisticsReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.QueryLotteryStatisticsResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.ReceiveLotteryItemResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.SaveLotteryDeliveryReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.SaveLotteryDeliveryResp;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryReq;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.StartLotteryResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 幸运抽奖消息发送的工具类
 */
public class LuckyLotteryLogic {

	/**
	 * Public log tag shared by every request logged in this class.
	 */
	public static final String TAG = LuckyLotteryLogic.class.getSimpleName();

	/**
	 * 交易记录查询
	 */
	public static void queryLotteryDetailReq(long fenberixId, String transactionId) {
		// Looks up one lottery transaction for the given user. transactionId is not checked here,
		// so a null or empty id reaches the encoder as it is.
		QueryLotteryDetailReq req = new QueryLotteryDetailReq();
		req.setFenberixId(fenberixId);
		req.setTransactionId(transactionId);
		Log.d(TAG, String.format("--queryLotteryDetailReq: %s", req.toString()));
		// The time is read before the wrapper is built, so the header stamp marks when the request
		// was prepared, not when it is posted.
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		// A fresh UUID is made for each call and kept nowhere else, so unlike queryLotteryInfoReq
		// this request has no timeout registered.
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			// An encoding failure is only printed. setData is skipped, but the wrapper is still
			// routed and posted, and the caller is never told.
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Names the expected reply by the module id and message code that TlvUtil derives from the
		// response class. Pairing it with the wrong class would route the reply to another
		// handler.
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryLotteryDetailResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryLotteryDetailResp.class));

		// The header ids are taken from the ProxyEsbReq wrapper itself. The inner lottery
		// request's ids travel separately in moduleid and msgId.
		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		// Posting is the last step, so subscribers only ever receive a fully built wrapper.
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 抽奖信息查询
	 */
	public static void queryLotteryInfoReq(long fenberixId, int entrance, int recordCount, String osType,
			int statisticsType) {
		// Entrance, record count, OS type and statistics type are copied as given, with no range
		// checks.
		QueryLotteryInfoReq req = new QueryLotteryInfoReq();
		req.setFenberixId(fenberixId);
		req.setEntrance(entrance);
		req.setRecordCount(recordCount);
		req.setOsType(osType);
		req.setStatisticsType(statisticsType);
		Log.d(TAG, String.format("--queryLotteryInfoReq: %s", req.toString()));

		long time = TimeProvider.getTime();
		// The UUID is kept in a local because it is used twice: on the wrapper and as the
		// TimeoutManager key below.
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(uuid);
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registers a timeout under the same UUID, paired with an empty QueryLotteryInfoResp. This
		// is the only method in this class that does so, and it happens before the post, so the
		// registration exists once the request is out.
		TimeoutManager.onSendTimeout(uuid, new QueryLotteryInfoResp());
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryLotteryInfoResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryLotteryInfoResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 抽奖记录查询
	 */
	public static void queryLotteryRecordReq(long fenberixId, int lotteryId, int start, int count, int type) {
		QueryLotteryRecordReq req = new QueryLotteryRecordReq();
		req.setFenberixId(fenberixId);
		req.setLotteryId(lotteryId);
		// start and count page through the records. They are not validated, so zero or negative
		// values go out unchanged.
		req.setStart(start);
		req.setCount(count);
		req.setType(type);
		Log.d(TAG, String.format("--queryLotteryRecordReq: %s", req.toString()));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryLotteryRecordResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryLotteryRecordResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 领取奖品
	 */
	public static void receiveLotteryItemReq(long fenberixId, String transactionId, String dealType) {
		ReceiveLotteryItemReq req = new ReceiveLotteryItemReq();
		req.setFenberixId(fenberixId);
		// Refers to an earlier draw by transactionId. Both transactionId and dealType are sent
		// without checks.
		req.setTransactionId(transactionId);
		req.setDealType(dealType);
		Log.d(TAG, String.format("--receiveLotteryItemReq: %s", req.toString()));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(ReceiveLotteryItemResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(ReceiveLotteryItemResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * 实物奖励领取信息录入
	 */
	public static void saveLotteryDeliveryReq(long fenberixId, String transactionId, String name,
			String tel, String address) {
		SaveLotteryDeliveryReq req = new SaveLotteryDeliveryReq();
		req.setFenberixId(fenberixId);
		req.setTransactionId(transactionId);
		// Delivery contact details are tied to the draw by transactionId. None of them is
		// validated or trimmed here.
		req.setName(name);
		req.setTel(tel);
		req.setAddress(address);
		Log.d(TAG, String.format("--saveLotteryDeliveryReq: %s", req.toString()));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(SaveLotteryDeliveryResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(SaveLotteryDeliveryResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 抽奖请求
	 * 
	 * @param lotteryId
	 *            奖项ID
	 * @param info
	 *            终端信息
	 * @param transactionId
	 *            交易ID
	 */
	public static void startLotteryReq(long fenberixId, int lotteryId, ClientInfo info, String transactionId) {
		StartLotteryReq req = new StartLotteryReq();
		req.setFenberixId(fenberixId);
		req.setLotteryId(lotteryId);
		// info must not be null. Every terminal field is read from it, so a null throws here
		// before anything is encoded or posted.
		req.setAppId(info.getAppId());
		req.setAppVersion(info.getAppVersion());
		req.setImsi(info.getImsi());
		req.setImei(info.getImei());
		req.setMac(info.getMac());
		req.setOsType(info.getOsType());
		req.setOsVersion(info.getOsVersion());
		req.setChannelId(info.getChannelId());
		req.setSourceId(info.getSourceId());
		req.setFactory(info.getFactory());
		req.setModel(info.getModel());
		req.setRemark(info.getRemark());
		req.setAppName(info.getAppName());
		// transactionId comes from the caller rather than being generated here. The caller
		// therefore holds the id that the detail, receive and delivery requests in this class
		// take.
		req.setTransactionId(transactionId);
		Log.d(TAG, String.format("--startLotteryReq: %s", req.toString()));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(StartLotteryResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(StartLotteryResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}

	/**
	 * 中奖统计查询
	 */
	public static void queryLotteryStatisticsReq(long fenberixId, int lotteryId, int statisticsType) {
		// Follows the same send path as the other methods. statisticsType is passed through
		// without checks, and no timeout is registered.
		QueryLotteryStatisticsReq req = new QueryLotteryStatisticsReq();
		req.setFenberixId(fenberixId);
		req.setLotteryId(lotteryId);
		req.setStatisticsType(statisticsType);
		Log.d(TAG, String.format("--QueryLotteryStatisticsReq: %s", req.toString()));
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryLotteryStatisticsResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryLotteryStatisticsResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}
	
	/**
	 * 查询免费次数
	 */
	public static void queryFreeCount(String uuid,long fenberixId){
		QueryLotteryFreeCountReq req = new QueryLotteryFreeCountReq();
		req.setFenberixId(fenberixId);
		Log.d(TAG, String.format("QueryFreeCount:%s", req));
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setModuleid((long) req.moduleId);
		proxyReq.setMsgId((long) req.msgCode);
		// The caller's uuid is used instead of a generated one, so the caller chooses the id this
		// request carries. No timeout is registered for it.
		proxyReq.setUuid(uuid);

		try {
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The expected reply is named by the free-count response class's module id and message
		// code.
		proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryLotteryFreeCountResp.class));
		proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryLotteryFreeCountResp.class));

		proxyReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus. getDefault().post(proxyReq);
	}
}
