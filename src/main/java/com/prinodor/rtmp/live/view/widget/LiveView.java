/*
 * Hosts a LiveRender in a GLSurfaceView set up for OpenGL ES 2.0 with render-on-demand, and
 * forwards listener, aspect ratio and background settings to it. onDestroy must be called to
 * release the renderer's GL state and event subscriptions.
 */
package com.prinodor.rtmp.live.view.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class LiveView extends GLSurfaceView implements SurfaceHolder.Callback{
	
	private LiveRender liveRender;
	
	public LiveView(Context context) {
		super(context);
		init(context);
	}

	public LiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		// Skipped in layout previews, which leaves liveRender null; most setters below check for
		// that.
		if (!isInEditMode()) {
			liveRender = new LiveRender(context);
			liveRender.setGlSurfaceView(this);
			// Must come before setRenderer, which starts the GL thread with this version.
			this.setEGLContextClientVersion(2);//设置版本2.0
			this.setRenderer(liveRender);
			this.getHolder().setFormat(PixelFormat.RGB_565);
			// Set after setRenderer because the mode is applied to the GL thread it creates;
			// frames then draw only on requestRender.
			this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);//绘制模式
		}
	}
	
	/**
	* 回调监听
	* @param onLiveVideoListener
	*/
	public void setOnLiveVideoListener(OnLiveVideoListener onLiveVideoListener) {
		liveRender.setOnLiveVideoListener(onLiveVideoListener);
	}
	
	/***
	* 设置视频宽高比
	* @param aspectRatio		视频总比  ：高度/宽度  */
	public void setAspectRatio(double aspectRatio) {
		if(liveRender != null){
			liveRender.setAspectRatio(aspectRatio);
		}
	}
	
	/** 设置视频上的背景图 **/
	public void setBgResId(int bgResId) {
		if(liveRender != null){
			liveRender.setBgResId(bgResId);
		}
	}

	/** 设置视频上的背景图片路径 **/
	public void setBgFilePath(String bgFilePath) {
		if(liveRender != null){
			liveRender.setBgFilePath(bgFilePath);
		}
	}
	
	public void onDestroy(){
		if(liveRender != null){
			liveRender.onDestroy();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		super.surfaceChanged(holder, format, w, h);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
	}

}
