/*
 * A drop-down popup listing ActionItem entries, with item taps passed to a listener the caller
 * supplies. Its list is half the width given to the constructor. Unlike DepartmentPopupWindow,
 * setItems rebuilds the adapter at once, so the list updates even while the popup is open. The
 * class has no show method of its own, so callers use the inherited PopupWindow show methods.
 */
package com.fenberix.yaya.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.ui.adapter.ActionPopupAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class SendMessagePopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private boolean dataChanged = false;
    private List<ActionItem> items = new ArrayList<ActionItem>();
    private ActionPopupAdapter adapter;
    private ListView listView;
    /**
     * The width given by the caller; half of it becomes the list width, for example 720 gives a
     * 360 px list.
     */
    private int width;
    private LinearLayout.LayoutParams listParams;

    private AdapterView.OnItemClickListener itemClickListener;

    public SendMessagePopupWindow(Context context, int width) {
        super(context);
        this.context = context;
        this.width = width;
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(LayoutInflater.from(context).inflate(R.layout.send_message_listview, null));
        // Must be built before initViews, which applies these layout params to the list.
        listParams = new LinearLayout.LayoutParams(this.width / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initViews() {
        listView = (ListView) getContentView().findViewById(R.id.popupwindow_listView);
        listView.setLayoutParams(listParams);
        listView.setCacheColorHint(0);
        adapter = new ActionPopupAdapter(items, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setItems(List<ActionItem> items) {
        this.items = items;
        dataChanged = true;
        // The adapter is replaced right away, so the new items show without reopening the popup.
        adapter = new ActionPopupAdapter(items, context);
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored if no listener has been set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
    }

}
