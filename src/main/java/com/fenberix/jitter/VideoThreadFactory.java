/*
 * Creates the VideoRecvQueue worker as a plain thread with a fixed name, holding a reference to
 * its owning queue.
 */
package com.fenberix.jitter;

import java.util.concurrent.ThreadFactory;

class VideoThreadFactory implements ThreadFactory {
    final VideoRecvQueue owner;

    VideoThreadFactory(VideoRecvQueue q) {
        this.owner = q;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName("video-jetter-thread");
        return t;
    }
}
