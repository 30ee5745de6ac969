/*
 * Caches an inflated list-item view and the child views found in it, so an adapter can reuse both.
 * get either inflates a new item and stores the holder as the view's tag, or takes the holder back
 * from a recycled view's tag and updates its position. The setters find child views through the
 * cache and return the holder so calls can be chained.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ViewHolder {
	/**
	 * Maps view ids to child views already found, so findViewById runs once per id for each item
	 * view.
	 */
	private final SparseArray<View> views;
	private View convertView;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		// Passing false for attachToRoot makes parent supply only layout parameters; the view is
		// not added to it here.
		View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.convertView = view;
		convertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// A non-null convertView must carry a ViewHolder tag from this class, or the cast fails.
		// The holder keeps its first layout, so layoutId is ignored on reuse.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		return holder;
	}

	public View getConvertView() {
		return convertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			// An id not found caches null, which SparseArray.get cannot tell from an absent key,
			// so that lookup is repeated on the next call.
			views.put(viewId, view);
		}
		// The cast is unchecked, so asking for the wrong view type fails with ClassCastException
		// where the caller assigns the result.
		return (T) view;
	}

	public <T extends View> T getView(int viewId) {
		return findView(viewId);
	}

	/**
	 * 文本显示，为空时置为""
	 * 
	 * @param viewId
	 * @param text
	 * @return
	 */
	public ViewHolder setText(int viewId, String text) {
		TextView view = findView(viewId);
		// Text that TextUtil.isNotBlank rejects is shown as an empty string.
		if (TextUtil.isNotBlank(text)) {
			view.setText(text);
		} else {
			view.setText("");
		}

		return this;
	}

	/**
	 * 显示图片
	 * 
	 * @param viewId
	 * @param url
	 * @return
	 */
	public ViewHolder setImageUrl(int viewId, String url,DisplayImageOptions displayOptions) {
		ImageLoaderUtils.displayImageWithOptions(url, (ImageView) findView(viewId), displayOptions);
		return this;
	}
	
	/**
	 * 显示图片
	 * 
	 * @param viewId
	 * @param resId
	 * @return
	 */
	public ViewHolder setImageResource(int viewId, int resId) {
		((ImageView) findView(viewId)).setImageResource(resId);
		return this;
	}
	

	/**
	 * 显示图片(用于动态加载图片时使用)
	 * 
	 * @param viewId
	 * @param url
	 * @return
	 */
	public ViewHolder setImageUrl(int viewId, String url) {
		// Loads through ImageLoaderHelper.getInstance with LIFO queue order, rather than through
		// the DisplayImageOptions path of the other overload.
		ImageLoaderHelper.getInstance(3, ImageLoaderHelper.QueueOrder.LIFO).loadImage(url, (ImageView) findView(viewId));
		return this;
	}

	public int getPosition() {
		return position;
	}
}
