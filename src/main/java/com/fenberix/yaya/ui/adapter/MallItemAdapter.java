/*
 * Shows shop items from a list of MallItem, one row per item with a picture, name, price with a
 * currency label, and remaining count. Rows are recycled through a ViewHolder, and the picture and
 * the empty-state layout are made visible again on each bind before the item's data is written.
 * The price is formatted by currency type, and prices of seven or more digits are shortened to a
 * count of ten-thousands.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallItem;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.CharSequenceUtil;

import java.util.List;

/**
 * 商城物品Adapter
 */
public class MallItemAdapter extends BaseAdapter {
    private Context context;
    private List<MallItem> mallItems;

    public MallItemAdapter(Context context, List<MallItem> mallItems) {
        this.context = context;
        this.mallItems = mallItems;
    }

    @Override
    public int getCount() {
        return mallItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mallItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.integral_mall_item, null);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_productName);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.emptyLayout = (LinearLayout) convertView.findViewById(R.id.ll_nogoods);
            holder.currencyTag = (TextView) convertView.findViewById(R.id.tv_money_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both views are set VISIBLE on every bind, and nothing later in getView hides them.
        holder.avatar.setVisibility(View.VISIBLE);
        holder.emptyLayout.setVisibility(View.VISIBLE);

        MallItem user = mallItems.get(position);
        // 设置商品图片
        if (CharSequenceUtil.isNotEmpty(user.getIconUrl())) {
            // An empty icon URL clears the picture, so a recycled row does not show the previous
            // item's image.
            ImageLoaderUtils.displayImage(GuildUtils.splitPair(user.getIconUrl(), "0"), holder.avatar, DisplayOptions.picOptions());
        } else {
            holder.avatar.setImageDrawable(null);
        }
        // 设置名称
        holder.nameText.setText(user.getItemName() + "");
        // 设置价格
        if (Integer.parseInt(user.getCurrencyType()) == 1) {
            // The currency type is a numeric string, and a non-numeric value makes parseInt throw
            // NumberFormatException. Type 1 uses the douya label, type 31 uses the jifen label in
            // orange, and anything else uses an error label.
            holder.currencyTag.setText(context.getString(R.string.douya) + ":");
            Integer price = user.getPrice();
            // More than six digits means at least 1,000,000. The integer division runs before the
            // cast, so 1234567 becomes 123 and is displayed as "123.0" followed by the
            // ten-thousand unit, while 999999 is displayed as "999999.0".
            if (user.getPrice().toString().length() > 6) {
                holder.scoreText.setText((double) (price / 10000 / 1) + context.getString(R.string.ten_thousand));
            } else {
                holder.scoreText.setText((double) (price / 1) + "");
            }

        } else if (Integer.parseInt(user.getCurrencyType()) == 31) {
            holder.currencyTag.setText(context.getString(R.string.jifen) + ":");
            holder.currencyTag.setTextColor(Color.parseColor("#ff7e00"));
            holder.scoreText.setTextColor(Color.parseColor("#ff7e00"));

            if (user.getPrice().toString().length() > 6) {
                // The same shortening without the double cast: 1234567 is displayed as "123" plus
                // the ten-thousand unit, and smaller prices appear as plain integers.
                holder.scoreText.setText(user.getPrice() / 10000 + context.getString(R.string.ten_thousand));
            } else {
                holder.scoreText.setText(user.getPrice() + "");
            }
        } else {
            // Only the tag text changes here; the price text is left unchanged.
            holder.currencyTag.setText(context.getString(R.string.argument_wrong));
        }
        // 设置余量
        holder.countText.setText(user.getItemCount() + "");

        return convertView;
    }

    /**
     * Holds the views of one inflated row so they are looked up only once for that row.
     */
    private class ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView scoreText;
        public TextView countText;
        public LinearLayout emptyLayout;
        public TextView currencyTag;
    }
}
