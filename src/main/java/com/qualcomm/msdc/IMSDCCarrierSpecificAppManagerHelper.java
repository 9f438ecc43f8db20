/*
 * Carrier-specific hooks for the app manager: package and carrier names, taking init params with a
 * request queue, and supplying an MSDCRequest.
 */
package com.qualcomm.msdc;

import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.comm.MSDCRequestQueue;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;

public interface IMSDCCarrierSpecificAppManagerHelper {

	public String getPackageName();
	public String getCarrierSpecificName();
	public void setParams(MSDCAppManagerInitParams _params, MSDCRequestQueue _requestQueue);
	public MSDCRequest getMSDCRequest();
	
}
