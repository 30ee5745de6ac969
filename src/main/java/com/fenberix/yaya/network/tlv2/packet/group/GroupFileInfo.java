package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * <pre>
 * 群文件信息
 * </pre>
 */
@TlvVoMsg
public class GroupFileInfo extends TlvSignal {
}
