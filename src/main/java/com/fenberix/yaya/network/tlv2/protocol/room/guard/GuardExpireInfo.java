package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 守护过期信息
 */
@TlvVoMsg
public class GuardExpireInfo extends TlvSignal {
}
