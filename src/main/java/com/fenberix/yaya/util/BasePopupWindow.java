package com.fenberix.yaya.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Base popup window that dismisses on outside touches and runs the
 * init / listener / load hooks on construction.
 */
public abstract class BasePopupWindow<T> extends PopupWindow {

	/**根布局*/
	protected View rootView;
	/**上下文*/
	public Context context;
	/**内容集合*/
	public List<T> items;
	
	/**
	 * @param rootView 根布局
	 * @param width 宽度
	 * @param height 高度
	 * @param focusable
	 * @param items 内容集合
	 */
	public BasePopupWindow(View rootView, int width, int height,
			boolean focusable,List<T> items) {
		// An empty args array means bindData is not called from the other constructor.
		this(rootView,width,height,focusable,items,new Object[0]);
	}
	
	/**
	 * @param rootView 根布局
	 * @param width 宽度
	 * @param height 高度
	 * @param focusable
	 * @param items 内容集合
	 * @param args 绑定额外数据
	 */
	public BasePopupWindow(final View rootView, int width, int height,
			boolean focusable,List<T> items,Object... args) {
		// The abstract hooks below are called from this constructor, before any subclass
		// constructor body or field initializer has run. Subclass fields are therefore still at
		// their defaults inside bindData, initViews, initListeners and loadData.
		super(rootView, width, height, focusable);
		this.rootView = rootView;
		this.context = rootView.getContext();
		// A null items leaves the field null, not an empty list.
		if(items != null){this.items = items;}
		if(args != null && args.length>0){bindData(args);}
		// PopupWindow needs a background for outside-touch and back-key dismissal to work. An
		// empty BitmapDrawable gives it one without drawing anything.
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
		setOutsideTouchable(true);
		setTouchInterceptor(new OutsideTouchListener(this));
		initViews();
		initListeners();
		loadData();
	}

	/**
	 * find view
	 * @param id id data of view
	 * @return view
	 */
	public View findView(int id) {
		return rootView.findViewById(id);
	}

	/**
	 * 初始化控件
	 */
	public abstract void initViews();

	/**
	 * 绑定数据
	 * @param args 待绑定的数据列表
	 */
	protected abstract void bindData(Object... args);
	
	/**
	 * 监听
	 */
	public abstract void initListeners();

	/**
	 * 加载数据
	 */
	public abstract void loadData();


	

}
