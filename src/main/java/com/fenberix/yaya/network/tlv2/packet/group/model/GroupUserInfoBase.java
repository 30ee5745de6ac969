/*
 * Pairs a GroupUserInfo and a QueryUserInfo from the logic model in one plain holder with no TLV
 * annotations; the two references are set independently and both start as null.
 */
package com.fenberix.yaya.network.tlv2.packet.group.model;

import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;

public class GroupUserInfoBase {
    private GroupUserInfo groupUserInfo;
    private QueryUserInfo queryUserInfo;

    /**
     * Concatenates both references, so a missing half prints as "null" rather than throwing.
     */
    @Override
    public String toString() {
        return "GroupUserInfoBase{" +
                "groupUserInfo=" + groupUserInfo +
                ", queryUserInfo=" + queryUserInfo +
                '}';
    }

    public GroupUserInfo getGroupUserInfo() {
        return groupUserInfo;
    }

    public void setGroupUserInfo(GroupUserInfo groupUserInfo) {
        this.groupUserInfo = groupUserInfo;
    }

    public QueryUserInfo getQueryUserInfo() {
        return queryUserInfo;
    }

    public void setQueryUserInfo(QueryUserInfo queryUserInfo) {
        this.queryUserInfo = queryUserInfo;
    }

}
