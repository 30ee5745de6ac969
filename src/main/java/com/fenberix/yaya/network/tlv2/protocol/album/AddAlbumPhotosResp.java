package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * <pre>
 * 添加相册照片应答
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 552)
public class AddAlbumPhotosResp extends TlvSignal {
}
