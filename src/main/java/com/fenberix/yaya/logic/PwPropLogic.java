/*
 * Builds and sends the play-gift requests: querying, buying and sending gifts, show-face info,
 * room detail, hanging up, account queries and usage reports. Each sender fills a request packet
 * and wraps it in a ProxyEsbReq with a uuid, TLV-encoding the packet with YayaService.tlvStore. It
 * then registers an empty response object with TimeoutManager under that uuid, adds a header built
 * from a time-based command number, and posts the envelope on the default EventBus. Replies arrive
 * elsewhere; this class only keeps two static gift lists, and getGiftInfo searches playGiftInfos.
 */
package com.fenberix.yaya.logic;

import android.content.Context;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.BuyPlayGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.BuyPlayGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.HangUpPlayReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.HangUpPlayResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryPlayGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryPlayGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1Req;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1Resp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryShowFaceInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryShowFaceInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryUserPwInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryUserPwInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.ReportServerPwInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.ReportServerPwInfoResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩道具 数据处理
 * 
 */
public class PwPropLogic {

	private static final String TAG = PwPropLogic.class.getSimpleName();

	/** 拉宝请求的页数为2 */
	public static final int REQ_LB_PAGESIZE = 2;

	/** 当前显示在界面上的 陪玩道具 */
	public static List<PlayGiftInfo> playGiftInfos = new ArrayList<PlayGiftInfo>();

	/** 当前显示在界面上的拉宝 */
	public static List<PlayGiftInfo> lbGiftInfos = new ArrayList<PlayGiftInfo>();

