package com.qualcomm.msdc.comm;

import android.os.Message;

/**
 * Carrier-specific hook that receives the messages posted to the application handler.
 */
public interface IMSDCCarrierSpecificMessageHandler {

    // Get Handling of FD over HTTP completely in LTEBC
    public boolean doFDOverHTTPInLocal();

    // Handles the received messages
    public void handleMessage(Message msg);
}
