/*
 * Wraps a single QueryUserPropResp. The getter returns whatever reference was last set, or null.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropResp;

public class QueryUserPropRespEvent {
    private QueryUserPropResp queryUserPropResp;

    public QueryUserPropResp getQueryUserPropResp() {
        return queryUserPropResp;
    }

    public void setQueryUserPropResp(QueryUserPropResp queryUserPropResp) {
        this.queryUserPropResp = queryUserPropResp;
    }
}
