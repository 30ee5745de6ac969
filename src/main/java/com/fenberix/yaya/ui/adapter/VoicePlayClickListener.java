/*
 * Toggles voice playback for one OtherDataAdapter row when it is tapped. If the shared player is
 * already playing, the tap only stops it; otherwise, when the adapter has a voice URL, it sets a
 * play animation on the row and plays the cached AMR file for that URL, or downloads it first
 * through VoiceDownloadListener3.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageUtil;

import java.io.File;

/**
 * 播放语音
 */
class VoicePlayClickListener implements View.OnClickListener {
    final OtherDataAdapter adapter;
    final  OtherDataAdapter.ViewHolder holder ;
    
    VoicePlayClickListener(OtherDataAdapter adapter,final  OtherDataAdapter.ViewHolder holder ) {
    	this.adapter = adapter ;
    	this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    	
        // A tap while audio is playing, from any row, only stops that audio and does not start new
        // playback.
        if (adapter.player.isPlaying()) {
        	adapter.player.stopAudio();
        } else  {

        	
        	// An empty or null voiceUrl makes the tap do nothing.
        	if(CharSequenceUtil.isNotEmpty(adapter.voiceUrl)){
        		
        		// The animated drawable replaces the row's static icon before the file is found or
        		// downloaded, so the user sees feedback at once.
        		AnimationDrawable frameAnimation =   (AnimationDrawable)adapter.context.getResources().getDrawable(R.drawable.voice_bg_play);
        		holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(frameAnimation, null, null, null);
        	
        		final String url = ImageUtil.toAbsoluteUrl(adapter.voiceUrl);
        		String parent = ConfigManager.getInstance().getStorageDir() + "/data/voice_imchat_message";
        		
        		// The cache name is the MD5 of the absolute URL plus ".amr", so a given URL always
        		// maps to the same file in the voice folder.
        		final  String fileName = FileUtils.md5(url)+"."+"amr";
    			File file = new File(parent, fileName);
        		// A cached file plays at once; otherwise it is downloaded to the same path and
        		// played by VoiceDownloadListener3 once the download succeeds.
        		if (file.exists()) {
        			if(frameAnimation != null && frameAnimation.isRunning()){
        				frameAnimation.stop();
        			}
        			frameAnimation.start();
        			
        			
        			adapter.player.playAudio(file.getAbsolutePath(), new VoiceCompletionListener(this, frameAnimation));
        		
        			return;
        		}else{
        			
        			AsyncHttpClient.download(url,new VoiceDownloadListener3(this,parent,fileName,frameAnimation,file));
        			
        		}
        	}
        	
        }
    }
}
