package obfuscated;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The serving cell and the last location fix the engineering menu shows
 * ("getCellTowerInfoAndLocation"): LocationPlugin stores the fix, the cell is read on request.
 */
public class CellInfoStore {
    public static CellInfoStore instance;
    /**
     * Stays "NA" until LocationPlugin stores a fix; values go into the JSON as the strings given.
     */
    public String latitude = "NA";
    public String longitude = "NA";
    public String accuracy = "NA";

    public static synchronized CellInfoStore getInstance() {
        if (instance == null) {
            instance = new CellInfoStore();
        }
        return instance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * One object: mcc/mnc of the network operator, the registered cell's id and area code (when
     * the platform reports one) and the stored fix.
     */
    @SuppressLint("MissingPermission")
    public JSONArray getCellInfoArray() {
        // Always one object in the array, even when nothing could be read.
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("latitude", latitude);
            obj.put("longitude", longitude);
            obj.put("accuracy", accuracy);
            // Without a context there is no TelephonyManager, so only the three location fields
            // are sent.
            Context context = DroidApiManager.getContext();
            TelephonyManager telephonyManager = context == null ? null
                    : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
            // The operator string is MCC (3 digits) then MNC, e.g. "12345" gives mcc "123" and mnc
            // "45". An empty or 3-character string leaves both keys out.
            if (operator != null && operator.length() > 3) {
                obj.put("mcc", operator.substring(0, 3));
                obj.put("mnc", operator.substring(3));
            }
            List<CellInfo> cells = null;
            // Without location permission the platform throws SecurityException. It is caught so
            // the operator and location fields still go out.
            try {
                cells = telephonyManager == null ? null : telephonyManager.getAllCellInfo();
            } catch (SecurityException e) {
                PocLogger.logVerbose("CellInfoStore", "getAllCellInfo not permitted: " + e.getMessage());
            }
            if (cells != null) {
                for (CellInfo cell : cells) {
                    // Only the registered cell counts; neighbour cells are skipped.
                    if (!cell.isRegistered()) {
                        continue;
                    }
                    if (cell instanceof CellInfoLte) {
                        CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                        // LTE reports a tracking area code. It is written under "lac" so every
                        // radio type uses the same keys.
                        obj.put("cellid", id.getCi());
                        obj.put("lac", id.getTac());
                    } else if (cell instanceof CellInfoWcdma) {
                        CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
                        obj.put("cellid", id.getCid());
                        obj.put("lac", id.getLac());
                    } else if (cell instanceof CellInfoGsm) {
                        CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                        obj.put("cellid", id.getCid());
                        obj.put("lac", id.getLac());
                    }
                    // Stops at the first registered cell even if it is none of the three types;
                    // then no cellid or lac is written.
                    break;
                }
            }
        } catch (JSONException e) {
            // A partly filled object is still returned.
            e.printStackTrace();
        }
        return array.put(obj);
    }
}
