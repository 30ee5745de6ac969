/*
 * Draws a newcomer overlay in the live room: a dimmed full-screen mask with a clear rounded hole
 * near the bottom-right corner, a highlight image over the target view and a tip image at the
 * bottom right. All state is static, so show() may be called before the views exist; it then
 * records a pending request, and setTarget retries it once a target arrives. The overlay's touches
 * go to ShadowTouchListener, which clicks the anchor and calls dismiss() when a press and release
 * both land in the hit area. reset() drops the view references so the next show() starts from
 * scratch.
 */
package com.fenberix.yaya.ui.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.model.CustomEventType;
import com.fenberix.yaya.util.DensityUtil;

/**
 * 新手引导 视频直播间 选中礼物
 *
 */
public class NewbieGiftGuide {

    /**
     * Public flag that ShadowTouchListener clears after the anchor has been clicked through the
     * guide.
     */
    public static boolean showing = false;

    /**
     * Built on the first show() and reused afterwards; only reset() sets it back to null, so the
     * mask bitmap is created once per reset.
     */
    private static FrameLayout overlay = null;
    //点击目标
    public static View target = null;
    //直播间界面上的礼物按钮
    public static View anchor = null;
    //最后一级 container
    public static ViewGroup container = null;
    /**
     * Set when show() runs before container, target and anchor are all available; setTarget checks
     * it to retry show().
     */
    private static boolean pending = false;
	//标记阴影区域是否触摸下去
	static boolean shadowPressed = false;

	//事件打点
	public static CustomEventType model = null;

    /**
     * If other references are still missing, the retried show() simply sets pending again.
     */
    public static void setTarget(View v) {
        target = v;
        if (pending) {
            show();
        }

    }

    public static void show() {
        if (container == null
                || target == null
                || anchor == null) {
            pending = true;
            return;
        }

        pending = false;

        Context context = container.getContext();
        // A reused overlay has its old children removed so repeated show() calls do not stack
        // highlight and tip images.
        if (overlay == null) {
            overlay = new FrameLayout(context);
            overlay.setBackgroundDrawable(new BitmapDrawable(createMask()));
        } else {
            overlay.removeAllViews();
        }

        //添加选中礼物背景
        ImageView iv = new ImageView(context);
        iv.setImageResource(R.drawable.ic_newbie_selected_gift);
        //按目标在窗口中的坐标定位
        int[] loc = new int[2];
        // The highlight takes the target's window coordinates as its x and y and the target's
        // current size; a target not yet laid out gives width and height 0.
        target.getLocationInWindow(loc);
        iv.setX(loc[0]);
        iv.setY(loc[1]);
        iv.setLayoutParams(new FrameLayout.LayoutParams(target.getWidth(), target.getHeight()));

        //选中礼物按钮
        overlay.addView(iv);

        ImageView tipView = new ImageView(context);
        tipView.setImageResource(R.drawable.ic_newbie_opt_tip);
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.RIGHT);
        overlay.addView(tipView, rlp);

        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // This array is filled with the anchor's screen position here, and ShadowTouchListener
        // refreshes the same array on every touch.
        int[] anchorLoc = new int[2];
        //实际up-down 在目标控件上
        anchor.getLocationOnScreen(anchorLoc);

		overlay.setOnTouchListener(new ShadowTouchListener(anchorLoc, tipView));
        container.addView(overlay, p);
    }


    /**
     * Returns without change if the container or overlay is missing. Clearing target means a later
     * show() stays pending until setTarget is called again, while anchor, container and overlay
     * are kept.
     */
    public static void dismiss() {
        if (container == null || overlay == null) {
            return;
        }
		overlay.removeView(target);
		target = null;
        container.removeView(overlay);
    }


    /**
     * Also drops the overlay, so the next show() builds a new one with a freshly made mask;
     * pending and shadowPressed keep their values.
     */
    public static void reset() {
        anchor = null;
        target = null;
        overlay = null;
        container = null;
    }

    /**
     * Builds a screen-sized ARGB bitmap filled with black at alpha 144 of 255, about 56% opacity,
     * then clears a rounded rectangle near the bottom-right corner so that area shows undimmed.
     */
    private static Bitmap createMask() {
        //透明度
        int bgColor = 144;

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        //屏幕宽度
        int width = DensityUtil.getScreenWidth(YayaApplication.getContext());
        int height = DensityUtil.getScreenHeight(YayaApplication.getContext());
        Bitmap mask = Bitmap.createBitmap(width, height, conf);

        Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        Canvas c = new Canvas(mask);
        // Clearing first gives a fully transparent start before the translucent black fill.
        c.drawColor(0x00, PorterDuff.Mode.CLEAR);
        c.drawColor(Color.argb(bgColor, 0x00, 0x00, 0x00));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode wipes the pixels under the shape to transparent whatever the paint colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(0x00);

        // The hole spans from 92dp to 2dp in from the right edge and from 60dp to 2dp up from the
        // bottom, with 3dp corners; if dip2px scales by a density of 3, a 1080x1920 screen gives
        // left 804, top 1740, right 1074, bottom 1914.
        RectF rectF = new RectF(width - DensityUtil.dip2px(YayaApplication
                .getContext(), 92.0F), height - DensityUtil.dip2px(YayaApplication
                .getContext(), 60.0F), width - DensityUtil.dip2px(YayaApplication
                .getContext(), 2.0F), height - DensityUtil.dip2px(YayaApplication
                .getContext(), 2.0F));
        c.drawRoundRect(rectF, DensityUtil.dip2px(YayaApplication
                .getContext(), 3.0F), DensityUtil.dip2px(YayaApplication
                .getContext(), 3.0F), paint);

        return mask;
    }
}
