/*
 * Runnable posted from onOpen. On the handler's thread, it wraps the opened web socket in a
 * controller and passes it to the listener that is current when it runs.
 */
package com.fenmezo.mcvideo.edesix.client;

import okhttp3.WebSocket;

class OpenedNotifier implements Runnable {
    private final LiveStreamSocketListener socketListener;
    private final WebSocket webSocket;

    OpenedNotifier(final LiveStreamSocketListener socketListener, final WebSocket webSocket) {
        this.socketListener = socketListener;
        this.webSocket = webSocket;
    }

    @Override
    public void run() {
        socketListener.listener.connectionOpened(new CompanionAppLiveStreamController(webSocket));
    }
}
