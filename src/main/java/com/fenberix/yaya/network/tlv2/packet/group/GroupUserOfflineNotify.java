/*
 * Carries the push that a group user went offline: one user ID at tag 1, under module 11 and code
 * 197424.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 群用户下线包 */
@TlvMsg(moduleId = 11, msgCode = 197424)
public class GroupUserOfflineNotify extends TlvSignal {
    
    /**
     * A primitive int, so it defaults to 0 rather than null when no value has been set.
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
     * Prints only the ID; userid 42 gives "userid:42" with no class name to tell it apart from the
     * leave and online pushes.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("userid:").append(userid);
        return sb.toString();
    }
}
