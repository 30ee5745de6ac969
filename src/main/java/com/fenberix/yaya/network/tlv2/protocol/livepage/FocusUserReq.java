/*
 * Request for one user to follow another, with the follower's fenberixId under tag 1, the target's
 * id under tag 2 (both UINT32 held in Longs) and a focus string under tag 3. The untagged moduleId
 * and msgCode fields are set on each instance. FocusUserResp uses the same tags 1 to 3, but for
 * result, msg and focus.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 关注用户请求
 * 
 */
@TlvVoMsg
public class FocusUserReq extends TlvSignal {
    public int moduleId = 42240;
    public int msgCode = 307;

    /** fenberixId **/
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /** 被关注人的yunvaId **/
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long toFenberixId;

    /** 关注相关的 信息 **/
    @TlvSignalField(tag = 3)
    private String focus;

    @Override
    public String toString() {
        // Fields are joined with | and a null one prints as null, e.g.
        // FocusUserReq:{fenberixId:5|toFenberixId:9|focus:null}.
        return "FocusUserReq:{"
                + "fenberixId:" + this.fenberixId 
                + "|toFenberixId:" + this.toFenberixId 
                + "|focus:" + this.focus 
                + "}";
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getToFenberixId() {
        return toFenberixId;
    }

    public void setToFenberixId(Long toFenberixId) {
        this.toFenberixId = toFenberixId;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }
}
