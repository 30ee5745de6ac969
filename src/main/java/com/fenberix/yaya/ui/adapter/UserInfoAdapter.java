/*
 * Lists user info rows, each with a title and content, in a BaseAdapter, plus a trailing arrow
 * that the constructor flag shows or hides for every row. Rows are recycled through a holder kept
 * in the view tag. Each bind sets the arrow visibility again, so a reused row cannot keep a stale
 * state.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.UserInfoItem;

import java.util.List;

public class UserInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<UserInfoItem> items;
    private boolean showArrow;

    public UserInfoAdapter(Context context, List<UserInfoItem> items, boolean showArrow) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.showArrow = showArrow;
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
        UserInfoViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.userinfo_item, null);
            holder = new UserInfoViewHolder();
            holder.title = (TextView)v.findViewById(R.id.txt_title);
            holder.arrow = (TextView)v.findViewById(R.id.txt_arrows);
            holder.content = (TextView)v.findViewById(R.id.txt_content);
            v.setTag(holder);
        } else {
            holder = (UserInfoViewHolder) v.getTag();
        }
        UserInfoItem info =  items.get(i);

        // Set on every bind rather than only at inflation, since recycled rows come back with
        // whatever visibility they had.
        if (showArrow) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }

        // A null entry leaves the texts from the recycled row's earlier item in place.
        if (info != null) {
            // Appending "" shows the text "null" for null fields instead of passing null.
            holder.content.setText(info.content+"");
            holder.title.setText(info.typeName+"");
        }
        return v;
    }

    private class UserInfoViewHolder{
        public TextView title;
        public TextView content;
        public TextView arrow;
    }
}
