/*
 * Mirrors a cache of phone numbers into the Android contacts provider as raw contacts under one
 * sync account, and removes them when numbers leave the cache. addOrDeleteContacts is the main
 * entry: it can first run syncPocContacts to delete entries for native numbers missing from the
 * cache, then calls syncContact for every cache entry. syncContact resolves a number to a native
 * contact by phone lookup, retrying with shortened forms, and inserts a raw contact with name and
 * profile data rows unless a matching entry exists. Deletions go through deleteContact,
 * deleteRawContacts and deleteRawContactsByNumber. The methods that touch the provider are
 * synchronized on the shared instance, whose context must be set before any of them runs.
 */
package obfuscated;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AddressBook {
	/**
	 * Log tag passed to every PocLogger call in this class.
	 */
	private static final String TAG = " com.fenmezo.pim.contacts.AddressBookSyncHandler";

	/**
	 * Supplies the ContentResolver for each provider call and stays null until setContext runs.
	 */
	public Context context = null;

	public AddressBook() {
		super();
	}

	/**
	 * Holds the shared instance, created when the holder class is first loaded; syncSingleContact
	 * reaches normalizeNumber through it.
	 */
	public static class InstanceHolder {
		public static final AddressBook m_instance = new AddressBook();

		public static AddressBook getInstance() {

			return m_instance;
		}
	}

	public void setContext(Context context) {

		this.context = context;
	}

	/**
	 * Removes, in one batch, every raw contact whose account name and type match the sync account,
	 * passing the sync-adapter flag so the provider deletes the rows outright instead of only
	 * marking them deleted.
	 */
	public synchronized void deleteAllRawContacts() {
		// Marks a sync as running in shared app state while the delete batch is applied.
		AppState.syncInProgress=true;
		try {

			PocLogger.logMessage(TAG,
					"------Entering deleteAllRawContacts()-------");
			final ContentResolver resolver = context.getContentResolver();
			ArrayList<ContentProviderOperation> script = new ArrayList<ContentProviderOperation>();

			script.add(ContentProviderOperation
					.newDelete(
							ContactsContract.RawContacts.CONTENT_URI
									.buildUpon()
									.appendQueryParameter(
											ContactsContract.CALLER_IS_SYNCADAPTER,
											"true").build())
					.withSelection(
							ContactsContract.RawContacts.ACCOUNT_NAME + " = ?"
									+ " AND "
									+ ContactsContract.RawContacts.ACCOUNT_TYPE
									+ " = ?",
							new String[] { AccountConstants.accountName,
									"com.fenmezo.ptt.auth_example" }).build());

			resolver.applyBatch(ContactsContract.AUTHORITY, script);

			PocLogger.logMessage(TAG,
					"------Exiting deleteAllRawContacts() -------"
							+ AccountConstants.accountName);
			AppState.syncInProgress=false;
		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());
		}

	}

	/**
	 * Creates a raw contact under the given account, tied to the native contact that owns
	 * telephone, unless such an entry already exists. contactId is not read; the lookup uses
	 * telephone, which may be rewritten to a local form before it is stored.
	 */
	public synchronized void syncContact(Account account, String contactId,
			String telephone, String accountTitle) {
		Cursor phones = null;
		Cursor phoneText = null;
		try {

			ContentResolver resolver = context.getContentResolver();
			Uri dataUri;
			// First lookup uses the number as given, excluding rows flagged as deleted.
			phones = resolver.query(
					Uri.withAppendedPath(
							ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
							Uri.encode(telephone)), new String[] {
							PhoneLookup.DISPLAY_NAME, PhoneLookup._ID },
					Data.DELETED + " = 0", null, null);
			if (phones == null) {
				return;
			}
			if (phones.getCount() == 0) {
				phones.close();
				// Retry without the first character and the country code: for "+4412345" with
				// country code "44" the substring starts at index 3 and the query uses "12345".
				phones = resolver
						.query(Uri
								.withAppendedPath(
										ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
										Uri.encode(telephone.substring(PhoneUtil
												.getInstance().getCountryCode()
												.length() + 1))),
								new String[] { PhoneLookup.DISPLAY_NAME,
										PhoneLookup._ID }, Data.DELETED
										+ " = 0", null, null);
			}
			if (phones.getCount() == 0) {
				phones.close();
				// Last retry in local form, e.g. "012345". telephone itself is overwritten here,
				// so the later existence checks and the stored SYNC2 and DATA2 values use this
				// form.
				telephone = "0"
						+ telephone.substring(PhoneUtil.getInstance()
								.getCountryCode().length() + 1);
				phones = resolver.query(Uri.withAppendedPath(
						ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
						Uri.encode(telephone)), new String[] {
						PhoneLookup.DISPLAY_NAME, PhoneLookup._ID },
						Data.DELETED + " = 0", null, null);
			}
			String displayName = null;
			String contactId2 = null;

			// Stops at the first row with a non-empty contact id; displayName comes from that row,
			// or from the last row if none has an id.
			while (phones.moveToNext()) {
				displayName = phones.getString(phones
						.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME));
				contactId2 = phones.getString(phones
						.getColumnIndexOrThrow(PhoneLookup._ID));
				if (contactId2 != null && !contactId2.equals("")) {
					break;
				}
			}
			phones.close();

			if (contactId2 == null || contactId2.equals("")) {

				// no native contact has this number, so nothing is synced
				return;

			} else {
				String columnType = "";
				// Reads the account type of the matched contact's data rows; the loop keeps only
				// the last row's value.
				Cursor rawConacts = resolver
						.query(ContactsContract.Data.CONTENT_URI,
								new String[] { RawContacts.ACCOUNT_TYPE },
								ContactsContract.Data.CONTACT_ID + "=?",
								new String[] { contactId2 }, null);
				if (rawConacts != null) {
					if (rawConacts.getCount() > 0) {
						while (rawConacts.moveToNext()) {
							columnType = rawConacts
									.getString(rawConacts
											.getColumnIndex(RawContacts.ACCOUNT_TYPE));

						}
					}
					rawConacts.close();
				}
				// Data URI narrowed to rows of the sync account through its account name and type
				// query parameters.
				dataUri = ContactsContract.Data.CONTENT_URI
						.buildUpon()
						.appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME,
								AccountConstants.accountName)
						.appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE,
								"com.fenmezo.ptt.auth_example").build();

				// For a contact whose account type read as "SIM", an existing entry is recognised
				// by SYNC2 holding the number; other contacts are matched by contact id in the
				// else branch.
				if (columnType != null && columnType.equals("SIM")) {
					phoneText = resolver
							.query(dataUri,
									new String[] {
											ContactsContract.Data.DATA2,
											ContactsContract.Data.DATA4,
											ContactsContract.Data.RAW_CONTACT_ID,
											ContactsContract.Data.CONTACT_ID },
									RawContacts.SYNC2 + "=?",
									new String[] { String
											.valueOf(telephone) }, null);
					// an entry for this number already exists
					if (phoneText != null && phoneText.getCount() > 0) {
						phoneText.close();
						return;
					}
				} else {
					// Looks for synced rows that belong to the same native contact.
					phoneText = resolver
							.query(dataUri,
									new String[] {
											ContactsContract.Data.DATA2,
											ContactsContract.Data.DATA4,
											ContactsContract.Data.RAW_CONTACT_ID,
											ContactsContract.Data.CONTACT_ID },
									ContactsContract.Data.CONTACT_ID
											+ "=?",
									new String[] { contactId2 }, null);

					if (phoneText != null) {
						if (phoneText.getCount() > 0) {

							// keep the entry if it already holds this number,
							// otherwise replace it
							while (phoneText.moveToNext()) {
								// DATA2 holds the number stored in the profile row; it is
								// normalised by PhoneUtil and then by normalizeNumber before it is
								// compared with telephone.
								String number = phoneText.getString(phoneText
										.getColumnIndex(ContactsContract.Data.DATA2));
								if (telephone.equals(normalizeNumber(PhoneUtil
										.getInstance().normalize(number)))) {
									phoneText.close();
									return;
								}
							}
							phoneText.close();
							// No stored number matched, so the old synced raw contacts of this
							// native contact are deleted and execution falls through to insert a
							// fresh one.
							deleteRawContacts(telephone, contactId2);

						} else {
							// No row for this contact id: fall back to matching the number in
							// SYNC2, so an entry already created for the number is not duplicated.
							phoneText = resolver
									.query(dataUri,
											new String[] {
													ContactsContract.Data.DATA2,
													ContactsContract.Data.DATA4,
													ContactsContract.Data.RAW_CONTACT_ID,
													ContactsContract.Data.CONTACT_ID },
											RawContacts.SYNC2 + "=?",
											new String[] { String
													.valueOf(telephone) }, null);

							if (phoneText.getCount() > 0) {
								phoneText.close();
								if (phoneText != null && !phoneText.isClosed()) {
									phoneText.close();
								}
								if (phones != null && !phones.isClosed()) {
									phones.close();
								}
								return;
							}
						}
					}
				}
			}

			ArrayList<ContentProviderOperation> operationList2 = new ArrayList<ContentProviderOperation>();
			if (phoneText != null)
				phoneText.close();

			// The first batch holds only the raw contact insert, so its generated id can be read
			// from results[0] and used by the data rows inserted afterwards. SYNC1, SYNC2 and
			// SYNC3 store the account title, the number and the native contact id;
			// deleteRawContactsByNumber later matches on SYNC3.
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(RawContacts.CONTENT_URI);
			builder.withValue(RawContacts.ACCOUNT_NAME, account.name);
			builder.withValue(RawContacts.ACCOUNT_TYPE, account.type);
			builder.withValue(RawContacts.SYNC1, accountTitle);
			builder.withValue(RawContacts.SYNC2, telephone);
			builder.withValue(RawContacts.SYNC3, contactId2);
			operationList2.add(builder.build());
			// Remains 0 when the first batch throws; those exceptions are only logged.
			long rawContactId = 0;
			try {

				final ContentProviderResult[] results = resolver
						.applyBatch(ContactsContract.AUTHORITY, operationList2);
				rawContactId = ContentUris.parseId(results[0].uri);
				operationList2.clear();
			} catch (RemoteException e) {
				PocLogger.logMessage(TAG, e.getMessage());
			} catch (OperationApplicationException e) {
				PocLogger.logMessage(TAG, e.getMessage());
			}
			// Inserts a settings row so that ungrouped contacts of this account are visible.
			operationList2
					.add(ContentProviderOperation
							.newInsert(ContactsContract.Settings.CONTENT_URI)
							.withValue(RawContacts.ACCOUNT_NAME, account.name)
							.withValue(RawContacts.ACCOUNT_TYPE, account.type)
							.withValue(ContactsContract.Settings.UNGROUPED_VISIBLE,
									true).build());

			// Structured-name row copying the native contact's display name onto the new raw
			// contact.
			builder = ContentProviderOperation
					.newInsert(ContactsContract.Data.CONTENT_URI);
			builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, (int) rawContactId);

			builder.withValue(ContactsContract.Data.MIMETYPE,
					ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
			builder.withValue(
					ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
					displayName);
			operationList2.add(builder.build());

			builder = ContentProviderOperation
					.newInsert(ContactsContract.Data.CONTENT_URI);
			builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, (int) rawContactId);
			// Custom profile row: DATA1 holds the account title, DATA2 the number, DATA3 the app
			// name string and DATA4 the display name; DATA2 is the field the contact-id check
			// above compares.
			builder.withValue(
					ContactsContract.Data.MIMETYPE,
					"vnd.android.cursor.item/com.fenmezo.ptt.profile");
			builder.withValue(ContactsContract.Data.DATA1, accountTitle);
			builder.withValue(ContactsContract.Data.DATA4, displayName);
			builder.withValue(ContactsContract.Data.DATA2, telephone);
			builder.withValue(ContactsContract.Data.DATA3, AppState.getInstance()
					.getString("str_app_name"));
			operationList2.add(builder.build());
			try {
				resolver.applyBatch(ContactsContract.AUTHORITY, operationList2);
			} catch (Exception e) {
				PocLogger.logMessage(TAG, "Something went wrong during creation! " + e);
				e.printStackTrace();
			}

		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());
		} finally {
			// Closes whichever cursors are still open after an early return or an exception; the
			// isClosed checks skip cursors already closed on the main path.
			if (phones != null && !phones.isClosed()) {
				phones.close();
			}
			if (phoneText != null && !phoneText.isClosed()) {
				phoneText.close();
			}
		}
	}

	/**
	 * Turns "tel:+4412345" into "4412345" and deletes the synced entry for that number. An id that
	 * contains "tel:" without a following "+" is passed on unchanged, because replace finds
	 * nothing to remove.
	 */
	public synchronized void removeContactForTel(String pttUserId) {

		String fullPttUserId;
		try {
			fullPttUserId = pttUserId;
			if (pttUserId.contains("tel:")) {
				fullPttUserId = pttUserId.replace("tel:+", "");
			}
			deleteContact(fullPttUserId);

		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());

		}
	}

	/**
	 * Deletes the synced raw contacts attached to native contact contactId2; presenceSync2 is not
	 * read and a null contactId2 does nothing.
	 */
	public final synchronized void deleteRawContacts(String presenceSync2,
			String contactId2) {
		final ContentResolver resolver = context.getContentResolver();
		try {
			ArrayList<ContentProviderOperation> script = new ArrayList<ContentProviderOperation>();
			if (contactId2 != null) {
				String columnType = "";
				Cursor rawConacts = resolver
						.query(ContactsContract.Data.CONTENT_URI,
								new String[] { RawContacts.ACCOUNT_TYPE },
								ContactsContract.Data.CONTACT_ID + "=?",
								new String[] { contactId2 }, null);
				if (rawConacts != null) {
					if (rawConacts.getCount() > 0) {
						while (rawConacts.moveToNext()) {
							columnType = rawConacts
									.getString(rawConacts
											.getColumnIndex(RawContacts.ACCOUNT_TYPE));

						}
					}
					rawConacts.close();
				}

				// A contact whose data rows read account type "SIM" is deleted by matching SYNC3,
				// which syncContact fills with the native contact id.
				if ("SIM".equals(columnType)) {
					deleteRawContactsByNumber(contactId2);
					return;
				}
				// Any other contact: deletes raw contacts of the sync account that are aggregated
				// into contactId2, with the sync-adapter flag set.
				script.add(ContentProviderOperation
						.newDelete(
								ContactsContract.RawContacts.CONTENT_URI
										.buildUpon()
										.appendQueryParameter(
												ContactsContract.CALLER_IS_SYNCADAPTER,
												"true").build())
						.withSelection(
								ContactsContract.RawContacts.CONTACT_ID
										+ " = ?"
										+ " AND "
										+ ContactsContract.RawContacts.ACCOUNT_NAME
										+ " = ?"
										+ " AND "
										+ ContactsContract.RawContacts.ACCOUNT_TYPE
										+ " = ?",
								new String[] { contactId2,
										AccountConstants.accountName,
										"com.fenmezo.ptt.auth_example" }).build());

				resolver.applyBatch(ContactsContract.AUTHORITY, script);

			}
		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());

		}

	}

	/**
	 * Walks the native contacts loaded by NativeContactsReader and deletes the synced entry of
	 * each number whose normalised form is not a cache key. An empty collection or a null cache
	 * skips the walk.
	 */
	public synchronized void syncPocContacts(
			ConcurrentHashMap<String, String> ptt_insertUpdateCache) {
		try {
			PocLogger.logMessage(TAG,
					"------Entering syncPOCContacts----------");
			CallList contactsCollection = NativeContactsReader.getInstance()
					.loadAllContacts();
			PocLogger.logMessage(TAG,
					"---contactsCollection.Size()" + contactsCollection.size());
			if (contactsCollection.size() > 0 && ptt_insertUpdateCache != null) {
				for (int i = 0; i < contactsCollection.size(); i++) {
					ContactEntry contact = (ContactEntry) contactsCollection.get(i);
					// The loop asks the collection for a fresh iterator on each pass, so its exit
					// depends on how getPhoneNumbers() and next() behave.
					while (contact.getPhoneNumbers().iterator().hasNext()) {
						String number = ((PhoneNumberEntry) contact.getPhoneNumbers()
								.iterator().next()).getNumber();
						// Normalised by PhoneUtil and then by normalizeNumber, the same steps
						// syncContact applies to stored numbers, before the cache lookup.
						String normalizeNumber = normalizeNumber(
								PhoneUtil.getInstance().normalize(number));
						if (ptt_insertUpdateCache.containsKey(normalizeNumber)) {
							continue;
						} else {
							// the number is no longer cached, so remove its
							// synced entry from the android address book
							deleteContact(normalizeNumber);

						}
					}

				}
			}
			PocLogger.logMessage(TAG,
					"------Exiting syncPOCContacts----------");
		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());

		}
	}

	public synchronized void addOrDeleteContacts(
			ConcurrentHashMap<String, String> ptt_insertUpdateCache,
			boolean syncPocContacts) {
		// Runs only while ServiceState2 reports state 2; otherwise the call returns without
		// logging.
		if (ServiceState2.getInstance().getState() != 2) {
			return;
		}
		// Nothing is synced while no sync account exists (as PTTApplicationService's contact observer).
		if (AccountConstants.accountName == null || AccountConstants.accountName.isEmpty()) {
			return;
		}

		PocLogger.logMessage(TAG,
				"Entering addOrDeleteContact");
		Iterator<String> it = null;
		Account account = null;
		// Every raw contact inserted during this pass is tagged with this account, built from the
		// shared account name and the fixed account type.
		account = new Account(AccountConstants.accountName,
				"com.fenmezo.ptt.auth_example");
		// comparing native address book with local cache
		if (syncPocContacts) {
			PocLogger.logMessage(TAG,
					"Calling syncPOCContacts");
			syncPocContacts(ptt_insertUpdateCache);
		}

		// comparing local cache with android address book
		it = ptt_insertUpdateCache.keySet().iterator();
		String userId;
		while (it.hasNext()) {
			userId = it.next();
			// Each key is passed as contactId and its value as telephone; syncContact looks up and
			// stores the value.
			syncContact(account, userId, ptt_insertUpdateCache.get(userId),
					AccountConstants.accountName);
		}

	}

	/**
	 * Resolves the number to a native contact with the same three lookups as syncContact (full
	 * number, number without its first character and country code, then a leading-zero local form)
	 * and deletes the synced raw contacts of the first contact id found.
	 */
	public final synchronized void deleteContact(String presenceSync2) {
		Cursor phones = null;
		try {

			final ContentResolver resolver = context.getContentResolver();

			phones = resolver.query(Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(presenceSync2)), new String[] {
					PhoneLookup.DISPLAY_NAME, PhoneLookup._ID }, Data.DELETED
					+ " = 0", null, null);
			if (phones.getCount() == 0) {
				phones.close();
				PocLogger.logMessage(TAG,
						"Native DB cursor count is 0");
				phones = resolver
						.query(Uri
								.withAppendedPath(
										ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
										Uri.encode(presenceSync2.substring(PhoneUtil
												.getInstance().getCountryCode()
												.length() + 1))),
								new String[] { PhoneLookup.DISPLAY_NAME,
										PhoneLookup._ID }, Data.DELETED
										+ " = 0", null, null);
			}

			if (phones.getCount() == 0) {
				phones.close();
				PocLogger.logMessage(
						TAG,
						"Native DB cursor count is 0 ,adding zero before number and query");
				// presenceSync2 is rewritten to the local form here, e.g. "+4412345" with country
				// code "44" becomes "012345".
				presenceSync2 = "0"
						+ presenceSync2.substring(PhoneUtil.getInstance()
								.getCountryCode().length() + 1);
				phones = resolver
						.query(Uri
								.withAppendedPath(
										ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
										Uri.encode(presenceSync2)),
								new String[] { PhoneLookup.DISPLAY_NAME,
										PhoneLookup._ID }, Data.DELETED
										+ " = 0", null, null);
			}

			String contactId2 = null;

			while (phones != null && phones.moveToNext()) {
				phones.getString(phones
						.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME));
				contactId2 = phones.getString(phones
						.getColumnIndexOrThrow(PhoneLookup._ID));
				if (contactId2 != null && !contactId2.equals("")) {

					break;
				}

			}

			if (phones != null)
				phones.close();
			// A number with no matching native contact deletes nothing.
			if (contactId2 != null && !contactId2.equals("")) {
				deleteRawContacts(presenceSync2, contactId2);
			}
		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());

		} finally {
			if (phones != null)
				phones.close();
		}
	}

	public synchronized void syncSingleContact(String number, String text) {
		PocLogger.logMessage(TAG,
				"Entering syncPOCContacts");
		// Runs only while ServiceState2 reports state 2.
		if (ServiceState2.getInstance().getState() != 2) {
			return;
		}
		Account account = null;
		String objContact = null;

		// add contact sync
		objContact = InstanceHolder.getInstance().normalizeNumber(
				PhoneUtil.getInstance().normalize(number));
		ContactsManager2 contactsManager2 = ContactsManager2.getInstance();
		// A number whose normalised form is a key in the ContactsManager2 contact cache is added
		// or refreshed; any other number is removed.
		if (contactsManager2.getContactCache().containsKey(objContact)) {
			account = new Account(AccountConstants.accountName,
					"com.fenmezo.ptt.auth_example");

			// The normalised number serves as both contactId and telephone, so every lookup in
			// syncContact starts from that form.
			syncContact(account, objContact, objContact,
					AccountConstants.accountName);
		} else {
			// text is passed as the native contact id to delete by; deleteRawContacts does not
			// read number.
			deleteRawContacts(number, text);
		}

	}

	/**
	 * Deletes sync-account raw contacts whose SYNC3 equals the given value; syncContact stores the
	 * native contact id in SYNC3, and deleteRawContacts passes a contact id here.
	 */
	public synchronized void deleteRawContactsByNumber(String number) {
		try {
			final ContentResolver resolver = context.getContentResolver();
			ArrayList<ContentProviderOperation> script = new ArrayList<ContentProviderOperation>();

			script.add(ContentProviderOperation
					.newDelete(
							ContactsContract.RawContacts.CONTENT_URI
									.buildUpon()
									.appendQueryParameter(
											ContactsContract.CALLER_IS_SYNCADAPTER,
											"true").build())
					.withSelection(
							RawContacts.SYNC3 + " = ?"
									+ " AND "
									+ ContactsContract.RawContacts.ACCOUNT_NAME
									+ " = ?"
									+ " AND "
									+ ContactsContract.RawContacts.ACCOUNT_TYPE
									+ " = ?",
							new String[] { number,
									AccountConstants.accountName,
									"com.fenmezo.ptt.auth_example" }).build());

			resolver.applyBatch(ContactsContract.AUTHORITY, script);

		} catch (Exception e) {
			PocLogger.logMessage(TAG, e.getMessage());

		}

	}

	/**
	 * Normalizes a phone number to international format with a leading "+".
	 * 
	 * @return normalized number
	 */
	public String normalizeNumber(String number) {

		// Shared international prefix from AppState, checked before the generic prefix rules
		// below.
		String countryPrefix = AppState.internationalPrefix;
		
		try {						
			
			APIAgent instance = APIAgent.getInstance();
			// Package ids 1, 2, 3, 7 and 17 select the first rule set; any other package uses the
			// second.
			if(instance.isPttAppPackage(1)
					|| instance.isPttAppPackage(2)
					|| instance.isPttAppPackage(3)
					|| instance.isPttAppPackage(7)
					|| instance.isPttAppPackage(17)) {
				// Null, empty or shorter than 6 characters: the number is returned unchanged; the
				// second rule set also leaves 6-character numbers alone.
				if (number == null || number.equals("") || number.length() < 6) {
					
				} else if (countryPrefix != null && !countryPrefix.isEmpty()
						&& number.startsWith(countryPrefix)) {
					// A number starting with the prefix that also begins with the country code
					// only gains "+"; otherwise "+" and the country code are put in front of the
					// whole number, prefix included.
					if (number.startsWith(PhoneUtil.getInstance().getCountryCode())) {
						number = "+" + number;
					} else {
						number = "+" + PhoneUtil.getInstance().getCountryCode() + number;
					}
				} else if (!number.startsWith("+")) {
					// "011441234567" becomes "+441234567"; "15551234" becomes "+", the country
					// code and "5551234"; any other number gets "+" and the country code in front.
					if (number.startsWith("011")) {
						number = number.substring(3, number.length());
						number = "+" + number;
					} else if (number.startsWith("1")) {
						number = number.substring(1, number.length());
						number = "+" + PhoneUtil.getInstance().getCountryCode() + number;
					} else {
						number = "+" + PhoneUtil.getInstance().getCountryCode() + number;
					}
				}
			} else {
				if (number == null || number.equals("") || number.length() <= 6) {
				} 
				else if (countryPrefix != null && !countryPrefix.isEmpty()
						&& number.startsWith(countryPrefix)) {
					if (number.startsWith(PhoneUtil.getInstance().getCountryCode())) {
						number = "+" + number;
					} else {
						number = "+" + PhoneUtil.getInstance().getCountryCode() + number;
					}
				}  else if (!number.startsWith("+")) {
					// "00441234567" becomes "+441234567"; "0201234567" loses its zero and becomes
					// "+", the country code and "201234567"; other numbers get "+" and the country
					// code.
					if (number.startsWith("00")) {
						number = number.substring(2, number.length());
						number = "+" + number;
					} else if (number.startsWith("0")) {
						number = number.substring(1, number.length());
						number = "+" + PhoneUtil.getInstance().getCountryCode() + number;
					} else {
						number = "+" + PhoneUtil.getInstance().getCountryCode() + number;
					}
				}
			}
		} catch (Exception e) {
			// An exception from APIAgent or PhoneUtil is logged, and the number is returned in
			// whatever form it had reached.
			PocLogger.logMessage(TAG, e.getMessage());
		}
		
		return number;
	}

}
