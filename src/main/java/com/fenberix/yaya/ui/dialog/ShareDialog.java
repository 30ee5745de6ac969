/*
 * Lets the user share a room as a link through several channels or copy it. The constructor asks
 * the decoder for a screenshot and starts loading the share image. onCreate places the window at
 * the bottom, binds the buttons and builds shareUrl as a query string. show() registers for
 * EventBus events and requests a URL template. A successful reply prefixes the template to
 * shareUrl once and sets urlReady, which every click requires. dismiss unregisters and recycles
 * both bitmaps.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.sdk.actual.logic.codec.AVDecoder;
import com.fenberix.sdk.actual.logic.codec.AVDecoderData;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.ActionLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.protocol.action.UserShareAction;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateResp;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.util.ClipboardUtils;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.wxapi.ShareContent;
import com.fenberix.yaya.wxapi.ShareManager;

import de.greenrobot.event.EventBus;

public class ShareDialog extends Dialog implements View.OnClickListener {

	private static final String TAG = ShareDialog.class.toString();
	
	private Context context;
	private ShareManager shareHelper;
	private Window window;

	private ImageView closeButton;
	private TextView weixinButton;
	private TextView weixinLineButton;
	private TextView qqButton;
	private TextView zoneButton;
	private TextView weiboButton;
	private TextView copyButton;
	
	private String shareUrl;
	private String shareTitle;
	private String shareContent;
	/**
	 * Package-visible so ShareImageLoadListener can store the loaded bitmap here.
	 */
	Bitmap shareImage;
	private Bitmap screenshot;

	private Long targetId;
	private Long roomId;

	private String title;
	private String content;
	private String imageUrl;
	
	
	public AppPreferences userSession;
	
	/**
	 * False until the template prefix is applied; gates every click and keeps the prefix from
	 * being added twice.
	 */
	private boolean urlReady = false;

	public ShareDialog(Activity context, Long targetId, String content, String imageUrl, Long roomId, String title) {
		super(context, R.style.dialog);
		window = null;
		this.context = context;
		this.targetId = targetId;
		this.roomId = roomId;
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		shareHelper = new ShareManager(context);
		// The decoder's data arrives as an AVDecoderData event, which this dialog can only receive
		// after show() registers it.
		AVDecoder.getInstance().screenshotData();
		// Started early so the bitmap is likely ready by the time a share button is tapped.
		loadShareImage();
	}
	
	
	private void loadShareImage() {
		if( TextUtil.isNotBlank(imageUrl)){
			if( shareImage ==null){
				ImageLoader.getInstance().loadImage(ImageUtil.toAbsoluteUrl(imageUrl), DisplayOptions.squareBgPlainOptions(),
					new ShareImageLoadListener(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.live_share_dialog);
		this.configureWindow();

		// Must exist before fillShareParams, which reads the user id from it.
		userSession = new AppPreferences(context);
		
		bindViews();
		fillShareParams();
	}
	
	private void registerEventBus() {
		// show() can run more than once, and EventBus would otherwise register the dialog twice.
		if(!EventBus.getDefault().isRegistered(this)) {
			// With this EventBus method-name form, events go to methods named with the given
			// prefix plus "MainThread", called on the main thread.
			EventBus.getDefault().register(this, "onGetUrlTemplateResp");
			EventBus.getDefault().register(this, "onAVDecoderData");
		}
	}
	
	private void requestUrlTemplate() {
		// Asks for template type "2" under a fresh UUID; the reply reaches
		// onGetUrlTemplateRespMainThread.
		YayaLogic.getUrlTemplateReq(context, "2", UuidUtil.generateUuid());
	}
	
	
	public void onAVDecoderDataMainThread(AVDecoderData data){
		Log.d(TAG,"data revicer:"+data.getData().length);
		// Decodes the whole byte array into a bitmap, then replaces it with the result of
		// BitmapSaver.transform with 180.
		screenshot = BitmapFactory.decodeByteArray(data.getData(), 0, data.getData().length);
		screenshot = BitmapSaver.transform(screenshot, 180);
	}
	
	public void onGetUrlTemplateRespMainThread(GetUrlTemplateResp resp) {
		Log.d(TAG,"Resp:"+resp);
		// Failed replies leave urlReady false, so the next click requests the template again.
		if(resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			synchronized (shareUrl) {
				// 服务端返回的地址模板拼接在分享参数之前，只拼接一次
				if(TextUtil.isNotBlank(resp.getUrlTemplate()) && resp.getType().equals("2") && !urlReady) {
					urlReady = true;
					// A template "T" and "roomId=5&..." give "TroomId=5&..."; urlReady blocks a
					// second reply from prefixing again.
					shareUrl = resp.getUrlTemplate() + shareUrl;
				}
			}
		}
	}
	
	@Override
	public void show() {
		super.show();
		// super.show() runs onCreate on first show, so shareUrl is built before the template
		// request goes out.
		registerEventBus();
		requestUrlTemplate();
	}
	
	private void fillShareParams() {
		shareTitle = title;
		shareContent = content;
		// shareCode joins device id, user id and current millis with no separator: device "D", id
		// 42 and time 1000 give "D421000".
		shareUrl = "roomId=" + roomId
				+ "&fenberixId=" + userSession.getFenberixId()
				+ "&shareCode=" + DeviceInfo.getDeviceId() + userSession.getFenberixId() + System.currentTimeMillis();
	}
	
	/**
	 * 查找绑定View
	 */
	private void bindViews() {
		closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
		weixinButton = (TextView) findViewById(R.id.btn_weixin);
		weixinLineButton = (TextView) findViewById(R.id.btn_weixin_line);
		qqButton = (TextView) findViewById(R.id.btn_qq);
		zoneButton = (TextView) findViewById(R.id.btn_zone);
		weiboButton = (TextView) findViewById(R.id.btn_weibo);
		copyButton = (TextView) findViewById(R.id.btn_copy);

		closeButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		weixinLineButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		zoneButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// Both bitmaps are recycled, so a later share must reload or receive them again;
		// getShareImage restarts the image load when needed.
		EventBus.getDefault().unregister(this);
		if(shareImage != null) {
			shareImage.recycle();
			shareImage = null;
		}
		if(screenshot != null) {
			screenshot.recycle();
			screenshot = null;
		}
	}

	public void configureWindow() {
		window = getWindow();
		window.setWindowAnimations(R.style.anim_popup_dir); // 添加动画
		window.setBackgroundDrawableResource(R.color.transparent);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		Display d = window.getWindowManager().getDefaultDisplay();
		// Bottom-centered, full display width, with a transparent background and a slide
		// animation.
		lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		lp.width = d.getWidth();
		window.setAttributes(lp);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		
		// Every button, close included, passes the network check and the urlReady check before
		// acting.
		if ( !NetworkUtil2.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.network_error);
            return;
        }
		
		if(!urlReady){
			// The click is dropped and the template requested again; the user must tap once more
			// after the reply.
			requestUrlTemplate();
			return;
		}
		Log.d(TAG, "url:"+shareUrl);
		switch (v.getId()) {
		case R.id.iv_dialog_close:
			dismiss();
			break;
		case R.id.btn_weixin:
			ShareContent shareContent = new ShareContent();
			// The btn_weixin, btn_weixin_line and btn_weibo shares attach a bitmap, while btn_qq
			// and btn_zone attach an image URL; each channel sends its own type code.
			shareContent.setImage(getShareImage());
			shareContent.setType("2");
			shareContent.setTargetUrl(shareUrl);
			shareContent.setTitle(shareTitle);
			shareContent.setSummary(this.shareContent);
			shareHelper.share(shareContent);
			// Each share also records a user share action with its channel and logs its own stat
			// event.
			ActionLogic.userShareAction(userSession.getFenberixId(),1,UserShareAction.VIA_WCHAT);
			StatEvents.logEvent(getContext(), StatEvents.eventCode8);
			break;
		case R.id.btn_weixin_line:
			ShareContent shareContent2 = new ShareContent();
			shareContent2.setImage(getShareImage());
			shareContent2.setType("3");
			shareContent2.setTargetUrl(shareUrl);
			shareContent2.setTitle(shareTitle);
			shareContent2.setSummary(this.shareContent);
			shareHelper.share(shareContent2);
			ActionLogic.userShareAction(userSession.getFenberixId(),1,UserShareAction.VIA_WCHAT_LINE);
			StatEvents.logEvent(getContext(), StatEvents.eventCode9);
			break;
		case R.id.btn_qq:
			ShareContent shareContent3 = new ShareContent();
			shareContent3.setType("4");
			shareContent3.setTargetUrl(shareUrl);
			shareContent3.setTitle(shareTitle);
			shareContent3.setSummary(this.shareContent);
			shareContent3.setImageUrl(getShareLogoUrl());
			shareHelper.share(shareContent3);
			ActionLogic.userShareAction(userSession.getFenberixId(),1,UserShareAction.VIA_QQ);
			StatEvents.logEvent(getContext(), StatEvents.eventCode10);
			break;
		case R.id.btn_zone:
			ShareContent shareContent4 = new ShareContent();
			shareContent4.setType("5");
			shareContent4.setTargetUrl(shareUrl);
			shareContent4.setTitle(shareTitle);
			shareContent4.setSummary(this.shareContent);
			shareContent4.setImageUrl(getShareLogoUrl());
			shareHelper.share(shareContent4);
			ActionLogic.userShareAction(userSession.getFenberixId(),1,UserShareAction.VIA_QZONE);
			StatEvents.logEvent(getContext(), StatEvents.eventCode11);
			break;
		case R.id.btn_weibo:
			ShareContent shareContent5 = new ShareContent();
			shareContent5.setType("1");
			shareContent5.setTargetUrl(shareUrl);
			shareContent5.setTitle(shareTitle);
			shareContent5.setSummary(this.shareContent);
			shareContent5.setImage(getShareImage());
			shareHelper.share(shareContent5);
			ActionLogic.userShareAction(userSession.getFenberixId(),1,UserShareAction.VIA_WEIBO);
			StatEvents.logEvent(getContext(), StatEvents.eventCode12);
			break;
		case R.id.btn_copy:
			// Copies the full URL, template prefix included.
			ClipboardUtils.copyToClipboard(context, shareUrl);
			ToastUtil.showToast(context, context.getResources().getString(R.string.copy_success));
			StatEvents.logEvent(getContext(), StatEvents.eventCode13);
			break;
		default:
			break;
		}
	}
	
	/**
	 * The host activity must forward its new intents here so ShareManager can handle share
	 * results.
	 */
	public void onNewIntent(Intent intent) {
		if(shareHelper != null) {
			shareHelper.onShareNewIntent(intent);
		}
	}

	/**
	 * Prefers the decoder screenshot; otherwise returns shareImage, which may still be null while
	 * loading, and restarts the load for a later tap.
	 */
	private Bitmap getShareImage() {
		Bitmap img = null;
		if (screenshot != null) {
			img = screenshot;
		} else {
			if(shareImage ==null && TextUtil.isNotBlank(imageUrl)){
				loadShareImage();
			}
			img = shareImage;
		}
		return img;
	}
	
	private String getShareLogoUrl() {
		// A non-blank imageUrl is made absolute and encoded; otherwise a fixed logo URL is used.
		return TextUtil.isNotBlank(imageUrl) ? ImageUtil.toEncodedAbsoluteUrl(imageUrl) : "http://static.example/share/images/logo.png";
	}
}
