/*
 * Checks the voice codec end to end on synthetic audio. tone builds 8 kHz PCM, and encode feeds it
 * to an encoding CodecService in 1000-byte pieces, collecting every AMR byte its callback hands
 * out. A decoding CodecService turns AMR back into PCM through the same kind of callback. rms
 * measures loudness, so decoded audio can be held to within a factor of two of its input. One test
 * drives AudioRecordService instead and checks that each recording start mutes music.
 */
package com.fenberix.yaya.media.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.fenberix.yaya.media.audio.AudioRecordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The voice path: microphone PCM -> AMR (CodecService type 1) -> PCM (type 2), through libyaya/libyaya1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodecServiceTest {

    /** 8 kHz 16-bit mono little-endian, a 440 Hz tone. */
    private static byte[] tone(int samples) {
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            // Amplitude 8000 stays well inside the 16-bit range, and 440 Hz at 8000 samples per
            // second gives about 18 samples per cycle.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0));
            // The low byte goes first, then the high byte, as little-endian order needs.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    private static double rms(byte[] pcm) {
        double sum = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // The low byte is masked to stay unsigned while the high byte keeps its sign, so
            // negative samples read back negative.
            short s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) s * s;
        }
        return Math.sqrt(sum / (pcm.length / 2));
    }

    private static byte[] encode(byte[] pcm) {
        final ByteArrayOutputStream amr = new ByteArrayOutputStream();
        CodecService encoder = new CodecService((buff, id) -> amr.write(buff, 0, buff.length), 1);
        // as RecordThread hands over what each AudioRecord.read returned (not whole 20 ms frames)
        for (int off = 0; off < pcm.length; off += 1000) {
            // One second of tone is 16000 bytes, so sixteen full pieces of 1000; Math.min shortens
            // a last piece when the length is not a multiple of 1000.
            encoder.encodeAMR(Arrays.copyOfRange(pcm, off, Math.min(pcm.length, off + 1000)));
        }
        encoder.release();
        return amr.toByteArray();
    }

    @Test
    public void recordedVoiceEncodesToAmrAndDecodesBackToPcmOfTheSameLength() {
        byte[] pcm = tone(8000); // 1 s = 50 frames of 20 ms
        byte[] amr = encode(pcm);

        assertEquals(50 * 32, amr.length); // 12.2 kbit/s storage frames: TOC + 31 bytes
        assertEquals(0x3c, amr[0] & 0xff);

        final ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        CodecService decoder = new CodecService((buff, id) -> decoded.write(buff, 0, buff.length), 2);
        decoder.decodeAMR(amr, 7);
        decoder.release();

        assertEquals(pcm.length, decoded.size());
        // Starting at byte 1600 leaves out the first 800 decoded samples (100 ms) before the
        // levels are compared.
        double in = rms(pcm), out = rms(Arrays.copyOfRange(decoded.toByteArray(), 1600, pcm.length));
        assertTrue("decoded level " + out + " against " + in, out > in / 2 && out < in * 2);
    }

    @Test
    public void aSecondRecordingMutesMusicAgainWithoutHeadsetOrEchoCanceler() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioRecordService recorder = new AudioRecordService(app, (buff, id) -> { });
        assertFalse(AudioRecordService.isEchoAvailable);

        recorder.startRecord();
        recorder.stopRecord();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // The first stop left music unmuted, so this second start must mute it again.
        recorder.startRecord();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        recorder.stopRecord();
        recorder.release();
    }

    @Test
    public void aFrameSplitAcrossPacketsIsDecodedWhenItsRestArrives() {
        byte[] amr = encode(tone(320)); // 2 frames, 64 bytes
        final ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        final long[] calls = new long[1];
        CodecService decoder = new CodecService((buff, id) -> { calls[0]++; decoded.write(buff, 0, buff.length); }, 2);

        // The first 40 bytes hold all of frame one (32 bytes) and 8 bytes of frame two. Only 320
        // bytes (160 samples, 20 ms) come out until the next 24 bytes complete frame two.
        decoder.decodeAMR(Arrays.copyOfRange(amr, 0, 40), 1);
        assertEquals(320, decoded.size());
        decoder.decodeAMR(Arrays.copyOfRange(amr, 40, 64), 2);
        decoder.release();

        assertEquals(2, calls[0]);
        assertEquals(640, decoded.size());
    }
}
