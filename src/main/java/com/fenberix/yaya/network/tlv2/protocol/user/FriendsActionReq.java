package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Request body for a friend action. moduleId and msgCode are untagged public fields, and only the
 * six annotated fields go out as TLV tags 1 to 6.
 */
@TlvVoMsg
public class FriendsActionReq extends TlvSignal {
    /** 模块号 */
    public int moduleId = 0x5000;
    /** 协议号 */
    public int msgCode = 0x01;
    // 用户信息
    /** 用户YUNVA_ID */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /** 对方YUNVA_ID */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long toFenberixId;
    /** 请求操作类型 */
    @TlvSignalField(tag = 3)
    private Integer actionType;
    /** 好友性别 */
    @TlvSignalField(tag = 4)
    private Byte toSex;
    /** 好友昵称 */
    @TlvSignalField(tag = 5)
    private String toNickname;
    /** 好友头像url */
    @TlvSignalField(tag = 6)
    private String toIcon;

    /**
     * 用户YUNVA_ID
     * 
     * @return the fenberixId
     */

    public Long getFenberixId() {
        // Tag 1 is sent as an unsigned 32-bit value. The Long must therefore fit in the range 0 to
        // 4294967295.
        return fenberixId;
    }

    /**
     * 用户YUNVA_ID
     * 
     * @param fenberixId
     *            the fenberixId to set
     */

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * 对方YUNVA_ID
     * 
     * @return the toFenberixId
     */

    public Long getToFenberixId() {
        // Tag 2 is the other user's id, with the same unsigned 32-bit range as fenberixId.
        return toFenberixId;
    }

    /**
     * 对方YUNVA_ID
     * 
     * @param toFenberixId
     *            the toFenberixId to set
     */

    public void setToFenberixId(Long toFenberixId) {
        this.toFenberixId = toFenberixId;
    }

    /**
     * 请求操作类型
     * 
     * @return the actionType
     */

    public Integer getActionType() {
        // The meaning of each action code is not defined here. The value is passed through
        // unchanged.
        return actionType;
    }

    /**
     * 请求操作类型
     * 
     * @param actionType
     *            the actionType to set
     */

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    /**
     * 好友性别
     * 
     * @return the toSex
     */

    public Byte getToSex() {
        // Tag 4 is a Byte, so only values from -128 to 127 can be stored.
        return toSex;
    }

    /**
     * 好友性别
     * 
     * @param toSex
     *            the toSex to set
     */

    public void setToSex(Byte toSex) {
        this.toSex = toSex;
    }

    /**
     * 好友昵称
     * 
     * @return the toNickname
     */

    public String getToNickname() {
        return toNickname;
    }

    /**
     * 好友昵称
     * 
     * @param toNickname
     *            the toNickname to set
     */

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    /**
     * 好友头像url
     * 
     * @return the toIcon
     */

    public String getToIcon() {
        return toIcon;
    }

    /**
     * 好友头像url
     * 
     * @param toIcon
     *            the toIcon to set
     */

    public void setToIcon(String toIcon) {
        this.toIcon = toIcon;
    }

    /**
     * The fields appear in tag order, separated by '|'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|toFenberixId:").append(toFenberixId);
        sb.append("|actionType:").append(actionType);
        sb.append("|toSex:").append(toSex);
        sb.append("|toNickname:").append(toNickname);
        sb.append("|toIcon:").append(toIcon);
        return sb.toString();
    }
}
