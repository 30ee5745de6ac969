package com.fenberix.yaya.ui.room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;

/**
 * The live room's short animations: a sent gift rising through the animation layer, a car driving
 * across the screen and a heart flying from the free-gift bubble to the hot bar.
 */
public class AnimUtil {

	/** Heart colors by the bubble's color type; other types use the first. */
	private static final int[] HEART_COLORS = { Color.rgb(0xff, 0x4f, 0x7b), Color.rgb(0xff, 0x9c, 0x1a),
			Color.rgb(0x3c, 0xc8, 0xf0), Color.rgb(0x8e, 0x5c, 0xf5), Color.rgb(0x4c, 0xd9, 0x64) };

	/**
	 * Shows the gift picture with "nickname X count" in animLayout, lets it rise and fade out, then
	 * removes it. While the gift menu dialog covers the lower half (dialogShowing) it starts from
	 * the top half instead.
	 */
	public static void startGiftAnim(Context context, final RelativeLayout animLayout, String picUrl, String nickname,
			Integer count, boolean dialogShowing) {
		if (animLayout == null) {
			return;
		}
		final LinearLayout giftView = new LinearLayout(context);
		giftView.setOrientation(LinearLayout.HORIZONTAL);
		giftView.setGravity(Gravity.CENTER_VERTICAL);
		int size = DensityUtil.dip2px(context, 40.0F);
		ImageView giftImage = new ImageView(context);
		giftImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		giftView.addView(giftImage, new LinearLayout.LayoutParams(size, size));
		ImageLoaderUtils.displayImage(picUrl, giftImage);
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setShadowLayer(2, 1, 1, Color.BLACK);
		text.setText((nickname == null ? "" : nickname) + " X" + (count == null ? 1 : count));
		giftView.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(dialogShowing ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
		animLayout.addView(giftView, params);

		float rise = DensityUtil.dip2px(context, 120.0F);
		ObjectAnimator up = dialogShowing ? ObjectAnimator.ofFloat(giftView, "translationY", 0, rise / 2)
				: ObjectAnimator.ofFloat(giftView, "translationY", 0, -rise);
		ObjectAnimator fade = ObjectAnimator.ofFloat(giftView, "alpha", 1.0F, 0.0F);
		fade.setStartDelay(2000);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(up, fade);
		set.setDuration(3000);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animLayout.removeView(giftView);
			}
		});
		set.start();
	}

	/**
	 * Drives the car picture from the right edge of the screen out past the left edge, then hides
	 * the layout that holds it.
	 */
	public static void startCarAnim(Context context, final ImageView carImage, int width) {
		if (carImage == null) {
			return;
		}
		int screenWidth = DensityUtil.getScreenWidth(context);
		int carWidth = width > 0 ? width : DensityUtil.dip2px(context, 120.0F);
		carImage.setVisibility(View.VISIBLE);
		ObjectAnimator drive = ObjectAnimator.ofFloat(carImage, "translationX", screenWidth, -carWidth);
		drive.setInterpolator(new LinearInterpolator());
		drive.setDuration(4000);
		drive.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				carImage.setTranslationX(0);
				if (carImage.getParent() instanceof View) {
					((View) carImage.getParent()).setVisibility(View.GONE);
				}
			}
		});
		drive.start();
	}

	/**
	 * Flies a heart of the given color type from the lower right of roomLayout (the free-gift
	 * bubble; above the keyboard when it is shown, the visible bottom being lastLayoutBottom) to
	 * the hot bar, then removes it.
	 */
	public static void startHeartAnim(Context context, final FrameLayout roomLayout, int colorType, View hotProgress,
			boolean keyboardShown, int lastLayoutBottom) {
		if (roomLayout == null) {
			return;
		}
		int size = DensityUtil.dip2px(context, 24.0F);
		final ImageView heart = new ImageView(context);
		heart.setImageResource(R.drawable.level_heart);
		heart.setColorFilter(HEART_COLORS[colorType >= 0 && colorType < HEART_COLORS.length ? colorType : 0]);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		roomLayout.addView(heart, params);

		int[] roomLocation = new int[2];
		roomLayout.getLocationOnScreen(roomLocation);
		int bottom = keyboardShown && lastLayoutBottom > 0 ? lastLayoutBottom : roomLayout.getHeight();
		float startX = roomLayout.getWidth() - size * 2;
		float startY = bottom - size * 3;
		float endX = startX;
		float endY = 0;
		if (hotProgress != null && hotProgress.getWidth() > 0) {
			int[] hotLocation = new int[2];
			hotProgress.getLocationOnScreen(hotLocation);
			endX = hotLocation[0] - roomLocation[0] + hotProgress.getWidth() / 2 - size / 2;
			endY = hotLocation[1] - roomLocation[1] + hotProgress.getHeight() / 2 - size / 2;
		}
		ObjectAnimator moveX = ObjectAnimator.ofFloat(heart, "translationX", startX, endX);
		ObjectAnimator moveY = ObjectAnimator.ofFloat(heart, "translationY", startY, endY);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, "scaleX", 1.0F, 0.5F);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, "scaleY", 1.0F, 0.5F);
		AnimatorSet set = new AnimatorSet();
		set.playTogether(moveX, moveY, scaleX, scaleY);
		set.setInterpolator(new AccelerateInterpolator());
		set.setDuration(1200);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewGroup parent = (ViewGroup) heart.getParent();
				if (parent != null) {
					parent.removeView(heart);
				}
			}
		});
		set.start();
	}
}
