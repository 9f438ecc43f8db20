package com.fenmezo.jsplugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Contacts as the page keeps them, from the program's start: each add, edit and delete ends in its
 * ContactMgrCB notification, and the native contacts are handed to the page once the contacts
 * permission is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class PimContactMgmtPluginTest {

    @Test
    public void addedEditedAndDeletedContactsAndTheNativeContactsReachThePage() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        // Numbers are given as ten digits. The checks expect them back as tel:+1 URIs.
        page.exec("ContactMgmtPlugin", "addContact", "[[{\"name\":\"Alice Ray\",\"number\":\"5550001111\",\"favorite\":false,\"color\":3,\"avatar\":7},"
                + "{\"name\":\"Bob Lin\",\"number\":\"5550002222\",\"favorite\":true,\"color\":4,\"avatar\":8}]]");
        String added = page.await("ContactMgrCB.onAddContactSuccess(");
        assertTrue(added, added.contains("\"teluri\":\"tel:+15550001111\"") && added.contains("\"subsName\":\"Bob Lin\""));
        // The add also sends a delta notification, which begins with Alice.
        page.await("ContactMgrCB.onUpdateContactDeltaSuccess([{\"subsName\":\"Alice Ray\"");

        page.exec("ContactMgmtPlugin", "updateContact", "[[{\"name\":\"Alice Ray-Smith\",\"number\":\"5550001111\",\"subscriptionType\":1,"
                + "\"favorite\":false,\"color\":3,\"avatar\":7},{\"teluri\":\"tel:+15550001111\"},{\"oldSubsName\":\"Alice Ray\"}]]");
        page.await("ContactMgrCB.onUpdateContactSuccess([{\"subsName\":\"Alice Ray-Smith\"");

        page.exec("ContactMgmtPlugin", "deleteContact", "[[{\"teluri\":\"tel:+15550002222\"}]]");
        page.await("ContactMgrCB.onDeleteContactSuccess([{\"teluri\":\"tel:+15550002222\"}])");
        // Bob is gone from the engine: deleting him again is refused.
        page.exec("ContactMgmtPlugin", "deleteContact", "[[{\"teluri\":\"tel:+15550002222\"}]]");
        page.await("ContactMgrCB.onDeleteContactFailure(");

        // The permission is granted only now, just before the native contacts are requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        page.exec("ContactMgmtPlugin", "getNativeContacts", "[]");
        page.await("ContactMgrCB.onContactsCollection(");
    }
}
