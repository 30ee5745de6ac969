/*
 * One row of a contribution ranking, which QueryContributionRankingsResp lists under tag 202. It
 * holds the user id, profile fields, level, charm and wealth, and a present name with its count.
 * The nine fields carry tags 1 through 9, so a new field needs a number above 9; only fenberixId
 * is marked UINT32. Declaration order does not follow tag order: iconUrl (tag 3) and sex (tag 4)
 * come before nickName (tag 2).
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class ContributionRanking extends TlvSignal {

    /**
     * 用户yunvaId
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 用户头像URL
     */
    @TlvSignalField(tag = 3)
    private String iconUrl;

    /**
     * 性别
     */
    @TlvSignalField(tag = 4)
    private String sex;

    /**
     * 昵称
     */
    @TlvSignalField(tag = 2)
    private String nickName;

    /**
     * 级别
     */
    @TlvSignalField(tag = 5)
    private Integer level;

    /**
     * 魅力值
     */
    @TlvSignalField(tag = 6)
    private String charm;

    /**
     * 财富值
     */
    @TlvSignalField(tag = 7)
    private String wealth;

    /**
     * 礼物名称
     */
    @TlvSignalField(tag = 8)
    private String presentName;

    /**
     * 礼物数量
     */
    @TlvSignalField(tag = 9)
    private Integer quantity;

    /**
     * Prints nickName second, following tag order for the first fields rather than declaration
     * order. Any unset field shows as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|nickName:").append(nickName);
        sb.append("|iconUrl:").append(iconUrl);
        sb.append("|sex:").append(sex);
        sb.append("|level:").append(level);
        sb.append("|charm:").append(charm);
        sb.append("|wealth:").append(wealth);
        sb.append("|presentName:").append(presentName);
        sb.append("|quantity:").append(quantity).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Level is a boxed Integer that stays null until it is set or decoded, so unboxing it directly
     * throws a NullPointerException on an empty row.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Charm and wealth are held as Strings, not numbers, so sorting or adding them numerically
     * needs a parse first.
     */
    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    /**
     * Quantity is boxed like level and may be null; nothing here keeps it positive.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
