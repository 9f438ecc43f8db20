/*
 * Implements IMbmsClient by binding to an external MBMS group-communication service over AIDL and
 * tracking each TMGI in mGcMap as a small state machine. Public methods only post work to
 * mHandler, and binding and listener callbacks are re-posted there too, so the handle methods run
 * on the handler thread and the map is used without locks. A TMGI starts in MONITORING, moves to
 * OPENING when the service reports it available, to OPENED on a successful open result, and to
 * CLOSING when stopped while open; stopTmgi removes it. A lost binding tears everything down,
 * reports an error and schedules a rebind after RESTART_TIME_MS.
 */
package com.fenmezo.mbms.cube;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.fenmezo.mbms.IMbmsClient;
import com.fenmezo.mbms.IMbmsClientGroupCallListener;
import com.fenmezo.mbms.IMbmsClientListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obfuscated.PocLogger;

import org.mcopenplatform.iapi.IMBMSGroupComm;
import org.mcopenplatform.iapi.IMBMSGroupCommListener;

public class MbmsCubeClient
    implements IMbmsClient
{
    /**
     * Binding callbacks. A dead binding and a disconnect both lead to the same teardown and
     * restart on the handler thread.
     */
    public class serviceConnection
        implements ServiceConnection
    {
        private serviceConnection()
        {
        }

        @Override
        public void onBindingDied(ComponentName name)
        {
            PocLogger.logVerbose(TAG, "onBindingDied()");
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleServiceDisconnected();
                }
            });
        }

        @Override
        public void onServiceConnected(ComponentName name, final IBinder service)
        {
            PocLogger.logVerbose(TAG, "onServiceConnected()");
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleServiceConnected(service);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            PocLogger.logVerbose(TAG, "onServiceDisconnected()");
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleServiceDisconnected();
                }
            });
        }
    }

    /**
     * Binder stub registered with the service. Its notifications arrive off the handler thread, so
     * each one is posted to mHandler; notifyCellInfo only logs.
     */
    public class groupCommListener
        extends IMBMSGroupCommListener.Stub
    {
        private groupCommListener()
        {
        }

        @Override
        public void notifyCloseMBMSGroupCommResult(final long tmgi, final int result)
        {
            PocLogger.logVerbose(TAG, "notifyCloseMBMSGroupCommResult():" + " tmgi=" + tmgi + ", result=" + result);
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleTmgiClose(tmgi, result);
                }
            });
        }

        @Override
        public void notifyMBMSGroupCommAvailability(final long tmgi, final int status, final int quality)
        {
            PocLogger.logVerbose(TAG, "notifyMBMSGroupCommAvailability():" + " tmgi=" + tmgi + ", status=" + status + ", quality=" + quality);
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleTmgiStatus(tmgi, status);
                }
            });
        }

        @Override
        public void notifyOpenMBMSGroupCommResult(final long tmgi, final int result, final String interfaceName)
        {
            PocLogger.logVerbose(TAG, "notifyOpenMBMSGroupCommResult():" + " tmgi=" + tmgi + ", result=" + result + ", interface=" + interfaceName);
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleTmgiOpen(tmgi, result, interfaceName);
                }
            });
        }

        @Override
        public void notifySaiList(final int[] saiList)
        {
            PocLogger.logVerbose(TAG, "notifySaiList()");
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleSaiList(saiList);
                }
            });
        }

        @Override
        public void notifyCellInfo(final int mcc, final int mnc, final int eci)
        {
            PocLogger.logVerbose(TAG, "notifyCellInfo():" + " mcc=" + mcc + ", mnc=" + mnc + ", eci=" + eci);
        }
    }

    /**
     * Component used when no installed service answers MBMS_INTENT_ACTION.
     */
    private static final String MBMS_DEFAULT_PACKAGE = "com.expway.embmsserver";
    private static final String MBMS_DEFAULT_CLASS = "com.expway.embmsserver.MCOP";
    private static final String MBMS_INTENT_ACTION = "com.expway.intent.action.MBMS.GroupComm";

    private static final String TAG = "MbmsCubeClient";

    /**
     * Availability status values. Only available and signal-lost get their own branches in
     * handleTmgiStatus; any other status, including the two unused ones, falls to the generic
     * stall branch.
     */
    private static final int TMGI_STATUS_AVAILABLE = 0;
    private static final int TMGI_STATUS_SIGNAL_LOST = -1;
    @SuppressWarnings("unused")
    private static final int TMGI_STATUS_AREA_CHANGED = -2;
    @SuppressWarnings("unused")
    private static final int TMGI_STATUS_BEARER_SUSPENDED = -3;
    /**
     * Only OK is compared, so any other open result counts as a failure.
     */
    private static final int TMGI_RESULT_OK = 0;
    @SuppressWarnings("unused")
    private static final int TMGI_RESULT_ERROR = -1;

    /**
     * Delay before rebinding after the service goes away.
     */
    private static final int RESTART_TIME_MS = 10000;
    /**
     * Grace period after signal loss while MONITORING before a stall is reported.
     */
    private static final int MONITOR_TIME_MS = 2500;

    /**
     * Progress of one TMGI. The absence of an entry means the TMGI is idle.
     */
    public enum GcState
    {
        MONITORING, OPENING, OPENED, CLOSING
    }

    private final IMbmsClientListener mClientListener;
    private final Handler mHandler;
    private final Context mContext;
    private final ServiceConnection mConnection;
    private final IMBMSGroupCommListener.Stub mListener;
    private final Map<Long, GcState> mGcMap;

    /**
     * Kept as a field so handleStop can cancel a pending rebind with removeCallbacks.
     */
    private final Runnable mRestartRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            handleStart();
        }
    };

    private IMbmsClientGroupCallListener mClientGroupCallListener;
    private IMBMSGroupComm mService;
    /**
     * True from a successful bindService until handleStop unbinds, so a second start does not bind
     * twice.
     */
    private boolean mIsBounded;
    /**
     * True only after registerApplication succeeded. Group-call starts are ignored until then.
     */
    private boolean mIsStarted;

    public MbmsCubeClient(IMbmsClientListener clientListener,
                          Handler handler,
                          Context context)
    {
        PocLogger.logVerbose(TAG, "MbmsCubeClient()");

        mClientListener = clientListener;
        mHandler = handler;
        mContext = context;
        mConnection = new serviceConnection();
        mListener = new groupCommListener();
        mGcMap = new HashMap<>();
    }

    /**
     * bindService needs an explicit component, so this resolves the action to the first matching
     * installed service and falls back to the default package and class when none matches.
     */
    private Intent getIntent()
    {
        PackageManager pkgMan = mContext.getPackageManager();
        String sClass;
        String sPackage;
        Intent intent = new Intent(MBMS_INTENT_ACTION);
        List<ResolveInfo> pkgsList = pkgMan.queryIntentServices(intent, 0);

        if(pkgsList != null && pkgsList.size() > 0)
        {
            sPackage = pkgsList.get(0).serviceInfo.packageName;
            sClass = pkgsList.get(0).serviceInfo.name;
        }
        else
        {
            sPackage = MBMS_DEFAULT_PACKAGE;
            sClass = MBMS_DEFAULT_CLASS;
        }

        PocLogger.logVerbose(TAG, "getIntent():" + " Package=" + sPackage + ", Class=" + sClass);

        ComponentName cmp = new ComponentName(sPackage, sClass);

        return (new Intent().setComponent(cmp));
    }

    /**
     * Boxes each SAI in order; an empty array gives an empty list, and saiArray must not be null.
     */
    private static List<Integer> getSaiList(int[] saiArray)
    {
        List<Integer> saiList = new ArrayList<>();

        for(int sai : saiArray)
        {
            saiList.add(sai);
        }

        return saiList;
    }

    /**
     * Runs MONITOR_TIME_MS after a signal loss and reports a stall only if the TMGI is still
     * MONITORING. If it has moved to OPENING or been removed in the meantime, nothing is reported.
     */
    private void handleMonitorTimer(long tmgi)
    {
        GcState state = mGcMap.get(tmgi);

        if(state != null && state == GcState.MONITORING)
        {
            PocLogger.logVerbose(TAG, "handleMonitorTimer(): state " + state.name());

            mClientGroupCallListener.clientGroupCallStalled(tmgi);
        }
    }

    /**
     * The listener is registered before the client is reported as started. If registration fails,
     * handleStop unbinds and reports stopped, then an error follows.
     */
    private void handleServiceConnected(IBinder service)
    {
        mService = IMBMSGroupComm.Stub.asInterface(service);

        try
        {
            mService.registerApplication(mListener);
            mIsStarted = true;
            mClientListener.clientStarted();
        }
        catch(RemoteException e)
        {
            PocLogger.logVerbose(TAG, "handleServiceConnected(): " + e);
            handleStop();
            mClientListener.clientError("MW internal error");
        }
    }

    /**
     * handleStop cancels any pending rebind before restart schedules a new one, so at most this
     * one rebind is pending afterwards.
     */
    private void handleServiceDisconnected()
    {
        handleStop();
        mClientListener.clientError("MW disconnected");
        restart();
    }

    public void handleSaiList(int[] saiList)
    {
        mClientListener.clientSaiList(getSaiList(saiList));
    }

    /**
     * When bindService returns false, an error is reported and no retry is scheduled.
     */
    private void handleStart()
    {
        if(!mIsBounded)
        {
            if(mContext.bindService(getIntent(), mConnection, Context.BIND_AUTO_CREATE))
            {
                mIsBounded = true;
            }
            else
            {
                mClientListener.clientError("Middleware not installed");
            }
        }
    }

    /**
     * The TMGI is stored as MONITORING only after the monitoring request succeeds. A TMGI that is
     * already tracked, in any state, is ignored as busy.
     */
    private void handleStartGroupCallService(long tmgi, int sai)
    {
        if(mIsStarted)
        {
            GcState state = mGcMap.get(tmgi);

            if(state == null)
            {
                try
                {
                    mService.startMBMSGroupCommMonitoring(tmgi, null, null, 0);
                    mGcMap.put(tmgi, GcState.MONITORING);
                }
                catch(RemoteException e)
                {
                    PocLogger.logVerbose(TAG, "handleStartGroupCallService(): " + e);
                    mClientGroupCallListener.clientGroupCallError(tmgi);
                }
            }
            else
            {
                PocLogger.logVerbose(TAG, "handleStartGroupCallService(): Ignore (Call Busy)");
            }
        }
        else
        {
            PocLogger.logVerbose(TAG, "handleStartGroupCallService(): Ignore (Service inactive)");
        }
    }

    /**
     * The pending rebind is cancelled first so it cannot undo this stop. clientStopped is reported
     * even if the client never started.
     */
    private void handleStop()
    {
        mHandler.removeCallbacks(mRestartRunnable);

        if(mIsBounded)
        {
            mContext.unbindService(mConnection);
            mIsBounded = false;
        }

        mGcMap.clear();
        mIsStarted = false;
        mService = null;
        mClientListener.clientStopped();
    }

    /**
     * A MONITORING TMGI is dropped and reported stopped at once. An OPENED one is asked to close,
     * and the stop report waits for notifyCloseMBMSGroupCommResult. OPENING and CLOSING entries
     * are left alone, and an unknown TMGI is reported stopped immediately.
     */
    private void handleStopGroupCallService(long tmgi)
    {
        GcState state;

        state = mGcMap.get(tmgi);

        if(state != null)
        {
            PocLogger.logVerbose(TAG, "handleStopGroupCallService(): state " + state.name());

            if(state == GcState.MONITORING)
            {
                stopTmgi(tmgi);
                mClientGroupCallListener.clientGroupCallStopped(tmgi);
            }
            else if(state == GcState.OPENED)
            {
                try
                {
                    mService.closeGroupComm(tmgi);
                    mGcMap.put(tmgi, GcState.CLOSING);
                }
                catch(RemoteException e)
                {
                    PocLogger.logVerbose(TAG, "handleStopGroupCallService(): " + e);
                    stopTmgi(tmgi);
                    mClientGroupCallListener.clientGroupCallStopped(tmgi);
                }
            }
            else
            {
                PocLogger.logVerbose(TAG, "handleStartGroupCallService(): Ignore");
            }
        }
        else
        {
            mClientGroupCallListener.clientGroupCallStopped(tmgi);
        }
    }

    /**
     * The result value is not checked. A stop is reported only when the close was requested
     * (CLOSING), and the entry and its monitoring are dropped in every state.
     */
    private void handleTmgiClose(long tmgi, int result)
    {
        GcState state = mGcMap.get(tmgi);

        if(state != null)
        {
            PocLogger.logVerbose(TAG, "handleTmgiClose(): state " + state.name());

            if(state == GcState.CLOSING)
            {
                mClientGroupCallListener.clientGroupCallStopped(tmgi);
            }

            stopTmgi(tmgi);
        }
    }

    /**
     * Open results are acted on only while OPENING. On OK, the interface name is reported before
     * the started event; any other result drops the TMGI and reports an error.
     */
    private void handleTmgiOpen(long tmgi, int result, String interfaceName)
    {
        GcState state = mGcMap.get(tmgi);

        if(state != null)
        {
            PocLogger.logVerbose(TAG, "handleTmgiOpen(): state " + state.name());

            if(state == GcState.OPENING)
            {
                if(result == TMGI_RESULT_OK)
                {
                    mGcMap.put(tmgi, GcState.OPENED);
                    mClientGroupCallListener.clientGroupCallInterface(interfaceName);
                    mClientGroupCallListener.clientGroupCallStarted(tmgi);
                }
                else
                {
                    stopTmgi(tmgi);
                    mClientGroupCallListener.clientGroupCallError(tmgi);
                }
            }
            else
            {
                PocLogger.logVerbose(TAG, "handleTmgiOpen(): Ignore");
            }
        }
    }

    /**
     * Available while MONITORING requests an open and moves to OPENING; available in any other
     * state is ignored. Signal loss while OPENING or OPENED reports a stall at once. Any other
     * status, such as -2, reports a stall unless the TMGI is CLOSING.
     */
    private void handleTmgiStatus(long tmgi, int status)
    {
        GcState state = mGcMap.get(tmgi);

        if(state != null)
        {
            PocLogger.logVerbose(TAG, "handleTmgiStatus(): state " + state.name());

            if(status == TMGI_STATUS_AVAILABLE)
            {
                if(state == GcState.MONITORING)
                {
                    try
                    {
                        mService.openGroupComm(tmgi, null, null);
                        mGcMap.put(tmgi, GcState.OPENING);
                    }
                    catch(RemoteException e)
                    {
                        PocLogger.logVerbose(TAG, "handleTmgiStatus(): " + e);
                        mClientGroupCallListener.clientGroupCallError(tmgi);
                        stopTmgi(tmgi);
                    }
                }
            }
            else if(status == TMGI_STATUS_SIGNAL_LOST)
            {
                if(state == GcState.MONITORING)
                {
                    // Report a stall only if the signal has not come back before the timer fires
                    startMonitorTimer(tmgi);
                }
                else if(state != GcState.CLOSING)
                {
                    mClientGroupCallListener.clientGroupCallStalled(tmgi);
                }
            }
            else
            {
                if(state != GcState.CLOSING)
                {
                    mClientGroupCallListener.clientGroupCallStalled(tmgi);
                }
            }
        }
    }

    /**
     * Uses the shared runnable so handleStop can cancel it.
     */
    private void restart()
    {
        PocLogger.logVerbose(TAG, "restarting()");

        mHandler.postDelayed(mRestartRunnable, RESTART_TIME_MS);
    }

    /**
     * Each call posts its own runnable, and handleMonitorTimer rechecks the state when it fires.
     */
    private void startMonitorTimer(final long tmgi)
    {
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                handleMonitorTimer(tmgi);
            }
        }, MONITOR_TIME_MS);
    }

    /**
     * The entry is removed before the binder call, so the map is updated even when stopping the
     * monitoring throws. The exception is only logged.
     */
    private void stopTmgi(long tmgi)
    {
        mGcMap.remove(tmgi);

        try
        {
            mService.stopMBMSGroupCommMonitoring(tmgi);
        }
        catch(Exception e)
        {
            PocLogger.logVerbose(TAG, "stopTmgi(): " + e);
        }
    }

    @Override
    public void start(IMbmsClientGroupCallListener listener)
    {
        PocLogger.logVerbose(TAG, "start()");

        // The listener is stored on the caller's thread before the bind is posted.
        mClientGroupCallListener = listener;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                handleStart();
            }
        });
    }

    /**
     * Returns at once; the handler decides whether the request is ignored.
     */
    @Override
    public void startGroupCallService(final long tmgi, final int sai)
    {
        PocLogger.logVerbose(TAG, "startGroupCallService()");
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                handleStartGroupCallService(tmgi, sai);
            }
        });
    }

    /**
     * Teardown runs on the handler thread, after any work already queued there.
     */
    @Override
    public void stop()
    {
        PocLogger.logVerbose(TAG, "stop()");
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                handleStop();
            }
        });
    }

    @Override
    public void stopGroupCallService(final long tmgi)
    {
        PocLogger.logVerbose(TAG, "stopGroupCallService()");
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                handleStopGroupCallService(tmgi);
            }
        });
    }
}
