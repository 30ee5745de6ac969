package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * <pre>
 * 标题栏: 左边按钮(返回), 中间标题, 右边按钮, 以及右边按钮左侧的第二个右按钮
 * 按钮在设置了图标或文字后才显示
 * </pre>
 */
public class MyTitlebarView extends RelativeLayout {

	/**
	 * 整个标题栏的监听, 实现了哪种点击回调就接收哪种点击
	 */
	public interface TitlebarListener {
	}

	public interface TitlebarLeftClickListener extends TitlebarListener {
		void onLeftClick(View view);
	}

	public interface OnLeftClickListener extends TitlebarLeftClickListener {
	}

	public interface TitlebarRightClickListener extends TitlebarListener {
		void onRightClick(View view);
	}

	public interface OnRightClickListener extends TitlebarRightClickListener {
	}

	public interface OnRight2ClickListener {
		void onRight2Click(View view);
	}

	public interface TitlebarRight2ClickListener extends OnRight2ClickListener {
	}

	public interface OnTitleClickListener {
		void onTitleClick(View view);
	}

	public interface OnTitleLeftButnOnclickListener {
		void onClicked(View v);
	}

	public interface OnTitleRightButnOnclickListener {
		void onClicked(View v);
	}

	TitlebarLeftClickListener leftClickListener;
	TitlebarRightClickListener rightClickListener;
	OnTitleClickListener titleClickListener;

	private TextView leftButton;
	private TextView titleView;
	private TextView rightButton;
	private TextView right2Button;

	public MyTitlebarView(Context context) {
		super(context);
		initViews(context);
	}

	public MyTitlebarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MyTitlebarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * wrap_content 时取标题栏高度 48dp: 按钮是 match_parent 高, 否则会撑满父布局
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	private void initViews(Context context) {
		setMinimumHeight(dp(48));
		// 白字的底色: 布局未给背景时用深色
		if (getBackground() == null) {
			setBackgroundColor(0xFF3F51B5);
		}
		TitlebarClickListener clickListener = new TitlebarClickListener(this);

		leftButton = createButton(context, "tag_left_button");
		LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		leftParams.addRule(ALIGN_PARENT_LEFT);
		leftParams.addRule(CENTER_VERTICAL);
		addView(leftButton, leftParams);

		rightButton = createButton(context, "tag_right_button");
		rightButton.setId(R.id.titlebar_right_button);
		LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rightParams.addRule(ALIGN_PARENT_RIGHT);
		rightParams.addRule(CENTER_VERTICAL);
		addView(rightButton, rightParams);

		right2Button = createButton(context, "tag_right2_button");
		LayoutParams right2Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		right2Params.addRule(LEFT_OF, rightButton.getId());
		right2Params.addRule(CENTER_VERTICAL);
		addView(right2Button, right2Params);

		titleView = new TextView(context);
		titleView.setTag("tag_title_textview");
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(dp(64), 0, dp(64), 0);
		LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(CENTER_IN_PARENT);
		addView(titleView, titleParams);

		leftButton.setOnClickListener(clickListener);
		titleView.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		// 标题在按钮下层, 按钮后加时仍能点到
		leftButton.bringToFront();
		rightButton.bringToFront();
		right2Button.bringToFront();
	}

	private TextView createButton(Context context, String tag) {
		TextView button = new TextView(context);
		button.setTag(tag);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		button.setGravity(Gravity.CENTER);
		button.setPadding(dp(12), 0, dp(12), 0);
		button.setVisibility(View.GONE);
		return button;
	}

	// ----------------------------------- 标题 -----------------------------------

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setTitleText(String title) {
		setTitle(title);
	}

	public void setTitleText(int resId) {
		setTitle(resId);
	}

	public void setTitleRes(int resId) {
		setTitle(resId);
	}

	public void setTitleResource(int resId) {
		setTitle(resId);
	}

	// ----------------------------------- 左按钮 -----------------------------------

	public void setLeftIcon(int resId) {
		leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		leftButton.setVisibility(View.VISIBLE);
	}

