/*
 * Holds a user id and a state string, both set by the only constructor and changeable through
 * setters. toString prints state before fenberixId; for example, state "x" and id 4 give
 * "ServiceChangeVedioStateMsg:{state:x|fenberixId:4}".
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class ServiceChangeVedioStateMsg {

    private Long fenberixId; // yunvaid
    private String state;

    /**
     * The argument order is state first, then fenberixId, the reverse of the field order.
     */
    public ServiceChangeVedioStateMsg(String state, Long fenberixId) {
        super();
        this.state = state;
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        return new StringBuffer("ServiceChangeVedioStateMsg:{").append("state:").append(state)
                .append("|fenberixId:").append(fenberixId).append("}").toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
