/*
 * Runs the message screen's gift display in two steps keyed by message code. Code 10 prepares a
 * gift: it drops the cartoon URL on unsupported devices and downloads the animation archive when
 * it is not yet local and the pending count allows; otherwise it reads or downloads the small
 * picture. Code 17 dismisses the progress dialog and plays the archive in bigGiftView, or falls
 * back to playGiftAnimation. The activity's pageIndex is the shared count of pending downloads,
 * raised here before each download and lowered by the two download listeners, which post 10 or 17
 * back through activity.mainHandler.
 */
package com.fenberix.yaya.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import java.io.File;

class GiftLoadHandler extends Handler {

    final MessageActivity activity;

    GiftLoadHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 下载卡通Gif图（如果存在，则不下载）
            case 10: {
                QueryItemInfo queryItemInfo = (QueryItemInfo) msg.obj;
                // A null gift only shows a toast; no dialog opens and pageIndex is untouched.
                if (queryItemInfo == null) {
                    ToastUtil.showToast(activity, activity.getString(R.string.tip_load_gift_fail));
                    return;
                }

                // Clearing the URL on the shared gift object also keeps step 17 from using
                // bigGiftView for this gift.
                if (!activity.capableDevice || !activity.modelSupported) {
                    // 替换掉cartoonUrl字段，直接使用小图标显示
                    queryItemInfo.setCartoonUrl("");
                }

                String picUrl = queryItemInfo.getChatPicUrl();
                String giftUrl = queryItemInfo.getCartoonUrl();

                Log.d(MessageActivity.TAG, "chatPic:" + picUrl + "---- cartoon:" + giftUrl);
                String cartoonSavePath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator
                        + FileUtil.getNewFileNameByUrl(giftUrl) + ".zip";

                // A download may start while at most 3 are pending: pageIndex 3 starts one and
                // becomes 4. The next gift, seeing 4, takes the else branch and loses its cartoon
                // URL if the archive is not local.
                if (giftUrl != null && giftUrl.length() > 0 && activity.pageIndex <= 3) {
                    // An archive that needs no unpacking needs no download; control falls through
                    // with the cartoon URL kept, so step 17 plays the local copy.
                    if (GiftUnpacker.needsUnpack(cartoonSavePath)) {
                        // 图片队列随着请求的发送和接收进行增加和减少
                        activity.pageIndex++;

                        activity.progressDialog.show();
                        activity.progressDialog.setMessage(activity.getString(R.string.tip_load_gift));

                        // GiftIconDownloadListener posts message 10 again when this download ends,
                        // so returning here leaves the small picture to that second pass.
                        FileDownloadThread cartoonGift = new FileDownloadThread("2", giftUrl, cartoonSavePath,
                        		new GiftIconDownloadListener(this, queryItemInfo), 0);
                        cartoonGift.start();
                        return;
                    }
                } else if (giftUrl != null && giftUrl.length() > 0 && GiftUnpacker.needsUnpack(cartoonSavePath)) {
                    // The cartoon archive is not local and no download starts, so only the small icon is shown.
                    queryItemInfo.setCartoonUrl("");
                }

                String giftSavePath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator
                        + FileUtil.getNewFileNameByUrl(picUrl);

                Bitmap iconBitmap = null;
                try {
                    // The dialog opens even when the picture is cached; only step 17 dismisses it.
                    activity.progressDialog.show();
                    activity.progressDialog.setMessage(activity.getString(R.string.tip_load_gift));
                    // decodeFile gives null for a missing or unreadable file, and that null
                    // triggers the download below.
                    iconBitmap = BitmapFactory.decodeFile(giftSavePath);
                } catch (Exception e) {
                    Log.e(MessageActivity.TAG, "iconBitmap" + e.getStackTrace().toString());
                }
                if (iconBitmap == null) {
                    // 没有则下载图片
                    if (picUrl != null && picUrl.length() > 0) {
                        // Unlike the archive download, this one is not limited by pageIndex.
                        activity.pageIndex++;
                        FileDownloadThread cartoonGift = new FileDownloadThread("1", picUrl,
                                giftSavePath, new GiftCartoonDownloadListener(this, queryItemInfo), 0);
                        cartoonGift.start();
                    }
                } else {
                    Message tMsg = activity.mainHandler.obtainMessage();
                    tMsg.what = 17;
                    tMsg.obj = queryItemInfo;
                    activity.mainHandler.sendMessage(tMsg);
                }
                break;
            }
            // 显示礼物动画
            case 17: {
                QueryItemInfo queryItemInfo = (QueryItemInfo) msg.obj;
                activity.progressDialog.dismiss();
                Log.d(MessageActivity.TAG, "giftInfo:" + queryItemInfo);
                String giftUrl = queryItemInfo.getCartoonUrl();
                String picUrl = queryItemInfo.getChatPicUrl();
                String giftSavePath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator
                        + FileUtil.getNewFileNameByUrl(picUrl);

                // The picture is decoded again from disk, and iconBitmap can be null because
                // GiftCartoonDownloadListener posts 17 whatever the download result.
                Bitmap iconBitmap = null;
                try {
                    iconBitmap = BitmapFactory.decodeFile(giftSavePath);
                } catch (Exception e) {
                    Log.e(MessageActivity.TAG, "iconBitmap" + e.getStackTrace().toString());
                }

                // 显示自定义礼物动画
                if (giftUrl != null && giftUrl.length() > 0) {
                    String cartoonSavePath = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator
                            + FileUtil.getNewFileNameByUrl(giftUrl) + ".zip";
                    // 播放礼物动画
                    activity.bigGiftView.play(cartoonSavePath);
                } else if (activity.capableDevice) {
                	Log.d(MessageActivity.TAG, 1 + "");
                    activity.playGiftAnimation(queryItemInfo, iconBitmap);
                }
              
                break;
            }
            default:
                break;
        }
    }

    
}
