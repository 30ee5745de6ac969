/*
 * Request that creates an album. It names the operator, an album type string, and the id of the
 * owner the album belongs to, which per its field comment is a user or channel number. It can also
 * carry a caption, a voice clip given by URL and duration, and a photo URL with a smaller variant.
 * Tags 1 to 8 bind these fields in declaration order, and moduleId 0x5000 with msgCode 0x229 (553
 * in decimal) are plain public ints.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 增加相册
 * </pre>
 */
@TlvVoMsg
public class AddAlbumReq extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 操作人云冒号

    /**
     * Sent as free text. QueryAlbumsReq names the codes "1" to "4" for its own albumType field.
     */
    @TlvSignalField(tag = 2)
    private String albumType; // 相册类型

    /**
     * UINT32 like fenberixId, so values up to 4294967295 are held in a Long.
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long belongId; // 操作云冒号或频道号

    @TlvSignalField(tag = 4)
    private String comment; // 相册说明

    @TlvSignalField(tag = 5)
    private String voiceUrl; // 语音地址

    /**
     * An Integer with no unsigned setting; the field comment gives no unit, and the value is null
     * until set.
     */
    @TlvSignalField(tag = 6)
    private Integer voiceDuration; // 语音时长

    @TlvSignalField(tag = 7)
    private String photoUrl; // 照片地址

    @TlvSignalField(tag = 8)
    private String smallPhotoUrl; // 小照片地址

    public int moduleId = 0x5000;

    public int msgCode = 0x229;

    public AddAlbumReq() {
        super();
    }

    @Override
    public String toString() {
        // Renders each field after its key, and fields that are not set show as null.
        return "AddAlbumReq:{" + "fenberixId:" + this.fenberixId + "albumType:" + this.albumType + "belongId:" + this.belongId
                + "comment:" + this.comment + "voiceUrl:" + this.voiceUrl + "voiceDuration:" + this.voiceDuration
                + "photoUrl:" + this.photoUrl + "|smallPhotoUrl:" + this.smallPhotoUrl + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String value) {
        this.albumType = value;
    }

    public Long getBelongId() {
        return belongId;
    }

    public void setBelongId(Long value) {
        this.belongId = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String value) {
        this.voiceUrl = value;
    }

    public Integer getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(Integer value) {
        this.voiceDuration = value;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String value) {
        this.photoUrl = value;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(String value) {
        this.smallPhotoUrl = value;
    }
}
