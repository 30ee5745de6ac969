/*
 * Album record whose nine fields each carry a TLV tag from 1 to 9 in their annotation on the
 * TlvSignal base. Only the cover URL, the two counts and the praise state have setters, so id,
 * creator, comment, voice and thumbnail cannot be changed through this class.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 相册信息
 */
@TlvVoMsg
public class QueryAlbumInfo extends TlvSignal implements Serializable {

	/**
	 * UINT32 kept in a Long: an unsigned 32-bit value can reach 4294967295, beyond int's maximum
	 * of 2147483647.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long albumId; // 相册ID

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long creator; // 创建人

	@TlvSignalField(tag = 3)
	private String comment; // 相册说明

	@TlvSignalField(tag = 4)
	private String voiceUrl; // 语音

	@TlvSignalField(tag = 5)
	private String firstPhotoUrl; // 第一张照片

	@TlvSignalField(tag = 6)
	private String smallPhotoUrl; // 缩略图

	/**
	 * Boxed, like replyCount, so it can be null; setPraiseCount(getPraiseCount() + 1) would throw
	 * on null.
	 */
	@TlvSignalField(tag = 7)
	private Integer praiseCount; // 赞数量

	@TlvSignalField(tag = 8)
	private Integer replyCount; // 评论数量

	/**
	 * An Integer rather than a boolean; which values mean praised is not defined here.
	 */
	@TlvSignalField(tag = 9)
	private Integer userPiaiseState; // 当前用户是否赞过

	public Long getAlbumId() {
		return albumId;
	}

	public Long getCreator() {
		return creator;
	}

	public String getComment() {
		return comment;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public String getFirstPhotoUrl() {
		return firstPhotoUrl;
	}

	public void setFirstPhotoUrl(String firstPhotoUrl) {
		this.firstPhotoUrl = firstPhotoUrl;
	}

	public String getSmallPhotoUrl() {
		return smallPhotoUrl;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}

	public Integer getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(Integer replyCount) {
		this.replyCount = replyCount;
	}

	public Integer getUserPiaiseState() {
		return userPiaiseState;
	}

	public void setUserPiaiseState(Integer userPiaiseState) {
		this.userPiaiseState = userPiaiseState;
	}

	/**
	 * Lists all nine fields in tag order.
	 */
	@Override
	public String toString() {
		return "QueryAlbumInfo [albumId=" + albumId + ", creator=" + creator + ", comment=" + comment +
				", voiceUrl=" + voiceUrl + ", firstPhotoUrl=" + firstPhotoUrl + ", smallPhotoUrl=" + smallPhotoUrl +
				", praiseCount=" + praiseCount + ", replyCount=" + replyCount +
				", userPiaiseState=" + userPiaiseState + "]";
	}
}
