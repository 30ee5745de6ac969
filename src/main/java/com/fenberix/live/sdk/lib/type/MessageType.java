/*
 * Int codes for protocol messages, grouped in blocks of a thousand: 1000 to 1009 for binding, room
 * login and logout, chat, gifts and balance; 2000 to 2009 for gift and expression lists, voice,
 * video state, kick, gag and chair pushes; 3000 to 3030 for wealth, cars, props, VIP and similar
 * account data; 4000 to 4021 for room mode, users, mic control and private chat; 5000 for IM chat;
 * then the 7xxx and 8xxx blocks their comments mark. INIT_COMPLETE at 100 sits outside every
 * block.
 */
package com.fenberix.live.sdk.lib.type;

/**
 * Blocks are declared out of numeric order, 3xxx first, then 1xxx, 2xxx, 4xxx and up, and within
 * 2xxx the value 2009 comes before 2000; declaration order has no effect on any value. Every field
 * is a public static final int with a literal value, so it is a compile-time constant that Java
 * copies into each class using it: code built against an old value keeps that value until it is
 * recompiled, and the fields can serve directly as switch case labels.
 */
public class MessageType {
	
	/** 初始化完成 */
	public static final int INIT_COMPLETE = 100;
	
	/** 获取用户财富信息响应 */
	public static final int QUERY_USER_WEALTH_BILLBOARD_RESP = 3000;
	
	
	/**
	 * 查询他人富豪信息响应
	 */
	public static final int QUERY_OTHER_USER_WEALTH = 3001;

	
	/** 获取座驾列表信息响应 */
	public static final int GET_CAR_GIFT_LIST_RESP = 3002;
	
    /** 获取魅力信息响应 */
	public static final int QUERY_CHAIR_CHARM_BILLBOARD_RESP = 3003;

	/** 获取喇叭列表信息响应 */
	public static final int GET_LABA_LIST_RESP = 3004;
	
	/** 座驾特效使用情况响应 */
	public static final int QUERY_USING_CAR_STATE_RESP = 3005;

	/**设置座驾状态响应*/
	public static final int SET_USING_CAR_STATE_RESP = 3006;
	
	/**房间状态消息*/
	public static final int ROOM_STATE_NOTIFY = 3007;
	
	/**查询货币响应*/
	public static final int QUERY_USER_CURRENCY_RESP = 3008;
	
	/**设置坐席提响应*/
	public static final int SET_ROLE_NOTIFY_RESP = 3009;
	
	/**
	 * 3010 sits between SET_ROLE_NOTIFY_RESP at 3009 and GET_ROLE_LIST_DATA_RESP at 3011, and the
	 * 3xxx run continues in steps of one up to 3026.
	 */
	public static final int MINE_VEST_NOTIFY= 3010;
	
	/**获取麦上或麦下角色列表响应*/
	public static final int GET_ROLE_LIST_DATA_RESP= 3011;
	
	/**获取权限列表*/
	public static final int GET_POWER_LIST_DATA_RESP = 3012;
	
	/**获取用户心情*/
	public static final int GET_USER_MOODS_RESP = 3013;
	
	/**记录添加的心情*/
	public static final int ADD_USER_MOODS_RESP = 3014;
	
	/**用户绑定CP响应信息*/
	public static final int BIND_CP_USERINFO_RESP = 3015;
	
	/**用户VIP信息*/
	public static final int GET_VIP_INFO_RESP = 3016;
	
	/**获取道具信息*/
	public static final int GET_PROPERTY_INFO_RESP = 3017;
	
	/**获取用户拥有的道具信息*/
	public static final int GET_USER_HAS_PROPERTY_RESP = 3018;
	
	/**使用道具返回结果*/
	public static final int USE_PROP_RESP = 3019;
	
	/**查询用户禁言时间计算*/
	public static final int USER_IS_GAG_TIME_NOTIFY = 3020;
		
	/**根据余额充值结果*/
	public static final int RECHARGE_BY_MSG_RESULT_REPORT_RESP = 3021;
	