	public void setLeftImage(int resId) {
		setLeftIcon(resId);
	}

	public void setLeftButtonIcon(int resId) {
		setLeftIcon(resId);
	}

	public void setLeftText(String text) {
		leftButton.setText(text);
		leftButton.setVisibility(View.VISIBLE);
	}

	public void hideLeftButton() {
		leftButton.setVisibility(View.GONE);
	}

	// ----------------------------------- 右按钮 -----------------------------------

	public void setRightIcon(int resId) {
		rightButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightText(String text) {
		rightButton.setText(text);
		rightButton.setVisibility(View.VISIBLE);
	}

	public void setRightText(int resId) {
		setRightText(getContext().getString(resId));
	}

	public void setRightTextRes(int resId) {
		setRightText(resId);
	}

	public void setRightTextResource(int resId) {
		setRightText(resId);
	}

	public void setRightButtonText(String text) {
		setRightText(text);
	}

	/**
	 * 第二个右按钮的图标和点击监听
	 */
	public void setRightIcon(int resId, OnRight2ClickListener listener) {
		setSecondRightIcon(resId);
		right2Button.setOnClickListener(new com.fenberix.yaya.view.widget.TitlebarRight2ClickListener(this, listener));
	}

	public void setSecondRightIcon(int resId) {
		right2Button.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		right2Button.setVisibility(View.VISIBLE);
	}

	public void setOnSecondRightClickListener(TitlebarLeftClickListener listener) {
		right2Button.setOnClickListener(new SecondRightClick(listener));
	}

	// ----------------------------------- 监听 -----------------------------------

	public void setOnLeftClickListener(TitlebarLeftClickListener listener) {
		leftClickListener = listener;
	}

	public void setLeftClickListener(TitlebarLeftClickListener listener) {
		setOnLeftClickListener(listener);
	}

	public void setBackListener(TitlebarLeftClickListener listener) {
		setOnLeftClickListener(listener);
	}

	public void setLeftButtonListener(OnTitleLeftButnOnclickListener listener) {
		setOnLeftClickListener(new ButnClick(listener, null));
	}

	public void setOnRightClickListener(TitlebarRightClickListener listener) {
		rightClickListener = listener;
	}

	public void setRightClickListener(TitlebarRightClickListener listener) {
		setOnRightClickListener(listener);
	}

	public void setRightButtonListener(OnTitleRightButnOnclickListener listener) {
		setOnRightClickListener(new ButnClick(null, listener));
	}

	/**
	 * 设置整个标题栏的监听, 替换之前设置的左右按钮监听
	 */
	public void setTitleListener(TitlebarListener listener) {
		leftClickListener = listener instanceof TitlebarLeftClickListener
				? (TitlebarLeftClickListener) listener : null;
		rightClickListener = listener instanceof TitlebarRightClickListener
				? (TitlebarRightClickListener) listener : null;
	}

	public void setTitleBarListener(TitlebarListener listener) {
		setTitleListener(listener);
	}

	public void setOnTitlebarListener(TitlebarListener listener) {
		setTitleListener(listener);
	}

	public void setOnTitlebarClickListener(TitlebarListener listener) {
		setTitleListener(listener);
	}

	public void setOnTitleBarClickListener(TitlebarListener listener) {
		setTitleListener(listener);
	}

	private static final class SecondRightClick implements View.OnClickListener {
		final TitlebarLeftClickListener listener;

		SecondRightClick(TitlebarLeftClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onLeftClick(view);
			}
		}
	}

	private static final class ButnClick implements TitlebarLeftClickListener, TitlebarRightClickListener {
		final OnTitleLeftButnOnclickListener left;
		final OnTitleRightButnOnclickListener right;

		ButnClick(OnTitleLeftButnOnclickListener left, OnTitleRightButnOnclickListener right) {
			this.left = left;
			this.right = right;
		}

		@Override
		public void onLeftClick(View view) {
			if (left != null) {
				left.onClicked(view);
			}
		}

		@Override
		public void onRightClick(View view) {
			if (right != null) {
				right.onClicked(view);
			}
		}
	}
}
