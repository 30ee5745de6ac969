/*
 * Carries the reply to a group property change, with each private field bound to a numeric tag by
 * TlvSignalField and the class tagged by TlvMsg with module 11 and code 131120. Group settings sit
 * at tags 1 to 7 and 10. The command and its outcome sit apart at tags 200 to 202, the same slots
 * the other response classes here use. Fields are plain mutable state behind getter and setter
 * pairs, and toString flattens them into one log line.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 群属性设置响应
 */
@TlvMsg(moduleId = 11, msgCode = 131120)
public class GroupPropertySetResp extends TlvSignal {
    /**
     * Declared as Long so the whole unsigned 32-bit range, 0 to 4294967295, fits, where an int
     * would stop at 2147483647.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long userId;//用户ID

    @TlvSignalField(tag = 2)
    private String name;//群显示名

    @TlvSignalField(tag = 3)
    private String icon;//图标

    @TlvSignalField(tag = 4)
    private String announcement;//公告

    @TlvSignalField(tag = 5, unsigned = Unsigned.UINT8)
    private Byte verify;    //是否需要验证

    @TlvSignalField(tag = 6, unsigned = Unsigned.UINT8)
    private Byte msg_set;   //群消息设置

    @TlvSignalField(tag = 7, unsigned = Unsigned.UINT8)
    private Byte msg_offline;   //离线群消息设置

    @TlvSignalField(tag = 10)
    private String alias;   //群别名

    /**
     * Tags 200, 201 and 202 hold the command and its outcome rather than a group setting, so they
     * stay clear of the setting tags 1 to 10.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public Byte getVerify() {
        return verify;
    }

    public void setVerify(Byte verify) {
        this.verify = verify;
    }

    public Byte getMsg_set() {
        return msg_set;
    }

    public void setMsg_set(Byte msg_set) {
        this.msg_set = msg_set;
    }

    public Byte getMsg_offline() {
        return msg_offline;
    }

    public void setMsg_offline(Byte msg_offline) {
        this.msg_offline = msg_offline;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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
     * Joins every field with a pipe after the class prefix, and StringBuilder writes unset fields
     * as null. For example, userId 5 and name abc with nothing else set give "GroupPropertySetResp
     * :userId:5|name:abc|icon:null|..." up to "|error:null". No separator follows the prefix
     * colon.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupPropertySetResp :");
        sb.append("userId:").append(userId);
        sb.append("|name:").append(name);
        sb.append("|icon:").append(icon);
        sb.append("|announcement:").append(announcement);
        sb.append("|verify:").append(verify);
        sb.append("|msg_set:").append(msg_set);
        sb.append("|msg_offline:").append(msg_offline);
        sb.append("|alias:").append(alias);
        sb.append("|cmd:").append(cmd);
        sb.append("|errorNo:").append(errorNo);
        sb.append("|error:").append(error);
        return sb.toString();
    }
}
