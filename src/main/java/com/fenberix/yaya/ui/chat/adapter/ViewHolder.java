/*
 * Row view holder for BaseListAdapter: it inflates the row layout once, tags the root with itself
 * so a recycled row can recover it, and caches child lookups by id.
 */
package com.fenberix.yaya.ui.chat.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder类，封装每个列表项的所有View组件
 */
public class ViewHolder {
	private int layoutId; //创建时列表项的位置
	/*
	 * 保存列表项的所有View组件的引用。
	 */
	private SparseArray<View> views;
	
	private View convertView;
	
	public ViewHolder(Context context, ViewGroup parent, 
			int layoutResId, int layoutId){
		this.layoutId = layoutId;
		this.views = new SparseArray<View>();
		this.convertView = LayoutInflater.from(context).
				inflate(layoutResId, parent, false);
		// obtain relies on this tag; a convertView whose tag is not a ViewHolder would fail the
		// cast there.
		this.convertView.setTag(this);
	}

	/*
	 * 使用新的convertView，或者重用已有的。
	 * 改方法在BaseListAdapter的getView中调用
	 */
	public static ViewHolder obtain(Context context, View convertView, 
			ViewGroup parent, int layoutResId, int layoutId){
		if(convertView == null){
			return new ViewHolder(context, parent, layoutResId, layoutId);
		}
		else{
			//通过convertView返回关联它的ViewHolder对象
			return (ViewHolder)convertView.getTag();
		}
	}
	
	/*
	 * 对外封装的方法，使用指定的id获取对应的组件View
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId){
		View view = views.get(viewId);
		if(view == null){
			// Only the first lookup searches the view tree; later calls read the SparseArray. A
			// missing id stores null and is searched again on each call.
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		
		return (T)view;
	}
	
	/*
	 * 获得整个列表项布局文件作为一个根View
	 */
	public View getRootView(){
		return convertView;
	}
}
