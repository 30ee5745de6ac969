/*
 * When the surface is created, passes it to native code with the buffer fixed at 480 by 480
 * pixels, whatever the view's size.
 */
package com.fenberix.yaya.view.widget.anipng;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.View;

class SurfaceReadyCallback implements SurfaceHolder.Callback
{
	final BigGiftView view;
	
    SurfaceReadyCallback( BigGiftView view )
    {
    	this.view = view;
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        surfaceHolder.setFixedSize(480, 480);
        PlayAnipng.setNativeSurface(surfaceHolder.getSurface(), 480, 480, 1);
        
        // Only on the first creation after setupSurface: the view is shown briefly, then left GONE
        // until a play makes it visible again.
        if ( view.ready )
        {
            view.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            view.ready = false;
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }
}
