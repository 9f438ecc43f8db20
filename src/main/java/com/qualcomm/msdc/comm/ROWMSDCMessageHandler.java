/*
 * Reacts only to message 303, the root-service-connected message that ROWRootConnectionHelper
 * posts. On the first such message it marks MSDC initialized, sets the root state to INITIALIZED
 * and sends the initialize confirmation through the event dispatcher. Later 303 messages are only
 * logged, and every other message code is ignored. File delivery over HTTP is never handled
 * locally here.
 */
package com.qualcomm.msdc.comm;

import android.os.Message;

import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.controller.MSDCControllerEventDispatcher;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.ServiceInitializationState;

public class ROWMSDCMessageHandler implements IMSDCCarrierSpecificMessageHandler {

    public MSDCControllerEventDispatcher sMsdcEventSender = null;

    public ROWMSDCMessageHandler(){
        // The dispatcher is looked up once, when the handler is built, so the app manager must
        // already hold it at that point.
        sMsdcEventSender = MSDCAppManagerImpl.getAppManagerImpInstance().getsMsdcEventSender();
    }

    @Override
    public boolean doFDOverHTTPInLocal() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

        // When MSDC service is connected (message 303), MSDC must be initialized with confirmation message sent back to application
        if((msg.what == 303)) {
            MSDCInternalApplication.makeToast("ROOT_SERVICE_CONNECTED");
            // This guard makes the confirmation go out only once for each initialization, even
            // when the service reconnects.
            if(!MSDCInternalApplication.isMSDCInitialized){
                MSDCInternalApplication.isMSDCInitialized = Boolean.TRUE;
                MSDCInternalApplication.rootInitializationState = ServiceInitializationState.INITIALIZED;
                sMsdcEventSender.initializeMSDCConfirmation();
            }else
                MSDCLog.d("APP_REGISTRATION_RESULT : Did not send duplicate initalize confirmation to application.");
        }
    }
}
