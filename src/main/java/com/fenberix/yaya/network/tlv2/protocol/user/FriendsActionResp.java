package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 新好友申请消息
 * 
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x02)
public class FriendsActionResp extends TlvSignal {
    /** 结果 */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;
    /** 消息 */
    @TlvSignalField(tag = 2)
    private String msg;

    /**
     * 结果
     * 
     * @return the result
     */

    public Long getResult() {
	// Unlike the other responses, result here has no default and stays null until it is decoded.
	return result;
    }

    /**
     * 结果
     * 
     * @param result
     *            the result to set
     */

    public void setResult(Long result) {
	this.result = result;
    }

    /**
     * 消息
     * 
     * @return the msg
     */

    public String getMsg() {
	return msg;
    }

    /**
     * 消息
     * 
     * @param msg
     *            the msg to set
     */

    public void setMsg(String msg) {
	this.msg = msg;
    }

    @Override
    public String toString() {
	// Quotes the msg value so that an empty string can be told apart from null in the output.
	final StringBuffer sb = new StringBuffer("FriendsActionResp{");
	sb.append("result=").append(result);
	sb.append(", msg='").append(msg).append('\'');
	sb.append('}');
	return sb.toString();
    }
}
