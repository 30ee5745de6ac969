package com.fenberix.yaya.view.widget.anipng;

import android.view.Surface;

public class PlayAnipng {

    /**
     * Blocks until the animation finishes; a return of 0 makes PlayTask delete the unpacked
     * folder.
     */
    public static native int goAni(String scriptAssetPath, String jsonFileName);
    
    /**
     * set the surface
     * @param surface
     * @param width
     * @param height
     * @param top
     */
    public static native void setNativeSurface(Surface surface, int width, int height, int top);
}
