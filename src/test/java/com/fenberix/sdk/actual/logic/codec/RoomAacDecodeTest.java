/*
 * Splits an ADTS file into frames, feeds them in order to CodecService.decodeAAC3, and gathers the
 * PcmChunk events EventBus delivers to onEvent. The subscriber is registered and isInit is reset
 * before the first frame, whose initialisation must finish before the rest are sent. The test then
 * expects at least five chunks of 16-bit stereo, the fifth not silent.
 */
package com.fenberix.sdk.actual.logic.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.yaya.AppRunner;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Room audio: AAC frames (room.aac: 10 ADTS frames, 44.1 kHz stereo, made with ffmpeg's encoder) go
 * through CodecService's decode thread (libfenberix_aac -> libfaad) into the AAC jitter buffer,
 * which posts the PCM chunks on EventBus.
 */
@RunWith(AppRunner.class)
public class RoomAacDecodeTest {

    /**
     * Filled by onEvent, which may run on a thread other than the test's, so every access locks
     * the list.
     */
    private final List<PcmChunk> pcm = new ArrayList<PcmChunk>();
    /**
     * Kept in a field so tearDown can release it even when the test fails midway.
     */
    private CodecService codecService;

    public void onEvent(PcmChunk chunk) {
        synchronized (pcm) {
            pcm.add(chunk);
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (codecService != null) {
            codecService.release();
        }
    }

    private static List<byte[]> adtsFrames(String name) throws Exception {
        InputStream in = RoomAacDecodeTest.class.getResourceAsStream(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        byte[] d = out.toByteArray();
        List<byte[]> frames = new ArrayList<byte[]>();
        for (int i = 0; i < d.length; ) {
            // The ADTS frame_length is 13 bits spread over header bytes 3 to 5, and it counts the
            // header, so i jumps straight to the next frame. For example, bytes 0x80, 0x2E, 0x60
            // give 0 + 368 + 3 = 371.
            int len = ((d[i + 3] & 3) << 11) | ((d[i + 4] & 0xff) << 3) | ((d[i + 5] & 0xff) >> 5);
            byte[] f = new byte[len];
            System.arraycopy(d, i, f, 0, len);
            frames.add(f);
            i += len;
        }
        return frames;
    }

    /**
     * The PcmChunk here carries an encoded AAC frame, not PCM.
     */
    private static PcmChunk chunk(byte[] data, long timestamp) {
        PcmChunk c = new PcmChunk();
        c.data = data;
        c.length = data.length;
        c.timestamp = timestamp;
        return c;
    }

    /**
     * Returns quietly after 10 s; the assertion that follows each call reports the failure.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }

    @Test
    public void roomAacFramesDecodeToStereoPcm() throws Exception {
        FenberixLive1.context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        List<byte[]> frames = adtsFrames("room.aac");
        // Reset so the wait below observes this run's initialisation rather than a value left from
        // before.
        LiveConstants.isInit = 0;
        codecService = new CodecService();

        // the first frame sets the decoder up (and is not played)
        codecService.decodeAAC3(0, chunk(frames.get(0), 0), null);
        waitFor(() -> LiveConstants.isInit == 1);
        assertEquals(1, LiveConstants.isInit);
        for (int i = 1; i < frames.size(); i++) {
            // Each frame is 1024 samples, about 23 ms at 44.1 kHz, so frame i is stamped i*23 ms.
            codecService.decodeAAC3(0, chunk(frames.get(i), i * 23), null);
        }
        // the jitter buffer plays once 5 chunks are in
        waitFor(() -> { synchronized (pcm) { return pcm.size() >= 5; } });

        synchronized (pcm) {
            assertTrue(pcm.size() >= 5);
            for (PcmChunk c : pcm) {
                assertEquals(1024 * 2 * 2, c.data.length); // 1024 samples x 2 channels x 16 bit
            }
            boolean sound = false;
            // Any non-zero byte in the fifth chunk shows real audio came out, not silence.
            for (byte b : pcm.get(4).data) {
                sound |= b != 0;
            }
            assertTrue(sound);
        }
    }
}
