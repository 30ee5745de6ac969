package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/****************************************************************************
 * Tag定义
 *****************************************************************************/
@TlvVoMsg
public class QueryUserShowInfo extends TlvSignal  implements Serializable{
	
	// 交易ID
	@TlvSignalField(tag = 0x01)
	private String transactionId;

	// 用户ID
	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	// 房间id
	@TlvSignalField(tag = 0x03, unsigned = Unsigned.UINT32)
	private Long roomId;

	// 内容
	@TlvSignalField(tag = 0x04)
	private String content;

	// 昵称
	@TlvSignalField(tag = 0x05)
	private String nickName;

	// 点赞数
	@TlvSignalField(tag = 0x06)
	private Long praiseCount = 0L;

	// 人气值
	@TlvSignalField(tag = 0x07, unsigned = Unsigned.UINT32)
	private Long peopleCount;

	// 录制封面
	@TlvSignalField(tag = 0x08)
	private String coverUrl;
	
	// 位置
	@TlvSignalField(tag = 0x09)
	private String address;
	
	// 展示类型 0朋友圈秀场列表 1公告秀场列表
	@TlvSignalField(tag = 0x0A)
	private Integer showType;
	
	// 终端类型 1 tablet手机端 2 PC端 3大屏端
	@TlvSignalField(tag = 0x0B)
	private Integer terminalType;
	
	// 用户等级图标
	@TlvSignalField(tag = 0x0C)
	private String vipUrl;
	
	// 用户头像
	@TlvSignalField(tag = 0x0D)
	private String headUrl;
	
	//房间类型 1朋友圈上麦列表 2上公告直播列表
	@TlvSignalField(tag = 0x0E)
	private Integer roomType;
	
	// 人气值基数
	@TlvSignalField(tag = 0x0F, unsigned = Unsigned.UINT32)
	private Integer peopleCardinal = 0;
	
	// 魅力等级
	@TlvSignalField(tag = 0x10, unsigned = Unsigned.UINT32)
	private Integer charmLevel = 0;
	
	// 标签信息
	@TlvSignalField(tag = 0x11)
	private String labelContent;
	
	// 标签图标
	@TlvSignalField(tag = 0x12)
	private String labelIconUrl;

	
	/** 数据转换成字符串 */
	@Override
	public String toString(){
		// Strings are wrapped in single quotes so empty or blank values stay visible. labelContent
		// and labelIconUrl are printed without quotes.
		StringBuffer stringBuffer = new StringBuffer("QueryUserShowInfo{");
		stringBuffer.append("transactionId='").append(transactionId).append('\'');
		stringBuffer.append(", fenberixId=").append(fenberixId);
		stringBuffer.append(", roomId=").append(roomId);
		stringBuffer.append(", content='").append(content).append('\'');
		stringBuffer.append(", nickName='").append(nickName).append('\'');
		// praiseCount starts at 0, so it prints 0 rather than null unless set to null.
		stringBuffer.append(", praiseCount=").append(praiseCount);
		stringBuffer.append(", peopleCount=").append(peopleCount);
		stringBuffer.append(", coverUrl='").append(coverUrl).append('\'');
		stringBuffer.append(", address='").append(address).append('\'');
		stringBuffer.append(", showType=").append(showType);
		stringBuffer.append(", terminalType=").append(terminalType);
		stringBuffer.append(", vipUrl='").append(vipUrl).append('\'');
		stringBuffer.append(", headUrl='").append(headUrl).append('\'');
		stringBuffer.append(", roomType=").append(roomType);
		// peopleCardinal and charmLevel also start at 0.
		stringBuffer.append(", peopleCardinal=").append(peopleCardinal);
		stringBuffer.append(", charmLevel=").append(charmLevel);
		stringBuffer.append(", labelContent=").append(labelContent);
		stringBuffer.append(", labelIconUrl=").append(labelIconUrl);
		stringBuffer.append('}');
		return stringBuffer.toString();
	}
	
	/**
	 * 获取  标签信息
	 * @return String 标签信息
	 */
	public String getLabelContent() {
		return labelContent;
	}
	
	/**
	 * 获取  标签图标
	 * @return String 标签图标
	 */
	public String getLabelIconUrl() {
		return labelIconUrl;
	}
	
	/**
	 * 设置  标签信息
	 * @param labelContent
	 */
	public void setLabelContent(String labelContent) {
		this.labelContent = labelContent;
	}
	
	/**
	 * 设置  标签图标
	 * @param labelIconUrl
	 */
	public void setLabelIconUrl(String labelIconUrl) {
		this.labelIconUrl = labelIconUrl;
	}
	
