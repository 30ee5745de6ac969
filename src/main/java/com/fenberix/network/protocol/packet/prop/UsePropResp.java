/*
 * Holds the reply to a prop-use request: a result code under tag 200 and a message under tag 201.
 * Its routing numbers come from the class annotation rather than from fields.
 */
package com.fenberix.network.protocol.packet.prop;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x65 ,msgCode = 0x42)
public class UsePropResp extends TlvSignal{

	@TlvSignalField(tag = 200 ,unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;

    /**
     * Only the result has a getter, so msg can be seen only through toString.
     */
    public Long getResult() {
        return result;
    }

    @Override
	public String toString() {
        // With nothing set this yields result:null|msg:null, because StringBuilder.append writes
        // null as the text null.
        StringBuilder L_builder = new StringBuilder();
        L_builder.append("result:").append(result);
        L_builder.append("|msg:").append(msg);
        return L_builder.toString();
	}
	
}
