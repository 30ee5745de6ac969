/*
 * Runs on a java.util.Timer thread and only posts a what = 1 message to the activity's handler, so
 * CountdownHandler does the button updates on the handler's own thread.
 */
package com.fenberix.yaya.ui.mywallet;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    
    final WithDrawActivitySteptwo steptwo;
    
    CountdownTask(WithDrawActivitySteptwo activity){
        this.steptwo = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        steptwo.handler.sendMessage(message);
    }
}
