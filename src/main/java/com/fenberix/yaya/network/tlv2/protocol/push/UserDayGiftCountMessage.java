/*
 * Five boxed numbers describing daily counts: two Long time values and three Integer counts. The
 * class relies on the implicit no-argument constructor, so all five stay null until their setters
 * run. toString prints them in declaration order.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class UserDayGiftCountMessage {

    /**
     * Boxed types keep "not set" (null) apart from zero. Auto-unboxing a null returned by a getter
     * throws NullPointerException.
     */
    private Long sendTime; // å‘é€æ—¶é—´

    private Long countTime; // 统计时间

    private Integer giftCount; // ç¤¼ç‰©æ•°é‡ä¸Šé™

    private Integer douyaCount; // æŠ–é›…æ•°é‡ä¸Šé™

    private Integer scoreCount; // ç§¯åˆ†æ•°é‡ä¸Šé™

    @Override
    public String toString() {
        // Example: with only giftCount 10 set, the output is
        // "UserDayGiftCountMessage:{sendTime:null|countTime:null|giftCount:10|douyaCount:null|scoreCount:null}".
        return new StringBuffer("UserDayGiftCountMessage:{").append("sendTime:").append(sendTime)
                .append("|countTime:").append(countTime).append("|giftCount:").append(giftCount)
                .append("|douyaCount:").append(douyaCount).append("|scoreCount:")
                .append(scoreCount).append("}").toString();
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public Long getCountTime() {
        return countTime;
    }

    public void setCountTime(Long countTime) {
        this.countTime = countTime;
    }

    public Integer getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(Integer giftCount) {
        this.giftCount = giftCount;
    }

    public Integer getDouyaCount() {
        return douyaCount;
    }

    public void setDouyaCount(Integer douyaCount) {
        this.douyaCount = douyaCount;
    }

    public Integer getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(Integer scoreCount) {
        this.scoreCount = scoreCount;
    }
}
