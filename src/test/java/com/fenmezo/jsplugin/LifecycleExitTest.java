package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdaro.sdcplus.PTTApplicationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Exit from the page (appExit) exits the app: the service stops and the launcher closes. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleExitTest {

    @Test
    public void exitFromThePageStopsTheServiceAndFinishesTheLauncher() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices();
        page.exec("LifeCyclePlugin", "appExit", "[]").await();
        // getNextStoppedService takes the first stopped service not yet read, and the test expects
        // it to be PTTApplicationService. If no service was stopped it returns null and this line
        // throws.
        assertEquals(PTTApplicationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // isFinishing turns true once finish() is called on the activity that holds the page's
        // view.
        assertTrue(((Activity) page.appView.getContext()).isFinishing());
    }
}
