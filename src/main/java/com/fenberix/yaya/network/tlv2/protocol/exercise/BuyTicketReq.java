/*
 * Request signal with two tagged fields: a UINT32 user id at tag 1 and a show id at tag 2, both
 * set through plain accessors. Its module and command codes, 20480 and 805, sit in public int
 * fields with no tag, as in the other request classes here, rather than in the class annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class BuyTicketReq extends TlvSignal {
    /**
     * 业务系统
     */
    public int moduleId = 20480;

    /**
     * 业务命令码
     */
    public int msgCode = 805;

    /**
     * fenberixId
     */
    @TlvSignalField(tag = 1 , unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * starShowId
     */
    @TlvSignalField(tag = 2)
    private Integer starShowId;

    /**
     * Output starts with the class label and lists only the two tagged fields. moduleId and
     * msgCode are not printed, so log lines from this method carry no command codes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BuyTicketReq:{");
        sb.append("|fenberixId:").append(fenberixId);
        sb.append("|starShowId:").append(starShowId).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Integer getStarShowId() {
        return starShowId;
    }

    public void setStarShowId(Integer starShowId) {
        this.starShowId = starShowId;
    }
}
