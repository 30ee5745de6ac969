/*
 * Draws a bitmap clipped to a circle. A BitmapShader on an anti-aliased paint fills the circle in
 * draw. Each bounds change rescales the shader so the bitmap covers the new bounds and recomputes
 * the radius, so both values always come from the latest bounds.
 */
package com.fenberix.yaya.view.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {
    protected Bitmap bitmap;   //图片
    protected final BitmapShader shader; //显示形状
    protected final Paint paint;
    /**
     * Subtracted from half the shorter side of the bounds, so a larger value gives a smaller
     * circle.
     */
    protected final int margin; //变形大小
    protected float radius;

    public CircleBitmapDrawable(Bitmap bitmap, int margin) {
        this.margin = margin;
        this.bitmap = bitmap;
        // CLAMP repeats the edge pixels wherever the circle reaches past the scaled bitmap.
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);//抗锯齿
        this.paint.setShader(this.shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.updateShaderMatrix();
        this.updateRadius();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        // The radius stays 0 until the first bounds change has run updateRadius.
        canvas.drawCircle(bounds.width() / 2.0F, bounds.height() / 2.0F, this.radius, this.paint);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    public void updateShaderMatrix() {
        Rect bounds = this.getBounds();
        if (bounds != null) {
            Matrix matrix = new Matrix();
            float scaleX = (float) bounds.width() / this.bitmap.getWidth();
            float scaleY = (float) bounds.height() / this.bitmap.getHeight();
            // The larger factor makes the bitmap cover both dimensions. For example, bounds of
            // 200x100 and a 100x100 bitmap give scaleX 2 and scaleY 1, so scale is 2 and the image
            // becomes 200x200 with its lower half outside the bounds.
            float scale = scaleX > scaleY ? scaleX : scaleY;
            //设置变形的大小
            matrix.postScale(scale, scale);
            //设置显示形状
            this.shader.setLocalMatrix(matrix);
        }

    }

    public void updateRadius() {
        Rect bounds = this.getBounds();
        // For example, bounds of 200x100 with margin 5 give 100 / 2 - 5 = 45. A margin of at least
        // half the shorter side gives a radius of zero or less.
        this.radius = bounds.width() < bounds.height() ? bounds.width() / 2.0F - this.margin : bounds.height() / 2.0F - this.margin;
    }


}
