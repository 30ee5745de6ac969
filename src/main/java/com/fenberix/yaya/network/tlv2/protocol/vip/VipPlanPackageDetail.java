/*
 * Holds one item inside a VIP plan package: UINT32 detail and item ids; type, name, icon link and
 * currency strings; an integer price and quantity; and a quantity unit string. Instances are list
 * elements of VipPlanPackage. Unlike most classes here, and like QueryVipPlanPackageResp, its
 * toString uses a StringBuffer with bar separators, so a printed package reply reads as one
 * bar-separated chain.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
public class VipPlanPackageDetail extends TlvSignal implements Serializable {
    /**
     * detailId and itemId are both UINT32 values held in Long, under separate tags 1 and 2.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long detailId;
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long itemId;
    @TlvSignalField(tag = 3)
    private String itemType;
    @TlvSignalField(tag = 4)
    private String itemName;
    @TlvSignalField(tag = 5)
    private String itemIconUrl;
    @TlvSignalField(tag = 6)
    private String itemCurrencyType;
    /**
     * itemPrice and itemQuantity are kept apart and never multiplied here, so any total is left to
     * callers.
     */
    @TlvSignalField(tag = 7)
    private Integer itemPrice;
    @TlvSignalField(tag = 8)
    private Integer itemQuantity;
    /**
     * The unit is free text stored beside the quantity; nothing here converts between units.
     */
    @TlvSignalField(tag = 9)
    private String itemQuantityUnit;
    @Override
    public String toString() {
        // StringBuffer's append methods are synchronized, which costs a little time but does not
        // change the output.
        StringBuffer buffer = new StringBuffer("VipPlanPackageDetail:{");
        // Each field after the first is prefixed with a bar and printed without quotes, so a
        // partly set item reads, for example, as detailId:5|itemId:null|itemType:null and so on.
        buffer.append("detailId:").append(detailId);
        buffer.append("|itemId:").append(itemId);
        buffer.append("|itemType:").append(itemType);
        buffer.append("|itemName:").append(itemName);
        buffer.append("|itemIconUrl:").append(itemIconUrl);
        buffer.append("|itemCurrencyType:").append(itemCurrencyType);
        buffer.append("|itemPrice:").append(itemPrice);
        buffer.append("|itemQuantity:").append(itemQuantity);
        buffer.append("|itemQuantityUnit:").append(itemQuantityUnit);
        return buffer.append("}").toString();
    }
    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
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

    public String getItemCurrencyType() {
        return itemCurrencyType;
    }

    public void setItemCurrencyType(String itemCurrencyType) {
        this.itemCurrencyType = itemCurrencyType;
    }

    public Integer getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Integer itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getItemQuantityUnit() {
        return itemQuantityUnit;
    }

    public void setItemQuantityUnit(String itemQuantityUnit) {
        this.itemQuantityUnit = itemQuantityUnit;
    }
}
