/*
 * The top and bottom bars are built in code and stacked over the video inside this FrameLayout.
 * The host screen wires each button and switch through the set...Listener methods and pushes room
 * data through the plain setters. Two fields, shown and orientation, together decide the
 * full-screen flag sent to the listener: hide always reports true, show reports whether the screen
 * is landscape, and setScreenOrientain reports landscape or hidden. The hot bar keeps its maximum
 * and progress in separate fields, so either setter can redraw the bar using the other's last
 * value.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.GuardExpireInfo;
import com.fenberix.yaya.util.DensityUtil;

/**
 * Controls laid over the room's video: a top bar (back, room name, chair info, float window) and
 * a bottom bar (hot bar, guard, headline count, video, audio and full-screen switches). A tap on
 * the video shows or hides the bars; each change is reported to the OnHideOrShowListener, full
 * screen meaning the bars are hidden or the screen is in landscape.
 */
public class LiveConsoleView extends FrameLayout {

	/** Told when the bars are shown (isFullScreen false) or hidden (true). */
	public interface OnHideOrShowListener {
		void onScreenChange(boolean isFullScreen);
	}

	private LinearLayout topBar;
	private LinearLayout bottomBar;
	private ImageView backButton;
	private TextView roomNameText;
	private TextView chairNameText;
	private TextView chairRankText;
	private ImageView floatButton;
	private ImageView infoButton;
	private ProgressBar hotProgressBar;
	private TextView hotText;
	private ImageView guardButton;
	private TextView topRankText;
	private CheckBox soundBox;
	private CheckBox voiceBox;
	private CheckBox scaleBox;

	/**
	 * May stay null; every notification checks it first.
	 */
	private OnHideOrShowListener hideOrShowListener;
	/**
	 * Kept so onTopRankClick can fire the same listener without a real tap.
	 */
	private OnClickListener topListener;
	/**
	 * Starts true because both bars are added visible; the tap handler uses it to choose between
	 * hide and show.
	 */
	private boolean shown = true;
	/** 0 portrait, 1 landscape. */
	private int orientation = 0;
	/**
	 * Last values received from setHotMax and setHotProgress, with null stored as 0; updateHot
	 * reads both.
	 */
	private int hotMax = 0;
	private int hotProgress = 0;

	public LiveConsoleView(Context context) {
		super(context);
		init(context);
	}

	public LiveConsoleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// All spacing comes from these: 6dp padding and square 32dp icon cells.
		int pad = DensityUtil.dip2px(context, 6.0F);
		int icon = DensityUtil.dip2px(context, 32.0F);
		// Alpha 0x66 is 102 of 255, so the bars are black at about 40% opacity and the video shows
		// through.
		int barColor = Color.argb(0x66, 0, 0, 0);

