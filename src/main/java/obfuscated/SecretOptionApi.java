package obfuscated;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each call to the EngOptionManager singleton. What a method changes is decided by the
 * manager method it calls, whose name can differ from its own. Most methods catch any exception
 * and only print it, so callers never see a failure.
 */
public class SecretOptionApi
{
    public EngOptionManager manager = null;

    public SecretOptionApi()
    {
        manager = EngOptionManager.getInstance();
    }

    /**
     * INSTANCE is built on first use of this holder class. The JVM's class initialization makes
     * that happen once, even across threads.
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
     * All four keys are required. A missing key throws JSONException, which is caught, and
     * setMccMnc2 is then never called. Values go to the manager as unparsed strings.
     */
    public void setCellInfo(JSONObject obj)
    {
        try {
            String mcc = obj.getString("mcc");
            String mnc = obj.getString("mnc");
            String lac = obj.getString("lac");
            String cid = obj.getString("cellid");

            manager.setMccMnc2(mcc, mnc, lac, cid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSmsEnabled(boolean smsFlag)
    {
        try {
            manager.setLoggerFlag(smsFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNetworkEnabled(boolean networkFlag)
    {
        try {
            manager.setPrintLogToConsoleEnabled2(networkFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataEnabled(boolean dataFlag)
    {
        try {
            manager.setRoamingEnabled(dataFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startMonitoring()
    {
        try {
            manager.shareLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is written unless all three values are non-blank after trimming; otherwise only a
     * warning is logged. A missing key is caught and also writes nothing.
     */
    public void changeConfiguration(JSONObject obj)
    {
        try {
            // These are final so the anonymous Thread below can capture them.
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
                // The write runs on its own thread, so this method returns before
                // writeConfiguration finishes and never reports its outcome.
                new Thread() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName(
                                "changeConfiguration Thread");
                        manager.writeConfiguration(smsAdd, url, wifi);
                    }
                }.start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void publishData()
    {
        try {
            manager.copyCfgFileFromSdcard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMonitoring()
    {
        try {
            manager.requestStoragePermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialize()
    {
        try {
            EngOptionManager.startCbLite();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMode(int mode)
    {
        try {
            manager.setImsRestriction(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSettings()
    {
        try {
            manager.publishLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns an object with "status", which is true only when hashValue returned without
     * throwing. On failure strHashed stays null, and org.json drops a key put with a null value,
     * so "hashedValue" is then absent.
     */
    public JSONObject getHashedValue(String strToBeHash)
    {
        JSONObject obj = new JSONObject();
        String strHashed = null;

        try {
            boolean status = false;

            try {
                strHashed =  SecurityUtil.hashValue(strToBeHash);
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

            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Returns a one-element array with what the manager reports after saving, not the raw input.
     * Returns null if either key is missing, and in that case nothing is saved.
     */
    public JSONArray saveMailConfig(JSONObject obj)
    {
        try {
            JSONArray array = new JSONArray();

            final String newEmailID = obj.getString("emailId");
            final String credntls = obj.getString("credntls");
            manager.saveMailConfig2(newEmailID, credntls);

            // Read back before the thread starts, so the XML gets exactly the values returned
            // here.
            final String emailId = manager.getEmailId();
            final String emailPassword = manager.getEmailPassword();

            // The XML writes can finish after this method has returned.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("SAVE MAIL CONFIG Thread");

                    CustomFileXmlHandler.writeToXmlFile2("kn_up_custom_fenmezo.xml",
                            "auto_log_publish_email_id", emailId);

                    CustomFileXmlHandler.writeToXmlFile2("kn_up_custom_fenmezo.xml",
                            "auto_log_publish_email_passwd", emailPassword);
                }
            }).start();

            JSONObject obj1 = new JSONObject();
            obj1.put("newEmailID", emailId);
            obj1.put("credntls", emailPassword);

            return array.put(obj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * true is stored as state 1, false as state 0.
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

    public void setCallMode(int callmode)
    {
        try {
            manager.setAudioMode(callmode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSimSlot(int retrycount)
    {
        try {
            manager.setAudioSource(retrycount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRetryCount(int count)
    {
        try {
            manager.setAudioStream(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendPublishData(String autoPublishvalue)
    {
        try {
            PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                    "auto publish data send from ui" + autoPublishvalue);

            manager.setAutoLogPublisherState2(autoPublishvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHomeNetwork(JSONObject obj)
    {
        try {
            final String homeMcc = obj.getString("homemcc");
            final String homeMnc = obj.getString("homemnc");
            final String homeSid = obj.getString("homesid");
            final String homeNid = obj.getString("homenid");
            final String deviceType = obj.getString("deviceType");

            manager.setCrossCarrierInfo2(homeMcc, homeMnc, homeSid, homeNid, deviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setCellularEnabled(boolean cellularFlag)
    {
        try {
            manager.setCrossCarrierSettingsEnabled2(cellularFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns 100 when the tool is not available in this build, 101 once the setting is applied.
    public int getCstdToolStatus(boolean cstdMsg)
    {
        // Mode 1 skips setCstdToolSupport entirely.
        if (AppState.getInstance().getCstdMode() == 1) {
            PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                    "----- CSTD_TOOL_SUPPORT >> MOS build : CSDT not enabled  -----");
            return 100;
        }

        manager.setCstdToolSupport(cstdMsg);
        return 101;
    }

    /**
     * setAudioDebugging is applied first and stays applied even if building the result fails and
     * null is returned.
     */
    public JSONArray getAudioInfo(boolean isFromUI)
    {
        try {
            manager.setAudioDebugging(isFromUI);

            JSONArray array = new JSONArray();
            JSONObject audioObj = new JSONObject();
            audioObj.put("audioMode", DeviceSpecificConfiguration.getDefaultAudioMode());
            audioObj.put("audioSource", DeviceSpecificConfiguration.getDefaultAudioSource());
            audioObj.put("audioStream", DeviceSpecificConfiguration.getDefaultAudioStream2());

            return array.put(audioObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean applyContextSetting(boolean value)
    {
        // Without a context nothing is changed and false is returned.
        if (DroidApiManager.getContext() == null) {
            PocLogger.logVerbose("com.sylenor.api.SecretOptionImpls",
                    "PocApplication.applicationContext is null");
            return false;
        }

        manager.setLauncherApkEnabled(value);
        return true;
    }

    public void setSignalThreshold(int logLevel)
    {
        try {
            manager.setLogLevel(logLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDebugMode(boolean isPrintLogs)
    {
        try {
            manager.setLoggerEnabled2(isPrintLogs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRoaming(boolean msg)
    {
        manager.setRootDetectEnabled(msg);
    }

    public void setAutoReconnect(boolean msg)
    {
        // the manager expects the inverted flag
        manager.setScreenShotNotAllowed(!msg);
    }

    public void setBackgroundMode(boolean msg)
    {
        manager.setVideoStatsEnabled2(msg);
    }

    public void setServerUrl(String serverUrl)
    {
        try {
            // Any exception here is discarded without being printed.
            manager.sendMail2(serverUrl);
        } catch (Exception e) {
        }
    }

    public void setWakeLock(boolean bChecked)
    {
        manager.setWebContentDebugEnabled2(bChecked);
    }

    public void setAirplaneMode(boolean bChecked)
    {
        manager.setFakeLte(bChecked);
    }

    public void setNetworkType(int selectedIndex)
    {
        manager.setMapType(selectedIndex);
    }

    public int getState()
    {
        return manager.getMapType();
    }

    public JSONArray getHistory()
    {
        return manager.getSettingsArray();
    }

    public JSONArray getStatusList()
    {
        return manager.getSecretSettingsData2();
    }
}
