/*
 * Builds and sends the app's profile, follow, fan, gift and item requests. Each public sender
 * fills a request packet and encodes it with TlvUtil against YayaService.tlvStore into the data of
 * a ProxyEsbReq wrapper. It then stamps the wrapper with the packet's message and module codes, a
 * uuid and a header built from a time read before encoding, and posts it on the default EventBus.
 * The profile and follow senders register a timeout for the uuid with an empty response object,
 * while the query and gift senders instead tag the wrapper with the codes of their expected
 * response class. buyGift and buyTqGift gather gift, user and device values and hand them to
 * userGiveGiftReq.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserReq;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetail;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncResp;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * Holds only static senders and one constant, so there is no instance state to set up; each call
 * is independent and builds its own request and wrapper.
 */
public class GirlLogic {
	
	private static final String TAG = "GirlLogic";
	
	/**
	 * Sends only the fenberix id and auth fields of SetUserInfoGirlReq. Every field not set here goes
	 * out in whatever default state the request object holds.
	 */
	public static void setUserAuth(Long fenberixId, String auth) {
		// 准备请求报文
		SetUserInfoGirlReq req = new SetUserInfoGirlReq();
		req.setFenberixId(fenberixId);
		req.setAuth(auth);

		// The time is read once, before encoding, and later passed to buildHeader, so the header
		// carries the moment the request was prepared rather than the moment it is posted.
		long time = TimeProvider.getTime();
		// The uuid is kept in a local because it is needed twice: on the wrapper and as the key
		// handed to TimeoutManager.
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		// The wrapper copies the packet's msgCode and moudleId as longs; buildHeader later reads
		// them back from the wrapper through TlvUtil, so these setters must run before the header
		// is built.
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		proxyEsbReq.setUuid(uuid);
		try {
			// If encoding throws, the stack trace is printed and the method carries on, so the
			// wrapper is still timed and posted without data set by this call.
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registers the uuid with an empty SetUserInfoGirlResp before the wrapper is posted; this
		// sender sets no return message code or module tag on the wrapper.
		TimeoutManager.onSendTimeout(uuid, new SetUserInfoGirlResp());

		// Module id and message code come from the wrapper itself, so the header matches the
		// values set just after construction.
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		// Delivery is handed to subscribers of the default EventBus; the method returns nothing
		// and reports no failure to its caller.
		EventBus.getDefault().post(proxyEsbReq);
	}
	
	/**
	 * Follows or unfollows toFenberixId. The focus string goes out unchanged, and no timeout is
	 * registered against FocusUserResp's uuid.
	 */
	public static void focusUserReq(Long fenberixId, Long toFenberixId, String focus) {
		// 准备请求报文
		FocusUserReq req = new FocusUserReq();
		req.setFenberixId(fenberixId);
		req.setToFenberixId(toFenberixId);
		req.setFocus(focus);

		Log.d(TAG, "focusUserReq:" + req);
		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A timeout is registered under this call's uuid with an empty FocusUserResp, the same
		// scheme the profile setters use.
		TimeoutManager.onSendTimeout(uuid, new FocusUserResp());

		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}	

	/**
	 * Requests one page of the fan list; userPage and userPageSize are copied without any range
	 * check here.
	 */
	public static void queryFansReq(Long fenberixId, Long authFenberixId, int userPage, int userPageSize) {
		// 准备请求报文
		QueryFansReq req = new QueryFansReq();
		req.setFenberixId(fenberixId);
		req.setAuthFenberixId(authFenberixId);
		req.setUserPage(userPage);
		req.setUserPageSize(userPageSize);

		Log.d(TAG, "queryFansReq:" + req);
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		// The uuid is generated inline and not kept, because this sender registers no timeout that
		// would need it.
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Instead of a timeout, the wrapper is told which reply to expect: the message code and
		// module id are read from the QueryFansResp class, not from an instance.
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryFansResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryFansResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}	
	
	/**
	 * Asks for one page of gift activity for fenberixId, with operator and goodsType passed
	 * through as given.
	 */
	public static void queryUserGiftReq(Long fenberixId, Long operator, int page, int count, String goodsType) {
		// 准备请求报文
		QueryUserGiftDyncReq req = new QueryUserGiftDyncReq();
		req.setFenberixId(fenberixId);
		req.setOperator(operator);
		req.setPage(page);
		req.setCount(count);		
		req.setGoodsType(goodsType);

		Log.d(TAG, "QueryUserGiftDyncReq:" + req);
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		// This packet exposes moduleId, where most other girl packets here use moudleId; each
		// sender reads the field its own packet declares.
		proxyEsbReq.setModuleid((long) req.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		// Logged before setData and setHeader, so the printed wrapper does not yet hold the
		// encoded body or header.
		Log.d(TAG, "proxyEsbReq = " + proxyEsbReq);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The expected reply is identified by the codes of QueryUserGiftDyncResp.
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryUserGiftDyncResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryUserGiftDyncResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}		
	
	/**
	 * Updates only the icon fields of the profile, using the same SetUserInfoGirlReq and timeout
	 * scheme as setUserAuth.
	 */
	public static void setUserIcon(Long fenberixId, String iconUrl, String bigIcon) {
		// 准备请求报文
		SetUserInfoGirlReq req = new SetUserInfoGirlReq();
		req.setFenberixId(fenberixId);
		req.setIconUrl(iconUrl);
		req.setBigIcon(bigIcon);

		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Same timeout response type as the other profile setters, so a timeout for any of them
		// yields an empty SetUserInfoGirlResp.
		TimeoutManager.onSendTimeout(uuid, new SetUserInfoGirlResp());

		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}	
	
	/**
	 * Sends the full editable profile in one SetUserInfoGirlReq; every argument is set as given,
	 * nulls included, and how a null field is encoded is left to TlvUtil.
	 */
	public static void setUserInfoReq(Long fenberixId, String nickname, 
			Byte sex, String iconUrl,
			String realName, String weixinName, String sloganUrl,
			Integer sloganDuration, String comment,
			String auth, String phone, String signature,
			String hobby) {
		// 准备请求报文
		SetUserInfoGirlReq req = new SetUserInfoGirlReq();
		req.setFenberixId(fenberixId);
		req.setNickname(nickname);
		req.setSex(sex);
		req.setIconUrl(iconUrl);
		req.setRealName(realName);
		req.setWeixinName(weixinName);
		req.setSloganUrl(sloganUrl);
		req.setSloganDuration(sloganDuration);
		req.setComment(comment);
		req.setAuth(auth);
		req.setPhone(phone);
		req.setSignature(signature);
		req.setHobby(hobby);
		
		Log.d(TAG, "完善用户信息:" + req);
		
		long time = TimeProvider.getTime();
		String uuid = UuidUtil.generateUuid();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registered before the header is built and the wrapper posted, like the other profile
		// setters.
		TimeoutManager.onSendTimeout(uuid, new SetUserInfoGirlResp());

		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}
	
	/**
	 * Lists items of itemType and barType for one page; OS type and app id come from DeviceInfo
	 * rather than from the caller.
	 */
	public static void queryItemsReq(String itemType,String barType, int itemPage, int itemPageSize) {
		// 准备请求报文

		QueryItemsReq req = new QueryItemsReq();
		req.setOsType(DeviceInfo.getOsType());
		req.setAppId(DeviceInfo.getAppId());
		req.setItemType(itemType);
		req.setBarType(barType);
		req.setItemPage(itemPage);
		req.setItemPageSize(itemPageSize);
		
		Log.d(TAG, "queryItemsReq:" + req);
		
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		Log.d(TAG, "proxyEsbReq = " + proxyEsbReq);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reply codes are taken from QueryItemsResp, the same as in the overload below.
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryItemsResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryItemsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}
	
	/**
	 * Same as the four-argument queryItemsReq except that the caller supplies the uuid, so the
	 * caller knows which uuid the wrapper carries; nothing here checks that it is unique or
	 * non-null.
	 */
	public static void queryItemsReq(String itemType,String barType, int itemPage, int itemPageSize, String uuid) {
		// 准备请求报文

		QueryItemsReq req = new QueryItemsReq();
		req.setOsType(DeviceInfo.getOsType());
		req.setAppId(DeviceInfo.getAppId());
		req.setItemType(itemType);
		req.setBarType(barType);
		req.setItemPage(itemPage);
		req.setItemPageSize(itemPageSize);
		
		Log.d(TAG, "queryItemsReq:" + req);
		
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		// The caller's uuid is used as given instead of generating one.
		proxyEsbReq.setUuid(uuid);
		Log.d(TAG, "proxyEsbReq = " + proxyEsbReq);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryItemsResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryItemsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}	
	
	/**
	 * Copies every argument one-to-one onto a UserGiveGiftReq and sends it with return codes for
	 * UserGiveGiftResp; it reads no device info itself, so buyGift and buyTqGift are where those
	 * values are gathered.
	 */
	public static void userGiveGiftReq(Long fenberixId, Long recevierFenberixId,
			String goodsId, String goodsName, String goodsVersion,
			String goodsType, Integer goodsPrice, Integer goodsItems,
			String goodsSign, String remark, String channelId,
			String sourceId, String appId, String appName,
			String appVersion, String imsi, String imei,
			String mac, String payPassword, String factory,
			String model, Long roomId, String chatMsg,
			String chatPicUrl, String cartoonType,
			String cartoonUrl, String voiceUrl, String osType,
			String nickname, String recevierNickname, String iconUrl,
			Byte sex, String star, String giftPicUrl,
			String giftCurrencyType, String currenty, Integer charmValue,
			String noticeType, String wishType, String giftAllNotice,
			Integer day, Integer times, String charmValueSwitch,
			String requestType, String ext, String yayaExt,
			String buyCondition, String extOne) {
		// 准备请求报文

		UserGiveGiftReq req = new UserGiveGiftReq();
		req.setFenberixId(fenberixId);
		req.setRecevierFenberixId(recevierFenberixId);
		req.setGoodsId(goodsId);
		req.setGoodsName(goodsName);
		req.setGoodsVersion(goodsVersion);
		req.setGoodsType(goodsType);
		req.setGoodsPrice(goodsPrice);
		req.setGoodsItems(goodsItems);
		req.setGoodsSign(goodsSign);
		req.setRemark(remark);
		req.setChannelId(channelId);
		req.setSourceId(sourceId);		// 媒体渠道ID
		req.setAppId(appId);
		req.setAppName(appName);
		req.setAppVersion(appVersion);
		req.setImsi(imsi);
		req.setImei(imei);
		req.setMac(mac);
		// payPassword is carried in the request; the request itself is not logged below.
		req.setPayPassword(payPassword);
		req.setFactory(factory);
		req.setModel(model);
		req.setRoomId(roomId);			// 服务器ID	
		req.setChatMsg(chatMsg);		//关联的文字
		req.setChatPicUrl(chatPicUrl);		//关联的图片URL
		req.setCartoonType(cartoonType);		//动画类型
		req.setCartoonUrl(cartoonUrl);		//动画url
		req.setVoiceUrl(voiceUrl);		//关联的语音URL
		req.setOsType(osType);
		req.setNickname(nickname);		//昵称
		req.setRecevierNickname(recevierNickname);		//赠送昵称
		req.setIconUrl(iconUrl);		//头像
		req.setSex(sex);		//性别
		req.setStar(star);		//座驾的	
		req.setGiftPicUrl(giftPicUrl);	//礼物url
		req.setGiftCurrencyType(giftCurrencyType);	//礼物的货币类型
		req.setCurrenty(currenty);		//货币类型
		req.setCharmValue(charmValue);	//魅力值
		req.setNoticeType(noticeType);	//公告类型
		req.setWishType(wishType);	//心愿的类型
		req.setGiftAllNotice(giftAllNotice);	
		req.setDay(day);	
		req.setTimes(times);	
		req.setCharmValueSwitch(charmValueSwitch);	
		req.setRequestType(requestType);	
		req.setExt(ext);	
		req.setYayaExt(yayaExt);	
		req.setBuyCondition(buyCondition);	
		req.setExtOne(extOne);	
		
		// This log line prints only the gift id and item count of the gift request.
		Log.d(TAG, "userGiveGiftReq: goodsId=" + goodsId + ", goodsItems=" + goodsItems);
		
		// Read after the packet is filled and before the wrapper is built, so the header time
		// reflects preparation, not posting.
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		// Reads the moduleId field that UserGiveGiftReq declares.
		proxyEsbReq.setModuleid((long) req.moduleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		// Printed before setData, so the logged wrapper holds no encoded body yet.
		Log.d(TAG, "proxyEsbReq = " + proxyEsbReq);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// No timeout is registered for this gift request; only the expected reply codes of
		// UserGiveGiftResp are set.
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(UserGiveGiftResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(UserGiveGiftResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}	
	
	/**
	 * Argument order is page, page size, then fenberix id, which differs from the other query methods
	 * in this file.
	 */
	public static void queryGiftRecordReq(Integer recordPage, Integer recordPageSize, Long fenberixId) {
		// 准备请求报文
		QueryGiftRecordReq req = new QueryGiftRecordReq();
		// Boxed Integer page arguments allow null, which is passed on unchanged.
		req.setRecordPage(recordPage);
		req.setRecordPageSize(recordPageSize);
		req.setFenberixId(fenberixId);
		
		Log.d(TAG, "queryGiftRecordReq:" + req);
		
		long time = TimeProvider.getTime();

		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long) req.msgCode);
		proxyEsbReq.setModuleid((long) req.moudleId);
		proxyEsbReq.setUuid(UuidUtil.generateUuid());
		Log.d(TAG, "proxyEsbReq = " + proxyEsbReq);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reply codes come from QueryGiftRecordResp.
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGiftRecordResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGiftRecordResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));

		EventBus.getDefault().post(proxyEsbReq);
	}	
	
	/**
	 * 购买礼物
	 * @param giftInfo
	 * @param context
	 * @param queryUserInfo
	 * @param recevierFenberixId
	 * @param goodsItems
	 * @param recevierNickname
	 */
	public static void buyGift(GiftInfo giftInfo, Context context, QueryUserInfo queryUserInfo, Long recevierFenberixId, Integer goodsItems, String recevierNickname) {
		// Delegates with a null roomId, so the room field of the gift request stays null.
		buyGift(giftInfo, context, queryUserInfo, recevierFenberixId, goodsItems, recevierNickname, null);
	}
	
	/**
	 * 购买礼物
	 * @param giftInfo
	 * @param context
	 * @param queryUserInfo
	 * @param recevierFenberixId
	 * @param goodsItems
	 * @param recevierNickname
	 * @param roomId
	 */
	public static void buyGift(GiftInfo giftInfo, Context context, QueryUserInfo queryUserInfo, Long recevierFenberixId, Integer goodsItems, String recevierNickname, Long roomId) {
		// Throws NullPointerException before anything is sent if giftInfo, context or
		// queryUserInfo is null or if giftInfo's id or version id is null, since those are
		// dereferenced while building the argument list. The gift's currency type fills both the
		// gift currency and currency fields, getBuyRequest feeds buyCondition, and the caller's
		// roomId is passed through unchanged.
		GirlLogic.userGiveGiftReq(queryUserInfo.getFenberixId(), 
				recevierFenberixId, 
				giftInfo.getId().toString(),
				giftInfo.getName(), 
				giftInfo.getVersionId().toString(), 
				giftInfo.getType(),
				giftInfo.getPrice(), 
				goodsItems, 
				giftInfo.getCheckCode(), 
				giftInfo.getDescribe(), 
				
				DeviceInfo.getChannelId(context), 
				null,		// 媒体渠道ID
						
				DeviceInfo.getAppId(), 
				context.getString(R.string.app_name), 
				DeviceInfo.getAppVersion(context), 

				DeviceInfo.getImsi(context), 
				DeviceInfo.getImsi(context),				// imei
				DeviceInfo.getMac(context), 
				null, // payPassword
				
				DeviceInfo.getFactory(), 
				DeviceInfo.getModel(),
				roomId,		// roomId,服务器id
				
				giftInfo.getChatMsg(), 
				giftInfo.getChatPicUrl(), 
				null, // cartoonType
				giftInfo.getCartoonUrl(), 
				giftInfo.getVoiceUrl(), 
				
				DeviceInfo.getOsType(),
				queryUserInfo.getNickName(),
				recevierNickname,
				queryUserInfo.getIconUrl(), 
				queryUserInfo.getSex(),		// sex
				queryUserInfo.getStar(),	// 座驾
				
				giftInfo.getIconUrl(), 
				giftInfo.getCurrencyType(), 
				giftInfo.getCurrencyType(), 
				giftInfo.getCharmValue(), 
				giftInfo.getNoticeType(), 
				giftInfo.getWishType(), 
				
				null,				// giftAllNotice
				null,				// day
				null,				// times
				
				giftInfo.getCharmValueSwitch(), 
				null,				// requestType
				giftInfo.getExt(), 
				null,				// yayaExt
				giftInfo.getBuyRequest(), 
				null
			);
	}
	
	/**
	 * 购买天启特殊礼物
	 * @param giftInfo
	 * @param context
	 * @param queryUserInfo
	 * @param recevierFenberixId
	 * @param goodsItems
	 * @param recevierNickname
	 */
	public static void buyTqGift(QueryItemDetail giftInfo, Context context, QueryUserInfo queryUserInfo, Long recevierFenberixId, Integer goodsItems, String recevierNickname) {
		// Same field mapping as buyGift except that roomId is always null and the item's valid
		// time fills the day field; giftInfo, context, queryUserInfo and the item's id and version
		// id must be non-null or the call throws before anything is sent.
		GirlLogic.userGiveGiftReq(queryUserInfo.getFenberixId(), 
				recevierFenberixId, 
				giftInfo.getId().toString(),
				giftInfo.getName(), 
				giftInfo.getVersionId().toString(), 
				giftInfo.getType(),
				giftInfo.getPrice(), 
				goodsItems, 
				giftInfo.getCheckCode(), 
				giftInfo.getDescribe(), 
				
				DeviceInfo.getChannelId(context), 
				null,		// 媒体渠道ID
						
				DeviceInfo.getAppId(), 
				context.getString(R.string.app_name), 
				DeviceInfo.getAppVersion(context), 

				DeviceInfo.getImsi(context), 
				DeviceInfo.getImsi(context),				// imei
				DeviceInfo.getMac(context), 
				null, // payPassword
				
				DeviceInfo.getFactory(), 
				DeviceInfo.getModel(),
				null,		// roomId,服务器id
				
				giftInfo.getChatMsg(),
				giftInfo.getChatPicUrl(), 
				null,		// cartoonType
				
				giftInfo.getCartoonUrl(), 
				giftInfo.getVoiceUrl(), 
				
				DeviceInfo.getOsType(),
				queryUserInfo.getNickName(),
				recevierNickname,
				queryUserInfo.getIconUrl(), 
				queryUserInfo.getSex(),		// sex
				queryUserInfo.getStar(),	// 座驾
				
				giftInfo.getIconUrl(), 
				giftInfo.getCurrencyType(), 
				giftInfo.getCurrencyType(), 
				giftInfo.getCharmValue(), 
				giftInfo.getNoticeType(), 
				giftInfo.getWishType(), 
				
				null,					// giftAllNotice
				giftInfo.getValidTime(),// day
				null,					// times
				
				giftInfo.getCharmValueSwitch(), 
				null,					// requestType
				giftInfo.getExt(), 
				null,					// yayaExt
				giftInfo.getBuyRequest(), 
				null
			);
	}

	
}
