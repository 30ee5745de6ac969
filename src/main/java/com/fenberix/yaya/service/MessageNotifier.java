/*
 * Turns MessageNotifyEvent posts into one system notification and clears it on
 * CancelNotificationEvent. init must run first: it registers both handlers and fetches the
 * NotificationManager and preferences they use. Each event rebuilds the notification with a title,
 * icon and tap target chosen by event type, and posts it under id 0, so a new message replaces the
 * previous one. Sound and vibration follow the user's preferences but are applied only when the
 * previous notification came more than minIntervalMs earlier.
 */
package com.fenberix.yaya.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.eventbus.event.CancelNotificationEvent;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.ui.im.UserChatActivity2;
import com.fenberix.yaya.ui.photo.PhotoAlbumAllComments;
import com.fenberix.yaya.ui.room.live.SkipTargetDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.AppUtil;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

/**
 * description: 全局消息提醒管理
 */
public class MessageNotifier {
	
	private String tag = "MessageNotify";
	private NotificationManager notificationManager;
	private int notifyId = 108;
	private boolean notifyEnabled = false;

	private AppPreferences userPrefs;
	private Context context;
	/**
	 * Quiet window in ms; lastNotifyTime is refreshed on every shown notification, so messages
	 * arriving every 2 s after the first stay silent until a gap longer than 3 s.
	 */
	int minIntervalMs = 3000;
	Long lastNotifyTime = 0l;
	
	public MessageNotifier(Context context) {
		this.context = context;
	}
	
	public void init() {
		EventBus.getDefault().register(this, "onMessageNotifyEvent");
		EventBus.getDefault().register(this, "onCancelNotificationEvent");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		userPrefs = new AppPreferences(context);
		Log.d(tag, "init message notify");
	}
	
	/**
	 * Uses the same id 0 that onMessageNotifyEvent posts under.
	 */
	public void cancelNotification() {
		notificationManager.cancel(0);
	}
	
	public void onCancelNotificationEventBackgroundThread(CancelNotificationEvent event) {
		notificationManager.cancel(0);
	}
	
	/**
	 * Has no thread suffix, so EventBus runs it on the posting thread.
	 */
	public void onMessageNotifyEvent(MessageNotifyEvent event) {
		Log.d(tag, event + "event");
		// Empty content shows nothing and leaves the quiet-window timer untouched.
		if(CharSequenceUtil.isEmpty(event.getMsgContent())) {
			return;
		}
		
		NotificationCompat.Builder builder;
        
        // Inside the app the notification gets no ticker or text unless the event asks
        // to display it.
        boolean inYaya = CharSequenceUtil.equals(AppUtil.getForegroundPackageName(context), context.getPackageName());
        
        if (!inYaya || event.isDisplayMsg()) {
        	builder = new NotificationCompat.Builder(context)
            .setSmallIcon(R.drawable.notification)
            .setTicker(event.getMsgContent())
            .setContentText(event.getMsgContent());
        } else { 
			builder = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.notification);
		}
		
		if (event.getLargeIcon() != null) {
			builder.setLargeIcon(event.getLargeIcon());
		} else {
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
		}
        
		if (CharSequenceUtil.isEmpty(event.getTitle())) {
			builder.setContentTitle(context.getString(R.string.notify_title));
		} else {
			builder.setContentTitle(event.getTitle());
		}
		
		if (System.currentTimeMillis() - lastNotifyTime > minIntervalMs) {
			// With neither shake nor tones enabled no defaults are set, so the notification is
			// silent even outside the quiet window.
			if (userPrefs.isShake() && !userPrefs.isTones()) {
				builder.setDefaults(Notification.DEFAULT_VIBRATE);
			} else if(userPrefs.isTones() && !userPrefs.isShake()) {
				builder.setDefaults(Notification.DEFAULT_SOUND);
			} else if(userPrefs.isShake() && userPrefs.isTones()) {
				builder.setDefaults(Notification.DEFAULT_ALL);
			}
		}
		// Updated even when the alert was suppressed, so the window counts from the latest
		// notification rather than the latest audible one.
		lastNotifyTime = System.currentTimeMillis();
		
		builder.setAutoCancel(true);
		Intent intent = null;
		// Type 7 carries the group id in the fenberixId field; type 41 carries the room id in
		// timestamp and the target type in summary.
		switch (event.getType()) {
		// Types 9 and 42 open the same one-to-one chat screen with the same extras.
		case 9: // 单聊信息聊天界面
			intent = new Intent(context, UserChatActivity2.class);
			intent.putExtra("USERID", event.getFenberixId());
			intent.putExtra("NICKNAME", event.getNickname());
			intent.putExtra("ICONURL", event.getIcon());
			break;
		case 7: // 群聊消息聊天界面
			intent = new Intent(context, GroupDragActivity.class);
			intent.putExtra(GroupDragActivity.groupIdKey, event.getFenberixId());
			break;
		case 15:
			intent = new Intent(context, SystemMessageActivity.class);
			break;
		case 21:
			intent = new Intent(context, PhotoAlbumAllComments.class);
			intent.putExtra("ALBUM_ID", event.getFenberixId());
			intent.putExtra("belongId", userPrefs.getFenberixId());
			intent.putExtra("type", "1");
			break;
		case 22:
			intent = new Intent(context, MainTabActivity.class);
			intent.putExtra("ALBUM_PRAISE", "ALBUM_PRAISE");
			break;
		case 41:
			intent = new Intent(context, SkipTargetDialog.class);
			intent.putExtra("roomId", event.getTimestamp());
			intent.putExtra("chairId", event.getFenberixId());
			intent.putExtra("type", event.getSummary());
			break;
		case 42:
			intent = new Intent(context, UserChatActivity2.class);
			intent.putExtra("USERID", event.getFenberixId());
			intent.putExtra("NICKNAME", event.getNickname());
			intent.putExtra("ICONURL", event.getIcon());
			break;
		// These six types open a user's profile with the id, nickname and icon in a bundle.
		case 11:
		case 23:
		case 24:
		case 25:
		case 31:
		case 32:
			intent = new Intent(context, ChatUserInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong("USER_ID", event.getFenberixId());
			bundle.putString("NICKNAME", event.getNickname());
			bundle.putString("HEAD_ICON_URL", event.getIcon());
			intent.putExtras(bundle);
			break;
		default:
			intent = new Intent(context, MainTabActivity.class);
			break;
		}
		
		// Any type not listed opens the main tab screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		// Request code 0 with FLAG_CANCEL_CURRENT replaces the previous pending intent, so the
		// single notification opens the newest event's target.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0 ,
		        intent,PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setContentIntent(resultPendingIntent);
		Notification notification = builder.build();
		notificationManager.notify(0, notification);
	}
}
