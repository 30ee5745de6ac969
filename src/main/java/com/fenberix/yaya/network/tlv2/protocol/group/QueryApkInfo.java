/*
 * Describes one downloadable APK as a nested TLV value, used as an element of QueryGroupApksResp's
 * tag-202 list. Tag 1 carries a QueryGameInfo object and tag 2 the download URL. Tag 3 holds the
 * download count as an Integer, and tag 4 the file size as a String, so whatever text the sender
 * puts there is kept as is. All fields are null until set.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryApkInfo extends TlvSignal {

	/**APK信息*/
	@TlvSignalField(tag = 1)
	private QueryGameInfo queryGameInfo;

	/**下载地址URL*/
	@TlvSignalField(tag = 2)
	private String downUrl;
	
	/**下载次数*/
	@TlvSignalField(tag = 3)
	private Integer downTimes;
	
	/**文件大小*/
	@TlvSignalField(tag = 4)
	private String fileSize;


	/**
	 * queryGameInfo is printed through its own toString, so the output nests whatever that class
	 * prints.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryApkInfo:{");
		ls_sb.append("queryGameInfo:").append(queryGameInfo);
		ls_sb.append("|downUrl:").append(downUrl);
		ls_sb.append("|downTimes:").append(downTimes);
		ls_sb.append("|fileSize:").append(fileSize);
		ls_sb.append('}');
		return ls_sb.toString();
	}

	public QueryGameInfo getQueryGameInfo() {
		return queryGameInfo;
	}

	public void setQueryGameInfo(QueryGameInfo queryGameInfo) {
		this.queryGameInfo = queryGameInfo;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public Integer getDownTimes() {
		return downTimes;
	}

	public void setDownTimes(Integer downTimes) {
		this.downTimes = downTimes;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

}
