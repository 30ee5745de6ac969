/*
 * Shows a gift animation drawn by native code on a translucent SurfaceView. play makes the view
 * visible and starts a PlayTask thread. That thread waits until playing is false, runs goAni on
 * the unpacked folder, and posts messages to handler. PlayHandler then calls the PlayCallback and
 * hides the view. setupSurface registers SurfaceReadyCallback, which passes the surface to native
 * code once it exists. The package-private fields are shared with these helper classes.
 */
package com.fenberix.yaya.view.widget.anipng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenberix.live.sdk.lib.utils.TelephonyUtil;

public class BigGiftView extends SurfaceView implements SurfaceHolder.Callback{
	
	private final String tag = "BigGiftView";
	
	
	
	static{
		try{
			System.loadLibrary("anipng");
		}catch(Exception e){
			e.printStackTrace();
			
		}
	}
	PlayCallback playCallback = null;
	public BigGiftView(Context context) {
		super(context);
		if (!isInEditMode()) {
			holder = getHolder();
			holder.addCallback(this);
			setupSurface(context);
		}
	}

	public BigGiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		holder = getHolder();
		holder.addCallback(this);
		if (!isInEditMode()) {
			setupSurface(context);
		}
	}
	/**
	 * 设置播放回调
	 * @param playCallback
	 */
	public void setPlayCallback(PlayCallback playCallback){
		this.playCallback = playCallback;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing is handled by native code, do not call super here.
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}
	
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }	
    @Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
    private SurfaceHolder holder = null;
	boolean ready = false;

    private void setupSurface(Context context) {
        // SurfaceReadyCallback reads this flag: it hides the view on the first surface creation
        // and then clears it.
        ready = true;
        if(!TelephonyUtil.isSpecialModel()){
        	setZOrderOnTop(true);
        }
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(new SurfaceReadyCallback(this));
    }
    float alpha = 0f;

 
    
    public void play(String zipPath){
    	setVisibility(VISIBLE);
    	new Thread(new PlayTask(this, zipPath)).start();
    }
    /**
     * Set by PlayTask's thread and cleared on the handler's thread, so it is volatile.
     */
    volatile boolean playing = false;
    Handler handler = new PlayHandler(this);
    
}
