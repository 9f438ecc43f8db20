package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_USER_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Engine events reach the app's handlers through the observer the CDE layer registers. */
@RunWith(RobolectricTestRunner.class)
public class EngineEventDispatcherTest {

    @Test
    public void callStatusFromEngineReachesRegisteredCallStatusObserver() {
        APIAgent.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The calls handler registers itself as the call status observer when created.
        AlarmClock calls = new AlarmClock();
        // The CDE layer registers its engine observer when created.
        CdeLifecycleManager manager = new CdeLifecycleManager();
        assertTrue(manager.mEngineObserver instanceof EngineEventDispatcher);

        manager.cdeCallback.KN_OnCallStatusChangeCB(42L, KN_CALL_STATUS.KN_FLOOR_CHANGE,
                KN_FLOOR_STATUS.KN_FLOOR_GRANTED, KN_FLOOR_STATUS_REASON.KN_DISCONNECT_REASON_NORMAL,
                KN_USER_TYPE.KN_USER_NORMAL, null, (short) 0);

        assertEquals(42L, calls.activeCallId);
        assertEquals(FloorStatus.ENUM_FLOOR_GRANTED, calls.floorStatus);
    }
}
