/*
 * Carries three Integer values, money, ratio and douya, under tags 1 to 3, as a value object with
 * no module or message code of its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class UserWithdrawMoney extends TlvSignal {

    /**
     * None of the three fields has an unsigned marker, and the class does no arithmetic between
     * money, ratio and douya; each is stored exactly as given, null included.
     */
    @TlvSignalField(tag = 1)
    private Integer money; // 提现金额

    @TlvSignalField(tag = 2)
    private Integer ratio; // 提现比例

    @TlvSignalField(tag = 3)
    private Integer douya;

    @Override
    public String toString() {
        return "UserWithdrawMoney{" + "money=" + money + ", ratio=" + ratio + ", douya=" + douya + '}';
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getRatio() {
        return ratio;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public Integer getDouya() {
        return douya;
    }

    public void setDouya(Integer douya) {
        this.douya = douya;
    }

}
