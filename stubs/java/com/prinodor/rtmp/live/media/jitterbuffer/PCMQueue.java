package com.prinodor.rtmp.live.media.jitterbuffer;

import com.prinodor.rtmp.live.model.VoiceBean;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the prinodor live engine's audio jitter buffer: frames pushed in are held until
 * threshold of them are buffered, then handed one by one, in arrival order, to the listener's codec
 * from a worker thread; when it runs dry it buffers again. At most queueSize frames are held (the
 * oldest is dropped when full).
 */
public class PCMQueue {

	private final int threshold;
	private final ArrayBlockingQueue<VoiceBean> queue;
	private final PCMListener listener;
	private volatile boolean running = true;
	private volatile boolean buffering = true;
	private final Thread worker;

	public PCMQueue(int threshold, int queueSize, PCMListener listener) {
		this.threshold = threshold;
		this.queue = new ArrayBlockingQueue<VoiceBean>(queueSize);
		this.listener = listener;
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				drain();
			}
		}, "PCMQueue");
		worker.start();
	}

	public void pushJetterData(VoiceBean data) {
		if (!running || data == null) {
			return;
		}
		while (!queue.offer(data)) {
			queue.poll();
		}
	}

	/** drops the buffered frames; playback resumes after threshold new frames */
	public void clear() {
		queue.clear();
		buffering = true;
	}

	public void destroy() {
		running = false;
		worker.interrupt();
		queue.clear();
	}

	void drain() {
		while (running) {
			try {
				if (buffering) {
					if (queue.size() >= threshold) {
						buffering = false;
					} else {
						Thread.sleep(5);
					}
					continue;
				}
				VoiceBean data = queue.poll(20, TimeUnit.MILLISECONDS);
				if (data == null) {
					buffering = true;
				} else {
					listener.codec(data);
				}
			} catch (InterruptedException e) {
				return;
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
