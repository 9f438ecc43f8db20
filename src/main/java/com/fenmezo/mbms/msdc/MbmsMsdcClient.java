/*
 * Adapts the MSDC stack to the IMbmsClient interface. It owns the app manager, the network service
 * and the group-call service, drives them from start and stop, and forwards their callbacks to the
 * two client listeners. mIsStarted gates both directions, so calls and callbacks that arrive while
 * stopped are dropped. The services start only once the app manager reports it has started. An app
 * manager error stops all three and sets mIsError, and a later recoverable stopped notice starts
 * the app manager again. Every method is synchronized, so the flags are read and written under the
 * instance lock.
 */
package com.fenmezo.mbms.msdc;

import android.content.Context;
import android.os.Handler;

import com.fenmezo.mbms.IMbmsClient;
import com.fenmezo.mbms.IMbmsClientGroupCallListener;
import com.fenmezo.mbms.IMbmsClientListener;
import com.qualcomm.msdc.MSDCApplication;

import java.util.List;

import obfuscated.PocLogger;

public class MbmsMsdcClient implements IMbmsClient, IMbmsMsdcListener
{
	static private final String TAG = "MbmsMsdcClient";

	/**
	 * Set by msdcAppManagerError, and cleared by start and by the restart in
	 * msdcAppManagerStopped.
	 */
	private boolean mIsError;
	/**
	 * Each public call and forwarded callback checks this first.
	 */
	private boolean mIsStarted;
	private final IMbmsClientListener mClientListener;
	/**
	 * Replaced on each start from the stopped state; used for group-call callbacks.
	 */
	private IMbmsClientGroupCallListener mClientGroupCallListener;
	private final MSDCApplication mMsdcApp;
	private final MbmsMsdcAppManager mAppManager;
	private final MbmsMsdcNetworkService mNetworkService;
	private final MbmsMsdcGroupCallService mGroupCallService;

	/**
	 * Constructor
	 *
	 */
	public MbmsMsdcClient(IMbmsClientListener listener, Handler handler, Context context)
	{
		PocLogger.logVerboseFormat(TAG, "MbmsMsdcClient()");

		mClientListener = listener;
		mMsdcApp = new MSDCApplication(context);
		// Passing this makes the client the IMbmsMsdcListener for all three components.
		mAppManager = new MbmsMsdcAppManager(this, handler);
		mNetworkService = new MbmsMsdcNetworkService(this, handler);
		mGroupCallService = new MbmsMsdcGroupCallService(this, handler);
	}

	/****************************************************
	 * IMbmsClient Interface
	 ****************************************************/

	@Override
	public synchronized void start(IMbmsClientGroupCallListener listener)
	{
		// Repeated starts are ignored until stop. Only the app manager starts here; the services
		// wait for msdcAppManagerStarted.
		if (!mIsStarted)
		{
			PocLogger.logVerboseFormat(TAG, "start()");
			mClientGroupCallListener = listener;
			mAppManager.start();
			mIsError = false;
			mIsStarted = true;
		}
	}

	@Override
	public synchronized void stop()
	{
		if (mIsStarted)
		{
			PocLogger.logVerboseFormat(TAG, "stop()");
			// Stops in the reverse of the start order: services first, then the app manager.
			mGroupCallService.stop();
			mNetworkService.stop();
			mAppManager.stop();
			mIsStarted = false;
		}
	}

	@Override
	public synchronized void startGroupCallService(long callId, int netSai)
	{
		// Calls made while stopped are silently dropped.
		if (mIsStarted)
		{
			PocLogger.logVerboseFormat(TAG, "startGroupCallService()");
			mGroupCallService.startMbmsGroupCall(callId, netSai);
		}
	}

	@Override
	public synchronized void stopGroupCallService(long callId)
	{
		if (mIsStarted)
		{
			PocLogger.logVerboseFormat(TAG, "stopGroupCallService()");
			mGroupCallService.stopMbmsGroupCall(callId);
		}
	}

	/****************************************************
	 * MSDC Listener Callback Interface
	 ****************************************************/

	@Override
	public synchronized void msdcAppManagerStarted()
	{
		PocLogger.logVerboseFormat(TAG, "msdcAppManagerStarted()");
		// A started notice that arrives after stop is ignored.
		if (mIsStarted)
		{
			mNetworkService.start();
			mGroupCallService.start();
		}
	}

	@Override
	public synchronized void msdcAppManagerStopped(boolean bErrorRecoverable)
	{
		PocLogger.logVerboseFormat(TAG, "msdcAppManagerStopped(): isRecoverable=" + bErrorRecoverable);
		// Restarts only after an error-driven stop. For example, an error calls
		// msdcAppManagerError, which stops everything and sets mIsError; the manager terminates
		// and reports stopped(true), and the client starts it again. A stopped(false) leaves it
		// down while mIsStarted stays true.
		if (mIsStarted && mIsError == true && bErrorRecoverable == true)
		{
			mAppManager.start();
			mIsError = false;
		}
	}

	@Override
	public synchronized void msdcAppManagerError(String errorMsg)
	{
		PocLogger.logVerboseFormat(TAG, "msdcAppManagerError(): " + errorMsg);
		// The same shutdown order as stop, but mIsStarted stays true so the later stopped notice
		// can trigger a restart.
		if (mIsStarted)
		{
			/* Shutdown the MBMS services */
			mGroupCallService.stop();
			mNetworkService.stop();
			mAppManager.stop();
			
			/* Set the error flags */
			mIsError = true;
			
			/* Notify the listener */
			mClientListener.clientError(errorMsg);
		}
	}

	@Override
	public synchronized void msdcNetworkServiceInCoverage()
	{
		if (mIsStarted)
			mClientListener.clientInCoverage();
	}

	@Override
	public synchronized void msdcNetworkServiceOutOfCoverage()
	{
		if (mIsStarted)
			mClientListener.clientOutOfCoverage();
	}

	@Override
	public synchronized void msdcNetworkServiceError()
	{
		if (mIsStarted)
			mClientListener.clientError("Network Service error");
	}

	@Override
	public synchronized void msdcSaiList(List<Integer> saiList)
	{
		if (mIsStarted)
			mClientListener.clientSaiList(saiList);
	}

	@Override
	public synchronized void msdcGroupServiceError()
	{
		if (mIsStarted)
			mClientListener.clientError("Group Service error");
	}

	@Override
	public synchronized void msdcGroupServiceInterface(String ifaceIpAddr)
	{
		// Forwarded to the group-call listener given to the latest start.
		if (mIsStarted)
			mClientGroupCallListener.clientGroupCallInterface(ifaceIpAddr);
	}

	@Override
	public synchronized void msdcGroupCallStarted(long callId)
	{
		if (mIsStarted)
			mClientGroupCallListener.clientGroupCallStarted(callId);
	}

	@Override
	public synchronized void msdcGroupCallError(long callId)
	{
		if (mIsStarted)
			mClientGroupCallListener.clientGroupCallError(callId);
	}

	@Override
	public synchronized void msdcGroupCallStalled(long callId)
	{
		if (mIsStarted)
			mClientGroupCallListener.clientGroupCallStalled(callId);
	}

	@Override
	public synchronized void msdcGroupCallStopped(long callId)
	{
		if (mIsStarted)
			mClientGroupCallListener.clientGroupCallStopped(callId);
	}

}
