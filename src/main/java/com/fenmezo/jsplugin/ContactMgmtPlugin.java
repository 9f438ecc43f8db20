/*
 * Dispatches contact-related actions from the JavaScript side to the ContactListManager singleton
 * through an if/else chain on the action string. Add, update, delete and the dynamic list fetch
 * call the manager and answer OK. getNativeContacts calls the manager but sends no result from
 * here. The three PLT acknowledgement actions return true and do nothing beyond logging. An
 * unmatched action or any exception ends at the shared tail, which sends ERROR and returns false.
 */
package com.fenmezo.jsplugin;

import obfuscated.PocLogger;
import obfuscated.ContactListManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class ContactMgmtPlugin extends CordovaPlugin {

    private static final String TAG = ContactMgmtPlugin.class.getName();

    private static final String ADD_CONTACT = "addContact";
    private static final String UPDATE_CONTACT = "updateContact";
    private static final String DELETE_CONTACT = "deleteContact";
    private static final String GET_CONTACT_LIST = "getNativeContacts";
    private static final String ADD_CONTACTS_SUCCESS_TO_PLT = "addContactSuccessToPLT";
    private static final String CONTACTS_COLLECTION_TO_PLT = "contactCollectionToPLT";
    private static final String DELETE_CONTACTS_SUCCESS_TO_PLT ="deleteContactSuccessToPLT";
    private static final String FETCH_DYNAMIC_AU_LIST = "fetchDynamicAUList";

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
        try {
            // Obtained inside the try, so a failure here is caught and answered with ERROR.
            ContactListManager contactManager = ContactListManager.getInstance();
            if (data !=null) {
                PocLogger.debug(TAG,"ContactMgmtPlugin UI -> Platform JSON ACTION: "+action);
            }
            if(action.equals(ADD_CONTACT)) {
                PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED ADD_CONTACT Plugin");
                PocLogger.debug(TAG, "ADD_CONTACT Plugin");
                // data is handed over unchecked and may be null; OK is sent only if the manager
                // call returns without throwing.
                contactManager.addContacts(data);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(UPDATE_CONTACT)){
                PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED UPDATE_CONTACT Plugin");
                PocLogger.debug(TAG, "UPDATE_CONTACT Plugin");
                contactManager.updateContacts(data);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(DELETE_CONTACT)) {
                PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED DELETE_CONTACT Plugin");
                PocLogger.debug(TAG, "DELETE_CONTACT Plugin");
                contactManager.deleteContacts(data);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(GET_CONTACT_LIST)) {
                PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED GET_CONTACT_LIST Plugin");
                PocLogger.debug(TAG, "GET_CONTACTS_LIST Plugin");
                // No PluginResult is sent for this action; the method only returns true.
                contactManager.getContactList();
                return true;
            } else if(action.equals(ADD_CONTACTS_SUCCESS_TO_PLT)) {
                // Acknowledged with true only: no manager call and no result sent.
                return true;
            } else if(action.equals(DELETE_CONTACTS_SUCCESS_TO_PLT)) {
                return true;
            } else if(action.equals(CONTACTS_COLLECTION_TO_PLT)) {
                PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED CONTACTS_COLLECTION_TO_PLT Plugin");
                PocLogger.debug(TAG, "CONTACTS_COLLECTION_TO_PLT Plugin");
                // Only logs; no result is sent.
                return true;
            }else if(action.equals(FETCH_DYNAMIC_AU_LIST)) {
                PocLogger.trace(PocLogger.appModule, PocLogger.contactModule, PocLogger.pluginLayer, "CALLED FETCH_DYNAMIC_AU_LIST Plugin");
                PocLogger.debug(TAG, "FETCH_DYNAMIC_AU_LIST Plugin");
                contactManager.fetchDynamicAUList();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
        } catch (Exception e) {
            // Exceptions are logged at debug level, not error, before falling through to the ERROR
            // tail.
            PocLogger.debug(TAG,"Exception in ContactsPlugin execute() : "+ e);
        }
        // Reached by an unmatched action or after a caught exception, since every matched branch
        // returns earlier.
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        return false;
    }
}
