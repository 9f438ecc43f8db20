/*
 * Array adapter of VideoSource rows loaded from VideoSourceManager. getView shows each source's
 * name, checks its radio button from isActive, stores its id as the row tag, and dims and disables
 * rows that are not CONNECTED; isEnabled applies the same rule so those rows cannot be clicked.
 * The private listener reacts to manager events. For active-source and state changes it updates
 * the matching item and patches only the visible row views. It falls back to a full reload from
 * the manager when a source appears, disappears, or is not found in the list.
 */
package com.fenmezo.mcvideo.videosource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evdaro.sdcplus.R;

/**
 * List Adapter for Video Sources List
 * 
 */

public class VideoSourceListAdapter extends ArrayAdapter {

	/**
	 * Tag
	 */
	private static final String TAG = "VideoSourceListAdapter";

	/**
	 * List view reference
	 */
	private ListView sourceListView = null;

	/**
	 * Notifying immediately keeps the ListView from drawing rows that were just removed.
	 */
	@Override
	public void clear() {
		super.clear();
		this.notifyDataSetChanged();
	}

	public VideoSourceListAdapter(ListView listView, Context context) {
		// Resource 0 is passed because getView inflates its own row layout rather than using the
		// default.
		super(context, 0);
		sourceListView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Synchronized with update on the adapter's monitor, so a row is not bound while the list
		// is being rebuilt.
		synchronized (this) {
			VideoSource item = (VideoSource) getItem(position);

			// Recycled row views are reused; only a new row is inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_source_list_item, null);
			}

			/** Get reference to name text view and set client name */
			TextView nameTextView = (TextView) convertView.findViewById(R.id.video_source_name);
			nameTextView.setText(item.getFriendlyName());

			RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.video_source_select);
			radioButton.setChecked(item.isActive);

			/** set tag to be client's id should there be a selection */
			convertView.setTag(item.getId());
			/** disable items that are not connected */
			if (item.mState != VideoSource.ConnectionState.CONNECTED) {
				// Rows that are not CONNECTED are shown at half opacity and disabled, matching
				// isEnabled.
				convertView.setAlpha(0.5f);
				convertView.setEnabled(false);
			} else {
				convertView.setAlpha(1.0f);
				convertView.setEnabled(true);
			}
			return convertView;
		}
	}

	@Override public boolean isEnabled(int position) {
		// Returning false here stops the ListView from firing item clicks on disconnected rows.
		VideoSource item = (VideoSource) getItem(position);
		return item.mState == VideoSource.ConnectionState.CONNECTED;
	}

    /**
	 * Clear the list and add updated video source
	 * */
	public void update() {
		synchronized (this) {
			this.clear();
			// The manager returns a copy of its hashtable values, so row order follows hashtable
			// iteration order.
			this.addAll(VideoSourceManager.getInstance().getAvailableVideoSources());
			this.notifyDataSetChanged();
		}
	}

	public void startListening() {
		VideoSourceManager.getInstance().addListener(mListener);
	}

	public void stopListening() {
		VideoSourceManager.getInstance().removeListener(mListener);
	}

	/**
	 * Listener for VideoSource Manager changes
	 */
	private final VideoSourceManager.Listener mListener = new VideoSourceManager.Listener() {
		@Override public void onVideoSourceActiveSourceChanged(VideoSource oldSource, VideoSource newSource) {
			// Only rows between the first and last visible positions have child views that can be
			// patched directly.
			int firstListItemPosition = sourceListView.getFirstVisiblePosition();
			int lastListItemPosition = sourceListView.getLastVisiblePosition();

			// getPosition uses VideoSource.equals, which compares ids, so a different instance
			// with the same id still matches; it returns -1 when the source is not listed,
			// including a null old source when none was active before.
			int oldSourceIndex = getPosition(oldSource);
			int newSourceIndex = getPosition(newSource);

			if (oldSourceIndex != -1) {
				VideoSource oldSourceListItem = (VideoSource)(getItem(oldSourceIndex));
				oldSourceListItem.setActive(false);

				if (oldSourceIndex >= firstListItemPosition && oldSourceIndex <= lastListItemPosition) {
					// Child views are indexed from the first visible row: with first visible
					// position 3 and source index 5, the child is at 2.
					View oldSourceView = sourceListView.getChildAt(oldSourceIndex - firstListItemPosition);
					RadioButton radioButton = (RadioButton) oldSourceView.findViewById(R.id.video_source_select);
					if(radioButton != null) {
						radioButton.setChecked(false);
					}
				}
			}
			if (newSourceIndex != -1) {
				VideoSource newSourceListItem = (VideoSource)(getItem(newSourceIndex));
				newSourceListItem.setActive(true);

				if (newSourceIndex >= firstListItemPosition && newSourceIndex <= lastListItemPosition) {
					View newSourceView = sourceListView.getChildAt(newSourceIndex - firstListItemPosition);
					RadioButton radioButton = (RadioButton) newSourceView.findViewById(R.id.video_source_select);
					if(radioButton != null) {
						radioButton.setChecked(true);
					}
				}
			}
		}

		@Override public void onVideoSourceConnectionStateChanged(VideoSource source) {
			int firstListItemPosition = sourceListView.getFirstVisiblePosition();
			int lastListItemPosition = sourceListView.getLastVisiblePosition();

			int sourceIndex = getPosition(source);

			if (sourceIndex != -1) {
				VideoSource sourceListItem = (VideoSource)(getItem(sourceIndex));
				// The listed item may be a separate instance with the same id, so its state is
				// copied to keep isEnabled correct.
				sourceListItem.mState = source.mState;

				if (sourceIndex >= firstListItemPosition && sourceIndex <= lastListItemPosition) {
					View sourceView = sourceListView.getChildAt(sourceIndex - firstListItemPosition);
					if (source.mState != VideoSource.ConnectionState.CONNECTED) {
						sourceView.setAlpha(0.5f);
						sourceView.setEnabled(false);
					} else {
						sourceView.setAlpha(1.0f);
						sourceView.setEnabled(true);
					}
				}
			} else {
				// A source missing from the list forces a full reload from the manager.
				update();
			}
		}

		@Override public void onVideoSourceAvailable(VideoSource source) {
			// Additions and removals change the row count, so the whole list is rebuilt.
			update();
		}

		@Override public void onVideoSourceUnAvailable(VideoSource source) {
			update();
		}
	};
}
