package com.fenberix.live.sdk;

import com.google.gson.Gson;
import com.fenberix.live.sdk.lib.model.AddUserMoodsMessageNotify;
import com.fenberix.live.sdk.lib.model.AddUserMoodsNotify;
import com.fenberix.live.sdk.lib.model.BubbleHotMsg;
import com.fenberix.live.sdk.lib.model.ChairCharmDifferenceMsg;
import com.fenberix.live.sdk.lib.model.ChairDayRankNotifyMsg;
import com.fenberix.live.sdk.lib.model.FullChannelRollingNotifyMsg;
import com.fenberix.live.sdk.lib.model.HeadlineCountNotifyMsg;
import com.fenberix.live.sdk.lib.model.HeadlineRoomMsg;
import com.fenberix.live.sdk.lib.model.LittleGamePushMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftMoreNotifyMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.PrivateMessageNotify;
import com.fenberix.live.sdk.lib.model.PropNotify;
import com.fenberix.live.sdk.lib.model.RoomMessageNotify;
import com.fenberix.live.sdk.lib.model.RoomUserDayRankMsg;
import com.fenberix.live.sdk.lib.model.RoomVideoTypePushMsg;
import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;
import com.fenberix.live.sdk.lib.model.SpecialGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.model.UserGiveScoreNotify;
import com.fenberix.live.sdk.lib.model.UserToUserGiftRoomNotify;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.live.sdk.logic.listener.event.AddUserMoodsMessageNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.LabaMessageNotify;
import com.fenberix.live.sdk.logic.listener.event.PsUserGiveGiftNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSofaChangeNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSystemMsgNotifyEvent;
import com.fenberix.live.sdk.logic.listener.event.RoomSystemPicMsgNotifyEvent;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.PushDataNotify;
import com.fenberix.network.protocol.packet.chatroom.RecognitionVoiceObj;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.DirectCreateSuccessMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.DirectFinishedMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.ObtionPraiseMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.phonelive.SetRoomInfoMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.seat.OccupiedRoomSeatMsg;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RedPacketInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RedPacketInfoNotify;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RoomDetailChangeNotify;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.RoomGameChangeNotify;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;
import com.fenberix.yaya.ui.room.marquee.RedPacketMarqueeItem;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.TextUtil;

import com.common.android.util.log.Logger;
import de.greenrobot.event.EventBus;
import java.io.UnsupportedEncodingException;

/**
 * Turns room text and system push packets into typed event objects and posts them on the default
 * EventBus; each packet posts at most one event, or none if it cannot be parsed.
 */
public class LiveService1 {
	AppPreferences preferences;
	private boolean isAutoGetUserCount;
	private Gson mGson;

