/*
 * Binds a list of feedback image paths to square cells, each a third of the given width. A path
 * equal to "addReportPic" marks the add cell, which shows a plus icon and no delete button. Every
 * other path loads its image and shows a delete button. Each bind attaches a
 * FeedbackImageClickListener and a FeedbackDeleteClickListener. Those listeners read imagePaths
 * and imageListener directly from this adapter, so both fields are shared state, and the list they
 * act on is the caller's own.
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

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class FeedbackImageAdapter extends BaseAdapter {
    /**
     * Callbacks supplied by the host; each receives the adapter's live path list and the tapped
     * index.
     */
    public interface OnFeedbackImageListener {

        public void onImageClick(List<String> paths, int position);
        
        public void onImageDelete(List<String> paths, int position);
        
        public void onAddImageClick(List<String> paths, int position);

    }
    private class FeedbackImageViewHolder {
        public ImageView  imageView; //图片
        public ImageView   deleteView;
        public FrameLayout  frameLayout;
    }

    Context context;

    /**
     * Package-private so the click listeners can read it and, for image taps, remove entries from
     * it; it holds the caller's list reference, not a copy.
     */
    List<String> imagePaths;
    /**
     * While null, every tap is ignored by both listeners.
     */
    OnFeedbackImageListener imageListener;
    private LayoutInflater inflater;
    private int itemSize;
    LinearLayout.LayoutParams layoutParams;

    public FeedbackImageAdapter(Context context, List<String> paths,int width) {
        super();
        this.context = context;
        this.imagePaths = paths;
        this.inflater = LayoutInflater.from(context);
        // Integer division: a width of 900 gives 300-pixel cells, and 901 also gives 300.
        this.itemSize = width/3;
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        }

    }

    public void setImageListener(OnFeedbackImageListener imageListener) {
        this.imageListener = imageListener;
    }
    
    

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackImageViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.feedback_image, null);

            holder = new FeedbackImageViewHolder();

            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.fl_width);
            holder.frameLayout.setPadding(5, 5, 5, 5);
            // Applied only when a cell is first inflated; recycled cells already carry the
            // itemSize-by-itemSize frame.
            holder.frameLayout.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (FeedbackImageViewHolder) convertView.getTag();
        }
        // The marker is compared by value, so any entry equal to "addReportPic" renders as an add
        // cell.
        if(imagePaths.get(position).equals("addReportPic")) {//没图片 显示添加按钮
            holder.imageView.setImageResource(R.drawable.add_pic_icon);
            holder.deleteView.setVisibility(View.GONE);
        } else {//有图片 不显示添加按钮显示删除按钮
            // The placeholder goes in before the load starts, so a recycled cell does not keep the
            // previous row's picture while the new one loads.
            holder.imageView.setImageResource(R.drawable.default_bg_squ);
            holder.deleteView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImageWithOptions(
                    GuildUtils.splitPair(imagePaths.get(position), "0"),
                    holder.imageView,
                    DisplayOptions.squareBgOptions());
        }
        // New listeners are attached on every bind because convert views move between positions;
        // each one captures this call's position.
        holder.imageView.setOnClickListener(new FeedbackImageClickListener(this, position));
        holder.deleteView.setOnClickListener(new FeedbackDeleteClickListener(this, position));
        return convertView;
    }
}
