/*
 * Immutable viewer state: an index into a list of image addresses, both set once in the
 * constructor.
 */
package com.fenberix.yaya.logic.model.serializable;

import java.io.Serializable;
import java.util.List;

/**
 * 查看大图的数据：图片列表和当前位置
 */
public class ShowImageItem implements Serializable {

	/**
	 * Not checked against data.size(), so an index like 5 in a 3-item list is accepted here.
	 */
	private int position; // 当前位置

	private List<String> data; // 图片地址

	public ShowImageItem(int position, List<String> data) {
		this.position = position;
		this.data = data;
	}

	public int getPosition() {
		return position;
	}

	public List<String> getData() {
		return data;
	}

	@Override
	public String toString() {
		return "ShowImageItem [position=" + position + ", data=" + data + "]";
	}
}
