package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 连麦收费时间单位
 */
@TlvVoMsg
public class QueryCotalkPayTimeUnit extends TlvSignal {
}
