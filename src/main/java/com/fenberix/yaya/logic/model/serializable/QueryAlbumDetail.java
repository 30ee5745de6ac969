package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

/**
 * 相册详情
 */
@TlvVoMsg
public class QueryAlbumDetail extends TlvSignal implements Serializable {
}
