/*
 * One present wanted by a crowdfunding campaign, carried inside CrowdfundingDetail's present list.
 * It holds the item id, name and image URL, the number needed, the number already received and a
 * price. The six fields take tags 1 to 6 in declaration order, and none is marked unsigned. The
 * accessors store and return values unchanged; the class derives nothing, such as a remaining
 * count or progress, from them.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class CrowdfundingPresent extends TlvSignal {

    /**
     * 礼物编号
     */
    @TlvSignalField(tag = 1)
    private Integer itemId;

    /**
     * 礼物名称
     */
    @TlvSignalField(tag = 2)
    private String itemName;

    /**
     * 礼物图片URL
     */
    @TlvSignalField(tag = 3)
    private String itemIconUrl;

    /**
     * 需要礼物数
     */
    @TlvSignalField(tag = 4)
    private Integer needQuantity;

    /**
     * 已有礼物数
     */
    @TlvSignalField(tag = 5)
    private Integer gotQuantity;

    /**
     * 礼物价格
     */
    @TlvSignalField(tag = 6)
    private Integer itemPrice;

    /**
     * Prints the six fields in declaration order, so each entry of a printed present list reads as
     * one such line.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("itemId:").append(itemId);
        sb.append("|itemName:").append(itemName);
        sb.append("|itemIconUrl:").append(itemIconUrl);
        sb.append("|needQuantity:").append(needQuantity);
        sb.append("|gotQuantity:").append(gotQuantity);
        sb.append("|itemPrice:").append(itemPrice).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIconUrl() {
        return itemIconUrl;
    }

    public void setItemIconUrl(String itemIconUrl) {
        this.itemIconUrl = itemIconUrl;
    }

    /**
     * needQuantity and gotQuantity are separate boxed values with no rule tying them together. Any
     * remaining count, e.g. need 10 and got 4 giving 6, is left to callers, who must also handle
     * null for either field.
     */
    public Integer getNeedQuantity() {
        return needQuantity;
    }

    public void setNeedQuantity(Integer needQuantity) {
        this.needQuantity = needQuantity;
    }

    public Integer getGotQuantity() {
        return gotQuantity;
    }

    public void setGotQuantity(Integer gotQuantity) {
        this.gotQuantity = gotQuantity;
    }

    public Integer getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Integer itemPrice) {
        this.itemPrice = itemPrice;
    }

}
