/*
 * Carries a request to buy a VIP plan: the app id, a UINT32 user id, an operation type string, the
 * UINT32 vip and plan ids, an integer price with its check code, a TerminalInfo block and a
 * nickname. Like QueryVIPInfosReq, it keeps its module and message codes in public instance fields
 * instead of a TlvMsg annotation. The vipId, planId, price and checkCode fields have the same
 * types as the matching fields of QueryVIPDetailInfo and QueryVIPPlanInfo, so values from a chosen
 * plan can be set here directly.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.TerminalInfo;

@TlvVoMsg
public class UserBuyVipReq extends TlvSignal {
    /**
     * 0xc300 is 49920 in decimal and msgCode 0x11 is 17. Both are public, non-final instance
     * fields, so each object holds its own copy.
     */
    public int moduleId = 0xc300;
    public int msgCode = 0x11;
    /**
     * Note the tag order: here appId is tag 1 and fenberixId is tag 2. This is the reverse of
     * QueryVIPInfosReq, so the tags must not be copied between the two requests.
     */
    @TlvSignalField(tag = 1)
    private String appId;
    /**
     * fenberixId, vipId and planId are all unsigned 32-bit values held in Long so that ids up to
     * 4294967295 fit.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /**
     * operatType is free text; this class checks it against no set of allowed values.
     */
    @TlvSignalField(tag = 3)
    private String operatType;
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private Long vipId;
    @TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
    private Long planId;
    /**
     * price is a signed Integer, unlike the UINT32 ids around it.
     */
    @TlvSignalField(tag = 6)
    private Integer price;
    @TlvSignalField(tag = 7)
    private String checkCode;
    /**
     * terminalInfo nests a whole TerminalInfo object under tag 8 rather than a single flat value.
     */
    @TlvSignalField(tag = 8)
    private TerminalInfo terminalInfo;
    @TlvSignalField(tag = 9)
    private String nickName;
    @Override
    public String toString() {
        return "UserBuyVipReq:{appId:'" + appId + '\''
                + ",fenberixId:'" + fenberixId + '\''
                + ",operatType:'" + operatType + '\''
                + ",vipId:'" + vipId + '\''
                + ",planId:'" + planId + '\''
                + ",price:'" + price + '\''
                + ",checkCode:'" + checkCode + '\''
                + ",terminalInfo:'" + terminalInfo + '\''
                + ",nickName:'" + nickName + '\''
                + "}";
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getOperatType() {
        return operatType;
    }

    public void setOperatType(String operatType) {
        this.operatType = operatType;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public TerminalInfo getTerminalInfo() {
        return terminalInfo;
    }

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
