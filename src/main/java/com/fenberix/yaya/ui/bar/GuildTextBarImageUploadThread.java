/*
 * Uploads the activity's photos one after another on a background thread. It polls every 200 ms
 * while activity.uploading is set, and stops once every photo has been handed over or publishing
 * is turned off.
 */
package com.fenberix.yaya.ui.bar;

class GuildTextBarImageUploadThread extends Thread {

    final GuildTextBarActivity activity;

    GuildTextBarImageUploadThread(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @Override
    public void run() {
        int i = 0;
        // 逐张上传图片，上一张上传中时等待
        do {
            if (this.activity.uploading) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                GuildTextBarActivity target = this.activity;
                String path = this.activity.photoList.get(i);
                // The index is advanced before the call, so each photo goes to uploadPicture once.
                int index = i++;
                target.uploadPicture(path, index);
            }
        } while ((i < this.activity.photoList.size()) && (this.activity.publishing));
    }
}
