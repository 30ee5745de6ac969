/*
 * Grid adapter for picking local images, where each cell is a square thumbnail with a checkbox.
 * Inflated cells are kept per position in itemViews instead of being recycled. Decoded thumbnails
 * are kept per position in bitmaps, which AsyncImageLoader fills through PositionBitmapCallback.
 * When a cell past position 30 needs loading, thumbnails 30 or more positions away are recycled to
 * bound memory. Clicking a cell forwards the view, the position and the cell's checkbox to the
 * ItemSelectListener given at construction.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.ImageItem;
import com.fenberix.yaya.util.AsyncImageLoader;
import com.fenberix.yaya.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载手机本地图片达到滑动流畅<BR>
 */
public class ImageSelectAdapter2 extends BaseAdapter {

    /**
     * Receives every cell click together with the cell's checkbox, so the caller decides whether
     * to toggle it.
     */
    public static interface ItemSelectListener {
        public void onItemSelected(View view, int position, CheckBox mCheckBox);
    }

    private List<ImageItem> images;

    private Context context;

    private AsyncImageLoader imageLoader;

    /**
     * Views cached at the index of their position; positions not yet inflated hold null.
     */
    private ArrayList<View> itemViews;

    /**
     * One slot per image, sized once from the list passed to the constructor; the list must not
     * grow afterwards, or getView indexes past the array end.
     */
    private Bitmap[] bitmaps;

    private RelativeLayout.LayoutParams itemLayoutParams;

    private ItemSelectListener itemClickListener;

    // 是否隐藏复选框的标志位
    private boolean hideCheckBox = false;

    public ImageSelectAdapter2(Activity context, List<ImageItem> images,
            ItemSelectListener itemClickListener) {
        this.context = context;
        this.images = images;
        this.itemClickListener = itemClickListener;
        this.bitmaps = new Bitmap[images.size()];
        this.imageLoader = new AsyncImageLoader(context);
        itemViews = new ArrayList<View>();
        // Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and any remainder
        // pixels are dropped.
        int itemSideLength = DensityUtil.getScreenWidth(context) / 3;
        itemLayoutParams = new RelativeLayout.LayoutParams(itemSideLength, itemSideLength);
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public boolean isHideCheckBox() {
        return hideCheckBox;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Ignores convertView and keeps one view per position in itemViews. The list index equals the
     * position; gaps left by out-of-order requests are filled with null.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;
        ViewHolder holder = null;
        // Reuse happens only when this exact position was inflated before; the tag holds the
        // ViewHolder set when that view was created.
        if (position < itemViews.size() && itemViews.get(position) != null) {
            ViewHolder viewHolder = (ViewHolder) itemViews.get(position).getTag();
            view = itemViews.get(position);
            holder = viewHolder;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.guild_bar_imgsel_item, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.iv_imgsel_item);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox_imgsel_item);
            view.setTag(holder);
            // With 3 cached views and position 5, nulls are added at 3, 4 and 5 so that set can
            // then fill slot 5.
            while (itemViews.size() <= position) {
                itemViews.add(null);
            }
            itemViews.set(position, view);
        }
        // Reset to the placeholder first, so a reused cell does not show an old image while a new
        // load is in flight.
        holder.thumbnail.setImageResource(R.drawable.pic_default);
        holder.thumbnail.setLayoutParams(itemLayoutParams);
        holder.thumbnail.setPadding(4, 4, 4, 4);

        String localImagePath = images.get(position).imagePath;

        // A recycled bitmap cannot be drawn, so it counts as missing and triggers a fresh load.
        if (bitmaps[position] != null && !bitmaps[position].isRecycled()) {
            holder.thumbnail.setImageBitmap(bitmaps[position]);
        } else {
            imageLoader.loadImage(holder.thumbnail, new PositionBitmapCallback(position),
                    localImagePath);
            // Recycling runs only on a load past position 30. For position 40 it recycles slots 0
            // to 9 and slots 70 to the end, keeping 10 to 69.
            if (position > 30) {
                for (int i = 0; i < position - 30; i++) {
                    if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                        bitmaps[i].recycle();
                    }
                }
                for (int i = position + 30; i < bitmaps.length; i++) {
                    if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                        bitmaps[i].recycle();
                    }
                }
            }
        }

        // The flag only hides; nothing here makes the checkbox visible again, so cells built while
        // it was set stay hidden.
        if (hideCheckBox) {
            holder.checkBox.setVisibility(View.GONE);
        }
        // A new listener is attached on every call, replacing the previous one on a reused cell.
        view.setOnClickListener(new ImageItemClickListener(position, holder.checkBox));

        return view;
    }

    public class ImageItemClickListener implements View.OnClickListener {

        private int position;

        private CheckBox checkBox;

        public ImageItemClickListener(int position, CheckBox checkBox) {
            this.position = position;
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener was passed in.
            if (images == null || itemClickListener == null)
                return;
            itemClickListener.onItemSelected(v, this.position, this.checkBox);
        }
    }

    public class ViewHolder {

        ImageView thumbnail;

        CheckBox checkBox;
    }

    public class PositionBitmapCallback implements BitmapLoadCallback {

        private int position;

        public PositionBitmapCallback(int position) {
            this.position = position;
        }

        @Override
        public void onBitmapLoaded(ImageView thumbnail, Bitmap thumbnailBitmap) {
            // Storing the result lets the next getView for this position draw it without
            // reloading.
            bitmaps[position] = thumbnailBitmap;
            thumbnail.setImageBitmap(thumbnailBitmap);
        }
    }

    public interface BitmapLoadCallback {
        public void onBitmapLoaded(ImageView thumbnail, Bitmap bitmap);
    }
}