	/** 请求粉丝支持价格信息－服务器给客户端信息 */
	public static final int SUPPORT_PRICE_LIST_RESP = 3022;
	
	/**获取特殊礼物响应*/
	public static final int GET_SPECIAL_GIFT_RESP = 3023;
	
	/**修改个人信息请求返回包－服务器返回信息给客户端*/
	public static final int MODIFY_USERINFO_SUCCESS_RESP = 3024;
		
	/**上传图片返回消息,修改房间的背景图片使用*/
	public static final int UPLOAD_PIC_RESP = 3025;
	/**发送文本消息，但过时间太短，本地检查返回消息*/
	public static final int LOCAL_SEND_MSG_TOO_MUCH_NOTIFY = 3025;
	/**
	 * 获取沙发列表的返回信息
	 */
	public static final int GET_SOFAINFO_LIST_RESP = 3026;
	/**
	 * 3030 leaves 3027 to 3029 without a constant in this class. After it the file switches to the
	 * 1xxx block starting at BINDING_RESP 1000, so a new 3xxx code belongs above this line to keep
	 * the block together.
	 */
	public static final int SMALL_VEDIO_STATE_NOTIFY = 3030;
	
	/**
	 * 绑定服务器返回的结果
	 */
	public static final int BINDING_RESP = 1000;

	/**
	 * 登陆房间响应事件
	 */
	public static final int LOGIN_ROOM_RESP = 1001;

	/**
	 * 登出房间响应事件
	 */
	public static final int LOGOUT_ROOM_RESP = 1002;

	/**
	 * 推送房间信息
	 */
	public static final int PUSH_DATA_NOTIFY = 1003;

	/**
	 * 房间聊天消息返回
	 */
	public static final int ROOM_MESSAGE_NOTIFY = 1004;

	/**
	 * 获取房间用户数
	 * */
	public static final int GET_ROOM_USER_NUMBER_RESP = 1005;
	
	/**
	 * 赠送礼物返回消息
	 */
	public static final int USER_GIVE_GIFT_RESP = 1006;
	
	/**
	 * 音视频资源类型重置
	 */
	public static final int RESET_AV_TYPE_RESP = 1007;
	
	/**
	 * 连接断开通知
	 */
	public static final int DISCONNECTED_NOTIFY = 1008;
	
	/**
	 * 查询用户余额信息 
	 * */
	public static final int GET_USER_BALANCE_RESP = 1009;
	
	
	/**
	 * 第一张图片返回消息
	 */
	public static final int INIT_GET_NO_VIDEO_PIC_URL_NOTIFY = 2009;
	
	
	/**
	 * 获取礼物列表响应
	 */
	public static final int GET_GIFT_LIST_RESP = 2000;
	
	
	/**
	 * 发送语音消息响应
	 * */
	public static final int SEND_VOICE_MESSAGE_RESP = 2001;
	
	
	/**
	 * 获取表情图片列表响应
	 * */
	public static final int GET_PLAY_LIST_RESP = 2002;
	
	
	/**
	 * 视频推流状态通知回调
	 * */
	public static final int VEDIO_STATE_NOTIFY = 2003;
	
	
	/**
	 * 剔除指定
	 * */
	public static final int ROOM_KICK_NOTIFY = 2004;
	
	/**
	 * 禁言通知
	 * */
	public static final int ROOM_GAG_NOTIFY = 2005;
	
	/**
	 * 取消禁言通知
	 * */
	public static final int ROOM_GAG_CANCEL_NOTIFY = 2006;
	
	/**
	 * 坐席状态通知
	 * */
	public static final int ROOM_CHAIR_STATE_NOTIFY = 2007;
	
	/**
	 * 当前坐席状态信息推送
	 * */
	public static final int ROOM_CURRENT_CHAIR_INFO_NOTIFY = 2008;
	
	
	
	/**
	 * 切换房间模式（音视频或直播模式）
	 */
	public static final int CHANGE_ROOM_MODE_RESP = 4000;
	
