/*
 * Records one present a user sent: the sender's id, nickname and avatar, the present's name and
 * image, the quantity and a send time. The seven fields use tags 1 to 7 in declaration order.
 * fenberixId is the only field marked UINT32, while sendTime is a plain Long. The accessors appear
 * in a different order from the fields, but each one only stores or returns its own field.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class PresentRecord extends TlvSignal {

    /**
     * 用户yunvaId
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * 昵称
     */
    @TlvSignalField(tag = 2)
    private String nickName;

    /**
     * 用户头像URL
     */
    @TlvSignalField(tag = 3)
    private String iconUrl;

    /**
     * 礼物名称
     */
    @TlvSignalField(tag = 4)
    private String itemName;

    /**
     * 礼物图片URL
     */
    @TlvSignalField(tag = 5)
    private String itemIconUrl;

    /**
     * 礼物数量
     */
    @TlvSignalField(tag = 6)
    private Integer quantity;

    /**
     * 送礼时间
     */
    @TlvSignalField(tag = 7)
    private Long sendTime;

    /**
     * Prints the seven fields in declaration order as name:value pairs separated by pipes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|nickName:").append(nickName);
        sb.append("|iconUrl:").append(iconUrl);
        sb.append("|itemName:").append(itemName);
        sb.append("|itemIconUrl:").append(itemIconUrl);
        sb.append("|quantity:").append(quantity);
        sb.append("|sendTime:").append(sendTime).append("}");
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

    public String getItemIconUrl() {
        return itemIconUrl;
    }

    public void setItemIconUrl(String itemIconUrl) {
        this.itemIconUrl = itemIconUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * quantity is boxed and may be null; nothing here keeps it positive.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * sendTime holds whatever Long it was given. This class applies no unit or time-zone
     * conversion, and toString prints the raw number.
     */
    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }
}
