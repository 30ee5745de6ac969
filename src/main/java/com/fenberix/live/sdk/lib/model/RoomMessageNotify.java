/*
 * Carries one text or voice chat message posted in a room, with the sender's display data
 * (nickname, avatar, sex, role, VIP, medal, charm and title fields) and an optional target user.
 * Each field is private and has a plain getter and setter that store or return the value as given,
 * with no checks or conversion. Callers fill only the fields a message needs, and the rest keep
 * their Java defaults. toString joins the fields into one line for logs.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 用房间发文字或语音消息对象
 * 
 */
public class RoomMessageNotify {
    /**
     * 用户ID
     */
    private Long fenberixId;
    
    /**
     * 用户信息
     */
    private String message;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户头像
     */
    private String headIcon;
    
    /**
     * 对谁说的昵称
     */
    private String toNickname;
    
    /**
     * 对谁说的yunvaId,未指定传 -1
     */
    private Long toFenberixId;
    
    /**
     * 动作
     */
    private Byte act;
    
    /**
     * 用于作为业务数据,透传用。
     */
    private String ext2;
    
    /**
     * 消息格式扩展
     */
    private int messageType;
    
    /**
     * 图文混排消息URL
     */
    private String richUrl;
    
    /**
     * 语音信息时长
     */
    private String voiceDuration;
    
    /**
     * 消息体文字颜色,以#4287f5形式表示
     */
    private String msgContentColor;
    
    /**
     * 用户性别0-女，1-男
     */
    private byte sex;
    
    /**
     * 用户角色 0-普通用户，1-房间成员，2-房间管理员，3-房主
     */
    private byte role;
    
    /**
     * 用户勋章icon url,若没有，该字段为空
     */
    private String medalIconUrl;
    
    /**
     * VIP等级：1-5
     **/
    private Integer vipLevel;
    
    /**
     *vip贵族文字颜色 vipTxtColor
     **/
    private String vipTxtColor;
    
    /**
     * 贵族 userXz
     **/
    private String userXz ;
    
    /**
     *一级 贵族  userXz1
     **/
    private String userXz1;
    
    /**
     *庭圈  userTq
     **/
    private String userTq ;
    
    /**
     *庭圈文字颜色   tqTxtColor
     **/
    private String tqTxtColor;
    
    /**
     * 勋章等级 -4至6,0无勋章。
     **/
    private Integer medalValue;
    
    /** 用户魅力 0-7 */
    private int charmLevel = 0;
    
    /**
     *  魅力图标url  exchangeCharmLevelPic
     **/
    private String charmIconUrl;
    
    /**
     *  普通VIP图标
     **/
    private String vipIconUrl;
    
    /** 
     * 头衔顺序 ,个别勋章+庭圈+官位按顺序排列显示 1普通用户；2-庭圈；3-个人勋章；4-官位
     */
    private Long index;
    
    
    /** 
     * 2主播的个人等级勋章图标 
     */
	private String personalMedalIcon ;
	
	/** 是否艾特 */
	private boolean isAtMsg;
    

    /**
     * Returns false until setIsAtMsg(true) is called. It is the only field toString leaves out, so
     * log lines do not show whether a message mentions someone.
     */
    public boolean isAtMsg() {
		return isAtMsg;
	}

	public void setIsAtMsg(boolean isAtMsg) {
		this.isAtMsg = isAtMsg;
	}

	public String getPersonalMedalIcon() {
		return personalMedalIcon;
	}

	public void setPersonalMedalIcon(String personalMedalIcon) {
		this.personalMedalIcon = personalMedalIcon;
	}

	/**
	 * charmLevel starts at 0 rather than null, so an unset object reports the lowest of the
	 * documented 0 to 7 levels. The setter accepts any int, including values outside that range.
	 */
	public int getCharmLevel() {
		return charmLevel;
	}

	public void setCharmLevel(int charmLevel) {
		this.charmLevel = charmLevel;
	}

	public String getCharmIconUrl() {
		return charmIconUrl;
	}

	public void setCharmIconUrl(String charmIconUrl) {
		this.charmIconUrl = charmIconUrl;
	}

