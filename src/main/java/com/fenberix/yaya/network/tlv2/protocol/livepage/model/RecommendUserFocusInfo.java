/*
 * Holds one recommended-user entry for the live page as a TLV message object. Each wire value sits
 * in a field marked with a TlvSignalField tag from 1 to 18, and the rest of the class is getters
 * and setters over those fields plus a log string. fenberixId and roomId are marked UINT32 and
 * kept in Long, so their full unsigned range fits. isFocus carries no tag and starts at "0", so it
 * is local state that sits beside the tagged focusState, and userHonourInfo nests a
 * QueryUserHonourInfo object under tag 18.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;

import java.io.Serializable;

/**
 * TlvVoMsg is given no arguments here, so the class names no module or message code of its own,
 * unlike the TlvMsg responses that declare both.
 */
@TlvVoMsg()
public class RecommendUserFocusInfo extends TlvSignal implements Serializable {

	/**
	 * 云娃ID
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 用户昵称
	 */
	@TlvSignalField(tag = 2)
	private String nickName;

	/**
	 * 用户性别
	 */
	@TlvSignalField(tag = 3)
	private Integer sex;

	/**
	 * 用户年龄
	 */
	@TlvSignalField(tag = 4)
	private Integer age;

	/**
	 * 用户大头像url
	 */
	@TlvSignalField(tag = 5)
	private String headUrl;

	/**
	 * 用户财富等级Url
	 */
	@TlvSignalField(tag = 6)
	private String wealthUrl;

	/**
	 * 用户魅力等级URL
	 */
	@TlvSignalField(tag = 7)
	private String charmUrl;

	/**
	 * 用户等级url
	 */
	@TlvSignalField(tag = 8)
	private String levelUrl;

	/**
	 * 个性签名
	 */
	@TlvSignalField(tag = 9)
	private String brief;

	/**
	 * 直播间Id
	 */
	@TlvSignalField(tag = 10, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * 流水ID
	 */
	@TlvSignalField(tag = 11)
	private String transactionId;

	/**
	 * 直播间封面图 推荐关注的展现类型为视频时有意义
	 */
	@TlvSignalField(tag = 12)
	private String coverUrl;

	/**
	 * 推荐关注的内容
	 */
	@TlvSignalField(tag = 13)
	private String content;

	/**
	 * 优秀主播展现类型：0、视频；1、图片 
	 */
	@TlvSignalField(tag = 14)
	private Integer showType;
	
	/**
	 * 终端类型  0ios  1andriod
	 */
	@TlvSignalField(tag = 15)
	private Integer terminalType;

	/**
	 * VIP图标url
	 */
	@TlvSignalField(tag = 16)
	private String vipUrl;
	
	/**
	 * 是否关注 0:非关注，1:已关注
	 */
	private String isFocus = "0";

	/**
	 * 是否关注  01  02
	 */
	@TlvSignalField(tag = 17)
	private String  focusState;
	
	/**
	 * 用户荣誉信息 
	 */
	@TlvSignalField(tag = 18)
	private QueryUserHonourInfo userHonourInfo;
	
    /**
     * This is a log string for the wire fields from fenberixId to userHonourInfo. It does not include
     * isFocus or focusState.
     */
    @Override
	public String toString() {
		// Each text value is wrapped in single quotes except vipUrl, and a null field prints as
		// the word null because string concatenation turns null into that text.
		return "RecommendUserFocusInfo{fenberixId=" + fenberixId + ", nickName='"
				+ nickName + "', sex=" + sex + ", age=" + age + ", headUrl='"
				+ headUrl + "', wealthUrl='" + wealthUrl + "', charmUrl='"
				+ charmUrl + "', levelUrl='" + levelUrl + "', brief='" + brief
				+ "', roomId=" + roomId + ", transactionId='" + transactionId
				+ "', coverUrl='" + coverUrl + "', content='" + content
				+ "', showType=" + showType + ", terminalType=" + terminalType
				+ ", vipUrl=" + vipUrl + ", userHonourInfo=" + userHonourInfo
				+ "}";
	}

	public QueryUserHonourInfo getUserHonourInfo() {
		return userHonourInfo;
	}

	public void setUserHonourInfo(QueryUserHonourInfo userHonourInfo) {
		this.userHonourInfo = userHonourInfo;
	}

	public String getVipUrl() {
		return vipUrl;
	}

	public void setVipUrl(String vipUrl) {
		this.vipUrl = vipUrl;
	}


	/**
	 * Returns the untagged isFocus value, which is "0" rather than null until setIsFocus runs;
	 * focusState under tag 17 is a separate value and is null until decoded or set.
	 */
	public String getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(String isFocus) {
		this.isFocus = isFocus;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getWealthUrl() {
		return wealthUrl;
	}

	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}

	public String getCharmUrl() {
		return charmUrl;
	}

	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}

	public String getLevelUrl() {
		return levelUrl;
	}

	public void setLevelUrl(String levelUrl) {
		this.levelUrl = levelUrl;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	/**
	 * Unlike the other getters this returns a primitive, so a roomId that was never set or decoded
	 * comes back as 0 instead of null, and a caller cannot tell an absent id from a real 0.
	 */
	public long getRoomId() {
		return roomId == null ? 0L : roomId;
	}

	/**
	 * Two overloads exist, and a null literal binds to this boxed one because the long version
	 * cannot accept null.
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * An int or long argument binds here and is autoboxed into the Long field; a value above
	 * 4294967295 is stored as given, with no UINT32 range check.
	 */
	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getShowType() {
		return showType;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	
	public Integer getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(Integer terminalType) {
		this.terminalType = terminalType;
	}

	public String getFocusState() {
		return focusState;
	}

	public void setFocusState(String focusState) {
		this.focusState = focusState;
	}

	
}
