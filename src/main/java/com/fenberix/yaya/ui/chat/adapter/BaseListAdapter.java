/*
 * Generic list adapter over a List<T> with one row layout: getView gets a ViewHolder, either new
 * or recovered from the recycled row, hands it with the item and position to the subclass's
 * bindView, and returns the holder's root view.
 */
package com.fenberix.yaya.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的列表Adapter。
 * 通过泛型指定数据源的bean类型。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> items;  //要显示的数据集合
	protected int layoutId;  //每个列表项的布局ID
    protected LayoutInflater inflater; //可用于把View的定义布局文件转化为View对象
    protected Context context;
    
    public BaseListAdapter(Context context, List<T> items, int layoutId){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when items are inserted or removed.
		return position;
	}

	/*
	 * 子类实现该方法，对每个列表项进行特定的UI初始化
	 */
	public abstract void bindView(ViewHolder holder, T t, int position);
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ViewHolder holder = ViewHolder.obtain(context, convertView, parent, 
	    		layoutId, position);
	    // Recycled rows keep earlier content, so bindView must set every view it uses.
	    bindView(holder, getItem(position), position);
	    return holder.getRootView();
	}
}