	public String getVipIconUrl() {
		return vipIconUrl;
	}

	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}

	public Long getIndex() {
		return index;
	}

	public void setIndex(Long index) {
		this.index = index;
	}

	/**
	 * Returns null until set. The setter stores any Integer, so only whoever fills it keeps the
	 * documented -4 to 6 range, with 0 for no medal.
	 */
	public Integer getMedalValue() {
		return medalValue;
	}

	public void setMedalValue(Integer medalValue) {
		this.medalValue = medalValue;
	}

	public String getUserXz1() {
		return userXz1;
	}

	public void setUserXz1(String userXz1) {
		this.userXz1 = userXz1;
	}

	public String getTqTxtColor() {
		return tqTxtColor;
	}

	public void setTqTxtColor(String tqTxtColor) {
		this.tqTxtColor = tqTxtColor;
	}

	public String getUserXz() {
		return userXz;
	}

	public void setUserXz(String userXz) {
		this.userXz = userXz;
	}

	public String getUserTq() {
		return userTq;
	}

	public void setUserTq(String userTq) {
		this.userTq = userTq;
	}

	/**
	 * Returns null when unset, which is outside the documented 1 to 5 range. Callers that unbox it
	 * to int must check for null first or get a NullPointerException.
	 */
	public Integer getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getVipTxtColor() {
		return vipTxtColor;
	}

	public void setVipTxtColor(String vipTxtColor) {
		this.vipTxtColor = vipTxtColor;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	/**
	 * sex is a primitive byte, so an object whose setter was never called returns 0, which the
	 * field comment maps to female rather than to unknown.
	 */
	public byte getSex() {
		return sex;
	}

	public void setSex(byte sex) {
		this.sex = sex;
	}

	/**
	 * role is also a primitive byte that defaults to 0, so an unset object reads as an ordinary
	 * user (0) rather than a member, admin or owner (1 to 3).
	 */
	public byte getRole() {
		return role;
	}

	public void setRole(byte role) {
		this.role = role;
	}

	public String getMsgContentColor() {
		return msgContentColor;
	}

	public void setMsgContentColor(String msgContentColor) {
		this.msgContentColor = msgContentColor;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadIcon() {
		return headIcon;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	/**
	 * A new instance holds null here, not -1. A message with no target carries -1 only if the
	 * sender sets it.
	 */
	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	public Byte getAct() {
		return act;
	}

	public void setAct(Byte act) {
		this.act = act;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}


	public String getRichUrl() {
		return richUrl;
	}

	public void setRichUrl(String richUrl) {
		this.richUrl = richUrl;
	}

	/**
	 * voiceDuration is kept as a String, not a number, so callers parse it themselves, and no unit
	 * is fixed here.
	 */
	public String getVoiceDuration() {
		return voiceDuration;
	}

	public void setVoiceDuration(String voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	/**
	 * Prints each field as name=value in declaration order. String fields are single-quoted except
	 * personalMedalIcon, and nulls print as null. For example, with only message "hi" set, the
	 * output begins RoomMessageNotify{fenberixId=null, message='hi' and later shows sex=0, role=0.
	 */
	@Override
	public String toString() {
		return "RoomMessageNotify{" +
				"fenberixId=" + fenberixId +
				", message='" + message + '\'' +
				", nickname='" + nickname + '\'' +
				", headIcon='" + headIcon + '\'' +
				", toNickname='" + toNickname + '\'' +
				", toFenberixId=" + toFenberixId +
				", act=" + act +
				", ext2='" + ext2 + '\'' +
				", messageType=" + messageType +
				", richUrl='" + richUrl + '\'' +
				", voiceDuration='" + voiceDuration + '\'' +
				", msgContentColor='" + msgContentColor + '\'' +
				", sex=" + sex +
				", role=" + role +
				", medalIconUrl='" + medalIconUrl + '\'' +
				", vipLevel=" + vipLevel +
				", vipTxtColor='" + vipTxtColor + '\'' +
				", userXz='" + userXz + '\'' +
				", userXz1='" + userXz1 + '\'' +
				", userTq='" + userTq + '\'' +
				", tqTxtColor='" + tqTxtColor + '\'' +
				", medalValue=" + medalValue +
				", charmLevel=" + charmLevel +
				", charmIconUrl='" + charmIconUrl + '\'' +
				", vipIconUrl='" + vipIconUrl + '\'' +
				", index=" + index +
				", personalMedalIcon=" + personalMedalIcon +
				'}';
	}
}
