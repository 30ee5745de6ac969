/*
 * Buffers cloud-delivered chat events and turns them into saved messages, UI updates, sessions and
 * notifications on background AsyncTask workers. Callers add events with enqueueEvent, then call
 * startPushTask for single-chat limit notifies or startGroupTask for group limit notifies. Each
 * worker takes the oldest event and repeats until the queue is empty. Both workers read the same
 * queue and cast what they take to their own event type, so the queue may hold only the type that
 * matches the worker being started. Packets are decoded with the TLV metadata in
 * YayaService.tlvStore.
 */
package com.fenberix.yaya.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.CloudMsg;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitNotify;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageStore;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.IntentLauncher;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

public class CloudMessageDispatcher {

	/**
	 * Holds ImChatCloudLimitNotify or ImChatGroupCloudLimitNotify objects; this one queue feeds
	 * both workers.
	 */
	private LinkedList pendingQueue = new LinkedList();

	/**
	 * The last push worker started; kept so that a still-pending one can be cancelled when a new
	 * one is started.
	 */
	private CloudPushTask pushTask;

	private GroupMessageTask groupTask;

	public synchronized void enqueueEvent(Object event) {
		// New events go to the front and workers take from the back, so the queue is drained
		// oldest first. The list is not synchronized, so every access holds this object's lock.
		pendingQueue.addFirst(event);
	}

	/**
	 * LinkedList.removeLast throws NoSuchElementException on an empty list, so the workers call
	 * isQueueEmpty first.
	 */
	private synchronized Object takeLast() {
		return pendingQueue.removeLast();
	}

	private synchronized boolean isQueueEmpty() {
		return pendingQueue.isEmpty();
	}

	/**
	 * Starts a worker to drain the queue of single-chat events. If one is already running, the new
	 * one runs after it (AsyncTask's serial executor), so events that land as it ends are drained
	 * too. A task that is still pending is cancelled and replaced.
	 */
	public void startPushTask(Context context) {
		if (pushTask != null) {
			switch (pushTask.getStatus()) {
			case PENDING:
				pushTask.cancel(false);
				break;
			}
		}
		pushTask = new CloudPushTask(context);
		pushTask.execute();
	}

	/**
	 * Applies the same replace rule as startPushTask to the group worker. Both workers use
	 * AsyncTask's default serial executor, so a group drain waits behind any push drain.
	 */
	public void startGroupTask(Context context) {
		if (groupTask != null) {
			switch (groupTask.getStatus()) {
			case PENDING:
				groupTask.cancel(false);
				break;
			}
		}
		groupTask = new GroupMessageTask(context);
		groupTask.execute();
	}

	/**
	 * Drains single-chat cloud notifies; the event's source string decides how each packet is
	 * handled.
	 */
	private class CloudPushTask extends AsyncTask<Void, Integer, Void> {

		private Context context;

		private AppPreferences userHelper;

