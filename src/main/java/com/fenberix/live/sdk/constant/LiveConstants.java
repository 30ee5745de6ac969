/*
 * Collects the live SDK's fixed protocol, buffer, timeout and video-size values, a set of mutable
 * static fields that any code in the process reads and writes as shared state, and two lookups
 * from numeric result codes to localized text. Both static initializers read string resources
 * through YayaApplication.getContext(), so that context must be ready before the class is first
 * initialized. That happens on the first call to a method here or the first use of a non-constant
 * field. getMsg and getHttpRespMsg only read the maps filled at load time.
 */
package com.fenberix.live.sdk.constant;

import android.text.format.Time;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import java.util.HashMap;
import java.util.Map;

public class LiveConstants {

	public final static String SDK_VERSION = "152";

	public final static String SDK_APP_ID = "YOUR_SDK_APP_ID";

	public final static int CMD_USER_LOGIN_NOTIFY = 0;

	public final static byte BG_AAC = 2;

	/**
	 * These start at 0 and are never set in this class; other code writes them, and every reader
	 * sees the last value written.
	 */
	public static int liveWidth = 0;
	public static int liveHeight = 0;

	/**
	 * 客户端的版本
	 */
	public final static byte CLIENT_VERSION = 1;

	public final static int PACKET_HEADER_LENGTH = 10;

	public final static int MAX_PACKET_SIZE = 65535;

	/**
	 * tcp连接超时间默认毫秒数
	 */
	public final static int tcpConnectTimeoutMillseconds = 60 * 1000;

	public final static int iStrBmpWidth = 1920;
	public final static int iStrBmpHeigth = 1440;

	public static final byte CLIENT_TAG = 0x01; // 标识为客户端

	public static final byte PROXY_ESB = (byte) 0x06;// 接入代理标识
	
	public static final byte SERVER_PROXY = (byte) 0x0A;// 接入代理标识

	public static final byte SERVER_ZLINE = (byte) 0x07;

	public static final short CLIENT_HEARTBEAT_PERIOD = 60; // 心跳时长

	public static final byte COMPRESS_FLAG = 0x00; // 压缩标志位

	public static final byte ENCRYPT_FLAG = 0x01; // 加密标志位

	public static final int SERVER_VERSION = 1100; // 服务器版本号

	public static final int SECRTKEY_LENGTH = 32; // 客户端生成随机数长度

	public static final byte SERVER_CHATROOM = 0x01;
	public static final byte SERVER_AVTRAN = 0x02;
	public static final byte SERVER_AVTRAN_1 = 0x15;
	public static final byte SERVER_MSERVER = 0x03;
	public static final byte SERVER_IM = 0x04;// SERVER_IM=4
	public static final byte SERVER_BUSINESS = 0x05;

	/**
	 * 60000 ms, the same 60 s as tcpConnectTimeoutMillseconds.
	 */
	public final static int TCP_CONNECT_TIMEOUT = 60000;

	public final static int RECV_BUFFER_SIZE = 4096;

	public final static int SEND_BUFFER_SIZE = 4096;

	public final static int MSG_MAX_SIZE = 40; // 公屏最大信息量

	public final static int SELECT_TIMEOUT = 20;// 超时时间

	public final static long REQ_TIMEOUT_MILLSEC = 10000;// 请求超时时间

	public static final int JETTIT_BUFFER_INIT_SIZE = 8;

	public static final int JETTIT_BUFFER_MAX_SIZE = 100;

	public static final String GIFT_REPORT_SUFFIX = ".report";

	/**
	 * 发行版、测试版切换
	 */
	public static final boolean isDebug = true;

	public static final String chat_head_icon = "/live/headicon1";

	public static final String gift_path = "/live/gift1";

	public static final String voice_path = "/live/voice1";

	public static final String come_car_path = "/live/car1";

	/**
	 * Mutable defaults (640x480, 320x240, 192x144) that other code may overwrite at run time,
	 * changing the value for every reader.
	 */
	public static int mVideoWidth = 640;
	public static int mVideoHeight = 480;

	public static int iStrWidth = 640;
	public static int iStrHeigth = 480;

	public static int iOrdWidth = 320;
	public static int iOrdHeigth = 240;

	public static int iOrdWidth1 = 192;
	public static int iOrdHeigth1 = 144;

	public static int iStrWidth1 = 192;
	public static int iStrHeigth1 = 144;

	public static final Integer MAX_RECONNECT_TIMES = 3;

	/**
	 * Result codes are boxed Longs so they can serve as map keys; compare them with equals, since
	 * == on two Long objects checks identity.
	 */
	public static final Long RESULT_OK = 0l;

	public static final Long RESULT_TIMEOUT = -1l;

	public static int isInit = 0;

	public static final int aacJetterBufferCount = 300;

	public static final int aacPcmBufferCount = 5;

	public static long iVoicePlay = 0;

	public static byte iVedioRatio = 0x00;

	public static boolean bEndDecode = false;// yuv视频是否解码结束。

	public static boolean bDecodeing = false;

	public static byte iVedioRatio1 = 0x00;

	public static boolean bEndDecode1 = false;// yuv视频是否解码结束。

	public static boolean bDecodeing1 = false;

	public static int screenAudioVideoType = 10;

	public static final String USE_PROP_USER_NICKNAME = "use_prop_user_nickname";

