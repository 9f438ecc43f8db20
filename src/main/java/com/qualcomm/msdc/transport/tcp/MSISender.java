/*
 * Forwards each client request to the remote side as JSON text over the TCP transport. Every
 * request method logs its own name, converts its argument to a JSON string and passes that string
 * to the plain-socket send interface from MSITCPTransportInstanceHolder. The class keeps no state
 * of its own: each call fetches the holder's objects again, so whatever the holder returns at that
 * moment carries the message. initialize is the exception: it posts a message of type 303 with a
 * null payload to the MSI receiver. startService also changes its argument before it serializes
 * it.
 */
package com.qualcomm.msdc.transport.tcp;

import com.qualcomm.ltebc.aidl.DeleteAllCapturedFiles;
import com.qualcomm.ltebc.aidl.DeleteFile;
import com.qualcomm.ltebc.aidl.DeregisterFdApp;
import com.qualcomm.ltebc.aidl.DeregisterNetwork;
import com.qualcomm.ltebc.aidl.DeregisterStreamingApp;
import com.qualcomm.ltebc.aidl.DisableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.EnableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.GetCapturedFileList;
import com.qualcomm.ltebc.aidl.GetFileDeliveryServices;
import com.qualcomm.ltebc.aidl.GetFileDownloadState;
import com.qualcomm.ltebc.aidl.GetRunningFdServices;
import com.qualcomm.ltebc.aidl.GetStreamingServices;
import com.qualcomm.ltebc.aidl.RegisterFdApp;
import com.qualcomm.ltebc.aidl.RegisterNetwork;
import com.qualcomm.ltebc.aidl.RegisterStreamingApp;
import com.qualcomm.ltebc.aidl.ServiceParameter;
import com.qualcomm.ltebc.aidl.SetOptIn;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.SetStorageLocation;
import com.qualcomm.ltebc.aidl.StartCapture;
import com.qualcomm.ltebc.aidl.StartStreamingService;
import com.qualcomm.ltebc.aidl.StopAllPendingCaptures;
import com.qualcomm.ltebc.aidl.StopCapture;
import com.qualcomm.ltebc.aidl.StopStreamingService;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCGroupCallTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCNetworkTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCRootTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;

/**
 * This class implement MSISender which presents MSDC TCP Sender
 * 
 */
