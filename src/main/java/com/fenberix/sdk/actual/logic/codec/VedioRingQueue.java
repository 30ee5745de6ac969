/*
 * Queues audio frames first in, first out, for threads that add and take frames. Every method
 * locks on one static object, so all instances share that lock. get_first_data returns a new frame
 * with copied data, valid flag, timestamp and type, then removes the head; it returns null when
 * the queue is empty.
 */
package com.fenberix.sdk.actual.logic.codec;

import com.fenberix.codec.frame.AudioFrame;

import java.util.ArrayList;

public class VedioRingQueue {

	private final String TAG = VedioRingQueue.class.getSimpleName();
	private ArrayList<AudioFrame> m_ring = new ArrayList<AudioFrame>();
	private static byte[] mSynlock = new byte[0];

	public void push_back(AudioFrame data) {
		synchronized (mSynlock) {
			// Frames whose data is null or empty are not queued.
			if (null == data.data || data.data.length <= 0) {
				return;
			}
			m_ring.add(data);
		}
	}

	public void clear() {
		synchronized (mSynlock) {
			m_ring.clear();
		}
	}

	public int getSize() {
		synchronized (mSynlock) {
			return m_ring.size();
		}
	}

	public AudioFrame get_first_data() {
		synchronized (mSynlock) {
			if (null == m_ring || m_ring.size() == 0) {
				return null;
			}
			AudioFrame pcmChunk = new AudioFrame();
			AudioFrame pcmChunk2 = m_ring.get(0);

			if (null != pcmChunk2) {
				int length = pcmChunk2.data.length;
				pcmChunk.valid = pcmChunk2.valid;
				pcmChunk.timestamp = pcmChunk2.timestamp;
				byte[] data = new byte[length];
				System.arraycopy(pcmChunk2.data, 0, data, 0, length);
				pcmChunk.data = data;
				pcmChunk.type = pcmChunk2.type;
				if (m_ring.size() != 0) {
					m_ring.remove(0);
				}
			} else {
				pcmChunk = null;
			}
			return pcmChunk;
		}
	}
}
