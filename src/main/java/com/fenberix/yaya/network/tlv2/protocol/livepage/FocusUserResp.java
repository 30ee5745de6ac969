/*
 * Reply to a single follow request, with a result code, an error message, the focus string and a
 * fan count under tags 1 to 4. result is a UINT32 kept in a Long, while fansCount is a plain
 * Integer. The module and message codes come from @TlvMsg.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 关注用户返回
 * 
 */
@TlvMsg(moduleId = 118, msgCode = 308)
public class FocusUserResp extends TlvSignal {

    /** 执行结果 **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;

    /** 错误消息 **/
    @TlvSignalField(tag = 2)
    private String msg;

    /** 关注相关的 信息 **/
    @TlvSignalField(tag = 3)
    private String focus;

    /** 被关注的人的粉丝数 **/
    @TlvSignalField(tag = 4)
    private Integer fansCount;

    @Override
    public String toString() {
        // Because quotes mark the string fields, msg='' means empty, while msg='null' means either
        // null or the literal text null.
        return "FocusUserResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", focus='" + focus + '\'' +
                ", fansCount=" + fansCount +
                '}';
    }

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

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }
}
