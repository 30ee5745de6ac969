/*
 * ImageView whose zoom, pan and tap handling live in a PhotoViewAttacher. The view itself stays on
 * ScaleType.MATRIX and forwards the requested scale type and the tap listeners to the attacher. A
 * new image or a size change calls attacher.update, which lays the image out again and drops any
 * zoom and pan.
 */
package com.fenberix.yaya.view.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动、双击放大的图片控件, 点击回调见PhotoViewAttacher的监听
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captures the scale type that the super constructor read from XML before switching to
        // MATRIX, so the attacher can use it for its base layout.
        ScaleType requested = getScaleType();
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
        attacher.setScaleType(requested);
    }

    /**
     * 点在图片上时回调(坐标为在图片内的比例)
     */
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    /**
     * 点在控件上任意位置时回调(坐标为控件内像素)
     */
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    /**
     * 图片的初始摆放方式: CENTER 原大居中, 其余按比例完整显示居中; 缩放拖动在此基础上进行
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // While the super constructor runs, attacher is still null, so the type goes straight to
        // ImageView; the constructor reads it back afterwards.
        if (attacher == null) {
            super.setScaleType(scaleType);
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null check because ImageView's constructor can set a drawable from XML before the
        // attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits the image to the new size again.
        attacher.update();
    }
}
