/*
 * Takes raw text received from the MSI and turns it into typed message objects for the rest of
 * MSDC. onReceive hands each chunk to a dedicated HandlerThread, so parsing and dispatch run off
 * the caller's thread, one chunk at a time in arrival order. There, MessageParser splits the chunk
 * into single messages and JsonUtils reads each one's type number. A matching object is built from
 * the JSON text and posted with a type number to the transport receiver held by
 * MSITCPTransportInstanceHolder. Ping and MsdcInfo messages go to the ping-pong handler instead,
 * and a few types are only logged.
 */
package com.qualcomm.msdc.transport.tcp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qualcomm.ltebc.aidl.ActiveFileDownloadStateInfoList;
import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.ltebc.aidl.FdServices;
import com.qualcomm.ltebc.aidl.FileAvailableNotification;
import com.qualcomm.ltebc.aidl.FileDownloadFailureNotification;
import com.qualcomm.ltebc.aidl.FileDownloadProgress;
import com.qualcomm.ltebc.aidl.FileDownloadProgressSuspended;
import com.qualcomm.ltebc.aidl.FileDownloadStateUpdatesAvailable;
import com.qualcomm.ltebc.aidl.FileList;
import com.qualcomm.ltebc.aidl.InaccessibleLocation;
import com.qualcomm.ltebc.aidl.InsufficientStorage;
import com.qualcomm.ltebc.aidl.JsonUtils;
import com.qualcomm.ltebc.aidl.MpdUpdateNotification;
import com.qualcomm.ltebc.aidl.RoamingNotification;
import com.qualcomm.ltebc.aidl.RunningFdServiceList;
import com.qualcomm.ltebc.aidl.SaiListUpdateNotification;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceInitiatedNotification;
import com.qualcomm.ltebc.aidl.ServiceInterfaceNotification;
import com.qualcomm.ltebc.aidl.ServiceStalledNotification;
import com.qualcomm.ltebc.aidl.ServiceStartedNotification;
import com.qualcomm.ltebc.aidl.ServiceStoppedNotification;
import com.qualcomm.ltebc.aidl.ServiceUpdatesAvailable;
import com.qualcomm.ltebc.aidl.SignalLevelNotification;
import com.qualcomm.ltebc.aidl.StreamingServices;
import com.qualcomm.ltebc.aidl.UpdateServiceHandle;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.MsdcInfo;
import com.qualcomm.msdc.object.PingMessage;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

import java.util.Iterator;

/**
 * Class to receive data from MSI and process the string into JSON and send to core Msdc.
 *
 * The class uses MessageParser to split a received response into individual messages,
 * each of which is turned into its object and posted.
 */

public class MSIReceiver implements IMSIPlainSocketReceiver {

    /**
     * Used by handleReceive on the handler thread, which reads its msgList after each
     * processMessage call.
     */
    private final MessageParser _messageParser = new MessageParser();
    /**
     * The what code of every Message built by postData; handleMessage never checks it, so any
     * message sent to this handler is treated as received text.
     */
    public static final int HANDLE_DATA_MSG = 123;
    /**
     * Static, so every MSIReceiver posts through the same handler; constructing another
     * MSIReceiver starts a new thread and replaces this handler, and earlier threads stay alive
     * but get no new posts.
     */
    private static Handler _receiveDataHandler;
    private static HandleReceiveDataThread _receiveDataHandlerThread;

    /**
     * Creating the thread also starts it and installs the static handler, so onReceive can be
     * called as soon as the constructor returns.
     */
    public MSIReceiver() {
        _receiveDataHandlerThread = new HandleReceiveDataThread("HandleReceiveDataThread");
    }

    /**
     * An inner class, so its handler code reaches the enclosing receiver's _messageParser and
     * postJsonObject; its single Looper queues chunks and processes them one at a time.
     */
    public class HandleReceiveDataThread extends HandlerThread {

