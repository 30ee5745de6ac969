package com.fenberix.yaya.view.widget.anipng;

import android.util.Log;

import com.fenberix.yaya.view.widget.anipng.archive.FileUtil2;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import java.io.File;

class PlayTask implements Runnable {

	final BigGiftView view;
	final String path;
	PlayTask(BigGiftView view, String path){
		this.view = view;
		this.path = path;
	}
	@Override
	public void run() {
		try{
			// wait until the previous animation has finished; one waiting task at a time takes the
			// view, so two plays never both see it free
			synchronized(view){
				while(view.playing){
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				view.playing = true;
			}
			view.handler.sendEmptyMessage(1);
			// Takes the zip path minus ".zip" as the unpacked folder, for example "/a/b/gift.zip"
			// becomes "/a/b/gift".
			String upZipPath = path.replace(".zip", "");
			int ret = PlayAnipng.goAni(upZipPath+File.separator,GiftUnpacker.findPackageName(upZipPath));
			if(ret == 0){
				FileUtil2.deleteDir(upZipPath);
			}
			view.handler.sendEmptyMessage(0);
		}catch(Exception e){
			Log.e("big", e.toString());
			// ends the failed play like a finished one: the handler clears playing on the main thread
			view.handler.sendEmptyMessage(0);
		}
	
	}
	
}
