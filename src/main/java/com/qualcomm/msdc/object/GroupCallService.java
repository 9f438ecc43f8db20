package com.qualcomm.msdc.object;

import java.util.ArrayList;
import java.util.List;

/**
 * GroupCallService stores the group call service details
 */
public class GroupCallService {

    /**
     * saiList - List of SAIs
     */
    public List<Integer> saiList;
    /**
     * freqList - List of Frequencies
     */
    public List<Integer> freqList;
    /**
     * tmgi - tmgi value
     */
    public long tmgi;
    /**
     * multicastIP - OUT multcast IP
     */
    public String multicastIP;
    /**
     * multicastPort - OUT multcast port
     */
    public int multicastPort;
    /**
     * clientPort - OUT client port
     */
    public int clientPort;
    /**
     * serviceHandle - Handle assigned for Group call service
     */
    public int serviceHandle;
    /**
     * state - Group call service state
     */
    public GroupCallServiceState state;

    /**
     * GroupCallService used to create the GroupCallService object and initialize it
     */
    public GroupCallService(){
        this.saiList = new ArrayList<Integer>();
        this.freqList = new ArrayList<Integer>();
        // No multicast endpoint is assigned yet: the IP is null and the ports are 0. The tmgi,
        // serviceHandle and state fields are left at their defaults of 0, 0 and null.
        multicastIP = null;
        multicastPort = 0;
        clientPort = 0;
    }

}
