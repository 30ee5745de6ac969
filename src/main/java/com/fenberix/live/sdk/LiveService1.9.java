package com.fenberix.live.sdk;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.fenberix.audio.AudioRecordService;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.utils.ExceptionUtil;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.network.protocol.packet.access.QueryVideoResolutionResp;
import com.fenberix.network.protocol.packet.avtran.ClientUpVideoReq;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorResp;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.wealth.Medal;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthResp;
import com.fenberix.sdk.actual.logic.codec.AVEncoder;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LbLogic;
import com.fenberix.yaya.logic.PwJfLogic;
import com.fenberix.yaya.logic.PwPropLogic;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetail;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.UploadVideoData;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalResp;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.ui.room.live.CameraView;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.UuidUtil;
import com.base.android.util.log.Logger;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LiveService1 {

	private Context context;

	private String GIFT_UUID;
	private List<PlayGiftInfo> firstCachLbInfos;
	private CodecListener codecListener;

	private boolean isInitAVEncoder;
	private int liveVideoWidth;
	private int liveVideoHeight;

	public static String TQ_HAS_DETAIL_UUID;
	public static String TQ_HAS_UUID;

	private AudioRecordService audioRecordService;

	private int offset;

	private boolean isChangeLiveSize;
	public static long startLiveTime;

	boolean isStartLive;

	public void queryLbInfosReq() {

		// A new paging chain starts only when no chain is in progress; while offset > 0 a call
		// here does nothing.
		if (offset <= 0) {

			firstCachLbInfos.clear();

			// A new uuid per request makes replies to any earlier request fail the uuid check in
			// onQueryGameGiftsRespAsync.
			GIFT_UUID = UuidUtil.generateUuid();

			if (FenberixLive1.userInfo != null) {
				LbLogic.queryGameGift(FenberixLive1.userInfo.getFenberixId(), FenberixLive1.currentRoomId, offset, 2, "2", "1", GIFT_UUID);
			}

		}
	}

	/**
	 * 乐播礼物信息异步返回
	 * 
	 * @param resp
	 */
	public void onQueryGameGiftsRespAsync(QueryGameGiftsResp resp) {

		// Runs only when GIFT_UUID matches the response uuid, so replies to an older paging chain
		// are dropped. resp is dereferenced here before the null test on the next line, so a null
		// resp throws here.
		if (resp.getResultCode().equals(AppConstants.CODE_SUCCESS) && GIFT_UUID.equals(resp.getUuid())) {

			if (resp != null && (AppConstants.CODE_SUCCESS.equals(resp.getResult()))) {

				List<QueryGiftInfo> queryGiftInfos = resp.getQueryGiftInfos();

				if (queryGiftInfos != null) {

					// With a page size of 2, a page of exactly 1 item is a short final page: the
					// cache plus this page replaces PwPropLogic.lbGiftInfos and paging resets to
					// offset 0.
					if (queryGiftInfos.size() > 0 && queryGiftInfos.size() < 2) {

						List<PlayGiftInfo> pwLbGiftInfos = changeLbToPw(queryGiftInfos);

						firstCachLbInfos.addAll(pwLbGiftInfos);
						PwPropLogic.lbGiftInfos.clear();
						PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
						firstCachLbInfos.clear();

						offset = 0;

					} else if (queryGiftInfos.size() == 2) {

						// A full page of 2 may have more behind it, so offset advances by one and
						// a fresh uuid is issued for the next page. Example: pages of 2, 2, 1 run
						// offsets 0, 1, 2 and publish 5 gifts.
						offset++;

						List<PlayGiftInfo> pwLbGiftInfos = changeLbToPw(queryGiftInfos);

						firstCachLbInfos.addAll(pwLbGiftInfos);

						if (FenberixLive1.userInfo != null) {

							GIFT_UUID = UuidUtil.generateUuid();

							LbLogic.queryGameGift(FenberixLive1.userInfo.getFenberixId(), FenberixLive1.currentRoomId, offset, 2, "2", "1", GIFT_UUID);
							return;
						}

					} else { // 其余情况 则插入缓存列表的数据，把缓存的数据加入到主要的列表中去
						// An empty page only publishes the cache when earlier pages were read
						// (offset > 0). An empty first page leaves the published list unchanged
						// rather than clearing it.
						if (offset > 0) {
							PwPropLogic.lbGiftInfos.clear();
							PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
						}
						firstCachLbInfos.clear();
						offset = 0;
						return;
					}

				} else {
					// queryGiftInfos 为null
					if (offset > 0) {
						PwPropLogic.lbGiftInfos.clear();
						PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
					}
					firstCachLbInfos.clear();
					offset = 0;
					return;
				}

			} else { // 查询信息出错 则插入缓存列表的数据，把缓存的数据加入到主要的列表中去
				if (offset > 0) {
					PwPropLogic.lbGiftInfos.clear();
					PwPropLogic.lbGiftInfos.addAll(firstCachLbInfos);
				}
				firstCachLbInfos.clear();
				offset = 0;
				return;
			}
		}

	}

	/**
	 * 把乐播礼物转换为PlayGiftInfo
	 * 
	 * @param list
	 */
	private List<PlayGiftInfo> changeLbToPw(List<QueryGiftInfo> list) {

		// Every gift gets type "110". The icon url stays null when the gift has no QueryGameInfo.
		List<PlayGiftInfo> pwTypeGiftInfos = new ArrayList<PlayGiftInfo>();

		for (QueryGiftInfo giftInfo : list) {

			QueryGameInfo gameInfo = giftInfo.getQueryGameInfo();

			String iconUrl = null;

			if (gameInfo != null) {
				iconUrl = gameInfo.getIconUrl();
			}

			String giftName = giftInfo.getGiftName();
			Integer price = giftInfo.getPrice();
			Long giftId = giftInfo.getGiftCollectId();
			String payType = giftInfo.getCurrencyType();

			PlayGiftInfo playPwGiftInfo = new PlayGiftInfo();
			playPwGiftInfo.setGiftId(giftId);
			playPwGiftInfo.setGiftName(giftName);
			playPwGiftInfo.setPrice(price);
			playPwGiftInfo.setGiftUrl(iconUrl);
			playPwGiftInfo.setGiftType("110");
			playPwGiftInfo.setCurrencyType(payType);
			pwTypeGiftInfos.add(playPwGiftInfo);
		}

		return pwTypeGiftInfos;
	}

	/**
	 * 积分商城礼物信息异步返回
	 * 
	 * @param resp
	 */
	public void onQueryScoreGiftsRespAsync(QueryScoreGiftsResp resp) {

		// The published score-gift list is replaced only on success; resp is dereferenced before
		// its null test.
		if (resp.getResultCode().equals(AppConstants.CODE_SUCCESS) && resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
			List<GiftInfo> giftInfoList = changeJfToGiftinfo(resp.getJfGiftInfos());
			PwJfLogic.pwJfGiftInfos.clear();
			PwJfLogic.pwJfGiftInfos.addAll(giftInfoList);
		}
	}

	/**
	 * 把积分礼物转换为GiftInfo
	 * 
	 * @param jfList
	 */
	private List<GiftInfo> changeJfToGiftinfo(List<QueryScoreGiftInfo> jfList) {

		List<GiftInfo> giftPwTypeInfos = new ArrayList<GiftInfo>();

		// jfList must not be null; a null list throws NullPointerException here. An empty list
		// gives an empty result.
		for (QueryScoreGiftInfo queryScoreGiftInfo : jfList) {

			GiftInfo pwGiftInfo = new GiftInfo();
			String currencyName = null;

			String currencyType = queryScoreGiftInfo.getCurrencyType();
			// Only currency types "1", "2", "27" and "31" get a display name; any other value, or
			// null, leaves currencyName null.
			if (currencyType != null && currencyType.equals("1")) {
				currencyName = context.getString(R.string.douya);
			} else if (currencyType != null && currencyType.equals("2")) {
				currencyName = context.getString(R.string.coin);
			} else if (currencyType != null && currencyType.equals("27")) {
				currencyName = context.getString(R.string.gift_card);
			} else if (currencyType != null && currencyType.equals("31")) {
				currencyName = context.getString(R.string.jifen);
			}

			String extendOne = queryScoreGiftInfo.getExt();
			Long giftId = queryScoreGiftInfo.getGiftId();
			String giftName = queryScoreGiftInfo.getGiftName();
			queryScoreGiftInfo.getHot();
			String iconUrl = queryScoreGiftInfo.getIconUrl();
			Integer price = queryScoreGiftInfo.getPrice();
			queryScoreGiftInfo.getShow();
			Long version = queryScoreGiftInfo.getVersionId();

			pwGiftInfo.setCurrencyType(currencyType);
			pwGiftInfo.setExt(extendOne);
			pwGiftInfo.setId(giftId);
			pwGiftInfo.setName(giftName);
			pwGiftInfo.setIconUrl(iconUrl);
			pwGiftInfo.setPrice(price);
			pwGiftInfo.setVersionId(version);
			pwGiftInfo.setCurrencyName(currencyName);
			pwGiftInfo.setType("138");

			giftPwTypeInfos.add(pwGiftInfo);
		}
		return giftPwTypeInfos;
	}

	/**
	 * 查询用户称号列表返回
	 * 
	 * @param resp
	 */
	public void onQueryUserTaskMedalRespAsync(QueryUserTaskMedalResp resp) {

		if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {

			List<String> lstIconUrls = resp.getIconUrls();

			// Slots are filled from the first two urls; missing entries reset the slot to null so
			// old medals are not kept.
			if (lstIconUrls != null && lstIconUrls.size() > 0) {
				FenberixLive1.xzIconUrl1 = lstIconUrls.get(0);
			} else {
				FenberixLive1.xzIconUrl1 = null;
			}

			if (lstIconUrls != null && lstIconUrls.size() > 1) {
				FenberixLive1.xzIconUrl2 = lstIconUrls.get(1);
			} else {
				FenberixLive1.xzIconUrl2 = null;
			}

		}

	}

	/**
	 * 查询视频分辨率返回
	 * 
	 * @param resp
	 */
	public void onQueryVideoResolutionRespAsync(QueryVideoResolutionResp resp) {
		// 清晰度
		Logger.i("LiveService1", "onQueryVideoResolutionRespAsync : " + resp);
		boolean b = LiveConstants.RESULT_REQ_OK.equals(resp.getResult());
		try {
			if (b) {

				// Resolution values are only taken while no room is joined (room id null or <= 0),
				// so a reply does not change sizes during a live room. Pairs with a non-positive
				// dimension are ignored.
				if (FenberixLive1.currentRoomId == null || FenberixLive1.currentRoomId <= 0) {
					if (resp.getBiggerWidth() != null && resp.getBiggerWidth() > 0 && resp.getBiggerHeight() != null && resp.getBiggerHeight() > 0) {
						LiveConstants.mVideoWidth = resp.getBiggerWidth();
						LiveConstants.mVideoHeight = resp.getBiggerHeight();
					}

					if (resp.getSmallerWidth() != null && resp.getSmallerWidth() > 0 && resp.getSmallerHeight() != null && resp.getSmallerHeight() > 0) {
						LiveConstants.iStrWidth1 = resp.getSmallerWidth();
						LiveConstants.iStrHeigth1 = resp.getSmallerHeight();
					}

					// A liveWidth of null or 0 resets both live dimensions to 0; liveHeight is
					// copied without a check.
					if (resp.getLiveWidth() != null && resp.getLiveWidth() != 0) {
						LiveConstants.liveWidth = resp.getLiveWidth();
						LiveConstants.liveHeight = resp.getLiveHeight();
					} else {
						LiveConstants.liveWidth = 0;
						LiveConstants.liveHeight = 0;
					}
				}

				Gson gson = new Gson();
				String respInfo = gson.toJson(resp);

				// The whole response is saved as JSON to videosize.txt on success, even when the
				// sizes were not applied.
				FileUtil.writeFile(ConfigManager.getInstance().getStorageDir(), "videosize.txt", respInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查询用户的特权是否过期
	 * 
	 * @param resp
	 */
	public void onQueryUserPrivilegeRespAsync(QueryUserPrivilegeResp resp) {

		// 用户特权是否过期
		if (TQ_HAS_UUID.equals(resp.getUuid())) {
			// A failed query still posts a QueryItemDetailResp with result -1 under a new
			// TQ_HAS_DETAIL_UUID, so listeners always receive a reply.
			if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
				// 查询失败需要返回的消息
				QueryItemDetailResp mAppQueryItemDetailResp = new QueryItemDetailResp();
				mAppQueryItemDetailResp.setResult(-1L);
				mAppQueryItemDetailResp.setMsg(YayaApplication.getContext().getString(R.string.query_detail_fail));

				TQ_HAS_DETAIL_UUID = UuidUtil.generateUuid();
				mAppQueryItemDetailResp.setUuid(TQ_HAS_DETAIL_UUID);
				EventBus.getDefault().post(mAppQueryItemDetailResp);
				return;
			}

			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
				Integer privilegeId = resp.getPrivilegeId();
				Long expireDate = resp.getExpireTime();
				// The detail query is only sent for a stored fenberix id > 0 and a positive privilege
				// id; otherwise nothing is posted.
				if (new AppPreferences(context).getFenberixId() > 0 && privilegeId != null && privilegeId > 0) {

					TQ_HAS_DETAIL_UUID = UuidUtil.generateUuid();
					TqLogic.queryTqDetailReq(new AppPreferences(context).getFenberixId(), privilegeId, null, 0, 4, TQ_HAS_DETAIL_UUID, "" + expireDate);
				}

			} else {
				QueryItemDetailResp mAppQueryItemDetailResp = new QueryItemDetailResp();
				TQ_HAS_DETAIL_UUID = UuidUtil.generateUuid();
				mAppQueryItemDetailResp.setUuid(TQ_HAS_DETAIL_UUID);
				mAppQueryItemDetailResp.setResult(-1L);
				mAppQueryItemDetailResp.setMsg(YayaApplication.getContext().getString(R.string.query_detail_fail));
				mAppQueryItemDetailResp.setUuid(TQ_HAS_DETAIL_UUID);
				EventBus.getDefault().post(mAppQueryItemDetailResp);
				return;
			}
		}

	}

	/**
	 * 用户拥有特权返回
	 * 
	 * @param resp
	 */
	public void onQueryItemDetailRespAsync(QueryItemDetailResp resp) {

		Logger.i("LiveService1", "用户拥有特权返回:" + resp);

		// Only the reply to the latest detail request, matched by TQ_HAS_DETAIL_UUID, is applied.
		if (TQ_HAS_DETAIL_UUID.equals(resp.getUuid()) && resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {

			if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {

				QueryItemDetail queryItemDetail = resp.getQueryItemDetail();

				if (queryItemDetail != null) {

					try {
						// ext carries the level as a decimal string; a non-numeric value throws,
						// is caught, and also skips setting the icon url and text color.
						if (queryItemDetail.getExt() != null) {
							FenberixLive1.tqLevel = Integer.valueOf(queryItemDetail.getExt());
						}
						FenberixLive1.tqIconUrl = queryItemDetail.getExtFive();
						FenberixLive1.tqTxtColor = queryItemDetail.getExtOne();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * 用户财富查询返回
	 * 
	 * @param resp
	 */
	public void onQueryUserWealthRespAsync(QueryUserWealthResp resp) {
		Logger.d("LiveService1", "onQueryUserWealthRespAsync : " + resp);
		if (resp != null) {
			Medal medal = resp.getMedal();
			// Only a WEALTH medal updates the displayed medal fields; other medal types keep the
			// previous values.
			if (medal != null && "WEALTH".equals(medal.getType())) {
				FenberixLive1.msgContentColor = medal.getGradeName();
				FenberixLive1.medalIconUrl = medal.getMedalIconUrl();
				FenberixLive1.medalGrade = medal.getGrade();
				FenberixLive1.medalName = medal.getName();
			}
		}
	}

	/**
	 * 视频数据回调
	 * 
	 * @param videoData
	 */
	public void onUploadVideoDataBackgroundThread(UploadVideoData videoData) {
		Logger.i("LiveService1", "onUploadVideoDataBackgroundThread : " + videoData);
		// Frames are dropped until onOpenAnchorRespAsync sets isStartLive, and after
		// onCloseAnchorReqAsync clears it.
		if (videoData.data == null || !isStartLive) {

			return;
		}

		if (!isInitAVEncoder && AVEncoder.getInstant() != null) {// 第一次进入
																	// 可以重新初始化音视频

			if (isChangeLiveSize) {
				isChangeLiveSize = false;
				CameraView.setFrameRate(12);// 重新初始化为12帧/秒
				if (AVEncoder.getInstant() != null) {
					AVEncoder.getInstant().Release();
				}
				return;
			}

			// 帧率不一样，退出。
			if (CameraView.getFrameRate() != videoData.frameRate) {

				return;
			}
			isInitAVEncoder = true;

			Logger.d("LiveService1", "av capture exit init");
			AVEncoder.getInstant().Init(liveVideoWidth, liveVideoHeight, videoData.frameRate);

		}

		if (AVEncoder.getInstant() != null) {
			// The back camera (id 0) uses avtype 3 and others 1; the V9180 model uses 1 for both
			// cameras.
			int avtype = videoData.currentCameraId == 0 ? 3 : 1;
			// 旋转
			if (videoData.currentCameraId == 0 && Build.MODEL != null && "V9180".equals(Build.MODEL)) {
				avtype = 1;
			}
			int result = AVEncoder.getInstant().PushData(videoData.data, videoData.data.length, videoData.width, videoData.height, 2, avtype, videoData.timestamp);

			// -1 clears the init flag, so the next frame that passes the frame-rate check
			// re-initialises the encoder.
			if (result == -1) {// 需要重新初始化
				isInitAVEncoder = false;
			} else if (result == -2) {// 要降帧率
				int mCurrentFrameRate = CameraView.getFrameRate();

				// On -2 the rate steps down 12 to 10 to 8; at 8 or any other rate no further step
				// is taken.
				if (mCurrentFrameRate == 12) {// 重降frameRate=10
					CameraView.setFrameRate(10);
					if (AVEncoder.getInstant() != null) {
						AVEncoder.getInstant().Release();
					}
					isInitAVEncoder = false;
				} else if (mCurrentFrameRate == 10) {// 重降frameRate=8
					CameraView.setFrameRate(8);
					if (AVEncoder.getInstant() != null) {
						AVEncoder.getInstant().Release();
					}
					isInitAVEncoder = false;
				}

			}
		}
	}

	public void changeLiveSize(int width, int height) {
		this.liveVideoWidth = width;
		this.liveVideoHeight = height;
		isChangeLiveSize = true;
		// Clearing the flag sends the next frame through the re-initialisation path above.
		isInitAVEncoder = false;// 使重新调用初始化函数
	}

	public int getLiveVideoWidth() {
		return this.liveVideoWidth;
	}

	/**
	 * 上传视频
	 * 
	 * @param videoDataInfo
	 */
	public static void onClientUpVideoReqBackgroundThread(ClientUpVideoReq videoDataInfo) {

		write(videoDataInfo);

	}

	/**
	 * 上麦请求
	 * 
	 * @param openAnchorReq
	 */
	public void onOpenAnchorReqAsync(OpenAnchorReq openAnchorReq) {

		Logger.i("LiveService1", "onOpenAnchorReqAsync : " + openAnchorReq);

		write(openAnchorReq);
	}

	public void onOpenAnchorRespAsync(OpenAnchorResp openAnchorResp) {

		Logger.i("LiveService1", "onOpenAnchorRespAsync : " + openAnchorResp);

		if (openAnchorResp.getResult().equals(AppConstants.CODE_SUCCESS)) {

			// The recorder is created once and reused for later sessions.
			if (this.audioRecordService == null) {
				this.audioRecordService = new AudioRecordService(FenberixLive1.context, codecListener);
			}
			isStartLive = true;
			startLiveTime = System.currentTimeMillis();
			this.audioRecordService.startRecording();

		}
	}

	/**
	 * 下麦请求
	 * 
	 * @param closeAnchorReq
	 */
	public void onCloseAnchorReqAsync(CloseAnchorReq closeAnchorReq) {

		Logger.i("LiveService1", "onCloseAnchorReqAsync : " + closeAnchorReq);

		isStartLive = false;

		if (this.audioRecordService != null) {
			this.audioRecordService.stopRecording();
		}
		write(closeAnchorReq);
	}

	/**
	 * Send failures are only printed; callers are not told that a packet was not written.
	 */
	private static void write(TlvSignal s) {

		try {
			ServiceEventManager.tcpConnection.write(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 加载so库
	 * 
	 * @param context
	 */
	private void loadLibrary(Context context) {
		if (context == null) {
			Logger.e("LiveService1", "loadLibrary context is null");
			return;
		}
		String dir = context.getApplicationInfo().dataDir + "/lib";
		Logger.i("LiveService1", "加载视频库");
		// Each library is first tried by name, then by its full path under the app's lib dir. A
		// failure in one does not stop the others from loading. Only Exception is caught on the
		// fallback, so an UnsatisfiedLinkError from System.load is not caught.
		try {
			System.loadLibrary("yaya_av");
		} catch (UnsatisfiedLinkError ule) {
			try {
				System.load(dir + "/libyaya_av.so");
			} catch (Exception e) {
				Logger.i("LiveService1", "load " + dir + "/libyaya_av.so:" + ExceptionUtil.getStackTrace(e));
			}
		}

		try {
			System.loadLibrary("YvVideoMgr");
		} catch (UnsatisfiedLinkError ule) {
			try {
				System.load(dir + "/libYvVideoMgr.so");
			} catch (Exception e) {
				Logger.i("LiveService1", "load " + dir + "/libYvVideoMgr.so:" + ExceptionUtil.getStackTrace(e));
			}
		}

		try {
			System.loadLibrary("yaya_video");
		} catch (UnsatisfiedLinkError ule) {
			try {
				System.load(dir + "/libyaya_video.so");
			} catch (Exception e) {
				Logger.i("LiveService1", "load " + dir + "/libyaya_video.so:" + ExceptionUtil.getStackTrace(e));
			}
		}

	}

	public void onQueryUserShowDetailRespAsync(QueryUserShowDetailResp resp) {

		Logger.i("LiveService1", resp.toString());

		if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {

			// 主播信息
			FenberixLive1.chairBaseInfo = resp.getChairBaseInfo();
			if (resp.getRoomBaseInfo() != null) {
				FenberixLive1.currentRoomName = resp.getRoomBaseInfo().getRoomName();
			}
			if (resp.getChairBaseInfo() != null) {
				FenberixLive1.speakerName = resp.getChairBaseInfo().getNickName();
			}
		}
	}

	private class NodeComparator implements Comparator<RoomUserInfo> {
		@Override
		public int compare(RoomUserInfo arg0, RoomUserInfo arg1) {
			// Sorts by level in descending order. A null getUserData() throws here.
			return arg1.getUserData().getLevel() - arg0.getUserData().getLevel();
		}
	}

}
