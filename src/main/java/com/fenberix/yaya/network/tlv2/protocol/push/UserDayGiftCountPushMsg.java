/*
 * Attaches a user's id, nickname and icon URL to a UserDayGiftCountMessage. The only constructor
 * takes all four and setters replace them. toString nests the inner message's text inside its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * ç»Ÿè®¡ç”¨æˆ·ç¤¼ç‰©æ•,æŠ–é›…æ•°é‡
 */
public class UserDayGiftCountPushMsg {

    private Long fenberixId; // 用户fenberixId

    private String nickName; // 用户昵称

    private String iconUrl; // ç”¨æˆ·å¤´åƒ

    /**
     * Stored by reference, so calls to the inner message's setters after construction change what
     * this holder reports.
     */
    private UserDayGiftCountMessage userDayGiftCountMessage;

    public UserDayGiftCountPushMsg(Long fenberixId, String nickName, String iconUrl,
            UserDayGiftCountMessage userDayGiftCountMessage) {
        super();
        this.fenberixId = fenberixId;
        this.nickName = nickName;
        this.iconUrl = iconUrl;
        this.userDayGiftCountMessage = userDayGiftCountMessage;
    }

    @Override
    public String toString() {
        // Example: id 7 and nickname "a", with icon unset and an inner message with no fields set,
        // produce
        // "UserDayGiftCountMsg:{fenberixId:7|nickName:a|iconUrl:null|userDayGiftCountMessage:UserDayGiftCountMessage:{sendTime:null|...}}".
        return new StringBuffer("UserDayGiftCountMsg:{").append("fenberixId:").append(fenberixId)
                .append("|nickName:").append(nickName).append("|iconUrl:").append(iconUrl)
                .append("|userDayGiftCountMessage:").append(userDayGiftCountMessage).append("}")
                .toString();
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

    public UserDayGiftCountMessage getUserDayGiftCountMessage() {
        return userDayGiftCountMessage;
    }

    public void setUserDayGiftCountMessage(UserDayGiftCountMessage userDayGiftCountMessage) {
        this.userDayGiftCountMessage = userDayGiftCountMessage;
    }
}
