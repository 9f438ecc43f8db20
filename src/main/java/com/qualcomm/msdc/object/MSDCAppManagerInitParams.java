package com.qualcomm.msdc.object;

import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;

/**
 * MSDCAppManagerInitParams stores the init parameters
 */
public class MSDCAppManagerInitParams 
{
    /**
     * receptionReportingOptIn - flag
     */
    public Boolean receptionReportingOptIn;
    /**
     * appId - application id
     */
    public String appId;
    /**
     * middlewarePackageName - Package name
     */
    public String middlewarePackageName;
    /**
     * remoteRetryTimerMS - Time value
     */
    public long remoteRetryTimerMS;
    /**
     * middlewareConnectionMode - connection mode 
     */
    public MSDCConnectionType middlewareConnectionMode;

    /**
     * MSDCAppManagerInitParams- Parameterize MSDCAppManagerInitParams constructor
     */
    public MSDCAppManagerInitParams() {

        this.receptionReportingOptIn = null;
        // The app id and package name start as empty strings, not null. The retry timer stays 0
        // and the reporting opt-in stays null, meaning unset.
        this.appId = new String();
        this.middlewarePackageName = new String();
        this.middlewareConnectionMode = MSDCConnectionType.LOCAL;
    }
}
