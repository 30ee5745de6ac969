/*
 * Groups a user's id, nickname and icon URL with a RefundMessage. All four come in through the
 * only constructor and can be replaced through setters. toString appends each field in turn,
 * embedding the RefundMessage's own toString or "null".
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class RedPacketRefundMsg {

    private Long fenberixId; // 创建红包用户

    private String nickname; // 创建红包用户昵称

    private String iconUrl; // åˆ›å»ºçº¢åŒ…ç”¨æˆ·å¤´å

    /**
     * Held by reference: the getter returns the very object the constructor or setter received, so
     * later changes to that object show through this holder.
     */
    private RefundMessage refundMessage;

    public RedPacketRefundMsg(Long fenberixId, String nickname, String iconUrl,
            RefundMessage refundMessage) {
        super();
        this.fenberixId = fenberixId;
        this.nickname = nickname;
        this.iconUrl = iconUrl;
        this.refundMessage = refundMessage;
    }

    @Override
    public String toString() {
        // Example: fenberixId 3 and nickname "a", with no icon and no refund message, print as
        // "UserFocusMsg:{fenberixId:3|nickname:a|iconUrl:null|refundMessage:null}".
        return new StringBuffer("UserFocusMsg:{").append("fenberixId:").append(fenberixId)
                .append("|nickname:").append(nickname).append("|iconUrl:").append(iconUrl)
                .append("|refundMessage:").append(refundMessage).append("}").toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public RefundMessage getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(RefundMessage refundMessage) {
        this.refundMessage = refundMessage;
    }
}
