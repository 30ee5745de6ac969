/*
 * Builds a user-share action, encodes it as a TLV body inside a ProxyEsbReq and posts the proxy on
 * the default EventBus. Unlike the album requests, the proxy carries no expected-response code and
 * registers no timeout.
 */
package com.fenberix.yaya.logic;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.action.UserShareAction;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 客户端传递动作
 */
public class ActionLogic {
    /**
     * 用户分享动作
     *@param  fenberixId
     @param  shareType
     * @param shareVia
     */
    public static void userShareAction(Long fenberixId,Integer shareType,String shareVia){
        UserShareAction action =new UserShareAction();
        action.setFenberixId(fenberixId);
        action.setOsType(DeviceInfo.getOsType());
        action.setAppId(DeviceInfo.getAppId());
        action.setShareType(shareType);
        action.setShareVia(shareVia);
        // The shared code is derived from the OS type, the user id and System.currentTimeMillis,
        // not TimeProvider, so two calls in the same millisecond can yield the same code.
        action.setSharedCode(DeviceInfo.getOsType()+fenberixId+System.currentTimeMillis());
        long channelTime = TimeProvider.getTime();
        ProxyEsbReq proxy = new ProxyEsbReq();
        proxy.setMsgId((long)action.msgCode);
        proxy.setModuleid((long)action.moduleId);
        proxy.setUuid(UuidUtil.generateUuid());
        try {
            // If encoding throws, the trace is printed and the proxy is still posted without data
            // set here.
            proxy.setData(TlvUtil.encodeTlvSignalBody(action, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header comes last, after the message code and module id are set on the proxy.
        proxy.setHeader(TlvUtil.buildHeader(channelTime, TlvUtil.getModuleId(proxy), TlvUtil.getMsgCode(proxy)));
        EventBus.getDefault().post(proxy);
    }
}
