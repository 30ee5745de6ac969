/*
 * Carries the reply to assigning a group role, tagged with module 11 and code 131248. It holds the
 * user who got the role, the user who assigned it and the role value. These sit at tags 1 to 3,
 * with the shared command, error number and error text at tags 200 to 202. The class is a plain
 * getter and setter holder with a pipe-separated toString.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群指派角色响应
 */
@TlvMsg(moduleId = 11, msgCode = 131248)
public class GroupSetRoleResp extends TlvSignal {
    /**
     * Long rather than int, so an unsigned 32-bit ID such as 3000000000 stays positive.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long userId;//角色用户ID
    
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long byUserId;  //操作角色用户ID

    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT8)
    private Byte role;      //角色类型

    /**
     * These three tags carry the command and its result, the same tags 200 to 202 used by the
     * other response classes in this package.
     */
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

    public Long getByUserId() {
        return byUserId;
    }

    public void setByUserId(Long byUserId) {
        this.byUserId = byUserId;
    }

    public Byte getRole() {
        return role;
    }

    public void setRole(Byte role) {
        this.role = role;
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
     * Unlike GroupPropertySetResp, no class-name prefix is written. userId 7, byUserId 9 and role
     * 2 with no error give "userId:7|byUserId:9|role:2|cmd:null|errorNo:null|error:null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("userId:").append(userId);
        sb.append("|byUserId:").append(byUserId);
        sb.append("|role:").append(role);
        sb.append("|cmd:").append(cmd);
        sb.append("|errorNo:").append(errorNo);
        sb.append("|error:").append(error);
        return sb.toString();
    }


}
