/*
 * Builds the client's requests for the exercise features (votes, star shows, crowdfunding,
 * presents, tickets and participant lists) and hands them off without waiting for a reply. Each
 * static method fills a protocol request object and wraps it in a ProxyEsbReq. The wrapper carries
 * the request's msgCode and moduleId, a uuid, the body encoded by TlvUtil with
 * YayaService.tlvStore, and a header stamped with a time read before encoding. All but
 * queryExercisesReq also tell the wrapper which response class to expect. The wrapper is then
 * posted on the default EventBus. Three methods also call TimeoutManager.onSendTimeout with the
 * uuid and an empty response object; the class holds no state beyond its log tag, so calls need no
 * particular order.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.logic.model.serializable.QueryExercisesResp;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingPresentsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingPresentsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExercisesReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class ExerciseLogic {

	/**
	 * Log tag used by the Log.d calls below; its text is not the class name, so filter logs by
	 * this exact string.
	 */
	private static final String TAG = "YayaActivityLogic";

	/**
	 * 参与投票请求
	 * 
	 * @param fenberixInfo
	 * @param voteId
	 */
	public static void joinVoteReq(QueryUserInfo fenberixInfo, Integer voteId) {
		// When fenberixInfo is null, nothing is built or posted and the call returns silently;
		// voteId is not checked and is passed through even if null.
		if (fenberixInfo != null) {
			final JoinVoteReq joinVoteReq = new JoinVoteReq();
			joinVoteReq.setFenberixId(fenberixInfo.getFenberixId());
			joinVoteReq.setVoteId(voteId);
			Log.d(TAG, "joinVoteReq:" + joinVoteReq);
			// The time is read before encoding and used later in the header, so the header
			// reflects when building started, not when the message was posted.
			long time = TimeProvider.getTime();
			ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
			// The wrapper's message id and module id are copied from the inner request's msgCode
			// and moduleId fields, widened to long, so the wrapper describes what its payload is.
			proxyEsbReq.setMsgId((long) joinVoteReq.msgCode);
			proxyEsbReq.setModuleid((long) joinVoteReq.moduleId);
			// A fresh uuid is made on each call; since the method returns void, the caller has no
			// way to learn it.
			proxyEsbReq.setUuid(UuidUtil.generateUuid());
			// If encoding throws, the stack trace is printed and execution continues, so the
			// wrapper is still posted with setData never having been called.
			try {
				proxyEsbReq
						.setData(TlvUtil.encodeTlvSignalBody(joinVoteReq, YayaService.tlvStore));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The msg code and module id of JoinVoteResp tell the wrapper which response type this
			// request expects.
			proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(JoinVoteResp.class));
			proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(JoinVoteResp.class));
			// The header is built from the time read earlier plus the module id and msg code
			// looked up on the ProxyEsbReq wrapper itself, not on the inner JoinVoteReq.
			proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
					TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
			// Posting hands the wrapper to whatever EventBus subscriber takes ProxyEsbReq; the
			// method returns immediately without a result.
			EventBus.getDefault().post(proxyEsbReq);
		}
	}

	/**
	 * 查询投票明细请求
	 * 
	 * @param fenberixId
	 * @param voteId
	 *            投票id
	 * @param participantPage
	 *            页码
	 * @param participantPageSize
	 *            每页条数
	 * @param uuid
	 */
	public static void queryVoteDetailReq(long fenberixId, int voteId,
			int participantPage, int participantPageSize, String uuid) {
		// Unlike joinVoteReq there is no null guard here; the ids and paging values are primitives
		// and go into the request unchanged, with no range check on page or page size.
		QueryVoteDetailReq queryVoteDetailReq = new QueryVoteDetailReq();
		queryVoteDetailReq.setFenberixId(fenberixId);
		queryVoteDetailReq.setVoteId(voteId);
		queryVoteDetailReq.setParticipantPage(participantPage);
		queryVoteDetailReq
				.setParticipantPageSize(participantPageSize);
		Log.d(TAG, "queryVoteDetailReq:" + queryVoteDetailReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) queryVoteDetailReq.msgCode);
		proxyEsbReq.setModuleid((long) queryVoteDetailReq.moduleId);
		// The uuid comes from the caller rather than being generated, so the caller can tie a
		// later reply or event to this request.
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(queryVoteDetailReq,
							YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil
				.getMsgCode(QueryVoteDetailResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil
				.getModuleId(QueryVoteDetailResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 练习投票
	 * 
	 * @param fenberixId
	 *            投票人的yunvaId
	 * @param voteId
	 *            投票id
	 * @param participantFenberixId
	 *            被投票人的ID
	 * @param voteType
	 *            投票类型
	 * @param voteQuantity
	 *            投票金额或者啪啪
	 */
	public static void voteReq(Context context, Long fenberixId, int voteId,
			Long participantFenberixId, String voteType, Integer voteQuantity) {
		// fenberixId and participantFenberixId are boxed Longs passed through unchecked; voteType
		// is a free string and voteQuantity may be an amount or a count, as the javadoc notes.
		VoteReq voteReq = new VoteReq();
		voteReq.setFenberixId(fenberixId);
		voteReq.setVoteId(voteId);// 当前的投票id
		voteReq.setParticipantFenberixId(participantFenberixId);// 被投票人的ID
		voteReq.setVoteType(voteType);// 投票类型
		voteReq.setVoteQuantity(voteQuantity);// 投票金额或者啪啪
		// Besides the vote data, the request carries the OS type and the IMEI, IMSI and MAC read
		// through DeviceInfo with the given context, so a Context must be supplied on every call.
		voteReq.setOsType(DeviceInfo.getOsType());// 当前系统类型
		voteReq.setImei(DeviceInfo.getImei(context));
		voteReq.setImsi(DeviceInfo.getImsi(context));
		voteReq.setMac(DeviceInfo.getMac(context));
		Log.d(TAG, "voteReq:" + voteReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) voteReq.msgCode);
		proxyEsbReq.setModuleid((long) voteReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(voteReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(VoteResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(VoteResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询练习场
	 * 
	 * @param exercisePage
	 *            页码
	 * @param exercisePageSize
	 *            每页条数
	 */
	public static void queryExercisesReq(int exercisePage, int exercisePageSize) {
		QueryExercisesReq queryExercisesReq = new QueryExercisesReq();
		queryExercisesReq.setExercisePage(exercisePage);
		queryExercisesReq.setExercisePageSize(exercisePageSize);
		Log.d(TAG, "queryExercisesReq:" + queryExercisesReq);
		long time = TimeProvider.getTime();
		// The uuid is kept in a local because it is used twice: once on the wrapper and once when
		// registering the timeout.
		final String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) queryExercisesReq.msgCode);
		proxyEsbReq.setModuleid((long) queryExercisesReq.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(queryExercisesReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout is registered with an empty QueryExercisesResp before the header is built
		// and the wrapper posted; this method sets no expected response code or module tag, so
		// those wrapper fields keep whatever ProxyEsbReq starts with.
		TimeoutManager.onSendTimeout(uuid, new QueryExercisesResp());
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询明星信息
	 * 
	 * @param fenberixId
	 *            当前用户ID
	 * @param starShowId
	 *            明星场ID
	 * @param activeUserSize
	 *            取m个在线用户
	 */
	public static void queryStarShowDetailReq(Long fenberixId,
			Integer starShowId, Integer activeUserSize) {
		// activeUserSize is how many online users to fetch with the star show detail; all three
		// boxed arguments are passed through without null checks.
		QueryStarShowDetailReq queryStarShowDetailReq = new QueryStarShowDetailReq();
		queryStarShowDetailReq.setFenberixId(fenberixId);
		queryStarShowDetailReq.setStarShowId(starShowId);
		queryStarShowDetailReq.setActiveUserSize(activeUserSize);
		Log.d(TAG, "queryStarShowDetailReq:" + queryStarShowDetailReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) queryStarShowDetailReq.msgCode);
		proxyEsbReq.setModuleid((long) queryStarShowDetailReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(queryStarShowDetailReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryStarShowDetailResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryStarShowDetailResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询明星贡献榜
	 * 
	 * @param crowdfundingId
	 *            当前明星范ID
	 * @param rankingPage
	 *            页码
	 * @param rankingPageSize
	 *            每页记录数
	 */
	public static void queryContributionRankingsReq(
			Integer crowdfundingId, Integer rankingPage,
			Integer rankingPageSize) {
		// This query is keyed only by crowdfundingId and paging values; no user id is sent, and
		// rankingPage and rankingPageSize are forwarded as given.
		QueryContributionRankingsReq queryContributionRankingsReq = new QueryContributionRankingsReq();
		queryContributionRankingsReq.setCrowdfundingId(crowdfundingId);
		queryContributionRankingsReq.setRankingPage(rankingPage);
		queryContributionRankingsReq.setRankingPageSize(rankingPageSize);
		Log.d(TAG, "queryContributionRankingsReq:" + queryContributionRankingsReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) queryContributionRankingsReq.msgCode);
		proxyEsbReq.setModuleid((long) queryContributionRankingsReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(queryContributionRankingsReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil
				.getMsgCode(QueryContributionRankingsResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil
				.getModuleId(QueryContributionRankingsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询明星范信息
	 * 
	 * @param fenberixId
	 *            当前明星范所在YUNVAID
	 * @param crowdfundingId
	 *            明星范ID
	 */
	public static void queryCrowdfundingDetailReq(Long fenberixId,
			Integer crowdfundingId) {
		// Both ids are boxed and forwarded unchecked; the wrapper set-up that follows matches
		// joinVoteReq apart from the expected response type.
		QueryCrowdfundingDetailReq crowdfundingDetailReq = new QueryCrowdfundingDetailReq();
		crowdfundingDetailReq.setCrowdfundingId(crowdfundingId);
		crowdfundingDetailReq.setFenberixId(fenberixId);
		Log.d(TAG, "queryCrowdfundingDetailReq:" + crowdfundingDetailReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) crowdfundingDetailReq.msgCode);
		proxyEsbReq.setModuleid((long) crowdfundingDetailReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(crowdfundingDetailReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryCrowdfundingDetailResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryCrowdfundingDetailResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询礼物信息
	 * 
	 * @param crowdfundingId
	 *            明星场id
	 */
	public static void queryCrowdfundingPresentsReq(Integer crowdfundingId) {
		// The local variable and the log label below both say crowdfundingDetail although the
		// request is QueryCrowdfundingPresentsReq, so this method's log lines appear under
		// queryCrowdfundingDetailReq.
		QueryCrowdfundingPresentsReq crowdfundingDetailReq = new QueryCrowdfundingPresentsReq();
		crowdfundingDetailReq.setCrowdfundingId(crowdfundingId);
		Log.d(TAG, "queryCrowdfundingDetailReq:" + crowdfundingDetailReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) crowdfundingDetailReq.msgCode);
		proxyEsbReq.setModuleid((long) crowdfundingDetailReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(crowdfundingDetailReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The expected reply is QueryCrowdfundingPresentsResp, which is what separates this call
		// from queryCrowdfundingDetailReq on the wire despite the shared naming.
		proxyEsbReq.setRetureMsgCode(TlvUtil
				.getMsgCode(QueryCrowdfundingPresentsResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil
				.getModuleId(QueryCrowdfundingPresentsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 查询礼物历史记录
	 * 
	 * @param crowdfundingId
	 *            明星场id
	 * @param presentRecordPage
	 *            页码
	 * @param presentRecordPageSize
	 *            每页展示条数
	 */
	public static void queryPresentRecordsReq(Integer crowdfundingId,
			Integer presentRecordPage, Integer presentRecordPageSize) {
		// Page number and page size are boxed Integers forwarded as given; a null page leaves the
		// request field null rather than defaulting it.
		QueryPresentRecordsReq presentRecordsReq = new QueryPresentRecordsReq();
		presentRecordsReq.setCrowdfundingId(crowdfundingId);
		presentRecordsReq.setPresentRecordPage(presentRecordPage);
		presentRecordsReq.setPresentRecordPageSize(presentRecordPageSize);
		Log.d(TAG, "queryPresentRecordsReq:" + presentRecordsReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) presentRecordsReq.msgCode);
		proxyEsbReq.setModuleid((long) presentRecordsReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(presentRecordsReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil
				.getMsgCode(QueryPresentRecordsResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil
				.getModuleId(QueryPresentRecordsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 请求赠送礼物
	 * 
	 * @param crowdfundingId
	 *            明星场ID
	 * @param fenberixInfo
	 *            用户信息
	 * @param presentInfo
	 *            礼物信息
	 * @param quantity
	 *            赠送数量
	 * @param diamondCost
	 *            礼物单价
	 */
	public static void sendPresentReq(Integer crowdfundingId,
			QueryUserInfo fenberixInfo, PresentInfo presentInfo, int quantity,
			Integer diamondCost) {
		// fenberixInfo and presentInfo are dereferenced without null checks, so a null argument
		// throws NullPointerException here before anything is encoded or posted.
		SendPresentReq sendPresentReq = new SendPresentReq();
		sendPresentReq.setCrowdfundingId(crowdfundingId);
		sendPresentReq.setFenberixId(fenberixInfo.getFenberixId());
		// Appending an empty string converts whatever getSex returns into its String form, for
		// example the value 1 becomes "1".
		sendPresentReq.setSex(fenberixInfo.getSex() + "");
		sendPresentReq.setIconUrl(fenberixInfo.getIconUrl());
		sendPresentReq.setNickName(fenberixInfo.getNickName());
		sendPresentReq.setItemIconUrl(presentInfo.getItemIconUrl());
		sendPresentReq.setItemName(presentInfo.getItemName());
		sendPresentReq.setItemId(presentInfo.getItemId());
		// The price comes from the diamondCost argument, not from presentInfo, and no total is
		// computed here; with diamondCost 10 and quantity 3, the request carries itemPrice 10 and
		// quantity 3, leaving any total of 30 to be worked out elsewhere.
		sendPresentReq.setItemPrice(diamondCost);
		sendPresentReq.setQuantity(quantity);
		Log.d(TAG, "sendPresentReq:" + sendPresentReq);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) sendPresentReq.msgCode);
		proxyEsbReq.setModuleid((long) sendPresentReq.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(sendPresentReq, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SendPresentResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SendPresentResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}


	/**
	 * 发送购买门票请求
	 * @param fenberixId
	 * @param starShowId
	 */
	public static void buyTicketReq(Long fenberixId, Integer starShowId) {
		// The request holds only the user id and star show id; note that the log label below is
		// onBuyTicketReq, not the method name.
		BuyTicketReq req = new BuyTicketReq();
		req.setFenberixId(fenberixId);
		req.setStarShowId(starShowId);
		Log.d(TAG, "onBuyTicketReq:" + req);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// BuyTicketResp is the expected reply type recorded on the wrapper for this request.
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(BuyTicketResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(BuyTicketResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 * 按ID查询练习场
	 * @param exerciseId
	 * @param uuid
	 */
	public static void queryExerciseByIdReq(int exerciseId,String uuid) {
		// exerciseId is a primitive int and goes straight into the request; the uuid is supplied
		// by the caller and shared by the wrapper and the timeout registration.
		QueryExerciseByIdReq req=new QueryExerciseByIdReq();
		req.setExerciseId(exerciseId);
		Log.d(TAG, "queryExerciseByIdReq:" + req);
		long time = TimeProvider.getTime();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq
					.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout is registered with the caller's uuid and an empty QueryExerciseByIdResp
		// after encoding but before posting, so it is registered even when encoding failed.
		TimeoutManager.onSendTimeout(uuid,new QueryExerciseByIdResp());
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryExerciseByIdResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryExerciseByIdResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

	/**
	 *  查询练习场参与列表详情
	 * @param voteId
	 * @param keyWord
	 * @param page
	 * @param pageSize
	 */
	public static void queryParticipantReq(Integer voteId,String keyWord, int page, int pageSize) {
		// This method makes no Log.d call, unlike the others; keyWord is forwarded as given,
		// including null, and page and pageSize are not range-checked.
		QueryParticipantReq req=new QueryParticipantReq();
		req.setVoteId(voteId);
		req.setKeyWord(keyWord);
		req.setPage(page);
		req.setPageSize(pageSize);
		long time = TimeProvider.getTime();
		// The uuid is generated here instead of being passed in, yet it is still used both on the
		// wrapper and for the timeout registration below.
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty QueryParticipantResp is registered under this uuid before the expected response
		// type is set on the wrapper and the wrapper is posted.
		TimeoutManager.onSendTimeout(uuid,new QueryParticipantResp());
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryParticipantResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryParticipantResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq),
				TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
	}

}
