/*
 * A popup with three text buttons from the select_pic_popupwindow layout, all wired to one click
 * listener the caller supplies. The constructor inflates the layout, finds the buttons, binds the
 * listener and configures the window in that order. setupWindow installs the content view with a
 * translucent background and attaches a DismissOnTouchListener, which reads contentView to find
 * pop_layout.
 */
package com.fenberix.yaya.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * <pre>
 * 选择本地、拍照弹出框
 * </pre>
 */
@SuppressLint("ViewConstructor")
public class SelectPicPopupWindow extends PopupWindow {

	/**
	 * One listener is shared by all three buttons, so the caller must tell them apart by the
	 * clicked view.
	 */
	private View.OnClickListener clickListener;

	private TextView photographButton;

	private TextView mobileButton;

	private TextView cancelButton;

	private LayoutInflater inflater;

    /**
     * Package-visible so that DismissOnTouchListener can look up pop_layout in it.
     */
    View contentView;

	public SelectPicPopupWindow(Activity activity,
                                View.OnClickListener clickListener) {
        super(activity);
		this.clickListener = clickListener;
		// 获取LayoutInflater对象
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 由layout文件创建一个View对象
		contentView = inflater.inflate(R.layout.select_pic_popupwindow, null);
		// findViews must run before bindListeners; otherwise the button fields would still be null
		// when listeners are set.
		findViews();
        bindListeners();
        setupWindow();
	}

	private void findViews() {
		this.photographButton = (TextView) contentView.findViewById(R.id.tv_photograph);
		this.mobileButton = (TextView) contentView.findViewById(R.id.tv_from_mobile);
		this.cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
	}

	private void bindListeners() {
		mobileButton.setOnClickListener(clickListener);
		photographButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	private void setupWindow() {
		// 设置SelectPicPopupWindow的View
		this.setContentView(contentView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x30000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new DismissOnTouchListener(this));
	}
}