        public HandleReceiveDataThread(String threadName) {
            super(threadName);
            // The thread must be started before getLooper(), which waits for the looper to exist
            // and returns null for a thread that was never started; this binds the handler below
            // to this thread's queue.
            this.start();
            MSIReceiver._receiveDataHandler = new Handler(HandleReceiveDataThread.this.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    handleReceive((String) msg.obj);
                    super.handleMessage(msg);
                }
            };
        }

        /**
         * Picks a class by the number from JsonUtils.GetMsgTypeId, fills it from the raw JSON text
         * and posts it. Most cases post under the same number they received. The exceptions are
         * the three app-instance cases, which can remap the number, and types 50, 53 and 30, which
         * are handled here. Unknown numbers are only logged.
         */
        private void createAndPostJsonObject(String message){
            int msgType = JsonUtils.GetMsgTypeId(message);
            MSDCLog.i("createAndPostJsonObject : Type is " + msgType);
            switch (msgType) {
                case 17: {
                    FdServices fdServicesRsp = new FdServices();
                    fdServicesRsp.setJsonString(message);
                    postJsonObject(fdServicesRsp, msgType);
                    break;
                }
                case 18: {
                    StreamingServices streamingServices = new StreamingServices();
                    streamingServices.setJsonString(message);
                    postJsonObject(streamingServices, msgType);
                    break;
                }
                case 19: {
                    ServiceStartedNotification serviceStartedNotification = new ServiceStartedNotification();
                    serviceStartedNotification.setJsonString(message);
                    String appInstanceId = serviceStartedNotification.getAppInstanceId();

                    MSDCAppManagerImpl appManagerImpl = MSDCAppManagerImpl.getAppManagerImpInstance();

                    // Routes by app instance id: an id containing the streaming suffix is posted
                    // as type 19, else one containing the GC suffix is posted as type 57, and an
                    // id matching neither is dropped without a log line. The streaming check runs
                    // first, so an id containing both suffixes goes out as 19.
                    if (appInstanceId.contains(appManagerImpl.getStreamingAppInstanceSuffix())) {
                        postJsonObject(serviceStartedNotification, msgType);
                    } else if (appInstanceId.contains(appManagerImpl.getGCAppInstanceSuffix())) {
                        postJsonObject(serviceStartedNotification, 57);
                    }
                    break;
                }
                case 20: {
                    ServiceStoppedNotification serviceStopperNotification = new ServiceStoppedNotification();
                    serviceStopperNotification.setJsonString(message);
                    String appInstanceId = serviceStopperNotification.getAppInstanceId();

                    MSDCAppManagerImpl appManagerImpl = MSDCAppManagerImpl.getAppManagerImpInstance();

                    // Same routing as type 19: the streaming suffix keeps type 20, the GC suffix
                    // maps to 58, and neither drops the notification.
                    if (appInstanceId.contains(appManagerImpl.getStreamingAppInstanceSuffix())) {
                        postJsonObject(serviceStopperNotification, msgType);
                    } else if (appInstanceId.contains(appManagerImpl.getGCAppInstanceSuffix())) {
                        postJsonObject(serviceStopperNotification, 58);
                    }
                    break;
                }
                case 25: {
                    ServiceStalledNotification serviceStalledNotification = new ServiceStalledNotification();
                    serviceStalledNotification.setJsonString(message);
                    String appInstanceId = serviceStalledNotification.getAppInstanceId();

                    MSDCAppManagerImpl appManagerImpl = MSDCAppManagerImpl.getAppManagerImpInstance();

                    // Same routing again: the streaming suffix keeps type 25, the GC suffix maps
                    // to 59, and neither drops it.
                    if (appInstanceId.contains(appManagerImpl.getStreamingAppInstanceSuffix())) {
                        postJsonObject(serviceStalledNotification, msgType);
                    } else if (appInstanceId.contains(appManagerImpl.getGCAppInstanceSuffix())) {
                        postJsonObject(serviceStalledNotification, 59);
                    }
                    break;
                }
                case 21: {
                    MpdUpdateNotification mpdUpdateNotification = new MpdUpdateNotification();
                    mpdUpdateNotification.setJsonString(message);
                    postJsonObject(mpdUpdateNotification, msgType);
                    break;
                }
                case 62: {
                    SaiListUpdateNotification saiListUpdateNotification = new SaiListUpdateNotification();
                    saiListUpdateNotification.setJsonString(message);
                    postJsonObject(saiListUpdateNotification, msgType);
                    break;
                }
                case 26: {
                    ServiceErrorNotification serviceErrorNotification = new ServiceErrorNotification();
                    serviceErrorNotification.setJsonString(message);
                    postJsonObject(serviceErrorNotification, msgType);
                    break;
                }
                case 28: {
                    ServiceInitiatedNotification serviceInitiatedNotification = new ServiceInitiatedNotification();
                    serviceInitiatedNotification.setJsonString(message);
                    postJsonObject(serviceInitiatedNotification, msgType);
                    break;
                }
                case 23: {
                    ServiceUpdatesAvailable serviceUpdatesAvailable = new ServiceUpdatesAvailable();
                    serviceUpdatesAvailable.setJsonString(message);
                    postJsonObject(serviceUpdatesAvailable, msgType);
                    break;
                }
                case 24: {
                    BroadcastCoverageNotification broadcastCoverageNotification = new BroadcastCoverageNotification();
                    broadcastCoverageNotification.setJsonString(message);
                    postJsonObject(broadcastCoverageNotification, msgType);
                    break;
                }
                case 63: {
                    UpdateServiceHandle updateServiceHandle = new UpdateServiceHandle();
                    updateServiceHandle.setJsonString(message);
                    postJsonObject(updateServiceHandle, msgType);
                    break;
                }
                case 61: {
                    ServiceInterfaceNotification serviceInterfaceNotification = new ServiceInterfaceNotification();
                    serviceInterfaceNotification.setJsonString(message);
                    postJsonObject(serviceInterfaceNotification, msgType);
                    break;
                }
                case 22: {
                    FileAvailableNotification fileAvailableNotification = new FileAvailableNotification();
                    fileAvailableNotification.setJsonString(message);
                    postJsonObject(fileAvailableNotification, msgType);
                    break;
                }
                case 54: {
                    FileDownloadProgress fileDownloadProgres = new FileDownloadProgress();
                    fileDownloadProgres.setJsonString(message);
                    postJsonObject(fileDownloadProgres, msgType);
                    break;
                }
                case 39: {
                    // Unlike the other cases, this class takes the raw text through its
                    // constructor rather than setJsonString.
                    FileDownloadFailureNotification fileDownloadFailureNotification = new FileDownloadFailureNotification(message);
                    postJsonObject(fileDownloadFailureNotification, msgType);
                    break;
                }
                case 29: {
                    FileList fileList = new FileList();
                    fileList.setJsonString(message);
                    postJsonObject(fileList, msgType);
                    break;
                }
                case 45: {
                    InsufficientStorage insufficientStorage = new InsufficientStorage();
                    insufficientStorage.setJsonString(message);
                    postJsonObject(insufficientStorage, msgType);
                    break;
                }
                case 48: {
                    ActiveFileDownloadStateInfoList activeFileDownloadStateInfoList = new ActiveFileDownloadStateInfoList();
                    activeFileDownloadStateInfoList.setJsonString(message);
                    postJsonObject(activeFileDownloadStateInfoList, msgType);
                    break;
                }
                case 49: {
                    FileDownloadStateUpdatesAvailable fileDownloadStateUpdatesAvailable = new FileDownloadStateUpdatesAvailable();
                    fileDownloadStateUpdatesAvailable.setJsonString(message);
                    postJsonObject(fileDownloadStateUpdatesAvailable, msgType);
                    break;
                }
                case 36: {
                    SignalLevelNotification signalLevelNotification = new SignalLevelNotification();
                    signalLevelNotification.setJsonString(message);
                    postJsonObject(signalLevelNotification, msgType);
                    break;
                }
                case 43: {
                    RoamingNotification roamingNotification = new RoamingNotification();
                    roamingNotification.setJsonString(message);
                    postJsonObject(roamingNotification, msgType);
                    break;
                }
                case 46: {
                    InaccessibleLocation inaccessibleLocation = new InaccessibleLocation();
                    inaccessibleLocation.setJsonString(message);
                    postJsonObject(inaccessibleLocation, msgType);
                    break;
                }
                case 33: {
                    RunningFdServiceList RunningFdServiceList = new RunningFdServiceList();
                    RunningFdServiceList.setJsonString(message);
                    postJsonObject(RunningFdServiceList, msgType);
                    break;
                }
                case 50:
                    PingMessage pingMessage = new PingMessage();
                    pingMessage.setJsonString(message);
                    // Ping messages are not posted upward; the timeout read from the message goes
                    // straight to the ping-pong handler, called synchronously on this thread.
                    MSITCPTransportInstanceHolder.getPingPongHandlerInterface().onPing(pingMessage.getTimeOut());
                    break;
                case 56: {
                    FileDownloadProgressSuspended fileDownloadProgressSuspended = new FileDownloadProgressSuspended();
                    fileDownloadProgressSuspended.setJsonString(message);
                    postJsonObject(fileDownloadProgressSuspended, msgType);
                    break;
                }
                case 30:
                    // success notification received from MSI, not forwarded
                    MSDCLog.e("msiSuccess is not sent to upper layers");
                    break;
                case 53:
                    MsdcInfo msdcInfo = new MsdcInfo();
                    msdcInfo.setJsonString(message);
                    // Also answered here: the parsed MsdcInfo goes to the ping-pong handler
                    // instead of the transport receiver.
                    MSITCPTransportInstanceHolder.getPingPongHandlerInterface().onMsdcInfoResponse(msdcInfo);
                    break;
                default:
                    // A message whose type has no case is lost after this log line, so a new
                    // message type needs its own case that builds and posts its object.
                    MSDCLog.e("unhandled json: " + msgType);
                    break;
            }
        }

