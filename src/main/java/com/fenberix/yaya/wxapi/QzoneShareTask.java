/*
 * Wraps a Qzone share as a Runnable that share posts to the UiThreadHelper handler; run forwards
 * content to shareToQzone.
 */
package com.fenberix.yaya.wxapi;

class QzoneShareTask implements Runnable {
    final ShareManager manager;
    final ShareContent content;

    QzoneShareTask(ShareManager manager, ShareContent content) {
        this.manager = manager;
        this.content = content;
    }

    @Override
    public void run() {
        manager.shareToQzone(content);
    }
}
