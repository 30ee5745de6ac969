/*
 * Receives server push messages as JSON, works out each message's type, and stores or forwards it
 * so the chat, session, system-message and notification parts of the app can react. register()
 * builds the shared Gson and preference state and subscribes to EventBus. From then on,
 * onImChatMessagePushAsync acknowledges each push, decodes its bytes as UTF-8, reads msgType and
 * hands the raw JSON string to one handler method. Each handler parses that string again into its
 * own response type. It then writes session, contact or message rows, posts model objects on
 * EventBus for screens, and posts a MessageNotifyEvent when the matching screen is not showing.
 * Handlers read the current user's id from AppPreferences, so register() has to run before any
 * push arrives.
 */
package com.fenberix.yaya.service;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.model.CustomEventType;
import com.fenberix.yaya.network.http.update.UpdateService;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.CircleReplyOrPraiseMsg;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.im.XContacts;
import com.fenberix.yaya.network.tlv2.protocol.push.AdColumnsRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.ChairMicActiveMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.ChairMicActiveRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleDynamicRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.CircleNotifyMsgRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.GiftSoldOutMessage;
import com.fenberix.yaya.network.tlv2.protocol.push.GiftSoldOutPushMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.GiftSoldOutRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.GroupIconChangeRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.GroupNameChangeRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.InviteJoinGroupMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.InviteJoinGroupRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.MicOccupyAndReleaseRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.RedPacketRefundMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.RedPackteRefundRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.RefundMessage;
import com.fenberix.yaya.network.tlv2.protocol.push.Respond;
import com.fenberix.yaya.network.tlv2.protocol.push.ServiceChangeVedioStateRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.StrangerOfflineMsgRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.UserDayGiftCountMessage;
import com.fenberix.yaya.network.tlv2.protocol.push.UserDayGiftCountPushMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.UserDayGiftCountRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.UserFirstLoginMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.UserFirstLoginRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.UserNoMoneyRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.WealthLevelChangeMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.WealthLevelChangeMsgRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.network.tlv2.protocol.push.user.BegAddAlbumMsgRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.ByAttentionRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.FocusUserAddAlbumRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.InviteRewardMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.user.InviteRewardRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.PhotoPraiseRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.StarCancelRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserGradeUpgradeMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserGradeUpgradeRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserInfoViewRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserPinGiftPackageRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserRewardLoginPackageMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserRewardLoginPackageRespond;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserWithDrawMsg;
import com.fenberix.yaya.network.tlv2.protocol.push.user.UserWithDrawRespond;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageStore;
import com.fenberix.yaya.provider.SystemMsgColumns;
import com.fenberix.yaya.provider.SystemMsgUtil;
import com.fenberix.yaya.provider.circle.NotifyDao;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;

import com.fenberix.yaya.util.log.Logger;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Keeps no per-push state: the fields are set at construction or in register() and are shared by
 * every handler call that follows.
 */
public class PushMessageHandler {

	/**
	 * Taken once when the instance is created. It is used for database writes, content resolver
	 * calls and string lookups, and it is also the monitor for the synchronized handlers, so those
	 * handlers serialize on the single application context.
	 */
	private Context context = YayaApplication.getContext();
	private static final String logTag = PushMessageHandler.class.getSimpleName();
	/**
	 * Stays null until register() runs; nearly every handler calls getFenberixId() on it.
	 */
	private AppPreferences currentUser;
	/**
	 * Passed unchanged to UpdateService when a push with msgType 501 arrives; no payload field is
	 * read for that case.
	 */
	private static final Long updateAppId = 2014823L;
	/**
	 * Created in register() and shared by most handlers; handleFirstLogin, handleWealthLevelChange
	 * and handleCircleNotify build their own Gson instead.
	 */
	private Gson gson;
	
	/**
	 * Must be called before pushes are delivered, because it creates currentUser and gson, which
	 * the handlers read, and only subscribes afterwards. EventBus 2 matches subscriber methods
	 * whose names start with the given string. The Async suffix makes onImChatMessagePushAsync run
	 * on a background thread rather than the posting or main thread, which is where the handlers'
	 * database writes and bitmap loads then happen.
	 */
	public void register() {
		currentUser = new AppPreferences(context);
		gson = new Gson();
		EventBus.getDefault().register(this, "onImChatMessagePush");    	
    }
	
	/**
	 * Stops delivery only; currentUser and gson keep their values, and a later register() replaces
	 * them with fresh instances.
	 */
	public void unregister(){
		EventBus.getDefault().unregister(this);
	}
	

