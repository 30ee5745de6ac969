/*
 * Request to follow several users at once, carrying the app id, the follower's fenberixId, a focus
 * string, the list of target ids, a showType, a transaction serial number and the room id under
 * tags 1 to 7. Only fenberixId and roomId are marked UINT32: the target ids are plain Longs and
 * showType is an Integer. The untagged moduleId and msgCode fields are set on each instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 批量关注用户请求
 * 
 */
@TlvVoMsg
public class BatchFocusUserReq extends TlvSignal {
    public int moduleId = 20480;
    public int msgCode = 1333;

    //四字节   发起关注人的  FenberixId：
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    //两字节  关注相关的 信息：
    @TlvSignalField(tag = 3)
    private String focus;

    //被关注的人的 iD：
    @TlvSignalField(tag = 4)
    private List<Long> toFenberixIds;

    //四字节   关注的人的 showType：
    @TlvSignalField(tag = 5)
    private Integer showType;

    //交易流水号 
    @TlvSignalField(tag = 6)
    private String transactionId;

    //所在房间的roomid
    @TlvSignalField(tag = 7, unsigned = Unsigned.UINT32)
    private Long roomId;

    /**
     * appId prints first, matching its tag 1, even though the field is declared below this method,
     * which Java allows for fields.
     */
    @Override
    public String toString() {
        // Quotes surround the string fields, so an empty appId shows as appId='' and a null one as
        // appId='null'.
        return "BatchFocusUserReq{" +
                "appId='" + appId + '\'' +
                ", fenberixId=" + fenberixId +
                ", focus='" + focus + '\'' +
                ", toFenberixIds=" + toFenberixIds +
                ", showType=" + showType +
                ", transactionId='" + transactionId + '\'' +
                ", roomId=" + roomId +
                '}';
    }

    //两字节 应用的 app_id
    @TlvSignalField(tag = 1)
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    /**
     * The list is stored and returned without a copy, so a caller that changes it afterwards also
     * changes this request's target ids.
     */
    public List<Long> getToFenberixIds() {
        return toFenberixIds;
    }

    public void setToFenberixIds(List<Long> toFenberixIds) {
        this.toFenberixIds = toFenberixIds;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }


    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }
}
