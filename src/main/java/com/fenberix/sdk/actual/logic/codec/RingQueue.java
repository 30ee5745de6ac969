/*
 * Buffers PCM chunks in arrival order and drains them into byte arrays whose size the caller
 * picks. push_back and push_front skip null or empty chunks. get_data copies bytes from the head
 * onward and drops each chunk it uses up. It replaces a partly read head with a new chunk holding
 * only the unread bytes, so the next call resumes mid-chunk.
 */
package com.fenberix.sdk.actual.logic.codec;

import com.fenberix.codec.frame.PcmChunk;

import java.util.concurrent.CopyOnWriteArrayList;

public class RingQueue {

	private final String TAG = RingQueue.class.getSimpleName();
	private CopyOnWriteArrayList<PcmChunk> m_ring = new CopyOnWriteArrayList<PcmChunk>();

	public void push_back(PcmChunk data) {
		try {
			if (null == data || null == data.data || data.data.length <= 0) {
				return;
			}
			m_ring.add(data);
		} catch (OutOfMemoryError e) {
		}
	}

	public void push_front(PcmChunk data) {
		try {
			if (null == data || null == data.data || data.data.length <= 0) {
				return;
			}
			m_ring.add(0, data);
		} catch (OutOfMemoryError e) {
		}
	}

	public void clear() {
		m_ring.clear();
	}

	/**
	 * Returns a chunk that carries only the byte count copied and the timestamp of the last chunk
	 * read, not the bytes themselves. Example: with 300 and 500 bytes queued, a 400-byte array
	 * takes all 300, then 100 more, and leaves a 400-byte head; the returned length is 400.
	 */
	public PcmChunk get_data(byte[] pcm_data) {
		int all_count = 0;
		int want_count = pcm_data.length;
		PcmChunk pcmChunk = new PcmChunk();
		try {
			while (0 < m_ring.size() && all_count < want_count
					&& 0 < want_count) {
				int count = Math.min(m_ring.get(0).data.length, want_count
						- all_count);
				System.arraycopy(m_ring.get(0).data, 0, pcm_data, all_count,
						count);
				all_count += count;
				if (m_ring.get(0).data.length == count) {
					pcmChunk.timestamp = m_ring.get(0).timestamp;
					m_ring.remove(0);
				} else if (m_ring.get(0).data.length > count) {
					// keep the unread remainder of the head chunk at the front
					PcmChunk pcmChunk2 = new PcmChunk();
					byte[] data = new byte[m_ring.get(0).data.length - count];
					System.arraycopy(m_ring.get(0).data, count, data, 0,
							data.length);
					pcmChunk.timestamp = m_ring.get(0).timestamp;
					pcmChunk2.timestamp = m_ring.get(0).timestamp;
					m_ring.remove(0);
					if (null != data && data.length > 0) {
						pcmChunk2.data = data;
						m_ring.add(0, pcmChunk2);
					}
				}
			}
		} catch (Exception e) {

		}
		pcmChunk.length = all_count;

		return pcmChunk;
	}
}