	/**
	 * Builds local time as year-month-day hour:minute:second with no zero padding and a 24-hour
	 * hour, so 9 h 5 min 3 s gives 9:5:3.
	 */
	public static String getNowTime() {
		Time tt;
		tt = new Time();
		tt.setToNow();
		int hour = tt.hour;
		int minute = tt.minute;
		int sec = tt.second;
		int year = tt.year;
		// Time.month 从 0 开始
		int month = tt.month + 1;
		int date = tt.monthDay;
		return String.valueOf(year) + "-" + String.valueOf(month) + "-"
				+ String.valueOf(date) + " " + String.valueOf(hour) + ":"
				+ String.valueOf(minute) + ":" + String.valueOf(sec);
	}

	/**
	 * Returns null for any code without an entry, including null; keys match by Long value, so a
	 * -1 from any source finds the timeout text.
	 */
	public static String getMsg(Long ret) {
		return msgCache.get(ret);
	}

	/**
	 * 10 * 1000 = 10 s, the same as the socket timeout below.
	 */
	public static final Integer HTTP_CONNECTIOIN_TIMEOUT = 10 * 1000;

	public static final Integer HTTP_SO_TIMEOUT = 10 * 1000;

	/**
	 * http请求返回值状态
	 */
	public static final Long RESULT_REQ_OK = 0l;

	public static final Long RESULT_FAIL = -1l;

	public static final Long RESULT_OUT_RECONNECT_TIMES = -2l;

	public static final Long RESULT_NEWWORK_ERROR = -3l;

	/**
	 * Query fragments that begin with '&', so they are appended to a URL that already has a query
	 * part.
	 */
	public final static String ROOM_GIFT_TYPE = "&itemType=1";

	public final static String ROOM_PW_TYPE = "&itemType=10";

	public final static String ROOM_FUNNY_TYPE = "&itemType=22";

	public final static String ROOM_SPECIAL_TYPE = "&itemType=21";

	public final static String ROOM_ENTITY_TYPE = "&itemType=23";

	public final static String ROOM_LUCKY_TYPE = "&itemType=19";

	public final static String ROOM_SOFA_TYPE = "&itemType=9";

	/**
	 * Carries no value; the caller appends one, e.g. ITEM_TYPE + 4 gives "&itemType=4", the same
	 * as CAR_GIFT_TYPE.
	 */
	public final static String ITEM_TYPE = "&itemType=";
	public final static String CAR_GIFT_TYPE = "&itemType=4";
	public final static String LABA_TYPE = "&itemType=5";
	public final static String PROPERTY_TYPE = "&itemType=6";

	public final static String VIP_TYPE = "&itemType=7";

	public final static String SPECIALGIFT_TYPE = "&itemType=8";

	public final static String BAR_TYPE = "&barType=";

	public final static String ROOM_GAME_GIFT_TYPE = "&itemType=13";

	public final static String ROOM_TQ_TYPE = "&itemType=12";

	/**
	 * Filled once at class load. The keys must be declared above this block, because static
	 * initializers run in source order and a key declared later would still be null here.
	 */
	private static Map<Long, String> msgCache = new HashMap<Long, String>();
	static {
		msgCache.put(RESULT_TIMEOUT, YayaApplication.getContext().getString(
				R.string.timeout_try_again));

	}

	/**
	 * Kept separate from msgCache, which matters since RESULT_FAIL and RESULT_TIMEOUT both equal
	 * -1: getMsg(-1L) gives the timeout text, while getHttpRespMsg(-1L) gives the server-failure
	 * text.
	 */
	private static Map<Long, String> httpRespMsgCache = new HashMap<Long, String>();

	/**
	 * Returns null for unmapped codes such as RESULT_REQ_OK (0).
	 */
	public static String getHttpRespMsg(Long ret) {
		return httpRespMsgCache.get(ret);
	}

	static {
		httpRespMsgCache.put(RESULT_FAIL, YayaApplication.getContext()
				.getString(R.string.server_response_fail));
		httpRespMsgCache.put(RESULT_OUT_RECONNECT_TIMES, YayaApplication
				.getContext().getString(R.string.update_version_request_timeout));
		httpRespMsgCache
				.put(RESULT_NEWWORK_ERROR, YayaApplication.getContext()
						.getString(
								R.string.update_version_request_network_fail));
	}

	public static final Long REQUEST_OK = 0L;

	public static final Integer CACHE_GIFT_COUNT = 20;

	public static final Integer CONTINUOUS_SHOW_GIFT_30 = 30;
	public static final Integer CONTINUOUS_SHOW_GIFT_66 = 66;
	public static final Integer CONTINUOUS_SHOW_GIFT_188 = 188;
	public static final Integer CONTINUOUS_SHOW_GIFT_520 = 520;
	public static final Integer CONTINUOUS_SHOW_GIFT_1314 = 1314;

	/**
	 * Mutable flags shared across the process; nothing in this class resets them, so code that
	 * sets one must clear it.
	 */
	public static Boolean IS_GIFT_ANIM_ISRUNNING = false;
	public static Boolean IS_TQ_ANIM_ISRUNNING = false;
	public static Boolean IS_ONLIVETXT_ANIM_ISRUNNING = false;

	public final static int GIVE_GIFT_REQUEST_USED_TIMES_IS_FULL = 19;
}
