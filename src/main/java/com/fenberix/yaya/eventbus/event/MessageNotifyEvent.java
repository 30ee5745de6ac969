package com.fenberix.yaya.eventbus.event;

import android.graphics.Bitmap;

/**
 * 发生消息变化时，发送此事件
 */
public class MessageNotifyEvent {

    /**
     * 通知消息内容
     */
    private String msgContent;

    /**
     * 通知消息类型
     */
    private int type;

    /**
     * 我的YunvaId
     */
    private Long fenberixId;

    /**
     * 对方图像ICON
     */
    private String icon;

    /**
     * 对方昵称
     */
    private String nickname;

    /**
     * 对方性别
     */
    private int sex;

    /**
     * 当前是否显示通知消息的Activity
     */
    private boolean displayMsg = false;

    /**
     * 图片文件的Bitmap
     */
    private Bitmap largeIcon = null;

    /**
     * 通知标题
     */
    private String title;
    
    private Long timestamp;
    
    private String summary;

    /////////////////////////// -----------------   SET AND GET ------------------///////////////////////////////////////////

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public boolean isDisplayMsg() {
        return displayMsg;
    }

    public void setDisplayMsg(boolean displayMsg) {
        this.displayMsg = displayMsg;
    }

    @Override
    public String toString() {
        return "MessageNotifyEvent{" +
                "msgContent='" + msgContent + '\'' +
                ", type=" + type +
                ", yunvid=" + fenberixId +
                ", icon='" + icon + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", isDisplayMsg=" + displayMsg +
                ", largeIcon=" + largeIcon +
                ", title='" + title + '\'' +
                '}';
    }
}
