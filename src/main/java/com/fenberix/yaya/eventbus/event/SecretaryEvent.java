package com.fenberix.yaya.eventbus.event;

/**
 * 小呀事件
 */
public class SecretaryEvent {

    /**
     * FenberixId
     */
    private Long fenberixId;

    /**
     * 昵称
     */
    private String nickname;
    /**
     * ICON的url
     */
    private String iconUrl;
    /**
     * 消息时间
     */
    private Long mtime;

    /**
     * 消息未读数量
     */
    private Long count;

    /**
     * 最近消息
     */
    private String lastMsg;


    @Override
    public String toString() {
        return "SecretaryEvent{" +
                "fenberixId=" + fenberixId +
                ", nickname='" + nickname + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", mtime=" + mtime +
                ", count=" + count +
                ", lastMsg='" + lastMsg + '\'' +
                '}';
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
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

    public Long getMtime() {
        return mtime;
    }

    public void setMtime(Long mtime) {
        this.mtime = mtime;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
