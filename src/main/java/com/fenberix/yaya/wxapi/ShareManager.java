/*
 * Sends a ShareContent to Weibo, WeChat chats or Moments, QQ friends or Qzone, and logs each
 * platform's result. share picks the route from the content's type string; WeChat sends stop with
 * a toast when the app is absent, and Qzone goes through QzoneShareTask on the UiThreadHelper
 * handler. The SDK clients are built once in the constructor and used by every share method;
 * results return through the three callback interfaces implemented here, with WeChat and Weibo
 * replies arriving through onShareNewIntent.
 */
package com.fenberix.yaya.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenberix.yaya.util.log.Logger;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.fenberix.yaya.R;
import com.fenberix.yaya.third.tencent.TencentConstant;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UiThreadHelper;
import com.fenberix.yaya.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 分享管理类
 *
 */
public class ShareManager implements IWeiboHandler.Response, IWXAPIEventHandler,
        IUiListener {

    private final String TAG = ShareManager.class.getSimpleName();

    private Activity activity;
    private IWeiboShareAPI weiboShareApi;
    private Tencent tencent;
    private IWXAPI wxApi;

    /**
     * Builds all three SDK clients from the given activity, which also supplies strings and toasts
     * and hosts the QQ shares. Weibo registration happens only when its app is installed; WeChat
     * registration always runs.
     */
    public ShareManager(Activity activity) {
        this.activity = activity;

        weiboShareApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        Logger.debug(TAG, "mWeiboShareAPI.isWeiboAppInstalled();" + weiboShareApi.isWeiboAppInstalled());
        if (weiboShareApi.isWeiboAppInstalled()) {
            weiboShareApi.registerApp();
        }

        tencent = Tencent.createInstance(TencentConstant.APP_ID, activity);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID",
                false);

        // 将该app注册到微信
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    /**
     * Hands a returning intent to the WeChat and Weibo SDKs with this object as handler, which is
     * what leads to onResp and onResponse; QQ results instead reach the listener passed to each
     * Tencent call.
     */
    public void onShareNewIntent(Intent intent) {
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
        if (weiboShareApi != null) {
            weiboShareApi.handleWeiboResponse(intent, this);
        }
    }

    /**
     * Null content is ignored, but non-null content needs a non-null type because equals is called
     * on it. Types 2 and 3 use one method, which reads the type again to choose the WeChat scene;
     * any other value does nothing.
     */
    public void share(final ShareContent content) {
        if (content != null) {
            Logger.debug(TAG, content.getTargetUrl());
            if (content.getType().equals("1")) {// 分享到微博
                shareToWeibo(content);
            } else if (content.getType().equals("2")) {
            	// 分享到微信联系人
                shareToWeixin(content);
            } else if (content.getType().equals("3")) {// 分享到微信朋友圈
                shareToWeixin(content);
            } else if (content.getType().equals("4")) {// 分享到QQ好友
                shareToQq(content);
            } else if (content.getType().equals("5")) {// 分享到QQ空间
                // This route alone runs later rather than inline, so changes made to content
                // before the task runs are still seen by it.
                UiThreadHelper.getHandler().post(new QzoneShareTask(this, content));
            }

        }
    }

    public boolean isWxAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * 分享到qq好友
     */
    private void shareToQq(ShareContent shareContent) {
        // Tencent share Bundle with req_type 1; optional keys are added only for non-blank values,
        // so an unset URL or image is left out rather than sent empty. Both image keys are present
        // when both values are set.
        if (activity != null) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", shareContent.getTitle());
            params.putString("summary", shareContent.getSummary());
            if (TextUtil.isNotBlank(shareContent.getTargetUrl())) {
                params.putString("targetUrl", shareContent.getTargetUrl());
            }
            if (activity != null) {
                params.putString("appName", activity.getString(R.string.app_name));
            }

            if (TextUtil.isNotBlank(shareContent.getImageUrl())) {
                //图片为网络图片用这种方式
                params.putString("imageUrl", shareContent.getImageUrl());
            }
            if (TextUtil.isNotBlank(shareContent.getImageLocalUrl())) {
                //图片为本地图片用这种方式
                params.putString("imageLocalUrl", shareContent.getImageLocalUrl());
            }
            tencent.shareToQQ(activity, params, this);
        }
    }


    /**
     * 分享到qq空间
     */
    final void shareToQzone(ShareContent shareContent) {
        // Unlike the QQ friend share, a blank target URL is replaced by a fixed site address, and
        // the image goes as a list of zero or one network URL; the local path and the Bitmap are
        // not used.
        if (activity != null) {
            Logger.debug(TAG, "share to qzone");
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", shareContent.getTitle());
            params.putString("summary", shareContent.getSummary());
            if (TextUtil.isNotBlank(shareContent.getTargetUrl())) {
                params.putString("targetUrl", shareContent.getTargetUrl());
            } else {
                params.putString("targetUrl", "http://www.voiceapp.example");
            }

            ArrayList<String> imageUrlList = new ArrayList<String>();
            if (TextUtil.isNotBlank(shareContent.getImageUrl())) {
                imageUrlList.add(shareContent.getImageUrl());
            }
            params.putStringArrayList("imageUrl", imageUrlList);
            tencent.shareToQzone(activity, params, this);
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWeixin(ShareContent shareContent) {
        // Stops before building anything when WeChat is not installed, showing the
        // wchat_no_install toast instead.
        if (!isWxAppInstalled()) {
            ToastUtil.showToast(activity, R.string.wchat_no_install);
            return;
        }

        byte[] thumbData = null;
        // The thumbnail is the content Bitmap scaled to 100x100 with filtering, then
        // JPEG-compressed at quality 70; without an image the message carries no thumbData.
        if (shareContent.getImage() != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(shareContent.getImage(), 100, 100, true);
            thumbData = bitmapToBytes(thumb);
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareContent.getTargetUrl();

        WXMediaMessage mediaMessage = new WXMediaMessage(
                webpageObject);

        if (thumbData != null) {
            mediaMessage.thumbData = thumbData;
        }

        if (TextUtil.isNotBlank(shareContent.getTitle())) {
            mediaMessage.title = shareContent.getTitle();
        }

        if (TextUtil.isNotBlank(shareContent.getSummary())) {
            mediaMessage.description = shareContent.getSummary();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "img" followed by the current millisecond time, so two sends within one millisecond get
        // the same id.
        req.transaction = newTransactionId("img");
        req.message = mediaMessage;
        // WXSceneSession是分享到微信好友会话，WXSceneTimeline是分享到微信朋友圈
        req.scene = shareContent.getType().equals("3") ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 分享内容至微博
     *
     */
    private void shareToWeibo(ShareContent shareContent) {
        // 微博客户端支持多消息时，同时分享文本和图片
        if (weiboShareApi.getWeiboAppSupportAPI() >= 10351) {
            // A blank summary is replaced by the app name on the passed content itself, then the
            // text is title, "---", summary and, if set, two spaces and the URL. Example: title
            // "Hi", blank summary and a URL give "Hi---" plus app name plus two spaces plus the
            // URL; any Bitmap is attached as well.
            WeiboMultiMessage weiboMessage= new WeiboMultiMessage();
            if(!TextUtil.isNotBlank(shareContent.getSummary())){
                shareContent.setSummary(activity.getString(R.string.app_name));
            }
            String msg=shareContent.getTitle()+"---"+shareContent.getSummary();
            if (TextUtil.isNotBlank(shareContent.getTargetUrl())) {
                msg=msg+"  "+shareContent.getTargetUrl();
            }
            weiboMessage.textObject = createTextObject(msg);
            if (shareContent.getImage() != null) {
                weiboMessage.imageObject = createImageObject(shareContent.getImage());
            }

            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            weiboShareApi.sendRequest(request);
        } else {
            // This message holds one media object: the Bitmap wins when present, otherwise the
            // summary with the optional URL as text; with neither, the request goes out with no
            // media object. The title is not used on this path.
            WeiboMessage weiboMessage = new WeiboMessage();
            //有图片时显示图片
            if (shareContent.getImage() != null) {
                weiboMessage.mediaObject = createImageObject(shareContent.getImage());
            }
            //只有内容时显示内容
            else if (shareContent.getImage() == null && TextUtil.isNotBlank(shareContent.getSummary())) {
                String msg=shareContent.getSummary();
                if (TextUtil.isNotBlank(shareContent.getTargetUrl())) {
                    msg=msg+"  "+shareContent.getTargetUrl();
                }
                weiboMessage.mediaObject = createTextObject(msg);
            }
            SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = weiboMessage;
            weiboShareApi.sendRequest(request);
        }
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject createTextObject(String newContent) {
        TextObject textObject = new TextObject();
        textObject.text = newContent;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject createImageObject(Bitmap image) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(image);
        return imageObject;
    }

    /**
     * Recycles the passed bitmap after compressing it, so it cannot be drawn afterwards; a failed
     * close is only printed because the bytes were already copied out.
     */
    private byte[] bitmapToBytes(Bitmap imageBitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 70,
                outputStream);
        imageBitmap.recycle();
        byte[] bytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * A null prefix yields just the millisecond time; otherwise the prefix comes first, so "img"
     * gives img followed by the millis.
     */
    private String newTransactionId(String prefix) {
        return prefix == null ? String
                .valueOf(System.currentTimeMillis()) : prefix
                + System.currentTimeMillis();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * WeChat results are only logged with code, message and type; the user sees nothing.
     */
    @Override
    public void onResp(BaseResp resp) {
        Logger.info(TAG, "微信分享结果" + resp.errCode + "||"
                + resp.errStr + "||" + resp.getType());
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        Logger.info(TAG, "微博分享结果" + baseResponse.errCode + "||"
                + baseResponse.errMsg + "||" + baseResponse.getType());

    }

    /**
     * QQ and Qzone results from the listener passed to Tencent; all three callbacks only write
     * debug logs.
     */
    @Override
    public void onComplete(Object value) {
        Logger.debug(TAG, "onComplete:" + value.toString());
    }

    @Override
    public void onCancel() {
        Logger.debug(TAG, "onCancel");
    }

    @Override
    public void onError(UiError error) {
        Logger.debug(TAG, "error:" + error.errorMessage);

    }

}
