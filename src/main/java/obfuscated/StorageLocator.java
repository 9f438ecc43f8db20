package obfuscated;

import android.content.Context;
import android.content.res.Resources;

public class StorageLocator {

    public static StorageLocator instance = null;

    public StorageLocator() {
    }

    /**
     * Lazy creation without locking, so two threads calling first at the same time may each build
     * an instance.
     */
    public static StorageLocator getInstance() {
        if (instance == null) { instance = new StorageLocator(); }
        return instance;
    }

    /**
     * Ids 0, 2, 3 and 6 read integer resources; any other id returns -1. Only id 6 falls back to 0
     * when its resource is absent, the others let Resources.NotFoundException propagate.
     */
    public int getIntegerSetting(int id, Context context) {
        int ret = -1;
        Resources resources = context.getResources();

        switch (id) {
            case 6:
            {
                try {
                    ret = resources.getInteger(IntegerResources.presence_robustness_support);
                } catch (Resources.NotFoundException e) {
                    ret = 0;
                }
            }
                break;

            case 0:
            {
                ret = resources.getInteger(IntegerResources.display_country_code);
            }
                break;

            case 2:
            {
                ret = resources.getInteger(IntegerResources.display_number_format);
            }
                break;

            case 3:
            {
                ret = resources.getInteger(IntegerResources.sd_card_storage_set);
            }
                break;

            default:
                break;
        }

        return ret;


    }
    /**
     * Ids 5 and 4 read string resources; any other id returns the empty string rather than null.
     */
    public String getStringSetting(int id, Context context) {

        String ret = "";
        Resources resources = context.getResources();

        switch (id) {

            case 5:
            {
                ret = resources.getString(StringResources.customer_name);
            }
                break;

            case 4:
            {
                ret = resources.getString(StringResources.sd_card_storage_path);
            }
                break;

            default:
                break;
        }

        return ret;
    }

}
