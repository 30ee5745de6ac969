/*
 * Byte codes for user permissions, written in hex and running from 0x04 to 0x22, for example 0x1a
 * is 26. All fit a signed byte without casts, since the largest, 0x22, is 34. They are not
 * declared in numeric order, and 0x10 to 0x12 and 0x1d have no constant here.
 */
package com.fenberix.live.sdk.lib.type;

public class PowerType {
	
	/**
	 * 权限类型
	 */
	/** 禁言权限（roomLevelRule）*/
	public static final byte user_power_gag = 0x5;
	
	
	/**设置行号*/
	public static final byte user_power_set_role = 0x8;

	/**抢麦申请*/
	public static final byte user_power_rob_mode_ask=0xf;
	/**抢模式抢麦*/
	public static final byte user_power_rob_mode_rob=0xe;
	/**审核列表*/
	public static final byte user_power_mic_ask_list=0xc;
	/**
	 * 0xb sits between 0xa and 0xc inside the 0x9 to 0xf run declared around it.
	 */
	public static final byte user_power_mic_music_mode = 0xb;
	/**会员模式抢麦*/
	public static final byte user_power_mic_Rob_mode = 0xa;;
	/**主播会员模式*/
	public static final byte user_power_mic_anchor_mode = 0x9;
	/**
	 * 0xd completes the 0x9 to 0xf run.
	 */
	public static final byte user_power_anchor_mode_rob = 0xd;
	/**开麦*/
	public static final byte user_power_open_mai = 0x13;
	/**卡片*/
	public static final byte user_power_card = 0x14;
	/**
	 * 0x15 lies between the card code 0x14 and the room background code 0x16.
	 */
	public static final byte user_power_sgin = 0x15;
	/**底图*/
	public static final byte user_power_room_bg = 0x16;
	/**标题*/
	public static final byte user_power_room_name = 0x17;
	/**宣言*/
	public static final byte user_power_room_announcement = 0x18;
	/**展开评论*/
	public static final byte user_power_room_comment = 0x19;
	/**文本发言*/
	public static final byte user_power_send_text = 0x1a;
	/**语音发言*/
	public static final byte user_power_send_audio = 0x1b;
	/**图片发言*/
	public static final byte user_power_send_picture = 0x1c;
	
	/**会员排麦*/
	public static final byte user_power_mic_order = 0x1e;
	/**点麦*/
	public static final byte user_power_order_rob_put = 0x1f;
	/**开送麦*/
	public static final byte user_power_order_disable = 0x20;
	/**
	 * 0x21 lies between 0x20 and 0x22.
	 */
	public static final byte user_power_order_control = 0x21;
	/**销麦*/
	public static final byte user_power_order_op = 0x22;
	/**文字颜色*/  
	public static final byte user_power_font_color = 0x07;
	/**临时权限*/
	public static final byte user_power_temp_power = 0x06;
	/**踢人*/
	public static final byte user_power_kick = 0x04;
}
