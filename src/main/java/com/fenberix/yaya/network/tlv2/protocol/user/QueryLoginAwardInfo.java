/*
 * Holds a login day count and a gold amount as Integers on tags 1 and 2; it is a @TlvVoMsg value
 * with no module or message code of its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryLoginAwardInfo extends TlvSignal {

    // 登陆天数
    @TlvSignalField(tag = 1)
    private Integer runningDays;

    // 奖励
    @TlvSignalField(tag = 2)
    private Integer gold;

    /**
     * For 7 days and 50 gold this prints QueryLoginAwardInfo:{runningDays:7|gold:50}; a field that
     * was never set prints as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QueryLoginAwardInfo:{");
        builder.append("runningDays:").append(runningDays);
        builder.append("|gold:").append(gold);
        builder.append('}');
        return builder.toString();
    }

    public Integer getRunningDays() {
        return runningDays;
    }

    public void setRunningDays(Integer runningDays) {
        this.runningDays = runningDays;
    }

    public Integer getGold() {
        return gold;
    }

    public void setGold(Integer gold) {
        this.gold = gold;
    }


}
