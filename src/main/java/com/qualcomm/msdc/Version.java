/*
 * Holds the release strings and decides whether a client and a server version string, each made of
 * dot-separated numeric fields, are compatible. compareVersionInfo reads fields through
 * getMajorVersion and getMinorVersion, which pick an entry by the index fields. It also records in
 * the static serverFeatureNotSupported flag when the client's minor field is ahead of the
 * server's, and isServerFeatureNotSupported reads that flag back. The field values are fixed once,
 * in the static initializer.
 */
package com.qualcomm.msdc;

import com.qualcomm.msdc.logger.MSDCLog;

public class Version {
    public static final String MINIMUM_CLIENT_VERSION;
    public static final String releaseVersion;
    /**
     * Raised only by compareVersionInfo and lowered only through the setter, so a value set by one
     * comparison lasts until it is cleared explicitly.
     */
    private static boolean serverFeatureNotSupported;
    public static final String VERSION;

    /**
     * These positions are public and mutable; changing one changes which dot-separated field the
     * matching get method returns.
     */
    public static int internalVersionIndex;
    public static int majorVersionIndex;
    public static int minorVersionIndex;

    static
    {
        MINIMUM_CLIENT_VERSION = "20.00.00";

        releaseVersion = "MSDC_LA_4.3.04.04.0";

        // Taken from the aidl Version class when this class is initialized.
        VERSION = com.qualcomm.ltebc.aidl.Version.getAidlversion();

        majorVersionIndex = 0;

        minorVersionIndex = 1;

        internalVersionIndex = 2;

        serverFeatureNotSupported = false;
    }

    public static boolean compareVersionInfo(final String client_version, final String server_version) {
        boolean compatible = true;
        // A null argument or strings of different lengths give false without parsing, e.g.
        // "20.5.0" against "20.05.00".
        if(null != client_version && null != server_version && client_version.length() == server_version.length()) {
            // Major versions must match and the server must be at least the minimum major version.
            int _client_majorVersion = Integer.parseInt(getMajorVersion(client_version));
            int _server_majorVersion = Integer.parseInt(getMajorVersion(server_version));
            // Fails fast before any logging: the server's major field must be at least the
            // minimum's (20) and must equal the client's.
            if(_server_majorVersion < Integer.parseInt(getMajorVersion(MINIMUM_CLIENT_VERSION)) || _client_majorVersion != _server_majorVersion) {
                compatible = false;
                return  compatible;
            }
            int _client_minorVersion = Integer.parseInt(getMinorVersion(client_version));
            int _server_minorVersion = Integer.parseInt(getMinorVersion(server_version));
            int _minimum_minorVersion = Integer.parseInt(getMinorVersion(MINIMUM_CLIENT_VERSION));

            MSDCLog.i(" compareVersionInfo MINIMUM_CLIENT_VERSION : " + MINIMUM_CLIENT_VERSION);
            MSDCLog.i(" compareVersionInfo client_version : " + client_version);
            MSDCLog.i(" compareVersionInfo  server_version : " + server_version);
            // Minor versions must match, or the server minor version must reach the minimum.
            if ((_client_minorVersion != _server_minorVersion) && (_server_minorVersion < _minimum_minorVersion)) {
                compatible = false;
            }

            if(compatible ==  true) {
                // A client newer than the server means some features are not supported by the server.
                if(_client_minorVersion > _server_minorVersion || (_client_minorVersion > _server_minorVersion && _client_minorVersion > _minimum_minorVersion)) {
                    serverFeatureNotSupported = true;
                }
            }
        }
        else {
            compatible = false;
        }
        return compatible;
    }

    /**
     * Splits on a literal dot. A string with too few fields throws ArrayIndexOutOfBoundsException,
     * and a non-numeric field makes the caller's Integer.parseInt throw NumberFormatException.
     */
    public static String getInternalVersion(final String version) {
        String[] arr_version = version.split("\\.");
        String internalVersion = "00";
        if(arr_version[0] != null) {
            internalVersion = arr_version[Version.internalVersionIndex] ;
        }
        return internalVersion;
    }

    public static String getMajorVersion(final String version) {
        String[] arr_version = version.split("\\.");
        String majorVersion = "00";
        if(arr_version[0] != null) {
            majorVersion = arr_version[Version.majorVersionIndex] ;
        }
        return majorVersion;
    }

    public static String getMinorVersion(final String version) {
        String[] arr_version = version.split("\\.");
        String minorVersion = "00";
        if(arr_version[0] != null) {
            minorVersion = arr_version[Version.minorVersionIndex] ;
        }
        return minorVersion;
    }

    public static boolean isServerFeatureNotSupported() {
        return serverFeatureNotSupported;
    }

    /**
     * The only way to clear the flag, because compareVersionInfo never sets it back to false.
     */
    public static void setServerFeatureNotSupported(boolean serverFeatureNotSupported) {
        Version.serverFeatureNotSupported = serverFeatureNotSupported;
    }

}
