package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * Payload naming a non-friend user; fenberixId is a primitive long, so it reads 0 when never set.
 */
public class StrangerOfflineMsg {
    // éžå¥½å‹ ID
    long fenberixId;

    public long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(long fenberixId) {
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StrangerOfflineMsg{");
        sb.append("fenberixId=").append(fenberixId);
        sb.append('}');
        return sb.toString();
    }
}
