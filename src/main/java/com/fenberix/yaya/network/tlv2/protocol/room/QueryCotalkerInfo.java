package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 连麦者信息
 */
@TlvVoMsg
public class QueryCotalkerInfo extends TlvSignal {
}
