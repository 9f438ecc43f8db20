package com.fenmezo.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test expects empty tables at its start; the counts below rely on that.
 */
@RunWith(RobolectricTestRunner.class)
public class PTTContentProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Registers the provider under its authority so the resolver hands the contacts, groups
        // and users Uris to it.
        Robolectric.setupContentProvider(PTTContentProvider.class, PTTContentProvider.authority);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Builds one contact row whose contact Uri comes from the mdn: "15550001" gives
     * "tel:+15550001". Presence is stored as the string "0".
     */
    private static ContentValues contact(String mdn, String name) {
        ContentValues values = new ContentValues();
        values.put("mdn", mdn);
        values.put("name", name);
        values.put("contacturi", "tel:+" + mdn);
        values.put("presence", "0");
        return values;
    }

    @Test
    public void servesTheContactListItStores() {
        assertNotNull(resolver.insert(PTTContentProvider.contactsUri, contact("15550001", "Ann")));
        assertNotNull(resolver.insert(PTTContentProvider.contactsUri, contact("15550002", "Bob")));

        // Rows are sorted by name. Column indexes follow the projection, so 0 is mdn and 1 is
        // name.
        Cursor cursor = resolver.query(PTTContentProvider.contactsUri, new String[] {"mdn", "name"}, null, null, "name");
        assertNotNull(cursor);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Ann", cursor.getString(1));
        cursor.moveToNext();
        assertEquals("15550002", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void contactsGroupsAndUsersAreSeparateTables() {
        ContentValues group = new ContentValues();
        group.put("groupid", "g1");
        group.put("groupname", "Ops");
        group.put("zoneid", 1);
        group.put("channelindex", 3);
        ContentValues user = new ContentValues();
        user.put("mdn", "15550009");
        user.put("clienttype", 2);
        user.put("tgscmode", true);

        resolver.insert(PTTContentProvider.groupsUri, group);
        resolver.insert(PTTContentProvider.usersUri, user);

        // No contact rows although two rows were just inserted, because each Uri maps to its own
        // table.
        assertEquals(0, resolver.query(PTTContentProvider.contactsUri, null, null, null, null).getCount());
        assertEquals(1, resolver.query(PTTContentProvider.groupsUri, null, null, null, null).getCount());
        assertEquals(1, resolver.query(PTTContentProvider.usersUri, null, null, null, null).getCount());
    }

    @Test
    public void aSecondContactWithTheSameMdnIsRefusedWithoutAnError() {
        assertNotNull(resolver.insert(PTTContentProvider.contactsUri, contact("15550001", "Ann")));
        // A repeated mdn makes insert return null rather than throw, and the stored row keeps its
        // first name.
        assertNull(resolver.insert(PTTContentProvider.contactsUri, contact("15550001", "Other")));

        Cursor cursor = resolver.query(PTTContentProvider.contactsUri, new String[] {"name"}, "mdn=?", new String[] {"15550001"}, null);
        cursor.moveToFirst();
        assertEquals("Ann", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void updateAndDeleteCountTheRowsTheSelectionMatches() {
        resolver.insert(PTTContentProvider.contactsUri, contact("15550001", "Ann"));
        resolver.insert(PTTContentProvider.contactsUri, contact("15550002", "Bob"));

        ContentValues rename = new ContentValues();
        rename.put("name", "Anna");
        assertEquals(1, resolver.update(PTTContentProvider.contactsUri, rename, "mdn=?", new String[] {"15550001"}));
        // A null selection deletes every row. The count is 2, so the rename changed a row and
        // added none.
        assertEquals(2, resolver.delete(PTTContentProvider.contactsUri, null, null));
        assertEquals(0, resolver.query(PTTContentProvider.contactsUri, null, null, null, null).getCount());
    }

    @Test
    public void anUnknownPathIsRejected() {
        // The provider matches no "pocother" path: insert gives null, delete gives 0 and query
        // throws IllegalArgumentException.
        Uri unknown = Uri.parse("content://" + PTTContentProvider.authority + "/pocother");
        assertNull(resolver.insert(unknown, contact("15550001", "Ann")));
        assertEquals(0, resolver.delete(unknown, null, null));
        boolean thrown = false;
        try {
            resolver.query(unknown, null, null, null, null);
        } catch (IllegalArgumentException e) {
            thrown = true;
        }
        assertTrue(thrown);
    }
}
