/*
 * Builds and dispatches requests to the server. Each public static method fills one typed request
 * object and wraps it in a ProxyEsbReq envelope that carries the request's module id, message code
 * and a uuid. It then encodes the request into the envelope's data with TlvUtil and the shared
 * static YayaService.tlvStore, stamps a header and posts the envelope on the default EventBus to
 * whichever subscribers handle ProxyEsbReq. Replies are linked back in one of two ways. Most
 * methods register an empty response object with TimeoutManager under the envelope's uuid, while a
 * few record the expected response's module id and message code on the envelope instead, one
 * overload does both, and upUserActionReq does neither. Every method returns void, so callers see
 * outcomes only through those later events, never through a return value.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.packet.task.OpenFloatWindowReq;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosReq;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosResp;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardReq;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardResp;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveCountReq;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveCountResp;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveTimeTaskReq;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveTimeTaskResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryProjectInfoListReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryProjectInfoListResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.UpUserActionReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitReChargeReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitRechargeResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.GetOnlineUserCountReq;
import com.fenberix.yaya.network.tlv2.protocol.room.GetOnlineUserCountResp;
import com.fenberix.yaya.network.tlv2.protocol.room.PlayScoreReq;
import com.fenberix.yaya.network.tlv2.protocol.room.PlayScoreResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryPlayCostReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryPlayCostResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetChairSignInStateReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetChairSignInStateResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomGameReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomGameResp;
import com.fenberix.yaya.network.tlv2.protocol.room.TransmitMicStateReq;
import com.fenberix.yaya.network.tlv2.protocol.room.TransmitMicStateResp;
import com.fenberix.yaya.network.tlv2.protocol.room.UserChargeHeartReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryUserPwInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.QueryLocateReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.QueryLocateResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.TerminalInfo;
import com.fenberix.yaya.network.tlv2.protocol.sofa.OccupyRoomSeatReq;
import com.fenberix.yaya.network.tlv2.protocol.sofa.OccupyRoomSeatResp;
import com.fenberix.yaya.network.tlv2.protocol.sofa.QueryRoomSeatReq;
import com.fenberix.yaya.network.tlv2.protocol.sofa.QueryRoomSeatResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateResp;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserReq;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ViewUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ViewUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVipPlanPackageReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVipPlanPackageResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.UserBuyVipReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.UserBuyVipResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Holds only static request builders and a log tag, with no instance state. The state shared
 * between calls lives outside it: the static YayaService.tlvStore used for every encoding, the
 * TimeoutManager entries keyed by uuid, and the default EventBus. Every method follows the same
 * order: fill the request, copy its ids onto the envelope, set the uuid, encode, register the
 * timeout or return tags, build the header, post. If encoding throws, the stack trace is printed,
 * data is left unset, and the envelope is still given a header and posted.
 */
public class YayaLogic {
	/**
	 * Simple class name used as the log tag for almost every log call here. It is static but not
	 * final, so the value read at each call is whatever the field holds at that moment.
	 */
	private static String TAG = YayaLogic.class.getSimpleName();

	/**
	 * 查询用户信息
	 * 
	 * @param fenberixId
	 */
	public static void queryUserInfoReq(Long fenberixId) {
		// Single-user profile lookup that generates its own uuid and registers no TimeoutManager
		// entry. The only link between this envelope and its reply is the pair of return tags set
		// below, and the caller never sees the uuid used.
		QueryUserInfoReq req = new QueryUserInfoReq();
		req.setFenberixId(fenberixId);
		Log.d(TAG, "queryUserInfoReq:" + req);

		// 组包
		long time = TimeProvider.now();
		// moduleId and msgCode are read from the request instance and copied onto the envelope as
		// moduleid and msgId. The envelope therefore names the inner request type, while its
		// header, built later, is computed from the envelope object itself.
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		// A fresh uuid per call means two identical lookups in a row are still two distinct
		// messages with different ids.
		req1.setUuid(UuidUtil.generateUuid());

		// The catch only prints the stack trace. If encoding fails, setData is skipped and
		// execution carries on, so the header is still built and an envelope with no data set is
		// posted.
		try {
			// Encodes the typed request with the shared static YayaService.tlvStore and stores the
			// result as the envelope's data. Every method in this class passes that same store.
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Expected reply type, taken from QueryUserInfoResp's class through TlvUtil rather than
		// hard-coded numbers. Changing the response class's ids therefore changes what this
		// envelope asks for without touching this method.
		req1.setReturnModuleTag(TlvUtil.getModuleId(QueryUserInfoResp.class));
		req1.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserInfoResp.class));

