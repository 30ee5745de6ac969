/*
 * Plain bean for the JSON picture answer. It has a result code, a message and a list of strings,
 * each entry holding comma-separated image addresses. All three fields are read-only.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

import java.util.List;

/**
 * 话题相册图片的应答（json），每项为逗号分隔的图片地址
 */
public class GetTopicPicturesResp {

	private Long result; // 返回码

	private String msg; // 提示信息

	/**
	 * The getter returns this list object itself, or null.
	 */
	private List<String> pictures; // 图片

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<String> getPictures() {
		return pictures;
	}

	@Override
	public String toString() {
		return "GetTopicPicturesResp [result=" + result + ", msg=" + msg + ", pictures=" + pictures + "]";
	}
}
