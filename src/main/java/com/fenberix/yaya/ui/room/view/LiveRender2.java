/*
 * Renders live video into a GLSurfaceView by delegating setup, resizing and drawing to the
 * AVDecoder singleton. The constructor registers on EventBus; each PlayRgbVideo event calls
 * onDrawRender, which asks the surface to redraw, and the first such call also posts
 * LiveVideoStatus(true). onSurfaceChanged fits the video to the surface width at aspectRatio and
 * centres it vertically, and onDrawFrame draws with that rectangle. Background choices are
 * broadcast as SetVideoBg events, and onDestroy must be called to unregister.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.fenberix.sdk.actual.logic.codec.AVDecoder;
import com.fenberix.sdk.actual.logic.codec.LiveVideoStatus;
import com.fenberix.sdk.actual.logic.codec.PlayRgbVideo;
import com.fenberix.sdk.actual.logic.codec.SetVideoBg;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视屏显示
 */
public class LiveRender2 implements GLSurfaceView.Renderer {
    private static final String TAG = "LiveRender";

    private Context context;
    private GLSurfaceView glSurfaceView;
    private int bgResId;
    private String bgFilePath;
    private Bitmap bgBitmap;
    private int width;
    private int height;
    /**
     * Vertical offset computed in onSurfaceChanged that centres the scaled video on the surface.
     */
    private int y;
    /**
     * Height divided by width, because onSurfaceChanged computes height as width times this value.
     */
    private double aspectRatio;//视频比例

    /**
     * True from construction until the first render request, so LiveVideoStatus is posted only
     * once.
     */
    private boolean isFirst = false;
    /**
     * Only takes effect at the next onSurfaceChanged.
     */
    public void setAspectRatio(double aspectRatio){
        this.aspectRatio = aspectRatio;
    }

    public void setBgResId(int resId){
        bgResId = resId;
        // Each post carries all three current background values; setBgFilePath posts nothing, so
        // set the path first for it to be included.
        SetVideoBg bg = new SetVideoBg();
        bg.setResId(bgResId);
        bg.setFilePath(bgFilePath);
        bg.setBm(bgBitmap);
        EventBus.getDefault().post(bg);
    }

    public void setBgFilePath(String filePath){
        this.bgFilePath = filePath;
    }
    public LiveRender2(Context context) {
    	 this.context = context;
    	 isFirst = true;
    	 // This registration stays in place until onDestroy unregisters it.
    	 EventBus.getDefault().register(this);
    }
    public void setGlSurfaceView(GLSurfaceView glSurfaceView){
        this.glSurfaceView = glSurfaceView;
    }
    public void setBgBitmap(Bitmap bitmap){
        bgBitmap = bitmap;

        SetVideoBg bg = new SetVideoBg();
        bg.setResId(bgResId);
        bg.setFilePath(bgFilePath);
        bg.setBm(bitmap);
        EventBus.getDefault().post(bg);
    }

    /**
     * 刷新视屏
     */
    public void onDrawRender() {
    	// After onDestroy the view reference is null, so later frame events do nothing.
    	if(glSurfaceView!=null)
    	{
        	if(isFirst)
        	{
        		 isFirst = false;
        		 LiveVideoStatus vs= new LiveVideoStatus();
        		 vs.setStatus(true);
        		 EventBus.getDefault().post(vs);
        	}
            glSurfaceView.requestRender();
        } 
    	
    }
      

    
    @Override
	public void onDrawFrame(GL10 gl) {
        // Uses the rectangle from onSurfaceChanged, with x fixed at 0.
        AVDecoder.getInstance().Draw(0,y,width, height);
    }

    @Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d(TAG, "onSurfaceChanged");
        /*根据比例调整*/
        this.width = width;
        // A ratio of zero or less, including the default, fills the surface height.
        if (aspectRatio <= 0) {

            this.height = height;
        } else {
            // For example, width 1080 and ratio 1.777 give a height of 1919.
            this.height = (int) (this.width * aspectRatio);
        }
        // With a 1600 px surface and a 1919 px video, y is -159, so the overflow is cropped
        // roughly equally at top and bottom; a shorter video gives a positive y and bands above
        // and below.
        y = -(this.height - height) / 2;
        AVDecoder.getInstance().ChangedGl(0,y, this.width, this.height, (char) 0);
    }

    @Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(TAG, "onSurfaceCreated");
        // GLSurfaceView calls this before onSurfaceChanged, so the first init uses a zero
        // rectangle or the previous size. A result of 0 is treated as success, and the background
        // is then posted again for the new GL context.
        if (0 == AVDecoder.getInstance().InitGl(0,y,width, height)) {
            SetVideoBg bg = new SetVideoBg();
            bg.setResId(bgResId);
            bg.setFilePath(bgFilePath);
            bg.setBm(bgBitmap);
            EventBus.getDefault().post(bg);
        }else {
            Log.e(TAG,"onSurfaceCreated 初始化OpenGl失败");
        }
    }

    public void onDestroy(){
    	EventBus.getDefault().unregister(this);
    	glSurfaceView = null;
    }
    /**
     * With the BACKGROUND thread mode, this runs off the main thread, and requestRender may be
     * called from there.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPlayRgbVideo(PlayRgbVideo rgb){
        Log.d(TAG, "onPlayRgbVideo: "+rgb);
        onDrawRender();
    }
}
