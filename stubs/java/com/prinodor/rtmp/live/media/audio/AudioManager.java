package com.prinodor.rtmp.live.media.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.fenberix.sdk.actual.logic.codec.AacDecoder;
import com.prinodor.rtmp.live.constant.YYConstants;
import com.prinodor.rtmp.live.media.codec.logic.RingQueue;
import com.prinodor.rtmp.live.model.VoiceBean;

/**
 * Stand-in for the prinodor live engine's audio manager (the engine is not available). It decodes
 * room AAC frames with the app's AAC decoder (AacDecoder, native stand-in over libfaad; set up on
 * the first frame, YYConstants.isInit = 1) and plays PCM handed to startMusicPlayback: the PCM is
 * queued in a RingQueue that a playback thread drains into an AudioTrack (44.1 kHz stereo 16-bit,
 * like the app's AudioAacPlaybackService). clearAACRingQueueData drops the queued PCM. Without the
 * native decoder library decodeAac returns null (nothing is played).
 */
public class AudioManager {

	private static final int SAMPLE_RATE = 44100;
	private static final int CHANNELS = AudioFormat.CHANNEL_OUT_STEREO;
	private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	private static volatile AudioManager instance;
	private static boolean decoderLoaded;

	static {
		try {
			System.loadLibrary("aac");
			System.loadLibrary("fenberix_aac");
			decoderLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			decoderLoaded = false;
		}
	}

	private final RingQueue pcmRing = new RingQueue();
	private final byte[] pcmOut = new byte[8192];
	private volatile boolean playing = true;
	private final Thread playbackThread;
	private boolean decoderOpen;

	public static AudioManager getInstance() {
		return instance;
	}

	public static synchronized void startService() {
		if (instance == null) {
			instance = new AudioManager();
		}
	}

	private AudioManager() {
		playbackThread = new Thread(new Runnable() {
			@Override
			public void run() {
				playLoop();
			}
		}, "YayaLiveAudio");
		playbackThread.start();
	}

	/** decodes one AAC frame into 16-bit PCM; null when it can't be decoded */
	public synchronized byte[] decodeAac(byte[] aac) {
		if (!decoderLoaded || aac == null || aac.length == 0) {
			return null;
		}
		if (YYConstants.isInit == 0) {
			if (!decoderOpen) {
				AacDecoder.openDecoder();
				decoderOpen = true;
			}
			int[] ready = AacDecoder.initDecoder(aac, aac.length);
			if (ready == null || ready.length == 0 || ready[0] != 1) {
				return null;
			}
			YYConstants.isInit = 1;
		}
		int[] done = AacDecoder.decoderAacToPcm(aac, aac.length, pcmOut);
		if (done == null || done.length < 2 || done[1] <= 0) {
			return null;
		}
		byte[] pcm = new byte[done[1]];
		System.arraycopy(pcmOut, 0, pcm, 0, pcm.length);
		return pcm;
	}

	/** queues decoded PCM of a channel for playback */
	public void startMusicPlayback(int channelId, byte[] pcmData) {
		VoiceBean bean = new VoiceBean();
		bean.message = pcmData;
		bean.pos = channelId;
		pcmRing.push_back(bean);
	}

	public void clearAACRingQueueData() {
		pcmRing.clear();
	}

	public synchronized void release() {
		playing = false;
		playbackThread.interrupt();
		pcmRing.clear();
		if (decoderOpen) {
			AacDecoder.closeDecoder();
			decoderOpen = false;
		}
		if (instance == this) {
			instance = null;
		}
	}

	void playLoop() {
		int minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNELS, ENCODING);
		if (minBuffer <= 0) {
			minBuffer = 4096;
		}
		AudioTrack track = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, SAMPLE_RATE, CHANNELS,
				ENCODING, minBuffer * 4, AudioTrack.MODE_STREAM);
		track.play();
		byte[] buffer = new byte[minBuffer];
		try {
			while (playing) {
				VoiceBean chunk = pcmRing.get_data(buffer);
				if (chunk.pos > 0) {
					track.write(buffer, 0, chunk.pos);
				} else {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		} finally {
			track.stop();
			track.release();
		}
	}
}
