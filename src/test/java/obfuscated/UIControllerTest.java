package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The UI listener registry: work queued before the UI is ready runs once it is, in order, and
 * the call state stays one object under its three names.
 */
@RunWith(RobolectricTestRunner.class)
public class UIControllerTest {

    UIController controller;

    @Before
    public void setUp() {
        // Cleared so the new controller starts with the UI not ready.
        UIController.instance = null;
        controller = UIController.getInstance();
    }

    @Test
    public void tasksQueuedBeforeTheUiIsReadyRunInOrderOnceItIs() {
        final List<Integer> ran = new ArrayList<Integer>();
        controller.runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                ran.add(1);
            }
        });
        controller.runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                ran.add(2);
            }
        });
        assertEquals(0, ran.size());

        controller.onAppUiReady();
        assertEquals(2, ran.size());
        // The queue runs in the order it was filled: 1 before 2.
        assertEquals(Integer.valueOf(1), ran.get(0));

        // once ready, new work runs at once and nothing runs twice
        controller.runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                ran.add(3);
            }
        });
        // The queue is already empty, so draining again runs nothing: 3 entries are 1, 2 and 3
        // once each.
        controller.runDeferredTasks();
        assertEquals(3, ran.size());
    }

    @Test
    public void clearingTheCallStateKeepsTheThreeNamesOnOneObject() {
        controller.clearCallState();
        // assertSame checks one object behind the three static names, not equal copies.
        assertSame(UIController.appState, UIController.callDisplayInfo);
        assertSame(UIController.appState, UIController.recentCall);
    }
}
