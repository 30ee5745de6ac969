/*
 * Collects an SMS recharge outcome into seventeen tagged fields, numbered 1 to 17. They run from
 * the user and app ids through the return code, payer, price and third-party order number to
 * order, signature, notify and goods details. Each field has a setter and none has a getter. The
 * public moduleId and msgCode fields hold the routing numbers.
 */
package com.fenberix.network.protocol.packet.recharge.msg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 短信充值请求
 */
@TlvVoMsg
public class RechargeByMsgReportServerReq extends TlvSignal{
    
    /**
     * UINT32 in a Long, so the full range up to 4294967295 can be stored.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;  //用户ID

    @TlvSignalField(tag = 2)
    private String appId;

    @TlvSignalField(tag = 3)
    private Integer code;    //返回码

    @TlvSignalField(tag = 4)
    private String msg;     //返回结果

    @TlvSignalField(tag = 5)
    private String payer;   //计费点

    /**
     * A signed Integer with no unsigned marker, so prices are limited to 2147483647.
     */
    @TlvSignalField(tag = 6)
    private Integer price;   //价格

    @TlvSignalField(tag = 7)
    private String serialNum;  //第三方订单号

    /**
     * extra, ext and extend are three separate tags (8, 9 and 17) with their own setters, so
     * setting one leaves the other two untouched.
     */
    @TlvSignalField(tag = 8)
    private String extra;//透传参数

    @TlvSignalField(tag = 9)
    private String ext; //扩展参数
    
    @TlvSignalField(tag = 10)
    private String remark;

    @TlvSignalField(tag = 11)
    private String channel;

    @TlvSignalField(tag = 12)
    private String orderNo;

    @TlvSignalField(tag = 13)
    private String sign;


    @TlvSignalField(tag = 14)
    private String notifyUrl;

    @TlvSignalField(tag = 15)
    private String goodsName;


    @TlvSignalField(tag = 16)
    private String goodsDesc;

    @TlvSignalField(tag = 17)
    private String extend;

    /**
     * Shares 0x2700 (9984) with QuerySupportPriceListReq; the msgCode of 0x09 is what tells the
     * two apart.
     */
    public int moduleId = 0x2700;
    public int msgCode = 0x09;

    public void setExt(String ext) {
		this.ext = ext;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    @Override
    public String toString() {
        // Prints only the fields of tags 1 to 7 plus the routing numbers, so remark, sign,
        // notifyUrl and the other later fields never show up in this text.
        return "RechargeByMsgReportServerReq [moduleId=" + moduleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId + ", appId=" + appId + ", code=" + code + ", msg=" + msg + ", payer=" + payer
                + ", serialNum=" + serialNum + ", price=" + price + "]";
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