		CloudPushTask(Context context) {
			this.context = context;
			userHelper = new AppPreferences(context);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The emptiness check and the removal take the lock separately. This works because the
			// serial executor lets only one worker drain at a time.
			while (!isQueueEmpty()) {
				ImChatCloudLimitNotify event = (ImChatCloudLimitNotify) takeLast();
				Log.d("MessageQueue", "event:" + event);
				// PUSH packets are not decoded here; the raw bytes are wrapped unchanged and
				// posted as ImChatMessagePush.
				if (event.getSource().equals("PUSH")) {
					try {
						ImChatMessagePush notify = new ImChatMessagePush();
						notify.setData(event.getPacket());
						EventBus.getDefault().post(notify);
					} catch (Exception e) {
						// Each branch catches its own exceptions, so a bad packet is logged and
						// the loop moves on to the next event.
						e.printStackTrace();
					}
				} else if (event.getSource().equals("SYSTEM")) {
					// SYSTEM packets are a CloudMsg envelope. The outer type comes from CloudMsg's
					// module id and message code. The inner payload is decoded with module 4 and
					// the envelope's cmdId, then posted as whatever signal type that lookup gives.
					try {
						Class<?> rootClazz = YayaService.tlvStore.getTypeMeta(TlvUtil.getModuleId(CloudMsg.class), TlvUtil.getMsgCode(CloudMsg.class));

						CloudMsg cloudMsg = (CloudMsg) TlvCodecUtil.decodeTlvSignal(event.getPacket(), rootClazz, YayaService.tlvStore.getTlvFieldMeta(rootClazz), YayaService.tlvStore);
						// An envelope with no inner object posts nothing.
						if (cloudMsg.getObject() != null) {
							Class<?> clazz = YayaService.tlvStore.getTypeMeta((byte) 4, cloudMsg.getCmdId());

							TlvSignal infoRsp = TlvCodecUtil.decodeTlvSignal(cloudMsg.getObject(), clazz, YayaService.tlvStore.getTlvFieldMeta(clazz), YayaService.tlvStore);

							EventBus.getDefault().post(infoRsp);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Any other source carries a one-to-one message in the same envelope. It is
					// decoded as ImChatP2PNotify and stored as in
					// ChatEventHandler.onImChatP2PNotifyAsync, with three differences: the index
					// id comes from the queued event, property 16 keeps its raw text as the
					// summary, and no read request is sent.
					try {
						Class<?> rootClazz = YayaService.tlvStore.getTypeMeta(TlvUtil.getModuleId(CloudMsg.class), TlvUtil.getMsgCode(CloudMsg.class));

						CloudMsg cloudMsg = (CloudMsg) TlvCodecUtil.decodeTlvSignal(event.getPacket(), rootClazz, YayaService.tlvStore.getTlvFieldMeta(rootClazz), YayaService.tlvStore);
						if (cloudMsg.getObject() != null) {

							Class<?> clazz = YayaService.tlvStore.getTypeMeta((byte) 4, cloudMsg.getCmdId());

							ImChatP2PNotify notify = (ImChatP2PNotify) TlvCodecUtil.decodeTlvSignal(cloudMsg.getObject(), clazz, YayaService.tlvStore.getTlvFieldMeta(clazz), YayaService.tlvStore);

							Log.d("MessageQueue", notify.getData().getText() + " indexId" + event.getIndexId());
							try {
								String text = "";
								byte property = notify.getData().getProperty();
								if (property == 0) {
									text = context.getString(R.string.photo);
								} else if (property == 1) {
									text = context.getString(R.string.voice);
								} else if (property == 23) {
									text = context.getString(R.string.snapchat_photo);
								} else {
									text = notify.getData().getText();
								}
								MessageItem item = new MessageItem();
								item.setFenberixId(userHelper.getFenberixId());
								item.setUserId(notify.getSourceId());
								item.setTargetId(notify.getTargetId());
								item.setSourceId(notify.getSourceId());
								item.setType(notify.getData().getProperty().byteValue());
								item.setText(notify.getData().getText());
								item.setReadState(0);
								item.setSendState(1);
								item.setTime(System.currentTimeMillis());
								item.setIndexId(event.getIndexId());
								item.setMsg_type(notify.getData().getType());
								item.setSnapchat_flag(1);

								// save message
								if (MessageStore.getInstance().saveMessage(context, item)) {
									// update ui
									EventBus.getDefault().post(item);
									// Data type 0x01 is stored as session type 20 and never raises a
									// notification or unread flag, as on the direct path.
									int type = notify.getData().getType() == 0x01 ? 20 : 9;
									// save session
									ChatDbUtil.saveSession(context, userHelper.getFenberixId(), notify.getSourceId(), type,
											notify.getData().getSource().getNickName(), 1, notify.getData().getSource().getHeadIco(), System.currentTimeMillis(), text, "",
											IntentLauncher.isChatClosed() && notify.getData().getType() != 0x01 ? 1 : 0);
									// post notification event
									if (IntentLauncher.isChatClosed() && notify.getData().getType() != 0x01) {
										MessageNotifyEvent messageNotify = new MessageNotifyEvent();
										messageNotify.setMsgContent(notify.getData().getSource().getNickName() + ":" + text);// 消息
										messageNotify.setFenberixId(notify.getSourceId());
										messageNotify.setNickname(notify.getData().getSource().getNickName());
										messageNotify.setType(9);// 9 单聊聊天
										messageNotify.setIcon(notify.getData().getSource().getHeadIco());
										messageNotify.setLargeIcon(ImageLoaderUtils.loadBitmap(notify.getData().getSource().getHeadIco()));
										messageNotify.setTitle(notify.getData().getSource().getNickName());
										EventBus.getDefault().post(messageNotify);
									}
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}

					} catch (Exception e) {
						Log.d("MessageQueue", "error:" + e.getMessage());
						e.printStackTrace();
					}

				}
				if (isQueueEmpty()) {
					break;
				}
			}
			return null;
		}
	};

	/**
	 * Drains group cloud notifies: each packet decodes directly to GroupMsgNotify, with no
	 * envelope, and becomes a GroupMessageItem.
	 */
	private class GroupMessageTask extends AsyncTask<Void, Integer, Void> {

		private Context context;

		private AppPreferences userHelper;

		GroupMessageTask(Context context) {
			this.context = context;
			userHelper = new AppPreferences(context);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Same single-drainer rule as the push worker; every event taken must be a group
			// notify, or the cast throws outside the try block.
			while (!isQueueEmpty()) {
				ImChatGroupCloudLimitNotify event = (ImChatGroupCloudLimitNotify) takeLast();
				try {
					Class<?> rootClazz = YayaService.tlvStore.getTypeMeta(TlvUtil.getModuleId(GroupMsgNotify.class), TlvUtil.getMsgCode(GroupMsgNotify.class));

					GroupMsgNotify notify = (GroupMsgNotify) TlvCodecUtil.decodeTlvSignal(event.getPacket(), rootClazz, YayaService.tlvStore.getTlvFieldMeta(rootClazz), YayaService.tlvStore);

					Log.d("MessageQueue", "index_id:" + event.getIndexId() + notify.toString());
					// The queued event's index id becomes the notify's serial and, when nonzero,
					// the item's index id.
					notify.setSerial(event.getIndexId());
					GroupMessageItem item = new GroupMessageItem();
					item.setFenberixId(userHelper.getFenberixId());
					item.setGroupId(event.getGroupId());
					item.setSendId(notify.getData().getSendId());
					item.setWealth(notify.getData().getWealth());
					// Icon and name are set only when present, so empty values leave the item's
					// defaults.
					if (CharSequenceUtil.isNotEmpty(notify.getData().getIcon())) {
						item.setIcon(notify.getData().getIcon());
					}
					if (CharSequenceUtil.isNotEmpty(notify.getData().getNickname())) {
						item.setName(notify.getData().getNickname());
					}
					String text = "";
					// The first pipe field of the send text gives the media kind, which counts
					// only if at least one more field follows. For data type 02, text 02|x becomes
					// type 8 with a red-packet label. For other data types, 00|x gives 0, 01|x
					// gives 1 and 03|x gives 16, each with a localized label. Anything else
					// becomes type 2 with the raw text as its summary.
					String[] msgSlip = notify.getData().getSendText().split("\\|");
					if (notify.getData() != null && notify.getData().getType() != null && notify.getData().getType().equals("02")) {
						if (msgSlip[0].equals("02") && msgSlip.length >= 2) {
							item.setType(8);
							text = "[" + context.getString(R.string.red_packet) + "]";
						} else {
							item.setType(2);
							text = notify.getData().getSendText();
						}
					} else {
						if (msgSlip[0].equals("00") && msgSlip.length >= 2) {
							item.setType(0);
							text = context.getString(R.string.msg_type_image);
						} else if (msgSlip[0].equals("01") && msgSlip.length >= 2) {
							item.setType(1);
							text = context.getString(R.string.voice);
						} else if (msgSlip[0].equals("03") && msgSlip.length >= 2) {
							item.setType(16);
							text = context.getString(R.string.air_message);
						} else {
							item.setType(2);
							text = notify.getData().getSendText();
						}
					}
					item.setText(notify.getData().getSendText());
					// The message is marked read at once when the group chat screen is active and
					// unread otherwise; the same flag decides the session unread mark and whether
					// a notification is posted below.
					item.setRead_state(GroupDragActivity.isActive ? 1 : 0);
					item.setSend_state(1);
					item.setTime(System.currentTimeMillis());
					// Session and index id are copied only when present, so the item's defaults
					// stay otherwise.
					String s = event.getSession();
					if (CharSequenceUtil.isNotEmpty(s)) {
						item.setSession(s);
					}
					if (event.getIndexId() != 0) {
						item.setIndexId(event.getIndexId());
					}

					// save message
					if (MessageStore.getInstance().saveGroupMessage(context, item)) {
						// update ui
						EventBus.getDefault().post(item);

						// A group message setting of 4 skips both the session update and the
						// notification, though the message has already been saved and posted. Any
						// other setting saves session type 7 with the group's stored name and icon
						// and a nickname:summary preview.
						int msgSet = ChatDbUtil.getGroupMsgSet(userHelper.getFenberixId(), event.getGroupId());
						if (msgSet != 4) {
							// 群消息
							GroupInfo groupInfo = ChatDbUtil.getGroupInfo(userHelper.getFenberixId(), event.getGroupId());
							// save session
							ChatDbUtil.saveSession(context, userHelper.getFenberixId(), event.getGroupId(), 7, groupInfo.getName(), 0, groupInfo.getIcon(), System.currentTimeMillis(),
									notify.getData().getNickname() + ":" + text, "", GroupDragActivity.isActive ? 0 : 1);
							// post notification event
							if (!GroupDragActivity.isActive) {
								MessageNotifyEvent messageNotify = new MessageNotifyEvent();
								messageNotify.setFenberixId(groupInfo.getGroupId());// id
								messageNotify.setType(7);// 7 群聊天
								messageNotify.setTitle(groupInfo.getName());
								messageNotify.setLargeIcon(ImageLoaderUtils.loadBitmap(groupInfo.getIcon()));
								// The notification text handles red packets, images and voice;
								// every other kind, 03 included, shows the raw send text.
								if (notify.getData() != null && notify.getData().getType() != null && notify.getData().getType().equals("02")) {
									messageNotify.setMsgContent("[" + notify.getData().getNickname() + "]:[" + context.getString(R.string.red_packet) + "]");
								}else{
									if (msgSlip[0].equals("00") && msgSlip.length >= 2) {
										messageNotify.setMsgContent("[" + notify.getData().getNickname() + "]:" + context.getString(R.string.msg_type_image));
									} else if (msgSlip[0].equals("01") && msgSlip.length >= 2) {
										messageNotify.setMsgContent("[" + notify.getData().getNickname() + "]:" + context.getString(R.string.voice));
									} else {
										messageNotify.setMsgContent("[" + notify.getData().getNickname() + "]:" + notify.getData().getSendText());
									}
								}
								EventBus.getDefault().post(messageNotify);
							}
						}
					}
				} catch (Exception e) {
					// A decode or save failure drops only this event, and the loop continues with
					// the next.
					e.printStackTrace();
				}
				if (isQueueEmpty()) {
					break;
				}
			}
			return null;
		}
	};
}
