/*
 * Loads local pictures into image views using an in-memory cache and a fixed thread pool.
 * loadImage either shows a cached bitmap at once or queues a task. A daemon dispatcher thread
 * feeds queued tasks to the pool, one for each semaphore permit it obtains. The cache, the handler
 * and each task are given this helper when they are created. Only one instance exists, built by
 * the first getInstance call.
 */
package com.fenberix.yaya.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

/**
 * 本地图片加载（选图界面）：内存缓存 + 线程池，按先进先出或后进先出的顺序加载。
 * A dispatcher thread takes the next task when a pool thread is free (semaphore), so with LIFO
 * the rows scrolled to last are loaded first. Each ImageLoadTask releases the semaphore when done
 * and posts its result to handler, which sets the bitmap if the view still shows that path.
 */
public class ImageLoaderHelper {

	public enum QueueOrder {
		FIFO, LIFO
	}

	/** 加载结果 */
	class LoadResult {
		Bitmap bitmap;
		ImageView imageView;
		String url;
	}

	/**
	 * The pixel size a picture should be decoded to, as worked out by getImageViewSize.
	 */
	static class ImageSize {
		int width;
		int height;
	}

	private static ImageLoaderHelper instance;

	private final BitmapLruCache lruCache;
	private final ExecutorService threadPool;
	/**
	 * Unbounded. loadImage adds at the tail, and the dispatcher takes from the tail or the head
	 * depending on order.
	 */
	private final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<Runnable>();
	private final QueueOrder order;
	/** 主线程的Handler，显示加载好的图片 */
	Handler handler;
	/** 空闲的线程数 */
	final Semaphore semaphore;

	private ImageLoaderHelper(int threadCount, QueueOrder order) {
		this.order = order;
		// maxMemory is in bytes, so the cache is given an eighth of the heap limit; for example,
		// 32 MB when the limit is 256 MB.
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		lruCache = new BitmapLruCache(this, cacheSize);
		threadPool = Executors.newFixedThreadPool(threadCount);
		semaphore = new Semaphore(threadCount);
		Thread dispatcher = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						// A permit is taken before each task, so the pool is handed no more work
						// than the available permits allow. takeLast and takeFirst block while the
						// queue is empty.
						semaphore.acquire();
						Runnable task = ImageLoaderHelper.this.order == QueueOrder.LIFO ? tasks.takeLast()
								: tasks.takeFirst();
						threadPool.execute(task);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}, "ImageLoaderHelper");
		// As a daemon, the thread does not keep the process alive.
		dispatcher.setDaemon(true);
		dispatcher.start();
	}

	/**
	 * threadCount and order only matter on the first call. Later calls return the existing
	 * instance unchanged.
	 */
	public static synchronized ImageLoaderHelper getInstance(int threadCount, QueueOrder order) {
		if (instance == null) {
			instance = new ImageLoaderHelper(threadCount, order);
		}
		return instance;
	}

	/**
	 * 加载图片，须在主线程调用
	 * 
	 * @param path 本地图片路径
	 */
	public void loadImage(String path, ImageView imageView) {
		// The tag is set even on a cache hit, so it always names the last path requested for this
		// view.
		imageView.setTag(path);
		// Created on the first load, on the calling thread, rather than in the constructor.
		if (handler == null) {
			handler = new ImageLoadHandler(this);
		}
		Bitmap bitmap = getBitmapFromMemCache(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			tasks.add(new ImageLoadTask(this, imageView, path));
		}
	}

	Bitmap getBitmapFromMemCache(String key) {
		return lruCache.get(key);
	}

	void cacheBitmap(String key, Bitmap bitmap) {
		// An existing entry is kept, so decoding the same path again does not replace it. Null
		// bitmaps are ignored.
		if (bitmap != null && getBitmapFromMemCache(key) == null) {
			lruCache.put(key, bitmap);
		}
	}

	/**
	 * 控件要显示的大小：已测量的宽高，否则布局参数、最大宽高，最后用屏幕大小
	 */
	ImageSize getImageViewSize(ImageView imageView) {
		DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		ImageSize size = new ImageSize();

		// Example: for an unmeasured view whose layout width is MATCH_PARENT (-1), the code falls
		// back to getMaxWidth. That defaults to Integer.MAX_VALUE, so on a 720 px wide screen the
		// width becomes 720.
		int width = imageView.getWidth();
		if (width <= 0 && params != null) {
			width = params.width;
		}
		if (width <= 0) {
			width = imageView.getMaxWidth();
		}
		if (width <= 0 || width == Integer.MAX_VALUE) {
			width = metrics.widthPixels;
		}

		int height = imageView.getHeight();
		if (height <= 0 && params != null) {
			height = params.height;
		}
		if (height <= 0) {
			height = imageView.getMaxHeight();
		}
		if (height <= 0 || height == Integer.MAX_VALUE) {
			height = metrics.heightPixels;
		}

		size.width = width;
		size.height = height;
		return size;
	}

	/**
	 * 按控件大小压缩解码图片
	 */
	Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
		return ImageUtil.decodeSampledBitmap(path, reqWidth, reqHeight);
	}
}
