/*
 * Forwards each streaming request object, unchanged, to the MSDCConnectionStreamingHelper
 * singleton, acting as the local-transport side of IMSDCStreamingTransportSender. Only
 * registerStreamingApp passes the helper's return code back. Every other method reports 0 once the
 * helper call returns.
 */
package com.qualcomm.msdc.transport.local;

import com.qualcomm.ltebc.aidl.DeregisterStreamingApp;
import com.qualcomm.ltebc.aidl.GetStreamingServices;
import com.qualcomm.ltebc.aidl.RegisterStreamingApp;
import com.qualcomm.ltebc.aidl.SetOptIn;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.StartStreamingService;
import com.qualcomm.ltebc.aidl.StopStreamingService;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;

/**
 * Streaming Transport Sender implementation
 */
public class MSDCStreamingTransportSender implements IMSDCStreamingTransportSender {

    /**
     * Fetched from the singleton when the sender is constructed, so all sender instances share one
     * helper. Because the field is public it can be replaced, and each method uses whichever
     * helper it holds at call time.
     */
    public MSDCConnectionStreamingHelper streamingHelper = MSDCConnectionStreamingHelper.getInstance();
    /**
     * {@inheritDoc}
     */
    @Override
    public int deregisterStreamingApp(DeregisterStreamingApp deregisterStreameingApp) {
        streamingHelper.deregisterStreamingCallback(deregisterStreameingApp);
        // Always 0, whatever the helper did, so this value cannot signal a failed deregistration.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStreamingServices(GetStreamingServices getStreamingServices) {
        streamingHelper.getStreamingServices(getStreamingServices);
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int registerStreamingApp(RegisterStreamingApp registerStreamingApp) {
        // Unlike the other methods, this returns the helper's own result as is.
        return streamingHelper.registerStreamingApp(registerStreamingApp);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setOptIn(SetOptIn setOptIn) {
        streamingHelper.setOptIn(setOptIn);
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setServiceClassFilter(SetServiceClassFilter setServiceClassFilter) {
        streamingHelper.setServiceClassFilter(setServiceClassFilter);
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int startStreamingService(StartStreamingService startStreamingService) {
        streamingHelper.startStreamingService(startStreamingService);
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int stopStreamingService(StopStreamingService streamingService) {
        streamingHelper.stopStreamingService(streamingService);
        return 0;
    }
}
