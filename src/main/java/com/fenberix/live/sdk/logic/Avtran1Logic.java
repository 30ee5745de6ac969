/*
 * Builds voice-channel login, type-reset and logout request packets for a room and posts each one
 * to the default EventBus. Each method takes the sender id from ykFenberixId when isYk() is true
 * and from the signed-in userInfo otherwise, then fills in the room and the set type. It stamps a
 * TLV header whose first field is TimeProvider.getTime(), then logs and posts the packet. No state
 * is kept between calls.
 */
package com.fenberix.live.sdk.logic;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.network.protocol.packet.avtran1.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran1.LogoutAvReq;
import com.fenberix.network.protocol.packet.avtran1.ResetTypeReq;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.util.TimeProvider;

import de.greenrobot.event.EventBus;

public class Avtran1Logic {

    private final String TAG = "Avtran1Logic";

    

    /**
     * 进入语音
     */
    public void loginAv(Long roomId) {
        LoginAvReq loginAv1Req = new LoginAvReq();
        // Guest sessions take the id from ykFenberixId; only the logged-in branch reads userInfo,
        // which must be non-null there or this throws.
        if(FenberixLive1.isYk()){
         
         loginAv1Req.setFenberixId(FenberixLive1.ykFenberixId);
        }else{
         loginAv1Req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        }
        loginAv1Req.setRoomId(roomId);
        // Login always sends set type 4, while resetAvType sends whatever byte its caller passes.
        loginAv1Req.setSetType((byte) 4);
        // Unlike MicLogic, whose headers start with a SeqUtil sequence number, these headers start
        // with the current time from TimeProvider.
        loginAv1Req.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),
                TlvUtil.getModuleId(loginAv1Req), TlvUtil.getMsgCode(loginAv1Req)));
        Logger.info(TAG, "loginAv LoginAv1Req : " + loginAv1Req);
        EventBus.getDefault().post(loginAv1Req);
    }

    /**
     * 重置语音类型
     */
    public void resetAvType(Long roomId, byte reset) {
        ResetTypeReq resetTypeReq = new ResetTypeReq();
        
        if(FenberixLive1.isYk()){
         
         resetTypeReq.setFenberixId(FenberixLive1.ykFenberixId);
        }else{
         // Unlike logoutAv, there is no null guard here, so a logged-in path with a null userInfo
         // throws.
         resetTypeReq.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        }

        resetTypeReq.setRoomId(roomId);
        // The reset byte is forwarded as given, with no range check.
        resetTypeReq.setSetType(reset);
        resetTypeReq.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),
                TlvUtil.getModuleId(resetTypeReq), TlvUtil.getMsgCode(resetTypeReq)));
        Logger.info(TAG, "resetAvType ResetType1Req : " + resetTypeReq);
        EventBus.getDefault().post(resetTypeReq);
    }

    /**
     * 退出语音
     */
    public void logoutAv(Long roomId) {
        LogoutAvReq logoutAv1Req = new LogoutAvReq();
        if(FenberixLive1.isYk()){
         
         logoutAv1Req.setFenberixId(FenberixLive1.ykFenberixId);
        }else{
        	// A non-guest with no userInfo gets an early return, so no packet is built, logged or
        	// posted.
        	if(FenberixLive1.userInfo == null){
        		return;
        	}
         logoutAv1Req.setFenberixId(FenberixLive1.userInfo.getFenberixId());
        }
        // Logout carries only the id and room, with no set type.
        logoutAv1Req.setRoomId(roomId);
        logoutAv1Req.setHeader(TlvUtil.buildHeader(TimeProvider.getTime(),
                TlvUtil.getModuleId(logoutAv1Req), TlvUtil.getMsgCode(logoutAv1Req)));
        Logger.info(TAG, "logoutAv LogoutAv1Req : " + logoutAv1Req);
        EventBus.getDefault().post(logoutAv1Req);
    }

}
