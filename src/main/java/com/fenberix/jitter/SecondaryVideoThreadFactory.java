/*
 * Creates the SecondaryVideoRecvQueue worker as a plain thread with a fixed name, holding a
 * reference to its owning queue.
 */
package com.fenberix.jitter;

import java.util.concurrent.ThreadFactory;

class SecondaryVideoThreadFactory implements ThreadFactory {
    final SecondaryVideoRecvQueue owner;

    SecondaryVideoThreadFactory(SecondaryVideoRecvQueue q) {
        this.owner = q;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName("video1-jetter-thread");
        return t;
    }
}
