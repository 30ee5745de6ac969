/*
 * Caches the name, icon, count, price and container views of one gift grid item, so a RecyclerView
 * adapter looks them up once per holder rather than on every bind. The ids match those
 * GiftItemAdapter reads in GiftMainMenuDialog2.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class GiftItemViewHolder extends RecyclerView.ViewHolder{
    TextView tv_name;
    ImageView iv_icon;
    TextView tv_gift_count;
    TextView tv_price;
    View view_parent;
    public GiftItemViewHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.live_sdk_txt_gift_name);
        iv_icon = (ImageView) itemView.findViewById(R.id.live_sdk_iv_gift_icon);
        tv_gift_count = (TextView) itemView.findViewById(R.id.tv_gift_count);
        view_parent = itemView.findViewById(R.id.live_sdk_layout_gift_item);
        tv_price = (TextView) itemView.findViewById(R.id.live_sdk_des_content_tv);
    }
}