	/**
	 * 切换房间模式通知
	 */
	public static final int CHANGE_ROOM_MODE_NOTIFY = 4001;
	
	/**
	 * 房间用户列表推送
	 */
	public static final int ROOM_USER_LIST_NOTIFY = 4002;
	
	/**
	 * 房间用户登入通知
	 */
	public static final int ROOM_USER_LOGIN_NOTIFY = 4003;
	
	/**
	 * 房间用户登出通知
	 */
	public static final int ROOM_USER_LOGOUT_NOTIFY = 4004;
	
	/**
	 * 麦时间通知
	 */
	public static final int MIC_ADD_WHEAT_TIME_RESP = 4005;
	
	/**
	 * 清除麦通知
	 */
	public static final int MIC_CLEAR_WHEAT_RESP = 4006;
	
	/**
	 * 管理员对麦的控制
	 */
	public static final int MIC_CONTROL_WHEAT_RESP = 4007;
	
	/**
	 * 删除麦通知
	 */
	public static final int MIC_DEL_WHEAT_RESP = 4008;
	
	/**
	 * 空麦禁用或启用通知
	 */
	public static final int MIC_DISABLE_WHEAT_RESP = 4009;
	
	/**
	 * 上麦通知
	 */
	public static final int MIC_PUT_WHEAT_RESP = 4010;
	
	/**
	 * 抢麦
	 */
	public static final int MIC_ROB_WHEAT_RESP = 4011;
	
	/**
	 * 麦列表通知
	 */
	public static final int MIC_WHEAT_LIST_NOTIFY_NOTIFY = 4012;
	
	
	/**
	 * 多人音频房间通道满
	 */
	public static final int MIC_AUDIO_SPEAK_CHANNEL_FULL_NOTIFY = 4013;
	
	/**
	 * 音频ip混流开启通知
	 */
	public static final int MIC_OPEN_MIX_RESP = 4014;
	
	/**
	 * 音频ip混流通道重置通知
	 */
	public static final int MIC_RESET_MIX_RESP = 4015;
	
	/**
	 * 置顶麦设置通知
	 */
	public static final int MIC_SET_TOP_WHEAT_RESP = 4016;
	
	/**
	 * 发言aac限制状态
	 */
	public static final int SPEAK_AAC_RESP = 4017;
	
	/**
	 * 发言aac限制状态
	 */
	public static final int SPEAK_AAC_NOTIFY = 4018;
	
	/**
	 * 设置房间参数响应
	 */
	public static final int SET_ROOM_PARAM_RESP = 4019;
	
	/**
	 * 像某个人发送私聊消息响应
	 */
	public static final int SEND_PRIVATE_MESSAGE_RESP = 4020;
	
	/**
	 * 接收私聊信息的推送
	 */
	public static final int PRIVATE_MESSAGE_NOTIFY = 4021;
	
	/**
	 * 即时聊天消息推送
	 */
	public static final int IM_CHAT_MESSAGE_PUSH = 5000;
	
	
	
	////////////////////////////////////////////////
	// 7xxx 表示视频连连看
	
	/**
	 * 登入视频连连看的返回消息
	 */
	public static final int CS_ZLINEJOIN_RESP = 7000;
	
	/**
	 * 注销视频连连看
	 */
	public static final int CS_ZLINELEAVE_RESP = 7001;
	
	/**
	 * 打开视频连连看的麦克风
	 */
	public static final int CS_ZLINEOPENAUDIO_RESP = 7002;
	
	/**
	 *请求人连麦
	 */
	public static final int CS_ZLINEP2P_INVITE_MIC_NOTIFY = 7003;
	
	/**
	 * 视频连连看中回复是否同意了连麦
	 */
	public static final int OPEN_LINE_MIC_RESP = 7004;
	
	
	////////////////////////////////////////////////
	// 8xxx 表示热舞房间
	/**查询道具图片地址*/
	public static final int QUERY_ITEM_CARTOON_URL_RESP = 8000;
}
