/*
 * Sends the third-party account requests: fetch a binding, check whether an account is third-party
 * bound, save third-party info, and unbind. Each method fills a typed request, wraps it in a
 * ProxyEsbReq with that request's msgCode and moduleId and a fresh uuid, TLV-encodes it with
 * YayaService.tlvStore, builds a time-based header and posts it on the default EventBus. The
 * methods differ in how the reply is expected. getUserBindingReq and unBindingOpenUserInfoReq
 * register an empty response with TimeoutManager, getIsThirdUserInfoReq only stamps the reply's
 * message code and module on the envelope, and getThirdUserInfoReq does both. getThirdUserInfoReq
 * is an instance method and needs a SsoLogic object; the other three are static.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.UnBindingOpenUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.UnBindingOpenUserInfoResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class SsoLogic {
    private static final String TAG = "SsoLogic";

    /**
     * @Description: 获取绑定
     * @param access_token
     *            token
     * @param oauth_consumer_key
     *            id
     * @param openid
     *            用户开放平台id
     * @param reqType
     *            请求类型
     * @param source
     *            第三方
     * @param uid
     *            新浪
     * @param screen_name
     *            新浪
     */
    public static void getUserBindingReq(Context context, String access_token,
            String oauth_consumer_key, String openid, Integer reqType, String source, String uid,
            String screen_name, Long fenberixId) {
        // The envelope is created first but filled only after the request body is complete,
        // because its data is the encoded request.
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        GetUserBindingReq req = new GetUserBindingReq();
        req.setAccess_token(access_token);
        req.setOauth_consumer_key(oauth_consumer_key);
        req.setOpenid(openid);
        // The caller's fenberixId is stored in the request's yunvaid field; the third-party token,
        // consumer key and openid above travel alongside it.
        req.setYunvaid(fenberixId);
        req.setAppId(DeviceInfo.getAppId());
        req.setImsi(DeviceInfo.getImsi(context));
        req.setImei(DeviceInfo.getImei(context));
        req.setMac(DeviceInfo.getMac(context));
        req.setChannelId(DeviceInfo.getChannelId(context));
        req.setAppVersion(DeviceInfo.getAppVersion(context));
        req.setOsType(DeviceInfo.getOsType());
        // getOsVersion() is concatenated with an empty string to produce the String the setter
        // takes.
        req.setOsVersion(DeviceInfo.getOsVersion() + "");
        req.setReqType(reqType);
        req.setSource(source);
        req.setUid(uid);
        req.setScreen_name(screen_name);
        Log.d(TAG, "GetUserBindingReq:" + req);

        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();

        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);

        // If encoding throws, the trace is printed and the method continues. The timeout is still
        // registered and the envelope is still posted without the body this call would have set.
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));

        } catch (Exception e) {
            e.printStackTrace();
        }
        GetUserBindingResp sp = new GetUserBindingResp();
        // Registration uses the same uuid as the envelope and happens before the post.
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq),
                TlvUtil.getMsgCode(proxyReq)));
        EventBus.getDefault().post(proxyReq);
    }

    /**
     * @Description: 判断是否第三方绑定
     * @param fenberixId
     */
    public static void getIsThirdUserInfoReq(Context context, Long fenberixId) {

        // Only fenberixId is sent, with no device fields and no log line.
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        GetIsThirdUserInfoReq req = new GetIsThirdUserInfoReq();
        req.setFenberixId(fenberixId);
        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();

        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);

        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Instead of a TimeoutManager registration, the envelope records the message code and
        // module that the reply class GetIsThirdUserInfoResp carries. No timeout is registered for
        // this request.
        proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(GetIsThirdUserInfoResp.class));
        proxyReq.setReturnModuleTag(TlvUtil.getModuleId(GetIsThirdUserInfoResp.class));
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq),
                TlvUtil.getMsgCode(proxyReq)));
        EventBus.getDefault().post(proxyReq);
    }

    /**
     * @Description: 保存第三方信息
     * @param context
     * @param reqType
     * @param access_token
     * @param oauth_consumer_key
     * @param openid
     * @param source
     * @param uid
     * @param screen_name
     */
    public void getThirdUserInfoReq(Context context, Integer reqType, String access_token,
            String oauth_consumer_key, String openid, String source, String uid, String screen_name) {

        ProxyEsbReq proxyReq = new ProxyEsbReq();
        GetThirdUserInfoReq req = new GetThirdUserInfoReq();
        // Device, app version and OS fields are sent here, but no fenberixId; the account is
        // described only by the third-party fields that follow.
        req.setAppId(DeviceInfo.getAppId());
        req.setImsi(DeviceInfo.getImsi(context));
        req.setImei(DeviceInfo.getImei(context));
        req.setMac(DeviceInfo.getMac(context));
        req.setChannelId(DeviceInfo.getChannelId(context));
        req.setAppVersion(DeviceInfo.getAppVersion(context));
        req.setOsType(DeviceInfo.getOsType());
        req.setOsVersion(DeviceInfo.getOsVersion() + "");
        req.setReqType(reqType);

        req.setAccess_token(access_token);
        req.setOauth_consumer_key(oauth_consumer_key);
        req.setOpenid(openid);
        req.setSource(source);
        req.setUid(uid);
        req.setScreen_name(screen_name);
        Log.d(TAG, "getIsThirdUserInfoReq:" + req.toString());

        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();

        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);

        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This method both stamps the expected reply code and module on the envelope and registers
        // a timeout below, under the same uuid.
        proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(GetThirdUserInfoResp.class));
        proxyReq.setReturnModuleTag(TlvUtil.getModuleId(GetThirdUserInfoResp.class));
        GetThirdUserInfoResp sp = new GetThirdUserInfoResp();
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq),
                TlvUtil.getMsgCode(proxyReq)));
        EventBus.getDefault().post(proxyReq);
    }

    /**
     * @Description: 解除绑定用户
     * @param context
     * @param fenberixId
     * @param reqType
     */
    public static void unBindingOpenUserInfoReq(Context context,  Long fenberixId ,int reqType) {

        ProxyEsbReq proxyReq = new ProxyEsbReq();
        UnBindingOpenUserInfoReq req = new UnBindingOpenUserInfoReq();
        req.setAppId(DeviceInfo.getAppId());
        // The account and reqType identify what to unbind, and device fields are added. Unlike
        // getUserBindingReq, no OS version and no third-party token are sent.
        req.setYunvaid(fenberixId);
        req.setAppVersion(DeviceInfo.getAppVersion(context));
        req.setChannelId(DeviceInfo.getChannelId(context));
        req.setImei(DeviceInfo.getImei(context));
        req.setImsi(DeviceInfo.getImsi(context));
        req.setMac(DeviceInfo.getMac(context));
        req.setOsType(DeviceInfo.getOsType());
        req.setReqType(reqType);
        Log.d(TAG, "req:" + req);

        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();

        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);

        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));

        } catch (Exception e) {
            e.printStackTrace();
        }
        UnBindingOpenUserInfoResp sp = new UnBindingOpenUserInfoResp();
        // The empty UnBindingOpenUserInfoResp is registered under the envelope's uuid before the
        // post.
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq),
                TlvUtil.getMsgCode(proxyReq)));
        EventBus.getDefault().post(proxyReq);
    }
}
