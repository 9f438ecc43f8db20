/*
 * Adapts the platform MBMS group-call session to IMbmsClient. start() creates one
 * MbmsGroupCallSession with this object as its session callback, and each group call is a GcObject
 * kept in mGcMap under its TMGI until an error, a STOPPED state or stop() drops it. Start and stop
 * requests and per-call callbacks are posted to mHandler and run in synchronized handlers that
 * consult the map. Session events go to the IMbmsClientListener, and group-call events go to the
 * IMbmsClientGroupCallListener given to start(). Requests made before the session exists are
 * logged and ignored, or answered as stopped.
 */
package com.fenmezo.mbms.android;

import android.content.Context;
import android.os.Handler;
import android.telephony.MbmsGroupCallSession;
import android.telephony.mbms.GroupCall;
import android.telephony.mbms.GroupCallCallback;
import android.telephony.mbms.MbmsGroupCallSessionCallback;

import com.fenmezo.mbms.IMbmsClient;
import com.fenmezo.mbms.IMbmsClientGroupCallListener;
import com.fenmezo.mbms.IMbmsClientListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import obfuscated.PocLogger;

public class MbmsAndroidClient
    implements IMbmsClient, MbmsGroupCallSessionCallback
{
    /**
     * One group call for a single TMGI and SAI, acting as its own GroupCallCallback so platform
     * events can be matched back to the TMGI.
     */
    public class GcObject
        implements GroupCallCallback
    {
        /**
         * Stays null until start() gets a call back from the session; stop() relies on start()
         * having succeeded, which handleStartGroupCallService ensures by storing only started
         * objects.
         */
        private GroupCall   mGroupCall;
        private final long  mTmgi;
        private final int   mSai;

        private GcObject(long tmgi, int sai)
        {
            mTmgi = tmgi;
            mSai = sai;
        }

        /**
         * Asks the outer session for a call with a one-element service SAI list and an empty
         * update list, with callbacks run on mExecutor. For example, tmgi 5 and sai 100 give
         * startGroupCall(5, [100], [], ...). Any exception is logged and swallowed, so the result
         * is simply whether a GroupCall came back.
         */
        private boolean start()
        {
            List<Integer> serviceSaiList = Arrays.asList(mSai);
            List<Integer> updateSaiList = new ArrayList<>();

            try
            {
                mGroupCall = mMbmsGroupCallSession.startGroupCall(mTmgi,
                                                                  serviceSaiList, updateSaiList,
                                                                  mExecutor, this);
            }
            catch(Exception e)
            {
                PocLogger.logVerbose(TAG, "startGroupCall(): " + e);
            }

            return mGroupCall != null;
        }

        private void stop()
        {
            mGroupCall.close();
        }

        @Override
        public void onError(final int reason, final String message)
        {
            PocLogger.logVerbose(TAG, "onError():" +
                                      " tmgi=" + mTmgi +
                                      ", code=" + reason +
                                      ", message=" + message);

            // Moves the error onto the handler thread, where handleGroupCallError reports it and
            // drops the TMGI from the map.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleGroupCallError(mTmgi, reason);
                }
            });
        }

        @Override
        public void onGroupCallStateChanged(final int state, final int reason)
        {
            PocLogger.logVerbose(TAG, "onGroupCallStateChanged():" +
                                      " tmgi=" + mTmgi +
                                      ", state=" + state +
                                      ", reason=" + reason);

            // Only the state goes to the handler; the reason is logged here and not passed on.
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    handleGroupCallState(mTmgi, state);
                }
            });
        }

        @Override
        public void onBroadcastSignalStrengthUpdated(int signalStrength)
        {
            // A value of -1 is not logged; every other value is.
            if(signalStrength != -1)
            {
                PocLogger.logVerbose(TAG, "onBroadcastSignalStrengthUpdated():" + " tmgi=" + mTmgi + ", signal=" + signalStrength);
            }
        }
    }

    private static final String TAG = "MbmsAndroidClient";

    private final IMbmsClientListener mClientListener;
    /**
     * Serializes client requests and platform callbacks, because each entry point posts its work
     * here.
     */
    private final Handler mHandler;
    private final Context mContext;
    /**
     * Executor on which the platform delivers session and group-call callbacks.
     */
    private final Executor mExecutor;
    /**
     * TMGI to live call. It is read and written only inside synchronized methods.
     */
    private final Map<Long, GcObject> mGcMap;

    private IMbmsClientGroupCallListener mClientGroupCallListener;
    private MbmsGroupCallSession mMbmsGroupCallSession;
    /**
     * True only after MbmsGroupCallSession.create returned a session, and cleared by stop(). Most
     * handlers do nothing while it is false.
     */
    private boolean mIsStarted;

    public MbmsAndroidClient(IMbmsClientListener clientListener,
                             Handler handler,
                             Context context)
    {
        PocLogger.logVerbose(TAG, "MbmsAndroidClient()");

        mClientListener = clientListener;
        mHandler = handler;
        mContext = context;
        mExecutor = context.getMainExecutor();
        mGcMap = new HashMap<>();
    }

    /**
     * Unknown TMGIs are ignored, so a late error for a call that is already gone is not reported
     * twice. The platform reason code is not passed to the listener.
     */
    private synchronized void handleGroupCallError(long tmgi, int reason)
    {
        GcObject gcObj = mGcMap.get(tmgi);

        if(gcObj != null)
        {
            mClientGroupCallListener.clientGroupCallError(tmgi);
            mGcMap.remove(tmgi);
        }
    }

    /**
     * Only STOPPED removes the entry. A later start for the same TMGI therefore gets a new
     * GcObject, while STARTED and STALLED keep the current one.
     */
    private synchronized void handleGroupCallState(long tmgi, int state)
    {
        GcObject gcObj = mGcMap.get(tmgi);

        if(gcObj != null)
        {
            if(state == GroupCall.STATE_STARTED)
            {
                PocLogger.logVerbose(TAG, "handleGroupCallState(): started, tmgi=" + tmgi);
                mClientGroupCallListener.clientGroupCallStarted(tmgi);
            }
            else if(state == GroupCall.STATE_STALLED)
            {
                PocLogger.logVerbose(TAG, "handleGroupCallState(): stalled, tmgi=" + tmgi);
                mClientGroupCallListener.clientGroupCallStalled(tmgi);
            }
            else if(state == GroupCall.STATE_STOPPED)
            {
                PocLogger.logVerbose(TAG, "handleGroupCallState(): stopped, tmgi=" + tmgi);
                mClientGroupCallListener.clientGroupCallStopped(tmgi);
                mGcMap.remove(tmgi);
            }
            else
            {
                PocLogger.logVerbose(TAG, "handleGroupCallState(): unexpected");
            }
        }
    }

    /**
     * A second start for a TMGI already in the map is ignored as busy. A call that fails to start
     * is reported as an error and is never stored, so the TMGI can be retried.
     */
    private synchronized void handleStartGroupCallService(long tmgi, int sai)
    {
        if(mIsStarted)
        {
            GcObject gcObj = mGcMap.get(tmgi);

            if(gcObj == null)
            {
                gcObj = new GcObject(tmgi, sai);

                if(gcObj.start())
                {
                    mGcMap.put(tmgi, gcObj);
                }
                else
                {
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
     * For a live call, the stop report waits for the STOPPED state callback, which also removes
     * the entry. If the TMGI is unknown or the session is not started, stopped is reported at
     * once, so the caller always hears back.
     */
    private synchronized void handleStopGroupCallService(long tmgi)
    {
        GcObject gcObj;

        if(mIsStarted)
        {
            gcObj = mGcMap.get(tmgi);

            if(gcObj != null)
            {
                PocLogger.logVerbose(TAG, "handleStopGroupCallService(): tmgi=" + tmgi);
                gcObj.stop();
            }
            else
            {
                mClientGroupCallListener.clientGroupCallStopped(tmgi);
            }
        }
        else
        {
            mClientGroupCallListener.clientGroupCallStopped(tmgi);
        }
    }

    /**
     * Only the serving-cell SAIs are forwarded; the neighbour-cell lists are dropped.
     */
    public synchronized void onAvailableSaisUpdated(List<Integer> availableServiceSais,
                                                    List<List<Integer>> neighbourCellsServiceSais)
    {
        if(mIsStarted)
        {
            mClientListener.clientSaiList(availableServiceSais);
        }
    }

    /**
     * Session errors are forwarded whether or not the client is started, translated to text by
     * getErrorString.
     */
    public synchronized void onError(int reason, String message)
    {
        PocLogger.logVerbose(TAG, "onError(): code=" + reason + ", msg=" + message);
        mClientListener.clientError(getErrorString(reason));
    }

    /**
     * The client is reported as started only once the middleware is ready, not when start()
     * returns.
     */
    public synchronized void onMiddlewareReady()
    {
        PocLogger.logVerbose(TAG, "onMiddlewareReady");
        mClientListener.clientStarted();
    }

    public synchronized void onServiceInterfaceAvailable(String interfaceName, int index)
    {
        if(mIsStarted)
        {
            mClientGroupCallListener.clientGroupCallInterface(interfaceName);
        }
    }

    /**
     * Repeated calls while started are ignored. The listener is stored before the session is
     * created so callbacks can use it. If create returns null, mIsStarted stays false and later
     * requests are ignored.
     */
    @Override
    public synchronized void start(IMbmsClientGroupCallListener listener)
    {
        if(!mIsStarted)
        {
            PocLogger.logVerbose(TAG, "start()");

            mClientGroupCallListener = listener;

            mMbmsGroupCallSession = MbmsGroupCallSession.create(mContext, mExecutor, this);
            mIsStarted = mMbmsGroupCallSession != null;
        }
    }

    @Override
    public void startGroupCallService(final long tmgi, final int sai)
    {
        PocLogger.logVerbose(TAG, "startGroupCallService(): tmgi=" + tmgi + ", sai=" + sai);

        // Returns at once; the work runs later on the handler thread.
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
     * Closes the session and forgets every call, then clears mIsStarted so later requests are
     * ignored. It does nothing if the client was never started.
     */
    @Override
    public synchronized void stop()
    {
        if(mIsStarted)
        {
            PocLogger.logVerbose(TAG, "stop()");

            mMbmsGroupCallSession.close();
            mGcMap.clear();
            mIsStarted = false;
            mClientListener.clientStopped();
        }
    }

    @Override
    public void stopGroupCallService(final long tmgi)
    {
        PocLogger.logVerbose(TAG, "stopGroupCallService(): tmgi=" + tmgi);

        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                handleStopGroupCallService(tmgi);
            }
        });
    }

    /**
     * Each listed code maps to fixed text. Any other code, such as 42, gives "Error(42)".
     */
    private String getErrorString(int reason)
    {
        String error;

        switch(reason)
        {
            case 1:
                error = "Middleware not installed";
                break;

            case 3:
                error = "Middleware has died";
                break;

            case 102:
                error = "Permissions not granted";
                break;

            case 103:
                error = "Unable to initialize";
                break;

            case 201:
                error = "Not ready yet";
                break;

            case 202:
                error = "Out of memory";
                break;

            case 203:
                error = "Temporarily unavailable";
                break;

            case 204:
                error = "In 911";
                break;

            case 205:
                error = "Not connected";
                break;

            case 206:
                error = "Unable to read SIM";
                break;

            case 207:
                error = "Network carrier disabled";
                break;

            default:
                error = "Error(" + reason + ")";
                break;
        }

        return error;
    }
}
