/*
 * Runnable posted once a text message parses as version 0 or 1 metadata. It hands that object to
 * whichever listener is current when it runs on the handler's thread.
 */
package com.fenmezo.mcvideo.edesix.client;

import com.fenmezo.mcvideo.edesix.client.data.CompanionAppLiveStreamMeta;

class MetadataNotifier implements Runnable {
    private final CompanionAppLiveStreamMeta meta;
    private final LiveStreamSocketListener socketListener;

    MetadataNotifier(final LiveStreamSocketListener socketListener, final CompanionAppLiveStreamMeta meta) {
        this.socketListener = socketListener;
        this.meta = meta;
    }

    @Override
    public void run() {
        socketListener.listener.metadataReceived(meta);
    }
}
