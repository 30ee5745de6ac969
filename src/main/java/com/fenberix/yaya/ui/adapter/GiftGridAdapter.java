/*
 * Shows a list of gifts in a four-column grid, padding the end with blank cells so the last row is
 * full. computeRowLayout derives the padded count and the start of the last row from the current
 * list. getCount returns that padded count, so computeRowLayout must run after the list is set or
 * changed, or the grid reports zero cells. getView fills real cells with the gift image, name and
 * quantity and hides the image and detail views on padding cells; cells past the first row get one
 * of two backgrounds, depending on whether they sit in the final partial row.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.Gift;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

/**
 * [礼物列表视图 Adapter]
 */
public class GiftGridAdapter extends BaseAdapter {

    private List<Gift> gifts;

    private Context context;

    /**
     * Number of cells the grid shows: the gift count rounded up to a multiple of columns; 0 until
     * computeRowLayout runs.
     */
    private int paddedCount;

    /**
     * First position of the trailing partial row, or the list size when the gifts fill whole rows.
     */
    private int fullRowEnd;

    private int columns = 4;

    /**
     * Number of blank cells appended, from 0 to columns - 1.
     */
    private int padCount;

    public GiftGridAdapter(Context adapterContext, List<Gift> gifts) {
        this.context = adapterContext;
        this.gifts = gifts;
    }

    /**
     * With ten gifts, 10 % 4 = 2, so padCount = 2, paddedCount = 12 and fullRowEnd = 8; positions
     * 8 to 11 form the last row, and 10 and 11 are blank. With eight gifts, padCount is 0 and
     * paddedCount and fullRowEnd are both 8. An empty list gives 0 everywhere.
     */
    public void computeRowLayout() {

        int count = gifts.size();
        if (count % columns != 0) {
            padCount = columns - (count % columns);
        } else {
            padCount = 0;
        }

        paddedCount = count + padCount;

        fullRowEnd = (count / columns) * columns;
    }

    @Override
    public int getCount() {
        return paddedCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GiftPageViewHolder giftPageViewHolder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.girl_gift_item1, null);
            giftPageViewHolder = new GiftPageViewHolder();
            giftPageViewHolder.frame = (FrameLayout) convertView.findViewById(R.id.flayout_gift);
            // 礼物图片
            giftPageViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_gift_icon);
            // 礼物名称
            giftPageViewHolder.name = (TextView) convertView.findViewById(R.id.tv_gift_name);
            // 礼物价格
            giftPageViewHolder.price = (TextView) convertView.findViewById(R.id.tv_gift_price);
            // 礼物魅力值
            giftPageViewHolder.charm = (TextView) convertView.findViewById(R.id.tv_gift_charm);
            // 价格布局
            giftPageViewHolder.priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
            // 魅力布局
            giftPageViewHolder.charmLayout = (LinearLayout) convertView.findViewById(R.id.ll_charm);
            // 反选
            giftPageViewHolder.inverted = (ImageView) convertView.findViewById(R.id.iv_gift_inverted);
            // 详细选项布局
            giftPageViewHolder.explainLayout = (LinearLayout) convertView.findViewById(R.id.ll_gift_explain_base);
            // 礼物数量
            giftPageViewHolder.number = (TextView) convertView.findViewById(R.id.tv_gift_number);
            convertView.setTag(giftPageViewHolder);
        } else {
            giftPageViewHolder = (GiftPageViewHolder) convertView.getTag();
        }
         // Positions 0 to 3 get no background call here and keep the background the view already
         // has.
         if (position > 3) {
            // With eight gifts fullRowEnd is 8, so every cell from 4 to 7 takes the plain
            // background and none takes the second one.
            if (position >= fullRowEnd) {
                 giftPageViewHolder.frame.setBackgroundResource(R.drawable.gift_nolights_bg2);
            } else {
                giftPageViewHolder.frame.setBackgroundResource(R.drawable.gift_nolights_bg);
            }
        }
        // Positions at or past the list size are padding cells.
        if (position < gifts.size()) {
            giftPageViewHolder.icon.setVisibility(View.VISIBLE);
            // 反选显示
            giftPageViewHolder.inverted.setVisibility(View.VISIBLE);
            // 详细选项显示
            giftPageViewHolder.explainLayout.setVisibility(View.VISIBLE);
            final Gift gift = gifts.get(position);
            // 加载礼物图片
            ImageLoaderUtils.displayImageWithOptions(gift.getGiftUrl(), giftPageViewHolder.icon, DisplayOptions.loadingBarOptions());
            // 礼物名
            giftPageViewHolder.name.setText(gift.getGiftName());
            // 礼物数量
            giftPageViewHolder.number.setVisibility(View.VISIBLE);
            // The quantity text is rewritten only when a count is present.
            if (gift.getGiftNum() != null) {
                giftPageViewHolder.number.setText(context.getString(R.string.number_tip) + gift.getGiftNum());
            }
            // 价格显示隐藏
            giftPageViewHolder.priceLayout.setVisibility(View.GONE);
            // 魅力显示隐藏
            giftPageViewHolder.charmLayout.setVisibility(View.GONE);
        } else {
            giftPageViewHolder.icon.setVisibility(View.GONE);
            // 隐藏选项
            giftPageViewHolder.explainLayout.setVisibility(View.GONE);
            // 隐藏反选
            giftPageViewHolder.inverted.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * [礼物列表视图 封装类]
     * 
     */
    public class GiftPageViewHolder {
        // 礼物项布局
        private FrameLayout frame;
        // 礼物图标
        private ImageView icon;
        // 礼物名称
        private TextView name;
        // 礼物价格
        private TextView price;
        // 礼物魅力值
        private TextView charm;
        // 礼物数量
        private TextView number;
        // 反选
        private ImageView inverted;
        // 选项布局
        private LinearLayout explainLayout;
        // 价格布局
        private LinearLayout priceLayout;
        // 魅力布局
        private LinearLayout charmLayout;
    }

}
