package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

/**
 * <pre>
 * 删除相册评论应答
 * </pre>
 */
@TlvMsg(moduleId = 106, msgCode = 564)
public class DeleteAlbumReplyResp extends TlvSignal {
}