public class MSISender implements IMSDCStreamingTransportSender,
        IMSDCFileDeliveryTransportSender, IMSDCGroupCallTransportSender,
        IMSDCNetworkTransportSender, IMSDCRootTransportSender {

	/**
	 * Every method here returns this value. Nothing is checked after send, so a caller cannot
	 * learn from the return value whether a message was delivered.
	 */
	public static final int MSISENDER_SUCCESS = 0;

    /**
     * Posts a message of type 303 without payload to the MSI receiver
     *
     * @return always 0
     */
    @Override
    public int initialize() {

        MSDCLog.d("initialize");

        // This step goes through the receiver from the holder, not the socket send interface. It
        // passes a null object with the number 303, so no JSON string is built and the
        // argument-to-text step used everywhere else is skipped.
        MSITCPTransportInstanceHolder.getMSIReceiver().postJsonObject(null,
				303);

        // Returned even if posting to the receiver fails in some way, because no result from
        // postJsonObject is read.
        return MSISENDER_SUCCESS;
    }

    /**
     * This is one of five methods that take a ServiceParameter and send its getJsonString output;
     * the others are register, startService, stopService and updateService. The send call itself
     * is the same in all five, so the bytes on the wire differ only by what the parameter's own
     * JSON contains.
     */
    @Override
    public int deregister(ServiceParameter serviceParameter) {
        MSDCLog.d("deregister()");
        // If serviceParameter is null, the dereference throws before anything is sent, because no
        // null check guards it.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(serviceParameter.getJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int deregisterFileDeliveryApp(DeregisterFdApp deregisterFdApp) {
        MSDCLog.d("deregisterFileDeliveryApp()");
        // The request classes use toJsonString, while ServiceParameter uses getJsonString. Keep
        // the matching accessor when moving code between the two groups.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(deregisterFdApp.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int deregisterNetworkApp(DeregisterNetwork deregisterNetwork) {
        MSDCLog.d("deregisterNetworkApp()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(deregisterNetwork.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int deregisterStreamingApp(
            DeregisterStreamingApp deregisterStreamingApp) {
        MSDCLog.d("deregisterStreamingApp()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(deregisterStreamingApp.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int getFileDeliveryServices(
            GetFileDeliveryServices getFileDeliveryServices) {
        // Only this method puts its argument into the log text, through string concatenation and
        // therefore the object's toString. The other methods log just their own name.
        MSDCLog.d("getFileDeliveryServices() info ="
                + getFileDeliveryServices);
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(getFileDeliveryServices.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int getStreamingServices(GetStreamingServices getStreamingServices) {
        MSDCLog.d("getStreamingServices()");
        // Queries such as this one return 0 as soon as the text is handed off. Any reply must
        // arrive by some other path, because nothing is read back here.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(getStreamingServices.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int getCapturedFileList(GetCapturedFileList getCapturedFileList) {
        MSDCLog.d("getCapturedFileList()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(getCapturedFileList.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int register(ServiceParameter serviceParameter) {
        MSDCLog.d("register()");
        // Same send path as deregister. The two methods differ only in the log tag, so the
        // ServiceParameter itself must carry whatever tells the far end which operation is meant.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(serviceParameter.getJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int registerFileDeliveryApp(RegisterFdApp registerFdApp) {
        MSDCLog.d("registerFileDeliveryApp()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(registerFdApp.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int registerNetworkApp(RegisterNetwork registerNetwork) {
        MSDCLog.d("registerNetworkApp()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(registerNetwork.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int registerStreamingApp(RegisterStreamingApp registerStreamingApp) {
        MSDCLog.d("registerStreamingApp()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(registerStreamingApp.toJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int startService(ServiceParameter serviceParameter) {
        MSDCLog.d("startService()");
        // The socket interface's Wi-Fi address is written into the caller's ServiceParameter, so
        // the caller's object keeps this client IP after the call returns. The address is stored
        // before getJsonString is called on the next statement, so the serialized text is produced
        // afterwards. Swapping the two statements would serialize the parameter before the address
        // is set.
        serviceParameter.setClientIP(MSITCPTransportInstanceHolder.getPlainSocketSendInterface().
                getWiFiIPAddress());
        // The send interface is fetched from the holder a second time, not reused from the
        // previous statement. Both lookups must yield a usable object for the call to finish.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(serviceParameter.getJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int stopService(ServiceParameter serviceParameter) {
        MSDCLog.d("stopService()");
        // Unlike startService, no client IP is filled in here. The parameter is sent exactly as
        // the caller built it.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(serviceParameter.getJsonString());
        return MSISENDER_SUCCESS;
    }

    @Override
    public int setServiceClassFilter(
            SetServiceClassFilter setTraceClassFilter) {

        MSDCLog.d("setServiceClassFilter()");
        // The parameter keeps the name setTraceClassFilter although its type is
        // SetServiceClassFilter. Only its toJsonString output is used.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(setTraceClassFilter.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int setOptIn(SetOptIn setOptIn) {
        MSDCLog.d("SetOptIn()");
        // The log tag starts with an upper-case letter, unlike the method name. Searches of the
        // log should use that exact text.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(setOptIn.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int getFileDownloadState(GetFileDownloadState getFileDownloadState) {

        MSDCLog.d("getFileDownloadState()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(getFileDownloadState.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int startCapture(StartCapture startCapture) {

        MSDCLog.d("StartCapture()");
        // Capture requests (start, stop, stop all pending) follow the same pattern. Nothing here
        // tracks which captures are active, so sending a stop without a start still goes out
        // unchanged.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(startCapture.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int stopCapture(StopCapture stopCapture) {
        MSDCLog.d("stopCapture()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(stopCapture.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int setStorageLocation(SetStorageLocation setStorageLocation) {

        MSDCLog.d("setStorageLocation()");
        // The storage location is only forwarded as JSON. No path check or change happens on this
        // side.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(setStorageLocation.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int updateService(ServiceParameter serviceParameter) {

        MSDCLog.d("updateService()");
        // updateService sends the parameter exactly as given, like stopService. Only startService
        // adds the client address.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(serviceParameter.getJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int deleteAllCapturedFiles(
            DeleteAllCapturedFiles deleteAllCapturedFiles) {

        MSDCLog.d("deleteAllCapturedFiles()");
        // Deletion requests here and in deleteFile are passed through without confirmation. The 0
        // result means the string was handed to send, not that anything was removed.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(deleteAllCapturedFiles.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int deleteFile(DeleteFile deleteFile) {

        MSDCLog.d("deleteFile()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(deleteFile.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int stopAllPendingCaptures(
            StopAllPendingCaptures stopAllPendingCaptures) {

        MSDCLog.d("stopAllPendingCaptures()");
        // Like each sender here, this one has no locking or ordering of its own. Concurrent
        // callers depend entirely on how the holder's send interface orders its writes.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(stopAllPendingCaptures.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int startStreamingService(
            StartStreamingService startStreamingService) {

        MSDCLog.d("StartStreamingService()");
        // Separate from startService. It uses the StartStreamingService object's toJsonString and
        // does not add the Wi-Fi address.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(startStreamingService.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int stopStreamingService(StopStreamingService stopStreamingService) {

        MSDCLog.d("StopStreamingService()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(stopStreamingService.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int enableSignalLevelMonitoring(
            EnableSignalLevelMonitoring enableSignalStrengthMonitoring) {

        MSDCLog.d("enableSignalLevelMonitoring()");
        // The parameter name says "SignalStrength" while the type says "SignalLevel". Only the
        // type's toJsonString decides what is sent.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(enableSignalStrengthMonitoring.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int getRunningFdServices(GetRunningFdServices getRunningFdServices) {

        MSDCLog.d("getRunningFdServices()");
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(getRunningFdServices.toJsonString());

        return MSISENDER_SUCCESS;
    }

    @Override
    public int disableSignalLevelMonitoring(
            DisableSignalLevelMonitoring disableSignalLevelMonitoring) {

        MSDCLog.d("disableSignalLevelMonitoring()");
        // The disable request is sent even if no enable was sent before, because this class
        // remembers nothing about monitoring state between calls.
        MSITCPTransportInstanceHolder.getPlainSocketSendInterface().send(disableSignalLevelMonitoring.toJsonString());

        return MSISENDER_SUCCESS;
    }

}
