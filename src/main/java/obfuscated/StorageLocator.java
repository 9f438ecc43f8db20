/*
 * Reads configuration values from the app's resources by a numeric setting id, through a lazily
 * created shared instance. Each getter maps a few ids to one resource each and returns a default
 * for any other id.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;

import com.evdaro.sdcplus.R;

public class StorageLocator {

    public static StorageLocator instance = null;

    public StorageLocator() {
    }

    public static StorageLocator getInstance() {
        if (instance == null) { instance = new StorageLocator(); }
        return instance;
    }

    /**
     * Ids 6, 0, 2 and 3 are read, and any other id returns -1. Only id 6 falls back, to 0, when
     * its resource is missing; for the others a missing resource throws
     * Resources.NotFoundException to the caller.
     */
    public int getIntegerSetting(int id, Context context) {
        int ret = -1;
        Resources resources = context.getResources();

        switch (id) {
            case 6:
            {
                try {
                    ret = resources.getInteger(R.integer.presence_robustness_support);
                } catch (Resources.NotFoundException e) {
                    ret = 0;
                }
            }
                break;

            case 0:
            {
                ret = resources.getInteger(R.integer.display_country_code);
            }
                break;

            case 2:
            {
                ret = resources.getInteger(R.integer.display_number_format);
            }
                break;

            case 3:
            {
                ret = resources.getInteger(R.integer.sd_card_storage_set);
            }
                break;

            default:
                break;
        }

        return ret;


    }
    /**
     * Ids 5 and 4 are read, any other id returns the empty string, and a missing resource throws
     * Resources.NotFoundException to the caller.
     */
    public String getStringSetting(int id, Context context) {

        String ret = "";
        Resources resources = context.getResources();

        switch (id) {

            case 5:
            {
                ret = resources.getString(R.string.customer_name);
            }
                break;

            case 4:
            {
                ret = resources.getString(R.string.sd_card_storage_path);
            }
                break;

            default:
                break;
        }

        return ret;
    }

}
