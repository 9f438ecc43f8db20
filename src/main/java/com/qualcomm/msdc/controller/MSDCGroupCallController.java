/*
 * Turns group-call API calls into queued requests, gated by the process-wide
 * groupCallInitializationState in MSDCInternalApplication. Initialize acts only from
 * UNINITIALIZED: it marks the state INITIALIZATION_REQUESTED, queues a request and resolves the
 * localhost address on a background thread. Start, stop and update act only when the state is
 * INITIALIZED, which nothing in this class sets; otherwise they just log. They record per-TMGI
 * state in the group call model before queuing, and update also requires that TMGI to be
 * STATE_STARTED. Terminate resets the state to UNINITIALIZED from any state.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManager;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.MSDCGroupCallModelImpl;
import com.qualcomm.msdc.object.GroupCallServiceState;
import com.qualcomm.msdc.object.ServiceInitializationState;

import java.net.InetAddress;
import java.util.List;

public class MSDCGroupCallController implements IMSDCGroupCallController {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static MSDCGroupCallController groupCallController;

    /**
     * Taken from the app manager at construction and used only for adding and removing listeners.
     */
    private MSDCControllerEventDispatcher sMsdcEventSender =
        MSDCAppManagerImpl.getAppManagerImpInstance().getsMsdcEventSender();
    /**
     * Holds per-TMGI state, service handles and SAI/frequency lists. Every start, stop and update
     * call updates it before queuing.
     */
    private MSDCGroupCallModelImpl groupCallModel =
        (MSDCGroupCallModelImpl) MSDCAppManager.getInstance().getGroupCallModel();

    public static MSDCGroupCallController getInstance() {

        MSDCLog.i("MSDCGroupCallController getInstance");
        if (null == groupCallController) {
            groupCallController = new MSDCGroupCallController();
        }
        return groupCallController;
    }

    @Override
    public void addGroupCallEventListener(IMSDCGroupCallControllerEventListener groupCallListener) {

        MSDCLog.i("IMSDCGroupCallControllerEventListener addGroupCallEventListener: " +
            groupCallListener.getClass().getCanonicalName());
        sMsdcEventSender.addGroupCallEventListener(groupCallListener);

    }

    /**
     * The state moves to INITIALIZATION_REQUESTED before the request is queued. A second call made
     * while initialization is pending, or after it completes, only logs.
     */
    @Override
    public void initializeGroupCallService() {

        MSDCLog.i("initializeGroupCallService");
        if (MSDCInternalApplication.groupCallInitializationState ==
            ServiceInitializationState.UNINITIALIZED) {
            MSDCInternalApplication.groupCallInitializationState =
                ServiceInitializationState.INITIALIZATION_REQUESTED;

            MSDCRequest groupCallMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            groupCallMSDCRequest.setAction(4002);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                groupCallMSDCRequest);

            // fetching the localhost address
            Thread clientThread = new Thread() {
                @Override
                public void run() {
                    // The lookup runs on its own thread, so the caller does not wait for it. If it
                    // throws, the stack trace is printed and the model's host address is not set.
                    try {

                        String hostAddress =
                            InetAddress.getByName("localhost").getHostAddress();
                        MSDCLog.i("hostAddress: " + hostAddress);
                        groupCallModel.setHostAddress(hostAddress);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            clientThread.start();
        } else {
            MSDCLog.i("Group Call Service Initialized already or " +
                "Initialization under progress");
        }
    }

    @Override
    public void removeGroupCallEventListener(IMSDCGroupCallControllerEventListener groupCallListener) {

        MSDCLog.i("IMSDCGroupCallControllerEventListener removeGroupCallEventListener: " +
            groupCallListener.getClass().getCanonicalName());
        sMsdcEventSender.removeGroupCallEventListener(groupCallListener);

    }

    /**
     * Adds the TMGI to the model as STATE_SENT_START_SERVICE before queuing action 4008. The model
     * entry therefore exists before the request is handled.
     */
    @Override
    public void startGroupCallService(long tmgi, List<Integer> saiList, List<Integer> freqList) {
        MSDCLog.i("startGroupCallService: " + tmgi);

        if (MSDCInternalApplication.groupCallInitializationState ==
            ServiceInitializationState.INITIALIZED) {
            MSDCRequest groupCallMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            groupCallMSDCRequest.setAction(4008);
            groupCallMSDCRequest.setTmgi(tmgi);
            groupCallMSDCRequest.setSaiList(saiList);
            groupCallMSDCRequest.setFreqList(freqList);

            groupCallModel.addGroupCallServiceToModel(tmgi, saiList, freqList,
                GroupCallServiceState.STATE_SENT_START_SERVICE);

            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                groupCallMSDCRequest);
        } else {
            MSDCLog.i("Group Call Service is not initialized yet");
        }
    }

    /**
     * The request's service id comes from the model's handle for the TMGI. The TMGI's state is set
     * to STATE_SENT_STOP_SERVICE before action 4010 is queued.
     */
    @Override
    public void stopGroupCallService(long tmgi) {

        if (MSDCInternalApplication.groupCallInitializationState ==
            ServiceInitializationState.INITIALIZED) {
            MSDCLog.i("stopGroupCallService: " + tmgi);
            MSDCRequest groupCallMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            groupCallMSDCRequest.setAction(4010);
            groupCallMSDCRequest.setTmgi(tmgi);
            groupCallMSDCRequest.setServiceId(groupCallModel.getServiceHandleForTMGI(tmgi));

            groupCallModel.updateGroupCallState(tmgi, GroupCallServiceState.STATE_SENT_STOP_SERVICE);

            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                groupCallMSDCRequest);
        } else {
            MSDCLog.i("Group Call Service is not initialized yet");
        }
    }

    /**
     * The state is reset before action 4014 is queued, with no check of the current state. After
     * this, initializeGroupCallService can queue a new initialization.
     */
    @Override
    public void terminateGroupCallService() {
        MSDCLog.i("terminateGroupCallService");
        MSDCInternalApplication.groupCallInitializationState = ServiceInitializationState.UNINITIALIZED;
        MSDCRequest groupCallMSDCRequest =
            CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        groupCallMSDCRequest.setAction(4014);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(groupCallMSDCRequest);
    }

    /**
     * Runs only when the service is initialized and the model reports STATE_STARTED for this TMGI.
     * The model's SAI and frequency lists are replaced before action 4012 is queued.
     */
    @Override
    public void updateGroupCallService(long tmgi, List<Integer> saiList, List<Integer> freqList) {

        MSDCLog.i("updateGroupCallService: " + tmgi);

        if (MSDCInternalApplication.groupCallInitializationState ==
            ServiceInitializationState.INITIALIZED) {
            if (groupCallModel.getGroupCallServiceState(tmgi) == GroupCallServiceState.STATE_STARTED) {
                MSDCRequest groupCallMSDCRequest =
                    CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                groupCallMSDCRequest.setAction(4012);
                groupCallMSDCRequest.setTmgi(tmgi);
                groupCallMSDCRequest.setServiceId(groupCallModel.getServiceHandleForTMGI(tmgi));
                groupCallMSDCRequest.setSaiList(saiList);
                groupCallMSDCRequest.setFreqList(freqList);

                groupCallModel.updateSaiListAndFreqList(tmgi, saiList, freqList);

                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                    groupCallMSDCRequest);
            } else {
                MSDCLog.i("Cannot call updateGroupCallService for tmgi " + tmgi +
                    " as the service is not started yet");
            }
        } else {
            MSDCLog.i("Group Call Service is not initialized yet");
        }
    }

    /**
     * Multicast variant of start using action 4009. The single portNumber is used as both the
     * multicast port and the client port in the request and in the model entry.
     */
    @Override
    public void startGroupCallService(long tmgi, List<Integer> saiList, List<Integer> freqList,
        String mcastIP, int portNumber) {

        MSDCLog.i("startGroupCallService: " + tmgi + " IP: " + mcastIP + " Port: " + portNumber);
        if (MSDCInternalApplication.groupCallInitializationState ==
            ServiceInitializationState.INITIALIZED) {
            MSDCRequest groupCallMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            groupCallMSDCRequest.setAction(4009);
            groupCallMSDCRequest.setTmgi(tmgi);
            groupCallMSDCRequest.setSaiList(saiList);
            groupCallMSDCRequest.setFreqList(freqList);
            groupCallMSDCRequest.setMulticastIP(mcastIP);
            groupCallMSDCRequest.setMulticastPort(portNumber);
            groupCallMSDCRequest.setClientPort(portNumber);

            groupCallModel.addGroupCallServiceToModel(tmgi, saiList, freqList,
                GroupCallServiceState.STATE_SENT_START_SERVICE, mcastIP, portNumber, portNumber);

            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(
                groupCallMSDCRequest);
        } else {
            MSDCLog.i("Group Call Service is not initialized yet");
        }
    }

    /**
     * Same dispatcher instance that listener registration uses.
     */
    public MSDCControllerEventDispatcher getsMsdcEventSender() {
        return sMsdcEventSender;
    }

}
