/*
 * Carries the push that a user has left a group: a single user ID at tag 1, under module 11 and
 * code 197392.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 群用户离开包 */
@TlvMsg(moduleId = 11, msgCode = 197392)
public class GroupUserLeaveNotify extends TlvSignal {
    
    /**
     * A primitive int, so it reads 0 until it is set and is never null.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int userid;

    public int getUserId() {
        return userid;
    }

    public void setUser(int userid) {
        this.userid = userid;
    }
    
    /**
     * userid 42 prints as "userid:42", with no class name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("userid:").append(userid);
        return sb.toString();
    }

}
