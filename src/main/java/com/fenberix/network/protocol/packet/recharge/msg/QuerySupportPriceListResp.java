/*
 * Reply to a price-point query: result and msg under tags 200 and 201, and the price points under
 * tag 3 as a list of PriceStructInfo. getResult and getPriceStructInfos expose the code and the
 * list, while msg is visible only through toString.
 */
package com.fenberix.network.protocol.packet.recharge.msg;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询支持的计费点列表返回
 *
 */
@TlvMsg(moduleId = 0x73, msgCode = 0x12)
public class QuerySupportPriceListResp extends TlvSignal{
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;
    
    @TlvSignalField(tag = 201)
    private String msg;
    
    @TlvSignalField(tag = 3)
    private List<PriceStructInfo> priceStructInfos;  //计费点列表
    
    @Override
    public String toString() {
        // The list prints each element through PriceStructInfo.toString, for example
        // priceStructInfos=[PriceStructModel [payer=a, price=6]].
        return "QuerySupportPriceListResp [result=" + result + ", msg=" + msg + ", priceStructInfos=" + priceStructInfos + "]";
    }

    public Long getResult() {
    return result;
    }

    /**
     * Returns the stored list itself, not a copy made here, so changes through it alter this
     * response; the result is null when tag 3 was never filled.
     */
    public List<PriceStructInfo> getPriceStructInfos() {
        return priceStructInfos;
    }
    
}
