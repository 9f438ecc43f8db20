/*
 * Client entry point for MSDC: initialize with MSDCAppManagerInitParams, terminate, check
 * initialization, and read the local and server API versions. It also hands out controllers and
 * models and adds or removes event listeners.
 */
package com.qualcomm.msdc;

import com.qualcomm.msdc.controller.IMSDCAppManagerEventListener;
import com.qualcomm.msdc.controller.IMSDCFileDeliveryController;
import com.qualcomm.msdc.controller.IMSDCGroupCallController;
import com.qualcomm.msdc.controller.IMSDCNetworkController;
import com.qualcomm.msdc.controller.IMSDCStreamingController;
import com.qualcomm.msdc.model.IMSDCFileDeliveryModel;
import com.qualcomm.msdc.model.IMSDCGroupCallModel;
import com.qualcomm.msdc.model.IMSDCNetworkModel;
import com.qualcomm.msdc.model.IMSDCStreamingModel;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;

public interface IMSDCAppManager 
{
	public void initializeMSDC(MSDCAppManagerInitParams _params);
	public void terminateMSDC();
	public boolean isMSDCInitialized();
	public String getAPIVersion();
	/**
	 * Each of the four service areas has a controller getter followed by a model getter; the
	 * interface leaves open whether repeated calls return the same object.
	 */
	public IMSDCStreamingController getStreamingController();
	public IMSDCStreamingModel getStreamingModel();
	public IMSDCGroupCallController getGroupCallController();
	public IMSDCGroupCallModel getGroupCallModel();
	public IMSDCFileDeliveryController getFileDeliveryController();
	public IMSDCFileDeliveryModel getFileDeliveryModel();
	public IMSDCNetworkController getNetworkController();
    public IMSDCNetworkModel getNetworkModel();
	public void addMSDCEventListener(IMSDCAppManagerEventListener _listener);
	public void removeMSDCEventListener(IMSDCAppManagerEventListener _listener);
	public String getServerAPIVersion();
	
}
