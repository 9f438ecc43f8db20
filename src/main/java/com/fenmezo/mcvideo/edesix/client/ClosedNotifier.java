/*
 * Runnable posted to the socket listener's handler after the web socket closes; it calls
 * connectionClosed on whichever listener is current when it runs.
 */
package com.fenmezo.mcvideo.edesix.client;

class ClosedNotifier implements Runnable {
    private final LiveStreamSocketListener socketListener;

    ClosedNotifier(final LiveStreamSocketListener socketListener) {
        this.socketListener = socketListener;
    }

    @Override
    public void run() {
        socketListener.listener.connectionClosed();
    }
}
