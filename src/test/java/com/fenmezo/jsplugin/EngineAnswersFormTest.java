package com.fenmezo.jsplugin;

import android.content.Intent;
import android.net.Uri;

import com.evdaro.sdcplus.LaunchCallActivityFromExternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Engine answers the program reads back, from the start: the target user a user check request
 * named, and the call URI of a number another app asks to call.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineAnswersFormTest {

    @Test
    public void theServerAnswerToAUserCheckRequestNamesItsTargetUser() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        // Both states answer with the target's URI built from its mdn, "5551230011" becoming
        // "tel:+15551230011".
        page.exec("UserCheckPlugin", "setTargetUserState", "[{\"mdn\":\"5551230011\",\"issrvcenabled\":true}]");
        page.await("PlatformSpec.onServerResponse({\"operationType\":37,\"uri\":\"tel:+15551230011\"");
        page.exec("UserCheckPlugin", "setTargetUserState", "[{\"mdn\":\"5551230012\",\"issrvcenabled\":false}]");
        page.await("PlatformSpec.onServerResponse({\"operationType\":37,\"uri\":\"tel:+15551230012\"");
        // Discreet listening answers the same way, under a different operationType.
        page.exec("UserCheckPlugin", "setDiscreteListening", "[{\"mdn\":\"5551230011\",\"isdesrtlsnenabled\":true}]");
        page.await("PlatformSpec.onServerResponse({\"operationType\":38,\"uri\":\"tel:+15551230011\"");
        page.exec("UserCheckPlugin", "setDiscreteListening", "[{\"mdn\":\"5551230012\",\"isdesrtlsnenabled\":false}]");
        page.await("PlatformSpec.onServerResponse({\"operationType\":38,\"uri\":\"tel:+15551230012\"");
    }

    @Test
    public void aTelIntentFromAnotherAppReachesThePageAsTheNumberToCall() throws Exception {
        // The external call reaches the page only after services are started and the user is
        // logged in.
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices().loggedIn();

        Robolectric.buildActivity(LaunchCallActivityFromExternal.class,
                new Intent(Intent.ACTION_CALL, Uri.parse("tel:+15550004444"))).setup();
        // The page gets the number without its "tel:+" prefix: "tel:+15550004444" arrives as
        // "15550004444".
        page.await("CallStatusCB.callFromNativeAddressBook([{\"telURI\":\"15550004444\",");
    }
}
