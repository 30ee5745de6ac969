/*
 * Carries one user's profile as a TLV signal. Four tagged fields hold the id, nickname, avatar URL
 * and star string at tags 1 to 4, and plain accessors read and write them. Only fenberixId is
 * marked UINT32; the three strings use the default encoding. Beyond toString, the class holds no
 * logic.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class ActiveUser extends TlvSignal {

    /**
     * 用户yunvaId
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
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
     * Builds pipe-separated name:value pairs in declaration order. StringBuilder.append prints any
     * unset field as the text null, so an empty object still yields a full line instead of
     * failing.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|nickName:").append(nickName);
        sb.append("|iconUrl:").append(iconUrl);
        sb.append("|star:").append(star).append("}");
        return sb.toString();
    }

    // *****************************get/set***********************************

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

}
