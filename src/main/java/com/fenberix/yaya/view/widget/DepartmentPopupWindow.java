/*
 * Shows ActionItem entries in a drop-down popup and passes item taps to a listener the caller
 * supplies. The constructor inflates the layout, and initViews binds an ActionPopupAdapter to the
 * list and registers this class as its click listener. setItems only stores the list and marks it
 * dirty; show rebuilds the adapter from the stored list before anchoring the window. New items
 * therefore appear on the next show call, not while the popup is already open.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.ui.adapter.ActionPopupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 部门列表弹窗
 * </pre>
 */
public class DepartmentPopupWindow extends PopupWindow implements
        AdapterView.OnItemClickListener {
    private Context context;
    /**
     * True when setItems has stored a list that the current adapter was not built from.
     */
    private boolean dataChanged = false;
    private List<ActionItem> items = new ArrayList<ActionItem>();
    private ActionPopupAdapter adapter;
    private ListView listView;

    private AdapterView.OnItemClickListener itemClickListener;

    public DepartmentPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow relies on a background drawable to react to outside touches on older
        // platform versions, so an empty one is set.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(LayoutInflater.from(context).inflate(
                R.layout.department_popupwindow_listview, null));
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initViews() {
        listView = (ListView) getContentView().findViewById(
                R.id.popupwindow_listView);
        // A cache color hint of 0 keeps the list from painting an opaque color behind its rows
        // while scrolling.
        listView.setCacheColorHint(0);
        adapter = new ActionPopupAdapter(items, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setItems(List<ActionItem> items) {
        this.items = items;
        dataChanged = true;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void show(View anchor) {
        // The flag is cleared before the rebuild, so later shows with no new setItems call reuse
        // the same adapter.
        if (dataChanged) {
            dataChanged = false;
            adapter = new ActionPopupAdapter(items, context);
            listView.setAdapter(adapter);
        }
        showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are dropped if no listener has been set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
