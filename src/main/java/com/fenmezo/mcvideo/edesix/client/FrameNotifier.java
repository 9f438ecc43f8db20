package com.fenmezo.mcvideo.edesix.client;

import okio.ByteString;

/**
 * Delivers one binary message to the listener. bytes.asByteBuffer() is passed as the frame argument to
 * frameReceived.
 */
class FrameNotifier implements Runnable {
    private final ByteString bytes;
    private final LiveStreamSocketListener socketListener;

    FrameNotifier(final LiveStreamSocketListener listener, final ByteString bytes) {
        this.socketListener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        socketListener.listener.frameReceived(bytes.asByteBuffer());
    }
}
