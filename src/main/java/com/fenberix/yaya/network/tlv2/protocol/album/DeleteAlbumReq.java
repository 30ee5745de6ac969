/*
 * Request that deletes a whole album. It sends the operator id and the album id as unsigned 32-bit
 * values under tags 1 and 2. moduleId 0x5000 and msgCode 0x235 (565 in decimal) are plain public
 * ints.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 删除相册
 * </pre>
 */
@TlvVoMsg
public class DeleteAlbumReq extends TlvSignal {

    /**
     * Both ids are typed Long so that UINT32 values above 2147483647 survive.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 操作人云冒号

    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long albumId; // 相册ID

    public int moduleId = 0x5000;

    public int msgCode = 0x235;

    public DeleteAlbumReq() {
        super();
    }

    @Override
    public String toString() {
        return "DeleteAlbumReq:{" + "fenberixId:" + this.fenberixId + "albumId:" + this.albumId + "}";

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
