/*
 * Carries the reply to handing group ownership to another user, tagged with module 11 and code
 * 131168. The target user sits at tag 1 and a shift value at tag 2. The command, error number and
 * error text sit at tags 200 to 202, as in the other response classes here. The class is a getter
 * and setter holder with a pipe-separated toString.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群转让群主响应
 */
@TlvMsg(moduleId = 11, msgCode = 131168)
public class GroupShiftOwnerResp extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long userId;//被指派用户ID

    /**
     * Declared without an unsigned setting, unlike the Long fields at tags 1 and 200 to 201.
     */
    @TlvSignalField(tag = 2)
    private Long shift;

    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long cmd;

    @TlvSignalField(tag = 201, unsigned = Unsigned.UINT32)
    private Long errorNo;

    @TlvSignalField(tag = 202)
    private String error;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getShift() {
        return shift;
    }

    public void setShift(Long shift) {
        this.shift = shift;
    }

    public Long getCmd() {
        return cmd;
    }

    public void setCmd(Long cmd) {
        this.cmd = cmd;
    }

    public Long getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(Long errorNo) {
        this.errorNo = errorNo;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Has no class prefix. userId 7 and shift 1 with nothing else set give
     * "userId:7|shift:1|cmd:null|errorNo:null|error:null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("userId:").append(userId);
        sb.append("|shift:").append(shift);
        sb.append("|cmd:").append(cmd);
        sb.append("|errorNo:").append(errorNo);
        sb.append("|error:").append(error);
        return sb.toString();
    }


}
