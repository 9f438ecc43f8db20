/*
 * Tracks MBMS group calls by TMGI, drives each one through a start and stop state machine with an
 * IMbmsClient, and joins multicast RTP and RTCP sockets on the interface the client names. Public
 * methods log and post a Runnable to the given Handler, so the map, the interface and the per-call
 * state are read and changed on that handler's thread in posting order. start() has to be posted
 * first, since every other handler does nothing while mIsStarted is false. The client's started,
 * stalled, stopped and error reports move each GroupCall between GcState values, and the outcomes
 * are passed on through ICB.
 */
package com.fenmezo.mbms;

import android.os.Handler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

import obfuscated.PocLogger;

class MbmsGroupCallService implements IMbmsClientGroupCallListener {
    private static final String TAG = "MbmsGroupCallService";

    /**
     * Callbacks to the owner, one TMGI per call; mbmsGroupCallError is also sent when start()
     * finds a call that is not IDLE.
     */
    public interface ICB {
        void mbmsGroupCallError(long tmgi);
        void mbmsGroupCallStalled(long tmgi);
        void mbmsGroupCallStarted(long tmgi);
        void mbmsGroupCallStopped(long tmgi);
    }

    /**
     * Per-call states: IDLE before a start request, STARTING until the client answers, STARTED or
     * STALLED while the call runs, and STOPPING after stopGroupCallService until the client
     * reports it stopped.
     */
    public enum GcState {
        IDLE,
        STARTING,
        STARTED,
        STALLED,
        STOPPING
    }

    private final ICB mListener;
    private final Handler mHandler;
    /**
     * Calls keyed by TMGI. Entries are added by StartGroupCallHandler and removed when the client
     * reports a call stopped or in error, or when clear or stop empties the map.
     */
    private final Map<Long, GroupCall> mGcMap;
    /**
     * Interface the multicast sockets join on. It is set from the client's interface report, reset
     * to null by clear and stop, and while it is null GroupCall.joinGroup() returns false.
     */
    private       NetworkInterface mNetworkInterface;
    private final IMbmsClient mClient;
    /**
     * Set by StartHandler and cleared by StopHandler; every other handler checks it, so requests
     * handled before start() or after stop() are dropped.
     */
    private       boolean mIsStarted;

    public MbmsGroupCallService(ICB cb_iface, Handler handler, IMbmsClient client) {
        PocLogger.debug(TAG, "MbmsGroupCallService()");
        mListener = cb_iface;
        mHandler = handler;
        mClient = client;
        mGcMap = new HashMap<>();
    }

    /**
     * Drops all calls without stopping them or leaving their sockets, unlike StopHandler, and
     * keeps mIsStarted set.
     */
    private void ClearHandler() {
        if (mIsStarted) {
            mGcMap.clear();
            mNetworkInterface = null;
        }
    }

