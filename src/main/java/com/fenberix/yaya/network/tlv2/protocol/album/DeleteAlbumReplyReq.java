package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 删除相册中的回复
 * </pre>
 */
@TlvVoMsg
public class DeleteAlbumReplyReq extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 操作人云冒号

    /**
     * Unlike fenberixId, this tag has no unsigned setting, so it is encoded by the default rule for
     * Long.
     */
    @TlvSignalField(tag = 2)
    private Long replyId; // 回复ID

    /**
     * Module 0x5000 with code 0x233 identifies this request.
     */
    public int moduleId = 0x5000;

    public int msgCode = 0x233;

    public DeleteAlbumReplyReq() {
        super();
    }

    @Override
    public String toString() {
        return "DeleteAlbumReplyReq:{" + "fenberixId:" + this.fenberixId + "replyId:" + this.replyId + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long value) {
        this.replyId = value;
    }
}
