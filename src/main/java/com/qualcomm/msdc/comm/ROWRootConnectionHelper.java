/*
 * On a service-connected callback it posts message 303 to the shared MSDC handler;
 * ROWMSDCMessageHandler treats that code as root service connected.
 */
package com.qualcomm.msdc.comm;

import android.os.Handler;

import com.qualcomm.msdc.MSDCApplication;

public class ROWRootConnectionHelper implements IMSDCCarrierSpecificRootConnectionHelper {

        @Override
        public void processServiceConnected(String msdcServiceName) {
        // Post the root service connected message (303)
                Handler handler = MSDCApplication.getMSDCMessageHandler();
                handler.sendMessage(handler.obtainMessage(303));
        }

}
