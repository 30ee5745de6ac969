/*
 * One price-point entry, with a payer string under tag 1 and a price under tag 2, read back
 * through getPrice.
 */
package com.fenberix.network.protocol.packet.recharge.msg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 计费点信息
 *
 */
@TlvVoMsg
public class PriceStructInfo  extends  TlvSignal{
    
    @TlvSignalField(tag = 1)
    private String payer;  //计费串
    
    @TlvSignalField(tag = 2)
    private Integer price;        //价格

    @Override
    public String toString() {
        return "PriceStructModel [payer=" + payer + ", price=" + price + "]";
    }

    /**
     * Returns null when no price was set, and unboxing that into an int would then throw.
     */
    public Integer getPrice() {
        return price;
    }
}
