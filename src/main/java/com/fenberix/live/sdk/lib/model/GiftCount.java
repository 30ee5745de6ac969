/*
 * Immutable option for a send quantity. The price is kept as a string and is null when the
 * two-argument constructor is used.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 送礼数量选项：数量、显示名和对应价格
 */
public class GiftCount {

	private int count; // 数量

	private String name; // 显示名

	private String price; // 价格

	public GiftCount(int count, String name) {
		this.count = count;
		this.name = name;
	}

	public GiftCount(int count, String name, String price) {
		this.count = count;
		this.name = name;
		this.price = price;
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	@Override
	public String toString() {
		return "GiftCount [count=" + count + ", name=" + name + ", price=" + price + "]";
	}
}
