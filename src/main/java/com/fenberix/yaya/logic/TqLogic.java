/*
 * Sends the privilege (特权) queries: the detail of privilege items, and whether a user holds a
 * privilege. Both static methods take the uuid from the caller and use it for the ProxyEsbReq and
 * for a TimeoutManager registration with an empty response. Each one TLV-encodes its request with
 * YayaService.tlvStore, builds a time-based header and posts the envelope on the default EventBus.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;

import de.greenrobot.event.EventBus;

/**
 * 特权请求相关的逻辑
 * 
 * 
 */
public class TqLogic {

	private static final String TAG = "TqLogic";

	/**
	 * 查询特权道具详情
	 * 
	 * @param fenberixId
	 *            雅雅Id
	 * @param itemId
	 *            道具id
	 * @param versionId
	 *            版本Id
	 * @param itemPage
	 *            页数
	 * @param itemPageSize
	 *            页大小
	 * @param uuid
	 * @param expand
	 */

	public static void queryTqDetailReq(Long fenberixId, Integer itemId, String versionId,
			Integer itemPage, Integer itemPageSize, String uuid, String expand) {

		QueryItemDetailReq req = new QueryItemDetailReq();
		req.setAppId(DeviceInfo.getAppId());
		// The bar type is set to null explicitly, so no value is sent for it.
		req.setBarType(null);
		req.setItemId(itemId);
		req.setItemPage(itemPage);
		req.setItemPageSize(itemPageSize);
		// The item type is the fixed string "12" on every call, whatever the caller passes. The
		// caller controls only the item id, version, paging and expand.
		req.setItemType("12");
		req.setOsType(DeviceInfo.getOsType());
		req.setVersionId(versionId);
		req.setFenberixId(fenberixId);
		req.setExpand(expand);
		Log.d(TAG, "QueryTqDetailReq:" + req);

		long msgId = TimeProvider.getTime();
		ProxyEsbReq proxyReq = new ProxyEsbReq();
		proxyReq.setMsgId((long) req.msgCode);
		proxyReq.setModuleid((long) req.moduleId);
		// The uuid comes from the caller, so reusing one across calls gives several envelopes and
		// timeout registrations the same key.
		proxyReq.setUuid(uuid);
		try {
			// If encoding throws, the trace is printed and the method continues. The timeout is
			// registered and the envelope is posted without the body this call would have set.
			proxyReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		QueryItemDetailResp sp = new QueryItemDetailResp();// 封装响应消息的类
		// The empty QueryItemDetailResp is registered under the caller's uuid before the post.
		TimeoutManager.onSendTimeout(uuid, sp);
		proxyReq.setHeader(TlvUtil.buildHeader(msgId,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}

	/**
	 * Asks whether fenberixId holds a privilege. operator is sent alongside it, and the caller's uuid
	 * keys both the proxy request and its timeout.
	 */
	public static void queryUserHasTq(Long fenberixId, Long operator, String uuid){
		QueryUserPrivilegeReq req = new QueryUserPrivilegeReq();
		
		// Only the app id is added from DeviceInfo; operator and fenberixId are sent as the caller
		// passes them.
		req.setAppId(DeviceInfo.getAppId());
		req.setOperator(operator);
		req.setFenberixId(fenberixId);
		
		Log.d(TAG, "QueryUserPrivilegeReq:" + req);

		long msgId = TimeProvider.getTime();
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

		QueryUserPrivilegeResp sp = new QueryUserPrivilegeResp();// 封装响应消息的类
		// The registration uses the same caller-supplied uuid that the envelope carries.
		TimeoutManager.onSendTimeout(uuid, sp);
		proxyReq.setHeader(TlvUtil.buildHeader(msgId,
				TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
		EventBus.getDefault().post(proxyReq);
	}
}