    // Runnable task
    public void clear() {
        PocLogger.debug(TAG, "clear()");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ClearHandler();
            }
        });
    }

    /**
     * A client error leaves the call's sockets, reports the error through ICB and forgets the
     * call, so a later start for the same TMGI builds a new GroupCall.
     */
    private void GroupCallErrorHandler(long tmgi) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            if (gc != null) {
                gc.error();
                mGcMap.remove(tmgi);
            }
        }
    }

    // Runnable task
    @Override
    public void clientGroupCallError(final long tmgi) {
        PocLogger.debug(TAG, "clientGroupCallError(): " + "tmgi=" + tmgi);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupCallErrorHandler(tmgi);
            }
        });
    }

    private void GroupCallInterfaceHandler(String iname) {
        if (mIsStarted) {
            // Only the first interface report takes effect; later names are logged and ignored
            // until clear or stop resets the field.
            if (mNetworkInterface == null) {
                try {
                    // getByName returns null for an unknown name, which leaves the field null so a
                    // later report can try again.
                    mNetworkInterface = NetworkInterface.getByName(iname);
                    PocLogger.debug(TAG, "GroupCallInterfaceHandler(): " + mNetworkInterface);
                    // Dereferences the interface, so it is only called when getByName found one.
                    if (mNetworkInterface != null) LogInterfaceDetails();
                } catch (SocketException e) {
                    PocLogger.debug(TAG, "GroupCallInterfaceHandler(): " + e);
                }
            } else
                PocLogger.debug(TAG, "GroupCallInterfaceHandler(): Already active");
        }
    }

    // Runnable task
    @Override
    public void clientGroupCallInterface(final String name) {
        PocLogger.debug(TAG, "clientGroupCallInterface(): " + name);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupCallInterfaceHandler(name);
            }
        });
    }

    private void GroupCallStalledHandler(long tmgi) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            if (gc != null) { gc.stalled(); }
        }
    }

    // Runnable task
    @Override
    public void clientGroupCallStalled(final long tmgi) {
        PocLogger.debug(TAG, "clientGroupCallStalled(): " + "tmgi=" + tmgi);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupCallStalledHandler(tmgi);
            }
        });
    }

    private void GroupCallStartedHandler(long tmgi) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            if (gc != null) { gc.started(); }
        }
    }

    // Runnable task
    @Override
    public void clientGroupCallStarted(final long tmgi) {
        PocLogger.debug(TAG, "clientGroupCallStarted(): " + "tmgi=" + tmgi);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupCallStartedHandler(tmgi);
            }
        });
    }

    private void GroupCallStoppedHandler(long tmgi) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            // Stops the client made on its own arrive here too; removing the entry lets the TMGI
            // be started afresh.
            if (gc != null) {
                gc.stopped();
                mGcMap.remove(tmgi);
            }
        }
    }

    // Runnable task
    @Override
    public void clientGroupCallStopped(final long tmgi) {
        PocLogger.debug(TAG, "clientGroupCallStopped(): " + "tmgi=" + tmgi);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupCallStoppedHandler(tmgi);
            }
        });
    }

    private void JoinGroupCallHandler(long tmgi, InetAddress ip, int rtp, int rtcp) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            // Unknown TMGIs are ignored; for a known call the new address is stored whatever its
            // state.
            if (gc != null) { gc.joinGroup(ip, rtp, rtcp); }
        }
    }

    // Runnable task
    public void joinMbmsGroupCall(final long tmgi, final InetAddress ip, final int rtp, final int rtcp) {
        PocLogger.debug(TAG, "joinMbmsGroupCall(): tmgi=" + tmgi + ", ip=" + ip + ", rtp=" + rtp + ", rtcp=" + rtcp);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JoinGroupCallHandler(tmgi, ip, rtp, rtcp);
            }
        });
    }

    private void LeaveGroupCallHandler(long tmgi) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            if (gc != null) { gc.leaveGroup(); }
        }
    }

    // Runnable task
    public void leaveMbmsGroupCall(final long tmgi) {
        PocLogger.debug(TAG, "leaveMbmsGroupCall(): tmgi=" + tmgi);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LeaveGroupCallHandler(tmgi);
            }
        });
    }

    private void LogInterfaceDetails() {
        for (InterfaceAddress ia : mNetworkInterface.getInterfaceAddresses())
            PocLogger.debug(TAG, "InterfaceAddress(): " + ia);
    }

    private void StartHandler() {
        if (!mIsStarted) mIsStarted = true;
    }

    // Runnable task
    public void start() {
        PocLogger.debug(TAG, "start()");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StartHandler();
            }
        });
    }

    private void StartGroupCallHandler(long tmgi, int sai, InetAddress ip, int rtp, int rtcp) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            // An existing call for the TMGI is reused, and GroupCall.start() then reports an error
            // unless that call is IDLE. For example, a second start while STARTING gives
            // mbmsGroupCallError and sends no new client request.
            if (gc == null) {
                gc = new GroupCall(tmgi, sai, ip, rtp, rtcp);
                mGcMap.put(tmgi, gc);
            }

            gc.start();
        }
    }

    // Runnable task
    public void startMbmsGroupCall(final long tmgi, final int sai, final InetAddress ip, final int rtp, final int rtcp) {
        PocLogger.debug(TAG, "startMbmsGroupCall(): tmgi=" + tmgi + ", sai=" + sai + ", ip=" + ip + ", rtp=" + rtp + ", rtcp=" + rtcp);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StartGroupCallHandler(tmgi, sai, ip, rtp, rtcp);
            }
        });
    }

    /**
     * Asks each call to stop but keeps the entries, which are removed as the client reports each
     * call stopped; STARTING calls only set their postponed-stop flag.
     */
    private void StopAllGroupCallsHandler() {
        if (mIsStarted) {
            for (Map.Entry<Long, GroupCall> entry : mGcMap.entrySet()) {
                entry.getValue().stop();
            }
        }
    }

    private void StopGroupCallHandler(long tmgi) {
        if (mIsStarted) {
            GroupCall gc = mGcMap.get(tmgi);

            // An unknown TMGI is reported stopped at once, so the caller still gets a stop
            // callback.
            if (gc != null) gc.stop();
            else
                mListener.mbmsGroupCallStopped(tmgi);
        }
    }

    private void StopHandler() {
        if (mIsStarted) {
            // Calls are stopped before the map is cleared, so their sockets are left and
            // stopGroupCallService is sent. The client's later stopped reports then find
            // mIsStarted false and are dropped, so no ICB stop report follows for them.
            StopAllGroupCallsHandler();
            mGcMap.clear();
            mNetworkInterface = null;
            mIsStarted = false;
        }
    }

    // Runnable task
    public void stop() {
        PocLogger.debug(TAG, "stop()");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StopHandler();
            }
        });
    }

    // Runnable task
    public void stopAllMbmsGroupCalls() {
        PocLogger.debug(TAG, "stopAllMbmsGroupCalls()");

        // With no calls, nothing is posted.
        if (!mGcMap.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    StopAllGroupCallsHandler();
                }
            });
        }
    }

    public void stopMbmsGroupCall(final long tmgi) {
        PocLogger.debug(TAG, "stopMbmsGroupCall(): tmgi=" + tmgi);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StopGroupCallHandler(tmgi);
            }
        });
    }

    /**
     * One multicast membership on mNetworkInterface; each GroupCall owns two of them, one for RTP
     * and one for RTCP.
     */
    public class GroupCallSocket {
        private SocketAddress mSocketAddress;
        private MulticastSocket mSocket;

        private GroupCallSocket() {}

        /**
         * A port of zero or less skips the join, keeps any open socket and still returns true, so
         * a port cleared by GroupCall.leaveGroup counts as success. An IOException clears both
         * fields and returns false.
         */
        private boolean joinGroup(InetAddress ip, int port) {
            if (port > 0) {
                try {
                    // Close the outstanding socket if any
                    leaveGroup();
                    // Open and join new multicast group
                    mSocket = new MulticastSocket();
                    mSocketAddress = new InetSocketAddress(ip, port);
                    // GroupCall.joinGroup() has already checked that mNetworkInterface is not null
                    // before this call.
                    mSocket.joinGroup(mSocketAddress, mNetworkInterface);
                    PocLogger.debug(TAG, "Joined multicast group: " + mSocketAddress);
                } catch (IOException e) {
                    PocLogger.debug(TAG, "Multicast group join exception: " + e);
                    mSocket = null;
                    mSocketAddress = null;
                    return false;
                }
            }

            return true;
        }

        /**
         * Does nothing when no socket is open; an IOException from leaving is logged, and the
         * fields are reset either way so the next join starts empty.
         */
        private void leaveGroup() {
            if (mSocket != null) {
                try {
                    // Leave and close multicast group
                    mSocket.leaveGroup(mSocketAddress, mNetworkInterface);
                    mSocket.close();
                    PocLogger.debug(TAG, "Left multicast group: " + mSocketAddress);
                } catch (IOException e) {
                    PocLogger.debug(TAG, "Multicast group leave exception: " + e);
                }

                // Clear sockets
                mSocket = null;
                mSocketAddress = null;
            }
        }
    }

    /**
     * State machine for one TMGI: it sends start and stop requests to mClient, joins or leaves its
     * two sockets, and reports outcomes through the service's ICB listener.
     */
    public class GroupCall {
        private final GroupCallSocket mSocketRtp;
        private final GroupCallSocket mSocketRtcp;
        private final long mTmgi;
        private final int mSai;
        private InetAddress mIp;
        private int mPortRtp;
        private int mPortRtcp;
        private GcState mState;
        /**
         * Set by stop() while STARTING; the next started() or stalled() then stops the call
         * instead of reporting it.
         */
        private boolean mStop;

        public GroupCall(long tmgi, int sai, InetAddress ip, int port_rtp, int port_rtcp) {
            mTmgi = tmgi;
            mSai = sai;
            mIp = ip;
            mPortRtp = port_rtp;
            mPortRtcp = port_rtcp;
            mSocketRtp = new GroupCallSocket();
            mSocketRtcp = new GroupCallSocket();
            mState = GcState.IDLE;
            mStop = false;
        }

    /**
     * Returns to IDLE after leaving the sockets; the service then removes this call from the map.
     */
    public void error() {
            PocLogger.debug(TAG, "GroupCall::error(): " + mState.name());
            leaveGroup();
            mListener.mbmsGroupCallError(mTmgi);
            mState = GcState.IDLE;
        }

    /**
     * The check short-circuits: if the RTP join fails, RTCP is not tried, and callers then call
     * leaveGroup() to close whatever did open. With ports 5000 and 5001 both sockets join; after
     * leaveGroup the ports are 0 and both joins return true without opening anything.
     */
    public boolean joinGroup() {
            if (mNetworkInterface == null) return false;
            return mSocketRtp.joinGroup(mIp, mPortRtp) && mSocketRtcp.joinGroup(mIp, mPortRtcp);
        }

    /**
     * Zeroing the ports means a later joinGroup() opens no sockets until joinGroup(InetAddress,
     * int, int) supplies ports again.
     */
    public void leaveGroup() {
            mSocketRtp.leaveGroup();
            mSocketRtcp.leaveGroup();
            mPortRtp = 0;
            mPortRtcp = 0;
        }

    /**
     * From STARTING, a postponed stop is carried out; otherwise STARTING and STARTED both move to
     * STALLED with a stalled report, and IDLE, STALLED and STOPPING ignore the report.
     */
    public void stalled() {
            PocLogger.debug(TAG, "GroupCall::stalled(): " + mState.name());

            if (mState == GcState.STARTING) {
                if (mStop) {
                    PocLogger.debug(TAG, "GroupCall::stalled(): Stopping the call");
                    mClient.stopGroupCallService(mTmgi);
                    mState = GcState.STOPPING;
                } else {
                    mListener.mbmsGroupCallStalled(mTmgi);
                    mState = GcState.STALLED;
                }
            } else
                if (mState == GcState.STARTED) {
                    mListener.mbmsGroupCallStalled(mTmgi);
                    mState = GcState.STALLED;
                } else
                    PocLogger.debug(TAG, "GroupCall::stalled(): Ignored");
        }

    /**
     * Only an IDLE call sends a start request, so repeated starts for a running or stopping call
     * never reach the client.
     */
    public void start() {
            PocLogger.debug(TAG, "GroupCall::start(): " + mState.name());

            if (mState == GcState.IDLE) {
                mClient.startGroupCallService(mTmgi, mSai);
                mState = GcState.STARTING;
            } else
                mListener.mbmsGroupCallError(mTmgi);
        }

    /**
     * From STARTING, a postponed stop wins. Otherwise the sockets are joined and the call is
     * reported started, or, if the join fails, it is stopped with no started report. From STALLED
     * it only reports started again and does not rejoin.
     */
    public void started() {
            PocLogger.debug(TAG, "GroupCall::started(): " + mState.name());

            if(mState == GcState.STARTING) {
                if (mStop) {
                    PocLogger.debug(TAG, "GroupCall::started(): Stopping the call");
                    mClient.stopGroupCallService(mTmgi);
                    mState = GcState.STOPPING;
                } else
                    if (joinGroup()) {
                        mListener.mbmsGroupCallStarted(mTmgi);
                        mState = GcState.STARTED;
                    } else {
                        PocLogger.debug(TAG, "GroupCall::started(): Join group failed. Stopping the call");
                        leaveGroup();
                        mClient.stopGroupCallService(mTmgi);
                        mState = GcState.STOPPING;
                    }
            } else
                if(mState == GcState.STALLED) {
                    mListener.mbmsGroupCallStarted(mTmgi);
                    mState = GcState.STARTED;
            } else
                PocLogger.debug(TAG, "GroupCall::started(): Ignored");
        }

    /**
     * STARTED and STALLED leave the sockets and ask the client to stop. STARTING defers the stop
     * through mStop until the client reports started or stalled, and IDLE and STOPPING ignore it.
     */
    public void stop() {
            PocLogger.debug(TAG, "GroupCall::stop(): " + mState.name());

            if (mState == GcState.STARTED || mState == GcState.STALLED) {
                leaveGroup();
                mClient.stopGroupCallService(mTmgi);
                mState = GcState.STOPPING;
            } else
                if (mState == GcState.STARTING){
                    PocLogger.debug(TAG, "GroupCall::stop(): Postponed");
                    mStop = true;
                } else
                    PocLogger.debug(TAG, "GroupCall::stop(): Ignored");
        }

    /**
     * Leaves the sockets too, since the client may stop the call on its own.
     */
    public void stopped() {
            PocLogger.debug(TAG, "GroupCall::stopped(): " + mState.name());
            leaveGroup();
            mListener.mbmsGroupCallStopped(mTmgi);
            mState = GcState.IDLE;
        }

    /**
     * The new address is stored in any state, so a STARTING call joins it when started() arrives;
     * only a STARTED call rejoins now.
     */
    public void joinGroup(InetAddress mc_ip, int mc_port_rtp, int mc_port_rtcp) {
            mIp = mc_ip;
            mPortRtp = mc_port_rtp;
            mPortRtcp = mc_port_rtcp;

            if (mState == GcState.STARTED) {
                // Each socket's join leaves its old group first, so a rejoin replaces the
                // membership and is reported as started again.
                if (joinGroup()) {
                    mListener.mbmsGroupCallStarted(mTmgi);
                } else {
                    PocLogger.debug(TAG, "GroupCall::joinGroup(): Failed. Stopping the call");
                    leaveGroup();
                    mClient.stopGroupCallService(mTmgi);
                    mState = GcState.STOPPING;
                }
            }
        }
    }
}
