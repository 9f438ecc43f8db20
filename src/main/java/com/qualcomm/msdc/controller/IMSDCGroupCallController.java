/*
 * Contract for group call service control: initialize and terminate, register listeners, and
 * start, update or stop a group call identified by its TMGI with frequency and SAI lists.
 */
package com.qualcomm.msdc.controller;

import java.util.List;

public interface IMSDCGroupCallController{

    public void initializeGroupCallService();

    public void terminateGroupCallService();

    public void addGroupCallEventListener(IMSDCGroupCallControllerEventListener gcListener);

    public void removeGroupCallEventListener(IMSDCGroupCallControllerEventListener gcListener);
    
    public void startGroupCallService(long TMGI, List<Integer> freqList,List<Integer> saiList);

    public void stopGroupCallService(long TMGI);

    public void updateGroupCallService(long TMGI, List<Integer> freq, List<Integer> saiList);

    /**
     * This overload adds a multicast IP and port to the start request.
     */
    public void startGroupCallService(long TMGI, List<Integer> frequency, List<Integer> saiList, String multicastIP, int multicastPort);
}
