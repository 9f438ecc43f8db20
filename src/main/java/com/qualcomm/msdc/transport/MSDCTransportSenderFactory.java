/*
 * Chooses the transport sender object for a module according to the connection type. For REMOTE,
 * the sender comes from the getters of MSITCPTransportInstanceHolder, and for LOCAL a new local
 * sender is constructed on every call. The return type is Object, so callers cast it to the sender
 * interface that matches the module type they asked for. A null result means the combination has
 * no case.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCGroupCallTransportSender;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;
import com.qualcomm.msdc.transport.local.MSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.local.MSDCGroupCallCTransportSender;
import com.qualcomm.msdc.transport.local.MSDCNetworkTransportSender;
import com.qualcomm.msdc.transport.local.MSDCRootTransportSender;
import com.qualcomm.msdc.transport.local.MSDCStreamingTransportSender;
import com.qualcomm.msdc.transport.tcp.MSITCPTransportInstanceHolder;

/**
 * Offers only a static method, so callers never need an instance.
 */
public class MSDCTransportSenderFactory {




    /**
     * Create a transport sender based on the MSDCModuleType and ConnectionType
     *
     * @param conn Connection Type
     * @param type Module Type
     * @return Transport Sender Object, or null for an unknown combination.
     */
    public static Object createTransportSender(MSDCConnectionType conn, MSDCModuleType type) {
        MSDCLog.i("createMSDCConnectionCallback:  moduleType =" + type);
        MSDCLog.i("createMSDCConnectionCallback:  connType =" + conn);
        Object senderObj = null;
        // Both switches are over enums, so a null conn or type throws NullPointerException rather
        // than reaching default.
        switch (conn) {
            case REMOTE:
                switch (type) {
                    case ROOT:
                        senderObj = MSITCPTransportInstanceHolder.getRootTransportSenderInterface();
                        break;
                    case STREAMING:
                        senderObj = MSITCPTransportInstanceHolder.getStreamingTransportSenderInterface();
                        break;
                    case FILE_DELIVERY:
                        senderObj = MSITCPTransportInstanceHolder.getFileDeliveryTransportSenderInterface();
                        break;
                    case NETWORK:
                        senderObj = MSITCPTransportInstanceHolder.getNetworkTransportSenderInterface();
                        break;
                    case GROUP_CALL:
                        // No separate group-call sender is fetched here. The network sender from
                        // the holder is cast to IMSDCGroupCallTransportSender, and that cast
                        // throws ClassCastException if the object does not implement the
                        // interface.
                        senderObj = (IMSDCGroupCallTransportSender) MSITCPTransportInstanceHolder.getNetworkTransportSenderInterface();
                        break;
                    default:
                        senderObj = null;
                        break;
                }
                break;
            case LOCAL:
                switch (type) {
                    case ROOT:
                        // Each LOCAL request returns a distinct new object, so two calls for the
                        // same module type give two separate senders.
                        senderObj = new MSDCRootTransportSender();
                        break;
                    case STREAMING:
                        senderObj = new MSDCStreamingTransportSender();
                        break;
                    case FILE_DELIVERY:
                        senderObj = new MSDCFileDeliveryTransportSender();
                        break;
                    case NETWORK:
                        senderObj = new MSDCNetworkTransportSender();
                        break;
                    case GROUP_CALL:
                        senderObj = new MSDCGroupCallCTransportSender();
                        break;
                    default:
                        senderObj = null;
                        break;
                }
                break;
            default:
                MSDCLog.d("createTransportSender Unknown Connection Type");
                senderObj = null;
                break;
        }
        // The log includes the null case, which makes unmatched combinations visible.
        MSDCLog.i("createMSDCConnectionCallback: senderObj = " + senderObj);
        return senderObj;
    }
}
