/*
 * Request in which one user asks another to add an album. It sends the asker and the asked user as
 * unsigned 32-bit ids under tags 1 and 2. moduleId 0x5000 and msgCode 0x251 (593 in decimal) are
 * plain public ints beside the tagged fields, and toString prints both ids separated by a pipe.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * TA提出添加相册请求
 * </pre>
 */
@TlvVoMsg
public class BegAddAlbumReq extends TlvSignal {

    /**
     * Both ids are unsigned 32-bit on the wire; fenberixId is the asker and toFenberixId the person
     * being asked.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 请求人云冒号

    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long toFenberixId; // 被请求人云冒号

    /**
     * 0x5000 is 20480 in decimal, the same module value the other album requests here use.
     */
    public int moduleId = 0x5000;

    public int msgCode = 0x251;

    public BegAddAlbumReq() {
        super();
    }

    @Override
    public String toString() {
        return "BegAddAlbumReq:{" + "fenberixId:" + this.fenberixId + "|toFenberixId:" + this.toFenberixId + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public Long getToFenberixId() {
        return toFenberixId;
    }

    public void setToFenberixId(Long value) {
        this.toFenberixId = value;
    }
}
