/*
 * Shows a splash screen with an optional advertisement image for a fixed delay. onCreate reads the
 * stored ad column from ChatDbUtil and checks whether its close time has passed. If not, it shows
 * the image from the local bitmap store or loads it through Universal Image Loader with
 * SplashImageLoadListener. A SplashDelayRunnable is posted after delayMillis whether or not an ad
 * was shown, and the handler's messages go to SplashHandlerCallback.
 */
package com.fenberix.yaya.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.push.AdColumnsMsg;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.BitmapSaver;
import com.fenberix.yaya.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SplashActivity extends BaseActivity {
	private final long delayMillis = 2000;
	private ImageView adImageView;
	private static final String TAG = SplashActivity.class.getSimpleName();
	private final int retryCount = 4;
	/**
	 * 初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		adImageView = (ImageView) findViewById(R.id.iv_ads);
		Log.d("TEST", "start:" + System.currentTimeMillis());
		AdColumnsMsg adColumnsMsg = ChatDbUtil.getAdColumn();
		Log.d("TEST", "adColumnsMsg:" + adColumnsMsg);
		if (adColumnsMsg != null) {
			// 没过期
			if (adColumnsMsg.getCloseTime() > System.currentTimeMillis()) {
				Bitmap bitmap = BitmapSaver.loadBitmap(adColumnsMsg.getContent());
				if (bitmap != null) {
					adImageView.setImageBitmap(bitmap);
				} else {
					String url = adColumnsMsg.getContent();
					// The stored content is resolved to an absolute URL for loading, while the
					// listener gets the raw value.
					ImageLoader.getInstance().loadImage(ImageUtil.toAbsoluteUrl(url), new SplashImageLoadListener(this, url));
				}

			}
		}

		handler.postDelayed(new SplashDelayRunnable(this), delayMillis);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("TEST", "end:" + System.currentTimeMillis());
	}

	/**
	 * Field initializers run before onCreate, so this handler already exists when the delayed
	 * runnable is posted.
	 */
	Handler handler = new Handler(new SplashHandlerCallback(this));
}
