/*
 * Wraps the caller's ListAdapter: every method except getView forwards to it unchanged. getView
 * puts each row's content inside a SwipeMenuLayout, reusing a recycled one when offered. Menu
 * contents come from the list view's menuCreator only when a layout is first created.
 */
package com.fenberix.yaya.view.widget.SwipeMenu;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * 包住使用者的适配器, 每一行外面套一个带滑出菜单的SwipeMenuLayout
 */
class SwipeMenuAdapter implements WrapperListAdapter {

	private final ListAdapter adapter;
	private final SwipeMenuListView listView;

	SwipeMenuAdapter(ListAdapter adapter, SwipeMenuListView listView) {
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout;
		// On reuse, the recycled row's menu is snapped shut so it does not show open on another
		// item. Its inner content is handed back to the wrapped adapter as convertView. The menu
		// is not rebuilt here.
		if (convertView instanceof SwipeMenuLayout) {
			layout = (SwipeMenuLayout) convertView;
			layout.closeMenu();
			layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
		} else {
			// With no menuCreator set, the row gets an empty menu and nothing can slide out.
			SwipeMenu menu = new SwipeMenu(parent.getContext());
			if (listView.menuCreator != null) {
				listView.menuCreator.create(menu);
			}
			layout = new SwipeMenuLayout(adapter.getView(position, null, parent), menu, listView);
		}
		// Updated on every bind, so a menu click reports the row's current adapter position rather
		// than the one it was built for.
		layout.setPosition(position);
		return layout;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
