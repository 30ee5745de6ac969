/*
 * Renders live video through the native AVDecoder, which does the GL drawing itself. PlayRgbVideo
 * events request a redraw, and the first ones also report the video size to the listener.
 * SetVideoBg events turn a background bitmap into bytes for the decoder and then redraw. The
 * surface size and the height-to-width aspect ratio set the drawing rectangle, with the video
 * centred vertically. Drawing and render requests happen only after GL initialises in
 * onSurfaceCreated, and onDestroy frees the native GL state and unregisters from both event buses.
 */
package com.prinodor.rtmp.live.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import com.fenberix.sdk.actual.logic.codec.AVDecoder;
import com.fenberix.sdk.actual.logic.codec.PlayRgbVideo;
import com.fenberix.sdk.actual.logic.codec.SetVideoBg;
import com.prinodor.rtmp.live.util.BMPUtils;
import com.prinodor.rtmp.live.util.BitMapUtils;
import android.util.Log;
import com.fenberix.live.sdk.lib.utils.StringUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRender implements GLSurfaceView.Renderer {
	private static final String TAG = "LiveRender";
	/** 上下文  **/
	private Context context;
	private GLSurfaceView glSurfaceView;
	private OnLiveVideoListener onLiveVideoListener;
	/** 是否已初始化opengl ***/
	private boolean isInitGL = false;
	/** 是否第一次绘制屏幕 **/
	private boolean isFirst;
	/** y-偏移 **/
	private int y;
	/** 宽 **/
	private int width;
	/** 高 **/
	private int height;
	/** 宽高比 **/ 
	private double aspectRatio;
	/** 视频背景图 **/
	private int bgResId;
	private String bgFilePath;
	private Bitmap bgBitmap;
	
	/**
	 * Registers on both EventBuses here, so onDestroy must be called or this renderer stays subscribed.
	 */
	public LiveRender(Context context) {
		this.context = context;
		isFirst = true;
		EventBus.getDefault().register(this);//注册事件
		// AVDecoder posts PlayRgbVideo on the de.greenrobot bus
		de.greenrobot.event.EventBus.getDefault().register(this, "onPlayRgbVideo");
	}

	public void setOnLiveVideoListener(OnLiveVideoListener onLiveVideoListener) {
		this.onLiveVideoListener = onLiveVideoListener;
	}

	public void setAspectRatio(double aspectRatio) {
		this.aspectRatio = aspectRatio;
	}
	
	public void setBgResId(int bgResId) {
		this.bgResId = bgResId;
	}

	public void setBgFilePath(String bgFilePath) {
		this.bgFilePath = bgFilePath;
	}

	public void setBgBitmap(Bitmap bgBitmap) {
		this.bgBitmap = bgBitmap;
		// The posted event also carries the current resource id and file path, so set those before
		// the bitmap.
		SetVideoBg setVideoBg = new SetVideoBg();
		setVideoBg.setResId(bgResId);
		setVideoBg.setFilePath(bgFilePath);
		setVideoBg.setBm(bgBitmap);
		EventBus.getDefault().post(setVideoBg);
	}

	public void setGlSurfaceView(GLSurfaceView glSurfaceView) {
		this.glSurfaceView = glSurfaceView;
	}

	/** 绘制数据 **/
	public void onDrawRender() {
		if(isInitGL && glSurfaceView!=null){
			// isFirst turns false only on the first render request after GL is ready, which ends
			// the video-size callbacks.
			if(isFirst){
				isFirst = false;
			}
			// The view renders only when dirty, so this call is what makes a new frame appear.
			glSurfaceView.requestRender();
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if(isInitGL){
			AVDecoder.getInstance().Draw(0, y, width, height);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		 Log.d(TAG, "onSurfaceChanged");
		 width = w;
		 // With no aspect ratio the full surface height is used and y is 0.
		 if(aspectRatio <= 0){
			 height = h;
		 }else{
			 // For example, a 1080x1920 surface with ratio 0.5625 gives height 607 and y = -(607 -
			 // 1920) / 2 = 656, which centres the video.
			 height = (int)(width*aspectRatio);
		 }
		 y = -(height - h)/2;
		 if(isInitGL){
			 AVDecoder.getInstance().ChangedGl(0, y, width, height, '\0');
		 }
		 //重新复制背景图
		 SetVideoBg setVideoBg = new SetVideoBg();
		 setVideoBg.setResId(bgResId);
		 setVideoBg.setFilePath(bgFilePath);
		 // This event has no bitmap, so the handler falls back to the file path or the resource
		 // id.
		 EventBus.getDefault().post(setVideoBg);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.d(TAG, "onSurfaceCreated");
		// GLSurfaceView calls this before onSurfaceChanged, so on first creation y, width and
		// height are still 0; a result of 0 counts as success.
		int result = AVDecoder.getInstance().InitGl(0, y, width, height);
		if(result == 0){
			isInitGL = true;
			//复制背景图
			SetVideoBg setVideoBg = new SetVideoBg();
			setVideoBg.setResId(bgResId);
			setVideoBg.setFilePath(bgFilePath);
			setVideoBg.setBm(bgBitmap);
			EventBus.getDefault().post(setVideoBg);
		}else{
			isInitGL = false;
			Log.e(TAG, "onSurfaceCreated 初始化OpenGl失败");
		}
	}
	
	public void onDestroy(){
		AVDecoder.getInstance().OnDestroyGl();
		isInitGL = false;
		EventBus.getDefault().unregister(this);//取消订阅事件
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		glSurfaceView = null;
	}
	
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onPlayRgbVideo(PlayRgbVideo playRgbVideo) {
		// Runs for every frame until the first render request after GL init, so the listener may
		// receive the size more than once.
		if(isFirst && onLiveVideoListener != null){
			onLiveVideoListener.onVideoInfo(playRgbVideo.getWidth(), playRgbVideo.getHeight());
		}
		onDrawRender();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSetVideoBg(SetVideoBg setVideoBg) {
		try{
			Bitmap bmp = null;
			if(setVideoBg.getBm()!=null){
				bmp = setVideoBg.getBm();
			}
			// A file path in the event replaces an event bitmap; if decoding the file fails, the
			// later fallbacks apply.
			if(StringUtils.isNotEmpty(setVideoBg.getFilePath())){
				bmp = BitmapFactory.decodeFile(setVideoBg.getFilePath());
			}
			if(bmp == null && setVideoBg.getResId()>0){
				bmp = BitmapFactory.decodeResource(context.getResources(), setVideoBg.getResId());
			}
			if(bmp == null && StringUtils.isNotEmpty(bgFilePath)){
				bmp = BitmapFactory.decodeFile(bgFilePath);
			}
			if(bmp == null && bgResId>0){
				// Only this last fallback is scaled, to 640x480.
				bmp = BitMapUtils.zoomBitmap(BitmapFactory.decodeResource(context.getResources(), bgResId), 640, 480);
			}
			if(bmp != null){
				byte[] argb = BMPUtils.BitmapToBmp32Dytes(bmp);
				// A redraw is requested only when the decoder accepts the bitmap bytes and returns
				// 0.
				if(argb != null && argb.length>0
						&& AVDecoder.getInstance().Rgb2Yuv420(argb,bmp.getWidth(), bmp.getHeight())==0){
					onDrawRender();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}catch(Error e){
			e.printStackTrace();
		}
	}

}
