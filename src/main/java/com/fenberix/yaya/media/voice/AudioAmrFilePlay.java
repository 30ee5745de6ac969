/*
 * Keeps one lazily created instance per process and maps a voice id to a cached AMR file under the
 * storage directory. The file is named by FileUtils.md5 of the id. play creates the MediaPlayer
 * only when that file exists and no player exists yet, and isPlaying reports false until a player
 * exists.
 */
package com.fenberix.yaya.media.voice;

import android.media.MediaPlayer;

import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.util.FileUtils;

import java.io.File;

public class AudioAmrFilePlay {
	
    /**
     * volatile lets the unlocked first null check in getInstance see a fully built instance, and
     * the second check inside the lock stops two threads from both creating one.
     */
    private static volatile AudioAmrFilePlay instance;
    
    private MediaPlayer mMediaPlayer;
    
    private AudioAmrFilePlay() { }

    public static AudioAmrFilePlay getInstance() {
        if (instance == null) {
            synchronized (AudioAmrFilePlay.class) {
                if (instance == null) {
                	instance = new AudioAmrFilePlay( );
                }
            }
        }
        return instance;
    }
	
	/**查找本地缓存的语音文件，存在时创建播放器
	 * @param voiceId
	 */
	public void play(String voiceId ,final VoicePlayListener listener){
		String voiceFile = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message" + File.separator + FileUtils.md5(voiceId) + ".amr";
		if( new File(voiceFile).exists() && mMediaPlayer == null ){
			mMediaPlayer = new MediaPlayer();
		}
		
	};
	
	public boolean isPlaying(){
		return mMediaPlayer!=null && mMediaPlayer.isPlaying();
	}
	
	public interface VoicePlayListener{
		public void playing();
		public void downloading();
		public void playCompletion();
	}

}
