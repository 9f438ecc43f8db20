package obfuscated;

import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_USER_CHECK_TYPE;
import com.kn.jni.KN_UserCheckInfo;

import org.json.JSONObject;

/**
 * Runs the user check requests of the UI against the contacts service. The target user is read
 * from "mdn"; the states from the same keys the contact JSON carries them under
 * ("issrvcenabled", "isdesrtlsnenabled").
 */
public class UserCheckApiImpl implements UcDelegate {
    public static final String TAG = "com.sylenor.apis.UserCheckAPIImpls";
    public static UserCheckApiImpl instance = null;

    public static synchronized UserCheckApiImpl getInstance() {
        if (instance == null) {
            instance = new UserCheckApiImpl();
        }
        return instance;
    }

    public ContactsService getContactsService() {
        return (ContactsService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE);
    }

    /**
     * Asks the target user for all of its check info: status, signal levels and location.
     */
    @Override
    public void fetchUCInfo(JSONObject request) {
        try {
            String mdn = request.getString("mdn");
            KN_UserCheckInfo checkInfo = new KN_UserCheckInfo();
            checkInfo.setEUserCheckType(KN_USER_CHECK_TYPE.KN_USER_CHECK_TYPE_REQ);
            checkInfo.setReqInfoBit(31);
            int errorCode = getContactsService().sendUserInfo(mdn, checkInfo);
            PocLogger.logInfo(TAG, "fetchUCInfo: " + errorCode);
        } catch (Exception e) {
            PocLogger.logInfo(TAG, "Error in fetchUCInfo() : " + e.getMessage());
        }
    }

    @Override
    public void setServiceState(JSONObject request) {
        try {
            int errorCode = getContactsService().setUserService(request.getString("mdn"), request.getBoolean("issrvcenabled"));
            PocLogger.logInfo(TAG, "setServiceState: " + (errorCode == KN_ERROR.KN_SUCCESS.swigValue()));
        } catch (Exception e) {
            PocLogger.logInfo(TAG, "Error in setServiceState() : " + e.getMessage());
        }
    }

    @Override
    public void setTuDiscreteListening(JSONObject request) {
        try {
            int errorCode = getContactsService().setDiscreteListening(request.getString("mdn"), request.getBoolean("isdesrtlsnenabled"));
            PocLogger.logInfo(TAG, "setTuDiscreteListening: " + (errorCode == KN_ERROR.KN_SUCCESS.swigValue()));
        } catch (Exception e) {
            PocLogger.logInfo(TAG, "Error in setTuDiscreteListening() : " + e.getMessage());
        }
    }
}
