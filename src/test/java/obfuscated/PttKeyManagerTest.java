package obfuscated;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which key is the PTT key: the model's own source (set by PttDeviceRegistry) until an accessory
 * (wired headset, Bluetooth RSM) connects; its removal gives the model's source back, and the
 * removal of some other accessory leaves the connected one in force.
 */
@RunWith(RobolectricTestRunner.class)
public class PttKeyManagerTest {

    private PttKeyManager manager;

    @Before
    public void setUp() {
        // A singleton: setUp drops the source the last test left and resets the model's source.
        manager = PttKeyManager.getInstance();
        manager.disableKey(manager.getPttKeySource(), true);
        manager.setPttKeySource(PttKeySource.ENUM_PTT_KEY_INTENT_BASED, false);
    }

    @Test
    public void removingAnotherAccessoryKeepsTheConnectedOne() {
        manager.enableKey(PttKeySource.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION, true);
        // BTRSM is not the connected accessory, so removing it must not change the key.
        manager.disableKey(PttKeySource.ENUM_PTT_KEY_BTRSM, false);

        assertEquals(PttKeySource.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION, manager.getPttKeySource());
    }

    @Test
    public void modelSourceChangeDoesNotDropTheAccessory() {
        manager.enableKey(PttKeySource.ENUM_PTT_KEY_BTRSM, true);
        manager.setPttKeySource(PttKeySource.ENUM_PTT_KEY_ONLY, false);
        assertEquals(PttKeySource.ENUM_PTT_KEY_BTRSM, manager.getPttKeySource());

        manager.disableKey(PttKeySource.ENUM_PTT_KEY_BTRSM, false);
        // The model source set while the accessory was connected takes over on its removal.
        assertEquals(PttKeySource.ENUM_PTT_KEY_ONLY, manager.getPttKeySource());
    }
}
