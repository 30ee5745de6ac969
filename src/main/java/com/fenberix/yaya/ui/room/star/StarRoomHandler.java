/*
 * Dispatches numbered messages from the live session and from download callbacks to the star room
 * activity: login state, purchase results, room and system chat lines, gift list refreshes, gift
 * animations and the room background picture. A gift notice takes a staged path. Case 10 fetches
 * the cartoon zip and then the icon, with both downloads limited by the activity's
 * runningDownloads count, and case 17 follows once they are ready. Case 17 fills in the sender,
 * count and icon and plays either the zip animation or the small one. Case 22 loads or downloads a
 * background image, which case 23 applies.
 */
package com.fenberix.yaya.ui.room.star;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.model.RoomMessageNotify;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import java.io.File;
import java.util.List;

class StarRoomHandler extends Handler {
	final LiveStarRoomActivity1 activity;

	StarRoomHandler(LiveStarRoomActivity1 activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// These locals are shared by all cases; each case assigns only the ones it uses.
		Bitmap iconBitmap = null;
		String iconPath = null;
		UserGiveGiftNotify userGiveGiftNotify = null;
		UserGiveGiftResp userGiveGiftResp = null;
		String message = null;
		String url = null;
		switch (msg.what) {
		// Login to the channel succeeded. This fetches the user count and caps the message list at
		// 40. The wealth is queried only for a positive fenberix id, as initVideo does.
		case 2:
			Toast.makeText(this.activity,
					TextUtil.getString2(R.string.login_channel_success), Toast.LENGTH_SHORT)
					.show();
			this.activity.roomJoined = true;
			this.activity.fenberixLive.getRoomUserNumber();
			this.activity.fenberixLive.setMessageMaxSize(40);
			if (this.activity.userManager.getFenberixId() > 0L) {
				this.activity.fenberixLive.queryOtherUserWealth(
						this.activity.userManager.getFenberixId(), "WEALTH");
			}
			if (this.activity.hasVideo) {
				this.activity.fenberixLive.resetAvType((byte) 6);
			}
			break;
		case 3:
			// obj is cast to String here without a type check.
			message = (String) msg.obj;

			activity.showMessageDialog(message);
			break;
		// A purchase or gift reply: every reply adds to the star score, and goods types "4" and
		// "6" also show the goods name followed by a success text.
		case 5:
			if ((msg.obj == null)
					|| (!(msg.obj instanceof UserGiveGiftResp))) {
				return;
			}

			userGiveGiftResp = (UserGiveGiftResp) msg.obj;

			Logger.debug("LiveStarRoomActivity1", "UserGiveGiftResp : "
					+ userGiveGiftResp);

			if (userGiveGiftResp != null) {
				this.activity.addStarScore(userGiveGiftResp);
			}

			if ((userGiveGiftResp != null)
					&& ("4".equals(userGiveGiftResp.getGoodsType()))) {
				Toast.makeText(
						this.activity,
						userGiveGiftResp.getGoodsName()
								+ TextUtil.getString2(R.string.buy_success), Toast.LENGTH_SHORT)
						.show();
			}

			// For any type other than "6" the method returns here, so goods type "4" gets exactly
			// one toast.
			if ((userGiveGiftResp == null)
					|| (!("6".equals(userGiveGiftResp.getGoodsType())))) {
				return;
			}

			Toast.makeText(
					this.activity,
					userGiveGiftResp.getGoodsName()
							+ TextUtil.getString2(R.string.buy_success), Toast.LENGTH_SHORT)
					.show();
			break;
		// The reply's msg text is shown in a confirm dialog through the activity, and the method
		// returns.
		case 6:
			if ((msg.obj == null)
					|| (!(msg.obj instanceof UserGiveGiftResp))) {
				return;
			}

			userGiveGiftResp = (UserGiveGiftResp) msg.obj;
			
			if (userGiveGiftResp != null) {
				this.activity.showConfirmDialog(userGiveGiftResp.getMsg());
				return;
			} 
			
			Toast.makeText(this.activity, TextUtil.getString2(R.string.send_gift_fail),
					Toast.LENGTH_SHORT).show();
			
			break;

		// A room chat notice is appended to the activity's message list.
		case 9:
			if ((msg.obj == null)
					|| (!(msg.obj instanceof RoomMessageNotify))) {
				return;
			}

			RoomMessageNotify roomMessageNotify = (RoomMessageNotify) msg.obj;

			this.activity.appendRoomMessage(roomMessageNotify);
			break;
		case 10:
			if ((msg.obj == null)
					|| (!(msg.obj instanceof UserGiveGiftNotify))) {
				return;
			}

			userGiveGiftNotify = (UserGiveGiftNotify) msg.obj;
			String chatPicUrl = userGiveGiftNotify.getChatPicUrl();
			String cartoonUrl = userGiveGiftNotify.getCartoonUrl();

			Logger.debug("LiveStarRoomActivity1", "收到频道礼物消息通知 : "
					+ userGiveGiftNotify.toString());
			Log.i("zx", "CartoonUrl" + cartoonUrl);
			Log.i("zx", "" + userGiveGiftNotify.toString());
			// The zip path is the storage dir plus "/live/gift1/", a name derived from the URL and
			// ".zip"; case 17 builds the same path to play it, so the two formulas must stay the
			// same.
			String cartoonPath = ConfigManager.getInstance().getStorageDir()
					+ "/live/gift1" + File.separator
					+ FileUtil.getNewFileNameByUrl(cartoonUrl) + ".zip";

			// runningDownloads counts downloads in flight and is incremented before each start. The
			// listener decrements it. Starting is allowed while it is 3 or less, so at most four
			// run at once. Once the cartoon zip is unpacked or its URL is cleared after a failure,
			// this check fails and the icon step runs.
			if (cartoonUrl != null
					&& cartoonUrl.length() > 0
					&& this.activity.runningDownloads <= 3
					&& GiftUnpacker.needsUnpack(cartoonPath)) {
				this.activity.runningDownloads = (1 + this.activity.runningDownloads);
				new FileDownloadThread(
						"2",
						cartoonUrl, cartoonPath,
						new GiftIconDownloadListener(this, userGiveGiftNotify),
						0).start();
				return;
			}

			// The icon path uses the same folder but no extension.
			iconPath = ConfigManager.getInstance().getStorageDir()
					+ "/live/gift1" + File.separator
					+ FileUtil.getNewFileNameByUrl(chatPicUrl);

			// decodeFile returns null for a missing or unreadable file, and that null is what
			// starts the icon download below.
			try {
				iconBitmap = BitmapFactory.decodeFile(iconPath);
			} catch (Exception e) {
				Logger.error("LiveStarRoomActivity1", "iconBitmap"
						+ e.getStackTrace().toString());
			}

			// When the limit blocks this download and no icon is cached, the notice is dropped and
			// nothing reposts it.
			if ((iconBitmap == null) && (chatPicUrl != null)
					&& (chatPicUrl.length() > 0) && (this.activity.runningDownloads <= 3)) {
				this.activity.runningDownloads = (1 + this.activity.runningDownloads);
				// GiftDownloadListener2 posts case 17 whatever the download outcome, so the notice
				// is shown even without an icon.
				new FileDownloadThread("1",
						chatPicUrl, iconPath, new GiftDownloadListener2(this,
								userGiveGiftNotify), 0).start();
				return;
			}

			// A cached icon skips the download and goes straight to case 17.
			if (iconBitmap != null) {
				Message message1 = this.activity.messageHandler
						.obtainMessage();
				message1.what = 17;
				message1.obj = userGiveGiftNotify;
				this.activity.messageHandler.sendMessage(message1);
			}
			break;
		case 17:
			// obj is cast without a check; both senders of 17 here, case 10 and
			// GiftDownloadListener2, put a UserGiveGiftNotify in it.
			userGiveGiftNotify = (UserGiveGiftNotify) msg.obj;

			this.activity.showComboDigits(userGiveGiftNotify.getTimes());
			this.activity.showGiftAnimation(userGiveGiftNotify);

			String senderName = userGiveGiftNotify.getNickname();
			Integer itemNum = userGiveGiftNotify.getGoodsItems();

			// The cartoon animation plays only on a capable device of a supported model. Otherwise
			// the URL is cleared so the branch below shows the small animation.
			if (!this.activity.capableDevice || !activity.compatibleModel) {
				userGiveGiftNotify.setCartoonUrl("");
			}

			String cartoonUrl1 = userGiveGiftNotify.getCartoonUrl();

			// A notice without a count skips the count message, the count label and the big
			// animation check below.
			if (itemNum != null) {
				this.activity.sendGiftAnimMessage(itemNum);
			}

			String giftIconUrl = userGiveGiftNotify.getChatPicUrl();
			iconPath = ConfigManager.getInstance().getStorageDir()
					+ "/live/gift1" + File.separator
					+ FileUtil.getNewFileNameByUrl(giftIconUrl);

			try {
				iconBitmap = BitmapFactory.decodeFile(iconPath);
			} catch (Exception e) {
				Logger.error("LiveStarRoomActivity1", "iconBitmap"
						+ e.getStackTrace().toString());
			}

			// A null sender name or count leaves the view's previous text in place.
			if (senderName != null) {
				this.activity.nicknameView.setText(this.activity.getString(
						R.string.someone_send, senderName));
			}

			if (itemNum != null) {
				// For example, a count of 10 shows "10" followed by the localized count word.
				this.activity.giftCountView.setText(itemNum
						+ this.activity.getApplicationContext().getString(R.string.count));
			}

			if (iconBitmap != null) {
				this.activity.giftImageView.setImageBitmap(iconBitmap);
			}

			// With an empty cartoon URL: an incapable device or a missing count goes straight to
			// the small animation; otherwise it runs only when playBigGiftAnim returns true, and
			// false ends the handling.
			if ((cartoonUrl1 == null) || (cartoonUrl1.length() <= 0)) {
				// On a device not capable of the big animation, or without a count, the small one
				// runs directly; otherwise it runs only when playBigGiftAnim returns true.
				if (!this.activity.capableDevice || itemNum == null
						|| this.activity.playBigGiftAnim(userGiveGiftNotify,
								iconBitmap)) {

					// This flag is global, so while any small animation is marked running a new
					// one is skipped rather than queued.
					if (LiveConstants.IS_GIFT_ANIM_ISRUNNING)
						return;
					LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
					this.activity.giftAnimLayout.setVisibility(View.VISIBLE);
					this.activity.giftAnimLayout
							.setAnimation(this.activity.giftAnimation);
					// Each run lasts 1500 ms, and the listener is created with this notice.
					this.activity.giftAnimation.setDuration(1500);
					this.activity.giftAnimation.start();
					this.activity.giftAnimation
							.setAnimationListener(new GiftAnimationListener(this,
									userGiveGiftNotify));
					return;
				}
			} else {
				// This is the path case 10 downloaded and unpacked for the same URL.
				String zipPath = ConfigManager.getInstance().getStorageDir()
						+ "/live/gift1" + File.separator
						+ FileUtil.getNewFileNameByUrl(cartoonUrl1) + ".zip";

				// This moves bigGiftView to the center before the zip animation plays.
				this.activity
						.removeLayoutRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				((RelativeLayout.LayoutParams) this.activity.bigGiftView
						.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
				this.activity.bigGiftView.invalidate();
				this.activity.bigGiftView.play(zipPath);
			}
			break;
		// A system text announcement is appended only when obj is a String.
		case 7:
			Logger.debug("LiveStarRoomActivity1", "收到频道系统文字公告消息通知 : " + msg.obj);

			if ((msg.obj == null) || (!(msg.obj instanceof String))) {
				return;
			}

			message = (String) msg.obj;
			this.activity.appendSystemMessage(message);
			break;
		// The raw list is passed on to updateGiftList to replace the gift list.
		case 54:
			if ((msg.obj == null)
					|| (!(msg.obj instanceof List))) {
				return;
			}

			List giftList = (List) msg.obj;

			this.activity.updateGiftList(giftList);
			break;
		// Posted by GiftBackgroundDownloadListener with the saved path; the decoded image becomes
		// the video layout's background and the surface view is hidden.
		case 23:
			if(msg.obj != null){
				iconPath = (String)msg.obj;
				try {
					// Without braces only the decode depends on the file check; when the file is
					// missing, iconBitmap keeps its initial null and nothing changes.
					if (FileUtil.isFileExist(iconPath))
						iconBitmap = BitmapFactory.decodeFile(iconPath);
						if(iconBitmap != null){
							this.activity.surfaceView.setVisibility(View.GONE);
							this.activity.videoLayout.setVisibility(View.VISIBLE);
							this.activity.videoLayout.setBackgroundDrawable(new BitmapDrawable(iconBitmap));
						}
				} catch (Exception e1) {
				}
			}
			break;
		// Acts only in a room without video: arg1 0 shows a background image from the URL in obj,
		// and any other arg1 makes the surface view visible again.
		case 22:
			if(!this.activity.hasVideo){
				if(msg.arg1==0){
					url = (String) msg.obj;
					Logger.debug("LiveStarRoomActivity1", url); 
					this.activity.surfaceView.setVisibility(View.GONE);
					// A cached copy is used at once; otherwise the image is downloaded to this
					// path and applied later by case 23.
					iconPath = ConfigManager.getInstance().getStorageDir() + "/live/gift1"
							+ File.separator + FileUtil.getNewFileNameByUrl(url);
					iconBitmap = null;
					try {
						if (FileUtil.isFileExist(iconPath))
							iconBitmap = BitmapFactory.decodeFile(iconPath);
					} catch (Exception e1) {
					}
					// This download is not counted in runningDownloads, so the gift download limit
					// does not block it.
					if ((iconBitmap == null) && (url != null) && (url.length() > 0)) {
						try {
							new FileDownloadThread("", url, iconPath,
									new GiftBackgroundDownloadListener(this), 0)
									.start();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					if (iconBitmap != null) {
						this.activity.videoLayout.setVisibility(View.VISIBLE);
						this.activity.videoLayout.setBackgroundDrawable(new BitmapDrawable(iconBitmap));
					}
				}else{
					// Only the surface view changes here; the video layout keeps its visibility
					// and background.
					this.activity.surfaceView.setVisibility(View.VISIBLE);
				}
			}	
			break;
		}
	}
}
