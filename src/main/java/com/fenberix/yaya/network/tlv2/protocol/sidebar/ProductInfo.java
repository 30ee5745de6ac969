/*
 * Tagged record describing one exchangeable product under tags 1 to 8: id, name, image URL, score
 * price, remaining count, listing status, cumulative exchangeable quantity and a remark. No
 * moduleId or msgCode is declared, only the @TlvVoMsg marker. Its status uses the same "1" value
 * that QueryProductsReq sends by default.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class ProductInfo extends TlvSignal  {
	
//	礼品ID
	@TlvSignalField(tag = 1)
	private Integer productId;

//	商品名称
	@TlvSignalField(tag = 2)
	private String productName;

//	产品图片
	@TlvSignalField(tag = 3)
	private String productUrl;

//	礼品积分
	@TlvSignalField(tag = 4)
	private Integer score;

//	剩余数量
	@TlvSignalField(tag = 5)
	private Integer count;

//	礼品状态 1上架 2下架
	@TlvSignalField(tag = 6)
	private String status;
	
//	累计可兑换数量
	@TlvSignalField(tag = 7)
	private Integer exchangeQuantity;

	//	备注
	@TlvSignalField(tag = 8)
	private String remark;
	
	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	/**
	 * count at tag 5 is the remaining stock and is separate from exchangeQuantity at tag 7; both
	 * are null until set.
	 */
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * status is a String, so callers compare it with "1" or "2" using equals, not as an int.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public Integer getExchangeQuantity() {
		return exchangeQuantity;
	}

	public void setExchangeQuantity(Integer exchangeQuantity) {
		this.exchangeQuantity = exchangeQuantity;
	}

	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Every field, including the first, is preceded by a pipe, so the output begins
		// ProductInfo:{|productId: and any unset field prints null.
		StringBuilder sb = new StringBuilder("ProductInfo:{");
		sb.append("|productId:").append(productId);
		sb.append("|productName:").append(productName);	
		sb.append("|productUrl:").append(productUrl);
		sb.append("|score:").append(score);	
		sb.append("|count:").append(count);	
		sb.append("|status:").append(status);	
		sb.append("|exchangeQuantity:").append(exchangeQuantity);	
		sb.append("|remark:").append(remark);	
		sb.append("}");
		return sb.toString();
	}
}
