/*
 * Request that praises an album. It sends the operator id as unsigned 32-bit under tag 1 and the
 * album id under tag 2. moduleId 0x5000 and msgCode 0x237 (567 in decimal) are plain public ints
 * beside them.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 赞相册请求
 * </pre>
 */
@TlvVoMsg
public class PraiseAlbumReq extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 操作人云冒号

    /**
     * Unlike albumId in DeleteAlbumReq and QueryAlbumDetailReq, this tag has no unsigned setting.
     */
    @TlvSignalField(tag = 2)
    private Long albumId; // 相册ID

    public int moduleId = 0x5000;

    public int msgCode = 0x237;

    public PraiseAlbumReq() {
        super();
    }

    @Override
    public String toString() {
        return "PraiseAlbumReq:{" + "fenberixId:" + this.fenberixId + "albumId:" + this.albumId + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long value) {
        this.albumId = value;
    }
}