		// The header timestamp is the time captured before the envelope was assembled, not the
		// moment of posting. Its module id and message code come from TlvUtil applied to the
		// envelope req1, not to the inner req.
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		// EventBus.post delivers the envelope to subscribers registered for ProxyEsbReq. This
		// method does not wait for a reply.
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 离线查询任意用户信息
	 * @param fenberixId    用户id
	 * @param toFenberixId  查询用户id
	 * @param uuid   请求uuid
	 */
	public static void queryUserInfoReq(Long fenberixId,Long toFenberixId, String uuid) {
		// Lookup of another user (toFenberixId) on behalf of fenberixId that uses the caller's
		// uuid. The caller can therefore match the reply or its timeout to this request, unlike
		// the one-argument overload.
		Log.d(TAG, "离线查询用户信息开始！FenberixId="+fenberixId+"toFenberixId=" + toFenberixId);
		QueryUserInfoReq req = new QueryUserInfoReq();
		req.setFenberixId(fenberixId);
		req.setToFenberixId(toFenberixId);
		Log.d(TAG, "queryUserInfoReq:" + req);
		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		// The caller's uuid is used unchanged, both on the envelope and as the TimeoutManager key
		// below. Passing the same uuid to two calls in flight would give them the same key.
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		req1.setReturnModuleTag(TlvUtil.getModuleId(QueryUserInfoResp.class));
		req1.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserInfoResp.class));

		// This overload both sets the return tags above and hands TimeoutManager an empty
		// QueryUserInfoResp keyed by the caller's uuid. The one-argument overload does only the
		// former.
		QueryUserInfoResp queryUserInfoResp = new QueryUserInfoResp();
        TimeoutManager.onSendTimeout(uuid, queryUserInfoResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 设置麦状态 房间用
	 */
	public static void transmitMicStateReq(long fromFenberixId, long toFenberixId,
			Long roomId, String state) {
		// Sends a mic state change from one user to another in a room. The two user ids are
		// primitive longs and cannot be null, whereas roomId is a boxed Long. state is forwarded
		// as an opaque string.
		TransmitMicStateReq req = new TransmitMicStateReq();
		req.setFromFenberixId(fromFenberixId);
		req.setToFenberixId(toFenberixId);
		req.setRoomId(roomId);
		req.setState(state);
		Log.i(TAG, "TransmitMicStateReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		// The uuid is kept in a local because it is needed twice: on the envelope and as the
		// timeout key. Keeping one value guarantees the two match.
		String uuidStr = UuidUtil.generateUuid();
		req1.setUuid(uuidStr);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		TransmitMicStateResp transmitMicStateResp = new TransmitMicStateResp();
        TimeoutManager.onSendTimeout(uuidStr, transmitMicStateResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 设置座位签到状态
	 */
	public static void setChairSignInStateReq(long fenberixId, Integer role,
			String transactionId, String state, Integer vedioState,
			Integer micState, Integer source) {
		// Reports a seat sign-in state for a transaction, together with the user's role, video
		// state, mic state and source. Apart from fenberixId, every argument is a boxed Integer or
		// a String forwarded as given, with no defaults filled in.
		SetChairSignInStateReq req = new SetChairSignInStateReq();
		req.setFenberixId(fenberixId);
		req.setRole(role);
		req.setTransactionId(transactionId);
		req.setState(state);
		req.setVedioState(vedioState);
		req.setMicState(micState);
		req.setSource(source);
		Log.i(TAG, "setChairSignInStateReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuidStr = UuidUtil.generateUuid();
		req1.setUuid(uuidStr);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		SetChairSignInStateResp setChairSignInStateResp = new SetChairSignInStateResp();
		TimeoutManager.onSendTimeout(uuidStr, setChairSignInStateResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 获取房间在线成员数
	 * 
	 * @param fenberixId
	 */
	public static void getOnlineUserCountReq(long fenberixId) {
		// Asks for the online member count. The app id is filled from DeviceInfo rather than taken
		// as a parameter, so callers only supply the user id.
		GetOnlineUserCountReq req = new GetOnlineUserCountReq();
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		Log.i(TAG, "GetOnlineUserCountReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuidStr = UuidUtil.generateUuid();
		req1.setUuid(uuidStr);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		GetOnlineUserCountResp getOnlineUserCountResp = new GetOnlineUserCountResp();
		TimeoutManager.onSendTimeout(uuidStr, getOnlineUserCountResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 计费心跳
	 * 
	 * @param fenberixId
	 */
	public static void userChargeHeartReq(long fenberixId, long chairId,
			String type, String state) {
		// Sends one billing heartbeat for a user on a chair, with caller-chosen type and state
		// strings. Each call is a separate message with its own uuid, so a caller beating
		// periodically creates one timeout entry per beat.
		UserChargeHeartReq req = new UserChargeHeartReq();
		req.setFenberixId(fenberixId);
		req.setChairId(chairId);
		req.setState(state);
		req.setType(type);
		Log.i(TAG, "userChargeHeartReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		// Each heartbeat gets a new uuid, so successive beats never share a timeout key.
		String uuidStr = UuidUtil.generateUuid();
		req1.setUuid(uuidStr);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		QueryUserPwInfoResp userChargeHeartResp = new QueryUserPwInfoResp();
		TimeoutManager.onSendTimeout(uuidStr, userChargeHeartResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 批量关注
	 * 
	 * @param fenberixId
	 *            用户id
	 * @param focus
	 *            关注或取消关注
	 * @param toFenberixIds
	 *            批量关注用户
	 * @param showType
	 *            关注方式
	 * @param transactionId
	 *            订单号
	 * @param uuid
	 *            请求唯一标识
	 */
	public static void batchFocusUserReq(Long fenberixId,String focus, List<Long> toFenberixIds,Integer showType, String transactionId,
			String uuid) {
		// Follows or unfollows every id in toFenberixIds in one message rather than one request
		// per user. The caller's uuid labels both the envelope and the timeout entry, and the app
		// id comes from DeviceInfo.
		BatchFocusUserReq req = new BatchFocusUserReq();
		req.setFenberixId(fenberixId);
		// appId is filled from DeviceInfo while all other fields come from the parameters.
		req.setAppId(DeviceInfo.getAppId());
		req.setFocus(focus);
		req.setToFenberixIds(toFenberixIds);
		req.setShowType(showType);
		req.setTransactionId(transactionId);
		
		Log.i(TAG, "BatchFocusUserReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setModuleid(modelId);
		req1.setMsgId(msgId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		BatchFocusUserResp batchFocusUserResp = new BatchFocusUserResp();
		// Keyed by the caller-supplied uuid, the same value set on the envelope, so the caller can
		// recognise the reply or timeout for this batch.
		TimeoutManager.onSendTimeout(uuid, batchFocusUserResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 打分
	 * @param fenberixId      打分人yy号
	 * @param toFenberixId    被打分人yy号   
	 * @param score   分数
	 * @param transactionId   订单号    
	 */
	public static void palyScoreReq (Long fenberixId,Long toFenberixId,int score,String transactionId){
		
		// Submits a score from one user for another under a transaction id. score is a primitive
		// int with no range check here, so any int, including negatives, reaches the encoder.
		PlayScoreReq req=new PlayScoreReq();
		
		req.setFenberixId(fenberixId);
		req.setToFenberixId(toFenberixId);
		req.setTransactionId(transactionId);
		// The score is set last, after the transaction id; these setters are independent, so their
		// order has no effect on the result.
		req.setScore(score);
		
		Log.i(TAG, "palyScoreReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuid=UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		PlayScoreResp playScoreResp = new PlayScoreResp();
		TimeoutManager.onSendTimeout(uuid, playScoreResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询抢麦专用接口
	 * @param fenberixId  用户yy号
	 * @param toFenberixId  查询用户yy号
	 * @param appId   appid
	 */
	
	public static void queryUserTabloidInfoReq(Long fenberixId,Long toFenberixId,String appId){
		// Fetches another user's summary info. Unlike getOnlineUserCountReq, appId is taken from
		// the caller rather than from DeviceInfo, so the caller decides which app id is sent.
		QueryUserTabloidInfoReq req = new QueryUserTabloidInfoReq();
		
		req.setFenberixId(fenberixId);
		req.setToFenberixId(toFenberixId);
		// The caller's appId is used unchanged; nothing here substitutes DeviceInfo.getAppId()
		// when it is null or empty.
		req.setAppId(appId);
		
		Log.i(TAG, "QueryUserTabloidInfoReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setModuleid(modelId);
		req1.setMsgId(msgId);
		String uuid=UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		QueryUserTabloidInfoResp queryUserTabloidInfoResp = new QueryUserTabloidInfoResp();
	    TimeoutManager.onSendTimeout(uuid, queryUserTabloidInfoResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	
	/**
	 * 查询用户与房间的积分情况
	 * @param fenberixId  用户id
	 * @param transactionId  订单号
	 */
	public static void queryPlayCostReq(Long fenberixId,String transactionId ){
		// Queries cost or points information for the user under one transaction id. The uuid is
		// generated internally, so the caller has no handle on it for correlation.
		QueryPlayCostReq req = new QueryPlayCostReq();
		req.setFenberixId(fenberixId);
		req.setTransactionId(transactionId);
		Log.i(TAG, "QueryPlayCostReq: " + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		// The uuid is generated before the envelope exists, then reused for the envelope and the
		// timeout key below.
		String uuid=UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// //////////超时消息构造
		QueryPlayCostResp queryPlayCostResp = new QueryPlayCostResp();
	    TimeoutManager.onSendTimeout(uuid, queryPlayCostResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询座位的详细信息
	 * 
	 * @param fenberixId
	 * @param roomId
	 */

	public static void queryChairDetailInfoReq(Long fenberixId, Long roomId) {
		// Requests seat details for a room, with the app id from DeviceInfo. Unlike most builders
		// here, the request itself is not logged before sending.
		QueryChairDetailInfoReq req = new QueryChairDetailInfoReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;

		// The envelope is assembled exactly as in the other builders: inner ids first, then a new
		// uuid, then the encoded body.
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuidStr = UuidUtil.generateUuid(); 
		req1.setUuid(uuidStr);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 // //////////超时消息构造
		QueryChairDetailInfoResp queryChairDetailInfoResp = new QueryChairDetailInfoResp();
        TimeoutManager.onSendTimeout(uuidStr, queryChairDetailInfoResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);

	}
	
	/**
	 * 个人秀信息接口
	 * @param appId  appid
	 * @param fenberixId  请求人yy号
	 * @param chairId 座位号
	 * @param roomId 房号 
	 * @param showType 秀类型
	 */
	public static void queryUserShowDetailReq(String appId,Long fenberixId,Long chairId,Long roomId,Integer showType){
		// Fetches a personal show's detail for a chair in a room. appId and showType come from the
		// caller, and the uuid is generated internally.
		QueryUserShowDetailReq req = new QueryUserShowDetailReq();
		req.setAppId(appId);
		req.setFenberixId(fenberixId);
		req.setChairId(chairId);
		req.setRoomId(roomId);
		req.setShowType(showType);
		
		// This line logs under a literal tag rather than TAG. A logcat filter on TAG does not show
		// it.
		Log.i("ChatUserInfoActivity:", "QueryUserShowDetailReq: " + req);
		
		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuid=UuidUtil.generateUuid();

		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 // //////////超时消息构造
		QueryUserShowDetailResp queryUserShowDetailResp = new QueryUserShowDetailResp();
	    TimeoutManager.onSendTimeout(uuid, queryUserShowDetailResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	/**
	 * 充值返回
	 * @param fenberixId
	 * @param gameId
	 */
	public static void queryReChargeReturn(long fenberixId,long gameId){
		// Queries recharge return info for one user and game. Both ids are primitive longs, so
		// unlike the many methods taking Long, null can never reach this request.
		QueryReChargeReturnReq req = new QueryReChargeReturnReq();
		req.setFenberixId(fenberixId);
		req.setGameId(gameId);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuid=UuidUtil.generateUuid();

		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The empty response object is created before the timeout call that uses it; it carries no
		// data of its own here.
		QueryReChargeReturnResp queryReChargeReturnResp = new QueryReChargeReturnResp();
		//超时消息构造
		TimeoutManager.onSendTimeout(uuid, queryReChargeReturnResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	/**
	 * 充值请求
	 * @param userType
	 * @param gameRoleName
	 * @param gameServerName
	 * @param phone
	 * @param qq
	 * @param osType
	 * @param mac
	 * @param imei
	 * @param imsi
	 * @param douya
	 * @param operationType
	 */
	public static void commitReCharge(long fenberixId,long gameId,String userType,String gameRoleName,String gameServerName, 
			String phone,String qq,String osType,String mac,String imei,String imsi,int douya,String operationType,String transactionId,String sex,String gameCareer ){
		// Copies sixteen caller values straight into the recharge request. None are read from
		// DeviceInfo, so the caller supplies device fields such as osType, mac, imei and imsi
		// itself, unlike setUserBuyInformation, which reads them directly.
		CommitReChargeReq req = new CommitReChargeReq();
		req.setFenberixId(fenberixId);
		req.setGameId(gameId);
		req.setUserType(userType);
		req.setGameRoleName(gameRoleName);
		req.setGameServerName(gameServerName);
		req.setPhone(phone);
		req.setQq(qq);
		req.setOsType(osType);
		req.setMac(mac);
		req.setImsi(imsi);
		req.setImei(imei);
		req.setDouya(douya);
		req.setOperationType(operationType);
		req.setTransactionId(transactionId);
		req.setSex(sex);
		req.setGameCareer(gameCareer);
		
		// Logs the whole request through toString at info level, after all sixteen fields are set.
		Log.i(TAG, req.toString());
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuid=UuidUtil.generateUuid();

		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A CommitRechargeResp keyed by this call's own uuid. The caller never receives the uuid,
		// so it can only watch for the response type.
		CommitRechargeResp commitRechargeResp = new CommitRechargeResp();
		//超时消息构造
		TimeoutManager.onSendTimeout(uuid, commitRechargeResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	/**
	 * 查询新手充值推荐
	 */
	public static void queryUserChargeType(long fenberixId){
		// Queries recommended recharge options for a new user, identified only by a primitive
		// fenberixId. The uuid is generated before the ids are read, which has no effect on the
		// packet.
		QueryUserChargeTypesReq req = new QueryUserChargeTypesReq();
		req.setFenberixId(fenberixId);
		long time = TimeProvider.now();
		String uuid=UuidUtil.generateUuid();
		long modelId = req.moduleId;
		long msgId = req.msgCode;

		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		QueryUserChargeTypesResp queryUserChargeTypesResp = new QueryUserChargeTypesResp();
		// 超时消息构造
		TimeoutManager.onSendTimeout(uuid, queryUserChargeTypesResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询用户游戏
	 */
	public static void getUserGameList(Context context,String uuid,Long fenberixId, Integer gamePage,Integer gamePageSize,String containGossip){
		
		// Pages through the user's games using the caller's uuid for correlation. containGossip is
		// forwarded as a string flag.
		Log.d(TAG, "我的游戏请求........");
		
		QueryUserGameReq req = new QueryUserGameReq();
		
		req.setFenberixId(fenberixId);
		// otherFenberixId is set to the same id as fenberixId, so this always queries the caller's own
		// games.
		req.setOtherFenberixId(fenberixId);
		req.setGamePage(gamePage);
		// Negative page sizes are clamped to 0, so -5 becomes 0 while 20 stays 20. gamePage is not
		// clamped, and a null gamePageSize throws NullPointerException when it is unboxed for the
		// comparison.
		req.setGamePageSize(gamePageSize<0?0:gamePageSize);
		req.setContainGossip(containGossip);
		
		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d(TAG, "queryGameTroopsReq:" + req);
		// The request is logged just before the timeout is registered under the caller's uuid.
		QueryUserGameResp queryUserGameResp = new QueryUserGameResp();
		TimeoutManager.onSendTimeout(uuid, queryUserGameResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	

	/**
	 * 批量请求用户信息
	 * 
	 * @param fenberixId
	 * @param fenberixIds
	 */
	public static void queryUserInfosReq(Long fenberixId, List<Long> fenberixIds) {
		// Batch profile lookup for a list of ids. Like the one-argument queryUserInfoReq, it sets
		// return tags only, registers no timeout, and generates its uuid internally.
		QueryUserInfosReq req = new QueryUserInfosReq();
		req.setFenberixId(fenberixId);
		req.setFenberixIds(fenberixIds);
		
		Log.d(TAG, "queryUserInfosReq:" + req);

		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(UuidUtil.generateUuid());

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The return tags name QueryUserInfosResp, the batch response type, not the single-user
		// QueryUserInfoResp.
		req1.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserInfosResp.class));
		req1.setReturnModuleTag(TlvUtil.getModuleId(QueryUserInfosResp.class));

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 批量请求用户信息
	 * 
	 * @param fenberixId
	 * @param fenberixIds
	 * @param uuid
	 */
	public static void queryUserInfosReq(Long fenberixId, List<Long> fenberixIds,String uuid) {
		// Same as the two-argument overload except that the caller chooses the uuid. Even so, no
		// TimeoutManager entry is made, so here the uuid only labels the envelope.
		QueryUserInfosReq req = new QueryUserInfosReq();
		req.setFenberixId(fenberixId);
		req.setFenberixIds(fenberixIds);
		
		Log.d(TAG, "queryUserInfosReq:" + req);
		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// As in the other overload, reply matching relies on these return tags; no timeout entry
		// is registered.
		req1.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserInfosResp.class));
		req1.setReturnModuleTag(TlvUtil.getModuleId(QueryUserInfosResp.class));

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 请求banner列表
	 * 
	 * @param fenberixId
	 *            用户yy号
	 * @param type
	 *            banners的类型
	 * @param uuid
	 *            请求uuid
	 */
	public static void queryBannersReq(Long fenberixId, String type,String uuid,int bannerPage,int bannerPageSize) {
		// Requests one page of banners of a given type. osType and appId are filled from
		// DeviceInfo, so callers pass only the user id, type, uuid and paging.
		QueryBannersReq req = new QueryBannersReq();
		
		req.setFenberixId(fenberixId);
		req.setType(type);
		req.setBannerPage(bannerPage);
		req.setBannerPageSize(bannerPageSize);
		// Both osType and appId come from DeviceInfo, and bannerPage and bannerPageSize are
		// forwarded without clamping.
		req.setOsType(DeviceInfo.getOsType());
		req.setAppId(DeviceInfo.getAppId());
		// The timestamp is taken here, before logging, rather than just before the envelope is
		// built. It still feeds only the header.
		long time = TimeProvider.now();
		Log.d(TAG, "QueryBannersReq:" + req);
		// 组包
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		QueryBannersResp queryBannersResp = new QueryBannersResp();
		TimeoutManager.onSendTimeout(uuid, queryBannersResp);
		
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 用户行为上传
	 * @param fenberixId   用户yy号
	 * @param type      查询类型
	 * @param resourceType    资源类型
	 * @param operateType     操作类型
	 * @param stay     停留时间
	 */
	public static void upUserActionReq(Long fenberixId,String type,String resourceType,String operateType,Long  stay){
		// Uploads one user action record: type, resource type, operation type and stay duration.
		// It is fire-and-forget, with neither return tags nor a timeout entry.
		UpUserActionReq req = new UpUserActionReq();
		
		req.setFenberixId(fenberixId);
		req.setType(type);
		req.setResourceType(resourceType);
		req.setOperateType(operateType);
		req.setStay(stay);
		
		Log.d(TAG, "upUserActionReq:" + req);
		
		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		// The internally generated uuid is not kept anywhere, since nothing after this point needs
		// it.
		req1.setUuid(UuidUtil.generateUuid());

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// No return tag and no TimeoutManager call precede the header here, unlike every other
		// method in this class.
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查看用户信息
	 * 
	 * @param fenberixId    请求人yy号
	 * @param toFenberixId   查询人yy号
	 */
	public static void viewUserInfo(Long fenberixId,Long toFenberixId){
		// Sends a view-user-info request from one user about another. The reply is expected as
		// ViewUserInfoResp through the return tags, and no timeout entry is registered.
		ViewUserInfoReq req = new ViewUserInfoReq();
		
		req.setFenberixId(fenberixId);
		req.setToFenberixId(toFenberixId);
		
		// 组包
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(UuidUtil.generateUuid());

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Return tags are taken from ViewUserInfoResp's class, so the expected reply follows that
		// class's ids.
		req1.setRetureMsgCode(TlvUtil.getMsgCode(ViewUserInfoResp.class));
		req1.setReturnModuleTag(TlvUtil.getModuleId(ViewUserInfoResp.class));

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	
	/**
	 * 赞用户
	 * @param fenberixId （赞用户yy号）
	 * @param receiver （被赞的用户 yy号）
	 */
	public static void praiseUserReq(Long fenberixId,Long receiver){
		// Sends a praise from fenberixId to receiver. The reply is expected as PraiseUserResp
		// through the return tags, without a timeout entry.
		PraiseUserReq req = new PraiseUserReq();
		
		req.setFenberixId(fenberixId);
		req.setReceiver(receiver);
		
		Log.d(TAG,"praiseUserReq:"+req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(UuidUtil.generateUuid());
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// As with viewUserInfo, the return tags are derived from the response class and the uuid
		// stays internal.
		req1.setRetureMsgCode(TlvUtil.getMsgCode(PraiseUserResp.class));
		req1.setReturnModuleTag(TlvUtil.getModuleId(PraiseUserResp.class));
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 充值明细记录查询
	 * @param fenberixId   yy号
	 * @param gameId    游戏id
	 * @param page      页数
	 * @param pageSize  每页大小
	 */
	public static void queryReChargeDetailReq(Long fenberixId,Long gameId,int  page,int pageSize){
		// Page-based overload. Despite the shared method name, it builds QueryReChargeDetailsReq
		// (plural) and expects QueryReChargeDetailsResp, while the two-argument overload fetches a
		// single record by transaction id.
		QueryReChargeDetailsReq req=new QueryReChargeDetailsReq();
		
		req.setFenberixId(fenberixId);
		req.setGameId(gameId);
		req.setPage(page);
		req.setPageSize(pageSize);
		
		Log.d(TAG,req.toString());
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The timeout entry uses the plural response type, so listeners for the single-record type
		// will not see this one.
		QueryReChargeDetailsResp queryReChargeDetailsResp = new QueryReChargeDetailsResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryReChargeDetailsResp);
        
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 提醒后台充值结果
	 * 
	 * @param fenberixId   用户yy号
	 * @param transactionId   订单id
	 * @param appId     appid
	 */

	
	public static void reminderReChargeReq(Long fenberixId,String transactionId,String appId){
		
		
		// Tells the server to check one recharge transaction's result. appId is the caller's
		// rather than DeviceInfo's, and the uuid is generated here.
		ReminderReChargeReq req=new ReminderReChargeReq();
		
		req.setFenberixId(fenberixId);
		req.setTransactionId(transactionId);
		// appId is forwarded as passed, so a caller wanting this install's id has to pass
		// DeviceInfo.getAppId() itself.
		req.setAppId(appId);
		
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ReminderReChargeResp reminderReChargeResp = new ReminderReChargeResp();
		//超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, reminderReChargeResp);
        
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 充值记录单条查询
	 * @param fenberixId   用户yy号
	 * @param transactionId   订单号
	 */
	
	public static void queryReChargeDetailReq(Long fenberixId,String transactionId){
		// Single-record overload keyed by transactionId. Java picks it when the second argument is
		// a String, and picks the page overload when a Long is followed by two ints.
		QueryReChargeDetailReq req=new QueryReChargeDetailReq();
		req.setFenberixId(fenberixId);
		req.setTransactionId(transactionId);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryReChargeDetailResp queryReChargeDetailResp = new QueryReChargeDetailResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryReChargeDetailResp);
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	

	/**
	 * 任务数据请求
	 * 
	 * @param fenberixId
	 *            用户ID
	 * @param playPage
	 *            开播任务分页页数
	 * @param playPageSize
	 *            开播任务分页大小
	 */
	public static void queryTaskInfosReq(Long fenberixId, int playPage, int playPageSize){
		
		// Fetches task data with paging for broadcast tasks. playPage and playPageSize are
		// forwarded unchecked, unlike getUserGameList, which clamps negative sizes to 0.
		QueryTaskInfosReq req = new QueryTaskInfosReq();
		
		req.setFenberixId(fenberixId);
		req.setPlayPage(playPage);
		req.setPlayPageSize(playPageSize);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryTaskInfosResp queryTaskInfosResp = new QueryTaskInfosResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryTaskInfosResp);
        
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	

	/**
	 * 任务领取及累计观看收益
	 * 
	 * @param fenberixId
	 *            用户ID
	 * @param taskId
	 *            收益id
	 */
	public static void qeceiveTaskRewardReq(Long fenberixId, Long taskId){
		
		
		// Claims the reward for one task id. Each call is a new message with a fresh uuid, so
		// calling twice sends two separate claims.
		ReceiveTaskRewardReq req = new ReceiveTaskRewardReq();
		
		req.setFenberixId(fenberixId);
		req.setTaskId(taskId);
		
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		// A new uuid per call, so two claims for the same taskId still get separate timeout
		// entries.
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ReceiveTaskRewardResp receiveTaskRewardResp = new ReceiveTaskRewardResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, receiveTaskRewardResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	/**
	 * 设置麦区游戏
	 * 
	 * @param fenberixId
	 *            用户ID
	 * @param roomId
	 *            房间号
	 * @param gameId
	 *            游戏ID
	 */	
	public static void setRoomGameReq(Long fenberixId, Long roomId, Long gameId){
		
		// Sets the game for a room's mic area by room and game id. The reply is tracked only
		// through the timeout registration below.
		SetRoomGameReq req = new SetRoomGameReq();
		
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		req.setGameId(gameId);
		
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		SetRoomGameResp setRoomGameResp = new SetRoomGameResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, setRoomGameResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	/**
	 * 打开浮窗请求
	 * @param fenberixId   用户ID
	 * @param type	   浮窗类型
	 * @param ext      扩展信息
	 */
	public static void openFloatWindowReq(Long fenberixId,String type,String ext){
		// Requests a floating window of the given type, with free-form extra data in ext. Both are
		// forwarded as strings.
		OpenFloatWindowReq req = new OpenFloatWindowReq();
		
		req.setFenberixId(fenberixId);
		req.setType(type);
		req.setExt(ext);
		
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ReceiveTaskRewardResp receiveTaskRewardResp = new ReceiveTaskRewardResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, receiveTaskRewardResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	
	/**
	 * 查询积分商城商品列表
	 * @param fenberixId
	 * @param productPage
	 * @param productPageSize
	 */
	public static void queryIntegralList(Long fenberixId,int productPage,int productPageSize){
		// Fetches one page of points-mall items through QueryMallItemsReq, with the page and page
		// size passed through unchanged.
		QueryMallItemsReq req = new QueryMallItemsReq();
		
		req.setFenberixId(fenberixId);
		req.setProductPage(productPage);
		req.setProductPageSize(productPageSize);
		
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryMallItemsResp queryMallItemsResp = new QueryMallItemsResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryMallItemsResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询积分商店商品详情
	 * @param fenberixId
	 * @param mallId
	 * @param mallType
	 */
	public static void queryIntegralDetaily(Long fenberixId,Long mallId,String mallType){
		// Fetches detail for one mall item identified by mallId together with mallType. Both are
		// sent, and neither is checked here.
		QueryMallItemInfoReq req = new QueryMallItemInfoReq();
		
		req.setFenberixId(fenberixId);
		req.setMallId(mallId);
		req.setMallType(mallType);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryMallItemInfoResp queryMallItemInfoResp = new QueryMallItemInfoResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryMallItemInfoResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询用户兑换记录
	 * @param fenberixId
	 * @param productPage
	 * @param productPageSize
	 */
	public static void queryShopNote(Long fenberixId,int productPage,int productPageSize){
		// Pages through the user's exchange records using MallBuyRecordReq. The paging parameters
		// keep the same names as in queryIntegralList.
		MallBuyRecordReq req = new MallBuyRecordReq();
		
		req.setFenberixId(fenberixId);
		req.setProductPage(productPage);
		req.setProductPageSize(productPageSize);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		MallBuyRecordResp mallBuyRecordResp = new MallBuyRecordResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, mallBuyRecordResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询用户兑换记录详情
	 * @param fenberixId
	 * @param mallOrderId
	 */
	public static void queryShopNoteDetaily(Long fenberixId,Long mallOrderId){
		// Fetches one exchange order by mallOrderId. Only the user id and order id are sent.
		MallOrderDetailReq req = new MallOrderDetailReq();
		
		req.setFenberixId(fenberixId);
		req.setMallOrderId(mallOrderId);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		MallOrderDetailResp mallOrderDetailResp = new MallOrderDetailResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, mallOrderDetailResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 添加兑换订单
	 * @param fenberixId   用户yy号
	 * @param belongId   兑换目标商品id
	 * @param contactAddr  收货地址
	 * @param contactName  收货人姓名
	 * @param contactTel   收货人电话
	 * @param mallType     兑换目标类型
	 * @param context
	 */
	public static void setUserBuyInformation(Long fenberixId,Long belongId,String contactAddr,String contactName
			,String contactTel,String mallType,Context context,String sourceId,String remark,int price,String itemName,String channelId,String currencyType){
		// Places a points-mall order. The caller supplies the item, delivery contact, price,
		// currency and channel. The device block further down is read from DeviceInfo, partly
		// through the context argument.
		MallOrderAddReq req = new MallOrderAddReq();
		
		req.setFenberixId(fenberixId);
		req.setContactAddr(contactAddr);
		req.setContactName(contactName);
		req.setContactTel(contactTel);
		req.setBelongId(belongId);
		req.setMallType(mallType);
		req.setChannelId(channelId);
		req.setSourceId(sourceId);
		req.setRemark(remark);
		req.setPrice(price);
		req.setItemName(itemName);
		req.setCurrencyType(currencyType);
		
		// Fields that need a Context (mac, app name, app version, imei, imsi) use the caller's
		// context. App id, factory, model, OS type and OS version come from static DeviceInfo
		// getters.
		req.setMac(DeviceInfo.getMac(context));
		req.setAppId(DeviceInfo.getAppId());
		req.setAppName(DeviceInfo.getAppName(context));
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setFactory(DeviceInfo.getFactory());
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setModel(DeviceInfo.getModel());
		req.setOsType(DeviceInfo.getOsType());
		req.setOsVersion(DeviceInfo.getOsVersion());
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		MallOrderAddResp mallOrderAddResp = new MallOrderAddResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, mallOrderAddResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询用户最近一次收货地址
	 * @param fenberixId
	 */
	public static void getUserLastBuyInformation(Long fenberixId){
		// Fetches the user's most recent delivery details through QueryUserDeliveryReq, sending
		// only the user id.
		QueryUserDeliveryReq req = new QueryUserDeliveryReq();
		
		req.setFenberixId(fenberixId);
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryUserDeliveryResp queryUserDeliveryResp = new QueryUserDeliveryResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryUserDeliveryResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 根据经纬度查用户所在的省份
	 * 
	 * @param fenberixId   请求人userid
	 * @param latitude    纬度
	 * @param logitude    经度
	 */
	public static void queryLocateReq(Long fenberixId,String latitude,String logitude){
		// Sends latitude and longitude as strings with the app id. No numeric parsing or range
		// check happens here, so values such as "31.2" and "121.5" go out exactly as passed.
		QueryLocateReq req = new QueryLocateReq();
		
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		req.setLatitude(latitude);
		// The parameter named logitude is stored through setLongitude.
		req.setLongitude(logitude);
		
		Log.d(TAG,"QueryLocateReq:"+req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		String uuidStr = UuidUtil.generateUuid();
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuidStr);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryLocateResp queryLocateResp = new QueryLocateResp();
		 //超时消息构造
		TimeoutManager.onSendTimeout(uuidStr, queryLocateResp);
        
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 礼物信息查询接口
	 * 
	 * @param fenberixId       用户yy号
	 * @param transactionId 订单号
	 * @param pageIndex     每页起始记录数
	 * @param pageSize      返回记录数
	 * @param queryType     查询详细类型 
	 * @param orderType     排序方式
	 * @param uuid          消息唯一标识符
	 */
	public static void queryGiftInfos(Long fenberixId,String transactionId,int pageIndex,int pageSize,int queryType,Integer orderType,String uuid){
		// Queries gift records with caller paging, query type and an optional orderType; orderType
		// is a boxed Integer, unlike the other ints. The caller's uuid labels the envelope and the
		// timeout entry.
		QueryHarvestGiftInfosReq req = new QueryHarvestGiftInfosReq();
		
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		req.setQueryType(queryType);
		// orderType is the only boxed paging or sorting argument here, so it is the one that can
		// be null.
		req.setOrderType(orderType);
		req.setTransactionId(transactionId);
		
		Log.i(TAG, "queryGiftInfos=req:    "+req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryHarvestGiftInfosResp queryHarvestGiftInfosResp=new QueryHarvestGiftInfosResp();
		// Registered under the caller's uuid, the same value set on the envelope. A caller issuing
		// several gift queries can tell their timeouts apart only by passing a different uuid each
		// time.
		TimeoutManager.onSendTimeout(uuid, queryHarvestGiftInfosResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 请求查询用户可创建VIP权益信息
	 * 
	 * @param fenberixId
	 * @param appId
	 * @param osType
	 * @param queryType
	 */
	public static void queryVIPInfosReq(Long fenberixId,String appId,String osType,String queryType){
		// Queries available VIP benefits. appId and osType come from the caller here, while
		// several other methods fill osType from DeviceInfo.
		QueryVIPInfosReq req=new QueryVIPInfosReq();
		
		
		req.setFenberixId(fenberixId);
		req.setAppId(appId);
		req.setOsType(osType);
		req.setQueryType(queryType);
		
		Log.i(TAG, "queryVIPInfosReq=req:    "+req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid=UuidUtil.generateUuid();
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryVIPInfosResp queryVIPInfosResp=new QueryVIPInfosResp();
		TimeoutManager.onSendTimeout(uuid, queryVIPInfosResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 用户购买VIP
	 * @param appId     请求方appId
	 * @param fenberixId   yy号
	 * @param operatType   操作方式
	 * @param vipId    vipId
	 * @param planId   planId
	 * @param price    价格
	 * @param checkCode  用户车牌号
	 * @param nickName   
	 * @param uuid   
	 */
	public static void userBuyVipReq(String appId,Long fenberixId,String operatType,long vipId,long planId,int price,
			String checkCode,String nickName,String uuid){
		
		// Buys a VIP plan. The order fields come from the caller, and a TerminalInfo describing
		// the device is attached before encoding.
		UserBuyVipReq req=new UserBuyVipReq();
		
		req.setAppId(appId);
		req.setFenberixId(fenberixId);
		req.setOperatType(operatType);
		req.setVipId(vipId);
		req.setPlanId(planId);
		req.setPrice(price);
		req.setNickName(nickName);
		req.setCheckCode(checkCode);
		
		// TerminalInfo is filled from DeviceInfo using the application context, except appVersion,
		// which uses YayaApplication.getTopActivity(). Its appId comes from DeviceInfo while the
		// request's appId comes from the caller, so the two can differ.
		TerminalInfo info=new TerminalInfo();
		info.setAppId(DeviceInfo.getAppId());
		info.setAppName(DeviceInfo.getAppName(YayaApplication.getContext()));
		// The app version is read with the current top activity as the Context, not the
		// application context used on the neighbouring lines.
		info.setAppVersion(DeviceInfo.getAppVersion(YayaApplication.getTopActivity()));
		info.setImsi(DeviceInfo.getImsi(YayaApplication.getContext()));
		info.setImei(DeviceInfo.getImei(YayaApplication.getContext()));
		info.setMac(DeviceInfo.getMac(YayaApplication.getContext()));
		info.setOsType(DeviceInfo.getOsType());
		info.setOsVersion(DeviceInfo.getOsVersion());
		info.setFactory(DeviceInfo.getFactory());
		info.setModel(DeviceInfo.getModel());
		info.setChannelId(DeviceInfo.getChannelId(YayaApplication.getContext()));
		req.setTerminalInfo(info);
		
		Log.i(TAG, "queryGiftInfos=req:    "+req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		UserBuyVipResp userBuyVipResp=new UserBuyVipResp();
		// Keyed by the caller's uuid, so the caller can tell which purchase a response or timeout
		// belongs to.
		TimeoutManager.onSendTimeout(uuid, userBuyVipResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	
	/**
	 * 查询项目列表
	 * @param bannerId
	 * @param pageIndex
	 * @param pageSize
	 */
	public static void queryProjectInfoListReq(Long bannerId, int pageIndex, int pageSize){
		
		// Fetches a page of projects under one banner. No user id is sent, only the banner id, the
		// app id from DeviceInfo, and the paging.
		QueryProjectInfoListReq req = new QueryProjectInfoListReq();
		
		req.setBannerId(bannerId);
		req.setAppId(DeviceInfo.getAppId());
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		
		String uuid=UuidUtil.generateUuid();
		
		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryProjectInfoListResp queryProjectInfoListResp = new QueryProjectInfoListResp();
		TimeoutManager.onSendTimeout(uuid, queryProjectInfoListResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 获取会员套餐包列表
	 * @param planId
	 * @param appId
	 */
	public static void queryVipPlanPackageReq(Long planId,String appId){
		// Lists package options for one VIP plan. Like queryProjectInfoListReq, it carries no user
		// id; appId comes from the caller.
		QueryVipPlanPackageReq req=new QueryVipPlanPackageReq();
		
		req.setPlanId(planId);
		req.setAppId(appId);
		
		Log.i(TAG, "queryVipPlanPackageReq=req:    "+req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid=UuidUtil.generateUuid();
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryVipPlanPackageResp queryVipPlanPackageResp=new QueryVipPlanPackageResp();
		TimeoutManager.onSendTimeout(uuid, queryVipPlanPackageResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}

	/**
	 * 查询房间详情
	 * @param fenberixId
	 * @param roomId
	 * @param uuid
	 */
	public static void queryShowRoomDetailReq(Long fenberixId, Long roomId, String uuid){
		// Fetches one room's details for a user, tracking the reply through the caller-supplied
		// uuid.
		QueryShowRoomDetialReq req = new QueryShowRoomDetialReq();
		
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setRoomId(roomId);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryShowRoomDetialResp queryShowRoomDetialResp=new QueryShowRoomDetialResp();
		// Uses the caller's uuid as the timeout key, matching the envelope's uuid set above.
		TimeoutManager.onSendTimeout(uuid, queryShowRoomDetialResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 用户成长信息查询
	 * @param fenberixId
	 * @param type
	 */
	public static void queryUserGrowUpInfoReq(Long fenberixId,String type){
		// Queries a user's growth info of the given type, with the app id from DeviceInfo.
		QueryUserGrowUpInfoReq req=new QueryUserGrowUpInfoReq();
		
		req.setFenberixId(fenberixId);
		req.setAppId(DeviceInfo.getAppId());
		req.setType(type);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid=UuidUtil.generateUuid();
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryUserGrowUpInfoResp queryUserGrowUpInfoResp=new QueryUserGrowUpInfoResp();
		TimeoutManager.onSendTimeout(uuid, queryUserGrowUpInfoResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 根据房间id查询房间
	 * @param fenberixId
	 * @param roomIds
	 */
	public static void queryHistoryRoomsReq(Long fenberixId, List<Long> roomIds){
		// Looks up rooms by a list of ids. Besides the app id, it sends the channel id from
		// DeviceInfo with the application context.
		QueryHistoryRoomsReq req=new QueryHistoryRoomsReq();
		
		req.setFenberixId(fenberixId);
		req.setRoomIds(roomIds);
		req.setAppId(DeviceInfo.getAppId());
		// Channel id is read through the application context, not a caller context.
		req.setChannelId(DeviceInfo.getChannelId(YayaApplication.getContext()));
		
		Log.d(TAG,"Req:" + req);
		
		long time = TimeProvider.now();
		long modelId=req.moduleId;
		long msgId=req.msgCode;
		ProxyEsbReq req1=new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid=UuidUtil.generateUuid();
		req1.setUuid(uuid);
		
		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		QueryHistoryRoomsResp queryHistoryRoomsResp=new QueryHistoryRoomsResp();
		TimeoutManager.onSendTimeout(uuid, queryHistoryRoomsResp);
		
		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询房间麦位列表
	 * 
	 * @param roomId
	 */
	public static void queryRoomSeatReq(Long roomId) {
		// Lists the mic seats of one room. Only the room id and app id are sent, with no user id.
		QueryRoomSeatReq req = new QueryRoomSeatReq();

		req.setAppId(DeviceInfo.getAppId());
		req.setRoomId(roomId);

		Log.d(TAG, "Req:" + req);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		QueryRoomSeatResp queryRoomSeatResp = new QueryRoomSeatResp();
		TimeoutManager.onSendTimeout(uuid, queryRoomSeatResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 占用麦位
	 * 
	 * @param fenberixId
	 * @param headUrl
	 * @param nickname
	 * @param seatId
	 * @param roomId
	 * @param seatPrice
	 * @param chairId
	 */
	public static void occupyRoomSeatReq(Long fenberixId, String headUrl,
			String nickname, Long seatId, Long roomId, int seatPrice, Long chairId) {
		// Claims a mic seat in a room. It sends the seat and chair ids, the user's head url and
		// nickname for display, the seat price, and a TerminalInfo block.
		OccupyRoomSeatReq req = new OccupyRoomSeatReq();

		req.setAppId(DeviceInfo.getAppId());
		req.setRoomId(roomId);
		req.setSeatId(seatId);
		req.setHeadUrl(headUrl);
		req.setNickname(nickname);
		req.setFenberixId(fenberixId);
		req.setChairId(chairId);
		
		// Built exactly as in userBuyVipReq. Any change to what device data is reported has to be
		// made in both places.
		TerminalInfo info = new TerminalInfo();
		info.setAppId(DeviceInfo.getAppId());
		info.setAppName(DeviceInfo.getAppName(YayaApplication.getContext()));
		info.setAppVersion(DeviceInfo.getAppVersion(YayaApplication.getTopActivity()));
		info.setImsi(DeviceInfo.getImsi(YayaApplication.getContext()));
		info.setImei(DeviceInfo.getImei(YayaApplication.getContext()));
		info.setMac(DeviceInfo.getMac(YayaApplication.getContext()));
		info.setOsType(DeviceInfo.getOsType());
		info.setOsVersion(DeviceInfo.getOsVersion());
		info.setFactory(DeviceInfo.getFactory());
		info.setModel(DeviceInfo.getModel());
		info.setChannelId(DeviceInfo.getChannelId(YayaApplication.getContext()));
		req.setTerminalInfo(info);
		
		// seatPrice is a primitive int set after the device block; like other ints here, it is not
		// range-checked.
		req.setSeatPrice(seatPrice);
		Log.d(TAG, "Req:" + req);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		OccupyRoomSeatResp occupyRoomSeatResp = new OccupyRoomSeatResp();
		TimeoutManager.onSendTimeout(uuid, occupyRoomSeatResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 消费免费礼物
	 * 
	 * @param roomId
	 * @param fenberixId
	 * @param nickname
	 * @param chairId
	 * @param chairNickname
	 * @param goodsName
	 * @param goodsUrl
	 * @param tornadoFenberixId
	 */
	public static void consumeFreeGiftReq(Long roomId, Long fenberixId,
			String nickname, Long chairId, String chairNickname, String goodsName, 
			String goodsUrl, Long tornadoFenberixId) {
		// Spends a free gift from a user to a chair in a room. It sends both nicknames, the goods
		// name and image url, tornadoFenberixId as passed, and appId and osType from DeviceInfo.
		ConsumeFreeGiftReq req = new ConsumeFreeGiftReq();
		
		req.setAppId(DeviceInfo.getAppId());
		req.setChairId(chairId);
		req.setChairNickname(chairNickname);
		req.setGoodsName(goodsName);
		req.setGoodsUrl(goodsUrl);
		req.setNickname(nickname);
		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		req.setOsType(DeviceInfo.getOsType());
		// The type is fixed to "2" on every call, so callers cannot choose it.
		req.setType("2");
		req.setTornadoFenberixId(tornadoFenberixId);
		
		Log.d(TAG, "Req:" + req);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		ConsumeFreeGiftResp consumeFreeGiftResp = new ConsumeFreeGiftResp();
		TimeoutManager.onSendTimeout(uuid, consumeFreeGiftResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 领取免费礼物
	 * 
	 * @param fenberixId
	 */
	public static void giveUserFreeGiftReq(Long fenberixId) {
		// Claims free gifts for the user, sending the app id and OS type from DeviceInfo with the
		// user id.
		GiveUserFreeGiftReq req = new GiveUserFreeGiftReq();

		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		req.setOsType(DeviceInfo.getOsType());

		Log.d(TAG, "Req:" + req);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		GiveUserFreeGiftResp giveUserFreeGiftResp = new GiveUserFreeGiftResp();
		TimeoutManager.onSendTimeout(uuid, giveUserFreeGiftResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查询用户免费礼物数量
	 * 
	 * @param fenberixId
	 */
	public static void queryUserFreeGiftReq(Long fenberixId) {
		// Queries how many free gifts the user holds. It sends the same fields as
		// giveUserFreeGiftReq and differs only in request and response types.
		QueryUserFreeGiftReq req = new QueryUserFreeGiftReq();

		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(fenberixId);
		req.setOsType(DeviceInfo.getOsType());

		Log.d(TAG, "Req:" + req);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		QueryUserFreeGiftResp queryUserFreeGiftResp = new QueryUserFreeGiftResp();
		TimeoutManager.onSendTimeout(uuid, queryUserFreeGiftResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 观看直播计数
	 * 
	 * @param fenberixId
	 * @param roomId
	 * @param transactionId
	 */
	public static void watchLiveCountReq(Long fenberixId, Long roomId,
			String transactionId) {
		// Counts one live-watch event for a room and transaction. Each call is a separate message
		// with a fresh uuid and its own timeout entry.
		WatchLiveCountReq req = new WatchLiveCountReq();

		req.setFenberixId(fenberixId);
		req.setRoomId(roomId);
		req.setTransactionId(transactionId);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		WatchLiveCountResp watchLiveCountResp = new WatchLiveCountResp();
		TimeoutManager.onSendTimeout(uuid, watchLiveCountResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 直播时长任务
	 * 
	 * @param fenberixId
	 * @param getTaskType
	 * @param transactionId
	 */
	public static void watchLiveTimeTaskReq(Long fenberixId,
			String getTaskType, String transactionId) {
		// Reports a live-duration task for one transaction. No room id is sent, unlike
		// watchLiveCountReq.
		WatchLiveTimeTaskReq req = new WatchLiveTimeTaskReq();

		req.setFenberixId(fenberixId);
		req.setTransactionId(transactionId);
		// The parameter getTaskType is stored through setType.
		req.setType(getTaskType);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		WatchLiveTimeTaskResp watchLiveTimeTaskResp = new WatchLiveTimeTaskResp();
		TimeoutManager.onSendTimeout(uuid, watchLiveTimeTaskResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 模板请求
	 * 
	 * @param context
	 * @param type
	 * @param uuid
	 */
	public static void getUrlTemplateReq(Context context, String type,String uuid) {
		// Requests a url template of the given type, labelled with the caller's uuid. The context
		// is used only to read the version code.
		GetUrlTemplateReq req = new GetUrlTemplateReq();

		req.setType(type);
		req.setOsType(DeviceInfo.getOsType());
		req.setAppId(DeviceInfo.getAppId());
		// The integer version code is turned into its decimal string by string concatenation, so
		// 42 becomes "42".
		req.setVersion(DeviceInfo.getVersionCode(context) + "");

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		Log.d(TAG, "Req:" + req);
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		GetUrlTemplateResp getUrlTemplateResp = new GetUrlTemplateResp();
		// The timeout key is the caller's uuid, matching the envelope's uuid set above.
		TimeoutManager.onSendTimeout(uuid, getUrlTemplateResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 查看标签列表
	 * 
	 * @param key
	 */
	public static void queryLabelReq(String key) {
		// Looks up the label list for one key. No user id or device info is sent.
		QueryLabelReq req = new QueryLabelReq();

		req.setKey(key);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		Log.d(TAG, "Req:" + req);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		QueryLabelResp queryLabelResp = new QueryLabelResp();
		TimeoutManager.onSendTimeout(uuid, queryLabelResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
	
	/**
	 * 免费礼物置0
	 * 
	 * @param fenberixId
	 */
	public static void setFreeGiftToZeroReq(Long fenberixId) {
		// Resets the user's free gift count. Unlike the other free-gift requests, it sends osType
		// but no appId.
		SetFreeGiftToZeroReq req = new SetFreeGiftToZeroReq();

		// Only osType comes from DeviceInfo here; appId is not set on this request.
		req.setOsType(DeviceInfo.getOsType());
		req.setFenberixId(fenberixId);

		long time = TimeProvider.now();
		long modelId = req.moduleId;
		long msgId = req.msgCode;
		ProxyEsbReq req1 = new ProxyEsbReq();
		req1.setMsgId(msgId);
		req1.setModuleid(modelId);
		Log.d(TAG, "Req:" + req);
		String uuid = UuidUtil.generateUuid();
		req1.setUuid(uuid);

		try {
			req1.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		SetFreeGiftToZeroResp setFreeGiftToZeroResp = new SetFreeGiftToZeroResp();
		TimeoutManager.onSendTimeout(uuid, setFreeGiftToZeroResp);

		req1.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(req1), TlvUtil.getMsgCode(req1)));
		EventBus.getDefault().post(req1);
	}
}
