/*
 * Builds a source-picker panel from an inflated layout and shows it right-aligned inside a
 * caller's container. Presenting and dismissing both do their view work through UiThread.post.
 * Presenting re-registers the adapter with VideoSourceManager, reloads the rows, sizes and places
 * the panel, attaches it, and installs a click handler. That handler passes the clicked row's tag
 * to the caller's VideoSourceListSelection and disables the list, so each presentation accepts one
 * pick. Dismissing unregisters the adapter at once, then clears the rows and detaches the panel on
 * the UI thread.
 */
package com.fenmezo.mcvideo.videosource;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import obfuscated.APIAgent;
import obfuscated.PocLogger;
import com.evdaro.sdcplus.R;
import obfuscated.UiThread;

/**
 * Video Source List Helper class
 * 
 */

public class VideoSourceList {

	/**
	 * Tag
	 */
	private final String TAG = "VideoSourceList";

	/**
	 * layout reference to be presented on screen
	 */
	public RelativeLayout videoSourceListViewLayout;

	/**
	 * List view to display clients available
	 */
	public ListView videoSourceListView;

	/**
	 * Adapter for clients list view
	 */
	public VideoSourceListAdapter adapter;

	/**
	 * Interface to be triggered when client is selected from list
	 */

	public interface VideoSourceListSelection {
		/**
		 * @param sourceId Id of the source selected from list
		 */
		void onVideoSourceSelected(String sourceId);
	}

	/**
	 * The layout is inflated with no parent, so it stays detached until
	 * presentVideoSourceSelectionMenu adds it; the adapter keeps the ListView so it can patch
	 * visible rows in place.
	 */
	public VideoSourceList(Context context) {
		videoSourceListViewLayout = (RelativeLayout) LayoutInflater.
				from(context).
				inflate(R.layout.video_source_list, null);

		videoSourceListView = (ListView) videoSourceListViewLayout.findViewById(R.id.video_source_list_view);
		adapter = new VideoSourceListAdapter(videoSourceListView, context);
		videoSourceListView.setAdapter(adapter);
	}

	private RelativeLayout.LayoutParams getPositionalLayout() {
		/** Setup the relative layout parameters */
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The panel takes a quarter of the display width in landscape and half otherwise: a
		// 1920-wide landscape display gives 480, a 1080-wide portrait display gives 540.
		int orientation = APIAgent.getInstance().getActivity().getResources().getConfiguration().orientation;
		int width = APIAgent.getInstance().getActivity().getWindowManager().getDefaultDisplay().getWidth();
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			layoutParams.width = width / 4;
		} else {
			layoutParams.width = width / 2;
		}
		return layoutParams;
	}

	public void dismissVideoSourceSelectionMenu() {

		// Unregistering before posting means manager events can no longer refill the adapter, even
		// before the posted clear runs.
		adapter.stopListening();
		UiThread.post(new Runnable() {
			@Override
			public void run() {
				try {
					adapter.clear();

					// The panel is already detached, so there is nothing to remove.
					if (videoSourceListViewLayout.getParent() == null) {

						return;
					}

					((ViewGroup) videoSourceListViewLayout.getParent()).
							removeView(videoSourceListViewLayout);

				} catch (Exception ex) {
					PocLogger.log(TAG, "Exception in removeVideoSourceSelectionMenu" + ex.getMessage());
				}
			}
		});
	}

	public boolean isPresented() {
		// True only when the panel and its list view both have a parent.
		return (videoSourceListViewLayout.getParent() != null &&
				videoSourceListView.getParent() != null);
	}

	public void reposition() {
		int width = APIAgent.getInstance().getActivity().getWindowManager().getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams layoutParams = getPositionalLayout();
		// Setting X to the display width minus the panel width pins the panel to the right edge:
		// 1920 - 480 = 1440.
		videoSourceListViewLayout.setX(width - layoutParams.width);
		videoSourceListViewLayout.setLayoutParams(layoutParams);
		videoSourceListViewLayout.invalidate();
	}

	public void presentVideoSourceSelectionMenu(final ViewGroup container,
												final VideoSourceListSelection selection) {
		UiThread.post(new Runnable() {
			@Override
			public void run() {

				// A view can have only one parent, and addView below would fail on a panel that is
				// still attached elsewhere.
				if (videoSourceListViewLayout.getParent() != null) {
					((ViewGroup) videoSourceListViewLayout.getParent()).
							removeView(videoSourceListViewLayout);
				}

				// The manager's listener list accepts duplicates, so removing first leaves exactly
				// one registration when the menu is presented again without being dismissed.
				adapter.stopListening();
				adapter.startListening();
				// Reloading after registering keeps changes made while the menu was hidden from
				// being missed.
				adapter.update();

				reposition();

				// A previous pick disabled the list, so it must be re-enabled for the new
				// presentation.
				videoSourceListView.setEnabled(true);
				container.addView(videoSourceListViewLayout);

				try {
					videoSourceListViewLayout.bringToFront();
					/** Handle item click */
					videoSourceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// getView stores the source id as each row's tag.
							String currentlySelectedId = (String) view.getTag();
							/** Disable list view so no more selection can be made */
							videoSourceListView.setEnabled(false);
							/** Notify the selection listener with the selected source id */
							selection.onVideoSourceSelected(currentlySelectedId);
						}
					});
				} catch (Exception ex) {
					PocLogger.log(TAG, "Exception in presentVideoSourceSelectionMenu" + ex.getMessage());
				}
			}
		});
	}
}
