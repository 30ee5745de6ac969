/*
 * Binds each QueryBannerInfo to a row from BaseListAdapter. The view with id icon is cast to
 * RoomActivityImageView, loaded from the first "|"-separated piece of the item's icon URL, and
 * then told to start scaling. When the mode string given at construction is "1", each bind also
 * resizes the icon and its root container.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.ui.room.view.RoomActivityImageView;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class BannerAdapter extends BaseListAdapter<QueryBannerInfo> {
    
    /**
     * Starts as the empty string, so the three-argument constructor still leaves a non-null value
     * for the equals test in bindView.
     */
    private String mode = "";

    public BannerAdapter(Context context, List<QueryBannerInfo> data,
            int layoutResourceId) {
        super(context, data, layoutResourceId);
    }
    
    public BannerAdapter(Context context, List<QueryBannerInfo> data,
            int layoutResourceId, String pMode) {
        super(context, data, layoutResourceId);
        mode = pMode;
    }

    @Override
    public void bindView(ViewHolder holder, QueryBannerInfo item, int position) {
        RoomActivityImageView imageView = (RoomActivityImageView) holder.findView(R.id.icon);
        
        // In mode "1" the icon is set to 60 dp square and its root to 66 dp square, 6 dp larger in
        // each direction; both sizes are converted to pixels through dip2px.
        if(mode.equals("1")){
            int size = DensityUtil.dip2px(context, 60f);
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = size;
            para.height = size;
            imageView.setLayoutParams(para);
            View rv = holder.findView(R.id.room_float_root);
            ViewGroup.LayoutParams lp = rv.getLayoutParams();
            int rs = DensityUtil.dip2px(context, 66f);
            lp.height =rs;
            lp.width = rs;
            rv.setLayoutParams(lp);
        }
        
        // split takes a regular expression, so the bar is escaped. For "a.png|b.png" only "a.png"
        // is loaded, and a URL with no bar is used whole.
        ImageLoaderUtils.displayImage(item.getIconUrl().split("\\|")[0], imageView, DisplayOptions.headCornerOptions());
        imageView.startScale();
    }

}
