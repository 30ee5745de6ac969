/*
 * Pairs a Long key with a QueryUserHonourInfo. Both are fixed by the two-argument constructor
 * because there are no setters. The no-argument constructor leaves both null.
 */
package com.fenberix.yaya.model;

import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;

/**
 *         主播用户的荣耀信息
 */
public class UserHonourEntry {
    private Long key;
    private QueryUserHonourInfo honourInfo;

    public UserHonourEntry() {

    }

    public UserHonourEntry(Long key, QueryUserHonourInfo info) {
        this.key = key;
        this.honourInfo = info;
    }

    public Long getKey() {
        return key;
    }

    public QueryUserHonourInfo getHonourInfo() {
        return honourInfo;
    }

}
