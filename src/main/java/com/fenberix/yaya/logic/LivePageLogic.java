/*
 * Sends live-room listing queries (sub-categories of a parent class, rooms of one class, followed
 * rooms, a random room), each TLV-encoded into a ProxyEsbReq and posted on the default EventBus.
 * Every method also records on the envelope the module id and message code of the response class
 * it expects, through setReturnModuleTag and setRetureMsgCode. Only queryClassRoomInfo and
 * queryFocusRoomList also register a TimeoutManager entry; queryChairClassInfo and
 * queryRandomRoomInfo generate their own uuid and register none. As in the other request builders,
 * the module id and message code must be set on the envelope before buildHeader reads them back.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryChairClassInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryChairClassInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryClassRoomInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryClassRoomInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryFocusChairRoomInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryFocusChairRoomInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryRandomChairInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryRandomChairInfoResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 房间列表逻辑
 */
public class LivePageLogic {
	private final static String TAG = LivePageLogic.class.getSimpleName();
	/**
	 * 查询房间子类型
	 * 
	 * @param pageIndex
	 *            页的索引
	 * @param pageSize
	 *            每页数目
	 * @param parentClass
	 *            查询类型
	 */
	public static void queryChairClassInfo(Long fenberixId, int pageIndex, int pageSize, long parentClass) {
		// 初始化并填充请求参数
		QueryChairClassInfoReq req = new QueryChairClassInfoReq();
		// fenberixId is a boxed Long and is passed through without a null check.
		req.setFenberixId(fenberixId);
		// pageIndex and pageSize are forwarded unchecked; zero or negative values reach the
		// request as they are.
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		req.setParentClass(parentClass);
		// String.format with %s logs the request through its toString.
		Log.d(TAG, String.format("queryChairClassInfo=%s", req));
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();

		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		// The order of these two setters does not matter, but both must come before buildHeader at
		// the end.
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		// The generated uuid is not returned and no timeout entry is made for it, so nothing here
		// reports a missing reply.
		String uuid = UuidUtil.generateUuid();
		esb.setUuid(uuid);
		try {
			// If encoding throws, the trace is printed and the envelope is still tagged and posted
			// without data set by this call.
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 接收esb的协议类型
		esb.setReturnModuleTag(TlvUtil.getModuleId(QueryChairClassInfoResp.class));
		// The ids are read from the response class itself, so the tags follow whatever
		// QueryChairClassInfoResp declares.
		esb.setRetureMsgCode(TlvUtil.getMsgCode(QueryChairClassInfoResp.class));
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 根据类型，从服务器端调取房间列表
	 * 
	 * @param uuid
	 *            事件UUID
	 * @param fenberixId
	 *            玩家ID
	 * @param pageIndex
	 *            页的索引
	 * @param pageSize
	 *            每页数目
	 * @param classId
	 *            查询类型
	 */
	public static void queryClassRoomInfo(String uuid, Long fenberixId, int pageIndex, int pageSize, long classId) {
		QueryClassRoomInfoReq req = new QueryClassRoomInfoReq();
		// Unlike queryChairClassInfo, this query takes its uuid from the caller rather than
		// generating one.
		req.setFenberixId(fenberixId);
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		req.setClassId(classId);
		Log.d(TAG, String.format("queryClassRoomInfo=%s", req));
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
	
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		// The caller's uuid is used unchanged, so the same value keys both the envelope and the
		// TimeoutManager entry below.
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This method does both steps, a timeout entry here and the return tags below; they are
		// separate calls and either can be changed on its own.
		TimeoutManager.onSendTimeout(uuid, new QueryClassRoomInfoResp());

		// 接收esb的协议类型
		esb.setReturnModuleTag(TlvUtil.getModuleId(QueryClassRoomInfoResp.class));
		esb.setRetureMsgCode(TlvUtil.getMsgCode(QueryClassRoomInfoResp.class));
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/**
	 * 从服务端查询所有关注房间列表
	 * 
	 * @param fenberixId
	 *            玩家ID
	 * @param pageIndex
	 *            页的索引
	 * @param pageSize
	 *            每页数目
	 */
	public static void queryFocusRoomList(Long fenberixId, int pageIndex, int pageSize) {
		QueryFocusChairRoomInfoReq req = new QueryFocusChairRoomInfoReq();
		req.setFenberixId(fenberixId);
		req.setPageIndex(pageIndex);
		req.setPageSize(pageSize);
		Log.d(TAG, String.format("queryFocusRoomList=%s", req));
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// 生成UUID
		String uuid = UuidUtil.generateUuid();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		// The uuid generated above is used for both the envelope and the timeout entry.
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(uuid, new QueryFocusChairRoomInfoResp());

		// 接收esb的协议类型
		esb.setReturnModuleTag(TlvUtil.getModuleId(QueryFocusChairRoomInfoResp.class));
		esb.setRetureMsgCode(TlvUtil.getMsgCode(QueryFocusChairRoomInfoResp.class));
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);

	}

	/* 查询随机房间信息 */
	public static void queryRandomRoomInfo(long fenberixId) {
		QueryRandomChairInfoReq req = new QueryRandomChairInfoReq();
		// fenberixId is a primitive long here, so no null can reach the request, unlike the boxed
		// Long in the other methods.
		req.setFenberixId(fenberixId);
		Log.d(TAG, String.format("queryRandomRoomInfo=%s", req));
		// 获取系统当前时间
		long dnsTime = TimeProvider.getTime();
		// 包装协议
		ProxyEsbReq esb = new ProxyEsbReq();
		esb.setModuleid((long) req.moduleId);
		esb.setMsgId((long) req.msgCode);
		// The uuid is generated, not kept, and no TimeoutManager entry is registered for this
		// request.
		String uuid = UuidUtil.generateUuid();
		esb.setUuid(uuid);
		try {
			esb.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 接收esb的协议类型
		esb.setReturnModuleTag(TlvUtil.getModuleId(QueryRandomChairInfoResp.class));
		esb.setRetureMsgCode(TlvUtil.getMsgCode(QueryRandomChairInfoResp.class));
		esb.setHeader(TlvUtil.buildHeader(dnsTime, TlvUtil.getModuleId(esb), TlvUtil.getMsgCode(esb)));
		EventBus.getDefault().post(esb);
	}

}
