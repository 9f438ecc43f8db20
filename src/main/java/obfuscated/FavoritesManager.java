package obfuscated;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_FAVORITE_TYPE;
import com.kn.jni.KN_FavoriteEntry;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;

/**
 * Marks contacts (by tel URI) and groups (by group id) as favourites in CDE.
 */
public class FavoritesManager implements FavoritesInterface {
    public final String logTag = "com.fenmezo.favorites.FavoritesManager";
    public static FavoritesManager instance;

    /**
     * The instance is created lazily. Locking the class keeps concurrent first calls from creating
     * two instances.
     */
    public static synchronized FavoritesManager getInstance() {
        if (instance == null)
            instance = new FavoritesManager();
        return instance;
    }

    @Override
    public ErrorCode addFavorite(String id, FavouriteType type) {
        // A null id fails at once without calling CDE.
        if (id == null) {
            return ErrorCode.ENUM_FAILURE;
        }
        try {
            // A fresh error holder is made on each call. get_enum_KN_ERROR then reads what that
            // call wrote into it.
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            KN_FavoriteEntry entry = new KN_FavoriteEntry();
            entry.setEntryId(id);
            // Only ENUM_FAVOURITE_GROUP maps to a group. Any other type, including null, is added
            // as a contact.
            entry.setEntryType(type == FavouriteType.ENUM_FAVOURITE_GROUP
                    ? KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_GROUP : KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_AddToFavorites");
            CdeApi.KN_AddToFavorites(entry, p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_AddToFavorites--> errorCode: " + errorCode);
            return toErrorCode(KN_ERROR.swigToEnum(errorCode));
        } catch (Exception e) {
            PocLogger.logInfo(logTag, "Error in addFavorite() : " + e.getMessage());
        }
        return ErrorCode.ENUM_FAILURE;
    }

    @Override
    public ErrorCode removeFavorite(String id, FavouriteType type) {
        if (id == null) {
            return ErrorCode.ENUM_FAILURE;
        }
        try {
            SWIGTYPE_p__KN_ERROR p = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_RemoveFromFavorites");
            // Removal passes only the id to CDE, so the type argument has no effect here.
            CdeApi.KN_RemoveFromFavorites(id, p);
            int errorCode = CdeApi.get_enum_KN_ERROR(p);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_RemoveFromFavorites--> errorCode: " + errorCode);
            return toErrorCode(KN_ERROR.swigToEnum(errorCode));
        } catch (Exception e) {
            PocLogger.logInfo(logTag, "Error in removeFavorite() : " + e.getMessage());
        }
        return ErrorCode.ENUM_FAILURE;
    }

    /**
     * The favourite errors CDE reports map to their own results; any other error is a failure.
     */
    public static ErrorCode toErrorCode(KN_ERROR error) {
        // Success and the four favourite errors keep their own ErrorCode. Every other KN_ERROR,
        // including null, becomes ENUM_FAILURE.
        if (error == KN_ERROR.KN_SUCCESS) {
            return ErrorCode.ENUM_SUCCESS;
        } else if (error == KN_ERROR.KN_FAVORITE_ALREADY_EXISTS) {
            return ErrorCode.ENUM_FAVORITE_ALREADY_EXISTS;
        } else if (error == KN_ERROR.KN_FAVORITE_INVALID_ENTRY) {
            return ErrorCode.ENUM_FAVORITE_INVALID_ENTRY;
        } else if (error == KN_ERROR.KN_MAX_FAVORITE_CONTACT_REACHED) {
            return ErrorCode.ENUM_MAX_FAVORITE_CONTACT_REACHED;
        } else if (error == KN_ERROR.KN_MAX_FAVORITE_GROUP_REACHED) {
            return ErrorCode.ENUM_MAX_FAVORITE_GROUP_REACHED;
        }
        return ErrorCode.ENUM_FAILURE;
    }
}