	/**
	 * 接收房间通知
	 */
	public void onRoomTextNotifyAsync(RoomTextNotify roomTextNotify) {
		Logger.debug("LiveService1", "onRoomTextNotify : " + roomTextNotify);
		// act == 2 marks a private message. Any other act, including null, falls through to the
		// room message branch below.
		if (roomTextNotify.getAct() != null && 2 == roomTextNotify.getAct().byteValue()) {
			PrivateMessageNotify privateMessageNotify = new PrivateMessageNotify();
			privateMessageNotify.setFenberixId(roomTextNotify.getFenberixId());
			privateMessageNotify.setNickname(roomTextNotify.getNickname());
			privateMessageNotify.setToFenberixId(roomTextNotify.getToFenberixId());
			privateMessageNotify.setToNickname(roomTextNotify.getToNickname());
			// Empty payloads are skipped, so data and ext2 stay unset rather than becoming empty
			// strings. A decoding failure is only printed, and the event is still posted.
			if (roomTextNotify.getData() != null && roomTextNotify.getData().length > 0) {
				try {
					privateMessageNotify.setData(new String(roomTextNotify
							.getData(), "UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (roomTextNotify.getExt2() != null && roomTextNotify.getExt2().length > 0) {
				try {
					privateMessageNotify.setExt2(new String(roomTextNotify
							.getExt2(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			EventBus.getDefault().post(privateMessageNotify);
		} else if (roomTextNotify != null) {

			RoomMessageNotify roomMessageNotify = new RoomMessageNotify();
			roomMessageNotify.setFenberixId(roomTextNotify.getFenberixId());
			roomMessageNotify.setNickname(roomTextNotify.getNickname());
			roomMessageNotify.setToFenberixId(roomTextNotify.getToFenberixId());
			roomMessageNotify.setToNickname(roomTextNotify.getToNickname());
			roomMessageNotify.setAct(roomTextNotify.getAct());
			roomMessageNotify.setIndex(roomTextNotify.getIndex());
			if (roomTextNotify.getExt() != null) {
				roomMessageNotify.setPersonalMedalIcon(roomTextNotify.getExt()
						.getPersonalMedalIcon());
				roomMessageNotify.setMedalIconUrl(roomTextNotify.getExt()
						.getMedalIconUrl());
				roomMessageNotify.setMsgContentColor(roomTextNotify
						.getExt().getMsgContentColor());
				roomMessageNotify.setRole(roomTextNotify.getExt()
						.getRole());
				roomMessageNotify.setSex(roomTextNotify.getExt().getSex());
				roomMessageNotify.setHeadIcon(roomTextNotify.getExt()
						.getHeadIcon());
				roomMessageNotify.setVipLevel(roomTextNotify.getExt()
						.getVipLevel());
				roomMessageNotify
						.setVipTxtColor(roomTextNotify.getExt().getVipTxtColor());
				roomMessageNotify.setUserTq(roomTextNotify.getExt()
						.getUserTq());
				roomMessageNotify.setUserXz(roomTextNotify.getExt()
						.getUserXz());
				roomMessageNotify
						.setTqTxtColor(roomTextNotify.getExt().getTqTxtColor());
				roomMessageNotify.setUserXz1(roomTextNotify.getExt()
						.getUserXz1());
				roomMessageNotify.setMedalValue(roomTextNotify.getExt()
						.getMedalValue());
				roomMessageNotify.setCharmLevel(roomTextNotify.getExt()
						.getCharmLevel());
				roomMessageNotify.setCharmIconUrl(roomTextNotify
						.getExt().getCharmIconUrl());
				roomMessageNotify.setVipIconUrl(roomTextNotify.getExt().getVipIconUrl());
			}
			// Unlike the private branch, an empty ext2 array here still sets ext2, to an empty
			// string.
			if (roomTextNotify.getExt2() != null) {
				try {
					roomMessageNotify.setExt2((new String(roomTextNotify
							.getExt2(), "UTF-8")));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
			String message = null;
			// A room message with null data is never posted, even when ext and ext2 were filled
			// in.
			if (roomTextNotify.getData() != null) {
				Logger.debug("LiveService1", "roomTextNotify.getData");
				try {

					message = new String(roomTextNotify.getData(), "UTF-8");

				} catch (UnsupportedEncodingException e) {
					Logger.debug("LiveService1", "UnsupportedEncodingException:"
							+ e.getMessage());
					e.printStackTrace();
				}
				try {
					Logger.debug("LiveService1", "meesage:" + message);
					if (message != null) {
						// Prefix order matters: "@$#:" cannot match "@$#PIC:" or "@$#AT:", because
						// their fourth character is not ':'. Any new prefix that begins with
						// "@$#:" must be tested before this branch.
						if (message.startsWith("@$#:")) {
							roomMessageNotify.setMessageType(1);
							// Voice format is "@$#:<path>:<duration>". The path is appended to the
							// download server, and the duration is kept as a string. A path that
							// itself contains ':' is cut at that colon.
							String[] array = message.split(":");
							if (array != null) {
								if (array.length > 1) {
									ConfigManager.getInstance()
											.getApiRootUrl();
									roomMessageNotify
											.setRichUrl(FenberixLive1.getInstance()
													.getDownloadServer() + array[1]);
								}
								if (array.length > 2) {
									roomMessageNotify.setVoiceDuration(array[2]);
								}
							}
						} else if (message.startsWith("@$#PIC:")) {
							roomMessageNotify.setMessageType(2);
							String[] array = message.split(":");
							if (array != null && array.length > 1) {
								String url = ConfigManager.getInstance()
										.getApiRootUrl();
								// Picture paths are appended to the API root URL, not the download
								// server used for voice. Only the text between the first and
								// second ':' is used.
								url += array[1];
								roomMessageNotify.setRichUrl(url);
							}
						} else if (message.startsWith("@$#AT:")) {
							// An "@$#AT:" message is also marked as an @-message when the sender
							// is the local user, not only when the local user is the one
							// mentioned.
							if (roomMessageNotify.getFenberixId().equals(preferences.getFenberixId())){
								roomMessageNotify.setIsAtMsg(true);
							}
							roomMessageNotify.setMessageType(0);
							// 格式: 被@用户的yunvaId|消息内容
							String temp = message
									.substring("@$#AT:".length());
							if (temp != null && temp.length() > 0) {
								// Everything before the first "|" is the mentioned user's id and
								// the rest is the message text. Example: "@$#AT:1001|hi" gives id
								// "1001" and text "hi". A body with no "|" makes indexOf return -1
								// and substring throw; the catch below logs it and nothing is
								// posted.
								String fenberixId = temp.substring(0,
										temp.indexOf("|"));
								message = temp
										.substring(temp.indexOf("|") + 1);
								if (fenberixId.trim().equals(
										String.valueOf(preferences.getFenberixId()))) {
									roomMessageNotify.setIsAtMsg(true);
								}
								Logger.debug("LiveService1", message);
								roomMessageNotify.setMessage(message);
							}
						} else {
							roomMessageNotify.setMessageType(0);
							// CRLF pairs are removed from plain text, but a lone '\n' or '\r' is
							// kept.
							roomMessageNotify.setMessage(message.replace("\r\n", ""));

							// A plain text message that carries a recognition voice object is
							// re-typed as 4 (recognized voice). It takes its duration and URL from
							// that object, while the text set above is kept.
							RecognitionVoiceObj obj = roomTextNotify.getRecognitionVoiceObj();
							if (obj != null) {
								roomMessageNotify.setMessageType(4);
								roomMessageNotify.setVoiceDuration(obj.getDuration()+"");
								roomMessageNotify.setRichUrl(obj.getVoiceUrl());
							}
						}
						EventBus.getDefault().post(roomMessageNotify);
					}
				} catch (Exception e) {
					Logger.error("TEST", e.getMessage());
				}
			}

		}

	}

	/**
	 * 接收系统消息
	 */
	public void onPushDataNotifyAsync(PushDataNotify rsp) {
		// Each push payload is UTF-8 text in the form "<type>|<json or text>". Unknown types are
		// ignored.
		Logger.debug("PushDataNotify", "onPushDataNotify : " + rsp);
		try {
			if (rsp.getData() != null) {
				String pushData = new String(rsp.getData(), "UTF-8");
				Logger.debug("LiveService1", "系统push数据 : " + pushData);
				if (pushData != null) {
					// 格式: 推送类型|数据
					int separatorIndex = pushData.indexOf("|");
					// With no "|" in the payload, type stays 0 and rawData stays null, so the
					// packet falls into case 0 and posts a system text event whose message is
					// null.
					int type = 0;
					String rawData = null;
					if (separatorIndex != -1) {
						// The prefix before the first "|" must be a decimal integer; a non-numeric
						// prefix throws NumberFormatException, which the outer catch swallows, so
						// nothing is posted for that packet. Example: "13|{...}" gives type 13 and
						// rawData "{...}".
						type = Integer.valueOf(pushData.substring(0,
								separatorIndex));
						rawData = pushData.substring(separatorIndex + 1);
					}
					switch (type) {
					case 0:
						// 系统文本消息
						RoomSystemMsgNotifyEvent event = new RoomSystemMsgNotifyEvent();
						event.setMsg(rawData);
						EventBus.getDefault().post(event);
						break;
					case 1:
						// 系统图片消息
						RoomSystemPicMsgNotifyEvent roomSystemPicMsgNotifyEvent = new RoomSystemPicMsgNotifyEvent();
						roomSystemPicMsgNotifyEvent.setPicUrl(rawData);
						EventBus.getDefault().post(roomSystemPicMsgNotifyEvent);
						break;
					case 2:
						// 礼物消息
						try {
							// Cases 2 and 3 catch their own parse errors. Most other cases rely on
							// the outer catch around the whole switch.
							UserGiveGiftNotify userGiveGiftNotify = mGson
									.fromJson(rawData, UserGiveGiftNotify.class);
							if (userGiveGiftNotify != null)
								EventBus.getDefault().post(userGiveGiftNotify);
						} catch (Exception e) {
							e.printStackTrace();
						}

						break;
					case 3:
						try {
							PsUserGiveGiftNotifyEvent psUserGiveGiftNotifyEvent = new PsUserGiveGiftNotifyEvent();
							UserToUserGiftRoomNotify userGiveGiftNotify = mGson
									.fromJson(rawData,
											UserToUserGiftRoomNotify.class);

							if (userGiveGiftNotify != null) {
								psUserGiveGiftNotifyEvent
										.setUserGiveGiftNotify(userGiveGiftNotify);
								EventBus.getDefault().post(
										psUserGiveGiftNotifyEvent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						break;
					case 5:
						if (StringUtils.isNotEmpty(rawData)) {
							Gson gson = new Gson();
							ShowComeCarNotify mInComeCarNotify = gson.fromJson(
									rawData, ShowComeCarNotify.class);
							if (mInComeCarNotify != null) {
								EventBus.getDefault().post(mInComeCarNotify);
							}
						}
						break;
					case 6:
						// 用户动态通知
						Gson gson = new Gson();
						AddUserMoodsNotify addUserMoodsNotify = gson.fromJson(
								rawData, AddUserMoodsNotify.class);
						if (addUserMoodsNotify != null) {
							AddUserMoodsMessageNotify addUserMoodsMessageNotify = new AddUserMoodsMessageNotify();
							addUserMoodsMessageNotify
									.setFenberixId(addUserMoodsNotify.getFenberixId());
							addUserMoodsMessageNotify.setRoomId(addUserMoodsNotify.getRoomId());
							addUserMoodsMessageNotify.setReceiveFenberixId(addUserMoodsNotify.getReceiveFenberixId());
							addUserMoodsMessageNotify.setMoods(addUserMoodsNotify.getMoods());
							if(StringUtils.isNotEmpty(addUserMoodsNotify.getExt())){
								MessageExt messageExt = gson.fromJson(addUserMoodsNotify.getExt(), MessageExt.class);
								addUserMoodsMessageNotify.setExt(messageExt);
							}
							AddUserMoodsMessageNotifyEvent event2 = new AddUserMoodsMessageNotifyEvent();
							event2.setAddUserMoodsMessageNotify(addUserMoodsMessageNotify);
							EventBus.getDefault().post(event2);
						}
						break;
					case 8:
						// 道具消息: 只解析, 不做处理
						Gson gson2 = new Gson();
						if(rawData != null){
							PropNotify propNotify = gson2.fromJson(rawData, PropNotify.class);
							if(propNotify!=null){
							}
						}
						break;
					case 10:
						// 沙发变更通知
						RoomSofaChangeNotifyEvent event3 = new RoomSofaChangeNotifyEvent();
						EventBus.getDefault().post(event3);
						break;
					case 11:
						Logger.info("LiveService1", "收到露脸推送通知" + rawData);
						break;
					case 12:
						Logger.info("LiveService1", "收到房间游戏变更通知" + rawData);
						RoomGameChangeNotify changeNotify = new RoomGameChangeNotify();
						// For cases 12, 13 and 14 a null rawData still posts the notify, carrying
						// a null body, so subscribers must handle null.
						if(rawData != null){
							changeNotify.setmGameInfo(mGson.fromJson(rawData, QueryGameInfo.class));
						}else{
							changeNotify.setmGameInfo(null);
						}
						EventBus.getDefault().post(changeNotify);
						break;
					case 13:
						Logger.info("LiveService1", "房间发红包通知" + rawData);
						RedPacketInfoNotify redPacketInfoNotify = new RedPacketInfoNotify();
						if(rawData != null){
							redPacketInfoNotify.setRedPacketInfo(mGson.fromJson(rawData, RedPacketInfo.class));
						}else{
							redPacketInfoNotify.setRedPacketInfo(null);
						}
						EventBus.getDefault().post(redPacketInfoNotify);
						break;
						case 14:
							Logger.info("LiveService1", "房间详情改变通知" + rawData);
							RoomDetailChangeNotify roomDetailChangeNotify = new RoomDetailChangeNotify();
							if(rawData != null){
								roomDetailChangeNotify.setQueryRoomDetail(mGson.fromJson(rawData, QueryRoomDetail1.class));
							}else{
								roomDetailChangeNotify.setQueryRoomDetail(null);
							}
							EventBus.getDefault().post(roomDetailChangeNotify);
						break;
					case 15:
						UserGiveScoreNotify giveScoreNotify = mGson.fromJson(
								rawData, UserGiveScoreNotify.class);
						if (giveScoreNotify != null)
							EventBus.getDefault().post(giveScoreNotify);
						break;
					case 16:
						Logger.info("LiveService1", "跑马灯显示通知！");
						TqGiveGiftNotify tqGiveGiftNotify = mGson.fromJson(
								rawData, TqGiveGiftNotify.class);
						if (tqGiveGiftNotify != null)
							EventBus.getDefault().post(tqGiveGiftNotify);
						break;
					case 17:
						Logger.info("LiveService1", "房间点赞");
						// Blank data posts nothing. Where there is no null check after fromJson, a
						// JSON "null" body makes Gson return null, and null is what gets passed to
						// post.
						if (TextUtil.isNotBlank(rawData)){
							ObtionPraiseMsg obtionPraiseMsg = mGson.fromJson(rawData,
									ObtionPraiseMsg.class);
							EventBus.getDefault().post(obtionPraiseMsg);
						}
						break;
					case 18:
						Logger.info("LiveService1", "全房间红包跑马灯通知！");
						if (TextUtil.isNotBlank(rawData)){
							RedPacketMarqueeItem redPacketMarqueeItem = mGson.fromJson(rawData,
									RedPacketMarqueeItem.class);
							if (redPacketMarqueeItem!=null){
								EventBus.getDefault().post(redPacketMarqueeItem);
							}
						}
						break;
					case 19:
						Logger.info("LiveService1", "主播创建直播推送");
						if (TextUtil.isNotBlank(rawData)){
							DirectCreateSuccessMsg directCreateSuccessMsg = mGson.fromJson(rawData,DirectCreateSuccessMsg.class);
							EventBus.getDefault().post(directCreateSuccessMsg);
						}
						break;
					case 21:
						Logger.info("LiveService1", "直播结束推送");
						if (TextUtil.isNotBlank(rawData)){
							DirectFinishedMsg directFinishedMsg = mGson.fromJson(rawData,DirectFinishedMsg.class);
							EventBus.getDefault().post(directFinishedMsg);
						}
						break;
					case 23:
						if (TextUtil.isNotBlank(rawData)){
							SetRoomInfoMsg setRoomInfoMsg = mGson.fromJson(rawData,SetRoomInfoMsg.class);
							EventBus.getDefault().post(setRoomInfoMsg);
						}
						break;
					case 24:
						if (TextUtil.isNotBlank(rawData)){
							LabaMessageNotify labaMessageNotify = mGson.fromJson(rawData,LabaMessageNotify.class);
							EventBus.getDefault().post(labaMessageNotify);
						}
						break;
						case 25:
							if (TextUtil.isNotBlank(rawData)){
								OccupiedRoomSeatMsg occupiedRoomSeatMsg = mGson.fromJson(rawData,OccupiedRoomSeatMsg.class);
								EventBus.getDefault().post(occupiedRoomSeatMsg);
							}
							break;
					case 30:
						if (TextUtil.isNotBlank(rawData)){
							LuckyGiftNotifyMsg luckyGiftNotifyMsg = mGson.fromJson(rawData,LuckyGiftNotifyMsg.class);
							EventBus.getDefault().post(luckyGiftNotifyMsg);
						}
						break;
					case 31:
						if (TextUtil.isNotBlank(rawData)){
							LuckyGiftMoreNotifyMsg luckyGiftMoreNotifyMsg = mGson.fromJson(rawData,LuckyGiftMoreNotifyMsg.class);
							EventBus.getDefault().post(luckyGiftMoreNotifyMsg);
						}
						break;
					case 33:
						if (TextUtil.isNotBlank(rawData)){
							LittleGamePushMsg littleGamePushMsg = mGson.fromJson(rawData,LittleGamePushMsg.class);
							EventBus.getDefault().post(littleGamePushMsg);
						}
						break;
						case 34:
							if (TextUtil.isNotBlank(rawData)){
								FullChannelRollingNotifyMsg fullChannelRollingNotifyMsg = mGson.fromJson(rawData,FullChannelRollingNotifyMsg.class);
								EventBus.getDefault().post(fullChannelRollingNotifyMsg);
							}
							break;
					case 35:
						if (TextUtil.isNotBlank(rawData)) {
							BubbleHotMsg bubbleHotMsg = mGson.fromJson(rawData,BubbleHotMsg.class);
							EventBus.getDefault().post(bubbleHotMsg);
						}
						break;
							case 36:
								if (TextUtil.isNotBlank(rawData)) {
									HeadlineRoomMsg headlineRoomMsg = mGson.fromJson(rawData, HeadlineRoomMsg.class);
									if (headlineRoomMsg != null) {
										EventBus.getDefault().post(headlineRoomMsg);
									}
								}
								break;
					case 37:
						if (TextUtil.isNotBlank(rawData)) {
							ChairDayRankNotifyMsg chairDayRankNotifyMsg = mGson.fromJson(rawData,ChairDayRankNotifyMsg.class);
							EventBus.getDefault().post(chairDayRankNotifyMsg);
						}
						break;
					case 38:
						if (TextUtil.isNotBlank(rawData)) {
							ChairCharmDifferenceMsg chairCharmDifferenceMsg = mGson.fromJson(rawData,ChairCharmDifferenceMsg.class);
							EventBus.getDefault().post(chairCharmDifferenceMsg);
						}
						break;
					// Types 39 and 40 share one payload class. The push type is stored on it so
					// subscribers can tell the two apart.
					case 39:
					case 40:
						if (TextUtil.isNotBlank(rawData)) {
							RoomUserDayRankMsg roomUserDayRankMsg = mGson.fromJson(rawData,RoomUserDayRankMsg.class);
							if (roomUserDayRankMsg != null) {
								roomUserDayRankMsg.setPushType(type);
								EventBus.getDefault().post(roomUserDayRankMsg);
							}
						}
						break;
					case 41:
						if (TextUtil.isNotBlank(rawData)) {
							HeadlineCountNotifyMsg headlineCountNotifyMsg = mGson.fromJson(rawData, HeadlineCountNotifyMsg.class);
							if (headlineCountNotifyMsg != null) {
								EventBus.getDefault().post(headlineCountNotifyMsg);
							}
						}
						break;
					case 42:
						if (TextUtil.isNotBlank(rawData)) {
							SpecialGiftNotifyMsg specialGiftNotifyMsg = mGson.fromJson(rawData, SpecialGiftNotifyMsg.class);
							if (specialGiftNotifyMsg != null) {
								EventBus.getDefault().post(specialGiftNotifyMsg);
							}
						}
						break;
					case 43:
						if (TextUtil.isNotBlank(rawData)) {
							RoomVideoTypePushMsg roomVideoTypePushMsg = mGson.fromJson(rawData, RoomVideoTypePushMsg.class);
							if (roomVideoTypePushMsg != null) {
								EventBus.getDefault().post(roomVideoTypePushMsg);
							}
						}
						break;
					default:
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送获取房间在线人数请求
	 */
	public void onGetRoomUserNumberReqAsync(GetRoomUserNumberReq getRoomUserNumberReq) {
		Logger.debug("LiveService1", "onGetRoomUserNumberReq : " + getRoomUserNumberReq);

		// The request is written first, then the flag is set. isAutoGetUserCount records that a
		// user-count query has been sent automatically.
		write(getRoomUserNumberReq);

		isAutoGetUserCount = true;

	}

}
