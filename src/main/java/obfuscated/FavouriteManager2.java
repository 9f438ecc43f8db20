/*
 * Adds or removes favourite contacts and groups in bulk through the favorites service, and reports
 * for each id whether the call worked. Each public method fetches FavoritesInterface from
 * ServiceRegistry and reads the "id" string of every object in the given JSONArray. It passes that
 * id to addFavorite or removeFavorite with the contact or group FavouriteType, logs the outcome,
 * and puts the id in a success list or a failure list. GroupJsonParser.toResultArray then turns
 * both lists into the returned JSONArray. The methods read and write no fields, so they can be
 * called in any order.
 */
package obfuscated;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteManager2 {

    public static final FavouriteManager2 instance = new FavouriteManager2();


    /**
     * The holder's own instance is built when the holder class is first initialized, and it is a
     * separate object from the outer class's instance field.
     */
    public static class InstanceHolder {
        public static final FavouriteManager2 instance = new FavouriteManager2();

        public static FavouriteManager2 getInstance() {
            return instance;
        }
    }

    public JSONArray addFavoriteContacts(JSONArray contactArray) {

        // The registry returns a general interface object, and the favorites enum picks the one
        // that is cast to FavoritesInterface here.
        FavoritesInterface favInterface = (FavoritesInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_FAVORITES_INTERFACE);
        // Only ENUM_SUCCESS counts as success below, and any other returned code puts the id in
        // the failure list.
        ErrorCode ret = ErrorCode.ENUM_FAILURE;
        String teluri = null;
        Vector<String> successList = new Vector<String>();
        Vector<String> failList = new Vector<String>();
        // An empty array makes no service calls and gives a result built from two empty lists.
        for (int i = 0; i < contactArray.length(); i++) {
            try {
                JSONObject teluriObj = contactArray.getJSONObject(i);
                teluri = teluriObj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = favInterface.addFavorite(teluri, FavouriteType.ENUM_FAVOURITE_CONTACT);
            if (ret == ErrorCode.ENUM_SUCCESS) {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Add Favorite Contact ENUM_SUCCESS - Teluri = " + teluri);
                successList.add(teluri);
            } else {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Add Favorite Contact ENUM_FAILURE - Teluri = " + teluri);
                failList.add(teluri);
            }
        }
        // The success and failure lists go to the parser in that order, so ids a and b where only
        // b succeeds give successList [b] and failList [a].
        return GroupJsonParser.toResultArray(successList, failList);

    }


    public JSONArray addFavoriteGroups(JSONArray groups) {

        // Follows the same flow as addFavoriteContacts, but sends each id with the group favourite
        // type.
        FavoritesInterface favInterface = (FavoritesInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_FAVORITES_INTERFACE);
        ErrorCode ret = ErrorCode.ENUM_FAILURE;
        String tgid = null;
        Vector<String> successList = new Vector<String>();
        Vector<String> failList = new Vector<String>();
        for (int i = 0; i < groups.length(); i++) {
            try {
                JSONObject groupObj = groups.getJSONObject(i);
                tgid = groupObj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = favInterface.addFavorite(tgid, FavouriteType.ENUM_FAVOURITE_GROUP);

            if (ret == ErrorCode.ENUM_SUCCESS) {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Add Favorite Group ENUM_SUCCESS - Teluri = " + tgid);
                successList.add(tgid);
            } else {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Add Favorite Group ENUM_FAILURE - Teluri = " + tgid);
                failList.add(tgid);
            }
        }
        return GroupJsonParser.toResultArray(successList, failList);
    }


    /**
     * Works like addFavoriteContacts but calls removeFavorite, so a failure means the service did
     * not report ENUM_SUCCESS for that removal.
     */
    public JSONArray removeFavoriteContacts(JSONArray contactArray) {

        FavoritesInterface favInterface = (FavoritesInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_FAVORITES_INTERFACE);
        ErrorCode ret = ErrorCode.ENUM_FAILURE;
        String teluri = null;
        Vector<String> successList = new Vector<String>();
        Vector<String> failList = new Vector<String>();
        for (int i = 0; i < contactArray.length(); i++) {
            try {
                JSONObject teluriObj = contactArray.getJSONObject(i);
                teluri = teluriObj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = favInterface.removeFavorite(teluri, FavouriteType.ENUM_FAVOURITE_CONTACT);

            if (ret == ErrorCode.ENUM_SUCCESS) {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Remove Favorite Contact ENUM_SUCCESS - Teluri = " + teluri);
                successList.add(teluri);
            } else {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Remove Favorite Contact ENUM_FAILURE - Teluri = " + teluri);
                failList.add(teluri);
            }
        }
        return GroupJsonParser.toResultArray(successList, failList);

    }


    /**
     * Removes group favourites the same way, with each id tagged with the group favourite type.
     */
    public JSONArray removeFavoriteGroups(JSONArray groups) {

        FavoritesInterface favInterface = (FavoritesInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_FAVORITES_INTERFACE);
        ErrorCode ret = ErrorCode.ENUM_FAILURE;
        String tgid = null;
        Vector<String> successList = new Vector<String>();
        Vector<String> failList = new Vector<String>();
        for (int i = 0; i < groups.length(); i++) {
            try {
                JSONObject groupObj = groups.getJSONObject(i);
                tgid = groupObj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = favInterface.removeFavorite(tgid, FavouriteType.ENUM_FAVOURITE_GROUP);
            if (ret == ErrorCode.ENUM_SUCCESS) {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Remove Favorite Group ENUM_SUCCESS - Teluri = " + tgid);
                successList.add(tgid);
            } else {
                PocLogger.log("com.sylenor.apis.CCFFavouriteAPIImpls", "Remove Favorite Group ENUM_FAILURE - Teluri = " + tgid);
                failList.add(tgid);
            }
        }
        return GroupJsonParser.toResultArray(successList, failList);

    }


}
