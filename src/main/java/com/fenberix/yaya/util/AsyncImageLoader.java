package com.fenberix.yaya.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberix.yaya.ui.adapter.ImageSelectAdapter2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片缩略图的异步加载（选图列表）。
 * The picture is decoded on a worker thread, scaled down to the view's layout size (a third of
 * the screen width when the view has none), and handed to the callback on the main thread.
 * The callers keep the loaded bitmaps themselves.
 */
public class AsyncImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AsyncImageLoader(Context context) {
		this.context = context;
	}

	public void loadImage(final ImageView imageView, final RadioButton.ImageLoadCallback callback, String path) {
		load(imageView, path, new LoadedListener() {
			@Override
			public void run(Bitmap bitmap) {
				callback.onImageLoaded(imageView, bitmap);
			}
		});
	}

	public void loadImage(final ImageView imageView, final ImageSelectAdapter2.BitmapLoadCallback callback,
			String path) {
		load(imageView, path, new LoadedListener() {
			@Override
			public void run(Bitmap bitmap) {
				callback.onBitmapLoaded(imageView, bitmap);
			}
		});
	}

	private interface LoadedListener {
		void run(Bitmap bitmap);
	}

	private void load(ImageView imageView, final String path, final LoadedListener onLoaded) {
		int size = DensityUtil.getScreenWidth(context) / 3;
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		final int width = params != null && params.width > 0 ? params.width : size;
		final int height = params != null && params.height > 0 ? params.height : size;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = ImageUtil.decodeSampledBitmap(path, width, height);
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							onLoaded.run(bitmap);
						}
					});
				}
			}
		});
	}
}