        /**
         * Feeds one received chunk to the parser, then builds and posts each message found in
         * msgList, in list order; an empty or null msgList posts nothing.
         */
        public void handleReceive(String data) {
            MSDCLog.i("handleReceive:");
            MSDCLog.i(data);
            if (_messageParser != null) {
                _messageParser.processMessage(data);
                MSDCLog.d("calling the callback");
                if (_messageParser.msgList != null) {
                    MSDCLog.d("Number of messages: " + _messageParser.msgList.size());
                    // Raw iterator, so each element is cast to String; msgList must hold only
                    // message strings.
                    Iterator mLiterator = _messageParser.msgList.iterator();
                    while (mLiterator.hasNext()) {
                        String message = (String) mLiterator.next();
                        createAndPostJsonObject(message);
                    }
                }
            }
        }

        /**
         * Runs on the caller's thread. Message.obtain reuses a pooled Message carrying the text as
         * obj, and sendMessage appends it to this thread's queue, so the caller never waits for
         * parsing.
         */
        public void postData(String data) {
            Message msg = Message.obtain(_receiveDataHandler, HANDLE_DATA_MSG, data);
            _receiveDataHandler.sendMessage(msg);
        }
    }

    /**
     * Returns as soon as the text is queued, so the thread that read it is not held up by parsing
     * or by the receivers' callbacks.
     */
    @Override
    public void onReceive(String data) {
        MSDCLog.i("onReceive:");
        _receiveDataHandlerThread.postData(data);
    }

    /**
     * The receiver is looked up on every call rather than cached, so one set or replaced later is
     * used for the next message; while it is null, each object is logged and dropped.
     */
    public void postJsonObject(Object object, int type) {
        IMSDCTransportReceiver receiver = MSITCPTransportInstanceHolder.getTrasportReceiverInterface();
        if (receiver != null) {
            receiver.post(type, object);
        } else {
            MSDCLog.e("IMSDCTransportReceiver is null");
        }
    }
}
