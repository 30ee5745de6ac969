/*
 * Request for one album's details. It sends the requester id and the album id as unsigned 32-bit
 * values under tags 1 and 2. moduleId 0x5000 and msgCode 0x239 (569 in decimal) are plain public
 * ints beside the tagged fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 查询相册明细信息
 * </pre>
 */
@TlvVoMsg
public class QueryAlbumDetailReq extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 请求人云冒号

    /**
     * A Long holds the full UINT32 range, from 0 to 4294967295.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long albumId; // 相册ID

    public int moduleId = 0x5000;

    public int msgCode = 0x239;

    public QueryAlbumDetailReq() {
        super();
    }

    @Override
    public String toString() {
        return "QueryAlbumDetailReq:{" + "fenberixId:" + this.fenberixId + "|guildId:" + this.albumId + "|albumId:" + this.albumId + "}";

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
