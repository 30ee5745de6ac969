/*
 * Plays audio through one shared MediaPlayer that every playAudio overload reuses and release
 * discards. Starting while something is playing stops and resets the player, tells the previous
 * listener that playback ended, then releases it and builds a new one before the new source is
 * set. oldListener tracks callers of the VoicePlayCompletionListener overloads and newListener
 * tracks callers of the VoicePlayListener overload. Each completion handler resets the player and
 * clears its own slot, and stopAudio notifies both slots. Every playAudio call subscribes this
 * object to the default EventBus, and stopAudio unsubscribes it.
 */
package com.fenberix.yaya.media.voice;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.fenberix.live.sdk.event.TelephonyStateEvent;
import com.fenberix.yaya.util.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 语音播放
 */
public class AudioAmrFilePlayService{
    private final String TAG = "AudioAmrFilePlayService";
	private MediaPlayer mMediaPlayer;
	/**
	 * Listener of the current completion-style playback, kept so that a later start or stopAudio
	 * can tell it playback ended. It is null once it has been told.
	 */
	VoicePlayCompletionListener oldListener;
    /**
     * Listener of the current VoicePlayListener playback. stopAudio sends it playStop rather than
     * playCompletion.
     */
    VoicePlayListener newListener;
    
    public AudioAmrFilePlayService() {
    }

    public void playAudio(String audioFilePath, VoicePlayCompletionListener listener){
   	 	// Unregistering first keeps repeated playAudio calls from registering this object with the
   	 	// EventBus twice.
   	 	EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this, "onTelephonyStateEvent");
        Log.d(TAG, "开始播放录音");
        try {
        	if (mMediaPlayer == null) {
            	mMediaPlayer = new MediaPlayer( );
            }
        	
        	// Only a player that is actively playing is swapped out. A player left idle by a
        	// finished or failed playback is reused as is.
        	if( mMediaPlayer.isPlaying() ){
        		mMediaPlayer.stop( );
        		mMediaPlayer.reset( );
				// The previous caller is told before oldListener is overwritten, so it still gets
				// its completion.
				if(oldListener != null){
					oldListener.playCompletion();
				    oldListener = null;
				}
				mMediaPlayer.release( );
            	mMediaPlayer = null;
            	mMediaPlayer = new MediaPlayer( );
        	}
        	oldListener = listener;
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource((new FileInputStream(new File(audioFilePath)).getFD()));
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // On a natural end the player is stopped and reset to idle, so the next playAudio can
            // set a new data source on it without recreating it.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d(TAG, "播放完毕");
                    mp.stop();
                    mp.reset();
					oldListener = null;
                    if(listener != null){
                    	listener.playCompletion();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
			oldListener = null;
			// Resetting returns the player to idle after a failed setDataSource or prepare. The
			// unplayable file is then deleted before the caller is told that playback is over.
			mMediaPlayer.reset();
			FileUtils.deleteRecursively(audioFilePath);
            if(listener != null){
            	listener.playCompletion();
            }
        }
   }
    
