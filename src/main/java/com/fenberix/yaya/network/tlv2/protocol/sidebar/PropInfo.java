package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 道具信息
 */
@TlvVoMsg
public class PropInfo extends TlvSignal {
}
