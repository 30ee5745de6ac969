/*
 * Response to adding an album, bound by its @TlvMsg annotation to module 106 and message code 560,
 * which is 0x230. It carries a result flag as unsigned 32-bit under tag 1, a feedback message
 * under tag 2, and the album id as unsigned 32-bit under tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 增加相册反馈
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 560)
public class AddAlbumResp extends TlvSignal {

    /**
     * The field comment marks this as the success indicator. It is typed Long because UINT32
     * values reach 4294967295, which is beyond an int.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result; // 请求是否成功

    @TlvSignalField(tag = 2)
    private String msg; // 反馈消息

    /**
     * Same UINT32 range as result; it is null when the sender leaves the tag out.
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long albumId; // 相册ID

    public AddAlbumResp() {
        super();
    }

    @Override
    public String toString() {
        return "AddAlbumResp:{" + "result:" + this.result + "|msg:" + this.msg + "|albumId:" + this.albumId + "}";

    }

    public Long getResult() {
        return result;
    }

    public void setResult(Long value) {
        this.result = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long value) {
        this.albumId = value;
    }
}
