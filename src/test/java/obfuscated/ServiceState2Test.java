package obfuscated;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The UI event state machine: a refresh resets a logged-in service (2) to 1, and leaves a
 * shut-down (9) or not started (-1) one as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceState2Test {

    @Before
    public void setUp() {
        // Cleared so getInstance builds a fresh machine, which starts not started (-1).
        ServiceState2.instance = null;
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
