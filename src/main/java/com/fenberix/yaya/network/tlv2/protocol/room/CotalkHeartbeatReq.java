/*
 * Heartbeat request for a Cotalk session, sent as a TLV signal. The @TlvVoMsg marker and the
 * tagged fields let the TLV layer map tags 1 to 4 onto the transaction id, the user id, the source
 * app and the event type. moduleId and msgCode are plain instance fields with no tag. The user id
 * is tagged unsigned 32-bit, so it must lie in the range 0 to 4294967295 even though it is held in
 * a Long.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Cotalk心跳请求
 */
@TlvVoMsg
public class CotalkHeartbeatReq extends TlvSignal{
   /**
    *  事务id
    */
    @TlvSignalField(tag=1)
    private String transactionId;

    /**
     * 当前登陆用户亚比ID
     */
    @TlvSignalField(tag=2 ,unsigned=Unsigned.UINT32)
    private Long fenberixId ;

    public int moduleId = 0xA500;

    public int msgCode = 0x195;


    /**
     * 心跳来的app 1-huanle 2-cotalk
     */
    @TlvSignalField(tag=3)
    private String source;

    /**
     *  "0"-来自TERMINAL_QUERY_RESP消息 主动查询服务器的心跳回复
     *  "1"-来自Heartbeat-Req 服务器给终端的心跳回复
     */
    @TlvSignalField(tag=4)
    private String eventType ;
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Lists every field for logging, including moduleId and msgCode, which the other request
        // classes here leave out.
        return "CotalkHeartbeatReq{" +
                "moduleId=" + moduleId +
                ", msgCode=" + msgCode +
                ", transactionId='" + transactionId + '\'' +
                ", fenberixId=" + fenberixId +
                ", source='" + source + '\'' +
                ", eventType='" + eventType + '\'' +
                '}';
    }
}
