/*
 * Holds the one shared session for the main video picture. It keeps a single VideoFrame that is
 * reused for every frame being assembled. It also exposes the receive queue of VideoRecvQueue as
 * the jitter buffer, reached through getInstance().
 */
package com.fenberix.jitter;

import com.fenberix.codec.frame.VideoFrame;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 主画面视频会话：组帧用的 VideoFrame 与接收视频包的抖动缓冲
 */
public class LiveSessionManager {

	private static final LiveSessionManager instance = new LiveSessionManager();

	/** 正在组装的视频帧 */
	private final VideoFrame videoFrame = new VideoFrame();

	public static LiveSessionManager getInstance() {
		return instance;
	}

	public VideoFrame getVideoFrame() {
		return videoFrame;
	}

	/**
	 * 抖动缓冲：VideoRecvQueue 中等待组帧的视频包；队列未创建或已停止时为空集合
	 */
	public Collection<VideoNotify> getJitterBuffer() {
		// The static field is read once into a local, so the null check and the return act on the
		// same queue. The live queue object itself is returned.
		ArrayBlockingQueue<VideoNotify> queue = VideoRecvQueue.queue;
		if (queue == null) {
			return Collections.<VideoNotify>emptyList();
		}
		return queue;
	}
}
