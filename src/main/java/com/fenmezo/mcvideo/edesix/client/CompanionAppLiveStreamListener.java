/*
 * Receives the live stream's lifecycle, its metadata and its raw frames as byte buffers;
 * connectionOpened hands over the controller that closes the stream.
 */
package com.fenmezo.mcvideo.edesix.client;

import com.fenmezo.mcvideo.edesix.client.data.CompanionAppLiveStreamMeta;

import java.nio.ByteBuffer;

public interface CompanionAppLiveStreamListener {
	void connectionClosed();
	void connectionInitiated();
	void connectionOpened(CompanionAppLiveStreamController controller);
	void frameReceived(ByteBuffer byteBuffer);
	void metadataReceived(CompanionAppLiveStreamMeta meta);
}
