/*
 * Lists image buckets, each row showing the bucket's first image as its thumbnail, its name, and
 * its picture count followed by a localized measure word. Rows are recycled, and each row's child
 * views are looked up once and kept in a holder stored as the view's tag.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ImageBucket;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
    
    /**
     * getCount reads this list's size directly, so the list must stay in step with what the list
     * view was last told.
     */
    List<ImageBucket> buckets;
    Context context;

    public ImageBucketAdapter(List<ImageBucket> buckets, Context context) {
        super();
        this.buckets = buckets;
        this.context = context;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds a row's three child views so that findViewById runs only when a row is first inflated.
     */
    private class ImageBucketHolder {
        ImageView icon;
        TextView nameText;
        TextView countText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageBucketHolder holder;

        if (convertView == null) {
            holder = new ImageBucketHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.guild_bar_filelist_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_file_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_file_name);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_file_count);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set as its tag when it was
            // inflated.
            holder = (ImageBucketHolder) convertView.getTag();
        }

        ImageBucket imageBucket = buckets.get(position);

        // The thumbnail comes from get(0), so every bucket must hold at least one image; an empty
        // image list makes this call throw.
        ImageLoaderUtils.displayImageWithOptions(imageBucket.getImageList().get(0).imagePath, holder.icon, DisplayOptions.buildOptions(R.drawable.pictures_no,
                0));
        holder.nameText.setText(imageBucket.getBucketName() + "");
        // The count is joined directly to the measure-word string, so a count of 12 shows as "12"
        // followed by that string with nothing between them.
        holder.countText.setText(imageBucket.getCount() + context.getString(R.string.a_measure_word_for_picture));

        return convertView;
    }
}
