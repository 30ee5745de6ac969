/*
 * Holds an array of recommended group entries; toString uses Arrays.toString, which prints each
 * element's own text and writes null when the array itself is null.
 */
package com.fenberix.yaya.network.http.json.group;

import java.util.Arrays;

/**
 * http推荐群组响应
 */
public class NginxRecommendGroupResp {

	private xGroupInfo[] xGroupInfo;

	public xGroupInfo[] getxGroupInfo() {
		return xGroupInfo;
	}

	public void setxGroupInfo(xGroupInfo[] xGroupInfo) {
		this.xGroupInfo = xGroupInfo;
	}

	@Override
	public String toString() {
		return "NginxRecommendGroupResp [xGroupInfo="
				+ Arrays.toString(xGroupInfo) + "]";
	}



}
