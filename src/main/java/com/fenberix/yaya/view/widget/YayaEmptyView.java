/*
 * Shows a vertical, centred placeholder for an empty list: an icon, a progress bar and a grey
 * text, whose visibility is chosen by an integer state. Every public state setter and setEmptyText
 * funnel into setState, which maps the state to an icon and a string and hands them to the private
 * show. showEmpty skips that state table: it shows any given text and icon while recording the
 * no-data state.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * <pre>
 * 列表为空时的提示视图: 图标 + 文字, 加载中时显示进度条
 * 状态: 1 无网络, 3 无数据, 4 不显示, 5 加载中, 7 加载失败(点击重试), 9 无守护(无数据的一种)
 * </pre>
 */
public class YayaEmptyView extends LinearLayout {

	public static final int STATE_NO_NETWORK = 1;
	public static final int STATE_NO_DATA = 3;
	public static final int STATE_NONE = 4;
	public static final int STATE_LOADING = 5;
	public static final int STATE_LOAD_FAILED = 7;
	public static final int STATE_NO_GUARD = 9;

	private ImageView iconView;
	private ProgressBar progressBar;
	private TextView textView;
	/**
	 * Starts as STATE_NONE, and initViews also applies it, so a new view shows nothing until a
	 * state is set.
	 */
	private int state = STATE_NONE;
	/**
	 * String shown for both no-data states; no method in this class changes it.
	 */
	private int emptyTextId = R.string.current_have_no_data;

	public YayaEmptyView(Context context) {
		super(context);
		initViews(context);
	}

	public YayaEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		iconView = new ImageView(context);
		addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		textView.setTextColor(Color.GRAY);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setGravity(Gravity.CENTER);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				getResources().getDisplayMetrics());
		textView.setPadding(padding, padding, padding, padding);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Hides the icon, the progress bar and the text right after construction.
		setState(STATE_NONE);
	}

	public int getStatus() {
		return state;
	}

	/**
	 * 按状态显示图标和文字
	 */
	public void setState(int state) {
		this.state = state;
		// The progress bar appears only in the loading state; every other state hides it, and so
		// does showEmpty.
		progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		switch (state) {
			case STATE_NO_NETWORK:
				show(R.drawable.no_network_icon, getContext().getString(R.string.network_error_promt));
				break;
			case STATE_LOADING:
				// Icon id 0 makes show hide the icon, so loading shows only the spinner and the
				// text.
				show(0, getContext().getString(R.string.loading_data));
				break;
			case STATE_LOAD_FAILED:
				show(R.drawable.no_network_icon, getContext().getString(R.string.loading_error_refresh));
				break;
			case STATE_NO_DATA:
			case STATE_NO_GUARD:
				show(R.drawable.no_data_icon, getContext().getString(emptyTextId));
				break;
			default:
				// Unknown values, such as 2 or 6 passed straight to setState, land here and hide
				// both icon and text, just as STATE_NONE does.
				show(0, null);
				break;
		}
	}

	public void setStatus(int state) {
		setState(state);
	}

	public void setEmptyType(int state) {
		setState(state);
	}

	public void showState(int state) {
		setState(state);
	}

	/**
	 * 按列表的空状态码显示 (PullRefreshRecyclerView.setEmptyText 的调用方传: 1 无网络, 2/6 加载失败,
	 * 3 无数据, 5 加载中, 8 无记录)
	 */
	public void setEmptyText(int type) {
		// Translates the list's codes: 2 and 6 become 7 (load failed), 8 becomes 3 (no data), and
		// others, such as 1 or 5, pass through unchanged.
		if (type == 2 || type == 6) {
			type = STATE_LOAD_FAILED;
		} else if (type == 8) {
			type = STATE_NO_DATA;
		}
		setState(type);
	}

	/**
	 * 以给定的文字和图标显示无数据状态
	 */
	public void showEmpty(String text, int iconId) {
		state = STATE_NO_DATA;
		progressBar.setVisibility(View.GONE);
		show(iconId, text);
	}

	public void showEmpty(int textId, int iconId) {
		showEmpty(getContext().getString(textId), iconId);
	}

	private void show(int iconId, String text) {
		if (iconId != 0) {
			iconView.setImageResource(iconId);
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
		textView.setText(text);
		// A null text hides the TextView entirely, while an empty string keeps it visible.
		textView.setVisibility(text != null ? View.VISIBLE : View.GONE);
	}
}
