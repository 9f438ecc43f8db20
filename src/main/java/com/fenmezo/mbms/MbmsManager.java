/*
 * Runs MBMS group calls on this device: one instance, kept in a static field and created by the
 * first setContext call, picks a client implementation from the device model. Enabling and
 * disabling arrive through onSetMbmsParameters and are applied on the main thread; start waits for
 * LTE data through the LTE monitor, then starts the group call service and the client. The client
 * reports SAI lists and coverage, which are passed on to the agent. The agent's start, join, leave
 * and stop requests are checked against the SAI list and coverage before they reach the group call
 * service, whose status callbacks go back to the agent.
 */
package com.fenmezo.mbms;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenmezo.mbms.cube.MbmsCubeClient;
import com.fenmezo.mbms.msdc.MbmsMsdcClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import obfuscated.PocLogger;

public class MbmsManager implements IMbmsClientListener, MbmsGroupCallService.ICB, MbmsAgent.ICB, MbmsLteMonitor.ICB
{
	private static final String TAG = "MbmsManager";
	public enum ClientType {NONE,MSDC,CUBE}
	/**
	 * Later setContext calls keep this instance and ignore their context.
	 */
	private static MbmsManager mMbmsManager = null;
	private final Context mContext;
	/**
	 * Bound to the main looper, so every Runnable posted here runs on the main thread; the clients
	 * and the group call service get the same handler.
	 */
	private final Handler mHandler;
	private final MbmsAgent mMbmsAgent;
	private IMbmsClient mClient;
	private MbmsGroupCallService mGroupCallService;
	private MbmsLteMonitor mLteMonitor;
	private final ClientType mClientType;
	/**
	 * Starts empty, so isReadyForCall is false until a non-empty list arrives from the client.
	 */
	private List<Integer> mSaiList;
	private boolean mIsEnabled;
	private boolean mIsInit;
	private boolean mIsOutOfCoverage;
	/**
	 * Set by each new SAI list and cleared once clientInCoverage has passed the list to the agent.
	 */
	private boolean mIsSaiListUpdated;
	private boolean mIsToastEnabled;
	private Timer mToastTimer;
	/**
	 * Text of the toast being shown; new messages are appended until the timer resets it.
	 */
	private String mToastMsg;

	public static void setContext(Context context)
	{
		if(mMbmsManager == null)
		{
			mMbmsManager = new MbmsManager(context);
		}
	}

	private MbmsManager(Context context)
	{
		PocLogger.log(TAG, "MbmsManager()");
		mContext = context;
		mHandler = new Handler(Looper.getMainLooper());
		mMbmsAgent = new MbmsAgent(this);
		mSaiList = new ArrayList<Integer>();
		// Fixed for the life of the instance; with NONE, setEnabled never starts anything.
		mClientType = getClientType();
	}

	/**
	 * A false state is ignored, so the monitor keeps running. The service is started before the
	 * client because the client's start takes the service.
	 */
	private void LteDataConnectedHandler(boolean isDataConnected)
	{
		if (isDataConnected)
		{
			mLteMonitor.stop();

			// Start after LTE is ready
			mGroupCallService.start();
			mClient.start(mGroupCallService);
		}
	}

