/*
 * Receives a finished recording's data, duration and path, plus a maximum-duration notice.
 */
package com.fenberix.yaya.media.voice;

public interface RecordOnCompleteListener {
    public void onComplete(byte[] data, long duration, String path);
    public void onMaxDuration();
}
