/*
 * Holds one item's price data: currency type, index, item id, price and pay picture URL, each read
 * and written through its getter and setter.
 */
package com.fenberix.live.sdk.lib.gift;

public class ItemPrice {

    /**
     * Every numeric field is a boxed Integer, so it stays null until set. Callers must check it
     * before unboxing.
     */
    private Integer currencyType;	//默认货币类型
    private Integer index;
    private Integer itemId;
    private String payPicUrl;
    private Integer price;

    public String getPayPicUrl() {
		return payPicUrl;
	}

	public void setPayPicUrl(String payPicUrl) {
		this.payPicUrl = payPicUrl;
	}

	public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(Integer currencyType) {
        this.currencyType = currencyType;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer idx) {
        this.index = idx;
    }

	@Override
	public String toString() {
		return "ItemPrice [itemId=" + itemId + ", currencyType="
				+ currencyType + ", price=" + price + ", payPicUrl="
				+ payPicUrl + ", index=" + index + "]";
	}

}
