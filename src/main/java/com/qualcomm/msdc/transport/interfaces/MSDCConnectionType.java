/*
 * Connection kinds attached to discovery results: unknown, local, remote or remote preferred.
 */
package com.qualcomm.msdc.transport.interfaces;

public enum MSDCConnectionType {

    UNKNOWN, LOCAL, REMOTE, REMOTE_PREFERRED
}
