/*
 * Builds and hands out Universal Image Loader display settings for the app's image views: each one
 * sets the placeholder drawables, disk and memory caching, decoding and the displayer that draws
 * the result. Most getters build their options once on first call, store them in a static field
 * and return that same instance afterwards, so every caller shares it. `buildOptions` and
 * `plainOptions` create a new instance on every call. Nearly all options decode as RGB_565 and
 * scale with EXACTLY, which keeps memory per bitmap low.
 */
package com.fenberix.yaya.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fenberix.yaya.R;
import com.fenberix.yaya.view.widget.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class DisplayOptions {

	private static DisplayImageOptions blankOptionsCache;
	private static DisplayImageOptions roundedOptionsCache = null;
	private static DisplayImageOptions spareOptionsS = null;

	private static DisplayImageOptions spareOptionsT = null;

	private static DisplayImageOptions lotteryPointerOptionsCache;
	private static DisplayImageOptions picOptionsCache;
	private static DisplayImageOptions picLoadingOptionsCache;
	private static DisplayImageOptions groupHeadOptionsCache;
	private static DisplayImageOptions headRoundedOptionsCache;
	private static DisplayImageOptions headIconOptionsCache;
	private static DisplayImageOptions girlVoiceOptionsCache;
	private static DisplayImageOptions headCornerOptionsCache;
	private static DisplayImageOptions squareBgOptionsCache;
	private static DisplayImageOptions roomIconOptionsCache;
	private static DisplayImageOptions walletIconOptionsCache;
	private static DisplayImageOptions charmIconOptionsCache;
	private static DisplayImageOptions groupIconOptionsCache;
	private static DisplayImageOptions gameIconOptionsCache;
	private static DisplayImageOptions squareBgPlainOptionsCache;
	private static DisplayImageOptions loadingBarOptionsCache;
	/**
	 * 获得一个用张空的图片加载图片属性
	 * 
	 * @return opts
	 */
	public static DisplayImageOptions blankOptions() {

		if (blankOptionsCache == null) {
			blankOptionsCache = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY).build();
		}
		return blankOptionsCache;
	}

	/**
	 * 设置圆角大小的图片加载属性
	 */
	public static DisplayImageOptions buildOptions(Integer id, int roundDegrees) {
		// Builds a new, uncached instance on each call, and one drawable id serves as the loading,
		// empty-URI and failure image. `id` is unboxed to an int, so passing null throws a
		// NullPointerException. A `roundDegrees` of 0 picks the plain displayer and exactly 100
		// picks the app's own no-argument `RoundedBitmapDisplayer`. Any other value goes to the
		// library's `RoundedBitmapDisplayer` as a corner radius, so passing 12 gives that
		// displayer a radius of 12.
		return new DisplayImageOptions.Builder().showImageOnLoading(id).showImageForEmptyUri(id)
				.showImageOnFail(id).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(0 == roundDegrees ? new SimpleBitmapDisplayer()
						: 100 == roundDegrees ? new RoundedBitmapDisplayer()
								: new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(roundDegrees)).build();
	}

	/**
	 * 获得小姐姐的用户头像属性
	 * 
	 * @return girlVoiceOptionsCache
	 */
	public static DisplayImageOptions girlVoiceOptions() {

		// Same placeholder for loading, empty and failure, drawn through the app's no-argument
		// `RoundedBitmapDisplayer`, the same displayer `buildOptions` picks for 100.
		if (girlVoiceOptionsCache == null) {
			girlVoiceOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.girl_voice_bg).showImageForEmptyUri(R.drawable.girl_voice_bg)
					.showImageOnFail(R.drawable.girl_voice_bg).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new RoundedBitmapDisplayer()).build();
		}
		return girlVoiceOptionsCache;
	}

	/**
	 * 获得抽奖指针图片加载属性
	 * 
	 * @return lotteryPointerOptionsCache
	 */
	public static DisplayImageOptions lotteryPointerOptions() {
		// Memory caching is off here, so each display decodes the image again from the disk cache
		// instead of reusing a bitmap held in memory.
		if (lotteryPointerOptionsCache == null) {
			lotteryPointerOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.home_lottery_pointer_img)
					.showImageForEmptyUri(R.drawable.home_lottery_pointer_img)
					.showImageOnFail(R.drawable.home_lottery_pointer_img).cacheInMemory(false)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer()).build();
		}
		return lotteryPointerOptionsCache;
	}
	
	/**
	 * 获得个人头像默认加载属性
	 */
	public static DisplayImageOptions headIconPlainOptions() {
		// Unlike `headRoundedCircleOptions` and `headCornerOptions`, which share its placeholder,
		// no displayer is set here, so the library's default displayer applies.
		if (headIconOptionsCache == null) {
			headIconOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head_icon)
					.showImageForEmptyUri(R.drawable.default_head_icon)
					.showImageOnFail(R.drawable.default_head_icon).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY).build();
		}
		return headIconOptionsCache;
	}

	/**
	 * 获得头像圆形加载属性
	 */
	public static DisplayImageOptions headRoundedCircleOptions() {
		if (headRoundedOptionsCache == null) {
			headRoundedOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head_icon)
					.showImageForEmptyUri(R.drawable.default_head_icon)
					.showImageOnFail(R.drawable.default_head_icon).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new RoundedBitmapDisplayer()).build();
		}
		return headRoundedOptionsCache;
	}

	/**
	 * 头像加载
	 */
	public static DisplayImageOptions headCornerOptions() {
		// Uses the library's rounded displayer with a corner radius of 20, which differs from the
		// app's displayer used in `headRoundedCircleOptions`.
		if (headCornerOptionsCache == null) {
			headCornerOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_head_icon)
					.showImageForEmptyUri(R.drawable.default_head_icon)
					.showImageOnFail(R.drawable.default_head_icon).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build();
		}
		return headCornerOptionsCache;
	}

	/**
	 * 广场背景加载
	 */
	public static DisplayImageOptions squareBgOptions() {
		// The fade-in duration is 0 ms, so the image appears at once through the fade displayer.
		// `squareBgPlainOptions` gives the same result with the simple displayer.
		if (squareBgOptionsCache == null) {
			squareBgOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_bg_squ)
					.showImageForEmptyUri(R.drawable.default_bg_squ)
					.showImageOnFail(R.drawable.default_bg_squ).cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new FadeInBitmapDisplayer(0)).considerExifParams(true)
					.build();
		}
		return squareBgOptionsCache;
	}
	
	/**
	 * 广场背景加载
	 */
	public static DisplayImageOptions squareBgPlainOptions() {
		// Shares the placeholder of `squareBgOptions` but keeps its own cached instance.
		if (squareBgPlainOptionsCache == null) {
			squareBgPlainOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_bg_squ)
					.showImageForEmptyUri(R.drawable.default_bg_squ)
					.showImageOnFail(R.drawable.default_bg_squ).cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer())
					.build();
		}
		return squareBgPlainOptionsCache;
	}
	
	/**
	 * 加载条图片加载
	 */
	public static DisplayImageOptions loadingBarOptions() {
		// One drawable serves as the loading, empty-URI and failure image, drawn without any
		// effect.
		if (loadingBarOptionsCache == null) {
			loadingBarOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.loading_pic_bar)
					.showImageForEmptyUri(R.drawable.loading_pic_bar)
					.showImageOnFail(R.drawable.loading_pic_bar).cacheInMemory(true)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer())
					.build();
		}
		return loadingBarOptionsCache;
	}

	/**
	 * 房间图标加载
	 */
	public static DisplayImageOptions roomIconOptions() {
		// Loaded room icons fade in over 1000 ms after the default room icon has been shown as the
		// placeholder.
		if (roomIconOptionsCache == null) {
			roomIconOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_room_icon)
					.showImageForEmptyUri(R.drawable.default_room_icon)
					.showImageOnFail(R.drawable.default_room_icon).cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new FadeInBitmapDisplayer(1000)).considerExifParams(true)
					.build();
		}
		return roomIconOptionsCache;
	}
	
	/**
	 * 带加载中占位图的图片加载
	 */
	public static DisplayImageOptions picLoadingOptions() {
		// The loading drawable differs from the empty-URI and failure drawable, so the user can
		// tell a pending load from one that has no source or has failed.
		if (picLoadingOptionsCache == null) {
			picLoadingOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.pic_loading)
					.showImageForEmptyUri(R.drawable.pic_load_fail)
					.showImageOnFail(R.drawable.pic_load_fail).cacheInMemory(true)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
					.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
					.displayer(new FadeInBitmapDisplayer(1000))
					.build();
		}
		return picLoadingOptionsCache;
	}

	/**
	 * 图片文件加载
	 */
	public static DisplayImageOptions picOptions() {
		// An empty URI shows the same default drawable as loading, and only a failed load switches
		// to the failure drawable.
		if (picOptionsCache == null) {
			picOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.pic_default)
					.showImageForEmptyUri(R.drawable.pic_default)
					.showImageOnFail(R.drawable.pic_load_fail)
					.cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.displayer(new FadeInBitmapDisplayer(500))
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8))
					.considerExifParams(true).build();
		}
		return picOptionsCache;
	}

	/**
	 * 群头像加载
	 */
	public static DisplayImageOptions groupHeadOptions() {
		// Corner radius 10 through the library's rounded displayer, the same as `gameIconOptions`
		// and `groupIconOptions`, which differ only in drawable and caching.
		if (groupHeadOptionsCache == null) {
			groupHeadOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.group_head_icon)
					.showImageForEmptyUri(R.drawable.group_head_icon)
					.showImageOnFail(R.drawable.group_head_icon).cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		}
		return groupHeadOptionsCache;
	}

	/**
	 * 默认游戏图标加载
	 */
	public static DisplayImageOptions gameIconOptions() {
		if (gameIconOptionsCache == null) {
			gameIconOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_game_icon)
					.showImageForEmptyUri(R.drawable.default_game_icon)
					.showImageOnFail(R.drawable.default_game_icon).cacheInMemory(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		}
		return gameIconOptionsCache;
	}
	/**
	 * 默认群图标加载
	 */
	public static DisplayImageOptions groupIconOptions() {
		// Like `lotteryPointerOptions`, this keeps decoded bitmaps out of the memory cache and
		// caches them only on disk.
		if (groupIconOptionsCache == null) {
			groupIconOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_group_icon)
					.showImageForEmptyUri(R.drawable.default_group_icon)
					.showImageOnFail(R.drawable.default_group_icon).cacheInMemory(false)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		}
		return groupIconOptionsCache;
	}

	/**
	 * 获得钱包图标默认加载属性
	 */
	public static DisplayImageOptions walletIconOptions() {
		// Same setup as `charmIconOptions` with a different drawable: no displayer is set, so the
		// library's default applies.
		if (walletIconOptionsCache == null) {
			walletIconOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_wallet_icon)
					.showImageForEmptyUri(R.drawable.default_wallet_icon)
					.showImageOnFail(R.drawable.default_wallet_icon).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY).build();
		}
		return walletIconOptionsCache;
	}

	/**
	 * 获得图标默认加载属性
	 */
	public static DisplayImageOptions charmIconOptions() {
		if (charmIconOptionsCache == null) {
			charmIconOptionsCache = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_charm_icon)
					.showImageForEmptyUri(R.drawable.default_charm_icon)
					.showImageOnFail(R.drawable.default_charm_icon).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY).build();
		}
		return charmIconOptionsCache;
	}

	public static DisplayImageOptions plainOptions() {
		// Returns a new instance on every call. No placeholder or displayer is set.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * @return roundedOptionsCache
	 */
	public static DisplayImageOptions roundedOptions() {
		// The only cached option set without RGB_565 or EXACTLY, so the library's default bitmap
		// config and scale type apply. `resetViewBeforeLoading(false)` keeps the view's current
		// image on screen until the new one is ready.
		if (roundedOptionsCache == null) {

			roundedOptionsCache = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(5)).build();
		}
		return roundedOptionsCache;
	}

}
