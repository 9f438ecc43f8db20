package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.accessibility.AccessibilityManager;

import java.util.Arrays;
import java.util.Collections;

import obfuscated.AppState;
import obfuscated.DroidApiManager;
import obfuscated.ErrorCode;
import obfuscated.GroupMember;
import obfuscated.GroupModel;
import obfuscated.GroupService;
import obfuscated.ScanController;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class PimGroupMgmtPluginTest {

    private static String createGroup(String name, String... uris) {
        GroupModel model = GroupService.getInstance().newGroup();
        model.setName(name);
        for (String uri : uris) {
            GroupMember member = new GroupMember();
            member.setName(uri);
            member.setId(uri.substring(uri.indexOf('+') + 1));
            member.setUri(uri);
            model.addMember(member);
        }
        return GroupService.getInstance().createGroup(model);
    }

    @Test
    public void callPermissionsOfAGroupReachTheUiThroughThePlugin() throws Exception {
        String groupId = createGroup("Ops", "tel:+15550201", "tel:+15550202");
        assertNotNull(groupId);

        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        GroupMgmtPlugin plugin = PimPluginTestSupport.withThreadPool(new GroupMgmtPlugin());
        assertTrue(plugin.execute("getCallPermissions", new JSONArray().put(groupId), result));

        PluginResult answer = result.await();
        assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
        JSONObject permissions = new JSONArray(answer.getMessage()).getJSONObject(0);
        assertEquals(groupId, permissions.getString("grpId"));
        assertTrue(permissions.has("call_permissions"));
    }

    @Test
    public void groupScanListAndCampChangesReachThePage() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        page.exec("GroupMgmtPlugin", "createGroup", "[[{\"groupName\":\"Night Shift\",\"members\":["
                + "{\"subsName\":\"Alice Ray\",\"mdn\":\"5550001111\",\"teluri\":\"tel:+15550001111\"},"
                + "{\"subsName\":\"Bob Lin\",\"mdn\":\"5550002222\",\"teluri\":\"tel:+15550002222\"}]}]]");
        String groups = page.await("ContactMgrCB.onGroupCollection([{\"groupName\":\"Night Shift\",\"id\":\"");
        String id = groups.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        assertTrue(groups, groups.contains("\"subsName\":\"Alice Ray\",\"mdn\":\"5550001111\""));
        assertTrue(groups, groups.contains("\"subsName\":\"Bob Lin\",\"mdn\":\"5550002222\""));

        page.exec("GroupMgmtPlugin", "updateGroup", "[[{\"id\":\"" + id + "\",\"groupName\":\"Night Shift B\",\"members\":["
                + "{\"subsName\":\"Cara Diaz\",\"mdn\":\"5550003333\",\"teluri\":\"tel:+15550003333\"}]}]]");
        String updated = page.await("ContactMgrCB.onUpdateSingleGroup(");
        assertTrue(updated, updated.contains("\"groupId\":\"" + id + "\",\"groupName\":\"Night Shift B\""));
        assertTrue(updated, updated.contains("\"deltaList\":[{\"mUri\":\"tel:+15550003333\",\"mName\":\"Cara Diaz\""));

        page.exec("GroupMgmtPlugin", "createNewTGScListFromUI", "[[{\"scanListName\":\"Patrol\",\"groupCount\":1,\"isActive\":true,"
                + "\"groupsInfo\":[{\"groupID\":\"" + id + "\",\"priority\":\"1\"}]}]]");
        String created = page.await("ContactMgrCB.onTgscListOperation({\"opStatus\":\"SUCCESS\",\"opType\":\"CREATE\"");
        String list = created.replaceAll("(?s).*\"scanListID\":\"([^\"]+)\".*", "$1");
        page.exec("GroupMgmtPlugin", "updateTGScListFromUI", "[[{\"groupCount\":1,\"scanListData\":{\"scanListID\":\"" + list
                + "\",\"scanListName\":\"Patrol North\",\"isActive\":true,\"groupsInfo\":[{\"groupID\":\"" + id + "\",\"priority\":\"1\"}]}}]]");
        page.await("\"opType\":\"UPDATE\",\"scanListData\":[{\"scanListID\":\"" + list + "\",\"scanListName\":\"Patrol North\"");

        page.exec("GroupMgmtPlugin", "setCampMode", "[[{\"mode\":true,\"defaultgrpId\":\"" + id + "\"}]]");
        page.await("ContactMgrCB.onSuccessCampMode([1000,0])");

        page.exec("GroupMgmtPlugin", "deleteGroup", "[[{\"id\":\"" + id + "\"}]]");
        page.await("ContactMgrCB.onDeleteGroupSuccess({\"id\":\"" + id + "\"})");

        // A request the engine refuses (the group is gone) is reported to the page
        page.exec("GroupMgmtPlugin", "deleteGroup", "[[{\"id\":\"" + id + "\"}]]");
        page.await("ContactMgrCB.notifyGroupStatus(" + ErrorCode.ENUM_FAILURE.getCode() + ")");
    }

    @Test
    public void anUnknownActionAnswersError() throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        assertFalse(new GroupMgmtPlugin().execute("noSuchAction", new JSONArray(), result));
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.await().getStatus());
    }

    /** A TalkBack user (touch exploration on); the shared speech engine is not made yet. */
    private static void talkBackOnAndNoSpeechEngine() {
        AccessibilityManager accessibility = (AccessibilityManager) DroidApiManager.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        Shadows.shadowOf(accessibility).setTouchExplorationEnabled(true);
        AppState.textToSpeech = null;
    }

    private static ShadowTextToSpeech engineOnceMade() throws InterruptedException {
        for (int i = 0; i < 50 && AppState.textToSpeech == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(AppState.textToSpeech);
        return Shadows.shadowOf(AppState.textToSpeech);
    }

    @Test
    public void theFirstCheckBoxAnnouncementIsSpokenOnceTheNewEngineIsReady() throws Exception {
        talkBackOnAndNoSpeechEngine();

        ScanController.Holder.getInstance().onCheckBoxChanged(new JSONObject().put("str", "Night Shift selected"));
        ShadowTextToSpeech engine = engineOnceMade();
        assertEquals(Collections.emptyList(), engine.getSpokenTextList());

        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Arrays.asList("Night Shift selected"), engine.getSpokenTextList());
    }

    @Test
    public void theFirstGroupNameAnnouncementIsSpokenOnceTheNewEngineIsReady() throws Exception {
        talkBackOnAndNoSpeechEngine();

        ScanController.Holder.getInstance().catoToSpeakGroupName(new JSONArray().put(new JSONObject().put("str", "Night Shift")));
        ShadowTextToSpeech engine = engineOnceMade();
        Thread.sleep(1000);
        assertEquals(Collections.emptyList(), engine.getSpokenTextList());

        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (int i = 0; i < 50 && engine.getSpokenTextList().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("Night Shift"), engine.getSpokenTextList());
    }
}
