package com.fenmezo.mcvideo.videosource;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import obfuscated.PocLogger;
import obfuscated.UiThread;

/**
 * Manage and maintain Video Sources that are available
 * 
 */
public class VideoSourceManager {

	/**
	 * Tag
	 */
	private static final String TAG = "VideoSourceManager";
	/**
	 * List of Devices available
	 */
	private final Hashtable<String, VideoSource> mAvailableVideoSources =
			new Hashtable<String, VideoSource>();

	/**
	 * Listener
	 */
	public interface Listener {

		void onVideoSourceAvailable(VideoSource source);

		void onVideoSourceUnAvailable(VideoSource source);

		void onVideoSourceConnectionStateChanged(VideoSource source);

		void onVideoSourceActiveSourceChanged(VideoSource oldSource, VideoSource newSource);
	}

	/**
	 * Observer Objects for Clients manager
	 */
	private final List<Listener> mListeners = new ArrayList<>();

	/**
	 * The lazy singleton has no synchronization, so it should only be created from one thread.
	 */
	private static VideoSourceManager instance = null;

	private VideoSourceManager() {
		// Exist to defeat instantiation.
	}

	public static VideoSourceManager getInstance() {
		if (instance == null) {
			instance = new VideoSourceManager();
		}
		return instance;
	}

	public void addListener(Listener listener) {
		synchronized (this) {
			mListeners.add(listener);
		}
	}

	public int getAvailableSourceCount() {
		synchronized (this) {
			// keySet().size() is the number of distinct ids registered.
			return mAvailableVideoSources.keySet().size();
		}
	}

	/**
	 * @return list of available clients
	 */
	public ArrayList<VideoSource> getAvailableVideoSources() {
		// Callers get a copy, so changing it does not touch the registry.
		synchronized (this) {
			ArrayList<VideoSource> list = new ArrayList<>();
			list.addAll(mAvailableVideoSources.values());
			return list;
		}
	}

	/**
	 * Returns the first active source found, or null when none is active; Hashtable order is
	 * unspecified when more than one is active.
	 */
	public VideoSource getCurrentActiveSource() {
		Set<String> sourceKeys = mAvailableVideoSources.keySet();
		Iterator<String> iterator = sourceKeys.iterator();
		while(iterator.hasNext()) {
			String mapKey = iterator.next();
			VideoSource mapValue = mAvailableVideoSources.get(mapKey);
			if(mapValue.isActive) {
				return mapValue;
			}
		}
		return null;
	}

	/**
	 * Any inactive source may be returned, because Hashtable order is unspecified.
	 */
	public VideoSource getInactiveSource() {
		Set<String> sourceKeys = mAvailableVideoSources.keySet();
		Iterator<String> iterator = sourceKeys.iterator();
		while(iterator.hasNext()) {
			String mapKey = iterator.next();
			VideoSource mapValue = mAvailableVideoSources.get(mapKey);
			if(!mapValue.isActive) {
				return mapValue;
			}
		}
		return null;
	}

	/**
	 * @param sourceId Id of the requested source
	 * @return source registered under the id, else null
	 */
	public VideoSource getVideoSourceForId(String sourceId) {
		if (mAvailableVideoSources.containsKey(sourceId)) {
			return mAvailableVideoSources.get(sourceId);
		}
		return null;
	}

	/**
	 * @param source Client to be registered with manager
	 * @return true if client was not already resgistered
	 */
	public boolean registerSource(final VideoSource source) {
		synchronized (this) {
			// A duplicate id leaves the existing source in place and sends no notification.
			boolean added = !mAvailableVideoSources.containsKey(source.getId());
			if (added) {
				mAvailableVideoSources.put(source.getId(), source);
				PocLogger.log(TAG, "Video Source %s is registered", source.getFriendlyName());
				/** Notify observers of presence of clients */
				if (mListeners.size() > 0) {
					// Listeners are always called on the UI thread, after this method has
					// returned.
					UiThread.post(new Runnable() {
						@Override public void run() {

							for (final Listener listener : mListeners) {
								listener.onVideoSourceAvailable(source);
							}
						}
					});
				}
			}
			return added;
		}
	}

	public void removeListener(Listener listener) {
		synchronized (this) {
			mListeners.remove(listener);
		}
	}

	/**
	 * @param sourceId Client to be unregistered with manager
	 * @return client that was removed if present else null
	 */
	public VideoSource removeSource(String sourceId) {
		synchronized (this) {
			if (mAvailableVideoSources.containsKey(sourceId)) {
				// Removing an unknown id returns null and notifies no one.
				final VideoSource source = mAvailableVideoSources.remove(sourceId);
				PocLogger.log(TAG, "Video Source %s is removed from registry", source.getFriendlyName());
				/** Notify observers of removal of the client */
				if (mListeners.size() > 0) {
					UiThread.post(new Runnable() {
						@Override public void run() {
							for (final Listener listener : mListeners) {
								listener.onVideoSourceUnAvailable(source);
							}
						}
					});
				}
				return source;
			}
			return null;
		}
	}

	/**
	 * @param sourceId Client to be set as active client
	 */
	public void setActiveSource(String sourceId) {
		// An unknown id does nothing, and the current active source stays as it is.
		final VideoSource newSource = getVideoSourceForId(sourceId);
		if (newSource != null) {
			final VideoSource oldSource = getCurrentActiveSource();
			if(oldSource != null) {
				oldSource.setActive(false);
			}
			newSource.setActive(true);
			PocLogger.log(TAG, "Setting source %s as active source", sourceId);
			/** Notify observers of the active source change */
			if (mListeners.size() > 0) {
				UiThread.post(new Runnable() {
					@Override public void run() {
						for (final Listener listener : mListeners) {
							// oldSource is null when no source was active before.
							listener.onVideoSourceActiveSourceChanged(oldSource, newSource);
						}
					}
				});
			}
		}
	}

	/**
	 * @param sourceId Id of the source whose state changed
	 * @param connectionState New connection state of the source
	 */
	public void updateVideoSourceConnectionState(String sourceId, VideoSource.ConnectionState connectionState) {
		synchronized (this) {
			if (mAvailableVideoSources.containsKey(sourceId)) {
				final VideoSource source = mAvailableVideoSources.get(sourceId);
				// Listeners hear only about real changes; setting the same state again sends
				// nothing.
				if(source.mState != connectionState) {
					source.mState = connectionState;
					PocLogger.log(TAG, "Video Source %s connection changed to %s", source.getFriendlyName(), connectionState.toString());
					if (mListeners.size() > 0) {
						UiThread.post(new Runnable() {
							@Override
							public void run() {
								for (final VideoSourceManager.Listener listener : mListeners) {
									listener.onVideoSourceConnectionStateChanged(source);
								}
							}
						});
					}
				}
			}
		}
	}
}
