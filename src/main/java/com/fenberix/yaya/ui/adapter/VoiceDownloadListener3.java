/*
 * Receives the result of a voice download started by VoicePlayClickListener. On success it writes
 * the bytes into the cache directory under the given name, restarts the frame animation and plays
 * the saved file through the adapter's shared player; on failure it stops the animation, restores
 * the static icon and shows an empty-voice toast.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;

class VoiceDownloadListener3 implements DownloadResultListener{
    
    final VoicePlayClickListener click;
    final String dir ;
    final  String fileName;
    final AnimationDrawable drawable;
    /**
     * Points at dir/fileName, so once the bytes are written here, it is the same file that gets
     * played.
     */
    final File file;
    
    
    VoiceDownloadListener3(VoicePlayClickListener click,String dir,String fileName,AnimationDrawable drawable,File file){
    	this.click = click;
    	this.dir = dir;
    	this.fileName = fileName;
    	this.drawable = drawable;
    	this.file = file;
    }
    
    @Override
    public void notify(int retCode, String msg, byte[] data) {
    	
    	// A return code of 0 is the only one treated as success; any other code takes the failure
    	// branch.
    	if (retCode == 0) {
	    	
    		FileUtils.writeFileInDir(dir, fileName, data);
    		
    		// The animation is stopped first so that start() plays it from the beginning.
    		if(drawable != null && drawable.isRunning()){
    			drawable.stop();
    		}
    		
    		drawable.start();
    		 
    		// The completion listener holds this object so it can reach the same animation and row
    		// when playback ends.
    		click.adapter.player.playAudio(file.getAbsolutePath(),new DownloadedVoiceCompletionListener(this));
    		
		}else{
			if(drawable != null && drawable.isRunning()){
				drawable.stop();
			}
			
		
			click.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_bg_04, 0, 0, 0);
			ToastUtil.showToast(click.adapter.context, click.adapter.context.getString(R.string.empty_voice));
		}
    	
    }
}
