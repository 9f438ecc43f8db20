package obfuscated;

/**
 * The favourites service backed by CDE (ENUM_FAVORITES_INTERFACE).
 */
public interface FavoritesInterface {
    /**
     * The outcome is returned as an ErrorCode. FavoritesManager.toErrorCode produces the values.
     */
    ErrorCode addFavorite(String id, FavouriteType type);

    ErrorCode removeFavorite(String id, FavouriteType type);
}