	/**
	 * 获取  人气值基数
	 * @return Integer 人气值基数
	 */
	public Integer getPeopleCardinal() {
		return peopleCardinal;
	}
	
	/**
	 * 设置  人气值基数
	 * @param peopleCardinal
	 */
	public void setPeopleCardinal(Integer peopleCardinal) {
		this.peopleCardinal = peopleCardinal;
	}
	
	/**
	 * 获取  魅力等级
	 * @return Integer 魅力等级
	 */
	public Integer getCharmLevel() {
		return charmLevel;
	}

	/**
	 * 设置  魅力等级
	 * @param charmLevel
	 */
	public void setCharmLevel(Integer charmLevel) {
		this.charmLevel = charmLevel;
	}

	/**
	 * 获取  房间类型 1朋友圈上麦列表 2上公告直播列表
	 * @return Integer 房间类型 1朋友圈上麦列表 2上公告直播列表
	 */
	public Integer getRoomType() {
		return roomType;
	}

	/**
	 * 设置  房间类型 1朋友圈上麦列表 2上公告直播列表
	 * @param roomType
	 */
	public void setRoomType(Integer roomType) {
		this.roomType = roomType;
	}

	/**
	 * 获取  交易ID该字段只是作为用户写上使用，服务端原样返回的
	 * @return String 交易ID该字段只是作为用户写上使用，服务端原样返回的
	 */
	public String getTransactionId() {
		// Per the field's own note, the server echoes this value back unchanged. The client can
		// use it to match a reply to its request.
		return transactionId;
	}

	/**
	 * 设置  交易ID该字段只是作为用户写上使用，服务端原样返回的
	 * @param transactionId
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * 获取  用户ID
	 * @return Long 用户ID
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * 设置  用户ID
	 * 
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	/**
	 * 获取  房间ID
	 * @return Long 房间ID
	 */
	public Long getRoomId() {
		return roomId;
	}

	/**
	 * 设置  房间ID
	 * 
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	/**
	 * 获取  内容
	 * @return String 内容
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 设置  内容
	 * 
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 获取  昵称
	 * @return String 昵称
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * 设置  昵称
	 * 
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * 获取  点赞数
	 * @return Long 点赞数
	 */
	public Long getPraiseCount() {
		return praiseCount;
	}

	/**
	 * 设置  点赞数
	 * @param praiseCount
	 */
	public void setPraiseCount(Long praiseCount) {
		this.praiseCount = praiseCount;
	}

	/**
	 * 获取  人气值
	 * @return Long 人气值
	 */
	public Long getPeopleCount() {
		// peopleCount has no default, unlike praiseCount, so it is null until the tag is set.
		return peopleCount;
	}

	/**
	 * 设置  人气值
	 * 
	 */
	public void setPeopleCount(Long peopleCount) {
		this.peopleCount = peopleCount;
	}

	/**
	 * 获取  录制封面
	 * @return String 录制封面
	 */
	public String getCoverUrl() {
		return coverUrl;
	}

	/**
	 * 设置  录制封面
	 * @param coverUrl
	 */
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
	/**
	 * 获取  位置
	 * @return String 位置
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 设置  位置
	 * @param address
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * 获取  展示类型 0朋友圈秀场列表 1公告秀场列表
	 * @return Integer 展示类型 0朋友圈秀场列表 1公告秀场列表
	 */
	public Integer getShowType() {
		return showType;
	}

	/**
	 * 设置  展示类型 0朋友圈秀场列表 1公告秀场列表
	 * @param showType
	 */
	public void setShowType(Integer showType) {
		this.showType = showType;
	}
	
	/**
	 * 获取  终端类型 1 tablet手机端 2 PC端 3大屏端
	 * @return Integer 终端类型
	 */
	public Integer getTerminalType() {
		return terminalType;
	}

	/**
	 * 设置  终端类型 1 tablet手机端 2 PC端 3大屏端
	 * @param terminalType
	 */
	public void setTerminalType(Integer terminalType) {
		this.terminalType = terminalType;
	}
	/**
	 * 获取  用户等级图标
	 * @return String 用户等级图标
	 */
	public String getVipUrl() {
		return vipUrl;
	}

	/**
	 * 设置  用户等级图标
	 * @param vipUrl
	 */
	public void setVipUrl(String vipUrl) {
		this.vipUrl = vipUrl;
	}
	/**
	 * 获取  用户头像
	 * @return String 用户头像
	 */
	public String getHeadUrl() {
		return headUrl;
	}

	/**
	 * 设置  用户头像
	 * @param headUrl
	 */
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	
}
