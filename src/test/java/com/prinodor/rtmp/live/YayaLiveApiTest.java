package com.prinodor.rtmp.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.prinodor.rtmp.live.media.YayaLivePlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An RTMP play as LiveView2 runs it (init, start with itself as listener, close), through libyaya_live. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YayaLiveApiTest {

    @Test
    public void aPlayReportsPlayingAndThenStoppedWhenClosed() throws Exception {
        final List<Integer> statuses = Collections.synchronizedList(new ArrayList<Integer>());
        YayaLiveApi api = YayaLiveApi.getInstance(RuntimeEnvironment.getApplication(), false);

        assertEquals(0, api.yayaLivePlayerInit());
        api.yayaLivePlayerStart("rtmp://localhost/1001?k=0f3a&t=65a0", 1, new YayaLivePlayerListener() {
            @Override
            public void onPlayStatus(int playerStatus) {
                statuses.add(playerStatus);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (statuses.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        api.yayaLivePlayerClose();

        assertEquals(Arrays.asList(0, 4), statuses);
    }
}
