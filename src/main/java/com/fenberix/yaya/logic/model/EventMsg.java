/*
 * Message object posted on an event bus: an Integer type code plus up to two optional string
 * extras. The MSG_ constants hold the type codes, all even numbers from 34 to 82, and they are
 * public static but not final.
 */
package com.fenberix.yaya.logic.model;

/**
 * EventBus 消息类
 * 
 * 
 */
public class EventMsg {

	/** 我的公会变化 **/
	public static int MSG_MY_GROUP_CHANGE = 34;

	/** 多端登录,退出当前登录用户 **/
	public static int MSG_QUIT_USER = 38;

	/** 使用相机拍摄 **/
	public static int MSG_TAKE_PHOTO = 40;

	/** 添加圈子 **/
	public static int MSG_BBS_SET_NO_EMPTY = 42;

	/** 删除圈子 **/
	public static int MSG_BBS_SET_EMPTY = 44;

	/** 关注圈子变化 **/
	public static int MSG_ATTENTION_CHANGE = 48;

	/** 没有关注的圈子,点击发现进行跳转 **/
	public static int MSG_NO_ATTENTION_BBS = 50;

	/** banner数据变化[开播,下播] **/
	public static int MSG_BANNER_DATA_RESP = 54;

	/** 实名认证 **/
	public static int MSG_USER_AUTH = 56;

	/** yayaline滚动到顶部 **/
	public static int MSG_YAYALINE_SCROLL_UP = 60;
	/** yayaline滚动到底部 **/
	public static int MSG_YAYALINE_SCROLL_DOWN = 62;
	
	/** 相机发送有错误，跳转到首页并显示错误提示框 **/
	public static int MSG_CAMERA_ERROR = 68;
	
	/** 非法用户相关显示 **/
	public static int MSG_LOGIN_SHOW_DIALOG = 72;
	
	/** MainActivity首页切换到第一个 **/
	public static int MSG_MAIN_TAB_MOVE_TO_FIRST = 74;
	
	/** MainActivity首页刷新居住--**/
	public static int MSG_REFRESH_CAR = 76;
	
	/** 刷新我的守护信息**/
	public static int MSG_BUY_GUARD_SUCCESS = 78;
	
	/** 关闭热聊排行榜**/
	public static int MSG_CLOSE_HOT_RANK = 80;

	/** 连接断开中**/
	public static int MSG_CONNETCION_CLOSE = 82;

	/**
	 * Boxed, so comparing getType() with an int constant unboxes it and throws
	 * NullPointerException if the type was set to null.
	 */
	private Integer type;
	private String ext1;
	private String ext2;

	/**
	 * ext1 and ext2 stay null with this form.
	 */
	public EventMsg(Integer type) {
		this.type = type;

	}

	/**
	 * ext2 stays null with this form.
	 */
	public EventMsg(Integer type, String ext1) {
		this.type = type;
		this.ext1 = ext1;

	}

	public EventMsg(Integer type, String ext1, String ext2) {
		this.type = type;
		this.ext1 = ext1;
		this.ext2 = ext2;

	}

	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Nothing checks the value against the MSG_ constants; any Integer, null included, is stored.
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
}
