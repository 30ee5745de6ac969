/*
 * Response registered by its annotation codes alone; it declares no fields.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;

@TlvMsg(moduleId = 100, msgCode = 68)
public class GetUserBalanceResp extends TlvSignal {
 

}
