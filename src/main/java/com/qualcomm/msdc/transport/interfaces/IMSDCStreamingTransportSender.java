/*
 * Streaming requests: register or deregister a streaming app, list services, start or stop a
 * service, and set opt-in or a service class filter. Each takes one request object and returns an
 * int. SetOptIn and SetServiceClassFilter are the same request types the file-delivery sender
 * uses.
 */
package com.qualcomm.msdc.transport.interfaces;

import com.qualcomm.ltebc.aidl.DeregisterStreamingApp;
import com.qualcomm.ltebc.aidl.GetStreamingServices;
import com.qualcomm.ltebc.aidl.RegisterStreamingApp;
import com.qualcomm.ltebc.aidl.SetOptIn;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.StartStreamingService;
import com.qualcomm.ltebc.aidl.StopStreamingService;

public interface IMSDCStreamingTransportSender {

    int registerStreamingApp(RegisterStreamingApp registerStreamingApp);

    int deregisterStreamingApp(DeregisterStreamingApp deregisterStreamingApp);

    int getStreamingServices(GetStreamingServices getStreamingServices);

    int startStreamingService(StartStreamingService startStreamingService);

    int stopStreamingService(StopStreamingService stopStreamingService);

    int setOptIn(SetOptIn setOptIn);

    int setServiceClassFilter(SetServiceClassFilter setServiceClassFilter);

}
