/*
 * Stores the app's per-device user state in one private SharedPreferences file and reads it back
 * with fixed defaults. Each setter opens an editor, writes its keys and calls commit, which writes
 * to disk before returning. The saved profile, honour info and third-party token count as absent
 * while their id key ("fenberixId" or "third_id") holds 0, and the save methods given null write
 * those zeros. Profile and honour data share the "level", "wealthLevel" and "vipLevel" keys, so
 * whichever save runs last decides what both getters return.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.model.IdNamePair;
import com.fenberix.yaya.model.StringTriple;
import com.fenberix.yaya.network.http.json.DnsJson;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserHonourInfo;
import com.fenberix.yaya.third.tencent.ThirdTokenInfo;

public class AppPreferences {

	/**
	 * Stays null when the constructor gets a null context, so callers must pass a real context
	 * before calling any other method here.
	 */
	private SharedPreferences preferences;

	public AppPreferences(Context context) {
		if (null != context) {
			// Prefixing the file name with the device key gives each device key its own file;
			// MODE_PRIVATE limits it to this app.
			preferences = context.getSharedPreferences(
					DeviceInfo.getDeviceKey(context) + "_yaya_shared", Context.MODE_PRIVATE);
		}
	}

	/**
	 * 设置用户ID
	 * @param value
	 */
	public void setFenberixId(Long value) {
		// putLong takes a primitive long, so a null value is unboxed and throws before anything is
		// written; a nonzero id makes getQueryUserInfo and getUserHonourInfo build objects from
		// the other stored keys.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("fenberixId", value);
		editor.commit();
	}
	
	/**
	 * 首次注册
	 * @param value
	 */
	public void setFirstRegist(boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("firstregist", value);
		editor.commit();
		
	}
	
	/**
	 * 设置手机号
	 * @param value
	 */
	public void setPhone(String value){
		SharedPreferences.Editor editor = preferences.edit();
		// Shares the "phone" key with saveUserInfo, so a later profile save replaces this value
		// and saveUserInfo(null) clears it.
		editor.putString("phone", value);
		editor.commit();
	}
	
	//获取手机号
	public String getPhone(){
		String phone = "";
		// Gives "" when no phone has been stored.
		phone = preferences.getString("phone", "");
		return phone;
	}

	/**
	 * Copies each profile field into its own key, replacing a null field with the same default
	 * getQueryUserInfo uses (0, "", sex 1, online "0"), so a save followed by a read returns equal
	 * values.
	 */
	public void saveUserInfo(QueryUserInfo queryUserInfo) {
		SharedPreferences.Editor editor = preferences.edit();
		// A null user clears the stored profile; fenberixId 0 is what makes getQueryUserInfo and
		// getUserHonourInfo return null afterwards.
		if (queryUserInfo == null) {
			editor.putLong("fenberixId", 0L);
			editor.putString("nickname", "");
			editor.putInt("sex", 1);
			editor.putString("iconUrl", "");
			editor.putString("online", "0");
			editor.putLong("time", 0L);
			editor.putInt("roleId", 0);
			editor.putInt("level", 0);
			// The guild and family keys are written only in this branch; the non-null branch
			// leaves them unchanged.
			editor.putInt("guildUserLevel",0);
			editor.putString("guildHeadName","");
			editor.putString("guildRoleName","");
			editor.putString("phone","");
			editor.putString("guildName", "");
			editor.putInt("guildLevel", 0);
			editor.putInt("contribution",0);//贡献值
			editor.putString("auth", "0");
			editor.putString("realName", "");
			editor.putString("weixinName", "");
			editor.putString("sloganUrl", "");
			editor.putInt("sloganDuration", 0);
			editor.putString("comment", "");
			editor.putString("signature", "");
			editor.putString("star", "");
			editor.putString("birthday", "");
			editor.putString("hobby", "");
			editor.putInt("fansCount", 0);
			editor.putString("focus", "");
			editor.putString("vip", "");
			editor.putString("charm", "");
			editor.putString("wealth", "");
			editor.putString("familyName", "");
			editor.putInt("familyLevel", 0);
			editor.putInt("wealthLevel", 0);
			editor.putInt("hotValue", 0);
			editor.putInt("vipLevel", 0);
			editor.commit();
		} else {
			// Any exception from a getter jumps to the catch before commit, so none of the puts
			// from this call are saved.
			try {
				// Each ternary unboxes only a non-null wrapper; for example, a null id stores 0,
				// and getQueryUserInfo then returns null.
				editor.putLong("fenberixId",queryUserInfo.getFenberixId() == null ? 0: queryUserInfo.getFenberixId());
				editor.putString("nickname",queryUserInfo.getNickName() == null ? "": queryUserInfo.getNickName());
				editor.putInt("sex",queryUserInfo.getSex() == null ? 1: queryUserInfo.getSex());
				editor.putString("iconUrl",queryUserInfo.getIconUrl() == null ? "": queryUserInfo.getIconUrl());
				editor.putString("online",queryUserInfo.getOnline() == null ? "0": queryUserInfo.getOnline());
				editor.putLong("time",queryUserInfo.getTime() == null ? 0: queryUserInfo.getTime());
				editor.putInt("roleId",queryUserInfo.getRoleId() == null ? 0: queryUserInfo.getRoleId());
				editor.putInt("level",queryUserInfo.getLevel() == null ? 0: queryUserInfo.getLevel());
				editor.putString("phone", queryUserInfo.getPhone() == null ?"":queryUserInfo.getPhone());//手机号码
				editor.putInt("contribution", queryUserInfo.getContribution() == null ? 0: queryUserInfo.getContribution());//贡献值
				editor.putString("auth", queryUserInfo.getAuth() == null ? "": queryUserInfo.getAuth());
				editor.putString("realName",queryUserInfo.getRealName() == null ? "": queryUserInfo.getRealName());
				editor.putString("weixinName",queryUserInfo.getWeixinName() == null ? "": queryUserInfo.getWeixinName());
				editor.putString("sloganUrl",queryUserInfo.getSloganUrl() == null ? "": queryUserInfo.getSloganUrl());
				editor.putInt("sloganDuration",queryUserInfo.getSloganDuration() == null ? 0: queryUserInfo.getSloganDuration());
				editor.putString("comment",queryUserInfo.getComment() == null ? "": queryUserInfo.getComment());
				editor.putString("signature",queryUserInfo.getSignature() == null ? "": queryUserInfo.getSignature());
				editor.putString("star",queryUserInfo.getStar() == null ? "": queryUserInfo.getStar());
				editor.putString("birthday",queryUserInfo.getBirthday() == null ? "": queryUserInfo.getBirthday());
				editor.putString("hobby",queryUserInfo.getHobby() == null ? "": queryUserInfo.getHobby());
				editor.putInt("fansCount",queryUserInfo.getFansCount() == null ? 0: queryUserInfo.getFansCount());
				editor.putInt("wealthLevel",queryUserInfo.getWealthLevel() == null ? 0: queryUserInfo.getWealthLevel());
				editor.putString("focus",queryUserInfo.getFocus() == null ? "": queryUserInfo.getFocus());
				editor.putString("vip",queryUserInfo.getVip() == null? "": queryUserInfo.getVip());
				editor.putString("charm",queryUserInfo.getCharm() == null? "": queryUserInfo.getCharm());
				editor.putString("wealth",queryUserInfo.getWealth() == null? "": queryUserInfo.getWealth());
				editor.putInt("hotValue",queryUserInfo.getHotValue() == null? 0: queryUserInfo.getHotValue());
				 editor.putInt("vipLevel",queryUserInfo.getVipLevel() == null ? 0: queryUserInfo.getVipLevel());
				 editor.putString("bigIconUrl",queryUserInfo.getIconUrl() == null ? "": queryUserInfo.getBigIcon());//大头像
				 editor.putString("personalMedalIcon",queryUserInfo.getPersonalMedalIcon() == null ? "": queryUserInfo.getPersonalMedalIcon());//个人勋章
				 editor.putString("isNewUser",queryUserInfo.getIsNewUser() == null ? "0": queryUserInfo.getIsNewUser());
				// A single commit applies every put of this branch together.
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("preferences", "exception");
			}
		}

	}
	
	//获取用户ID
	public Long getFenberixId() {
		// Returns 0 when nothing is stored; that 0 is the no-user marker tested by
		// getQueryUserInfo and getUserHonourInfo.
		return preferences.getLong("fenberixId", 0);
	}
	
	//用户ID
	public Long getUserId() {
		return getFenberixId();
	}
	
	//用户昵称
	public String getNickname() {
		return preferences.getString("nickname", "");
	}
	
	public String getNickName() {
		return getNickname();
	}
	
	//获得财富等级
	public Integer getWealthLevel() {
		// Both saveUserInfo and saveUserHonourInfo write this key, so the value comes from
		// whichever ran last.
		return preferences.getInt("wealthLevel",0);
	}
	
	//获得荣誉信息
	public QueryUserHonourInfo getUserHonourInfo(){
		// Rebuilds the honour object from its keys; level, wealthLevel and vipLevel are the same
		// keys the profile uses.
		QueryUserHonourInfo userHonourInfo=new QueryUserHonourInfo();
		// A stored fenberixId of 0 means no user, and null is returned instead of an empty object.
		if (preferences.getLong("fenberixId", 0) == 0) {
			userHonourInfo = null;
		} else {
			userHonourInfo.setWealthIconUrl(preferences.getString("wealthIconUrl", ""));
			userHonourInfo.setWealthLevel(preferences.getInt("wealthLevel", 0));
			userHonourInfo.setCharmIconUrl(preferences.getString("charmIconUrl", ""));
			userHonourInfo.setCharmLevel(preferences.getInt("charmLevel", 0));
			userHonourInfo.setChairCharmIconUrl(preferences.getString("chairCharmIconUrl", ""));
			userHonourInfo.setChairCharmLevel(preferences.getInt("chairCharmLevel", 0));
			userHonourInfo.setLevel(preferences.getInt("level", 0));
			userHonourInfo.setLevelIconUrl(preferences.getString("levelIconUrl", ""));
			userHonourInfo.setVipIconUrl(preferences.getString("vipIconUrl", ""));
			userHonourInfo.setVipLevel(preferences.getInt("vipLevel", 0));
		}
		return userHonourInfo;
	}
	
	/**
	 * Writes only honour keys and never fenberixId, so even the null branch leaves
	 * getUserHonourInfo returning an object, now with zero levels and empty icon URLs.
	 */
	public void saveUserHonourInfo(QueryUserHonourInfo queryUserHonourInfo) {
		SharedPreferences.Editor editor = preferences.edit();
		// The null branch also sets level, wealthLevel and vipLevel to 0, which getQueryUserInfo
		// then reports as well.
		if (queryUserHonourInfo == null) {
			editor.putString("wealthIconUrl", "");
			editor.putInt("wealthLevel", 0);
			editor.putString("charmIconUrl", "");
			editor.putInt("charmLevel", 0);
			editor.putString("chairCharmIconUrl", "");
			editor.putInt("chairCharmLevel", 0);
			editor.putInt("level", 0);
			editor.putString("levelIconUrl", "");
			editor.putString("vipIconUrl", "");
			editor.putInt("vipLevel", 0);
			editor.commit();
		} else {
			try {
				editor.putString("wealthIconUrl",queryUserHonourInfo.getWealthIconUrl() == null ? "": queryUserHonourInfo.getWealthIconUrl());
				// Unlike the URL fields, the levels go straight to putInt; any exception is caught
				// below and the whole save is skipped.
				editor.putInt("wealthLevel",queryUserHonourInfo.getWealthLevel());
				editor.putString("charmIconUrl",queryUserHonourInfo.getCharmIconUrl() == null ? "": queryUserHonourInfo.getCharmIconUrl());
				editor.putInt("charmLevel",queryUserHonourInfo.getCharmLevel());
				editor.putString("chairCharmIconUrl",queryUserHonourInfo.getChairCharmIconUrl() == null ? "": queryUserHonourInfo.getChairCharmIconUrl());
				editor.putInt("chairCharmLevel",queryUserHonourInfo.getChairCharmLevel());
				editor.putInt("level",queryUserHonourInfo.getLevel());
				editor.putString("levelIconUrl", queryUserHonourInfo.getLevelIconUrl() == null ?"":queryUserHonourInfo.getLevelIconUrl());
				editor.putString("vipIconUrl", queryUserHonourInfo.getVipIconUrl() == null ?"":queryUserHonourInfo.getVipIconUrl());
				editor.putInt("vipLevel", queryUserHonourInfo.getVipLevel());
				editor.commit();
			} catch (Exception e) {
				// Nothing is committed after an exception, so the previous honour values remain.
				e.printStackTrace();
			}
		}

	}
	

	// 获取用户信息
	public QueryUserInfo getQueryUserInfo() {
		QueryUserInfo userInfo;
		// Allocated up front but replaced by null when no user id is stored.
		userInfo = new QueryUserInfo();
		// Only a nonzero fenberixId counts as a stored user; every other field falls back to its
		// default when absent.
		if (preferences.getLong("fenberixId", 0) == 0) {
			userInfo = null;
		} else {
			userInfo.setFenberixId(preferences.getLong("fenberixId", 0));
			userInfo.setNickName(preferences.getString("nickname", ""));
			// sex is stored as an int and narrowed to byte on read; the default 1 matches the
			// value saveUserInfo writes for a missing sex.
			userInfo.setSex((byte) preferences.getInt("sex", 1));
			userInfo.setIconUrl(preferences.getString("iconUrl", ""));
			userInfo.setOnline(preferences.getString("online", "0"));
			userInfo.setTime(preferences.getLong("time", 0));
			userInfo.setRoleId(preferences.getInt("roleId", 0));
			userInfo.setLevel(preferences.getInt("level", 0));
			userInfo.setPhone(preferences.getString("phone",""));
			userInfo.setContribution(preferences.getInt("contribution",0));
			userInfo.setAuth(preferences.getString("auth", ""));
			userInfo.setRealName(preferences.getString("realName",""));
			userInfo.setWeixinName(preferences.getString("weixinName", ""));
			userInfo.setSloganUrl(preferences.getString("sloganUrl", ""));
			userInfo.setSloganDuration(preferences.getInt("sloganDuration", 0));
			userInfo.setComment(preferences.getString("comment", ""));
			userInfo.setSignature(preferences.getString("signature", ""));
			userInfo.setStar(preferences.getString("star", ""));
			userInfo.setBirthday(preferences.getString("birthday", ""));
			userInfo.setHobby(preferences.getString("hobby", ""));
			userInfo.setFansCount(preferences.getInt("fansCount", 0));
			userInfo.setWealthLevel(preferences.getInt("wealthLevel", 0));
			userInfo.setFocus(preferences.getString("focus", ""));
			userInfo.setVip(preferences.getString("vip", ""));
			userInfo.setCharm(preferences.getString("charm", ""));
			userInfo.setWealth(preferences.getString("wealth", ""));
			userInfo.setHotValue(preferences.getInt("hotValue",0));
			userInfo.setVipLevel(preferences.getInt("vipLevel", 0));
			// The big icon is read from the "bigIconUrl" key that saveUserInfo writes.
			userInfo.setBigIcon(preferences.getString("bigIconUrl", ""));
			userInfo.setPersonalMedalIcon(preferences.getString("personalMedalIcon", ""));
			userInfo.setIsNewUser(preferences.getString("isNewUser","0"));
		}
		return userInfo;
	}

	// 当前登录用户信息，未登录时为null
	public QueryUserInfo getUserInfo() {
		// Gives null when no user is stored, like the other aliases below.
		return getQueryUserInfo();
	}

	public QueryUserInfo getCurrentUser() {
		return getQueryUserInfo();
	}

	public QueryUserInfo getCurrentUserInfo() {
		return getQueryUserInfo();
	}

	public QueryUserInfo getUser() {
		return getQueryUserInfo();
	}

	/**
	 * 设置是否已登录
	 */
	public void setLoggedIn(boolean loggedIn) {
		SharedPreferences.Editor editor = preferences.edit();
		// getQueryUserInfo does not read this flag; it decides presence from fenberixId alone.
		editor.putBoolean("isLoggedIn", loggedIn);
		editor.commit();
	}

	// 保存第三方登录信息
	public void saveThirdToken(ThirdTokenInfo third) {
		// A null token stores third_id 0 so getThirdToken returns null; the null branch does not
		// write third_t or third_name, and both branches share the commit at the end.
		SharedPreferences.Editor editor = preferences.edit();
		if (null == third) {
			editor.putLong("third_id", 0L);
			editor.putString("u_id", "");
			editor.putString("open_id", "");
			editor.putString("access_token", "");
		} else {
			// An id of 0 stored here also makes getThirdToken return null.
			editor.putLong("third_id", third.getFenberixId());
			editor.putString("u_id", third.getUid());
			editor.putString("open_id", third.getOpenid());
			editor.putString("access_token", third.getAccessToken());
			editor.putString("third_t", third.getT());
			// 记录登录类型
			editor.putString("third_name", third.getThrid_name());
		}
		editor.commit();
	}
	
	// 获取第三方登录信息
	public ThirdTokenInfo getThirdToken() {
		ThirdTokenInfo third = new ThirdTokenInfo();
		third.setFenberixId(preferences.getLong("third_id", 0));
		// The other fields are read only when a nonzero id was found.
		if (third.getFenberixId() == 0) {
			third = null;
		} else {
			third.setUid(preferences.getString("u_id", ""));
			third.setOpenid(preferences.getString("open_id", ""));
			third.setAccessToken(preferences.getString("access_token", ""));
			third.setT(preferences.getString("third_t", ""));
			third.setThrid_name(preferences.getString("third_name", ""));
		}
		return third;
	}

	/**
	 * 是否是第一次启动APP
	 */
	public boolean isFirstStart() {
		// Defaults to true, so a fresh install reports a first start; the key must match the one
		// markNotFirstStart writes.
		return preferences.getBoolean("isFristStart", true);
	}

	/**
	 * 不是第一次启动APP
	 */
	public void markNotFirstStart() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFristStart", false);
		editor.commit();
	}

	/**
	 * 设置是否是第一次登陆
	 * @param flag true是，false否
	 */
	public void setFirstLogin(boolean flag) {
		SharedPreferences.Editor editor = preferences.edit();
		// Writes the "isFristLogin" key, spelled as it stands here.
		editor.putBoolean("isFristLogin", flag);
		editor.commit();
	}

	/**
	 * 设置是否第一次上传游戏
	 * @param flag true是，false否
	 */
	public void setFirstUploadGame(boolean flag) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFristUploadGame", flag);
		editor.commit();
	}
	
	/**
	 * 接收图片开关是否开启
	 * @return true 开启，false 关闭
	 */
	public boolean isReceiveImage() {
		// Defaults to true, so receiving images is on until setReceiveImage(false) is called.
		return preferences.getBoolean("isReceiveImage", true);
	}
	
	/**
	 * 设置接收图片开关
	 * @param isOpen true 开启，false 关闭
	 */
	public void setReceiveImage(boolean isOpen) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isReceiveImage", isOpen);
		editor.commit();
	}
	
	/**
	 * 切换到后台是否开启悬浮图标显示
	 * @return true 开启，false 关闭
	 */
	public boolean isOpenFloat() {
		// Defaults to true until setOpenFloat stores a value.
		return preferences.getBoolean("isOpenFloat", true);
	}
	
	/**
	 * 设置切换到后台是否开启悬浮图标显示
	 * @param isOpen true 开启，false 关闭
	 */
	public void setOpenFloat(boolean isOpen) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isOpenFloat", isOpen);
		editor.commit();
	}
	
	/**
	 * 消息提示是否震动
	 * @return  true 开启，false 关闭
	 */
	public boolean isShake() {
		// Defaults to true until setShake stores a value.
		return preferences.getBoolean("isShake", true);
	}
	
	/**
	 * 设置消息提示是否震动
	 * @param isOpen true 开启，false 关闭
	 */
	public void setShake(boolean isOpen) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isShake", isOpen);
		editor.commit();
	}
	
	
	/**
	 * 消息提示是否响铃
	 * @return  true 开启，false 关闭
	 */
	public boolean isTones() {
		// Defaults to true until setTones stores a value.
		return preferences.getBoolean("isTones", true);
	}
	
	/**
	 * 设置消息提示是否响铃
	 * @param isOpen true 开启，false 关闭
	 */
	public void setTones(boolean isOpen) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isTones", isOpen);
		editor.commit();
	}

	/**
	 * 获取文件上传地址
	 * return 文件地址
	 */
	public String getUploadFileUrl(){
		return preferences.getString("upload_file_url", "");
	}
	
	/**
	 * 设置文件上传地址
	 * @param url 文件地址
	 */
	public void setUploadFileUrl(String url){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("upload_file_url", "http://" + url);
		editor.commit();
	}
	
	/**
	 * 设置nginx服务器地址
	 * @param nginx_url nginx服务器地址
	 */
	public void setNginxServerUrl(String nginx_url){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("nginx_server_url", "http://" + nginx_url + "/app?m=LB");
		editor.commit();
	}
	
	/**
	 * 保存CDN服务器地址
	 * @param dns
	 */
	public void saveDnsConfig(DnsJson dns){
		// dns itself must be non-null; only the first element of each array is saved, and a null
		// or empty array leaves the earlier value in place.
		SharedPreferences.Editor editor = preferences.edit();
		if (null != dns.getCdn_down() && dns.getCdn_down().length > 0) {
			editor.putString("dns_down", dns.getCdn_down()[0]);
		}
		if (null != dns.getCdn_up() && dns.getCdn_up().length > 0) {
			editor.putString("dns_up", dns.getCdn_up()[0]);
		}
		if (null != dns.getCdn_key() && dns.getCdn_key().length > 0) {
			editor.putString("dns_key", dns.getCdn_key()[0]);
		}
		editor.commit();
	}
	
	/**
	 * 获取CDN服务器地址
	 * @return 
	 */
	public StringTriple getDnsConfig(){
		// Packs the values as first = down, second = key, third = up; any value never saved comes
		// back as "".
		StringTriple triple = new StringTriple();
		triple.setFirst(preferences.getString("dns_down", ""));
		triple.setSecond(preferences.getString("dns_key", ""));
		triple.setThird(preferences.getString("dns_up", ""));
		return triple;
	}
	
	
	/**
	 * 获取nginx服务器地址
	 * @return nginx服务器地址
	 */
	public String getNginxServerUrl(){
		return preferences.getString("nginx_server_url", "");
	}
	
	/**
	 * 获得跳转标志
	 */
	public int getActivityJumpTag(){
		// -1 means no tag has been set.
		return preferences.getInt("ActivityJumpTag",-1);
	}
	
	/**
	 * 设置跳转标志
	 */
	public void setActivityJumpTag(int tag){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("ActivityJumpTag", tag);
		editor.commit();
	}
	
	public void setOutTradeNo(String outTradeNo) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("out_trade_no", outTradeNo);
		editor.commit();
	}
	
	public String getWealth(){
		// Reads the "wealth" string that saveUserInfo writes.
		return preferences.getString("wealth", "");
		
	}

	public void setSelectGiftPosition(int tag) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("select_gift_position", tag);
		editor.commit();
	}
	
	public int getSelectGiftPosition(){
		// Defaults to 0 before any position is saved.
		return preferences.getInt("select_gift_position",0);
	}
	
	/**
	 * 保存游客账号信息
	 * @param fenberixId
	 * @param password
	 */
	public void saveGuestAccount(Long fenberixId, String password) {
		SharedPreferences.Editor editor = preferences.edit();
		// The guest id uses its own key, apart from fenberixId; a null id is unboxed by putLong
		// and throws before commit.
		editor.putLong("guest_yunvaid", fenberixId);
		editor.putString("guest_password", password);
		editor.commit();

	}

	/**
	 * 获取游客账号信息
	 * @return
	 */
	public IdNamePair getGuestAccount() {
		Long fenberixId = preferences.getLong("guest_yunvaid", 0);
		String password = preferences.getString("guest_password", "");
		// A pair is returned only when both the id is nonzero and TextUtil.isNotBlank accepts the
		// password; for example, id 42 with password "" gives null.
		if (0 != fenberixId && TextUtil.isNotBlank(password)) {
			return new IdNamePair(fenberixId,password);
		}
		return null;
	}

	/**
	 * 是否已经清理过缓存
	 * @return
	 */
	public boolean isDelCache() {
		// Defaults to false, so a cache clean counts as not done yet.
		return preferences.getBoolean("isDelCache", false);
	}
	
	/**
	 * 标记现在缓存的删除情况
	 */
	public void setDelCache(boolean isDelCache) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isDelCache", isDelCache);
		editor.commit();
	}
	
	/**
	 * 判断是否为首次加载主界面
	 * @return
	 */
	public boolean isFirstMain() {
		// Defaults to false, unlike isFirstStart, which defaults to true.
		return preferences.getBoolean("isFirstMain", false);
	}
	
	/**
	 * 设置是否为首次加载主界面
	 */
	public void setFirstMain(boolean isMain) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFirstMain", isMain);
		editor.commit();
	}
	
}
