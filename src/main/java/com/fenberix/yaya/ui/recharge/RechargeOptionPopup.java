/*
 * Pops up a drop-down list of the recharge options in RechargeConfig.cardTypes and reports the
 * tapped one through OptionSelectListener. Construction builds the ListView with OptionAdapter,
 * which shows each option's name. It also wires OptionClickListener, which looks the tapped
 * position up in that same static list, calls the listener if one is set and dismisses. The width
 * is screen width minus 24dp, and showAt places the popup 6dp under its anchor.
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

public class RechargeOptionPopup extends PopupWindow {

    private ListView listView;
    private Context context = null;
    /**
     * May be null; a tap then only dismisses the popup.
     */
    OptionSelectListener listener;
    
    public RechargeOptionPopup(Context context, OptionSelectListener listener){
        this.context = context;
        this.listener = listener;
        
        initListView();
        setContentView(listView);
        // A non-null background lets a PopupWindow close on outside touches on older platform
        // versions; together with outside-touchable and focusable, tapping elsewhere or pressing
        // Back closes it.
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
        // The adapter and the click handler both read RechargeConfig.cardTypes directly, so a
        // row's position matches the option reported only while that list stays unchanged between
        // drawing and tapping.
        listView.setAdapter(new OptionAdapter(context, RechargeConfig.cardTypes, R.layout.recharge_spinner_text_view));
        listView.setOnItemClickListener(new OptionClickListener(this));
    }

    public void showAt(View view) {
        // Shifts the popup left by the anchor's x within its parent, less 12dp, so its left edge
        // sits 12dp in from the parent's left; the y offset leaves a 6dp gap below the anchor.
        this.showAsDropDown(view, -(int) (view.getX() - DensityUtil.dip2px(context, 12.0F)), DensityUtil.dip2px(context, 6.0F));
    }
    private class OptionAdapter extends CommonAdapter<RechargeOption> {

        public OptionAdapter(Context context, List<RechargeOption> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, RechargeOption car) {
            bindOption(holder, car);
        }

        public void bindOption(ViewHolder holder, RechargeOption option) {
            // Only the name is bound; the option's price and amounts are not shown in the row.
            holder.setText(R.id.tv_car_price, option.getName());
        }
    }
    
    public interface OptionSelectListener {
        public void onCarInfoSelect(RechargeOption option);
    }

}
