package com.fenmezo.mbms.msdc;

import android.os.Handler;

import com.qualcomm.msdc.AppConstants;
import com.qualcomm.msdc.controller.IMSDCNetworkController;
import com.qualcomm.msdc.controller.IMSDCNetworkControllerEventListener;
import com.qualcomm.msdc.controller.MSDCNetworkController;

import obfuscated.PocLogger;

/**
 * This class bridges the MSDC network controller to IMbmsMsdcListener: it initializes the network
 * service, and reports broadcast coverage changes and service errors. Requests and callbacks run
 * on the MBMS handler, as in MbmsMsdcGroupCallService.
 */
class MbmsMsdcNetworkService implements IMSDCNetworkControllerEventListener {

	private static final String LOG_TAG = "MbmsMsdcNetworkService";

	private final IMbmsMsdcListener mListener;
	private final Handler mHandler;
	private final IMSDCNetworkController mNetworkController;
	/**
	 * Read and written only in runnables posted to mHandler, so it needs no lock.
	 */
	private boolean mIsStarted;

	public MbmsMsdcNetworkService(IMbmsMsdcListener listener, Handler handler) {
		PocLogger.logVerbose(LOG_TAG, "MbmsMsdcNetworkService()");
		mListener = listener;
		mHandler = handler;
		mNetworkController = MSDCNetworkController.getInstance();
	}

	public void start() {
		PocLogger.logVerbose(LOG_TAG, "start()");
		// The listener is registered before initialization is requested, so the confirmation
		// cannot be missed.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// A repeated start is ignored; otherwise the listener would be registered twice.
				if (!mIsStarted) {
					mIsStarted = true;
					mNetworkController.addNetworkEventListener(MbmsMsdcNetworkService.this);
					mNetworkController.initializeNetworkService();
				}
			}
		});
	}

	public void stop() {
		PocLogger.logVerbose(LOG_TAG, "stop()");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mIsStarted) {
					// The flag is cleared first, so events already queued behind stop are dropped.
					mIsStarted = false;
					mNetworkController.terminateNetworkService();
					mNetworkController.removeNetworkEventListener(MbmsMsdcNetworkService.this);
				}
			}
		});
	}

	/****************************************************
	 * IMSDCNetworkControllerEventListener
	 ****************************************************/

	@Override
	public void networkServiceError(final int errorCode, final String errorDetail) {
		PocLogger.logVerbose(LOG_TAG, "networkServiceError(): " + errorCode + " " + errorDetail);
		// Reposted to the handler so mIsStarted is only read on that thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mIsStarted) {
					mListener.msdcNetworkServiceError();
				}
			}
		});
	}

	@Override
	public void networkServiceInitializeConfirmation() {
		// Only errors and coverage changes reach the listener; this and the roaming and signal
		// events are just logged.
		PocLogger.logVerbose(LOG_TAG, "networkServiceInitializeConfirmation()");
	}

	@Override
	public void roamingNotification(int roaming) {
		PocLogger.logVerbose(LOG_TAG, "roamingNotification(): " + roaming);
	}

	@Override
	public void broadcastCoverageNotification(final int coverage) {
		PocLogger.logVerbose(LOG_TAG, "broadcastCoverageNotification(): " + coverage);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!mIsStarted) {
					return;
				}
				// Coverage values other than these two are ignored.
				if (coverage == AppConstants.IN_COVERAGE) {
					mListener.msdcNetworkServiceInCoverage();
				} else if (coverage == AppConstants.OUT_OF_COVERAGE) {
					mListener.msdcNetworkServiceOutOfCoverage();
				}
			}
		});
	}

	@Override
	public void signalLevelNotification(int signalLevel) {
		PocLogger.logVerbose(LOG_TAG, "signalLevelNotification(): " + signalLevel);
	}
}
