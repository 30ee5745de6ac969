package com.fenberix.yaya.util;

import android.graphics.Bitmap;

import com.c.a.b.c_2;
import com.fenberix.yaya.R;
import com.fenberix.yaya.view.widget.CircleBitmapDisplayer;

/**
 * Lazily built, shared option sets for image loading. The caches are plain static fields with no
 * locking, so two threads may each build one; both results use the same settings.
 */
public class DisplayOptions {

	private static c_2 blankOptionsCache;
	private static c_2 roundedOptionsCache = null;
	private static c_2 spareOptionsS = null;

	private static c_2 spareOptionsT = null;

	private static c_2 lotteryPointerOptionsCache;
	private static c_2 picOptionsCache;
	private static c_2 picLoadingOptionsCache;
	private static c_2 groupHeadOptionsCache;
	private static c_2 headRoundedOptionsCache;
	private static c_2 headIconOptionsCache;
	private static c_2 girlVoiceOptionsCache;
	private static c_2 headCornerOptionsCache;
	private static c_2 squareBgOptionsCache;
	private static c_2 roomIconOptionsCache;
	private static c_2 walletIconOptionsCache;
	private static c_2 charmIconOptionsCache;
	private static c_2 groupIconOptionsCache;
	private static c_2 gameIconOptionsCache;
	private static c_2 squareBgPlainOptionsCache;
	private static c_2 loadingBarOptionsCache;
	/**
	 * 获得一个用张空的图片加载图片属性
	 * 
	 * @return opts
	 */
	public static c_2 blankOptions() {

		// Built once and then reused; every caller gets the same instance.
		if (blankOptionsCache == null) {
			blankOptionsCache = new c_2.a_2()
					.b(true).c(true).d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY).a();
		}
		return blankOptionsCache;
	}

	/**
	 * 设置圆角大小的图片加载属性
	 */
	public static c_2 buildOptions(Integer id, int roundDegrees) {
		// The same id is used for all three placeholder slots. A roundDegrees of 0 gives the plain
		// displayer, 100 gives a circle, and any other value is passed on as the corner size, for
		// example 20 gives a corner of 20.
		return new c_2.a_2().a(id).b(id)
				.c(id).b(true).c(true).a(com.c.a.b.a.d.EXACTLY)
				.d(true).a(Bitmap.Config.RGB_565)
				.a(0 == roundDegrees ? new com.c.a.b.c.d()
						: 100 == roundDegrees ? new CircleBitmapDisplayer()
								: new com.c.a.b.c.c(roundDegrees)).a();
	}

	/**
	 * 获得小姐姐的用户头像属性
	 * 
	 * @return girlVoiceOptionsCache
	 */
	public static c_2 girlVoiceOptions() {

		if (girlVoiceOptionsCache == null) {
			girlVoiceOptionsCache = new c_2.a_2()
					.a(R.drawable.girl_voice_bg).b(R.drawable.girl_voice_bg)
					.c(R.drawable.girl_voice_bg).b(true).c(true)
					.d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY)
					.a(new CircleBitmapDisplayer()).a();
		}
		return girlVoiceOptionsCache;
	}

	/**
	 * 获得抽奖指针图片加载属性
	 * 
	 * @return lotteryPointerOptionsCache
	 */
	public static c_2 lotteryPointerOptions() {
		if (lotteryPointerOptionsCache == null) {
			lotteryPointerOptionsCache = new c_2.a_2()
					.a(R.drawable.home_lottery_pointer_img)
					.b(R.drawable.home_lottery_pointer_img)
					.c(R.drawable.home_lottery_pointer_img).b(false)
					.c(true).a(com.c.a.b.a.d.EXACTLY).d(true)
					.a(Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.d()).a();
		}
		return lotteryPointerOptionsCache;
	}
	
	/**
	 * 获得个人头像默认加载属性
	 */
	public static c_2 headIconPlainOptions() {
		if (headIconOptionsCache == null) {
			headIconOptionsCache = new c_2.a_2()
					.a(R.drawable.default_head_icon)
					.b(R.drawable.default_head_icon)
					.c(R.drawable.default_head_icon).b(true)
					.c(true).d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY).a();
		}
		return headIconOptionsCache;
	}

	/**
	 * 获得头像圆形加载属性
	 */
	public static c_2 headRoundedCircleOptions() {
		if (headRoundedOptionsCache == null) {
			// Same placeholders as headIconPlainOptions but drawn as a circle. It is cached
			// separately, so changing one leaves the other unchanged.
			headRoundedOptionsCache = new c_2.a_2()
					.a(R.drawable.default_head_icon)
					.b(R.drawable.default_head_icon)
					.c(R.drawable.default_head_icon).b(true)
					.c(true).d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY)
					.a(new CircleBitmapDisplayer()).a();
		}
		return headRoundedOptionsCache;
	}

	/**
	 * 头像加载
	 */
	public static c_2 headCornerOptions() {
		if (headCornerOptionsCache == null) {
			headCornerOptionsCache = new c_2.a_2()
					.a(R.drawable.default_head_icon)
					.b(R.drawable.default_head_icon)
					.c(R.drawable.default_head_icon).b(true)
					.c(true).d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY)
					.a(new com.c.a.b.c.c(20)).a();
		}
		return headCornerOptionsCache;
	}

	/**
	 * 广场背景加载
	 */
	public static c_2 squareBgOptions() {
		if (squareBgOptionsCache == null) {
			squareBgOptionsCache = new c_2.a_2()
					.a(R.drawable.default_bg_squ)
					.b(R.drawable.default_bg_squ)
					.c(R.drawable.default_bg_squ).b(true)
					.c(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY)
					.a(new com.c.a.b.c.b(0)).d(true)
					.a();
		}
		return squareBgOptionsCache;
	}
	
	/**
	 * 广场背景加载
	 */
	public static c_2 squareBgPlainOptions() {
		if (squareBgPlainOptionsCache == null) {
			squareBgPlainOptionsCache = new c_2.a_2()
					.a(R.drawable.default_bg_squ)
					.b(R.drawable.default_bg_squ)
					.c(R.drawable.default_bg_squ).b(true)
					.c(true)
					.a(com.c.a.b.a.d.EXACTLY)
					.d(true)
					.a(Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.d())
					.a();
		}
		return squareBgPlainOptionsCache;
	}
	
	/**
	 * 加载条图片加载
	 */
	public static c_2 loadingBarOptions() {
		if (loadingBarOptionsCache == null) {
			loadingBarOptionsCache = new c_2.a_2()
					.a(R.drawable.loading_pic_bar)
					.b(R.drawable.loading_pic_bar)
					.c(R.drawable.loading_pic_bar).b(true)
					.c(true).a(com.c.a.b.a.d.EXACTLY).d(true)
					.a(Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.d())
					.a();
		}
		return loadingBarOptionsCache;
	}

	/**
	 * 房间图标加载
	 */
	public static c_2 roomIconOptions() {
		if (roomIconOptionsCache == null) {
			roomIconOptionsCache = new c_2.a_2()
					.a(R.drawable.default_room_icon)
					.b(R.drawable.default_room_icon)
					.c(R.drawable.default_room_icon).b(true)
					.c(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY)
					.a(new com.c.a.b.c.b(1000)).d(true)
					.a();
		}
		return roomIconOptionsCache;
	}
	
	/**
	 * 带加载中占位图的图片加载
	 */
	public static c_2 picLoadingOptions() {
		if (picLoadingOptionsCache == null) {
			// Loading shows pic_loading, while both failure slots show pic_load_fail.
			picLoadingOptionsCache = new c_2.a_2()
					.a(R.drawable.pic_loading)
					.b(R.drawable.pic_load_fail)
					.c(R.drawable.pic_load_fail).b(true)
					.c(true).a(com.c.a.b.a.d.EXACTLY).d(true)
					.a(android.graphics.Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.b(1000))
					.a();
		}
		return picLoadingOptionsCache;
	}

	/**
	 * 图片文件加载
	 */
	public static c_2 picOptions() {
		if (picOptionsCache == null) {
			picOptionsCache = new c_2.a_2()
					.a(R.drawable.pic_default)
					.b(R.drawable.pic_default)
					.c(R.drawable.pic_load_fail)
					.b(true)
					.c(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY)
					.a(new com.c.a.b.c.b(500))
					.a(new com.c.a.b.c.c(8))
					.d(true).a();
		}
		return picOptionsCache;
	}

	/**
	 * 群头像加载
	 */
	public static c_2 groupHeadOptions() {
		if (groupHeadOptionsCache == null) {
			groupHeadOptionsCache = new c_2.a_2()
					.a(R.drawable.group_head_icon)
					.b(R.drawable.group_head_icon)
					.c(R.drawable.group_head_icon).b(true)
					.c(true)
					.a(com.c.a.b.a.d.EXACTLY)
					.d(true).a(Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.c(10)).a();
		}
		return groupHeadOptionsCache;
	}

	/**
	 * 默认游戏图标加载
	 */
	public static c_2 gameIconOptions() {
		if (gameIconOptionsCache == null) {
			gameIconOptionsCache = new c_2.a_2()
					.a(R.drawable.default_game_icon)
					.b(R.drawable.default_game_icon)
					.c(R.drawable.default_game_icon).b(true)
					.c(true)
					.a(com.c.a.b.a.d.EXACTLY)
					.d(true).a(Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.c(10)).a();
		}
		return gameIconOptionsCache;
	}
	/**
	 * 默认群图标加载
	 */
	public static c_2 groupIconOptions() {
		if (groupIconOptionsCache == null) {
			groupIconOptionsCache = new c_2.a_2()
					.a(R.drawable.default_group_icon)
					.b(R.drawable.default_group_icon)
					.c(R.drawable.default_group_icon).b(false)
					.c(true)
					.a(com.c.a.b.a.d.EXACTLY)
					.d(true).a(Bitmap.Config.RGB_565)
					.a(new com.c.a.b.c.c(10)).a();
		}
		return groupIconOptionsCache;
	}

	/**
	 * 获得钱包图标默认加载属性
	 */
	public static c_2 walletIconOptions() {
		if (walletIconOptionsCache == null) {
			walletIconOptionsCache = new c_2.a_2()
					.a(R.drawable.default_wallet_icon)
					.b(R.drawable.default_wallet_icon)
					.c(R.drawable.default_wallet_icon).b(true)
					.c(true).d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY).a();
		}
		return walletIconOptionsCache;
	}

	/**
	 * 获得图标默认加载属性
	 */
	public static c_2 charmIconOptions() {
		if (charmIconOptionsCache == null) {
			charmIconOptionsCache = new c_2.a_2()
					.a(R.drawable.default_charm_icon)
					.b(R.drawable.default_charm_icon)
					.c(R.drawable.default_charm_icon).b(true)
					.c(true).d(true).a(Bitmap.Config.RGB_565)
					.a(com.c.a.b.a.d.EXACTLY).a();
		}
		return charmIconOptionsCache;
	}

	public static c_2 plainOptions() {
		// Builds a new instance on every call and sets no placeholder images.
		return new c_2.a_2().b(true).c(true)
				.a(com.c.a.b.a.d.EXACTLY).d(true)
				.a(Bitmap.Config.RGB_565).a();
	}

	/**
	 * @return roundedOptionsCache
	 */
	public static c_2 roundedOptions() {
		if (roundedOptionsCache == null) {

			// Sets no bitmap config or scale type, unlike the others, and passes 5 to the circle
			// displayer.
			roundedOptionsCache = new c_2.a_2()
					.a(false).b(true).c(true)
					.d(true)
					.a(new CircleBitmapDisplayer(5)).a();
		}
		return roundedOptionsCache;
	}

}
