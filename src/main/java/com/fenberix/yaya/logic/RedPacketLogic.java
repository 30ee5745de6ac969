/*
 * Builds the red-packet requests (send, detail, history, receiver list, open and by belong type)
 * and posts each one on the default EventBus inside a ProxyEsbReq. Every method follows the same
 * path. It fills a typed request and wraps it in a ProxyEsbReq that carries the request's msgCode,
 * its moduleId and a uuid. It then TLV-encodes the body with the tlvStore held statically on
 * YayaService, registers an empty response object under that uuid with TimeoutManager, builds the
 * header from a time-based msgId, and posts. All methods are static and return nothing, so any
 * reply has to come back through another path.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.AddRedPacketResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketsByTypeReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketReq;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.ReceiveRedPacketResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 红包请求相关的逻辑类
 * 
 */
public class RedPacketLogic {

    private static final String TAG = RedPacketLogic.class.getSimpleName();

    /**
     * 发送红包
     * 
     * @param fenberixId
     *            管理员雅雅ID
     * @param belongId
     *            归属Id,0=大厅;无归属Id;大厅:roomId:房间;新手:userId
     * @param belongType
     *            归属类型:1=大厅; 2=房间; 3=新手礼包
     * @param content
     *            红包内容
     * @param currencyType
     *            货币类型,1=系统金币,2=系统钻石,4=Q币
     * @param packageCount
     *            发包数目
     * @param packageType
     *            发包方式1=拼手气,2=普通
     * @param price
     *            红包价钱
     */
    public static void addRedPacketReq(Context context, Long fenberixId, Long belongId, String belongType, String content,
            String currencyType, int packageCount, String packageType, Integer price) {
        // The caller's values are copied as given, with no range or null checks. belongType,
        // currencyType and packageType therefore go out as whatever strings are passed; for
        // example, "1" for the 大厅 belong type, per the parameter doc.
        AddRedPacketReq req = new AddRedPacketReq();
        req.setFenberixId(fenberixId);
        req.setBelongId(belongId);
        req.setBelongType(belongType);
        req.setContent(content);
        req.setCurrencyType(currencyType);
        req.setPackageCount(packageCount);
        req.setPackageType(packageType);
        req.setPrice(price);
        
        // Among the red-packet calls, only this one adds device and app identity. These fields are
        // read from DeviceInfo at send time, which is why this method alone needs a Context.
        req.setAppId(DeviceInfo.getAppId());
        req.setAppName(DeviceInfo.getAppName(context));
        req.setImei(DeviceInfo.getImei(context));
        req.setImsi(DeviceInfo.getImsi(context));
        req.setMac(DeviceInfo.getMac(context));
        req.setOsType(DeviceInfo.getOsType());
        req.setChannelId(DeviceInfo.getChannelId(context));
        Log.d(TAG, "addAlbumPhotosReq:" + req);

        // The time from TimeProvider is used only as the header's message id further down. The
        // uuid, not this value, is the key used for the envelope and for TimeoutManager.
        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        // The message code and module id of the envelope are copied from the request object and
        // cast to long for the proxy setters.
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);
        // If encoding throws, only the stack trace is printed and the method carries on. The
        // timeout is still registered and the envelope is still posted, without the body this call
        // would have set.
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AddRedPacketResp sp = new AddRedPacketResp();// 封装响应消息的类
        // The empty response object names the expected reply type. It is registered under the same
        // uuid the envelope carries, and this happens before the post, so the registration exists
        // before the request leaves.
        TimeoutManager.onSendTimeout(uuid, sp);
        // The header is assembled last, from msgId and from the module id and message code that
        // TlvUtil reads off the envelope.
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        // 发送request请求包到代理esb
        EventBus.getDefault().post(proxyReq);

    }
    
    /**
     * 红包详情 
     * @param fenberixId
     * @param packetId
     */
    public static void queryRedPacketDetailReq(Long fenberixId, Long packetId){
        // Only the user id and the packet id are sent, with no device fields and no paging.
        QueryRedPacketDetailReq req = new QueryRedPacketDetailReq();
        req.setFenberixId(fenberixId);
        req.setPacketId(packetId);
        Log.d(TAG, "queryRedPacketDetailReq:" + req);
        
        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }

        QueryRedPacketDetailResp sp = new QueryRedPacketDetailResp();// 封装响应消息的类
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        // 发送request请求包到代理esb
        EventBus.getDefault().post(proxyReq);
    }
    
    /**
     * 查询红包历史记录
     * @param fenberixId
     * @param queryType
     * @param packetPage
     * @param packetPageSize
     */
    public static void queryRedPacketInfosReq(Long fenberixId, String queryType,
            Integer packetPage, Integer packetPageSize){
        // queryType, page and page size are passed through unchanged; no defaults are applied here
        // when they are null.
        QueryRedPacketInfosReq req = new QueryRedPacketInfosReq();
        req.setFenberixId(fenberixId);
        req.setQueryType(queryType);
        req.setPacketPage(packetPage);
        req.setPacketPageSize(packetPageSize);
        Log.d(TAG, "queryRedPacketInfosReq:" + req);
        
        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }

        QueryRedPacketInfosResp sp = new QueryRedPacketInfosResp();// 封装响应消息的类
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        // 发送request请求包到代理esb
        EventBus.getDefault().post(proxyReq);
    }
    /**
     * 查询红包领取历史记录明细
     * @param fenberixId
     * @param packetId
     * @param packetPage
     * @param packetPageSize
     */
    public static void queryRedPacketReceiversReq(Long fenberixId, Long packetId,
            Integer packetPage, Integer packetPageSize){
        // The receiver list is paged per packet, so packetId selects the packet and packetPage and
        // packetPageSize select the slice of its receivers.
        QueryRedPacketReceiversReq req = new QueryRedPacketReceiversReq();
        req.setFenberixId(fenberixId);
        req.setPacketId(packetId);
        req.setPacketPage(packetPage);
        req.setPacketPageSize(packetPageSize);
        Log.d(TAG, "queryRedPacketReceiversReq:" + req);
        
        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }

        QueryRedPacketReceiversResp sp = new QueryRedPacketReceiversResp();// 封装响应消息的类
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        // 发送request请求包到代理esb
        EventBus.getDefault().post(proxyReq);
    }
    /**
     * 打开红包
     * @param fenberixId
     * @param packetId
     * @param uuid
     */
    public static void receiveRedPacketReq(Long fenberixId, Long packetId,String uuid){
        // The uuid is supplied by the caller rather than generated, so the caller knows beforehand
        // which key the envelope and the timeout registration use.
        ReceiveRedPacketReq req = new ReceiveRedPacketReq();
        req.setFenberixId(fenberixId);
        req.setPacketId(packetId);
        Log.d(TAG, "receiveRedPacketReq:" + req);
        
        long msgId = TimeProvider.getTime();
       
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        // Because this uuid comes from the caller, reusing one across calls gives several
        // envelopes and timeout registrations the same key.
        proxyReq.setUuid(uuid);
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReceiveRedPacketResp sp = new ReceiveRedPacketResp();// 封装响应消息的类
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        // 发送request请求包到代理esb
        EventBus.getDefault().post(proxyReq);
    }
    /**
     * 按归属类型查询红包
     * @param fenberixId
     * @param belongType
     * @param belongId
     * @param packetPage
     * @param packetPageSize
     */
    public static void queryRedPacketsByTypeReq(Long fenberixId, String belongType, Long belongId,
            Integer packetPage, Integer packetPageSize){
        QueryRedPacketsByTypeReq req = new QueryRedPacketsByTypeReq();
        // belongType and belongId together select whose packets are listed. Per the
        // addRedPacketReq doc, belongId is 0 for 大厅, a room id for a room, or a user id for 新手.
        req.setFenberixId(fenberixId);
        req.setBelongType(belongType);
        req.setBelongId(belongId);
        req.setPacketPage(packetPage);
        req.setPacketPageSize(packetPageSize);
        Log.d(TAG, "queryRedPacketsByTypeReq:" + req);
        
        long msgId = TimeProvider.getTime();
        String uuid = UuidUtil.generateUuid();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleId);
        proxyReq.setUuid(uuid);
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }

        QueryRedPacketReceiversResp sp = new QueryRedPacketReceiversResp();// 封装响应消息的类
        TimeoutManager.onSendTimeout(uuid, sp);
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        // 发送request请求包到代理esb
        EventBus.getDefault().post(proxyReq);
    }
}
