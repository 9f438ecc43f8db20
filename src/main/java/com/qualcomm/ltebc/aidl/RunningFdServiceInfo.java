package com.qualcomm.ltebc.aidl;

/**
 * One running file delivery service session of a service handle: the URI of its content.
 */
public class RunningFdServiceInfo {

    /**
     * Null until setUri is called; the no-argument constructor leaves it unset.
     */
    private String uri;

    public RunningFdServiceInfo() {
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
