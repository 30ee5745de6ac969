/*
 * Sends the user's group chat messages and stores incoming ones, all in response to EventBus
 * events. Outgoing items arrive as SendGroupMessageEvent. Pictures and voice are first uploaded
 * over HTTP, and UploadPicCallback or UploadVoiceCallback then finishes the send through
 * sendGroupMessage; text goes straight to GroupLogic, and send results later change the stored
 * row's send state. Incoming notifications are confirmed when they carry a serial, classified by
 * their text prefix, saved, mirrored into the session list and turned into a MessageNotifyEvent.
 * Offline messages are requested in batches of up to ten and handed to CloudMessageDispatcher.
 * register must be called before any of this happens.
 */
package com.fenberix.yaya.service;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.SendGroupMessageEvent;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgResp;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitNotify;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageStore;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * description: 群消息存储与发送
 */
public class GroupMessageService {
	
	static final String TAG = GroupMessageService.class.getSimpleName();
	/**
	 * Application context, read by the upload callbacks through package access; unregister sets it
	 * to null.
	 */
	Context context;
	/**
	 * Logged-in user, refreshed by each sendGroupMessage call; the send-result handler and both
	 * upload callbacks read its id, so it is null until the first send.
	 */
	QueryUserInfo userInfo;
	private AppPreferences userPrefs ;
	/**
	 * Buffers offline group messages from limit notifications until a cloud confirm response
	 * starts its group task.
	 */
	private CloudMessageDispatcher cloudSync = new CloudMessageDispatcher();
	 
	public GroupMessageService() {
		context = YayaApplication.getContext();
		userPrefs = new AppPreferences(context);
	}
	
	/**
	 * EventBus 2 finds handlers by these name prefixes, and the BackgroundThread or MainThread
	 * suffix on each method picks the thread it runs on.
	 */
	public void register() {
		EventBus.getDefault().register(this, "onSendGroupMessageEvent");
		EventBus.getDefault().register(this, "onGroupMsgNotify");
		EventBus.getDefault().register(this, "onImChatGroupResp");
		EventBus.getDefault().register(this, "onGroupMsgResp");
		EventBus.getDefault().register(this, "onImChatGroupCloudLimitNotify");
		EventBus.getDefault().register(this, "onGroupCloudOnlineNotify");
		EventBus.getDefault().register(this, "onGroupCloudMsgConfirmResp");
	}
	
