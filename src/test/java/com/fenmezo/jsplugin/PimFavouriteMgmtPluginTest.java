package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import obfuscated.ContactsManager2;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites of contacts and groups. Each entry with an id is reported as a success and each entry
 * without one as a failure, and the engine's favourite flag follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PimFavouriteMgmtPluginTest {

    /**
     * Wraps the ids as {id} objects in one inner array inside the argument array. For example,
     * ids("a") gives [[{"id":"a"}]].
     */
    private static JSONArray ids(String... ids) throws Exception {
        JSONArray list = new JSONArray();
        for (String id : ids) {
            list.put(new org.json.JSONObject().put("id", id));
        }
        return new JSONArray().put(list);
    }

    /**
     * Runs the plugin directly without a page. execute must return true.
     */
    private static PluginResult run(String action, JSONArray data) throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        assertTrue(new FavouriteMgmtPlugin().execute(action, data, result));
        return result.await();
    }

    @Test
    public void contactsMarkedFavouriteAreReportedAndKeptByTheEngine() throws Exception {
        PluginResult result = run("addContactFavorite", ids("tel:+15550101", "tel:+15550102"));

        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        // The answer is [{success:[...]},{failure:[...]}], in that order.
        JSONArray answer = new JSONArray(result.getMessage());
        assertEquals(2, answer.getJSONObject(0).getJSONArray("success").length());
        assertEquals(0, answer.getJSONObject(1).getJSONArray("failure").length());
        assertTrue(ContactsManager2.getInstance().isFavorite("tel:+15550101"));
    }

    @Test
    public void aRemovedGroupFavouriteIsNoLongerAFavourite() throws Exception {
        run("addGroupFavorite", ids("grp-7"));
        assertTrue(ContactsManager2.getInstance().isFavorite("grp-7"));

        PluginResult result = run("removeGroupFavorite", ids("grp-7"));

        assertEquals("grp-7", new JSONArray(result.getMessage()).getJSONObject(0).getJSONArray("success").getJSONObject(0).getString("id"));
        assertFalse(ContactsManager2.getInstance().isFavorite("grp-7"));
    }

    @Test
    public void aGroupMarkedFavouriteShowsSoInItsInfoOnThePage() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        page.exec("GroupMgmtPlugin", "createGroup", "[[{\"groupName\":\"Dispatch\",\"members\":[{\"subsName\":\"Alice Ray\","
                + "\"mdn\":\"5550001111\",\"teluri\":\"tel:+15550001111\"}]}]]");
        // The greedy match takes the last id in the notification.
        String id = page.await("ContactMgrCB.onGroupCollection(").replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");

        PluginResult added = page.exec("FavouriteMgmtPlugin", "addGroupFavorite", "[[{\"id\":\"" + id + "\"}]]").await();
        assertEquals(id, new JSONArray(added.getMessage()).getJSONObject(0).getJSONArray("success").getJSONObject(0).getString("id"));
        page.exec("GroupMgmtPlugin", "getGroupInfo", "[\"" + id + "\"]");
        assertTrue(page.await("GroupMgrCB.onGroupInfoCB(").contains("\"id\":\"" + id + "\",\"favorite\":true"));
    }

    @Test
    public void anEntryWithoutIdIsReportedAsAFailure() throws Exception {
        // The entry carries a name but no id.
        JSONArray data = new JSONArray().put(new JSONArray().put(new org.json.JSONObject().put("name", "x")));

        JSONArray answer = new JSONArray(run("addContactFavorite", data).getMessage());

        assertEquals(0, answer.getJSONObject(0).getJSONArray("success").length());
        assertEquals(1, answer.getJSONObject(1).getJSONArray("failure").length());
    }

    @Test
    public void anActionWithoutDataAnswersError() throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        // With no data at all, execute returns false and still answers ERROR.
        assertFalse(new FavouriteMgmtPlugin().execute("addContactFavorite", new JSONArray(), result));
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.await().getStatus());
    }
}
