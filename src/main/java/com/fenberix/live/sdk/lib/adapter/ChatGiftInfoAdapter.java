/*
 * Binds a list of QueryItemInfo entries to recycled grid cells built from the
 * live_sdk_gift_list_item layout. getView reuses a ViewHolder kept in each cell's tag, resets the
 * icon, then colours, labels and prices the entry; rows whose node is "1" show a parent marker and
 * a prompt instead of a price. The highlighted cell is found by comparing ids with the static
 * ChatGiftDialog.selectedItem, and updateSingleRow rebinds one visible cell in place without a
 * full refresh.
 */
package com.fenberix.live.sdk.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.ui.dialog.ChatGiftDialog;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天礼物 adapter
 */
public class ChatGiftInfoAdapter extends BaseAdapter{

    private static final String TAG  = ChatGiftInfoAdapter.class.getSimpleName();

    /** 上下文 */
    private Context mContext;

    /** 扩充inflated ( 填充)，用于将一个布局xml实例化为一个view */
    private LayoutInflater myInflater = null;

    /**
     * Replaced by the constructor argument, so it may end up null; getCount and getItem guard
     * against that.
     */
    private List<QueryItemInfo> mList = new ArrayList<QueryItemInfo>(); // 礼物列表

    /**
     * Colours are resolved once in the constructor so getView does not look them up on every bind.
     */
    private int yellow;
    private int giftNameColor;
    private int giftPriceColor;

    private int threadNum;

    /**
     * 礼物信息列表数据源初始始化
     * @param context ： 上下文
     * @param list ： 礼物列表数据源
     */
    public ChatGiftInfoAdapter(Context context, List<QueryItemInfo> list) {
        super();
        mContext = context;
        this.mContext = context;
        myInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so changes made to it show up after
        // notifyDataSetChanged.
        mList = list;
        yellow = this.mContext.getResources().getColor(R.color.yellow);
        giftNameColor = this.mContext.getResources().getColor(R.color.black);
        giftPriceColor = this.mContext.getResources().getColor(R.color.gift_price);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells instead of failing.
        if(null == mList){
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the list size return null rather than throwing.
        if(null != mList && position < mList.size()){
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches child views only for a fresh cell; recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = myInflater.inflate(R.layout.live_sdk_gift_list_item, null);
            holder = new ViewHolder();

            holder.live_sdk_layout_gift_item = (LinearLayout) convertView.findViewById(R.id.live_sdk_layout_gift_item);
            holder.iv_gift_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_gift_icon);
            holder.iv_parent_icon = (ImageView) convertView.findViewById(R.id.live_sdk_iv_parent_icon);
            holder.txt_gift_name = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_name);
            holder.txt_gift_price = (TextView) convertView.findViewById(R.id.live_sdk_txt_gift_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Resets the icon to the default drawable first so a recycled cell never shows the
        // previous gift's image while the new one loads.
        holder.clear();
        QueryItemInfo gift = this.mList.get(position);

        // 特殊类型设置为 黄色
        if (gift.getType().equals("138")){
            holder.txt_gift_name.setTextColor(yellow);
            holder.txt_gift_price.setTextColor(yellow);
        }
        else {
            holder.txt_gift_name.setTextColor(giftNameColor);       // 默认颜色
            holder.txt_gift_price.setTextColor(giftPriceColor);
        }
        holder.txt_gift_name.setText(gift.getName());

        // 是否为一级标题
        if ("1" .equals( gift.getNode())){
            // Parent rows show the marker icon and the select_type prompt in the price slot; the
            // icon load and selection update below are skipped for them.
            holder.iv_parent_icon.setVisibility(View.VISIBLE);
            holder.txt_gift_price.setText(mContext.getString(R.string.select_type));
        }
        else{
            holder.iv_parent_icon.setVisibility(View.GONE);

            // 是否为豆芽币
            if ( "1".equals(gift.getCurrencyType()) ){
                // A null price is shown as 0, e.g. null gives "0" followed by the douya string;
                // currency type "1" uses the douya suffix.
                Integer price = 0;
                if(gift.getPrice() != null){
                    price = gift.getPrice();
                }
                int douya_price = price / 1;
                holder.txt_gift_price.setText( douya_price + mContext.getString(R.string.douya));
            }
            else {
                Integer price = 0;
                if(gift.getPrice() != null){
                    price = gift.getPrice();
                }
                // Any other currency type, including null, is shown with the jifen suffix.
                holder.txt_gift_price.setText( price + mContext.getString(R.string.jifen));
            }

            // 下载图片 iv_gift_icon
            ImageLoaderUtils.displayImageWithOptions(gift.getIconUrl(), holder.iv_gift_icon, DisplayOptions.loadingBarOptions());

            // 当前选择的礼物item
            if (ChatGiftDialog.selectedItem != null
                    && ChatGiftDialog.selectedItem.getId() != null
                    && ChatGiftDialog.selectedItem.getId().equals(gift.getId())) {
                holder.live_sdk_layout_gift_item.setSelected(true);
            } else {
                holder.live_sdk_layout_gift_item.setSelected(false);
            }

        }

        return convertView;
    }

    // 当数据发生变化时,调用此方法来更新单行
    public void updateSingleRow(GridView gridView, Long position) {

        if (gridView != null) {
            int firstVisiblePosition = gridView.getFirstVisiblePosition();
            int lastVisiblePosition = gridView.getLastVisiblePosition();

            // Grid children are indexed from the first visible cell, e.g. first visible 4, last
            // 11, position 6 gives child 2, which getView rebinds in place.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                if (Long.valueOf(i).equals(position)) {
                    View view = gridView.getChildAt(i - firstVisiblePosition);
                    getView(i, view, gridView);
                    break;
                }
            }
        }
    }

    /**
     * Caches the child views of one cell so findViewById runs only when the cell is first
     * inflated.
     */
    private static class ViewHolder {

        ImageView iv_gift_icon;

        ImageView iv_parent_icon;


        TextView txt_gift_name;

        TextView txt_gift_price;


        LinearLayout live_sdk_layout_gift_item;

        /**
         * Called before each bind to show the default icon until the real one arrives.
         */
        public void clear() {
            iv_gift_icon.setImageResource(R.drawable.live_sdk_gift_default_icon);
        }
    }
}
