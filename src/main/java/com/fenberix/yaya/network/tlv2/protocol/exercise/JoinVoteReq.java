/*
 * Request signal for joining a vote, with a UINT32 user id at tag 1 and a vote id at tag 2. The
 * public moduleId and msgCode fields default to 20480 and 631 and carry no tag, so they sit beside
 * the encoded fields rather than among them.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class JoinVoteReq extends TlvSignal {

    /**
     * 业务系统
     */
    public int moduleId = 20480;

    /**
     * 业务命令码
     */
    public int msgCode = 631;

    /**
     * fenberixId
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 投票ID
     */
    @TlvSignalField(tag = 2)
    private Integer voteId;

    /**
     * Starts with the class label and prints both tagged fields; the module and command codes are
     * left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("JoinVoteReq:{");
        sb.append("|fenberixId:").append(fenberixId);
        sb.append("|voteId:").append(voteId).append("}");
        return sb.toString();
    }

	// *****************************get/set***********************************

    public Integer getVoteId() {
        return voteId;
    }

    public void setVoteId(Integer voteId) {
        this.voteId = voteId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }
}
