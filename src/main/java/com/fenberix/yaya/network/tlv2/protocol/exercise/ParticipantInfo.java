/*
 * One participant's entry: profile fields, a star string, a vote count and a slogan link, read and
 * written through plain accessors. Tags run 1 to 5 and then 8, so 6 and 7 are unused in this
 * class. Unlike ActiveUser and PresentRecord, fenberixId here has no UINT32 marking, so the id
 * fields of these classes are not declared alike even though all are Long.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class ParticipantInfo extends TlvSignal {

    /**
     * 用户yunvaId
     */
    @TlvSignalField(tag = 1)
    private Long fenberixId;

    /**
     * 用户昵称
     */
    @TlvSignalField(tag = 2)
    private String nickName;

    /**
     * 用户头像URL
     */
    @TlvSignalField(tag = 3)
    private String iconUrl;

    /**
     * 明星
     */
    @TlvSignalField(tag = 4)
    private String star;

    /**
     * 投票数量
     */
    @TlvSignalField(tag = 5)
    private Integer voteQuantity;

    /**
     * 宣言链接
     */
    @TlvSignalField(tag = 8)
    private String sloganUrl;
    
    /**
     * Prints the fields in declaration order with sloganUrl last; any unset field prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|nickName:").append(nickName);
        sb.append("|iconUrl:").append(iconUrl);
        sb.append("|star:").append(star);
        sb.append("|voteQuantity:").append(voteQuantity);
        sb.append("|sloganUrl:").append(sloganUrl).append("}");
        return sb.toString();
    }
    // *****************************get/set***********************************

    public String getSloganUrl() {
		return sloganUrl;
	}

	public void setSloganUrl(String sloganUrl) {
		this.sloganUrl = sloganUrl;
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

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * voteQuantity is a boxed Integer that is null until set or decoded, so sorting or summing
     * participants by it needs a null check.
     */
    public Integer getVoteQuantity() {
        return voteQuantity;
    }

    public void setVoteQuantity(Integer voteQuantity) {
        this.voteQuantity = voteQuantity;
    }
}
