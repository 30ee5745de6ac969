/*
 * Response to the contribution ranking query: a UINT32 result at tag 200, a message at tag 201 and
 * the ranking rows at tag 202 as a list of ContributionRanking signals. Unlike the request
 * classes, it takes its module and message codes, 106 and 600, from the TlvMsg annotation rather
 * than from fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 600)
public class QueryContributionRankingsResp extends TlvSignal {

    /**
     * 结果
     */
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;

    /**
     * 描述
     */
    @TlvSignalField(tag = 201)
    private String msg;

    /**
     * 贡献排行列表
     */
    @TlvSignalField(tag = 202)
    private List<ContributionRanking> contributionRanking;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QueryUserRankingsResp:{");
        sb.append("result:").append(result);
        sb.append("|msg:").append(msg);
        sb.append("|contributionRanking:").append(contributionRanking).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, which is null when no rows were set, so callers must check
     * before iterating.
     */
    public List<ContributionRanking> getContributionRanking() {
        return contributionRanking;
    }

    public void setContributionRanking(List<ContributionRanking> contributionRanking) {
        this.contributionRanking = contributionRanking;
    }
}
