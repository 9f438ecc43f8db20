/*
 * Runnable posted after a web socket failure. Whether the socket had opened is fixed when it is
 * built, so the outcome depends on when the failure happened, not on when this runs.
 */
package com.fenmezo.mcvideo.edesix.client;

class FailureNotifier implements Runnable {
    private final LiveStreamSocketListener socketListener;
    private final boolean opened;

    FailureNotifier(final LiveStreamSocketListener listener, final boolean opened
    ) {
        this.socketListener = listener;
        this.opened = opened;
    }

    @Override
    public void run() {
        // Before the handshake, the failure goes to the error consumer as REQUEST_FAILED; after
        // it, the initial listener receives connectionClosed.
        if (!opened) {
            socketListener.errorConsumer.accept(CompanionAppError.REQUEST_FAILED);
        } else {
            socketListener.initialListener.connectionClosed();
        }
    }
}
