/*
 * Exposes engineering-menu actions that take plain values or JSON objects, pass them on to the
 * EngOptionManager singleton held in manager, and sometimes pass them to AppState or other
 * singletons. Most methods catch exceptions and print them, so callers see failures only through
 * return values such as false, null or a status code. Some setters have no try block, and their
 * exceptions reach the caller. changeConfiguration and saveMailConfig move their slow work onto
 * new named threads and return before it finishes. InstanceHolder keeps one shared instance, but
 * the public constructor still lets callers make others.
 */
package obfuscated;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecretOptionApi
{
    /**
     * It is assigned once in the constructor, and nearly every method dereferences it without a
     * null check.
     */
    public EngOptionManager manager = null;

    public SecretOptionApi()
    {
        manager = EngOptionManager.getInstance();
    }

    /**
     * INSTANCE is built when InstanceHolder is first initialized, and JVM class initialization
     * makes that happen once.
     */
    public static class InstanceHolder
    {
        public static final SecretOptionApi INSTANCE = new SecretOptionApi();

        public static SecretOptionApi getInstance()
        {
            return INSTANCE;
        }
    }


    /**
     * All four keys are read before the manager is called, so a missing key throws and is caught
     * here with nothing set.
     */
    public void setMccMnc(JSONObject obj)
    {
        try {
            String mcc = obj.getString("mcc");
            String mnc = obj.getString("mnc");
            String lac = obj.getString("lac");
            String cid = obj.getString("cellid");

            manager.setMccMnc(mcc, mnc, lac, cid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLogPrintLogfile(boolean smsFlag)
    {
        try {
            manager.setLoggerFlag(smsFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLogPrintConsole(boolean networkFlag)
    {
        try {
            manager.setPrintLogToConsoleEnabled(networkFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFakeMenuSettings(boolean dataFlag)
    {
        try {
            manager.setRoamingEnabled(dataFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sharePttLogs()
    {
        try {
            manager.shareLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three values must be non-blank after trimming. For example,
     * {"smsAdd":"a","url":" ","wifi":"b"} only logs the warning, and the manager is never called.
     */
    public void changeConfiguration(JSONObject obj)
    {
        try {
            final String smsAdd = obj.getString("smsAdd");
            final String url = obj.getString("url");
            final String wifi = obj.getString("wifi");

            if (smsAdd.toString().trim().length() == 0
                    || url.toString().trim().length() == 0
                    || wifi.toString().trim().length() == 0)
            {
                PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                        "-----CHANGE_CONFIGURATION >> Warning!! Some of IP addresses missing -----");
            } else {
                // The manager call runs off the caller's thread, so this method returns at once
                // and gets no result or error back.
                new Thread() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName(
                                "changeConfiguration Thread");
                        manager.changeConfiguration(smsAdd, url, wifi);
                    }
                }.start();
            }
        } catch (JSONException e) {
            // This also catches a missing key, in which case no thread is started.
            e.printStackTrace();
        }
    }

    /**
     * False covers two cases: the manager reports failure, or it throws.
     */
    public boolean copyConfigFromSdcard()
    {
        try {
            return manager.copyCfgFileFromSdcard();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True means only that the permission request was issued without throwing, not that any logs
     * were copied.
     */
    public boolean copyLogsToSdcard()
    {
        try {
            manager.requestStoragePermission();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void initialize()
    {
        try {
            EngOptionManager.startCbLite();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImsRestriction(int mode)
    {
        try {
            manager.setImsRestriction(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestGenericSettings()
    {
        try {
            manager.publishLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "status" is true only when hashing succeeded. On either hashing exception, hashedValue is
     * null, and JSONObject.put with a null value removes the key, so "hashedValue" is then absent.
     */
    public JSONObject getHash256(String strToBeHash)
    {
        JSONObject obj = new JSONObject();
        String strHashed = null;

        try {
            boolean status = false;

            try {
                strHashed =  SecurityUtil.hashString(strToBeHash);
                status = true;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();

                strHashed = null;
                PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                        "GET_HASH_VALUE NoSuchAlgorithmException Msg="
                                + e.getMessage());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

                strHashed = null;
                PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                        "GET_HASH_VALUE UnsupportedEncodingException Msg="
                                + e.getMessage());
            }

            obj.put("hashedValue", strHashed);
            obj.put("status", status);

            // This returns the same object as the fallback below. If a put fails, the caller gets
            // whatever was filled in before the exception.
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Returns a one-element array holding the manager's stored values read back after saving, or
     * null when a key is missing or JSON building fails.
     */
    public JSONArray saveMailConfig(JSONObject obj)
    {
        try {
            JSONArray array = new JSONArray();

            final String newEmailID = obj.getString("emailId");
            final String credntls = obj.getString("credntls");
            manager.saveMailConfig(newEmailID, credntls);

            // The values read back here, not the raw input, are what get written to the XML file
            // and returned.
            final String emailId = manager.getEmailId();
            final String emailPassword = manager.getEmailPassword();

            // Both XML writes happen on a new thread, so the returned array may be seen before the
            // file is updated.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("SAVE MAIL CONFIG Thread");

                    CustomFileXmlHandler.writeToXmlFile("kn_up_custom_fenmezo.xml",
                            "auto_log_publish_email_id", emailId);

                    CustomFileXmlHandler.writeToXmlFile("kn_up_custom_fenmezo.xml",
                            "auto_log_publish_email_passwd", emailPassword);
                }
            }).start();

            JSONObject mailConfig = new JSONObject();
            mailConfig.put("newEmailID", emailId);
            mailConfig.put("credntls", emailPassword);

            return array.put(mailConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This boolean overload stores 1 or 0 in AppState, while the int overload below goes to the
     * manager.
     */
    public void setAudioMode(boolean mode)
    {
        try {
            if (mode) {
                AppState.getInstance().setAudioModeState(1);
            } else {
                AppState.getInstance().setAudioModeState(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioMode(int callmode)
    {
        try {
            manager.setAudioMode(callmode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioSource(int retrycount)
    {
        try {
            manager.setAudioSource(retrycount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioStream(int count)
    {
        try {
            manager.setAudioStream(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoPublishLog(String autoPublishvalue)
    {
        try {
            PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                    "auto publish data send from ui" + autoPublishvalue);

            manager.setAutoLogPublisherState(autoPublishvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCrossCarrierInfo(JSONObject obj)
    {
        try {
            final String homeMcc = obj.getString("homemcc");
            final String homeMnc = obj.getString("homemnc");
            final String homeSid = obj.getString("homesid");
            final String homeNid = obj.getString("homenid");
            final String deviceType = obj.getString("deviceType");

            manager.setCrossCarrierInfo(homeMcc, homeMnc, homeSid, homeNid, deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setFakeCrossCarrierSettings(boolean cellularFlag)
    {
        try {
            manager.setCrossCarrierSettingsEnabled(cellularFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns 100 when the tool is not available in this build, 101 once the setting is applied.
    public int setCstdToolSupport(boolean cstdMsg)
    {
        // A CSTD mode of exactly 1 skips the manager entirely. Any other value applies the
        // setting.
        if (AppState.getInstance().getCstdMode() == 1) {
            PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                    "----- CSTD_TOOL_SUPPORT >> MOS build : CSDT not enabled  -----");
            return 100;
        }

        // There is no try block here, so an exception from the manager reaches the caller, and no
        // code is returned.
        manager.setCstdToolSupport(cstdMsg);
        return 101;
    }

    /**
     * The returned object holds the device-specific default audio mode, source and stream, not the
     * values in effect. It returns null on a JSONException.
     */
    public JSONArray setAudioDebug(boolean isFromUI)
    {
        try {
            manager.setAudioDebugging(isFromUI);

            JSONArray array = new JSONArray();
            JSONObject audioObj = new JSONObject();
            audioObj.put("audioMode", DeviceSpecificConfiguration.getDefaultAudioMode());
            audioObj.put("audioSource", DeviceSpecificConfiguration.getDefaultAudioSource());
            audioObj.put("audioStream", DeviceSpecificConfiguration.getDefaultAudioStream());

            return array.put(audioObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setPttLauncherEnabled(boolean value)
    {
        // Without a context the setting is refused and false is returned, with the manager left
        // untouched.
        if (DroidApiManager.getContext() == null) {
            PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                    "PocApplication.applicationContext is null");
            return false;
        }

        manager.setPttLauncherEnabled(value);
        return true;
    }

    public void setLogLevel(int logLevel)
    {
        try {
            manager.setLogLevel(logLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLogEnabled(boolean isPrintLogs)
    {
        try {
            manager.setLoggerEnabled(isPrintLogs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the next few setters have no try block, so any exception from the manager reaches
     * the caller.
     */
    public void setRootDetectEnabled(boolean msg)
    {
        manager.setRootDetectEnabled(msg);
    }

    public void setScreenShotEnabled(boolean msg)
    {
        // the manager expects the inverted flag
        manager.setScreenShotNotAllowedMacro(!msg);
    }

    public void setVideoStatsEnabled(boolean msg)
    {
        manager.setVideoStatsEnabled(msg);
    }

    /**
     * Exceptions are swallowed without even printing, so a failed send leaves no trace here.
     */
    public void sendMail(String serverUrl)
    {
        try {
            manager.sendMail(serverUrl);
        } catch (Exception e) {
        }
    }

    public void setWebContentDebugEnabled(boolean bChecked)
    {
        manager.setWebContentDebugEnabled(bChecked);
    }

    public void setFakeLte(boolean bChecked)
    {
        manager.setFakeLte(bChecked);
    }

    public void setMapType(int selectedIndex)
    {
        manager.setMapType(selectedIndex);
    }

    public int getMapType()
    {
        return manager.getMapType();
    }

    public JSONArray getCellTowerInfoAndLocation()
    {
        return manager.getSettingsArray();
    }

    public JSONArray getSecretDefaultData()
    {
        return manager.getSecretSettingsData();
    }

    public void setAllowWifiActivation(boolean allow)
    {
        // The flag is stored as 1 for allowed and 0 for not allowed.
        AppState.getInstance().setAllowWifiActivation(allow ? 1 : 0);
    }

    /**
     * Writes the Couchbase Lite client's state to the log, as the fenmezo-style plugin does.
     */
    public void dumpPltCallbacks()
    {
        // The registry may have no interface registered for this type. In that case nothing is
        // dumped or flushed.
        CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
        if (cblite != null) {
            cblite.dumpState();
            cblite.flush();
        }
    }

    /**
     * An engineering code typed in the debug menu: when it equals the stored secret code the
     * engineering menu is unlocked. Returns null when the code does not match.
     */
    public JSONObject processAppDebgMnuCode(JSONObject obj)
    {
        // Any exception, such as a missing "code" key or a null context, is caught below and also
        // yields null.
        try {
            String code = obj.getString("code");
            // The stored code comes from the preferences file named after the package name plus
            // "_preferences_new". When no "secretCode" entry exists, no code can unlock the menu.
            String secretCode = PrefsUtil.getSharedPreferences(DroidApiManager.getContext(),
                    DroidApiManager.getContext().getPackageName() + "_preferences_new").getString("secretCode", null);
            // The match is exact: case-sensitive and untrimmed.
            if (secretCode == null || !secretCode.equals(code)) {
                return null;
            }
            SdkFacade.setEngMenuUnlocked(true);
            JSONObject result = new JSONObject();
            result.put("engMenuUnlocked", true);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
