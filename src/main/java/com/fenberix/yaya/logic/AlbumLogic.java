/*
 * Turns album operations into TLV-encoded requests wrapped in a ProxyEsbReq and posts each one on
 * the default EventBus. Every method fills a protocol request object and logs it. It then stamps
 * the proxy with the request's message code and module id, a uuid and the encoded body. The header
 * is built last, using a time read before encoding. Ten methods also record on the proxy the
 * message code and module id of the matching response class. The other three, addAlbumReq,
 * queryAlbumsReq and begAddAlbumReq, skip that and instead hand the proxy's uuid and an empty
 * response object to TimeoutManager before posting.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumPhotosReq;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumPhotosResp;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.BegAddAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.BegAddAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumPhotoReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumPhotoResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReplyResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverReq;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 相册协议处理逻辑
 */
public class AlbumLogic {

	/**
	 * Log tag used by every debug line in this class.
	 */
	private final static String TAG = "AlbumLogic";

	/**
	 * 添加相册照片请求协议
	 */
	public static void addAlbumPhotosReq(Long fenberixId, Long albumId, List<String> photoUrls) {
		// The photo URL list is set on the request without any check in this method, so a null or
		// empty list reaches the encoder.
		AddAlbumPhotosReq req = new AddAlbumPhotosReq();
		req.setAlbumId(albumId);
		req.setFenberixId(fenberixId);
		req.setPhotoUrls(photoUrls);
		Log.d(TAG, "addAlbumPhotosReq:" + req);
		// The time is read before the body is encoded and is used only later, as the header's time
		// stamp.
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		// The message code and module id come from the request object's own fields and are widened
		// to long for the proxy.
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		// If encoding throws, the trace is printed and the method carries on, so the proxy is
		// still posted with its data never set here.
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Records which response answers this request: its message code and module id are looked
		// up from AddAlbumPhotosResp through TlvUtil.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(AddAlbumPhotosResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(AddAlbumPhotosResp.class));
		// The header is built from what TlvUtil.getModuleId and getMsgCode report for the proxy,
		// so it must come after setMsgId and setModuleid.
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		// Posted on the process-wide default EventBus; this method returns nothing to the caller.
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 添加相册请求协议
	 */
	public static void addAlbumReq(Long fenberixId, String photoUrl, String smallPhotoUrl, Long belongId, String comment,
			String voiceUrl, Integer voiceDuration, String albumType) {
		// All eight arguments are copied onto the request without checks, so nulls such as a
		// missing voice URL or duration go to the encoder as they are.
		AddAlbumReq req = new AddAlbumReq();
		req.setFenberixId(fenberixId);
		req.setBelongId(belongId);
		req.setAlbumType(albumType);
		req.setComment(comment);
		req.setPhotoUrl(photoUrl);
		req.setSmallPhotoUrl(smallPhotoUrl);
		req.setVoiceUrl(voiceUrl);
		req.setVoiceDuration(voiceDuration);
		Log.d(TAG, "addAlbumReq:" + req);
		long channelTime = TimeProvider.getTime();
		// The uuid is kept in a local because the same value is needed both on the proxy and for
		// the timeout registration below.
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(uuid);
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// In place of a response code pair, the uuid is handed to TimeoutManager with a fresh
		// AddAlbumResp, and this happens before the proxy is posted.
		TimeoutManager.onSendTimeout(uuid, new AddAlbumResp());
		
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 查询相册评论请求协议
	 */
	public static void queryAlbumReplies(Long fenberixId, Long albumId, Integer replyPage, Integer replyPageSize) {
		// Page number and page size pass through unchecked; zero, negative or null values are not
		// validated here.
		QueryAlbumRepliesReq req = new QueryAlbumRepliesReq();
		req.setFenberixId(fenberixId);
		req.setAlbumId(albumId);
		req.setReplyPage(replyPage);
		req.setReplyPageSize(replyPageSize);
		Log.d(TAG, "queryAlbumReplies:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The expected answer is QueryAlbumRepliesResp, whose code and module id travel on the
		// proxy.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(QueryAlbumRepliesResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(QueryAlbumRepliesResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 删除相册照片请求协议
	 */
	public static void deleteAlbumPhotoReq(Long fenberixId, Long photoId) {
		// Only the photo id and the acting user id are set; no album id is sent.
		DeleteAlbumPhotoReq req = new DeleteAlbumPhotoReq();
		req.setPhotoId(photoId);
		req.setFenberixId(fenberixId);
		Log.d(TAG, "deleteAlbumPhotoReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from DeleteAlbumPhotoResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(DeleteAlbumPhotoResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(DeleteAlbumPhotoResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 删除相册评论请求协议
	 */
	public static void deleteAlbumReplyReq(Long fenberixId, Long replyId) {
		// Identifies the reply by replyId only, together with the acting fenberixId.
		DeleteAlbumReplyReq req = new DeleteAlbumReplyReq();
		req.setReplyId(replyId);
		req.setFenberixId(fenberixId);
		Log.d(TAG, "DeleteAlbumReplyReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from DeleteAlbumReplyResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(DeleteAlbumReplyResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(DeleteAlbumReplyResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 删除相册请求协议
	 */
	public static void deleteAlbumReq(Long albumId, Long fenberixId) {
		// The parameter order here is albumId first, then fenberixId, unlike the other album-id
		// methods in this class. Both are Long, so swapped arguments at a call site still compile.
		DeleteAlbumReq req = new DeleteAlbumReq();
		req.setAlbumId(albumId);
		req.setFenberixId(fenberixId);
		Log.d(TAG, "DeleteAlbumReplyReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from DeleteAlbumResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(DeleteAlbumResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(DeleteAlbumResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 点赞请求协议
	 */
	public static void praiseAlbum(Long fenberixId, Long albumId) {
		// Only the album id and user id are set, so repeated calls post repeated requests, each
		// with a new uuid.
		PraiseAlbumReq req = new PraiseAlbumReq();
		req.setAlbumId(albumId);
		req.setFenberixId(fenberixId);
		Log.d(TAG, "PraiseAlbumReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from PraiseAlbumResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(PraiseAlbumResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(PraiseAlbumResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}

	/**
	 * 查询相册详情请求协议
	 */
	public static void queryAlbumDetailReq(Long fenberixId, Long albumId) {
		// Looks up a single album by id for the given user.
		QueryAlbumDetailReq req = new QueryAlbumDetailReq();
		req.setAlbumId(albumId);
		req.setFenberixId(fenberixId);
		Log.d(TAG, "QueryAlbumDetailReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The answer is matched through QueryAlbumDetailResp's message code and module id.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(QueryAlbumDetailResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(QueryAlbumDetailResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}
	
	/**
	 * 查询相册信息列表请求请求协议
	 */
	public static void queryAlbumsReq(Long fenberixId, Long belongId, String albumType, Integer albumPage, Integer albumPageSize, String uuid) {
		// The caller supplies the uuid, and it goes into the encoded request body, onto the proxy
		// and into the timeout registration below. A null or reused uuid therefore flows into all
		// three.
		QueryAlbumsReq req = new QueryAlbumsReq();
		req.setFenberixId(fenberixId);
		req.setBelongId(belongId);
		req.setAlbumType(albumType);
		req.setAlbumPage(albumPage);
		req.setAlbumPageSize(albumPageSize);
		req.setUuid(uuid);
		Log.d(TAG, "QueryAlbumsReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(uuid);
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered with an empty QueryAlbumsResp under the caller's uuid, before posting; no
		// response code pair is set on this proxy.
		TimeoutManager.onSendTimeout(uuid, new QueryAlbumsResp());
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}
	
	/**
	 * 回复相册请求协议
	 */
	public static void replyAlbumReq(Long fenberixId, Long albumId, String content, String voiceUrl, Integer voiceDuration) {
		// Text content and both voice fields are always set, so a text-only reply passes through
		// whatever null voice URL or duration the caller gives.
		ReplyAlbumReq req = new ReplyAlbumReq();
		req.setAlbumId(albumId);
		req.setFenberixId(fenberixId);
		req.setContent(content);
		req.setVoiceUrl(voiceUrl);
		req.setVoiceDuration(voiceDuration);
		Log.d(TAG, "ReplyAlbumReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from ReplyAlbumResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(ReplyAlbumResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(ReplyAlbumResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}
	
	/**
	 * 乞讨相册请求协议
	 */
	public static void begAddAlbumReq(Long fenberixId, Long toFenberixId) {
		// Addresses another user through toFenberixId alongside the sender's own id.
		BegAddAlbumReq req = new BegAddAlbumReq();
		req.setFenberixId(fenberixId);
		req.setToFenberixId(toFenberixId);
		Log.d(TAG, "BegAddAlbumReq:" + req);
		long channelTime = TimeProvider.getTime();
		// The uuid is kept in a local so that the proxy and the timeout registration share one
		// value, as in addAlbumReq.
		String uuid = UuidUtil.generateUuid();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(uuid);
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered with an empty BegAddAlbumResp before posting; no response code pair is set.
		TimeoutManager.onSendTimeout(uuid, new BegAddAlbumResp());
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}
	
	/**
	 * 举报相册请求协议
	 */
	public static void reportAlbumReq(Long fenberixId, Long albumId, String remark) {
		// The remark string is sent as given, with no length or empty check here.
		ReportAlbumReq req = new ReportAlbumReq();
		req.setFenberixId(fenberixId);
		req.setAlbumId(albumId);
		req.setRemark(remark);
		Log.d(TAG, "reportAlbumReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from ReportAlbumResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(ReportAlbumResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(ReportAlbumResp.class));
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		EventBus.getDefault().post(proxy);
	}
	
	/**
	 * 设置相册封面请求协议
	 */
	public static void setAlbumConverReq(Long fenberixId, Long albumId) {
		// No photo id is set on this request, only the album and user ids.
		SetAlbumCoverReq req = new SetAlbumCoverReq();
		req.setFenberixId(fenberixId);
		req.setAlbumId(albumId);
		Log.d(TAG, "setAlbumConverReq:" + req);
		long channelTime = TimeProvider.getTime();
		ProxyEsbReq proxy = new ProxyEsbReq();
		proxy.setMsgId((long) req.msgCode);
		proxy.setModuleid((long) req.moduleId);
		proxy.setUuid(UuidUtil.generateUuid());
		try {
			proxy.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response pair is taken from SetAlbumCoverResp.
		proxy.setRetureMsgCode(TlvUtil.getMsgCode(SetAlbumCoverResp.class));
		proxy.setReturnModuleTag(TlvUtil.getModuleId(SetAlbumCoverResp.class));
		// As in every method here, the header is built only after the message code and module id
		// are on the proxy.
		proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
		// Posting is the last step, so the proxy is complete when subscribers receive it.
		EventBus.getDefault().post(proxy);
	}

}
