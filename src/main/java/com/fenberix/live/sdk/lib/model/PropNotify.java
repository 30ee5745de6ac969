package com.fenberix.live.sdk.lib.model;

/**
 * One notice covers both the user who used a prop and the user it was used on; nickName and
 * fenberixId refer to whichever side the message is about.
 */
public class PropNotify {
	private String nickName;	//使用道具和被使用道具的用户昵称
	private Long fenberixId;	//使用道具和被使用道具的用户的云娃号
	private String propName;	//道具名称
	private String operateName;	//技能名
	private String msgType;	//消息类型
	private String extMsg;	//扩展内容
	private String iconUrl;	//道具图标Url
	/**
	 * Boxed and may be null when no target object applies.
	 */
	private Long operateId;	//操作对象的id
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getOperateName() {
		return operateName;
	}
	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}
	
	public String getPropName() {
		return propName;
	}
	public void setPropName(String propName) {
		this.propName = propName;
	}
	public String getExtMsg() {
		return extMsg;
	}
	public void setExtMsg(String extMsg) {
		this.extMsg = extMsg;
	}
	
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	public Long getOperateId() {
		return operateId;
	}
	
	public void setOperateId(Long operateId) {
		this.operateId = operateId;
	}
	
	

}
