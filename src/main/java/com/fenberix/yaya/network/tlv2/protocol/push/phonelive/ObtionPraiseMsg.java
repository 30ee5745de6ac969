/*
 * Carries six nullable fields for a praise notice as plain state with getters, setters and a
 * toString. ObtionPraiseRespond wraps one of these as its message object.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

public class ObtionPraiseMsg {
    private Integer noticeType;

    private Long fenberixId;

    private String content;

    private Long totalPraise;

    private Integer vipLevel;

    /**
     * Both counts are boxed, with totalPraise a Long and praiseCount an Integer, and either stays
     * null until set.
     */
    private Integer praiseCount;

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public Integer getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(Integer noticeType) {
        this.noticeType = noticeType;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Unlike the pipe-joined messages beside it, this uses name=value pairs separated by ", "
        // and wraps content in single quotes, for example "ObtionPraiseMsg{noticeType=1,
        // fenberixId=2, content='x', totalPraise=5, vipLevel=null, praiseCount=1}".
        return "ObtionPraiseMsg{" +
                "noticeType=" + noticeType +
                ", fenberixId=" + fenberixId +
                ", content='" + content + '\'' +
                ", totalPraise=" + totalPraise +
                ", vipLevel=" + vipLevel +
                ", praiseCount=" + praiseCount +
                '}';
    }

    public Long getTotalPraise() {
        return totalPraise;
    }

    public void setTotalPraise(Long totalPraise) {
        this.totalPraise = totalPraise;
    }
}
