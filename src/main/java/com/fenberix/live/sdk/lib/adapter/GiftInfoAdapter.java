/*
 * Shows GiftInfo entries as grid cells with price, name and a remotely loaded icon. getView reuses
 * an ItemViewHolder kept in the cell's tag and marks a cell selected when its id matches any of
 * three static selections held by GiftMainMenuDialog. The data list is used as given, with no null
 * or range handling.
 */
package com.fenberix.live.sdk.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;

import java.util.List;

/**
 * 礼物列表适配器
 */
public class GiftInfoAdapter extends BaseAdapter {

    private Context context;
    private List<GiftInfo> data;

    public GiftInfoAdapter(Context context, List<GiftInfo> data) {
        this.context = context;
        // The list is kept by reference, so edits to it appear after the next
        // notifyDataSetChanged.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder = null;
        // Builds the holder only for a new cell; recycled cells carry it in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_sdk_gift_list_item, null);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        GiftInfo giftInfo = data.get(position);
        // The price is formatted through the my_douya format string with the price as its
        // argument; a null price or name clears the text so a recycled cell shows no stale value.
        if (giftInfo.getPrice() != null)
            viewHolder.tv_price.setText(context.getString(R.string.my_douya, giftInfo.getPrice()));
        else
            viewHolder.tv_price.setText("");
        if (giftInfo.getName() != null)
            viewHolder.tv_name.setText(giftInfo.getName());
        else
            viewHolder.tv_name.setText("");
        // The loader shows the default gift icon as a placeholder while the URL loads.
        ImageLoaderUtils.displayImageWithOptions(giftInfo.getIconUrl(), viewHolder.iv_icon,
                DisplayOptions.buildOptions(R.drawable.live_sdk_gift_default_icon, 0));
        // 选中状态：普通礼物、幸运礼物、特色礼物
        if (GiftMainMenuDialog.selectGiftInfo != null && GiftMainMenuDialog.selectGiftInfo.getId() != null
                && GiftMainMenuDialog.selectGiftInfo.getId().equals(giftInfo.getId())) {
            viewHolder.view_parent.setSelected(true);
        } else if (GiftMainMenuDialog.selectLuckyInfo != null && GiftMainMenuDialog.selectLuckyInfo.getId() != null
                && GiftMainMenuDialog.selectLuckyInfo.getId().equals(giftInfo.getId())) {
            viewHolder.view_parent.setSelected(true);
        } else if (GiftMainMenuDialog.specialGiftInfo != null && GiftMainMenuDialog.specialGiftInfo.getId() != null
                && GiftMainMenuDialog.specialGiftInfo.getId().equals(giftInfo.getId())) {
            viewHolder.view_parent.setSelected(true);
        } else {
            viewHolder.view_parent.setSelected(false);
        }
        return convertView;
    }

    public static class ItemViewHolder {
        View view_parent;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_price;

        /**
         * Looks up the four child views once, when the cell is inflated.
         */
        public ItemViewHolder(View v) {
            view_parent = v.findViewById(R.id.live_sdk_layout_gift_item);
            iv_icon = (ImageView) v.findViewById(R.id.live_sdk_iv_gift_icon);
            tv_name = (TextView) v.findViewById(R.id.live_sdk_txt_gift_name);
            tv_price = (TextView) v.findViewById(R.id.live_sdk_txt_gift_price);
        }
    }

}
