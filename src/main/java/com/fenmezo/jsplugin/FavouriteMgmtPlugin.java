/*
 * Adds or removes favourite contacts and groups. Each action takes the first element of the
 * argument array, which must itself be a JSON array, and passes it to FavouriteManager2 on a newly
 * started thread. The array the manager returns is sent back with OK. execute returns true as soon
 * as the thread starts, so the result reaches the JavaScript side later. Null or empty data, an
 * unmatched action, or an exception while reading the array all end at the shared tail, which
 * sends ERROR and returns false.
 */
package com.fenmezo.jsplugin;

import obfuscated.PocLogger;
import obfuscated.FavouriteManager2;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class FavouriteMgmtPlugin extends CordovaPlugin{
	private static final String TAG = FavouriteMgmtPlugin.class.getName();

	private static final String ADD_CONTACT_FAVORITE = "addContactFavorite";
	private static final String ADD_GROUP_FAVORITE = "addGroupFavorite";
	private static final String REMOVE_CONTACT_FAVORITE = "removeContactFavorite";
	private static final String REMOVE_GROUP_FAVORITE = "removeGroupFavorite";

	@Override
	public boolean execute(String action, JSONArray data, final CallbackContext callbackContext) {
		// Fetched before the try block, so an exception thrown here leaves execute without the
		// ERROR result being sent.
		final FavouriteManager2 favouriteManager = FavouriteManager2.InstanceHolder.getInstance();
		try {
			if (data != null) {
				PocLogger.debug(TAG, "FavouriteMgmtPlugin UI -> Platform JSON = " + data.toString());
			}
			if (action.equals(ADD_CONTACT_FAVORITE)) {
				PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED ADD_CONTACT_FAVORITE Plugin");
				PocLogger.debug(TAG, "ADD_CONTACT_FAVORITE Plugin");
				// Empty or null data skips the branch and reaches the ERROR tail. If the first
				// element is not an array, getJSONArray throws, and ERROR is sent synchronously
				// before any thread starts.
				if (data != null && data.length() > 0) {
					final JSONArray contactFavouriteMoName = data.getJSONArray(0);

					// Each request gets its own new thread. callbackContext is declared final so
					// the Runnable can send the result from that thread.
					new Thread(
							new Runnable() {
								@Override
								public void run() {
									// Runs outside execute's try block, so an exception raised
									// here is not turned into an ERROR result.
									JSONArray contactFavouriteMoNameResponse = favouriteManager.addFavoriteContacts(contactFavouriteMoName);
									callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, contactFavouriteMoNameResponse));
								}
							}
					).start();

					// Returns before the manager finishes; the only result for this request comes
					// from the thread.
					return true;
				}
			} else if (action.equals(ADD_GROUP_FAVORITE)) {
				PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED ADD_GROUP_FAVORITE Plugin");
				PocLogger.debug(TAG, "ADD_GROUP_FAVORITE Plugin");
				if (data != null && data.length() > 0) {
					// Same flow as the contact case, with addFavoriteGroups doing the work.
					final JSONArray ruleName = data.getJSONArray(0);

					new Thread(
							new Runnable() {
								@Override
								public void run() {
									JSONArray ruleNameResponse = favouriteManager.addFavoriteGroups(ruleName);
									callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, ruleNameResponse));
								}
							}
					).start();

					return true;
				}
			} else if (action.equals(REMOVE_CONTACT_FAVORITE)) {
				PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED REMOVE_CONTACT_FAVORITE Plugin");
				PocLogger.debug(TAG, "REMOVE_CONTACT_FAVORITE Plugin");
				if (data != null && data.length() > 0) {
					// The first element is again required to be an array, passed whole to
					// removeFavoriteContacts.
					final JSONArray AssPdaContactAddress = data.getJSONArray(0);

					new Thread(
							new Runnable() {
								@Override
								public void run() {
									JSONArray AssPdaContactAddressResponse = favouriteManager.removeFavoriteContacts(AssPdaContactAddress);
									callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, AssPdaContactAddressResponse));
								}
							}
					).start();

					return true;
				}
			} else if (action.equals(REMOVE_GROUP_FAVORITE)) {
				PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED REMOVE_GROUP_FAVORITE Plugin");
				PocLogger.debug(TAG, "REMOVE_GROUP_FAVORITE Plugin");
				if (data != null && data.length() > 0) {
					// Same threaded pattern, using removeFavoriteGroups.
					final JSONArray assPdaRule = data.getJSONArray(0);

					new Thread(
							new Runnable() {
								@Override
								public void run() {
									JSONArray assPdaRuleResponse = favouriteManager.removeFavoriteGroups(assPdaRule);
									callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, assPdaRuleResponse));
								}
							}
					).start();

					return true;
				}
			}

		} catch (Exception e) {
			PocLogger.error(TAG, "Exception in FavoriteMgmtPlugin execute() : " + e);
		}
		// Reached for an unmatched action, for null or empty data in a matched action, or after a
		// caught exception.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}

}
