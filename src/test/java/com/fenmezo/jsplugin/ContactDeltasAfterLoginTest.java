package com.fenmezo.jsplugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After login the engine's contact changes (its handler thread) reach the page as contact deltas,
 * each of them: the address-book sync of an added contact does not end that thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDeltasAfterLoginTest {

    @Test
    public void anAddedEditedAndDeletedContactEachReachThePageAsADelta() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices();
        // The lifecycle steps run in the page's order, and each await finishes before the next
        // step.
        page.exec("LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]").await();
        page.exec("LifeCyclePlugin", "initializeApp", "[]").await();
        // The activation code is sent only after the engine prompts for it.
        page.await("CdeLifeCycleCB.activationPromptCB('4')");
        page.exec("LifeCyclePlugin", "validateActivationCode", "[\"ACT-778899\"]").await();
        page.exec("LifeCyclePlugin", "activateService", "[]").await();
        page.exec("LifeCyclePlugin", "saveUser", "[{\"onsave\":true,\"userid\":\"alice.k\",\"credntls\":\"pw-1\"}]").await();
        page.exec("LifeCyclePlugin", "userLogin", "[]").await();
        // Login has finished once the default screen is called. Contact actions start only after
        // that.
        page.await("CdeLifeCycleCB.callToDefaultScreen(");

        page.exec("ContactMgmtPlugin", "addContact", "[[{\"name\":\"Alice Ray\",\"number\":\"5550001111\",\"favorite\":false,\"color\":3,\"avatar\":7},"
                + "{\"name\":\"Bob Lin\",\"number\":\"5550002222\",\"favorite\":true,\"color\":4,\"avatar\":8}]]");
        // A prefix match: the rest of the delta is not checked.
        page.await("ContactMgrCB.onUpdateContactDeltaSuccess([{\"subsName\":\"Alice Ray\"");
        // The arguments are the edited contact, its tel URI, and the name it had before.
        page.exec("ContactMgmtPlugin", "updateContact", "[[{\"name\":\"Alice Ray-Smith\",\"number\":\"5550001111\",\"subscriptionType\":1,"
                + "\"favorite\":false,\"color\":3,\"avatar\":7},{\"teluri\":\"tel:+15550001111\"},{\"oldSubsName\":\"Alice Ray\"}]]");
        // A delta arriving here shows the handler thread survived the sync of the added contact.
        page.await("ContactMgrCB.onUpdateContactDeltaSuccess([{\"subsName\":\"Alice Ray-Smith\"");
        page.exec("ContactMgmtPlugin", "deleteContact", "[[{\"teluri\":\"tel:+15550002222\"}]]");
        page.await("ContactMgrCB.onUpdateContactDeltaSuccess([{\"teluri\":\"tel:+15550002222\",\"ChangeType\":2}])");
    }
}
