/*
 * Image-loading callback for a SubjectAdapter2 thumbnail that acts only on a finished load,
 * choosing the icon's scale type from the bitmap's shape. Start, failure and cancel do nothing, so
 * in those cases the icon keeps its previous scale type.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class SubjectImageLoadListener
    implements ImageLoadingListener
{

    final SubjectAdapter2 adapter;
    final SubjectAdapter2.SubjectViewHolder holder;

    SubjectImageLoadListener(SubjectAdapter2 adapter, SubjectAdapter2.SubjectViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String s, View view)
    {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason reason)
    {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // Integer division: a side ratio of 3 or more in either direction shows the image centred
        // and unscaled, otherwise it is center-cropped. A 300x1000 bitmap gives 1000/300 = 3, so
        // CENTER; 400x1000 gives 2 and 0, so CENTER_CROP.
        if(bitmap.getHeight() / bitmap.getWidth() >= 3)
        {
            holder.iconView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        if(bitmap.getWidth() / bitmap.getHeight() >= 3)
        {
            holder.iconView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        {
            holder.iconView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view)
    {
    }
}
