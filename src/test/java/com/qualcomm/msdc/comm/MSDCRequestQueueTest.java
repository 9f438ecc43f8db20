package com.qualcomm.msdc.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualcomm.msdc.transport.IMSDCTransportController;
import com.qualcomm.msdc.transport.MSDCTransportManager;
import com.qualcomm.msdc.transport.MSDCTransportManager.ControllerId;
import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The queue's worker sends each request through the transport sender of the module it is for.
 */
@RunWith(RobolectricTestRunner.class)
public class MSDCRequestQueueTest {

    private final List<String> sent = new CopyOnWriteArrayList<String>();
    private final CountDownLatch oneSent = new CountDownLatch(1);

    /** A module's transport sender that notes each call it is given. */
    private <T> T sender(Class<T> type, final String module) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            sent.add(module + "." + method.getName());
            oneSent.countDown();
            return method.getReturnType() == int.class ? 0 : null;
        }));
    }

    @After
    public void dropTransport() {
        MSDCTransportManager._ourInstance = null;
    }

    @Test
    public void fileDeliveryServiceClassFilterGoesToTheFileDeliverySender() throws Exception {
        final IMSDCFileDeliveryTransportSender fd = sender(IMSDCFileDeliveryTransportSender.class, "fd");
        final IMSDCStreamingTransportSender streaming = sender(IMSDCStreamingTransportSender.class, "streaming");
        MSDCTransportManager manager = MSDCTransportManager.getInstance();
        manager.createLocalController("app");
        manager._controllers[ControllerId.LOCAL_TRANSPORT_ID.value()].controller = (IMSDCTransportController) Proxy.newProxyInstance(
                IMSDCTransportController.class.getClassLoader(), new Class<?>[] {IMSDCTransportController.class}, (proxy, method, args) ->
                        method.getName().equals("getFileDeliveryTransportSender") ? fd
                                : method.getName().equals("getStreamingTransportSender") ? streaming : null);
        manager._activeControllerId = ControllerId.LOCAL_TRANSPORT_ID;

        MSDCRequest request = MSDCRequest.getNewInstance();
        request.setAction(1022);
        request.setSCList(Arrays.asList("urn:fd:class:1"));
        new MSDCRequestQueue().add(request);

        assertTrue(oneSent.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("fd.setServiceClassFilter"), sent);
    }
}
