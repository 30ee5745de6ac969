/*
 * Request that adds photos to an existing album. The operator's id and the target album id go as
 * unsigned 32-bit values under tags 1 and 2, and tag 3 carries the list of photo URLs. moduleId
 * 0x5000 and msgCode 0x227 (551 in decimal) are plain public ints beside the tagged fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * <pre>
 *  增加空间照片
 * </pre>
 */
@TlvVoMsg
public class AddAlbumPhotosReq extends TlvSignal {

    /**
     * Typed Long so that UINT32 values above 2147483647 are kept intact.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 操作人云冒号

    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private Long albumId; // 图片所属相册

    /**
     * The setter stores the reference it is given, so later changes to that list show through the
     * getter; a null list stays null.
     */
    @TlvSignalField(tag = 3)
    private List<String> photoUrls; // 图片信息

    public int moduleId = 0x5000;

    public int msgCode = 0x227;

    public AddAlbumPhotosReq() {
        super();
    }

    @Override
    public String toString() {
        return "AddAlbumPhotosReq:{" + "fenberixId:" + this.fenberixId + "albumId:" + this.albumId + "photoUrls:"
                + this.photoUrls + "}";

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

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> value) {
        this.photoUrls = value;
    }
}
