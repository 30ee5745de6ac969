/*
 * Grid adapter over picture paths in which the entry "addFeedbackPic" stands for an add button.
 * That cell shows a fixed add icon with no delete button; every other entry shows a delete button
 * and loads the image that GuildUtils.splitPair picks from its path. Each cell is square, one
 * third of the given screen width. Click listeners built on each bind carry the adapter and
 * position and read its package-visible paths and listener fields, so they share the list by
 * reference.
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

public class PicGridAdapter extends BaseAdapter {
    private static final String TAG = PicGridAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    Context context;
    List<String> paths;
    OnPicActionListener listener;
    LinearLayout.LayoutParams layoutParams;
    private int itemSize;

    public PicGridAdapter(Context context, List<String> paths, int screenWidth) {
        this.context = context;
        this.paths = paths;
        inflater = LayoutInflater.from(context);
        // Integer division: a width of 1080 gives 360-pixel cells, and 1000 gives 333 with the
        // remainder dropped.
        this.itemSize = screenWidth / 3;
        // layoutParams is still null at this point in the constructor, so this always creates one
        // square params object, which every cell's frame then shares.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        }
    }

    public void setListener(OnPicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {

        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.feedback_image, null);
            holder = new PicViewHolder();
            holder.picView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.fl_width);
            // The padding is 5 pixels, not density-scaled, and is set once when the cell is
            // inflated.
            holder.frame.setPadding(5, 5, 5, 5);
            holder.frame.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }
        // Each branch sets the scale type and the delete visibility, because a recycled cell may
        // have been bound by the other branch.
        if (paths.get(position).equals("addFeedbackPic")) {
            holder.picView.setImageResource(R.drawable.add_pic_icon);
            holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default square shows until the loader supplies the image, so a recycled cell
            // does not briefly show the previous picture.
            holder.picView.setImageResource(R.drawable.default_bg_squ);
            holder.deleteView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair(paths.get(position), "0"), holder.picView, DisplayOptions.squareBgOptions());
        }
        // Rebuilt on every bind so that the stored position matches the entry this cell now shows.
        holder.picView.setOnClickListener(new PicClickListener(this, position));
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
        return convertView;
    }

    private class PicViewHolder {

        public ImageView picView;
        public ImageView deleteView;
        public FrameLayout frame;
    }

    public interface OnPicActionListener {

        void onPicClick(List<String> paths, int position);

        void onDeleteClick(List<String> paths, int position);

        void onAddClick(List<String> paths, int position);
    }
}
