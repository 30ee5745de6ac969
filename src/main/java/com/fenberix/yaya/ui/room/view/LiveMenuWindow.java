/*
 * Dropdown popup that lists ActionItem entries through an ActionPopupAdapter and forwards item
 * taps to a caller-supplied listener. A new list passed to addActionItem is only stored and
 * flagged; show rebuilds the adapter from it just before anchoring the popup, so changes appear
 * the next time the popup opens.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.ui.adapter.ActionPopupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单弹窗
 */
public class LiveMenuWindow extends PopupWindow implements
        AdapterView.OnItemClickListener {

    private ActionPopupAdapter adapter;
    private AdapterView.OnItemClickListener listener;
    private Context context;
    private List<ActionItem> data = new ArrayList<ActionItem>();

    /**
     * Set by addActionItem and cleared in show, so the adapter is rebuilt at most once per new
     * list.
     */
    private boolean isChange = false;
    public LiveMenuWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);

        // A non-null background is what lets the popup close on an outside touch on older Android
        // releases.
        setBackgroundDrawable(new BitmapDrawable());
        View v = LayoutInflater.from(context).inflate(R.layout.live_menu_window, null);
        setContentView(v);
        initView();
    }

    @Override
	public void dismiss() {
        super.dismiss();
    }
    private ListView listView;
    private void initView() {
        listView = (ListView) getContentView().findViewById(R.id.popupwindow_listView);
        // A zero (transparent) cache color hint keeps the list from drawing a solid backdrop while
        // it scrolls.
        listView.setCacheColorHint(0);
        // The first adapter wraps the empty initial list; real items arrive through addActionItem
        // and show.
        adapter = new ActionPopupAdapter(data,context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void addActionItem(List<ActionItem> data) {
        // The caller's list is kept by reference, and the visible list does not change until show
        // runs.
        this.data = data;
        isChange = true;
    }

    public void setItemListener(AdapterView.OnItemClickListener listener){
        this.listener = listener;

    }
    /**
     * 显示弹窗
     */
    public void show(View anchor) {

        if (isChange){
            isChange = false;
            adapter = new ActionPopupAdapter(data,context);
            listView.setAdapter(adapter);
        }
        // The popup opens just below the anchor view.
        showAsDropDown(anchor);
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, taps are ignored.
        if (listener != null){
            listener.onItemClick(parent,view,position,id);
        }

    }


}
