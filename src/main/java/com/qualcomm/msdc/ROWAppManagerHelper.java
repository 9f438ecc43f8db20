/*
 * Default carrier helper for the app manager: it builds plain requests, reports this app's package
 * name and picks the middleware package from the init params it is given.
 */
package com.qualcomm.msdc;

import android.os.Binder;

import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.comm.MSDCRequestQueue;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;

public class ROWAppManagerHelper implements IMSDCCarrierSpecificAppManagerHelper {

	public MSDCAppManagerInitParams params;

	@Override
	public MSDCRequest getMSDCRequest() {
		return MSDCRequest.getNewInstance();
	}

	@Override
	public String getCarrierSpecificName() {
		int callingUid = Binder.getCallingUid();
		MSDCLog.i("initializeMSDC : uid = " + callingUid);
		return MSDCApplication.getAppContext().getPackageName();
	}
	
	@Override
	public String getPackageName() {
		// setParams must run first or params is null here; "  pkg  " becomes "pkg", a
		// whitespace-only name trims to "", and null or "" falls back to "com.qualcomm.ltebc".
		String middlewarePackageName = params.middlewarePackageName;
		if (middlewarePackageName != null && !middlewarePackageName.isEmpty())
			return params.middlewarePackageName.trim();
		return "com.qualcomm.ltebc";
	}
	
	@Override
	public void setParams(MSDCAppManagerInitParams params,MSDCRequestQueue _msdcRequestQueue) {
		this.params = params;		
	}
	
}
