/*
 * Request for a crowdfunding campaign's details, with a UINT32 user id at tag 1 and the campaign
 * id at tag 2. The command codes 20480 and 595 sit in public untagged fields. Plain accessors set
 * the two tagged fields with no checks.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryCrowdfundingDetailReq extends TlvSignal {

    /**
     * 业务系统
     */
    public int moduleId = 20480;

    /**
     * 业务命令码
     */
    public int msgCode = 595;

    /**
     * 用户yunvaId
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 众筹ID
     */
    @TlvSignalField(tag = 2)
    private Integer crowdfundingId;

    /**
     * Prints only the two tagged fields after the class label; a null id prints as null rather
     * than failing.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QueryCrowdfundingDetailReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|crowdfundingId:").append(crowdfundingId).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Integer getCrowdfundingId() {
        return crowdfundingId;
    }

    public void setCrowdfundingId(Integer crowdfundingId) {
        this.crowdfundingId = crowdfundingId;
    }
}