	@Override
	public void LteDataConnected(final boolean state)
	{
		PocLogger.log(TAG, "LteDataConnected(): " + state);
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				LteDataConnectedHandler(state);
			}// run
		});// post
	}

	/**
	 * Returns null when the name cannot be resolved; the validity checks then reject the request.
	 */
	private InetAddress getInetAddress(String ip)
	{
		try
		{
			return InetAddress.getByName(ip);
		}
		catch(UnknownHostException e)
		{
			PocLogger.log(TAG, "getInetAddress() exception: ", e);
			return null;
		}
	}

	/**
	 * Runs its body only once. For NONE, mClient stays null, but setEnabled never reaches start in
	 * that case.
	 */
	private void init()
	{
		if(!mIsInit)
		{
			mLteMonitor = new MbmsLteMonitor(this, mContext);

			if(mClientType == ClientType.MSDC)
			{
				mClient = new MbmsMsdcClient(this, mHandler, mContext);
			}
			else if(mClientType == ClientType.CUBE)
			{
				mClient = new MbmsCubeClient(this, mHandler, mContext);
			}

			// Built after the client because the service takes the client.
			mGroupCallService = new MbmsGroupCallService(this, mHandler, mClient);
			mIsInit = true;
		}
	}

	/**
	 * Requires a positive TMGI, an SAI in the current list, a multicast address, an RTP port >= 0
	 * and an RTCP port > 0. SAI 0 never passes because clientSaiList strips zeros.
	 */
	private boolean isCallValid(long tmgi, int sai, InetAddress ip, int rtpPort, int rtcpPort)
	{
		return (tmgi > 0) && mSaiList.contains(sai) && (ip != null) && ip.isMulticastAddress() && (rtpPort >= 0) && (rtcpPort > 0);
	}

	private void mbmsToast(final String msg)
	{
		if(mIsToastEnabled)
		{
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Each message cancels the pending reset. For example, "a" and then "b" one
					// second later show "MBMS: a\nMBMS: b", and the text is cleared 3500 ms after
					// the last one.
					if(mToastTimer != null) mToastTimer.cancel();
					String toastMsg = "MBMS: " + msg;
					if(mToastMsg == null) mToastMsg = toastMsg; else mToastMsg += "\n" + toastMsg;
					Toast.makeText(mContext, mToastMsg, Toast.LENGTH_LONG).show();
					PocLogger.log(TAG, "mbmsToast(): " + msg);
					mToastTimer = new Timer();
					mToastTimer.schedule(new TimerTask()
					{
						@Override
						public void run()
						{
							// Runs on the Timer's own thread; the next message then starts a new
							// text.
							mToastMsg = null;
							mToastTimer = null;
						}
					}, 3500);
				}
			});
		}
	}

	/**
	 * Acts only on a change: enabling while disabled starts, and disabling while enabled stops. A
	 * repeated value only logs.
	 */
	private synchronized void setEnabled(boolean isEnabled)
	{
		if(mClientType != ClientType.NONE)
		{
			PocLogger.log(TAG, "setEnabled(): " + isEnabled);

			if(!mIsEnabled && isEnabled)
			{
				PocLogger.log(TAG, "setEnabled(): Starting MBMS");
				start();
			}
			else if(mIsEnabled && !isEnabled)
			{
				PocLogger.log(TAG, "setEnabled(): Stopping MBMS");
				stop();
			}
			mIsEnabled = isEnabled;
		}
		else if(isEnabled)
		{
			mbmsToast("Unsupported device");
		}
	}

	/**
	 * If LTE is not ready, the monitor is started and the real start happens in
	 * LteDataConnectedHandler once data is connected.
	 */
	private void start()
	{
		init();

		if(mLteMonitor.isLteReady())
		{
			PocLogger.log(TAG, "start()");
			mGroupCallService.start();
			mClient.start(mGroupCallService);
		}
		else
		{
			mLteMonitor.start();
			PocLogger.log(TAG, "start(): Postponed until LTE is ready");
			mbmsToast("Waiting LTE");
		}
	}

	private void stop()
	{
		// Does nothing before init, because the monitor, service and client do not exist yet.
		if(mIsInit)
		{
			PocLogger.log(TAG, "stop()");
			mLteMonitor.stop();
			mGroupCallService.stop();
			mClient.stop();
		}
	}

	@Override
	public void clientError(String message)
	{
		PocLogger.log(TAG, "clientError(): " + message);
		mbmsToast(message);
		// Reports out of coverage (only if not already) and stops calls before the service is
		// cleared.
		clientOutOfCoverage();
		mGroupCallService.clear();
	}

	@Override
	public synchronized void clientInCoverage()
	{
		// Sends the list to the agent only after a new list or on return from out of coverage;
		// repeated reports with an unchanged list do nothing.
		if(mIsSaiListUpdated || mIsOutOfCoverage)
		{
			mIsSaiListUpdated = false;
			mIsOutOfCoverage = false;
			mMbmsAgent.mbmsSetSaiList(mSaiList);
			mbmsToast("SAI " + mSaiList);
		}
	}

	@Override
	public synchronized void clientOutOfCoverage()
	{
		// Only the first report notifies the agent; clientInCoverage resets the flag.
		if(!mIsOutOfCoverage)
		{
			mIsOutOfCoverage = true;
			mMbmsAgent.mbmsOutOfCoverage();
			mGroupCallService.stopAllMbmsGroupCalls();
			mbmsToast("Out Of Coverage");
		}
	}

	@Override
	public void clientStarted()
	{
		PocLogger.log(TAG, "clientStarted()");
	}

	@Override
	public void clientStopped()
	{
		PocLogger.log(TAG, "clientStopped()");
	}

	@Override
	public synchronized void clientSaiList(List<Integer> saiList)
	{
		PocLogger.log(TAG, "clientSaiList(): " + saiList);
		// Keeps the given list object and removes its zero entries in place; for example, [0, 5,
		// 0] becomes [5].
		mSaiList = saiList;
		mSaiList.removeAll(Arrays.asList(0));
		mIsSaiListUpdated = true;
		// Because mIsSaiListUpdated was just set, a non-empty list is always pushed to the agent
		// by clientInCoverage.
		if(mSaiList.isEmpty())
		{
			clientOutOfCoverage();
		}
		else
		{
			clientInCoverage();
		}
	}

	@Override
	public synchronized void mbmsGroupCallError(long tmgi)
	{
		// While out of coverage, call status is not forwarded to the agent or toasted.
		if(!mIsOutOfCoverage)
		{
			mMbmsAgent.mbmsGroupCallServiceError(tmgi, 0);
			mbmsToast("TMGI error " + tmgiToString(tmgi));
		}
	}

	@Override
	public synchronized void mbmsGroupCallStalled(long tmgi)
	{
		if(!mIsOutOfCoverage)
		{
			mMbmsAgent.mbmsGroupCallServiceStalled(tmgi, 0);
			mbmsToast("TMGI stalled " + tmgiToString(tmgi));
		}
	}

	@Override
	public synchronized void mbmsGroupCallStarted(long tmgi)
	{
		if(!mIsOutOfCoverage)
		{
			mMbmsAgent.mbmsGroupCallServiceStarted(tmgi);
			mbmsToast("TMGI started " + tmgiToString(tmgi));
		}
	}

	@Override
	public synchronized void mbmsGroupCallStopped(long tmgi)
	{
		if(!mIsOutOfCoverage)
		{
			mMbmsAgent.mbmsGroupCallServiceStopped(tmgi);
			mbmsToast("TMGI stopped " + tmgiToString(tmgi));
		}
	}

	@Override
	public void onEventMbmsGroupCallService(long tmgi, int event)
	{
		PocLogger.log(TAG, "onEventMbmsGroupCallService(): tmgi=" + tmgi + ", event=" + event);
		// Only event codes 0 and 1 produce a toast; any other code is only logged.
		switch(event)
		{
			case 0:
				mbmsToast("TMGI Black Hole " + tmgiToString(tmgi));
				break;
			case 1:
				mbmsToast("TMGI Open Error " + tmgiToString(tmgi));
				break;
		}
	}

	@Override
	public boolean onJoinMbmsGroupCallService(long tmgi, String destAddress, int rtpPort, int rtcpPort)
	{
		boolean res = false;
		InetAddress ip = getInetAddress(destAddress);
		PocLogger.log(TAG, "onJoinMbmsGroupCallService(): tmgi=" + tmgi + ", ip=" + ip + ", rtp=" + rtpPort + ", rtcp=" + rtcpPort);
		// Same flow as onStartMbmsGroupCallService but without the SAI check; returns true only
		// when the join was passed to the service.
		if(isReadyForCall())
		{
			if(isJoinValid(tmgi, ip, rtpPort, rtcpPort))
			{
				mGroupCallService.joinMbmsGroupCall(tmgi, ip, rtpPort, rtcpPort);
				res = true;
			}
			else
			{
				PocLogger.log(TAG, "onStartMbmsGroupCallService(): Invalid arguments");

			}
		}
		else
		{
			PocLogger.log(TAG, "onJoinMbmsGroupCallService(): Not ready");
		}
		return res;
	}

	@Override
	public void onLeaveMbmsGroupCallService(long tmgi)
	{
		PocLogger.log(TAG, "onLeaveMbmsGroupCallService()");
		mGroupCallService.leaveMbmsGroupCall(tmgi);
	}

	@Override
	public void onSetMbmsParameters(final int mbmsEnable, final int debugLevel)
	{
		PocLogger.log(TAG, "onSetMbmsParameters(): enabled=" + mbmsEnable + ", debug=" + debugLevel);
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The toast flag is set first, so the "Unsupported device" toast from setEnabled
				// already follows the new debug level.
				setToastEnabled(debugLevel != 0);
				setEnabled(mbmsEnable != 0);
			}
		});
	}

	@Override
	public boolean onStartMbmsGroupCallService(long tmgi, int sai, String destAddress, int rtpPort, int rtcpPort)
	{
		boolean res = false;
		InetAddress ip = getInetAddress(destAddress);
		PocLogger.log(TAG, "onStartMbmsGroupCallService(): tmgi=" + tmgi + ", sai=" + sai + ", ip=" + ip + ", rtp=" + rtpPort + ", rtcp=" + rtcpPort);
		if(isReadyForCall())
		{
			if(isCallValid(tmgi, sai, ip, rtpPort, rtcpPort))
			{
				mGroupCallService.startMbmsGroupCall(tmgi, sai, ip, rtpPort, rtcpPort);
				res = true;
			}
			else
			{
				PocLogger.log(TAG, "onStartMbmsGroupCallService(): Invalid arguments");

			}
		}
		else
		{
			PocLogger.log(TAG, "onStartMbmsGroupCallService(): Not ready");
		}
		return res;
	}

	@Override
	public void onStopMbmsGroupCallService(long tmgi)
	{
		PocLogger.log(TAG, "onStopMbmsGroupCallService()");
		mGroupCallService.stopMbmsGroupCall(tmgi);
	}

	public void setToastEnabled(boolean state)
	{
		PocLogger.log(TAG, "setToastEnabled(): " + state);
		mIsToastEnabled = state;
	}

	/**
	 * The same checks as isCallValid, without the SAI.
	 */
	private boolean isJoinValid(long tmgi, InetAddress ip, int rtpPort, int rtcpPort)
	{
		return (tmgi > 0) && (ip != null) && ip.isMulticastAddress() && (rtpPort >= 0) && (rtcpPort > 0);
	}

	private boolean isReadyForCall()
	{
		// False while the SAI list is empty or the device is out of coverage.
		return !mSaiList.isEmpty() && !mIsOutOfCoverage;
	}

	private String tmgiToString(long value)
	{
		// For example, 255 gives "FF".
		return Long.toHexString(value).toUpperCase();
	}

	private ClientType getClientType()
	{
		String make = Build.MANUFACTURER;
		String model = Build.MODEL;
		PocLogger.log(TAG, "Make: " + make + ", Model: " + model);
		// An exact match on "RG760" is checked before the "LEX" substring; any other model gives
		// NONE.
		if(model.equals("RG760"))
		{
			PocLogger.log(TAG, "CubeClient selected");
			return ClientType.CUBE;
		}
		else if(model.contains("LEX"))
		{
			PocLogger.log(TAG, "MsdcClient selected");
			return ClientType.MSDC;
		}
		PocLogger.log(TAG, "Unsupported device");
		return ClientType.NONE;
	}
}