    public void playAudio(String filePath, VoicePlayListener listener){
       	 EventBus.getDefault().unregister(this);
         EventBus.getDefault().register(this, "onTelephonyStateEvent");
         Log.d(TAG, "开始播放录音");
         try {
         	if (mMediaPlayer == null) {
             	mMediaPlayer = new MediaPlayer( );
             }
         	
         	if( mMediaPlayer.isPlaying() ){
         		mMediaPlayer.stop( );
         		mMediaPlayer.reset( );
         		// This is the same hand-over as in the other overload, but the previous
         		// VoicePlayListener gets playCompletion here, not playStop.
         		if( newListener != null ){
         			newListener.playCompletion();
         			newListener = null;
         		}
         		mMediaPlayer.release( );
 	        	mMediaPlayer = null;
 	        	mMediaPlayer = new MediaPlayer( );
 	        	
         	}
         	newListener = listener;
             mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
             mMediaPlayer.setDataSource((new FileInputStream(new File(filePath)).getFD()));
             mMediaPlayer.prepare();
             mMediaPlayer.start();
             mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                 @Override
                 public void onCompletion(MediaPlayer mp) {
                     Log.d(TAG, "播放完毕");
                     mp.stop();
                     mp.reset();
                     newListener = null;
                     if(listener != null){
                     	listener.playCompletion();
                     }
                 }
             });
         } catch (IOException e) {
             e.printStackTrace();
             newListener = null;
             mMediaPlayer.reset();
             // Unlike the completion-listener overload, this failure path keeps the file and only
             // reports completion.
             if(listener != null){
            	 listener.playCompletion();
             }
         }
    }

    /**
     * Plays a file and reports started once playback runs, stopped when it ends or is stopped.
     */
    public void playAudio(String filePath, final AudioPlayNotifyListener listener){
        playAudio(filePath, new VoicePlayListener() {
            @Override
            public void playCompletion() {
                listener.stopped();
            }

            @Override
            public void playStop() {
                listener.stopped();
            }
        });
        // started is checked only after playAudio returns, and prepare and start run
        // synchronously. If opening fails, stopped has already been called and isPlaying is false,
        // so the caller gets stopped without started.
        if (isPlaying()) {
            listener.started();
        }
    }

    /**
     * Plays only the asset's byte range, set by its start offset and length. It shares the
     * oldListener slot with the file-path completion overload.
     */
    public void playAudio(AssetFileDescriptor afd,VoicePlayCompletionListener listener){
      	 EventBus.getDefault().unregister(this);
         EventBus.getDefault().register(this, "onTelephonyStateEvent");
         Log.d(TAG, "开始播放录音");
         try {
         	if (mMediaPlayer == null) {
             	mMediaPlayer = new MediaPlayer( );
             }
         	if( mMediaPlayer.isPlaying() ){
         		mMediaPlayer.stop( );
         		mMediaPlayer.reset( );
				if(oldListener != null){
				    oldListener.playCompletion();
					oldListener = null;
				}
				mMediaPlayer.release( );
            	mMediaPlayer = null;
            	mMediaPlayer = new MediaPlayer( );
         	}
         	
         	oldListener = listener;
           
             mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
             mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
             mMediaPlayer.prepare();
             mMediaPlayer.start();
             mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                 @Override
                 public void onCompletion(MediaPlayer mp) {
                     Log.d(TAG, "播放完毕");
                     mp.stop();
                     mp.reset();
					 oldListener = null;
                     if(listener != null){
                    	 listener.playCompletion();
                     }
                 }
             });
         } catch (IOException e) {
             e.printStackTrace();
			 oldListener = null;
             if(listener != null){
            	 listener.playCompletion();
             }
         }
    }

    /**
     * Listeners are notified only while the player is actually playing, because a finished
     * playback has already cleared them in its completion handler. The EventBus subscription is
     * dropped in both cases.
     */
    public void stopAudio() {
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "停止播放录音");
        if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            if(oldListener != null){
            	 oldListener.playCompletion();
            	 oldListener = null;
            }
            if( newListener != null ){
            	newListener.playStop();
            	newListener = null;
            }
        }
    }
    
    /**
     * Stops the player if needed and frees it, without notifying any listener. Because the field
     * becomes null, the next playAudio builds a new MediaPlayer.
     */
    public void release( ){
    	if( mMediaPlayer != null ){
    		if( mMediaPlayer.isPlaying() ){
    			mMediaPlayer.stop();
    		}
    		mMediaPlayer.release();
    		mMediaPlayer = null;
    	}
    }

    /**
     * Empty handler, so telephony state events that reach it change nothing.
     */
    public void onTelephonyStateEventAsync(TelephonyStateEvent event) {
    }
    
    /**
     * Returns false when no player exists, for example after release.
     */
    public boolean isPlaying( ){
    	if( mMediaPlayer != null ){
    		return mMediaPlayer.isPlaying( );
    	}
    	return false;
    }
}
