/*
 * Plays 8 kHz mono 16-bit PCM decoded from AMR. decodeAmr hands encoded frames to a CodecService,
 * which calls back onFinishCodec with PCM. That PCM is either written straight to the streaming
 * AudioTrack or, when the service was built with cacheAndWrite, pushed into a PcmBuffer. While
 * proximityListening is on and speaker mode is off, a proximity sensor listener rebuilds the track
 * on a different stream when something comes near or moves away. The static inCall flag, driven by
 * telephony events, silences writes for all instances during a call.
 */
package com.fenberix.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.codec.buffer.PcmBuffer;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.event.TelephonyStateEvent;
import com.fenberix.yaya.constant.CallState;
import com.fenberix.yaya.media.codec.CodecListener;
import com.fenberix.yaya.media.codec.CodecService;

import de.greenrobot.event.EventBus;

public class AudioPlaybackService2 implements SensorEventListener, AudioManager.OnAudioFocusChangeListener, CodecListener{

    /**
     * Stream used when not in speaker mode and nothing is near the proximity sensor.
     */
    public static int streamType = AudioManager.STREAM_MUSIC;

    public static boolean proximityListening = false;
    public static boolean isSpeakerMode = false;

    /**
     * 音频文件的采样率
     */
    private final int sampleRate = 8000;
    /**
     * 音频文件的声道数
     */
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * 音频数据格式
     */
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 播放的时候的最小缓冲数据
     */
    private int minBufferSize;
    /**
     * 播放的对象
     */
    private AudioTrack audioTrack;
    /**
     * 传感器
     */
    private SensorManager sensorManager;

    /**
     * 是否被打断/中断
     */
    public static boolean inCall = false;

    /**
     * 对AMR格式的录音进行解码的服务类对象
     */
    private CodecService codecService;

    public AudioPlaybackService2(Context context, boolean cacheAndWrite) {
        // Unregistering first keeps a repeat registration from doubling the handler.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this, "onTelephonyStateEvent");
        codecService = new CodecService(this, 2);
        initAudioTrack();
        if (context != null && sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // The sensor listener stays registered until release.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
        }
        if(cacheAndWrite){
            // The pcmBuffer field initializer runs before this constructor body even though it is
            // declared lower in the class, so this assignment is kept.
            pcmBuffer = new PcmBuffer(100, 8, this);
        }
    }

    private void initAudioTrack() {
        inCall = false;
        Logger.debug("AudioPlaybackService", "当前播放码率："+sampleRate);
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (minBufferSize == AudioTrack.ERROR_BAD_VALUE) {
            Logger.debug("AudioPlaybackService", "AudioTrack获取缓存失败");
        }

        if (isSdkAtLeast16() && AudioCaptureThread.echoCanceler != null) {
            // Stream 0 is STREAM_VOICE_CALL, which speaker mode uses here; the track buffer is
            // four times the minimum.
            audioTrack = new AudioTrack(!isSpeakerMode ? streamType : 0, sampleRate,
				    channelConfig, audioFormat, minBufferSize*4,
					AudioTrack.MODE_STREAM, AudioCaptureThread.audioSessionId);
        } else {
            audioTrack = new AudioTrack(!isSpeakerMode ? streamType : 0, sampleRate,
                    channelConfig, audioFormat, minBufferSize*4,
                    AudioTrack.MODE_STREAM);
        }
        audioTrack.play();
    }

    private boolean isSdkAtLeast16() {
    	return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * 播放数据
     *
     * @param audiodata  音频帧的数据
     */
    public void writeAudio(byte[] audiodata, long iVoicePlay) {
        try {
            //判断是否被打断 或者 暂停
            if (inCall || audioTrack == null || audiodata == null) {
                return;
            }
            // Records the caller's frame index in a shared static before playing.
            LiveConstants.iVoicePlay = iVoicePlay;
            // Exceptions and Errors from the write are swallowed, so a bad frame is dropped.
            audioTrack.write(audiodata, 0, audiodata.length);
        } catch (Exception e) {

        } catch (Error e) {

        }
    }

    public void decodeAmr(byte[] data, long frameIndex){
        codecService.decodeAMR(data, frameIndex);
    }


    /**
     * 停止播放
     */
    public void stopPlayback() {
        try {
            audioTrack.stop();
        } catch (Exception e) {

        }
    }

    /**
     * 释放
     */
    public void release() {
        // Teardown order: event and sensor callbacks stop first, then the PCM cache and decoder,
        // and only then the track they feed.
        EventBus.getDefault().unregister(this);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        try {
            if(pcmBuffer != null){
                pcmBuffer.clear();
            }
        }catch (Exception e) {

        }
        try {
            codecService.release();
        } catch (Exception e) {

        }
        try {
            stopPlayback();
            audioTrack.release();
        } catch (Exception e) {

        }
        audioTrack = null;
        // Reset because inCall is static and would otherwise silence the next instance.
        inCall = false;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        /**距离传感器**/
        if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
            return;
        }
        if (isSpeakerMode || !proximityListening) {
            return;
        }
        // A reading at or beyond the sensor's maximum range means nothing is near, so the track
        // moves back to streamType; a closer reading moves it to stream 0.
        if (event.values[0] >= event.sensor.getMaximumRange()) {
            try {
                stopPlayback();
                audioTrack.release();
            } catch (Exception e) {

            }
            audioTrack = null;
            // The rebuilt track gets no session id, so it is not tied to the capture echo canceler
            // even if the first track was.
            audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, minBufferSize*4, AudioTrack.MODE_STREAM);
            audioTrack.play();
        } else {
            try {
                stopPlayback();
                audioTrack.release();
            } catch (Exception e) {

            }
            audioTrack = null;
            audioTrack = new AudioTrack(0, sampleRate, channelConfig, audioFormat, minBufferSize*4, AudioTrack.MODE_STREAM);
            audioTrack.play();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }

    public void onTelephonyStateEventAsync(TelephonyStateEvent event) {
        // Only RINGOFF clears the flag; any other call state sets it.
        if (event.getTelephonyStateEnum() == CallState.RINGOFF) {
            inCall = false;
        } else {
            inCall = true;
        }
    }


    /**
     * 录音或播放解码数据缓存队列
     */
    private PcmBuffer pcmBuffer = null;
    @Override
    public void onFinishCodec(byte[] pcmData, long frameIndex) {
        if(pcmData == null){
            return;
        }
        // Without a cache, each decoded frame is written at once and its frame index is passed
        // through.
        if(pcmBuffer == null){
            writeAudio(pcmData, frameIndex);
        }else{
            pcmBuffer.push(pcmData, frameIndex);
        }
    }

}
