/*
 * Plain bean of parameters for paging a topic category's album pictures. It holds appId,
 * fenberixId and token, then topic, sinceId, maxId and count, each with a getter and a setter.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 获取话题的相册图片的请求参数
 */
public class GetTopicPicturesReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private String topic; // 话题分类

	/**
	 * The paging bounds are boxed Longs, so an unset value is null, not 0.
	 */
	private Long sinceId; // 起始id（不含）

	private Long maxId; // 最大id

	private Long count; // 条数

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public Long getSinceId() {
		return sinceId;
	}

	public void setSinceId(Long sinceId) {
		this.sinceId = sinceId;
	}

	public Long getMaxId() {
		return maxId;
	}

	public void setMaxId(Long maxId) {
		this.maxId = maxId;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	@Override
	public String toString() {
		// Null fields print as null in this dump.
		return "GetTopicPicturesReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", topic=" + topic + ", sinceId=" + sinceId + ", maxId=" + maxId + ", count=" + count + "]";
	}
}
