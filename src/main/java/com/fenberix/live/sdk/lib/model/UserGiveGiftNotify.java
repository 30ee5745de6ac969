/*
 * Records one gift sent in a room: the giver and receiver ids and names, the goods id, name, type
 * and item count, the room id, attached chat text and picture, animation and voice resources, the
 * recharge amount, app fields, gift count, priority, charm value and several pass-through strings.
 * It has no logic of its own. Each setter stores the value as given, each getter returns it, and
 * toString lists every field for logs.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 房间活动消息记录
 */
public class UserGiveGiftNotify {

    /** 赠送者ID */
    private Long fenberixId;

    /** 接受者ID */
    private Long recevierFenberixId ;

    /** 商品ID */
    private String goodsId;

    /** 商品名称 */
    private String goodsName;

    /** 商品类型 如 鲜花 */
    private String goodsType;

    /** 该商品为游戏道具数量 */
    private Integer goodsItems;

    /** 房间Id */
    private Long roomId;

    /** IM消息 */
    private String chatMsg;

    /** 图片Url */
    private String chatPicUrl;

    /** 动画类型 1为动画 0普通文件*/
    private String cartoonType;

    /** 动画图片Url 如为安卓api_demo 中的jrkgff.zip 就是动画资源需要解压的 看动画类型.cartoonType == 1 的话是就解压  */
    private String cartoonUrl;

    /** 提现赛普时需要得语音地址  */
    private String voiceUrl;

    /** 充值 额度*/
    private Integer recharge;

    /** 接受者名称  */
    private String recevierNickname;

    /** 赠送者名称  */
    private String nickname;

    /** 应用标识 */
    private String osType;

    /** 应用id */
    private String appId;

    /** 礼物数目  */
    private int times;

    /** 是否加VIP动画  */
    private int priority;

    /** 魅力值  */
    private int chairCharm = 0;

    /** 业务数据  */
    private String ext;
    /**
     * 用户头像
     */
	private String iconUrl;
    /**
     * vip图标URL
     */
    private String vipIconUrl;
    /**
     * 勋章图标URL
     */
    private String medalIconUrl;
    /**
     * 2主播的个人等级勋章图标
     */
    private String extOne ;
    /**
     * 透传数据-备用
     */
    private String ext2;

    public String getExt2() {
		return ext2;
	}
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
	public String getExtOne() {
		return extOne;
	}
	public void setExtOne(String extOne) {
		this.extOne = extOne;
	}
	public String getVipIconUrl() {
		return vipIconUrl;
	}
	public void setVipIconUrl(String vipIconUrl) {
		this.vipIconUrl = vipIconUrl;
	}
	public String getMedalIconUrl() {
		return medalIconUrl;
	}
	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	/**
	 * chairCharm starts at 0, not null, so an unset gift reports no charm. times and priority are
	 * primitive ints and also read 0 when unset.
	 */
	public int getChairCharm() {
		return chairCharm;
	}
	public void setChairCharm(int chairCharm) {
		this.chairCharm = chairCharm;
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getRecevierFenberixId() {
		return recevierFenberixId;
	}
	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	/**
	 * goodsItems is a boxed Integer and is null when unset, unlike times. Unboxing it without a
	 * null check throws NullPointerException.
	 */
	public Integer getGoodsItems() {
		return goodsItems;
	}
	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public String getChatMsg() {
		return chatMsg;
	}
	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}
	public String getChatPicUrl() {
		return chatPicUrl;
	}
	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}
	/**
	 * cartoonType is a String, so checking for the animated case means comparing text, e.g.
	 * "1".equals(getCartoonType()). With that check, null or any text other than 1 counts as not
	 * animated.
	 */
	public String getCartoonType() {
		return cartoonType;
	}
	public void setCartoonType(String cartoonType) {
		this.cartoonType = cartoonType;
	}
	/**
	 * No check here ties this URL to cartoonType, so the caller must set the two together.
	 */
	public String getCartoonUrl() {
		return cartoonUrl;
	}
	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}
	public String getVoiceUrl() {
		return voiceUrl;
	}
	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
	/**
	 * recharge is a boxed Integer and stays null when unset, while chairCharm defaults to 0. Log
	 * output therefore shows recharge=null for a gift that carried no top-up.
	 */
	public Integer getRecharge() {
		return recharge;
	}
	public void setRecharge(Integer recharge) {
		this.recharge = recharge;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getRecevierNickname() {
		return recevierNickname;
	}
	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}
	public String getOsType() {
		return osType;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * times is the number of gifts in this send. As a primitive int it reads 0 when never set, and
	 * the setter accepts zero or negative values unchanged.
	 */
	public int getTimes() {
		return times;
	}
	public void setTimes(int times) {
		this.times = times;
	}
	/**
	 * priority is an int flag for the VIP animation and defaults to 0. No allowed values are
	 * checked here.
	 */
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}

    /**
     * Prints name=value pairs, with string fields in single quotes and numbers bare; nickname
     * comes before recevierNickname here, the reverse of field order. Nulls print as null, e.g.
     * goodsItems=null and ext='null'.
     */
    @Override
    public String toString() {
        return "UserGiveGiftNotify{" +
                "fenberixId=" + fenberixId +
                ", recevierFenberixId=" + recevierFenberixId +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", goodsItems=" + goodsItems +
                ", roomId=" + roomId +
                ", chatMsg='" + chatMsg + '\'' +
                ", chatPicUrl='" + chatPicUrl + '\'' +
                ", cartoonType='" + cartoonType + '\'' +
                ", cartoonUrl='" + cartoonUrl + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                ", recharge=" + recharge +
                ", nickname='" + nickname + '\'' +
                ", recevierNickname='" + recevierNickname + '\'' +
                ", osType='" + osType + '\'' +
                ", appId='" + appId + '\'' +
                ", times=" + times +
                ", priority=" + priority +
                ", chairCharm=" + chairCharm +
                ", ext='" + ext + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", vipIconUrl='" + vipIconUrl + '\'' +
                ", medalIconUrl='" + medalIconUrl + '\'' +
                ", extOne='" + extOne + '\'' +
                ", ext2='" + ext2 + '\'' +
                '}';
    }

}
