/*
 * Carries a pushed group member list under module 11 and code 196624, holding every GroupUserInfo
 * entry under the single tag 1.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

import java.util.List;

/** 
 * 群聊组用户列表推送
 */
@TlvMsg(moduleId = 11, msgCode = 196624)
public class GroupUserListNotify extends TlvSignal {

    /**
     * The whole list maps to one tag, and it stays null until it is set.
     */
    @TlvSignalField(tag = 1)
    private List<GroupUserInfo> xUser;

    public List<GroupUserInfo> getxUser() {
        return xUser;
    }

    public void setxUser(List<GroupUserInfo> xUser) {
        this.xUser = xUser;
    }

	/**
	 * List.toString prints each element through its own toString, so the log line depends on
	 * GroupUserInfo; a null list prints "xUser=null".
	 */
	@Override
	public String toString() {
		return "GroupUserListNotify [xUser=" + xUser + "]";
	}

}
