/*
 * Sends the two gold egg requests, a query and a purchase, each filled with the user id, one
 * integer choice and app and device fields read from DeviceInfo through the given Context. Both
 * wrap the encoded packet in a ProxyEsbReq, register a timeout for its uuid with an empty response
 * object, build the header from a time read before encoding, and post the wrapper on the default
 * EventBus.
 */
package com.fenberix.yaya.logic;

import android.content.Context;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.BuyEggReq;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.BuyEggsResp;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.QueryEggsReq;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.QueryEggsResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class GoldEggLogic {
	
	private static final String TAG = GoldEggLogic.class.getSimpleName();
	
	/**
	 * isFree is passed through unchecked; context must be non-null since every DeviceInfo lookup
	 * that takes it runs before sending.
	 */
	public static void queryEggsReq(Context context,Long fenberixId, int isFree) {
		// 准备请求报文
		QueryEggsReq req = new QueryEggsReq();
		req.setFenberixId(fenberixId);
		req.setIsFree(isFree);
		req.setAppId(DeviceInfo.getAppId());
		req.setAppName(DeviceInfo.getAppName(context));
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));
		req.setModel(DeviceInfo.getModel());
		req.setOsType(DeviceInfo.getOsType());
		
		// Logs the whole request, device fields included, through Logger.
		Logger.log(TAG, "req:" + req);
		
		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			// An encoding failure only prints its stack trace; the wrapper is still timed and
			// posted.
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registered under the same uuid the wrapper carries, before the wrapper is posted.
		TimeoutManager.onSendTimeout(uuid, new QueryEggsResp());

		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}
	
	/**
	 * Same flow as queryEggsReq, with eggType in place of isFree and BuyEggsResp as the timeout
	 * response.
	 */
	public static void buyEggsReq(Context context,Long fenberixId, int eggType) {
		// 准备请求报文
		BuyEggReq req = new BuyEggReq();
		req.setFenberixId(fenberixId);
		req.setEggType(eggType);
		req.setAppId(DeviceInfo.getAppId());
		req.setAppName(DeviceInfo.getAppName(context));
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));
		req.setModel(DeviceInfo.getModel());
		req.setOsType(DeviceInfo.getOsType());
		
		Logger.log(TAG, "req:" + req);
		
		long time = TimeProvider.getTime();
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

		// The timeout uses BuyEggsResp while the packet is BuyEggReq; the uuid links the two.
		TimeoutManager.onSendTimeout(uuid, new BuyEggsResp());

		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}
}
