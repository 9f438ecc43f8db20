/*
 * Callbacks that MSIReceiver calls for ping and MsdcInfo messages instead of posting them upward.
 */
package com.qualcomm.msdc.transport.tcp;

import com.qualcomm.msdc.object.MsdcInfo;

public interface IMSIControlMessageHandler {
    void onPing(int timeout);

    void onMsdcInfoResponse(MsdcInfo msdcInfo);
}
