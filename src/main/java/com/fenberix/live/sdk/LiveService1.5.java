package com.fenberix.live.sdk;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.GetCarGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetGameGiftInfoReqEvent;
import com.fenberix.live.sdk.event.GetPropertyInfoReqEvent;
import com.fenberix.live.sdk.event.GetSofaInfoReqEvent;
import com.fenberix.live.sdk.event.GetTqGiftInfoEvent;
import com.fenberix.live.sdk.event.SmallVideoStateEvent;
import com.fenberix.live.sdk.event.VideoStateEvent;
import com.fenberix.live.sdk.lib.gift.GiftCache;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.gift.GiftInfoList;
import com.fenberix.live.sdk.lib.http.download.FileDownloadListener2;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.model.DownLoadNoVideoPicEvent;
import com.fenberix.live.sdk.lib.model.GetGiftInfoResp;
import com.fenberix.live.sdk.lib.model.SendVoiceMessage;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.live.sdk.lib.utils.SeqUtil;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.lib.utils.TelephonyUtil;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.live.sdk.logic.listener.event.GetCarGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetGameGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetPropertyDataRespEvent;
import com.fenberix.live.sdk.logic.listener.event.GetSofaGiftInfoRespEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomGagCancelNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomGagNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomKickNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.SmallVedioStateNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.VedioStateNotifyEvent;
import com.fenberix.network.http.HttpRequester;
import com.fenberix.network.http.UploadRespInfo;
import com.fenberix.network.protocol.packet.access.GetVedioPicReq;
import com.fenberix.network.protocol.packet.access.GetVedioPicResp;
import com.fenberix.network.protocol.packet.chatroom.RoomGagCancelNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.common.log.util.debug.Logger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public class LiveService1 {

    private LiveLogic liveLogic;
    
	public static boolean isCloseVedio = false; // 关闭视频标识
	public static boolean isCloseSmallVedio = false; // 关闭小视频标识
	
	/**
	 * Captured once when the class loads, so every call to getNoVedioPic reuses the same sequence
	 * number and its response can be matched by message id.
	 */
	private static final long INIT_NO_VIDEO_PIC_SEQNUM = SeqUtil.getSeqNum();

	private boolean isKick; // 是否被踢

	private Long kickRoomId;

	public static boolean isGag = false;

	private int countTime;

	/**
	 * 获取游戏房间礼物信息事件
	 * 
	 * @param event
	 */
	public void onGetGameGiftInfoReqEventAsync(GetGameGiftInfoReqEvent event) {
	    // The item type selects the category on the same gift endpoint. barType is appended only
	    // when it is non-empty.
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=13";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.gameRoomGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.gameRoomGiftInfoListData != null) {
			// Caches are replaced only on result 200 with a non-null list. On failure the previous
			// cache contents stay.
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.gameRoomGiftInfoListData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult() == 200) {
				if (resp.getGiftInfoList() != null) {
					GetGameGiftInfoRespEvent e = new GetGameGiftInfoRespEvent();
					e.setGiftInfos(resp.getGiftInfoList());
					EventBus.getDefault().post(e);
					// The event is posted before the cache is refilled, so subscribers should read
					// the list from the event, not from GiftCache.
					GiftCache.gRoomGiftInfoList.clear();
					GiftCache.gRoomGiftInfoList.addAll(resp.getGiftInfoList());
				}
			} else if (resp != null) {
				Logger.log("LiveService1", "获取游戏房间礼物信息失败 : " + resp.getMsg());
			} else
				Logger.log("LiveService1", "获取游戏房间礼物信息失败 : 连接失败");
		}
	}

	/**
	 * 获取特权信息
	 * 
	 * @param event
	 */
	public void onGetTqGiftInfoEventAsync(GetTqGiftInfoEvent event) {
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=12";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}

		FenberixLive1.tqGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.tqGiftInfoListData != null) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.tqGiftInfoListData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult() == 200) {
				if (resp.getGiftInfoList() != null) {
					GiftCache.tqGiftInfoList.clear();
					GiftCache.tqGiftInfoList.addAll(resp.getGiftInfoList());
				}
			} else if (resp != null) {
				Logger.log("LiveService1", "获取特权信息失败 : " + resp.getMsg());
			} else
				Logger.log("LiveService1", "获取特权信息失败 : 连接失败");
		}
	}

	/**
	 * 获取沙发价格信息
	 *
	 */
	public void onGetSofaInfoReqEventAsync(GetSofaInfoReqEvent event) {
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=9";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.sofaInfoData = HttpRequester.getRequest(url);
		// An empty body is treated the same as a connection failure.
		if (FenberixLive1.sofaInfoData != null && FenberixLive1.sofaInfoData.length() > 0) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.sofaInfoData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult().equals(200)) {
				Logger.log("LiveService1", "获取座驾礼物信息成功");
				if (resp.getGiftInfoList() != null) {
					GiftCache.sofaInfoList.clear();
					GiftCache.sofaInfoList.addAll(resp.getGiftInfoList());
					GetSofaGiftInfoRespEvent e = new GetSofaGiftInfoRespEvent();
					e.setSofaInfos(resp.getGiftInfoList());
					EventBus.getDefault().post(e);
				}
			} else if (resp != null) {
				Logger.log("LiveService1", "获取沙发价格信息失败 : " + resp.getMsg());
			} else
				Logger.log("LiveService1", "获取沙发价格信息失败 : 连接失败");
		} else {
			Logger.log("LiveService1", "获取沙发价格信息失败 : 连接失败");
		}
	}

	/**
	 * 获取座驾价格信息
	 * 
	 * @param event
	 */
	public void onGetCarGiftInfoReqEventAsync(GetCarGiftInfoReqEvent event) {
	    String url =  ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=4";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.carGiftInfoListData = HttpRequester.getRequest(url);
		if (FenberixLive1.carGiftInfoListData != null && FenberixLive1.carGiftInfoListData.length() > 0) {
			GetGiftInfoResp resp = new Gson().fromJson(FenberixLive1.carGiftInfoListData, GetGiftInfoResp.class);
			if (resp != null && resp.getResult().equals(200)) {
				Logger.log("LiveService1", "获取座驾礼物信息成功");
				if (resp.getGiftInfoList() != null) {
					GiftCache.carGiftInfoList.clear();
					GiftCache.carGiftInfoList.addAll(resp.getGiftInfoList());
					GetCarGiftInfoRespEvent e = new GetCarGiftInfoRespEvent();
					e.setCarInfos(resp.getGiftInfoList());
					EventBus.getDefault().post(e);
				}
			} else {
				// Any failure posts an event with a null car list, so listeners always get a reply
				// and must handle null.
				GetCarGiftInfoRespEvent e = new GetCarGiftInfoRespEvent();
				e.setCarInfos(null);
				EventBus.getDefault().post(e);
				Logger.log("LiveService1", "获取座驾礼物信息失败 : 连接失败");
			}
		} else {
			GetCarGiftInfoRespEvent e = new GetCarGiftInfoRespEvent();
			e.setCarInfos(null);
			EventBus.getDefault().post(e);
			Logger.log("LiveService1", "获取座驾礼物信息失败 : 连接失败");
		}
	}

	/**
	 * 获取道具信息
	 * 
	 * @param event
	 */
	public void onGetPropertyInfoReqEventAsync(GetPropertyInfoReqEvent event) {
	    String url = ConfigManager.getInstance().getGiftInfoUrl() + FenberixLive1.appId + "&itemType=6";
		if (StringUtils.isNotEmpty(event.getBarType())) {
			url += "&barType=" + event.getBarType();
		}
		FenberixLive1.propertyInfoData = HttpRequester.getRequest(url);
		try {
			if (FenberixLive1.propertyInfoData != null) {
				GiftInfoList list = new Gson().fromJson(FenberixLive1.propertyInfoData, GiftInfoList.class);
				if (list != null) {
					List<GiftInfo> giftInfos = list.getGiftInfoList();
					// The cache is cleared before the null check, so a response without a list
					// empties it. The event is still posted, possibly with a null list.
					GiftCache.propertyInfoList.clear();
					if (giftInfos != null) {
						GiftCache.propertyInfoList.addAll(giftInfos);
					}
					GetPropertyDataRespEvent e = new GetPropertyDataRespEvent();
					e.setPropertyInfos(giftInfos);
					EventBus.getDefault().post(e);
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 获取报告目录下的文件名列表，目录不存在时返回null
	 */
	private String[] getCrashReportFiles() {
		String directoryPath = ConfigManager.getInstance().getGiftReportDir();
		File directory = new File(directoryPath);
		if (directory.exists() && directory.isDirectory()) {
			// Only ".txt" files are listed. File.list can still return null if the directory
			// cannot be read.
			return directory.list(new FilenameFilter() {

				@Override
				public boolean accept(File dir, String filename) {
					return filename.endsWith(".txt");
				}
			});
		}
		return null;
	}

	/**
	 * 发送语音信息事件
	 * 
	 * @param message
	 */
	public void onSendVoiceMessageAsync(SendVoiceMessage message) {
		Logger.log("LiveService1", "onSendVoiceMessageAsync : " + message);
		// Precedence groups this as (isKick && same room) || isGag. A kick blocks sending only in
		// the room it happened in, while a gag blocks sending everywhere until cancelled.
		if (isKick && kickRoomId.equals(FenberixLive1.currentRoomId)
				|| isGag)
			return; // 如被踢或被禁言，则不能发送语音信息
		if (message == null) {
			return;
		}

		try {
		    String url = ConfigManager.getInstance().getServerUrl() + "/table_up?";
			String imgId = UuidUtil.generateUuid();
			String fileName = imgId + ".amr";
			// The upload name is a fresh UUID with ".amr", so repeated sends never overwrite each
			// other on the server.
			String postUrl = url + "f=" + fileName + "&t=" + TelephonyUtil.getAppId() + "9";
			String txtResult = HttpRequester.postRequest(postUrl, FileUtil.readFile(message.getFilePath()));
			if (StringUtils.isNotEmpty(txtResult)) {
				UploadRespInfo info = new Gson().fromJson(txtResult, UploadRespInfo.class);
				if (info != null && StringUtils.isNotEmpty(info.getFileId())) {

					// The text sent is "@$#:" + fileId + ":" + duration string. Receivers parse
					// this text, so its format must stay fixed.
					String voiceIdDuration = "@$#:" + info.getFileId() + ":"
							+ getVoiceDurationString((int) message.getVoiceDuration());
					liveLogic.sendText(message.getToFenberixId(), voiceIdDuration.getBytes("utf-8"), message
							.getAct(), message.getExt1(), message.getExt2(), null, (byte) 0);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 获取无视频的图片
	 */
	public void getNoVedioPic() {
		if(FenberixLive1.isYk()){
			liveLogic.getVedioPic(FenberixLive1.context, INIT_NO_VIDEO_PIC_SEQNUM);
		}else{
			liveLogic.getVedioPic(FenberixLive1.context, INIT_NO_VIDEO_PIC_SEQNUM);
		}
	}

	/**
	 * 获取无视频通知事件
	 * 
	 * @param event
	 */
	public void onGetVedioPicReqAsync(GetVedioPicReq event) {
		// A request id of 0 only advances the shared sequence counter, and the returned value is
		// discarded.
		if (event.getRequestId() == 0L) {
			SeqUtil.getSeqNum();
		}
	}

	/**
	 * 获取无视频图片事件
	 * 
	 * @param resp
	 */
	public void onGetVedioPicRespAsync(GetVedioPicResp resp) {
		Logger.log("LiveService1", "onGetVedioPicRespAsync : " + resp);
		if (LiveConstants.RESULT_OK.equals(resp.getResult()) && StringUtils.isNotEmpty(resp.getPicUrl())) {
			// While video is closed, any picture response is forwarded at once as a closed-state
			// notice carrying the picture URL.
			if (isCloseVedio) {
				Logger.log("LiveService1", "关闭图片获取通知！" + resp.getPicUrl());
				VedioStateNotifyEvent vedioStateNotifyEvent = new VedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(0);
				vedioStateNotifyEvent.setMsg(resp.getPicUrl());
				FenberixLive1.NO_VIDEO_PIC_URL = resp.getPicUrl();
				EventBus.getDefault().post(vedioStateNotifyEvent);
			} else if (resp.getHeader().getMessageId().equals(INIT_NO_VIDEO_PIC_SEQNUM)) {
				Logger.log("LiveService1", "第一次获取图片通知！" + resp.getPicUrl());
				//本地没有图片时下载图片 保存到本地文件中
				String url = resp.getPicUrl();
				if (StringUtils.isNotEmpty(url)) {
					FenberixLive1.NO_VIDEO_PIC_URL = url;
					Logger.log("LiveService1", "无视频初始化下载地址为:" + url);
					Bitmap bitmap = null;
					// The local path comes from the URL, so each distinct picture URL maps to its
					// own cached file.
					String localImgUrl = ConfigManager.getInstance().getStorageDir() + "/live/gift1"
							+ File.separator + FileUtil.getNewFileNameByUrl(url);
					try {
						// A missing or undecodable local file yields null, which triggers a
						// download to that same path.
						bitmap = BitmapFactory.decodeFile(localImgUrl);
					} catch (Exception e) {

					}
					if (bitmap == null) {
						try {
							new FileDownloadThread("", url, localImgUrl, new FileDownloadListener2() {

							}, 0).start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}

	public void onDownLoadNoVideoPicEventAsync(DownLoadNoVideoPicEvent event) {
		String url = ImageUtil.toAbsoluteUrl(event.getUrl());
		// The URL is stored before the emptiness check, so an empty URL also overwrites
		// NO_VIDEO_PIC_URL_NEW.
		FenberixLive1.NO_VIDEO_PIC_URL_NEW = url;
		if (StringUtils.isNotEmpty(url)) {
			Bitmap bitmap = null;
			String localImgUrl = ConfigManager.getInstance().getStorageDir() + "/live/gift1"
					+ File.separator + FileUtil.getNewFileNameByUrl(url);
			try {
				bitmap = BitmapFactory.decodeFile(localImgUrl);
			} catch (Exception e) {
			}
			if (bitmap == null) {
				try {
					new FileDownloadThread("", url, localImgUrl, new FileDownloadListener2() {
					}, 0).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void setCloseVedio(boolean closeVedio) {
		isCloseVedio = true;
	}

	/**
	 * 设置关闭小视频
	 * 
	 * @param closeVedio
	 */
	public void setCloseSmallVedio(boolean closeVedio) {
		isCloseSmallVedio = true;
	}

	/**
	 * 视频操作事件，关闭或打开
	 * 
	 * @param event
	 */
	public void onVideoStateEventAsync(VideoStateEvent event) {
		if (event.isClose()) {
			// A notice is posted only on the open-to-closed transition, so repeated close events
			// do not post duplicates.
			if (!isCloseVedio) {
				isCloseVedio = true;
				VedioStateNotifyEvent vedioStateNotifyEvent = new VedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(0);
				vedioStateNotifyEvent.setMsg(FenberixLive1.NO_VIDEO_PIC_URL_NEW);
				EventBus.getDefault().post(vedioStateNotifyEvent);
			}
		} else {
			if (isCloseVedio) {
				VedioStateNotifyEvent vedioStateNotifyEvent = new VedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(1);
				EventBus.getDefault().post(vedioStateNotifyEvent);

				// countTime limits how many user-info queries a reopen may trigger. It only counts
				// down and never goes below zero.
				if (FenberixLive1.isYk() && countTime > 0) {
					countTime--;
					YayaLogic.queryUserInfoReq(FenberixLive1.ykFenberixId,FenberixLive1.ykSpeakId, UuidUtil.generateUuid());
				}
			}
			// Reset in every case, so an open event always leaves video marked open, even if it
			// was already open.
			isCloseVedio = false;
		}

	}

	/**
	 * 小视频操作事件，关闭或打开
	 * 
	 * @param event
	 */
	public void onSmallVideoStateEventAsync(SmallVideoStateEvent event) {
		Logger.log("LiveService1", "onSmallVideoStateEventAsync : " + event);
		if (event.isClose()) {
			if (!isCloseSmallVedio) {
				isCloseSmallVedio = true;
				SmallVedioStateNotifyEvent vedioStateNotifyEvent = new SmallVedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(0);
				// With no chair picture, the closed notice is posted with no message set.
				if (FenberixLive1.chairInfo != null && StringUtils.isNotEmpty(FenberixLive1.chairInfo.getPicUrl()))
					vedioStateNotifyEvent.setMsg(FenberixLive1.chairInfo.getPicUrl());
				EventBus.getDefault().post(vedioStateNotifyEvent);
			}
		} else {
			if (isCloseSmallVedio) {
				SmallVedioStateNotifyEvent vedioStateNotifyEvent = new SmallVedioStateNotifyEvent();
				vedioStateNotifyEvent.setResult(1);
				EventBus.getDefault().post(vedioStateNotifyEvent);
			}
			// Reset in every case, as with the main video state.
			isCloseSmallVedio = false;
		}

	}

	/**
	 * 踢出房间通知回调
	 * 
	 * @param event
	 */
	public void onRoomKickNotifyAsync(RoomKickNotify event) {
		Logger.log("LiveService1", "onRoomKickNotify : " + event);
		isKick = true;
		// The room id is recorded before logoutRoom, while currentRoomId still names the room the
		// user was kicked from.
		kickRoomId = FenberixLive1.currentRoomId;
		if (FenberixLive1.getInstance() != null)
			FenberixLive1.getInstance().logoutRoom();
		RoomKickNotifyEvent e = new RoomKickNotifyEvent();
		e.setKickReason(event.getReason());
		e.setNickName(event.getByNickname());
		e.setKickTime(event.getTick());
		EventBus.getDefault().post(e);
	}

	/**
	 * 房间禁言
	 * 
	 * @param event
	 */
	public void onRoomGagNotifyAsync(RoomGagNotify event) {
		Logger.log("LiveService1", "onRoomGagNotifyAsync : " + event);
		// Gag notices for other users are ignored. The flag changes only when the notice names the
		// current user.
		if (event.getUserId() == null || FenberixLive1.userInfo == null
				|| !event.getUserId().equals(FenberixLive1.userInfo.getFenberixId())) {
			return;
		}
		isGag = true;
		RoomGagNotifyEvent e = new RoomGagNotifyEvent();
		e.setReason(event.getReason());
		e.setGagTime(event.getGagtime());
		e.setNickName(event.getByNickname());
		EventBus.getDefault().post(e);
	}

	/**
	 * 取消禁言
	 * 
	 * @param event
	 */
	public void onRoomGagCancelNotifyAsync(RoomGagCancelNotify event) {
		Logger.log("LiveService1", "onRoomGagCancelNotifyAsync : " + event);
		if (event.getUserId() == null || FenberixLive1.userInfo == null
				|| !event.getUserId().equals(FenberixLive1.userInfo.getFenberixId())) {
			return;
		}
		// Clearing the gag lets voice sending resume, unless a kick still applies to the current
		// room.
		isGag = false;
		RoomGagCancelNotifyEvent e = new RoomGagCancelNotifyEvent();
		EventBus.getDefault().post(e);
	}
}
