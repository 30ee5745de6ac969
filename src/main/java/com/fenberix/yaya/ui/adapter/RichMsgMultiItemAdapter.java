/*
 * Lays out the articles of one multi-article rich message for the inner list of RichMsgAdapter.
 * The first position uses a large-cover layout with a computed size and margins. Every later
 * position uses a second, compact layout. Titles fall back to a single space when empty, and the
 * two layouts load covers through ImageLoaderUtils with different display options.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.Service;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichMultiItem;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

/**
 * 多图文布局中的item布局
 */
public class RichMsgMultiItemAdapter extends BaseAdapter {

    private Context context;
    private List<RichMultiItem> items;
    private LayoutInflater inflater;
    
    /**
     * Size, centring and margins for the first row's cover, built once and reused on each bind.
     */
    private FrameLayout.LayoutParams layoutParams;
    
    /**
     * Overwritten on each getView call.
     */
    private int currentViewType = 0;
    
    public RichMsgMultiItemAdapter(Context context, List<RichMultiItem> items) {
        this.context = context;
        this.items = items;
        
        this.inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        
        // Same sizing as the outer adapter, the screen width minus 48dp by half of that: with
        // dip2px giving 144 on 1080 pixels, the cover is 936 by 468, with an 8dp margin on each
        // side.
        int imageWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 48);
        int imageHeight = imageWidth / 2;
        
        layoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams.gravity = Gravity.CENTER;
        int innerPadding = DensityUtil.dip2px(context, 8);
        layoutParams.setMargins(innerPadding, innerPadding, innerPadding, innerPadding);
    }
    
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // The type depends only on the index, not on the item: index 0 is type 0 and every other
        // index is type 1, so a one-item list shows only the large layout.
        switch (position) {
            case 0:
                viewType = 0;
                break;
            default:
                viewType = 1;
                break;
        }
        return viewType;
    }
    
    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return.
        return 2;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //视图类型
        currentViewType = getItemViewType(position);
        
        // A recycled view only comes back for the same type, so the cast to each holder class
        // matches.
        if(currentViewType == 0) {
            MultiItemViewHolder1 holder1 = null;
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.rich_msg_multi_item1, null);
                
                holder1 = new MultiItemViewHolder1();
                
                holder1.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
                holder1.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder1);
            }else {
                holder1 = (MultiItemViewHolder1) convertView.getTag();
            }
            
            // Applied on every bind, so recycled first rows keep the computed size.
            holder1.coverImage.setLayoutParams(layoutParams);
            ImageLoaderUtils.displayImage(items.get(position).getCoverUrl(), holder1.coverImage, DisplayOptions.groupIconOptions());
            
            // When CharSequenceUtil.isNotEmpty rejects the title, a single space is shown instead.
            if(CharSequenceUtil.isNotEmpty(items.get(position).getTitle())) {
                holder1.titleText.setText(items.get(position).getTitle());
            }else {
                holder1.titleText.setText(" ");
            }
            
        }else {
            MultiItemViewHolder2 holder2 = null;
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.rich_msg_multi_item2, null);
                holder2 = new MultiItemViewHolder2();
                
                holder2.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
                holder2.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder2);
            }else {
                holder2 = (MultiItemViewHolder2) convertView.getTag();
            }
            
            // Later rows keep the layout's own cover size and use the room icon display options.
            ImageLoaderUtils.displayImage(items.get(position).getCoverUrl(), holder2.coverImage, DisplayOptions.roomIconOptions());
            if(CharSequenceUtil.isNotEmpty(items.get(position).getTitle())) {
                holder2.titleText.setText(items.get(position).getTitle());
            }else {
                holder2.titleText.setText(" ");
            }
            
        }
        
        return convertView;
    }
    
    /**
     * Holder for the first position's large layout; MultiItemViewHolder2 serves every other
     * position.
     */
    private class MultiItemViewHolder1 {
        ImageView coverImage;   //封面
        TextView titleText; //标题
    }
    
    private class MultiItemViewHolder2 {
        ImageView coverImage;   //封面
        TextView titleText; //标题
    }

}
