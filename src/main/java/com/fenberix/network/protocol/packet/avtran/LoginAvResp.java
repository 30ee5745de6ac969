/*
 * Login reply: result at tag 208 and msg at tag 209 form the status pair also used by LogoutAvResp
 * and ResetTypeResp, while tags 1 to 4 carry room id, heartbeat interval, current time and device
 * id. Only result and msg have getters, so the other four reach callers only through toString.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331649)
public class LoginAvResp extends TlvSignal {

    // 返回结果标识
    @TlvSignalField(tag=208, unsigned=Unsigned.UINT32)
    private Long result = 0l;

    // 错误描述
    @TlvSignalField(tag=209)
    private String msg;

    // 房间id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long roomId;

    // 心跳间隔
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT16)
    private Integer heartbeat;

    // 当前时间
    @TlvSignalField(tag=3, unsigned=Unsigned.UINT32)
    private Long currentTime;

    // 设备ID
    @TlvSignalField(tag=4, unsigned=Unsigned.UINT16)
    private Integer deviceId;

    public Long getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "LoginAvResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId + ", heartbeat=" + heartbeat + ", currentTime=" + currentTime + ", deviceId=" + deviceId + "]";
    }
}
