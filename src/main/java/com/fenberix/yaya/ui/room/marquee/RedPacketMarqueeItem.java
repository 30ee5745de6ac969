/*
 * Data holder for one red packet marquee entry: the user who grabbed it, their room, display
 * colours, the amount won and a text. Only toString is defined here.
 */
package com.fenberix.yaya.ui.room.marquee;

/**
 * <p>抢红包走马灯中的单项</p>
 */
public class RedPacketMarqueeItem {

    /**
     * 用户ID
     */
    private Long fenberixId;

    /**
     * 用户所在房间ID
     */
    private Long roomId;

    /**
     * 抢红包的用户昵称
     */
    private String nickname;

    /**
     * 走马灯中的背景
     */
    private String background;

    /**
     * 走马灯文字颜色
     */
    private String fontColor;

    /**
     * 抢到的金额
     */
    private Integer money;

    /**
     * 描述
     */
    private String content;

    @Override
    public String toString() {
        // Strings are quoted and numbers are printed bare; unset fields print as null, e.g.
        // nickname='null'.
        return "RPMarqueeItem{" +
                "fenberixId=" + fenberixId +
                ", roomId=" + roomId +
                ", nickname='" + nickname + '\'' +
                ", background='" + background + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", money=" + money +
                ", content='" + content + '\'' +
                '}';
    }
}
