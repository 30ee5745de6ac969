/*
 * Plays 44.1 kHz stereo 16-bit PCM through a streaming AudioTrack that the constructor creates and
 * starts, so each writeAudio call feeds it directly. Frames are dropped while the static paused
 * flag or the instance's interrupted flag is set. Telephony and audio-state events from EventBus
 * set and clear interrupted. The track joins the capture session when AudioCaptureThread has an
 * echo canceler, so capture can cancel what is played here. release unregisters from the bus and
 * drops the track, after which writes do nothing.
 */
package com.fenberix.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.event.AudioStateRestartEvent;
import com.fenberix.live.sdk.event.AudioStateStopEvent;
import com.fenberix.live.sdk.event.TelephonyStateEvent;
import com.fenberix.yaya.constant.CallState;

import de.greenrobot.event.EventBus;

/**
 * aac音频解码后播放
 */
public class AudioAacPlaybackService{

    /**
     * Static, so one pause applies to every instance; the constructor clears it.
     */
    public static boolean paused = false;
    /**
     * 音频文件的采样率
     */
    private final int sampleRate = 44100;
    /**
     * 音频文件的声道数
     */
    private final int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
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
     * 是否被打断/中断
     */
    private boolean interrupted = false;
    
    public AudioAacPlaybackService() {
        // Each name prefix selects the handler methods below that start with it and end in Async.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onTelephonyStateEvent");
            EventBus.getDefault().register(this, "onAudioStateStopEvent");
            EventBus.getDefault().register(this, "onAudioStateRestartEvent");
        }
        paused = false;
        initTrack();
    }
    
    private void initTrack() {
    	Logger.debug("AudioAacPlaybackService", "当前播放码率："+sampleRate);
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // A failed size query is only logged; the track is still built with the error value.
        if (minBufferSize == AudioTrack.ERROR_BAD_VALUE) {
            Logger.debug("AudioAacPlaybackService", "AudioTrack获取缓存失败");
        }
        
        // Passing the capture session id puts this output on the same session as the echo
        // canceler; without a canceler a new session is used.
        if (isSdkAtLeast16() && AudioCaptureThread.echoCanceler != null) {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                                    channelConfig, audioFormat, minBufferSize,
                                    AudioTrack.MODE_STREAM, AudioCaptureThread.audioSessionId);
        } else {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                                    channelConfig, audioFormat, minBufferSize,
                                    AudioTrack.MODE_STREAM);
        }
        // Started at once so streamed writes play as soon as they arrive.
        audioTrack.play();
    }
    
    private boolean isSdkAtLeast16() {
        return Build.VERSION.SDK_INT >= 16;
    }
    
    
    
    /**
     * 播放数据
     *
     * @param frameSize    音频帧的大小
     * @param voiceFrame 音频帧的数据
     */
    public void writeAudio( int frameSize, byte[] voiceFrame){
        //判断是否被打断 或者 暂停
        if (interrupted || paused) {
            // Frames that arrive while paused or interrupted are discarded, not queued.
            Logger.debug("AudioAacPlaybackService", "is pause play or has other audio play.");
            return;
        }
        try {
			if (null != voiceFrame) {
				if (null != audioTrack) {
					// In stream mode this write blocks until the data is queued; any exception is
					// swallowed, so a failed frame is simply lost.
					audioTrack.write(voiceFrame, 0, voiceFrame.length);
				}
			} else {
				Logger.debug("AudioAacPlaybackService", "lose play");
				return;
			}
        } catch (Exception e) {
           
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        try {
            if (audioTrack != null) {
                audioTrack.stop();
            }
        } catch (Exception e) {
            
        }

    }

    /**
     * 释放
     */
    public void release() {
    	
        EventBus.getDefault().unregister(this);
        
        try {
            if (audioTrack != null) {
                audioTrack.release();
                stop();
            }
        } catch (Exception e) {
            
        }
        // Nulled so later writeAudio and stop calls skip the track.
        audioTrack = null;

    }

    public void onTelephonyStateEventAsync(TelephonyStateEvent event) {
        Logger.debug("AudioAacPlaybackService", "onTelephonyStateEventAsync : " + event);
        // Only RINGOFF resumes playback; any other call state interrupts it.
        if (event.getTelephonyStateEnum() == CallState.RINGOFF) {
            interrupted = false;
        } else {
            interrupted = true;
        }
    }

    public void onAudioStateStopEventAsync(AudioStateStopEvent event) {
        Logger.debug("AudioAacPlaybackService", "onAudioStateStopEventAsync : " + event);
        // Stop and restart events toggle the same flag as telephony events, so whichever arrives
        // last wins.
        interrupted = true;
    }

    public void onAudioStateRestartEventAsync(AudioStateRestartEvent event) {
        Logger.debug("AudioAacPlaybackService", "onAudioStateRestartEventAsync : " + event);
        interrupted = false;
    }

}
