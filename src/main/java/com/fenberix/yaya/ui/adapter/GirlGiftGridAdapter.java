/*
 * Shows a girl's purchasable items in a four-column grid padded with blank cells to full rows, and
 * opens a purchase dialog when a real item cell is tapped. computeRowLayout works out the padded
 * count and the start of the last row from the current list. getCount returns that count, so the
 * method must run after the list is set or changed, or the grid is empty. Each real cell shows the
 * item's image, name, price (also in the quantity slot, with a label) and charm value, and gets a
 * GiftDetailClickListener. Padding cells hide their image and detail views and lose their click
 * listener.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;
import com.fenberix.yaya.util.log.Logger;

public class GirlGiftGridAdapter extends BaseAdapter {

    private List<QueryItemInfo> items;

    private LayoutInflater inflater;

    /**
     * Package-private, like girlId and girlName, because GiftDetailClickListener reads them when
     * it builds the dialog.
     */
    Context context;

    long girlId;

    /**
     * Cells reported by getCount: the item count rounded up to a multiple of columns; 0 until
     * computeRowLayout runs.
     */
    private int paddedCount;

    private int columns = 4;

    private int padCount;

    /**
     * Start of the trailing partial row; equals the item count when the items fill whole rows.
     */
    private int fullRowEnd;

    private AppPreferences callback;

    String girlName;

    public GirlGiftGridAdapter(Context context, List<QueryItemInfo> items, long girlId, AppPreferences callback, String girlName) {

        this.context = context;
        this.items = items;
        this.girlId = girlId;
        this.callback = callback;
        this.girlName = girlName;

        inflater = LayoutInflater.from(context);
    }

    /**
     * With six items, 6 % 4 = 2, so padCount = 2, paddedCount = 8 and fullRowEnd = 4; positions 4
     * to 7 form the last row, and 6 and 7 are blank. With four items, padCount is 0 and
     * paddedCount and fullRowEnd are both 4.
     */
    public void computeRowLayout() {

        int count = items.size();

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

        GirlGiftViewHolder girlGiftViewHolder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.girl_gift_item1, null);
            girlGiftViewHolder = new GirlGiftViewHolder();

            girlGiftViewHolder.frame = (FrameLayout) convertView.findViewById(R.id.flayout_gift);

            // 礼物图片
            girlGiftViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_gift_icon);

            // 礼物名称
            girlGiftViewHolder.name = (TextView) convertView.findViewById(R.id.tv_gift_name);

            // 礼物数量
            girlGiftViewHolder.number = (TextView) convertView.findViewById(R.id.tv_gift_number);

            // 礼物价格
            girlGiftViewHolder.price = (TextView) convertView.findViewById(R.id.tv_gift_price);

            // 礼物魅力值
            girlGiftViewHolder.charm = (TextView) convertView.findViewById(R.id.tv_gift_charm);
            // 反选
            girlGiftViewHolder.inverted = (ImageView) convertView.findViewById(R.id.iv_gift_inverted);

            // 详细选项
            girlGiftViewHolder.explainLayout = (LinearLayout) convertView.findViewById(R.id.ll_gift_explain_base);

            convertView.setTag(girlGiftViewHolder);

        } else {

            girlGiftViewHolder = (GirlGiftViewHolder) convertView.getTag();

        }
        // The first row (0 to 3) always gets the lit background. Later cells get the second unlit
        // background in the last partial row and the plain one before it; with six items,
        // positions 4 to 7 all take the second.
        if (position > 3) {
            if (position >= fullRowEnd) {
                girlGiftViewHolder.frame.setBackgroundResource(R.drawable.gift_nolights_bg2);
            } else {
                girlGiftViewHolder.frame.setBackgroundResource(R.drawable.gift_nolights_bg);
            }
        } else {
            girlGiftViewHolder.frame.setBackgroundResource(R.drawable.gift_lights_bg);
        }
        // Positions at or past the item count are padding cells.
        if (position < items.size()) {

            girlGiftViewHolder.icon.setVisibility(View.VISIBLE);

            girlGiftViewHolder.explainLayout.setVisibility(View.VISIBLE);

            girlGiftViewHolder.inverted.setVisibility(View.VISIBLE);

            // Captured for the click listener below, which opens the dialog for this item even if
            // the list changes later.
            final QueryItemInfo item = items.get(position);

            // Logged on every bind of a real cell.
            Logger.debug("GirlAllGiftsAdapter", "礼物pos：" + position + "item:" + item);

            // 加载礼物图片
            ImageLoaderUtils.displayImageWithOptions(item.getIconUrl(), girlGiftViewHolder.icon, DisplayOptions.loadingBarOptions());

            // 礼物名
            if (item.getName() != null) {
                girlGiftViewHolder.name.setText(item.getName());
            } else {
                girlGiftViewHolder.name.setText("");
            }

            // 数量栏显示豆芽价格
            if (item.getPrice() != null) {
                // The quantity slot shows the price after a label; a null price blanks both this
                // and the price text, so a recycled cell keeps neither.
                girlGiftViewHolder.number.setText(context.getString(R.string.douya) + ":" + item.getPrice() / 1);
            } else {
                girlGiftViewHolder.number.setText("");
            }

            // 礼物价格
            if (item.getPrice() != null) {
                girlGiftViewHolder.price.setText(item.getPrice() / 1 + "");
            } else {
                girlGiftViewHolder.price.setText("");
            }

            // 礼物魅力值
            if (item.getCharmValue() != null) {
                // A null charm value blanks the text rather than leaving the previous item's
                // value.
                girlGiftViewHolder.charm.setText(item.getCharmValue() + "");
            } else {
                girlGiftViewHolder.charm.setText("");
            }

            // 监听
            girlGiftViewHolder.frame.setOnClickListener(new GiftDetailClickListener(GirlGiftGridAdapter.this, item));

        } else {

            // The name, price and charm text are not cleared, so a recycled padding cell can keep
            // the last item's text.
            girlGiftViewHolder.icon.setVisibility(View.GONE);

            girlGiftViewHolder.explainLayout.setVisibility(View.GONE);

            girlGiftViewHolder.inverted.setVisibility(View.GONE);

            // Cleared so that a recycled cell which showed an item does not open that item's
            // dialog once it becomes padding.
            girlGiftViewHolder.frame.setOnClickListener(null);

        }

        return convertView;
    }

    public class GirlGiftViewHolder {

        // 外层FrameLayout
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

        private LinearLayout explainLayout;
    }
}
