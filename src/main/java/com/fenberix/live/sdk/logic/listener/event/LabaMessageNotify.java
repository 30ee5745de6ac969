/*
 * Holds one laba push message, the sender's nickname and its text, filled through plain setters;
 * both fields are null until set.
 */
package com.fenberix.live.sdk.logic.listener.event;

/**
 * 喇叭消息推送(推送类型 24)，由 json 解析得到
 */
public class LabaMessageNotify {

    /** 发送人昵称 */
    private String senderName;

    /** 喇叭内容 */
    private String content;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Prints both fields for logging; an unset field appears as the text null.
     */
    @Override
    public String toString() {
        return "LabaMessageNotify [senderName=" + senderName + ", content=" + content + "]";
    }
}
