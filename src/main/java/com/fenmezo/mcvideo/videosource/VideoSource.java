package com.fenmezo.mcvideo.videosource;

import java.util.Objects;

/**
 * Representation of Video Source  
 * 
 */

public class VideoSource {

    private static final String TAG = "VideoSource";

	public enum ConnectionState {
		DISCONNECTED, CONNECTED
	}

	/**
	 * Name for the client
	 */
	private final String mName;

	/**
	 * connection state of client
	 */
	public ConnectionState mState;
	
	/**
	 * Flag indicating is video from this source is being 
	 * rendered
	 */
	public boolean isActive;

	/**
	 * Identity rests only on the name, because getId returns it and equals compares ids.
	 */
	public VideoSource(String name, ConnectionState state) {
		mName = name;
		mState = state;

		/** By default client is not active */
		isActive = false;
	}

	/**
	 * Two different VideoSource objects with the same name are equal, which is what lets the
	 * adapter's getPosition find a source held by the manager.
	 */
	@Override public boolean equals(Object o) {

		/** this clients is always equal to itself */
		if (super.equals(o)) {
			return true;
		}

		/** o needs to be video source for comparison */
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		// A null name is allowed here, since Objects.equals treats two null ids as equal.
		return Objects.equals(((VideoSource) o).getId(), getId());
	}

	public String getFriendlyName() {
		return mName;
	}

	public String getId() {
		return mName;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}
}
