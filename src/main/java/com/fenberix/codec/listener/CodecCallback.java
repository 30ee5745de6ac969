/*
 * Receives a PCM chunk together with the channel and engine identifiers it came with.
 */
package com.fenberix.codec.listener;

import com.fenberix.codec.frame.PcmChunk;

public interface CodecCallback {

    void onFrame(int channelId, int engineId, PcmChunk pcmChunk);
}
