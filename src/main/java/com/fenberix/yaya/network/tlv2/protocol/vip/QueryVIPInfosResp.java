/*
 * Describes the reply to a VIP information query, identified by module 113 and message code 24
 * through its TlvMsg annotation. It carries a UINT32 result with a text message, a type, expiry
 * and effect dates kept as strings, a super-level flag held as a String, and a list of
 * QueryVIPDetailInfo entries, each nesting its own meta and plan lists. The first five fields are
 * public and also have accessors, so callers may read them either way.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * msgCode 24 here is decimal. QueryVipPlanPackageResp writes 0x24, which is 36, so the two codes
 * differ.
 */
@TlvMsg(moduleId = 113, msgCode = 24)
public class QueryVIPInfosResp extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    public Long result;
    @TlvSignalField(tag = 2)
    public String msg;
    @TlvSignalField(tag = 3)
    public Integer type;
    @TlvSignalField(tag = 4)
    public String expireDate;
    /**
     * effectDate takes tag 7 and isSuperLevel tag 6, while the detail list declared last has tag
     * 5. The tags, not the declaration order, tie each field to its number.
     */
    @TlvSignalField(tag = 7)
    public String effectDate;
    /**
     * isSuperLevel is a String, not a boolean, so any test of it has to compare text.
     */
    @TlvSignalField(tag = 6)
    private String isSuperLevel;
    @TlvSignalField(tag = 5)
    private List<QueryVIPDetailInfo> queryVIPDetailInfos;

    @Override
    public String toString() {
        return "QueryVIPInfosResp:{result:'" + result + '\''
                + ",msg:'" + msg + '\''
                + ",type:'" + type + '\''
                + ",expireDate:'" + expireDate + '\''
                + ",queryVIPDetailInfos:'" + queryVIPDetailInfos + '\''
                + ",isSuperLevel:'" + isSuperLevel + '\''
                + ",effectDate:'" + effectDate + '\''
                + "}";
    }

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<QueryVIPDetailInfo> getQueryVIPDetailInfos() {
        return queryVIPDetailInfos;
    }

    public void setQueryVIPDetailInfos(List<QueryVIPDetailInfo> queryVIPDetailInfos) {
        this.queryVIPDetailInfos = queryVIPDetailInfos;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Returns the flag text as received; no parsing into a boolean takes place.
     */
    public String getisSuperLevel() {
        return isSuperLevel;
    }

    public void setisSuperLevel(String isSuperLevel) {
        this.isSuperLevel = isSuperLevel;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }
}
