/*
 * Starts the local service for a requested MSDC module and reports the outcome through the
 * registered discovery callback. For ROOT it starts the root Android service. It reports an error
 * when there is no application context, or when the start returns no component before Android O.
 * From O on, a null component still counts as discovered. STREAMING, FILE_DELIVERY, NETWORK and
 * GROUP_CALL each start through their helper singleton and are then reported as discovered.
 * registerCallback has to be called before start for these types, since the callback is used
 * without a null check.
 */
package com.qualcomm.msdc.transport.local;

import android.content.ComponentName;
import android.os.Build;

import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscovery;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscoveryCallback;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

/**
 * This class is responsible to start the MSDC module's discovery
 */
public class MSDCDiscovery implements IMSDCDiscovery {

    /**
     * Set by registerCallback; every handled branch of start reports through it.
     */
    private IMSDCDiscoveryCallback mIMSDCDiscoveryCallback;


    @Override
    public void registerCallback(IMSDCDiscoveryCallback imsdcDiscoveryCallback) {
        mIMSDCDiscoveryCallback = imsdcDiscoveryCallback;
    }

    @Override
    public void start(MSDCModuleType moduleType, String instanceId) {
        MSDCLog.d("start: moduleType = " + moduleType + ", identifier = " + instanceId);
        // Module types other than the five handled here produce no notification at all.
        if (moduleType == MSDCModuleType.ROOT) {
            if (MSDCApplication.getAppContext() != null) {
                MSDCLog.i("initializeMSDC getAppContext(): success ");

                ComponentName cn = MSDCAppManagerImpl.getAppManagerImpInstance().startAndroidService(RootServiceConnection.getServiceAidlClassName(), "LTERootService", "Root service");
                // Error 10020 is sent only for the pre-O null case. From O on, the start result
                // never leads to an error.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && cn == null) {
                    //root service start failed before android O
                    mIMSDCDiscoveryCallback.errorNotification(MSDCConnectionType.LOCAL, moduleType, instanceId, 10020, "");
                } else {
                    if (cn != null) {
                        MSDCLog.i("initializeMSDC startService returned componentName : " + cn.getClassName());
                    }
                    mIMSDCDiscoveryCallback.discoveryUpdateNotification(MSDCConnectionType.LOCAL, moduleType, instanceId);
                }
            } else {
                //Application context is null
                mIMSDCDiscoveryCallback.errorNotification(MSDCConnectionType.LOCAL, moduleType, instanceId, 1020, "");
            }
        } else if (moduleType == MSDCModuleType.STREAMING) {
            // The helper starts the service only once MSDC is initialized, yet discovery is
            // reported either way.
            MSDCConnectionStreamingHelper.getInstance().startStreamingConnection();
            mIMSDCDiscoveryCallback.discoveryUpdateNotification(MSDCConnectionType.LOCAL, moduleType, instanceId);
        } else if (moduleType == MSDCModuleType.FILE_DELIVERY) {
            MSDCConnectionFileDeliveryHelper.getInstance().startFDService();
            mIMSDCDiscoveryCallback.discoveryUpdateNotification(MSDCConnectionType.LOCAL, moduleType, instanceId);
        } else if (moduleType == MSDCModuleType.NETWORK) {
            MSDCConnectionNetworkHelper.getInstance().startNetworkService();
            mIMSDCDiscoveryCallback.discoveryUpdateNotification(MSDCConnectionType.LOCAL, moduleType, instanceId);
        } else if (moduleType == MSDCModuleType.GROUP_CALL) {
            MSDCConnectionGroupCallHelper.getInstance().startConnection();
            mIMSDCDiscoveryCallback.discoveryUpdateNotification(MSDCConnectionType.LOCAL, moduleType, instanceId);
        }

    }

    @Override
    public void stop() {

    }

    @Override
    public void deregisterCallback() {

    }

}
