/*
 * Lists ActionItem titles in a BaseAdapter, one text row per item in list order. getView reuses a
 * recycled row through a holder stored in the view tag, so findViewById runs only when a new row
 * is inflated. The list is kept by reference, not copied, so edits to it show once the caller
 * notifies the adapter.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;

import java.util.List;

public class ActionMenuAdapter extends BaseAdapter {
    private List<ActionItem> items;
    private Context context;
    private LayoutInflater inflater;

    public ActionMenuAdapter(List<ActionItem> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ActionViewHolder holder ;
        if (v == null) {
            // Inflating with a null parent means the root layout_* attributes of the row XML are
            // not applied from a parent.
            v = inflater.inflate(R.layout.user_menu_list_item, null);
            holder = new ActionViewHolder();
            holder.title = (TextView)v.findViewById(R.id.txt_content);
            v.setTag(holder);
        } else {
            holder = (ActionViewHolder) v.getTag();
        }
        ActionItem info =  items.get(i);
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        holder.title.setText(info.getTitle()+"");
        return v;
    }

    private class ActionViewHolder{
        public TextView title;
    }
}
