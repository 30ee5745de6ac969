/*
 * Holds one boxed user id, given to the only constructor and replaceable by its setter. toString
 * wraps it as, for example, "CallBackHangUpMsg:{fenberixId:5}", or prints null if the id is unset.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class UserNoMoneyMsg {
    private Long fenberixId;

    public UserNoMoneyMsg(Long fenberixId) {
        super();
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        return new StringBuffer("CallBackHangUpMsg:{").append("fenberixId:").append(fenberixId)
                .append("}").toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }
}
