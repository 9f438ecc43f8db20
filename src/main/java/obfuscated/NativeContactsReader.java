/*
 * Reads the device's native phone book through the ContentResolver into a vector of ContactEntry
 * items, which callers see through the contactList view. loadAllContacts opens raw contacts and
 * their data rows, both sorted by _id, and walks the two cursors together. For each raw contact it
 * gathers the name and phone numbers and stores one entry per distinct cleaned number and name.
 * getImagePath separately saves a raw contact's photo as an image file. getInstance lazily creates
 * one shared instance, whose constructor needs a context from UIController.
 */
package obfuscated;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContactsEntity;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class NativeContactsReader {

	public static NativeContactsReader instance;

	public Context context = null;

	public Vector<ContactEntry> contacts = null;

	public ContentResolver contentResolver = null;

	/**
	 * queryRawContacts stores its cursor here, and loadAllContacts opens dataCursor and closes
	 * both when it ends.
	 */
	public Cursor contactListCursor;

	public Cursor dataCursor;

	/**
	 * Read-only view over contacts: size and getItem reflect the vector's current contents, and
	 * clear does nothing.
	 */
	public final CallList contactList = new CallList() {

		@Override
		public void clear() {
		}

		@Override
		public CallIterator iterator() {
			return contactIterator;
		}

		@Override
		public Object getItem( int idx ) {
			if ( contacts != null && idx < contacts.size() ) {
				return contacts.get( idx );
			}
			return null;
		}

		@Override
		public int size() {
			return contacts != null ? contacts.size() : 0;
		}

	};

	public final CallIterator contactIterator = new CallIterator() {

		@Override
		public boolean hasNext() {
			if ( contacts != null ) {
				contacts.iterator().hasNext();
			}
			return false;
		}

		@Override
		public Object next() {
			if ( contacts != null ) {
				contacts.iterator().next();
			}
			return null;
		}

		@Override
		public void reset() {
			if ( contacts != null ) {
				contacts.clear();
			}
		}

	};

	public NativeContactsReader() {
		context = UIController.getInstance().getContext();
		contacts = new Vector<ContactEntry>();
		contentResolver = context.getContentResolver();
	}

	public static NativeContactsReader getInstance() {
		if ( instance == null ) {
			instance = new NativeContactsReader();
		}
		return instance;
	}

	/**
	 * Returns the saved photo's file name, or null when the id is null or empty, no photo row
	 * exists, or saving fails. The first matching row is used.
	 */
	public String getImagePath( String contactId ) {
		PocLogger.logInfo( "NativeContactsReader", "NC Enterning getImagePath for id:: " + contactId );
		if ( contactId == null || contactId.isEmpty() ) {
			return null;
		}
		String[] projection = new String[] {
				Photo.PHOTO
		};

		Cursor cursor = contentResolver.query(
				Data.CONTENT_URI,
				projection,
				"raw_contact_id=? AND mimetype =?",
				new String[] {
						contactId, Photo.CONTENT_ITEM_TYPE
				},
				null );

		if ( cursor.moveToFirst() ) {

			PocLogger.logInfo( "NativeContactsReader", "NC img_is available for " + contactId );

			byte[] photoBytes = cursor.getBlob( 0 );
			InputStream inputStream = new ByteArrayInputStream( photoBytes );
			Bitmap bitmap = BitmapFactory.decodeStream( inputStream );

			try {
				inputStream.close();
			}
			catch (IOException e1) {
				PocLogger.logWarning( "NativeContactsReader", "get_image_name IOException" + e1.getMessage() );
			}
			// If compression throws, the error is logged and the uncompressed bitmap is saved
			// instead.
			try {
				bitmap = AppInitManager.getInstance().compressImage( bitmap );
			}
			catch (Exception e) {
				PocLogger.logInfo( "NativeContactsReader", "---" + e.getMessage() );
			}
			// The file name is the current time in milliseconds written as a decimal string.
			long nanoTime = System.currentTimeMillis();
			String img_name = nanoTime + "";
			if ( ImageUtil.saveImage( bitmap, img_name ) != null ) {
				cursor.close();
				return img_name;
			}
			else {

				PocLogger.logInfo( "NativeContactsReader", "Not able to save img_is available for " + contactId );
				cursor.close();
				return null;
			}
		}
		else {
			PocLogger.logWarning(
					"NativeContactsReader",
					"Photo thumbnail not found for the given raw contact id." );
			cursor.close();
			return null;
		}

	}

	public void clearContacts() {
		if ( contacts != null ) {
			contacts.clear();
		}
	}

	/**
	 * Queries non-deleted raw contacts ordered by _id. If the query throws, the field keeps its
	 * previous value and that value is returned. Only a permission failure shows a toast.
	 */
	public final Cursor queryRawContacts() {
		try {

			contactListCursor = contentResolver.query(
					ContactsContract.RawContacts.CONTENT_URI,
					null,
					"deleted = 0",
					null,
					Phone._ID );

		}
		catch (SecurityException e) {
			Toast.makeText( context, "Contacts Permission in settings is disabled", Toast.LENGTH_SHORT ).show();
			PocLogger.logInfo( "NativeContactsReader", "getContactList SecurityException" + e.toString() );
			e.printStackTrace();
		}

		catch (RuntimeException e) {
			e.printStackTrace();
		}

		catch (Error e) {
			e.printStackTrace();
		}

		return contactListCursor;
	}

	/**
	 * Synchronized, so two loads on this instance cannot run at once. It always returns
	 * contactList, and after a failure the vector keeps the entries added before it.
	 */
	public synchronized CallList loadAllContacts() {
		PocLogger.logInfo( "NativeContactsReader", "------ loadAllContacts Enter----------" );
		try {
			contacts.clear();
			Vector<String> phoneNos = new Vector<String>();
			int totalNoOfContacts = 0;
			Set<String> newContactsProcessed = new HashSet<String>();
			contactListCursor = queryRawContacts();

			// Ordered by _id like the raw contacts. Column 8 is the owning raw contact's id,
			// column 1 the mimetype and column 2 the name or number. Rows with a null data_id are
			// skipped.
			dataCursor = contentResolver.query(
					RawContactsEntity.CONTENT_URI,
					new String[] { "data_id", "mimetype", "data1", "data2", "data3", "data5", "is_primary", "data15", "_id" },
					"deleted = 0",
					null,
					Phone._ID );

			if ( contactListCursor == null ) {
				PocLogger.logInfo( "NativeContactsReader", "loadAllContacts() mContactListCursor is null returning" );
				return contactList;
			}
			contactListCursor.moveToFirst(); // The cursor has to be moved to the
			// first row in the result set
			dataCursor.moveToFirst(); // The cursor has to be moved to the first row

			try {

				if ( contactListCursor.getCount() == 0 ) {
					PocLogger.logInfo( "NativeContactsReader", "No Contacts in Native Phone Book" );
					// Returning here still runs the finally block, which closes both cursors.
					return contactList;
				}
				else {

					PocLogger.logInfo( "NativeContactsReader", "Load all Contacts:BEGIN" );
					totalNoOfContacts = contactListCursor.getCount();
					PocLogger.logInfo( "NativeContactsReader", "totalNoOfContacts = " + totalNoOfContacts );

					// Both cursors share one sort order, so the data cursor only moves forward. It
					// skips to the current raw contact's rows, reads all of them, and then turns
					// the collected numbers into entries.
					for (int i = 0; i < totalNoOfContacts; i++) {
						String rawContactId = contactListCursor.getString( contactListCursor.getColumnIndex( Phone._ID ) );

						String contactName = null;

						// Stops at the last row even without a match. The raw contact then gets no
						// entries, because its number list stays empty.
						while ( ( !dataCursor.getString( 8 ).equals( rawContactId ) )
								&& ( !dataCursor.isLast() ) ) {
							dataCursor.moveToNext();
						}
						Block: while ( true ) {
							if ( dataCursor.getString( 8 ).equals( rawContactId ) ) {
								if ( !dataCursor.isNull( 0 ) ) {

									String mimetypeStr = dataCursor.getString( 1 );

									String phoneNumber = dataCursor.getString( 2 );
									String formulaType = dataCursor.getString( 3 );

									// A later name row for the same raw contact overwrites the
									// earlier name. Phone rows with an empty number are ignored.
									if ( mimetypeStr.equals( "vnd.android.cursor.item/name" ) ) {

										if ( dataCursor.getString( 2 ) != null ) {
											contactName = dataCursor.getString( 2 );
										}
									}
									else if ( ( phoneNumber != null ) &&
											( !phoneNumber.equals( "" ) ) &&
											mimetypeStr.equals( "vnd.android.cursor.item/phone_v2" ) ) {

										phoneNos.add( phoneNumber );

									}

								}
								// On the last data row the loop falls through instead of
								// continuing, so the entries of that final raw contact are still
								// built.
								if ( !dataCursor.isLast() ) {
									dataCursor.moveToNext();
									continue;
								}
							}
							// All data rows of this raw contact are read; build its entries
							for (int len = 0; len < phoneNos.size(); len++) {
								String normalizedNumber = phoneNos.elementAt( len );
								ContactEntry entry = new ContactEntry();

								if ( normalizedNumber != null ) {
									normalizedNumber.contains( "*" );
									// The 7 to 18 bound is checked before cleaning. For example,
									// "(555) 123-4567" has 14 characters, so it is kept and
									// becomes "5551234567".
									if ( ( normalizedNumber.length() <= 18 ) &&
											( normalizedNumber.length() >= 7 ) ) {
										StringHolder phNum = new StringHolder();

										String _phonenumber = normalizedNumber.replace( " ", "" )
												.replace( "(", "" )
												.replace( ")", "" )
												.replace( "-", "" )
												.replace( "/", "" )
												.replace( ".", "" );
										phNum.setValue( _phonenumber );
										// The duplicate key is the cleaned number joined to the
										// name, so the same pair is added once, even across raw
										// contacts. A null name adds the text "null".
										boolean isNewContact = newContactsProcessed.add( _phonenumber + contactName );
										entry.setNumber( phNum );
										// A null name or a single space is stored as an empty
										// string.
										if ( ( contactName != null ) && ( !contactName.equals( " " ) ) ) {
											entry.setName( contactName );
										}
										else {
											entry.setName( "" );
										}
										entry.setId( rawContactId );

										if ( contacts != null && isNewContact ) {
											contacts.add( entry );
										}
									}
								}
							}
							phoneNos.clear();
							contactListCursor.moveToNext();
							break Block;
						}

					}

					PocLogger.logInfo( "NativeContactsReader", "Load all Contacts:END = " + contacts.size() );
					dataCursor.close();
					contactListCursor.close();
				}

				newContactsProcessed.clear();

			} // try
			catch (Exception generic_Excp) {
				PocLogger.logInfo( "NativeContactsReader", " Generic Exception in Load All Contacts in Pim Wrapper ....."
						+ generic_Excp.toString() );
				dataCursor.close();
				contactListCursor.close();
			}
			finally {
				PocLogger.logInfo( "NativeContactsReader", " In finally block closing the cursors if not closed" );
				if ( dataCursor != null && !dataCursor.isClosed() ) {
					dataCursor.close();
				}
				if ( contactListCursor != null && !contactListCursor.isClosed() ) {
					contactListCursor.close();
				}
			}

			PocLogger.logInfo( "NativeContactsReader", "------ loadAllContacts Exit----------" );
		} // end of try
		catch (Exception e) {
			PocLogger.logInfo( "NativeContactsReader", " Generic Exception in Load All Contacts in Pim Wrapper ....."
					+ e.toString() );
			e.printStackTrace();
		}
		return contactList;
	}

}
