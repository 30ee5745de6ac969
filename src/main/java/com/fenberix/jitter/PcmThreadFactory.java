/*
 * Creates the PcmJitterQueue worker as a plain thread with a fixed name, keeping a reference to
 * its owner.
 */
package com.fenberix.jitter;

import java.util.concurrent.ThreadFactory;

class PcmThreadFactory implements ThreadFactory {
    final PcmJitterQueue owner;

    PcmThreadFactory(PcmJitterQueue q) {
        this.owner = q;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName("pcm-jetter-thread");
        return t;
    }
}
