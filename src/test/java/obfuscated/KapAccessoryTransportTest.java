package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.fenmezo.jni.JNIBridge;
import com.fenmezo.jni.ShadowJNIBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The KAP accessory link: data of the accessory reaches the engine through MobileApi, and the
 * transport registered at ENUM_TRANSPORT_INTERFACE answers the accessory over the interface its
 * Init came on (here the "kod.poc" IPC broadcast), sending requests only for the features the
 * accessory asked for (FR bits).
 */
@RunWith(RobolectricTestRunner.class)
public class KapAccessoryTransportTest {

    private Context context;
    private final List<String> toAccessory = new ArrayList<>();
    private final BroadcastReceiver accessory = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            toAccessory.add(intent.getStringExtra("kodevent"));
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(context);
        ShadowJNIBridge.reset();
        BroadcastUtils.registerReceiver(context, accessory, new IntentFilter("kod.poc"));
        // An accessory session: key down, session 5, version 1, transaction 7, asks for bit 6 only.
        AccessoryMessage.getInstance().parseMessage("ET=102;SI=5;VI=1;TI=7;AT=3;MN=RSM1;FC=1;FR=64", 0);
        AccessoryMessage.getInstance().setInterfaceType(InterfaceType2.ENUM_IPC_INTERFACE);
    }

    @After
    public void tearDown() {
        BroadcastUtils.unregisterReceiver(context, accessory);
        AccessoryMessage.getInstance().setInterfaceType(InterfaceType2.ENUM_INVALID_INTERFACE);
    }

    @Test
    public void accessoryDataOverBluetoothReachesTheEngineAsDataEvent() {
        new JNIBridge();
        MobileApi.getInstance().receiveData(3, "ET=102;SI=5", 11, MobileApi.MobileApiBearer.BT);

        assertTrue(ShadowJNIBridge.received.toString(), ShadowJNIBridge.received.contains("bt:37:ET=102;SI=5"));
        assertEquals(MobileApi.MobileApiBearer.BT, MobileApi.getInstance().getBearer());
    }

    @Test
    public void requestGoesOnlyWhenTheAccessoryAskedForIt() {
        // FR=64 is bit 6: the first audio packet request; talk permitted (bit 5) was not asked for.
        AccessoryTransport.getInstance().sendEvent(CallEvent3.ENUM_EVENT_TALK_PERMITTED_REQ);
        // The engine tells the first audio packet of a granted floor
        JNIBridge.sendRequest(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, toAccessory.size());
        assertEquals("ET=206;SI=5;VI=1;TI=7;\r", toAccessory.get(0));
    }

    @Test
    public void nothingIsSentBeforeTheAccessoryChoseAnInterface() {
        AccessoryMessage.getInstance().setInterfaceType(InterfaceType2.ENUM_INVALID_INTERFACE);
        AccessoryTransport.getInstance().sendAck(EventType2.ENUM_EVENT_PTT_KEY_UP_ACK, EventStatus.ENUM_EVENT_FAILURE);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(toAccessory.isEmpty());
    }
}
