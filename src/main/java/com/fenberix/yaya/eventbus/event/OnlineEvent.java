package com.fenberix.yaya.eventbus.event;

/**
 * 在线情况事件
 */
public class OnlineEvent {

    /**
     * 游客总数量  ;guestCount
     */
    private int guestCount = 0;

    /**
     * 游客总数量+用户数量 ;sumCount
     */
    private int sumCount = 0;

    /**
     * 用户总数量;userCount
     */
    private int userCount = 0;

    public OnlineEvent(){}

    public OnlineEvent(int guestCount, int sumCount,int userCount){
        this.guestCount = guestCount;
        this.sumCount = sumCount;
        this.userCount = userCount;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(int guestCount) {
        this.guestCount = guestCount;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    @Override
    public String toString() {
        return "OnlineEvent{" +
                "guestCount=" + guestCount +
                ", sumCount=" + sumCount +
                ", userCount=" + userCount +
                '}';
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
