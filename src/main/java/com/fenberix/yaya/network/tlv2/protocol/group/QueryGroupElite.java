/*
 * Describes one guild elite member as a nested TLV value: user id (tag 1), nickname (tag 2),
 * avatar URL (tag 3), sex as a String (tag 4) and contribution (tag 5). Unlike the request
 * classes, the user id here has no UINT32 marking, though it is still held in a Long.
 * QueryGroupElitesResp carries instances of this class in its tag-202 list.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/** 公会超级成员 */
@TlvVoMsg
public class QueryGroupElite extends TlvSignal {

	/** 用户id号 */
	@TlvSignalField(tag = 1)
	private Long fenberixId;

	/** 昵称 */
	@TlvSignalField(tag = 2)
	private String nickName;

	/** 头像 */
	@TlvSignalField(tag = 3)
	private String iconUrl;
	
	/** 性别 */
	@TlvSignalField(tag = 4)
	private String sex;
	
	/** 贡献 */
	@TlvSignalField(tag = 5)
	private Integer contribute;
	
	

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupGoddess:{");
		ls_sb.append("fenberixId:").append(fenberixId);
		ls_sb.append("|nickName:").append(nickName);
		ls_sb.append("|iconUrl:").append(iconUrl);
		ls_sb.append("|sex:").append(sex);
		ls_sb.append("|contribute:").append(contribute);
		ls_sb.append('}');
		return ls_sb.toString();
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

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * contribute is an Integer, so it reads null until set rather than 0.
	 */
	public Integer getContribute() {
		return contribute;
	}

	public void setContribute(Integer contribute) {
		this.contribute = contribute;
	}

}