		topBar = new LinearLayout(context);
		topBar.setOrientation(LinearLayout.HORIZONTAL);
		topBar.setGravity(Gravity.CENTER_VERTICAL);
		topBar.setBackgroundColor(barColor);
		topBar.setPadding(pad, pad, pad, pad);
		backButton = newIcon(context, R.drawable.btn_back_n);
		topBar.addView(backButton, new LinearLayout.LayoutParams(icon, icon));
		LinearLayout names = new LinearLayout(context);
		names.setOrientation(LinearLayout.VERTICAL);
		names.setPadding(pad, 0, pad, 0);
		roomNameText = newText(context);
		chairNameText = newText(context);
		chairRankText = newText(context);
		names.addView(roomNameText);
		LinearLayout chairLine = new LinearLayout(context);
		chairLine.addView(chairNameText);
		chairRankText.setPadding(pad, 0, 0, 0);
		chairLine.addView(chairRankText);
		names.addView(chairLine);
		// Zero width with weight 1 lets the name column take all leftover width, pushing the info
		// and float buttons to the right end.
		topBar.addView(names, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		infoButton = newIcon(context, android.R.drawable.ic_menu_info_details);
		topBar.addView(infoButton, new LinearLayout.LayoutParams(icon, icon));
		floatButton = newIcon(context, android.R.drawable.ic_menu_crop);
		topBar.addView(floatButton, new LinearLayout.LayoutParams(icon, icon));
		LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// FrameLayout gravity pins this bar to the top edge; the bottom bar below uses BOTTOM the
		// same way.
		topParams.gravity = Gravity.TOP;
		addView(topBar, topParams);

		bottomBar = new LinearLayout(context);
		bottomBar.setOrientation(LinearLayout.HORIZONTAL);
		bottomBar.setGravity(Gravity.CENTER_VERTICAL);
		bottomBar.setBackgroundColor(barColor);
		bottomBar.setPadding(pad, pad, pad, pad);
		LinearLayout hotBox = new LinearLayout(context);
		hotBox.setOrientation(LinearLayout.VERTICAL);
		hotText = newText(context);
		hotText.setText(R.string.hot);
		hotBox.addView(hotText);
		hotProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// A placeholder maximum until the first setHotMax or setHotProgress call runs updateHot.
		hotProgressBar.setMax(1);
		hotBox.addView(hotProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(context, 6.0F)));
		bottomBar.addView(hotBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		guardButton = newIcon(context, R.drawable.guard_copper_ic_big);
		bottomBar.addView(guardButton, new LinearLayout.LayoutParams(icon, icon));
		topRankText = newText(context);
		topRankText.setPadding(pad, 0, pad, 0);
		// Hidden until setTopOpen(1) turns the headline count on.
		topRankText.setVisibility(View.GONE);
		bottomBar.addView(topRankText);
		soundBox = newSwitch(context, android.R.drawable.ic_menu_camera);
		bottomBar.addView(soundBox, new LinearLayout.LayoutParams(icon, icon));
		voiceBox = newSwitch(context, android.R.drawable.ic_lock_silent_mode_off);
		bottomBar.addView(voiceBox, new LinearLayout.LayoutParams(icon, icon));
		scaleBox = newSwitch(context, android.R.drawable.ic_menu_zoom);
		// newSwitch leaves every switch checked, so this one is unchecked again to match the
		// portrait start (orientation 0).
		scaleBox.setChecked(false);
		bottomBar.addView(scaleBox, new LinearLayout.LayoutParams(icon, icon));
		LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomParams.gravity = Gravity.BOTTOM;
		addView(bottomBar, bottomParams);

		// Each tap flips the bars through hide or show, so the listener hears about every change.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (shown) {
					hide();
				} else {
					show();
				}
			}
		});
	}

	private TextView newText(Context context) {
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setTextSize(12);
		text.setSingleLine(true);
		return text;
	}

	private ImageView newIcon(Context context, int resId) {
		ImageView view = new ImageView(context);
		view.setImageResource(resId);
		// CENTER_INSIDE shrinks a large drawable to fit the 32dp cell but never enlarges a small
		// one.
		view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return view;
	}

	/** Checked means on (video shown, audio heard); full screen starts unchecked. */
	private CheckBox newSwitch(Context context, int resId) {
		CheckBox box = new CheckBox(context);
		box.setButtonDrawable(resId);
		box.setChecked(true);
		return box;
	}

	public void show() {
		shown = true;
		topBar.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
		if (hideOrShowListener != null) {
			// With the bars visible, the screen counts as full only in landscape.
			hideOrShowListener.onScreenChange(orientation == 1);
		}
	}

	public void hide() {
		shown = false;
		topBar.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		if (hideOrShowListener != null) {
			// Hidden bars always count as full screen, whatever the orientation.
			hideOrShowListener.onScreenChange(true);
		}
	}

	/** 0 portrait, 1 landscape (full screen); the full-screen switch follows it. */
	public void setScreenOrientain(int orientation) {
		this.orientation = orientation;
		// The caller's listener is detached during setChecked so this programmatic change is not
		// reported back as if the user had tapped the switch; it is then reattached.
		CompoundButton.OnCheckedChangeListener listener = scaleListener;
		scaleBox.setOnCheckedChangeListener(null);
		scaleBox.setChecked(orientation == 1);
		scaleBox.setOnCheckedChangeListener(listener);
		if (hideOrShowListener != null) {
			// Examples: landscape with bars shown gives true, portrait with bars hidden gives
			// true, and only portrait with bars shown gives false.
			hideOrShowListener.onScreenChange(orientation == 1 || !shown);
		}
	}

	/**
	 * Stored so setScreenOrientain can detach and reattach it around its own setChecked call.
	 */
	private CompoundButton.OnCheckedChangeListener scaleListener;

	public void setHideOrShowListener(OnHideOrShowListener listener) {
		this.hideOrShowListener = listener;
	}

	public void setBackListener(OnClickListener listener) {
		backButton.setOnClickListener(listener);
	}

	public void setFloatListener(OnClickListener listener) {
		floatButton.setOnClickListener(listener);
	}

	public void setScaleListener(CompoundButton.OnCheckedChangeListener listener) {
		this.scaleListener = listener;
		scaleBox.setOnCheckedChangeListener(listener);
	}

	public void setSoundListener(CompoundButton.OnCheckedChangeListener listener) {
		soundBox.setOnCheckedChangeListener(listener);
	}

	public void setVoideListener(CompoundButton.OnCheckedChangeListener listener) {
		voiceBox.setOnCheckedChangeListener(listener);
	}

	public void setInfoListener(OnClickListener listener) {
		infoButton.setOnClickListener(listener);
		// The chair name text opens the same info as the info button.
		chairNameText.setOnClickListener(listener);
	}

	/** A guard with expiry info lights the guard button; null shows it dimmed. */
	public void setGuardDay(GuardExpireInfo expireInfo) {
		// Full opacity with expiry info, half opacity without.
		guardButton.setAlpha(expireInfo != null ? 1.0F : 0.5F);
	}

	public void setGuardListener(OnClickListener listener) {
		guardButton.setOnClickListener(listener);
	}

	public void setHotListener(OnClickListener listener) {
		hotText.setOnClickListener(listener);
		hotProgressBar.setOnClickListener(listener);
	}

	public void setTopListener(OnClickListener listener) {
		this.topListener = listener;
		topRankText.setOnClickListener(listener);
	}

	/** Opens the headline popup as a tap on the headline count would. */
	public void onTopRankClick() {
		// Fires only after a listener has been set and the count has been made visible by
		// setTopOpen(1); the count view is passed as the clicked view.
		if (topListener != null && topRankText.getVisibility() == View.VISIBLE) {
			topListener.onClick(topRankText);
		}
	}

	public void setRoomName(String roomName) {
		roomNameText.setText(roomName);
	}

	public void setChairName(String chairName) {
		chairNameText.setText(chairName);
	}

	public void setChairRank(Integer rank) {
		// A missing, zero or negative rank shows the no-rank text instead of a number.
		if (rank == null || rank <= 0) {
			chairRankText.setText(R.string.no_rank);
		} else {
			chairRankText.setText(getContext().getString(R.string.rank_what, String.valueOf(rank)));
		}
	}

	public void setHotMax(Integer max) {
		hotMax = max == null ? 0 : max.intValue();
		updateHot();
	}

	public void setHotProgress(Integer progress) {
		hotProgress = progress == null ? 0 : progress.intValue();
		updateHot();
	}

	private void updateHot() {
		// The bar's maximum is at least 1 and its progress is capped at that maximum. For example,
		// hotMax 0 with progress 5 gives a full bar (1 of 1) and the text shows only the progress.
		// hotMax 200 with progress 50 fills a quarter of the bar, and the text ends in "50/200".
		hotProgressBar.setMax(Math.max(hotMax, 1));
		hotProgressBar.setProgress(Math.min(hotProgress, Math.max(hotMax, 1)));
		hotText.setText(getContext().getString(R.string.hot) + " " + hotProgress + (hotMax > 0 ? "/" + hotMax : ""));
	}

	/** The hot bar, where the free-gift hearts fly to. */
	public View getHot_progress() {
		return hotProgressBar;
	}

	/** Headline open flag: 1 shows the headline count, anything else hides it. */
	public void setTopOpen(Integer open) {
		// The null check comes first because open == 1 unboxes the Integer.
		topRankText.setVisibility(open != null && open == 1 ? View.VISIBLE : View.GONE);
	}

	public void setTopRank(Integer count) {
		// A null count shows 0.
		topRankText.setText(String.valueOf(count == null ? 0 : count.intValue()));
	}
}
