package obfuscated;

import com.kn.jni.KN_SUB_PRIVACY_OPT_STAUS;
import org.json.JSONObject;

/**
 * Engine service part of the CDE interface: activation, feature set, limits and map statistics.
 */
public interface CdeService {

    void setMapStatsInfo(JSONObject mapstatsInfo);

    JSONObject getPdsConfigInfo();

    int sendPrivacyOptStatus(KN_SUB_PRIVACY_OPT_STAUS privacyOptStatus);

    /**
     * The group kind is chosen by an OperationResult value.
     */
    int getMaxGroupCount(OperationResult type);

    /**
     * Returns ErrorCode, unlike CdeApiBase.activateService, which returns nothing.
     */
    ErrorCode activateService();

    String getActiveFeatureSet();

    String toCallUri(String ph);

    String getDisplayName();

}
