/*
 * A SurfaceView that owns an android.hardware.Camera for live video capture. When the surface is
 * created it opens a camera, picks a preview size, binds the surface, then applies format,
 * orientation and focus parameters and starts the preview. If setParameters fails, it retries with
 * a reduced parameter set. Destroying the surface stops and releases the camera. Preview frames go
 * to a CameraPreviewCallback and focus results to a CameraAutoFocusCallback, each given this view.
 * The frame rate is a static setting shared by every instance.
 */
package com.fenberix.yaya.ui.room.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenberix.yaya.R;

import java.util.List;

/**
 * 摄像头视频采集的View，封装Camera的相关操作
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

	static String TAG = "CameraView";

	static int frameRate = 12;// 视频帧频率
	/**
	 * Milliseconds per frame, from integer division: 12 fps gives 1000 / 12 = 83.
	 */
	static long frameInterval = 1000 / frameRate;

	private SurfaceHolder holder = null;
	private Camera camera = null;

	private int previewWidth = 640;
	private int previewHeight = 480;

	long lastPreviewTime = 0;

	private boolean previewing = false;// 是否已经开启预览
	private boolean cameraReady = false;// 摄像头已经准备就绪

	/**
	 * Starts at 0, which is CAMERA_FACING_BACK. openCamera reads it to pick a camera and
	 * afterwards holds the opposite of the facing that was opened.
	 */
	int cameraFacing = 0;
	boolean orientationFlag = false;
	byte[] previewData = null;
	long frameCostMillis = 0;
	
	private Context context;

	/**
	 * 设置视频帧频率，最大为30帧，默认为12帧。
	 * 
	 * @param rate
	 */
	public static void setFrameRate(int rate) {
		// Out-of-range rates, including 0 and negatives, are ignored, which keeps the division
		// safe. For example, 25 gives 1000 / 25 = 40 ms. Because the fields are static, the change
		// applies to every CameraView.
		if (rate > 0 && rate <= 30) {
			frameRate = rate;
			frameInterval = 1000 / frameRate;
		}
	}

	/**
	 * 返回视频帧频率。
	 */
	public static int getFrameRate() {
		return frameRate;
	}

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initHolder();
	}

	public CameraView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initHolder();
	}

	void initHolder() {
		holder = getHolder();
		holder.addCallback(this);
		// Older platform versions require the push-buffer type for camera preview surfaces. Newer
		// versions ignore this call and set the type themselves.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		Log.v(TAG, "surfaceDestroyed");
		// The preview callback is cleared before stopping and releasing, so no frame callback
		// arrives for a released camera.
		cameraReady = false;
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		holder = null;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@SuppressLint("NewApi")
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		// openCamera can leave camera null. In that case setPreviewDisplay throws, the catch
		// handles it, and configureAndStart does nothing because camera is null.
		openCamera();
		try {
			choosePreviewSize();

			holder.setFixedSize(previewWidth, previewHeight);
			Log.v(TAG, "SurfaceHolder.Callback：surface Created");
			camera.setPreviewDisplay(holder);
		} catch (Exception ex) {
			if (null != camera) {
				camera.release();
				camera = null;
			}
		}

		configureAndStart();
	}

	/**
	 * 打开摄像头
	 */

	private void openCamera() {

		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();

		// The loop always breaks on its first pass, so only the info for index 0 is read. With one
		// camera, that camera is opened and cameraFacing becomes the opposite of its facing. With
		// several, the facing constants are used as camera ids: a current value of front opens id
		// 0, anything else opens id 1. cameraFacing keeps its value, so the initial 0 opens id 1
		// each time.
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (numberOfCameras == 1) {// 如果只有一个摄像头
				try {
					camera = Camera.open(i);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
				} else {
					cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
				}
				break;
			} else {// 多个摄像头
				if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					try {
						camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
						cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
					} catch (RuntimeException e) {
						// Only the multi-camera branch shows the error dialog. With a single
						// camera, a failed open is only logged and camera stays null.
						showCameraError();
						e.printStackTrace();
					}
				} else {
					try {
						camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
						cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
					} catch (RuntimeException e) {
						showCameraError();
						e.printStackTrace();
					}
				}
				break;
			}
		}
	}

	/**
	 * 开始预览摄像头的视频数据
	 */
	public void startPreview() {
		if (null != camera) {

			// frameCostMillis starts again at zero with every new preview.
			camera.setPreviewCallback(new CameraPreviewCallback(this));
			frameCostMillis = 0;
			camera.startPreview();
			// Focus is requested right after startPreview, because autoFocus is only valid while a
			// preview is running.
			autoFocus();
			cameraReady = true;// 摄像头已经准备就绪
			previewing = true;
		}
	}

	private void configureAndStart() {
		if (null != camera) {
			// The preview is stopped first, because the preview size may only be changed while no
			// preview is running.
			camera.stopPreview();

			cameraReady = false;
			try {
				applyParameters();
			} catch (Exception ex) {
				ex.printStackTrace();
				Log.e(TAG, "error : " + ex.getMessage());
				// Only a message containing "setParameters failed" triggers the fallback. Any
				// other error leaves the preview stopped and cameraReady false.
				if (ex.getMessage() != null && ex.getMessage().contains("setParameters failed")) {
					Log.i(TAG, "start : startCameraNoFrameRate()");
					applyLegacyParameters();
				}
			}
		}
	}

	/**
	 * 应用设置参数。
	 * 
	 * @throws Exception
	 */
	private void applyParameters() throws Exception {
		Camera.Parameters param = camera.getParameters();

		param.setPictureFormat(PixelFormat.JPEG);
		param.setPreviewFormat(ImageFormat.NV21);
		param.setPreviewSize(previewWidth, previewHeight);

		// Any orientation other than landscape, including undefined, is treated as portrait and
		// rotates the display 90 degrees. The one exception is the named model, where the back
		// value of cameraFacing selects 270.
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			param.set("orientation", "portrait");
			if (android.os.Build.MODEL != null 
					&& "V9180".equals(android.os.Build.MODEL)) {
				if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					camera.setDisplayOrientation(270);
				} else {
					camera.setDisplayOrientation(90);
				}
			} else { // 其他机型设置图像旋转90度
				camera.setDisplayOrientation(90);
			}
		} else {
			param.set("orientation", "landscape");
			camera.setDisplayOrientation(0);
		}

		// 设置自动对焦模式
		List<String> modes = param.getSupportedFocusModes();

		// Focus modes are tried in this order: continuous picture, continuous video, then auto. If
		// none is listed, the device default stays.
		if (modes != null && modes.size() > 0) {
			if (modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				param.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			} else if (modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				param.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			} else if (modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO)) {
				param.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO);
			}
		}

		camera.setParameters(param);
		startPreview();
	}

	/**
	 * 设置参数失败时，以兼容方式重新设置摄像头参数。
	 */
	private void applyLegacyParameters() {
		try {
			Camera.Parameters param = camera.getParameters();
			param.setPictureFormat(PixelFormat.JPEG);
			param.setPreviewFormat(ImageFormat.NV21);
			param.setPreviewSize(previewWidth, previewHeight);

			// Build.VERSION.SDK is the API level as a string. From level 8, only the display
			// orientation is set, whatever the screen orientation. Older levels put "orientation"
			// and "rotation" keys into the parameters instead.
			if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
				if (android.os.Build.MODEL != null 
						&& "V9180".equals(android.os.Build.MODEL)) {
					if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
						camera.setDisplayOrientation(270);
					} else {
						camera.setDisplayOrientation(90);
					}
				} else { // 其他机型设置图像旋转90度
					camera.setDisplayOrientation(90);
				}
			} else {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					param.set("orientation", "portrait");

					if (android.os.Build.MODEL != null 
							&& "V9180".equals(android.os.Build.MODEL)) {
						if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
							param.set("rotation", 270);
						} else {
							param.set("rotation", 90);
						}
					} else { // 其他机型设置图像旋转90度
						param.set("rotation", 90);
					}
				}

				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					param.set("orientation", "landscape");
					param.set("rotation", 90);
				}
			}

			// 设置自动对焦模式
			List<String> modes = param.getSupportedFocusModes();

			if (modes != null && modes.size() > 0) {
				if (modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					param.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

				} else if (modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					param.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

				} else if (modes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO)) {
					param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

				}
			}

			camera.setParameters(param);
			// configureAndStart stopped the preview, so it is started again here.
			startPreview();

		} catch (Exception ex) {
			ex.printStackTrace();
			Log.e(TAG, "error : startCameraNoFrameRate" + ex.getMessage());
		}

	}

	/**
	 * 自动对焦
	 */
	public void autoFocus() {
		if (camera != null) {
			camera.autoFocus(new CameraAutoFocusCallback(this));
		}
	}

	/**
	 * Chooses 640x480 when the camera lists it, and otherwise 320x240 without checking that size
	 * is listed. If the parameter query throws, the previous size is kept.
	 */
	private void choosePreviewSize() {
		try {
			if (camera != null) {
				List<Camera.Size> sizes = camera.getParameters()
						.getSupportedPreviewSizes();
				Boolean isHave = false;
				if (sizes != null && sizes.size() > 0) {
					for (Camera.Size size : sizes) {
						if (size.width == 640 && size.height == 480) {
							isHave = true;
							break;
						}
					}
				}
				if (isHave) {
					previewWidth = 640;
					previewHeight = 480;
				} else {
					previewWidth = 320;
					previewHeight = 240;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// 摄像头异常提示
	private void showCameraError() {
		// Builds a three-line message separated by <br/> and shows it in a StopLiveDialog. The
		// dialog's callback is a CameraErrorListener bound to this view.
		StringBuffer sb = new StringBuffer();
		sb.append(context.getString(R.string.camera_error_comment_01))
		.append("<br/>")
		.append(context.getString(R.string.camera_error_comment_02))
		.append("<br/>")
		.append(context.getString(R.string.camera_error_comment_03));

		StopLiveDialog dialog = new StopLiveDialog(context,context.getString(R.string.reminder),sb.toString(),
				context.getString(R.string.chat_status_ok),
				3,
				new CameraErrorListener(this));
		dialog.show();
	}

}
