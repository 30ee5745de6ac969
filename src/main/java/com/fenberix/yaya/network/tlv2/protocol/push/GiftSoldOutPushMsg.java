/*
 * Sold-out push body: the id, nickname and icon of a user, plus a GiftSoldOutMessage with the gift
 * details. GiftSoldOutRespond carries this object as its msgObject together with a type code, so
 * the chain runs from GiftSoldOutRespond to this class to GiftSoldOutMessage.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：礼品已售完推送
 */
public class GiftSoldOutPushMsg {

    /**
     * fenberixId
     */
    private Long fenberixId;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 用户图标
     */
    private String iconUrl;

    /**
     * 礼品售完时的消息体
     */
    private GiftSoldOutMessage giftSoldOutMessage;

    /**
     * Stores the message object by reference, so later setter calls on that GiftSoldOutMessage
     * also show through this wrapper.
     */
    public GiftSoldOutPushMsg(Long fenberixId, String nickName, String iconUrl,
                              GiftSoldOutMessage giftSoldOutMessage) {
        this.fenberixId = fenberixId;
        this.nickName = nickName;
        this.iconUrl = iconUrl;
        this.giftSoldOutMessage = giftSoldOutMessage;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The nested message is printed through its own toString, or as null when absent.
        sb.append("GiftNullPushMsg:{").append("fenberixId:").append(fenberixId)
                .append("|nickName:").append(nickName).append("|iconUrl:")
                .append(iconUrl).append("|giftSoldOutMessage:").append(giftSoldOutMessage)
                .append("}");
        return sb.toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public GiftSoldOutMessage getGiftSoldOutMessage() {
        return giftSoldOutMessage;
    }

    public void setGiftSoldOutMessage(GiftSoldOutMessage giftSoldOutMessage) {
        this.giftSoldOutMessage = giftSoldOutMessage;
    }
}
