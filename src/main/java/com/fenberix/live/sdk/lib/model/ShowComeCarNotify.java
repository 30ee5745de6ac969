/*
 * Carries what clients need to show a user's car arriving in a room: the car's goods id, name,
 * icon and animation URL, plus the owner's id, nickname, avatar, VIP and medal icons and a spare
 * pass-through string. Every field starts null, and each setter stores the value as given, so a
 * notice shows only what its builder filled in.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 靓车显示通知消息
 */
public class ShowComeCarNotify {
    /**
     * 商品ID
     */
	private String goodsId;
    /**
     * 该类型的名称
     */
	private String carName;
    /**
     * 该类型的图标
     */
	private String carIconUrl;
    /**
     * 用户呢称
     */
    private String nickname;
    /**
     * 用户ID
     */
	private Long fenberixId;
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
     * 动画资源url
     */
    private String cartoonUrl;
    /**
     * 透传数据-备用
     */
    private String extOne;
	
	/**
	 * extOne is returned untouched; nothing in this class reads or interprets it.
	 */
	public String getExtOne() {
		return extOne;
	}

	public void setExtOne(String extOne) {
		this.extOne = extOne;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getCarIconUrl() {
		return carIconUrl;
	}

	public void setCarIconUrl(String carIconUrl) {
		this.carIconUrl = carIconUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * fenberixId is a boxed Long and is null until set. Compare it with equals, because == on two
	 * Long objects compares references for values outside -128 to 127.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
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

	public String getCartoonUrl() {
		return cartoonUrl;
	}

	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}

	/**
	 * String values are single-quoted and fenberixId is not; null values print as null.
	 */
	@Override
    public String toString() {
        // Because of the quoting, a null name shows as carName='null', which looks the same as the
        // text null.
        return "ShowComeCarNotify{" +
                "goodsId='" + goodsId + '\'' +
                ", carName='" + carName + '\'' +
                ", carIconUrl='" + carIconUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", fenberixId=" + fenberixId +
                ", iconUrl='" + iconUrl + '\'' +
                ", vipIconUrl='" + vipIconUrl + '\'' +
                ", medalIconUrl='" + medalIconUrl + '\'' +
                ", cartoonUrl='" + cartoonUrl + '\'' +
                ", extOne='" + extOne + '\'' +
                '}';
    }


}