	public void unregister() {
		context = null;
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Picture and voice items start an upload whose callback sends them later, while text and air
	 * messages go out at once; an item of any other type is not sent but is still stored.
	 */
	public void onSendGroupMessageEventBackgroundThread(SendGroupMessageEvent event) {
		GroupMessageItem item = event.getItem();
		switch (item.getType()) {
		case 0: //图片
			uploadPicMessage(item);
			break;
		case 1: //语音
			uploadVoiceMessage(item);
			break;
		case 2: //文本
			sendGroupMessage(item);
			break;
		case 16: //空气信
			sendGroupMessage(item);
			break;
		default:
			break;
		}
		// A retried item is not inserted again, so the row from its first attempt stays the only
		// one.
		if (!item.isRetry()) {
			ChatDbUtil.insertGroupMessage(context, item);
		}
	}
	
	/**
	 * Package-private so the upload callbacks can finish a send; it also refreshes userInfo, which
	 * the send-result handler needs.
	 */
	final void sendGroupMessage(GroupMessageItem item) {
		userInfo = userPrefs.getQueryUserInfo();
		GroupLogic.groupMsgReq(item.getGroupId(), item.getSendId(), item.getIcon(), item.getName(), 
				item.getText(), item.getUnique(), item.getWealth());
	}
	
	private void uploadPicMessage(GroupMessageItem item) {
		// Text is "local|path|title" while unsent; a text with fewer than two fields throws at
		// temp[1], and one with no third field throws at temp[2]; an empty title is kept.
		String[] temp = item.getText().split("\\|", -1);
		if (!CharSequenceUtil.isEmpty(temp[1]) && CharSequenceUtil.equals(temp[0], "local")) {
			String filePath = temp[1];
			// The orientation fix changes the original file before compression; the compressed
			// copy is what gets uploaded and what UploadPicCallback deletes afterwards.
			ImageUtil.fixImageOrientation(filePath);
			// 对图片进行缩压缩
			String compressPath = ImageUtil.compressImageForUpload(filePath);
			/** 图片上传到服务器 **/
			String title = temp[2];
			// Only the title is passed to the callback, which rebuilds the text from the server's
			// file id and thumbnail.
			HttpReqUtil.uploadPic("1", compressPath, 240, new UploadPicCallback(this, title, item, compressPath));
		}
	}
	
	/**
	 * Voice text has the same local|path|... layout; the whole split array goes to the callback,
	 * which reuses temp[2] after the upload.
	 */
	private void uploadVoiceMessage(GroupMessageItem item) {
		String[] temp = item.getText().split("\\|");
		if (!CharSequenceUtil.isEmpty(temp[1]) && CharSequenceUtil.equals(temp[0], "local")) {
			/** 语音文件上传到服务器 **/
			HttpReqUtil.uploadVoice("1", temp[1], new UploadVoiceCallback(this, temp, item));
		}
	}
	
	//群组消息通知
	public void onGroupMsgNotifyBackgroundThread(GroupMsgNotify e) {
		Log.d(TAG, e.toString() + userPrefs.getFenberixId());
		// Shares the service lock with the offline pull, so a notification waits while a batched
		// pull sleeps between requests.
		synchronized (this) {
			// A nonzero serial is confirmed before anything is stored, so the confirm goes out
			// even if storing below throws.
			if (e.getSerial() != 0) {
				GroupLogic.groupCloudMsgConfirmReq(e.getgId(), e.getSerial());
			}
			try {
				// A group message setting of 4 skips the message; any other setting stores it.
				if (ChatDbUtil.getGroupMsgSet(userPrefs.getFenberixId(), e.getgId()) != 4) {
					
					GroupMessageItem gmi = new GroupMessageItem();
					gmi.setFenberixId(userPrefs.getFenberixId());
					gmi.setGroupId(e.getgId());
					gmi.setSendId(e.getData().getSendId());
					if (CharSequenceUtil.isNotEmpty(e.getData().getIcon())) {
						gmi.setIcon(e.getData().getIcon());
					}
					if (CharSequenceUtil.isNotEmpty(e.getData().getNickname())) {
						gmi.setName(e.getData().getNickname());
					}					
                    String st = "";
					// The prefix before the first | picks the stored type and the summary st for
					// the session preview; for example 00|id|thumb becomes type 0 with the picture
					// string in brackets, and any prefix without a second field is plain text.
					String[] temp = e.getData().getSendText().split("\\|");

					// A data type of 02 limits the choice to red packet (type 8) or text.
					if(e.getData()!=null && e.getData().getType()!=null && e.getData().getType().equals("02")){
						if (temp[0].equals("02") && temp.length >= 2) {
							gmi.setType(8);
							st = "["+context.getString(R.string.red_packet)+"]";
						} else {
							gmi.setType(2);
							st = e.getData().getSendText();
						}
					}else{
						if (temp[0].equals("00") && temp.length >= 2) {
							gmi.setType(0);
							st = "["+context.getString(R.string.picture)+"]";
						} else if (temp[0].equals("01") && temp.length >= 2) {
							gmi.setType(1);
							st = context.getString(R.string.voice);
						} else if (temp[0].equals("03") && temp.length >= 2) {
							gmi.setType(16);
							st = context.getString(R.string.air_message);
						}else{
							gmi.setType(2);
							st = e.getData().getSendText();
						}
					}
					
					
			         gmi.setWealth(e.getData().getWealth());//财富等级
					 gmi.setText(e.getData().getSendText());//消息
					 // New incoming rows start unread (0) with send state 1, carry the local clock
					 // time, and keep the serial as their index id.
					 gmi.setRead_state(0);
					 gmi.setSend_state(1);
					 gmi.setTime(System.currentTimeMillis());

					if (CharSequenceUtil.isNotEmpty(e.getSession())) {
						gmi.setSession(e.getSession());
					}

					gmi.setIndexId(e.getSerial());
					// 存储到本地
					if (MessageStore.getInstance().saveGroupMessage(context, gmi)) {
						// The event post, session update and notification happen only when the
						// store accepts the message.
						EventBus.getDefault().post(gmi);
						// 获取群信息
						GroupInfo groupInfo = ChatDbUtil.getGroupInfo(userPrefs.getFenberixId(), e.getgId());
						// 写入会话表
						ChatDbUtil.saveSession(context, userPrefs.getFenberixId(), e.getgId(),
								7, groupInfo.getName(),
								0, groupInfo.getIcon(),
								System.currentTimeMillis(), e.getData().getNickname()+":"+st, "",
								(!GroupDragActivity.isActive ? 1 : 0));
						// An open group chat screen both clears the session's unread flag above
						// and suppresses the system notification.
						if (!GroupDragActivity.isActive) {
							MessageNotifyEvent event = new MessageNotifyEvent();
							event.setFenberixId(e.getgId());
							event.setType(7);
							event.setTitle(groupInfo.getName());
							event.setLargeIcon(ImageLoaderUtils.loadBitmap(groupInfo.getIcon()));
							// 类型为02的为红包消息
							if(e.getData()!=null && e.getData().getType()!=null && e.getData().getType().equals("02")){
								event.setMsgContent("["+e.getData().getNickname()+"]"+":["+context.getString(R.string.red_packet)+"]");
	                         }else{
	                        	 // Notification text follows the same prefixes as the summary
	                        	 // except 03, which falls through to the raw send text.
	                        	 if (temp[0].equals("00") && temp.length >= 2) {
	     							event.setMsgContent("["+e.getData().getNickname()+"]"+":["+context.getString(R.string.picture)+"]");
	     						} else if (temp[0].equals("01") && temp.length >= 2) {
	     							event.setMsgContent("["+e.getData().getNickname()+"]"+":"+context.getString(R.string.voice));
	     						} else {
	     							event.setMsgContent("["+e.getData().getNickname()+"]"+":"+e.getData().getSendText());
	     						} 
	                         }
							EventBus.getDefault().post(event);
						}
					}
				}
			} catch (Exception e1) {
				// Any exception drops this message apart from the printed stack trace.
				e1.printStackTrace();
			}
		}
	}
	
	//IM群消息发送反馈
	public void onImChatGroupRespBackgroundThread(ImChatGroupResp e) {
		// Failures are matched by uuid and successes by unique; the upload callbacks post a
		// timeout response whose uuid is the item's unique, so their failures land in this branch.
		if (!e.getResultCode().equals(AppConstants.CODE_SUCCESS)) { // 失败回调
			// 消息发送失败
			ChatDbUtil.updateGroupMessageSendState(userInfo.getFenberixId(), e.getGroupId(), 2, e.getUuid());
		} else { // 成功回调
			// 消息发送成功
			ChatDbUtil.updateGroupMessageSendState(userInfo.getFenberixId(), e.getGroupId(), 1, e.getUnique());
		}
	}
	
	//群组消息请求反馈
	public void onGroupMsgRespBackgroundThread(GroupMsgResp e) {
		Log.d(TAG, e.toString()+"　uuid=" + e.getUuid() + " groupId=" + e.getgId());
	}
	
	//群离线消息到达通知
	public void onImChatGroupCloudLimitNotifyMainThread(ImChatGroupCloudLimitNotify e) {
		Log.d(TAG, e.toString());
		// Runs on the main thread; the message is queued for CloudMessageDispatcher and its index
		// confirmed right away.
		cloudSync.enqueueEvent(e);
		
		GroupLogic.groupCloudMsgConfirmReq(e.getGroupId(), e.getIndexId());
	}
	
	//群离线开始拉取消息
	public void onGroupCloudOnlineNotifyBackgroundThread(GroupCloudNotify e) {
		Log.d(TAG, "groupId=" + e.getgId() + e.toString());
		synchronized (this) {
			// Ids after beginId up to endId are requested, capped at 100, ten at a time. With
			// beginId 0 and endId 25 the range is 25 and requests go out at ids 1, 10 and 20 with
			// counts 10, 11 and 6; a range of 0 or less sends nothing.
			int range = e.getEndId() - e.getBeginId();
			if (range > 0) {
				int range_count = 10;
				if(range > 100) {
					range = 100; // 最多拉取100条
				} 
				
				// 每批最多请求10条，批次之间休眠1秒
				int start = 1;
				int end = Math.min(range_count, range);

				while (end <= range) {
					ImChatUserLogic.groupCloudLimitReq(e.getgId(), null, start + e.getBeginId(), end - start + 1, UuidUtil.generateUuid());
					try {
						// Every batch, including the last, is followed by a one-second sleep while
						// the lock is held; an interrupt is ignored.
						Thread.sleep(1000l);
					} catch (InterruptedException e2) {
					}
					if (end >= range)
						break;
					start = end;
					end = Math.min(end + range_count, range);
				}
			}
		}
	}
	
	//群离线消息拉取完成
	public void onGroupCloudMsgConfirmRespBackgroundThread(GroupCloudMsgConfirmResp e) {
		Log.d(TAG, "groupdId=" + e.getgId() + e.toString());
		// Each confirm response starts the dispatcher's group task with the current context.
		cloudSync.startGroupTask(context);
	}
}
