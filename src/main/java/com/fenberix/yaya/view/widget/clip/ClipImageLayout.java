package com.fenberix.yaya.view.widget.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.fenberix.yaya.util.ImageLoaderUtils;

public class ClipImageLayout extends RelativeLayout
{
    /**
     * 图片缩放控件
     */
    private ClipZoomImageView zoomView;
    /**
     * 边框绘制控件
     */
    private ClipImageBorderView borderView;
    /**
     * 图片与左右两边框的间距
     */
    private int padding = 20;

    public ClipImageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        zoomView = new ClipZoomImageView(context);
        borderView = new ClipImageBorderView(context);
    }
    
    public void setImagePath(String path)
    {
        // Width and height match the parent; the border view is added after the zoom view so
        // it is drawn on top of the image.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageLoaderUtils.displayImage(path, zoomView);
        if (zoomView.getParent() == null)
        {
            this.addView(zoomView, lp);
            this.addView(borderView, lp);
            // Turns dp into pixels only once, when the views are first added.
            padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics());
        }
        zoomView.setHorizontalPadding(padding);
        borderView.setHorizontalMargin(padding);
    }

    /**
     * 截取方形图片
     * 
     * @return
     */
    public Bitmap getClippedBitmap()
    {
        return zoomView.getClippedBitmap();
    }
}
