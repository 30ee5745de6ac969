/*
 * Throttles camera preview frames before passing them to LiveService1 for upload. Every frame is
 * stored on the CameraView. A frame is sent only when orientationFlag is set and enough time has
 * passed since the last sent frame. The packet carries the preview size, frame rate, a timestamp
 * relative to LiveService1.startLiveTime and the camera facing. Any exception is printed and that
 * frame is dropped.
 */
package com.fenberix.yaya.ui.room.live;

import android.hardware.Camera;

import com.fenberix.live.sdk.LiveService1;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.UploadVideoData;

class CameraPreviewCallback implements Camera.PreviewCallback {
    final CameraView cameraView;

    CameraPreviewCallback(CameraView cameraView) {
        this.cameraView = cameraView;
    }

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            cameraView.previewData = data;                                // 最新数据

            long now = System.currentTimeMillis();
            // Subtracting the last send's cost keeps the send rate near the target. For example,
            // if frameInterval is 100 and the previous send took 20 ms, a frame 80 ms after the
            // last sent one qualifies.
            if (now - cameraView.lastPreviewTime >= CameraView.frameInterval - cameraView.frameCostMillis && cameraView.orientationFlag) {
                cameraView.lastPreviewTime = now;
                int width = camera.getParameters().getPreviewSize().width;      // 预览图像的宽
                int height = camera.getParameters().getPreviewSize().height;    // 预览图像的高
                UploadVideoData uploadVideoData = new UploadVideoData();
                uploadVideoData.data = data;
                uploadVideoData.width = width;
                uploadVideoData.height = height;
                uploadVideoData.frameRate = CameraView.frameRate;
                // Milliseconds since the live stream started, cast to int. This fits for about 24
                // days of streaming.
                uploadVideoData.timestamp = (int) (System.currentTimeMillis() - LiveService1.startLiveTime);
                uploadVideoData.currentCameraId = cameraView.cameraFacing;
                LiveService1.getInstance().onUploadVideoDataBackgroundThread(uploadVideoData);
                cameraView.frameCostMillis = System.currentTimeMillis() - now;                   // 记录本帧处理耗时
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
