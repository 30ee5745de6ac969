/*
 * Reply to the batch follow request: a result code and an error message under tags 1 and 2, a
 * focus string under tag 3 (the same tag the request uses for focus), a list of UserFansCount
 * entries under tag 4, and a focusType under tag 5. The module and message codes come from the
 * @TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.UserFansCount;

import java.util.List;

/**
 * 批量关注用户返回
 * 
 */
@TlvMsg(moduleId = 106, msgCode = 1334)
public class BatchFocusUserResp extends TlvSignal {

    //四字节  返回码
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;

    //两字节  错误消息
    @TlvSignalField(tag = 2)
    private String msg;

    //两字节  关注相关的 信息：
    @TlvSignalField(tag = 3)
    private String focus;

    //被关注的人的粉丝数集合：
    @TlvSignalField(tag = 4)
    private List<UserFansCount> userFansCount;

    //四字节   关注的人的 focusType：
    @TlvSignalField(tag = 5)
    private Integer focusType;

    /**
     * Quotes surround the string fields, so an empty msg shows as msg='' while a null one shows as
     * msg='null'.
     */
    @Override
    public String toString() {
        return "BatchFocusUserResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", focus='" + focus + '\'' +
                ", userFansCount=" + userFansCount +
                ", focusType=" + focusType +
                '}';
    }

    /**
     * result is marked UINT32 and kept in a Long, whereas focusType has no unsigned setting and is
     * an Integer.
     */
    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    /**
     * The list is handed out as stored, so edits made through it show up in this response.
     */
    public List<UserFansCount> getUserFansCount() {
        return userFansCount;
    }

    public void setUserFansCount(List<UserFansCount> userFansCount) {
        this.userFansCount = userFansCount;
    }

    public Integer getFocusType() {
        return focusType;
    }

    public void setFocusType(Integer focusType) {
        this.focusType = focusType;
    }
}
