/*
 * Distinguishes a favourite that is a single contact from one that is a group.
 */
package obfuscated;

public enum FavouriteType {
    ENUM_FAVOURITE_CONTACT,
    ENUM_FAVOURITE_GROUP
}
