/*
 * Carries a group file-list notification under module 0x0b and message code 0x30402, whose single
 * tag 0x01 holds an array of GroupFileInfo entries.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * <pre>
 * 文件信息通知
 * </pre>
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30402)
public class GroupGetFilesNotify extends TlvSignal {

    @TlvSignalField(tag = 0x01)
    private GroupFileInfo[] xFile;
}
