/*
 * Describes one line in the room chat list, where msgType selects which group of fields matters,
 * such as gift name and count, car icon and name, packet id or dice. The defaults make a fresh
 * bean an ordinary text message that is neither snapchat nor an at-mention, with dice 1 and zero
 * levels. Getters and setters only copy values, except getMedalLvel, which turns a null level into
 * 0.
 */
package com.fenberix.live.sdk.lib.model;

public class ChatBean {
	
	/**
	 * The type codes run 0 to 8 with no gaps. Nothing in the class checks that msgType holds one
	 * of them, so an unknown code is stored as given.
	 */
	public static final int MSG_TYPE_MSG = 0;
	public static final int MSG_TYPE_GIFT = 1;
	public static final int MSG_TYPE_CAR = 2;
	public static final int MSG_TYPE_RED_PACKET = 3;
	/** 阅后即焚 **/
	public static final int MSG_TYPE_SNAPCHAT = 4;
	public static final int MSG_TYPE_USER_LOGIN = 5;
	public static final int MSG_TYPE_SEAT = 6;
	public static final int MSG_TYPE_JSB = 7;
	/** 骰子 **/
	public static final int MSG_TYPE_DICE = 8;

	//消息类型
	private int msgType = MSG_TYPE_MSG;
	//'用户ID')
	private Long fenberixId;
	//'用户昵称
	private String nickname;
	//'用户头像')
	private String headIcon;
	//'用户马甲')
	private String vestUrl;
	//'用户铁圈')
	private String userTqUrl;
	//'用户领取的徽章')
	private String medalIconUrl;
	//徽章等级
	private Integer medalLvel=0;
	//魅力icon
	private String charmIconUrl;
	//魅力等级
	private int charmLevel = 0;
	private String vipIconUrl;
	// 用户贵族铁圈字体颜色
	private String tqTxtClolor;
	//消息内容
	private String message;
	//礼物个数
	private int goodsCounts;
	//礼物名字
	private String goodsName;
	//礼物相对应的图片(或者礼物的动画地址)
	private String chatPicUrl;
	//座驾图片
	private String carIconUrl;
	//座驾名称
	private String carName;
	//红包ID
	private Long packetId;
	// 是否为阅后即焚消息标识 0：否 1：是
	private int snapChatFlag = 0;
	
	/**
	 * Set and read only through its accessors; toString leaves it out, along with msgType, dice
	 * and isAtMsg.
	 */
	private String personalMedalIcon;
	
	/**
	 * Starts at 1, not 0. The setter stores any int with no range check, so a value outside a
	 * die's faces is kept as is.
	 */
	private int dice = 1;
	
	/**
	 * Flags a chat line as an at-mention and defaults to false. Its accessors are isAtMsg and
	 * setIsAtMsg.
	 */
	private boolean isAtMsg = false;
	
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

	public int getDice() {
		return dice;
	}

	public void setDice(int dice) {
		this.dice = dice;
	}

	public String getVipIconUrl() {
		return vipIconUrl;
	}

	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}

	public String getCharmIconUrl() {
		return charmIconUrl;
	}

	public void setCharmIconUrl(String charmIconUrl) {
		this.charmIconUrl = charmIconUrl;
	}

	public int getCharmLevel() {
		return charmLevel;
	}

	public void setCharmLevel(int charmLevel) {
		this.charmLevel = charmLevel;
	}

	/**
	 * Returns 0 when the field was set to null, so callers always get a non-null level. For
	 * example, setMedalLvel(null) followed by getMedalLvel() yields 0, while the field itself
	 * stays null.
	 */
	public Integer getMedalLvel() {
		return medalLvel == null ? 0: medalLvel;
	}

	public void setMedalLvel(Integer medalLvel) {
		this.medalLvel = medalLvel;
	}

	public String getTqTxtClolor() {
		return tqTxtClolor;
	}

	public void setTqTxtClolor(String tqTxtClolor) {
		this.tqTxtClolor = tqTxtClolor;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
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

	public String getVestUrl() {
		return vestUrl;
	}

	public void setVestUrl(String vestUrl) {
		this.vestUrl = vestUrl;
	}

	public String getUserTqUrl() {
		return userTqUrl;
	}

	public void setUserTqUrl(String userTqUrl) {
		this.userTqUrl = userTqUrl;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Primitive, so a bean with no gift count reads 0 rather than null.
	 */
	public int getGoodsCounts() {
		return goodsCounts;
	}

	public void setGoodsCounts(int goodsCounts) {
		this.goodsCounts = goodsCounts;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	public String getCarIconUrl() {
		return carIconUrl;
	}

	public void setCarIconUrl(String carIconUrl) {
		this.carIconUrl = carIconUrl;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public Long getPacketId() {
		return packetId;
	}

	public void setPacketId(Long packetId) {
		this.packetId = packetId;
	}

	/**
	 * Any int is accepted; only the 0 default is set here, and no code in the bean reacts to the
	 * flag.
	 */
	public int getSnapChatFlag() {
		return snapChatFlag;
	}

	public void setSnapChatFlag(int snapChatFlag) {
		this.snapChatFlag = snapChatFlag;
	}

	@Override
	public String toString() {
		// Concatenates the fields in a fixed order, quoting the strings. medalLvel prints the raw
		// field, so a null level shows as null here even though getMedalLvel returns 0.
		return "ChatBean{" +
				"fenberixId=" + fenberixId +
				", nickname='" + nickname + '\'' +
				", headIcon='" + headIcon + '\'' +
				", vestUrl='" + vestUrl + '\'' +
				", userTqUrl='" + userTqUrl + '\'' +
				", medalIconUrl='" + medalIconUrl + '\'' +
				", medalLvel=" + medalLvel +
				", charmIconUrl='" + charmIconUrl + '\'' +
				", charmLevel=" + charmLevel +
				", message='" + message + '\'' +
				", goodsCounts=" + goodsCounts +
				", goodsName='" + goodsName + '\'' +
				", chatPicUrl='" + chatPicUrl + '\'' +
				", tqTxtClolor='" + tqTxtClolor + '\'' +
				", carIconUrl='" + carIconUrl + '\'' +
				", carName='" + carName + '\'' +
				", vipIconUrl='" + vipIconUrl + '\'' +
				", packetId=" + packetId +
				", snapChatFlag=" + snapChatFlag +
				'}';
	}
}
