/*
 * Checks that a PlayRgbVideo posted on the de.greenrobot default EventBus reaches a LiveRender and
 * calls its video-info listener exactly once. The finally block unregisters the render from both
 * the de.greenrobot and the org.greenrobot default buses, which live for the whole process, so
 * later tests do not deliver events to it.
 */
package com.prinodor.rtmp.live.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenberix.sdk.actual.logic.codec.PlayRgbVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRenderEventsTest {

    @Test
    public void playRgbVideoPostedOnTheDecodersBusReachesTheRenderer() {
        LiveRender render = new LiveRender(RuntimeEnvironment.getApplication());
        final int[] videoInfoCalls = {0};
        render.setOnLiveVideoListener(new OnLiveVideoListener() {
            @Override
            public void onVideoInfo(int width, int height) {
                videoInfoCalls[0]++;
            }
        });
        try {
            // AVDecoder.StartDecode posts each bitmap-mode frame this way (de.greenrobot bus)
            de.greenrobot.event.EventBus.getDefault().post(new PlayRgbVideo());
            // The count is read right after post, so delivery has to finish before post returns.
            assertEquals(1, videoInfoCalls[0]);
        } finally {
            de.greenrobot.event.EventBus.getDefault().unregister(render);
            org.greenrobot.eventbus.EventBus.getDefault().unregister(render);
        }
    }
}
