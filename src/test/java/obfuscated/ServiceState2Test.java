package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The UI event state machine: callers ask it under several names whether the service is logged in
 * (2), shut down (9) or not started (-1).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceState2Test {

    @Before
    public void setUp() {
        ServiceState2.instance = null;
    }

    @Test
    public void loginShutdownAndReleaseDriveTheState() {
        ServiceState2 sm = ServiceState2.getInstance();
        assertFalse(sm.isProvisioned());

        sm.setServiceState(2);
        assertTrue(sm.isActive());
        assertTrue(sm.isOnline());
        assertEquals(2, sm.getCallState());
        assertEquals(2, sm.getLoginState());

        sm.setState(9);
        assertFalse(sm.isActive());

        sm.start();
        sm.release();
        assertEquals(-1, sm.getState());
        assertFalse(sm.isStarted());
    }

    @Test
    public void refreshResetsOnlyARunningService() {
        ServiceState2 sm = ServiceState2.getInstance();
        sm.refresh();
        assertEquals(-1, sm.getState());

        sm.setState(2);
        sm.refresh();
        assertEquals(1, sm.getState());

        sm.setState(9);
        sm.refresh();
        assertEquals(9, sm.getState());
    }
}
