/*
 * Request for the gifts one user has received, fetched page by page. The caller fills every field
 * through the setters. The routing numbers live in the public moduleId and msgCode fields rather
 * than in a @TlvMsg annotation, and toString prints them along with the payload for logging.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户收到的礼物请求
 */
@TlvVoMsg
public class QueryUserGiftDyncReq extends TlvSignal {

	/**
	 * The reply is QueryUserGiftDyncResp, module 106, code 1796.
	 */
	public int moduleId = 20480;

	public int msgCode = 1795;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId; // 查询人云吖号

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long operator; // 被查询人云吖号

	/**
	 * page and count are sent exactly as set, and this class does not check that they are
	 * positive.
	 */
	@TlvSignalField(tag = 3)
	private Integer page; // 页数

	@TlvSignalField(tag = 4)
	private Integer count; // 每页数量

	@TlvSignalField(tag = 5)
	private String goodsType; // 礼物分类

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	@Override
	public String toString() {
		return "QueryUserGiftDyncReq [moduleId=" + moduleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId +
				", operator=" + operator + ", page=" + page + ", count=" + count + ", goodsType=" + goodsType + "]";
	}
}
