/*
 * Binds a user's package items to RecyclerView rows held in PropViewHolder, each showing quantity,
 * icon, name and time until expiry. onCreateViewHolder and onBindViewHolder forward to
 * createItemHolder and bindItemHolder, so every holder the adapter binds was created by the
 * adapter itself. The first four rows also show a top line.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.ui.mywallet.PropViewHolder;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.List;

public class PropListAdapter extends BaseRecyclerAdapter {

    private List<PackageUserInfo> items;

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder, which only creates
        // PropViewHolder.
        bindItemHolder((PropViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PropListAdapter(List<PackageUserInfo> items , Context context){
		this.items = items;
		this.context = context ;
	}

    public PropViewHolder createItemHolder(ViewGroup parent , int viewType){
        // Inflating against the parent with attachToRoot false lets the row take layout params
        // from the RecyclerView without being added to it yet.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.prop_item_layout, parent,false);
        PropViewHolder holder = new PropViewHolder(convertView);
        return  holder;
    }

    public void bindItemHolder(PropViewHolder holder , int position){
        PackageUserInfo item = items.get(position);
        // The count is shown only for a quantity above zero; a null or 0 quantity hides it.
        if (item.getItemQuantity() != null && item.getItemQuantity() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(item.getItemQuantity()));
         } else {
            holder.count.setVisibility(View.GONE);
        }
        ImageLoaderUtils.displayImageWithOptions(item.getItemIconUrl(), holder.icon,DisplayOptions.squareBgOptions());
        holder.name.setText("" + item.getItemName());
        if (item.getExpireTime() != null) {
            // Expire time is stored in seconds and multiplied by 1000L to get milliseconds, e.g.
            // 60 becomes 60000, before being compared with the current time; the expire_time
            // string is appended after the result.
            holder.date.setText(TimeUtil2.formatElapsedShort(item.getExpireTime() * 1000L,
                    System.currentTimeMillis()) + context.getString(R.string.expire_time));
        } else {
            holder.date.setText(context.getString(R.string.never_expire));
        }
        // Positions 0 to 3 show the top line, so four rows in all get it.
        if(position <= 3  ){
            holder.lineTop.setVisibility(View.VISIBLE);
        }else{
            holder.lineTop.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return (this.items != null) ? this.items.size() : 0;
    }


}
