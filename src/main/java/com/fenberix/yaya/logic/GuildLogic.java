/*
 * Builds account requests for phone auth codes, registration and phone binding. Each request is
 * encoded as a TLV body with YayaService.tlvStore and wrapped in a ProxyEsbReq that carries the
 * inner request's message code and module id. Each wrapper gets a fresh or caller-given uuid and a
 * header stamped with the time taken when building began, and is then posted to the default
 * EventBus. Replies are tracked either by setting UpPhoneAuthCodeResp codes on the wrapper or by
 * registering a blank response with TimeoutManager under the uuid.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneReq;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class GuildLogic {

	private static final String TAG = "GuildLogic";
	
	
	/**
	 * Sends an auth code with an existing fenberix id. The reply is expected through
	 * UpPhoneAuthCodeResp codes, and the generated uuid is not kept by the caller.
	 */
	public static void upPhoneAuthCode(long fenberixId, String authCode, String phone, String type) {
		
		UpPhoneAuthCodeReq req = new UpPhoneAuthCodeReq();
		req.setAuthCode(authCode);
		req.setFenberixId(fenberixId);
		req.setPhone(phone);
		req.setType(type);
		

		Log.d(TAG, "upPhoneAuthCode:" + req);
		// The time is read before encoding and reused for the header, so the header carries the
		// moment building began.
		long time = TimeProvider.getTime();
		
		ProxyEsbReq imReq = new ProxyEsbReq();
		// The inner request's public msgCode and moduleId are copied onto the proxy wrapper,
		// widened to long, so the encoded body can be identified.
		imReq.setMsgId((long) req.msgCode);
		imReq.setModuleid((long) req.moduleId);
		String tag = UuidUtil.generateUuid();
		imReq.setUuid(tag);

		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		imReq.setRetureMsgCode(TlvUtil.getMsgCode(UpPhoneAuthCodeResp.class));
		imReq.setReturnModuleTag(TlvUtil.getModuleId(UpPhoneAuthCodeResp.class));

		// The header uses the ProxyEsbReq's own module id and message code, not those of the inner
		// request.
		imReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(imReq), TlvUtil.getMsgCode(imReq)));

		EventBus.getDefault().post(imReq);
	}
	
	
	/**
	 * Registration without a fenberix id; device details are collected from the context and sent with
	 * the code, phone and password.
	 */
	public static void firstRegister(Context context, String password, String authCode, String phone, String type) {
		
		UpPhoneAuthCodeReq req = new UpPhoneAuthCodeReq();
		req.setAuthCode(authCode);
		req.setPassword(password);
		req.setPhone(phone);
		req.setType(type);
		
		// Unlike upPhoneAuthCodeToRegister, this call also fills the display and model fields.
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setImei(DeviceInfo.getImei(context));
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setCpuType(DeviceInfo.getCpuType());
		req.setDisplay(DeviceInfo.getDisplay(context));
		req.setMac(DeviceInfo.getMac(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setModel(DeviceInfo.getModel());
		req.setOsType(DeviceInfo.getOsType());
		

		Log.d(TAG, "upPhoneAuthCode:" + req);
		long time = TimeProvider.getTime();
		
		ProxyEsbReq imReq = new ProxyEsbReq();
		imReq.setMsgId((long) req.msgCode);
		imReq.setModuleid((long) req.moduleId);
		String tag = UuidUtil.generateUuid();
		imReq.setUuid(tag);

		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		imReq.setRetureMsgCode(TlvUtil.getMsgCode(UpPhoneAuthCodeResp.class));
		imReq.setReturnModuleTag(TlvUtil.getModuleId(UpPhoneAuthCodeResp.class));

		imReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(imReq), TlvUtil.getMsgCode(imReq)));

		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * Registration that also sends a fenberix id, with device identifiers read from the context.
	 * It tracks the reply by registering a blank UpPhoneAuthCodeResp under the uuid instead of
	 * setting reply codes.
	 */
	public static void upPhoneAuthCodeToRegister(Context context, Long fenberixId, String authCode, String phone, String type, String password, String imei,
			String imsi) {
		
		UpPhoneAuthCodeReq req = new UpPhoneAuthCodeReq();
		req.setAuthCode(authCode);
		req.setFenberixId(fenberixId);
		req.setPhone(phone);
		req.setType(type);
		req.setPassword(password);
		
		req.setImei(DeviceInfo.getImei(context));
		req.setImsi(DeviceInfo.getImsi(context));
		req.setMac(DeviceInfo.getMac(context));
		req.setAppVersion(DeviceInfo.getAppVersion(context));
		req.setCpuType(DeviceInfo.getCpuType());
		req.setChannelId(DeviceInfo.getChannelId(context));
		req.setOsType(DeviceInfo.getOsType());

		Log.d(TAG, "upPhoneAuthCode:" + req);
		long time = TimeProvider.getTime();

		String tag = UuidUtil.generateUuid();
		
		ProxyEsbReq imReq = new ProxyEsbReq();
		imReq.setMsgId((long) req.msgCode);
		imReq.setModuleid((long) req.moduleId);
		imReq.setUuid(tag);

		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TimeoutManager.onSendTimeout(tag, new UpPhoneAuthCodeResp());

		imReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(imReq), TlvUtil.getMsgCode(imReq)));

		EventBus.getDefault().post(imReq);
	}

	
	/**
	 * Binds a phone number to a fenberix id. The uuid tags the proxy packet and keys a blank
	 * BindingPhoneResp timeout, and no reply codes are set.
	 */
	public static void bindingPhone(Long fenberixId, String phoneNumber, String appId, String type) {
		
		BindingPhoneReq req = new BindingPhoneReq();
		req.setFenberixId(fenberixId);
		req.setPhoneNumber(phoneNumber);
		// The area is sent as an empty string in both binding calls.
		req.setArea("");
		req.setAppId(appId);
		req.setType(type);

		Log.d(TAG, "bindingPhone:" + req);
		long time = TimeProvider.getTime();
		String tag = UuidUtil.generateUuid();
		
		ProxyEsbReq imReq = new ProxyEsbReq();
		imReq.setMsgId((long) req.msgCode);
		imReq.setModuleid((long) req.moduleId);
		imReq.setUuid(tag);

		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TimeoutManager.onSendTimeout(tag, new BindingPhoneResp());

		imReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(imReq), TlvUtil.getMsgCode(imReq)));

		EventBus.getDefault().post(imReq);
	}
	
	
	/**
	 * The caller supplies the uuid and no fenberix id is set; the same uuid keys the timeout, so it
	 * should be distinct for each call.
	 */
	public static void bindingPhone2(String phoneNumber, String appId, String type, String uuid) {
		
		BindingPhoneReq req = new BindingPhoneReq();
		req.setPhoneNumber(phoneNumber);
		req.setArea("");
		req.setAppId(appId);
		req.setType(type);

		Log.d(TAG, "bindingPhone:" + req);
		long time = TimeProvider.getTime();

		ProxyEsbReq imReq = new ProxyEsbReq();
		imReq.setMsgId((long) req.msgCode);
		imReq.setModuleid((long) req.moduleId);
		imReq.setUuid(uuid);

		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TimeoutManager.onSendTimeout(uuid, new BindingPhoneResp());

		imReq.setHeader(TlvUtil.buildHeader(time,
				TlvUtil.getModuleId(imReq), TlvUtil.getMsgCode(imReq)));

		EventBus.getDefault().post(imReq);
	}
}
