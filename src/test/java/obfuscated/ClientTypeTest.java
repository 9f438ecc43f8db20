package obfuscated;

import static org.junit.Assert.assertEquals;

import com.kn.jni.KN_CLIENT_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CdeLifecycleManager.getClientType converts the engine's KN_CLIENT_TYPE by swig value, so each
 * engine client type must land on the ClientType of the same name.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTypeTest {

    @Test
    public void everyEngineClientTypeMapsToTheAppClientTypeOfTheSameName() {
        for (KN_CLIENT_TYPE engineType : KN_CLIENT_TYPE.values()) {
            ClientType type = ClientType.fromSwigValue(engineType.swigValue());
            // Names differ only in prefix: substring(3) drops "KN_", so KN_X must map to ENUM_X. A
            // null result from fromSwigValue fails here on name().
            assertEquals("ENUM_" + engineType.name().substring(3), type.name());
        }
    }
}
