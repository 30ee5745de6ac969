/*
 * Wraps a message forwarded through IM: a product id string plus content and extra data as raw
 * byte arrays. The setters keep the caller's array references without copying, so later changes to
 * those arrays show through the getters.
 */
package com.fenberix.live.sdk.lib.model;

import java.util.Arrays;

/**
 * IM转发的消息实体
 */
public class SendPrivateMessageReq {
	
	/** 产品id */
	private String cp_id;
	
	/** 内容 */
	private byte[] data;
	
	/** 其它 */
	private byte[] ext2;
	
	public String getCp_id() {
		return cp_id;
	}
	public void setCp_id(String cp_id) {
		this.cp_id = cp_id;
	}
	public byte[] getData() {
		return data;
	}
	public void setData(byte[] data) {
		this.data = data;
	}
	public byte[] getExt2() {
		return ext2;
	}
	public void setExt2(byte[] ext2) {
		this.ext2 = ext2;
	}
	
	@Override
	public String toString() {
		return "SendPrivateMessageReq [cp_id=" + cp_id + ", data=" + Arrays.toString(data) + ", ext2="
				+ Arrays.toString(ext2) + "]";
	}

}
