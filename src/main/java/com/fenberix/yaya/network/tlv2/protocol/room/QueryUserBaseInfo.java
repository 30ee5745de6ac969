/*
 * Holds one user's base profile as a TLV value object with twelve fields, each bound by
 * @TlvSignalField to a tag from 1 to 12. Only the user id is marked UINT32. The other fields use
 * the default encoding of their Java type. Every field is read and written through plain getters
 * and setters, and toString renders all twelve for logging. charmLevel starts at 0, while every
 * other field starts as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 用户基本信息
 */
@TlvVoMsg
public class QueryUserBaseInfo extends TlvSignal implements Serializable  {

	/** 用户云帆ID **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 昵称 **/
	@TlvSignalField(tag = 2)
	private String nickName;
	/** 性别 **/
	@TlvSignalField(tag = 3)
	private Integer sex;
	/** 年龄 **/
	@TlvSignalField(tag = 4)
	private Integer age;
	/** 头像 **/
	@TlvSignalField(tag = 5)
	private String headUrl;
	/** 简介 **/
	@TlvSignalField(tag = 6)
	private String introduction;
	/** 住址 **/
	@TlvSignalField(tag = 7)
	private String address;
	/** 魅力等级 **/
	@TlvSignalField(tag = 8)
	private Integer charmLevel = 0;
	/** 热度进度 **/
	@TlvSignalField(tag = 9)
	private Integer hotPrgress;
	/**热度最大**/
	@TlvSignalField(tag = 10)
	private Integer hotMax;
	/**主持人排名**/
	@TlvSignalField(tag = 11)
	private Integer chairRank;
	/**房间排名**/
	@TlvSignalField(tag = 12)
	private Integer roomTopCount;
	
	/**  
	 * 功能: 打印该对象参数值
	 * @return toString 对象参数字符串 
	 */  
	@Override
	public String toString() {
		// Null fields print as the text null. hotPrgress, hotMax and chairRank are wrapped in
		// single quotes even though they are Integers, so a hotMax of 100 appears as hotMax='100',
		// while charmLevel and roomTopCount print bare. A fresh instance shows charmLevel=0 and
		// null for the rest.
		return "QueryUserBaseInfo{" +
				"fenberixId=" + fenberixId +
				", nickName='" + nickName + '\'' +
				", sex=" + sex +
				", age=" + age +
				", headUrl='" + headUrl + '\'' +
				", introduction='" + introduction + '\'' +
				", address='" + address + '\'' +
				", charmLevel=" + charmLevel +
				", hotPrgress='" + hotPrgress + '\'' +
				", hotMax='" + hotMax + '\'' +
				", chairRank='" + chairRank + '\'' +
				", roomTopCount=" + roomTopCount +
				'}';
	}
	
	/**
	 * These getters return boxed Integers, so a caller that unboxes to int gets a
	 * NullPointerException when the field was never set.
	 */
	public Integer getHotMax() {
		return hotMax;
	}

	public Integer getHotPrgress() {
		return hotPrgress;
	}

	public Integer getChairRank() {
		return chairRank;
	}

	public Integer getRoomTopCount() {
		return roomTopCount;
	}

	public void setHotMax(Integer hotMax) {
		this.hotMax = hotMax;
	}

	public void setHotPrgress(Integer hotPrgress) {
		this.hotPrgress = hotPrgress;
	}

	public void setChairRank(Integer chairRank) {
		this.chairRank = chairRank;
	}

	public void setRoomTopCount(Integer roomTopCount) {
		this.roomTopCount = roomTopCount;
	}
	
	/**
	 * The field defaults to 0 rather than null, but this setter accepts null and overwrites that
	 * default.
	 */
	public Integer getCharmLevel() {
		return charmLevel;
	}

	public void setCharmLevel(Integer charmLevel) {
		this.charmLevel = charmLevel;
	}
	
	/**
	 * The id is a Long so that the whole unsigned 32-bit range declared on tag 1, up to
	 * 4294967295, fits; an int tops out at 2147483647.
	 */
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

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
