/*
 * Request for one page of a crowdfunding campaign's contribution ranking: campaign id at tag 1,
 * page number at tag 2 and page size at tag 3, with defaults of 0 and 8. The page getters clamp
 * bad values and write the clamped value back into the field, so reading them changes the object.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryContributionRankingsReq extends TlvSignal {

    /**
     * 业务系统
     */
    public int moduleId = 20480;

    /**
     * 业务命令码
     */
    public int msgCode = 599;

    /**
     * 众筹ID
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Integer crowdfundingId;

    /**
     * 排行页
     */
    @TlvSignalField(tag = 2)
    private Integer rankingPage = 0;

    /**
     * 排行页尺寸
     */
    @TlvSignalField(tag = 3)
    private Integer rankingPageSize = 8;

    /**
     * Prints the raw fields, so a bad page value appears clamped only if a getter ran earlier. Log
     * lines carry the label QueryUserRankingsReq, not the class name.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("QueryUserRankingsReq:{");
        sb.append("crowdfundingId:").append(crowdfundingId);
        sb.append("|rankingPage:").append(rankingPage);
        sb.append("|rankingPageSize:").append(rankingPageSize).append("}");
        return sb.toString();
    }

    // --------------------------get/set-------------------------------

    public Integer getCrowdfundingId() {
        return crowdfundingId;
    }

    public void setCrowdfundingId(Integer crowdfundingId) {
        this.crowdfundingId = crowdfundingId;
    }

    /**
     * A null or negative page becomes 0 and stays 0: after setRankingPage(-3), this getter stores
     * and returns 0. The setter itself accepts any value.
     */
    public Integer getRankingPage() {
        if (rankingPage == null || rankingPage < 0) {
            rankingPage = 0;
        }
        return rankingPage;
    }

    public void setRankingPage(Integer rankingPage) {
        this.rankingPage = rankingPage;
    }

    /**
     * A null, zero or negative size becomes 1: after setRankingPageSize(0), this getter returns 1.
     * Sizes above 8 pass through with no upper limit.
     */
    public Integer getRankingPageSize() {
        if (rankingPageSize == null || rankingPageSize < 1) {
            rankingPageSize = 1;
        }
        return rankingPageSize;
    }

    public void setRankingPageSize(Integer rankingPageSize) {
        this.rankingPageSize = rankingPageSize;
    }

}
