/*
 * Gathers app-wide result codes, numeric constants, localized strings and helpers for balances,
 * string keys and signed RTMP URLs. Several static fields read resources through YayaApplication's
 * context, and apkDirectory reads ConfigManager, all during class initialization. So the context
 * must exist, and ConfigManager.setEnvironment must have run, before this class is first touched;
 * otherwise ConfigManager's config is still null and getStorageDir throws.
 */
package com.fenberix.yaya.constant;

import android.content.Context;

import com.fenberix.yaya.util.log.Logger;
import com.sina.weibo.sdk.utils.MD5;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.model.StringTriple;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.util.AppPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该类负责保存一些应用全局使用的资源。
 */
public class AppConstants {

	// 成功的标志
	public static final Long CODE_SUCCESS = 0L;

	/** 请求数据超时 */
	public static final Long CODE_DATA_TIMEOUT = -1L;

	/** 登录团队失败 */
    public static final Long CODE_LOGIN_GROUP_FAIL = -2L;


    /** 登录频道失败 */
    public static final Long CODE_LOGIN_CHAT_HALL_FAIL = -3L;
    
    //错误码 -4
    public static final Long CODE_ERROR_NEG4 = -4L;

    //错误码 -5
	public static final Long CODE_ERROR_NEG5 = -5L;

    public static final Long TYPE_9 = 9L;

    public static final Long TYPE_27 = 27L;

    public static final Long TYPE_28 = 28L;

    public static final Long TYPE_29 = 29L;

    public static final Long TYPE_13 = 13L; 
    
    public static final Long TYPE_103 = 103L; 
    
    public static final Long TYPE_20029 = 20029L;

    public static final String SEND_TIMEOUT_MSG = YayaApplication.getContext().getString(R.string.send_timeout);


	/** 网络异常提示 */
    public static final String NETWORK_ERROR_PROMPT = YayaApplication.getContext().getString(R.string.network_error_promt);

    // APK存储目录
    public static final String apkDirectory = ConfigManager.getInstance().getStorageDir() + "/apk/";
    
    public static final Integer MAX_RETRY_COUNT = 6;

	public static final Integer DEFAULT_RETRY_COUNT = 6;
	
    public static final Long TYPE_7 = 7L;

    /** 默认房间号（发布话题时不拼接房间号） */
    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Long TYPE_10 = 10L; 
    
    /** 第三方邀请的应用名 */
    public static final String THIRD_INVITE_APP_NAME = YayaApplication.getContext().getString(R.string.third_invite_appname);
    
    /** 审批加入团队的消息 */
    public static final String APPROVAL_JOIN_GROUP_MSG = YayaApplication.getContext().getString(R.string.approval_join_group);
    
    public static final Long CODE_SERVER_ERROR =  -200L;
    
    // 错误码对应的错误信息
  	private static Map<Long, String> errorMessages = new HashMap<Long, String>();
  	static {
  		errorMessages.put(CODE_DATA_TIMEOUT, YayaApplication.getContext().getString(R.string.request_data_timeout));
  		errorMessages.put(CODE_LOGIN_GROUP_FAIL, YayaApplication.getContext().getString(R.string.login_group_team_fail));
  		errorMessages.put(CODE_LOGIN_CHAT_HALL_FAIL, YayaApplication.getContext().getString(R.string.login_chat_hall_fail));
  	}
  	

  	/**
  	 * 根据type获取余额
  	 * @param list 用户的余额
  	 * @param type 余额的类型
  	 * @return 根据{@code type }获取到的余额
  	 */
  	public static long getBalanceByType(List<UserBalance> list, String type){
  		long result = 0;
  		// A null or empty list, a null type, no matching item or a null balance all yield 0;
  		// otherwise the first item whose type equals the argument wins, so items (gold, 5) and
  		// (gold, 9) with type gold give 5.
  		if (list != null && list.size() > 0 && type != null){
  			for(UserBalance item: list){
  				if (item != null && item.getType() != null && item.getType().equals(type)){
  					result =  (item.getBalance() == null ? 0 : item.getBalance());
  					break;
  				}
  			}
  		}
  		return result;
  	}
  	

  	public static HeartBeatReq heartBeatRequest = new HeartBeatReq();
  	
  	public static String getErrorMessage(Long errorCode) {
		// Returns null for any code without an entry, such as CODE_SUCCESS or CODE_SERVER_ERROR.
		return errorMessages.get(errorCode);
	}
  	
  	/** 反馈key */
	public static String getFeedBackKey() {
		return "feedBack";
	}
	
	/**
	 * 构建KEY
	 */
	public static String buildKey(String keyType, Long uid){
		// Joins with an underscore: ("msg", 42L) gives "msg_42" and a null uid gives "msg_null".
		return keyType + "_" + uid;
	}
	
	public static String buildKey(String keyType, Integer type){
		return keyType + "_" + type;
	}
	
	/**
	 * 获取key中第一个"_"之前的类型部分
	 */
	public static String getKeyPrefix(String key){
		if (key == null){
			return "";
		}
		// split drops trailing empty strings, so "msg_42" yields "msg", "_42" yields "", a key
		// without underscores comes back whole, and "___" gives an empty array that the length
		// check turns into "".
		String[] keys = key.split("_");
		return keys == null || keys.length <= 0 || keys[0] == null ? "" : keys[0];
	}
	
	/** RTMP服务配置，未加载时从本地配置读取 */
	public static StringTriple rtmpConfig ;
	
	
	public static String buildRtmpUrl(Context context,Long uid,Integer value) {
		String urlFormat = "rtmp://%s/%d%s?k=%s&t=%s";
		String kuangJia = "";
		String quality = "";
		// Both branches use the same format; only value 1 leaves the quality suffix empty, while
		// null or any other value adds "_500".
		if(value != null && value == 1){
			kuangJia = urlFormat;
			quality = "";
		}else{
			kuangJia = urlFormat;
			quality = "_500";
		}
		// Loaded from AppPreferences on first use, then kept in the static field for every later
		// call.
		if(rtmpConfig == null){
			AppPreferences pref = new AppPreferences(context);
			rtmpConfig = pref.getDnsConfig();
		}
		// Seconds since the epoch in lowercase hex, so 255 seconds gives "ff".
		String timestamp = Long.toHexString(System.currentTimeMillis() / 1000);
		// The MD5 input joins the config's second value, uid, quality suffix and timestamp; the
		// first value becomes the host, so uid 42 with suffix "_500" gives the path /42_500.
		String key = rtmpConfig.getSecond() + uid + quality + timestamp;
		key = MD5.hexdigest(key);
		String rtmpUrl = String.format(kuangJia, 
				rtmpConfig.getFirst(), uid,quality,key, timestamp);
		// Logs the URL with the signed key replaced by "***".
		Logger.debug("RMTP", "url:" + String.format(kuangJia, rtmpConfig.getFirst(), uid, quality, "***", timestamp));
		return rtmpUrl;
	}
	
}
