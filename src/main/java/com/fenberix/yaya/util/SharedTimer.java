/*
 * Holds one shared java.util.Timer, created on the first getInstance call. cancel clears the
 * reference, so the next getInstance returns a fresh timer; this matters because a cancelled Timer
 * rejects new tasks.
 */
package com.fenberix.yaya.util;

import java.util.Timer;
import java.util.TimerTask;

public class SharedTimer extends Timer {
	
	
    private static SharedTimer instance = null;
    
    
    
    private SharedTimer () {
        
    }

	// lazily created shared instance
    public static SharedTimer getInstance() {
       if (instance == null) {
           instance = new SharedTimer();
       }
       return instance;
    }
    
    @Override
    public void cancel() {
    	super.cancel();
        instance = null;
    }
    
    @Override
    public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
    	super.scheduleAtFixedRate(task, delay, period);
    }
    
}
