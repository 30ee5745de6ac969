/*
 * Shows ImageItems in a grid in which every cell is a RadioButton view from the util package. Each
 * cell binds its image through a single AsyncImageLoader and a bitmaps array shared by all cells.
 * A new ChoiceClickListener tied to this adapter and the cell is attached on every getView.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.fenberix.yaya.logic.model.serializable.ImageItem;
import com.fenberix.yaya.ui.callback.OnStringClickListener;
import com.fenberix.yaya.util.AsyncImageLoader;
import com.fenberix.yaya.util.RadioButton;
import com.fenberix.yaya.util.DensityUtil;

import java.util.List;

public class ImageSelectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private RadioButton sampleButton;
    private AsyncImageLoader bitmapLoader;
    /**
     * One slot per item, sized once from items.size() when the adapter is constructed.
     */
    private Bitmap bitmaps[];
    private List<ImageItem> items;
    private RelativeLayout.LayoutParams layoutParams;
    OnStringClickListener listener;
    private Context context;
    /**
     * -1 means no item is chosen.
     */
    private int selectedPosition = -1;
    RadioButton selectedButton;
    public ImageSelectAdapter(Activity context, List<ImageItem> items, OnStringClickListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
        bitmaps = new Bitmap[items.size()];
        bitmapLoader = new AsyncImageLoader(context);
        inflater = LayoutInflater.from(context);
        // Three cells per row: a 1080 px wide screen gives 360 px square cells.
        int itemWidth = DensityUtil.getScreenWidth(context) / 3;

        layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        sampleButton = new RadioButton(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        RadioButton radiobutton;
        // A convert view can be cast straight to RadioButton because getView only ever returns
        // RadioButton views.
        if (convertView == null)
            radiobutton = new RadioButton(context);
        else
            radiobutton = (RadioButton) convertView;
        // Each cell receives the shared bitmaps array and loader along with the common square
        // layout params.
        radiobutton.bindImage(position, items.get(position).imagePath, bitmaps, bitmapLoader, 3, layoutParams);
        // A fresh listener is set on each bind, so after recycling it always refers to the button
        // now showing this position.
        radiobutton.setOnClickListener(new ChoiceClickListener(this, radiobutton));
        return radiobutton;
    }
}
