/*
 * Lets a live-stream listener end the stream by closing its WebSocket with the normal-closure code
 * 1000.
 */
package com.fenmezo.mcvideo.edesix.client;

import okhttp3.WebSocket;

public class CompanionAppLiveStreamController {
	private final WebSocket webSocket;

	public CompanionAppLiveStreamController(WebSocket webSocket) {
		this.webSocket = webSocket;
	}

	public void close() {
		webSocket.close(1000, "closed by client");
	}
}
