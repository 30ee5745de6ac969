package com.fenberix.sdk.actual.logic.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenberix.yaya.AppRunner;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** A room video frame through AVDecoder (libyaya_av stand-in), on the de.greenrobot bus it posts to. */
@RunWith(AppRunner.class)
public class AVDecoderTest {

    private final List<Object> posted = new ArrayList<Object>();
    private final byte[] frame = new byte[1500];

    public void onEvent(AVDecoderData data) {
        posted.add(data);
    }

    public void onEvent(PlayRgbVideo video) {
        posted.add(video);
    }

    @Before
    public void setUp() {
        // what LiveService1.loadLibrary does before the room video starts
        System.loadLibrary("yaya_av");
        EventBus.getDefault().register(this);
        frame[3] = 1;
        frame[4] = 0x65;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AVDecoder.showType = AVDecoder.SHOW_NATIVE_WINDOW;
        AVDecoder.getInstance().free();
        AVDecoder.getInstance().Destory();
    }

    @Test
    public void aFrameDecodesAndTheRequestedScreenshotIsPostedAsJpeg() {
        AVDecoder decoder = AVDecoder.getInstance();
        assertEquals(1, decoder.decoderInit(640, 480, 0));
        decoder.screenshotData();

        assertEquals(0, decoder.StartDecode(frame, frame.length, 640, 480, 640, 480));

        assertEquals(1, posted.size());
        byte[] jpeg = ((AVDecoderData) posted.get(0)).getData();
        assertNotNull(jpeg);
        assertEquals(0xff, jpeg[0] & 0xff);
        assertEquals(0xd8, jpeg[1] & 0xff);
        // one-shot: the next frame posts no screenshot
        decoder.StartDecode(frame, frame.length, 640, 480, 640, 480);
        assertEquals(1, posted.size());
    }

    @Test
    public void inBitmapModeEachDecodedFrameAsksTheRendererToDraw() {
        AVDecoder.showType = AVDecoder.SHOW_BITMAP;
        AVDecoder decoder = AVDecoder.getInstance();
        assertEquals(1, decoder.decoderInit(1920, 1440, 0));

        decoder.StartDecode(frame, frame.length, 320, 240, 640, 480);

        assertEquals(1, posted.size());
        assertEquals(PlayRgbVideo.class, posted.get(0).getClass());
    }
}
