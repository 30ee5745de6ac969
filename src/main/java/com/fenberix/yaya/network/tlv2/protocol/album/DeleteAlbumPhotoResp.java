package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * <pre>
 * 删除相册照片应答
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 562)
public class DeleteAlbumPhotoResp extends TlvSignal {
}
