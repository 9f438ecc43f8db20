/*
 * Turns JSON payloads into contact operations and forwards them to the UIController singleton.
 * Each JSON method expects its data as the first element of the outer array, and new Contact
 * objects come from the ContactsService found in ServiceRegistry. On a JSONException the method
 * prints the stack trace and stops reading. The methods without JSON only pass straight through to
 * UIController.
 */
package obfuscated;

import android.util.Log;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsApiImpl {

	public static final String TAG = "com.sylenor.apis.ContactsAPIImpls";

	/**
	 * INSTANCE is created once, when InstanceHolder is first initialized, and getInstance returns
	 * that object.
	 */
	public static class InstanceHolder {
		public static final ContactsApiImpl INSTANCE = new ContactsApiImpl();

		public static ContactsApiImpl getInstance() {
			return INSTANCE;
		}
	}

	public void registerContact(String name, String number) {

		UIController.getInstance().sendMessageToContact(name, number);
	}

	/**
	 * Reads publicContacts[0] as an array of objects with name, number and favorite keys, plus
	 * dtmf and isPBXContact in lite-client mode, and passes the resulting list to
	 * UIController.addContacts.
	 */
	public void addPublicContacts(JSONArray publicContacts) {
		Contact contact = null;
		JSONObject contactData = null;

		PocLogger.logInfo(TAG, "Entering addPublicContacts: " + publicContacts);
		ContactsService phoneBook = (ContactsService) ServiceRegistry.getInstance().getInterface(
				InterfaceType.ENUM_CONTACTS_INTERFACE);
		contact = phoneBook.newContact();
		Vector<Contact> sync_results = new Vector<Contact>();
		try {
			JSONArray contactArr = publicContacts.getJSONArray(0);
			for (int i = 0; i < contactArr.length(); i++) {
				contactData = contactArr.getJSONObject(i);
				contact = phoneBook.newContact();
				contact.setName(contactData.getString("name"));
				contact.setNumber(contactData.getString("number"));
				if (AppState.getInstance().isLiteClient()) {
					contact.setDtmf(contactData.getString("dtmf"));
					contact.setPbxContact(contactData.getBoolean("isPBXContact"));
				}
				contact.setFavorite(contactData.getBoolean("favorite"));

				// Index i always equals the vector's current size here, so this appends and keeps
				// the array's order.
				sync_results.add(i, contact);

			}
			PocLogger.logInfo(TAG, "Exiting addPublicContacts: " + publicContacts);

			// Avatar details are taken from the last contact in the list
			AvatarDetails updateAvatarDetails = AvatarDetails.obtain();
			// contactData still holds the last entry here; with an empty array it is null and the
			// avatar details are left unset.
			if (contactData != null) {
				updateAvatarDetails.setColor(contactData.getInt("color"));
				updateAvatarDetails.setAvatar(contactData.getLong("avatar"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This sits outside the try, so after a JSONException the contacts parsed before the
		// failing entry are still added, and an empty vector is passed when element 0 is missing.
		UIController.getInstance().addContacts(sync_results);
	}

	/**
	 * Expects uris[0] to be an array of objects, each with a teluri key; any bad entry throws
	 * before deleteContacts, so nothing is deleted.
	 */
	public void removeContacts(JSONArray uris) {
		try {
			JSONArray urisArr = uris.getJSONArray(0);
			String[] uriArr = new String[urisArr.length()];
			for (int i = 0; i < urisArr.length(); i++) {
				uriArr[i] =
						urisArr.getJSONObject(i).getString("teluri");

			}
			UIController.getInstance().deleteContacts(uriArr);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects uris[0] to hold three objects: the contact fields, then the new teluri, then
	 * oldSubsName. The built contact is handed to updateContactDetails with false as the last
	 * argument.
	 */
	public void updateContacts(JSONArray uris) {
		Log.d(TAG, "updateContacts: " + uris);

		ContactsService phoneBook = (ContactsService) ServiceRegistry.getInstance().getInterface(
				InterfaceType.ENUM_CONTACTS_INTERFACE);
		Contact updatedContact = phoneBook.newContact();

		try {
			JSONArray updatedContacts = uris.getJSONArray(0);
			JSONObject data = updatedContacts.getJSONObject(0);
			String new_teluri = updatedContacts.getJSONObject(1).getString("teluri");
			int subType = data.getInt("subscriptionType");

			updatedContact.setName(data.getString("name"));
			updatedContact.setNumber(data.getString("number"));
			updatedContact.setTelUri(new_teluri);
			if (FeatureFlags2.enabled) {
				AvatarDetails updateAvatarDetails = AvatarDetails.obtain();
				updateAvatarDetails.setColor(data.getInt("color"));
				updateAvatarDetails.setAvatar(data.getLong("avatar"));
			}

			// The integer code is matched against each constant's getValue(); any code that
			// matches none becomes ENUM_INVALID.
			if (subType == SubscriptionType.ENUM_PUBLIC_SUBSCRIPTION.getValue()) {
				updatedContact.setSubscriptionType(SubscriptionType.ENUM_PUBLIC_SUBSCRIPTION);
			}
			else if (subType == SubscriptionType.ENUM_CORPORATE_SUBSCRIPTION.getValue()) {
				updatedContact.setSubscriptionType(SubscriptionType.ENUM_CORPORATE_SUBSCRIPTION);
			}
			else if (subType == SubscriptionType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION.getValue()) {
				updatedContact.setSubscriptionType(SubscriptionType.ENUM_PUBLIC_CORPORATE_SUBSCRIPTION);
			}
			else {
				updatedContact.setSubscriptionType(SubscriptionType.ENUM_INVALID);
			}
			if (AppState.getInstance().isLiteClient()) {
				updatedContact.setDtmf(data.getString("dtmf"));
				updatedContact.setPbxContact(data.getBoolean("isPBXContact"));
			}
			updatedContact.setFavorite(data.getBoolean("favorite"));

			String oldSubsName = updatedContacts.getJSONObject(2).getString("oldSubsName");

			UIController.getInstance().updateContactDetails(updatedContact, new_teluri, oldSubsName, false);
		}
		catch (JSONException e) {
			PocLogger.logInfo(TAG, e.getMessage());
			e.printStackTrace();
		}

	}

	public void clearContacts() {
		UIController.getInstance().clearContacts();
	}

	public void refreshContacts() {
		UIController.getInstance().requestContactsPermission();
		return;
	}

	public void stopContacts() {
		UIController.getInstance().stopContactsSync();
	}

	public void setContactObserver(CallListener listener) {
		UIController.getInstance().registerCallListener(listener);
	}

	public void addContactListener(CompletionCallback callback) {
		UIController.getInstance().setCallStatusCallback(callback);
	}

}
