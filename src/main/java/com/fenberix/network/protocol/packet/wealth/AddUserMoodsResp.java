/*
 * Reply to adding moods, holding result and msg. It has no getters, so these values can be seen
 * only through toString.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x65, msgCode = 0x04)
public class AddUserMoodsResp extends TlvSignal {

    /**
     * UINT32 in a Long, so codes up to 4294967295 stay positive.
     */
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;
    @TlvSignalField(tag = 201)
    private String msg;

    @Override
    public String toString() {
        return "AddUserMoodsResp [result=" + result + ", msg=" + msg + "]";
    }
	
	
}
