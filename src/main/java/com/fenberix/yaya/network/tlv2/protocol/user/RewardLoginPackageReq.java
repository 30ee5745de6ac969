/*
 * Request carrying one user id as UINT32 tag 1, held in a Long. The module and message codes are
 * untagged public ints: 0x00005000 (20480) and 0x00000625 (1573).
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class RewardLoginPackageReq extends TlvSignal {

    public int moduleId = 0x00005000;
    public int msgCode = 0x00000625;

    // FenbeRix Id
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * Prints, for example, RewardLoginPackageReq:{fenberixId:10}, or fenberixId:null when the id
     * was never set.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RewardLoginPackageReq:{");
        builder.append("fenberixId:").append(fenberixId);
        builder.append('}');
        return builder.toString();
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }
}
