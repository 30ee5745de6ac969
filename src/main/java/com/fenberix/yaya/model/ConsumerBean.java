/*
 * Mutable holder pairing an int position with a QueryUserInfo, with plain getters and setters and
 * no checks. Both fields start at 0 and null. toString prints both for logging, and an unset info
 * shows as null.
 */
package com.fenberix.yaya.model;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;

public class ConsumerBean {

    private int position;
    private QueryUserInfo queryUserInfo;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public QueryUserInfo getQueryUserInfo() {
        return queryUserInfo;
    }

    public void setQueryUserInfo(QueryUserInfo queryUserInfo) {
        this.queryUserInfo = queryUserInfo;
    }

    @Override
    public String toString() {
        return "ConsumersBean{" +
                "position=" + position +
                ", queryUserInfo=" + queryUserInfo +
                '}';
    }
}