	/**
	 * 推送
	 * @param pushMsg
	 */
	public void onImChatMessagePushAsync(ImChatMessagePush pushMsg) {	
		// The read acknowledgement for the cloud id goes out before any parsing, so it is sent
		// even when the payload later fails to decode or has an msgType that no case handles.
		ImChatUserLogic.cloudMsgReadReq("PUSH", pushMsg.getCloudId());		
		String data=null;
		try {
			// Decodes the raw push bytes as UTF-8; the checked UnsupportedEncodingException is
			// caught at the end of this method.
			data = new String(pushMsg.getData(),"UTF-8");
			Logger.log(logTag,"onImChatMessagePushAsync jsonStr : "+data);
			
			// This local Gson shadows the field and is only used to read the envelope's msgType;
			// each handler parses the same string again into its own response class.
			Gson gson = new Gson();
			Respond respond = gson.fromJson(data, Respond.class);
			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			// Routes on the numeric msgType. Each case passes the whole JSON string, not the
			// decoded Respond, so a handler sees the envelope fields as well as its msgObject.
			// Values with no case fall to default and are dropped after the acknowledgement above.
			switch (respond.getMsgType()) {
			case 11:
				//被关注 
				handleAttentionPush(data);
				break;
			case 21:
				//相册点赞
				handleAlbumPraise(data);
				break;
			case 22:
				//相册点赞
				handlePhotoPraiseReply(data);
				break;
			case 24:
				// 相册点赞
				handlePhotoPraiseLike(data);
				break;
			case 23:
				// 我关注的人添加相册
				handleFocusAlbumAdd(data);
				break;
			case 25:
				// 请求加入相册 相册加入请求
				handleBegAddAlbum(data);
				break;
			case 31:
				// 用户资料浏览
				handleUserInfoView(data);
				break;
			case 33:
				handleStarCancelMsg(data);
				break;
			case 44:
				handleStarCancelAlert(data);
				break;
			case 51:
				handleCircleDynamic(data);
				break;
			case 501: {
				// The only case that reads nothing from the payload: it asks UpdateService for
				// update info using the fixed updateAppId.
				UpdateService.getInstance().getUpdateInfo(context, updateAppId);
				break;
			}
			case 52:
				handleCircleNotify(data);
				break;
			case 705:
				handleAdColumns(data);
				break;
			case 916:
				handleUserNoMoney(data);
				break;
			case 307:
				handleGroupNameChange(data);
				break;
			case 308:
				handleGroupIconChange(data);
				break;
			case 918:
				handleVideoStateChange(data);
				break;
			case 702:
				handleRichPush(data);
				break;
			case 1000:
				// 上麦活跃通知
				handleChairMicActive(data);
				break;
			case 1003:
				handleWealthLevelChange(data);
				break;
			case 922:
				handleInviteJoinGroup(data);
				break;
			case 923:
				handleDayGiftCount(data);
				break;
			case 924:
				handleGiftSoldOut(data);
				break;
			case 925:
				handleRedPacketRefund(data);
				break;
			case 1023:
				handleUserWithDrawRefund(data);
				
				break;

			case 1024:
				handleUserWithDrawSuccess(data);
				break;
				
			case 1026:
				handleMicOccupyRelease(data);
				break;
			case 10086:
				handleStrangerOffline(data);
				break;
			case 1030: {
				// 邀请用户获得奖励
				handleInviteReward(data);
				
				break;
			}
			case 1031:{
				// 用户首次登录
				handleFirstLogin(data);
				
				break;
			}
			case 1032 : {
				//用户等级提升
				
				handleGradeUpgrade(data);
				break;
			}
			case 1033 : {
				
				//登录送背包物品
				handleRewardLoginPackage(data);
				break;
			}
			case 1034 : {
				
				//pin送背包物品
				handlePinGiftPackage(data);
				break;
			}
			// Unknown message types are ignored silently; nothing is stored or posted.
			default:
				break;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Posts the decoded msgObject itself on EventBus, so only subscribers taking that object's
	 * type receive it. A null envelope or null msgObject posts nothing, and parse errors are
	 * swallowed without logging.
	 */
	private void handlePinGiftPackage(String data) {
		try {
			UserPinGiftPackageRespond userPinGiftPackageRespond = gson.fromJson(data, UserPinGiftPackageRespond.class);
			if (userPinGiftPackageRespond != null && userPinGiftPackageRespond.getMsgObject() != null) {
				
				EventBus.getDefault().post(userPinGiftPackageRespond.getMsgObject());
			}
		} catch (JsonSyntaxException e) {
			
		}
		
	}


	/**
	 * 登录送背包物品
	 * @param jsonStr
	 */
	private void handleRewardLoginPackage(String jsonStr) {
		try {
			// Parse errors are caught and printed below; a null response or a missing msgObject
			// simply posts nothing.
			UserRewardLoginPackageRespond userRewardLoginPackageRespond = gson.fromJson(jsonStr, UserRewardLoginPackageRespond.class);
			if (userRewardLoginPackageRespond != null) {
				UserRewardLoginPackageMsg userRewardLoginPackageMsg = userRewardLoginPackageRespond.getMsgObject();
				if (userRewardLoginPackageMsg != null) {
					
					Logger.log(logTag,"reward_login_package: " + userRewardLoginPackageRespond.toString());
					
					// Wraps the login-package message in a CustomEventType tagged "1". Subscribers
					// tell it apart by that string, since handleGradeUpgrade posts the same event
					// class tagged "2".
					CustomEventType customEventType = new CustomEventType();
					customEventType.setType("1");
					customEventType.setUserRewardLoginPackageMsg(userRewardLoginPackageMsg);
					
					EventBus.getDefault().post(customEventType);
					
				}
			}
			
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		
		
	}


	/**
	 * Has no try block, so a JsonSyntaxException leaves this method and is caught by
	 * onImChatMessagePushAsync. Null checks on the response and its msgObject mean an empty body
	 * posts nothing.
	 */
	private void handleGradeUpgrade(String data) {
		
		UserGradeUpgradeRespond userGradeUpgradeRespond = gson.fromJson(data, UserGradeUpgradeRespond.class);
		if (userGradeUpgradeRespond != null) {
			UserGradeUpgradeMsg userGradeUpgradeMsg = userGradeUpgradeRespond.getMsgObject();
			
			if (userGradeUpgradeMsg != null) {
				
				CustomEventType customEventType = new CustomEventType();
				// Tag "2" marks a grade upgrade inside the shared CustomEventType; the message
				// travels in its own setter, separate from the login-package one.
				customEventType.setType("2");
				customEventType.setUserGradeUpgradeMsg(userGradeUpgradeMsg);
				
				EventBus.getDefault().post(customEventType);
			}
		}
	}


	/**
	 * 用户首次登录
	 * @param data
	 */
	private void handleFirstLogin(String data) {
		// Works in three steps: it updates the chat session list, inserts the text into the
		// message table, then posts a notification event. The session and message both use the
		// sender's id, so the text appears inside that sender's conversation.
		try {
			UserFirstLoginRespond userFirstLoginRespond = new Gson().fromJson(data,
					UserFirstLoginRespond.class);
			if (userFirstLoginRespond != null && userFirstLoginRespond.getMsgObject() != null) {
				UserFirstLoginMsg userFirstLoginMsg = userFirstLoginRespond.getMsgObject();
				
				// The last argument is 1 when IntentLauncher reports the chat closed and 0
				// otherwise. The message below gets the opposite read state, so with the chat
				// closed the session is flagged (1) and the message is stored unread (0).
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
						userFirstLoginMsg.getFenberixId(), 9,
						userFirstLoginMsg.getNickname(), 1, userFirstLoginMsg.getIconUrl(),
						System.currentTimeMillis(), userFirstLoginMsg.getContent(),
						"", IntentLauncher.isChatClosed() ? 1 : 0);
				
				MessageItem textMessage = new MessageItem();
				textMessage.setFenberixId(currentUser.getFenberixId());
				textMessage.setUserId(userFirstLoginMsg.getFenberixId());
				textMessage.setTargetId(currentUser.getFenberixId());
				textMessage.setSourceId(userFirstLoginMsg.getFenberixId());
				textMessage.setType(2);
				textMessage.setText(userFirstLoginMsg.getContent());
				// Inverse of the session flag above: chat closed gives 0 (unread), chat open gives
				// 1.
				textMessage.setReadState(IntentLauncher.isChatClosed() ? 0 : 1);
				textMessage.setTime(System.currentTimeMillis());
				ChatDbUtil.insertMessage(context, textMessage);
				
				// Unlike most handlers here, this notification is posted whatever the chat state
				// is, and its text is "nickname:content"; for example "Ann" and "hi" give
				// "Ann:hi".
				MessageNotifyEvent msgNotify = new MessageNotifyEvent();
				msgNotify.setMsgContent(userFirstLoginMsg.getNickname() + ":" + userFirstLoginMsg.getContent());
				msgNotify.setFenberixId(userFirstLoginMsg.getFenberixId());
				msgNotify.setNickname(userFirstLoginMsg.getNickname());
				msgNotify.setType(9);
				msgNotify.setIcon(userFirstLoginMsg.getIconUrl());
				// The sender's icon is loaded into a bitmap here, on the push thread, before the
				// event is posted, so the event already carries the large icon.
				msgNotify.setLargeIcon(ImageLoaderUtils.loadBitmap(userFirstLoginMsg.getIconUrl()));
				msgNotify.setTitle(userFirstLoginMsg.getNickname());
				msgNotify.setDisplayMsg(true);
				EventBus.getDefault().post(msgNotify);
			}
		} catch (JsonSyntaxException e) {
		}
	}


	/**
	 * 邀请用户获得奖励
	 * @param data
	 */
	private void handleInviteReward(String data) {
		// Builds an incoming text MessageItem from the operator who earned the reward, stored as
		// unread and already sent. The catch takes any Exception, so a missing msgObject or a
		// failed save is logged and the push dropped.
		try {
			InviteRewardRespond respond = gson.fromJson(data,
					InviteRewardRespond.class);
			InviteRewardMsg msgObject=respond.getMsgObject();
	
			
			MessageItem msg=new MessageItem();
			msg.setFenberixId(currentUser.getFenberixId());
			msg.setUserId(msgObject.getOperatorId());
			msg.setTargetId(currentUser.getFenberixId());
			msg.setSourceId(msgObject.getOperatorId());
			msg.setType(2);
			msg.setText(msgObject.getContent());
			msg.setReadState(0);
			msg.setSendState(1);
			msg.setTime(System.currentTimeMillis());
			msg.setMsg_type(0);
			
			// The EventBus post, session update and notification all depend on saveMessage
			// returning true; when it returns false nothing else happens for this push.
			if (MessageStore.getInstance().saveMessage(context, msg)) {
				EventBus.getDefault().post(msg);
				
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
						msgObject.getOperatorId(),
						9, msgObject.getNickname(), 0, msgObject.getIconUrl(),
						System.currentTimeMillis(), msgObject.getContent(), "",
						IntentLauncher.isChatClosed() ? 1 : 0);
				
				// With the chat open, only the MessageItem posted above reaches screens; the
				// notification event goes out only when IntentLauncher reports the chat closed.
				if(IntentLauncher.isChatClosed()){
					MessageNotifyEvent msgNotify=new MessageNotifyEvent();
					// Notification text is the content in square brackets; for example "bonus"
					// becomes "[bonus]".
					msgNotify.setMsgContent("["+msgObject.getContent()+"]");
					msgNotify.setFenberixId(msgObject.getOperatorId());
					msgNotify.setNickname(msgObject.getNickname());
					msgNotify.setType(9);
					msgNotify.setIcon(msgObject.getIconUrl());
					EventBus.getDefault().post(msgNotify);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 陌生人离线消息
	 * @param data
	 */
	private void handleStrangerOffline(String data) {
		// No catch here: a parse error reaches the dispatcher's catch, but a null msgObject throws
		// before anything is posted. The decoded msgObject is posted first, then a cloud request
		// is made for unknown senders, and finally the sender is added to the app's contacts.
		StrangerOfflineMsgRespond strangerOfflineRespond = gson.fromJson(data,
				StrangerOfflineMsgRespond.class);
		
		EventBus.getDefault().post(strangerOfflineRespond.getMsgObject());
		
		// The cloud request with tag "offline_session" is only sent when the sender's id is not
		// already in YayaApplication's contact list.
		if (!isInContacts(strangerOfflineRespond.getMsgObject().getFenberixId())) {
			ImChatUserLogic.cloudLimitReq(String.valueOf(strangerOfflineRespond.getMsgObject().getFenberixId()), null, 0, 1, "offline_session");	
		}
		
		// The sender is added to the contacts whether or not isInContacts found it, using only the
		// user id.
		XContacts contacts = new XContacts();
		contacts.setUserId(strangerOfflineRespond.getMsgObject().getFenberixId());
		
		YayaApplication.addContact(contacts);
	}


	/**
	 * Linear scan over YayaApplication.getContacts() comparing user ids. A null or empty list
	 * gives false; for example ids [5, 8] with fenberixId 8 returns true at the second entry.
	 */
	private boolean isInContacts(long fenberixId) {
		boolean res = false;
		List<XContacts> contacts = YayaApplication.getContacts();
		
		if(contacts != null && contacts.size() > 0) {
			for (int i = 0; i < contacts.size(); i++) {
				if (fenberixId == contacts.get(i).getUserId()) {
					res = true;
					break;
				}
			}
		}
		
		return res;
		
	}


	/**
	 * 上下麦推送
	 * @param data
	 */
	private void handleMicOccupyRelease(String data) {
		// Posts the msgObject straight on EventBus with no null check or catch; parse errors reach
		// the dispatcher's catch.
		MicOccupyAndReleaseRespond micOccupyMsg = gson.fromJson(data, MicOccupyAndReleaseRespond.class);
		EventBus.getDefault().post(micOccupyMsg.getMsgObject());
	}
	
	/**
	 * Writes two rows and may post a notification. The first is a session row under fixed peer id
	 * 9999 with type 15. The second is a contact row of type 71 with no source id.
	 */
	private void handleWealthLevelChange(String data) throws JsonSyntaxException {
		WealthLevelChangeMsgRespond wealthLevelChangeMsgRespond = new Gson().fromJson(data, WealthLevelChangeMsgRespond.class);
		if (wealthLevelChangeMsgRespond != null) {
			WealthLevelChangeMsg wealthLevelChangeMsg = wealthLevelChangeMsgRespond.getMsgObject();
			if (wealthLevelChangeMsg != null) {
				// The session row always ends with 1, whatever screen is open.
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9999l,
						15, "", 0, "",
						System.currentTimeMillis(), wealthLevelChangeMsg.getContent(),
						"", 1);
				
				// The contact row's last argument is 1 while SystemMessageActivity is not active
				// and 0 while it is, so entries that arrive with that screen open are stored with
				// 0.
				ChatDbUtil.saveContact(context, 
						currentUser.getFenberixId(),
						null,
						71,
						wealthLevelChangeMsg.getNickName(), 1, wealthLevelChangeMsg.getIconUrl(),
						System.currentTimeMillis(), 
						"",wealthLevelChangeMsg.getContent(),5,!SystemMessageActivity.active?1:0);
				// The notification of type 15 goes out only when the system message screen is not
				// showing.
				if(!SystemMessageActivity.active){
					MessageNotifyEvent msgNotify = new MessageNotifyEvent();
					msgNotify.setType(15);
					msgNotify.setMsgContent("[" + wealthLevelChangeMsg.getContent() + "]");
					EventBus.getDefault().post(msgNotify);
				}
			}
		}	
	}

	/**
	 * 邀请加入群
	 * @param data
	 */
	private void handleInviteJoinGroup(String data) {
		// Stores a group invitation in two places: a session row under peer 9999 with type 15, and
		// a row in the SystemMsgColumns table. Only JsonSyntaxException is caught, so a null
		// msgObject throws out of this method.
		try {
			InviteJoinGroupRespond inviteJoinGrouprespond = gson.fromJson(data,
					InviteJoinGroupRespond.class);
			InviteJoinGroupMsg msgObject=inviteJoinGrouprespond.getMsgObject();
			
			Logger.log(logTag, msgObject.toString());
			// Both the name and the icon-url argument get the inviter's nickname here; the real
			// icon url goes into the content values below.
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
					9999l, 15, msgObject.getNickname(), 0, msgObject.getNickname(),
					System.currentTimeMillis(), msgObject.getContent(), "",1);
			// Defaults to 1 and is replaced only when playType parses as a long. For example "42"
			// gives 42, while "abc" or a null playType throws NumberFormatException, which is
			// caught and leaves 1.
			Long guildId=1l;
			try {
				guildId=Long.parseLong(msgObject.getPlayType());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
			// Column values for the system message row; the row is keyed by the current user, the
			// room owner id in "userid" and type 61.
			ContentValues values=new ContentValues();
			values.put("yunvaid", currentUser.getFenberixId());
			values.put("userid", msgObject.getRoomBelongId());
			values.put("groupid", msgObject.getRoomId());
			values.put("guildid", guildId);
			values.put("type", Integer.valueOf(61));
			values.put("nickname", msgObject.getNickname());
			values.put("iconurl", msgObject.getIconUrl());
			values.put("lasttime", System.currentTimeMillis());
			values.put("greet", msgObject.getContent());
			values.put("state", Integer.valueOf(2));
			
			// If a type-61 row already exists for this user and room owner, it is updated in place
			// with the same three keys in the where clause; otherwise a new row is inserted. This
			// stops a repeat invitation from the same owner adding a second row through this path.
			if(SystemMsgUtil.hasUserMsg(currentUser.getFenberixId(), msgObject.getRoomBelongId(),61)){
				context.getContentResolver().update(SystemMsgColumns.uri, values, "yunvaid=? and userid=? and type=?",
						new String[] { String.valueOf(currentUser.getFenberixId()), String.valueOf(msgObject.getRoomBelongId()),String.valueOf(61) });
			}else{
				context.getContentResolver().insert(SystemMsgColumns.uri, values);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 礼物售罄
	 * 
	 * @param data
	 */
	private void handleGiftSoldOut(String data) {
		// Stores two messages from the same sender. The first is a type-3 MessageItem with no
		// text. The second is a type-10 MessageItem whose tech_text holds the sold-out details as
		// JSON. Any Exception, including a missing msgObject or inner message, is logged and ends
		// the handler.
		try {
			GiftSoldOutRespond giftSoldOutRespond = gson.fromJson(
					data, GiftSoldOutRespond.class);
			GiftSoldOutPushMsg msgObject = giftSoldOutRespond.getMsgObject();

			GiftSoldOutMessage giftSoldOutMessage = msgObject.getGiftSoldOutMessage();
			
			// Re-serializes only the inner sold-out message, so the stored tech_text holds that
			// object rather than the whole push envelope.
			String jsonMessage=gson.toJson(giftSoldOutMessage);
			
			MessageItem msg=new MessageItem();
			msg.setFenberixId(currentUser.getFenberixId());
			msg.setUserId(msgObject.getFenberixId());
			msg.setTargetId(currentUser.getFenberixId());
			msg.setSourceId(msgObject.getFenberixId());
			msg.setType(3);
			msg.setTime(System.currentTimeMillis());
			msg.setMsg_type(0);
			
			// The first message's save result gates only its own post; the second message is built
			// and saved whether or not this one was stored.
			if (MessageStore.getInstance().saveMessage(context, msg)) {
				EventBus.getDefault().post(msg);
			}

			MessageItem newMsg=new MessageItem();
			newMsg.setFenberixId(currentUser.getFenberixId());
			newMsg.setUserId(msgObject.getFenberixId());
			newMsg.setTargetId(currentUser.getFenberixId());
			newMsg.setSourceId(msgObject.getFenberixId());
			newMsg.setType(10);
			newMsg.setTech_text(jsonMessage);
			newMsg.setReadState(0);
			newMsg.setSendState(1);
			newMsg.setTime(System.currentTimeMillis());	
			newMsg.setMsg_type(0);
			
			// The session update and notification follow only the second save. Their text is the
			// localized gifts_sold_out string, not anything from the payload.
			if (MessageStore.getInstance().saveMessage(context, newMsg)) {
				EventBus.getDefault().post(newMsg);
				String content = YayaApplication.getContext().getString(R.string.gifts_sold_out);
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
						msgObject.getFenberixId(),
						9, msgObject.getNickName(), 0, msgObject.getIconUrl(),
						System.currentTimeMillis(), content, "",
						IntentLauncher.isChatClosed() ? 1 : 0);
				// The notification goes out only while IntentLauncher reports the chat closed, and
				// the session row's last argument is 1 in the same case.
				if (IntentLauncher.isChatClosed()) {
					MessageNotifyEvent msgNotify = new MessageNotifyEvent();
					msgNotify.setMsgContent("[" + content+ "]");
					msgNotify.setFenberixId(msgObject.getFenberixId());
					msgNotify.setNickname(msgObject.getNickName());
					msgNotify.setType(9);
					msgNotify.setIcon(msgObject.getIconUrl());
					EventBus.getDefault().post(msgNotify);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户提现退款
	 * 
	 * @param data
	 */
	private void handleUserWithDrawRefund(String data) {
		// Locks on the application context, the same monitor used by handleUserWithDrawSuccess,
		// handleRedPacketRefund and handleRichPush. The two message writes of one of these pushes
		// therefore never interleave with those of another. There is no try block, so parse errors
		// leave the lock and reach the dispatcher's catch.
		synchronized (context) {
			UserWithDrawRespond userWithDrawRespond = gson.fromJson(
					data, UserWithDrawRespond.class);
			UserWithDrawMsg msgObject = userWithDrawRespond.getMsgObject();

			// The whole withdraw msgObject is serialized into tech_text, unlike the sold-out and
			// red packet handlers, which store only an inner object.
			String jsonMessage=gson.toJson(msgObject);
			
			MessageItem msg=new MessageItem();
			msg.setFenberixId(currentUser.getFenberixId());
			msg.setUserId(msgObject.getFenberixId());
			msg.setTargetId(currentUser.getFenberixId());
			msg.setSourceId(msgObject.getFenberixId());
			msg.setType(3);
			msg.setTime(System.currentTimeMillis());	
			msg.setMsg_type(0);
			
			if (MessageStore.getInstance().saveMessage(context, msg)) {
				EventBus.getDefault().post(msg);
			}

			MessageItem newMsg=new MessageItem();
			newMsg.setFenberixId(currentUser.getFenberixId());
			newMsg.setUserId(msgObject.getFenberixId());
			newMsg.setTargetId(currentUser.getFenberixId());
			newMsg.setSourceId(msgObject.getFenberixId());
			// Type 14 marks a refund; handleUserWithDrawSuccess builds the same message with type
			// 15.
			newMsg.setType(14);
			newMsg.setTech_text(jsonMessage);
			// Read state follows the chat state: 0 (unread) when the chat is closed, 1 when it is
			// open.
			newMsg.setReadState(IntentLauncher.isChatClosed() ? 0 : 1);
			newMsg.setSendState(1);
			newMsg.setTime(System.currentTimeMillis());	
			newMsg.setMsg_type(0);
			
			if (MessageStore.getInstance().saveMessage(context, newMsg)) {
				EventBus.getDefault().post(newMsg);
				// Session preview and notification use the localized user_withdraw_refund text
				// rather than payload content.
				String content = YayaApplication.getContext().getString(R.string.user_withdraw_refund);
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
						msgObject.getFenberixId(),
						9, msgObject.getNickname(), 0, msgObject.getIconUrl(),
						System.currentTimeMillis(), content, "",
						IntentLauncher.isChatClosed() ? 1 : 0);
				if (IntentLauncher.isChatClosed()) {
					MessageNotifyEvent msgNotify = new MessageNotifyEvent();
					msgNotify.setMsgContent("[" + content+ "]");
					msgNotify.setFenberixId(msgObject.getFenberixId());
					msgNotify.setNickname(msgObject.getNickname());
					msgNotify.setType(9);
					msgNotify.setIcon(msgObject.getIconUrl());
					EventBus.getDefault().post(msgNotify);
				}
			}
		}	
	}
	
	

	/**
	 * 用户提现成功
	 * 
	 * @param data
	 */
	private void handleUserWithDrawSuccess(String data) {
		// Same flow and lock as the refund handler above, with type 15 for the detailed message
		// and the user_withdraw_success string for the session preview and notification.
		synchronized (context) {
			UserWithDrawRespond userWithDrawRespond = gson.fromJson(
					data, UserWithDrawRespond.class);
			UserWithDrawMsg msgObject = userWithDrawRespond.getMsgObject();

			String jsonMessage=gson.toJson(msgObject);
			
			MessageItem msg=new MessageItem();
			msg.setFenberixId(currentUser.getFenberixId());
			msg.setUserId(msgObject.getFenberixId());
			msg.setTargetId(currentUser.getFenberixId());
			msg.setSourceId(msgObject.getFenberixId());
			msg.setType(3);
			msg.setTime(System.currentTimeMillis());	
			msg.setMsg_type(0);
			
			if (MessageStore.getInstance().saveMessage(context, msg)) {
				EventBus.getDefault().post(msg);
			}

			MessageItem newMsg=new MessageItem();
			newMsg.setFenberixId(currentUser.getFenberixId());
			newMsg.setUserId(msgObject.getFenberixId());
			newMsg.setTargetId(currentUser.getFenberixId());
			newMsg.setSourceId(msgObject.getFenberixId());
			// Type 15 distinguishes a successful withdrawal from the refund's type 14; the
			// tech_text payload is otherwise built the same way.
			newMsg.setType(15);
			newMsg.setTech_text(jsonMessage);
			newMsg.setReadState(IntentLauncher.isChatClosed() ? 0 : 1);
			newMsg.setSendState(1);
			newMsg.setTime(System.currentTimeMillis());	
			newMsg.setMsg_type(0);
			
			if (MessageStore.getInstance().saveMessage(context, newMsg)) {
				EventBus.getDefault().post(newMsg);
				String content = YayaApplication.getContext().getString(R.string.user_withdraw_success);
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
						msgObject.getFenberixId(),
						9, msgObject.getNickname(), 0, msgObject.getIconUrl(),
						System.currentTimeMillis(), content, "",
						IntentLauncher.isChatClosed() ? 1 : 0);
				if (IntentLauncher.isChatClosed()) {
					MessageNotifyEvent msgNotify = new MessageNotifyEvent();
					msgNotify.setMsgContent("[" + content+ "]");
					msgNotify.setFenberixId(msgObject.getFenberixId());
					msgNotify.setNickname(msgObject.getNickname());
					msgNotify.setType(9);
					msgNotify.setIcon(msgObject.getIconUrl());
					EventBus.getDefault().post(msgNotify);
				}
			}
		}	
	}
	
	
	/**
	 * 红包退回
	 * 
	 * @param data
	 */
	private void handleRedPacketRefund(String data) {
		// Holds the shared context lock like the withdraw handlers, and also catches any Exception
		// inside the lock. A missing msgObject or refund message is therefore logged and the lock
		// released without further writes.
		synchronized (context) {
			try {
				RedPackteRefundRespond redPackteRefundRespond = gson.fromJson(
						data, RedPackteRefundRespond.class);
				RedPacketRefundMsg msgObject = redPackteRefundRespond.getMsgObject();

				RefundMessage refundMessage = msgObject.getRefundMessage();
				
				// Only the inner refund message is serialized into tech_text, not the surrounding
				// push object.
				String jsonMessage=gson.toJson(refundMessage);
				
				MessageItem msg=new MessageItem();
				msg.setFenberixId(currentUser.getFenberixId());
				msg.setUserId(msgObject.getFenberixId());
				msg.setTargetId(currentUser.getFenberixId());
				msg.setSourceId(msgObject.getFenberixId());
				msg.setType(3);
				msg.setTime(System.currentTimeMillis());	
				msg.setMsg_type(0);
				
				if (MessageStore.getInstance().saveMessage(context, msg)) {
					EventBus.getDefault().post(msg);
				}
	
				MessageItem newMsg=new MessageItem();
				newMsg.setFenberixId(currentUser.getFenberixId());
				newMsg.setUserId(msgObject.getFenberixId());
				newMsg.setTargetId(currentUser.getFenberixId());
				newMsg.setSourceId(msgObject.getFenberixId());
				// Type 11 marks a red packet refund; the read state is always 0 here, whatever the
				// chat state.
				newMsg.setType(11);
				newMsg.setTech_text(jsonMessage);
				newMsg.setReadState(0);
				newMsg.setSendState(1);
				newMsg.setTime(System.currentTimeMillis());	
				newMsg.setMsg_type(0);
				
				if (MessageStore.getInstance().saveMessage(context, newMsg)) {
					EventBus.getDefault().post(newMsg);
					// Session preview and notification use the localized red_picket_refund text.
					String content = YayaApplication.getContext().getString(R.string.red_picket_refund);
					ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
							msgObject.getFenberixId(),
							9, msgObject.getNickname(), 0, msgObject.getIconUrl(),
							System.currentTimeMillis(), content, "",
							IntentLauncher.isChatClosed() ? 1 : 0);
					if (IntentLauncher.isChatClosed()) {
						MessageNotifyEvent msgNotify = new MessageNotifyEvent();
						msgNotify.setMsgContent("[" + content+ "]");
						msgNotify.setFenberixId(msgObject.getFenberixId());
						msgNotify.setNickname(msgObject.getNickname());
						msgNotify.setType(9);
						msgNotify.setIcon(msgObject.getIconUrl());
						EventBus.getDefault().post(msgNotify);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 统计用户当日礼物
	 * 
	 * @param data
	 */
	private void handleDayGiftCount(String data) {
		// Same two-message pattern as the gift sold-out handler but without the context lock. The
		// detailed message is type 9 and holds the inner daily-count object as JSON.
		try {
			UserDayGiftCountRespond userDayGiftCountRespond = gson.fromJson(data, UserDayGiftCountRespond.class);
			UserDayGiftCountPushMsg msgObject = userDayGiftCountRespond.getMsgObject();

			UserDayGiftCountMessage userDayGiftCountMessage = msgObject.getUserDayGiftCountMessage();
			
			String jsonMessage=gson.toJson(userDayGiftCountMessage);
			
			MessageItem msg=new MessageItem();
			msg.setFenberixId(currentUser.getFenberixId());
			msg.setUserId(msgObject.getFenberixId());
			msg.setTargetId(currentUser.getFenberixId());
			msg.setSourceId(msgObject.getFenberixId());
			msg.setType(3);
			msg.setTime(System.currentTimeMillis());
			msg.setMsg_type(0);
			
			if (MessageStore.getInstance().saveMessage(context, msg)) {
				EventBus.getDefault().post(msg);
			}

			MessageItem newMsg=new MessageItem();
			newMsg.setFenberixId(currentUser.getFenberixId());
			newMsg.setUserId(msgObject.getFenberixId());
			newMsg.setTargetId(currentUser.getFenberixId());
			newMsg.setSourceId(msgObject.getFenberixId());
			newMsg.setType(9);
			newMsg.setTech_text(jsonMessage);
			newMsg.setReadState(0);
			newMsg.setSendState(1);
			newMsg.setTime(System.currentTimeMillis());	
			newMsg.setMsg_type(0);
			
			if (MessageStore.getInstance().saveMessage(context, newMsg)) {
				EventBus.getDefault().post(newMsg);
				// Session preview uses the localized statistics_gifts text; the notification,
				// unlike the refund handlers, also sets setDisplayMsg(true).
				String content = YayaApplication.getContext().getString(R.string.statistics_gifts);
				ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
						msgObject.getFenberixId(),
						9, msgObject.getNickName(), 0, msgObject.getIconUrl(),
						System.currentTimeMillis(), content, "",
						IntentLauncher.isChatClosed() ? 1 : 0);
				if (IntentLauncher.isChatClosed()) {
					MessageNotifyEvent msgNotify = new MessageNotifyEvent();
					msgNotify.setMsgContent("[" + content+ "]");
					msgNotify.setFenberixId(msgObject.getFenberixId());
					msgNotify.setNickname(msgObject.getNickName());
					msgNotify.setType(9);
					msgNotify.setIcon(msgObject.getIconUrl());
					msgNotify.setDisplayMsg(true);
					EventBus.getDefault().post(msgNotify);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上麦活跃通知
	 * @param data
	 */
	private void handleChairMicActive(String data) {
		// Logs the raw payload together with the live flag before deciding anything.
		Logger.log(logTag,"上麦通知:"+data+" _-IS_LIVEING:"+FenberixLive1.IS_LIVEING);
		// Nothing is parsed or posted while FenberixLive1.IS_LIVEING is true.
		if(!FenberixLive1.IS_LIVEING){
			try {
				
				ChairMicActiveRespond chairMicActiveRespond = gson.fromJson(data, ChairMicActiveRespond.class);
				ChairMicActiveMsg msgObject=chairMicActiveRespond.getMsgObject();
				
				Logger.log(logTag,"crrentRoomId:"+ FenberixLive1.currentRoomId +" roomId:"+msgObject.getRoomId());
				
				// Notifies only when no room is current or the current room differs from the
				// push's room. For example, currentRoomId "100" with a push for room "100" posts
				// nothing, and a push for room "200" posts the event.
				if(FenberixLive1.currentRoomId==null|| (FenberixLive1.currentRoomId!=null&&!FenberixLive1.currentRoomId.equals(msgObject.getRoomId()))){
					MessageNotifyEvent msgNotify=new MessageNotifyEvent();
					// The text is the nickname in square brackets followed by the localized
					// someone_get_speaker_tip string.
					msgNotify.setMsgContent("["+ msgObject.getNickName() +"]"+YayaApplication.getContext().getString(R.string.someone_get_speaker_tip));
					msgNotify.setTimestamp(msgObject.getRoomId());
					msgNotify.setType(msgObject.getTerminalType());
					msgNotify.setFenberixId(msgObject.getFenberixId());
					msgNotify.setNickname(msgObject.getNickName());
					msgNotify.setTitle(  msgObject.getNickName());				
					msgNotify.setLargeIcon(ImageLoaderUtils.loadBitmap(msgObject.getIconUrl()));
					msgNotify.setDisplayMsg(true);
					msgNotify.setType(41);
					EventBus.getDefault().post(msgNotify);
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 富文本
	 * 
	 * @param data
	 */
	private void handleRichPush(String data) throws JsonSyntaxException {
		// Holds the shared context lock while it stores a type-3 message and then a rich message.
		// Only NumberFormatException is caught inside; any other exception releases the lock and
		// leaves the method.
		synchronized (context) {
			try {
				RichPush msgObject = gson.fromJson(data, RichPush.class);
				MessageItem msg=new MessageItem();
				msg.setFenberixId(currentUser.getFenberixId());
				msg.setFenberixId(currentUser.getFenberixId());
				msg.setUserId(msgObject.getMsgObject().getFenberixId());
				msg.setTargetId(currentUser.getFenberixId());
				msg.setSourceId(msgObject.getMsgObject().getFenberixId());
				msg.setType(3);
				msg.setTime(System.currentTimeMillis());	
				msg.setMsg_type(0);
				
				if (MessageStore.getInstance().saveMessage(context, msg)) {
					EventBus.getDefault().post(msg);
				}

				// Picks the stored message type from the item list. More than one item gives 6. A
				// single item gives 7 when its singletonType is 1 and 5 otherwise; for example one
				// item with singletonType 2 gives 5.
				int type=6;
				if(msgObject.getMsgObject().getItems().size()>1){
					type=6;
				}else{
					int singletonType=msgObject.getMsgObject().getItems().get(0).getSingletonType();
					if(singletonType==1){
						type=7;
					}else{
						type=5;
					}
				}
			
				MessageItem msgNews=new MessageItem();
				msgNews.setFenberixId(currentUser.getFenberixId());
				msgNews.setUserId(msgObject.getMsgObject().getFenberixId());
				msgNews.setTargetId(currentUser.getFenberixId());
				msgNews.setSourceId(msgObject.getMsgObject().getFenberixId());
				msgNews.setType(type);
				// Unlike the other handlers, the full raw push JSON is stored as tech_text,
				// envelope included.
				msgNews.setTech_text(data);
				msgNews.setReadState(0);
				msgNews.setSendState(1);
				msgNews.setTime(System.currentTimeMillis());	
				msgNews.setMsg_type(0);
				
				if (MessageStore.getInstance().saveMessage(context, msgNews)) {
					EventBus.getDefault().post(msgNews);
					
					String freeNameSummary;
					// The session preview is the first item's summary, cut to 15 characters plus
					// "..." when longer. A 20-character summary becomes 18 characters; a summary
					// of exactly 15 characters is kept as it is.
					if(msgObject.getMsgObject().getItems().get(0).getSummary().length()>15){
						freeNameSummary=msgObject.getMsgObject().getItems().get(0).getSummary().substring(0, 15)+"...";
					}else{
						freeNameSummary=msgObject.getMsgObject().getItems().get(0).getSummary();
					}
					ChatDbUtil.saveSession(context, currentUser.getFenberixId(),
							msgObject.getMsgObject().getFenberixId(),
							9, msgObject.getMsgObject().getNickname(), 0, msgObject.getMsgObject().getIcon(),
							System.currentTimeMillis(), freeNameSummary, "",
							IntentLauncher.isChatClosed() ? 1 : 0);
					// The bracketed summary is posted as a notification only while IntentLauncher
					// reports the chat closed.
					if (IntentLauncher.isChatClosed()) {
						MessageNotifyEvent msgNotify = new MessageNotifyEvent();
						msgNotify.setMsgContent("[" + freeNameSummary + "]");
						msgNotify.setFenberixId(msgObject.getMsgObject().getFenberixId());
						msgNotify.setNickname(msgObject.getMsgObject().getNickname());
						msgNotify.setType(9);
						msgNotify.setIcon(msgObject.getMsgObject().getIcon());
						EventBus.getDefault().post(msgNotify);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 用户额度不足推送
	 * 
	 * @param data
	 */
	private void handleUserNoMoney(String data) {
		// Posts the whole UserNoMoneyRespond, envelope included, rather than its msgObject, so
		// subscribers must take that response type.
		try {
			UserNoMoneyRespond userNoMoneyRespond = gson.fromJson(data, UserNoMoneyRespond.class);
			Logger.log(logTag, userNoMoneyRespond.toString());
			EventBus.getDefault().post(userNoMoneyRespond);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 视频状态推送
	 * 
	 * @param data
	 */
	private void handleVideoStateChange(String data) {
		// Posts the whole ServiceChangeVedioStateRespond after logging it; parse errors are
		// printed and nothing is posted.
		try {
			ServiceChangeVedioStateRespond serviceChangeVedioStateRespond = gson.fromJson(
					data, ServiceChangeVedioStateRespond.class);
			Logger.log(logTag, serviceChangeVedioStateRespond.toString());
			EventBus.getDefault().post(serviceChangeVedioStateRespond);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新群名称
	 * 
	 * @param data
	 */
	private void handleGroupNameChange(String data) {

		// No try block: a parse error reaches the dispatcher's catch. A null response or msgObject
		// skips both the database update and the event.
		GroupNameChangeRespond groupNameChangeRespond = gson.fromJson(
				data, GroupNameChangeRespond.class);
		
		Logger.log(logTag, "updateGroupName:"+groupNameChangeRespond);
		
		if (groupNameChangeRespond != null && groupNameChangeRespond.getMsgObject() != null) {
			// The local group row is renamed first, keyed by the current user's id and the group
			// id, so subscribers reacting to the event below already see the new name stored.
			ChatDbUtil.updateGroupName(currentUser.getFenberixId().longValue(), groupNameChangeRespond.getMsgObject().getGroupId().longValue(),
					groupNameChangeRespond.getMsgObject().getGroupName());
			// The GroupSetNotify carries only the group id and new name, with every other field
			// null, so subscribers can tell that only the name changed.
			EventBus.getDefault().post(new GroupSetNotify(
					groupNameChangeRespond.getMsgObject().getGroupId(), groupNameChangeRespond.getMsgObject()
							.getGroupName(), null, null,	null,null));
		}
	}
	
	/**
	 * 更新群图标
	 * 
	 * @param data
	 */
	private void handleGroupIconChange(String data) {

		// Mirror of handleGroupNameChange for the icon: same null checks, with no catch of its
		// own.
		GroupIconChangeRespond groupIconChangeRespond = gson.fromJson(
				data, GroupIconChangeRespond.class);
		
		Logger.log(logTag, "updateGroupIcon:"+groupIconChangeRespond);
		
		if (groupIconChangeRespond != null && groupIconChangeRespond.getMsgObject() != null) {
			ChatDbUtil.updateGroupIcon(currentUser.getFenberixId().longValue(), groupIconChangeRespond.getMsgObject().getGroupId().longValue(),
					groupIconChangeRespond.getMsgObject().getGroupIconUrl());
			// Here the name slot is null and the icon url slot is filled, so the event signals an
			// icon-only change.
			EventBus.getDefault().post(new GroupSetNotify(
					groupIconChangeRespond.getMsgObject().getGroupId(),null, groupIconChangeRespond.getMsgObject()
					.getGroupIconUrl(),null,	null,null));
		}
	}

	/**
	 * 相册被赞消息
	 * 
	 * @param data
	 */
	private void handlePhotoPraiseReply(String data) {

		// Writes two session rows and posts a notification. The first row uses fixed peer 9998,
		// type 19, the localized yaya_mutual_message title and a last argument of 1. The second is
		// a per-sender row of type 22 with last argument 0. handlePhotoPraiseLike,
		// handleFocusAlbumAdd, handleAttentionPush, handleBegAddAlbum and handleUserInfoView
		// follow the same shape with their own type numbers.
		try {
			PhotoPraiseRespond photoPraiseRespond = gson.fromJson(data, PhotoPraiseRespond.class);
			
			// Updates the shared peer-9998 session with the latest content, so that row always
			// previews the most recent push of this family.
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 0, "",
					System.currentTimeMillis(), photoPraiseRespond.getMsgObject().getContent(), "",
					1);
			
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), photoPraiseRespond.getMsgObject().getFenberixId(),
					22, photoPraiseRespond.getMsgObject().getNickname(), 1, photoPraiseRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), photoPraiseRespond.getMsgObject().getContent(), "",
					0);
			
			// The notification type matches the per-sender session type (22), and its text is the
			// content in square brackets. It is posted regardless of which screen is open.
			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(photoPraiseRespond.getMsgObject().getFenberixId());
			msgNotify.setType(22);
			msgNotify.setMsgContent("[" + photoPraiseRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 相册被赞消息
	 * 
	 * @param data
	 */
	private void handlePhotoPraiseLike(String data) {

		try {
			// Identical to handlePhotoPraiseReply except that the per-sender session and
			// notification use type 24.
			PhotoPraiseRespond photoPraiseRespond = gson.fromJson(data, PhotoPraiseRespond.class);
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 0, "",
					System.currentTimeMillis(), photoPraiseRespond.getMsgObject().getContent(), "",
					1);
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), photoPraiseRespond.getMsgObject().getFenberixId(),
					24, photoPraiseRespond.getMsgObject().getNickname(), 1, photoPraiseRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), photoPraiseRespond.getMsgObject().getContent(), "",
					0);
			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(photoPraiseRespond.getMsgObject().getFenberixId());
			msgNotify.setType(24);
			msgNotify.setMsgContent("[" + photoPraiseRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点赞消息
	 * 
	 * @param data
	 */
	private void handleAlbumPraise(String data) {
		try {
			// Same two-session pattern, but the second session and the notification are keyed by
			// the album id instead of a sender id, with type 21.
			PhotoPraiseRespond photoPraiseRespond = gson.fromJson(data, PhotoPraiseRespond.class);
			
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 0, "",
					System.currentTimeMillis(), photoPraiseRespond.getMsgObject().getContent(), "",
					1);

			// Using getAlbumId() as the peer means praise for different albums lands in separate
			// rows, while praise for one album from different users shares a row.
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), photoPraiseRespond.getMsgObject().getAlbumId(),
					21, photoPraiseRespond.getMsgObject().getNickname(), 1, photoPraiseRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), photoPraiseRespond.getMsgObject().getContent(), "",
					0);

			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(photoPraiseRespond.getMsgObject().getAlbumId());
			msgNotify.setType(21);
			msgNotify.setMsgContent("[" + photoPraiseRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 我关注的人添加相册
	 * 
	 * @param data
	 */
	private void handleFocusAlbumAdd(String data) {
		try {
			// Same shared-session plus per-sender pattern with type 23; a null msgObject throws
			// NullPointerException, which the JsonSyntaxException catch does not handle.
			FocusUserAddAlbumRespond focusUserAddAlbumRespond = gson.fromJson(data, FocusUserAddAlbumRespond.class);
			
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 0, "",
					System.currentTimeMillis(), focusUserAddAlbumRespond.getMsgObject().getContent(), "",
					1);

			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), focusUserAddAlbumRespond.getMsgObject().getFenberixId(),
					23, focusUserAddAlbumRespond.getMsgObject().getNickname(), 1, focusUserAddAlbumRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), focusUserAddAlbumRespond.getMsgObject().getContent(), "",
					0);
			
			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(focusUserAddAlbumRespond.getMsgObject().getFenberixId());
			msgNotify.setType(23);
			msgNotify.setMsgContent("[" + focusUserAddAlbumRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 被关注
	 * 
	 * @param data
	 */
	private void handleAttentionPush(String data) {
		try {
			// Same pattern with type 11 for the per-sender session and notification; the shared
			// 9998 row receives the same content.
			ByAttentionRespond byAttentionRespond = gson.fromJson(data, ByAttentionRespond.class);
			
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 0, "",
					System.currentTimeMillis(), byAttentionRespond.getMsgObject().getContent(), "",
					1);

			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), byAttentionRespond.getMsgObject().getFenberixId(),
					11, byAttentionRespond.getMsgObject().getNickname(), 1, byAttentionRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), byAttentionRespond.getMsgObject().getContent(), "",
					0);

			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(byAttentionRespond.getMsgObject().getFenberixId());
			msgNotify.setType(11);
			msgNotify.setMsgContent("[" + byAttentionRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求加入相册 相册加入请求
	 * 
	 * @param data
	 */
	private void handleBegAddAlbum(String data) {
		try {
			// Same pattern with type 25; the shared row and the per-sender row both show the
			// request's content.
			BegAddAlbumMsgRespond begAddAlbumMsgRespond = gson.fromJson(data,
					BegAddAlbumMsgRespond.class);
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 0, "",
					System.currentTimeMillis(), begAddAlbumMsgRespond.getMsgObject().getContent(), "",
					1);
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), begAddAlbumMsgRespond.getMsgObject().getFenberixId(),
					25, begAddAlbumMsgRespond.getMsgObject().getNickname(), 1, begAddAlbumMsgRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), begAddAlbumMsgRespond.getMsgObject().getContent(), "",
					0);
			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(begAddAlbumMsgRespond.getMsgObject().getFenberixId());
			msgNotify.setType(25);
			msgNotify.setMsgContent("[" + begAddAlbumMsgRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 取消关注通知
	 * 
	 * @param data
	 */
	private void handleStarCancelMsg(String data) {
		// Writes a session under peer 9999 with type 15 plus a contact row of type 12 from
		// msgFromId. The notification appears only when SystemMessageActivity is not active, the
		// same rule handleWealthLevelChange uses.
		try {
			StarCancelRespond starCancelRespond = gson.fromJson(data, StarCancelRespond.class);
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9999l,
					15, "", 0, "",
					System.currentTimeMillis(), starCancelRespond.getMsgObject().getMsgContent(), "", 1);
			
			// msgFromId is converted with Long.valueOf; the contact row's last argument is 1 while
			// the system message screen is not active.
			ChatDbUtil.saveContact(context, 
					currentUser.getFenberixId(),
					Long.valueOf(starCancelRespond.getMsgObject().getMsgFromId()),
					12,
					starCancelRespond.getMsgObject().getNickName(), 1, starCancelRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), 
					"",starCancelRespond.getMsgObject().getMsgContent(),5,!SystemMessageActivity.active?1:0);
			if(!SystemMessageActivity.active){
				MessageNotifyEvent msgNotify = new MessageNotifyEvent();
				msgNotify.setType(15);
				msgNotify.setMsgContent("[" + starCancelRespond.getMsgObject().getMsgContent() + "]");
				EventBus.getDefault().post(msgNotify);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as handleStarCancelMsg except that the contact row uses type 13, which is how the two
	 * push kinds (33 and 44) stay distinct once stored.
	 */
	private void handleStarCancelAlert(String data) {
		try {
			StarCancelRespond starCancelRespond = gson.fromJson(data, StarCancelRespond.class);
			
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9999l,
					15, "", 0, "",
					System.currentTimeMillis(), starCancelRespond.getMsgObject().getMsgContent(), "", 1);
			
			ChatDbUtil.saveContact(context, 
					currentUser.getFenberixId(),
					Long.valueOf(starCancelRespond.getMsgObject().getMsgFromId()),
					13,
					starCancelRespond.getMsgObject().getNickName(), 1, starCancelRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), 
					"",starCancelRespond.getMsgObject().getMsgContent(),5,!SystemMessageActivity.active?1:0);
			if(!SystemMessageActivity.active){
				MessageNotifyEvent msgNotify = new MessageNotifyEvent();
				msgNotify.setType(15);
				msgNotify.setMsgContent("[" + starCancelRespond.getMsgObject().getMsgContent() + "]");
				
				EventBus.getDefault().post(msgNotify);
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户资料浏览
	 * 
	 * @param data
	 */
	private void handleUserInfoView(String data) {
		// Same shared-session plus per-sender pattern with type 31. Here the shared 9998 row is
		// written with 1 and the viewer's icon url, where the other handlers of this family pass 0
		// and an empty icon.
		try {
			UserInfoViewRespond userInfoViewRespond = gson.fromJson(data, UserInfoViewRespond.class);
			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), 9998l,
					19, context.getString(R.string.yaya_mutual_message), 1, userInfoViewRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), userInfoViewRespond.getMsgObject().getContent(), "",
					1);

			ChatDbUtil.saveSession(context, currentUser.getFenberixId(), userInfoViewRespond.getMsgObject().getFenberixId(),
					31, userInfoViewRespond.getMsgObject().getNickname(), 1, userInfoViewRespond.getMsgObject().getIconUrl(),
					System.currentTimeMillis(), userInfoViewRespond.getMsgObject().getContent(), "",
					0);

			MessageNotifyEvent msgNotify = new MessageNotifyEvent();
			msgNotify.setFenberixId(userInfoViewRespond.getMsgObject().getFenberixId());
			msgNotify.setType(31);
			msgNotify.setMsgContent("[" + userInfoViewRespond.getMsgObject().getContent() + "]");
			EventBus.getDefault().post(msgNotify);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 广告栏推送
	 * 
	 * @param data
	 */
	private void handleAdColumns(String data) {
		try {
			// Only stores the ad column against the current user; no EventBus event is posted, so
			// screens must read it back themselves.
			AdColumnsRespond adColumnsRespond = gson.fromJson(data, AdColumnsRespond.class);
			ChatDbUtil.saveAdColumn(
					currentUser.getFenberixId(), 
					adColumnsRespond.getMsgObject().getContent(), 
					adColumnsRespond.getMsgObject().getSkipType(), 
					adColumnsRespond.getMsgObject().getForwardUrl(), 
					adColumnsRespond.getMsgObject().getCloseTime()
			);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 圈子通知推送
	 * 
	 * @param data
	 */
	private void handleCircleNotify(String data) {
		// Marks the reply-or-praise notice as unread ("0") before inserting it through NotifyDao.
		// Parse errors are swallowed with no log, and a null body inserts nothing.
		try {
			CircleNotifyMsgRespond circleNotifyMsgRespond = new Gson().fromJson(data,
					CircleNotifyMsgRespond.class);
			if (circleNotifyMsgRespond != null && circleNotifyMsgRespond.getMsgObject() != null) {
				CircleReplyOrPraiseMsg msgObject = circleNotifyMsgRespond.getMsgObject();
				msgObject.setIsRead("0");
				NotifyDao.insertNotify(context, currentUser.getFenberixId(), msgObject);
			}
		} catch (JsonSyntaxException e) {
		}
	}

	/**
	 * 圈子动态推送
	 * 
	 * @param data
	 */
	private void handleCircleDynamic(String data) {
		// No catch: parse errors reach the dispatcher's catch. A null response or msgObject posts
		// nothing.
		CircleDynamicRespond circleDynamicRespond = gson.fromJson(data, CircleDynamicRespond.class);
		
		Logger.log(logTag, "circleDynamicUpdate:"+circleDynamicRespond);
		
		if (circleDynamicRespond != null && circleDynamicRespond.getMsgObject() != null) {
			CircleDynamicMsg msgObject = circleDynamicRespond.getMsgObject();
			// 过滤自己发送的圈子动态状态
			if (!msgObject.getFenberixId().equals(currentUser.getFenberixId())) {
				// Dynamics whose author id equals the current user's id are not posted, so only
				// other users' updates reach subscribers; equals is used because both ids are
				// compared as objects.
				EventBus.getDefault().post(msgObject);
			}
		}
	}
	
}
