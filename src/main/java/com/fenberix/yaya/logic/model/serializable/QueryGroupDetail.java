/*
 * Carries one group's details as a TLV message object. Each annotated field is bound to a numeric
 * tag, and the UINT32 group id is held in a Long. The class has no logic of its own, only
 * accessors and a log string. Decoded values reach callers through the getters, and outgoing
 * values are set through the setters.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 
* 功能描述：查询群详情信息 
 */
@TlvVoMsg
public class QueryGroupDetail extends TlvSignal implements Serializable {
    
    /**
     * Both flag values are kept as the strings "0" and "1", the same type as acceptState and
     * needApply, so compare them with equals, not ==.
     */
    public final static String ACTION_NO_ACCEPT = "0";
    public final static String ACTION_ACCEPT = "1";

    /**
     * Pinned so that instances serialized earlier still deserialize after compatible edits;
     * changing the value makes those instances unreadable.
     */
    private static final long serialVersionUID = 4814284297922490680L;
    
    /**
     * 我房号
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long groupId;
    /**
     * 群名称
     */
    @TlvSignalField(tag = 2)
    private String name;
    /**
     * 群头像
     */
    @TlvSignalField(tag = 3)
    private String iconUrl;
    /**
     * 群公告
     */
    @TlvSignalField(tag = 4)
    private String notice;
    /**
     * 群人数
     */
    @TlvSignalField(tag = 5)
    private Integer peopleCount;
    
    /**
     * 加入群是否需要验证，0表示不需要验证，1表示需要验证
     */
    @TlvSignalField(tag = 6)
    private String needApply;
    
    /**
     * 角色id
     */
    @TlvSignalField(tag = 11)
    private Integer roleId;
    
    /**
     * 用户昵称，0表示没昵称，1表示有昵称
     */
    @TlvSignalField(tag = 12)
    private Integer userNickname;
    
    /**
     * 申请是否已处理,0表示未处理，1表示已处理
     */
    @TlvSignalField(tag = 13)
    private String acceptState;

    @Override
	public String toString() {
		// Builds name:value pairs joined by '|'. roleId is left out, so it never shows in a log
		// built from this string.
		return "groupId:" + groupId + "|name:" + name + "|iconUrl:" + iconUrl
				+ "|notice:" + notice + "|peopleCount:" + peopleCount
				+ "|needApply:" + needApply + "|userNickname:" + userNickname + "|acceptState:" + acceptState + "}" ;
	}

	public Long getGroupId() {
		return groupId;
	}

	/**
	 * A Long is used because tag 1 is UINT32, so ids from 2147483648 to 4294967295 stay positive
	 * instead of wrapping negative.
	 */
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public String getNeedApply() {
		return needApply;
	}

	public void setNeedApply(String needApply) {
		this.needApply = needApply;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(Integer userNickname) {
		this.userNickname = userNickname;
	}

	public String getAcceptState() {
		return acceptState;
	}

	public void setAcceptState(String acceptState) {
		this.acceptState = acceptState;
	}
    
}