	/**
	 * 查询陪玩礼物详细信息
	 * 
	 * @param giftId
	 */
	public static PlayGiftInfo getGiftInfo(Long giftId) {
		// A null or non-positive id returns null without scanning.
		if (giftId != null && giftId > 0) {
			if (playGiftInfos != null && playGiftInfos.size() > 0) {
				for (PlayGiftInfo info : playGiftInfos) {
					// The first match wins; null entries are skipped.
					if (info != null && info.getGiftId().equals(giftId)) {
						return info;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 陪玩礼物查询请求
	 * 
	 * @param giftPageSize
	 * @param fenberixId
	 * @param giftPage
	 * @param isRefresh
	 */
	public static List<PlayGiftInfo> queryPwPropReq(Long roomId, Long fenberixId, Integer giftPage,Integer giftPageSize, Boolean isRefresh) {
		Logger.info(TAG, "查询陪玩道具：");
		// With isRefresh false, no request is sent and the current list is returned unchanged.
		if (isRefresh) {
			// 页数
			if (giftPage == null) {
				// Missing paging values default to page 1 and 24 per page, so queryPwPropReq(room,
				// user, null, null, true) asks for the first 24 play gifts.
				giftPage = 1;
			}

			// 每页数量
			if (giftPageSize == null) {
				giftPageSize = 24;
			}

			QueryPlayGiftsReq queryPlayGiftReq = new QueryPlayGiftsReq();

			queryPlayGiftReq.setRoomId(roomId);
			queryPlayGiftReq.setFenberixId(fenberixId);
			queryPlayGiftReq.setPlayPage(giftPage);
			queryPlayGiftReq.setPlayPageSize(giftPageSize);

			// The envelope takes its message and module ids from the packet and gets a fresh uuid.
			// The encoded body follows, then the timeout registration, and finally the header and
			// the post.
			long cmdNo = TimeProvider.getTime();
			ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
			proxyEsbReq.setMsgId((long) queryPlayGiftReq.msgCode);
			proxyEsbReq.setModuleid((long) queryPlayGiftReq.moduleId);
			String uuid = UuidUtil.generateUuid();
			proxyEsbReq.setUuid(uuid);
			try {
				proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(queryPlayGiftReq, YayaService.tlvStore));
			} catch (Exception e) {
				e.printStackTrace();
			}
			TimeoutManager.onSendTimeout(uuid, new QueryPlayGiftsResp());
			proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
			EventBus.getDefault().post(proxyEsbReq);
		}
		// The returned list is the cached one; the reply to the request just sent is not applied
		// here.
		return playGiftInfos;
	}

	/**
	 * 购买陪玩道具
	 * 
	 * @param info
	 * @param fenberixIdPreferences
	 * @param roomIdPreferences
	 * @param num
	 */
	public static void buyPwProp(PlayGiftInfo info, Long fenberixIdPreferences, Long roomIdPreferences, Integer num, Context context, String level, String giftName, String highPaidSpecialGiftTypeName, Long fenberixIdClick) {
		// A null gift sends nothing and gives no feedback.
		if (info != null) {
			// Gift id and version id come from the passed gift info; count, room and sender come
			// from the arguments.
			BuyPlayGiftReq buyGiftReq = new BuyPlayGiftReq();
			buyGiftReq.setGiftCount(num);
			buyGiftReq.setGiftId(info.getGiftId());
			// The receiver is first cleared and then set to fenberixIdClick below, so fenberixIdClick is
			// the value sent.
			buyGiftReq.setReceiver(null);
			buyGiftReq.setRoomId(roomIdPreferences);
			buyGiftReq.setVersionId(info.getVersionId());
			buyGiftReq.setFenberixId(fenberixIdPreferences);
			buyGiftReq.setReceiver(fenberixIdClick);

			// 设备信息
			buyGiftReq.setAppId(DeviceInfo.getAppId());
			buyGiftReq.setAppName(DeviceInfo.getAppName(context));
			buyGiftReq.setImsi(DeviceInfo.getImsi(context));
			buyGiftReq.setImei(DeviceInfo.getImei(context));
			buyGiftReq.setMac(DeviceInfo.getMac(context));
			buyGiftReq.setOsType(DeviceInfo.getOsType());
			buyGiftReq.setOsVersion(DeviceInfo.getOsVersion());
			buyGiftReq.setAppName(DeviceInfo.getVersionName(context));
			buyGiftReq.setFactory(DeviceInfo.getFactory());
			buyGiftReq.setModel(DeviceInfo.getModel());
			
			// These three fields carry the caller's extra values: remark gets
			// highPaidSpecialGiftTypeName, channelId gets level, and sourceId gets giftName.
			buyGiftReq.setRemark(highPaidSpecialGiftTypeName);
			buyGiftReq.setChannelId(level);
			buyGiftReq.setSourceId(giftName);

			// The uuid ties this request to its timeout entry, which holds an empty
			// BuyPlayGiftResp.
			String uuid = UuidUtil.generateUuid();
			long cmdNo = TimeProvider.getTime();
			ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
			proxyEsbReq.setMsgId((long) buyGiftReq.msgCode);
			proxyEsbReq.setModuleid((long) buyGiftReq.moduleId);
			proxyEsbReq.setUuid(uuid);
			// If encoding throws, the trace is printed and the envelope is posted without data.
			try {
				proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(buyGiftReq, YayaService.tlvStore));
			} catch (Exception e) {
				e.printStackTrace();
			}
			TimeoutManager.onSendTimeout(uuid, new BuyPlayGiftResp());
			// The header is built from the ids already set on the envelope, so it must follow
			// setMsgId and setModuleid.
			proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
			EventBus.getDefault().post(proxyEsbReq);
		}
	}

	/**
	 * 用户发的礼物
	 * 
	 * @param fenberixIdPreferences
	 * @param roomIdPreferences
	 * @param fenberixIdInRoom
	 * @param giftId
	 * @param num
	 * @param context
	 * @param giftName
	 * @param highPaidSpecialGiftTypeName
	 * @param level
	 */
	public static void buyChatLive(Context context, Long fenberixIdPreferences, Long fenberixIdInRoom, Long roomIdPreferences, Long giftId, Integer num, String level, String giftName, String highPaidSpecialGiftTypeName) {
		// Sends the same purchase message as buyPwProp, but the gift id and receiver come straight
		// from the caller. The version id is sent as null, and no cached gift info is needed.
		BuyPlayGiftReq buyGiftReq = new BuyPlayGiftReq();
		buyGiftReq.setGiftCount(num);
		buyGiftReq.setGiftId(giftId);
		buyGiftReq.setReceiver(fenberixIdInRoom);
		buyGiftReq.setRoomId(roomIdPreferences);
		buyGiftReq.setVersionId(null);
		buyGiftReq.setFenberixId(fenberixIdPreferences);

		// 设备信息
		buyGiftReq.setAppId(DeviceInfo.getAppId());
		buyGiftReq.setAppName(DeviceInfo.getAppName(context));
		buyGiftReq.setImsi(DeviceInfo.getImsi(context));
		buyGiftReq.setImei(DeviceInfo.getImei(context));
		buyGiftReq.setMac(DeviceInfo.getMac(context));
		buyGiftReq.setOsType(DeviceInfo.getOsType());
		buyGiftReq.setOsVersion(DeviceInfo.getOsVersion());
		buyGiftReq.setAppName(DeviceInfo.getVersionName(context));
		buyGiftReq.setFactory(DeviceInfo.getFactory());
		buyGiftReq.setModel(DeviceInfo.getModel());
		
		// 自定义信息
		buyGiftReq.setRemark(highPaidSpecialGiftTypeName);
		buyGiftReq.setChannelId(level);
		buyGiftReq.setSourceId(giftName);
		
		String uuid = UuidUtil.generateUuid();
		long cmdNo = TimeProvider.getTime();
		
		// Logs the whole request before it is wrapped.
		Logger.log("ChatDialActivity BuyPlayGiftReq: "+buyGiftReq);
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) buyGiftReq.msgCode);
		proxyEsbReq.setModuleid((long) buyGiftReq.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(buyGiftReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new BuyPlayGiftResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * queryShowFaceInfoReq(查询大头贴礼物详细信息)
	 * 
	 * @param fenberixIdPreferences
	 * @param roomIdPreferences
	 */

	public static void queryShowFaceInfoReq(Long roomIdPreferences, Long fenberixIdPreferences) {

		// Asks for show-face gift details for the given room and user.
		QueryShowFaceInfoReq reqData = new QueryShowFaceInfoReq();
		reqData.setRoomId(roomIdPreferences);
		reqData.setFenberixId(fenberixIdPreferences);
		long cmdNo = TimeProvider.getTime();

		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) reqData.msgCode);
		proxyEsbReq.setModuleid((long) reqData.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(reqData, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registers an empty QueryShowFaceInfoResp as the timeout entry under the generated uuid.
		TimeoutManager.onSendTimeout(uuid, new QueryShowFaceInfoResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询房间详细信息
	 * 
	 * @param roomId
	 * @param fenberixIdPreferences
	 */
	public static void QueryRoomDetailReq(Long roomId, Long fenberixIdPreferences,String uuid) {
		// Unlike the other senders, this one takes its uuid from the caller, who can then match
		// the reply and the timeout entry to its own id.
		QueryRoomDetail1Req ondemandTeacherListReq = new QueryRoomDetail1Req();
		ondemandTeacherListReq.setRoomId(roomId);
		ondemandTeacherListReq.setFenberixId(fenberixIdPreferences);
		// Time-based command number, used for the header as in the other senders.
		long cmdNo = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) ondemandTeacherListReq.msgCode);
		proxyEsbReq.setModuleid((long) ondemandTeacherListReq.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(ondemandTeacherListReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller's uuid is the key for this timeout entry.
		TimeoutManager.onSendTimeout(uuid, new QueryRoomDetail1Resp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);

		// Logged after posting, so the printed envelope already carries its header.
		Logger.debug(TAG, "查询房间类型send"+proxyEsbReq.toString());
	}

	/**
	 * 挂断陪玩请求
	 * 
	 * @param customerServiceId
	 * @param fenberixIdPreferences
	 * @param type
	 */
	public static void hangUpPlayReq(Long fenberixIdPreferences, String type, Long customerServiceId, String transactionId) {
		// Sends the hang-up for a play session, identified by customer service id, type and
		// transaction id.
		HangUpPlayReq hangUpPlayReq = new HangUpPlayReq();
		hangUpPlayReq.setCustomerServiceId(customerServiceId);
		hangUpPlayReq.setType(type);
		hangUpPlayReq.setFenberixId(fenberixIdPreferences);
		hangUpPlayReq.setTransactionId(transactionId);
		Logger.debug(TAG, "hangUpPlayReq:" + hangUpPlayReq);
		// Command number and a freshly generated uuid, as in the other senders.
		long cmdNo = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) hangUpPlayReq.msgCode);
		proxyEsbReq.setModuleid((long) hangUpPlayReq.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(hangUpPlayReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new HangUpPlayResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}
	
	/**
	 * 查询账户信息
	 * 
	 * @param customerServiceId
	 * @param fenberixId
	 * @param type
	 */
	public static void queryUserPwInfoReq(Long customerServiceId, Long fenberixId, String type) {
		// Queries the user's account info for one customer service id and type.
		QueryUserPwInfoReq queryUserPwInfoReq = new QueryUserPwInfoReq();
		queryUserPwInfoReq.setCustomerServiceId(customerServiceId);
		queryUserPwInfoReq.setFenberixId(fenberixId);
		queryUserPwInfoReq.setType(type);
		Logger.debug(TAG, "queryUserPwInfoReq:" + queryUserPwInfoReq);
		long cmdNo = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) queryUserPwInfoReq.msgCode);
		proxyEsbReq.setModuleid((long) queryUserPwInfoReq.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(queryUserPwInfoReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Registers an empty QueryUserPwInfoResp as the timeout entry under the fresh uuid.
		TimeoutManager.onSendTimeout(uuid, new QueryUserPwInfoResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}
	
	/**
	 * Reports the money and time already used in a room. In the parameter list usedMoney comes
	 * before usedTime; they are stored as HasUseredMoney and HasUseredTime.
	 */
	public static void reportServerPwInfoReq(Long roomId,Long fenberixIdPreferences,  Integer usedMoney, Integer usedTime){
		ReportServerPwInfoReq reportServerPwInfoReq = new ReportServerPwInfoReq();
		reportServerPwInfoReq.setRoomId(roomId);
		reportServerPwInfoReq.setFenberixId(fenberixIdPreferences);
		reportServerPwInfoReq.setHasUseredTime(usedTime);
		reportServerPwInfoReq.setHasUseredMoney(usedMoney);
		Logger.debug(TAG, "queryUserPwInfoReq:" + reportServerPwInfoReq);
		long cmdNo = TimeProvider.getTime();
		
		// A fresh uuid identifies this report for its timeout entry.
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(reportServerPwInfoReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Registers an empty ReportServerPwInfoResp as the timeout entry for this uuid.
		TimeoutManager.onSendTimeout(uuid, new ReportServerPwInfoResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(cmdNo, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}
}
