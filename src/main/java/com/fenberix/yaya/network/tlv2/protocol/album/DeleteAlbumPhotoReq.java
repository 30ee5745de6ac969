/*
 * Request that deletes one photo from an album. It sends the operator id and the photo id as
 * unsigned 32-bit values under tags 1 and 2. moduleId 0x5000 and msgCode 0x231 (561 in decimal)
 * sit beside them as plain public ints.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 删除相册中的图片
 * </pre>
 */
@TlvVoMsg
public class DeleteAlbumPhotoReq extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 操作人云冒号

    /**
     * Identifies the photo directly, so no album id is sent with it.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long photoId; // 相册照片ID

    public int moduleId = 0x5000;

    public int msgCode = 0x231;

    public DeleteAlbumPhotoReq() {
        super();
    }

    @Override
    public String toString() {
        return "DeleteAlbumPhotoReq:{" + "fenberixId:" + this.fenberixId + "photoId:" + this.photoId + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long value) {
        this.photoId = value;
    }
}
