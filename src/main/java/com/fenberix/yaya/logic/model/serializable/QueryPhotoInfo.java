package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

/**
 * 相册照片信息
 */
@TlvVoMsg
public class QueryPhotoInfo extends TlvSignal implements Serializable {
}
