/*
 * Holds one withdrawal record in sixteen tagged fields, tags 1 to 16, each bound through
 * TlvSignalField and marked as a value object by TlvVoMsg rather than as a message with its own
 * module and code. Amounts, ratio and state travel as strings, times and the user id as Longs, and
 * needCharge as an Integer. It is a plain holder: the setters store whatever they get, nulls
 * included, and nothing checks one field against another.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class UserWithdrawHistory extends TlvSignal {

    /**
     * Tags run from 1 to 16 here without gaps or repeats, so the next free number for a new field
     * is 17.
     */
    @TlvSignalField(tag = 1)
    private String transactionId; // 流水id

    /**
     * applyMoney, ratio and payMoney are strings, so this class does no arithmetic or rounding on
     * them; any parsing is left to callers.
     */
    @TlvSignalField(tag = 2)
    private String applyMoney; // 提现金额

    @TlvSignalField(tag = 3)
    private String accountType;// 提现账号类型

    @TlvSignalField(tag = 4)
    private String accountName;// 提现名称

    @TlvSignalField(tag = 5)
    private String account;// 提现账号

    /**
     * applyTime has no unsigned marker, while approveTime, payTime and fenberixId are marked
     * Unsigned.UINT32; a Long holds every unsigned 32-bit value up to 4294967295, which an
     * Integer, capped at 2147483647, could not.
     */
    @TlvSignalField(tag = 6)
    private Long applyTime;// 申请时间

    @TlvSignalField(tag = 7)
    private String applyState;// 申请状态

    @TlvSignalField(tag = 8,unsigned = Unsigned.UINT32 )
    private Long approveTime;// 审批时间

    @TlvSignalField(tag = 9)
    private String approveRemark;// 审批状态信息

    @TlvSignalField(tag = 10)
    private String ratio;// 比例

    @TlvSignalField(tag = 11)
    private String payMoney;// 实际打款金额

    @TlvSignalField(tag = 12,unsigned = Unsigned.UINT32)
    private Long payTime;// 打款时间

    @TlvSignalField(tag = 13)
    private String payTransactionId;// 交易凭证

    @TlvSignalField(tag = 14,unsigned =  Unsigned.UINT32 )
    private Long fenberixId;// 用户id

    /**
     * needCharge is a nullable Integer rather than a boolean, so it can be null or any int value,
     * and callers have to handle each case.
     */
    @TlvSignalField(tag = 15)
    private Integer needCharge; // 是否计入账单
    
    /**
     * refundTransactionId has no existing comment and, like every field here, is null until its
     * setter is called.
     */
    @TlvSignalField(tag = 16)
    private String refundTransactionId;
    
    @Override
    public String toString() {
        // String fields print inside single quotes and numeric ones bare, so an unset account
        // shows as account='null' while an unset payTime shows as payTime=null.
        return "UserWithdrawHistory{" + "transactionId='" + transactionId + '\'' + ", applyMoney='" + applyMoney + '\'' + ", accountType='" + accountType + '\'' + ", accountName='" + accountName + '\'' + ", account='" + account + '\''
                + ", applyTime=" + applyTime + ", applyState='" + applyState + '\'' + ", approveTime=" + approveTime + ", approveRemark='" + approveRemark + '\'' + ", ratio='" + ratio + '\'' + ", payMoney='" + payMoney + '\''
                + ", payTime=" + payTime + ", payTransactionId='" + payTransactionId + '\'' + ", fenberixId=" + fenberixId + ", needCharge=" + needCharge+", refundTransactionId='"+refundTransactionId + '\'' + '}';
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public Long getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(Long approveTime) {
        this.approveTime = approveTime;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public String getPayTransactionId() {
        return payTransactionId;
    }

    public void setPayTransactionId(String payTransactionId) {
        this.payTransactionId = payTransactionId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Integer getNeedCharge() {
        return needCharge;
    }

    public void setNeedCharge(Integer needCharge) {
        this.needCharge = needCharge;
    }

    public String getRefundTransactionId() {
        return refundTransactionId;
    }

    public void setRefundTransactionId(String refundTransactionId) {
        this.refundTransactionId = refundTransactionId;
    }

}
