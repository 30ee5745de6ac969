/*
 * Shows a list of integer prices in a drop-down popup and reports the tapped one through
 * PriceSelectListener. The constructor builds the ListView, backs it with PriceAdapter over the
 * prices list it was given, and wires PriceClickListener. That listener reads the package-private
 * prices and listener fields by position and then dismisses. The list is stored as passed in, so
 * the rows and the click lookup index the same list.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

public class PriceListPopup extends PopupWindow {

    private ListView listView;
    private Context context = null;
    List<Integer> prices;
    /**
     * May be null; a tap then only dismisses the popup.
     */
    PriceSelectListener listener;
    
    public PriceListPopup(Context context, List<Integer> prices, PriceSelectListener listener){
        this.context = context;
        this.listener = listener;
        this.prices = prices;
        
        initListView();
        setContentView(listView);
        // A non-null background is what lets a PopupWindow close on outside touches on older
        // platform versions; with outside-touchable and focusable set, a tap elsewhere or Back
        // closes it. The width set below is screen width minus 24dp, which leaves 12dp on each
        // side when paired with showAt's offset.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // 设置窗口大小
        setWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initListView() {
        listView = new ListView(context);

        listView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        listView.setSelector(context.getResources().getDrawable(R.drawable.list_selector_bg2));
        listView.setCacheColorHint(0);
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(context.getResources().getDrawable(R.drawable.line_1));
        listView.setAdapter(new PriceAdapter(context, prices, R.layout.recharge_spinner_text_view));
        listView.setOnItemClickListener(new PriceClickListener(this));
    }

    public void showAt(View view) {
        // The x offset cancels the anchor's position within its parent and adds back 12dp: an
        // anchor at getX() = 200px with 12dp = 36px gives -(200 - 36) = -164, so the popup's left
        // edge sits 36px right of the parent's left edge. The y offset drops it 6dp below the
        // anchor.
        this.showAsDropDown(view, -(int) (view.getX() - DensityUtil.dip2px(context, 12.0F)), DensityUtil.dip2px(context, 6.0F));
    }
    private class PriceAdapter extends CommonAdapter<Integer> {

        public PriceAdapter(Context context, List<Integer> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, Integer car) {
            bindPrice(holder, car);
        }

        public void bindPrice(ViewHolder holder, Integer price) {
            // The first line shows price / 100 with integer division, so 1550 shows as 15; the
            // second line shows the raw value.
            holder.setText(R.id.tv_car_price, PriceListPopup.this.context.getString(R.string.recharge_price_yuan, price / 100));
            holder.setText(R.id.tv_car_price2, PriceListPopup.this.context.getString(R.string.recharge_price_hailibi, price));
        }
    }
    
    public interface PriceSelectListener {
        public void onCarPriceSelect(Integer price);
    }

}
